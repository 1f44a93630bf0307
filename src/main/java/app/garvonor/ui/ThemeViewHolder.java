/*
 * Holds a theme row's binding, its click callback and the adapter that created it. Binding reads
 * that adapter's selected position to style the row, and the binding's header view becomes the
 * item view.
 */
package app.garvonor.ui;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.HeaderBinding;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_THEME = 0;
    public final GarvonorAdapter adapter;
    public final HeaderBinding binding;
    public final kotlin.jvm.functions.Function2 clicker;

    public ThemeViewHolder(GarvonorAdapter holder, HeaderBinding binding, kotlin.jvm.functions.Function2 clicker) {
        super(binding.header);
        Intrinsics.checkNotNullParameter(clicker, "clicker");
        this.adapter = holder;
        this.binding = binding;
        this.clicker = clicker;
    }
}
