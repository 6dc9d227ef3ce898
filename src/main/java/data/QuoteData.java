/*
 * Loads the shipped quotes from two string arrays matched by index, and the user's notes from one
 * JSON setting. Both lists are static and stay null until load runs. addNote changes the in-memory
 * list and writes the whole list back.
 */
package data;

import android.content.Context;
import android.content.res.Resources;

import com.lw.innovationlauncher.R;

import core.PrefsEditor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import quotes.QuoteEntry;

/**
 * The quotes the app ships (R.array.quote_texts and quote_authors) and the user's notes, each note
 * a {title, description} pair kept in the preferences as a JSON array.
 */
public final class QuoteData {
    public static ArrayList<QuoteEntry> quotes;
    public static ArrayList<String[]> notes;

    private QuoteData() {
    }

    public static void load(Context context, PrefsEditor prefs) {
        Resources res = context.getResources();
        String[] texts = res.getStringArray(R.array.quote_texts);
        String[] authors = res.getStringArray(R.array.quote_authors);
        quotes = new ArrayList<>();
        for (int i = 0; i < texts.length; i++)
            quotes.add(new QuoteEntry(texts[i], authors[i]));
        notes = new ArrayList<>();
        try {
            // Stored as an array of two-string arrays; "[]" gives no notes.
            JSONArray stored = new JSONArray(prefs.getString(R.string.pref_key__notes, "[]"));
            for (int i = 0; i < stored.length(); i++) {
                JSONArray note = stored.getJSONArray(i);
                notes.add(new String[]{note.getString(0), note.getString(1)});
            }
        } catch (JSONException e) {
            // A malformed value leaves the list empty rather than partly loaded.
            notes.clear();
        }
    }

    public static void addNote(PrefsEditor prefs, String title, String description) {
        notes.add(new String[]{title, description});
        // The whole list is written again on every add, so the stored value always matches notes.
        JSONArray stored = new JSONArray();
        for (String[] note : notes)
            stored.put(new JSONArray().put(note[0]).put(note[1]));
        prefs.putString(R.string.pref_key__notes, stored.toString());
    }
}
