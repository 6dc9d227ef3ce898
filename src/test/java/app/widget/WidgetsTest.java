/*
 * Robolectric tests that build the Launcher activity, put widget views into its root layout and
 * check what the widgets draw, how registry calls reach them, and what taps and long presses
 * start. Each test first seeds preferences and shadowed system services. It then idles the main
 * looper so the widgets' delayed first read runs. Finally it reads either the texts captured by a
 * recording Canvas or the activities and dialogs the shadows recorded. setUp must run before any
 * helper, because attach, installApp and every preference write go through the launcher and prefs
 * fields it fills.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import core.AppSettings;
import core.DockItems;
import core.PrefsEditor;
import core.ViewRegistry;
import forecast.ForecastListener;
import widget.RotatingDotsView;

/**
 * The fixed screen qualifiers keep the pixel sizes passed to each widget on the same density in
 * every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public class WidgetsTest {
    /**
     * All three fields are refilled by setUp before each test, so no widget state carries over
     * between tests.
     */
    private Launcher launcher;
    private PrefsEditor prefs;
    private Typeface font;

    /** Keeps the texts a view draws. */
    static final class TextCanvas extends Canvas {
        /**
         * Holds texts in the order they were drawn; tests compare whole lists, so an extra or
         * reordered drawText call fails them.
         */
        final List<String> texts = new ArrayList<>();

        /**
         * Records the string instead of rendering it, so these assertions never depend on pixels,
         * fonts or positions.
         */
        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }

        @Override
        public void drawTextOnPath(String text, Path path, float h, float v, Paint paint) {
            texts.add(text);
        }
    }

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so rootLayout and the
        // static registries exist before any widget is added.
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Widgets read this shared settings object, so values put here in a test are the ones they
        // draw.
        prefs = AppSettings.get().prefs;
        font = launcher.getTypeface();
    }

    /**
     * Adding the view to rootLayout places it in the live hierarchy, which the later looper idles
     * and invalidation checks rely on.
     */
    private <T extends View> T attach(T view) {
        view.setBackgroundColor(Color.TRANSPARENT);
        launcher.rootLayout.addView(view);
        return view;
    }

    /**
     * A new canvas per call keeps each list limited to one draw pass; draw() also runs the
     * background, but only text is recorded.
     */
    private static List<String> drawn(View view) {
        TextCanvas canvas = new TextCanvas();
        view.draw(canvas);
        return canvas.texts;
    }

    /**
     * Down time and event time are equal and the meta state is 0, so a view sees a fresh,
     * unmodified press at (x, y).
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Advances the main looper clock 350 ms, running every task due by then; the first test shows
     * widgets read nothing before this.
     */
    private void run350() {
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
    }

    /**
     * Gives the package a MAIN/LAUNCHER activity, so it appears in launcher queries and can be
     * started by its component.
     */
    private ComponentName installApp(String pkg) {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(launcher.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(main, filter);
        return main;
    }

    @Test
    public void widgetsDrawTheirData() {
        // Stored values are Celsius, and unit F makes the views convert them: 20 gives 20*9/5+32 =
        // 68 (drawn as 68°F), the high of 25 gives 77 and the low of 14 gives 57.
        prefs.putInt(R.string.pref_key__temperature, 20);
        prefs.putString(R.string.pref_key__temperature_unit, "F");
        prefs.putInt(R.string.pref_key__forecast_high_0, 25);
        prefs.putInt(R.string.pref_key__forecast_low_0, 14);
        prefs.putString(R.string.pref_key__summary, "Sunny");
        prefs.putString(R.string.pref_key__temp_condition, "Clear");
        // Battery capacity 87 is expected back as the "87%" label.
        shadowOf((BatteryManager) launcher.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 87);
        ((WifiManager) launcher.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        // Flight mode is on, while Bluetooth is never set, so the status widget is expected to
        // draw "BT : Off" next to "Flight Mode : On".
        Settings.Global.putInt(launcher.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        // The figures are 1000 blocks in total, 300 free and 250 available. The storage widget
        // reports available blocks as Free (250 × 4096 bytes) and counts Used as 1000 − 250 = 750
        // blocks.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 300, 250);
        // With 24-hour format the clock draws "HH : mm" and leaves its am/pm text empty.
        ShadowSettings.set24HourTimeFormat(true);

        TemperatureView temperature = attach(new TemperatureView(launcher, 400, 200, font, prefs));
        WeatherConditionView condition = attach(new WeatherConditionView(launcher, 400, 200, font, prefs));
        TemperatureGaugeView gauge = attach(new TemperatureGaugeView(launcher, 400, 400, "FF8800", font, prefs));
        ForecastView forecast = attach(new ForecastView(launcher, 600, 200, "FF8800", font, prefs));
        CFSwitchView cfSwitch = attach(new CFSwitchView(launcher, 200, 100, "FF8800", font, prefs));
        ClockView clock = attach(new ClockView(300, 300, launcher, font));
        BatteryGaugeView battery = attach(new BatteryGaugeView(400, 200, launcher, font, "FF8800"));
        StorageView storage = attach(new StorageView(600, 400, launcher, font));
        ConnectivityStatusView status = attach(new ConnectivityStatusView(400, 300, launcher, font));
        // Nothing is read before the 350 ms task runs.
        assertEquals(Arrays.asList(""), drawn(temperature));
        // A notes icon given no size loads no drawable, and its draw skips it.
        assertEquals(Arrays.asList(), drawn(attach(new IconView(0, 0, 1, launcher, "FFFFFF"))));
        run350();

        assertEquals(Arrays.asList("68\u00B0F"), drawn(temperature));
        assertEquals(Arrays.asList("Sunny", "Clear"), drawn(condition));
        // In Fahrenheit the gauge draws 120 and -120 among its scale labels; in Celsius it is
        // expected to draw 60 and -60 instead.
        assertTrue(drawn(gauge).containsAll(Arrays.asList("120", "-120")));
        List<String> columns = drawn(forecast);
        assertTrue(columns.contains("77-57\u00B0F"));
        assertTrue(columns.contains(DockItems.getForecastLabel(0)));
        assertEquals(Arrays.asList("C", "F"), drawn(cfSwitch));

        Calendar now = Calendar.getInstance();
        assertEquals(DateFormat.format("HH : mm", now).toString(), drawn(clock).get(0));
        assertEquals("", clock.amPmText);
        // Changing the setting alone does not change the clock; updateTime() must re-read the
        // format before the "hh : mm" and am/pm texts appear.
        ShadowSettings.set24HourTimeFormat(false);
        clock.updateTime();
        assertEquals(DateFormat.format("hh : mm", now).toString(), drawn(clock).get(0));
        assertEquals(DateFormat.format("aa", now).toString(), drawn(clock).get(1));

        assertTrue(drawn(battery).contains("87%"));
        assertEquals(Arrays.asList("Free : " + Formatter.formatFileSize(launcher, 250 * 4096L),
                "Used : " + Formatter.formatFileSize(launcher, 750 * 4096L),
                "Total : " + Formatter.formatFileSize(launcher, 1000 * 4096L)), drawn(storage));
        assertEquals(Arrays.asList("Wi-Fi : On", "BT : Off", "Flight Mode : On"), drawn(status));
        // updateStatus() re-reads flight mode; without the call flightModeText would still hold
        // "On".
        Settings.Global.putInt(launcher.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        status.updateStatus();
        assertEquals("Flight Mode : Off", status.flightModeText);

        // The switch shows the unit once a weather update reaches it; in Celsius the stored values are drawn as they are.
        for (View view : new View[] {temperature, forecast, cfSwitch}) {
            // Registering with viewManager as forecast listeners is what lets updateWeather()
            // reach these three widgets.
            Launcher.viewManager.addPrefsView((ForecastListener) view);
        }
        Launcher.viewManager.updateWeather();
        assertEquals("F", cfSwitch.unit);
        prefs.putString(R.string.pref_key__temperature_unit, "C");
        Launcher.viewManager.updateWeather();
        assertEquals("C", cfSwitch.unit);
        // With unit C the stored 20 and 25/14 are drawn unchanged.
        assertEquals(Arrays.asList("20\u00B0C"), drawn(temperature));
        assertTrue(drawn(forecast).contains("25-14\u00B0C"));
        assertTrue(drawn(gauge).containsAll(Arrays.asList("60", "-60")));
    }

    @Test
    public void registryHandsChangesToEveryView() {
        // The widgets are registered through four different holders (viewManager, viewRegistry,
        // uiHolder, themeViewRegistry), and each registry call below must reach every one of them.
        ViewRegistry registry = Launcher.viewRegistry;
        CircleBadgeView badge = attach(new CircleBadgeView(300, 300, 1, launcher, launcher.getThemeColor()));
        QuoteLabelView label = attach(new QuoteLabelView(600, 100, 2, 0, launcher, font, launcher.getThemeColor()));
        TemperatureView temperature = attach(new TemperatureView(launcher, 400, 200, font, prefs));
        RotatingDotsView dots = attach(new RotatingDotsView(launcher, 400, 400, launcher.getThemeColor(), false, false, 200, 200, 0));
        Launcher.viewManager.addColorView(badge);
        Launcher.viewRegistry.register(label);
        Launcher.uiHolder.addColoredView(dots);
        Launcher.themeViewRegistry.addAnimatedView(dots);
        Launcher.viewManager.addPrefsView(temperature);
        run350();
        View[] views = {badge, label, temperature, dots};

        // applyColor stores the hex in the launcher theme and in prefs, then pushes it to each
        // view. The badge's paint only picks the colour up during drawing, hence drawn(badge)
        // before its colour is read (opaque 00FF00 is 0xFF00FF00).
        registry.applyColor("00FF00");
        assertEquals("00FF00", launcher.getThemeColor());
        assertEquals("00FF00", prefs.getString(R.string.pref_key__theme_color, ""));
        drawn(badge);
        assertEquals(0xFF00FF00, badge.paint.getColor());
        assertEquals("00FF00", label.color);
        assertEquals("00FF00", dots.color);
        // The registry's own gauge and battery views receive the colour too, although this test
        // never attached them.
        assertEquals("00FF00", registry.gaugeView.colorHex);
        assertEquals("00FF00", registry.batteryGaugeView.color);

        // The title is blanked and the invalidation flags cleared, so the following assertions see
        // only what refreshLanguage() itself did.
        label.title = "";
        for (View view : views) {
            shadowOf(view).clearWasInvalidated();
        }
        registry.refreshLanguage();
        assertEquals("Weather", label.title);
        assertTrue(shadowOf(label).wasInvalidated());

        // The size 4 is expected to become the label's text size, the gauge's textExtra and the
        // launcher's text size, while the typeface goes to every text widget.
        registry.applyTypeface(4, Typeface.MONOSPACE);
        assertEquals(4, label.textSize);
        assertEquals(Typeface.MONOSPACE, label.typeface);
        assertEquals(Typeface.MONOSPACE, temperature.typeface);
        assertEquals(Typeface.MONOSPACE, registry.storageView.typeface);
        assertEquals(4, registry.gaugeView.textExtra, 0);
        assertEquals(4, launcher.getTextSize());

        // 30 °C in Fahrenheit is 30*9/5+32 = 86, so the label becomes "86°F" and the view is
        // invalidated.
        prefs.putInt(R.string.pref_key__temperature, 30);
        prefs.putString(R.string.pref_key__temperature_unit, "F");
        shadowOf(temperature).clearWasInvalidated();
        registry.updateWeather();
        assertEquals("86\u00B0F", temperature.label);
        assertTrue(shadowOf(temperature).wasInvalidated());

        // Each minute the dock widgets kept by name are read again and redrawn.
        ClockView clock = attach(new ClockView(300, 300, launcher, font));
        // The time tick only reaches the clock kept in uiHolder.clockView, so this view must be
        // stored there first.
        Launcher.uiHolder.clockView = clock;
        shadowOf(clock).clearWasInvalidated();
        // The broadcast is delivered when the main looper idles on the next line.
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertEquals(DateFormat.format("mm", Calendar.getInstance()).toString(), clock.minuteText);
        assertTrue(shadowOf(clock).wasInvalidated());

        // setSpinning starts an animation on the registered animated views and clears it again.
        assertNull(dots.getAnimation());
        registry.setSpinning(true);
        assertNotNull(dots.getAnimation());
        registry.setSpinning(false);
        assertNull(dots.getAnimation());
    }

    @Test
    public void tapsOpenAlarmsStorageSettingsOrTheBoundApp() {
        // These intents only supply the action strings the started activities are compared
        // against.
        Intent alarms = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
        Intent storageSettings = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        // Both actions need an installed activity with a matching DEFAULT-category filter: a clock
        // package answers the alarms action, and a files app answers storage settings.
        shadowOf(launcher.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.example.clock", "A"));
        installApp("com.example.files");
        IntentFilter alarmsFilter = new IntentFilter(AlarmClock.ACTION_SHOW_ALARMS);
        alarmsFilter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.example.clock", "A"), alarmsFilter);
        IntentFilter storageFilter = new IntentFilter(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        storageFilter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.example.files", "com.example.files.Main"), storageFilter);
        ClockView clock = attach(new ClockView(300, 300, launcher, font));
        StorageView storage = attach(new StorageView(600, 400, launcher, font));
        run350();

        // Taps on an edge (the clock's left edge, the storage's 20 px padding) are ignored.
        touch(clock, MotionEvent.ACTION_DOWN, 0, 150);
        touch(storage, MotionEvent.ACTION_DOWN, 10, 200);
        // A null here means neither edge touch started anything.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // Touches in the middle start the default targets: the alarms list for the clock, storage
        // settings for the storage widget.
        touch(clock, MotionEvent.ACTION_DOWN, 150, 150);
        assertEquals(alarms.getAction(), shadowOf(launcher).getNextStartedActivity().getAction());
        touch(storage, MotionEvent.ACTION_DOWN, 300, 200);
        assertEquals(storageSettings.getAction(), shadowOf(launcher).getNextStartedActivity().getAction());

        // Once the changed flag and a package are stored, the storage tap starts that package's
        // launch activity instead of storage settings.
        prefs.putBoolean(R.string.pref_key__is_default_memory_changed, true);
        prefs.putString(R.string.pref_key__default_memory_activity_pkg, "com.example.files");
        touch(storage, MotionEvent.ACTION_DOWN, 300, 200);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.example.files", started.getComponent().getPackageName());
    }

    @Test
    public void longPressBindsAnAppThatTheNextTapLaunches() {
        // The clock package installed here is the app the picker below should offer and bind.
        installApp("com.example.clock");
        ClockView clock = attach(new ClockView(300, 300, launcher, font));
        StorageView storage = attach(new StorageView(600, 400, launcher, font));
        run350();
        View[] views = {clock, storage};
        // For each view, the first key is its "changed" flag and the second is the bound package
        // name.
        int[][] keys = {{R.string.pref_key__is_default_clock_changed, R.string.pref_key__default_clock_activity_pkg},
                {R.string.pref_key__is_default_memory_changed, R.string.pref_key__default_memory_activity_pkg}};
        for (int i = 0; i < 2; i++) {
            assertFalse(prefs.getBoolean(keys[i][0], false));
            // Down, a one-second wait so the long press fires, then up, then another idle so the
            // picker dialog is shown.
            touch(views[i], MotionEvent.ACTION_DOWN, 150, 150);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            touch(views[i], MotionEvent.ACTION_UP, 150, 150);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Discards one recorded started activity, if any, so the check after the next tap sees
            // only the launch from that tap.
            shadowOf(launcher).getNextStartedActivity();
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(picker.isShowing());
            List<ResolveInfo> apps = launcher.getPackageManager().queryIntentActivities(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
            // The picker lists exactly the installed launcher apps, in the same order as this
            // query.
            assertEquals(apps.size(), shadowOf(picker).getItems().length);
            for (int app = 0; app < apps.size(); app++) {
                if (apps.get(app).activityInfo.packageName.equals("com.example.clock")) {
                    // Choosing the clock package's row stores both the flag and the package name
                    // for this view.
                    shadowOf(picker).clickOnItem(app);
                }
            }
            assertTrue(prefs.getBoolean(keys[i][0], false));
            assertEquals("com.example.clock", prefs.getString(keys[i][1], ""));
            // Resetting the dialog shadow makes the next iteration's latest dialog its own picker.
            ShadowAlertDialog.reset();

            // A normal tap now launches the bound package rather than the view's default target.
            touch(views[i], MotionEvent.ACTION_DOWN, 150, 150);
            assertEquals("com.example.clock", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        }
    }
}
