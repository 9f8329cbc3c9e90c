/*
 * Maps each drawable name to a fixed int ID, holding 180 public static final int fields in one
 * final class with no methods and no mutable state. The names run in character-code order, and the
 * values count up by one from 0x7f020000, so each name's value is that base plus its zero-based
 * position in the list. Callers read the fields directly. Because each field is a compile-time
 * constant, Java copies its value into every class that uses it, so a changed value here reaches a
 * caller only after that caller is recompiled.
 */
package cz.mitalor.mpizza;

/**
 * Marked final, so it cannot be subclassed. It declares no constructor and no instance field, so
 * all use goes through the static fields, and none of them can be reassigned.
 */
public final class DrawableIds {
    /**
     * Position 0 gives exactly 0x7f020000, and each following line adds one. The values therefore
     * strictly increase, which rules out duplicates. If a name is inserted in sorted order and the
     * position rule is kept, every value after the insertion point moves up by one. Classes built
     * against the old numbers keep the stale ones until they are rebuilt.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    public static final int abc_btn_borderless_material = 0x7f020001;
    public static final int abc_btn_check_material = 0x7f020002;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
    public static final int abc_btn_default_mtrl_shape = 0x7f020005;
    public static final int abc_btn_radio_material = 0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
    public static final int abc_cab_background_internal_bg = 0x7f02000d;
    public static final int abc_cab_background_top_material = 0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
    public static final int abc_dialog_material_background_dark = 0x7f020010;
    public static final int abc_dialog_material_background_light = 0x7f020011;
    public static final int abc_edit_text_material = 0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
    public static final int abc_item_background_holo_dark = 0x7f02001f;
    public static final int abc_item_background_holo_light = 0x7f020020;
    public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
    public static final int abc_list_focused_holo = 0x7f020022;
    public static final int abc_list_longpressed_holo = 0x7f020023;
    public static final int abc_list_pressed_holo_dark = 0x7f020024;
    public static final int abc_list_pressed_holo_light = 0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
    public static final int abc_list_selector_holo_dark = 0x7f02002a;
    public static final int abc_list_selector_holo_light = 0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
    public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
    public static final int abc_ratingbar_full_material = 0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
    public static final int abc_spinner_textfield_background_material = 0x7f020030;
    public static final int abc_switch_thumb_material = 0x7f020031;
    public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
    public static final int abc_tab_indicator_material = 0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
    /**
     * This name comes before abc_textfield_activated_mtrl_alpha because, after the shared
     * "abc_text", the '_' character (0x5F) is lower than 'f' (0x66). That same character
     * comparison decides every tie in the list.
     */
    public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
    public static final int abc_textfield_search_material = 0x7f02003a;
    /**
     * The abc_ block just above fills positions 0 to 58. This first name without that prefix
     * therefore sits at position 59, and 0x7f020000 + 59 gives 0x7f02003b.
     */
    public static final int app = 0x7f02003b;
    public static final int bubble_mask = 0x7f02003c;
    public static final int bubble_shadow = 0x7f02003d;
    public static final int cart_with_number = 0x7f02003e;
    /**
     * checkbox_checked_diff precedes checkbox_diff because their first difference is 'c' against
     * 'd', not because of length.
     */
    public static final int checkbox_checked_diff = 0x7f02003f;
    public static final int checkbox_diff = 0x7f020040;
    public static final int checkbox_shadow = 0x7f020041;
    public static final int circle_noshadow = 0x7f020042;
    public static final int circle_settings_button = 0x7f020043;
    public static final int circle_shadow = 0x7f020044;
    public static final int circle_thank_activity_button = 0x7f020045;
    public static final int close = 0x7f020046;
    /**
     * All com_mixpanel_android_ names precede the common_ names because, after "com", '_' (0x5F)
     * is lower than 'm' (0x6D). This group starts at position 71, giving 0x7f020047, and holds 41
     * entries through 0x7f02006f (71 + 41 - 1 = 111 = 0x6f).
     */
    public static final int com_mixpanel_android_arrowleft = 0x7f020047;
    public static final int com_mixpanel_android_arrowleft_faded = 0x7f020048;
    public static final int com_mixpanel_android_arrowleft_insets = 0x7f020049;
    public static final int com_mixpanel_android_arrowleft_states = 0x7f02004a;
    public static final int com_mixpanel_android_arrowright = 0x7f02004b;
    public static final int com_mixpanel_android_arrowright_faded = 0x7f02004c;
    public static final int com_mixpanel_android_arrowright_insets = 0x7f02004d;
    public static final int com_mixpanel_android_arrowright_states = 0x7f02004e;
    public static final int com_mixpanel_android_checkmark = 0x7f02004f;
    public static final int com_mixpanel_android_checkmark_states = 0x7f020050;
    public static final int com_mixpanel_android_choice_first_states = 0x7f020051;
    public static final int com_mixpanel_android_choice_last_states = 0x7f020052;
    public static final int com_mixpanel_android_choice_middle_states = 0x7f020053;
    public static final int com_mixpanel_android_close = 0x7f020054;
    public static final int com_mixpanel_android_cta_button = 0x7f020055;
    public static final int com_mixpanel_android_cta_button_highlight = 0x7f020056;
    public static final int com_mixpanel_android_ic_bell = 0x7f020057;
    public static final int com_mixpanel_android_ic_clipboard_checkmark = 0x7f020058;
    public static final int com_mixpanel_android_ic_coin = 0x7f020059;
    public static final int com_mixpanel_android_ic_flag = 0x7f02005a;
    public static final int com_mixpanel_android_ic_gear = 0x7f02005b;
    public static final int com_mixpanel_android_ic_inbox = 0x7f02005c;
    public static final int com_mixpanel_android_ic_megaphone = 0x7f02005d;
    public static final int com_mixpanel_android_ic_phone = 0x7f02005e;
    public static final int com_mixpanel_android_ic_rocket = 0x7f02005f;
    public static final int com_mixpanel_android_ic_sale_tag = 0x7f020060;
    public static final int com_mixpanel_android_ic_sync = 0x7f020061;
    public static final int com_mixpanel_android_ic_trophy = 0x7f020062;
    public static final int com_mixpanel_android_ic_vip = 0x7f020063;
    public static final int com_mixpanel_android_ic_warning = 0x7f020064;
    public static final int com_mixpanel_android_logo = 0x7f020065;
    public static final int com_mixpanel_android_nocolor_list = 0x7f020066;
    public static final int com_mixpanel_android_rounded_bottom = 0x7f020067;
    public static final int com_mixpanel_android_rounded_bottom_selected = 0x7f020068;
    public static final int com_mixpanel_android_rounded_top = 0x7f020069;
    public static final int com_mixpanel_android_rounded_top_selected = 0x7f02006a;
    public static final int com_mixpanel_android_square = 0x7f02006b;
    public static final int com_mixpanel_android_square_dropshadow = 0x7f02006c;
    public static final int com_mixpanel_android_square_nodropshadow = 0x7f02006d;
    public static final int com_mixpanel_android_square_selected = 0x7f02006e;
    public static final int com_mixpanel_android_text_answer_border = 0x7f02006f;
    /**
     * The common_ block starts at position 112 (0x70) and runs for 26 entries to 0x7f020089.
     * Inside it, the icon variants come before the text variants. Bare dark and light suffixes
     * sort by letter among disabled, focus, normal and pressed. For example, icon_light ('l')
     * falls between icon_focus_light ('f') and icon_normal_dark ('n').
     */
    public static final int common_full_open_on_phone = 0x7f020070;
    public static final int common_ic_googleplayservices = 0x7f020071;
    public static final int common_signin_btn_icon_dark = 0x7f020072;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f020073;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020074;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020075;
    public static final int common_signin_btn_icon_disabled_light = 0x7f020076;
    public static final int common_signin_btn_icon_focus_dark = 0x7f020077;
    public static final int common_signin_btn_icon_focus_light = 0x7f020078;
    public static final int common_signin_btn_icon_light = 0x7f020079;
    public static final int common_signin_btn_icon_normal_dark = 0x7f02007a;
    public static final int common_signin_btn_icon_normal_light = 0x7f02007b;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f02007c;
    public static final int common_signin_btn_icon_pressed_light = 0x7f02007d;
    public static final int common_signin_btn_text_dark = 0x7f02007e;
    public static final int common_signin_btn_text_disabled_dark = 0x7f02007f;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020080;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f020081;
    public static final int common_signin_btn_text_disabled_light = 0x7f020082;
    public static final int common_signin_btn_text_focus_dark = 0x7f020083;
    public static final int common_signin_btn_text_focus_light = 0x7f020084;
    public static final int common_signin_btn_text_light = 0x7f020085;
    public static final int common_signin_btn_text_normal_dark = 0x7f020086;
    public static final int common_signin_btn_text_normal_light = 0x7f020087;
    public static final int common_signin_btn_text_pressed_dark = 0x7f020088;
    public static final int common_signin_btn_text_pressed_light = 0x7f020089;
    public static final int countdown_x_bg = 0x7f02008a;
    public static final int drawer_shadow = 0x7f02008b;
    public static final int facebook = 0x7f02008c;
    public static final int gps = 0x7f02008d;
    public static final int hvezda = 0x7f02008e;
    /**
     * The ic_ names fill positions 143 (0x8f) through 152 (0x98), ten entries in all. They come
     * before info because 'c' is lower than 'n', which is why info takes position 153 (0x99) right
     * after ic_sync_white_24dp.
     */
    public static final int ic_arrow_drop_down_black_24dp = 0x7f02008f;
    public static final int ic_cart_outline_white_24dp = 0x7f020090;
    public static final int ic_chevron_left_white_24dp = 0x7f020091;
    public static final int ic_clear_white_24dp = 0x7f020092;
    public static final int ic_delete_black_24dp = 0x7f020093;
    public static final int ic_drawer = 0x7f020094;
    public static final int ic_error_black_24dp = 0x7f020095;
    public static final int ic_menu_white_24dp = 0x7f020096;
    public static final int ic_search_white_24dp = 0x7f020097;
    public static final int ic_sync_white_24dp = 0x7f020098;
    public static final int info = 0x7f020099;
    public static final int kosik = 0x7f02009a;
    public static final int logo = 0x7f02009b;
    public static final int logo_menu = 0x7f02009c;
    public static final int logo_thankyou = 0x7f02009d;
    public static final int meal_list_item_round_button = 0x7f02009e;
    public static final int menu = 0x7f02009f;
    public static final int mpizza_black_transparent = 0x7f0200a0;
    /**
     * mpizza_white_transparent comes before mpizza_widget because the names first differ at 'h'
     * against 'i'.
     */
    public static final int mpizza_white_transparent = 0x7f0200a1;
    public static final int mpizza_widget = 0x7f0200a2;
    public static final int nastaveni = 0x7f0200a3;
    public static final int neutral_button_background = 0x7f0200a4;
    public static final int no_internet = 0x7f0200a5;
    public static final int plus = 0x7f0200a6;
    public static final int posledni = 0x7f0200a7;
    public static final int powered_by_google_dark = 0x7f0200a8;
    public static final int powered_by_google_light = 0x7f0200a9;
    public static final int radiobutton_checked_diff = 0x7f0200aa;
    public static final int radiobutton_diff = 0x7f0200ab;
    public static final int radiobutton_shadow = 0x7f0200ac;
    public static final int shadow_general = 0x7f0200ad;
    /**
     * troj precedes troj_info because a name that is a whole prefix of another sorts first. logo,
     * logo_menu and logo_thankyou above follow the same rule. Position 174 gives 0x7f0200ae here.
     */
    public static final int troj = 0x7f0200ae;
    public static final int troj_info = 0x7f0200af;
    public static final int venues_list_item_background = 0x7f0200b0;
    public static final int venues_list_item_secondary_background = 0x7f0200b1;
    public static final int vyber_shape = 0x7f0200b2;
    /**
     * This is the last and highest value: position 179 gives 0x7f0200b3, so the list holds 180
     * names. A name appended after zmena under the same rule would take 0x7f0200b4.
     */
    public static final int zmena = 0x7f0200b3;
}
