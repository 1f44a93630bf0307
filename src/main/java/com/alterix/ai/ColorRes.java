/*
 * Holds named int values as public static, non-final fields on an abstract class, so callers read
 * them as ColorRes.name and any code may reassign them.
 */
package com.alterix.ai;

public abstract class ColorRes {

    public static int black = 2131034148;
    public static int teal_200 = 2131034868;
    public static int teal_700 = 2131034869;
    public static int white = 2131034873;
    public static int white16 = 2131034874;
    public static int age_color_1a = 2131034139;
    public static int default_txt_color = 2131034171;

    public static int purple_200 = 2131034853;
    public static int purple_500 = 2131034854;
    public static int purple_700 = 2131034855;

    public static int buddha_color_d6d6d6 = 2131034156;
    public static int buddha_color_8e3517 = 2131034155;
    public static int transpar = 2131034872;

    /**
     * The color_ values, 2131034165 to 2131034170, rise in the alphabetical order of the names
     * rather than in declaration order.
     */
    public static int color_50_333 = 2131034165;
    public static int color_60_333 = 2131034167;
    public static int color_80_333 = 2131034169;

    public static int color_80_white = 2131034170;
    public static int color_70_white = 2131034168;

    public static int color_609981 = 2131034166;
}
