/*
 * Pause screen of the 1-player game with a single row of 9 letters. It handles only single-pointer
 * actions. When the finger is lifted, the resume word closes the screen. The exit word opens a
 * confirmation dialog, whose onExitConfirmed sets RESULT_OK and finishes. Any other non-empty word
 * is marked invalid, and a hint is shown if hints are enabled.
 */
package com.tordalin.woggle.pl.free;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;

/**
 * The 1-player game's pause screen: its 9 letters spell, as on the menu, the word that resumes the
 * game and the word that leaves it. It finishes with RESULT_OK when the game is to end.
 */
public class PauseActivity extends FragmentActivity implements ExitDialogListener {

	Button[] buttons;
	boolean[] buttonSelected = new boolean[9];
	private LetterPath path;
	private boolean toastEnabled;
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Apply fade animation
		getWindow().setWindowAnimations(R.style.Fade);
		setContentView(R.layout.activity_pause);
		GameUtils.applyFont(this, getWindow().getDecorView());

		// Hints default to on when no setting has been saved yet.
		toastEnabled = getSharedPreferences("settings", MODE_PRIVATE).getBoolean("toastState", true);
		// Width 0 makes the letters neighbours only along the row.
		path = new LetterPath(findViewById(R.id.root_layout), buttonSelected, 0, R.drawable.button_clicked_small);
		buttons = path.buttons;
	}

	@Override
	public void onExitConfirmed(DialogFragment dialog) {
		setResult(RESULT_OK);
		finish();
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
		// getAction is not masked, which is fine here because only one pointer is expected.
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			path.touch(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_UP:
			String word = path.word();
			if(word.equals(getString(R.string.resume_1_4))) {
				path.finish(R.drawable.word_ok_small);
				handler.postDelayed(new PauseFinishTask(this), 150);
			}
			else if(word.equals(getString(R.string.exit_1_5))) {
				path.finish(R.drawable.word_ok_small);
				// Nothing leaves yet; the game ends only if the dialog is confirmed.
				new ExitDialogFragment().show(getSupportFragmentManager(), "ExitDialog");
			}
			else if(!word.isEmpty()) {
				path.finish(R.drawable.word_invalid_small);
				if(toastEnabled) {
					Toast.makeText(getApplicationContext(), R.string.hint, Toast.LENGTH_SHORT).show();
				}
			}
			// The reset is posted for every release, including one that took no letters.
			handler.postDelayed(new PauseResetButtonsTask(this), 150);
			break;
		}
		return true;
	}
}
