/*
 * Holds integer identifiers for named dimensions as public static int fields, grouped by prefix:
 * compat button and notification icon sizes, fast scroll sizes, item touch helper limits, and
 * notification layout sizes.
 */
package app.resources;

/**
 * The fields are not final, so javac does not inline them into reading classes; each read fetches
 * the field's current value.
 */
public abstract class DimenIds {
   /**
    * Values run consecutively within each prefix group, for example 2131099792 to 2131099794 for
    * the three fastscroll fields.
    */
   public static int compat_button_inset_horizontal_material = 2131099734;
   public static int compat_button_inset_vertical_material = 2131099735;
   public static int compat_button_padding_horizontal_material = 2131099736;
   public static int compat_button_padding_vertical_material = 2131099737;
   public static int compat_control_corner_material = 2131099738;
   public static int compat_notification_large_icon_max_height = 2131099739;
   public static int compat_notification_large_icon_max_width = 2131099740;
   public static int fastscroll_default_thickness = 2131099792;
   public static int fastscroll_margin = 2131099793;
   public static int fastscroll_minimum_range = 2131099794;
   public static int item_touch_helper_max_drag_scroll_per_frame = 2131099802;
   public static int item_touch_helper_swipe_escape_max_velocity = 2131099803;
   public static int item_touch_helper_swipe_escape_velocity = 2131099804;
   public static int notification_action_icon_size = 2131100400;
   public static int notification_action_text_size = 2131100401;
   public static int notification_big_circle_margin = 2131100402;
   public static int notification_content_margin_start = 2131100403;
   public static int notification_large_icon_height = 2131100404;
   public static int notification_large_icon_width = 2131100405;
   public static int notification_main_column_padding_top = 2131100406;
   public static int notification_media_narrow_margin = 2131100407;
   public static int notification_right_icon_size = 2131100408;
   public static int notification_right_side_padding_top = 2131100409;
   public static int notification_small_icon_background_padding = 2131100410;
   public static int notification_small_icon_size_as_large = 2131100411;
   public static int notification_subtext_size = 2131100412;
   public static int notification_top_pad = 2131100413;
   public static int notification_top_pad_large_text = 2131100414;
}
