/*
 * Drives a RecyclerView list whose row kind is fixed by mode at construction: records, themes or
 * aims. onCreateViewHolder ignores viewType, inflates the mode's layout, checks that each required
 * child view exists and wraps them in a binding and a holder that carries the click callback.
 * onBindViewHolder then casts the holder and the item at the position to the mode's types and
 * fills the views. lastSelectedPosition is shared state: setItems resets it to 0, and theme and
 * aim rows read it through their holder's adapter reference to choose selected or normal styling.
 */
package app.garvonor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.taldetia.TaldeTiaRecordDaoImpl;

import app.databinding.HeaderBinding;

import app.guides.AimItemData;

import app.garvonor.db.GarvonorRecordEntry;

import app.garvonor.theme.GarvonorThemeItem;

import app.ui.adapters.ActionClickListener;

import app.ui.adapters.ThemeItemHolder;

import com.alterix.ai.R;

import com.alterix.ai.base.utils.DateUtils;
import com.alterix.ai.base.utils.MainThreadUtils;

import com.alterix.ai.data.network.beans.response.garvonor.GarvonorInfoKt;

import com.alterix.ai.ui.guides.AimClickListener;

import com.alterix.ai.ViewBindings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class GarvonorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: lottery records, 1: lottery themes, otherwise guide aims
    public final int mode;
    /**
     * Modes 0 and 1 cast this to Function2 and other modes to AimClickListener, so the first
     * constructor suits only modes 0 and 1.
     */
    public final Object clicker;
    /**
     * Elements must match mode: GarvonorRecordData, GarvonorThemeItem or AimItemData; a mismatch fails
     * only when a row is bound.
     */
    public ArrayList items;
    /**
     * Starts at -1, so no row is styled as selected before setItems sets it to 0. Only binding
     * reads it, so a change made through setSelectedPosition shows once the rows are bound again.
     */
    public int lastSelectedPosition;

    /**
     * Starts with an empty list, so getItemCount is 0 and no holder is created until setItems
     * runs.
     */
    public GarvonorAdapter(Function2 clickListener, int mode) {
        super();
        this.mode = mode;
        clicker = clickListener;
        items = new ArrayList();
        lastSelectedPosition = -1;
    }

    /**
     * Fixes mode to 2, which takes the default branches in both create and bind.
     */
    public GarvonorAdapter(AimClickListener clickListener) {
        super();
        this.mode = 2;
        clicker = clickListener;
        items = new ArrayList();
        lastSelectedPosition = -1;
    }

    public final int getSelectedPosition() { return lastSelectedPosition; }
    public final void setSelectedPosition(int position) { lastSelectedPosition = position; }
    /**
     * Copies the list first, so later edits to the caller's List do not reach the adapter; a null
     * list fails inside the copy, before the overload's null check runs.
     */
    public final void setItems(java.util.List items) { setItems(new ArrayList(items)); }

    /**
     * Keeps the given ArrayList itself, not a copy. Resetting selection to 0 marks the first row
     * as selected after every replacement, and with an empty list no position matches.
     * notifyDataSetChanged makes every visible row bind again with the new list and selection.
     */
    public final void setItems(ArrayList items) {
        Intrinsics.checkNotNullParameter(items, "mData");
        this.items = items;
        this.lastSelectedPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.garvonor_records_item_view, parent, false);
                    // id holds the last id looked up, so the exception below names the view that
                    // was missing.
                    int id = R.id.tv_check;
                    TextView tvCheck = (TextView) ViewBindings.findChildViewById(itemView, id);
                    if (tvCheck != null) {
                        id = R.id.tv_garvonor_content;
                        TextView tvContent = (TextView) ViewBindings.findChildViewById(itemView, id);
                        if (tvContent != null) {
                            id = R.id.tv_garvonor_delete;
                            TextView tvDelete = (TextView) ViewBindings.findChildViewById(itemView, id);
                            if (tvDelete != null) {
                                id = R.id.tv_garvonor_time;
                                TextView tvTime = (TextView) ViewBindings.findChildViewById(itemView, id);
                                if (tvTime != null) {
                                    id = R.id.tv_garvonor_type;
                                    TextView tvType = (TextView) ViewBindings.findChildViewById(itemView, id);
                                    if (tvType != null) {
                                        // The views are passed in lookup order: root, check,
                                        // content, delete, time, type.
                                        TaldeTiaRecordDaoImpl rowBinding = new TaldeTiaRecordDaoImpl((ConstraintLayout) itemView, tvCheck, tvContent, tvDelete, tvTime, tvType);
                                        return new GarvonorRecordViewHolder(rowBinding, (Function2) this.clicker);
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_garvonor_theme_view_holder, parent, false);
                    int id = R.id.ll_theme;
                    LinearLayout llTheme = (LinearLayout) ViewBindings.findChildViewById(itemView, id);
                    if (llTheme != null) {
                        id = R.id.tv_theme;
                        TextView tvTheme = (TextView) ViewBindings.findChildViewById(itemView, id);
                        if (tvTheme != null) {
                            HeaderBinding themeBinding = new HeaderBinding((RelativeLayout) itemView, llTheme, tvTheme, 0);
                            // Passing this lets the holder read lastSelectedPosition when its row
                            // is bound.
                            return new ThemeViewHolder(this, themeBinding, (Function2) this.clicker);
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_guide_aim_view_holder, parent, false);
                    int id = R.id.ll_aim;
                    LinearLayout llAim = (LinearLayout) ViewBindings.findChildViewById(itemView, id);
                    if (llAim != null) {
                        id = R.id.tv_aim;
                        TextView tvAim = (TextView) ViewBindings.findChildViewById(itemView, id);
                        if (tvAim != null) {
                            HeaderBinding aimBinding = new HeaderBinding((RelativeLayout) itemView, llAim, tvAim, 1);
                            // The aim holder also keeps this adapter, together with the
                            // AimClickListener from the second constructor.
                            return new ThemeItemHolder(this, aimBinding, (AimClickListener) this.clicker);
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
                }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                {
                    GarvonorRecordViewHolder recordHolder = (GarvonorRecordViewHolder) holder;
                    Intrinsics.checkNotNullParameter(recordHolder, "holder");
                    Object item = items.get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "itemData[position]");
                    GarvonorRecordData recordData = (GarvonorRecordData) item;
                    TaldeTiaRecordDaoImpl binding = recordHolder.binding;
                    ((TextView) binding.insertAdapter).setOnClickListener(new RecordClickListener(recordHolder, recordData, 0));
                    ((TextView) binding.updateAdapter).setOnClickListener(new RecordClickListener(recordHolder, recordData, 1));
                    TextView contentView = (TextView) binding.deleteAdapter;
                    GarvonorRecordEntry info = recordData.info;
                    // With no info the text is set to null, which a TextView shows as empty.
                    contentView.setText(info != null ? info.content : null);
                    TextView timeView = (TextView) binding.deleteByLogIdStatement;
                    GarvonorRecordEntry timeInfo = recordData.info;
                    String time;
                    long parseLong;
                    // createTime is parsed as epoch milliseconds, and a non-numeric string throws
                    // NumberFormatException. Without info or createTime the row shows the current
                    // day.
                    if (timeInfo != null && (time = timeInfo.createTime) != null) {
                        parseLong = Long.parseLong(time);
                    } else {
                        parseLong = System.currentTimeMillis();
                    }
                    // The pattern gives a four-digit year, a two-digit month and a two-digit day
                    // joined by hyphens; Locale.ENGLISH fixes the formatting locale instead of
                    // using the device's.
                    timeView.setText(DateUtils.format(parseLong, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)));
                    TextView typeView = (TextView) binding.upsertAdapter;
                    GarvonorRecordEntry typeInfo = recordData.info;
                    // With no info, null goes to getGarvonorLuckyName.
                    typeView.setText(GarvonorInfoKt.getGarvonorLuckyName(typeInfo != null ? Integer.valueOf(typeInfo.type) : null));
                    return;
                }
            case 1:
                {
                    ThemeViewHolder themeHolder = (ThemeViewHolder) holder;
                    Intrinsics.checkNotNullParameter(themeHolder, "holder");
                    Object item = items.get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "itemData[position]");
                    GarvonorThemeItem themeItem = (GarvonorThemeItem) item;
                    HeaderBinding binding = themeHolder.binding;
                    // The listener captures the position and item as they were at this bind, so a
                    // click reports where the row stood when it was last bound.
                    binding.body.setOnClickListener(new ActionClickListener(themeHolder, position, themeItem, 1));
                    String themeName = themeItem.theme.getThemeName();
                    TextView label = binding.label;
                    label.setText(themeName);
                    // Read through the holder, whose adapter is this one. Example: right after
                    // setItems, position 0 gets selectedBackground and default_txt_color, while
                    // every other row gets normalBackground and white.
                    int selectedPosition = themeHolder.adapter.lastSelectedPosition;
                    View body = binding.body;
                    if (position == selectedPosition) {
                        body.setBackgroundResource(themeItem.selectedBackground);
                        label.setTextColor(MainThreadUtils.getContext().getColor(R.color.default_txt_color));
                    } else {
                        body.setBackgroundResource(themeItem.normalBackground);
                        label.setTextColor(MainThreadUtils.getContext().getColor(R.color.white));
                    }
                    return;
                }
            default:
                {
                    ThemeItemHolder aimHolder = (ThemeItemHolder) holder;
                    Intrinsics.checkNotNullParameter(aimHolder, "holder");
                    Object item = items.get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "itemData[position]");
                    AimItemData aimItem = (AimItemData) item;
                    HeaderBinding binding = aimHolder.binding;
                    binding.body.setOnClickListener(new ActionClickListener(aimHolder, position, aimItem, 0));
                    int selectedPosition = aimHolder.adapter.lastSelectedPosition;
                    View body = binding.body;
                    TextView label = binding.label;
                    String title = aimItem.title;
                    // Selected and unselected aims get the same title and text color; only the
                    // background differs.
                    if (position == selectedPosition) {
                        body.setBackgroundResource(aimItem.selectedBackground);
                        label.setText(title);
                        label.setTextColor(MainThreadUtils.getContext().getColor(R.color.default_txt_color));
                    } else {
                        body.setBackgroundResource(aimItem.normalBackground);
                        label.setText(title);
                        label.setTextColor(MainThreadUtils.getContext().getColor(R.color.default_txt_color));
                    }
                    return;
                }
        }
    }
}
