/*
 * Builds the launcher's home screen as one transparent RelativeLayout tree. Every size in it comes
 * from the screen size and spacing read from Launcher.instance. onCreateView stacks these views: a
 * quote label at the bottom, a center cluster, a lower temperature gauge, a forecast strip, a
 * weather condition view, a unit switch and a status view. The center cluster is an arc spinner
 * holding a temperature readout, plus two rotating dot rings. After each widget is created, it is
 * registered with Launcher.viewManager as a color, animated or prefs view. Most widgets also read
 * DockBuilder.prefs.
 */
package app.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.lw.innovationlauncher.Launcher;

import app.widget.CFSwitchView;
import app.widget.ForecastView;
import app.widget.QuoteLabelView;
import app.widget.TemperatureGaugeView;
import app.widget.TemperatureView;
import app.widget.WeatherConditionView;
import status.StatusView;
import util.LayoutUtils;
import widget.ArcSpinnerView;
import widget.RotatingDotsView;

public class LauncherFragment extends Fragment {

    /**
     * Screen height minus a twelfth of it, and the reference length for most sizes and offsets
     * below. For example, a height of 1200 gives 1200 - 100 = 1100.
     */
    public int baseSize;
    /**
     * Assigned at the start of onCreateView, and every view built there uses it.
     */
    public Context context;

    /**
     * Each call to onCreateView replaces these static fields, so they always point at the most recently built
     * layouts.
     */
    public static RelativeLayout  lowerLayout, centerLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getContext();


        int screenWidth, screenHeight, topMargin, topMargin2, topMargin3;
        String themeColor;
        ArcSpinnerView arcSpinnerView;
        RotatingDotsView innerRing, outerRing;
        ForecastView forecastView;
        TemperatureGaugeView temperatureGaugeView;
        WeatherConditionView weatherConditionView;
        int size, size3, rotSize, forecastWidth; // sizes
        int margin, margin2;
        Typeface typeface;
        RelativeLayout.LayoutParams layoutParamsCircle, layoutParams, layoutParams4, layoutParams7, unitSwitchParams;
        RelativeLayout relativeLayoutHome;
        QuoteLabelView quoteLabelView;
        StatusView statusView;
        TemperatureView realTime;
        CFSwitchView unitSwitch;

        // Screen size, theme color, spacing and typeface all come from the Launcher singleton, so
        // that instance must exist before this fragment builds its views.
        screenWidth = Launcher.instance.screenWidth;
        screenHeight = Launcher.instance.screenHeight;
        baseSize = screenHeight - (screenHeight / 12);
        themeColor = Launcher.instance.getThemeColor();
        margin2 = Launcher.instance.spacing;
        typeface = Launcher.instance.getTypeface();

        relativeLayoutHome = new RelativeLayout(context);
        relativeLayoutHome.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        relativeLayoutHome.setBackgroundColor(Color.TRANSPARENT);
        int measuredHeight1 = baseSize / 9;
        // Quote label height. For example, with baseSize 1100 and spacing 20, this gives (122 +
        // 10) / 2 = 66.
        size3 = (measuredHeight1 + (margin2 / 2)) / 2;
        quoteLabelView = new QuoteLabelView(screenWidth, size3, 2, Launcher.instance.getTextSize(), context, Launcher.instance.getTypeface(), themeColor);
        layoutParams = new RelativeLayout.LayoutParams(screenWidth, size3);
        quoteLabelView.setLayoutParams(layoutParams);
        // Rules such as this one, though added after setLayoutParams,
        // still apply because the view holds this same params object.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        quoteLabelView.setBackgroundColor(Color.TRANSPARENT);
        // The result is discarded, so this call only dereferences Launcher.instance before the
        // static viewManager is used. The same pattern repeats before each registration below.
        Launcher.instance.getClass();
        Launcher.viewManager.addColorView(quoteLabelView);
        relativeLayoutHome.addView(quoteLabelView);


        // Vertical offset of the center cluster. With baseSize 1100 it is 275.
        topMargin = baseSize / 4;

        centerLayout = new RelativeLayout(context);

        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerLayout.setLayoutParams(centerParams);
        centerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerLayout.setBackgroundColor(Color.TRANSPARENT);

        // Because the view has not been laid out yet, setY here becomes a translation added to the
        // position its layout rules give. The later setY calls in this method behave the same way.
        centerLayout.setY(topMargin);
        LayoutUtils.configure(centerLayout, screenWidth / 4, Launcher.instance.screenHeight / 4);

