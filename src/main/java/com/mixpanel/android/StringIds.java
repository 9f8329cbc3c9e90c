/*
 * Holds a flat table of named int identifiers, grouped by name prefix into action bar, search and
 * share labels, Google Play services and sign-in messages, and the library's own button, image and
 * survey entries. Callers read the fields directly. Every field is final and is set once when the
 * class is initialised, so there is no mutable state and no call order to respect.
 */
package com.mixpanel.android;

/**
 * Contains string resources to reference.
 */
public final class StringIds {
    /**
     * No two fields in the class share a value, so each value maps back to exactly one name; a new
     * entry needs a value not already used here.
     */
    public static final int abc_action_bar_home_description = 2131230720;
    /**
     * Values do not follow declaration order. This one lies above the unbroken run from 2131230720
     * to 2131230762 that most abc_ and common_ fields use, so code must not assume fields are
     * sorted or contiguous.
     */
    public static final int abc_action_bar_home_description_format = 2131230953;
    public static final int abc_action_bar_home_subtitle_description_format = 2131230954;
    public static final int abc_action_bar_up_description = 2131230721;
    public static final int abc_action_menu_overflow_description = 2131230722;
    public static final int abc_action_mode_done = 2131230723;
    public static final int abc_activity_chooser_view_see_all = 2131230724;
    public static final int abc_activitychooserview_choose_application = 2131230725;
    public static final int abc_searchview_description_clear = 2131230726;
    public static final int abc_searchview_description_query = 2131230727;
    public static final int abc_searchview_description_search = 2131230728;
    public static final int abc_searchview_description_submit = 2131230729;
    public static final int abc_searchview_description_voice = 2131230730;
    public static final int abc_shareactionprovider_share_with = 2131230731;
    public static final int abc_shareactionprovider_share_with_application = 2131230732;
    public static final int abc_toolbar_collapse_description = 2131230956;
    /**
     * These two auth_ values, 2131230958 and 2131230959, also fall outside that run.
     */
    public static final int auth_google_play_services_client_facebook_display_name = 2131230958;
    public static final int auth_google_play_services_client_google_display_name = 2131230959;
    public static final int common_android_wear_notification_needs_update_text = 2131230733;
    public static final int common_android_wear_update_text = 2131230734;
    public static final int common_android_wear_update_title = 2131230735;
    public static final int common_google_play_services_api_unavailable_text = 2131230736;
    public static final int common_google_play_services_enable_button = 2131230737;
    public static final int common_google_play_services_enable_text = 2131230738;
    public static final int common_google_play_services_enable_title = 2131230739;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131230740;
    public static final int common_google_play_services_install_button = 2131230741;
    public static final int common_google_play_services_install_text_phone = 2131230742;
    public static final int common_google_play_services_install_text_tablet = 2131230743;
    public static final int common_google_play_services_install_title = 2131230744;
    public static final int common_google_play_services_invalid_account_text = 2131230745;
    public static final int common_google_play_services_invalid_account_title = 2131230746;
    public static final int common_google_play_services_needs_enabling_title = 2131230747;
    public static final int common_google_play_services_network_error_text = 2131230748;
    public static final int common_google_play_services_network_error_title = 2131230749;
    public static final int common_google_play_services_notification_needs_update_title = 2131230750;
    public static final int common_google_play_services_notification_ticker = 2131230751;
    public static final int common_google_play_services_sign_in_failed_text = 2131230752;
    public static final int common_google_play_services_sign_in_failed_title = 2131230753;
    public static final int common_google_play_services_unknown_issue = 2131230754;
    public static final int common_google_play_services_unsupported_text = 2131230755;
    public static final int common_google_play_services_unsupported_title = 2131230756;
    public static final int common_google_play_services_update_button = 2131230757;
    public static final int common_google_play_services_update_text = 2131230758;
    public static final int common_google_play_services_update_title = 2131230759;
    public static final int common_google_play_services_updating_text = 2131230760;
    public static final int common_google_play_services_updating_title = 2131230761;
    public static final int common_open_on_phone = 2131230762;
    public static final int common_signin_button_text = 2131230961;
    public static final int common_signin_button_text_long = 2131230962;
    /**
     * The com_mixpanel_android_ entries together fill 2131230942 through 2131230952 with no gaps,
     * split between inline initialisers and the static block below.
     */
    public static final int com_mixpanel_android_close = 2131230942;
    public static final int com_mixpanel_android_done = 2131230943;
    public static final int com_mixpanel_android_exit = 2131230944;
    public static final int com_mixpanel_android_logo = 2131230945;
    public static final int com_mixpanel_android_next = 2131230946;
    /**
     * This field is declared blank and assigned in the static block. Unlike the inline fields, it
     * is therefore not a compile-time constant: other classes read it when this class is
     * initialised instead of inlining it, and it cannot be used as a switch case label or an
     * annotation value.
     */
    public static final int com_mixpanel_android_no_thanks;
    public static final int com_mixpanel_android_notification_image = 2131230948;
    public static final int com_mixpanel_android_previous = 2131230949;
    /**
     * The same blank-final rule applies to this field and the two that follow.
     */
    public static final int com_mixpanel_android_sure;
    public static final int com_mixpanel_android_survey_prompt_dialog_message;
    public static final int com_mixpanel_android_survey_prompt_dialog_title;

    static {
        // Each blank final must be assigned exactly once in this block, or the class does not
        // compile. 2131230947 fills the slot between next (2131230946) and notification_image
        // (2131230948).
        com_mixpanel_android_no_thanks = 2131230947;
        com_mixpanel_android_sure = 2131230950;
        com_mixpanel_android_survey_prompt_dialog_message = 2131230951;
        // This is the top of the com_mixpanel_android_ block, one below the abc_ value 2131230953.
        com_mixpanel_android_survey_prompt_dialog_title = 2131230952;
    }
}
