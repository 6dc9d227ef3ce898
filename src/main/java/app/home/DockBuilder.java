/*
 * Builds one home-screen page from code and hands back a new root layout. The constructor first
 * writes a fixed set of default preferences through the editor it is given. It also stores that
 * editor in a static field, which buildHomePage later reads for the animation flag. buildHomePage
 * reads screen size, unit size, typeface, text size and theme color from Launcher.instance. It
 * adds a full-screen transparent panel of drawn widgets to root, and puts the apps label and up to
 * five dock items into the container it is given. Views that need later updates are registered
 * with or stored on Launcher.uiHolder.
 */
package app.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;
import com.lw.innovationlauncher.customkeyboard.CustomKeyboardView1;
import com.lw.innovationlauncher.customkeyboard.CustomKeyboardView2;

import config.AppConstants;
import core.DockItems;
import core.ItemConfig;
import core.PrefsEditor;
import touch.ForecastTouchListener;
import androidx.viewpager.widget.ViewPager;
import util.LayoutUtils;
import widget.ArcSpinnerView;
import widget.RotatingDotsView;

import app.widget.AppsLabelView;
import app.widget.BatteryGaugeView;
import app.widget.CircleBadgeView;
import app.widget.ClockView;
import app.widget.ConnectivityStatusView;
import app.widget.GaugeView;
import app.widget.StorageView;
import app.widget.VolumeIconView;

import java.util.List;

/**
 * Builds the home-screen tree: a full-screen panel of gauges, arcs, clock, wheels, battery and
 * switches inside root, plus the apps label and dock items, which go into the container instead.
 * Launcher.instance must already be set when an instance is created or buildHomePage runs.
 */
public final class DockBuilder {
    /**
     * Static, so the latest constructor call replaces it for every instance and for buildHomePage's
     * dark-mode reads.
     */
    public static PrefsEditor prefs;
    public static SharedViews sharedViews;
    /**
     * Context used to build every view. Because it is final, all pages built by one instance share
     * it.
     */
    public final Context context;
    /**
     * Container for the apps label and dock items. buildHomePage replaces it only when it is
     * passed a non-null argument, and the dock items are added through this field rather than
     * through the argument.
     */
    public RelativeLayout container;
    /**
     * Replaced by a new layout on every buildHomePage call, so a second build does not reuse or
     * clear the previous tree.
     */
    public RelativeLayout root;
    public final String appListType = "THEME_APP_LIST_TYPE_DOCK";
    public final int pageCount = 3;
    public final int appListPage = 1;
    public final int homePage = 1;
    public final int blankPage = 5;
    public final int tabsPage = 2;
    public final String accentColor = "FFFF00";
    public final String fontPath = "fonts/Alata-Regular.ttf";
    public final String textColor = "FFFFFF";
    public final int baseSize = 88;
    public final int fillSize = -1;
    public final int margin = 15;
    public final int padding = 20;
    public final int maxWidth = 100;
    public final int maxHeight = 100;
    public final int iconWidth = 55;
    public final int iconHeight = 55;
    public final int cornerRadius = 100;
    public final int strokeWidth = 1;
    public final String highlightColor = "FFFF00";
    /**
     * Read from Launcher.instance once, while the field initializers run inside the constructor.
     * Later theme changes are not seen by an existing instance.
     */
    public final String dockTheme = Launcher.instance.getDockTheme();
    public final int dividerSize = 33;
    public final float ratio = 0.1f;
    /**
     * Set by buildHomePage to the battery gauge inside the battery zone. The same object is also
     * stored on uiHolder.batteryGaugeView.
     */
    public BatteryGaugeView labelView;
    /**
     * Holds the small circle, both dot wheels and the settings click pane, centered in the panel.
     */
    public RelativeLayout actionPanel;
    /**
     * Left-hand storage switch placed last in the panel. It shares its width and height with
     * rightSwitch.
     */
    public StorageView leftSwitch;
    public ConnectivityStatusView rightSwitch;
    public ViewPager viewPager;


