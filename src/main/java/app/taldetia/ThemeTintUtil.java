package app.taldetia;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.p3_2;
import androidx.appcompat.widget.t1_2;
import androidx.appcompat.widget.t2_2;
import androidx.appcompat.widget.y_2;
import androidx.room.c0_2;

import b.e_2;

import com.google.android.exoplayer2.g0_2;
import com.google.android.exoplayer2.l2_2;
import com.google.android.exoplayer2.n2_2;
import com.google.android.exoplayer2.s1_2;
import com.google.android.exoplayer2.y1_2;
import com.google.common.base.d0_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.d4_2;

import dao.DaoQueryStatement;

import l3.t_2;

import r.f_2;

import y3.b0_2;

// Holds six values whose meaning depends on the constructor used: tint resource id lists,
// the adapters of the AI wish record DAO, a set of views, or the tracked media periods of a player.
public final class ThemeTintUtil {

    public final Object context;
    public Object tintTypes;
    public Object selectedTrack;
    public Object trackGroup;
    public Object resourceIds;
    public Object fallbackResources;

    /**
     * DAO wiring. The INSERT OR ABORT adapter, the delete adapter and the UPDATE OR ABORT adapter
     * get their own fields. fallbackResources pairs the plain INSERT adapter with the plain UPDATE
     * adapter.
     */
    public ThemeTintUtil(c0_2 database) {
        this.context = database;
        this.tintTypes = new TaldeTiaRecordInsertAdapter(database, 0);
        this.selectedTrack = new TaldeTiaRecordMutationAdapter(database, 0);
        this.trackGroup = new TaldeTiaRecordMutationAdapter(database, 1);
        this.resourceIds = new DaoQueryStatement(this, database, 2);
        this.fallbackResources = new androidx.appcompat.widget.b0_2(
                new TaldeTiaRecordInsertAdapter(database, 1),
                new TaldeTiaRecordMutationAdapter(database, 2));
    }

    public ThemeTintUtil(ViewGroup rootView, View firstView, View secondView, View thirdView, View fourthView, TextView textView) {
        this.context = rootView;
        this.tintTypes = firstView;
        this.selectedTrack = secondView;
        this.trackGroup = thirdView;
        this.resourceIds = fourthView;
        this.fallbackResources = textView;
    }

    /**
     * Media-period form. tintTypes starts as an empty list and selectedTrack as an empty map. The
     * other track fields start null, and addTrack skips null.
     */
    public ThemeTintUtil(l2_2 period) {
        this.context = period;
        this.tintTypes = ImmutableList.of();
        this.selectedTrack = ImmutableMap.of();
    }

    /**
     * ColorStateList uses the first state set that matches, so the entry order decides the colour.
     * Only the last entry uses baseColor unchanged. With baseColor 0, as for borderless buttons,
     * that entry is 0.
     */
    public static ColorStateList buildColorStateList(Context context, int baseColor) {
        int highlightColor = p3_2.c(context, b.a_2.colorControlHighlight);
        int normalColor = p3_2.b(context, b.a_2.colorButtonNormal);
        int[][] states = new int[4][];
        int[] colors = new int[4];
        states[0] = p3_2.b_3;
        colors[0] = normalColor;
        states[1] = p3_2.d;
        colors[1] = v.a_2.b(highlightColor, baseColor);
        states[2] = p3_2.c;
        colors[2] = v.a_2.b(highlightColor, baseColor);
        states[3] = p3_2.f;
        colors[3] = baseColor;
        return new ColorStateList(states, colors);
    }

