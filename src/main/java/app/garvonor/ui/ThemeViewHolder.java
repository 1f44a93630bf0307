package app.garvonor.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HeaderBinding;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_THEME = 0;
    public final GarvonorAdapter adapter;
    public final HeaderBinding binding;
    public final kotlin.jvm.functions.Function2 clicker;

    /**
     * Keeps its adapter so binding can read lastSelectedPosition; binding.header becomes the row's
     * root view.
     */
    public ThemeViewHolder(GarvonorAdapter holder, HeaderBinding binding, kotlin.jvm.functions.Function2 clicker) {
        super(binding.header);
        b3.a_2.n(clicker, "clicker");
        this.adapter = holder;
        this.binding = binding;
        this.clicker = clicker;
    }
}
