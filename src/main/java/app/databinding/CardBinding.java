package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields are typed View or ViewGroup so that both constructors, which pass different widget types,
 * can fill them.
 */
public final class CardBinding {
    public final ConstraintLayout root;
    public final ViewGroup container;
    public final ImageView image;
    public final View divider;
    public final View footer;
    public final View header;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * container takes swipeToRefresh, and the five TextViews fill titleText, subtitleText,
     * divider, footer and header in that order.
     */
    public CardBinding(ConstraintLayout root, ImageView image, ConstraintLayout container, RelativeLayout swipeToRefresh, TextView error, TextView loading, TextView empty, TextView recyclerView, TextView emptyText) {
        this.root = root;
        this.image = image;
        this.container = swipeToRefresh;
        this.titleText = error;
        this.subtitleText = loading;
        this.divider = empty;
        this.footer = recyclerView;
        this.header = emptyText;
    }

    /**
     * root is set from the second argument, a ConstraintLayout. The later arguments fill the
     * remaining fields in turn, ending with two TextViews for titleText and subtitleText.
     */
    public CardBinding(FrameLayout root, ConstraintLayout image, FrameLayout container, ImageView divider, ImageView footer, LinearLayout header, RecyclerView titleText, TextView subtitleText, TextView divider2) {
        this.root = image;
        this.container = container;
        this.image = divider;
        this.divider = footer;
        this.footer = header;
        this.header = titleText;
        this.titleText = subtitleText;
        this.subtitleText = divider2;
    }
}
