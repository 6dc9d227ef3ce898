/*
 * Robolectric tests for the home screen's notes page. One test adds a note through the dialog,
 * checks that it is listed, then finishes the launcher and starts a new one to check the note was
 * kept. The other turns on the custom-keyboard preference and sends key codes straight to the
 * keyboard, checking they reach whichever field was clicked last.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.Keyboard;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.customkeyboard.CustomKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import notes.NotesViews;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public class NotesPageTest {
    private static NotesViews notes() {
        return DockBuilder.sharedViews.notes;
    }

    /**
     * Returns the first EditText found inside a field's row.
     */
    private static EditText field(View row) {
        return TabPages.views(row, EditText.class).get(0);
    }

    @Test
    public void aSavedNoteIsListedAndKeptAcrossARestart() {
        Launcher launcher = TabPages.start();
        TabPages.fragment(launcher, AddNoteFragment.class);
        // With no saved note, the start button is shown and the notes list is hidden.
        assertEquals(View.VISIBLE, notes().getAddNoteStartButtonBV().getVisibility());
        assertEquals(View.GONE, notes().getShowNotesBV().getVisibility());

        notes().getAddNoteStartButtonBV().performClick();
        assertTrue(notes().getAddNotesDialogBV().isShown());
        field(notes().getTitleEditTextBV()).setText("Shopping");
        field(notes().getDescriptionEditTextBV()).setText("Milk and bread");
        notes().getSaveNoteButtonBV().performClick();
        assertEquals(View.GONE, notes().getAddNotesDialogBV().getVisibility());
        assertTrue(notes().getShowNotesBV().isShown());
        // A note is shown as its title, a newline, then its description, in the list's first
        // TextView.
        assertEquals("Shopping\nMilk and bread", TabPages.views(notes().getShowNotesBV(), TextView.class).get(0).getText().toString());

        launcher.finish();
        Launcher restarted = TabPages.start();
        TabPages.fragment(restarted, AddNoteFragment.class);
        // After the restart, the saved note keeps the start button hidden and the list shown.
        assertEquals(View.GONE, notes().getAddNoteStartButtonBV().getVisibility());
        assertTrue(notes().getShowNotesBV().isShown());
        assertEquals("Shopping\nMilk and bread", TabPages.views(notes().getShowNotesBV(), TextView.class).get(0).getText().toString());
    }

    @Test
    public void theCustomKeyboardTypesIntoBothFields() {
        // commit writes synchronously, so the preference is set before the launcher reads it at
        // start.
        TabPages.prefs().edit().putBoolean("is_custom_keyboard", true).commit();
        Launcher launcher = TabPages.start();
        CustomKeyboard keyboard = TabPages.fragment(launcher, AddNoteFragment.class).mCustomKeyboard;
        notes().getAddNoteStartButtonBV().performClick();
        EditText title = field(notes().getTitleEditTextBV());
        EditText description = field(notes().getDescriptionEditTextBV());

        title.performClick();
        assertTrue(keyboard.panel.isShown());
        // Types h, i and x, and then the delete key removes the x, leaving "hi".
        keyboard.onKey('h', null);
        keyboard.onKey('i', null);
        keyboard.onKey('x', null);
        keyboard.onKey(Keyboard.KEYCODE_DELETE, null);
        // Clicking the description moves input there. The space key inserts a real space, giving
        // "o k".
        description.performClick();
        keyboard.onKey('o', null);
        keyboard.onKey(' ', null);
        keyboard.onKey('k', null);
        assertEquals("hi", title.getText().toString());
        assertEquals("o k", description.getText().toString());
        // The done key hides the keyboard panel.
        keyboard.onKey(Keyboard.KEYCODE_DONE, null);
        assertEquals(View.GONE, keyboard.panel.getVisibility());
    }
}
