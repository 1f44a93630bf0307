package app.databinding;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.c1_2;
import com.google.android.exoplayer2.e1_2;
import com.google.android.exoplayer2.r0_2;
import com.google.android.exoplayer2.t0;
import com.google.android.exoplayer2.u0_2;
import com.google.android.exoplayer2.w0_2;
import com.google.android.exoplayer2.x0_2;
import com.google.android.exoplayer2.y0_2;
import com.google.android.exoplayer2.z0_2;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

/**
 * Untyped fields hold layout views when a view constructor runs, or item settings when the no-arg
 * constructor runs. build casts them to setting types.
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

    /**
     * Fills the fields with views. Calling build on such an instance throws ClassCastException at
     * its first cast.
     */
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
     * The views of activity_daily_awaken, in the order of their ids.
     */
    public PlayerBuilder(ConstraintLayout root, ImageView ivClose, ImageView ivDailyAwakenDot1, ImageView ivDailyAwakenDot2, ImageView ivDailyAwakenNice, ImageView ivDailyAwakenShare, LinearLayout llDay, RelativeLayout rlDailyAwaken, TextView tvDailyAwakenContent, TextView tvDailyAwakenNiceNums, TextView tvDayD, TextView tvDayYm, TextView tvReceiveAwaken) {
        this.title = root;
        this.uri = ivClose;
        this.adsId = ivDailyAwakenDot1;
        this.dataSourceFactory = ivDailyAwakenDot2;
        this.mediaSourceFactory = ivDailyAwakenNice;
        this.subtitles = ivDailyAwakenShare;
        this.customCacheKey = llDay;
        this.streamKeys = rlDailyAwaken;
        this.titleView = tvDailyAwakenContent;
        this.tag = tvDailyAwakenNiceNums;
        this.drmConfiguration = tvDayD;
        this.liveConfig = tvDayYm;
        this.loadControl = tvReceiveAwaken;
    }

    public final c1_2 build() {
        y0_2 localConfig;
        u0_2 sourceBuilder = (u0_2) this.mediaSourceFactory;
        // getClass only forces a NullPointerException here when the field is null.
        sourceBuilder.getClass();
        com.bumptech.glide.c_2.A(true);
        Uri uri = (Uri) this.uri;
        // Without a uri, localConfig stays null, and adsId, subtitles, cache key and stream keys
        // are not used.
        if (uri != null) {
            String adsId = (String) this.adsId;
            sourceBuilder.getClass();
            androidx.activity.f_2.s(this.titleView);
            List subtitles = (List) this.subtitles;
            String cacheKey = (String) this.customCacheKey;
            localConfig = new y0_2(uri, adsId, null, subtitles, cacheKey, (ImmutableList) this.streamKeys, this.tag);
        } else {
            localConfig = null;
        }
        Object itemDefault = c1_2.p;
        String title = (String) this.title;
        // A null title is replaced by an empty string before c1_2 is built.
        if (title == null) {
            title = "";
        }
        r0_2 dataBuilder = (r0_2) this.dataSourceFactory;
        dataBuilder.getClass();
        t0 clipping = new t0(dataBuilder);
        w0_2 liveBuilder = (w0_2) this.liveConfig;
        liveBuilder.getClass();
        Object liveDefault = x0_2.o;
        // The five live values are read now as primitives, so later changes to liveBuilder do not
        // reach the returned item.
        long firstValue = liveBuilder.a;
        long secondValue = liveBuilder.b;
        long thirdValue = liveBuilder.c;
        float firstRate = liveBuilder.d;
        float secondRate = liveBuilder.e;
        x0_2 live = new x0_2(firstValue, secondValue, thirdValue, firstRate, secondRate);
        e1_2 metadata = (e1_2) this.drmConfiguration;
        // When no metadata was set, e1_2.R is used.
        if (metadata == null) {
            metadata = e1_2.R;
        }
        return new c1_2(title, clipping, localConfig, live, metadata, (z0_2) this.loadControl);
    }

    /**
     * This second view layout fills the same fields with a LinearLayout and more TextViews, so
     * build fails on it as well.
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

    /**
     * Defaults are an empty subtitle list, an empty ImmutableList for streamKeys and z0_2.f for
     * loadControl. uri, title and the other mutable fields stay null until set.
     */
    public PlayerBuilder() {
        this.dataSourceFactory = new r0_2();
        this.mediaSourceFactory = new u0_2();
        this.subtitles = Collections.emptyList();
        this.streamKeys = ImmutableList.of();
        this.liveConfig = new w0_2();
        this.loadControl = z0_2.f;
    }
}
