/*
 * Holds five named int values as public static fields, which callers read through the class name
 * without an instance.
 */
package com.alterix.ai;

public abstract class AnimRes {

    public static int buddha_bottom_pop_in = 2130771992;
    public static int buddha_bottom_pop_out = 2130771993;
    public static int buddha_click_woodfish = 2130771994;

    public static int nav_guide_anim_enter = 2130772017;
    public static int nav_guide_anim_exit = 2130772018;
}
