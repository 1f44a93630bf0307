/*
 * Click handler shared by dialog buttons. Each click dismisses the dialog first and then passes a
 * Boolean to the listener callback. The id given at construction chooses that Boolean: ids 0 and 2
 * report true, and id 1 and every other id report false.
 */
package com.alterix.ai.ui.view;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.runtime.KotlinSupport;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Function1<Boolean, Unit> listener;
    public final int id;
    /**
     * One class serves several buttons, with id choosing the result that onClick reports. Dialog
     * and listener must be non-null by the time a click arrives, because onClick checks both
     * before using them.
     */
    public DialogButtonClickListener(Dialog dialog, Function1<Boolean, Unit> listener, int id) {
        this.id = id;
        this.dialog = dialog;
        this.listener = listener;
    }

    // Dismisses the dialog and reports the button's result to the listener
    @Override
    public final void onClick(View view) {
        // Every branch dismisses before it invokes, so the listener always runs with the dialog
        // already closed. For example, id 2 dismisses and then reports true, while id 7 falls to
        // the default and reports false.
        switch (id) {
            case 0:
                KotlinSupport.checkNotNull(this.dialog, "$dialog");
                KotlinSupport.checkNotNull(this.listener, "$listener");
                this.dialog.dismiss();
                this.listener.invoke(Boolean.TRUE);
                return;
            case 1:
                KotlinSupport.checkNotNull(this.dialog, "$dialog");
                KotlinSupport.checkNotNull(this.listener, "$listener");
                this.dialog.dismiss();
                this.listener.invoke(Boolean.FALSE);
                return;
            case 2:
                KotlinSupport.checkNotNull(this.dialog, "$dialog");
                KotlinSupport.checkNotNull(this.listener, "$listener");
                this.dialog.dismiss();
                this.listener.invoke(Boolean.TRUE);
                return;
            default:
                KotlinSupport.checkNotNull(this.dialog, "$dialog");
                KotlinSupport.checkNotNull(this.listener, "$listener");
                this.dialog.dismiss();
                this.listener.invoke(Boolean.FALSE);
        }
    }
}
