package com.allerex;
import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmokeTest {
    @Test public void runs() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("Allerex", a.getString(R.string.app_name));
    }
}
