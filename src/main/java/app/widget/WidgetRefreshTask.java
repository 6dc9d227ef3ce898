/*
 * Refreshes one home widget by casting the view according to its id and calling that widget's
 * update method. The storage and connectivity widgets also request a redraw, but only while they
 * are attached.
 */
package app.widget;

import android.view.View;


/**
 * The task a home widget posts 350 ms after it is attached: it reads the widget's data and redraws
 * it. The id names the widget: 20 TemperatureView, 21 WeatherConditionView, 22 StorageView,
 * 23 ConnectivityStatusView, 24 TemperatureGaugeView.
 */
public final class WidgetRefreshTask implements Runnable {
    public final View view;
    public final int id;

    public WidgetRefreshTask(View view, int id) {
        this.view = view;
        this.id = id;
    }

    @Override
    public void run() {
        // Any id other than 20 to 23 takes the default branch, so a view that does not match its
        // id throws ClassCastException.
        switch (id) {
            case 20:
                ((TemperatureView) view).onWeatherUpdated();
                break;
            case 21:
                ((WeatherConditionView) view).onWeatherUpdated();
                break;
            case 22: {
                StorageView storageView = (StorageView) view;
                storageView.updateStorageInfo();
                // The fresh numbers are stored either way; a redraw is requested only while the
                // view is attached.
                if (storageView.attached) {
                    storageView.invalidate();
                }
                break;
            }
            case 23: {
                ConnectivityStatusView statusView = (ConnectivityStatusView) view;
                statusView.updateStatus();
                if (statusView.attached) {
                    statusView.invalidate();
                }
                break;
            }
            default:
                ((TemperatureGaugeView) view).onWeatherUpdated();
                break;
        }
    }
}
