/*
 * Holds one int constant for each string resource used by the app and the libraries bundled with
 * it, so callers can name a piece of text by identifier instead of by a bare number. The constants
 * are sorted alphabetically by name and grouped only by name prefix. Their values do not follow
 * that order: several prefixes draw on two separate runs of numbers, so position in the listing
 * says nothing about value. No method or mutable state exists here, so no call order applies.
 * Every field is a compile-time constant, so the Java compiler copies each value into every class
 * that reads it, and changing a value needs those classes recompiled.
 */
package cz.mitalor.mpizza;

/**
 * String resource ids.
 */
public final class StringIds {

	/**
	 * The abc_ ids come from two separate runs of numbers. This one is 2131230720, but the next
	 * line, its _format variant, is 2131230953. Neighbouring names therefore do not have
	 * neighbouring values, and no id can be found by adding an offset to another.
	 */
	public static final int abc_action_bar_home_description = 2131230720;
	public static final int abc_action_bar_home_description_format = 2131230953;
	public static final int abc_action_bar_home_subtitle_description_format = 2131230954;
	public static final int abc_action_bar_up_description = 2131230721;
	public static final int abc_action_menu_overflow_description = 2131230722;
	public static final int abc_action_mode_done = 2131230723;
	public static final int abc_activity_chooser_view_see_all = 2131230724;
	public static final int abc_activitychooserview_choose_application = 2131230725;
	/**
	 * abc_search_hint is an example of that split: it sits at 2131230955, between
	 * abc_activitychooserview_choose_application at 2131230725 and
	 * abc_searchview_description_clear at 2131230726.
	 */
	public static final int abc_search_hint = 2131230955;
	public static final int abc_searchview_description_clear = 2131230726;
	public static final int abc_searchview_description_query = 2131230727;
	public static final int abc_searchview_description_search = 2131230728;
	public static final int abc_searchview_description_submit = 2131230729;
	public static final int abc_searchview_description_voice = 2131230730;
	public static final int abc_shareactionprovider_share_with = 2131230731;
	public static final int abc_shareactionprovider_share_with_application = 2131230732;
	/**
	 * abc_toolbar_collapse_description also belongs to the upper run, at 2131230956, while the
	 * abc_ ids around it lie in the lower run, 2131230720 to 2131230732.
	 */
	public static final int abc_toolbar_collapse_description = 2131230956;
	/**
	 * The three activity_title_ values, 2131230763 to 2131230765, pick up directly after
	 * common_open_on_phone at 2131230762, even though that name is listed much further down. The
	 * numbering follows a grouping other than the alphabetical listing.
	 */
	public static final int activity_title_ingredients = 2131230763;
	public static final int activity_title_pizzerias_list = 2131230764;
	public static final int activity_title_thanks = 2131230765;
	/**
	 * app_name sits in the upper run at 2131230957, apart from title_application at 2131230926.
	 * Although the names are similar, the two are distinct ids.
	 */
	public static final int app_name = 2131230957;
	public static final int auth_google_play_services_client_facebook_display_name = 2131230958;
	public static final int auth_google_play_services_client_google_display_name = 2131230959;
	/**
	 * The cart_ message ids continue the lower run at 2131230766 to 2131230768, right after the
	 * activity titles.
	 */
	public static final int cart_app_changed_menu_message = 2131230766;
	public static final int cart_app_unknown_error_message = 2131230767;
	public static final int cart_order_via_net_unknown_error_message = 2131230768;
	public static final int com_crashlytics_android_build_id = 2131230960;
	/**
	 * This block of eleven ids runs consecutively from 2131230942 here to 2131230952 at the survey
	 * dialog title. It sits just below the upper-run abc_ ids that start at 2131230953.
	 */
	public static final int com_mixpanel_android_close = 2131230942;
	public static final int com_mixpanel_android_done = 2131230943;
	public static final int com_mixpanel_android_exit = 2131230944;
	public static final int com_mixpanel_android_logo = 2131230945;
	public static final int com_mixpanel_android_next = 2131230946;
	public static final int com_mixpanel_android_no_thanks = 2131230947;
	public static final int com_mixpanel_android_notification_image = 2131230948;
	public static final int com_mixpanel_android_previous = 2131230949;
	public static final int com_mixpanel_android_sure = 2131230950;
	public static final int com_mixpanel_android_survey_prompt_dialog_message = 2131230951;
	public static final int com_mixpanel_android_survey_prompt_dialog_title = 2131230952;
	/**
	 * Most common_ ids here take consecutive values from 2131230733 to common_open_on_phone at
	 * 2131230762. The two common_signin_button_text ids further down are the exceptions, at
	 * 2131230961 and 2131230962.
	 */
	public static final int common_android_wear_notification_needs_update_text = 2131230733;
	public static final int common_android_wear_update_text = 2131230734;
	public static final int common_android_wear_update_title = 2131230735;
	public static final int common_google_play_services_api_unavailable_text = 2131230736;
	public static final int common_google_play_services_enable_button = 2131230737;
	public static final int common_google_play_services_enable_text = 2131230738;
	public static final int common_google_play_services_enable_title = 2131230739;
	public static final int common_google_play_services_error_notification_requested_by_msg = 2131230740;
	public static final int common_google_play_services_install_button = 2131230741;
	/**
	 * Phone and tablet versions of the install text are separate ids. Nothing in this class
	 * chooses between them; whichever code shows the text has to pick one.
	 */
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
	/**
	 * The short and _long sign-in button texts are a consecutive pair in the upper run, 2131230961
	 * and 2131230962.
	 */
	public static final int common_signin_button_text = 2131230961;
	public static final int common_signin_button_text_long = 2131230962;
	/**
	 * Day names are listed and numbered alphabetically, from friday at 2131230769 to wednesday at
	 * 2131230775, so the values do not run in week order. Mapping a weekday to its id needs an
	 * explicit table; for example, monday is 2131230770 and tuesday is 2131230774, although
	 * tuesday comes right after monday in the week.
	 */
	public static final int datetime_dayname_friday = 2131230769;
	public static final int datetime_dayname_monday = 2131230770;
	public static final int datetime_dayname_saturday = 2131230771;
	public static final int datetime_dayname_sunday = 2131230772;
	public static final int datetime_dayname_thursday = 2131230773;
	public static final int datetime_dayname_tuesday = 2131230774;
	public static final int datetime_dayname_wednesday = 2131230775;
	/**
	 * default_progressbar holds the largest value in the class, 2131230963, even though it is
	 * listed among lower-run names.
	 */
	public static final int default_progressbar = 2131230963;
	/**
	 * From here the values pick up again at 2131230776, one past datetime_dayname_wednesday, and
	 * reach 2131230796 at heading_please_wait.
	 */
	public static final int description_check_connection = 2131230776;
	public static final int description_data_loading = 2131230777;
	public static final int dialog_confirm_continue = 2131230778;
	/**
	 * Identifiers are used exactly as spelled, mixed case included, because Java names are
	 * case-sensitive. dialog_confirm_mealsCannotBeOrdered and dialog_message_mealsCannotBeOrdered
	 * are two different ids, 2131230779 and 2131230780.
	 */
	public static final int dialog_confirm_mealsCannotBeOrdered = 2131230779;
	public static final int dialog_message_mealsCannotBeOrdered = 2131230780;
	public static final int error_occured_while_ordering = 2131230781;
	public static final int error_thanksActivity_facebook_open = 2131230782;
	public static final int field_address = 2131230783;
	public static final int field_phone_number = 2131230784;
	public static final int field_www = 2131230785;
	public static final int fragment_title_about = 2131230786;
	public static final int fragment_title_cart = 2131230787;
	public static final int fragment_title_cart_item_detail = 2131230788;
	public static final int fragment_title_closed = 2131230789;
	public static final int fragment_title_information = 2131230790;
	public static final int fragment_title_last_orders = 2131230791;
	public static final int fragment_title_main = 2131230792;
	public static final int fragment_title_settings = 2131230793;
	public static final int heading_no_internet = 2131230794;
	public static final int heading_please_select_venue = 2131230795;
	public static final int heading_please_wait = 2131230796;
	/**
	 * The label_ ids and the groups after them run from 2131230797 here to 2131230941 at the last
	 * field. For example, label_dialog_invalid_cart_title is 2131230849, and locale_currency_eur
	 * is 2131230907.
	 */
	public static final int label_amount_multiplier_sign = 2131230797;
	public static final int label_button_payment_close = 2131230798;
	public static final int label_cart_delivery_address = 2131230799;
	public static final int label_cart_delivery_price = 2131230800;
	public static final int label_cart_empty = 2131230801;
	public static final int label_cart_footer_button_submit = 2131230802;
	public static final int label_cart_hint_additional = 2131230803;
	public static final int label_cart_hint_city = 2131230804;
	public static final int label_cart_hint_email = 2131230805;
	public static final int label_cart_hint_first_name = 2131230806;
	public static final int label_cart_hint_last_name = 2131230807;
	public static final int label_cart_hint_phone = 2131230808;
	public static final int label_cart_hint_street = 2131230809;
	public static final int label_cart_meal_detail_package = 2131230810;
	public static final int label_cart_payment_method = 2131230811;
	public static final int label_cart_popup_button_duplicate = 2131230812;
	public static final int label_cart_popup_button_remove = 2131230813;
	public static final int label_cart_popup_sum = 2131230814;
	public static final int label_cart_record_details_package = 2131230815;
	public static final int label_cart_total_price = 2131230816;
	public static final int label_dialog_addmeal_venue_closed_caption = 2131230817;
	public static final int label_dialog_delete_confirm_caption = 2131230818;
	public static final int label_dialog_delete_confirm_no = 2131230819;
	public static final int label_dialog_delete_confirm_title = 2131230820;
	public static final int label_dialog_delete_confirm_yes = 2131230821;
	/**
	 * The lastOrder spelling here differs in case from lastorderproposal, lastOrders and
	 * wipe_lastorders further down. Each must be written exactly as declared.
	 */
	public static final int label_dialog_delete_lastOrder_confirm_caption = 2131230822;
	public static final int label_dialog_delete_lastOrder_confirm_no = 2131230823;
	public static final int label_dialog_delete_lastOrder_confirm_title = 2131230824;
	public static final int label_dialog_delete_lastOrder_confirm_yes = 2131230825;
	public static final int label_dialog_general_caution = 2131230826;
	public static final int label_dialog_general_error = 2131230827;
	public static final int label_dialog_general_submit = 2131230828;
	public static final int label_dialog_general_unknown = 2131230829;
	/**
	 * The gps_fetch ids come in two sets: a plain title, caption and cancel, and a noservice_ set
	 * with its own title, caption, ok and goToSettings labels.
	 */
	public static final int label_dialog_gps_fetch_cancel = 2131230830;
	public static final int label_dialog_gps_fetch_caption = 2131230831;
	public static final int label_dialog_gps_fetch_noservice_caption = 2131230832;
	public static final int label_dialog_gps_fetch_noservice_goToSettings = 2131230833;
	public static final int label_dialog_gps_fetch_noservice_ok = 2131230834;
	public static final int label_dialog_gps_fetch_noservice_title = 2131230835;
	public static final int label_dialog_gps_fetch_title = 2131230836;
	/**
	 * The invalid_cart ids form variant sets. halfCats has many_left, many_right, one, one_left
	 * and one_right, with no plain _many. notAlone has all six: many, many_left, many_right, one,
	 * one_left and one_right. Code choosing an id by count and side can only name the ones that
	 * exist.
	 */
	public static final int label_dialog_invalid_cart_categories_conjunction = 2131230837;
	public static final int label_dialog_invalid_cart_halfCats_many_left = 2131230838;
	public static final int label_dialog_invalid_cart_halfCats_many_right = 2131230839;
	public static final int label_dialog_invalid_cart_halfCats_one = 2131230840;
	public static final int label_dialog_invalid_cart_halfCats_one_left = 2131230841;
	public static final int label_dialog_invalid_cart_halfCats_one_right = 2131230842;
	public static final int label_dialog_invalid_cart_notAlone_many = 2131230843;
	public static final int label_dialog_invalid_cart_notAlone_many_left = 2131230844;
	public static final int label_dialog_invalid_cart_notAlone_many_right = 2131230845;
	public static final int label_dialog_invalid_cart_notAlone_one = 2131230846;
	public static final int label_dialog_invalid_cart_notAlone_one_left = 2131230847;
	public static final int label_dialog_invalid_cart_notAlone_one_right = 2131230848;
	public static final int label_dialog_invalid_cart_title = 2131230849;
	/**
	 * The two _conjunction ids, categories and warning, are separate values, 2131230837 and
	 * 2131230850, each listed next to its own group.
	 */
	public static final int label_dialog_invalid_cart_warning_conjunction = 2131230850;
	public static final int label_dialog_order_error_title = 2131230851;
	public static final int label_dialog_order_success_title = 2131230852;
	public static final int label_dialog_sending_order_caption = 2131230853;
	public static final int label_dialog_sending_order_title = 2131230854;
	public static final int label_dialog_zone_searching_cancel = 2131230855;
	public static final int label_dialog_zone_searching_caption = 2131230856;
	public static final int label_dialog_zone_searching_title = 2131230857;
	/**
	 * Only additional, email, first_name and last_name have an _optional twin among the cart
	 * footer errors. city, phone and street each have a single id.
	 */
	public static final int label_error_cart_footer_wrong_additional = 2131230858;
	public static final int label_error_cart_footer_wrong_additional_optional = 2131230859;
	public static final int label_error_cart_footer_wrong_city = 2131230860;
	public static final int label_error_cart_footer_wrong_email = 2131230861;
	public static final int label_error_cart_footer_wrong_email_optional = 2131230862;
	public static final int label_error_cart_footer_wrong_first_name = 2131230863;
	public static final int label_error_cart_footer_wrong_first_name_optional = 2131230864;
	public static final int label_error_cart_footer_wrong_last_name = 2131230865;
	public static final int label_error_cart_footer_wrong_last_name_optional = 2131230866;
	public static final int label_error_cart_footer_wrong_phone = 2131230867;
	public static final int label_error_cart_footer_wrong_street = 2131230868;
	/**
	 * The five label_error_message_ ids take consecutive values from 2131230869 to 2131230873.
	 */
	public static final int label_error_message_no_connection = 2131230869;
	public static final int label_error_message_no_geocoder = 2131230870;
	public static final int label_error_message_no_location_available = 2131230871;
	public static final int label_error_message_unknown_location = 2131230872;
	public static final int label_error_message_unsupported_location = 2131230873;
	/**
	 * The spinner labels are numbered with no at 2131230874 before yes at 2131230875, following
	 * the alphabetical order.
	 */
	public static final int label_ingredients_spinner_no = 2131230874;
	public static final int label_ingredients_spinner_yes = 2131230875;
	public static final int label_lastOrders_noOrders = 2131230876;
	public static final int label_lastorderproposal_button = 2131230877;
	public static final int label_lastorderproposal_hint = 2131230878;
	public static final int label_lastorderproposal_question = 2131230879;
	public static final int label_less_info = 2131230880;
	public static final int label_list_item_last_orders_items = 2131230881;
	public static final int label_menu_ingredients_submit = 2131230882;
	public static final int label_message_dialog_change_language = 2131230883;
	public static final int label_message_dialog_reload_meals = 2131230884;
	public static final int label_message_dialog_wipe_all = 2131230885;
	public static final int label_message_dialog_wipe_lastOrders = 2131230886;
	public static final int label_message_ingredients_beginning = 2131230887;
	public static final int label_more_info = 2131230888;
	public static final int label_nthgratis_action = 2131230889;
	public static final int label_nthgratis_one_plus = 2131230890;
	public static final int label_order_successful = 2131230891;
	public static final int label_payment_method_cash = 2131230892;
	public static final int label_payment_method_online = 2131230893;
	public static final int label_retry = 2131230894;
	public static final int label_search = 2131230895;
	public static final int label_search_notfound = 2131230896;
	public static final int label_search_too_short = 2131230897;
	public static final int label_settings_change_language = 2131230898;
	public static final int label_settings_choose_language = 2131230899;
	public static final int label_settings_reload_meals = 2131230900;
	public static final int label_settings_wipe_all = 2131230901;
	public static final int label_settings_wipe_lastorders = 2131230902;
	public static final int label_toast_deleted = 2131230903;
	public static final int label_toast_too_many_additions = 2131230904;
	public static final int label_toast_too_many_items = 2131230905;
	public static final int label_toast_undeliverable_address = 2131230906;
	/**
	 * Each currency id is immediately followed by its _decimal_places companion: eur at 2131230907
	 * and 2131230908, kc at 2131230909 and 2131230910.
	 */
	public static final int locale_currency_eur = 2131230907;
	public static final int locale_currency_eur_decimal_places = 2131230908;
	public static final int locale_currency_kc = 2131230909;
	public static final int locale_currency_kc_decimal_places = 2131230910;
	/**
	 * The six menu_main_ ids take consecutive values from 2131230911 to 2131230916.
	 */
	public static final int menu_main_about_application = 2131230911;
	public static final int menu_main_cart = 2131230912;
	public static final int menu_main_change_venue = 2131230913;
	public static final int menu_main_information_about_venue = 2131230914;
	public static final int menu_main_last_order = 2131230915;
	public static final int menu_main_settings = 2131230916;
	/**
	 * The message_ ids run from 2131230917 to 2131230921 in alphabetical order.
	 */
	public static final int message_closed = 2131230917;
	public static final int message_closed_for_now_sentence = 2131230918;
	public static final int message_minimal_price_not_satisfied = 2131230919;
	public static final int message_not_done_yet = 2131230920;
	public static final int message_venue_is_now = 2131230921;
	/**
	 * sign_add and sign_subtract are a consecutive pair, 2131230922 and 2131230923.
	 */
	public static final int sign_add = 2131230922;
	public static final int sign_subtract = 2131230923;
	/**
	 * The title_ ids run from 2131230924 to 2131230927.
	 */
	public static final int title_activity_online_payment = 2131230924;
	public static final int title_activity_thank_you = 2131230925;
	public static final int title_application = 2131230926;
	public static final int title_main_activity = 2131230927;
	public static final int warning_app_out_of_date = 2131230928;
	/**
	 * These eleven warning_delivery_rules_ ids, from 2131230929 to 2131230939, are named for words
	 * and phrases such as and, or, from and while, rather than for whole messages.
	 */
	public static final int warning_delivery_rules_and = 2131230929;
	public static final int warning_delivery_rules_arbitrary_meals = 2131230930;
	public static final int warning_delivery_rules_at_least = 2131230931;
	public static final int warning_delivery_rules_from = 2131230932;
	public static final int warning_delivery_rules_greater_than_or_equal = 2131230933;
	public static final int warning_delivery_rules_lower_than = 2131230934;
	public static final int warning_delivery_rules_or = 2131230935;
	public static final int warning_delivery_rules_pieces = 2131230936;
	public static final int warning_delivery_rules_sum_of_meals_without_additions_must_be = 2131230937;
	public static final int warning_delivery_rules_while = 2131230938;
	public static final int warning_delivery_rules_you_have_to_choose = 2131230939;
	/**
	 * The two payment warnings close the class with 2131230940 and 2131230941, the last value in
	 * the run that began at label_amount_multiplier_sign.
	 */
	public static final int warning_payment_close_confirmation = 2131230940;
	public static final int warning_payment_network_error = 2131230941;

}
