/*
 * Maps names to int constants with no methods or state; as static final literals they are copied
 * into every class that reads them, so edits need those classes rebuilt.
 */
package android.support.v7.appcompat;

public final class StringIds
{
    public static final int abc_action_bar_home_description = 2131230720;
    /**
     * Declaration order does not follow numeric order: this value sits in the 2131230953 group
     * while its neighbours are in the 2131230720 run, so never index by position.
     */
    public static final int abc_action_bar_home_description_format = 2131230953;
    public static final int abc_action_bar_home_subtitle_description_format = 2131230954;
    public static final int abc_action_bar_up_description = 2131230721;
    public static final int abc_action_menu_overflow_description = 2131230722;
    public static final int abc_action_mode_done = 2131230723;
    public static final int abc_activity_chooser_view_see_all = 2131230724;
    public static final int abc_activitychooserview_choose_application = 2131230725;
    /**
     * Another value from the higher 2131230953 group.
     */
    public static final int abc_search_hint = 2131230955;
    public static final int abc_searchview_description_clear = 2131230726;
    public static final int abc_searchview_description_query = 2131230727;
    public static final int abc_searchview_description_search = 2131230728;
    public static final int abc_searchview_description_submit = 2131230729;
    public static final int abc_searchview_description_voice = 2131230730;
    public static final int abc_shareactionprovider_share_with = 2131230731;
    public static final int abc_shareactionprovider_share_with_application = 2131230732;
    public static final int abc_toolbar_collapse_description = 2131230956;
}
