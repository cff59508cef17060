/*
 * Stand-in for EasyPermissions (pub.devrel:easypermissions), which is served only for AndroidX:
 * the request code under which the app's settings screen reports back.
 */
package pub.devrel.easypermissions;

/**
 * Unlike the library, this stub has no dialog builder, only the request code.
 */
public class AppSettingsDialog {
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;
}
