/*
 * Fills the cab and city spinners and the fare list view from the local SQLite database, opening a
 * new DatabaseHandler on each call. A spinner must first get a string ArrayAdapter with a title
 * entry from initializeSpinner. addCab, addCity and clearSpinner all cast the spinner's existing
 * adapter and add to it. addCity resets the city spinner to its title before appending the chosen
 * cab's cities, while fetchCabCategory replaces the list view's adapter outright.
 */
package org.obsano.apputils;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.List;

import org.obsano.adapter.CabsListAdapter;
import org.obsano.database.DatabaseHandler;
import org.obsano.models.CabFaresModel;
import org.obsano.models.CabNameModel;
import org.obsano.models.CityModel;

public class Utils {
    /**
     * Installs a fresh string adapter, dropping any earlier items, and puts name at position 0,
     * which clearSpinner later keeps as the title.
     */
    public static void initializeSpinner(Context context, Spinner spinnerBrand, String name) {
        ArrayAdapter<String> spinAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_item);
        spinAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerBrand.setAdapter(spinAdapter);
        spinAdapter.add(name);

    }

    public static void addCab(Context context,
                              Spinner spinnerCAB) {
        DatabaseHandler db = new DatabaseHandler(context);
        List<CabNameModel> cabnamelist = db.getAllCabName();
        Log.e("cab name ==", cabnamelist.toString());
        ArrayAdapter<String> spinBrandAdapter = (ArrayAdapter<String>) spinnerCAB
                .getAdapter();
        // Appends after whatever the adapter already holds, in the order the cab name table
        // returns its rows; nothing is cleared first.
        for (CabNameModel cabNameModel : cabnamelist) {
            spinBrandAdapter.add(cabNameModel.getCab_name());
        }
    }

    public static void addCity(Context context,
                               Spinner spinnerCITY, int cabid) {
        // Clearing first keeps the previous cab's cities from piling up under the new cab's
        // cities.
        clearSpinner(spinnerCITY);
        DatabaseHandler db = new DatabaseHandler(context);
        List<CityModel> cityNameList = db.getAllCityName(cabid);
        ArrayAdapter<String> spinBrandAdapter = (ArrayAdapter<String>) spinnerCITY
                .getAdapter();
        for (CityModel cityModels : cityNameList) {
            spinBrandAdapter.add(cityModels.getCity_name());
        }
    }

    public static void clearSpinner(Spinner spinner) {
        ArrayAdapter<String> adapter = (ArrayAdapter<String>) spinner
                .getAdapter();
        // Keeps only item 0, so the adapter must hold at least that title entry, because
        // getItem(0) on an empty adapter throws.
        if (adapter != null) {
            String title = adapter.getItem(0);
            adapter.clear();
            adapter.add(title);
        }
    }


    public static void fetchCabCategory(Context context, int cabid,
                                        int cityid, ListView listView) {
        DatabaseHandler db = new DatabaseHandler(context);

        List<CabFaresModel> cabCategoryList = db.getCabFare(cabid, cityid);
        Log.e("cab category Fare =", cabCategoryList.toString());
        CabsListAdapter mAdapter = new CabsListAdapter(context,
                cabCategoryList, cabid, cityid);
        listView.setAdapter(mAdapter);

    }


}
