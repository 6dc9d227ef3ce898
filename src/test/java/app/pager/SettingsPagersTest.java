/*
 * Tests for the settings screens. Each screen is a pager whose LauncherPagerAdapter type tells
 * which it is: 4 for the settings page, 1 for text size, 6 for themes and 5 for icons. start()
 * registers one fake launchable app and builds the launcher. Every opened screen becomes the last
 * child of rootLayout, so topPager() always reads the pager of the screen on top. Recorder is
 * registered in Launcher.viewRegistry to capture the colour and text size the registry passes on.
 * Several checks read static state such as AppSettings, DockItems and PageCache, which the
 * launcher and the panels fill.
 */
package app.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.home.AddNoteFragment;
import app.home.DockBuilder;
import app.home.PanelClickListener;
import app.home.QuoteFragment;
import app.widget.VolumeIconView;
import com.lw.innovationlauncher.customkeyboard.CustomKeyboard;
import notes.NotesViews;
import widget.RotatingDotsView;
import app.language.LanguageAdapter;
import app.widget.ThumbnailGrid;
import core.AppSettings;
import core.DockItems;
import core.PrefsEditor;
import settings.PageCache;
import settings.IconPaddingView;
import settings.ColorGridView;
import style.Stylable;
import settings.SettingsPanel;
import themes.ThemeModel;
import settings.GroupSettingsPanel;
import settings.IconSettingsPanel;

