/*
 * A FrameLayout whose size never drops below the given one.
 */
package layouts;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A list row's frame of the given size.
 */
public final class ItemFrame extends FrameLayout {
    public ItemFrame(int width, int height, Context context) {
        super(context);
        // A minimum only, so content or layout params can make the frame larger.
        setMinimumWidth(width);
        setMinimumHeight(height);
    }
}
