/*
 * Checks the dictionary lookup against the app's assets: plain words, words filed under nested
 * prefix folders, Polish diacritics, the file renamed from "con", rejection of unknown, short and
 * capitalised words, and that lookups release their asset streams. A bare Activity is set up in
 * each test only to supply a context whose assets the lookup reads.
 */
package com.tordalin.woggle.pl.free;

import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameUtilsTest
{
	@Test
	public void dictionaryFindsAPlainWord() {
		assertTrue(GameUtils.isWordInDictionary(Robolectric.setupActivity(Activity.class), "kot"));
	}

	@Test
	public void dictionaryFindsWordsAtEachDepthOfThePrefixRule() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// pod/poda, nie/nieb/niebo, nie/niep/niepo/niepok
		assertTrue(GameUtils.isWordInDictionary(activity, "podatek"));
		assertTrue(GameUtils.isWordInDictionary(activity, "niebo"));
		// "niepokój" goes four levels deep, since each of "nie", "niep" and "niepo" is a listed
		// prefix.
		assertTrue(GameUtils.isWordInDictionary(activity, "niepokój"));
		// Diacritics: zol, prz/przy/przyj
		assertTrue(GameUtils.isWordInDictionary(activity, "żółw"));
		assertTrue(GameUtils.isWordInDictionary(activity, "przyjaźń"));
		// The "con" file is stored as "conn"; "nie" alone is in the plain file
		assertTrue(GameUtils.isWordInDictionary(activity, "con"));
		assertTrue(GameUtils.isWordInDictionary(activity, "concept"));
		assertTrue(GameUtils.isWordInDictionary(activity, "nie"));
	}

	@Test
	public void dictionaryRejectsUnknownAndShortWords() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// "kotx" falls in the same file as "kot" but must not match, so the lookup compares whole
		// words, not prefixes.
		assertFalse(GameUtils.isWordInDictionary(activity, "kotx"));
		assertFalse(GameUtils.isWordInDictionary(activity, "niepokójx"));
		// The dictionary builder keeps only words of three or more letters, all lower case, so
		// "ok" and "Kot" can never be found.
		assertFalse(GameUtils.isWordInDictionary(activity, "ok"));
		assertFalse(GameUtils.isWordInDictionary(activity, "Kot"));
	}

	@Test
	public void dictionaryLookupsCloseTheirFiles() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// The asset manager counts its open streams in mNumRefs
		int openBefore = ReflectionHelpers.getField(activity.getAssets(), "mNumRefs");
		// Both a hit and a miss are looked up, so a lookup that returns early must still close its
		// file for the count to match.
		GameUtils.isWordInDictionary(activity, "kot");
		GameUtils.isWordInDictionary(activity, "kotx");
		assertEquals(openBefore, (int) ReflectionHelpers.getField(activity.getAssets(), "mNumRefs"));
	}
}
