/*
 * Supplies the pages for several ViewPagers: the launcher's home screen pages and the two-page
 * settings screens for a SettingsPanel, an IconSettingsPanel and a GroupSettingsPanel. Each
 * constructor records a type code and its host, clears the list that will hold the pages, and
 * builds every page up front into it: the host's own pages list, or the static PageCache.pages for
 * icon settings. instantiateItem later only attaches the stored view for a position and
 * destroyItem detaches it, so the same views are reused across attaches instead of being rebuilt.
 * For the home screen, createPage chooses each page's layout from the DockBuilder's app-list type
 * and page indices, and wires the sliding dock panel, nested tab pagers and touch handlers into
 * shared fields on the Launcher.
 */
package app.pager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;
import com.lw.innovationlauncher.utils.WrapContentGridLayoutManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import core.DockItems;
import listeners.EmptyClickListener;

import java.util.ArrayList;

import util.ColorUtil;
import app.home.DockBuilder;
import app.home.MusicPagerAdapter;
import app.widget.RoundedLayout;
import app.widget.ThumbnailGrid;
import app.widget.CircleBadgeView;
import app.widget.IconView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import themes.ThemeModel;
import settings.ColorGridView;
import settings.GroupSettingsPanel;
import settings.IconColorListener;
import settings.IconPaddingChangeListener;
import settings.IconPaddingView;
import settings.IconSettingsPanel;
import settings.PageCache;
import settings.PreviewPageBuilder;
import settings.SettingsPageBuilder;
import settings.SettingsPanel;
import settings.TextSizeCheckListener;
import settings.TextSizeSettings;
import settings.ThemeListAdapter;

/**
 * Pager adapter whose pages and page source depend on the host it was created for;
 * {@code type} selects the host.
 */
public final class LauncherPagerAdapter extends PagerAdapter {
    /**
     * Selects the host kind and so where pages are read from. The constructors set 0 for a
     * Launcher, 1 and 4 for a SettingsPanel, 5 for an IconSettingsPanel and 6 for a
     * GroupSettingsPanel. instantiateItem reads type 2 pages like type 5 and type 3 pages like
     * type 6, and getCount treats only 0 specially.
     */
    public final int type;
    /**
     * The object whose pages list backs this adapter. Each method casts it according to type, so
     * the two fields must agree. For types 2 and 5, instantiateItem reads the static
     * PageCache.pages and does not use this field.
     */
    public final Object host;

