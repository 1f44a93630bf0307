package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the icon, actions, list, container and empty-text views, but does not keep root.
 */
public final class ListBinding {
    public final ImageView icon;
    public final LinearLayout actions;
    public final RecyclerView list;
    public final FrameLayout container;
    public final TextView emptyText;

    public ListBinding(ConstraintLayout root, ImageView icon, LinearLayout sheetContent, RecyclerView recyclerView, FrameLayout loadingView, TextView errorText) {
        this.icon = icon;
        this.actions = sheetContent;
        this.list = recyclerView;
        this.container = loadingView;
        this.emptyText = errorText;
    }

    /**
     * The int only separates this overload, and both constructors fill the fields identically.
     */
    public ListBinding(ConstraintLayout root, ImageView image, LinearLayout bottomSheet, RecyclerView recyclerView, FrameLayout container, TextView loadingText, int variant) {
        this.icon = image;
        this.actions = bottomSheet;
        this.list = recyclerView;
        this.container = container;
        this.emptyText = loadingText;
    }
}
