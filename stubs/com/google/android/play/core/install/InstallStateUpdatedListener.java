// Stand-in for Play Core's InstallStateUpdatedListener: told of install progress (never, as no update comes).
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(int installStatus);
}
