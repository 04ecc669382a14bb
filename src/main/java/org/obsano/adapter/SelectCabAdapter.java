/*
 * Lists a fixed set of cab services, taking names from AppConstants.CABS_NAME and icons from
 * AppConstants.images at the same index. Tapping a row opens that service's web page through
 * browserUrl. Tapping its button either opens CustomDialogClass with a phone number and a note
 * through callNow or, at position 3, opens a mobile web page directly. The position is the only
 * link between name, icon, URL and number, so all of them must keep the same order.
 */
package org.obsano.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obsano.R;
import org.obsano.constant.AppConstants;
import org.obsano.dialogs.CustomDialogClass;

public class SelectCabAdapter extends BaseAdapter {

	private Activity activity;
	private String list[];
	private LayoutInflater inflater;
	private int imgview[];

	public SelectCabAdapter(Activity activity) {
		this.activity = activity;

		list = AppConstants.CABS_NAME;
		// images must hold at least as many entries as CABS_NAME, because getView indexes both
		// with the same position.
		imgview = AppConstants.images;
		inflater = activity.getLayoutInflater();
	}

	@Override
	public int getCount() {
		return list.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is its own position, so callers get no model object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v;

		// Each call inflates a new row and ignores convertView, so each row's listeners capture
		// their own final position.
		v = inflater.inflate(R.layout.lay_list_view_bookcab, null, true);
		viewHolder holder = new viewHolder();
		holder.capIcon = v.findViewById(R.id.cab_icon);
		holder.cabName = v.findViewById(R.id.textview_cabs_name);
		holder.call = v.findViewById(R.id.button_book);
		holder.browser = v.findViewById(R.id.iv_browser);
		holder.relayBook = v
				.findViewById(R.id.relay_bookbrowser);

		holder.cabName.setText(list[position]);
		holder.capIcon.setBackgroundResource(imgview[position]);
		// Position 3 opens a web page instead of a call dialog, so its button reads "Book".
		if (position == 3) {
			holder.call.setText("Book");
		}

		holder.relayBook.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				browserUrl(position);

			}
		});

		holder.call.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (position == 0) {
					callNow("33553355",
							"For non metro cities please dial - 3355335");
				} else if (position == 1) {
					callNow("60601010",
							"For non metro cities please dial - 6060101");
				} else if (position == 2) {
					callNow("44224422",
							"For Jaipur, Surat please dial-4422442, Kolkata dial-33993399");
				}

				else if (position == 3) {
					String url = "https://m.uber.com/";
					Intent clickIntent = new Intent(Intent.ACTION_VIEW);
					clickIntent.setData(Uri.parse(url));
					activity.startActivity(clickIntent);

				}

				else if (position == 4) {
					callNow("41414141",
							"For Chandigarh, Ludhiyana dial-4141414, Amritsar-5151515, Bengaluru-47474747");
				} else if (position == 5) {
					callNow("43434343", "");
				}

			}
		});

		return v;

	}

	static class viewHolder {
		TextView cabName;
		ImageView capIcon;
		Button call;
		ImageView browser;
		RelativeLayout relayBook;
	}

	/**
	 * Maps positions 0 to 5 to a site and opens it with ACTION_VIEW, which lets the system pick a
	 * browser.
	 */
	public void browserUrl(int position) {
		String url = "";
		if (position == 0) {
			url = "https://www.olacabs.com";
		} else if (position == 1) {
			url = "https://www.taxiforsure.com";
		} else if (position == 2) {
			url = "https://www.merucabs.com";
		}

		else if (position == 3) {
			url = "https://m.uber.com";
		}

		else if (position == 4) {
			url = "http://www.megacabs.com/";
		} else if (position == 5) {
			url = "http://www.easycabs.com";
		}

		Intent clickIntent = new Intent(Intent.ACTION_VIEW);
		clickIntent.setData(Uri.parse(url));
		activity.startActivity(clickIntent);

	}

	/**
	 * Shows the dialog built from the number and the note; position 5 passes an empty note.
	 */
	private void callNow(String phone_number, String message) {

		CustomDialogClass customDialogClass = new CustomDialogClass(activity,
				phone_number, message);
		customDialogClass.show();

	}

}
