/*
 * Runs after the share card was saved and receives the save result and the file. Only a successful
 * save opens the system share sheet with the share title, text and file. The sheet's own callback
 * then either dismisses the dialog or, when sharing failed, shows a short failure toast. A failed
 * save does nothing and leaves the dialog open.
 */
package com.alterix.ai.ui.home.wishtree.dialog;

import android.content.Context;
import android.widget.Toast;

import com.alterix.ai.R;
import com.alterix.ai.base.utils.MainThreadUtils;
import com.alterix.ai.base.utils.SystemShareInfo;

import java.io.File;

import com.alterix.ai.base.utils.SharedInstances;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.alterix.ai.base.utils.Intents;

/**
 * Shares the saved card through the system share sheet; the dialog closes once the sheet
 * opened, a failure shows a toast instead.
 */
public final class WishShareSavedCallback implements Function2<Boolean, File, Unit> {
    public final WishShareDialog dialog;

    public WishShareSavedCallback(WishShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(Boolean success, File file) {
        // success is unboxed here, so a null Boolean throws a NullPointerException.
        if (success) {
            SystemShareInfo shareInfo = new SystemShareInfo(dialog.getString(R.string.flowing_system_share_title),
                    dialog.getString(R.string.flowing_system_share_content), file);
            Intents.openSystemShare(dialog.requireContext(), shareInfo, sharedSuccess -> {
                if (!sharedSuccess) {
                    Context context = MainThreadUtils.getContext();
                    // The last toast is cancelled before the new one is stored in its place, so
                    // repeated failures replace the message instead of queuing one toast after
                    // another.
                    if (SharedInstances.lastToast != null) {
                        SharedInstances.lastToast.cancel();
                    }
                    Toast toast = Toast.makeText(context, dialog.getString(R.string.flowing_system_share_image_fail), Toast.LENGTH_SHORT);
                    SharedInstances.lastToast = toast;
                    toast.show();
                } else {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
