/*
 * Lets the user pick a cab and then a city, and opens a fare list dialog for that pair. On the
 * launch where the stored flag is 1, a one-time import is scheduled behind a progress dialog. The
 * import reads the cab and city lists with CSVFileRerader, refills the cab spinner and sets the
 * flag to 2. Choosing a cab refills the city spinner, and choosing a city opens CabFareListDialog
 * with both ids.
 */
package org.obsano.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.startapp.android.publish.StartAppSDK;

import org.obsano.R;
import org.obsano.apputils.Utils;
import org.obsano.csvfilereader.CSVFileRerader;
import org.obsano.dialogs.CabFareListDialog;
import org.obsano.prefs.AppPreferences;

public class FareFragment extends android.support.v4.app.Fragment implements
		AdapterView.OnItemSelectedListener {

	private Spinner spinCity, spinCab;
	private ProgressDialog progressDialog;
	/**
	 * Delay in milliseconds before the import runs, so 10 000 ms is ten seconds of progress
	 * dialog.
	 */
	private static final int DIALOG_PASS_TIME = 10000;
	private int cabId;
	private Handler handler;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// For startApp
		StartAppSDK.init(getActivity(), "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", true);

		View view = inflater.inflate(R.layout.fragment_fare, container, false);

		initializeArrayAdapter(view);

		final AppPreferences mPrefs = AppPreferences.getInstance(getActivity()
				.getApplicationContext());
		// The flag value 1 makes the import run; any other value skips it.
		if (mPrefs.getAppLaunch() == 1) {

			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage("Loading...");
			progressDialog.show();

			handler = new Handler();
			// The Runnable runs on the main thread after the delay, so the CSV reading blocks the
			// UI while the dialog is still showing. The flag is set to 2 only after the spinner
			// refill and the dismiss succeed.
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					CSVFileRerader csvFileRerader = new CSVFileRerader(
							getActivity());
					csvFileRerader.readCabList();
					csvFileRerader.readCityList();
					Utils.addCab(getActivity(), spinCab);
					progressDialog.dismiss();
					mPrefs.setAppLaunch(2);
				}
			}, DIALOG_PASS_TIME);
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		// An import still waiting goes with this view; the flag stays 1, so the next view starts
		// it again.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			progressDialog.dismiss();
		}
		super.onDestroyView();
	}

	private void initializeArrayAdapter(View view) {

		spinCab = view.findViewById(R.id.cab_spinner);

		spinCity = view.findViewById(R.id.city_spinner);

		Utils.initializeSpinner(getActivity(), spinCab, "Select Cab/Taxi");
		Utils.initializeSpinner(getActivity(), spinCity, "Select City");

		// The cab spinner is filled here as well, from whatever data exists before any pending
		// import.
		Utils.addCab(getActivity(), spinCab);

		spinCab.setOnItemSelectedListener(this);
		spinCity.setOnItemSelectedListener(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		switch (parent.getId()) {

		case R.id.cab_spinner:
			// Position 0 counts as no selection and empties the city list. Any later position uses
			// that item's id as the cab id.
			if (position == 0) {
				Utils.clearSpinner(spinCity);

			} else if (position > 0) {

				cabId = (int) parent.getItemIdAtPosition(position);

				Log.e("cab id==", String.valueOf(cabId));

				Utils.addCity(getActivity(), spinCity, cabId);
			}

			// The city spinner is reset to its first entry whenever the cab changes, so a city
			// picked for the previous cab is not kept.
			spinCity.setSelection(0);

			break;

		case R.id.city_spinner:
			if (position == 0) {

			} else if (position > 0) {

				// The cabId used here is the one stored by the last cab selection, so a city
				// choice always pairs with the most recent cab.
				int cityId = (int) parent.getItemIdAtPosition(position);

				Log.e("city id = ", String.valueOf(cityId));


				CabFareListDialog cabFareListDialog = new CabFareListDialog(
						getActivity(), cabId, cityId);
				cabFareListDialog.show();
			}

			break;

		default:
			break;
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
