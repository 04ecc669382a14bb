/*
 * Checks with Robolectric that clicking the splash screen's button_letsgo starts TabHostActivity
 * and finishes the splash activity.
 */
package org.obsano.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obsano.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void letsGoOpensTheTabsAndClosesTheSplash() {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);

        splash.findViewById(R.id.button_letsgo).performClick();

        // The shadow records the intent from the click and does not launch anything, so its
        // component class name identifies the target activity.
        Intent started = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(TabHostActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
