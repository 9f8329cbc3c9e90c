package cz.mitalor.mpizza;

/**
 * Resource id of the app widget definition.
 */
public final class XmlRes {

	/**
	 * 2131099648 is 0x7F060000, outside the StringIds range.
	 */
	public static final int appwidget = 2131099648;

}
