/*
 * Shows the end of the 2-player game. Each player's points and word list come from the intent
 * extras, and the result text names the player with more points, or a draw when the points are
 * equal.
 */
package com.tordalin.woggle.pl.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The 2-player game's end: each player's words and points, and who won.
 */
public class Game2pOverActivity extends Activity {

	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Apply fade animation
		getWindow().setWindowAnimations(R.style.Fade);
		setContentView(R.layout.activity_game2p_over);
		GameUtils.applyFont(this, getWindow().getDecorView());

		Intent intent = getIntent();
		// A missing extra counts as 0 points.
		int p1Points = intent.getIntExtra("points_p1", 0);
		int p2Points = intent.getIntExtra("points_p2", 0);
		showPlayer(findViewById(R.id.main_layout_p1), p1Points, intent.getStringArrayListExtra("wordsFound_p1"));
		showPlayer(findViewById(R.id.main_layout_p2), p2Points, intent.getStringArrayListExtra("wordsFound_p2"));
		((TextView) findViewById(R.id.result)).setText(p1Points > p2Points ? R.string.winner_p1 : p2Points > p1Points ? R.string.winner_p2 : R.string.draw);
	}

	/**
	 * Fills one player's half: the points through a format string and the words one per line.
	 */
	private void showPlayer(View layout, int points, Iterable<String> words) {
		((TextView) layout.findViewById(R.id.points)).setText(getString(R.string.points, points));
		((TextView) layout.findViewById(R.id.words)).setText(TextUtils.join("\n", words));
		// The scroll-to-top task is posted so it runs after this layout pass.
		handler.post(new Game2pScrollTopTask(this, (ScrollView) layout.findViewById(R.id.scroll)));
	}
}