    /*=========================
    INITIALIZATION
=========================*/
    public DockBuilder(Launcher context, Launcher launcher, PrefsEditor prefsEditor) {
        // Launcher is a Context, so the launcher itself is stored here and used to build every
        // view.
        this.context = context;
        // Assigning the static field means the editor passed to the latest constructor is used by
        // all instances.
        prefs = prefsEditor;


        final String kRowCountKey = AppConstants.THEME_APP_LIST_TYPE_DOCK;

        final int defaultLook = 1;
        // Each of these puts runs on every construction, so any values the user saved under these
        // keys are reset to the defaults below.
        prefsEditor.putInt(R.string.pref_key__dialog_no, defaultLook);

        // The label text default comes from the app_name string resource, so it follows the device
        // locale at construction time.
        final String defaultLabelText = context.getString(R.string.app_name);
        prefsEditor.putString(R.string.pref_key__app_name, defaultLabelText);

        final String iconPackPackage = "";
        prefsEditor.putString(R.string.pref_key__iconpack_xml_name, iconPackPackage);

        final String whiteColorHex = "ffffff";
        // The white-icon and line-icon entries each store the flag and the same hex color, so both
        // icon styles start with white coloring turned on.
        prefsEditor.putBoolean(R.string.pref_key__is_color_set_on_white_icon, true);
        prefsEditor.putColor(R.string.pref_key__white_icon_color, whiteColorHex);

        prefsEditor.putBoolean(R.string.pref_key__is_color_set_on_line_icon, true);
        prefsEditor.putColor(R.string.pref_key__line_icon_color, whiteColorHex);
    }

    /*=========================
    CONFIG FACTORY
=========================*/
    public static ItemConfig createItemConfig(
            int width,
            int height,
            int xOffset
    ) {
        // Returns a fresh ItemConfig on each call, so the five dock slots never share mutable
        // config objects.
        ItemConfig c = new ItemConfig();

        // Dimensions
        c.width = width;
        c.height = height;

        // The margin follows Launcher.instance.unitSize, so it scales with the launcher's unit.
        // The box and icon sizes below stay fixed numbers.
        c.margin = Launcher.instance.unitSize;

        c.boxWidth = 95;
        c.boxHeight = 95;

        c.iconWidth = 55;
        c.iconHeight = 55;

        // Text
        c.textSize = Launcher.instance.getTextSize();
        c.textColor = "FFFFFF";
        c.typeface = Launcher.instance.getTypeface();

        c.color = Launcher.instance.getThemeColor();
        c.selected = false;


        // Layout
        c.xOffset = xOffset;
        // Only the horizontal offset varies between slots. Every item sits at vertical offset zero
        // inside the container.
        c.yOffset = 0;

        c.labelSize = 80;
        // No listener is attached here even though both click flags are true, so any click
        // handling has to come from DockItems.createItemView or later code.
        c.listener = null;
        c.clickable = true;
        c.longClickable = true;

        return c;
    }


