/*
 * Holds three mutable static integer identifiers whose names mark them as view tag keys.
 */
package app.ui.tags;

public abstract class ViewTags {

    public static int fragment_container_view_tag = 2131296475;

    public static int special_effects_controller_view_tag = 2131296822;

    public static int visible_removing_fragment_view_tag = 2131297005;

}
