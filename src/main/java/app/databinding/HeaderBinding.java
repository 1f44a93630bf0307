/*
 * Groups a header RelativeLayout, a body LinearLayout and a TextView label of one view hierarchy,
 * each assigned once by the constructor.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class HeaderBinding {
    public final RelativeLayout header;
    public final LinearLayout body;
    public final TextView label;

    public HeaderBinding(RelativeLayout header, LinearLayout body, TextView label, int variant) {
        this.header = header;
        this.body = body;
        this.label = label;
    }
}
