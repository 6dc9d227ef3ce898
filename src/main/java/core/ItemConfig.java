/*
 * Holds the layout values createItemView reads for one dock app.
 */
package core;

import android.graphics.Typeface;
import android.view.View;

/**
 * How DockItems.createItemView lays out one dock app: its box, icon and label.
 */
public final class ItemConfig {
    /**
     * Size of the item's box in pixels; the other sizes below are worked out from it.
     */
    public int width;
    public int height;
    /**
     * Used as the icon's top margin inside the box.
     */
    public int margin;
    public int boxWidth;
    public int boxHeight;
    /**
     * iconWidth, iconHeight and labelSize are percentages of the box's width or height.
     */
    public int iconWidth;
    public int iconHeight;
    /**
     * Added to the label size worked out from the icon height.
     */
    public int textSize;
    /**
     * Six hex digits without '#'.
     */
    public String textColor;
    public Typeface typeface;
    public String color;
    public boolean selected;
    public int xOffset;
    public int yOffset;
    public int labelSize;
    public View.OnClickListener listener;
    public boolean clickable;
    public boolean longClickable;
}
