/*
 * Keeps lists of themed, spinning and weather views plus single references to the dock widgets,
 * and forwards each change to them all. Theme changes first update DockItems.theme and the stored
 * setting, then the listed views, then the widgets, so DockItems.theme must be set before they are
 * called. After the pages are rebuilt, dropDetached removes views no longer on screen.
 */
package core;

import android.graphics.Typeface;
import android.view.View;

import com.lw.innovationlauncher.R;

import java.util.ArrayList;

import animation.SpinnableView;
import app.widget.BatteryGaugeView;
import app.widget.ClockView;
import app.widget.ConnectivityStatusView;
import app.widget.GaugeView;
import app.widget.StorageView;
import forecast.ForecastListener;
import style.Stylable;

/**
 * The launcher's view registry: it keeps the views drawn in the theme colour, the spinning views,
 * the weather views and the dock widgets, and hands each theme, language, typeface, weather or
 * spinning change on to them, keeping the current theme in DockItems.theme.
 */
public final class ViewRegistry {
    public final ArrayList<Stylable> colorViews = new ArrayList<>();
    public final ArrayList<SpinnableView> animatedViews = new ArrayList<>();
    public final ArrayList<ForecastListener> prefsViews = new ArrayList<>();
    public GaugeView gaugeView;
    public ClockView clockView;
    public BatteryGaugeView batteryGaugeView;
    public ConnectivityStatusView connectivityStatusView;
    public StorageView storageView;

    /**
     * The four add methods below all do the same and may list a view twice.
     */
    public void addColorView(Stylable view) {
        colorViews.add(view);
    }

    public void registerColorView(Stylable view) {
        addColorView(view);
    }

    public void addColoredView(Stylable view) {
        addColorView(view);
    }

    public void register(Stylable view) {
        addColorView(view);
    }

    public void addAnimatedView(SpinnableView view) {
        animatedViews.add(view);
    }

    public void registerAnimatedView(SpinnableView view) {
        addAnimatedView(view);
    }

    /** A weather view, which gets the stored weather and unit at once. */
    public void addPrefsView(ForecastListener view) {
        prefsViews.add(view);
        // A new weather view shows the stored weather at once, without waiting for the next
        // update.
        view.onWeatherUpdated();
    }

    /** Forgets the views no longer on screen, after the pages were built again. */
    public void dropDetached() {
        colorViews.removeIf(ViewRegistry::isDetached);
        animatedViews.removeIf(ViewRegistry::isDetached);
        prefsViews.removeIf(ViewRegistry::isDetached);
    }

    private static boolean isDetached(Object view) {
        // Only View instances can be found detached; anything else stays listed.
        return view instanceof View && !((View) view).isAttachedToWindow();
    }

    /** A new theme colour: six hex digits without '#'. */
    public void applyColor(String color) {
        DockItems.theme.color = color;
        // Stored before the views are told, so the setting holds the colour they draw in.
        AppSettings.get().prefs.putString(R.string.pref_key__theme_color, color);
        for (Stylable view : colorViews) {
            view.applyColor(color);
        }
        for (ForecastListener view : prefsViews) {
            view.applyColor(color);
        }
        // The dock widgets kept by name draw in the theme colour too.
        if (gaugeView != null) {
            gaugeView.colorHex = color;
            gaugeView.invalidate();
        }
        if (batteryGaugeView != null) {
            batteryGaugeView.color = color;
            batteryGaugeView.invalidate();
        }
    }

    /** The language changed: every view reloads its strings, the dock widgets their data. */
    public void refreshLanguage() {
        for (Stylable view : colorViews) {
            view.refreshLanguage();
        }
        for (ForecastListener view : prefsViews) {
            view.refreshLanguage();
        }
        // The widgets also show text, so they re-read their data in the new language.
        updateWidgets();
    }

    /** A new text-size step or typeface. */
    public void applyTypeface(int textSize, Typeface typeface) {
        DockItems.theme.textSize = textSize;
        DockItems.theme.typeface = typeface;
        // Only the text size is stored; the typeface is kept in memory.
        AppSettings.get().prefs.putInt(R.string.pref_key__text_size, textSize);
        for (Stylable view : colorViews) {
            view.applyTypeface(textSize, typeface);
        }
        for (ForecastListener view : prefsViews) {
            view.applyTypeface(typeface);
        }
        if (gaugeView != null) {
            gaugeView.typeface = typeface;
            // The gauge alone also takes the text-size step.
            gaugeView.textExtra = textSize;
            gaugeView.invalidate();
        }
        if (clockView != null) {
            clockView.typeface = typeface;
            clockView.invalidate();
        }
        if (batteryGaugeView != null) {
            batteryGaugeView.typeface = typeface;
            batteryGaugeView.invalidate();
        }
        if (connectivityStatusView != null) {
            connectivityStatusView.typeface = typeface;
            connectivityStatusView.invalidate();
        }
        if (storageView != null) {
            storageView.typeface = typeface;
            storageView.invalidate();
        }
    }

    /** The stored weather or temperature unit changed. */
    public void updateWeather() {
        for (ForecastListener view : prefsViews) {
            view.onWeatherUpdated();
        }
    }

    public void setSpinning(boolean spinning) {
        // Reaches only views still listed, so call dropDetached first after a rebuild.
        for (SpinnableView view : animatedViews) {
            view.setSpinning(spinning);
        }
    }

    /** Re-reads the time, battery, connectivity and storage of the dock widgets and redraws them. */
    public void updateWidgets() {
        if (clockView != null) {
            // Each widget re-reads its data before invalidate, so the redraw shows the new values.
            clockView.updateTime();
            clockView.invalidate();
        }
        if (batteryGaugeView != null) {
            batteryGaugeView.updateBatteryLevel();
            batteryGaugeView.invalidate();
        }
        if (connectivityStatusView != null) {
            connectivityStatusView.updateStatus();
            connectivityStatusView.invalidate();
        }
        if (storageView != null) {
            storageView.updateStorageInfo();
            storageView.invalidate();
        }
    }
}
