/*
 * Robolectric tests for the 2-player flow: the ready screen, dragging on both boards at once, the
 * pause screen and the game-over screen. play() reaches a running game and sets the top row of
 * both boards to K O T A so the tests can check exact words. send builds multi-pointer
 * MotionEvents at the centres of the given views. dragBoth uses it to make both players drag
 * together, with player 2 releasing first.
 */
package com.tordalin.woggle.pl.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Game2pTest
{
	// The 2-player game from the menu, behind its ready screen
	static ActivityController<NewGame2pActivity> readyScreen(ActivityController<Game2pActivity> game) {
		// The game launched the ready screen from onCreate. Pausing the game puts that screen in
		// front, as it would be on a device.
		ActivityController<NewGame2pActivity> ready = Touch.next(game.get(), NewGame2pActivity.class);
		game.pause();
		return ready;
	}

	// Both players ready, the game on, with K O T A as the top row of both boards
	static ActivityController<Game2pActivity> play() {
		ActivityController<Game2pActivity> game = MenuTest.open(6, 12, Game2pActivity.class);
		NewGame2pActivity ready = readyScreen(game).get();
		ready.findViewById(R.id.ready_p1).performClick();
		ready.findViewById(R.id.ready_p2).performClick();
		Touch.back(ready, game.get());
		game.resume();
		// Only the first four letters are overwritten; the rest of each board stays as rolled.
		for(int i = 0; i <= 3; i++) {
			game.get().buttons[0][i].setText("KOTA".substring(i, i + 1));
			game.get().buttons[1][i].setText("KOTA".substring(i, i + 1));
		}
		return game;
	}

	static void send(Activity activity, int action, View... views) {
		// Pointer i gets id i and sits at the centre of views[i], so the first view always belongs
		// to pointer 0.
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[views.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[views.length];
		for(int i = 0; i < views.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = Touch.centre(views[i])[0];
			coords[i].y = Touch.centre(views[i])[1];
		}
		long t = SystemClock.uptimeMillis();
		activity.onTouchEvent(MotionEvent.obtain(t, t, action, views.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	// Both players drag at once across the letters of their own boards, player 2 letting go first
	static void dragBoth(Game2pActivity game, int[] p1, int[] p2) {
		send(game, MotionEvent.ACTION_DOWN, game.buttons[0][p1[0]]);
		// Pointer index 1 (id 1) goes down on player 2's board while pointer 0 stays on player 1's
		// board, so dispatch gives id 1 to paths[1].
		send(game, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), game.buttons[0][p1[0]], game.buttons[1][p2[0]]);
		for(int i = 0; i < Math.max(p1.length, p2.length); i++) {
			// A shorter path repeats its last letter, and touch ignores a letter that is already
			// taken.
			send(game, MotionEvent.ACTION_MOVE, game.buttons[0][p1[Math.min(i, p1.length - 1)]], game.buttons[1][p2[Math.min(i, p2.length - 1)]]);
		}
		// Pointer index 1 goes up first, so this event releases player 2's path.
		send(game, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), game.buttons[0][p1[p1.length - 1]], game.buttons[1][p2[p2.length - 1]]);
		// Only pointer 0 is still down, so this plain ACTION_UP releases player 1's path.
		send(game, MotionEvent.ACTION_UP, game.buttons[0][p1[p1.length - 1]]);
	}

	@Test
	public void theReadyScreenStartsTheGameWhenBothAreReadyAndBackLeadsToTheMenu() {
		ActivityController<Game2pActivity> game = MenuTest.open(6, 12, Game2pActivity.class);
		NewGame2pActivity ready = readyScreen(game).get();
		ready.findViewById(R.id.ready_p1).performClick();
		// The second click takes back player 1's ready. That is why the screen does not finish
		// until ready_p1 is clicked a third time.
		ready.findViewById(R.id.ready_p1).performClick();
		ready.findViewById(R.id.ready_p2).performClick();
		assertFalse(ready.isFinishing());
		ready.findViewById(R.id.ready_p1).performClick();
		assertTrue(ready.isFinishing());
		Touch.back(ready, game.get());
		game.resume();
		// 180000 ms of GAME_TIME appear on both clocks as 3:00.
		Touch.idle(1000);
		assertFalse(game.get().isFinishing());
		View[] clocks = {game.get().findViewById(R.id.main_layout_p1).findViewById(R.id.clock), game.get().findViewById(R.id.main_layout_p2).findViewById(R.id.clock)};
		assertEquals("3:00", GameOverTest.text(clocks[0]));
		assertEquals("3:00", GameOverTest.text(clocks[1]));

		game = MenuTest.open(6, 12, Game2pActivity.class);
		ready = readyScreen(game).get();
		// Backing out of the ready screen returns request 2 without OK, which finishes the game.
		ready.findViewById(R.id.button_back_p2).performClick();
		Touch.back(ready, game.get());
		assertTrue(game.get().isFinishing());
	}

	@Test
	public void bothPlayersDragAtOnceOnTheirOwnBoardsAndAWordScoresForEach() {
		Game2pActivity game = play().get();
		// Player 1 drags K O T and player 2 drags K O T A. Player 1's letter 3 was never taken, so
		// it keeps the default background.
		dragBoth(game, new int[] {0, 1, 2}, new int[] {0, 1, 2, 3});
		assertEquals(Arrays.asList("kot"), game.p1WordsFound);
		assertEquals(Arrays.asList("kota"), game.p2WordsFound);
		assertEquals(R.drawable.word_ok, Touch.background(game.buttons[1][3]));
		assertEquals(R.drawable.button_default, Touch.background(game.buttons[0][3]));
		// Each player now finds the word the other found before. This scores because each player's
		// word list is separate.
		dragBoth(game, new int[] {0, 1, 2, 3}, new int[] {0, 1, 2});
		assertEquals(2, game.p1Points);
		assertEquals(2, game.p2Points);
		// Player 2's latest verdict is still showing: "kot" scored 1.
		assertEquals("+1", game.p2TimerView.getText().toString());
		Touch.idle(1000);
		// After a second, the timer tasks have put back each player's total.
		assertEquals("2", game.p1TimerView.getText().toString());
		assertEquals("2", game.p2TimerView.getText().toString());
		assertEquals(R.drawable.button_default, Touch.background(game.buttons[1][1]));
	}

	@Test
	public void pauseGivesEachPlayerARowWhereResumeGoesOnAndExitLeaves() {
		ActivityController<Game2pActivity> game = play();
		// Player 2 pauses first, then player 1. The game's clock must not run while it is paused,
		// so idling for a whole game launches nothing.
		for(int player = 1; player >= 0; player--) {
			game.get().onBackPressed();
			Pause2pActivity pause = Touch.next(game.get(), Pause2pActivity.class).get();
			game.pause();
			Touch.idle(GameActivity.GAME_TIME);
			assertNull(shadowOf(game.get()).getNextStartedActivity());
			// Player 2 drags letters 4 to 8 of their row and player 1 drags letters 0 to 3. Both
			// must close the pause screen, and after both rounds the game is finishing.
			Touch.drag(pause, Arrays.copyOfRange(pause.buttons[player], player * 4, player * 4 + 4 + player));
			Touch.idle(200);
			assertTrue(pause.isFinishing());
			Touch.back(pause, game.get());
			game.resume();
		}
		assertTrue(game.get().isFinishing());
	}

	@Test
	public void gameOverShowsBothPlayersWordsAndPointsAndWhoWon() {
		ActivityController<Game2pActivity> game = play();
		// Player 2 drags the same letters in reverse order. That word scores 0, so player 1 wins 1
		// to 0.
		dragBoth(game.get(), new int[] {0, 1, 2, 3}, new int[] {3, 2, 1, 0});
		Touch.idle(GameActivity.GAME_TIME);
		Game2pOverActivity over = Touch.next(game.get(), Game2pOverActivity.class).get();
		View p1 = over.findViewById(R.id.main_layout_p1);
		assertEquals("Punkty: 1", GameOverTest.text(p1.findViewById(R.id.points)));
		assertEquals("kota", GameOverTest.text(p1.findViewById(R.id.words)));
		assertEquals("Punkty: 0", GameOverTest.text(over.findViewById(R.id.main_layout_p2).findViewById(R.id.points)));
		assertEquals(over.getString(R.string.winner_p1), GameOverTest.text(over.findViewById(R.id.result)));
		over.finish();
		// Closing the game-over screen sends request 3 back to the game, which finishes whatever
		// the result.
		Touch.back(over, game.get());
		assertTrue(game.get().isFinishing());
	}
}
