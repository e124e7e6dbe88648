/*
 * Robolectric tests of the main menu, whose buttons are letters that, dragged in runs, spell the
 * words that open screens. start() opens the menu, spell() drags a range of gameButtons, and
 * open() combines the two to reach the screen a word starts; the other test classes use open() to
 * reach the game and high scores. The tests cover the letters and font, the ad view added only
 * with a network, each word's screen, feedback on wrong words, the hint setting, and the pro offer
 * on every third start.
 */
package com.tordalin.woggle.pl.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	static MenuActivity start() {
		return Touch.open(MenuActivity.class, null).get();
	}

	// Drags across the menu's letters from..to, as one word
	static void spell(MenuActivity menu, int from, int to) {
		// The range is inclusive: letters 0 to 5 give an array of six views.
		View[] letters = new View[to - from + 1];
		System.arraycopy(menu.gameButtons, from, letters, 0, letters.length);
		Touch.drag(menu, letters);
	}

	// Starts the app, spells the word from..to and opens the screen it starts
	static <T extends Activity> ActivityController<T> open(int from, int to, Class<T> type) {
		MenuActivity menu = start();
		// Clearing earlier starts lets Touch.next read the activity this spelled word starts.
		shadowOf(menu).clearNextStartedActivities();
		spell(menu, from, to);
		// A word acts only after a delay; 200 ms of looper time lets it start its screen.
		Touch.idle(200);
		return Touch.next(menu, type);
	}

	@Test
	public void startShowsTheLettersTheFontAndWhenOnlineTheAd() {
		MenuActivity menu = start();
		StringBuilder letters = new StringBuilder();
		for(Button b : menu.gameButtons) {
			letters.append(b.getText());
		}
		// The 33 letters are the five menu words in order, of 6, 7, 5, 10 and 5 letters, so the
		// ranges are 0 to 5, 6 to 12, 13 to 17, 18 to 27 and 28 to 32.
		assertEquals("SOLOWASPARINGOPCJEMISTRZOWIEWYJDŹ", letters.toString());
		assertEquals(menu.getString(R.string.game1p_1_6) + menu.getString(R.string.game2p_1_7) + menu.getString(R.string.settings_1_5)
				+ menu.getString(R.string.highscores_1_10) + menu.getString(R.string.exit_1_5), letters.toString());
		assertTrue(shadowOf(menu.gameButtons[0].getTypeface()).getFontDescription().getFamilyName().endsWith("Roboto-Regular.ttf"));
		LinearLayout root = (LinearLayout) menu.findViewById(R.id.root_layout);
		// With a network, the ad view is the root layout's last child.
		assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof AdView);

		// With no active network, the next start must leave the ad view out.
		shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		root = (LinearLayout) start().findViewById(R.id.root_layout);
		assertFalse(root.getChildAt(root.getChildCount() - 1) instanceof AdView);
	}

	@Test
	public void eachWordOpensItsScreenAndTheExitWordClosesTheApp() {
		open(0, 5, GameActivity.class);
		open(6, 12, Game2pActivity.class);
		open(13, 17, SettingsActivity.class);
		open(18, 27, HighScoresActivity.class);
		MenuActivity menu = start();
		spell(menu, 28, 32);
		// A right word takes the word_ok_small background at once, and the exit word finishes the
		// menu after the delay.
		assertEquals(R.drawable.word_ok_small, Touch.background(menu.gameButtons[28]));
		Touch.idle(200);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void aWrongWordTurnsRedWithAHintAndATapBesideTheLettersDoesNothing() {
		MenuActivity menu = start();
		// Letters 0 to 2 are only part of the first word: the covered tiles turn red, the
		// untouched tile 3 keeps its default background and the hint shows, and after 200 ms the
		// tiles reset with nothing started.
		spell(menu, 0, 2);
		assertEquals(R.drawable.word_invalid_small, Touch.background(menu.gameButtons[1]));
		assertEquals(R.drawable.button_default_small, Touch.background(menu.gameButtons[3]));
		assertEquals(menu.getString(R.string.hint), ShadowToast.getTextOfLatestToast());
		Touch.idle(200);
		assertEquals(R.drawable.button_default_small, Touch.background(menu.gameButtons[1]));
		assertNull(shadowOf(menu).getNextStartedActivity());

		ShadowToast.reset();
		// A down and an up on the logo, outside the letters, must show no toast, finish nothing
		// and start nothing.
		Touch.send(menu, android.view.MotionEvent.ACTION_DOWN, Touch.centre(menu.findViewById(R.id.logo)));
		Touch.send(menu, android.view.MotionEvent.ACTION_UP, Touch.centre(menu.findViewById(R.id.logo)));
		Touch.idle(200);
		assertEquals(0, ShadowToast.shownToastCount());
		assertFalse(menu.isFinishing());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void hintsTurnedOffInSettingsShowNoToastOnTheMenuAndTurnedOnShowIt() {
		ActivityController<MenuActivity> menu = Touch.open(MenuActivity.class, null);
		// Hints start on; each pass toggles them in settings, so the first pass expects no toast
		// and the second expects one.
		for(int toasts = 0; toasts <= 1; toasts++) {
			spell(menu.get(), 13, 17);
			Touch.idle(200);
			SettingsActivity settings = Touch.next(menu.get(), SettingsActivity.class).get();
			// The menu goes behind settings and comes back through restart and resume; the test
			// relies on it picking up the changed setting there.
			menu.pause().stop();
			settings.findViewById(R.id.hints).performClick();
			settings.finish();
			menu.restart().resume();
			ShadowToast.reset();
			spell(menu.get(), 0, 2);
			assertEquals(toasts, ShadowToast.shownToastCount());
		}
	}

	// The third start offers the pro edition
	static AlertDialog goProOnThirdStart() {
		start();
		start();
		// The start count outlives each menu instance, so the first two starts show no dialog and
		// the third shows the offer.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		start();
		return Touch.dialog();
	}

	@Test
	public void everyThirdStartOffersProAndProOpensItsMarketLink() {
		assertTrue(goProOnThirdStart().isShowing());
		Touch.click(DialogInterface.BUTTON_POSITIVE);
		// The dialog's owner, the third menu, must have started a view intent for the pro
		// edition's store page.
		assertEquals("market://details?id=com.example.wordgame.pro", shadowOf(Touch.dialog().getOwnerActivity()).getNextStartedActivity().getDataString());
	}

	@Test
	public void laterClosesTheProOffer() {
		goProOnThirdStart();
		// Touch.click returns the dialog it clicked, so the negative button can be shown to close
		// it.
		assertFalse(Touch.click(DialogInterface.BUTTON_NEGATIVE).isShowing());
	}
}
