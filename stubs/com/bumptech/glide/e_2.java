// Stand-in for a merged Glide helper class: c() after the full-screen player closes (the request queue's t(Context) joins it).
package com.bumptech.glide;

public class e_2 {

    public static void c() {
    }
}
