package com.tordalin.woggle.pl.free;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * The 1-player game: words spelled by dragging across neighbouring letters of a 4x4 board until
 * the clock runs out.
 */
public class GameActivity extends Activity {

	// Length of a game in milliseconds
	static final long GAME_TIME = 180000;

	Button[] buttons;
	boolean[] buttonSelected = new boolean[16];
	ArrayList<String> wordsFound = new ArrayList<String>();
	int points;
	String[] letters;
	/**
	 * Set up in onCreate only when online; endGame shows it before the game-over screen.
	 */
	InterstitialAd interstitialAd;
	LinearLayout mainLayout;
	/**
	 * Shows the points, or for a moment the verdict on a word. Each verdict adds one to
	 * timerCounter, and only the last GameTimerTask brings the points back.
	 */
	TextView timerView;
	int timerCounter;
	private TextView clockView;
	private LetterPath path;
	private final Handler handler = new Handler();
	private SoundPool soundPool;
	private int soundOk;
	private int soundInvalid;
	private GameCountdownTimer countdownTimer;
	// The clock waits while the game is not in front: the time left and when it last started
	private long timeLeft;
	private long timerStart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Apply fade animation
		getWindow().setWindowAnimations(R.style.Fade);
		setContentView(R.layout.activity_game);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		GameUtils.applyFont(this, getWindow().getDecorView());

		mainLayout = (LinearLayout) findViewById(R.id.main_layout);
		timerView = (TextView) findViewById(R.id.score);
		clockView = (TextView) findViewById(R.id.clock);
		path = new LetterPath(mainLayout, buttonSelected, 4, R.drawable.button_clicked);
		buttons = path.buttons;

		soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		soundOk = soundPool.load(this, R.raw.word_ok, 1);
		soundInvalid = soundPool.load(this, R.raw.word_invalid, 1);

		NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if(networkInfo != null && networkInfo.isConnected()) {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdListener(new GameAdCloseListener(this));
			interstitialAd.loadAd(new AdRequest.Builder().build());
		}
		newGame();
	}

	// A fresh board, no words and points, and a full clock
	void newGame() {
		letters = GameUtils.rollDice(this);
		for(int i = 0; i <= 15; i++) {
			buttons[i].setText(letters[i]);
		}
		wordsFound.clear();
		points = 0;
		timerView.setText("0");
		timeLeft = GAME_TIME;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(timeLeft > 0) {
			timerStart = SystemClock.elapsedRealtime();
			countdownTimer = new GameCountdownTimer(timeLeft, 1000, this, clockView);
			countdownTimer.start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
			timeLeft -= SystemClock.elapsedRealtime() - timerStart;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		soundPool.release();
	}

	void endGame() {
		countdownTimer = null;
		timeLeft = 0;
		if(interstitialAd != null) {
			handler.post(new GameAdShowTask(this));
		}
		else {
			handler.post(new GameOverLaunchTask(this));
		}
	}

	@Override
	public void onBackPressed() {
		startActivityForResult(new Intent(this, PauseActivity.class), 1);
	}

	/**
	 * RESULT_OK from the game-over screen (request 0) starts a new game; from the pause screen it
	 * means exit. The game-over screen's back leads to the menu as well.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 0 && resultCode == RESULT_OK) {
			newGame();
		}
		else if(requestCode == 0 || resultCode == RESULT_OK) {
			finish();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus) {
			path.measure();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			path.touch(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_UP:
			// A tap beside the letters takes none and is no word
			if(!path.taken.isEmpty()) {
				int score = GameUtils.scoreWord(this, path.word(), wordsFound);
				int color = score > 0 ? R.drawable.word_ok : R.drawable.word_invalid;
				points += score;
				GameUtils.playSound(this, score > 0 ? soundOk : soundInvalid, soundPool);
				path.finish(color);
				mainLayout.setBackgroundResource(color);
				timerView.setBackgroundResource(color);
				timerView.setText("+" + score);
				timerCounter++;
				handler.postDelayed(new GameTimerTask(this), 1000);
				handler.postDelayed(new GameResetBackgroundTask(this), 150);
				handler.postDelayed(new GameResetButtonsTask(this), 300);
			}
			break;
		}
		return true;
	}
}
