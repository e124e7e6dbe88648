package com.tordalin.woggle.pl.free;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

/**
 *  Utility class with various methods for use by other (game) activities
 */

public class GameUtils
{

    // Private to cache font style
    private static Typeface typeface;

    // Set points based on word length
    public static int getPointsForLength(int mLength)
    {
        // Lengths below 3, including zero and negatives, score 0. Example: 5 letters give 2
        // points, 7 give 5, any length from 8 up gives 11.
        int points = 0;

        if (mLength == 3 || mLength == 4)
        {
            points = 1;
        }
        else if (mLength == 5)
        {
            points = 2;
        }
        else if (mLength == 6)
        {
            points = 3;
        }
        else if (mLength == 7)
        {
            points = 5;
        }
        else if (mLength >= 8)
        {
            points = 11;
        }
        return points;
    }

    // Replace Polish diacritics in strings
    public static String replacePolishLetters(String mInputStr)
    {
        // Only lowercase diacritics are mapped, each to a single char, so the length never
        // changes; uppercase ones pass through as they are.
        return mInputStr.replace('ą', 'a').replace('ć', 'c').replace('ę', 'e').replace('ł', 'l').replace('ń', 'n').replace('ó', 'o').replace('ś', 's').replace('ź', 'z').replace('ż', 'z');
    }

    // Play sound at the current music volume
    public static void playSound(Activity _activity, int mSound, SoundPool mSoundPool)
    {
        // Get the current volume
        AudioManager audioManager = (AudioManager) _activity.getSystemService(Context.AUDIO_SERVICE);
        float currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Ratio of current to maximum music volume, 0 to 1; e.g. 6 of 15 gives 0.4. Same for both
        // channels, priority 1, no loop, normal rate.
        float volume = currentVolume / maxVolume;
        // Play sound
        mSoundPool.play(mSound, volume, volume, 1, 0, 1f);
    }

    // Method to take a layout and apply custom font
    public static void applyFont(Context context, View root)
    {
        // Loaded from assets once and kept in a static field; later calls reuse it whatever
        // context they pass.
        if (typeface == null)
            typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
        applyFontRecursively(root, typeface);
    }

