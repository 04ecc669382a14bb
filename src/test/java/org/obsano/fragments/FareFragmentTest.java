/*
 * Tests the fare tab with Robolectric from a fresh install, since @Before clears the static
 * AppPreferences instance so each test runs as a first launch. firstLaunchThenFareTab opens the
 * activity, advances the main looper's clock 12 seconds, clicks the fare tab and advances 11 more,
 * long enough for the first-launch import of fares, cabs and cities to finish. choose selects a
 * spinner position and advances one second so its selection handling runs.
 */
package org.obsano.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obsano.R;
import org.obsano.activity.TabHostActivity;
import org.obsano.database.DatabaseHandler;
import org.obsano.dialogs.CabFareListDialog;
import org.obsano.prefs.AppPreferences;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FareFragmentTest {

    private TabHostActivity activity;

    @Before
    public void freshInstall() throws Exception {
        // AppPreferences keeps its first instance in a static field, which outlives each test's app
        Field instance = AppPreferences.class.getDeclaredField("AppPrefs");
        instance.setAccessible(true);
        // The field is static, so reflection sets it with a null receiver.
        instance.set(null, null);
    }

    private void idle(int seconds) {
        // idleFor runs every task posted to the main looper within that many seconds of simulated
        // time, delayed ones included.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private Spinner firstLaunchThenFareTab() {
        activity = Robolectric.setupActivity(TabHostActivity.class);
        idle(12);
        activity.findViewById(R.id.relay_fare).performClick();
        idle(11);
        return (Spinner) activity.findViewById(R.id.cab_spinner);
    }

    private void choose(int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        idle(1);
    }

    @Test
    public void firstLaunchImportsFaresThenCabsAndCitiesAndListsTheCabs() {
        Spinner cabs = firstLaunchThenFareTab();

        DatabaseHandler db = new DatabaseHandler(activity);
        // After the import there are 5 fares for getCabFare(3, 2), 6 cab names, 3 cities for cab
        // 1, and a launch count of 2.
        assertEquals(5, db.getCabFare(3, 2).size());
        assertEquals(6, db.getAllCabName().size());
        assertEquals(3, db.getAllCityName(1).size());
        assertEquals(2, AppPreferences.getInstance(activity).getAppLaunch());
        // Seven entries: the "Select Cab/Taxi" prompt at 0, then the six cab names, from OLA CAB
        // at 1 to EASYCABS at 6.
        assertEquals(7, cabs.getAdapter().getCount());
        assertEquals("Select Cab/Taxi", cabs.getAdapter().getItem(0));
        assertEquals("OLA CAB", cabs.getAdapter().getItem(1));
        assertEquals("EASYCABS", cabs.getAdapter().getItem(6));
    }

    @Test
    public void leavingTheFareTabBeforeTheImportRunsImportsOnceOnReturn() {
        activity = Robolectric.setupActivity(TabHostActivity.class);
        idle(12);
        activity.findViewById(R.id.relay_fare).performClick();
        // The tab is left after 5 seconds, before the import has run; after returning and waiting
        // 11 seconds there must still be exactly 3 cities, not a duplicated set.
        idle(5);
        activity.findViewById(R.id.relay_distance).performClick();
        idle(6);
        activity.findViewById(R.id.relay_fare).performClick();
        idle(11);

        assertEquals(3, new DatabaseHandler(activity).getAllCityName(1).size());
        assertEquals(7, ((Spinner) activity.findViewById(R.id.cab_spinner)).getAdapter().getCount());
    }

    @Test
    public void choosingACabListsItsCitiesAndACityOpensItsFares() {
        firstLaunchThenFareTab();
        Adapter cities = ((Spinner) activity.findViewById(R.id.city_spinner)).getAdapter();

        // Cab position 3 lists 4 cities, with Delhi at index 2; choosing that city opens a
        // CabFareListDialog with 5 fares.
        choose(R.id.cab_spinner, 3);
        assertEquals(4, cities.getCount());
        assertEquals("Delhi", cities.getItem(2));

        choose(R.id.city_spinner, 2);
        CabFareListDialog dialog = (CabFareListDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = (ListView) dialog.findViewById(R.id.list_view);
        assertEquals(5, list.getAdapter().getCount());
        View cab = list.getAdapter().getView(0, null, list);
        assertEquals("Meru Cab-Day", text(cab, R.id.textview_cabs_name));
        assertEquals("Rs. 32", text(cab, R.id.first_kms_fare));
        assertEquals("Rs. 22 per km", text(cab, R.id.after_kms_fare));
        assertEquals("Rs. 2", text(cab, R.id.waiting_fare));
        View genie = list.getAdapter().getView(2, null, list);
        assertEquals("Meru Genie-Day", text(genie, R.id.textview_cabs_name));
        // Row 2 has its own first-kms text, and it shows NA as its waiting fare.
        assertEquals("First 4 kms", text(genie, R.id.first_kms));
        assertEquals("NA", text(genie, R.id.waiting_fare));
        assertEquals("Meru Ev(Delhi)-Day", text(list.getAdapter().getView(4, null, list), R.id.textview_cabs_name));

        dialog.dismiss();
        // Going back to the prompt at position 0 leaves the city spinner with a single entry.
        choose(R.id.cab_spinner, 0);
        assertEquals(1, cities.getCount());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
