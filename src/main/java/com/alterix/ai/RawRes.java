/*
 * Holds the integer ids of raw resources as non-final static fields, each of which must match the
 * packaged table.
 */
package com.alterix.ai;

public abstract class RawRes {
	public static int click = 2131820544;

	public static int garvonor_1 = 2131820545;

	public static int garvonor_2 = 2131820546;

	public static int garvonor_3 = 2131820547;

	public static int garvonor_4 = 2131820548;

	public static int old_monk_speaking = 2131820549;

	public static int wish_tree = 2131820550;
}
