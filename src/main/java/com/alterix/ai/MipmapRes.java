package com.alterix.ai;

/**
 * Mipmap ids. Each value must match the packaged resource table.
 */
public abstract class MipmapRes {
	public static int give_wish = 2131623938;

	public static int ic_launcher = 2131623939;
	public static int ic_launcher_round = 2131623940;

	public static int garvonor_draw_transition = 2131623941;

	public static int garvonor_reveal_transition = 2131623942;

	public static int take_wish = 2131623943;
}
