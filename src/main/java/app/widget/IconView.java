/*
 * Draws one tinted drawable, centred in the view, with the drawable and the colour rule both
 * chosen by the fixed type. The constructor stores the colour and, unless both sizes are zero, the
 * size and drawable; for every type except 2 it hands that work to loadIcon. applyColor replaces
 * the colour according to ThemeConfig.mode, and repaints only while the attached flag is set; the
 * attach and detach callbacks keep that flag. On each draw, onDraw parses the stored colour with a
 * leading '#', applies it as a colour filter, sets the bounds from width and height, and draws.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.lw.innovationlauncher.R;

import util.ColorUtil;
import style.Stylable;
import theme.ThemeConfig;

/**
 * Draws one tinted drawable picked by type: 0 music_new, 1 notes, 2 quotes, any other
 * weather_white.
 */
public final class IconView extends RelativeLayout implements Stylable {

    /**
     * Fixed at construction, and every switch in the class branches on it, so any value other than
     * 0, 1 or 2 gets the default case in loading, colouring and drawing.
     */
    public final int type;

    /**
     * Null until loaded, and still null for a view built with both sizes zero; onDraw uses it for
     * every type, but only type 1 checks it first.
     */
    public Drawable icon;

    /**
     * Stays 0 together with height when both sizes are zero; onDraw derives the centre and
     * half-size from it by integer division.
     */
    public int width;

    public int height;

    /**
     * Hex digits without '#'. The constructor stores the given colour unchanged, without the
     * theme-mode rule that applyColor applies.
     */
    public String color;

    /**
     * Set after super in onAttachedToWindow and cleared before super in onDetachedFromWindow;
     * while it is false, applyColor only stores the colour.
     */
    public boolean attached = false;

    /**
     * Type 2 loads through the view's own getResources, while loadIcon uses the resources of the
     * passed context.
     */
    public IconView(int width, int height, int type, Context context, String color) {
        super(context);
        this.type = type;
        // Type 2 loads its drawable here. loadIcon has no case 2, and its default would choose
        // weather_white.
        switch (type) {
            case 0:
                this.attached = false;
                this.color = color;
                loadIcon(width, height, context);
                return;
            case 1:
                this.color = color;
                loadIcon(width, height, context);
                return;
            case 2:
                this.attached = false;
                this.color = color;
                // If both sizes are zero, icon stays null. Of the draw branches, only type 1
                // checks for a null icon.
                if (!(width == 0 && height == 0)) {
                    this.width = width;
                    this.height = height;
                    this.icon = getResources().getDrawable(R.drawable.quotes);
                    return;
                }
                return;
            default:
                this.attached = false;
                this.color = color;
                loadIcon(width, height, context);
                return;
        }
    }

    @Override
    public final void applyColor(String color) {
        // Example: with ThemeConfig.mode 0, a type 0 view given "FF0000" keeps it, while a type 1
        // view stores "FFFFFF"; with a mode other than 0 or 1, every type stores white.
        int type = this.type;
        if (type == 0) {
            // Types 0 and 2 keep the given colour only in theme mode 0. Types 1 and others keep it
            // only in mode 1. Otherwise the colour is white, written without '#' like every stored
            // colour.
            if (ThemeConfig.mode == 0) {
                this.color = color;
            } else {
                this.color = "FFFFFF";
            }
            if (this.attached) {
                invalidate();
            }
        } else if (type == 1) {
            if (ThemeConfig.mode == 1) {
                this.color = color;
            } else {
                this.color = "FFFFFF";
            }
            if (this.attached) {
                invalidate();
            }
        } else if (type == 2) {
            if (ThemeConfig.mode == 0) {
                this.color = color;
            } else {
                this.color = "FFFFFF";
            }
            if (this.attached) {
                invalidate();
            }
        } else {
            if (ThemeConfig.mode == 1) {
                this.color = color;
            } else {
                this.color = "FFFFFF";
            }
            if (this.attached) {
                invalidate();
            }
        }
    }

    /**
     * Nothing here draws text, so language changes have no effect on this view.
     */
    @Override
    public final void refreshLanguage() {
    }

    /**
     * The typeface is ignored for the same reason: onDraw draws only the drawable.
     */
    @Override
    public final void applyTypeface(int style, Typeface typeface) {
    }

