/* Stand-in for the XXPermissions callback. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The granted permissions, and whether all that were asked for are granted. */
    void onGranted(List<String> granted, boolean allGranted);

    /** The refused permissions. */
    void onDenied(List<String> denied, boolean neverAskAgain);
}
