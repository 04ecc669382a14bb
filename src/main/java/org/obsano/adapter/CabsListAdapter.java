/*
 * Backs a list view with one row per CabFaresModel. Each row shows the minimum distance and its
 * fare, the per-km rate after it, the per-minute ride fare and the per-minute waiting fare. Rows
 * are recycled through a ViewHolder kept in the view tag. Every row shows the same logo, chosen by
 * the cab id given to the constructor.
 */
package org.obsano.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.obsano.R;
import org.obsano.constant.AppConstants;
import org.obsano.models.CabFaresModel;

public class CabsListAdapter extends BaseAdapter {

	private Context mContext;
	private List<CabFaresModel> cabtypeList;
	private String list[];
	private LayoutInflater inflater;
	private long cabId;
	private long cityId;

	/**
	 * The context must be an Activity, because getView casts it to get a layout inflater.
	 */
	public CabsListAdapter(Context context, List<CabFaresModel> list, long id,
			long city_id) {
		mContext = context;
		cabtypeList = list;
		cabId = id;
		cityId = city_id;
	}

	@Override
	public int getCount() {
		return cabtypeList.size();
	}

	@Override
	public Object getItem(int position) {
		return cabtypeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;

		// A null convertView means a new row: inflate it, look up its views once and keep them in
		// the tag. A recycled row reuses those views.
		if (v == null) {
			inflater = ((Activity) mContext).getLayoutInflater();
			v = inflater.inflate(R.layout.lay_list_view_cabs, null, true);
			holder = new ViewHolder();
			holder.cabsName = v
					.findViewById(R.id.textview_cabs_name);
			holder.cabLogo = v.findViewById(R.id.cab_icon);
			holder.firstKms = v.findViewById(R.id.first_kms);
			holder.firstKmsFare = v.findViewById(R.id.first_kms_fare);
			holder.afterKms = v.findViewById(R.id.after_kms);
			holder.afterKmsFare = v.findViewById(R.id.after_kms_fare);
			holder.rideFare = v.findViewById(R.id.ride_fare);
			holder.waitingFare = v.findViewById(R.id.waiting_fare);

			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		holder.cabsName.setText((cabtypeList.get(position)
				.getCab_category_name()));
		// Minimum kms is the threshold for both lines; for example, 4 gives "First 4 kms" and
		// "After 4 kms".
		holder.firstKms.setText("First "
				+ (cabtypeList.get(position).getMinimum_kms()) + " kms");
		holder.firstKmsFare.setText("Rs. "
				+ cabtypeList.get(position).getMinimum_kms_fare());
		holder.afterKms.setText("After "
				+ (cabtypeList.get(position).getMinimum_kms()) + " kms");
		holder.afterKmsFare.setText("Rs. "
				+ cabtypeList.get(position).getPer_kms_fare() + " per km");
		holder.rideFare.setText("Rs. "
				+ cabtypeList.get(position).getPer_mint_ride_fare());
		
		// The literal "NA" is shown as it is; any other value is a price, so "1.5" becomes "Rs.
		// 1.5".
		if ("NA".equals(cabtypeList.get(position).getPer_mint_waiting_fare())) {
			holder.waitingFare.setText(cabtypeList.get(position)
					.getPer_mint_waiting_fare());
		} else {
			holder.waitingFare.setText("Rs. "
					+ cabtypeList.get(position).getPer_mint_waiting_fare());
		}
		setCabLogo(cabId, holder);
		return v;
	}

	static class ViewHolder {
		TextView cabsName;
		ImageView cabLogo;
		TextView firstKms;
		TextView firstKmsFare;
		TextView afterKms;
		TextView afterKmsFare;
		TextView rideFare;
		TextView waitingFare;

	}

	/**
	 * Cab ids 1 to 6 map to AppConstants.images[id - 1], so id 3 shows images[2]. Any other id
	 * leaves the image view as it was.
	 */
	private void setCabLogo(long id, ViewHolder holder) {

		switch ((int) id) {
		case 1:
			holder.cabLogo.setImageResource(AppConstants.images[0]);
			break;
		case 2:
			holder.cabLogo.setImageResource(AppConstants.images[1]);
			break;
		case 3:
			holder.cabLogo.setImageResource(AppConstants.images[2]);
			break;
		case 4:
			holder.cabLogo.setImageResource(AppConstants.images[3]);
			break;
		case 5:
			holder.cabLogo.setImageResource(AppConstants.images[4]);
			break;
		case 6:
			holder.cabLogo.setImageResource(AppConstants.images[5]);
			break;
		default:
			break;

		}

	}

}
