package com.alterix.ai.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alterix.ai.R;

import dialog.ChoiceClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.core.content.ContextCompat;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

/**
 * 继承该类的Fragment，都具备录音权限的申请能力
 */
public class AiBuddhaBaseFragment extends Fragment {
    /**
     * Receives the outcome of each permission entry returned for permissionRequestCode: TRUE when
     * granted, FALSE otherwise.
     */
    public Function1<Boolean, Unit> grantCallback;

    /**
     * Kept distinct from activityResultCode so that onRequestPermissionsResult and onActivityResult each react only to their own request.
     */
    public final int permissionRequestCode = 10009;

    public final int activityResultCode = 10010;

    /**
     * Receives true when RECORD_AUDIO is granted after the return from settings, false when it is
     * not or the dialog was cancelled.
     */
    public Function1<Boolean, Unit> resultCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * callback gets true at once when RECORD_AUDIO is granted; otherwise the permission is asked
     * for, and callback gets the answer as grantCallback.
     */
    public final void checkRecordPermission(Function1<Boolean, Unit> callback) {
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.RECORD_AUDIO") == PERMISSION_GRANTED) {
            callback.invoke(Boolean.TRUE);
            return;
        }
        this.grantCallback = callback;
        requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, this.permissionRequestCode);
    }

    /**
     * The callback is stored before the dialog is shown so that onActivityResult can reach it once the user comes
     * back. Both buttons route to the same choice handler and are told apart by the 0 or 1 passed
     * with it.
     */
    public final void requestPermissionWhenDenied(String message, Function1<Boolean, Unit> callback) {
        this.resultCallback = callback;
        Context context = requireContext();
        DeniedPermissionChoice onChoice = new DeniedPermissionChoice(
                "android.permission.RECORD_AUDIO", this, callback);

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setTitle(R.string.one_quicking)
                .setCancelable(false)
                .setPositiveButton(R.string.go_to_settings, new ChoiceClickListener(onChoice, 0))
                .setNegativeButton(R.string.cancel, new ChoiceClickListener(onChoice, 1))
                .create();

        // 设置按钮字体颜色
        TextView okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (okButton != null) {
            okButton.setTextColor(Color.parseColor("#333333"));
        }

        TextView denyButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (denyButton != null) {
            denyButton.setTextColor(Color.parseColor("#333333"));
        }

        dialog.show();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The callback runs once per permission entry, so a request for several permissions fires
        // grantCallback several times. Empty arrays fire nothing. grantResults must be at least as
        // long as permissions.
        if (requestCode == permissionRequestCode) {
            int i = 0;
            for (int length = permissions.length; i < length; i++) {
                Log.i("logPermission", "onRequestPermissionsResult at " + i + " is " + permissions[i]);
                if (grantResults[i] == PERMISSION_GRANTED) {
                    Log.i("logPermission", "onRequestPermissionsResult granted true");
                    Function1<Boolean, Unit> booleanCallback = this.grantCallback;
                    if (booleanCallback != null) {
                        booleanCallback.invoke(Boolean.TRUE);
                    }
                } else {
                    Log.i("logPermission", "onRequestPermissionsResult granted false");
                    Function1<Boolean, Unit> booleanCallback = this.grantCallback;
                    if (booleanCallback != null) {
                        booleanCallback.invoke(Boolean.FALSE);
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.activityResultCode) {
            boolean denied;
            // A granted result maps to denied = false here.
            if (PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.RECORD_AUDIO")) {
                denied = false;
            } else {
                denied = true;
            }
            Function1<Boolean, Unit> booleanCallback = this.resultCallback;
            if (booleanCallback != null) {
                // resultCallback is not cleared afterwards, so a later result with the same code
                // calls it again.
                booleanCallback.invoke(!denied);
            }
        }
    }
}

/**
 * The dialog's choice handler: the requestPermissionWhenDenied extension's callback for the
 * permission, the fragment and the caller's callback.
 */
final class DeniedPermissionChoice implements Function1<Boolean, Unit> {
    private final Function1<Boolean, Unit> onChoice;

    DeniedPermissionChoice(String manifest, AiBuddhaBaseFragment fragment, Function1<Boolean, Unit> callback) {
        this.onChoice = AiBuddhaBaseFragmentPermissionsKt.requestPermissionWhenDenied(fragment, manifest, callback);
    }

    @Override
    public Unit invoke(Boolean value) {
        return onChoice.invoke(value);
    }
}
