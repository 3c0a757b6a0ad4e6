// Stand-in for the TedPermission library: checks the given permissions and tells the listener the result.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Calls the listener synchronously from check() with the permissions already granted or not; the
 * real library runs its own request screen and calls back afterwards.
 */
public class TedPermission {

    private Context context;
    private PermissionListener listener;
    private CharSequence deniedMessage;
    private String[] permissions = new String[0];

    public TedPermission(Context context) {
        this.context = context;
    }

    public TedPermission setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public TedPermission setDeniedMessage(CharSequence deniedMessage) {
        this.deniedMessage = deniedMessage;
        return this;
    }

    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    // Does not ask the user: permissions not granted already are reported as denied.
    public void check() {
        ArrayList<String> denied = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (listener != null) {
                listener.onPermissionGranted();
            }
            return;
        }
        if (!TextUtils.isEmpty(deniedMessage)) {
            // The denied message is shown as a toast here, where the real library shows it in a
            // dialog.
            Toast.makeText(context, deniedMessage, Toast.LENGTH_LONG).show();
        }
        if (listener != null) {
            listener.onPermissionDenied(denied);
        }
    }
}
