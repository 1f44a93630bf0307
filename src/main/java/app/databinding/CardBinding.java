/*
 * Binds the views of one layout into named fields that two constructors fill from differently
 * typed views. inflate inflates activity_garvonor without a parent and looks up eight child views
 * by id in a fixed order, then builds the binding with the second constructor. The first view that
 * cannot be found stops the lookup, and a NullPointerException names its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alterix.ai.R;
import com.alterix.ai.ViewBindings;

public final class CardBinding {
    public final ConstraintLayout root;
    /**
     * Typed ViewGroup so it can hold the RelativeLayout of the first constructor or the
     * FrameLayout of the second.
     */
    public final ViewGroup container;
    public final ImageView image;
    /**
     * divider, footer and header are plain View because the constructors pass TextViews, an
     * ImageView, a LinearLayout or a RecyclerView into them.
     */
    public final View divider;
    public final View footer;
    public final View header;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * rootLayout goes unused, and the five TextViews fill titleText, subtitleText,
     * divider, footer and header in that order.
     */
    public CardBinding(ConstraintLayout root, ImageView image, ConstraintLayout rootLayout, RelativeLayout container, TextView titleText, TextView subtitleText, TextView divider, TextView footer, TextView header) {
        this.root = root;
        this.image = image;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.footer = footer;
        this.header = header;
    }

    /**
     * frame goes unused; root is the second argument, a ConstraintLayout. The later arguments fill the
     * remaining fields in turn, ending with two TextViews for titleText and subtitleText.
     */
    public CardBinding(FrameLayout frame, ConstraintLayout root, FrameLayout container, ImageView image, ImageView divider, LinearLayout footer, RecyclerView header, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.divider = divider;
        this.footer = footer;
        this.header = header;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Inflates activity_garvonor and binds it with the second constructor.
     */
    public static CardBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, unattached to any
        // parent.
        View view = inflater.inflate(R.layout.activity_garvonor, null, false);
        // id is reassigned before each lookup, so on failure it still holds the id of the view
        // that was not found.
        int id = R.id.cl_content;
        ConstraintLayout clContent = ViewBindings.findChildViewById(view, id);
        if (clContent != null) {
            FrameLayout flSurfaceview = ViewBindings.findChildViewById(view, id = R.id.fl_surfaceview);
            if (flSurfaceview != null) {
                ImageView ivGarvonorClose = ViewBindings.findChildViewById(view, id = R.id.iv_garvonor_close);
                if (ivGarvonorClose != null) {
                    ImageView ivGarvonorHistory = ViewBindings.findChildViewById(view, id = R.id.iv_garvonor_history);
                    if (ivGarvonorHistory != null) {
                        LinearLayout llTop = ViewBindings.findChildViewById(view, id = R.id.ll_top);
                        if (llTop != null) {
                            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id = R.id.recyclerView);
                            if (recyclerView != null) {
                                TextView tvGarvonorRequest = ViewBindings.findChildViewById(view, id = R.id.tv_garvonor_request);
                                if (tvGarvonorRequest != null) {
                                    TextView tvTopTip = ViewBindings.findChildViewById(view, id = R.id.tv_top_tip);
                                    if (tvTopTip != null) {
                                        // The inflated root must be a FrameLayout for this cast to
                                        // succeed. The lookups map in order, e.g.
                                        // iv_garvonor_history becomes divider, recyclerView
                                        // becomes header and tv_top_tip becomes subtitleText.
                                        return new CardBinding((FrameLayout) view, clContent, flSurfaceview, ivGarvonorClose, ivGarvonorHistory, llTop, recyclerView, tvGarvonorRequest, tvTopTip);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; e.g. if ll_top is absent, id still equals
        // R.id.ll_top and the message gives its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
