/*
 * Holds app-wide constants: the server database name and host, the cab brands with their logos,
 * fare category labels, the pieces of a directions request and ad identifiers.
 */
package org.obsano.constant;

import android.content.Context;

import org.obsano.R;

public class AppConstants {

    private Context context;

    //server database name
    public static final String SERVER_DATABASE_NAME = "indiacabs";

    // server ip
    public static final String SERVER_IP = "localhost";


    /**
     * Runs parallel to images, where index i of each names one brand and its logo; for example,
     * index 3 pairs "UBER CAB" with R.drawable.img_uber, so both arrays must keep the same order
     * and their length of six.
     */
    public static final String[] CABS_NAME = {"OLA CAB", "TAXI FOR SURE", "MERU CAB", "UBER CAB","MEGA CABS","EASYCABS"};
    /**
     * The first entry is a note about waiting charges rather than a category name.
     */
    public static final String[] CABS_NAME_LIST = {"Fare doesn't include waiting charges",
	    "OLA Mini", "OLA Sedan", "OLA Prime",
	    "UBER X", "UBER Black", "TaxiForSure, HatchBack-Day",
	    "TaxiForSure, HatchBack-Night", "TaxiForSure, Sedan-Day", "TaxiForSure, Sedan-Night",
	    "Meru Cab-Day", "Meru Cab-Night", "Meru Genie-Day", "Meru Genie-Night",
	    "Meru Ev(Delhi)-Day","Mega Cabs-Day","Mega Cabs-Night"};


    public static final int[] images = {R.drawable.img_ola, R.drawable.img_taxiforsure, R.drawable.img_meru, R.drawable.img_uber,R.drawable.img_megacabs,R.drawable.image_easycab};

    // Google Directions API request prefix, followed by the origin; the system property
    // directions.url points it at another directions service
    public static final String GOOGLE_ADDRESS_API = System.getProperty("directions.url",
            "https://maps.googleapis.com/maps/api/directions/json") + "?origin=";
    /**
     * Goes after the origin and before the destination, giving GOOGLE_ADDRESS_API + origin +
     * GOOGLE_API_DESINATION + destination.
     */
    public static final String GOOGLE_API_DESINATION = "&destination=";

    public static final String STARTAPP_DEVELOPER_ID = "YOUR_STARTAPP_DEVELOPER_ID";
    public static final String STARTAPP_ID = "YOUR_STARTAPP_APP_ID";

}
