/*
 * Install-state listener that tells ActivityMain's update manager to complete the update once the
 * reported status equals DOWNLOADED. Any other status is ignored.
 */
package helpers;

import com.allerex.Activity.ActivityMain;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public class UpdateStateListener implements InstallStateUpdatedListener {
    public static final int DOWNLOADED = 11;

    public final ActivityMain activity;

    public UpdateStateListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(int installStatus) {
        if (installStatus == DOWNLOADED) {
            activity.updateManager.completeUpdate();
        }
    }
}
