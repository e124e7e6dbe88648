package com.tordalin.woggle.pl.free;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The ten best scores, best first. They are stored in the "highscores" preferences as name0 and
 * points0 for the best down to name9 and points9.
 */
public class HighScoresActivity extends Activity {

	static final int SIZE = 10;

	// Whether the points enter the list: it has room, or they beat its last entry
	static boolean entersList(Context context, int points) {
		SharedPreferences prefs = context.getSharedPreferences("highscores", MODE_PRIVATE);
		return points > 0 && (!prefs.contains("name" + (SIZE - 1)) || points > prefs.getInt("points" + (SIZE - 1), 0));
	}

	// Lower entries move down a place to make room, and the last one of a full list drops out
	static void addScore(Context context, String name, int points) {
		SharedPreferences prefs = context.getSharedPreferences("highscores", MODE_PRIVATE);
		Editor editor = prefs.edit();
		int i = 0;
		while(i < SIZE - 1 && prefs.contains("name" + i)) {
			i++;
		}
		for(; i > 0 && prefs.getInt("points" + (i - 1), 0) < points; i--) {
			editor.putString("name" + i, prefs.getString("name" + (i - 1), ""));
			editor.putInt("points" + i, prefs.getInt("points" + (i - 1), 0));
		}
		editor.putString("name" + i, name);
		editor.putInt("points" + i, points);
		editor.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Apply fade animation
		getWindow().setWindowAnimations(R.style.Fade);
		setContentView(R.layout.activity_high_scores);
		GameUtils.applyFont(this, getWindow().getDecorView());

		SharedPreferences prefs = getSharedPreferences("highscores", MODE_PRIVATE);
		StringBuilder scores = new StringBuilder();
		for(int i = 0; i < SIZE && prefs.contains("name" + i); i++) {
			scores.append(i + 1).append(". ").append(prefs.getString("name" + i, "")).append("  ").append(prefs.getInt("points" + i, 0)).append('\n');
		}
		((TextView) findViewById(R.id.scores)).setText(scores.toString());
	}
}
