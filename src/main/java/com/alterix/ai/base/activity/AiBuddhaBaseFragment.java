package com.alterix.ai.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.d_2;
import androidx.appcompat.app.g_2;
import androidx.appcompat.app.h_2;
import androidx.appcompat.app.i_2;
import androidx.fragment.app.w_2;

import c5.b_2;
import e1.StringIds;
import f1.DialogClickListener;
import r.f_2;

/**
 * 继承该类的Fragment，都具备录音权限的申请能力
 */
public class AiBuddhaBaseFragment extends w_2 {
    /**
     * Receives the outcome of each permission entry returned for permissionRequestCode: TRUE when
     * granted, FALSE otherwise.
     */
    public b_2 grantCallback;

    /**
     * Kept distinct from activityResultCode so that C and s each react only to their own request.
     */
    public final int permissionRequestCode = 10009;

    public final int activityResultCode = 10010;

    /**
     * Receives true when RECORD_AUDIO is still not granted after the return from settings. This is
     * the inverse of grantCallback's meaning.
     */
    public b_2 resultCallback;

    @Override
    public void u(Bundle savedInstanceState) {
        super.u(savedInstanceState);
    }

    /**
     * The callback is stored before the dialog is shown so that s can reach it once the user comes
     * back. Both buttons route to the same choice handler and are told apart by the 0 or 1 passed
     * with it.
     */
    public final void requestPermissionWhenDenied(String message, b_2 callback) {
        this.resultCallback = callback;
        Context context = M();
        AiBuddhaBaseFragment$requestPermissionWhenDenied$1 onChoice = new AiBuddhaBaseFragment$requestPermissionWhenDenied$1(
                "android.permission.RECORD_AUDIO", this, callback);

        h_2 builder = new h_2(context);
        d_2 params = (d_2) builder.d;
        params.f = message;
        params.d = params.a.getText(StringIds.one_quicking);
        params.k = false;
        params.g = params.a.getText(StringIds.go_to_settings);
        params.h = new DialogClickListener(onChoice, 0);
        params.i = params.a.getText(StringIds.cancel);
        params.j = new DialogClickListener(onChoice, 1);
        i_2 dialog = builder.d();

        // 设置按钮字体颜色
        g_2 controller = dialog.n;
        TextView okButton = controller.h;
        if (okButton != null) {
            okButton.setTextColor(Color.parseColor("#333333"));
        }

        TextView denyButton = controller.l;
        if (denyButton != null) {
            denyButton.setTextColor(Color.parseColor("#333333"));
        }

        dialog.show();
    }

    @Override
    public final void C(int requestCode, String[] permissions, int[] grantResults) {
        // The callback runs once per permission entry, so a request for several permissions fires
        // grantCallback several times. Empty arrays fire nothing. grantResults must be at least as
        // long as permissions.
        if (requestCode == permissionRequestCode) {
            int i = 0;
            for (int length = permissions.length; i < length; i++) {
                Log.i("logPermission", "onRequestPermissionsResult at " + i + " is " + permissions[i]);
                // 0 is the platform's granted result.
                if (grantResults[i] == 0) {
                    Log.i("logPermission", "onRequestPermissionsResult granted true");
                    b_2 booleanCallback = this.grantCallback;
                    if (booleanCallback != null) {
                        booleanCallback.invoke(Boolean.TRUE);
                    }
                } else {
                    Log.i("logPermission", "onRequestPermissionsResult granted false");
                    b_2 booleanCallback = this.grantCallback;
                    if (booleanCallback != null) {
                        booleanCallback.invoke(Boolean.FALSE);
                    }
                }
            }
        }
    }

    @Override
    public final void s(int requestCode, int resultCode, Intent data) {
        super.s(requestCode, resultCode, data);
        if (requestCode == this.activityResultCode) {
            boolean denied;
            // A result of 0 means granted, which maps to denied = false here.
            if (0 == f_2.a(this.M(), "android.permission.RECORD_AUDIO")) {
                denied = false;
            } else {
                denied = true;
            }
            b_2 booleanCallback = this.resultCallback;
            if (booleanCallback != null) {
                // resultCallback is not cleared afterwards, so a later result with the same code
                // calls it again.
                booleanCallback.invoke(denied);
            }
        }
    }
}
