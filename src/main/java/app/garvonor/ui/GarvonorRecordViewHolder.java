/*
 * Pairs a record row's binding with the callback that its click listeners call. The binding's root
 * view becomes the holder's item view, and a null callback throws at construction.
 */
package app.garvonor.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

import app.taldetia.TaldeTiaRecordDaoImpl;

public final class GarvonorRecordViewHolder extends RecyclerView.ViewHolder {
    public final TaldeTiaRecordDaoImpl binding;
    public final kotlin.jvm.functions.Function2 clicker;

    public GarvonorRecordViewHolder(TaldeTiaRecordDaoImpl binding, kotlin.jvm.functions.Function2 clicker) {
        super((ConstraintLayout) binding.database);
        Intrinsics.checkNotNullParameter(clicker, "clicker");
        this.binding = binding;
        this.clicker = clicker;
    }
}