    /**
     * Linear scan. An empty array returns false.
     */
    public static boolean containsResource(int[] ids, int id) {
        for (int candidate : ids) {
            if (candidate == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first queued track that matches the player's current period and ad position.
     * fallbackTrack is tried only when the queue is empty. Returns null when nothing matches.
     */
    public static t_2 findMatchingTrack(y1_2 basePlayer, ImmutableList queue, t_2 fallbackTrack, l2_2 period) {
        g0_2 player = (g0_2) basePlayer;
        n2_2 timeline = player.k();
        player.E();
        int periodIndex;
        if (player.Z.a.p()) {
            periodIndex = 0;
        } else {
            s1_2 playbackInfo = player.Z;
            periodIndex = playbackInfo.a.b(playbackInfo.b.a);
        }
        Object periodUid = timeline.p() ? null : timeline.l(periodIndex);
        // groupIndex is -1 when player.p() or timeline.p() holds. Otherwise it is looked up from
        // the player position minus period.n.
        int groupIndex = (player.p() || timeline.p()) ? -1 : timeline.f(periodIndex, period, false).b(b0_2.x(player.i()) - period.n);
        for (int index = 0; index < queue.size(); index++) {
            t_2 track = (t_2) queue.get(index);
            if (isMatchingTrack(track, periodUid, player.p(), player.f(), player.g(), groupIndex)) {
                return track;
            }
        }
        if (queue.isEmpty() && fallbackTrack != null && isMatchingTrack(fallbackTrack, periodUid, player.p(), player.f(), player.g(), groupIndex)) {
            return fallbackTrack;
        }
        return null;
    }

    /**
     * A track must carry the same period uid. While playingAd holds, b and c must equal the ad
     * group and ad index. Otherwise b must be -1 and e must equal nextAdGroupIndex.
     */
    public static boolean isMatchingTrack(t_2 track, Object periodUid, boolean playingAd, int adGroupIndex, int adIndexInGroup, int nextAdGroupIndex) {
        if (!track.a.equals(periodUid)) {
            return false;
        }
        int trackGroupIndex = track.b;
        return (playingAd && trackGroupIndex == adGroupIndex && track.c == adIndexInGroup)
                || (!playingAd && trackGroupIndex == -1 && track.e == nextAdGroupIndex);
    }

    // Builds a three-layer star drawable (background, secondary progress, tiled progress).
    public static LayerDrawable createStarLayerDrawable(t2_2 resourceManager, Context context, int dimenRes) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(dimenRes);
        Drawable starDrawable = resourceManager.e(context, e_2.abc_star_black_48dp);
        Drawable halfStarDrawable = resourceManager.e(context, e_2.abc_star_half_black_48dp);
        BitmapDrawable starBackground;
        BitmapDrawable starProgress;
        // A BitmapDrawable that already has the target size is reused. Otherwise the star is drawn
        // into a square ARGB_8888 bitmap of dimensionPixelSize per side.
        if (starDrawable instanceof BitmapDrawable && starDrawable.getIntrinsicWidth() == dimensionPixelSize
                && starDrawable.getIntrinsicHeight() == dimensionPixelSize) {
            starBackground = (BitmapDrawable) starDrawable;
            // The progress layer gets its own BitmapDrawable so that its X tiling does not change
            // the background layer.
            starProgress = new BitmapDrawable(starBackground.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            starDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            starDrawable.draw(canvas);
            starBackground = new BitmapDrawable(bitmap);
            starProgress = new BitmapDrawable(bitmap);
        }
        // Only X repeats, so the progress layer lays stars side by side in one row.
        starProgress.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable halfStar;
        if (halfStarDrawable instanceof BitmapDrawable && halfStarDrawable.getIntrinsicWidth() == dimensionPixelSize
                && halfStarDrawable.getIntrinsicHeight() == dimensionPixelSize) {
            halfStar = (BitmapDrawable) halfStarDrawable;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            halfStarDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            halfStarDrawable.draw(canvas);
            halfStar = new BitmapDrawable(bitmap);
        }
        LayerDrawable layers = new LayerDrawable(new Drawable[]{starBackground, halfStar, starProgress});
        // These ids must follow the array order above: background 0, secondaryProgress 1, progress
        // 2.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.secondaryProgress);
        layers.setId(2, android.R.id.progress);
        return layers;
    }

    public static void applyColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
        int[] states = t1_2.a;
        // mutate() keeps the filter from reaching other drawables that share this drawable's
        // constant state. A null mode falls back to y_2.b.
        Drawable mutated = drawable.mutate();
        if (mode == null) {
            mode = y_2.b;
        }
        PorterDuff.Mode defaultMode = y_2.b;
        PorterDuffColorFilter filter;
        synchronized (y_2.class) {
            filter = t2_2.g(color, mode);
        }
        mutated.setColorFilter(filter);
    }

    /**
     * A null track is skipped. If the timeline knows track.a, the track is paired with the current
     * timeline. Otherwise it keeps the timeline stored for it in the previous map, or it is
     * dropped if none is stored.
     */
    public final void addTrack(d4_2 builder, t_2 track, n2_2 timeline) {
        if (track == null) {
            return;
        }
        if (timeline.b(track.a) != -1) {
            builder.e(track, timeline);
            return;
        }
        n2_2 storedTimeline = (n2_2) ((ImmutableMap) this.selectedTrack).get(track);
        if (storedTimeline != null) {
            builder.e(track, storedTimeline);
        }
    }

    /**
     * Rebuilds the selectedTrack map. With an empty queue, resourceIds, fallbackResources and
     * trackGroup are each added at most once, and each is skipped when d0_2.x holds against an
     * earlier one. With a queue, every queued track is added, then trackGroup unless it is already
     * queued.
     */
    public final void buildFallbackMap(n2_2 timeline) {
        d4_2 builder = ImmutableMap.builder();
        if (((ImmutableList) this.tintTypes).isEmpty()) {
            addTrack(builder, (t_2) this.resourceIds, timeline);
            if (!d0_2.x((t_2) this.fallbackResources, (t_2) this.resourceIds)) {
                addTrack(builder, (t_2) this.fallbackResources, timeline);
            }
            if (!d0_2.x((t_2) this.trackGroup, (t_2) this.resourceIds)
                    && !d0_2.x((t_2) this.trackGroup, (t_2) this.fallbackResources)) {
                addTrack(builder, (t_2) this.trackGroup, timeline);
            }
        } else {
            for (int index = 0; index < ((ImmutableList) this.tintTypes).size(); index++) {
                addTrack(builder, (t_2) ((ImmutableList) this.tintTypes).get(index), timeline);
            }
            if (!((ImmutableList) this.tintTypes).contains((t_2) this.trackGroup)) {
                addTrack(builder, (t_2) this.trackGroup, timeline);
            }
        }
        // Tracks not added this pass are dropped from the map.
        this.selectedTrack = builder.b();
    }

    /**
     * Checks run in order and the first match wins. An unlisted resId returns null. The int[]
     * casts work only on instances built by the no-argument constructor. On any other instance
     * they throw ClassCastException.
     */
    public final ColorStateList getTintList(Context context, int resId) {
        ColorStateList tintList;
        if (resId == b.e_2.abc_edit_text_material) {
            tintList = f_2.b(context, b.c_2.abc_tint_edittext);
        } else if (resId == b.e_2.abc_switch_track_mtrl_alpha) {
            tintList = f_2.b(context, b.c_2.abc_tint_switch_track);
        } else if (resId == b.e_2.abc_switch_thumb_material) {
            ColorStateList thumbColors = p3_2.d(context, b.a_2.colorSwitchThumbNormal);
            int[][] states = new int[3][];
            int[] colors = new int[3];
            // If the theme thumb colour is missing or not stateful, all three colours come from
            // theme attributes. Otherwise the first and last colours are taken from that list,
            // with 0 as the fallback for the first.
            if (thumbColors == null || !thumbColors.isStateful()) {
                states[0] = p3_2.b_3;
                colors[0] = p3_2.b(context, b.a_2.colorSwitchThumbNormal);
                states[1] = p3_2.e;
                colors[1] = p3_2.c(context, b.a_2.colorControlActivated);
                states[2] = p3_2.f;
                colors[2] = p3_2.c(context, b.a_2.colorSwitchThumbNormal);
            } else {
                states[0] = p3_2.b_3;
                colors[0] = thumbColors.getColorForState(states[0], 0);
                states[1] = p3_2.e;
                colors[1] = p3_2.c(context, b.a_2.colorControlActivated);
                states[2] = p3_2.f;
                colors[2] = thumbColors.getDefaultColor();
            }
            tintList = new ColorStateList(states, colors);
        } else if (resId == b.e_2.abc_btn_default_mtrl_shape) {
            tintList = buildColorStateList(context, p3_2.c(context, b.a_2.colorButtonNormal));
        } else if (resId == b.e_2.abc_btn_borderless_material) {
            tintList = buildColorStateList(context, 0);
        } else if (resId == b.e_2.abc_btn_colored_material) {
            tintList = buildColorStateList(context, p3_2.c(context, b.a_2.colorAccent));
        } else {
            if (resId == b.e_2.abc_spinner_mtrl_am_alpha || resId == b.e_2.abc_spinner_textfield_background_material) {
                tintList = f_2.b(context, b.c_2.abc_tint_spinner);
            } else {
                if (containsResource((int[]) this.tintTypes, resId)) {
                    tintList = p3_2.d(context, b.a_2.colorControlNormal);
                } else if (containsResource((int[]) this.resourceIds, resId)) {
                    tintList = f_2.b(context, b.c_2.abc_tint_default);
                } else if (containsResource((int[]) this.fallbackResources, resId)) {
                    tintList = f_2.b(context, b.c_2.abc_tint_btn_checkable);
                } else if (resId == b.e_2.abc_seekbar_thumb_material) {
                    tintList = f_2.b(context, b.c_2.abc_tint_seek_thumb);
                } else {
                    tintList = null;
                }
            }
        }
        return tintList;
    }

    /**
     * Resource id groups read by getTintList. tintTypes maps to colorControlNormal, resourceIds to
     * abc_tint_default, and fallbackResources to abc_tint_btn_checkable.
     */
    public ThemeTintUtil() {
        this.context = new int[]{
                b.e_2.abc_textfield_search_default_mtrl_alpha,
                b.e_2.abc_textfield_default_mtrl_alpha,
                b.e_2.abc_ab_share_pack_mtrl_alpha,
        };
        this.tintTypes = new int[]{
                b.e_2.abc_ic_commit_search_api_mtrl_alpha,
                b.e_2.abc_seekbar_tick_mark_material,
                b.e_2.abc_ic_menu_share_mtrl_alpha,
                b.e_2.abc_ic_menu_copy_mtrl_am_alpha,
                b.e_2.abc_ic_menu_cut_mtrl_alpha,
                b.e_2.abc_ic_menu_selectall_mtrl_alpha,
                b.e_2.abc_ic_menu_paste_mtrl_am_alpha,
        };
        this.selectedTrack = new int[]{
                b.e_2.abc_textfield_activated_mtrl_alpha,
                b.e_2.abc_textfield_search_activated_mtrl_alpha,
                b.e_2.abc_cab_background_top_mtrl_alpha,
                b.e_2.abc_text_cursor_material,
                b.e_2.abc_text_select_handle_left_mtrl,
                b.e_2.abc_text_select_handle_middle_mtrl,
                b.e_2.abc_text_select_handle_right_mtrl,
        };
        this.trackGroup = new int[]{
                b.e_2.abc_popup_background_mtrl_mult,
                b.e_2.abc_cab_background_internal_bg,
                b.e_2.abc_menu_hardkey_panel_mtrl_mult,
        };
        this.resourceIds = new int[]{
                b.e_2.abc_tab_indicator_material,
                b.e_2.abc_textfield_search_material,
        };
        this.fallbackResources = new int[]{
                b.e_2.abc_btn_check_material, b.e_2.abc_btn_radio_material,
                b.e_2.abc_btn_check_material_anim, b.e_2.abc_btn_radio_material_anim,
        };
    }
}
