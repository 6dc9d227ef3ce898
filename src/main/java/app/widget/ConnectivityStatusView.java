/*
 * Shows three text lines reporting whether Wi-Fi, Bluetooth and flight mode are on or off.
 * updateStatus reads the current states and builds "label : on/off" strings from localized
 * resources. It then shortens each string with an ellipsis to fit. onDraw only paints the stored
 * strings, which start empty, so nothing appears until updateStatus has run. The constructor
 * computes all layout values once, and attaching to a window sets the attached flag and schedules
 * a refresh task for 350 ms later.
 */
package app.widget;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.lw.innovationlauncher.R;

import core.DockItems;
import status.StatusListener;
import touch.ForecastTouchListener;

public final class ConnectivityStatusView extends RelativeLayout implements StatusListener {

    public static final int DEFAULT_MODE = 0;

    public final Context context;

    public int textUnit;

    public int width;

    public int height;

    public int middleLineY;

    public int topLineY;

    public int unit;

    public int leftMargin;

    public TextPaint textPaint;

    public Path path;

    public float offsetX;

    public float offsetY;

    public String wifiText = "";

    public String bluetoothText = "";

    public String flightModeText = "";

    public String bluetoothLabel = "";

    public String wifiLabel = "";

    public String flightModeLabel = "";

    public String onLabel = "";

    public String offLabel = "";

    public Typeface typeface;

    public boolean attached = false;

    public ConnectivityStatusView(int width, int height, Context context, Typeface typeface) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        if (width != 0 && height != 0) {
            this.width = width;
            this.height = height;
            this.middleLineY = (height * 2) / 3;
            this.topLineY = height / 3;
            this.unit = width / 40;
            this.leftMargin = this.unit * 2;
            this.textUnit = this.unit * 4;
            this.path = new Path();
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            TextPaint textPaint = new TextPaint(1);
            this.textPaint = textPaint;
            textPaint.setTextSize(((float) this.unit) / 2.0f + ((float) this.textUnit));
            this.textPaint.setTypeface(typeface);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setColor(Color.WHITE);
            this.onLabel = context.getResources().getString(R.string.on);
            this.offLabel = context.getResources().getString(R.string.off);
            this.wifiLabel = context.getResources().getString(R.string.wifi);
            this.bluetoothLabel = context.getResources().getString(R.string.bluetooth);
            this.flightModeLabel = context.getResources().getString(R.string.flightMode);
        }
        // The touch listener is attached even when the sizes are zero.
        setOnTouchListener(new ForecastTouchListener(this, context, width, height, 4));
    }

    public final void updateStatus() {
        if (DockItems.isWifiEnabled()) {
            this.wifiText = this.wifiLabel + " : " + this.onLabel;
        } else {
            this.wifiText = this.wifiLabel + " : " + this.offLabel;
        }
        // The Wi-Fi and Bluetooth lines are cut to three quarters of the width (300 px for width
        // 400), ending in an ellipsis. The flight mode line below may use the full width.
        this.wifiText = (String) TextUtils.ellipsize(this.wifiText, this.textPaint, (float) (this.width * 3 / 4), TextUtils.TruncateAt.END);
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter, as on a device without Bluetooth, is reported as off.
        if (defaultAdapter == null || !defaultAdapter.isEnabled()) {
            this.bluetoothText = this.bluetoothLabel + " : " + this.offLabel;
        } else {
            this.bluetoothText = this.bluetoothLabel + " : " + this.onLabel;
        }
        this.bluetoothText = (String) TextUtils.ellipsize(this.bluetoothText, this.textPaint, (float) (this.width * 3 / 4), TextUtils.TruncateAt.END);
        if (DockItems.isFlightModeOn()) {
            this.flightModeText = this.flightModeLabel + " : " + this.onLabel;
        } else {
            this.flightModeText = this.flightModeLabel + " : " + this.offLabel;
        }
        this.flightModeText = (String) TextUtils.ellipsize(this.flightModeText, this.textPaint, ((float) this.width) / 1.0f, TextUtils.TruncateAt.END);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        // new Handler() binds to the calling thread's looper, which is the UI thread in this
        // callback.
        new Handler().postDelayed(new WidgetRefreshTask(this, 23), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The typeface is reapplied on each draw, so a replaced typeface field takes effect on the
        // next frame.
        this.textPaint.setTypeface(this.typeface);
        // The one Path is reset before each line because moveTo and lineTo append to whatever it
        // already holds.
        this.path.reset();
        this.path.moveTo((float) this.leftMargin, (float) this.topLineY);
        this.path.lineTo((float) this.width, (float) this.topLineY);
        // A negative vertical offset lifts the text above its path. With the example numbers the
        // Wi-Fi baseline sits at 100 - 45 = 55.
        canvas.drawTextOnPath(this.wifiText, this.path, 0.0f, (((float) (-this.textUnit)) - (((float) this.unit) / 2.0f)) + 0.0f, this.textPaint);
        this.path.reset();
        this.path.moveTo((float) this.leftMargin, (float) this.middleLineY);
        this.path.lineTo((float) this.width, (float) this.middleLineY);
        // Bluetooth baseline in the example: 200 - 80 = 120.
        canvas.drawTextOnPath(this.bluetoothText, this.path, 0.0f, 0.0f + ((float) ((-this.textUnit) * 2)), this.textPaint);
        this.path.reset();
        this.path.moveTo((float) this.leftMargin, (float) this.height);
        this.path.lineTo((float) this.width, (float) this.height);
        // This path lies on the bottom edge, and the flight mode baseline lands at 300 - 80 - 20 =
        // 200 in the example.
        canvas.drawTextOnPath(this.flightModeText, this.path, 0.0f, 0.0f + ((float) ((-this.textUnit) * 2)) + ((float) (-(this.unit * 2))), this.textPaint);
    }
}
