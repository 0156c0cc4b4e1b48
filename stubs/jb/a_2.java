// Stand-in for Play Core's AppUpdateManagerFactory (minified).
package jb;

import android.content.Context;

import i9.e_2;

public class a_2 {
    public static e_2 o(Context context) {
        return new e_2();
    }
}
