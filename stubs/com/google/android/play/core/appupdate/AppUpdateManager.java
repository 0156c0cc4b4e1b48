// Stand-in for Play Core's AppUpdateManager (with its minified listener registry b): answers that no update is available.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.HashSet;
import java.util.Set;

public class AppUpdateManager {
    public final Listeners b = new Listeners();

    /**
     * This always answers that no update is available, without asking Google Play as Play Core's
     * manager does.
     */
    public Task getAppUpdateInfo() {
        return new Task(new AppUpdateInfo());
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, int requestCode) {
        return false;
    }

    public void completeUpdate() {
    }

    public static class Listeners {
        public final Set<InstallStateUpdatedListener> listeners = new HashSet<>();

        public synchronized void c(InstallStateUpdatedListener listener) {
            listeners.add(listener);
        }

        public synchronized void e(InstallStateUpdatedListener listener) {
            listeners.remove(listener);
        }
    }
}
