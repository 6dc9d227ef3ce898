/*
 * Runs the home screen as a static singleton that other classes use for screen sizes, theme, the
 * view registry and gestures. onCreate loads settings and shared state, measures the screen,
 * builds the theme and the registry, then puts the wallpaper under a root layout holding the
 * pager. Back presses, minute ticks, gestures and posted events all act on that same pager,
 * sliding panel and registry. Later screens are stacked on the root layout or the content frame
 * and removed on back.
 */
package com.lw.innovationlauncher;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.util.ArrayList;
import java.util.List;

import app.home.DockBuilder;
import app.home.SharedViews;
import app.pager.LauncherPagerAdapter;
import app.pager.PanelController;
import app.parcel.ParcelHelper;
import app.widget.BindViewEvent;

import config.AppConstants;

import core.AppSettings;
import core.BackPressListener;
import core.DockItems;
import core.Theme;
import core.ViewRegistry;
import music.MusicPanelView;
import notes.NotesViews;

/**
 * The home-screen activity: measures the screen and builds the home pager.
 */
public class Launcher extends FragmentActivity {
    /**
     * Set at the start of onCreate; PanelController's cells, WrapContentGridLayoutManager and
     * TabChangeListener reach the activity through it.
     */
    public static Launcher instance;

    public int screenWidth;
    public int screenHeight;
    public RelativeLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published before any other step, so every object built below already sees this activity.
        instance = this;
        // AppSettings must exist before Globals.init, which reads AppSettings.get().prefs.
        AppSettings.init(this);
        app.home.Globals.init(this);
        if (AppSettings.get().prefs.getBoolean(R.string.pref_key__is_language_changed, false))
            DockItems.clearCache();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // A hundredth of the width in whole pixels, e.g. 1080 px gives 10, so spacing and
        // basePadding become 20.
        unitSize = screenWidth / 100;
        spacing = basePadding = unitSize * 2;
        // The theme defaults to colour FFFF00 and text-size step 0; createFromAsset throws if the
        // font asset is missing.
        DockItems.theme = new Theme(AppSettings.get().prefs.getString(R.string.pref_key__theme_color, "FFFF00"),
                AppSettings.get().prefs.getInt(R.string.pref_key__text_size, 0), Typeface.createFromAsset(getAssets(), FONT));
        // Created before the receiver is registered and before the pager is built, since both call
        // into the registry.
        viewManager = uiHolder = themeViewRegistry = viewRegistry = new ViewRegistry();
        // The clock and the other dock widgets are read again each minute.
        registerReceiver(timeTick, new IntentFilter(Intent.ACTION_TIME_TICK));
        rootLayout = new RelativeLayout(this);
        setContentView(rootLayout);
        // The wallpaper goes in at index 0 of the content frame, under rootLayout, so the pager
        // drawn in rootLayout lies over it.
        showWallpaper();
        // Needs rootLayout, unitSize and the registry, all set above.
        buildHome();
    }

    private final BroadcastReceiver timeTick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_TIME_TICK arrives once a minute on the main thread while the receiver is
            // registered.
            viewManager.updateWidgets();
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs the registration in onCreate; without it the destroyed activity would stay
        // registered and leak.
        unregisterReceiver(timeTick);
        super.onDestroy();
    }

    /**
     * A screen laid over the launcher sets this, as LanguageScreen does; its onBackPressed returns
     * true to let the activity's default back handling run as well.
     */
    public BackPressListener backPressListener;

    /**
     * A screen shown over the launcher (backPressListener) takes the back key first; else the back
     * key closes the wallpaper preview or the settings screen on top, as their back arrows do.
     */
    @Override
    public void onBackPressed() {
        if (backPressListener != null) {
            if (backPressListener.onBackPressed())
                super.onBackPressed();
        } else if (wallpaperPreview != null) {
            wallpaperPreview.close();
        } else if (rootLayout.getChildCount() > 1) {
            rootLayout.removeViewAt(rootLayout.getChildCount() - 1);
        } else {
            // With only the pager left, the default handling runs.
            super.onBackPressed();
        }
    }

    /** Builds the home pages again, so that the texts set while building them are in the current language. */
    public void rebuild() {
        // Kept so that the new adapter reopens on the same page.
        int page = viewPager.getCurrentItem();
        // The notes dialog is filled on every build, so it is made anew; the notes are stored.
        DockBuilder.sharedViews.notes = new NotesViews(this);
        viewPager.setAdapter(new LauncherPagerAdapter(this));
        viewPager.setCurrentItem(page);
        viewRegistry.dropDetached();
        // Uses the same 350 ms delay as buildHome, so the widgets of the new pages are read after
        // the rebuild.
        viewPager.postDelayed(viewManager::updateWidgets, 350);
    }

    /** Hands a language change to the registered views: each reads its texts again. */
    public void refresh() {
        viewRegistry.refreshLanguage();
    }

    /**
     * Asset path of the typeface that onCreate loads into the theme.
     */
    public static final String FONT = "fonts/Alata-Regular.ttf";
    /** The view registry, one object under the four names its callers use. */
    public static ViewRegistry viewManager, uiHolder, themeViewRegistry, viewRegistry;
    /** Sizes scaled from the screen width: a hundredth, and twice that for margins and spacing. */
    public int unitSize;
    public int spacing;
    public int basePadding;

    public float getScreenWidth() {
        return screenWidth;
    }

    /** The theme colour, six hex digits without '#'. */
    public String getThemeColor() {
        return DockItems.theme.color;
    }

    public Typeface getTypeface() {
        return DockItems.theme.typeface;
    }

    /** The text-size step that the views add to their own text sizes. */
    public int getTextSize() {
        return DockItems.theme.textSize;
    }

    /**
     * A swipe (1 up, 2 down, 3 left, 4 right) or double tap (5) on the home screen: up shows the
     * dock page with the all-apps panel open, down closes the panel, left and right turn the pager,
     * a double tap goes back to the dock page.
     */
    public void handleGesture(int gesture) {
        switch (gesture) {
            case 1:
                viewPager.setCurrentItem(dockBuilder.appListPage);
                slidingPanel.setPanelState(PanelState.EXPANDED);
                break;
            case 2:
                slidingPanel.setPanelState(PanelState.COLLAPSED);
                break;
            case 3:
                // ViewPager clamps the index, so a left swipe on the last page or a right swipe on
                // the first stays put.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
            case 4:
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            // Every code other than 1 to 4 counts as a double tap, not only 5.
            default:
                slidingPanel.setPanelState(PanelState.COLLAPSED);
                viewPager.setCurrentItem(dockBuilder.appListPage);
        }
    }

    /** A tap on the C/F switch: the temperature unit turns from C to F or back, and the weather views show it. */
    public static void handleTap() {
        // Any stored value other than C in either case, including null, becomes C; e.g. "c" gives
        // "F" and "F" gives "C".
        AppSettings.get().prefs.putString(R.string.pref_key__temperature_unit,
                "C".equalsIgnoreCase(AppSettings.get().prefs.getTemperatureUnit()) ? "F" : "C");
        // The weather views are told only after the new unit is stored, so they read it.
        viewRegistry.updateWeather();
    }

    /** A long press on a page opens the settings. */
    public void onLongPress() {
        DockItems.open();
    }

    /**
     * An event posted through DockItems.postEvent. BIND_VIEW (payload BindViewEvent with "CLOCK" or "MEMORY"):
     * the user picks a launchable app, which a tap on the clock or the storage widget then opens.
     */
    public void onEvent(String event, Object payload) {
        // Every other event is ignored.
        if (!"BIND_VIEW".equals(event))
            return;
        // Any type other than CLOCK, MEMORY included, binds the memory widget.
        final boolean clock = "CLOCK".equals(((BindViewEvent) payload).type);
        // Unlike PanelController.launchableApps, this list is not sorted; the dialog shows it in
        // the package manager's order, and which indexes into this same list.
        final List<ResolveInfo> apps = getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        CharSequence[] labels = new CharSequence[apps.size()];
        for (int i = 0; i < labels.length; i++)
            labels[i] = apps.get(i).loadLabel(getPackageManager());
        new AlertDialog.Builder(this).setItems(labels, (dialog, which) -> {
            // Two keys per widget: a flag that the default was changed, and the chosen app's
            // package name.
            AppSettings.get().prefs.putBoolean(clock ? R.string.pref_key__is_default_clock_changed : R.string.pref_key__is_default_memory_changed, true);
            AppSettings.get().prefs.putString(clock ? R.string.pref_key__default_clock_activity_pkg : R.string.pref_key__default_memory_activity_pkg,
                    apps.get(which).activityInfo.packageName);
        }).show();
    }

    public DockBuilder dockBuilder;
    public ViewPager viewPager;
    /** The home pages LauncherPagerAdapter builds, and the index of the last one. */
    public final ArrayList pages = new ArrayList();
    public int lastPageIndex;
    public int dockHeight;
    public SlidingUpPanelLayout slidingPanel;
    public RelativeLayout allAppsLayout;
    public PanelController panelController;
    /** The apps on the dock: the first five launchable apps. */
    public List dockApps;

    /** The app-list type of the dock page. */
    public String getDockTheme() {
        return AppConstants.THEME_APP_LIST_TYPE_DOCK;
    }

    /** The colour of the pages' plain labels, six hex digits without '#'. */
    public String textStyleOption = "FFFFFF";

    /** The wallpaper preview on screen, else null. */
    public wallpaperpicker.WallpaperPreview wallpaperPreview;

    /** The live wallpaper behind the home pager. */
    public wallpapers.LiveWallpaperView wallpaper;

    /**
     * Shows the stored wallpaper (type, colour index and brightness) full-screen behind the home
     * pager, in place of the one shown before.
     */
    public void showWallpaper() {
        // The first call finds no earlier wallpaper (null) and removes nothing.
        ViewGroup content = findViewById(android.R.id.content);
        content.removeView(wallpaper);
        wallpaper = ParcelHelper.createWallpaperRenderer(AppSettings.get().prefs.getWallpaperType(), this, screenWidth, screenHeight,
                getThemeColor(), AppSettings.get().prefs.getInt(R.string.pref_key__wallpaper_color_index, 0), false);
        // Brightness defaults to 30 when none is stored.
        wallpaper.brightness = AppSettings.get().prefs.getInt(R.string.pref_key__wallpaper_brightness, 30);
        // Index 0 puts the wallpaper beneath every other child of the content frame, rootLayout
        // included.
        content.addView(wallpaper, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Lays the window out again, after a screen was added over the launcher. */
    public void refreshLayout() {
        getWindow().getDecorView().requestLayout();
    }

    /** Lets the window colour the system bars, before an overlay sets their colours. */
    public void prepareOverlay() {
        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without this flag, status and navigation bar colours set on the window are not drawn.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * Builds the home pager: the dock apps, DockBuilder with the views the tab pages share, and
     * the three pages, opening on the dock page.
     */
    public void buildHome() {
        // The list is sorted by label, so the dock gets the first five apps alphabetically, or all
        // of them if fewer are installed; e.g. 3 apps give 3.
        final List apps = PanelController.launchableApps(this);
        dockApps = apps.subList(0, Math.min(5, apps.size()));
        // A quarter of the width less four units, e.g. 1080 px: 270 - 40 = 230.
        dockHeight = screenWidth / 4 - unitSize * 4;
        dockBuilder = new DockBuilder(this, this, AppSettings.get().prefs);
        // Made once per build; rebuild later replaces only the notes views.
        DockBuilder.sharedViews = new SharedViews(new NotesViews(this), new MusicPanelView(this));
        viewPager = new ViewPager(this);
        // A view id lets the pager save and restore its state.
        viewPager.setId(View.generateViewId());
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // With three pages, a limit of 2 keeps every page alive from any current page, so none is
        // destroyed while swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new LauncherPagerAdapter(this));
        viewPager.setCurrentItem(dockBuilder.appListPage);
        rootLayout.addView(viewPager);
        // The clock reads the time 350 ms after it is shown but draws it only when asked to.
        viewPager.postDelayed(viewManager::updateWidgets, 350);
    }
}
