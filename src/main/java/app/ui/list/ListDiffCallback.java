/*
 * Supplies DiffUtil with the sizes and per-position comparisons of an old and a new list, and
 * picks one of two comparison schemes by kind: kind 0 treats elements as AdapterItem, and any
 * other kind treats them as WishDetail. DiffUtil first pairs rows with areItemsTheSame, then calls
 * areContentsTheSame only for pairs it has matched, so both methods must read the lists as the
 * same element type.
 */
package app.ui.list;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.alterix.ai.ui.home.wishtree.adapter.WishDetail;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ListDiffCallback extends DiffUtil.Callback {
    public final List newList;
    public final List oldList;
    // 0: chat items, 1: wish records
    public final int kind;

    /**
     * Both branches store the two lists as given, without copying, so DiffUtil sees any later
     * change the caller makes to either list.
     */
    public ListDiffCallback(ArrayList oldList, List newList, int kind) {
        this.kind = kind;

        if (kind != 1) {
            Intrinsics.checkNotNullParameter(oldList, "oldList");
            Intrinsics.checkNotNullParameter(newList, "newList");

            this.oldList = oldList;
            this.newList = newList;
            return;
        }
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");

        this.oldList = oldList;
        this.newList = newList;

    }


    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        switch (this.kind) {
            case 0:
                // Intrinsics.areEqual delegates to equals and also counts two nulls as equal.
                return Intrinsics.areEqual(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
            default:
                WishDetail oldDetail = (WishDetail) this.oldList.get(oldItemPosition);
                WishDetail newDetail = (WishDetail) this.newList.get(newItemPosition);

                // A record with no wish reads as a null log id, and TextUtils.equals counts two
                // nulls as equal, so two records without a wish pass this first check.
                String oldLogId = oldDetail.wish != null ? oldDetail.wish.wishLogId : null;
                String newLogId = newDetail.wish != null ? newDetail.wish.wishLogId : null;

                if (TextUtils.equals(oldLogId, newLogId)) {
                    // Null reply lists count as zero replies, and the id and count checks run
                    // before the full equals; for example, 3 replies against 4 returns false
                    // without calling equals.
                    int oldReplySize = oldDetail.replies != null ? oldDetail.replies.size() : 0;
                    int newReplySize = newDetail.replies != null ? newDetail.replies.size() : 0;

                    if (oldReplySize == newReplySize)
                        return Intrinsics.areEqual(oldDetail, newDetail);
                }
                return false;
        }
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is decided by hashCode alone, so two rows count as the same item whenever their
        // hash codes match.
        switch (this.kind) {
            case 0:
                return ((AdapterItem) this.oldList.get(oldItemPosition)).hashCode() == ((AdapterItem) this.newList.get(newItemPosition)).hashCode();
            default:
                return ((WishDetail) this.oldList.get(oldItemPosition)).hashCode() == ((WishDetail) this.newList.get(newItemPosition)).hashCode();
        }
    }
}
