package com.tordalin.woggle.pl.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * The 1-player game's end: the points, the words found and the board. It finishes with RESULT_OK
 * when a new game is to start.
 */
public class GameOverActivity extends FragmentActivity implements NewGameDialogListener, NameEntryDialogListener, RateAppDialogListener {

	private int points;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Apply fade animation
		getWindow().setWindowAnimations(R.style.Fade);
		setContentView(R.layout.activity_game_over);
		GameUtils.applyFont(this, getWindow().getDecorView());

		Intent intent = getIntent();
		points = intent.getIntExtra("points", 0);
		((TextView) findViewById(R.id.points)).setText(getString(R.string.points, points));
		((TextView) findViewById(R.id.words)).setText(TextUtils.join("\n", intent.getStringArrayListExtra("wordsFound")));
		String[] letters = intent.getStringArrayExtra("letters");
		StringBuilder board = new StringBuilder();
		for(int i = 0; i <= 15; i++) {
			board.append(letters[i]).append(i % 4 == 3 ? "\n" : " ");
		}
		((TextView) findViewById(R.id.letters)).setText(board.toString().trim());

		// A score that enters the high scores asks for a name; else every third game over offers
		// rating, counted as the menu counts its go-pro offer
		if(HighScoresActivity.entersList(this, points)) {
			new NameEntryDialogFragment().show(getSupportFragmentManager(), "NameEntryDialog");
		}
		else {
			SharedPreferences popupsPrefs = getSharedPreferences("popups", MODE_PRIVATE);
			int rateAppCounter = popupsPrefs.getInt("rateAppNumber", 0) + 1;
			if(rateAppCounter >= 3) {
				rateAppCounter = 0;
				new RateAppDialogFragment().show(getSupportFragmentManager(), "RateAppDialog");
			}
			popupsPrefs.edit().putInt("rateAppNumber", rateAppCounter).commit();
		}
	}

	public void newGame(View view) {
		new NewGameDialogFragment().show(getSupportFragmentManager(), "NewGameDialog");
	}

	@Override
	public void onNewGameConfirmed(DialogFragment dialog) {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onNameEntered(DialogFragment dialog, String name) {
		HighScoresActivity.addScore(this, name, points);
	}

	@Override
	public void onRateAppConfirmed(DialogFragment dialog) {
		startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + getPackageName())));
	}
}
