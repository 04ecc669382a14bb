/*
 * Shows, in a full-width untitled dialog, a list that Utils.fetchCabCategory fills for one cab and
 * one city. The two ids given to the constructor are kept until onCreate.
 */
package org.obsano.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ListView;

import org.obsano.R;
import org.obsano.apputils.Utils;

public class CabFareListDialog  extends Dialog{

	private Activity mActivity;
	private int cab_id;
	private int city_id;
	private ListView listView;
	
	public CabFareListDialog(Activity act, int cab_id, int city_id) {
		
		super(act);
		this.mActivity = act;
		this.cab_id = cab_id;
		this.city_id = city_id;
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lay_farelist_dialog);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        
        listView = findViewById(R.id.list_view);
        
        // The list view is handed over only after setContentView, because findViewById finds
        // nothing before the layout is set. The same ids passed to the constructor select what
        // gets filled in.
        Utils.fetchCabCategory(mActivity, cab_id, city_id, listView);
             
	}
 
}
