package permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for a permission the activity does not hold yet, under the code AiBuddhaBaseActivity logs
 * the answer for.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static void requestPermission(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 10000);
        }
    }
}
