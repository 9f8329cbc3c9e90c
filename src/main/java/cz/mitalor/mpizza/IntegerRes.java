/*
 * Declares four int constants with values 2131492864 to 2131492867. They are listed by name, not
 * by value.
 */
package cz.mitalor.mpizza;

public final class IntegerRes {
  public static final int abc_config_activityDefaultDur = 2131492865;
  public static final int abc_config_activityShortDur = 2131492866;
  public static final int abc_max_action_buttons = 2131492864;
  public static final int google_play_services_version = 2131492867;
}
