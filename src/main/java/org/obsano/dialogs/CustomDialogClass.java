/*
 * Asks the user for an area code and places a phone call to that code followed by a preset number.
 * A message is shown above the input. The constructor stores the number and the message, and
 * onCreate puts them into the layout. The yes button builds the dial string and starts the call;
 * the no button closes the dialog.
 */
package org.obsano.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.obsano.R;

public class CustomDialogClass extends Dialog implements android.view.View.OnClickListener {

	public Activity mActivity;
	public Button ok, cancel;
	public Dialog d;
	EditText edittext_contactno, code;
	String phone_number, message;
	public TextView textForDail;

	public CustomDialogClass(Activity act, String phone_number, String message) {

		super(act);
		this.mActivity = act;
		this.phone_number = phone_number;
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lay_custom_dialog);
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		ok = findViewById(R.id.btn_yes);
		cancel = findViewById(R.id.btn_no);

		edittext_contactno = findViewById(R.id.edittext_contactno);

		// An empty preset number leaves the contact field as the layout defines it. A non-empty
		// one is shown there.
		if (phone_number.length() > 0) {
			edittext_contactno.setText(phone_number);
		}

		code = findViewById(R.id.code);

		ok.setOnClickListener(this);
		cancel.setOnClickListener(this);
		textForDail = findViewById(R.id.textview_for_dial);
		textForDail.setText(message);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_yes:
			// The typed code is put in front of the stored number, not the number in the edit
			// field. For example, code "022" and number "12345678" dial "tel:02212345678". An
			// empty code shows a toast and returns early, so the dialog stays open.
			if (code.getText().toString().length() > 0) {
				callNow(code.getText().toString() + phone_number);
			} else {
				Toast.makeText(mActivity, "Enter Area STD Code...",
						Toast.LENGTH_SHORT).show();
				return;
			}
			break;
		// Cancel falls through the empty default and reaches the dismiss after the switch, as a
		// placed call does.
		case R.id.btn_no:
			dismiss();

		default:
			break;
		}
		dismiss();
	}

	private void callNow(String number) {
		// ACTION_CALL dials at once, without showing the dialer first.
		Intent callIntent = new Intent(Intent.ACTION_CALL);
		callIntent.setData(Uri.parse("tel:" + number));
		mActivity.startActivity(callIntent);
	}

}
