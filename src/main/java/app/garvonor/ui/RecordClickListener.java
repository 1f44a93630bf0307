/*
 * Forwards a click on one of a record row's views to the holder's callback, passing the clicked
 * view's id and the row's data. Both kind values run the same steps, so kind changes nothing here,
 * and the null checks throw if the holder or the data was null.
 */
package app.garvonor.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class RecordClickListener implements View.OnClickListener {
    public final int kind;
    public final GarvonorRecordViewHolder holder;
    public final GarvonorRecordData data;

    public RecordClickListener(GarvonorRecordViewHolder holder, GarvonorRecordData data, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(data, "$garvonorRecordRecyclerViewData");
                    // The id is boxed because the callback is a generic Kotlin Function2.
                    Integer id = view.getId();
                    holder.clicker.invoke(id, data);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(data, "$garvonorRecordRecyclerViewData");
                    Integer id = view.getId();
                    holder.clicker.invoke(id, data);
                    return;
                }
        }
    }
}
