// Stand-in for Play Core's AppUpdateInfo: the answer of the update check, always "no update".
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    public boolean updateAvailable() {
        return false;
    }
}
