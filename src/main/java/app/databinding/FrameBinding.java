/*
 * Pairs a FrameLayout container with a TextView label, both set once by the constructor.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

public final class FrameBinding {
    public final FrameLayout container;
    public final TextView label;

    public FrameBinding(FrameLayout container, TextView label) {
        this.container = container;
        this.label = label;
    }
}
