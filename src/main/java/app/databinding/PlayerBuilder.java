package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Untyped fields hold the views of one of two layouts, as the constructor used.
 */
public final class PlayerBuilder {
    public Object adsId;
    public Object customCacheKey;
    public final Object dataSourceFactory;
    public Object drmConfiguration;
    public final Object liveConfig;
    public final Object loadControl;
    public final Object mediaSourceFactory;
    public final Object streamKeys;
    public final Object subtitles;
    public Object tag;
    public TextView titleView;
    public Object title;
    public Object uri;

    public PlayerBuilder(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ConstraintLayout constraintLayout2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, TextView textView, TextView textView2) {
        this.title = constraintLayout;
        this.uri = imageView;
        this.adsId = imageView2;
        this.dataSourceFactory = imageView3;
        this.mediaSourceFactory = imageView4;
        this.subtitles = imageView5;
        this.customCacheKey = imageView6;
        this.drmConfiguration = constraintLayout2;
        this.streamKeys = relativeLayout;
        this.liveConfig = relativeLayout2;
        this.loadControl = relativeLayout3;
        this.titleView = textView;
        this.tag = textView2;
    }

    /**
     * This second view layout fills the same fields with a LinearLayout and more TextViews.
     */
    public PlayerBuilder(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.title = constraintLayout;
        this.uri = imageView;
        this.adsId = imageView2;
        this.dataSourceFactory = imageView3;
        this.mediaSourceFactory = imageView4;
        this.subtitles = imageView5;
        this.customCacheKey = linearLayout;
        this.streamKeys = relativeLayout;
        this.titleView = textView;
        this.tag = textView2;
        this.drmConfiguration = textView3;
        this.liveConfig = textView4;
        this.loadControl = textView5;
    }
}
