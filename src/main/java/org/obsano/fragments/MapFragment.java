/*
 * Inflates the map tab's layout and forwards the fragment's create, resume, pause and destroy
 * callbacks to the MapView inside it, so the map follows the fragment's lifecycle.
 */
package org.obsano.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapView;

import org.obsano.R;

/**
 * Tab that shows a map. The MapView needs the fragment's lifecycle calls passed on to it.
 */
public class MapFragment extends android.support.v4.app.Fragment {

	private MapView mapView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_map, container, false);
		mapView = view.findViewById(R.id.map_view);
		// mapView is only set here, and onResume, onPause and onDestroy all dereference it, so
		// they rely on onCreateView having run first.
		mapView.onCreate(savedInstanceState);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onPause() {
		// The map is paused before the fragment's own pause, the reverse of onResume, which
		// resumes it after super.
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		mapView.onDestroy();
		super.onDestroy();
	}
}
