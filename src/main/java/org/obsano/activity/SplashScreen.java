/*
 * Shows the splash layout and waits for the user. Pressing its button starts the tab screen and
 * finishes this activity, so Back from the tabs does not come back here. The layout must contain
 * button_letsgo, or setting its listener fails.
 */
package org.obsano.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import org.obsano.R;

public class SplashScreen extends Activity {

	private static final long SPLASH_DISPLAY_LENGTH = 2000;
	private Button button_letsgo;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		button_letsgo=findViewById(R.id.button_letsgo);
		button_letsgo.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {		
				
				startActivity(new Intent(SplashScreen.this, TabHostActivity.class));
				finish();
			}
		});
	}
}
