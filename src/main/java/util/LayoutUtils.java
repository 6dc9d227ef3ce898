/*
 * Stateless static helpers for views the caller builds. One turns off clipping and sets minimum
 * sizes, one makes a square view that draws itself, and one starts a slide-in animation.
 */
package util;

/**
 * Helpers that size, style and attach views.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** Lets the container's turned and overlapping children draw past its edges. */
    public static void styleContainer(android.view.ViewGroup container) {
        // Both flags are needed: the first lets children draw past the container's bounds, the
        // second past its padding.
        container.setClipChildren(false);
        container.setClipToPadding(false);
    }

    /** Styles the container and keeps it at least width by height, whatever its children measure. */
    public static void configure(android.view.ViewGroup container, int width, int height) {
        styleContainer(container);
        container.setMinimumWidth(width);
        container.setMinimumHeight(height);
    }

    /**
     * A screen-wide square view of one of the app's screens, named by item, in the theme's selected
     * scheme: its gradient behind the name in the theme colour. It reads the scheme when drawn.
     */
    public static android.view.View createView(final String item, android.content.Context context, final themes.ThemeModel theme) {
        // onDraw reads theme.selectedIndex on every draw, so a changed selection shows at the next
        // invalidate without building the view again. The selected scheme needs at least two
        // colours.
        final android.widget.TextView view = new android.widget.TextView(context) {
            @Override
            protected void onDraw(android.graphics.Canvas canvas) {
                String[] colors = ((themes.ColorScheme) theme.schemes.get(theme.selectedIndex)).colors;
                android.graphics.Paint paint = new android.graphics.Paint();
                // The gradient runs from the scheme's second colour at the top to black at the
                // bottom, and the first colour is used for the text.
                paint.setShader(new android.graphics.LinearGradient(0, 0, 0, getHeight(),
                        android.graphics.Color.parseColor("#" + colors[1]), android.graphics.Color.BLACK, android.graphics.Shader.TileMode.CLAMP));
                canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
                setTextColor(android.graphics.Color.parseColor("#" + colors[0]));
                super.onDraw(canvas);
            }
        };
        view.setText(item);
        view.setGravity(android.view.Gravity.CENTER);
        // The text is a sixth of the screen width in pixels, 180 px on a 1080 px screen.
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, com.lw.innovationlauncher.Launcher.instance.screenWidth / 6f);
        int width = com.lw.innovationlauncher.Launcher.instance.screenWidth;
        // Measuring and laying out here gives the view a width-by-width size before it is
        // attached, so it can be drawn or sized at once.
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(width, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(width, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, width);
        return view;
    }

    /** Slides the view in from distance pixels beside its place (positive: from the right). */
    public static void attachSlide(android.view.View view, int distance) {
        final float x = view.getTranslationX();
        // The view jumps by distance, then animates back to where it was over 500 ms: a
        // translation of 0 and a distance of 200 start it at 200 and end it at 0.
        view.setTranslationX(x + distance);
        view.animate().translationX(x).setDuration(500);
    }
}