    /*=========================
    MAIN BUILDER
=========================*/
    public final RelativeLayout buildHomePage(RelativeLayout container) {

        // Width is pinned to the screen width while height matches the parent. Root is what the
        // caller receives, and the container is filled as a side effect.
        root = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                Launcher.instance.screenWidth,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        root.setLayoutParams(rootParams);

        if (container != null)
            this.container = container;


        // Both custom keyboards are recolored before any view is built, so they pick up the
        // current theme even if the build fails later.
        CustomKeyboardView1.setColor(Launcher.instance.getThemeColor());
        CustomKeyboardView2.setColor(Launcher.instance.getThemeColor());
        final int width = Launcher.instance.screenWidth;
        final int height = Launcher.instance.screenHeight;
        final String themeColor = Launcher.instance.getThemeColor();

        /* -------------------- APPS LABEL -------------------- */

        final int appLabelHeight = width * 1 / 4 - Launcher.instance.unitSize * 4;
        container.setLayoutParams(new RelativeLayout.LayoutParams(
                width,
                appLabelHeight
        ));
        // The sliding panel height is tied to the container height computed just above, so the two
        // stay equal.
        Launcher.instance.slidingPanel.setPanelHeight(appLabelHeight);

        final int logoWidth = width;
        // Half the container height plus one unit. With the example numbers that is 115 + 10 =
        // 125, and the label is pinned to the container's bottom.
        final int logoHeight = appLabelHeight / 2 + Launcher.instance.unitSize;
        AppsLabelView label = new AppsLabelView(
                logoWidth,
                logoHeight,
                Launcher.instance.getTextSize(),
                1,
                context,
                Launcher.instance.getTypeface(),
                themeColor
        );

        final RelativeLayout.LayoutParams labelParams =
                new RelativeLayout.LayoutParams(logoWidth, logoHeight);
        label.setLayoutParams(labelParams);
        // The rule is added after the params are set on the view. It still applies because the
        // view keeps this same params object and reads it at layout time.
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        label.setBackgroundColor(Color.TRANSPARENT);

        // getClass() on Launcher.instance throws a NullPointerException if the instance is unset,
        // before the static uiHolder is touched.
        Launcher.instance.getClass();
        Launcher.uiHolder.addColoredView(label);

        /* LABEL CLICK OVERLAY */
        RelativeLayout labelClickOverlay = new RelativeLayout(context);
        // A square of four units, for example 40 pixels. It is centered in the label, so only the
        // middle of the label responds to taps.
        final int size = Launcher.instance.unitSize * 4;
        RelativeLayout.LayoutParams clickParams =
                new RelativeLayout.LayoutParams(size, size);
        labelClickOverlay.setLayoutParams(clickParams);
        clickParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        labelClickOverlay.setBackgroundColor(Color.TRANSPARENT);

        label.addView(labelClickOverlay);
        labelClickOverlay
                .setOnClickListener(new PanelClickListener(0));
        // Inserting at index 0 makes the label the first child, so dock items added later are
        // drawn above it.
        container.addView(label, 0);



        /* -------------------- MAIN PANEL -------------------- */

        final int panelWidth = width;
        final int panelHeight = height;

        RelativeLayout panel = new RelativeLayout(context);
        // Covers the whole screen, so every widget below is placed in full-screen coordinates.
        panel.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth, panelHeight));
        panel.setBackgroundColor(Color.TRANSPARENT);

        root.addView(panel);

        /* -------------------- GAUGE -------------------- */
        final int verticalLineWidth = width * 3 / 4 - Launcher.instance.unitSize * 2;
        final int switchHeight = panelHeight / 8;
        final GaugeView horizontalLine1 = new GaugeView(
                context);
        horizontalLine1.footerText = "";
        horizontalLine1.titleText = "";
        horizontalLine1.subtitleText = "";

        horizontalLine1.attached = false;
        horizontalLine1.colorHex = themeColor;
        horizontalLine1.typeface = Launcher.instance.getTypeface();
        horizontalLine1.textExtra = Launcher.instance.getTextSize();
        // The touch listener gets the same width and height that the gauge draws with, plus the
        // count 6.
        horizontalLine1.setOnTouchListener(
                new ForecastTouchListener(
                        horizontalLine1,
                        context,
                        verticalLineWidth,
                        switchHeight,
                        6
                )
        );
        // Drawing geometry is filled in directly here instead of in the view, so these fields must
        // be set before the gauge first draws.
        if (verticalLineWidth != 0 || switchHeight != 0) {
            // drawing sizes derived from the view size
            horizontalLine1.width = verticalLineWidth;
            horizontalLine1.height = switchHeight;
            // Both operands are ints, so the division truncates before the float is formed. For
            // 790 this gives 13.0, not 13.17.
            final float gaugeUnit = verticalLineWidth / 60;
            horizontalLine1.unit = gaugeUnit;
            // With 790 and 240 these come out as centerX 395, inset 263, leftEdge 131, shoulder
            // 79, topY 80 and bottomY 180. Corner size is 26, bevel is 39 and the text size is 26.
            horizontalLine1.centerX = verticalLineWidth / 2;
            horizontalLine1.inset = verticalLineWidth / 3;
            horizontalLine1.leftEdge = verticalLineWidth / 6;
            horizontalLine1.shoulder = verticalLineWidth / 10;
            horizontalLine1.topY = switchHeight / 3;
            horizontalLine1.bottomY = switchHeight * 3 / 4;
            horizontalLine1.cornerSize = gaugeUnit * 2.0F;
            horizontalLine1.bevel = gaugeUnit * 3.0F;
            horizontalLine1.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            horizontalLine1.shapePath = new Path();
            horizontalLine1.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            horizontalLine1.textPaint.setStyle(Paint.Style.FILL);
            horizontalLine1.textPaint.setTextSize(horizontalLine1.unit * 2.0F);
            horizontalLine1.textPaint.setColor(Color.WHITE);
            horizontalLine1.textPaint.setTextAlign(Paint.Align.CENTER);
        }
        final RelativeLayout.LayoutParams labelParams2 = new RelativeLayout.LayoutParams(
                verticalLineWidth,
                switchHeight);
        labelParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        horizontalLine1.setLayoutParams(labelParams2);
        horizontalLine1.setBackgroundColor(Color.TRANSPARENT);

        Launcher.instance.getClass();
        // Stored on uiHolder so other code can reach this gauge after the build returns.
        Launcher.uiHolder.gaugeView = horizontalLine1;

        panel.addView(horizontalLine1);

        /* -------------------- VOLUME ICONS -------------------- */

        final int lineSize = Launcher.instance.screenWidth * 1 / 8;

        // The animation preference is read once, through the static editor. Both icons start with
        // that value, and changing it later does not rebuild them.
        final boolean spinning = prefs.isAnimationOn();
        final VolumeIconView mirroredVerticalLine1 = new VolumeIconView(context,
                lineSize,
                lineSize,
                themeColor,
                spinning
        );

        final RelativeLayout.LayoutParams mirroredVerticalParams = new RelativeLayout.LayoutParams(
                lineSize,
                lineSize
        );
        mirroredVerticalLine1.setLayoutParams(mirroredVerticalParams);
        // Aligned to the right edge, then moved two units inward and four units down. For example,
        // that is x -20 and y 40.
        mirroredVerticalParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mirroredVerticalLine1.setBackgroundColor(Color.TRANSPARENT);
        mirroredVerticalLine1.setX(Launcher.instance.unitSize * -2);
        mirroredVerticalLine1.setY(Launcher.instance.unitSize * 4);

        panel.addView(mirroredVerticalLine1);

        Launcher.instance.getClass();
        Launcher.uiHolder.addColoredView(mirroredVerticalLine1);
        Launcher.instance.getClass();
        // Registered as both a colored view and an animated view, matching the spinning flag
        // passed to its constructor.
        Launcher.uiHolder.addAnimatedView(mirroredVerticalLine1);

        mirroredVerticalLine1.setOnClickListener(new PanelClickListener(1));

        final VolumeIconView verticalLine1 = new VolumeIconView(context,
                lineSize,
                lineSize,
                themeColor,
                spinning
        );

        final RelativeLayout.LayoutParams verticalParams = new RelativeLayout.LayoutParams(
                lineSize,
                lineSize
        );
        verticalLine1.setLayoutParams(verticalParams);
        // No alignment rule, so this icon sits at the left edge, rotated 180 degrees to mirror the
        // right one and moved two units inward.
        verticalLine1.setRotation(180);
        verticalLine1.setBackgroundColor(Color.TRANSPARENT);
        verticalLine1.setX(Launcher.instance.unitSize * 2);
        verticalLine1.setY(Launcher.instance.unitSize * 4);

        panel.addView(verticalLine1);

        Launcher.instance.getClass();
        Launcher.uiHolder.addColoredView(verticalLine1);
        Launcher.instance.getClass();
        Launcher.uiHolder.addAnimatedView(verticalLine1);

        verticalLine1.setOnClickListener(new PanelClickListener(2));




        /* -------------------- RIGHT ARC -------------------- */
        final int arcWidth = width / 18;
        final int arcHeight = panelHeight / 5;

        final ArcSpinnerView leftArc = new ArcSpinnerView(
                arcWidth,
                arcHeight,
                1,
                context,
                themeColor
        );

        final RelativeLayout.LayoutParams leftArcParams = new RelativeLayout.LayoutParams(
                arcWidth,
                arcHeight
        );
        leftArc.setLayoutParams(leftArcParams);
        // This first arc is aligned to the right edge. Its Y equals switchHeight, so it starts
        // just below the gauge band.
        leftArcParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        leftArc.setBackgroundColor(Color.TRANSPARENT);
        leftArc.setY(switchHeight);

        panel.addView(leftArc);

        Launcher.instance.getClass();
        Launcher.uiHolder.addColoredView(leftArc);

        /* -------------------- LEFT ARC -------------------- */
        final ArcSpinnerView rightArc = new ArcSpinnerView(
                arcWidth,
                arcHeight,
                1,
                context,
                themeColor
        );

        final RelativeLayout.LayoutParams rightArcParams = new RelativeLayout.LayoutParams(
                arcWidth,
                arcHeight
        );
        rightArc.setLayoutParams(rightArcParams);
        // Without an alignment rule this arc stays at the left edge. It is rotated 180 degrees so
        // it faces the first arc.
        rightArc.setRotation(180);
        rightArc.setBackgroundColor(Color.TRANSPARENT);
        rightArc.setY(switchHeight);

        panel.addView(rightArc);

        Launcher.instance.getClass();
        Launcher.uiHolder.addColoredView(rightArc);

        /* -------------------- CLOCK -------------------- */

        final int clockSize = width / 2 / 3;

        Launcher.instance.getThemeColor();

        final ClockView clockView = new ClockView(
                clockSize,
                clockSize,
                context,
                Launcher.instance.getTypeface()
        );

        final RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(
                clockSize,
                clockSize
        );
        clockView.setLayoutParams(clockParams);
        clockParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        clockView.setBackgroundColor(Color.TRANSPARENT);
        clockView.setY(panelHeight / 7.0F);
        Launcher.instance.getClass();
        // Stored on uiHolder so the clock can be reached after the build.
        Launcher.uiHolder.clockView = clockView;

        panel.addView(clockView);


        /* -------------------- CHART TYPES CONTAINER -------------------- */
        final int circleTabSize = width - Launcher.instance.unitSize * 2;

        /* MAIN CIRCLE CONTAINER */
        actionPanel = new RelativeLayout(context);
        final RelativeLayout.LayoutParams actionPanelParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        actionPanel.setLayoutParams(actionPanelParams);
        // Centered in the panel, then moved down by a ninth of circleTabSize, for example 117
        // pixels.
        actionPanel.setY(circleTabSize / 9);
        actionPanelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        actionPanel.setBackgroundColor(Color.TRANSPARENT);
        LayoutUtils.styleContainer(actionPanel);

        // Example: 265 + 10 = 275 pixels. This circle is added first, so the wheels added after it
        // are drawn on top.
        final int smallCircleSize = circleTabSize / 4 + Launcher.instance.unitSize;
        final ArcSpinnerView smallCircle = new ArcSpinnerView(
                smallCircleSize,
                smallCircleSize,
                0,
                context,
                themeColor
        );
        final RelativeLayout.LayoutParams smallCircleParams =
                new RelativeLayout.LayoutParams(smallCircleSize, smallCircleSize);
        smallCircle.setLayoutParams(smallCircleParams);
        smallCircleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        smallCircle.setBackgroundColor(Color.TRANSPARENT);
        actionPanel.addView(smallCircle);

        Launcher.instance.getClass();
        Launcher.uiHolder.addColoredView(smallCircle);

        // Example: 530 - 30 = 500 pixels tall and 470 wide. The center passed in is half of each
        // dimension.
        final int wheelHeight = circleTabSize / 2 - Launcher.instance.unitSize * 3;
        final int wheelWidth = wheelHeight - Launcher.instance.unitSize * 3;
        final boolean wheelSpinning = prefs.isAnimationOn();

        final RotatingDotsView bigWheel = new RotatingDotsView(
                context,
                wheelWidth,
                wheelHeight,
                themeColor,
                true,
                wheelSpinning,
                wheelWidth / 2,
                wheelHeight / 2,
                0
        );

        final RelativeLayout.LayoutParams bigWheelParams =
                new RelativeLayout.LayoutParams(wheelWidth, wheelHeight);
        bigWheel.setLayoutParams(bigWheelParams);
        bigWheelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bigWheel.setBackgroundColor(Color.TRANSPARENT);
        actionPanel.addView(bigWheel);

        Launcher.instance.getClass();
        Launcher.uiHolder.addColoredView(bigWheel);
        Launcher.instance.getClass();
        Launcher.uiHolder.addAnimatedView(bigWheel);


        // A quarter larger than the first wheel. For example 625 tall and 595 wide, rotated 90
        // degrees, with reversed boolean and index arguments.
        final int mirroredWheelHeight = wheelHeight * 5 / 4;
        final int mirroredWheelWidth = mirroredWheelHeight - Launcher.instance.unitSize * 3;

        final RotatingDotsView mirroredBigWheel = new RotatingDotsView(
                context,
                mirroredWheelWidth,
                mirroredWheelHeight,
                themeColor,
                false,
                wheelSpinning,
                mirroredWheelWidth / 2,
                mirroredWheelHeight / 2,
                1
        );

        mirroredBigWheel.setLayoutParams(new RelativeLayout.LayoutParams(
                mirroredWheelWidth,
                mirroredWheelHeight
        ));

        mirroredBigWheel.setRotation(90);
        bigWheelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mirroredBigWheel.setBackgroundColor(Color.TRANSPARENT);

        actionPanel.addView(mirroredBigWheel);

        Launcher.instance.getClass();
        Launcher.uiHolder.addColoredView(mirroredBigWheel);
        Launcher.instance.getClass();
        Launcher.uiHolder.addAnimatedView(mirroredBigWheel);

        final ViewGroup wheelGroup = actionPanel;

        // A tenth of a unit in integer math, so units smaller than 10 pixels give zero padding.
        int panePadding = Launcher.instance.unitSize / 10;

        final RelativeLayout mirroredWheelClickPane = new RelativeLayout(context);

        // Example: the pane is 1060/6 = 176 pixels square, the icon inside the badge is 106
        // pixels, and the icon padding is half a unit.
        final int paneSize = circleTabSize / 6;
        RelativeLayout.LayoutParams wheelTouchPaneParams =
                new RelativeLayout.LayoutParams(paneSize, paneSize);
        mirroredWheelClickPane.setLayoutParams(wheelTouchPaneParams);
        wheelTouchPaneParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mirroredWheelClickPane.setX(0);
        mirroredWheelClickPane.setY(0);
        mirroredWheelClickPane.setPadding(panePadding, panePadding, panePadding, panePadding);

        final CircleBadgeView mirroredWheelClickPaneBadge = new CircleBadgeView(paneSize,
                paneSize,
                1,
                context,
                Launcher.instance.getThemeColor()
        );
        RelativeLayout.LayoutParams wheelTouchPaneBadgeParams =
                new RelativeLayout.LayoutParams(paneSize, paneSize);
        mirroredWheelClickPaneBadge.setLayoutParams(wheelTouchPaneBadgeParams);
        wheelTouchPaneBadgeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mirroredWheelClickPaneBadge.setBackgroundColor(Color.TRANSPARENT);

        mirroredWheelClickPane.addView(mirroredWheelClickPaneBadge);

        Launcher.instance.getClass();
        Launcher.uiHolder.addColoredView(mirroredWheelClickPaneBadge);

        final int imagePadding = Launcher.instance.unitSize / 2;
        final ImageView mirroredWheelClickPaneImage = new ImageView(context);
        final int imageSize = circleTabSize / 10;
        RelativeLayout.LayoutParams wheelTouchPaneImageParams =
                new RelativeLayout.LayoutParams(imageSize, imageSize);
        wheelTouchPaneImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mirroredWheelClickPaneImage.setLayoutParams(wheelTouchPaneImageParams);
        mirroredWheelClickPaneImage.setBackgroundColor(Color.TRANSPARENT);
        mirroredWheelClickPaneImage.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
        mirroredWheelClickPaneBadge.addView(mirroredWheelClickPaneImage);
        // The image sits inside the badge, which sits inside the pane. The click listener is set
        // on the outer pane only.
        mirroredWheelClickPaneImage.setImageResource(R.drawable.settings);

        mirroredWheelClickPane.setOnClickListener(new PanelClickListener(3));

        // wheelGroup is the same object as actionPanel, so the pane is added last and sits on top
        // of both wheels.
        wheelGroup.addView(mirroredWheelClickPane);

        panel.addView(actionPanel);


        /* -------------------- BATTERY ZONE -------------------- */
        final int streakZoneY = width / 3 + Launcher.instance.unitSize * 5;
        final int streakZoneWidth = width * 3 / 4 - Launcher.instance.unitSize * 3;

        final RelativeLayout streakZone = new RelativeLayout(context);
        final int streakZoneHeight = streakZoneWidth / 2 - Launcher.instance.unitSize * 4;
        final RelativeLayout.LayoutParams streakZoneParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                streakZoneHeight
        );
        streakZone.setLayoutParams(streakZoneParams);
        streakZone.setY(streakZoneY);
        streakZoneParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        streakZone.setBackgroundColor(Color.TRANSPARENT);
        LayoutUtils.configure(
                streakZone,
                Launcher.instance.screenWidth / 3,
                Launcher.instance.screenHeight / 8
        );

        // Three quarters of the zone width, for example 585 pixels. That is taller than the
        // 350-pixel zone height.
        final int batteryHeight = streakZoneWidth * 3 / 4;
        labelView = new BatteryGaugeView(
                streakZoneWidth,
                batteryHeight,
                context,
                Launcher.instance.getTypeface(),
                themeColor
        );
        final RelativeLayout.LayoutParams batteryParams =
                new RelativeLayout.LayoutParams(streakZoneWidth, batteryHeight);
        labelView.setLayoutParams(batteryParams);
        labelView.setBackgroundColor(Color.TRANSPARENT);
        streakZone.addView(labelView);

        Launcher.instance.getClass();
        // The same gauge is kept both in the labelView field and on uiHolder.
        Launcher.uiHolder.batteryGaugeView = labelView;

        panel.addView(streakZone);

        /* -------------------- SWITCHES -------------------- */
        final int switchWidth = Launcher.instance.unitSize * 5 + width / 4;

        Launcher.instance.getThemeColor();
        rightSwitch = new ConnectivityStatusView(
                switchWidth,
                arcHeight,
                context,
                Launcher.instance.getTypeface()
        );
        final RelativeLayout.LayoutParams rightSwitchParams =
                new RelativeLayout.LayoutParams(switchWidth, arcHeight);
        rightSwitch.setLayoutParams(rightSwitchParams);
        rightSwitch.setBackgroundColor(Color.TRANSPARENT);
        rightSwitchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Aligned right, moved four units inward and placed at switchHeight, level with the arcs.
        rightSwitch.setX(Launcher.instance.unitSize * -4);
        rightSwitch.setY(switchHeight);
        // This switch gets a positive half-screen distance, and the left switch gets the negative
        // one.
        LayoutUtils.attachSlide(rightSwitch, width / 2);

        Launcher.instance.getClass();
        Launcher.uiHolder.connectivityStatusView = rightSwitch;

        // Inserted at child index 4, after the gauge, both volume icons and the first arc, and
        // before the second arc. That changes which children are drawn over it.
        panel.addView(rightSwitch, 4);

        leftSwitch = new StorageView(
                switchWidth,
                arcHeight,
                context,
                Launcher.instance.getTypeface()
        );
        final RelativeLayout.LayoutParams leftSwitchParams =
                new RelativeLayout.LayoutParams(switchWidth, arcHeight);
        leftSwitch.setLayoutParams(leftSwitchParams);
        leftSwitch.setBackgroundColor(Color.TRANSPARENT);
        // No alignment rule, so it starts from the left edge, four units in. It is appended last,
        // so it is drawn over every other panel child.
        leftSwitch.setX(Launcher.instance.unitSize * 4);
        leftSwitch.setY(switchHeight);
        LayoutUtils.attachSlide(leftSwitch, -width / 2);

        Launcher.instance.getClass();
        Launcher.uiHolder.storageView = leftSwitch;

        panel.addView(leftSwitch);

        /* -------------------- DOCK APPS -------------------- */
        final List dockApps = Launcher.instance.dockApps;
        final int screenWidth = Launcher.instance.screenWidth;
        // Example: gap is 108 and slotWidth is (1080 - 648)/5 = 86. itemSize is 86*7/4 = 150, and
        // overlap is 108/7 = 15.
        final int gap = screenWidth * 10 / 100;
        final int slotWidth = (screenWidth - gap * 6) / 5;
        final int itemSize = slotWidth * 7 / 4;
        final int overlap = gap / 7;

        // Each config is created even when its slot is empty. Only slots where DockItems.hasItem
        // reports an item get a view.
        ItemConfig config0 = createItemConfig(itemSize, itemSize, gap);
        if (DockItems.hasItem(0, dockApps)) {
            this.container.addView(DockItems.createItemView(dockApps, 0, config0));
        }
        // Every slot moves right by slotWidth + gap - overlap, for example 179. The five offsets
        // come out as 108, 287, 466, 645 and 824.
        ItemConfig config1 = createItemConfig(itemSize, itemSize, gap * 2 + slotWidth - overlap);
        if (DockItems.hasItem(1, dockApps)) {
            this.container.addView(DockItems.createItemView(dockApps, 1, config1));
        }
        ItemConfig config2 = createItemConfig(itemSize, itemSize, slotWidth * 2 + gap * 3 - overlap * 2);
        if (DockItems.hasItem(2, dockApps)) {
            this.container.addView(DockItems.createItemView(dockApps, 2, config2));
        }
        ItemConfig config3 = createItemConfig(itemSize, itemSize, slotWidth * 3 + gap * 4 - overlap * 3);
        if (DockItems.hasItem(3, dockApps)) {
            this.container.addView(DockItems.createItemView(dockApps, 3, config3));
        }
        ItemConfig config4 = createItemConfig(itemSize, itemSize, slotWidth * 4 + gap * 5 - overlap * 4);
        if (DockItems.hasItem(4, dockApps)) {
            this.container.addView(DockItems.createItemView(dockApps, 4, config4));
        }
        // Only root is returned. The label and dock items reach the screen through the container
        // that was passed in or stored earlier.
        return root;
    }
}
