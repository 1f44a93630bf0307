/*
 * Keeps five views of a list screen: an icon, a row of actions, the RecyclerView, a container and
 * the empty-state text. Both constructors assign the same five fields from the same arguments and
 * differ only by the trailing int in the second one's signature.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
    public final ImageView icon;
    public final LinearLayout actions;
    /**
     * Typed RecyclerView, so callers can set its adapter or layout manager without a cast.
     */
    public final RecyclerView list;
    public final FrameLayout container;
    public final TextView emptyText;

    public ListBinding(ConstraintLayout root, ImageView icon, LinearLayout actions, RecyclerView list, FrameLayout container, TextView emptyText) {
        this.icon = icon;
        this.actions = actions;
        this.list = list;
        this.container = container;
        this.emptyText = emptyText;
    }

    public ListBinding(ConstraintLayout root, ImageView icon, LinearLayout actions, RecyclerView list, FrameLayout container, TextView emptyText, int variant) {
        this.icon = icon;
        this.actions = actions;
        this.list = list;
        this.container = container;
        this.emptyText = emptyText;
    }
}
