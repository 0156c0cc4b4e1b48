// Stand-in for Play Core's AppUpdateManager: there is no Play Store here, so it answers that no update is available.
package i9;

import androidx.emoji2.text.s;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import java.util.ArrayList;

public class e_2 {

    public final Listeners b = new Listeners();

    public s b() {
        s task = new s();
        task.setResult(new AppUpdateInfo());
        return task;
    }

    public static class Listeners {
        public final ArrayList<Object> listeners = new ArrayList<>();

        public void c(Object listener) {
            listeners.add(listener);
        }

        public void e(Object listener) {
            listeners.remove(listener);
        }
    }
}