/** The settings pagers: the settings page and its screens, text size, themes, icon colour and padding. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public class SettingsPagersTest {
    /** What the registry hands on to a registered view. */
    static final class Recorder implements Stylable {
        /**
         * Holds the last colour passed in, or null until applyColor is called.
         */
        String color;
        /**
         * -1 means applyTypeface has not been called yet, since 0 is a real size step that the
         * text size test expects.
         */
        int textSize = -1;

        public void applyColor(String color) {
            this.color = color;
        }

        public void refreshLanguage() {
        }

        public void applyTypeface(int textSize, Typeface typeface) {
            this.textSize = textSize;
        }
    }

    static Launcher start() {
        Context context = RuntimeEnvironment.getApplication();
        // One app, com.example.mail with activity Main, is registered so the dock and app lists
        // have an entry.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.mail";
        app.activityInfo.name = "com.example.mail.Main";
        app.activityInfo.applicationInfo = new ApplicationInfo();
        app.activityInfo.applicationInfo.packageName = "com.example.mail";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), app);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // 350 ms of looper time lets startup work finish before the tests read views.
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
        return launcher;
    }

    /**
     * Appends matches to the given list and returns that same list, so a caller can collect from
     * several roots into one list, as the quote fragments' volume icons are.
     */
    static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    static ViewPager topPager(Launcher launcher) {
        // The screen on top is rootLayout's last child, and its first child is the pager. Its
        // second child is the back arrow the first test clicks.
        ViewGroup top = (ViewGroup) launcher.rootLayout.getChildAt(launcher.rootLayout.getChildCount() - 1);
        return (ViewPager) top.getChildAt(0);
    }

    static int type(ViewPager pager) {
        return ((LauncherPagerAdapter) pager.getAdapter()).type;
    }

    /**
     * An exact 1080x2400 measure and layout makes a RecyclerView create and place its rows before
     * they are clicked.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2400);
    }

    @Test
    public void settingsButtonOpensTheSettingsPageAndEachEntryItsScreen() {
        Launcher launcher = start();
        // PanelClickListener 3 opens the settings screen, and its click needs no real view, so
        // null is passed.
        new PanelClickListener(3).onClick(null);
        ViewPager settings = topPager(launcher);
        assertEquals(4, type(settings));
        // The screen opens on page 1, whose entries sit in a LinearLayout inside a ScrollView.
        assertEquals(1, settings.getCurrentItem());
        ViewGroup page = (ViewGroup) ((SettingsPanel) ((LauncherPagerAdapter) settings.getAdapter()).host).pages.get(1);
        LinearLayout entries = (LinearLayout) ((ScrollView) page.getChildAt(0)).getChildAt(0);
        String[] titles = {"Text size", "Themes", "Icons", "Wallpaper"};
        // The first three entries open screens of types 1, 6 and 5. The fourth, Wallpaper, opens a
        // preview instead, so it is checked separately.
        int[] types = {1, 6, 5};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) entries.getChildAt(i)).getText().toString());
            entries.getChildAt(i).performClick();
            assertEquals(types[i], type(topPager(launcher)));
            // The back arrow closes the screen and leaves the settings page.
            ((ViewGroup) launcher.rootLayout.getChildAt(launcher.rootLayout.getChildCount() - 1)).getChildAt(1).performClick();
            assertSame(settings, topPager(launcher));
        }
        ((NumberPicker) entries.getChildAt(4)).setValue(7);
        entries.getChildAt(3).performClick();
        assertEquals(7, launcher.wallpaperPreview.wallpaperType);
        assertSame(launcher.rootLayout, launcher.wallpaperPreview.rootLayout.getParent());
        // Entry 5 opens the language list. The last RecyclerView under the content view is taken
        // because that list is added last.
        entries.getChildAt(5).performClick();
        List<RecyclerView> lists = find(launcher.findViewById(android.R.id.content), RecyclerView.class, new ArrayList<>());
        assertTrue(lists.get(lists.size() - 1).getAdapter() instanceof LanguageAdapter);
    }

    private static void pressBack(Launcher launcher) {
        View decor = launcher.getWindow().getDecorView();
        // DOWN and UP of the back key go to the decor view, the path a hardware key takes through
        // the window.
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void theBackKeyClosesTheScreenOnTopAndLeavesTheLauncherRunning() {
        Launcher launcher = start();
        new PanelClickListener(3).onClick(null);
        ViewPager settings = topPager(launcher);
        LinearLayout entries = (LinearLayout) ((ScrollView) ((ViewGroup) ((SettingsPanel) ((LauncherPagerAdapter)
                settings.getAdapter()).host).pages.get(1)).getChildAt(0)).getChildAt(0);
        // For each of the four entries, the wallpaper preview included, one back press closes only
        // that screen, leaves settings on top and clears wallpaperPreview.
        for (int i = 0; i < 4; i++) {
            entries.getChildAt(i).performClick();
            pressBack(launcher);
            assertSame(settings, topPager(launcher));
            assertEquals(null, launcher.wallpaperPreview);
        }
        // A fifth press closes settings itself, leaving only the pager in rootLayout, and the
        // activity keeps running.
        pressBack(launcher);
        assertEquals(1, launcher.rootLayout.getChildCount());
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void theSwitchesStoreTheirSettingAndActOnThePages() {
        Launcher launcher = start();
        PrefsEditor prefs = AppSettings.get().prefs;
        new PanelClickListener(3).onClick(null);
        LinearLayout entries = (LinearLayout) ((ScrollView) ((ViewGroup) ((SettingsPanel) ((LauncherPagerAdapter)
                topPager(launcher).getAdapter()).host).pages.get(1)).getChildAt(0)).getChildAt(0);
        // Entries 6, 7 and 8 are the keyboard, thick-icon and animation switches; they start off,
        // off and on.
        Switch keyboard = (Switch) entries.getChildAt(6), thick = (Switch) entries.getChildAt(7), animation = (Switch) entries.getChildAt(8);
        assertEquals("Custom keyboard", keyboard.getText().toString());
        assertFalse(keyboard.isChecked() || thick.isChecked());
        assertTrue(animation.isChecked());
        // Animation stops and starts the dock's spinning views at once.
        List<RotatingDotsView> wheels = find(launcher.dockBuilder.root, RotatingDotsView.class, new ArrayList<>());
        assertFalse(wheels.isEmpty());
        // Two clicks turn animation off and then on. Each click stores the setting and at once
        // sets the spinning flag of every dotted wheel on the dock page.
        for (boolean on : new boolean[] {false, true}) {
            animation.performClick();
            assertEquals(on, prefs.isAnimationOn());
            for (RotatingDotsView wheel : wheels)
                assertEquals(on, wheel.spinning);
        }
        // Thick icons and the keyboard build the pages again with them.
        thick.performClick();
        keyboard.performClick();
        assertTrue(prefs.isThickIcon() && DockItems.isCustomKeyboardEnabled());
        launcher.onBackPressed();
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
        List<VolumeIconView> icons = new ArrayList<>();
        // Only QuoteFragment views still attached count, so fragments of replaced pages left in
        // the manager are ignored. Their two volume icons must both be selected.
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments())
            if (fragment instanceof QuoteFragment && fragment.getView().isAttachedToWindow())
                find(fragment.getView(), VolumeIconView.class, icons);
        assertEquals(2, icons.size());
        assertTrue(icons.get(0).selected && icons.get(1).selected);
        NotesViews notes = DockBuilder.sharedViews.notes;
        // Starting a note and clicking its title must show the panel tagged with
        // CustomKeyboard.class.
        notes.getAddNoteStartButtonBV().performClick();
        EditText title = find(notes.getTitleEditTextBV(), EditText.class, new ArrayList<>()).get(0);
        title.performClick();
        View panel = ((ViewGroup) launcher.findViewById(android.R.id.content)).findViewWithTag(CustomKeyboard.class);
        assertTrue(panel.isShown());
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments())
            if (fragment instanceof AddNoteFragment && fragment.getView().isAttachedToWindow())
                ((AddNoteFragment) fragment).mCustomKeyboard.onKey('h', null);
        assertEquals("h", title.getText().toString());
    }

    @Test
    public void textSizeShowsTheStoredSizeAndAChoiceReachesTheRegisteredViews() {
        Context context = RuntimeEnvironment.getApplication();
        // Size step 2 is stored before start. The page then checks radio button 1, so button i
        // stands for step 2 * i: button 2 gives 4 and button 0 gives 0.
        new PrefsEditor(context).putInt(R.string.pref_key__text_size, 2);
        Launcher launcher = start();
        Recorder recorder = new Recorder();
        Launcher.viewRegistry.register(recorder);
        // SettingsPanel(1) builds the text size screen directly; page 1 holds the choices and a
        // sample.
        SettingsPanel panel = new SettingsPanel(1);
        assertEquals(2, panel.pages.size());
        List<RadioButton> buttons = find((View) panel.pages.get(1), RadioButton.class, new ArrayList<>());
        assertFalse(buttons.get(0).isChecked());
        assertTrue(buttons.get(1).isChecked());
        assertFalse(buttons.get(2).isChecked());

        // A click unchecks the other buttons, stores step 4 and passes it to the launcher and
        // every registered view.
        buttons.get(2).performClick();
        assertFalse(buttons.get(0).isChecked());
        assertFalse(buttons.get(1).isChecked());
        assertTrue(buttons.get(2).isChecked());
        assertEquals(4, AppSettings.get().prefs.getInt(R.string.pref_key__text_size, 0));
        assertEquals(4, launcher.getTextSize());
        assertEquals(4, recorder.textSize);
        TextView sample = find((View) panel.pages.get(1), TextView.class, new ArrayList<>()).get(0);
        assertEquals("Sample text", sample.getText().toString());
        // 22 sp plus the 4 sp step at xxhdpi.
        assertEquals(26 * 3f, sample.getTextSize(), 0.01f);

        // The first button stores step 0, and the Recorder must receive 0, not keep its starting
        // -1.
        buttons.get(0).performClick();
        assertFalse(buttons.get(2).isChecked());
        assertEquals(0, recorder.textSize);
    }

    @Test
    public void choosingAThemeStoresItRecoloursTheViewsAndTheGroupPreview() {
        Launcher launcher = start();
        Recorder recorder = new Recorder();
        Launcher.viewRegistry.register(recorder);
        // The panel is built directly. Its first theme model and its thumbnail group preview must
        // be the same ThemeModel object.
        GroupSettingsPanel panel = new GroupSettingsPanel();
        ThemeModel theme = (ThemeModel) panel.themes.get(0);
        // The default theme colour FFFF00 is the fifth scheme.
        assertEquals(4, theme.selectedIndex);
        ThumbnailGrid preview = (ThumbnailGrid) panel.groupPreview;
        assertSame(theme, preview.theme);
        assertEquals(8, preview.thumbnails.size());

        RecyclerView list = (RecyclerView) ((ViewGroup) panel.pages.get(0)).getChildAt(0);
        // The theme list is laid out first so row 0 exists. Clicking it stores "00E5FF", sets the
        // launcher's theme colour, reaches registered views and moves the selected index from 4 to
        // 0.
        layout(list);
        list.getChildAt(0).performClick();
        assertEquals("00E5FF", AppSettings.get().prefs.getString(R.string.pref_key__theme_color, ""));
        assertEquals("00E5FF", launcher.getThemeColor());
        assertEquals("00E5FF", recorder.color);
        assertEquals(0, theme.selectedIndex);

        // Page 1 shows the chosen colour's name, "Cyan", and the preview still uses the same theme
        // object.
        panel.viewPager.setCurrentItem(1);
        assertEquals("Cyan", ((TextView) panel.optionsView).getText().toString());
        assertSame(theme, preview.theme);
        TextView thumbnail = (TextView) preview.thumbnails.get(0);
        // Once drawn, the thumbnail's text colour is the stored hex with full alpha, 0xFF00E5FF.
        thumbnail.draw(new Canvas(Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888)));
        assertEquals(0xFF00E5FF, thumbnail.getCurrentTextColor());
    }

    @Test
    public void iconColourAndPaddingAreStoredAndTheDockIconsShowThem() {
        start();
        assertFalse(DockItems.dockIcons.isEmpty());
        // The icon of the dock just built (earlier tests' docks come before it).
        ImageView icon = DockItems.dockIcons.get(DockItems.dockIcons.size() - 1);
        // Building the panel fills PageCache.pages with two pages: the colour grid first and the
        // padding slider second.
        IconSettingsPanel panel = new IconSettingsPanel();
        assertEquals(2, PageCache.pages.size());
        ColorGridView grid = find((View) PageCache.pages.get(0), ColorGridView.class, new ArrayList<>()).get(0);
        // A tap in the empty row under the 21 colours chooses nothing.
        String stored = AppSettings.get().prefs.getString(R.string.pref_key__white_icon_color, "");
        // A cell centre on either axis is spacing + k * (cell + spacing) + cell / 2. The 21
        // colours fill three rows of seven, so row 3, column 0 is empty and the stored colour
        // stays as it was.
        tap(grid, grid.spacing + grid.cell / 2, grid.spacing + 3 * (grid.cell + grid.spacing) + grid.cell / 2);
        assertEquals(stored, AppSettings.get().prefs.getString(R.string.pref_key__white_icon_color, ""));
        // Row 1, column 2: the tenth colour.
        tap(grid, grid.spacing + 2 * (grid.cell + grid.spacing) + grid.cell / 2, grid.spacing + grid.cell + grid.spacing + grid.cell / 2);
        assertEquals("2979FF", AppSettings.get().prefs.getString(R.string.pref_key__white_icon_color, ""));
        // The dock icon gets a SRC_ATOP filter of that colour with full alpha; the comparison
        // relies on PorterDuffColorFilter comparing equal by colour and mode.
        assertEquals(new PorterDuffColorFilter(0xFF2979FF, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());

        IconPaddingView slider = find((View) PageCache.pages.get(1), IconPaddingView.class, new ArrayList<>()).get(0);
        assertEquals(0, slider.getProgress());
        for (int i = 0; i < 6; i++) {
            // Six DPAD_RIGHT presses move the slider from 0 to 6, one step each. The value must be
            // stored, reach the panel's app list and become the dock icon's padding.
            slider.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        assertEquals(6, AppSettings.get().prefs.getInt(R.string.pref_key__icon_padding, 0));
        assertEquals(6, panel.appList.iconPadding);
        assertEquals(6, icon.getPaddingLeft());
        assertNotNull(icon.getDrawable());
    }

    /**
     * Both events share one timestamp, so the view sees a tap held for no time. The coordinates
     * are in the view's own space, not the window's.
     */
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
