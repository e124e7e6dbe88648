/*
 * Robolectric tests of the 1-player game screen. They cover a board drawn from the dice, words
 * dragged across neighbouring tiles, scoring by the dictionary, the tile and timer highlights and
 * their reset, the clock, the hand-off to the game-over screen, and the pause screen that Back
 * opens. play() reaches the game through the menu and then overwrites the top row with K O T A, so
 * the words the tests drag are known. The tests read and write the activity's letters, buttons,
 * points and wordsFound fields directly.
 */
package com.tordalin.woggle.pl.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameTest
{
	// The game opened from the menu, with K O T A as the board's top row
	static ActivityController<GameActivity> play() {
		// Menu letters 0 to 5 form the first menu word, which opens this game.
		ActivityController<GameActivity> game = MenuTest.open(0, 5, GameActivity.class);
		for(int i = 0; i <= 3; i++) {
			// The letters array and the button texts are set together so that they agree: the drag
			// reads the button views, while the game-over intent must carry the same array.
			game.get().letters[i] = "KOTA".substring(i, i + 1);
			game.get().buttons[i].setText(game.get().letters[i]);
		}
		return game;
	}

	/**
	 * Indices run row by row, four to a row: 0 to 3 is the top row, and 0, 5, 10 runs down a
	 * diagonal.
	 */
	static void drag(GameActivity game, int... letters) {
		TextView[] views = new TextView[letters.length];
		for(int i = 0; i < letters.length; i++) {
			views[i] = game.buttons[letters[i]];
		}
		Touch.drag(game, views);
	}

	@Test
	public void aDictionaryWordScoresOnceOnABoardOfDiceAndTheClockCountsDown() {
		GameActivity game = MenuTest.open(0, 5, GameActivity.class).get();
		// Arrays.toString joins all the dice into one string, so each check only proves that a
		// shown letter appears on some die, not that every die is used once.
		String dice = Arrays.toString(game.getResources().getStringArray(R.array.dice));
		for(int i = 0; i <= 15; i++) {
			assertTrue(dice.contains(game.buttons[i].getText()));
		}
		game = play().get();
		drag(game, 0, 1, 2);
		assertEquals(1, game.points);
		assertEquals(Arrays.asList("kot"), game.wordsFound);
		// After a valid word, the tiles take the word_ok background and the timer view shows the
		// points gained, "+1"; one second later both revert.
		assertEquals(R.drawable.word_ok, Touch.background(game.buttons[1]));
		assertEquals("+1", game.timerView.getText().toString());
		Touch.idle(1000);
		assertEquals("1", game.timerView.getText().toString());
		assertEquals(R.drawable.timer_background, Touch.background(game.timerView));
		assertEquals(R.drawable.button_default, Touch.background(game.buttons[1]));
		assertEquals(R.drawable.activity_background, Touch.background(game.mainLayout));
		// The clock reads 2:59 after one second and 2:49 after eleven, so it counts down from 3:00
		// in whole seconds.
		assertEquals("2:59", ((TextView) game.findViewById(R.id.clock)).getText().toString());
		Touch.idle(10000);
		assertEquals("2:49", ((TextView) game.findViewById(R.id.clock)).getText().toString());
	}

	@Test
	public void shortUnknownAndFoundWordsScoreNothing() {
		GameActivity game = play().get();
		// "kota" scores one point; "ko" is too short and is marked invalid; "ato" (cells 3, 2, 1)
		// scores nothing; the repeated "kota" is marked invalid, so the points stay at 1.
		drag(game, 0, 1, 2, 3);
		drag(game, 0, 1);
		assertEquals(R.drawable.word_invalid, Touch.background(game.buttons[0]));
		drag(game, 3, 2, 1);
		drag(game, 0, 1, 2, 3);
		assertEquals(R.drawable.word_invalid, Touch.background(game.buttons[3]));
		assertEquals(1, game.points);
		assertEquals(Arrays.asList("kota"), game.wordsFound);
	}

	@Test
	public void lettersThatAreNotNeighboursOrTakenAlreadyAreSkipped() {
		GameActivity game = play().get();
		// Neither T nor A touches K, so the path stays on K alone: K turns invalid and T keeps its
		// default background.
		drag(game, 0, 2, 3);
		assertEquals(R.drawable.word_invalid, Touch.background(game.buttons[0]));
		assertEquals(R.drawable.button_default, Touch.background(game.buttons[2]));
		// Returning to K, which is already taken, is skipped, so the path K O T still scores
		// "kot".
		drag(game, 0, 1, 0, 2);
		assertEquals(Arrays.asList("kot"), game.wordsFound);
		// 0, 5 and 10 are diagonal neighbours, so cell 10 joins the path and changes its
		// background.
		drag(game, 0, 5, 10);
		assertNotEquals(R.drawable.button_default, Touch.background(game.buttons[10]));
	}

	@Test
	public void theClockEndReachesGameOverWithTheWordsPointsAndLetters() {
		GameActivity game = play().get();
		drag(game, 0, 1, 2);
		Touch.idle(GameActivity.GAME_TIME);
		// The intent carries the same points, wordsFound and letters extras that GameOverTest.over
		// builds by hand.
		Intent over = shadowOf(game).getNextStartedActivity();
		assertEquals(GameOverActivity.class.getName(), over.getComponent().getClassName());
		assertEquals(1, over.getIntExtra("points", 0));
		assertEquals(Arrays.asList("kot"), over.getStringArrayListExtra("wordsFound"));
		assertArrayEquals(game.letters, over.getStringArrayExtra("letters"));
	}

	// Back in the game opens the pause screen, and the game goes behind it
	static ActivityController<PauseActivity> pause(ActivityController<GameActivity> game) {
		// The pause controller is opened from the intent that Back started; the game is then
		// paused behind it.
		game.get().onBackPressed();
		ActivityController<PauseActivity> pause = Touch.next(game.get(), PauseActivity.class);
		game.pause();
		return pause;
	}

	@Test
	public void pauseStopsTheClockAndItsResumeWordGoesBackToTheGame() {
		ActivityController<GameActivity> game = play();
		PauseActivity pause = pause(game).get();
		// A whole game time passing while paused must not start the game-over screen, so the clock
		// is stopped.
		Touch.idle(GameActivity.GAME_TIME);
		assertNull(shadowOf(game.get()).getNextStartedActivity());
		// Pause buttons 0 to 3 spell the resume word; the screen finishes after a delay, which the
		// 200 ms idle covers.
		Touch.drag(pause, Arrays.copyOfRange(pause.buttons, 0, 4));
		Touch.idle(200);
		assertTrue(pause.isFinishing());
		Touch.back(pause, game.get());
		game.resume();
		assertFalse(game.get().isFinishing());
		// The game was paused at once, so almost the whole time is left: one second short of the
		// game time no game-over has started, and two seconds later it has.
		Touch.idle(GameActivity.GAME_TIME - 1000);
		assertNull(shadowOf(game.get()).getNextStartedActivity());
		Touch.idle(2000);
		assertNotNull(shadowOf(game.get()).getNextStartedActivity());
	}

	@Test
	public void pauseExitWordAsksAndLeavesForTheMenuOnlyOnConfirm() {
		ActivityController<GameActivity> game = play();
		PauseActivity pause = pause(game).get();
		// Pause buttons 4 to 8 spell the exit word, which asks first: cancelling keeps the pause
		// screen, and confirming finishes it and, through its result, the game too.
		Touch.drag(pause, Arrays.copyOfRange(pause.buttons, 4, 9));
		Touch.click(DialogInterface.BUTTON_NEGATIVE);
		Touch.idle(200);
		assertFalse(pause.isFinishing());
		Touch.drag(pause, Arrays.copyOfRange(pause.buttons, 4, 9));
		Touch.click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(pause.isFinishing());
		Touch.back(pause, game.get());
		assertTrue(game.get().isFinishing());
	}

	@Test
	public void aWrongWordOnThePauseScreenTurnsRedWithAHint() {
		PauseActivity pause = pause(play()).get();
		// Buttons 2 to 5 span parts of two words, so the tiles turn red and the hint toast shows,
		// while the screen stays open.
		Touch.drag(pause, Arrays.copyOfRange(pause.buttons, 2, 6));
		assertEquals(R.drawable.word_invalid_small, Touch.background(pause.buttons[3]));
		assertEquals(pause.getString(R.string.hint), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertFalse(pause.isFinishing());
	}
}
