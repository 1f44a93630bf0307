/*
 * Forwards clicks on a chat item's child views to the holder's MessageActionHandler. The
 * construction-time action selects the code passed on: 0 becomes 1, 1 becomes 2, and any other
 * value becomes 3. The code is sent together with the holder's position and the item bound to it.
 * Both the item and the position are read from the holder when the click happens, not when the
 * listener is built.
 */
package com.alterix.ai.ui.home.chat.view;

import android.view.View;

import app.ui.list.AdapterItem;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final TalkViewHolder holder;

    public ItemClickListener(TalkViewHolder talkViewHolder, int action) {
        this.action = action;
        this.holder = talkViewHolder;
    }

    @Override
    public final void onClick(View view) {
        final TalkViewHolder talkViewHolder = this.holder;
        switch (action) {
            case 0:
                AdapterItem adapterItem = talkViewHolder.item;
                // A holder with no item bound yet ignores the click, and so does each branch
                // below.
                if (adapterItem != null) {
                    int i = talkViewHolder.position;
                    talkViewHolder.clicker.performAction(1, i, adapterItem);
                }
                return;
            case 1:
                AdapterItem adapterItem2 = talkViewHolder.item;
                if (adapterItem2 != null) {
                    int i2 = talkViewHolder.position;
                    talkViewHolder.clicker.performAction(2, i2, adapterItem2);
                }
                return;
            default:
                AdapterItem adapterItem3 = talkViewHolder.item;
                if (adapterItem3 != null) {
                    int i3 = talkViewHolder.position;
                    talkViewHolder.clicker.performAction(3, i3, adapterItem3);
                }
                return;
        }
    }
}
