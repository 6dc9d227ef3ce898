/*
 * Creates a fixed tree of RelativeLayouts under notesFullScreen with three sibling states: a start
 * button, an add-note dialog and the notes list. openDialog and save switch visibility between
 * them. save reads the first EditText found inside each row container, stores the pair through
 * QuoteData, and redraws the list from QuoteData.notes.
 */
package notes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import core.AppSettings;
import data.QuoteData;

/**
 * The notes page's views that outlive each build of AddNoteFragment: the start button (no notes
 * yet), the add-note dialog with its title and description rows and save button, and the notes
 * list with its add button. The fragment fills and sizes them; these listeners switch between them.
 */
public final class NotesViews {
    public final Context context;
    public final RelativeLayout notesFullScreen, addNoteStartButton, addNotesDialog, saveNoteButton;
    public final RelativeLayout titleEditText, descriptionEditText, showNotes, addNoteHeadingButton;
    public final LinearLayout notesList;

    public NotesViews(Context context) {
        this.context = context;
        notesFullScreen = new RelativeLayout(context);
        // add gives each container a generated id, which the BELOW rule on the scroll view depends
        // on.
        addNoteStartButton = add(notesFullScreen);
        addNotesDialog = add(notesFullScreen);
        titleEditText = add(addNotesDialog);
        descriptionEditText = add(addNotesDialog);
        saveNoteButton = add(addNotesDialog);
        showNotes = add(notesFullScreen);
        addNoteHeadingButton = add(showNotes);
        ScrollView scroll = new ScrollView(context);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Anchors the scroll view under the heading button by that generated id, so the list
        // starts below the add button.
        scrollParams.addRule(RelativeLayout.BELOW, addNoteHeadingButton.getId());
        scroll.setLayoutParams(scrollParams);
        showNotes.addView(scroll);
        notesList = new LinearLayout(context);
        notesList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(notesList);
        // All three states start hidden; only openDialog and save make one visible.
        addNoteStartButton.setVisibility(View.GONE);
        addNotesDialog.setVisibility(View.GONE);
        showNotes.setVisibility(View.GONE);
        addNoteStartButton.setOnClickListener(v -> openDialog());
        addNoteHeadingButton.setOnClickListener(v -> openDialog());
        saveNoteButton.setOnClickListener(v -> save());
        // Fills the list from notes QuoteData already holds, before any save.
        showList();
    }

    private RelativeLayout add(RelativeLayout parent) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setId(View.generateViewId());
        parent.addView(layout);
        return layout;
    }

    public final void openDialog() {
        addNoteStartButton.setVisibility(View.GONE);
        showNotes.setVisibility(View.GONE);
        addNotesDialog.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the typed title and description as a new note and shows the notes list with it.
     */
    public final void save() {
        // The rows are plain RelativeLayouts, so EditTexts must have been placed inside them
        // before save runs.
        EditText title = findEditText(titleEditText);
        EditText description = findEditText(descriptionEditText);
        QuoteData.addNote(AppSettings.get().prefs, title.getText().toString(), description.getText().toString());
        // Cleared after storing, so the next dialog opens empty.
        title.setText("");
        description.setText("");
        addNotesDialog.setVisibility(View.GONE);
        showNotes.setVisibility(View.VISIBLE);
        showList();
    }

    private void showList() {
        // Rebuilt from scratch on each call, so rows never pile up across saves.
        notesList.removeAllViews();
        for (String[] note : QuoteData.notes) {
            TextView row = new TextView(context);
            // Each note is read as {title, description} and shown as one row, with the description
            // on its second line.
            row.setText(note[0] + "\n" + note[1]);
            row.setTextColor(Color.WHITE);
            row.setTypeface(Typeface.DEFAULT_BOLD);
            row.setPadding(20, 20, 20, 20);
            notesList.addView(row);
        }
    }

    private static EditText findEditText(View view) {
        // Searches depth-first in child order: the first EditText found wins, and null is returned
        // when the subtree holds none.
        if (view instanceof EditText)
            return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    public final View getNotesFullScreenBV() {
        return notesFullScreen;
    }

    public final RelativeLayout getAddNoteStartButtonBV() {
        return addNoteStartButton;
    }

    public final RelativeLayout getAddNotesDialogBV() {
        return addNotesDialog;
    }

    public final RelativeLayout getSaveNoteButtonBV() {
        return saveNoteButton;
    }

    public final RelativeLayout getTitleEditTextBV() {
        return titleEditText;
    }

    public final RelativeLayout getDescriptionEditTextBV() {
        return descriptionEditText;
    }

    public final View getShowNotesBV() {
        return showNotes;
    }

    public final RelativeLayout getAddNoteHeadingButtonBV() {
        return addNoteHeadingButton;
    }
}
