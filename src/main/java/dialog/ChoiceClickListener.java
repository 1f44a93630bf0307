/*
 * Turns a click on a dialog button into one Boolean for a Kotlin callback, chosen by the kind
 * given when the listener is built.
 */
package dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A dialog button: kind 0 gives onChoice true, any other kind false.
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final Function1<Boolean, Unit> onChoice;
    public final int kind;

    public ChoiceClickListener(Function1<Boolean, Unit> onChoice, int kind) {
        this.onChoice = onChoice;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is not read, so the answer depends on kind alone.
        onChoice.invoke(kind == 0);
    }
}
