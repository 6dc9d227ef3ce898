/*
 * Types into the host activity's EditTexts in place of the system soft keyboard. The constructor
 * removes any panel left by an earlier instance, then adds a new one hidden at the bottom of the
 * content frame, with the key preview above the keys. registerEditText ties focus and clicks to
 * show and hide. The key view's callbacks then edit the text of the current target at its
 * selection. target is the state linking them: null means the panel is hidden and keys do nothing.
 */
package com.lw.innovationlauncher.customkeyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The in-app keyboard: the keys of an XML keyboard layout (CustomKeyboardView1) with the pressed
 * key shown above them (CustomKeyboardView2), pinned to the bottom of the host activity. It types
 * into the registered EditText that has the focus, in place of the system keyboard.
 */
public final class CustomKeyboard implements KeyboardView.OnKeyboardActionListener {
    public final Activity host;
    public final LinearLayout panel;
    public final CustomKeyboardView1 keyboardView;
    public final CustomKeyboardView2 keyPreview;
    public EditText target;

    public CustomKeyboard(Activity host, Context context, int layoutId) {
        this.host = host;
        // Children of the content frame are scanned from the last down, so removing one does not
        // shift those still to be checked. The class object is the tag, matched by identity.
        ViewGroup root = host.findViewById(android.R.id.content);
        // A page rebuilt with a new keyboard replaces the old one.
        for (int i = root.getChildCount() - 1; i >= 0; i--)
            if (root.getChildAt(i).getTag() == CustomKeyboard.class)
                root.removeViewAt(i);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        // Marks this panel so the next instance finds and removes it.
        panel.setTag(CustomKeyboard.class);
        keyPreview = new CustomKeyboardView2(context);
        // INVISIBLE rather than GONE keeps the preview's space, so the keys do not move when a key
        // is shown.
        keyPreview.setVisibility(View.INVISIBLE);
        panel.addView(keyPreview);
        keyboardView = new CustomKeyboardView1(context);
        keyboardView.setKeyboard(new Keyboard(context, layoutId));
        // The built-in popup preview is off; keyPreview replaces it.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        panel.addView(keyboardView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hidden until a registered field shows it.
        panel.setVisibility(View.GONE);
        // Gravity.BOTTOM in the content frame's FrameLayout params pins the panel to the bottom
        // edge.
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public final void registerEditText(EditText editText) {
        // Stops the system keyboard from opening when the field gains focus.
        editText.setShowSoftInputOnFocus(false);
        // Losing focus hides the panel only for the current target, so moving between registered
        // fields keeps it open.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                show((EditText) v);
            else if (target == v)
                hide();
        });
        // A click also shows the panel, because a field that already has focus gets no new focus
        // event.
        editText.setOnClickListener(v -> show((EditText) v));
    }

    public final void show(EditText editText) {
        target = editText;
        ((InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        panel.setVisibility(View.VISIBLE);
    }

    public final void hide() {
        panel.setVisibility(View.GONE);
        // Clearing target makes onKey and onText ignore any later keys.
        target = null;
    }

    @Override
    public final void onKey(int primaryCode, int[] keyCodes) {
        if (target == null)
            return;
        Editable text = target.getText();
        // The selection is ordered and clamped at 0, since either end can be -1 when there is
        // none; e.g. a selection from 5 to 2 gives start 2 and end 5.
        int start = Math.max(0, Math.min(target.getSelectionStart(), target.getSelectionEnd()));
        int end = Math.max(0, Math.max(target.getSelectionStart(), target.getSelectionEnd()));
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // Delete removes the selection if there is one, else the character before the cursor;
            // at position 0 it does nothing.
            if (start != end)
                text.delete(start, end);
            else if (start > 0)
                text.delete(start - 1, start);
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            hide();
        } else {
            // Any other code is typed as one character that replaces the selection; e.g. code 97
            // inserts "a".
            text.replace(start, end, String.valueOf((char) primaryCode));
        }
    }

    @Override
    public final void onPress(int primaryCode) {
        // Only keys with a label show a preview; if several keys share the code, the last one
        // found is shown.
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] == primaryCode && key.label != null) {
                keyPreview.showKey(key.label);
            }
        }
    }

    @Override
    public final void onRelease(int primaryCode) {
        // Release always hides the preview, whether or not a key was shown.
        keyPreview.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onText(CharSequence text) {
        // The inserted text replaces the current selection.
        if (target != null)
            target.getText().replace(target.getSelectionStart(), target.getSelectionEnd(), text);
    }

    @Override
    public final void swipeLeft() {
    }

    @Override
    public final void swipeRight() {
    }

    @Override
    public final void swipeDown() {
        // A downward swipe closes the keyboard, as Done does.
        hide();
    }

    @Override
    public final void swipeUp() {
    }
}
