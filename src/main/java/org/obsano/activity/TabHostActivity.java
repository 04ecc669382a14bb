/*
 * Hosts four tabs, each a clickable layout with a label, that swap one fragment at a time into the
 * frame_left container. On the first launch, tracked by a flag in AppPreferences, it shows a
 * progress dialog, loads the cab fares from a CSV file on the main thread after a delay, and then
 * marks the launch done. A tap records the chosen tab, queues a replace through
 * getselected_fragment, restyles the tabs, and commits at the end of onClick. The chosen tab id
 * goes into the instance state so that a recreated activity can restyle its tabs.
 */
package org.obsano.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obsano.R;
import org.obsano.csvfilereader.CSVFileRerader;
import org.obsano.fragments.BookFragment;
import org.obsano.fragments.DistanceFragment;
import org.obsano.fragments.FareFragment;
import org.obsano.fragments.MapFragment;
import org.obsano.prefs.AppPreferences;

@SuppressLint("CommitTransaction")
public class TabHostActivity extends FragmentActivity implements
		View.OnClickListener {
	/**
	 * Delay in milliseconds (12 s) before the first-launch fare load runs; the progress dialog
	 * stays up for all of it.
	 */
	private static final int DIALOG_PASS_TIME = 12000;
	RelativeLayout relayDistance;
	RelativeLayout relayFare;
	RelativeLayout relayBook;
	RelativeLayout relayMap;
	FrameLayout frameSet;

	

	Fragment fragment;

	FragmentManager manager;
	FragmentTransaction transaction;
	FragmentTransaction transaction1;

	private TextView tvDistance;
	private TextView tvFare;
	private TextView tvBookcab;
	private TextView tvMap;

	private ProgressDialog progressDialog;
	private static final long DISPLAY_LENGTH = 2000;
	/**
	 * Created with the activity on the main thread, so runnables posted here run on the UI thread;
	 * onDestroy clears them.
	 */
	private final Handler handler = new Handler();
	// The pressed tab, kept across a recreation with the fragment that it shows.
	private int selectedTab = R.id.relay_distance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initializeViewLayout, which looks up the tab views in it.
		setContentView(R.layout.activity_tab);
	
		initializeViewLayout();
		final AppPreferences mPrefs = AppPreferences.getInstance(getApplicationContext()); 
		// Only a stored value of 0 starts the load; once the runnable finishes, the flag is 1 and
		// later launches skip it.
		if (mPrefs.getAppLaunch() == 0) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("Loading...");
			progressDialog.show();
			handler.postDelayed(new Runnable() {
				public void run() {
					// first launch: load the cab fares from the CSV file once
					
					CSVFileRerader csvFileRerader = new CSVFileRerader(
							TabHostActivity.this);
					csvFileRerader.readCabFares();
							progressDialog.dismiss();
							mPrefs.setAppLaunch(1);			 
					

				}
			}, DIALOG_PASS_TIME);
		}
		manager = getSupportFragmentManager();
		// A recreated activity gets its shown fragment back from savedInstanceState.
		if (savedInstanceState == null) {
			transaction = manager.beginTransaction();

			// On a fresh start, Distance is the default tab, matching the highlight that
			// initializeViewLayout sets.
			fragment = new DistanceFragment();
			transaction.add(R.id.frame_left, fragment, "Distance");
			transaction.commit();
		} else {
			selectedTab = savedInstanceState.getInt("selectedTab");
			// initializeViewLayout has already lit Distance. On darkens the saved tab and Off
			// resets the other three. For a saved relay_fare, Fare turns dark, and Distance, Book
			// and Map get the #FFD800 style, which clears the default highlight.
			tabHighLightedOn(selectedTab);
			tabHighLightedOff(selectedTab);
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The key must match the getInt in onCreate.
		outState.putInt("selectedTab", selectedTab);
	}

	@Override
	protected void onDestroy() {
		// A fare load still waiting goes with this activity; the flag stays 0, so the next
		// creation starts it again.
		handler.removeCallbacksAndMessages(null);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Binds the four tab layouts and their labels, sends all their clicks to onClick, and lights
	 * Distance as the default tab.
	 */
	private void initializeViewLayout() {
		relayDistance = findViewById(R.id.relay_distance);
		relayFare = findViewById(R.id.relay_fare);
		relayBook = findViewById(R.id.relay_booktaxi);
		relayMap = findViewById(R.id.relay_map);
		frameSet = findViewById(R.id.frame_left);

		tvDistance = findViewById(R.id.tv_distance);
		tvFare = findViewById(R.id.tv_fare);
		tvBookcab = findViewById(R.id.tv_bookcab);
		tvMap = findViewById(R.id.tv_map);

		relayDistance.setOnClickListener(this);
		relayFare.setOnClickListener(this);
		relayBook.setOnClickListener(this);
		relayMap.setOnClickListener(this);

		tabHighLightedOn(R.id.relay_distance);
	}

	@Override
	public void onClick(View v) {
		// Recorded before the switch, so onSaveInstanceState keeps the last pressed id.
		selectedTab = v.getId();
		switch (v.getId()) {
		case R.id.relay_distance:
			fragment = new DistanceFragment();
			getselected_fragment(fragment);
			tabHighLightedOn(R.id.relay_distance);
			tabHighLightedOff(R.id.relay_distance);
			break;
		case R.id.relay_fare:
			tabHighLightedOn(R.id.relay_fare);
			tabHighLightedOff(R.id.relay_fare);
			fragment = new FareFragment();
			getselected_fragment(fragment);
			break;
		case R.id.relay_booktaxi:
			tabHighLightedOn(R.id.relay_booktaxi);
			tabHighLightedOff(R.id.relay_booktaxi);
			fragment = new BookFragment();
			getselected_fragment(fragment);
			break;

		case R.id.relay_map:
			tabHighLightedOn(R.id.relay_map);
			tabHighLightedOff(R.id.relay_map);
			fragment = new MapFragment();
			getselected_fragment(fragment);

			break;

		default:
			break;
		}
		// Relies on the matching case above having queued the replace in transaction1 through
		// getselected_fragment.
		transaction1.commit();
	}

	/**
	 * Starts a new transaction that replaces whatever fragment is in frame_left with the given
	 * one, and leaves it uncommitted for onClick to commit. Each tab's fragment gets the same tag,
	 * "Distance".
	 */
	void getselected_fragment(Fragment fragment) {
		manager = getSupportFragmentManager();
		transaction1 = manager.beginTransaction();
		transaction1.replace(R.id.frame_left, fragment, "Distance");

	}

	/**
	 * Marks one tab as active with a #000000 background at 45% alpha and white label text. It
	 * touches only that tab, so tabHighLightedOff must follow to reset the others. Unknown ids do
	 * nothing.
	 */
	private void tabHighLightedOn(int id) {
		switch (id) {
		case R.id.relay_distance:
			relayDistance.setBackgroundColor(Color.parseColor("#000000"));
			relayDistance.setAlpha(.45f);
			tvDistance.setTextColor(getResources().getColor(R.color.white));
			break;
		case R.id.relay_fare:
			relayFare.setBackgroundColor(Color.parseColor("#000000"));
			relayFare.setAlpha(.45f);
			tvFare.setTextColor(getResources().getColor(R.color.white));
			break;
		case R.id.relay_booktaxi:
			relayBook.setBackgroundColor(Color.parseColor("#000000"));
			relayBook.setAlpha(.45f);
			tvBookcab.setTextColor(getResources().getColor(R.color.white));
			break;
		case R.id.relay_map:
			relayMap.setBackgroundColor(Color.parseColor("#000000"));
			relayMap.setAlpha(.45f);
			tvMap.setTextColor(getResources().getColor(R.color.white));
			break;
		default:
			break;
		}

	}

	/**
	 * The id is the tab that stays active. The other three get a #FFD800 background, full opacity
	 * and black labels. Unknown ids change nothing.
	 */
	private void tabHighLightedOff(int id) {
		switch (id) {
		case R.id.relay_distance:
			relayFare.setBackgroundColor(Color.parseColor("#FFD800"));
			relayFare.setAlpha(1);
			tvFare.setTextColor(getResources().getColor(R.color.black));
			relayBook.setBackgroundColor(Color.parseColor("#FFD800"));
			relayBook.setAlpha(1);
			tvBookcab.setTextColor(getResources().getColor(R.color.black));
			relayMap.setBackgroundColor(Color.parseColor("#FFD800"));
			relayMap.setAlpha(1);
			tvMap.setTextColor(getResources().getColor(R.color.black));
			break;
		case R.id.relay_fare:
			relayDistance.setBackgroundColor(Color.parseColor("#FFD800"));
			relayDistance.setAlpha(1);
			tvDistance.setTextColor(getResources().getColor(R.color.black));
			relayBook.setBackgroundColor(Color.parseColor("#FFD800"));
			relayBook.setAlpha(1);
			tvBookcab.setTextColor(getResources().getColor(R.color.black));
			relayMap.setBackgroundColor(Color.parseColor("#FFD800"));
			relayMap.setAlpha(1);
			tvMap.setTextColor(getResources().getColor(R.color.black));
			break;
		case R.id.relay_booktaxi:
			relayDistance.setBackgroundColor(Color.parseColor("#FFD800"));
			relayDistance.setAlpha(1);
			tvDistance.setTextColor(getResources().getColor(R.color.black));
			relayFare.setBackgroundColor(Color.parseColor("#FFD800"));
			relayFare.setAlpha(1);
			tvFare.setTextColor(getResources().getColor(R.color.black));
			relayMap.setBackgroundColor(Color.parseColor("#FFD800"));
			relayMap.setAlpha(1);
			tvMap.setTextColor(getResources().getColor(R.color.black));
			break;
		case R.id.relay_map:
			relayDistance.setBackgroundColor(Color.parseColor("#FFD800"));
			relayDistance.setAlpha(1);
			tvDistance.setTextColor(getResources().getColor(R.color.black));
			relayFare.setBackgroundColor(Color.parseColor("#FFD800"));
			relayFare.setAlpha(1);
			tvFare.setTextColor(getResources().getColor(R.color.black));
			relayBook.setBackgroundColor(Color.parseColor("#FFD800"));
			relayBook.setAlpha(1);
			tvBookcab.setTextColor(getResources().getColor(R.color.black));
			break;

		default:
			break;
		}

	}

}
