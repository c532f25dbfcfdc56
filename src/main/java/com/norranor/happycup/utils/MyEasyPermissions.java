/*
 * Sorts the outcome of one runtime permission request into granted and denied names and passes
 * each non-empty list to every receiver that implements the nested callback interface. A mixed
 * result reaches a receiver as two calls, granted first. For example, CAMERA granted and
 * RECORD_AUDIO denied gives onPermissionsGranted with [CAMERA], then onPermissionsDenied with
 * [RECORD_AUDIO].
 */
package com.norranor.happycup.utils;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class MyEasyPermissions {

    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /**
     * Splits the permissions into granted and denied and tells each receiver that implements
     * PermissionCallbacks; a list that is empty is not handed on.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // The loop runs over permissions.length, so grantResults must be at least as long, or
        // indexing it throws.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // With no receivers nothing is called; every receiver gets the same two list objects.
        for (Object object : receivers) {
            if (object instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) object).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) object).onPermissionsDenied(requestCode, denied);
                }
            }
        }
    }
}
