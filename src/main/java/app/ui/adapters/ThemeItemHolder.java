/*
 * View holder for a theme row rooted at the binding's header view. It keeps the adapter, binding
 * and GuideClicker so kind 0 of ActionClickListener can reach the fragment's selection, and it
 * fixes the body height at 64dp.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HeaderBinding;
import app.garvonor.ui.GarvonorAdapter;
import com.alterix.ai.base.utils.MainThreadUtils;
import com.alterix.ai.ui.guides.GuideClicker;

public final class ThemeItemHolder extends RecyclerView.ViewHolder {
   public final GarvonorAdapter adapter;
   public final HeaderBinding binding;
   public final GuideClicker clicker;

   public ThemeItemHolder(final GarvonorAdapter adapter, final HeaderBinding binding, final GuideClicker clicker) {
      super(binding.header);
      this.adapter = adapter;
      this.binding = binding;
      this.clicker = clicker;
      // 64dp converted to pixels, rounded.
      float density = MainThreadUtils.getContext().getResources().getDisplayMetrics().density;
      // For a density of 2.75, 64 × 2.75 = 176, plus 0.5 gives 176.5, and the cast truncates that
      // to 176 px. Adding 0.5 before the cast rounds positive values to the nearest pixel.
      binding.body.getLayoutParams().height = (int)(64.0F * density + 0.5F);
   }
}
