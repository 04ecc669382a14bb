/*
 * Shows the list of cabs that can be booked, using a list view backed by SelectCabAdapter. The ad
 * SDK is initialised on every view creation, before the layout is inflated.
 */
package org.obsano.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.startapp.android.publish.StartAppSDK;

import org.obsano.R;
import org.obsano.adapter.SelectCabAdapter;

public class BookFragment extends android.support.v4.app.Fragment {

	private ListView listCab;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
    	StartAppSDK.init(getActivity(), "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", true);
        View view = inflater.inflate(R.layout.fragment_bookacab, container, false);
        
        listCab = view.findViewById(R.id.listview_list_bookcabs);
        // A new adapter is built each time the view is created, so no list state is carried over
        // between views.
        SelectCabAdapter cabAdpater = new SelectCabAdapter(getActivity());
  
        listCab.setAdapter(cabAdpater);
        
        return view;
    } 
    
}
