/*
 * Acts as a launch pass-through. It requests the notification-policy permission if that permission
 * is missing, then opens ActivityMain at once with custom enter and exit animations and finishes
 * itself. It does not wait for the permission answer.
 */
package com.allerex.Splash;

import androidx.appcompat.app.AppCompatActivity;

import compat.PermissionCompat;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.allerex.Activity.ActivityMain;
import com.allerex.R;

public class SplashScreen extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PermissionCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_NOTIFICATION_POLICY)
                != PackageManager.PERMISSION_GRANTED)
            PermissionCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_NOTIFICATION_POLICY}, 1);

        final Intent i = new Intent(this, ActivityMain.class);

        startActivity(i, ActivityOptions.makeCustomAnimation(this.getApplicationContext(), R.anim.activity_1,
                R.anim.activity_2).toBundle());
        // Finishing removes the splash from the back stack, so pressing Back in ActivityMain does
        // not return here.
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the code used in onCreate, is handled. The length check guards
        // against an empty result array, which arrives when the request is interrupted.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {

                }
                return;
        }
    }

}
