/*
 * Seeds temperature 21, unit "C" and summary "Light rain", starts the launcher and reads the
 * LauncherFragment's view. It then checks that the labels show these values and that the gauge,
 * forecast, unit switch and status views are shown with a non-zero width.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.widget.CFSwitchView;
import app.widget.ForecastView;
import app.widget.TemperatureGaugeView;
import app.widget.TemperatureView;
import app.widget.WeatherConditionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import status.StatusView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public class WeatherPageTest {
    @Test
    public void showsTheStoredWeather() {
        TabPages.prefs().edit().putInt("temperature", 21).putString("temperature_unit", "C")
                .putString("summary", "Light rain").commit();
        View page = TabPages.fragment(TabPages.start(), LauncherFragment.class).getView();

        assertEquals("21\u00B0C", TabPages.views(page, TemperatureView.class).get(0).label);
        assertEquals("Light rain", TabPages.views(page, WeatherConditionView.class).get(0).condition);
        for (Class<? extends View> type : new Class[] {TemperatureGaugeView.class, ForecastView.class, CFSwitchView.class, StatusView.class}) {
            View view = TabPages.views(page, type).get(0);
            // The class name is the failure message, so a failure names the view that is hidden or
            // has zero width.
            assertTrue(type.getSimpleName(), view.isShown() && view.getWidth() > 0);
        }
    }
}
