/*
 * Looks up a guide page's three views once, when the holder is built, so a recycled holder reuses
 * them instead of searching the page layout again on each bind.
 */
package app.ui.banner;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alterix.ai.R;

/**
 * A banner guide page: its picture, its button and its skip text.
 */
public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final View backgroundView;
    public final TextView titleView;
    public final TextView skipView;

    public BannerViewHolder(View view) {
        super(view);
        backgroundView = view.findViewById(R.id.iv_banner_pic_view);
        titleView = view.findViewById(R.id.tv_continue_btn);
        skipView = view.findViewById(R.id.tv_jump_guide);
    }
}