        // Side of the square spinner. For example, width 1080 and spacing 20 give 20 + 1040 / 4 =
        // 280.
        rotSize = margin2 + ((screenWidth - (margin2 * 2)) / 4);
        arcSpinnerView = new ArcSpinnerView(rotSize, rotSize, 0, context, themeColor);
        layoutParams = new RelativeLayout.LayoutParams(rotSize, rotSize);
        arcSpinnerView.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        arcSpinnerView.setBackgroundColor(Color.TRANSPARENT);
        centerLayout.addView(arcSpinnerView);
        Launcher.instance.getClass();
        Launcher.viewManager.addColorView(arcSpinnerView);

        // With width 1080 and spacing 20, the inner ring becomes 460 tall and 400 wide.
        int width6 = ((screenWidth - (margin2 * 2)) / 2) - (margin2 * 3);
        int height6 = width6 - (margin2 * 3);
        // Both pivots use integer division before widening to float, so an odd size loses its half
        // pixel. For example, 400 gives 200.0 and 460 gives 230.0.
        float pivotX = height6 / 2;
        float pivotY = width6 / 2;

        // The animation preference is read once here and passed to both rings.
        boolean spinning = DockBuilder.prefs.isAnimationOn();
        innerRing = new RotatingDotsView(context, height6, width6, themeColor, true, spinning, pivotX, pivotY, 0);
        layoutParamsCircle = new RelativeLayout.LayoutParams(height6, width6);
        innerRing.setLayoutParams(layoutParamsCircle);
        layoutParamsCircle.addRule(RelativeLayout.CENTER_IN_PARENT);
        innerRing.setBackgroundColor(Color.TRANSPARENT);

        centerLayout.addView(innerRing);
        Launcher.instance.getClass();
        Launcher.viewManager.addColorView(innerRing);
        Launcher.instance.getClass();
        Launcher.viewManager.addAnimatedView(innerRing);

        // The outer ring is the inner one scaled by 5/4. For example, 460 becomes 575, the width
        // becomes 575 - 60 = 515, and the pivot becomes 257.
        width6 = (width6 * 5) / 4;
        height6 = width6 - (margin2 * 3);
        pivotX = height6 / 2;
        // Half the outer ring's height (287 in the example). It serves as the outer ring's
        // vertical pivot and as the square size of the temperature readout.
        int centerSize = width6 / 2;

        outerRing = new RotatingDotsView(context, height6, width6, themeColor, false, spinning, pivotX, centerSize, 1);
        outerRing.setLayoutParams(new RelativeLayout.LayoutParams(height6, width6));
        // The 90 degree turn sets this ring crosswise to innerRing.
        outerRing.setRotation(90.0f);
        layoutParamsCircle.addRule(RelativeLayout.CENTER_IN_PARENT);
        outerRing.setBackgroundColor(Color.TRANSPARENT);

        centerLayout.addView(outerRing);
        Launcher.instance.getClass();
        Launcher.viewManager.addColorView(outerRing);
        Launcher.instance.getClass();
        Launcher.viewManager.addAnimatedView(outerRing);

        realTime = new TemperatureView(context, centerSize, centerSize, Launcher.instance.getTypeface(), DockBuilder.prefs);
        layoutParams = new RelativeLayout.LayoutParams(centerSize, centerSize);
        realTime.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        realTime.setBackgroundColor(Color.TRANSPARENT);
        // The readout is placed inside the spinner, not inside centerLayout, so CENTER_IN_PARENT
        // centers it within the spinner's square.
        arcSpinnerView.addView(realTime);
        Launcher.instance.getClass();
        Launcher.viewManager.addPrefsView(realTime);

        relativeLayoutHome.addView(centerLayout);


        // lowerlayout start
        int size10 = baseSize / 6;
        // Three quarters of the screen width (810 for width 1080). This also sets the widths of
        // the forecast strip and the status view.
        int size11 = (screenWidth * 3) / 4;
        int gaugeWidth = size11 - (3 * margin2); // width
        lowerLayout = new RelativeLayout(context);
        int gaugeHalf = gaugeWidth / 2;

