/*
 * Maps 91 names to fixed int values, which other code reads as compile-time constants copied in at
 * its own compile time. Unlike IdRes, the names are listed by character code and the values ascend
 * by exactly one per line. So a field's position fully determines its number, and the reverse also
 * holds. The range 2130968576 to 2130968666 lies below every range in IdRes, IntegerRes and
 * MenuRes, and above the single value in MipmapRes.
 */
package cz.mitalor.mpizza;

public final class LayoutRes {
  /**
   * Each value equals 2130968576 plus the field's zero-based position in this listing. For
   * example, activity_cart is at position 25 and so holds 2130968601. Inserting a name in sorted
   * order while keeping this pattern means raising every later value by one, and each class that
   * reads a shifted field must then be recompiled.
   */
  public static final int abc_action_bar_title_item = 2130968576;
  public static final int abc_action_bar_up_container = 2130968577;
  public static final int abc_action_bar_view_list_nav_layout = 2130968578;
  public static final int abc_action_menu_item_layout = 2130968579;
  public static final int abc_action_menu_layout = 2130968580;
  public static final int abc_action_mode_bar = 2130968581;
  public static final int abc_action_mode_close_item_material = 2130968582;
  public static final int abc_activity_chooser_view = 2130968583;
  public static final int abc_activity_chooser_view_list_item = 2130968584;
  public static final int abc_alert_dialog_material = 2130968585;
  public static final int abc_dialog_title_material = 2130968586;
  public static final int abc_expanded_menu_layout = 2130968587;
  public static final int abc_list_menu_item_checkbox = 2130968588;
  public static final int abc_list_menu_item_icon = 2130968589;
  public static final int abc_list_menu_item_layout = 2130968590;
  public static final int abc_list_menu_item_radio = 2130968591;
  public static final int abc_popup_menu_item_layout = 2130968592;
  public static final int abc_screen_content_include = 2130968593;
  public static final int abc_screen_simple = 2130968594;
  public static final int abc_screen_simple_overlay_action_mode = 2130968595;
  public static final int abc_screen_toolbar = 2130968596;
  public static final int abc_search_dropdown_item_icons_2line = 2130968597;
  public static final int abc_search_view = 2130968598;
  public static final int abc_select_dialog_material = 2130968599;
  public static final int abc_simple_dropdown_hint = 2130968600;
  public static final int activity_cart = 2130968601;
  public static final int activity_ingredients = 2130968602;
  public static final int activity_main = 2130968603;
  public static final int activity_online_payment = 2130968604;
  /**
   * activity_online_payment2 follows activity_online_payment because a shorter name that is a
   * prefix sorts first. Its value is one higher, 2130968605 against 2130968604.
   */
  public static final int activity_online_payment2 = 2130968605;
  public static final int activity_pizzerias_list = 2130968606;
  public static final int activity_splash = 2130968607;
  public static final int activity_thank_you = 2130968608;
  public static final int appwidget_layout = 2130968609;
  public static final int appwidget_layout_default = 2130968610;
  public static final int appwidget_layout_no_data = 2130968611;
  /**
   * The seven com_mixpanel_android_ layouts occupy 2130968612 to 2130968618, positions 36 to 42.
   * Their own alphabetical order puts first_choice_answer before last_choice_answer before
   * middle_choice_answer, and the values keep that order.
   */
  public static final int com_mixpanel_android_activity_notification_full = 2130968612;
  public static final int com_mixpanel_android_activity_notification_mini = 2130968613;
  public static final int com_mixpanel_android_activity_survey = 2130968614;
  public static final int com_mixpanel_android_first_choice_answer = 2130968615;
  public static final int com_mixpanel_android_last_choice_answer = 2130968616;
  public static final int com_mixpanel_android_middle_choice_answer = 2130968617;
  public static final int com_mixpanel_android_question_card = 2130968618;
  public static final int fragment_about = 2130968619;
  public static final int fragment_about_venue = 2130968620;
  public static final int fragment_cart = 2130968621;
  public static final int fragment_cart_meal_details = 2130968622;
  public static final int fragment_closed = 2130968623;
  public static final int fragment_delete_confirm = 2130968624;
  public static final int fragment_general_message_dialog = 2130968625;
  public static final int fragment_gps_fetching_dialog = 2130968626;
  public static final int fragment_last_orders = 2130968627;
  public static final int fragment_main = 2130968628;
  public static final int fragment_navigation_drawer = 2130968629;
  public static final int fragment_not_done_yet = 2130968630;
  public static final int fragment_sending_order_dialog = 2130968631;
  public static final int fragment_settings = 2130968632;
  public static final int info_window = 2130968633;
  public static final int ingredients_category_header = 2130968634;
  public static final int ingredients_choose_many_item = 2130968635;
  public static final int ingredients_choose_one_item = 2130968636;
  public static final int ingredients_quantity_item = 2130968637;
  public static final int list_category_header = 2130968638;
  public static final int list_item_cart_meal_full = 2130968639;
  public static final int list_item_cart_popup_additionals = 2130968640;
  public static final int list_item_footer_cart = 2130968641;
  public static final int list_item_last_order = 2130968642;
  public static final int list_item_last_order_widget = 2130968643;
  public static final int list_item_loading = 2130968644;
  public static final int list_item_main_header = 2130968645;
  public static final int list_item_main_header_content = 2130968646;
  public static final int list_item_meal = 2130968647;
  public static final int list_item_meal_category = 2130968648;
  public static final int list_item_venue = 2130968649;
  public static final int list_item_venue_info = 2130968650;
  public static final int menu_ingredients_activity_actionbar_layout = 2130968651;
  public static final int menu_main_activity_actionbar_layout = 2130968652;
  public static final int parallax_list_item = 2130968653;
  public static final int select_dialog_item_material = 2130968654;
  public static final int select_dialog_multichoice_material = 2130968655;
  public static final int select_dialog_singlechoice_material = 2130968656;
  public static final int simple_image_view = 2130968657;
  public static final int spinner_cart_choose_payment_method_closed = 2130968658;
  public static final int spinner_cart_choose_payment_method_opened = 2130968659;
  public static final int spinner_ingredients_quantity = 2130968660;
  public static final int spinner_main_menu_choose_venue_closed = 2130968661;
  public static final int spinner_settings_change_language_closed = 2130968662;
  public static final int spinner_settings_change_language_open = 2130968663;
  public static final int support_simple_spinner_dropdown_item = 2130968664;
  public static final int text_bubble = 2130968665;
  /**
   * The highest value, 2130968666, is 90 above the first. The field shares its name with
   * IdRes.webview (2131624239), so the two must be told apart by class name.
   */
  public static final int webview = 2130968666;
}
