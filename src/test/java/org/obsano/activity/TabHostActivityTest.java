/*
 * Drives TabHostActivity's four tabs with Robolectric. The three arrays are parallel: the same
 * index gives a tab's clickable area, its label and the fragment expected in frame_left.
 * assertShows uses them to check both the fragment shown and the highlight of every tab. The
 * second test also recreates the activity on the fare tab and checks the fares stored in the
 * database.
 */
package org.obsano.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obsano.R;
import org.obsano.database.DatabaseHandler;
import org.obsano.fragments.BookFragment;
import org.obsano.fragments.DistanceFragment;
import org.obsano.fragments.FareFragment;
import org.obsano.fragments.MapFragment;
import org.obsano.prefs.AppPreferences;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TabHostActivityTest {

    /**
     * Index order must match LABELS and FRAGMENTS; index 1 is the fare tab, which the rotation
     * test selects.
     */
    private static final int[] TABS = {R.id.relay_distance, R.id.relay_fare, R.id.relay_booktaxi, R.id.relay_map};
    private static final int[] LABELS = {R.id.tv_distance, R.id.tv_fare, R.id.tv_bookcab, R.id.tv_map};
    private static final Class<?>[] FRAGMENTS = {DistanceFragment.class, FareFragment.class, BookFragment.class,
            MapFragment.class};

    @Test
    public void eachTabShowsItsFragmentAndAloneIsHighlighted() {
        TabHostActivity activity = Robolectric.setupActivity(TabHostActivity.class);

        // Ending on 0 checks switching back to the first tab after it has been left.
        for (int selected : new int[] {1, 2, 3, 0}) {
            activity.findViewById(TABS[selected]).performClick();
            // The click's fragment transaction is posted to the main looper, so idling runs it
            // before the assertions.
            Shadows.shadowOf(Looper.getMainLooper()).idle();

            assertShows(activity, selected);
        }
    }

    @Test
    public void rotatingKeepsTheShownTabAndLoadsTheFaresOnce() throws Exception {
        // AppPreferences keeps its first instance in a static field, which outlives each test's app
        Field prefs = AppPreferences.class.getDeclaredField("AppPrefs");
        prefs.setAccessible(true);
        // Clearing the static field drops the instance left by an earlier test, which would
        // otherwise carry its state into this one.
        prefs.set(null, null);
        ActivityController<TabHostActivity> controller = Robolectric.buildActivity(TabHostActivity.class).setup();
        controller.get().findViewById(R.id.relay_fare).performClick();
        // idleFor advances the main looper's clock and runs tasks posted within those seconds,
        // including delayed ones; the 20 seconds after recreate give the fare loading time to
        // finish.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        TabHostActivity activity = controller.recreate().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        // A single child in frame_left shows that recreating did not stack a second fragment on
        // top of the restored one.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.frame_left)).getChildCount());
        assertShows(activity, 1);
        // Five rows for getCabFare(3, 2), the same count FareFragmentTest expects after one load,
        // shows the rotation did not load the fares a second time.
        assertEquals(5, new DatabaseHandler(activity).getCabFare(3, 2).size());
    }

    private static void assertShows(TabHostActivity activity, int selected) {
        assertTrue(FRAGMENTS[selected].isInstance(
                activity.getSupportFragmentManager().findFragmentById(R.id.frame_left)));
        for (int tab = 0; tab < TABS.length; tab++) {
            View relay = activity.findViewById(TABS[tab]);
            TextView label = (TextView) activity.findViewById(LABELS[tab]);
            boolean on = tab == selected;
            // The selected tab has a black background, alpha 0.45 and a white label; every other
            // tab has a #FFD800 background, full alpha and a black label.
            assertEquals(Color.parseColor(on ? "#000000" : "#FFD800"),
                    ((ColorDrawable) relay.getBackground()).getColor());
            assertEquals(on ? .45f : 1f, relay.getAlpha(), 0.001f);
            assertEquals(on ? Color.WHITE : Color.BLACK, label.getCurrentTextColor());
        }
    }
}
