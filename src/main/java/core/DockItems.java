/*
 * Gathers static helpers that all reach the running launcher through Launcher.instance, so they
 * only work while it exists. They style text and icons, switch the resources' language and force
 * every view to lay out again, read device state, convert and format values, and start apps. Dock
 * icons are kept in a shared list so later setting changes can be applied to them again.
 * createItemView builds one app's box from an ItemConfig.
 */
package core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import java.util.Calendar;
import java.util.Locale;
import settings.SettingsPanel;

/**
 * Static helpers the views and pages share: formatting, device state, launching apps, text style.
 */
public final class DockItems {
    private DockItems() {
    }

    /** Styles a text: size in sp plus the text-size setting, colour as hex without '#', typeface and its style. */
    public static void styleText(TextView view, int size, int textSize, String color, Typeface typeface, int style) {
        // The setting shifts every text size: size 14 with setting 2 gives 16 sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size + textSize);
        view.setTextColor(Color.parseColor("#" + color));
        view.setTypeface(typeface, style);
    }

    /**
     * Drops the strings the resources hold in the old language: the app's and the launcher's
     * resources are set to the stored language code (none stored: the system's language).
     */
    public static void clearCache() {
        Launcher launcher = Launcher.instance;
        String code = AppSettings.get().prefs.getString(R.string.pref_key__language_code, "");
        // An empty stored code falls back to the first locale of the system configuration.
        Locale locale = code.isEmpty() ? Resources.getSystem().getConfiguration().getLocales().get(0) : Locale.forLanguageTag(code);
        Locale.setDefault(locale);
        // The application's and the activity's resources are separate objects, so both must be
        // updated or some strings would stay in the old language.
        for (Resources resources : new Resources[] {launcher.getApplicationContext().getResources(), launcher.getResources()}) {
            // Works on a copy of the configuration, which is then passed to updateConfiguration.
            Configuration config = new Configuration(resources.getConfiguration());
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }

    /** Lays out and draws every view of the launcher's window again, for texts changed in a new language. */
    public static void restartViews() {
        View decor = Launcher.instance.getWindow().getDecorView();
        // forceLayout only marks each view; the requestLayout on the decor view then starts the
        // pass that lays them all out again.
        restartView(decor);
        decor.requestLayout();
    }

    /**
     * Walks the tree depth-first, so every descendant is marked and invalidated, not only the
     * direct children.
     */
    private static void restartView(View view) {
        view.forceLayout();
        view.invalidate();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                restartView(((ViewGroup) view).getChildAt(i));
    }

    /** The launcher's current theme; the view registry keeps it up to date. */
    public static Theme theme;

    public static boolean isWifiEnabled() {
        WifiManager wifi = (WifiManager) Launcher.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi != null && wifi.isWifiEnabled();
    }

    public static boolean isFlightModeOn() {
        return Settings.Global.getInt(Launcher.instance.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /** The short weekday name of the day index days from today, in the current language. */
    public static String getForecastLabel(int index) {
        Calendar day = Calendar.getInstance();
        // Index 0 is today and 1 tomorrow; Calendar carries over month and year ends.
        day.add(Calendar.DAY_OF_YEAR, index);
        return day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }

    /** Celsius to Fahrenheit, rounded. */
    public static int convertTemperature(int celsius) {
        // The multiplication is done in int, then divided as float: 21 gives 189 / 5 = 37.8, plus
        // 32 is 69.8, rounded to 70; -40 gives -40.
        return Math.round(celsius * 9 / 5f + 32);
    }

    /** A byte count as the launcher's language shows sizes, e.g. "1.50 GB". */
    public static String formatSize(long bytes) {
        return Formatter.formatFileSize(Launcher.instance, bytes);
    }

    /** Starts the launchable activity of the package; does nothing if it has none. */
    public static void launchPackage(String packageName) {
        // Returns null for a package without a launcher activity, hence the check below.
        Intent intent = Launcher.instance.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // Needed to start an activity in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Launcher.instance.startActivity(intent);
        }
    }

    /** Hands the event and its payload to the launcher on the main thread. */
    public static void postEvent(final Object payload, final String event) {
        // Always queued, even when called on the main thread, so the launcher handles the event
        // after the current message is done.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Launcher.instance.onEvent(event, payload);
            }
        });
    }

    public static void playTouchFeedback() {
        AudioManager audio = (AudioManager) Launcher.instance.getSystemService(Context.AUDIO_SERVICE);
        audio.playSoundEffect(AudioManager.FX_KEY_CLICK);
    }

    /** The height of the system's navigation bar, 0 where it has none. */
    public static int getBottomBarHeight() {
        Resources resources = Launcher.instance.getResources();
        // Looks up the system dimension by name; id 0 means the system defines none, so the result
        // is 0 only in that case.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }

    /** The setting that has the notes page type with the in-app keyboard. */
    public static boolean isCustomKeyboardEnabled() {
        return AppSettings.get().prefs.getBoolean(R.string.pref_key__is_custom_keyboard, false);
    }

    /** Opens the settings: the settings panel with its preview and settings page. */
    public static void open() {
        new SettingsPanel(4);
    }

    public static int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Launcher.instance.getResources().getDisplayMetrics());
    }

    /** The icons of the dock apps; each takes the stored icon colour and padding. */
    public static final java.util.ArrayList<android.widget.ImageView> dockIcons = new java.util.ArrayList<>();

    /** Gives an icon the stored icon colour (when one is set) and padding, and keeps it among the dock icons. */
    public static void styleIcon(android.widget.ImageView icon) {
        PrefsEditor prefs = AppSettings.get().prefs;
        // The filter is set only when the setting is on.
        if (prefs.getBoolean(R.string.pref_key__is_color_set_on_white_icon, false))
            icon.setColorFilter(Color.parseColor("#" + prefs.getString(R.string.pref_key__white_icon_color, "ffffff")));
        int padding = prefs.getInt(R.string.pref_key__icon_padding, 0);
        icon.setPadding(padding, padding, padding, padding);
        // The contains check keeps an icon from being listed twice when it is styled again.
        if (!dockIcons.contains(icon))
            dockIcons.add(icon);
    }

    /** Gives the dock icons on screen the stored icon colour and padding, forgetting those of an earlier dock. */
    public static void restyleDockIcons() {
        // Drops icons of an earlier launcher activity or no longer attached, so only the current
        // dock is restyled.
        dockIcons.removeIf(icon -> icon.getContext() != Launcher.instance || !icon.isAttachedToWindow());
        // styleIcon finds each icon already listed and adds nothing, so the list is not changed
        // while it is being iterated.
        for (android.widget.ImageView icon : dockIcons)
            styleIcon(icon);
    }

    /** True when the app list holds an app at index. */
    public static boolean hasItem(int index, java.util.List apps) {
        // Safe to call with a null list or any index, before createItemView.
        return apps != null && index >= 0 && index < apps.size();
    }

    /**
     * The view of app index of apps (ResolveInfo): its icon above its label, in a box of the
     * config's size at its offsets; icon and label widths are percentages of the box. A tap
     * launches the app.
     */
    public static View createItemView(java.util.List apps, int index, ItemConfig config) {
        // Precondition: index is valid and the element is a ResolveInfo, or the cast fails.
        final Launcher launcher = Launcher.instance;
        final android.content.pm.PackageManager pm = launcher.getPackageManager();
        final android.content.pm.ResolveInfo app = (android.content.pm.ResolveInfo) apps.get(index);
        final android.widget.RelativeLayout item = new android.widget.RelativeLayout(launcher);
        item.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(config.width, config.height));
        item.setX(config.xOffset);
        item.setY(config.yOffset);
        final android.widget.ImageView icon = new android.widget.ImageView(launcher);
        // Percentages of the box: height 200 with iconHeight 50 gives a 100 px tall icon; width
        // 150 with iconWidth 60 gives 90 px.
        final int iconHeight = config.height * config.iconHeight / 100;
        final android.widget.RelativeLayout.LayoutParams iconParams =
                new android.widget.RelativeLayout.LayoutParams(config.width * config.iconWidth / 100, iconHeight);
        iconParams.addRule(android.widget.RelativeLayout.CENTER_HORIZONTAL);
        iconParams.topMargin = config.margin;
        icon.setLayoutParams(iconParams);
        // A generated id lets the label's BELOW rule refer to the icon.
        icon.setId(View.generateViewId());
        icon.setImageDrawable(app.loadIcon(pm));
        styleIcon(icon);
        item.addView(icon);
        final TextView label = new TextView(launcher);
        final android.widget.RelativeLayout.LayoutParams labelParams =
                new android.widget.RelativeLayout.LayoutParams(config.width * config.labelSize / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.addRule(android.widget.RelativeLayout.BELOW, icon.getId());
        labelParams.addRule(android.widget.RelativeLayout.CENTER_HORIZONTAL);
        label.setLayoutParams(labelParams);
        label.setText(app.loadLabel(pm));
        label.setGravity(android.view.Gravity.CENTER);
        label.setSingleLine(true);
        label.setEllipsize(android.text.TextUtils.TruncateAt.END);
        label.setTextColor(Color.parseColor("#" + config.textColor));
        label.setTypeface(config.typeface);
        // In pixels, tied to the icon: a 100 px icon with textSize 2 gives 100 / 4 + 2 = 27 px.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconHeight / 4 + config.textSize);
        item.addView(label);
        item.setClickable(config.clickable);
        item.setLongClickable(config.longClickable);
        // A listener in the config replaces launching the app.
        item.setOnClickListener(config.listener != null ? config.listener : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the exact activity the ResolveInfo names, not just the package's default
                // entry.
                launcher.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClassName(app.activityInfo.packageName, app.activityInfo.name)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        return item;
    }
}
