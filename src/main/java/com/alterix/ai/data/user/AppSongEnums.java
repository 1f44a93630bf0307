/*
 * Pairs each app sound with an integer index and an mp3 resource name. The general background
 * tracks use indices 0 to 2, and the tracks for individual features start at 100, so the two
 * groups never share an index.
 */
package com.alterix.ai.data.user;

public enum AppSongEnums {

	DEFAULT_APP_BG_MUSIC(0, "default_bg_5.mp3"),
	APP_BG_MUSIC_ENVIROMENT(1, "default_music_2_20.mp3"),
	APP_BG_MUSIC_GREAT_MERIT(2, "default_music_3_20.mp3"),

	APP_WOOD_FISH_BG_MUSIC(100, "woodenfish_20.mp3"),
	APP_GARVONOR_BG_MUSIC(101, "garvonor_20.mp3"),
	APP_BOOK_BG_MUSIC(102, "scripture_20.mp3"),
	APP_WISH_TREE_BG_MUSIC(103, "tree_20.mp3")
	;

	private final int index;
	private final String resourceName;

	AppSongEnums(int index, String resourceName) {
		this.index = index;
		this.resourceName = resourceName;
	}

	public final int getIndex() {
		return index;
	}

	public final String getResourceName() {
		return resourceName;
	}
}