    /**
     * Builds the two pages for a SettingsPanel: a preview page from PreviewPageBuilder(0) and a
     * text-size page assembled here. The panel's list is cleared first, so afterwards it holds
     * exactly these two views, which matches getCount returning 2 for this type.
     */
    public LauncherPagerAdapter(final SettingsPanel panel) {
        super();
        this.type = 1;
        this.host = panel;
        panel.pages.clear();
        final ArrayList pages = panel.pages;
        pages.add(new PreviewPageBuilder(0).build());
        // TextSizeSettings supplies the launcher context, dimensions, colors, font and stored size
        // used below. init is called before any of those fields are read to build the page.
        final TextSizeSettings textSizeSettings = new TextSizeSettings(3);
        textSizeSettings.init();
        final RelativeLayout rootLayout = new RelativeLayout(textSizeSettings.launcher);
        // -1 is MATCH_PARENT, so the root fills the pager page. The content layout below also
        // fills it and stacks its children vertically (orientation 1).
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        final LinearLayout contentLayout = new LinearLayout(textSizeSettings.launcher);
        contentLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        contentLayout.setOrientation(1);
        // backgroundColor is a hex string without the leading '#', so the prefix is added before
        // parsing. A malformed string makes Color.parseColor throw IllegalArgumentException.
        contentLayout.setBackgroundColor(Color.parseColor("#" + textSizeSettings.backgroundColor));
        // Registering a click listener makes this layout clickable. Taps on its empty areas are
        // then taken by it instead of passing through to views behind the page.
        contentLayout.setOnClickListener(new EmptyClickListener());
        rootLayout.addView(contentLayout);
        final Launcher launcher = textSizeSettings.launcher;
        final RelativeLayout headerLayout = new RelativeLayout(launcher);
        // The header is 15% of the stored screen height. For a height of 2000 px that is 2000 * 15
        // / 100 = 300 px, and integer division drops any fraction.
        headerLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, textSizeSettings.height * 15 / 100));
        headerLayout.setBackgroundColor(0);
        final LinearLayout headerTextLayout = new LinearLayout(launcher);
        headerTextLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        headerLayout.addView(headerTextLayout);
        final int padding = textSizeSettings.padding;
        headerLayout.setPadding(padding, padding, padding, padding);
        headerTextLayout.setOrientation(1);
        // The sample view is stored on textSizeSettings rather than kept local, so code holding
        // textSizeSettings, such as the TextSizeCheckListeners below, can reach the same view.
        textSizeSettings.sampleText = new TextView(launcher);
        textSizeSettings.sampleText.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        headerTextLayout.addView(textSizeSettings.sampleText);
        final TextView sampleText = textSizeSettings.sampleText;
        final int basePadding = textSizeSettings.padding;
        // Padding is two units on the sides and bottom and three on top. With a padding of 10 that
        // gives 20, 30, 20 and 20 px.
        final int doublePadding = basePadding * 2;
        sampleText.setPadding(doublePadding, basePadding * 3, doublePadding, doublePadding);
        ColorUtil.setText(launcher, R.string.sample_text, textSizeSettings.sampleText);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 10 dp of extra spacing is converted to pixels
        // for this display and combined with a 0.8 line multiplier.
        textSizeSettings.sampleText.setLineSpacing(TypedValue.applyDimension(1, 10.0f, launcher.getResources().getDisplayMetrics()), 0.8f);
        // 17 is Gravity.CENTER, which centres the sample both horizontally and vertically inside
        // its view.
        textSizeSettings.sampleText.setGravity(17);
        DockItems.styleText(textSizeSettings.sampleText, 22, textSizeSettings.textSize, textSizeSettings.textColor, textSizeSettings.font, 0);
        // Integer.MAX_VALUE removes the line cap, so larger text sizes wrap onto more lines
        // instead of being cut off.
        textSizeSettings.sampleText.setMaxLines(Integer.MAX_VALUE);
        final View divider = new RelativeLayout(launcher);
        // The divider spans textSizeSettings.width and is one sixth of the padding tall. With a
        // padding of 30 it is 5 px, and any padding below 6 gives a 0 px divider through integer
        // division.
        final RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(textSizeSettings.width, textSizeSettings.padding / 6);
        divider.setLayoutParams(dividerParams);
        dividerParams.setMargins(0, textSizeSettings.padding * 3, 0, 0);
        divider.setBackgroundColor(Color.parseColor("#" + textSizeSettings.accentColor));
        headerLayout.addView(divider);
        // Rule 12 is ALIGN_PARENT_BOTTOM. The params object is already attached to the divider and
        // nothing has been laid out yet, so adding the rule now still pins the divider to the
        // header's bottom edge.
        dividerParams.addRule(12);
        // Index 0 puts the header first in the vertical content layout. The options block is added
        // later at index 1, so the header stays above it.
        contentLayout.addView(headerLayout, 0);
        final RelativeLayout optionsLayout = new RelativeLayout(textSizeSettings.launcher);
        // The options area is textSizeSettings.width wide and matches its parent's height. The
        // ScrollView inside lets the radio list scroll when it is taller than that area.
        final RelativeLayout.LayoutParams optionsParams = new RelativeLayout.LayoutParams(textSizeSettings.width, -1);
        optionsLayout.setBackgroundColor(0);
        optionsLayout.setLayoutParams(optionsParams);
        final ScrollView scrollView = new ScrollView(textSizeSettings.launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(textSizeSettings.width, -1));
        optionsLayout.addView(scrollView);
        final RelativeLayout scrollContent = new RelativeLayout(textSizeSettings.launcher);
        scrollContent.setLayoutParams(new RelativeLayout.LayoutParams(textSizeSettings.width, -1));
        scrollContent.setBackgroundColor(0);
        scrollView.addView(scrollContent);
        final RadioGroup radioGroup = new RadioGroup(textSizeSettings.launcher);
        radioGroup.setLayoutParams(new RadioGroup.LayoutParams(-2, -2));
        // setX shifts the radio group right by three padding units at draw time; its layout
        // position does not change.
        radioGroup.setX(textSizeSettings.padding * 3);
        scrollContent.addView(radioGroup);
        // Each button is tinted with the text color and styled at its own size (12, 14 and 16) so
        // the option previews itself. All three start unchecked, so only the button chosen below
        // ends up checked.
        final AppCompatRadioButton smallButton = new AppCompatRadioButton(textSizeSettings.launcher);
        smallButton.setLayoutParams(new RadioGroup.LayoutParams(-1, -2));
        smallButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textSizeSettings.textColor)));
        smallButton.setChecked(false);
        smallButton.setText(textSizeSettings.launcher.getResources().getString(R.string.small));
        smallButton.setPadding(textSizeSettings.padding, 0, 0, 0);
        DockItems.styleText(smallButton, 12, 0, textSizeSettings.textColor, textSizeSettings.font, 0);
        radioGroup.addView(smallButton);
        final AppCompatRadioButton mediumButton = new AppCompatRadioButton(textSizeSettings.launcher);
        final ViewGroup.MarginLayoutParams mediumParams = new RadioGroup.LayoutParams(-1, -2);
        // Medium and large get a fixed top margin of 50 px, not scaled by density, to space them
        // from the button above.
        mediumParams.setMargins(0, 50, 0, 0);
        mediumButton.setLayoutParams(mediumParams);
        mediumButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textSizeSettings.textColor)));
        mediumButton.setChecked(false);
        mediumButton.setText(textSizeSettings.launcher.getResources().getString(R.string.medium));
        mediumButton.setPadding(textSizeSettings.padding, 0, 0, 0);
        DockItems.styleText(mediumButton, 14, 0, textSizeSettings.textColor, textSizeSettings.font, 0);
        radioGroup.addView(mediumButton);
        final AppCompatRadioButton largeButton = new AppCompatRadioButton(textSizeSettings.launcher);
        final ViewGroup.MarginLayoutParams largeParams = new RadioGroup.LayoutParams(-1, -2);
        largeParams.setMargins(0, 50, 0, 0);
        largeButton.setLayoutParams(largeParams);
        largeButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textSizeSettings.textColor)));
        largeButton.setChecked(false);
        largeButton.setText(textSizeSettings.launcher.getResources().getString(R.string.large));
        largeButton.setPadding(textSizeSettings.padding, 0, 0, 0);
        DockItems.styleText(largeButton, 16, 0, textSizeSettings.textColor, textSizeSettings.font, 0);
        radioGroup.addView(largeButton);
        // Check the button matching the stored text size
        if (textSizeSettings.textSize == 0) {
            smallButton.setChecked(true);
        } else if (textSizeSettings.textSize == 2) {
            mediumButton.setChecked(true);
        } else {
            // Any textSize value other than 0 or 2, including out-of-range values, checks the
            // large button.
            largeButton.setChecked(true);
        }
        // The listeners are attached only after the initial check, so setting the stored size
        // above does not fire any TextSizeCheckListener. Each listener gets the settings, the two
        // other buttons and its own index: 0 for small, 1 for medium and 2 for large.
        smallButton.setOnCheckedChangeListener(new TextSizeCheckListener(textSizeSettings, largeButton, mediumButton, 0));
        mediumButton.setOnCheckedChangeListener(new TextSizeCheckListener(textSizeSettings, smallButton, largeButton, 1));
        largeButton.setOnCheckedChangeListener(new TextSizeCheckListener(textSizeSettings, smallButton, mediumButton, 2));
        // The first state set matches views that are not enabled and the second matches enabled
        // ones. ColorStateList uses the first set that matches, so disabled buttons show
        // disabledColor and enabled ones show textColor.
        final ColorStateList tintList = new ColorStateList(new int[][]{{-android.R.attr.state_enabled},
                {android.R.attr.state_enabled}},
                new int[]{ColorUtil.parseColor(new StringBuilder("#"), textSizeSettings.disabledColor),
                        ColorUtil.parseColor(new StringBuilder("#"), textSizeSettings.textColor)});
        largeButton.setSupportButtonTintList(tintList);
        smallButton.setSupportButtonTintList(tintList);
        mediumButton.setSupportButtonTintList(tintList);
        // The options block goes in at index 1 below the header. The whole root then becomes page
        // 1 of the panel.
        contentLayout.addView(optionsLayout, 1);
        pages.add(rootLayout);
    }

    /**
     * Every type takes the same path and detaches the page view from the pager, while the view
     * stays in its pages list. Detaching matters because instantiateItem adds the same view again
     * later, and a view that still has a parent cannot be added to another.
     */
    @Override
    public final void destroyItem(ViewGroup viewGroup, final int position, final Object o) {
        switch (this.type) {
            case 0: 
            case 1: 
            case 2: 
            case 3: 
            case 4: 
            case 5: 
            case 6: 
            default: {
                viewGroup.removeView((View)o);
            }
        }
    }

    /**
     * For the home screen the count is the DockBuilder's pageCount, the same number of pages the
     * Launcher constructor built. Every other type builds exactly two pages and reports 2.
     */
    @Override
    public final int getCount() {
        switch (this.type) {
            default: {
                return 2;
            }
            case 0: {
                return ((Launcher)this.host).dockBuilder.pageCount;
            }
        }
    }

    /**
     * -2 is PagerAdapter.POSITION_NONE. After notifyDataSetChanged, the ViewPager treats every
     * page as removed, destroys it and instantiates it again from the pages list.
     */
    @Override
    public final int getItemPosition(final Object o) {
        return -2;
    }

    /**
     * Attaches the prebuilt view at position from the list chosen by type and returns that view as
     * the page key, which isViewFromObject compares by identity. Nothing is built here, so the
     * list must already hold at least getCount entries.
     */
    @Override
    public final Object instantiateItem(final ViewGroup viewGroup, final int position) {
        final Object host = this.host;
        switch (this.type) {
            case 0: {
                final View view = (RelativeLayout)((Launcher)host).pages.get(position);
                viewGroup.addView(view);
                // Home pages get a new TouchHandler in mode 1 on every attach, and it replaces any
                // earlier touch listener on the reused view.
                view.setOnTouchListener(new TouchHandler(this, Launcher.instance, 1));
                return view;
            }
            case 1: {
                final RelativeLayout layout = (RelativeLayout)((SettingsPanel)host).pages.get(position);
                viewGroup.addView(layout);
                return layout;
            }
            case 2: {
                // Types 2 and 5 read the static PageCache.pages when called. If another
                // IconSettingsPanel adapter has refilled that list since, these are the newer
                // views.
                final View view = (View)PageCache.pages.get(position);
                viewGroup.addView(view);
                return view;
            }
            case 3: {
                final RelativeLayout layout = (RelativeLayout)((GroupSettingsPanel)host).pages.get(position);
                viewGroup.addView(layout);
                return layout;
            }
            case 4: {
                final RelativeLayout layout = (RelativeLayout)((SettingsPanel)host).pages.get(position);
                viewGroup.addView(layout);
                return layout;
            }
            case 5: {
                final View view = (View)PageCache.pages.get(position);
                viewGroup.addView(view);
                return view;
            }
            default: {
                final RelativeLayout layout = (RelativeLayout)((GroupSettingsPanel)host).pages.get(position);
                viewGroup.addView(layout);
                return layout;
            }
        }
    }

    /**
     * Pages are keyed by the views themselves, so for every type a view matches a key only when
     * both are the same object.
     */
    @Override
    public final boolean isViewFromObject(final View view, final Object o) {
        switch (this.type) {
            default: {
                if (view == o) {
                    return true;
                }
                break;
            }
            case 0: 
            case 1: 
            case 2: 
            case 3: 
            case 4: 
            case 5: 
            case 6: {
                return view == o;
            }
        }
        return false;
    }

    /**
     * Builds page {@code index} of the home pager. The checks run in a fixed order: the dock app-list page,
     * then the side app-list page, then the home page, then page 0 (tabs with the dockBuilder
     * pager), then the blank page, then the tabs page, and finally a plain white page. The first
     * match wins, so a page index claimed by an earlier check never reaches the later ones.
     */
    public final RelativeLayout createPage(final int index) {
        // The Launcher host supplies the inflater's context and the DockBuilder whose appListType
        // and page indices decide which branch builds this page.
        final LayoutInflater layoutInflater = (LayoutInflater)((Launcher)this.host).getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DockBuilder dockBuilder;
        RelativeLayout relativeLayout;
        // A dock-type app list on this index gets the inflated dock layout: a sliding panel whose
        // collapsed part is the dock and whose expanded part is the all-apps layout.
        if (((Launcher)this.host).dockBuilder.appListType.equals("THEME_APP_LIST_TYPE_DOCK") && ((Launcher)this.host).dockBuilder.appListPage == index) {
            final RelativeLayout relativeLayout2 = (RelativeLayout)layoutInflater.inflate(R.layout.fragment_default_dock, null);
            final RelativeLayout dockLayout = (RelativeLayout)relativeLayout2.findViewById(R.id.dockSeat);
            // The dock seat is full width and dockHeight tall, the same value set below as the
            // panel's collapsed height, so the collapsed panel shows exactly the dock.
            dockLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, ((Launcher)this.host).dockHeight));
            final ImageView arrowView = new ImageView(Launcher.instance);
            // The arrow is a square two spacing units wide. It is centred horizontally (rule 14)
            // at the top (rule 10) with three spacing units above it, and the down-arrow drawable
            // is turned 180 degrees so it points up.
            final int arrowSize = Launcher.instance.spacing * 2;
            final RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(arrowSize, arrowSize);
            arrowParams.setMargins(0, Launcher.instance.spacing * 3, 0, 0);
            arrowParams.addRule(14);
            arrowParams.addRule(10);
            arrowView.setLayoutParams(arrowParams);
            arrowView.setImageResource(R.drawable.arrow_down);
            arrowView.setRotation(180.0f);
            dockLayout.addView(arrowView);
            ((Launcher)this.host).slidingPanel = (SlidingUpPanelLayout)relativeLayout2.findViewById(R.id.sliding_layout_base);
            ((Launcher)this.host).slidingPanel.setPanelHeight(((Launcher)this.host).dockHeight);
            ((Launcher)this.host).slidingPanel.setShadowHeight(0);
            // Starting collapsed means the page opens with only the dock strip of the panel
            // showing.
            final SlidingUpPanelLayout slidingPanel = ((Launcher)this.host).slidingPanel;
            if (slidingPanel != null) {
                slidingPanel.setPanelState(PanelState.COLLAPSED);
            }
            ((Launcher)this.host).allAppsLayout = (RelativeLayout)relativeLayout2.findViewById(R.id.slidingLayoutAllApps);
            ((Launcher)this.host).allAppsLayout.setAlpha(0.0f);
            ((Launcher)this.host).allAppsLayout.setVisibility(View.INVISIBLE);
            // The all-apps layout was stored on the Launcher and hidden with zero alpha just
            // above. The slide listener built here receives the Launcher and the dock seat, and
            // SlidingUpPanelLayout calls it as the panel moves.
            final ViewGroup homeBase = (RelativeLayout)relativeLayout2.findViewById(R.id.fragmentHomeBase);
            final PanelSlideListener panelSlideListener = new PanelSlideListener((Launcher)this.host, dockLayout);
            // The slide listener is added under the panel's lock.
            synchronized (slidingPanel) {
                slidingPanel.addPanelSlideListener(panelSlideListener);
            }
            final Launcher launcher = (Launcher)this.host;
            // Only the app-list page assigns panelController. The dock variant wraps the all-apps
            // layout, and the side variant below wraps an empty layout.
            launcher.panelController = new PanelController(launcher.allAppsLayout);
            // The home page is built with the dock seat passed in and placed in the layout's home
            // base, so on this index the home page and the dock share one page. Its touches go to
            // a TouchHandler in mode 0.
            final View homePage = launcher.dockBuilder.buildHomePage(dockLayout);
            homeBase.addView(homePage);
            homePage.setOnTouchListener(new TouchHandler(launcher, Launcher.instance, 0));
            return relativeLayout2;
        }
        if (((Launcher)this.host).dockBuilder.appListType.equals("THEME_APP_LIST_TYPE_SIDE") && ((Launcher)this.host).dockBuilder.appListPage == index) {
            // The side variant builds only an empty full-size layout and hands it to a new
            // PanelController stored on the Launcher; nothing else is added to it here.
            relativeLayout = new RelativeLayout(Launcher.instance);
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ((Launcher)this.host).panelController = new PanelController(relativeLayout);
            return relativeLayout;
        }
        // A home page on its own index is built without a dock seat, so null is passed to
        // buildHomePage.
        if ((dockBuilder = ((Launcher)this.host).dockBuilder).homePage == index) {
            return dockBuilder.buildHomePage(null);
        }
        // Index 0, when no earlier check claimed it, becomes a two-tab page. Its inner ViewPager
        // is stored on the DockBuilder, unlike the tabs page below, which keeps its pager local.
        if (index == 0) {
            final Launcher launcher = Launcher.instance;
            final int screenHeight = launcher.screenHeight;
            final int spacing = launcher.spacing;
            final String themeColor = launcher.getThemeColor();
            final int screenWidth = launcher.screenWidth;
            final Context context = dockBuilder.context;
            final RelativeLayout relativeLayout4 = new RelativeLayout(context);
            relativeLayout4.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));
            final LinearLayout linearLayout2 = new LinearLayout(context);
            linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight));
            linearLayout2.setOrientation(1);
            relativeLayout4.addView(linearLayout2);
            final AppBarLayout appBar = new AppBarLayout(context);
            // The tab bar is one twelfth of the screen height, used for both the app bar and the
            // TabLayout. On a 1920 px screen that is 160 px.
            final int barHeight = screenHeight / 12;
            appBar.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, barHeight));
            // Prefixing the theme color with 00 builds an #AARRGGBB string with zero alpha. For a
            // six-digit theme color, these backgrounds are fully transparent, and the same prefix
            // is used throughout both tab pages.
            appBar.setBackgroundColor(Color.parseColor("#00" + themeColor));
            linearLayout2.addView(appBar);
            dockBuilder.viewPager = new ViewPager(context);
            dockBuilder.viewPager.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1.0f));
            dockBuilder.viewPager.setId(View.generateViewId());
            dockBuilder.viewPager.setBackgroundColor(Color.parseColor("#00" + themeColor));
            linearLayout2.addView(dockBuilder.viewPager);
            // The adapter is built with mode 1 here and mode 0 on the tabs page. The context is
            // cast to FragmentActivity, so dockBuilder.context must be one.
            final MusicPagerAdapter musicPagerAdapter = new MusicPagerAdapter(((FragmentActivity)context).getSupportFragmentManager(), 1);
            dockBuilder.viewPager.setCurrentItem(0);
            // An offscreen limit of 2 keeps up to two pages on each side of the current page
            // attached.
            dockBuilder.viewPager.setOffscreenPageLimit(2);
            dockBuilder.viewPager.setAdapter(musicPagerAdapter);
            final TabLayout tabLayout = new TabLayout(context);
            tabLayout.setLayoutParams(new AppBarLayout.LayoutParams(screenWidth, barHeight));
            // setupWithViewPager creates one tab per adapter page. The getTabAt(0) and getTabAt(1)
            // calls below therefore need the adapter to report at least two pages, since getTabAt
            // returns null past the end.
            tabLayout.setupWithViewPager(dockBuilder.viewPager);
            appBar.addView(tabLayout);
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#00" + themeColor));
            tabLayout.setTabRippleColor(ColorStateList.valueOf(0));
            // Tab 0's custom view fills the tab and is centred vertically (rule 15). It holds a
            // square cell offset three spacing units from the left.
            final RelativeLayout relativeLayout5 = new RelativeLayout(context);
            final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
            relativeLayout5.setLayoutParams(layoutParams2);
            layoutParams2.addRule(15);
            relativeLayout5.setBackgroundColor(Color.parseColor("#00" + themeColor));
            tabLayout.getTabAt(0).setCustomView(relativeLayout5);
            // Tab cells are squares one ninth of the screen width. On a 1080 px screen n2 is 120
            // px.
            final int n2 = screenWidth / 9;
            final RelativeLayout relativeLayout6 = new RelativeLayout(context);
            final RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(n2, n2);
            relativeLayout6.setLayoutParams(layoutParams3);
            layoutParams3.addRule(15);
            relativeLayout6.setBackgroundColor(Color.parseColor("#00" + themeColor));
            relativeLayout6.setX(spacing * 3);
            relativeLayout5.addView(relativeLayout6);
            // Each tab cell stacks a CircleBadgeView and an IconView of the same size, both
            // centred (rule 13), and registers each of them in Launcher.viewRegistry.
            final CircleBadgeView circleBadgeView = new CircleBadgeView(n2, n2, 1, dockBuilder.context, Launcher.instance.getThemeColor());
            final RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(n2, n2);
            circleBadgeView.setLayoutParams(layoutParams4);
            layoutParams4.addRule(13);
            circleBadgeView.setBackgroundColor(0);
            relativeLayout6.addView(circleBadgeView);
            Launcher.viewRegistry.register(circleBadgeView);
            final IconView iconView = new IconView(n2, n2, 2, dockBuilder.context, themeColor);
            final RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(n2, n2);
            iconView.setLayoutParams(layoutParams5);
            layoutParams5.addRule(13);
            iconView.setBackgroundColor(Color.parseColor("#00" + themeColor));
            relativeLayout6.addView(iconView);
            Launcher.viewRegistry.register(iconView);
            final RelativeLayout relativeLayout7 = new RelativeLayout(context);
            // Tab 1's cell is centred vertically, aligned to the right (rule 11) and then shifted
            // by seven spacing units.
            final RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(n2, n2);
            relativeLayout7.setLayoutParams(layoutParams6);
            layoutParams6.addRule(15);
            layoutParams6.addRule(11);
            relativeLayout7.setBackgroundColor(Color.parseColor("#00" + themeColor));
            relativeLayout7.setX(spacing * 7);
            tabLayout.getTabAt(1).setCustomView(relativeLayout7);
            final CircleBadgeView circleBadgeView2 = new CircleBadgeView(n2, n2, 1, dockBuilder.context, Launcher.instance.getThemeColor());
            final RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(n2, n2);
            circleBadgeView2.setLayoutParams(layoutParams7);
            layoutParams7.addRule(13);
            circleBadgeView2.setBackgroundColor(0);
            relativeLayout7.addView(circleBadgeView2);
            Launcher.viewRegistry.register(circleBadgeView2);
            // Tab 1's IconView gets the fixed string FFFFFF where tab 0's IconView gets
            // themeColor.
            final IconView iconView2 = new IconView(n2, n2, 1, dockBuilder.context, "FFFFFF");
            final RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(n2, n2);
            iconView2.setLayoutParams(layoutParams8);
            layoutParams8.addRule(13);
            iconView2.setBackgroundColor(Color.parseColor("#00" + themeColor));
            Launcher.viewRegistry.register(iconView2);
            relativeLayout7.addView(iconView2);
            Launcher.viewRegistry.register(iconView2);
            // The preferred tab index comes from the stored preference, with 1 as the default.
            // Only the selected state of that tab's view is set here.
            tabLayout.getTabAt(DockBuilder.prefs.getInt(R.string.pref_key__default_tab_selected, 1)).view.setSelected(true);
            // The page-change listener receives both icon views and mode 1; the tabs page below
            // passes mode 2.
            dockBuilder.viewPager.addOnPageChangeListener(new TabChangeListener(dockBuilder, iconView, iconView2, 1));
            return relativeLayout4;
        }
        dockBuilder = ((Launcher)this.host).dockBuilder;
        // The blank page index yields null, and the Launcher constructor stores that null in its
        // pages list at this index.
        if (dockBuilder.blankPage == index) {
            return null;
        }
        // Builds the same two-tab structure as index 0. It differs in the adapter mode (0), the
        // IconView kinds (0 and 3) and the listener mode (2), and it keeps its ViewPager local
        // instead of storing it on the DockBuilder.
        if (dockBuilder.tabsPage == index) {
            final Launcher launcher = Launcher.instance;
            final int screenHeight = launcher.screenHeight;
            final int spacing = launcher.spacing;
            final String themeColor = launcher.getThemeColor();
            final int screenWidth = launcher.screenWidth;
            final Context context = dockBuilder.context;
            final RelativeLayout relativeLayout8 = new RelativeLayout(context);
            relativeLayout8.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));
            final LinearLayout linearLayout3 = new LinearLayout(context);
            linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight));
            linearLayout3.setOrientation(1);
            relativeLayout8.addView(linearLayout3);
            final AppBarLayout appBar = new AppBarLayout(context);
            final int barHeight = screenHeight / 12;
            appBar.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, barHeight));
            appBar.setBackgroundColor(Color.parseColor("#00" + themeColor));
            linearLayout3.addView(appBar);
            final ViewPager iconPageViewPager = new ViewPager(context);
            iconPageViewPager.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1.0f));
            iconPageViewPager.setId(View.generateViewId());
            iconPageViewPager.setBackgroundColor(Color.parseColor("#00" + themeColor));
            linearLayout3.addView(iconPageViewPager);
            final MusicPagerAdapter musicPagerAdapter2 = new MusicPagerAdapter(((FragmentActivity)context).getSupportFragmentManager(), 0);
            iconPageViewPager.setCurrentItem(0);
            iconPageViewPager.setOffscreenPageLimit(2);
            iconPageViewPager.setAdapter(musicPagerAdapter2);
            final TabLayout tabLayout2 = new TabLayout(context);
            tabLayout2.setLayoutParams(new AppBarLayout.LayoutParams(screenWidth, barHeight));
            tabLayout2.setupWithViewPager(iconPageViewPager);
            appBar.addView(tabLayout2);
            tabLayout2.setSelectedTabIndicatorColor(Color.parseColor("#00" + themeColor));
            tabLayout2.setTabRippleColor(ColorStateList.valueOf(0));
            final RelativeLayout relativeLayout9 = new RelativeLayout(context);
            final RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(-1, -1);
            relativeLayout9.setLayoutParams(layoutParams9);
            layoutParams9.addRule(15);
            relativeLayout9.setBackgroundColor(Color.parseColor("#00" + themeColor));
            tabLayout2.getTabAt(0).setCustomView(relativeLayout9);
            final int n3 = screenWidth / 9;
            final RelativeLayout relativeLayout10 = new RelativeLayout(context);
            final RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(n3, n3);
            relativeLayout10.setLayoutParams(layoutParams10);
            layoutParams10.addRule(15);
            relativeLayout10.setBackgroundColor(Color.parseColor("#00" + themeColor));
            relativeLayout10.setX(spacing * 3);
            relativeLayout9.addView(relativeLayout10);
            final CircleBadgeView circleBadgeView3 = new CircleBadgeView(n3, n3, 1, dockBuilder.context, Launcher.instance.getThemeColor());
            final RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(n3, n3);
            circleBadgeView3.setLayoutParams(layoutParams11);
            layoutParams11.addRule(13);
            circleBadgeView3.setBackgroundColor(0);
            relativeLayout10.addView(circleBadgeView3);
            Launcher.viewRegistry.register(circleBadgeView3);
            final IconView iconView3 = new IconView(n3, n3, 0, dockBuilder.context, themeColor);
            final RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(n3, n3);
            iconView3.setLayoutParams(layoutParams12);
            layoutParams12.addRule(13);
            iconView3.setBackgroundColor(Color.parseColor("#00" + themeColor));
            relativeLayout10.addView(iconView3);
            Launcher.viewRegistry.register(iconView3);
            final RelativeLayout relativeLayout11 = new RelativeLayout(context);
            final RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams(n3, n3);
            relativeLayout11.setLayoutParams(layoutParams13);
            layoutParams13.addRule(15);
            layoutParams13.addRule(11);
            relativeLayout11.setBackgroundColor(Color.parseColor("#00" + themeColor));
            relativeLayout11.setX(spacing * 7);
            tabLayout2.getTabAt(1).setCustomView(relativeLayout11);
            final CircleBadgeView circleBadgeView4 = new CircleBadgeView(n3, n3, 1, dockBuilder.context, Launcher.instance.getThemeColor());
            final RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams(n3, n3);
            circleBadgeView4.setLayoutParams(layoutParams14);
            layoutParams14.addRule(13);
            circleBadgeView4.setBackgroundColor(0);
            relativeLayout11.addView(circleBadgeView4);
            Launcher.viewRegistry.register(circleBadgeView4);
            final IconView iconView4 = new IconView(n3, n3, 3, dockBuilder.context, "FFFFFF");
            final RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(n3, n3);
            iconView4.setLayoutParams(layoutParams15);
            layoutParams15.addRule(13);
            iconView4.setBackgroundColor(Color.parseColor("#00" + themeColor));
            Launcher.viewRegistry.register(iconView4);
            relativeLayout11.addView(iconView4);
            Launcher.viewRegistry.register(iconView4);
            tabLayout2.getTabAt(DockBuilder.prefs.getInt(R.string.pref_key__default_tab_selected, 1)).view.setSelected(true);
            iconPageViewPager.addOnPageChangeListener(new TabChangeListener(dockBuilder, iconView3, iconView4, 2));
            return relativeLayout8;
        }
        // An index matched by no check gets a plain layout with background -1, which is opaque
        // white (0xFFFFFFFF).
        relativeLayout = new RelativeLayout(Launcher.instance);
        relativeLayout.setBackgroundColor(-1);
        return relativeLayout;
    }

    /**
     * Builds a SettingsPanel's two pages from builders, a preview page in mode 1 and a settings
     * page in mode 0, replacing whatever the panel's list held before.
     */
    public LauncherPagerAdapter(final SettingsPanel panel, final int n) {
        super();
        this.type = 4;
        this.host = panel;
        panel.pages.clear();
        final ArrayList pages = panel.pages;
        pages.add(new PreviewPageBuilder(1).build());
        pages.add(new SettingsPageBuilder(0).build());
    }

    /**
     * Builds a GroupSettingsPanel's two pages: a vertical theme list, and a preview with its
     * options. It also stores previewContainer and groupPreview on the panel, so the panel can
     * reach them after construction.
     */
    public LauncherPagerAdapter(final GroupSettingsPanel host, final int n) {
        super();
        this.type = 6;
        this.host = host;
        host.pages.clear();
        final ArrayList pages = host.pages;
        final RelativeLayout relativeLayout = new RelativeLayout(host.launcher);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // The list is as wide as its content and as tall as the page. setHasFixedSize tells
        // RecyclerView that changes to its items do not change its own size.
        final RecyclerView recyclerView = new RecyclerView(host.launcher, null);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
        layoutParams.gravity = 1;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setHasFixedSize(true);
        relativeLayout.addView(recyclerView);
        // The WrapContentGridLayoutManager is used through the LinearLayoutManager type and set to
        // scroll vertically. The ThemeListAdapter receives the panel's themes and scheme names.
        final LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new ThemeListAdapter(host.themes, host.schemeNames, 1));
        pages.add(relativeLayout);
        final RelativeLayout relativeLayout2 = new RelativeLayout(host.launcher);
        relativeLayout2.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        relativeLayout2.setPadding(0, 20, 0, 0);
        host.previewContainer = new LinearLayout(host.launcher);
        final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(host.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        host.previewContainer.setLayoutParams(layoutParams2);
        host.previewContainer.setOrientation(1);
        host.previewContainer.setGravity(1);
        // The preview is 90% of the panel width, and its height is three quarters of that width
        // plus about a sixteenth. With a width of 1000: previewWidth = 900, quarter = 225 and
        // previewHeight = 225 / 4 + 675 = 56 + 675 = 731.
        final int previewWidth = host.width * 90 / 100;
        final int quarter = previewWidth / 4;
        final int previewHeight = quarter / 4 + quarter * 3;
        final ArrayList previewItems = host.previewItems;
        // The preview uses the first theme, so host.themes must not be empty or get(0) throws
        // IndexOutOfBoundsException. The last ThumbnailGrid argument is previewItems.size() / 4;
        // for example, 12 items give 3.
        final ThemeModel themeModel = (ThemeModel)host.themes.get(0);
        host.groupPreview = new ThumbnailGrid(host.launcher, previewWidth, previewHeight, previewItems, themeModel, previewItems.size() / 4);
        final RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
        host.groupPreview.setLayoutParams(layoutParams3);
        layoutParams3.setMargins(0, 0, 0, 0);
        host.groupPreview.setBackgroundColor(0);
        layoutParams3.addRule(14);
        // The grid goes at index 0 and the options view at index 1 of the vertical container, so
        // the preview sits above the options.
        host.previewContainer.addView(host.groupPreview, 0);
        host.previewContainer.addView(host.createOptionsView(), 1);
        relativeLayout2.addView(host.previewContainer);
        pages.add(relativeLayout2);
    }

    /**
     * Builds the icon settings pages into the static PageCache.pages rather than into the host: a
     * color grid page and an icon padding slider page. Clearing that shared list replaces the
     * pages that any earlier type 2 or 5 adapter would attach from it.
     */
    public LauncherPagerAdapter(final IconSettingsPanel host, final int n) {
        super();
        this.type = 5;
        this.host = host;
        final ArrayList pages = PageCache.pages;
        pages.clear();
        final RoundedLayout roundedLayout = new RoundedLayout(host.launcher, host.themeColor, 1);
        roundedLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        roundedLayout.setBackgroundColor(0);
        final ScrollView scrollView = new ScrollView(host.launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // fillViewport stretches the scroll content to at least the viewport height, which gives
        // the top padding below room to centre the grid.
        scrollView.setFillViewport(true);
        roundedLayout.addView(scrollView);
        scrollView.setBackgroundColor(0);
        final LinearLayout linearLayout = new LinearLayout(host.launcher);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        linearLayout.setOrientation(1);
        linearLayout.setGravity(1);
        // The top padding is half of what pageHeight leaves after contentSize, which centres the
        // grid vertically. For example, pageHeight 1000 and contentSize 700 give 150 px.
        linearLayout.setPadding(0, (host.pageHeight - host.contentSize) / 2, 0, 0);
        linearLayout.setBackgroundColor(0);
        scrollView.addView(linearLayout);
        final float size = host.contentSize;
        // Spacing is 2% of contentSize. With contentSize 700, spacing is 14 and each cell is (700
        // - 8 * 14) / 7 = 84, so seven cells and eight gaps fill exactly 700. With 28 items, rows
        // is 4 and the height reserves five cell rows and six gaps: 6 * 14 + 5 * 84 = 504.
        final float spacing = 0.02f * size;
        final int rows = host.appList.items.size() / 7;
        final ColorGridView view = new ColorGridView(host.launcher, host.appList, host.contentSize);
        // Seven cells per row, spacing between and around them
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(host.contentSize,
                (int)(spacing * (rows + 2) + (rows + 1) * ((size - 8 * spacing) / 7)));
        view.setLayoutParams(layoutParams);
        layoutParams.addRule(14);
        view.setBackgroundColor(0);
        linearLayout.addView(view);
        view.setOnColorSelectListener(new IconColorListener(host, 14));
        pages.add(roundedLayout);
        final RoundedLayout roundedLayout2 = new RoundedLayout(host.launcher, host.themeColor, 1);
        roundedLayout2.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // dpToPx converts the 20 dp margin to pixels. It is applied on the left and as the top
        // margin, and the width already subtracts it twice, so an equal gap remains on the right.
        final int margin = DockItems.dpToPx(20.0f);
        final int sliderWidth = Launcher.instance.screenWidth - margin * 2;
        final IconPaddingView paddingSlider = new IconPaddingView(host.launcher);
        // The slider spans the screen minus a 20dp margin on each side and is 16% of that width
        // tall. Example: if the margin is 60 px on a 1080 px screen, sliderWidth = 960 and the height is
        // 153.
        final ViewGroup.MarginLayoutParams layoutParams2 = new RelativeLayout.LayoutParams(sliderWidth, sliderWidth * 16 / 100);
        layoutParams2.setMargins(margin, DockItems.dpToPx(20), 0, 0);
        paddingSlider.setLayoutParams(layoutParams2);
        roundedLayout2.addView(paddingSlider);
        // The stored icon padding is shown before the change listener is attached, so this initial
        // value does not reach the new listener.
        paddingSlider.setIconPaddingValue(host.appList.iconPadding);
        paddingSlider.setOnIconPaddingChange(new IconPaddingChangeListener(host, 5));
        pages.add(roundedLayout2);
    }

    /**
     * Builds every home page up front, in index order, through createPage and records each index
     * in lastPageIndex, so after the loop it holds pageCount - 1. With a pageCount of 0 no page is
     * built and lastPageIndex keeps its earlier value.
     */
    public LauncherPagerAdapter(final Launcher host) {
        super();
        this.type = 0;
        this.host = host;
        // Clearing first makes list positions equal page indices, which instantiateItem relies on
        // when it reads host.pages by position.
        host.pages.clear();
        int i = 0;
        while (i < host.dockBuilder.pageCount) {
            host.pages.add(this.createPage(i));
            host.lastPageIndex = i;
            ++i;
        }
    }
}
