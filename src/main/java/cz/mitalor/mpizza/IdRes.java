/*
 * Maps each name to a fixed int, so other code can refer to an item by name rather than by a raw
 * number. Every field is a public static final int with a literal value, so each is a compile-time
 * constant that the compiler copies into each class that reads it, instead of looking up the field
 * at run time. The class holds no mutable state and no methods, and nothing here reads or changes
 * the values.
 */
package cz.mitalor.mpizza;

/**
 * Because the numbers are copied into referring classes when those classes compile, changing a
 * value here reaches another class only after that class is recompiled too. Until then it keeps
 * the old number. The same property lets these fields serve as case labels in a switch. Java
 * rejects a switch in which two labels resolve to the same number, so a value edited to equal
 * another could break such a switch at compile time.
 */
public final class IdRes {
  /**
   * Fields are listed by the character codes of their names, not by value. Uppercase W (code 87)
   * sorts before every lowercase letter (97 and up), so WVFragment comes first. Its value,
   * 2131624074, is 138 above the lowest value in the class.
   */
  public static final int WVFragment = 2131624074;
  /**
   * Although listed second, action_bar is not near the bottom of the range. Its value 2131624038
   * sits between action_bar_container (2131624037) and action_context_bar (2131624039), so
   * neighbours by value can be far apart in the listing.
   */
  public static final int action_bar = 2131624038;
  /**
   * This is the lowest value in the class, 2131623936. The highest is action_cart at 2131624248.
   * Every other value lies between the two. This range overlaps none of the ranges in LayoutRes,
   * RawRes, IntegerRes, MenuRes or MipmapRes, so a number alone shows which of those classes it
   * belongs to.
   */
  public static final int action_bar_activity_content = 2131623936;
  public static final int action_bar_container = 2131624037;
  public static final int action_bar_root = 2131624033;
  public static final int action_bar_spinner = 2131623937;
  /**
   * action_bar_subtitle is listed before action_bar_title because "s" sorts before "t". Its value
   * is one higher, 2131624010 against 2131624009, which shows that name order and value order can
   * run opposite.
   */
  public static final int action_bar_subtitle = 2131624010;
  public static final int action_bar_title = 2131624009;
  public static final int action_cart = 2131624248;
  public static final int action_context_bar = 2131624039;
  public static final int action_menu_divider = 2131623938;
  public static final int action_menu_presenter = 2131623939;
  public static final int action_mode_bar = 2131624035;
  public static final int action_mode_bar_stub = 2131624034;
  public static final int action_mode_close_button = 2131624011;
  public static final int activity_chooser_view_content = 2131624012;
  public static final int adjust_height = 2131623991;
  public static final int adjust_width = 2131623992;
  public static final int alertTitle = 2131624022;
  /**
   * always, collapseActionView, ifRoom, never and withText take the five consecutive values
   * 2131623996 to 2131624000. Within this run, alphabetical order and ascending value agree. The
   * same holds for multiply, screen, src_atop, src_in and src_over, which run from 2131624004 to
   * 2131624008.
   */
  public static final int always = 2131623996;
  public static final int b_cart_footer_submit = 2131624204;
  public static final int b_cart_popup_duplicate = 2131624123;
  public static final int b_cart_popup_remove = 2131624124;
  public static final int b_close = 2131624126;
  public static final int b_fragment_dialog_delete_no = 2131624129;
  public static final int b_fragment_dialog_delete_yes = 2131624130;
  public static final int b_fragment_dialog_general_message_ok = 2131624133;
  /**
   * primary is listed above secondary but has the higher value: 2131624138 against 2131624137.
   */
  public static final int b_fragment_dialog_gps_fetch_primary = 2131624138;
  public static final int b_fragment_dialog_gps_fetch_secondary = 2131624137;
  public static final int b_list_item_meal_add_to_cart = 2131624217;
  public static final int b_mainscreen_lastorderproposal_button = 2131624153;
  public static final int b_mainscreen_menu_about = 2131624069;
  public static final int b_mainscreen_menu_information = 2131624068;
  public static final int b_mainscreen_menu_lastorder = 2131624067;
  public static final int b_mainscreen_menu_settings = 2131624070;
  public static final int b_menu_ingredients_submit = 2131624227;
  public static final int b_menu_main_actionbar_menu = 2131624225;
  public static final int b_more_info = 2131624215;
  public static final int b_retry = 2131624086;
  public static final int beginning = 2131623988;
  public static final int bold = 2131623952;
  public static final int buttonPanel = 2131624028;
  public static final int cart_with_number_item_bitmap = 2131624240;
  public static final int cart_with_number_item_circle = 2131624241;
  public static final int cb_ingredients_item_select = 2131624171;
  public static final int checkbox = 2131624030;
  public static final int collapseActionView = 2131623997;
  /**
   * The fourteen com_mixpanel_android_ fields fill the unbroken block 2131624096 to 2131624109,
   * one value each. The block starts at notification_gradient (2131624096) and ends at
   * multiple_choice_answer_text (2131624109), so alphabetical order does not follow value order
   * here.
   */
  public static final int com_mixpanel_android_activity_survey_id = 2131624103;
  public static final int com_mixpanel_android_button_exit = 2131624108;
  public static final int com_mixpanel_android_button_exit_wrapper = 2131624097;
  public static final int com_mixpanel_android_button_next = 2131624106;
  public static final int com_mixpanel_android_button_previous = 2131624104;
  public static final int com_mixpanel_android_multiple_choice_answer_text = 2131624109;
  public static final int com_mixpanel_android_notification_bottom_wrapper = 2131624098;
  public static final int com_mixpanel_android_notification_button = 2131624101;
  public static final int com_mixpanel_android_notification_gradient = 2131624096;
  public static final int com_mixpanel_android_notification_image = 2131624102;
  public static final int com_mixpanel_android_notification_subtext = 2131624100;
  public static final int com_mixpanel_android_notification_title = 2131624099;
  public static final int com_mixpanel_android_progress_text = 2131624105;
  public static final int com_mixpanel_android_question_card_holder = 2131624107;
  public static final int contentPanel = 2131624023;
  public static final int content_frame_main_screen = 2131624064;
  public static final int custom = 2131624027;
  public static final int customPanel = 2131624026;
  public static final int decor_content_parent = 2131624036;
  public static final int default_activity_button = 2131624015;
  public static final int dialog = 2131624001;
  public static final int disableHome = 2131623981;
  public static final int drawer_layout_main_screen = 2131624063;
  public static final int dropdown = 2131624002;
  public static final int edit_query = 2131624040;
  public static final int end = 2131623989;
  /**
   * The nine cart-footer fields occupy 2131624196 to 2131624204. The values run firstname 196,
   * lastname 197, street 198, city 199, getaddress 200, phone 201, email 202, additional_field 203
   * and submit 204. So et_cart_footer_additional_field is listed first yet holds the
   * second-highest value of the group.
   */
  public static final int et_cart_footer_additional_field = 2131624203;
  public static final int et_cart_footer_city = 2131624199;
  public static final int et_cart_footer_email = 2131624202;
  public static final int et_cart_footer_firstname = 2131624196;
  public static final int et_cart_footer_lastname = 2131624197;
  public static final int et_cart_footer_phone = 2131624201;
  public static final int et_cart_footer_street = 2131624198;
  public static final int expand_activities_button = 2131624013;
  public static final int expanded_menu = 2131624029;
  public static final int fgel_main_activity = 2131624148;
  public static final int fgelv_tag_changed_visibility = 2131623940;
  public static final int fragment_holder = 2131624053;
  public static final int home = 2131623941;
  public static final int homeAsUp = 2131623982;
  public static final int hybrid = 2131623993;
  public static final int ib_cart_footer_getaddress = 2131624200;
  /**
   * Each of the three settings rows has an ll_, tv_ and ib_ field whose values run in that order.
   * For reload_meals they are 2131624155, 2131624156 and 2131624157, and wipe_last_orders and
   * wipe_all_data continue with 158 to 160 and 161 to 163. The listing instead puts ib_ before ll_
   * before tv_, so each ib_ field appears first but holds the highest of its three values.
   */
  public static final int ib_fragment_settings_reload_meals = 2131624157;
  public static final int ib_fragment_settings_wipe_all_data = 2131624163;
  public static final int ib_fragment_settings_wipe_last_orders = 2131624160;
  public static final int ib_fragment_thank_you_facebook = 2131624090;
  public static final int ib_fragment_thank_you_star = 2131624091;
  public static final int ib_list_item_last_orders_buyagain = 2131624206;
  public static final int icon = 2131624017;
  public static final int ifRoom = 2131623998;
  public static final int image = 2131624014;
  public static final int imageView = 2131624083;
  public static final int italic = 2131623950;
  public static final int iv_cart_popup_close = 2131624115;
  public static final int iv_logo = 2131624077;
  public static final int iv_main_activity_logo = 2131624071;
  public static final int iv_main_fragment_title_photoBG = 2131624145;
  public static final int iv_main_fragment_title_photoFG = 2131624146;
  public static final int iv_mainscreen_menu_spinner_dropdown_selector = 2131624235;
  public static final int iv_mainscreen_menu_spinner_icon = 2131624233;
  public static final int iv_spinner_cart_choose_payment_dropdown = 2131624231;
  public static final int iv_thanks_activity_logo = 2131624087;
  public static final int light = 2131623953;
  public static final int linearLayout = 2131624084;
  public static final int listMode = 2131623979;
  public static final int list_item = 2131624016;
  public static final int list_item_expander_view = 2131624220;
  public static final int list_item_expander_view_image = 2131624221;
  public static final int ll_build = 2131624164;
  public static final int ll_cart_popup_additionals = 2131624120;
  /**
   * ll_cart_popup_background (2131624112) starts a run of thirteen cart-popup fields that ends
   * with b_cart_popup_remove (2131624124). The three tv_cart_popup_additionals_ fields fall
   * outside that run, at 2131624188 to 2131624190.
   */
  public static final int ll_cart_popup_background = 2131624112;
  public static final int ll_cart_popup_bar = 2131624113;
  public static final int ll_content = 2131624211;
  public static final int ll_downloading = 2131624078;
  public static final int ll_fragment_settings_reload_meals = 2131624155;
  public static final int ll_fragment_settings_wipe_all_data = 2131624161;
  public static final int ll_fragment_settings_wipe_last_orders = 2131624158;
  public static final int ll_ingredients_additional_info = 2131624058;
  /**
   * ll_ingredients_meal_info (2131624054) opens an unbroken run that ends with rv_ingredients
   * (2131624062). Within it, tv_ingredients_additional_plus_caption (059) is one below
   * tv_ingredients_additional_caption (060), the opposite of their listed order.
   */
  public static final int ll_ingredients_meal_info = 2131624054;
  public static final int ll_list_item_meal_add_to_cart = 2131624216;
  public static final int ll_list_item_meal_additional_row = 2131624180;
  public static final int ll_list_item_meal_packaging_row = 2131624184;
  public static final int ll_main_activity_menu = 2131624065;
  public static final int ll_main_fragment_nothing_was_found = 2131624143;
  public static final int ll_meal = 2131624175;
  public static final int ll_no_internet = 2131624082;
  public static final int ll_venue_info = 2131624213;
  public static final int ll_venue_info_more = 2131624214;
  public static final int lv_cart_content = 2131624111;
  public static final int lv_items = 2131624094;
  public static final int lv_last_orders = 2131624140;
  public static final int lv_pizzerias = 2131624076;
  /**
   * main_menu_activity_action_search (2131624247) and action_cart (2131624248) hold the two
   * highest values. The three meal_list_add_button_ fields take the three just below them, in the
   * order shadow 244, bg 245 and plus 246.
   */
  public static final int main_menu_activity_action_search = 2131624247;
  public static final int meal_list_add_button_bg = 2131624245;
  public static final int meal_list_add_button_plus = 2131624246;
  public static final int meal_list_add_button_shadow = 2131624244;
  public static final int medium = 2131623954;
  public static final int middle = 2131623990;
  public static final int multiply = 2131624004;
  public static final int never = 2131623999;
  public static final int none = 2131623983;
  public static final int normal = 2131623951;
  public static final int parentPanel = 2131624019;
  public static final int pb_loading = 2131624081;
  public static final int progress1 = 2131624073;
  public static final int progress_circular = 2131623942;
  public static final int progress_horizontal = 2131623943;
  public static final int pw_fragment_dialog_gps_fetch_progress = 2131624136;
  public static final int pw_lastorderproposal_countdownwheel = 2131624152;
  public static final int radio = 2131624032;
  public static final int rb_ingredients_item_select = 2131624172;
  public static final int rg_ingredients_category_content = 2131624168;
  public static final int rl_list_item_last_order_layout = 2131624209;
  public static final int rl_main_activity = 2131624142;
  public static final int rl_main_activity_last_order = 2131624149;
  /**
   * roboto, roboto_condensed and roboto_slab take 2131623947 to 2131623949. Seven names listed
   * elsewhere, italic, normal, bold, light, medium, thin and ultra_bold, fill 2131623950 to
   * 2131623956. The 22 longer roboto_ names then fill 2131623957 to 2131623978 in listed order, so
   * the 32 names together cover 947 to 978 of that range without a gap.
   */
  public static final int roboto = 2131623947;
  public static final int roboto_black = 2131623957;
  public static final int roboto_black_italic = 2131623958;
  public static final int roboto_bold = 2131623959;
  public static final int roboto_bold_italic = 2131623960;
  public static final int roboto_condensed = 2131623948;
  public static final int roboto_condensed_bold = 2131623961;
  public static final int roboto_condensed_bold_italic = 2131623962;
  public static final int roboto_condensed_italic = 2131623963;
  public static final int roboto_condensed_light = 2131623964;
  public static final int roboto_condensed_light_italic = 2131623965;
  public static final int roboto_condensed_regular = 2131623966;
  public static final int roboto_italic = 2131623967;
  public static final int roboto_light = 2131623968;
  public static final int roboto_light_italic = 2131623969;
  public static final int roboto_medium = 2131623970;
  public static final int roboto_medium_italic = 2131623971;
  public static final int roboto_regular = 2131623972;
  public static final int roboto_slab = 2131623949;
  public static final int roboto_slab_bold = 2131623973;
  public static final int roboto_slab_light = 2131623974;
  public static final int roboto_slab_regular = 2131623975;
  public static final int roboto_slab_thin = 2131623976;
  public static final int roboto_thin = 2131623977;
  public static final int roboto_thin_italic = 2131623978;
  public static final int rv_ingredients = 2131624062;
  public static final int s_fragment_settings_change_language = 2131624154;
  public static final int s_paymentchooser = 2131624194;
  public static final int satellite = 2131623994;
  public static final int screen = 2131624005;
  public static final int scrollView = 2131624024;
  public static final int search_badge = 2131624042;
  public static final int search_bar = 2131624041;
  public static final int search_button = 2131624043;
  public static final int search_close_btn = 2131624048;
  public static final int search_edit_frame = 2131624044;
  public static final int search_go_btn = 2131624050;
  public static final int search_mag_icon = 2131624045;
  public static final int search_plate = 2131624046;
  public static final int search_src_text = 2131624047;
  public static final int search_voice_btn = 2131624051;
  public static final int section_label = 2131624147;
  public static final int select_dialog_listview = 2131624052;
  public static final int settings_screen_button_background_circle = 2131624242;
  public static final int shortcut = 2131624031;
  public static final int showCustom = 2131623984;
  public static final int showHome = 2131623985;
  public static final int showTitle = 2131623986;
  public static final int space_list_item_main_header = 2131624210;
  public static final int spinner_ingredients_item_select = 2131624173;
  public static final int spinner_main_activity_menu_change_venue = 2131624066;
  public static final int split_action_bar = 2131623944;
  public static final int src_atop = 2131624006;
  public static final int src_in = 2131624007;
  public static final int src_over = 2131624008;
  public static final int submit_area = 2131624049;
  public static final int sv_fragment_container = 2131624088;
  public static final int tabMode = 2131623980;
  public static final int terrain = 2131623995;
  public static final int text = 2131623945;
  public static final int textSpacerNoButtons = 2131624025;
  public static final int thank_screen_button_background_circle = 2131624243;
  public static final int thin = 2131623955;
  public static final int title = 2131624018;
  public static final int title_template = 2131624021;
  public static final int topPanel = 2131624020;
  public static final int tv_address = 2131624222;
  public static final int tv_build = 2131624165;
  public static final int tv_cart_footer_delivery_address_caption = 2131624195;
  public static final int tv_cart_footer_payment_method_caption = 2131624193;
  public static final int tv_cart_footer_total_price = 2131624192;
  public static final int tv_cart_footer_total_price_caption = 2131624191;
  public static final int tv_cart_fragment_empty = 2131624110;
  public static final int tv_cart_popup_additionals_name = 2131624189;
  public static final int tv_cart_popup_additionals_price = 2131624190;
  public static final int tv_cart_popup_additionals_quantity = 2131624188;
  public static final int tv_cart_popup_category = 2131624114;
  public static final int tv_cart_popup_ingredients = 2131624119;
  public static final int tv_cart_popup_name = 2131624117;
  public static final int tv_cart_popup_price = 2131624118;
  public static final int tv_cart_popup_quantity = 2131624116;
  public static final int tv_cart_popup_sum_caption = 2131624121;
  public static final int tv_cart_popup_sum_price = 2131624122;
  public static final int tv_empty = 2131624093;
  public static final int tv_fragment_about_in_center = 2131624089;
  public static final int tv_fragment_closed_in_center = 2131624125;
  public static final int tv_fragment_dialog_delete_caption = 2131624127;
  public static final int tv_fragment_dialog_delete_description = 2131624128;
  public static final int tv_fragment_dialog_general_message_caption = 2131624131;
  public static final int tv_fragment_dialog_general_message_description = 2131624132;
  public static final int tv_fragment_dialog_gps_fetch_caption = 2131624134;
  public static final int tv_fragment_dialog_gps_fetch_description = 2131624135;
  public static final int tv_fragment_last_orders_empty = 2131624139;
  public static final int tv_fragment_settings_reload_meals = 2131624156;
  public static final int tv_fragment_settings_wipe_all_data = 2131624162;
  public static final int tv_fragment_settings_wipe_last_orders = 2131624159;
  public static final int tv_info_label = 2131624223;
  public static final int tv_info_value = 2131624224;
  public static final int tv_ingredients_additional_caption = 2131624060;
  public static final int tv_ingredients_additional_plus_caption = 2131624059;
  public static final int tv_ingredients_additional_price = 2131624061;
  public static final int tv_ingredients_category_name = 2131624167;
  public static final int tv_ingredients_header_meal_ingredients = 2131624056;
  public static final int tv_ingredients_header_meal_name = 2131624055;
  public static final int tv_ingredients_header_meal_price = 2131624057;
  public static final int tv_ingredients_item_name = 2131624169;
  public static final int tv_ingredients_item_price = 2131624170;
  public static final int tv_lastorderproposal_hint = 2131624151;
  public static final int tv_lastorderproposal_question = 2131624150;
  public static final int tv_list_category_header = 2131624174;
  public static final int tv_list_item_last_orders_date = 2131624205;
  public static final int tv_list_item_last_orders_items = 2131624208;
  public static final int tv_list_item_last_orders_items_caption = 2131624207;
  /**
   * From ll_meal (2131624175) up to tv_list_item_meal_packaging_price (2131624187), values follow
   * a row's left-to-right pattern rather than the alphabet. For example,
   * tv_list_item_meal_additionals_plus is 181, tv_list_item_meal_additionals is 182 and its _price
   * is 183, and the packaging fields repeat this at 185, 186 and 187.
   */
  public static final int tv_list_item_meal_additionals = 2131624182;
  public static final int tv_list_item_meal_additionals_plus = 2131624181;
  public static final int tv_list_item_meal_additionals_price = 2131624183;
  public static final int tv_list_item_meal_category_name = 2131624219;
  public static final int tv_list_item_meal_category_quantity = 2131624218;
  public static final int tv_list_item_meal_ingredients = 2131624179;
  public static final int tv_list_item_meal_name = 2131624177;
  public static final int tv_list_item_meal_packaging = 2131624186;
  public static final int tv_list_item_meal_packaging_plus = 2131624185;
  public static final int tv_list_item_meal_packaging_price = 2131624187;
  public static final int tv_list_item_meal_price = 2131624178;
  public static final int tv_list_item_meal_quantity = 2131624176;
  public static final int tv_loading_description = 2131624080;
  public static final int tv_loading_heading = 2131624079;
  public static final int tv_main_fragment_banner = 2131624141;
  public static final int tv_main_fragment_nothing_was_found = 2131624144;
  public static final int tv_mainscreen_menu_spinner_layout_title = 2131624234;
  public static final int tv_menu_main_actionbar_title = 2131624226;
  public static final int tv_name = 2131624212;
  public static final int tv_no_internet_description = 2131624085;
  public static final int tv_no_internet_heading = 2131624075;
  public static final int tv_parallax_description = 2131624229;
  public static final int tv_parallax_name = 2131624228;
  public static final int tv_select_venue = 2131624095;
  public static final int tv_spinner_cart_choose_payment_text = 2131624230;
  public static final int tv_spinner_change_language_closed = 2131624237;
  public static final int tv_spinner_change_language_closed_caption = 2131624236;
  public static final int tv_spinner_change_language_open = 2131624238;
  public static final int tv_spinner_ingredients_item_quantity = 2131624232;
  public static final int tv_title = 2131624092;
  public static final int ultra_bold = 2131623956;
  public static final int up = 2131623946;
  public static final int useLogo = 2131623987;
  /**
   * LayoutRes also declares a field named webview, with value 2130968666. This one is 655573
   * higher, at 2131624239. Qualify the name with its class, because statically importing both
   * makes a bare webview ambiguous.
   */
  public static final int webview = 2131624239;
  public static final int window = 2131624166;
  public static final int withText = 2131624000;
  public static final int wrap_content = 2131624003;
  /**
   * wv_browser closes the listing only because of its name. Its value 2131624072 is 136 above the
   * lowest and far below the top, so the last field listed is not the largest.
   */
  public static final int wv_browser = 2131624072;
}
