package com.alterix.ai.ui.settings;

import android.content.DialogInterface;

/**
 * Negative-button handler. It does nothing on its own, and AlertDialog dismisses itself after
 * the click.
 */
public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
