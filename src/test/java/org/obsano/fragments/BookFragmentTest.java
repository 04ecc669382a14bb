/*
 * Tests the book-a-cab tab's list with Robolectric. @Before opens the tab in a fresh
 * TabHostActivity and keeps its ListView. row builds a row view from the adapter, and nextStarted
 * takes the next activity intent the shadow recorded, giving null when none is left.
 */
package org.obsano.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obsano.R;
import org.obsano.activity.TabHostActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookFragmentTest {

    private TabHostActivity activity;
    private ListView list;

    @Before
    public void openBookTab() {
        activity = Robolectric.setupActivity(TabHostActivity.class);
        activity.findViewById(R.id.relay_booktaxi).performClick();
        // The fragment transaction is posted, so the looper must be idled before the list can be
        // found.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        list = (ListView) activity.findViewById(R.id.listview_list_bookcabs);
    }

    private View row(int position) {
        // A null convertView makes the adapter build a new row on each call, so clicks reach that
        // row's own listeners.
        return list.getAdapter().getView(position, null, list);
    }

    private Intent nextStarted() {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void callNeedsAnStdCodeThenDialsCodeAndNumber() {
        // Six cabs: position 2 is MERU CAB, whose button opens a dial dialog, and position 3 is
        // the one whose button reads Book.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("MERU CAB", ((TextView) row(2).findViewById(R.id.textview_cabs_name)).getText().toString());

        row(2).findViewById(R.id.button_book).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("For Jaipur, Surat please dial-4422442, Kolkata dial-33993399",
                ((TextView) dialog.findViewById(R.id.textview_for_dial)).getText().toString());

        dialog.findViewById(R.id.btn_yes).performClick();
        // With the code field empty, a toast is shown, the dialog stays open and no call is
        // started.
        assertEquals("Enter Area STD Code...", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(null, nextStarted());

        ((EditText) dialog.findViewById(R.id.code)).setText("022");
        dialog.findViewById(R.id.btn_yes).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialed number is the typed STD code followed by the cab's number, so "022" becomes
        // tel:02244224422.
        assertEquals("tel:02244224422", call.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void uberBookAndARowsWebsiteAreaOpenTheirAddresses() {
        View uber = row(3);
        assertEquals("Book", ((TextView) uber.findViewById(R.id.button_book)).getText().toString());
        uber.findViewById(R.id.button_book).performClick();
        Intent book = nextStarted();
        assertEquals(Intent.ACTION_VIEW, book.getAction());
        assertEquals("https://m.uber.com/", book.getDataString());

        // On row 5 the relay_bookbrowser area, not the book button, opens the cab's website.
        row(5).findViewById(R.id.relay_bookbrowser).performClick();
        Intent site = nextStarted();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.easycabs.com", site.getDataString());
    }
}
