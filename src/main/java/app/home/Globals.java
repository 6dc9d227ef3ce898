/*
 * Holds the static state that the tab pages share. init fills it once per activity start: first
 * the settings editor, then the quote data, then the quotes page's holder.
 */
package app.home;

import com.lw.innovationlauncher.Launcher;

import core.AppSettings;
import core.PrefsEditor;
import data.QuoteData;
import quotes.QuoteLayoutHolder;

/**
 * What the tab pages share: the settings and the quotes page's holder, made once per start.
 */
public final class Globals {
    public static Page page;
    public static PrefsEditor prefs;

    private Globals() {
    }

    public static final class Page {
        public Object holder;
    }

    public static void init(Launcher launcher) {
        // Must come first, because QuoteData.load below takes these prefs.
        prefs = AppSettings.get().prefs;
        QuoteData.load(launcher, prefs);
        page = new Page();
        page.holder = new QuoteLayoutHolder(launcher);
    }
}
