/*
 * Tests for the language list. LanguageScreen.show() puts a RecyclerView over the launcher, and
 * the looper is run 350 ms so its rows exist. A tap on a row stores the language name and code
 * with a changed flag, shows a toast and rebuilds the pages, whose labels then read in the new
 * language. A row whose TAG_POSITION tag is missing or out of range finishes the activity instead.
 * Back removes the list and clears the launcher's back listener without finishing.
 */
package app.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import app.widget.NotePathView;
import app.widget.QuoteLabelView;

import core.AppSettings;
import core.PrefsEditor;

import style.Stylable;

import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public class LanguageAdapterTest {
    private static RecyclerView open(Launcher launcher) {
        RecyclerView list = LanguageScreen.show(launcher);
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
        return list;
    }

    private static String title(RecyclerView list, int row) {
        // Each row is a ViewGroup whose first child is the TextView with the language name.
        return ((TextView) ((ViewGroup) list.getChildAt(row)).getChildAt(0)).getText().toString();
    }

    /** The titles of the registered labels on screen (the note title outlives a rebuild of the pages). */
    private static TreeSet<String> shownLabels() {
        TreeSet<String> titles = new TreeSet<>();
        // Walks every Stylable in the view registry but keeps only attached views, so labels of
        // pages dropped by a rebuild don't count. The TreeSet sorts the titles and drops
        // duplicates, which makes the printed set stable.
        for (Stylable view : Launcher.viewRegistry.colorViews)
            if (((View) view).isAttachedToWindow() && view instanceof QuoteLabelView)
                titles.add(((QuoteLabelView) view).title);
            else if (((View) view).isAttachedToWindow() && view instanceof NotePathView)
                titles.add(((NotePathView) view).text);
        return titles;
    }

    @Test
    public void listsEveryLanguageAndATapSetsIt() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        RecyclerView list = open(launcher);
        String[] names = launcher.getResources().getStringArray(R.array.language_names);
        // There must be one row per entry of language_names, in the same order, all attached at
        // once on the 800dp-high screen.
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++)
            assertEquals(names[i], title(list, i));
        assertEquals("[Add Note, All Songs, Quotes, Weather]", shownLabels().toString());

        // Row 1 is the German entry, so the test expects the name "Deutsch", the code "de" and a
        // German toast.
        list.getChildAt(1).performClick();
        PrefsEditor prefs = AppSettings.get().prefs;
        assertTrue(prefs.getBoolean(R.string.pref_key__is_language_changed, false));
        assertEquals("Deutsch", prefs.getString(R.string.pref_key__language_name, null));
        assertEquals("de", prefs.getString(R.string.pref_key__language_code, null));
        assertEquals("Sprache eingestellt", ShadowToast.getTextOfLatestToast());
        // Running the looper lets the rebuild finish, after which the sorted labels must all be in
        // German.
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
        assertEquals("[Alle Titel, Notiz hinzufügen, Wetter, Zitate]", shownLabels().toString());
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void aMissingOrStaleTagFinishesAndBackClosesTheList() {
        // null stands for no tag and 99 for a position past the list's end. Each case gets a fresh
        // launcher because the previous one is finishing.
        for (Integer tag : new Integer[] {null, 99}) {
            Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
            RecyclerView list = open(launcher);
            list.getChildAt(0).setTag(R.string.TAG_POSITION, tag);
            list.getChildAt(0).performClick();
            assertTrue(launcher.isFinishing());
        }
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        RecyclerView list = open(launcher);
        // With the list open, back only closes it. The list is detached, the listener cleared and
        // the activity left running.
        launcher.onBackPressed();
        assertNull(list.getParent());
        assertNull(launcher.backPressListener);
        assertFalse(launcher.isFinishing());
    }
}
