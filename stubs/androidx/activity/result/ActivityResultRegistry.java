// Stand-in for AndroidX ActivityResultRegistry: each registered key gets a request code, and results for it reach its callback.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.HashMap;

public class ActivityResultRegistry {

    public final Activity activity;
    private final HashMap<String, Integer> requestCodes = new HashMap<>();
    private final HashMap<Integer, ActivityResultLauncher<?>> launchers = new HashMap<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /**
     * Here owner is ignored and codes count up from 0x10000 per new key; AndroidX ties
     * registration to the owner's lifecycle and draws random codes from that value up.
     */
    public <I, O> ActivityResultLauncher<I> register(String key, Object owner, ActivityResultContract<I, O> resultContract, ActivityResultCallback<O> callback) {
        Integer requestCode = requestCodes.get(key);
        if (requestCode == null) {
            requestCode = 0x10000 + requestCodes.size();
            requestCodes.put(key, requestCode);
        }
        ActivityResultLauncher<I> launcher = new ActivityResultLauncher<I>(activity, requestCode, resultContract) {
            @Override
            void deliver(int resultCode, Intent data) {
                callback.onActivityResult(resultContract.parseResult(resultCode, data));
            }
        };
        launchers.put(requestCode, launcher);
        return launcher;
    }

    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        ActivityResultLauncher<?> launcher = launchers.get(requestCode);
        if (launcher == null) {
            return false;
        }
        launcher.deliver(resultCode, data);
        return true;
    }
}
