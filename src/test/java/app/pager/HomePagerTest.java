/*
 * Tests for the launcher's home pager, its dock and the all-apps panel. start() registers fake
 * launchable apps with the package manager and builds the launcher. settle() runs the looper and
 * lays out and draws the window at 1080x2400 so that pager and panel positions are final. The
 * tests cover three pages with the dock page in the middle, up to five dock shortcuts, the panel
 * opening and closing by click and swipe, which layer a finger tap reaches, and the Bluetooth
 * status text in English and German. They also cover page turns by volume icons and swipes, tab
 * icon colours, opening the settings screen, and the temperature unit switch. Several checks read
 * static fields on Launcher, such as uiHolder and viewRegistry.
 */
package app.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.widget.AppsLabelView;
import app.widget.CFSwitchView;
import app.widget.ConnectivityStatusView;
import app.widget.IconView;
import app.widget.VolumeIconView;
import core.AppSettings;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public class HomePagerTest {
    /** Installs count launchable apps "App 0".. and starts the launcher. */
    private static Launcher start(int count) {
        for (int i = 0; i < count; i++) {
            // Each ResolveInfo names package com.example.appN with activity com.example.appN.Main
            // and label "App N". All are registered for the MAIN/LAUNCHER intent, the same query
            // the panel test makes.
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com.example.app" + i;
            info.activityInfo.name = "com.example.app" + i + ".Main";
            info.activityInfo.applicationInfo = new ApplicationInfo();
            info.activityInfo.applicationInfo.packageName = info.activityInfo.packageName;
            info.nonLocalizedLabel = "App " + i;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
        }
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        settle(launcher);
        return launcher;
    }

    /** Runs the looper and lays out and draws the screen, so that pagers and the panel settle. */
    private static void settle(Launcher launcher) {
        View decor = launcher.getWindow().getDecorView();
        // Two rounds run because a layout pass can post work, such as pager scrolls or panel
        // moves, that needs another idle and layout. The final idle runs what the last draw
        // posted.
        for (int i = 0; i < 2; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 2400);
            // Drawing onto a full-size ARGB bitmap makes every view's draw code run, as it would
            // on screen.
            decor.draw(new Canvas(Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888)));
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * This is the same pre-order search as TabPages.views, but T is unbounded, so the type need
     * not be a View subclass.
     */
    private static <T> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
        return found;
    }

    /** A finger moved from (x1, y1) to (x2, y2) in 100 ms. */
    private static void swipe(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // A single MOVE halfway gives the view a path and a speed. For example, a swipe from (540,
        // 1900) to (540, 2300) moves through (540, 2100) after 50 ms and lifts at 100 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private static void assertLaunched(Launcher launcher, String pkg) {
        // getNextStartedActivity takes the oldest started intent off Robolectric's queue, so each
        // call checks one launch. It returns null when nothing was started, which would fail here
        // on getComponent.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName(pkg, pkg + ".Main"), started.getComponent());
    }

    @Test
    public void startShowsTheDockPageWithItsWidgetsAndUpToFiveDockApps() {
        Launcher launcher = start(7);
        // There are three pages with index 1 current, so the dock page sits between two tab pages.
        // lastPageIndex is the last index, 2.
        assertEquals(3, launcher.viewPager.getAdapter().getCount());
        assertEquals(1, launcher.viewPager.getCurrentItem());
        assertEquals(3, launcher.pages.size());
        assertEquals(2, launcher.lastPageIndex);
        assertTrue(((View) Launcher.uiHolder.clockView).isAttachedToWindow());
        assertTrue(((View) Launcher.uiHolder.batteryGaugeView).isAttachedToWindow());
        assertTrue(((View) Launcher.uiHolder.gaugeView).isAttachedToWindow());
        RelativeLayout dock = launcher.findViewById(R.id.dockSeat);
        // The dock holds one apps label. Of its direct children, only those with a click listener
        // count as app shortcuts, and with seven apps installed only five are placed.
        assertEquals(1, find(dock, AppsLabelView.class).size());
        List<View> apps = new ArrayList<>();
        for (int i = 0; i < dock.getChildCount(); i++)
            if (dock.getChildAt(i).hasOnClickListeners()) apps.add(dock.getChildAt(i));
        assertEquals(5, apps.size());
        // The laid-out dock must be exactly the dockHeight the launcher computed.
        assertEquals(launcher.dockHeight, dock.getHeight());
        // The first shortcut launches the first installed app, com.example.app0.
        apps.get(0).performClick();
        assertLaunched(launcher, "com.example.app0");
    }

    @Test
    public void allAppsPanelOpensOnLabelSwipeUpAndClickListsAppsAndClosesOnSwipeDown() {
        Launcher launcher = start(7);
        // While the panel is collapsed, the all-apps layout is fully transparent; expanding the
        // panel must bring its alpha to 1.
        assertEquals(PanelState.COLLAPSED, launcher.slidingPanel.getPanelState());
        assertEquals(0f, launcher.allAppsLayout.getAlpha(), 0f);
        // The label's click overlay (PanelClickListener 0)
        find(launcher.findViewById(R.id.dockSeat), AppsLabelView.class).get(0).getChildAt(0).performClick();
        settle(launcher);
        assertEquals(PanelState.EXPANDED, launcher.slidingPanel.getPanelState());
        assertEquals(1f, launcher.allAppsLayout.getAlpha(), 0f);
        // Every launchable app, the launcher among them, sorted by label; a tap launches one
        int all = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0).size();
        // The query also returns apps beyond the seven fakes, so the count is at least seven, and
        // the adapter must list every one.
        assertTrue(all >= 7);
        assertEquals(all, launcher.panelController.appList.getAdapter().getItemCount());
        // Cell 1 must launch com.example.app1, which fixes App 1 as the second entry in the
        // panel's sort order.
        ViewGroup cell = (ViewGroup) launcher.panelController.appList.getChildAt(1);
        cell.getChildAt(0).performClick();
        assertLaunched(launcher, "com.example.app1");
        // A swipe down on the home page closes it, a swipe up opens it again
        swipe(launcher.dockBuilder.root, 540, 1900, 540, 2300);
        settle(launcher);
        assertEquals(PanelState.COLLAPSED, launcher.slidingPanel.getPanelState());
        swipe(launcher.dockBuilder.root, 540, 2300, 540, 1900);
        settle(launcher);
        assertEquals(PanelState.EXPANDED, launcher.slidingPanel.getPanelState());
    }

    /** A finger tap dispatched to the window at (x, y). */
    private static void tap(Launcher launcher, float x, float y) {
        View decor = launcher.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // One second of idle lets the click handler and any launch it posts run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static float[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Float halves keep odd sizes exact; for example, a width of 135 gives a centre offset of
        // 67.5.
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    @Test
    public void fingerTapsReachTheShownLayerOnly() {
        Launcher launcher = start(7);
        // Panel closed: a tap between two dock icons starts nothing from the grid hidden under the dock.
        RelativeLayout dock = launcher.findViewById(R.id.dockSeat);
        List<View> apps = new ArrayList<>();
        for (int i = 0; i < dock.getChildCount(); i++)
            if (dock.getChildAt(i).hasOnClickListeners()) apps.add(dock.getChildAt(i));
        // The tap lands midway between the first two shortcut centres, on the first one's y, which
        // is a gap in the dock. No started activity means the tap did not reach the grid below.
        float[] first = centre(apps.get(0)), second = centre(apps.get(1));
        tap(launcher, (first[0] + second[0]) / 2, first[1]);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // Panel open: a tap on a cell starts that cell's app, not one under the faded dock.
        launcher.slidingPanel.setPanelState(PanelState.EXPANDED);
        settle(launcher);
        // Cells 1 and 2 are tapped at their real window centres. The expected package comes from
        // panelController.apps at the same index, so that list and the cells must share one order.
        for (int cell : new int[] {1, 2}) {
            View icon = ((ViewGroup) launcher.panelController.appList.getChildAt(cell)).getChildAt(0);
            float[] at = centre(icon);
            tap(launcher, at[0], at[1]);
            assertEquals(launcher.panelController.apps.get(cell).activityInfo.packageName,
                    shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStatusWidgetShowsBluetoothOnAndOffInBothLanguages() {
        Launcher launcher = start(0);
        ConnectivityStatusView status = Launcher.uiHolder.connectivityStatusView;
        Configuration german = new Configuration(launcher.getResources().getConfiguration());
        german.setLocale(Locale.GERMAN);
        // A second status view of the same size is built on a context whose configuration carries
        // the German locale, so it reads its strings in German while the launcher's own view stays
        // English.
        ConnectivityStatusView deutsch = new ConnectivityStatusView(status.width, status.height,
                launcher.createConfigurationContext(german), launcher.getTypeface());
        for (boolean on : new boolean[] {true, false}) {
            // Each round sets the shadow Bluetooth adapter on or off and refreshes both views.
            // They must read "BT : On"/"BT : Off" and "BT : An"/"BT : Aus".
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
            status.updateStatus();
            deutsch.updateStatus();
            assertEquals("BT : " + (on ? "On" : "Off"), status.bluetoothText);
            assertEquals("BT : " + (on ? "An" : "Aus"), deutsch.bluetoothText);
        }
        // Flight mode is never turned on in this test, so the German text reads "Aus".
        assertEquals("Flugmodus : Aus", deutsch.flightModeText);
    }

    @Test
    public void volumeIconsAndSwipesTurnThePagerAndTabsColourTheSelectedIcon() {
        Launcher launcher = start(0);
        // Every volume icon on the dock page turns the pager. The one rotated by 180 degrees goes
        // to page 0, and the other goes to page 2.
        for (VolumeIconView icon : find(launcher.dockBuilder.root, VolumeIconView.class)) {
            icon.performClick();
            assertEquals(icon.getRotation() == 180 ? 0 : 2, launcher.viewPager.getCurrentItem());
        }
        launcher.viewPager.setCurrentItem(1);
        // Each swipe starts from the middle page again. A finger moving left, from x 900 to 100,
        // turns to page 2, and moving right turns to page 0.
        swipe(launcher.dockBuilder.root, 900, 2100, 100, 2100);
        assertEquals(2, launcher.viewPager.getCurrentItem());
        launcher.viewPager.setCurrentItem(1);
        swipe(launcher.dockBuilder.root, 100, 2100, 900, 2100);
        assertEquals(0, launcher.viewPager.getCurrentItem());
        // Each tab page: two tabs with icons, the selected one in the theme colour
        String theme = launcher.getThemeColor();
        for (int page : new int[] {0, 2}) {
            // Pages 0 and 2 each hold one TabLayout with two tabs and one inner ViewPager.
            // Selecting an inner page colours its tab icon in the theme colour and the other tab's
            // icon white.
            TabLayout tabs = find((View) launcher.pages.get(page), TabLayout.class).get(0);
            ViewPager pager = find((View) launcher.pages.get(page), ViewPager.class).get(0);
            assertEquals(2, tabs.getTabCount());
            IconView first = find(tabs.getTabAt(0).getCustomView(), IconView.class).get(0);
            IconView second = find(tabs.getTabAt(1).getCustomView(), IconView.class).get(0);
            pager.setCurrentItem(1);
            assertEquals("FFFFFF", first.color);
            assertEquals(theme, second.color);
            pager.setCurrentItem(0);
            assertEquals(theme, first.color);
            assertEquals("FFFFFF", second.color);
        }
    }

    @Test
    public void settingsButtonAndLongPressOpenTheSettings() {
        Launcher launcher = start(0);
        ViewGroup actionPanel = launcher.dockBuilder.actionPanel;
        // The last child of the action panel is the settings button. It adds the settings screen
        // as rootLayout's second child, and that screen's pager adapter has type 4.
        actionPanel.getChildAt(actionPanel.getChildCount() - 1).performClick();
        assertEquals(2, launcher.rootLayout.getChildCount());
        View settings = launcher.rootLayout.getChildAt(1);
        LauncherPagerAdapter adapter = (LauncherPagerAdapter) find(settings, ViewPager.class).get(0).getAdapter();
        assertEquals(4, adapter.type);
        // The screen is removed so the long-press check starts again from a single child.
        launcher.rootLayout.removeView(settings);
        // A long press on the home page
        long t = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, and a second of idle lets the long-press timeout pass without
        // an UP. The settings screen must appear again above the pager, which stays at index 0.
        launcher.dockBuilder.root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 2000, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, launcher.rootLayout.getChildCount());
        assertSame(launcher.viewPager, launcher.rootLayout.getChildAt(0));
    }

    @Test
    public void aTapOnTheCFSwitchTurnsTheTemperatureUnit() {
        Launcher launcher = start(0);
        // Page 2 holds the unit switch, which starts at "C".
        CFSwitchView cf = find((View) launcher.pages.get(2), CFSwitchView.class).get(0);
        assertEquals("C", cf.unit);
        for (String unit : new String[] {"F", "C"}) {
            long t = SystemClock.uptimeMillis();
            // Each tap is at (10, 10) in the switch's own coordinates and flips the unit, C to F
            // and back to C. Both the stored setting and the view's unit must follow.
            cf.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            cf.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(unit, AppSettings.get().prefs.getTemperatureUnit());
            assertEquals(unit, cf.unit);
        }
    }
}
