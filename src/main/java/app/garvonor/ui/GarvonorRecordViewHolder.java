package app.garvonor.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.taldetia.ThemeTintUtil;

public final class GarvonorRecordViewHolder extends RecyclerView.ViewHolder {
    public final ThemeTintUtil binding;
    public final kotlin.jvm.functions.Function2 clicker;

    public GarvonorRecordViewHolder(ThemeTintUtil themeTintUtil, kotlin.jvm.functions.Function2 clicker) {
        // The binding must carry the row root as a ConstraintLayout; any other type fails this
        // cast.
        super((ConstraintLayout) themeTintUtil.context);
        b3.a_2.n(clicker, "clicker");
        this.binding = themeTintUtil;
        this.clicker = clicker;
    }
}
