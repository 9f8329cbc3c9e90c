/*
 * Fixed integer ids for raw resources, one public constant per resource name, with no other state
 * or behaviour.
 */
package cz.mitalor.mpizza;

/**
 * Values rise by one per entry in name order, from 2131165184 to 2131165201, so the eighteen names
 * hold eighteen distinct numbers.
 */
public final class RawRes {
  /**
   * Each is a static final int set from a literal, so it is a compile-time constant that Java
   * copies into every class that reads it. A changed value here reaches those classes only once
   * they are compiled again.
   */
  public static final int ballon_gx_prefix = 2131165184;
  public static final int basic_folder = 2131165185;
  public static final int basic_placemark = 2131165186;
  public static final int cdata = 2131165187;
  public static final int default_balloon = 2131165188;
  public static final int document_nest = 2131165189;
  public static final int draw_order_ground_overlay = 2131165190;
  public static final int extended_data = 2131165191;
  public static final int ground_overlay = 2131165192;
  public static final int ground_overlay_color = 2131165193;
  public static final int inline_style = 2131165194;
  public static final int multigeometry_placemarks = 2131165195;
  public static final int multiple_placemarks = 2131165196;
  public static final int nested_folders = 2131165197;
  public static final int nested_multigeometry = 2131165198;
  public static final int unknwown_folder = 2131165199;
  public static final int unsupported = 2131165200;
  public static final int visibility_ground_overlay = 2131165201;
}
