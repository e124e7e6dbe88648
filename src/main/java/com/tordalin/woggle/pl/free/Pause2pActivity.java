/*
 * Pause screen of the 2-player game. Each player has a row of 9 letters, and both rows can be
 * dragged at once through LetterPath.dispatch. A released word that matches the resume string
 * closes the screen. One that matches the exit string also sets RESULT_OK, which Game2pActivity
 * takes as the end of the game. Any other word is marked invalid.
 */
package com.tordalin.woggle.pl.free;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;

/**
 * The 2-player game's pause screen: a row of 9 letters for each player, where either spells the
 * resume or the exit word. It finishes with RESULT_OK when the game is to end.
 */
public class Pause2pActivity extends Activity {

	Button[][] buttons = new Button[2][];
	boolean[] p1ButtonSelected = new boolean[9];
	boolean[] p2ButtonSelected = new boolean[9];
	private LetterPath[] paths = new LetterPath[2];
	private boolean toastEnabled;
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Apply fade animation
		getWindow().setWindowAnimations(R.style.Fade);
		setContentView(R.layout.activity_pause2p);
		GameUtils.applyFont(this, getWindow().getDecorView());

		// Hints are shown unless the settings have turned them off.
		toastEnabled = getSharedPreferences("settings", MODE_PRIVATE).getBoolean("toastState", true);
		// Width 0 means a letter's only neighbours are the letters just before and after it in the
		// row.
		paths[0] = new LetterPath(findViewById(R.id.main_layout_p1), p1ButtonSelected, 0, R.drawable.button_clicked_small);
		paths[1] = new LetterPath(findViewById(R.id.main_layout_p2), p2ButtonSelected, 0, R.drawable.button_clicked_small);
		buttons[0] = paths[0].buttons;
		buttons[1] = paths[1].buttons;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus) {
			paths[0].measure();
			paths[1].measure();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A null result means no player released a pointer during this event.
		LetterPath path = LetterPath.dispatch(event, paths);
		if(path == null) {
			return true;
		}
		String word = path.word();
		// Both words are read from string resources, so the comparison follows the current
		// locale's text.
		if(word.equals(getString(R.string.resume_1_4))) {
			path.finish(R.drawable.word_ok_small);
			handler.postDelayed(new Pause2pFinishTask(this), 150);
		}
		else if(word.equals(getString(R.string.exit_1_5))) {
			path.finish(R.drawable.word_ok_small);
			// The result is set before the delayed finish, so Game2pActivity receives RESULT_OK.
			setResult(RESULT_OK);
			handler.postDelayed(new Pause2pExitTask(this), 150);
		}
		else {
			// An empty word comes from a pointer that went down beside the row, so no hint is
			// shown for it.
			if(!word.isEmpty() && toastEnabled) {
				Toast.makeText(getApplicationContext(), R.string.hint, Toast.LENGTH_SHORT).show();
			}
			path.finish(R.drawable.word_invalid_small);
		}
		// The reset task chosen is the one for the player whose row was just finished.
		handler.postDelayed(path == paths[0] ? new Pause2pResetButtonsTask(this) : new Pause2pResetSecondRowTask(this), 150);
		return true;
	}
}
