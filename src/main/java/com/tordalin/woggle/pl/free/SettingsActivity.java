package com.tordalin.woggle.pl.free;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

/**
 * Turns the hint toasts on or off: "toastState" in the "settings" preferences, on by default.
 */
public class SettingsActivity extends Activity {

	private SharedPreferences settingsPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Apply fade animation
		getWindow().setWindowAnimations(R.style.Fade);
		setContentView(R.layout.activity_settings);
		GameUtils.applyFont(this, getWindow().getDecorView());

		settingsPrefs = getSharedPreferences("settings", MODE_PRIVATE);
		((CheckBox) findViewById(R.id.hints)).setChecked(settingsPrefs.getBoolean("toastState", true));
	}

	public void changeHints(View view) {
		settingsPrefs.edit().putBoolean("toastState", ((CheckBox) view).isChecked()).commit();
	}
}
