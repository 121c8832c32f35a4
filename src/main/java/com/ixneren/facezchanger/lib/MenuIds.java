/*
 * Holds five menu resource ids as compile-time int constants, consecutive from 2131689472 to
 * 2131689476 in declaration order.
 */
package com.ixneren.facezchanger.lib;

public final class MenuIds {
	/**
	 * Shares its name with LayoutIds.activity_draw but holds a different number, so the class used
	 * must match the kind of resource.
	 */
	public static final int activity_draw = 2131689472;
	public static final int activity_main = 2131689473;
	public static final int activity_main_action_mode = 2131689474;
	public static final int photopicker_main_activity_actions = 2131689475;
	public static final int textpicker_menu_testpicker_actions = 2131689476;
}
