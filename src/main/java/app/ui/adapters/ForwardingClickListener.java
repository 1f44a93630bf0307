/*
 * Click listener that forwards a click with its position to a stored target chosen by kind:
 * GuideBannerAdapter for kind 0, SenderViewHolder for any other kind.
 */
package app.ui.adapters;

import android.view.View;

import app.ui.list.AdapterItem;
import holder.SenderViewHolder;

public final class ForwardingClickListener implements View.OnClickListener {
   // Selects which kind of target handles the click.
   public final int kind;
   public final int position;
   public final Object target;

   public ForwardingClickListener(final int position, final int kind, final Object target) {
      this.kind = kind;
      this.target = target;
      this.position = position;
   }

   @Override
   public final void onClick(final View view) {
      switch(this.kind) {
      case 0:
         GuideBannerAdapter adapter = (GuideBannerAdapter)this.target;
         adapter.clickCallback.invoke(this.position);
         return;
      default:
         SenderViewHolder holder = (SenderViewHolder)this.target;
         AdapterItem item = holder.item;
         // Does nothing until the holder has an item bound; otherwise it reports action code 2
         // with the position and that item.
         if (item != null) {
            holder.actionListener.performAction(2, this.position, item);
         }
      }
   }
}