    private static void applyFontRecursively(View view, Typeface typeface)
    {
        // Groups are walked depth-first; any TextView subclass, such as Button or EditText, also
        // gets the typeface.
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                applyFontRecursively(((ViewGroup) view).getChildAt(i), typeface);
        }
        else if (view instanceof TextView)
        {
            ((TextView) view).setTypeface(typeface);
        }
    }

    // Shuffle a string array in place
    public static void shuffle(String[] ar)
    {
        Random rnd = new Random();
        // Fisher-Yates: position i swaps with a random index in 0..i. Arrays of length 0 or 1 are
        // left unchanged.
        for (int i = ar.length - 1; i > 0; i--)
        {
            int index = rnd.nextInt(i + 1);
            // Simple swap
            String a = ar[index];
            ar[index] = ar[i];
            ar[i] = a;
        }
    }

    // Letters for a fresh board: the dice of the resource array shuffled, one random face of each
    public static String[] rollDice(Context context)
    {
        String[] dice = context.getResources().getStringArray(R.array.dice);
        shuffle(dice);
        Random rnd = new Random();
        for (int i = 0; i < dice.length; i++)
            dice[i] = String.valueOf(dice[i].charAt(rnd.nextInt(dice[i].length())));
        return dice;
    }

    // Points that a word spelled on a board scores, and then it is among the words found: those
    // for its length when it has 3+ letters, is not found yet and is in the dictionary; else 0
    public static int scoreWord(Activity _activity, String _word, List<String> _wordsFound)
    {
        String word = _word.toLowerCase(new Locale("pl"));
        if (word.length() < 3 || _wordsFound.contains(word) || !isWordInDictionary(_activity, word))
            return 0;
        _wordsFound.add(word);
        return getPointsForLength(word.length());
    }

    // Dictionary files are grouped in folders by prefix.
    // The file to search is named by the longest known prefix of the word (plus one more letter),
    // or by its first three letters if no known prefix matches.
    public static boolean isWordInDictionary(Activity _activity, String _wordLowercase)
    {
        // Words shorter than 3 return false without reading any file. Example: "przyjaciel"
        // matches "prz" and "przy" but no five-letter prefix, so prz/przy/przyj is searched.
        boolean bWordFound = false;

        // Prefix lists for checking word dictionaries
        Set<String> prefixThreeLetter = new HashSet<String>(Arrays.asList("nie", "pod", "pow", "poz", "prz", "roz"));
        Set<String> prefixFourLetter = new HashSet<String>(Arrays.asList("nieb", "nied", "niek", "niem", "nien", "nieo", "niep", "nier", "nies", "nieu", "niew", "niez", "prze", "przy"));
        // Prefixes are matched on the diacritic-free word, but the original word is looked up in
        // the file. A bare "nie" uses file "nie", since the length check fails.
        Set<String> prefixFiveLetter = new HashSet<String>(Arrays.asList("niepo", "niewy", "nieza"));

        // Replace Polish letters in word
        String wordLowercaseNoPolishChars = replacePolishLetters(_wordLowercase);
        // Check if word is in dictionary
        if (_wordLowercase.length() > 2)
        {
            // Check three letter prefixes
            if (prefixThreeLetter.contains(wordLowercaseNoPolishChars.substring(0,3)) && wordLowercaseNoPolishChars.length() >= 4)
            {
                // Check four letter prefixes
                if (prefixFourLetter.contains(wordLowercaseNoPolishChars.substring(0,4)) && wordLowercaseNoPolishChars.length() >= 5)
                {
                    // Check five letter prefixes
                    if (prefixFiveLetter.contains(wordLowercaseNoPolishChars.substring(0,5)) && wordLowercaseNoPolishChars.length() >= 6)
                    {
                        // Search the six letter dictionary file
                        bWordFound = findWordInDictionaryFile(_activity, _wordLowercase, wordLowercaseNoPolishChars.substring(0,3) + "/" + wordLowercaseNoPolishChars.substring(0,4) + "/" + wordLowercaseNoPolishChars.substring(0,5) + "/" + wordLowercaseNoPolishChars.substring(0,6));
                    }
                    else // Search the five letter dictionary file
                        bWordFound = findWordInDictionaryFile(_activity, _wordLowercase, wordLowercaseNoPolishChars.substring(0,3) + "/" + wordLowercaseNoPolishChars.substring(0,4) + "/" + wordLowercaseNoPolishChars.substring(0,5));
                }
                else // Search the four letter dictionary file
                    bWordFound = findWordInDictionaryFile(_activity, _wordLowercase, wordLowercaseNoPolishChars.substring(0,3) + "/" + wordLowercaseNoPolishChars.substring(0,4));
            }
            else // Search the three letter dictionary file
                bWordFound = findWordInDictionaryFile(_activity, _wordLowercase, wordLowercaseNoPolishChars.substring(0,3));
        } // Otherwise bWordFound already false
        return bWordFound;
    }

    // Find a word in the local cp1250 dictionary text file
    public static boolean findWordInDictionaryFile(Activity _activity, String _wordLowercase, String _dictionaryFilename)
    {
        BufferedReader br = null;
        String line;
        AssetManager am;

        try
        {
            // The dictionary file for "con" is stored as "conn"
            if (_dictionaryFilename.equals("con"))
            {
                _dictionaryFilename = "conn";
            }
            // Get list of words
            am = _activity.getAssets();
            // The file is decoded as cp1250, one word per line; matching is exact and
            // case-sensitive and stops at the first hit.
            br = new BufferedReader(new InputStreamReader(am.open("dictionary_pl/" + _dictionaryFilename + ".txt"), "cp1250"));
            // Read in list of words line by line
            line = br.readLine();
            while (line != null)
            {
                // Check if typed word matches current line
                if (line.equals(_wordLowercase))
                {
                    return true;
                }
                line = br.readLine();
            }
        }
        catch (IOException e)
        {
            // A missing file or read error is logged and treated as not found.
            Log.e("getDictionaryPL", "IOException");
        }
        finally
        {
            // Close the file whether the word was found or not
            try
            {
                if (br != null)
                    br.close();
            }
            catch (IOException e)
            {
                // The result stands even if closing fails
            }
        }
        return false;
    }

}
