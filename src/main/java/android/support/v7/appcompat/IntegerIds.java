/*
 * Holds three named int constants as compile-time values, with no methods or state.
 */
package android.support.v7.appcompat;

public final class IntegerIds
{
    public static final int abc_config_activityDefaultDur = 2131492865;
    public static final int abc_config_activityShortDur = 2131492866;
    public static final int abc_max_action_buttons = 2131492864;
}
