// Stand-in for Play Core's AppUpdateManager (minified): answers that no update is available.
package i9;

import android.app.Activity;

import androidx.emoji2.text.s;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.HashSet;
import java.util.Set;

public class e_2 {
    public final Listeners b = new Listeners();

    public s b() {
        return new s(new AppUpdateInfo());
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, int requestCode) {
        return false;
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