    /**
     * Sets the size and drawable for every type except 2. Nothing is set if both sizes are zero.
     */
    public final void loadIcon(int width, int height, Context context) {
        // Each call with a non-zero size replaces icon, width and height; with both sizes zero,
        // whatever was set before is kept.
        switch (this.type) {
            case 0:
                if (!(width == 0 && height == 0)) {
                    this.width = width;
                    this.height = height;
                    this.icon = context.getResources().getDrawable(R.drawable.music_new);
                }
                return;
            case 1:
                if (!(width == 0 && height == 0)) {
                    this.width = width;
                    this.height = height;
                    this.icon = context.getResources().getDrawable(R.drawable.notes);
                }
                return;
            default:
                if (!(width == 0 && height == 0)) {
                    this.width = width;
                    this.height = height;
                    this.icon = context.getResources().getDrawable(R.drawable.weather_white);
                }
                return;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        // Every case does the same thing: super first, then the flag, so a colour change arriving
        // during attachment is only stored, not redrawn.
        switch (this.type) {
            case 0:
                super.onAttachedToWindow();
                this.attached = true;
                return;
            case 1:
                super.onAttachedToWindow();
                this.attached = true;
                return;
            case 2:
                super.onAttachedToWindow();
                this.attached = true;
                return;
            default:
                super.onAttachedToWindow();
                this.attached = true;
                return;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (this.type) {
            case 0:
                this.attached = false;
                super.onDetachedFromWindow();
                return;
            case 1:
                this.attached = false;
                super.onDetachedFromWindow();
                return;
            case 2:
                this.attached = false;
                super.onDetachedFromWindow();
                return;
            default:
                this.attached = false;
                super.onDetachedFromWindow();
                return;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The filter and bounds are set again on every draw, so a colour stored by applyColor
        // between draws shows on the next one.
        switch (this.type) {
            case 0: {
                // With an odd width the centre is rounded down before the float cast: width 301
                // and height 201 give centre 150,100, halfSize 100 and bounds 50,0 to 250,200.
                int iconWidth = this.width;
                float centerX = (float) (iconWidth / 2);
                float centerY = (float) (this.height / 2);
                // The icon is a square of side 2*width/3 centred in the view. Example: width 300
                // and height 200 give bounds 50,0 to 250,200.
                int halfSize = iconWidth / 3;
                // SRC_ATOP paints the colour only over the drawable's non-transparent pixels, so
                // its shape is kept.
                this.icon.setColorFilter(ColorUtil.parseColor(new StringBuilder("#"), this.color), PorterDuff.Mode.SRC_ATOP);
                this.icon.setBounds(((int) centerX) - halfSize, ((int) centerY) - halfSize, ((int) centerX) + halfSize, ((int) centerY) + halfSize);
                this.icon.draw(canvas);
                return;
            }
            case 1: {
                int iconWidth = this.width;
                float centerX = (float) (iconWidth / 2);
                float centerY = (float) (this.height / 2);
                int halfSize = iconWidth / 3;
                Drawable drawable = this.icon;
                // A null drawable is skipped here, not drawn.
                if (drawable != null) {
                    drawable.setColorFilter(ColorUtil.parseColor(new StringBuilder("#"), this.color), PorterDuff.Mode.SRC_ATOP);
                    drawable.setBounds(((int) centerX) - halfSize, ((int) centerY) - halfSize, ((int) centerX) + halfSize, ((int) centerY) + halfSize);
                    this.icon.draw(canvas);
                    return;
                }
                return;
            }
            // The geometry matches types 0 and 1: a square of side twice width/3 around the view's
            // centre.
            case 2: {
                int iconWidth = this.width;
                float centerX = (float) (iconWidth / 2);
                float centerY = (float) (this.height / 2);
                int halfSize = iconWidth / 3;
                this.icon.setColorFilter(ColorUtil.parseColor(new StringBuilder("#"), this.color), PorterDuff.Mode.SRC_ATOP);
                this.icon.setBounds(((int) centerX) - halfSize, ((int) centerY) - halfSize, ((int) centerX) + halfSize, ((int) centerY) + halfSize);
                this.icon.draw(canvas);
                return;
            }
            default: {
                // The default icon spans the full width from x 0. Example: width 300 and height
                // 200 give bounds 0,-50 to 300,250, which reaches past the view's height.
                int halfSize = this.width / 2;
                // The vertical extent also uses width, not height, so the drawable stays a square
                // of side width, centred vertically.
                float centerY = (float) (this.height / 2);
                this.icon.setColorFilter(ColorUtil.parseColor(new StringBuilder("#"), this.color), PorterDuff.Mode.SRC_ATOP);
                // Here halfSize serves as the horizontal centre, so the left edge is always 0 and
                // the right edge is width.
                this.icon.setBounds(((int) ((float) halfSize)) - halfSize, ((int) centerY) - halfSize, ((int) ((float) halfSize)) + halfSize, ((int) centerY) + halfSize);
                this.icon.draw(canvas);
                return;
            }
        }
    }
}
