// Stand-in for the Drive API's scope names (google-api-services-drive); the Drive server cannot be
// reached on this machine and the stand-in Drive does not check scopes.
package com.google.api.services.drive;

/** OAuth2 scopes of the Drive API. */
public final class DriveScopes {
    /** Files this app created or opened. */
    public static final String DRIVE_FILE = "https://www.googleapis.com/auth/drive.file";
    /** The app's own hidden folder (the appDataFolder space). */
    public static final String DRIVE_APPDATA = "https://www.googleapis.com/auth/drive.appdata";

    private DriveScopes() {
    }
}
