package style;

import android.graphics.Typeface;

/**
 * A view drawn in the theme colour. The view registry on Launcher hands every theme change on to it.
 */
public interface Stylable {
    /** The theme colour changed: six hex digits without '#'. */
    void applyColor(String color);

    /** The language changed: reload the view's strings. */
    void refreshLanguage();

    /** The text size or typeface changed. */
    void applyTypeface(int textSize, Typeface typeface);
}
