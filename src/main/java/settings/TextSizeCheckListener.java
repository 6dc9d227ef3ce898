/*
 * Each of the three radio buttons gets its own instance holding the other two buttons. Checking
 * one clears the other two and sets settings.textSize to index times two. It then restyles the
 * sample text and passes the size and font to the view registry. Unchecking does nothing.
 */
package settings;

import android.widget.CompoundButton;

import com.lw.innovationlauncher.Launcher;

import core.DockItems;

/**
 * A text-size radio button (index 0 small, 1 medium, 2 large): checking it unchecks the other two,
 * stores the size, resizes the sample text and hands the size to the registered views.
 */
public final class TextSizeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TextSizeSettings settings;
    public final CompoundButton first;
    public final CompoundButton second;
    public final int index;

    public TextSizeCheckListener(TextSizeSettings settings, CompoundButton first, CompoundButton second, int index) {
        this.settings = settings;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Clearing the other two buttons calls this method again with checked false, which returns
        // here, so the calls do not recurse.
        if (!checked) {
            return;
        }
        first.setChecked(false);
        second.setChecked(false);
        // Index 0, 1 and 2 give 0, 2 and 4.
        settings.textSize = index * 2;
        DockItems.styleText(settings.sampleText, 22, settings.textSize, settings.textColor, settings.font, 0);
        Launcher.viewRegistry.applyTypeface(settings.textSize, settings.font);
    }
}
