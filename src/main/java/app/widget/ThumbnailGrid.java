/*
 * Renders a preview card: a rounded rectangle with a black fill, a 20% theme tint and a theme
 * outline, with a grid of rows × 4 miniature views on top. The constructor computes the square
 * cell rectangles once from the given width and height, and it computes a scale that shrinks a
 * screen-wide view to the width of one cell. rebuildThumbnails creates one view per cell from
 * items, and onDraw draws each view through a scaled and translated canvas. cells and thumbnails
 * are paired by index, so items needs at least rows * 4 entries.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import util.ColorUtil;
import com.lw.innovationlauncher.Launcher;
import util.LayoutUtils;
import themes.ColorScheme;
import themes.ThemeModel;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailGrid extends View {
    public final Context context;
    public final int columns = 4;
    public final Paint paint;
    public final ArrayList cells;
    public final RectF bounds;
    public final float scale;
    public final float offset;
    public final ArrayList thumbnails;
    public final List<String> items;
    public ThemeModel theme;
    public final int rows;

    public ThumbnailGrid(Context context, int width, int height, ArrayList items, ThemeModel theme, int rows) {
        super(context);
        this.items = items;
        this.theme = theme;
        this.rows = rows;

        setWillNotDraw(false);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        cells = new ArrayList<>();

        bounds = new RectF(0, 0, width, height);

        // Square cells laid out in a grid that spans 85% of the width and is centred vertically
        int fitWidth = (width * 85) / 100;
        int startX = (width - fitWidth) / 2;

        final float padding_factor = 0.05f;
        float paddingTile = fitWidth * padding_factor;
        float rectWidth = (fitWidth - paddingTile * (columns + 1)) / columns;
        int newHeight = (int) (rows * rectWidth + (rows + 1) * paddingTile);
        int startY = ((height - newHeight) / 2);

        float currentY = startY + paddingTile;
        for (int i = 0; i < rows; i++) {
            float currentX = startX + paddingTile;

            for (int j = 0; j < columns; j++) {

                RectF rect = new RectF();
                rect.left = currentX;
                rect.top = currentY;
                rect.right = currentX + rectWidth;
                rect.bottom = currentY + rectWidth;

                cells.add(rect);

                currentX = rect.right + paddingTile;
            }
            currentY = currentY + rectWidth + paddingTile;
        }

        // Thumbnails are drawn at full screen size and scaled down into each cell
        scale = rectWidth / Launcher.instance.getScreenWidth();
        offset = (Launcher.instance.getScreenWidth() - (Launcher.instance.getScreenWidth() * scale)) / 2F;
        thumbnails = new ArrayList<>();
        rebuildThumbnails();
    }

    /**
     * Clears the old views first, so calling this again after changing theme replaces every
     * thumbnail instead of adding to the list.
     */
    public final void rebuildThumbnails() {
        thumbnails.clear();
        Shader shader = new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.bottom,
                new int[]{
                        ColorUtil.parseColor(new StringBuilder("#"), ((ColorScheme) theme.schemes.get(theme.selectedIndex)).colors[0]),
                        ColorUtil.parseColor(new StringBuilder("#"), ((ColorScheme) theme.schemes.get(theme.selectedIndex)).colors[1]),},
                new float[]{0, 1}, Shader.TileMode.CLAMP);

        for (int i = 0; i < rows * columns; i++) {
            // Throws IndexOutOfBoundsException if items has fewer than rows * columns entries.
            thumbnails.add(LayoutUtils.createView(items.get(i), context, theme));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        // The card is drawn in three passes over the same rectangle with corner radius 7% of its
        // width. The black fill keeps the translucent tint from showing what lies behind. The
        // 2-pixel stroke set in the constructor is centred on the edge, so half of it falls
        // outside the view.
        paint.setColor(Color.parseColor("#" + "000000"));
        canvas.drawRoundRect(bounds, bounds.width() * 0.07f, bounds.width() * 0.07f, paint);

        paint.setColor(Color.parseColor("#" + "33" + Launcher.instance.getThemeColor()));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(bounds, bounds.width() * 0.07f, bounds.width() * 0.07f, paint);

        paint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(bounds, bounds.width() * 0.07f, bounds.width() * 0.07f, paint);

        for (int i = 0; i < cells.size(); i++) {
            canvas.save();

            // The scale pivots on the cell centre, and the translation after it is applied in the
            // scaled coordinate space. save and restore keep both changes to this one cell.
            canvas.scale(scale, scale, ((RectF) cells.get(i)).centerX(), ((RectF) cells.get(i)).centerY());
            canvas.translate(((RectF) (cells.get(i))).left - offset, ((RectF) (cells.get(i))).top - offset);

            View thumb = (View) thumbnails.get(i);
            // Each thumbnail is drawn straight onto this canvas, not added as a child view.
            thumb.draw(canvas);

            canvas.restore();
        }
    }
}
