/*
 * Looks up road distance and travel time between two typed addresses. Tapping the origin field
 * first asks for location permission if needed, then starts updates from the enabled providers.
 * The first fix stops all updates and reverse-geocodes the position into the origin field. Submit
 * builds a request URL from both fields and runs GetDistanceDuration, which downloads the response
 * off the main thread and passes its body to jsonParse to fill the result text.
 */
package org.obsano.fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.PolylineOptions;
import com.startapp.android.publish.StartAppSDK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.obsano.R;
import org.obsano.constant.AppConstants;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistanceFragment extends android.support.v4.app.Fragment implements
		View.OnClickListener {

	private EditText editFrom, editTo;
	private Button btn_submit;
	private String address_from, address_to;
	private LocationManager locManager;
	/**
	 * These flags keep their last value if a later provider check throws, because such exceptions
	 * are swallowed.
	 */
	private boolean gps_enabled = false;
    private boolean network_enabled = false;
    /**
     * One listener instance serves both providers, so a single removeUpdates call in it stops
     * both.
     */
    private LocationListener locListener = new MyLocationListener();
	/**
	 * Filled only by jsonParse, from the first leg's text fields.
	 */
	private String distance, duration;
	private TextView tvDistanceDuration;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// For startApp
		StartAppSDK.init(getActivity(), "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", true);

		locManager = (LocationManager) getActivity().getSystemService(
				Context.LOCATION_SERVICE);

		View view = inflater.inflate(R.layout.fragment_distance, container,
				false);

		initializeViewLayout(view);

		// ADJUST_NOTHING makes the keyboard cover the layout instead of resizing it. This applies
		// to the whole activity window, not only to this fragment.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

		return view;
	}

	private void initializeViewLayout(View view) {

		editFrom = view.findViewById(R.id.editLocation);
		editTo = view.findViewById(R.id.editDesitation);
		btn_submit = view.findViewById(R.id.button_submit);

		tvDistanceDuration = view
				.findViewById(R.id.textview_distance_time);

		btn_submit.setOnClickListener(this);
		editFrom.setOnClickListener(this);

		editFrom.addTextChangedListener(new MyTextWatcher());
		editTo.addTextChangedListener(new MyTextWatcher());

	}

	/* Check Internet Connectivity */
	private boolean checkInternet() {

		// An active network that is not yet connected counts as offline.
		ConnectivityManager connectivityManager = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();

	}

	/**
	 * Only warns when offline; it blocks nothing, so callers carry on either way.
	 */
	private void isNetworkAvailable() {
		if (checkInternet() == true) {

		} else {
			Toast toast = Toast.makeText(getActivity(),
					"Please check internet connection", Toast.LENGTH_LONG);
			toast.show();
		}
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.editLocation:

			isNetworkAvailable();

			// From Android 6 the location permission is granted at run time and
			// requestLocationUpdates throws without it, so it is asked for and the user taps again.
			if (getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				getActivity().requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 0);
				break;
			}

			try {
				gps_enabled = locManager
						.isProviderEnabled(LocationManager.GPS_PROVIDER);
			} catch (Exception ex) {
			}
			try {
				network_enabled = locManager
						.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			} catch (Exception ex) {
			}

			// A time and distance of 0 ask for every fix. When both providers are on, whichever
			// reports first wins, and the listener then removes itself from both.
			if (gps_enabled) {
				locManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
						0, 0, locListener);
			}
			if (network_enabled) {
				locManager.requestLocationUpdates(
						LocationManager.NETWORK_PROVIDER, 0, 0, locListener);
			}

			break;

		case R.id.button_submit:
			
			// The fields are read again here, so whatever the text watcher stored earlier is
			// overwritten.
			address_from = editFrom.getText().toString();
			address_to = editTo.getText().toString();

			if (address_from.length() == 0) {
				Toast toast = Toast.makeText(getActivity(),
						"Please enter location", Toast.LENGTH_LONG);
				toast.show();
			} else if (address_to.length() == 0) {
				Toast toast = Toast.makeText(getActivity(),
						"Please enter destination", Toast.LENGTH_LONG);
				toast.show();
			} else {
				try {
					// Each address is URL-encoded, so spaces become "+". For example, "Pune" and
					// "Navi Mumbai" give GOOGLE_ADDRESS_API + "Pune" + GOOGLE_API_DESINATION +
					// "Navi+Mumbai".
					String url = AppConstants.GOOGLE_ADDRESS_API
							+ URLEncoder.encode(address_from, "UTF-8")
							+ AppConstants.GOOGLE_API_DESINATION + URLEncoder.encode(address_to, "UTF-8");

					new GetDistanceDuration().execute(url);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;

		}
	}

	/**
	 * Runs on every keystroke in either field. Each change repeats the connectivity check, so
	 * while offline every typed character shows the toast again.
	 */
	private class MyTextWatcher implements TextWatcher {

		public void afterTextChanged(Editable s) {

		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		public void onTextChanged(CharSequence cs, int start, int before, int count) {

			isNetworkAvailable();

			address_from = editFrom.getText().toString();
			address_to = editTo.getText().toString();

		}
	}

	class MyLocationListener implements LocationListener {

		public void onLocationChanged(Location location) {
			if (location != null) {
				// Stopping updates at the first non-null fix makes one tap yield one address.
				locManager.removeUpdates(locListener);

				double dLongitude = location.getLongitude();
				double dLatitude = location.getLatitude();

				// The geocoder runs inside this callback on the thread that asked for updates,
				// which here is the click handler's main thread.
				Geocoder gcd = new Geocoder(getActivity());

				List<Address> addresses;
				try {
					// Asks for at most one address and joins those of its first three lines that it
					// has, with no separator. No address or a Geocoder error leaves the field unchanged.
					addresses = gcd.getFromLocation(dLatitude, dLongitude, 1);

					if (addresses != null && !addresses.isEmpty()) {
						String line1 = addresses.get(0).getAddressLine(0);
						String line2 = addresses.get(0).getAddressLine(1);
						String line3 = addresses.get(0).getAddressLine(2);
						editFrom.setText((line1 == null ? "" : line1) + (line2 == null ? "" : line2)
								+ (line3 == null ? "" : line3));
					}
				} catch (Exception e) {

				}
			}
		}

		public void onProviderDisabled(String provider) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

	}

	/**
	 * Reads the whole response into one string with line breaks dropped. Any failure while
	 * connecting or reading is caught here, so the caller gets an empty string rather than an
	 * exception.
	 */
	private String downloadUrl(String strUrl) throws IOException {
		String data = "";
		InputStream iStream = null;
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(strUrl);

			urlConnection = (HttpURLConnection) url.openConnection();

			urlConnection.connect();

			iStream = urlConnection.getInputStream();

			BufferedReader br = new BufferedReader(new InputStreamReader(
					iStream));

			StringBuffer sb = new StringBuffer();

			String line = "";
			// readLine strips the line terminators. Lines are joined directly, which JSON parsing
			// tolerates.
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}

			data = sb.toString();

			br.close();

		} catch (Exception e) {

		} finally {
			if (iStream != null) {
				iStream.close();
			}
			urlConnection.disconnect();
		}
		return data;
	}

	/**
	 * Only the first route and its first leg are read. Their "distance" and "duration" "text"
	 * values go into the fields and the result view. A status other than "OK" leaves the view
	 * showing its earlier text. A missing key raises JSONException, which is logged.
	 */
	private void jsonParse(String data) {
		PolylineOptions lineOptions = new PolylineOptions();

		if (data.length() > 0) {
			try {
				JSONObject jObject = new JSONObject(data);

				if (jObject.getString("status").equalsIgnoreCase("OK")) {

					JSONArray routes = jObject.getJSONArray("routes");
					JSONObject route = routes.getJSONObject(0);
					JSONArray legs = route.getJSONArray("legs");
					JSONObject leg = legs.getJSONObject(0);

					JSONObject distanceJson = leg
							.getJSONObject("distance");
					distance = distanceJson.getString("text");

					JSONObject timeJson = leg.getJSONObject("duration");
					duration = timeJson.getString("text");

					lineOptions.width(2);
					lineOptions.color(Color.RED);

					tvDistanceDuration.setText("Distance: " + distance +
							"\nTime: " + duration);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * onPreExecute and onPostExecute run on the main thread around doInBackground, so the progress
	 * dialog is shown before the download starts and dismissed after parsing finishes.
	 */
	class GetDistanceDuration extends AsyncTask<String, String, String> {

		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage("Loading .....");
			progressDialog.show();
			super.onPreExecute();
		}

		protected String doInBackground(String... key) {
			String data = "";
			try {
				// Only the first argument is used as the URL.
				data = downloadUrl(key[0]);
			} catch (Exception e) {

			}
			return data;

		}

		protected void onPostExecute(String result) {

			super.onPostExecute(result);

			// The result view becomes visible even when the download returned nothing. In that
			// case it keeps whatever text it had before.
			tvDistanceDuration.setVisibility(View.VISIBLE);
			if (result.length() > 0) {
				try {
					jsonParse(result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Dismissal comes last, so the dialog stays up until parsing and the view update are
			// done.
			progressDialog.dismiss();
		}
	}

}
