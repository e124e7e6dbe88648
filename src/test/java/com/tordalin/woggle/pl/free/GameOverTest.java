/*
 * Robolectric tests of the game-over screen. They cover the points, words and board it shows, the
 * high-score name dialog feeding the list that the high scores screen prints, the new-game
 * confirm, and the rating offer. The screen is reached in one of two ways: over() starts it with a
 * hand-built intent, and playToTheEnd() plays the 1-player game until its clock runs out. Scores
 * and the game-over count outlive each activity instance, so the number and order of over() calls
 * within a test decide which dialogs appear.
 */
package com.tordalin.woggle.pl.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest
{
	// The game-over screen as the game opens it
	static GameOverActivity over(int points) {
		// "KOTAKOTAKOTAKOTA".split("") yields 16 one-letter strings, one for each board cell, and
		// the word list is empty; these are the same three extras that the game sends at its end.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameOverActivity.class).putExtra("points", points)
				.putStringArrayListExtra("wordsFound", new ArrayList<String>()).putExtra("letters", "KOTAKOTAKOTAKOTA".split(""));
		return Touch.open(GameOverActivity.class, intent).get();
	}

	// The 1-player game played to its end with one word found, and the game-over screen it opens
	static GameOverActivity playToTheEnd(ActivityController<GameActivity> game) {
		// Cells 0, 1 and 2 of the top row K O T spell "kot", which scores one point.
		GameTest.drag(game.get(), 0, 1, 2);
		// Idling a whole game time runs the clock out, so the game starts the game-over screen.
		Touch.idle(GameActivity.GAME_TIME);
		GameOverActivity over = Touch.next(game.get(), GameOverActivity.class).get();
		// The game goes behind the game-over screen; a later Touch.back and resume bring it back.
		game.pause();
		return over;
	}

	/**
	 * Touch.dialog() idles first, so the posted name dialog is showing before its name field is
	 * filled and a button is clicked.
	 */
	static void answer(String name, int button) {
		((EditText) Touch.dialog().findViewById(R.id.name)).setText(name);
		Touch.click(button);
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	static String text(Activity activity, int id) {
		return text(activity.findViewById(id));
	}

	@Test
	public void gameOverShowsThePointsWordsAndBoardAndANewGameDealsAFreshBoard() {
		ActivityController<GameActivity> game = GameTest.play();
		GameOverActivity over = playToTheEnd(game);
		assertEquals("Punkty: 1", text(over, R.id.points));
		assertEquals("kot", text(over, R.id.words));
		// The board is printed row by row, with spaces between the letters, so the top row K O T A
		// comes first.
		assertTrue(text(over, R.id.letters).startsWith("K O T A\n"));
		// One point enters the empty list, so the name dialog appears; cancelling it clears the
		// way for the clicks below.
		answer("", DialogInterface.BUTTON_NEGATIVE);
		// The child at index 2 of the board's parent layout asks for confirmation: the negative
		// button keeps the screen, and the positive button finishes it. A change to that layout's
		// child order breaks this index.
		ViewGroup screen = (ViewGroup) over.findViewById(R.id.letters).getParent();
		screen.getChildAt(2).performClick();
		Touch.click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(over.isFinishing());
		screen.getChildAt(2).performClick();
		Touch.click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(over.isFinishing());
		// Touch.back passes the finished screen's result code and intent to the game; after
		// resuming, the game must have dealt afresh, with zero points and no words.
		Touch.back(over, game.get());
		game.resume();
		assertFalse(game.get().isFinishing());
		assertEquals(0, game.get().points);
		assertTrue(game.get().wordsFound.isEmpty());
		// A second full game time ends the fresh game as well, and Touch.next asserts that another
		// game-over screen was started.
		Touch.idle(GameActivity.GAME_TIME);
		Touch.next(game.get(), GameOverActivity.class);
	}

	@Test
	public void aHighScoreAsksForANameThatTheHighScoresScreenLists() {
		playToTheEnd(GameTest.play());
		answer("Ala", DialogInterface.BUTTON_POSITIVE);
		// Menu letters 18 to 27 spell the high-scores word; each entry is printed as rank, name,
		// two spaces and points.
		assertEquals("1. Ala  1\n", text(MenuTest.open(18, 27, HighScoresActivity.class).get(), R.id.scores));
	}

	@Test
	public void theListKeepsTheTenBestAndACancelledNameStoresNothing() {
		StringBuilder best = new StringBuilder();
		// Scores 10, 20 … 100 fill all ten places of the list.
		for(int p = 1; p <= 10; p++) {
			over(p * 10);
			answer("P" + p, DialogInterface.BUTTON_POSITIVE);
		}
		// 10 only ties the lowest kept score, so no new dialog shows, and the latest dialog is the
		// one already dismissed.
		over(10);
		assertFalse(Touch.dialog().isShowing());
		// 55 would qualify, but cancelling stores nothing, so it is missing from the list below.
		over(55);
		answer("Nobody", DialogInterface.BUTTON_NEGATIVE);
		over(105);
		answer("Best", DialogInterface.BUTTON_POSITIVE);
		best.append("1. Best  105\n");
		for(int p = 10; p >= 2; p--) {
			// With 105 added, P1's 10 drops out as the eleventh; P10 to P2 follow at rank 12 - p,
			// so P10 (100) is 2nd and P2 (20) is 10th.
			best.append(12 - p).append(". P").append(p).append("  ").append(p * 10).append('\n');
		}
		assertEquals(best.toString(), text(MenuTest.open(18, 27, HighScoresActivity.class).get(), R.id.scores));
	}

	@Test
	public void everyThirdGameOverOffersRatingWhereRateOpensTheMarketAndLaterCloses() {
		// The first two game-overs show no dialog of any kind; the third offers rating, and its
		// positive button starts a view intent for this package's store page.
		over(0);
		over(0);
		assertNull(Touch.dialog());
		GameOverActivity over = over(0);
		Touch.click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.tordalin.woggle.pl.free", shadowOf(over).getNextStartedActivity().getDataString());
		// Three more game-overs reach the sixth, the next offer; its negative button closes the
		// dialog.
		over(0);
		over(0);
		over(0);
		assertFalse(Touch.click(DialogInterface.BUTTON_NEGATIVE).isShowing());
	}
}
