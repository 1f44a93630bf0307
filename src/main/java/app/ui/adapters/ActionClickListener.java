/*
 * Click listener that routes a list row click to the handler for its kind, using the row position
 * and optional data captured when the row was bound. Kind 0 also recolors the continue label of
 * the role-guide fragment to show whether a theme is selected.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.garvonor.theme.GarvonorThemeItem;
import app.garvonor.ui.GarvonorAdapter;
import app.garvonor.ui.ThemeViewHolder;
import com.alterix.ai.ColorRes;
import com.alterix.ai.data.network.beans.response.wish.AIBuddhaWishReply;
import com.alterix.ai.ui.guides.AiCreateRoleGuides3Fragment;
import com.alterix.ai.ui.guides.GuideClicker;
import com.alterix.ai.ui.home.wishtree.adapter.ReplyViewHolder;
import databinding.FragmentAiCreateRoleGuides3Binding;

/**
 * Dispatches a click by kind. Kind 0 toggles the selection in the fragment's GarvonorAdapter. Kind 1
 * passes the position and theme item to the theme holder. Kind 2 passes the reply and boxed
 * position to the reply holder. Any other kind does nothing here.
 */
public final class ActionClickListener implements View.OnClickListener {
   // Selects which kind of target handles the click.
   public final int kind;
   public final int position;
   /**
    * Cast by kind: ThemeItemHolder for 0, ThemeViewHolder for 1, ReplyViewHolder for 2.
    */
   public final Object target;
   /**
    * Unused by kind 0; a GarvonorThemeItem for kind 1 and an AIBuddhaWishReply for kind 2.
    */
   public final Object data;

   public ActionClickListener(final RecyclerView.ViewHolder holder, final int position, final Object data, final int kind) {
      this.kind = kind;
      this.target = holder;
      this.position = position;
      this.data = data;
   }

   /**
    * Takes data and position in the opposite order from the other constructor; both fill the same
    * fields.
    */
   public ActionClickListener(final Object target, final Object data, final int position, final int kind) {
      this.kind = kind;
      this.target = target;
      this.data = data;
      this.position = position;
   }

   @Override
   public final void onClick(final View view) {
      switch(this.kind) {
      case 0:
         ThemeItemHolder itemHolder = (ThemeItemHolder)this.target;
         GuideClicker clicker = itemHolder.clicker;
         AiCreateRoleGuides3Fragment fragment = clicker.fragment;
         GarvonorAdapter adapter = fragment.adapter;
         // Clicking the selected item clears the selection, any other item selects it.
         boolean isSelected;
         // A null adapter counts as not selected, and the branches below then change nothing.
         if (adapter == null || this.position != adapter.lastSelectedPosition) {
            isSelected = false;
         } else {
            isSelected = true;
         }

         if (!isSelected) {
            if (adapter != null) {
               adapter.lastSelectedPosition = this.position;
               // notifyDataSetChanged rebinds the visible rows, so both the previously and the
               // newly selected row redraw.
               adapter.notifyDataSetChanged();
            }
         } else if (adapter != null) {
            // -1 marks no selection. For example, with row 2 selected, clicking row 2 sets -1,
            // while clicking row 4 instead sets 4.
            adapter.lastSelectedPosition = -1;
            adapter.notifyDataSetChanged();
         }

         // Reads the adapter again after the change so the label color reflects the new selection;
         // a null adapter leaves the default_txt_color branch.
         GarvonorAdapter currentAdapter = fragment.adapter;
         boolean nothingSelected;
         if (currentAdapter != null && -1 == currentAdapter.lastSelectedPosition) {
            nothingSelected = true;
         } else {
            nothingSelected = false;
         }

         // color_50_333 when nothing is selected, default_txt_color otherwise.
         if (nothingSelected) {
            FragmentAiCreateRoleGuides3Binding binding = fragment.binding;
            binding.tvContinueNext.setTextColor(fragment.requireActivity().getColor(ColorRes.color_50_333));
         } else {
            FragmentAiCreateRoleGuides3Binding binding = fragment.binding;
            binding.tvContinueNext.setTextColor(fragment.requireActivity().getColor(ColorRes.default_txt_color));
         }
         return;
      case 1:
         ThemeViewHolder themeHolder = (ThemeViewHolder)this.target;
         GarvonorThemeItem themeItem = (GarvonorThemeItem)this.data;
         themeHolder.clicker.invoke(this.position, themeItem);
         return;
      case 2:
         ReplyViewHolder replyHolder = (ReplyViewHolder)this.target;
         AIBuddhaWishReply reply = (AIBuddhaWishReply)this.data;
         replyHolder.clicker.invoke(reply, Integer.valueOf(this.position));
         return;
      default:
      }
   }
}
