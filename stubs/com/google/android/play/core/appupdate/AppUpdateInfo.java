// Stand-in for Play Core's AppUpdateInfo: no update is ever available here.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {

    public static final int UPDATE_NOT_AVAILABLE = 1;

    public int updateAvailability() {
        return UPDATE_NOT_AVAILABLE;
    }
}
