/*
 * Runs the 2-player game on two boards that show the same rolled letters, one LetterPath per
 * player. onCreate opens the ready screen with request 2. Only its RESULT_OK sets timeLeft, so the
 * following onResume is the first to start the countdown. While the game is running, onTouchEvent
 * passes every event to LetterPath.dispatch. When a player's pointer goes up, that player's word
 * is scored against their own word list, and handler tasks clear the feedback afterwards. onPause
 * banks the unused time, and endGame posts the launch of the game-over screen.
 */
package com.tordalin.woggle.pl.free;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The 2-player game: one board a player, with the same letters, player 2's facing player 2. Both
 * drag at once on their own boards, each into their own words and points.
 */
public class Game2pActivity extends Activity {

	/**
	 * Index 0 is player 1. Each entry is the same array as paths[p].buttons, filled in onCreate.
	 */
	Button[][] buttons = new Button[2][];
	boolean[] p1ButtonSelected = new boolean[16];
	boolean[] p2ButtonSelected = new boolean[16];
	ArrayList<String> p1WordsFound = new ArrayList<String>();
	ArrayList<String> p2WordsFound = new ArrayList<String>();
	int p1Points;
	int p2Points;
	TextView p1TimerView;
	TextView p2TimerView;
	/**
	 * Each verdict shown in p1TimerView adds one here, and each one is paired with a
	 * Game2pTimerTask posted a second later.
	 */
	int p1TimerCounter;
	int p2TimerCounter;
	private LinearLayout[] layouts = new LinearLayout[2];
	private LetterPath[] paths = new LetterPath[2];
	private TextView[] clockViews = new TextView[2];
	private final Handler handler = new Handler();
	private SoundPool soundPool;
	private int soundOk;
	private int soundInvalid;
	private Game2pCountdownTimer countdownTimer;
	// The clock waits while the game is not in front; it starts when both players are ready
	private long timeLeft;
	/**
	 * The elapsedRealtime at which the countdown last started; onPause subtracts the time passed
	 * since then from timeLeft.
	 */
	private long timerStart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Apply fade animation
		getWindow().setWindowAnimations(R.style.Fade);
		setContentView(R.layout.activity_game2p);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		GameUtils.applyFont(this, getWindow().getDecorView());

		layouts[0] = (LinearLayout) findViewById(R.id.main_layout_p1);
		layouts[1] = (LinearLayout) findViewById(R.id.main_layout_p2);
		// Width 4 makes isNeighbour read indices 0 to 15 as a 4x4 grid. Each player has their own
		// selection array, so one player's picks never block the other's.
		paths[0] = new LetterPath(layouts[0], p1ButtonSelected, 4, R.drawable.button_clicked);
		paths[1] = new LetterPath(layouts[1], p2ButtonSelected, 4, R.drawable.button_clicked);
		p1TimerView = (TextView) layouts[0].findViewById(R.id.score);
		p2TimerView = (TextView) layouts[1].findViewById(R.id.score);
		for(int p = 0; p <= 1; p++) {
			buttons[p] = paths[p].buttons;
			clockViews[p] = (TextView) layouts[p].findViewById(R.id.clock);
		}
		// A single roll fills both boards, so both players play the same letters in the same
		// places.
		String[] letters = GameUtils.rollDice(this);
		for(int i = 0; i <= 15; i++) {
			buttons[0][i].setText(letters[i]);
			buttons[1][i].setText(letters[i]);
		}

		soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		soundOk = soundPool.load(this, R.raw.word_ok, 1);
		soundInvalid = soundPool.load(this, R.raw.word_invalid, 1);

		// Until this result comes back, timeLeft stays 0, so onResume starts no clock behind the
		// ready screen.
		startActivityForResult(new Intent(this, NewGame2pActivity.class), 2);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// timeLeft is 0 before both players are ready and after endGame, so no timer starts then.
		// For example, a pause 30000 ms into the game leaves 150000, and the next resume counts
		// down from 150000.
		if(timeLeft > 0) {
			timerStart = SystemClock.elapsedRealtime();
			// Player 2's clock view is passed before player 1's.
			countdownTimer = new Game2pCountdownTimer(timeLeft, 1000, this, clockViews[1], clockViews[0]);
			countdownTimer.start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
			// If the timer started at 1000 and the pause comes at 31000, timeLeft drops by 30000.
			timeLeft -= SystemClock.elapsedRealtime() - timerStart;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		soundPool.release();
	}

	/**
	 * Clearing countdownTimer and timeLeft makes a later onPause subtract nothing and a later
	 * onResume start no new clock.
	 */
	void endGame() {
		countdownTimer = null;
		timeLeft = 0;
		handler.post(new Game2pOverLaunchTask(this));
	}

	@Override
	public void onBackPressed() {
		// Request 4 must match onActivityResult, where only RESULT_OK from this screen ends the
		// game.
		startActivityForResult(new Intent(this, Pause2pActivity.class), 4);
	}

	/**
	 * Both players ready (request 2) starts the clock; else the ready screen's back, the pause
	 * screen's exit (4) and the game-over screen (3) lead to the menu.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The other cases follow from this: request 2 without OK finishes (back on the ready
		// screen), any result for request 3 finishes, request 4 with OK finishes, and request 4
		// without OK just returns to the game.
		if(requestCode == 2 && resultCode == RESULT_OK) {
			timeLeft = GameActivity.GAME_TIME;
		}
		else if(requestCode != 4 || resultCode == RESULT_OK) {
			finish();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus) {
			// Hit rectangles can only be measured once the views are laid out, and focus arrives
			// after layout.
			paths[0].measure();
			paths[1].measure();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// dispatch feeds each pointer's moves to the path that owns it. It returns a path only
		// when that path's own pointer went up.
		LetterPath path = LetterPath.dispatch(event, paths);
		// A tap beside the letters takes none and is no word
		if(path == null || path.taken.isEmpty()) {
			if(path != null) {
				// With nothing taken, this only frees the path's pointer and selection, so the
				// background 0 is never applied.
				path.finish(0);
			}
			return true;
		}
		int p = path == paths[0] ? 0 : 1;
		// Each player's word list is separate, so the same word can score once for each player.
		int score = GameUtils.scoreWord(this, path.word(), p == 0 ? p1WordsFound : p2WordsFound);
		int color = score > 0 ? R.drawable.word_ok : R.drawable.word_invalid;
		GameUtils.playSound(this, score > 0 ? soundOk : soundInvalid, soundPool);
		path.finish(color);
		layouts[p].setBackgroundResource(color);
		// The board background resets after 150 ms, the letters after 300 ms and the score view
		// after 1000 ms.
		handler.postDelayed(new Game2pResetBackgroundTask(this, layouts[p]), 150);
		TextView timerView = p == 0 ? p1TimerView : p2TimerView;
		timerView.setBackgroundResource(color);
		timerView.setText("+" + score);
		if(p == 0) {
			p1Points += score;
			p1TimerCounter++;
			handler.postDelayed(new Game2pTimerTask(this), 1000);
			handler.postDelayed(new Game2pResetButtonsTask(this), 300);
		}
		else {
			p2Points += score;
			p2TimerCounter++;
			handler.postDelayed(new Game2pSecondTimerTask(this), 1000);
			handler.postDelayed(new Game2pResetSecondRowTask(this), 300);
		}
		return true;
	}
}
