package dialog;

import android.content.DialogInterface;

import com.alterix.ai.ui.settings.SettingsActivityAiBuddha;

/**
 * A dialog's button. kind 2: the settings' delete-account confirmation, which deactivates the
 * account.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public DialogClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((SettingsActivityAiBuddha) owner).deactivateAccount();
    }
}
