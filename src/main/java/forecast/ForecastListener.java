package forecast;

import android.graphics.Typeface;

/**
 * A weather view. The view registry on Launcher hands theme, language, weather and typeface changes on to it.
 */
public interface ForecastListener {
    /** The theme colour changed: six hex digits without '#'. */
    void applyColor(String color);

    /** The language changed. */
    void refreshLanguage();

    /** The stored weather or temperature unit changed: re-read and redraw. */
    void onWeatherUpdated();

    /** The typeface changed. */
    void applyTypeface(Typeface typeface);
}
