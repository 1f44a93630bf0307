/*
 * Holds a toolbar-style header's views in twelve final fields filled by either of two
 * constructors. The first passes a FrameLayout content, TextViews for countText and divider, and a
 * RecyclerView list. The second passes a ConstraintLayout content, an EditText countText, an
 * ImageView divider and a RelativeLayout list. Fields typed ViewGroup, View or TextView accept
 * both sets.
 */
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
    /**
     * ViewGroup so it can hold a RecyclerView or a RelativeLayout.
     */
    public final ViewGroup list;

    /**
     * list takes the RecyclerView and footer the RelativeLayout, and divider
     * takes a TextView.
     */
    public ToolbarBinding(ConstraintLayout root, FrameLayout content, ImageView backButton, ImageView menuButton, TextView titleText, TextView subtitleText, TextView statusText, TextView actionText, TextView countText, TextView divider, RecyclerView list, RelativeLayout footer) {
        this.root = root;
        this.content = content;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.countText = countText;
        this.divider = divider;
        this.list = list;
        this.footer = footer;
    }

    /**
     * Each argument is stored in the field of its name. countText is an EditText, which fits the
     * TextView field as a subclass, so its text can be read back through that field.
     */
    public ToolbarBinding(ConstraintLayout root, ConstraintLayout content, EditText countText, ImageView backButton, ImageView menuButton, ImageView divider, RelativeLayout footer, RelativeLayout list, TextView titleText, TextView subtitleText, TextView statusText, TextView actionText) {
        this.root = root;
        this.content = content;
        this.countText = countText;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.divider = divider;
        this.footer = footer;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.actionText = actionText;
    }
}
