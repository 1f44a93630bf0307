package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * content, list and divider are loosely typed because each constructor passes different widgets
 * for them.
 */
public final class ToolbarBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final ImageView menuButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;
    public final TextView actionText;
    public final RelativeLayout footer;
    public final ViewGroup content;
    public final TextView countText;
    public final View divider;
    public final ViewGroup list;

    /**
     * list takes the RecyclerView and footer the RelativeLayout, and the TextView passed as
     * recyclerView becomes divider.
     */
    public ToolbarBinding(ConstraintLayout root, FrameLayout emptyState, ImageView emptyIcon, ImageView bottomSheet, TextView title, TextView swipeToRefresh, TextView emptyMessage, TextView refreshButton, TextView appBarLayout, TextView recyclerView, RecyclerView listView, RelativeLayout emptyContentView) {
        this.root = root;
        this.content = emptyState;
        this.backButton = emptyIcon;
        this.menuButton = bottomSheet;
        this.titleText = title;
        this.subtitleText = swipeToRefresh;
        this.statusText = emptyMessage;
        this.actionText = refreshButton;
        this.countText = appBarLayout;
        this.divider = recyclerView;
        this.list = listView;
        this.footer = emptyContentView;
    }

    /**
     * countText takes an EditText, which it accepts because EditText extends TextView. list takes
     * a RelativeLayout, and content takes the second ConstraintLayout.
     */
    public ToolbarBinding(ConstraintLayout root, ConstraintLayout rootLayout, EditText textView, ImageView textView2, ImageView errorText, ImageView viewPager, RelativeLayout errorContainer, RelativeLayout headerBar, TextView appBarLayout, TextView tabLayout, TextView emptyView, TextView emptyTextView) {
        this.root = root;
        this.content = rootLayout;
        this.countText = textView;
        this.backButton = textView2;
        this.menuButton = errorText;
        this.divider = viewPager;
        this.footer = errorContainer;
        this.list = headerBar;
        this.titleText = appBarLayout;
        this.subtitleText = tabLayout;
        this.statusText = emptyView;
        this.actionText = emptyTextView;
    }
}
