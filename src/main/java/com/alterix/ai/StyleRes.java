/*
 * Holds the integer ids of dialog, popup and splash themes as non-final statics whose values must
 * match the packaged resource table.
 */
package com.alterix.ai;

public abstract class StyleRes {
    public static int DialogFullscreenStyle = 2131951900;

    public static int FullscreenDialogStyle = 2131951901;

    public static int MatchWidthDialog = 2131951902;

    public static int MyViewDialog = 2131951923;

    public static int buddha_bottom_pop = 2131952722;

    public static int theme_splash_page = 2131952723;
}
