/*
 * Maps each named entry to a fixed int value in one table of public static final constants, with
 * no methods, state or call order. The names are grouped by prefix: names that start with abc come
 * first, then names tied to screens such as the cart, ingredients, main screen, settings, splash
 * and thanks views. All 197 values are distinct and together fill the contiguous block 2131296256
 * to 2131296452, so each value leads back to exactly one name. Declarations follow the
 * alphabetical order of the names, which is not the order of the values.
 */
package cz.mitalor.mpizza;

/**
 * Every field is a static final int set from a literal, so Java treats it as a compile-time
 * constant and copies the number into any class that reads it. Changing a value here therefore has
 * no effect on such a class until it is recompiled as well. Because each value is unique, a reader
 * can compare an int against these fields to learn which name it came from.
 */
public final class Dimens {
    /**
     * Twenty declarations hold the twenty lowest values, 2131296256 through 2131296275, and they
     * are scattered through the file. This one holds 2131296268 while its next neighbour holds
     * 2131296257, so neighbouring names do not imply neighbouring values.
     */
    public static final int abc_action_bar_content_inset_material = 2131296268;
    public static final int abc_action_bar_default_height_material = 2131296257;
    public static final int abc_action_bar_default_padding_material = 2131296258;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131296273;
    public static final int abc_action_bar_navigation_padding_start_material = 2131296269;
    public static final int abc_action_bar_overflow_padding_end_material = 2131296270;
    public static final int abc_action_bar_overflow_padding_start_material = 2131296274;
    public static final int abc_action_bar_progress_bar_size = 2131296259;
    public static final int abc_action_bar_stacked_max_height = 2131296275;
    /**
     * From here on, every declaration outside that scattered group of twenty takes the next value
     * up in file order. This one holds 2131296276 and the one after it holds 2131296277, and the
     * run continues this way to the end of the file.
     */
    public static final int abc_action_bar_stacked_tab_max_width = 2131296276;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296277;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131296278;
    public static final int abc_action_button_min_height_material = 2131296279;
    public static final int abc_action_button_min_width_material = 2131296280;
    public static final int abc_action_button_min_width_overflow_material = 2131296281;
    /**
     * Holds 2131296256, the lowest value in the table, even though it is declared sixteenth. Do
     * not assume the first declaration carries the smallest value.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131296256;
    public static final int abc_button_inset_horizontal_material = 2131296282;
    public static final int abc_button_inset_vertical_material = 2131296283;
    public static final int abc_button_padding_horizontal_material = 2131296284;
    public static final int abc_button_padding_vertical_material = 2131296285;
    /**
     * Holds 2131296262, one of the scattered low values. The steady run pauses here and resumes at
     * 2131296286 on the next line.
     */
    public static final int abc_config_prefDialogWidth = 2131296262;
    public static final int abc_control_corner_material = 2131296286;
    public static final int abc_control_inset_material = 2131296287;
    public static final int abc_control_padding_material = 2131296288;
    public static final int abc_dialog_list_padding_vertical_material = 2131296289;
    public static final int abc_dialog_min_width_major = 2131296290;
    public static final int abc_dialog_min_width_minor = 2131296291;
    public static final int abc_dialog_padding_material = 2131296292;
    public static final int abc_dialog_padding_top_material = 2131296293;
    public static final int abc_disabled_alpha_material_dark = 2131296294;
    public static final int abc_disabled_alpha_material_light = 2131296295;
    public static final int abc_dropdownitem_icon_width = 2131296296;
    public static final int abc_dropdownitem_text_padding_left = 2131296297;
    public static final int abc_dropdownitem_text_padding_right = 2131296298;
    public static final int abc_edit_text_inset_bottom_material = 2131296299;
    public static final int abc_edit_text_inset_horizontal_material = 2131296300;
    public static final int abc_edit_text_inset_top_material = 2131296301;
    public static final int abc_floating_window_z = 2131296302;
    public static final int abc_list_item_padding_horizontal_material = 2131296303;
    public static final int abc_panel_menu_list_width = 2131296304;
    public static final int abc_search_view_preferred_width = 2131296305;
    /**
     * This entry and the next hold 2131296263 and 2131296271. The body, button, caption and
     * display text sizes that follow resume the steady run at 2131296306.
     */
    public static final int abc_search_view_text_min_width = 2131296263;
    public static final int abc_switch_padding = 2131296271;
    /**
     * The text-size names from here to subhead rise one per line, from 2131296306 to 2131296319.
     * The two toolbar variants declared among them hold 2131296260 and 2131296261 instead.
     */
    public static final int abc_text_size_body_1_material = 2131296306;
    public static final int abc_text_size_body_2_material = 2131296307;
    public static final int abc_text_size_button_material = 2131296308;
    public static final int abc_text_size_caption_material = 2131296309;
    public static final int abc_text_size_display_1_material = 2131296310;
    public static final int abc_text_size_display_2_material = 2131296311;
    public static final int abc_text_size_display_3_material = 2131296312;
    public static final int abc_text_size_display_4_material = 2131296313;
    public static final int abc_text_size_headline_material = 2131296314;
    public static final int abc_text_size_large_material = 2131296315;
    public static final int abc_text_size_medium_material = 2131296316;
    public static final int abc_text_size_menu_material = 2131296317;
    public static final int abc_text_size_small_material = 2131296318;
    public static final int abc_text_size_subhead_material = 2131296319;
    /**
     * This entry and abc_text_size_title_material_toolbar hold low values (2131296260 and
     * 2131296261). Their neighbours with similar names sit in the 2131296306 to 2131296320 run, so
     * the values cannot be used to group names by family.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 2131296260;
    public static final int abc_text_size_title_material = 2131296320;
    public static final int abc_text_size_title_material_toolbar = 2131296261;
    /**
     * Holds 2131296321, one more than the title text size two lines above. The line between them
     * is skipped in the steady run.
     */
    public static final int about_fragments_padding = 2131296321;
    /**
     * Holds 2131296272, one of the twenty scattered low values. The steady run picks up again at
     * 2131296322 on the next line.
     */
    public static final int activity_horizontal_margin = 2131296272;
    public static final int activity_vertical_margin = 2131296322;
    /**
     * The cart names from here through cart_popup_quantity_text_size take 2131296323 to 2131296364
     * with no gaps. That is 42 consecutive values for 42 consecutive declarations.
     */
    public static final int cart_additionals_plusgap = 2131296323;
    public static final int cart_additionals_text_size = 2131296324;
    public static final int cart_footer_address_edittext_padding_left = 2131296325;
    public static final int cart_footer_address_edittext_text_size = 2131296326;
    public static final int cart_footer_address_margin_top = 2131296327;
    public static final int cart_footer_betweenrows_gap_size = 2131296328;
    public static final int cart_footer_button_getaddress_size = 2131296329;
    public static final int cart_footer_button_getaddress_tweak_margin_left = 2131296330;
    public static final int cart_footer_button_getaddress_tweak_margin_top = 2131296331;
    public static final int cart_footer_button_height = 2131296332;
    public static final int cart_footer_button_padding = 2131296333;
    public static final int cart_footer_button_width = 2131296334;
    public static final int cart_footer_edittext_height = 2131296335;
    public static final int cart_footer_item_horizontal_margin = 2131296336;
    public static final int cart_footer_item_vertical_margin = 2131296337;
    public static final int cart_footer_label_text_size = 2131296338;
    public static final int cart_footer_padding_side = 2131296339;
    public static final int cart_footer_padding_top = 2131296340;
    public static final int cart_footer_paymentchooser_height = 2131296341;
    public static final int cart_footer_paymentchooser_open_padding = 2131296342;
    public static final int cart_footer_paymentchooser_open_text_size = 2131296343;
    public static final int cart_footer_paymentchooser_padding_inner = 2131296344;
    public static final int cart_footer_paymentchooser_padding_leftextra = 2131296345;
    public static final int cart_footer_paymentchooser_size = 2131296346;
    public static final int cart_footer_totalprice_text_size = 2131296347;
    public static final int cart_nameofmeal_text_size = 2131296348;
    public static final int cart_padding = 2131296349;
    public static final int cart_popup_additionals_name_text_size = 2131296350;
    public static final int cart_popup_additionals_price_text_size = 2131296351;
    public static final int cart_popup_additionals_quantity_text_size = 2131296352;
    public static final int cart_popup_button_height = 2131296353;
    public static final int cart_popup_button_width = 2131296354;
    public static final int cart_popup_category_text_size = 2131296355;
    public static final int cart_popup_closebutton_margin = 2131296356;
    public static final int cart_popup_closebutton_padding = 2131296357;
    public static final int cart_popup_closebutton_size = 2131296358;
    public static final int cart_popup_ingredients_text_size = 2131296359;
    public static final int cart_popup_item_horizontal_margin = 2131296360;
    public static final int cart_popup_item_vertical_margin = 2131296361;
    public static final int cart_popup_name_text_size = 2131296362;
    public static final int cart_popup_price_text_size = 2131296363;
    public static final int cart_popup_quantity_text_size = 2131296364;
    /**
     * The four dialog_fixed entries drop back to 2131296264 through 2131296267. They are the last
     * of the twenty scattered low values.
     */
    public static final int dialog_fixed_height_major = 2131296264;
    public static final int dialog_fixed_height_minor = 2131296265;
    public static final int dialog_fixed_width_major = 2131296266;
    public static final int dialog_fixed_width_minor = 2131296267;
    /**
     * Apart from the prefix, this name matches abc_disabled_alpha_material_dark, yet it holds
     * 2131296365 rather than 2131296294, and the same holds for the light pair. The two names
     * therefore compare as different values and cannot stand in for each other.
     */
    public static final int disabled_alpha_material_dark = 2131296365;
    public static final int disabled_alpha_material_light = 2131296366;
    /**
     * The ingredient and ingredients names continue the steady run without a break, from
     * 2131296367 up to 2131296377 at the spinner width.
     */
    public static final int ingredient_activity_button_submit_margin_bottom = 2131296367;
    public static final int ingredient_activity_button_submit_margin_textSize = 2131296368;
    public static final int ingredient_activity_button_submit_margin_top = 2131296369;
    public static final int ingredient_activity_button_submit_width = 2131296370;
    public static final int ingredients_item_minimum_height = 2131296371;
    public static final int ingredients_item_name_text_size = 2131296372;
    public static final int ingredients_item_price_gap = 2131296373;
    public static final int ingredients_item_sidepadding = 2131296374;
    public static final int ingredients_item_spinner_height = 2131296375;
    public static final int ingredients_item_spinner_padding_right = 2131296376;
    public static final int ingredients_item_spinner_width = 2131296377;
    public static final int lastorders_items_text_size = 2131296378;
    public static final int lastorders_widget_items_text_size = 2131296379;
    /**
     * The main-screen names, 2131296380 through 2131296432, form the largest single group in the
     * table. Their values keep the alphabetical order of their names.
     */
    public static final int main_parallax_list_image_size = 2131296380;
    public static final int mainscreen_actionbar_menuicon_padding_bottom = 2131296381;
    public static final int mainscreen_actionbar_menuicon_padding_left = 2131296382;
    public static final int mainscreen_actionbar_menuicon_padding_right = 2131296383;
    public static final int mainscreen_actionbar_menuicon_padding_top = 2131296384;
    public static final int mainscreen_actionbar_menuicon_size = 2131296385;
    public static final int mainscreen_actionbar_text_size = 2131296386;
    public static final int mainscreen_banner_height = 2131296387;
    public static final int mainscreen_banner_text_size = 2131296388;
    public static final int mainscreen_lastorderproposal_button_height = 2131296389;
    public static final int mainscreen_lastorderproposal_button_topmargin = 2131296390;
    public static final int mainscreen_lastorderproposal_content_sidepadding = 2131296391;
    public static final int mainscreen_lastorderproposal_height = 2131296392;
    public static final int mainscreen_lastorderproposal_hint_text_size = 2131296393;
    public static final int mainscreen_lastorderproposal_padding = 2131296394;
    public static final int mainscreen_lastorderproposal_progressbar_height = 2131296395;
    public static final int mainscreen_lastorderproposal_progressbar_thickness = 2131296396;
    public static final int mainscreen_lastorderproposal_progressbar_width = 2131296397;
    public static final int mainscreen_lastorderproposal_question_text_size = 2131296398;
    public static final int mainscreen_lastorderproposal_width = 2131296399;
    public static final int mainscreen_listitem_gapmargin = 2131296400;
    public static final int mainscreen_listitem_height = 2131296401;
    public static final int mainscreen_listitem_sidepadding = 2131296402;
    public static final int mainscreen_listitem_vertialpadding = 2131296403;
    public static final int mainscreen_meal_addbutton_background_size = 2131296404;
    public static final int mainscreen_meal_addbutton_padding = 2131296405;
    public static final int mainscreen_meal_addbutton_size = 2131296406;
    public static final int mainscreen_meal_addbutton_text_size = 2131296407;
    public static final int mainscreen_meal_ingredients_text_size = 2131296408;
    public static final int mainscreen_meal_name_text_size = 2131296409;
    public static final int mainscreen_meal_price_text_margin_left = 2131296410;
    public static final int mainscreen_meal_price_text_margin_right = 2131296411;
    public static final int mainscreen_meal_price_text_size = 2131296412;
    public static final int mainscreen_meal_quantity_text_size = 2131296413;
    public static final int mainscreen_meal_quantity_width = 2131296414;
    public static final int mainscreen_mealcategory_expanders_height = 2131296415;
    public static final int mainscreen_mealcategory_expanders_width = 2131296416;
    public static final int mainscreen_menu_button_height = 2131296417;
    public static final int mainscreen_menu_fontsize = 2131296418;
    public static final int mainscreen_menu_icon_gap_size = 2131296419;
    public static final int mainscreen_menu_leftpadding = 2131296420;
    public static final int mainscreen_menu_logo_bottomgap = 2131296421;
    public static final int mainscreen_menu_logo_size = 2131296422;
    public static final int mainscreen_menu_spinner_size = 2131296423;
    public static final int mainscreen_menu_spinner_topmargin = 2131296424;
    public static final int mainscreen_menu_width = 2131296425;
    public static final int mainscreen_venueinfo_content_padding_horizontal = 2131296426;
    public static final int mainscreen_venueinfo_content_padding_top = 2131296427;
    public static final int mainscreen_venueinfo_content_padding_vertical = 2131296428;
    public static final int mainscreen_venueinfo_item_padding_vertical = 2131296429;
    public static final int mainscreen_venueinfo_item_text_size = 2131296430;
    public static final int mainscreen_venueinfo_name_text_size = 2131296431;
    public static final int mainscreen_venueinfo_pading_top = 2131296432;
    /**
     * Holds 2131296433, the value right after the last main-screen venue entry. Names here follow
     * one another alphabetically, so the values keep climbing by one.
     */
    public static final int navigation_drawer_width = 2131296433;
    public static final int neutral_button_margin = 2131296434;
    public static final int neutral_button_padding = 2131296435;
    public static final int neutral_description_text_size = 2131296436;
    public static final int neutral_heading_text_size = 2131296437;
    /**
     * The settings names take 2131296438 through 2131296444, in alphabetical order of their
     * suffixes rather than in any order that might appear on screen.
     */
    public static final int settings_item_button_background_size = 2131296438;
    public static final int settings_item_button_size = 2131296439;
    public static final int settings_item_change_language_open_padding_side = 2131296440;
    public static final int settings_item_change_language_open_padding_vertical = 2131296441;
    public static final int settings_item_change_language_open_text_size = 2131296442;
    public static final int settings_item_padding = 2131296443;
    public static final int settings_item_text_size = 2131296444;
    /**
     * The splash and thanks entries close the table and keep the steady run, from 2131296445 up to
     * 2131296452.
     */
    public static final int splash_logo_sidepadding = 2131296445;
    public static final int splash_progressbar_width = 2131296446;
    public static final int thanks_activity_buttons_betweengap = 2131296447;
    public static final int thanks_activity_buttons_margin_bottom = 2131296448;
    public static final int thanks_activity_buttons_margin_top = 2131296449;
    public static final int thanks_activity_buttons_size = 2131296450;
    public static final int thanks_activity_logo_size = 2131296451;
    /**
     * Holds 2131296452, the highest value. All 197 slots from 2131296256 to here are taken, so no
     * unused value lies inside the block.
     */
    public static final int thanks_activity_padding = 2131296452;
}