        // For example, gauge width 810 - 60 = 750, half 375, and container height 375 - 80 = 295.
        layoutParams7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, gaugeHalf - (4 * margin2));
        lowerLayout.setLayoutParams(layoutParams7);
        lowerLayout.setY(size10);
        layoutParams7.addRule(RelativeLayout.CENTER_IN_PARENT);
        lowerLayout.setBackgroundColor(Color.TRANSPARENT);

        // The gauge is always shorter than lowerLayout by five spacing units. For example, 375 -
        // 180 = 195 against 295.
        int gaugeHeight = gaugeHalf - (9 * margin2);
        temperatureGaugeView = new TemperatureGaugeView(context, gaugeWidth, gaugeHeight,
                themeColor, Launcher.instance.getTypeface(), DockBuilder.prefs);
        temperatureGaugeView.setLayoutParams(new RelativeLayout.LayoutParams(gaugeWidth, gaugeHeight));
        temperatureGaugeView.setBackgroundColor(Color.TRANSPARENT);

        lowerLayout.addView(temperatureGaugeView);
        Launcher.instance.getClass();
        Launcher.viewManager.addPrefsView(temperatureGaugeView);
        // lowerlayout end

        relativeLayoutHome.addView(lowerLayout);


        // The negative offset lifts the bottom-aligned forecast strip above the quote label. For
        // example, -1100 / 17 = -64 and the height is 1100 / 12 = 91.
        topMargin = -baseSize / 17;
        topMargin2 = baseSize / 12;
        forecastView = new ForecastView(context, size11, topMargin2, themeColor, typeface, DockBuilder.prefs);
        layoutParams = new RelativeLayout.LayoutParams(size11, topMargin2);
        forecastView.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        forecastView.setX(0);
        forecastView.setY(topMargin);
        forecastView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.instance.getClass();
        Launcher.viewManager.addPrefsView(forecastView);

        relativeLayoutHome.addView(forecastView);

        topMargin = baseSize;
        // 42 percent of baseSize (462 in the example). Half of that, 231, becomes the condition
        // view's width, and its height is half the width, 115.
        topMargin = ((topMargin * 42) / 100);
        // The offset sums to -183 + 20 = -163, which raises the condition view above the forecast
        // strip, which sits 64 up.
        topMargin3 = -baseSize / 6;
        margin = margin2;

        forecastWidth = (topMargin / 2);

        weatherConditionView = new WeatherConditionView(context, forecastWidth, forecastWidth / 2, typeface, DockBuilder.prefs);
        layoutParams = new RelativeLayout.LayoutParams(forecastWidth, forecastWidth / 2);
        weatherConditionView.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        weatherConditionView.setX(0);
        weatherConditionView.setY(topMargin3 + margin);
        weatherConditionView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.instance.getClass();
        Launcher.viewManager.addPrefsView(weatherConditionView);

        relativeLayoutHome.addView(weatherConditionView);

        // One third of the screen wide and half that tall (360 by 180 for width 1080). The switch
        // sits one spacing unit below the top.
        unitSwitch = new CFSwitchView(context, screenWidth / 3, (screenWidth / 3) / 2, themeColor, typeface, DockBuilder.prefs);
        unitSwitchParams = new RelativeLayout.LayoutParams(screenWidth / 3, (screenWidth / 3) / 2);
        unitSwitch.setLayoutParams(unitSwitchParams);
        unitSwitchParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        unitSwitch.setX(0);
        unitSwitch.setY(margin2);
        unitSwitch.setBackgroundColor(Color.TRANSPARENT);
        Launcher.instance.getClass();
        Launcher.viewManager.addPrefsView(unitSwitch);
        relativeLayoutHome.addView(unitSwitch);

        size = baseSize;
        int statusWidth = size11 / 2;
        // The status view is half the forecast width and half as tall as it is wide (405 by 202).
        // It sits baseSize / 8 = 137 below the top.
        statusView = new StatusView(context, statusWidth, statusWidth / 2, Launcher.instance.getThemeColor());
        layoutParams4 = new RelativeLayout.LayoutParams(statusWidth, statusWidth / 2);
        layoutParams4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        statusView.setY(size / 8);
        statusView.setLayoutParams(layoutParams4);
        statusView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.instance.getClass();
        Launcher.viewManager.addColorView(statusView);

        relativeLayoutHome.addView(statusView);

        // The tree is built in code instead of inflated, and it is returned unattached for the
        // fragment framework to place in its container.
        return relativeLayoutHome;
    }

}
