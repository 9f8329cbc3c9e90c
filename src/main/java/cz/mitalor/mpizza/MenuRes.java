/*
 * Declares one int constant, menu_main_activity, fixed at 2131689472.
 */
package cz.mitalor.mpizza;

public final class MenuRes {
  public static final int menu_main_activity = 2131689472;
}
