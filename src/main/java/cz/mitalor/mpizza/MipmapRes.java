/*
 * Declares one int constant, ic_launcher, fixed at 2130903040.
 */
package cz.mitalor.mpizza;

public final class MipmapRes {
  public static final int ic_launcher = 2130903040;
}
