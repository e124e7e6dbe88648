/*
 * Shows a ready screen for two players, laid out as mirror images, each with a yes/no ready toggle
 * and a back button. When both toggles are on, the activity finishes with RESULT_OK; leaving
 * through back finishes without setting a result. onCreate reads the toast setting and display
 * metrics, then calls findViews, applyLayout and the two update methods. These must run in that
 * order because the layout needs the scale values and the updates need the found buttons.
 */
package com.tordalin.woggle.pl.free;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class NewGame2pActivity extends Activity {
	
	/**
	 * Both start false each time the activity is created, so both players must confirm again.
	 */
	private boolean readyP1 = false;
	private boolean readyP2 = false;
	private boolean toastEnabled;
	private SharedPreferences settingsPrefs;
	
	private LinearLayout rootLayout, mainLayoutP1, mainLayoutP2;
	private LinearLayout lineButtonsP1, lineButtonsP2;
	private TextView titleP1, titleP2, readyTextP1, readyTextP2;
	private Button readyButtonP1, readyButtonP2, backButtonP1, backButtonP2;	
	
	/**
	 * Width in dp divided by a 533 dp base, set in onCreate before applyLayout uses it.
	 */
	private float widthScale;
	private int textSizeUnit;
	private float density;
	
	public void findViews() {
		rootLayout = (LinearLayout) findViewById(R.id.root_layout);
		
		mainLayoutP1 = (LinearLayout) findViewById(R.id.main_layout_p1);
		mainLayoutP2 = (LinearLayout) findViewById(R.id.main_layout_p2);
		
		titleP1 = (TextView) findViewById(R.id.title_p1);
		titleP2 = (TextView) findViewById(R.id.title_p2);
		readyTextP1 = (TextView) findViewById(R.id.ready_text_p1);
		readyTextP2 = (TextView) findViewById(R.id.ready_text_p2);
		
		readyButtonP1 = (Button) findViewById(R.id.ready_p1);
		readyButtonP2 = (Button) findViewById(R.id.ready_p2);			
		
		lineButtonsP1 = (LinearLayout) findViewById(R.id.line_buttons_p1);
		lineButtonsP2 = (LinearLayout) findViewById(R.id.line_buttons_p2);
		
		backButtonP1 = (Button) findViewById(R.id.button_back_p1);
		backButtonP2 = (Button) findViewById(R.id.button_back_p2);		
	}

	/**
	 * Sizes are dp values scaled by width and rounded to whole pixels. For example, at density 2
	 * and widthScale 1.2, padding is (int)(4 * 2.4 + 0.5) = 10 px.
	 */
	public void applyLayout() {
		// Paddings and margins scaled by screen density and width
		int padding = (int) ((4.0f) * density * widthScale + 0.5);
		int paddingOuter = (int) ((8.0f) * density * widthScale + 0.5);
		int halfMargin = (int) ((1.0f) * density * widthScale + 0.5);
		int marginSmall = (int) ((2.0f) * density * widthScale + 0.5);
		int marginTop = (int) ((4.0f) * density * widthScale + 0.5);
		int marginLeft = (int) ((9.0f) * density * widthScale + 0.5);
		int marginMedium = (int) ((16.0f) * density * widthScale + 0.5);
		
		// Apply layout
		rootLayout.setPadding(paddingOuter, 0, paddingOuter, 0);
		
		// The two player panels each take half the width, through weight 1 and zero width, with
		// the small gap on their outer sides, mirrored between P1 and P2.
		LinearLayout.LayoutParams mainLayoutParamsSmall_p1 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		mainLayoutParamsSmall_p1.gravity = Gravity.CENTER;
		mainLayoutParamsSmall_p1.weight = 1;
		mainLayoutParamsSmall_p1.setMargins(marginTop, 0, 0, 0);
		mainLayoutP1.setLayoutParams(mainLayoutParamsSmall_p1);
		
		LinearLayout.LayoutParams mainLayoutParamsSmall_p2 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		mainLayoutParamsSmall_p2.gravity = Gravity.CENTER;
		mainLayoutParamsSmall_p2.weight = 1;
		mainLayoutParamsSmall_p2.setMargins(0, 0, marginTop, 0);
		mainLayoutP2.setLayoutParams(mainLayoutParamsSmall_p2);
		
		LinearLayout.LayoutParams titleParams_p1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		titleParams_p1.gravity = Gravity.CENTER;
		titleParams_p1.weight = 0;
		// P1's title has space below it and P2's title has space above it, matching the mirrored
		// arrangement.
		titleParams_p1.setMargins(0, 0, 0, marginMedium);	
		titleP1.setLayoutParams(titleParams_p1);
		titleP1.setPadding(padding, padding, padding, padding);
		titleP1.setTextSize(textSizeUnit, 30 * widthScale);
		
		LinearLayout.LayoutParams titleParams_p2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		titleParams_p2.gravity = Gravity.CENTER;
		titleParams_p2.weight = 0;
		titleParams_p2.setMargins(0, marginMedium, 0, 0);	
		titleP2.setLayoutParams(titleParams_p2);
		titleP2.setPadding(padding, padding, padding, padding);
		titleP2.setTextSize(textSizeUnit, 30 * widthScale);
		
		LinearLayout.LayoutParams readyTextParams_p1 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		readyTextParams_p1.gravity = Gravity.CENTER;
		// Ready text and ready button share one line at weights 3 and 1, so the text takes three
		// quarters of its width.
		readyTextParams_p1.weight = 3;
		readyTextParams_p1.setMargins(marginSmall, marginSmall, marginLeft, marginSmall);
		readyTextP1.setLayoutParams(readyTextParams_p1);
		readyTextP1.setPadding(padding, padding, padding, padding);
		readyTextP1.setTextSize(textSizeUnit, 22 * widthScale);
		
		LinearLayout.LayoutParams readyTextParams_p2 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		readyTextParams_p2.gravity = Gravity.CENTER;
		readyTextParams_p2.weight = 3;
		readyTextParams_p2.setMargins(marginLeft, marginSmall, marginSmall, marginSmall);
		readyTextP2.setLayoutParams(readyTextParams_p2);
		readyTextP2.setPadding(padding, padding, padding, padding);
		readyTextP2.setTextSize(textSizeUnit, 22 * widthScale);
		
		LinearLayout.LayoutParams readyButtonParams_p1 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		readyButtonParams_p1.gravity = Gravity.CENTER;
		readyButtonParams_p1.weight = 1;
		readyButtonParams_p1.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
		readyButtonP1.setLayoutParams(readyButtonParams_p1);
		readyButtonP1.setPadding(padding, padding, padding, padding);
		readyButtonP1.setTextSize(textSizeUnit, 22 * widthScale);
		
		// P2 reuses P1's LayoutParams object, so editing it changes both buttons; the back buttons
		// share one object too.
		readyButtonP2.setLayoutParams(readyButtonParams_p1);
		readyButtonP2.setPadding(padding, padding, padding, padding);
		readyButtonP2.setTextSize(textSizeUnit, 22 * widthScale);
		
		LinearLayout.LayoutParams lineButtonsParams_p1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lineButtonsParams_p1.gravity = Gravity.CENTER_HORIZONTAL;
		lineButtonsParams_p1.weight = 0;		
		lineButtonsParams_p1.setMargins(0, marginMedium, 0, 0);
		lineButtonsP1.setLayoutParams(lineButtonsParams_p1);
		
		LinearLayout.LayoutParams lineButtonsParams_p2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lineButtonsParams_p2.gravity = Gravity.CENTER_HORIZONTAL;
		lineButtonsParams_p2.weight = 0;		
		lineButtonsParams_p2.setMargins(0, 0, 0, marginMedium);
		lineButtonsP2.setLayoutParams(lineButtonsParams_p2);
		
		LinearLayout.LayoutParams buttonBackParams_p1 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		buttonBackParams_p1.gravity = Gravity.CENTER;
		buttonBackParams_p1.weight = 2;
		buttonBackParams_p1.setMargins(0, 0, 0, 0);
		backButtonP1.setLayoutParams(buttonBackParams_p1);
		backButtonP1.setPadding(padding, padding, padding, padding);
		backButtonP1.setTextSize(textSizeUnit, 20 * widthScale);
		
		backButtonP2.setLayoutParams(buttonBackParams_p1);
		backButtonP2.setPadding(padding, padding, padding, padding);
		backButtonP2.setTextSize(textSizeUnit, 20 * widthScale);
	}

	/**
	 * Finishes without calling setResult, so the caller receives RESULT_CANCELED.
	 */
	public void back(View view) {
		finish();
	}
	
	/**
	 * Makes the button's colour and yes/no text match readyP1; it must be called after every
	 * change to the flag.
	 */
	public void updateReadyP1() {
		// Update ready button
		if(readyP1) {
			readyButtonP1.setBackgroundResource(R.drawable.word_ok);
			readyButtonP1.setText(getString(R.string.yes));
		}
		else {
			readyButtonP1.setBackgroundResource(R.drawable.word_invalid);
			readyButtonP1.setText(getString(R.string.no));
		}
	}
	
	/**
	 * Toggles P1's flag and finishes as soon as both flags are true; P2's handler below does the
	 * same for P2.
	 */
	public void changeReadyState_p1(View view) {
		readyP1 = !readyP1;
		updateReadyP1();
		
		if(readyP1 && readyP2) {
			setResult(RESULT_OK);
			finish();
		}
	}
	
	public void changeReadyState_p2(View view) {
		readyP2 = !readyP2;
		updateReadyP2();
		
		if(readyP1 && readyP2) {
			setResult(RESULT_OK);
			finish();
		}
	}

	public void updateReadyP2() {
		// Update ready button
		if(readyP2) {
			readyButtonP2.setBackgroundResource(R.drawable.word_ok);
			readyButtonP2.setText(getString(R.string.yes));
		}
		else {
			readyButtonP2.setBackgroundResource(R.drawable.word_invalid);
			readyButtonP2.setText(getString(R.string.no));
		}
	}	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// Apply fade animation 
		getWindow().setWindowAnimations(R.style.Fade);
		setContentView(R.layout.activity_new_game2p);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		GameUtils.applyFont(this, getWindow().getDecorView());
		
		// Load settings
		settingsPrefs = getSharedPreferences("settings", MODE_PRIVATE);
		toastEnabled = settingsPrefs.getBoolean("toastState", true);
		
		// Apply layout
		DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
		    	
    	// A 1280 px wide screen at density 2 is 640 dp, giving a scale of about 1.2.
    	widthScale = metrics.widthPixels / metrics.density / 533f;
    	textSizeUnit = TypedValue.COMPLEX_UNIT_DIP;
    	density = metrics.density;
		
		findViews();
		applyLayout();	
		updateReadyP1();
		updateReadyP2();
		
		
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {
    	
    	// Only touches that no child view consumed reach here; on ACTION_DOWN it shows a hint when
    	// toasts are enabled in settings. It returns true for every touch event.
    	switch(event.getAction()) {
        	
    	case MotionEvent.ACTION_DOWN:
     	   if(toastEnabled) {
            	Toast.makeText(getApplicationContext(), "Kliknij w czerwony/zielony przycisk NIE/TAK, aby zmieni\u0107 stan swojej gotowo\u015bci.", Toast.LENGTH_SHORT).show();
            }
     	   break;
		default:
			break;}
    	
    	return true;
    }
}
