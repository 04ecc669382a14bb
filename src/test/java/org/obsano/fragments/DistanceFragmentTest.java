/*
 * Tests the distance tab against a small HTTP server that the class starts once, on the port taken
 * from the directions.url system property. The server records every decoded query in queries and
 * answers a fixed route, or NOT_FOUND when the query ends with Atlantis; @Before clears queries so
 * each test sees only its own requests. submitAndWait clicks submit and polls until the loading
 * dialog closes, and the KnownAddressGeocoder shadow supplies the address for the current-location
 * test.
 */
package org.obsano.fragments;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Dialog;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obsano.R;
import org.obsano.activity.TabHostActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DistanceFragmentTest {

    /** The directions service the app is pointed at through directions.url, answering from this test. */
    private static HttpServer server;
    /**
     * The server's handler thread adds entries while the test thread reads them, hence a
     * CopyOnWriteArrayList.
     */
    private static final List<String> queries = new CopyOnWriteArrayList<>();

    private TabHostActivity activity;
    private EditText from, to;
    private TextView result;

    @BeforeClass
    public static void startDirectionsFixture() throws Exception {
        // Only the port is taken from directions.url; the server binds all local addresses on it
        // and answers every path through the "/" context.
        server = HttpServer.create(new InetSocketAddress(URI.create(System.getProperty("directions.url")).getPort()), 0);
        server.createContext("/", exchange -> {
            // The raw query is decoded whole, so "origin=MG Road, Pune&destination=Mumbai" keeps
            // its & and = signs and the test can compare it as one string.
            String query = URLDecoder.decode(exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8);
            queries.add(query);
            // endsWith checks the destination, since it comes last in the query, so only a
            // destination of Atlantis gets no route.
            String body = query.endsWith("Atlantis") ? "{\"status\":\"NOT_FOUND\",\"routes\":[]}"
                    : "{\"status\":\"OK\",\"routes\":[{\"legs\":[{\"distance\":{\"text\":\"148 km\"},"
                            + "\"duration\":{\"text\":\"2 hours 58 mins\"}}]}]}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 body, which is what the client
            // reads.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @AfterClass
    public static void stopDirectionsFixture() {
        server.stop(0);
    }

    @Before
    public void openDistanceTab() {
        queries.clear();
        activity = Robolectric.setupActivity(TabHostActivity.class);
        from = (EditText) activity.findViewById(R.id.editLocation);
        to = (EditText) activity.findViewById(R.id.editDesitation);
        result = (TextView) activity.findViewById(R.id.textview_distance_time);
    }

    private void submitAndWait() throws InterruptedException {
        activity.findViewById(R.id.button_submit).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Polls every 25 ms for at most 200 rounds, about 5 seconds: sleeping gives the request
        // time to complete, and idling runs what it posts to the main thread, such as closing the
        // dialog. If the dialog never closes, the loop just ends and the test's assertions fail.
        for (int i = 0; i < 200 && loading.isShowing(); i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void submitNeedsBothAddressesBeforeAnyRequest() {
        // Counted before the clicks, so comparing afterwards shows that no loading dialog opened
        // while an address was missing.
        int dialogs = ShadowDialog.getShownDialogs().size();
        activity.findViewById(R.id.button_submit).performClick();
        assertEquals("Please enter location", ShadowToast.getTextOfLatestToast());

        from.setText("Pune");
        activity.findViewById(R.id.button_submit).performClick();
        assertEquals("Please enter destination", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(0, queries.size());
    }

    @Test
    public void submitShowsDistanceAndTimeAndKeepsThemWhenNoRouteIsFound() throws Exception {
        from.setText("MG Road, Pune");
        to.setText("Mumbai");
        submitAndWait();
        // Exactly one request, origin first, with the addresses as typed.
        assertEquals(Arrays.asList("origin=MG Road, Pune&destination=Mumbai"), queries);
        assertEquals("Distance: 148 km\nTime: 2 hours 58 mins", result.getText().toString());

        to.setText("Atlantis");
        submitAndWait();
        assertEquals(2, queries.size());
        // The NOT_FOUND answer still costs a request, but the previous distance and time stay on
        // screen.
        assertEquals("Distance: 148 km\nTime: 2 hours 58 mins", result.getText().toString());
    }

    /** The fragment makes its own Geocoder, so the address it finds is given through this shadow. */
    @Implements(Geocoder.class)
    public static class KnownAddressGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "12 MG Road, ");
            if (latitude > 0) {
                address.setAddressLine(1, latitude + " " + longitude + ", ");
                address.setAddressLine(2, "Pune");
            }
            return Arrays.asList(address);
        }
    }

    @Test
    @Config(shadows = KnownAddressGeocoder.class)
    public void tappingTheOriginFillsItWithTheCurrentAddress() {
        from.performClick();
        // Without the permission, the first click only requests ACCESS_FINE_LOCATION.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // With the permission granted and GPS enabled, the second click makes the fragment wait
        // for a fix, and the simulated fix reaching it is checked through the filled text.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = activity.getSystemService(LocationManager.class);
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        from.performClick();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        Shadows.shadowOf(locations).simulateLocation(fix);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("12 MG Road, 18.52 73.85, Pune", from.getText().toString());

        // an address with a single line
        from.performClick();
        fix.setLatitude(-18.52);
        Shadows.shadowOf(locations).simulateLocation(fix);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12 MG Road, ", from.getText().toString());
    }
}
