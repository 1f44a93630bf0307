package com.alterix.ai.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alterix.ai.IdRes;
import com.alterix.ai.LayoutRes;
import com.alterix.ai.StringRes;
import com.alterix.ai.StyleRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's confirm dialog.
 */
public final class ConfirmDialog {

    /**
     * Shows the message (the record-delete hint when it is empty) with OK and cancel. Either button
     * closes the dialog, then onResult gets true for OK and false for cancel.
     */
    public static void show(Activity activity, String message, Function1<? super Boolean, Unit> onResult) {
        View view = activity.getLayoutInflater().inflate(LayoutRes.dialog_confirm_again_view, null, false);
        Dialog dialog = new Dialog(activity, StyleRes.MyViewDialog);
        dialog.setContentView(view);
        ((TextView) view.findViewById(IdRes.tv_msg)).setText(TextUtils.isEmpty(message) ? activity.getString(StringRes.record_delete_hint) : message);
        view.findViewById(IdRes.tv_ok).setOnClickListener(v -> {
            dialog.dismiss();
            onResult.invoke(true);
        });
        view.findViewById(IdRes.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            onResult.invoke(false);
        });
        dialog.show();
    }
}
