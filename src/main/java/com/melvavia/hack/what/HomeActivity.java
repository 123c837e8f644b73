/*
 * Inflates activity_home, looks up btn_start and gives it a click listener that starts Data
 * through an explicit intent, then finishes this activity.
 */
package com.melvavia.hack.what;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * First screen. Its one button opens Data and closes this screen.
 */
public class HomeActivity extends Activity {

	Button btn_start;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		btn_start = findViewById(R.id.btn_start);

		btn_start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(HomeActivity.this, Data.class);
				startActivity(i);
				// Finishing after the start takes this screen off the back stack, so it is not
				// left behind Data.
				finish();
			}
		});
	}
}
