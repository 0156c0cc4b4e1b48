package androidx.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;

import com.allerex.Activity.ActivityPhotosVP;
import com.allerex.Activity.ActivityWAPSaver;

import java.io.File;

public final class b_2 implements Runnable {
    public final int a;
    public final Object b;

    public b_2(int variant, Object target) {
        this.a = variant;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (a) {
            case 17:
                ((ActivityPhotosVP) b).binding.animationView.setVisibility(View.GONE);
                break;
            case 19: {
                ActivityWAPSaver saver = (ActivityWAPSaver) b;
                if (saver.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    saver.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 45);
                } else if (new File(Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/").exists()
                        && saver.prefs.getString("path", "").isEmpty()) {
                    saver.activityLauncher.launch(DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", saver.defaultPath));
                } else if (saver.statusList.isEmpty()) {
                    saver.loadStatuses();
                }
                break;
            }
            default:
                break;
        }
    }
}
