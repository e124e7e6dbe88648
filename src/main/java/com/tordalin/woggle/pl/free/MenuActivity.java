/*
 * Runs the main menu as a grid of 33 letter buttons. The player drags across neighbouring letters
 * to spell a menu word, and a matching word opens the one-player game, two-player game, settings,
 * high scores or exit after a short delay. onCreate reads settings and display metrics, then
 * findButtons fills gameButtons in a fixed index order and layoutButtons sizes them.
 * onWindowFocusChanged later records each button's screen rectangle in buttonBounds, which
 * onTouchEvent hit-tests. A banner ad is added only when a network is connected at creation, and a
 * counter in the "popups" preferences shows the upgrade dialog every third time the activity is
 * created.
 */
package com.tordalin.woggle.pl.free;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MenuActivity extends FragmentActivity implements GoProListener {
	
	/**
	 * Screen width in dp divided by 320, so a 360 dp wide screen gives 1.125; every margin,
	 * padding and text size below is multiplied by it.
	 */
	private float widthScale;
	private int textSizeUnit;
	private float density;
	private int screenWidth;
	private int screenHeight;
	private float aspectRatio;
	private float paddingFactor;
	/**
	 * Hit rectangles in screen coordinates, one per gameButtons entry at the same index; they stay
	 * null until the window first gains focus.
	 */
	private Rect[] buttonBounds = new Rect[33];
	private TableLayout subrootLayout;
	/**
	 * Buttons in the order they were swiped; their texts joined in this order form the word
	 * checked on ACTION_UP.
	 */
	private List<Button> selectedButtons = new ArrayList<Button>();
	private String typedWord = "";
	private AdView adView;
	private ImageView logoView;
	private LinearLayout rootLayout;
	private SharedPreferences settingsPrefs;
	private boolean toastEnabled;
	private SharedPreferences popupsPrefs;
	private int goProCounter;
	/**
	 * Set alongside selectedButtons by index and cleared together with it on release.
	 */
	boolean[] selectedFlags = new boolean[33];
	private final Handler handler = new Handler();
	/**
	 * Index ranges: 0-5 one-player word, 6-12 two-player word, 13-17 settings, 18-27 high scores,
	 * 28-32 exit; the touch logic treats neighbouring indices as neighbouring letters.
	 */
	Button[] gameButtons = new Button[33];
	/**
	 * Read once in onCreate and decides whether adView is ever created, so the lifecycle methods
	 * test this flag instead of adView.
	 */
	private boolean isOnline = false;
		
	/**
	 * True only when an active network exists and is connected; a null NetworkInfo counts as
	 * offline.
	 */
	private boolean isNetworkAvailable() {
	    ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
	    return networkInfo != null && networkInfo.isConnected();
	}
	
	@Override
	public void onGoProConfirmed(DialogFragment dialog) {
		// Called when the upgrade dialog is confirmed; opens the store listing through a market:
		// URI.
		Intent goToMarket = new Intent(Intent.ACTION_VIEW)
		.setData(Uri.parse("market://details?id=com.example.wordgame.pro"));
		startActivity(goToMarket);		
	}
			
	/**
	 * Resolves each button id by resource name at run time, so the layout must define game1p_1..6,
	 * game2p_1..7, settings_1..5, highscores_1..10 and exit_1..5; the offsets i-1, i+5, i+12, i+17
	 * and i+27 pack them into indices 0 to 32 with no gaps.
	 */
	public void findButtons() {
		int id;
		Resources res = getResources();
		
		for(int i = 1; i <= 6; i++) {
			String idString = "game1p_" +String.valueOf(i);
			id = res.getIdentifier(idString, "id", getPackageName());
			gameButtons[i-1] = (Button)findViewById(id);
		}
		for(int i = 1; i <= 7; i++) {
			String idString = "game2p_" +String.valueOf(i);
			id = res.getIdentifier(idString, "id", getPackageName());
			gameButtons[i+5] = (Button)findViewById(id);
		}
		for(int i = 1; i <= 5; i++) {
			String idString = "settings_" +String.valueOf(i);
			id = res.getIdentifier(idString, "id", getPackageName());
			gameButtons[i+12] = (Button)findViewById(id);
		}
		for(int i = 1; i <= 10; i++) {
			String idString = "highscores_" +String.valueOf(i);
			id = res.getIdentifier(idString, "id", getPackageName());
			gameButtons[i+17] = (Button)findViewById(id);
		}
		for(int i = 1; i <= 5; i++) {
			String idString = "exit_" +String.valueOf(i);
			id = res.getIdentifier(idString, "id", getPackageName());
			gameButtons[i+27] = (Button)findViewById(id);
		}
		
		subrootLayout = (TableLayout) findViewById(R.id.subroot_layout);
		
		logoView = (ImageView) findViewById(R.id.logo);
	}
	
	/**
	 * Must run after findButtons and after density and widthScale are set. Each button gets zero
	 * width with weight 1, so buttons in one row share its width equally, and the column field
	 * places each button in a fixed table column.
	 */
	public void layoutButtons() {
		
		int bEdgeSizeDefault = 1;
		// Rounds to the nearest pixel; at density 2 and widthScale 1.125 it gives (int)(2.25 +
		// 0.5) = 2 px on every side.
		int bEdgeSize = (int)(bEdgeSizeDefault * density * widthScale + 0.5);
		
		int textSize = 20;
		
		float textFactor = 1.0f;
		
		for(int i = 0; i<= 32; i++) {
			// Text size is in dip, scaled by width, so 20 becomes 22.5 dip at widthScale 1.125.
			gameButtons[i].setTextSize(textSizeUnit, textSize * textFactor * widthScale);
		}
				
		TableRow.LayoutParams game1p_firstParams = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		game1p_firstParams.gravity = Gravity.CENTER;
		game1p_firstParams.weight = 1;
		game1p_firstParams.column = 0;
		game1p_firstParams.setMargins(bEdgeSize, bEdgeSize, bEdgeSize, bEdgeSize);
		gameButtons[0].setLayoutParams(game1p_firstParams);
				
		TableRow.LayoutParams game1p_secondParams = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		game1p_secondParams.gravity = Gravity.CENTER;
		game1p_secondParams.weight = 1;
		game1p_secondParams.column = 1;
		game1p_secondParams.setMargins(bEdgeSize, bEdgeSize, bEdgeSize, bEdgeSize);
		gameButtons[1].setLayoutParams(game1p_secondParams);
		
		TableRow.LayoutParams game1p_rowParams = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		game1p_rowParams.gravity = Gravity.CENTER;
		game1p_rowParams.weight = 1;
		game1p_rowParams.column = 2;
		game1p_rowParams.setMargins(bEdgeSize, bEdgeSize, bEdgeSize, bEdgeSize);
		
		// One LayoutParams object is shared by all four buttons, so a change to it affects each of
		// them.
		for(int i = 2; i <= 5; i++) {
			gameButtons[i].setLayoutParams(game1p_rowParams);
		}
		
		
		TableRow.LayoutParams game2p_firstParams = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		game2p_firstParams.gravity = Gravity.CENTER;
		game2p_firstParams.weight = 1;
		game2p_firstParams.column = 4;
		game2p_firstParams.setMargins(bEdgeSize, bEdgeSize, bEdgeSize, bEdgeSize);
		gameButtons[6].setLayoutParams(game2p_firstParams);
		
		
		TableRow.LayoutParams game2p_secondParams = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		game2p_secondParams.gravity = Gravity.CENTER;
		game2p_secondParams.weight = 1;
		game2p_secondParams.column = 5;
		game2p_secondParams.setMargins(bEdgeSize, bEdgeSize, bEdgeSize, bEdgeSize);
		gameButtons[7].setLayoutParams(game2p_secondParams);
		
		
		TableRow.LayoutParams game2p_rowParams = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		game2p_rowParams.gravity = Gravity.CENTER;
		game2p_rowParams.weight = 1;
		game2p_rowParams.column = 6;
		game2p_rowParams.setMargins(bEdgeSize, bEdgeSize, bEdgeSize, bEdgeSize);
		
		for(int i = 8; i <= 12; i++) {
			// Shared by five buttons, like the other row parameter objects below.
			gameButtons[i].setLayoutParams(game2p_rowParams);
		}
		
		
		TableRow.LayoutParams settingsParams = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		settingsParams.gravity = Gravity.CENTER;
		settingsParams.weight = 1;
		settingsParams.column = 4;
		settingsParams.setMargins(bEdgeSize, bEdgeSize, bEdgeSize, bEdgeSize);

		for(int i = 13; i <= 17; i++) {
			gameButtons[i].setLayoutParams(settingsParams);
		}
		
		TableRow.LayoutParams highScoresRowParams = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		highScoresRowParams.gravity = Gravity.CENTER;
		highScoresRowParams.weight = 1;
		highScoresRowParams.column = 0;
		highScoresRowParams.setMargins(bEdgeSize, bEdgeSize, bEdgeSize, bEdgeSize);
		
		for(int i = 18; i <= 23; i++) {
			gameButtons[i].setLayoutParams(highScoresRowParams);
		}
		
		TableRow.LayoutParams highScores_7th_Params = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		highScores_7th_Params.gravity = Gravity.CENTER;
		highScores_7th_Params.weight = 1;
		highScores_7th_Params.column = 1;
		highScores_7th_Params.setMargins(bEdgeSize, bEdgeSize, bEdgeSize, bEdgeSize);
		gameButtons[24].setLayoutParams(highScores_7th_Params);
		
		TableRow.LayoutParams highScoresLastParams = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		highScoresLastParams.gravity = Gravity.CENTER;
		highScoresLastParams.weight = 1;
		highScoresLastParams.column = 2;
		highScoresLastParams.setMargins(bEdgeSize, bEdgeSize, bEdgeSize, bEdgeSize);
		for(int i = 25; i <= 27; i++) {
			gameButtons[i].setLayoutParams(highScoresLastParams);
		}
		
		
		TableRow.LayoutParams exit_firstParams = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		exit_firstParams.gravity = Gravity.CENTER;
		exit_firstParams.weight = 1;
		exit_firstParams.column = 4;
		exit_firstParams.setMargins(bEdgeSize, bEdgeSize, bEdgeSize, bEdgeSize);
		gameButtons[28].setLayoutParams(exit_firstParams);
		
		
		TableRow.LayoutParams exit_secondParams = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		exit_secondParams.gravity = Gravity.CENTER;
		exit_secondParams.weight = 1;
		exit_secondParams.column = 5;
		exit_secondParams.setMargins(bEdgeSize, bEdgeSize, bEdgeSize, bEdgeSize);
		gameButtons[29].setLayoutParams(exit_secondParams);
		
		
		TableRow.LayoutParams exit_rowParams = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		exit_rowParams.gravity = Gravity.CENTER;
		exit_rowParams.weight = 1;
		exit_rowParams.column = 6;
		exit_rowParams.setMargins(bEdgeSize, bEdgeSize, bEdgeSize, bEdgeSize);
		
		for(int i = 30; i <= 32; i++) {
			gameButtons[i].setLayoutParams(exit_rowParams);
		}
		
		// Padding modifications for different screen resolutions
		int padding = (int) ((24.0f + (26.0f * paddingFactor)) * density * widthScale + 0.5);
		// The side padding ranges from 24 dp on a 16:9 screen to 50 dp on a 4:3 screen. For
		// example, at density 2 and widthScale 1.125 the 4:3 case gives (int)(50 * 2.25 + 0.5) =
		// 113 px.
		subrootLayout.setPadding(padding, 0, padding, 0);
		
		// 20 dp, scaled like the other sizes; applied left, right and below the logo.
		int bLogoEdgeSize = (int)(20.0f * density * widthScale + 0.5);
		
		// Logo design and layout
		TableLayout.LayoutParams logoParams = new TableLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		logoParams.gravity = Gravity.CENTER;
		logoParams.weight = 0;
		logoParams.setMargins(bLogoEdgeSize, 0, bLogoEdgeSize, bLogoEdgeSize);
		logoView.setLayoutParams(logoParams);
		
	}
	
	/**
	 * Each open method starts its target activity without finishing the menu, so Back returns
	 * here.
	 */
	public void openGame() {
		Intent gameIntent = new Intent(this, GameActivity.class);
		this.startActivity(gameIntent);
	}
	
	public void openGame2p() {
		Intent game2pIntent = new Intent(this, Game2pActivity.class);
		this.startActivity(game2pIntent);
	}
	
	public void openSettings() {
		Intent settingsIntent = new Intent(this, SettingsActivity.class);
		this.startActivity(settingsIntent);
	}

	
	public void openHighScores() {
		Intent highScoresIntent = new Intent(this, HighScoresActivity.class);
		this.startActivity(highScoresIntent);
	}
	

	/**
	 * The order matters: metrics must be stored before layoutButtons reads them, and findButtons
	 * must fill gameButtons before layoutButtons uses it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// Apply fade animation 
		getWindow().setWindowAnimations(R.style.Fade);
		setContentView(R.layout.activity_menu);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		GameUtils.applyFont(this, getWindow().getDecorView());
		
		// Load settings
		settingsPrefs = getSharedPreferences("settings", MODE_PRIVATE);
		toastEnabled = settingsPrefs.getBoolean("toastState", true);
		
		popupsPrefs = getSharedPreferences("popups", MODE_PRIVATE);
		goProCounter = popupsPrefs.getInt("goProNumber", 0);
		
		DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
		    	
    	// Width in dp over a 320 dp base; a 720 px screen at density 2 is 360 dp, giving 1.125.
    	widthScale = metrics.widthPixels / metrics.density / 320f;
    	textSizeUnit = TypedValue.COMPLEX_UNIT_DIP;
    	density = metrics.density;
    	screenWidth = metrics.widthPixels;
    	screenHeight = metrics.heightPixels;
    	// Height over width, so a portrait 1280x720 screen gives about 1.778 and paddingFactor
    	// close to 0.
    	aspectRatio = (float)screenHeight / screenWidth;
    	// Maps a height/width ratio of 1.779 to 0 and 1.333 to 1. Taller screens go below 0 and
    	// shrink the side padding.
    	paddingFactor = (1.779f - aspectRatio) / (1.779f - 1.333f);

		// Find and layout buttons
    	findButtons();
    	layoutButtons();
        
    	// Display ads if possible		
		isOnline = isNetworkAvailable();
		
		// The ad view is created and added to the root layout only when online; it is appended as
		// the last child, full width.
		if(isOnline) {
			
			// Create the adView
			adView = new AdView(this);
			adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			adView.setAdSize(AdSize.BANNER);
			
	        // Fetch root layout and add AdView
	        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
	        ViewGroup.LayoutParams adParms =
                    new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
	        
			rootLayout.addView(adView, adParms);

			// Create an ad request
			AdRequest adRequest = new AdRequest.Builder().build();

			// Start loading the ad
			adView.loadAd(adRequest);
		}
		
		// Counter goes 0 to 1 to 2 on successive creations; on the third it is reset to 0 and the
		// dialog is shown, so the dialog appears every third creation.
		if(goProCounter >= 2) {
			goProCounter = 0;
			
			Editor editor = popupsPrefs.edit();
			editor.putInt("goProNumber", goProCounter);
			// commit writes synchronously, so the new count is stored before the dialog shows.
			editor.commit();		
			
			GoProDialogFragment goProDialog = new GoProDialogFragment();
			goProDialog.show(getSupportFragmentManager(), "GoProDialog");
		}
		else
		{
			goProCounter++;
			
			Editor editor = popupsPrefs.edit();
			editor.putInt("goProNumber", goProCounter);
			editor.commit();
		}
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// adView was never created when offline, so this guard must match the one in onCreate.
		if(isOnline) {
			adView.destroy();
		}
	}
	
	@Override
    public void onPause() {
        super.onPause();
        
        if(isOnline) {
        	adView.pause();
        }
    }

	@Override
    public void onResume() {
        super.onResume();
        
        if(isOnline) {
        	adView.resume();
        }
    }
	
	@Override
	protected void onStart() {
		super.onStart();
		// Re-reads the toast setting because it may have changed in the settings screen while this
		// activity was stopped.
		toastEnabled = settingsPrefs.getBoolean("toastState", true);
	}
	
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
    	
    	// Touches reach this method when no child view consumes them, and it always returns true
    	// to receive the rest of the gesture.
    	switch(event.getAction())
        {
        	
    	case MotionEvent.ACTION_DOWN:
            {
            	int x = (int)event.getX();
            	int y = (int)event.getY();
            	
            	// A button under the finger is selected in three cases: nothing is selected yet;
            	// the last selected button is its lower index neighbour; or the last selected
            	// button is its higher index neighbour. An already selected button is never added
            	// twice, and break stops at the first match.
            	for(int i = 0; i <= 32; i++) {
            	
            		if(buttonBounds[i].contains(x, y) && selectedButtons.isEmpty()) {
            			
            			gameButtons[i].setBackgroundResource(R.drawable.button_clicked_small);
            			selectedButtons.add(gameButtons[i]);
            			selectedFlags[i] = true;
            			break;
            		}
            		else if(buttonBounds[i].contains(x, y) && !selectedButtons.contains(gameButtons[i]) && (i-1 >= 0) && selectedButtons.get(selectedButtons.size()-1).equals(gameButtons[i-1])) {
            			
            			gameButtons[i].setBackgroundResource(R.drawable.button_clicked_small);
            			selectedButtons.add(gameButtons[i]);
            			selectedFlags[i] = true;
            			break;
            		}
            		else if(buttonBounds[i].contains(x, y) && !selectedButtons.contains(gameButtons[i]) && (i+1 <= 32) && selectedButtons.get(selectedButtons.size()-1).equals(gameButtons[i+1])) {
            			
            			gameButtons[i].setBackgroundResource(R.drawable.button_clicked_small);
            			selectedButtons.add(gameButtons[i]);
            			selectedFlags[i] = true;
            			break;
            		}
            	}            	     	          	            	
            	break;
            }
            	
            // Same test as ACTION_DOWN, so dragging extends the chain one neighbour at a time;
            // skipping over a button ends the growth, because the button reached next is not
            // adjacent to the last one.
            case MotionEvent.ACTION_MOVE:
            	int x = (int)event.getX();
            	int y = (int)event.getY();
            	
            	for(int i = 0; i <= 32; i++) {
            	
            		if(buttonBounds[i].contains(x, y) && selectedButtons.isEmpty()) {
            			
            			gameButtons[i].setBackgroundResource(R.drawable.button_clicked_small);
            			selectedButtons.add(gameButtons[i]);
            			selectedFlags[i] = true;
            			break;
            		}
            		else if(buttonBounds[i].contains(x, y) && !selectedButtons.contains(gameButtons[i]) && (i-1 >= 0) && selectedButtons.get(selectedButtons.size()-1).equals(gameButtons[i-1])) {
            			
            			gameButtons[i].setBackgroundResource(R.drawable.button_clicked_small);
            			selectedButtons.add(gameButtons[i]);
            			selectedFlags[i] = true;
            			break;
            		}
            		else if(buttonBounds[i].contains(x, y) && !selectedButtons.contains(gameButtons[i]) && (i+1 <= 32) && selectedButtons.get(selectedButtons.size()-1).equals(gameButtons[i+1])) {
            			
            			gameButtons[i].setBackgroundResource(R.drawable.button_clicked_small);
            			selectedButtons.add(gameButtons[i]);
            			selectedFlags[i] = true;
            			break;
            		}
            	}
            	break;
            	
            // On release the selected letters are joined and compared with the five menu words
            // from string resources; a match colours the chain as valid and posts the matching
            // action 150 ms later.
            case MotionEvent.ACTION_UP:
            	int color;
            	
            	for(Button b : selectedButtons) {
    			typedWord += b.getText();    			
    			}
            	
            	// Only exact matches count, so a reversed swipe over the same letters does not
            	// match.
            	if(typedWord.equals(getString(R.string.game1p_1_6))) {
            		color = R.drawable.word_ok_small;
            		for(Button b : selectedButtons) {
            			b.setBackgroundResource(color);
            		}
            		
            		// Run the Game delayed
            		handler.postDelayed(new StartGameRunnable(this), 150);
            	}
            	else if(typedWord.equals(getString(R.string.game2p_1_7))) {
            		color = R.drawable.word_ok_small;
            		for(Button b : selectedButtons) {
            			b.setBackgroundResource(color);
            		}
            		
            		// Run the Game delayed
            		handler.postDelayed(new StartGame2pRunnable(this), 150);            		
            	}
            	else if(typedWord.equals(getString(R.string.settings_1_5))) {
            		color = R.drawable.word_ok_small;
            		for(Button b : selectedButtons) {
            			b.setBackgroundResource(color);
            		}
            		
            		// Run the Settings delayed
            		handler.postDelayed(new OpenSettingsRunnable(this), 150);            		
            	}
            	else if(typedWord.equals(getString(R.string.highscores_1_10))) {
            		color = R.drawable.word_ok_small;
            		for(Button b : selectedButtons) {
            			b.setBackgroundResource(color);
            		}
            		
            		// Run the HighScores delayed
            		handler.postDelayed(new OpenHighScoresRunnable(this), 150);            		
            	}
            	else if(typedWord.equals(getString(R.string.exit_1_5))) {
            		color = R.drawable.word_ok_small;
            		for(Button b : selectedButtons) {
            			b.setBackgroundResource(color);
            		}
            		
            		// Run the Exit delayed
            		handler.postDelayed(new ExitRunnable(this), 150);            		
            	}
            	else {
            		// A tap outside every button leaves the selection empty, so no invalid colour
            		// or hint is shown.
            		if(!selectedButtons.isEmpty()) {
            			color = R.drawable.word_invalid_small;
                		for(Button b : selectedButtons) {
                			b.setBackgroundResource(color);
                		}
                		
                		if(toastEnabled) {
                			Toast.makeText(getApplicationContext(), "Przejed\u017a po literach, aby wybra\u0107 dan\u0105 opcj\u0119 i przej\u015b\u0107 dalej.", Toast.LENGTH_SHORT).show();
                		}
            		}
            	}
            	
            	// Remove all colors
            	handler.postDelayed(new ClearSelectionRunnable(this), 150);
            	          	
            	// Selection state is reset at once, while the colour reset posted above runs 150
            	// ms later, so the colours stay visible briefly.
            	selectedButtons.clear();
            	Arrays.fill(selectedFlags, false);
            	typedWord = "";
    			break;
        }
        
    	return true;
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
    	
    	// Fraction trimmed from each side of every hit rectangle; 0.0 keeps each button's full
    	// bounds.
    	double marginMod = 0.0d;
    	int[] location = new int[2];
    	
    	// Runs after layout, when buttons have real sizes and positions; hit rectangles are
    	// rebuilt each time focus is regained.
    	if(hasFocus) {
    		for(int i = 0; i <= 32; i++) {
    		gameButtons[i].getLocationOnScreen(location);
    		
    		// With marginMod 0.1, a 100 px wide button at x = 40 would give left 50 and right 130;
    		// at 0.0 it spans 40 to 140.
    		Rect bounds = new Rect(location[0]+(int)(gameButtons[i].getWidth()*(marginMod)), location[1]+(int)(gameButtons[i].getHeight()*(marginMod)),
    				location[0]+(int)(gameButtons[i].getWidth()*(1.0-marginMod)), location[1]+(int)(gameButtons[i].getHeight()*(1.0-marginMod)));
    		buttonBounds[i] = bounds;
    		}
    	}
    }
}
