package app.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class HeaderBinding {
    public final RelativeLayout header;
    public final LinearLayout body;
    public final TextView label;

    /**
     * The int only separates this signature. root becomes header and the TextView becomes label.
     */
    public HeaderBinding(RelativeLayout root, LinearLayout errorView, TextView recyclerView, int variant) {
        this.header = root;
        this.body = errorView;
        this.label = recyclerView;
    }
}
