/*
 * Feeds a RecyclerView with rows taken only from the first ThemeModel in themes. The row count is
 * that theme's scheme count, and each row's text comes from names at the same position, so names
 * needs at least that many entries. Binding styles each row in its scheme's first colour and puts
 * a check drawable on the selected row only. A tap changes selectedIndex, passes the new colour to
 * the view registry and rebinds every row so the check moves.
 */
package settings;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import core.DockItems;
import themes.ColorScheme;
import themes.ThemeModel;

import java.util.ArrayList;

/**
 * The theme list: one row per colour scheme of the first theme, named by names and written in its
 * colour, the selected one checked. A tap selects the scheme, stores its colour as the theme colour
 * and recolours the registered views.
 */
public final class ThemeListAdapter extends RecyclerView.Adapter {
    public final ArrayList themes;
    public final ArrayList names;
    public final int mode;

    public ThemeListAdapter(ArrayList themes, ArrayList names, int mode) {
        this.themes = themes;
        this.names = names;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // An empty themes list throws IndexOutOfBoundsException here.
        return ((ThemeModel) themes.get(0)).schemes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final TextView row = new TextView(parent.getContext());
        final int padding = Launcher.instance.screenWidth / 15;
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setCompoundDrawablePadding(padding / 2);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ThemeModel theme = (ThemeModel) themes.get(0);
        final TextView row = (TextView) holder.itemView;
        row.setText((String) names.get(position));
        DockItems.styleText(row, 18, Launcher.instance.getTextSize(), ((ColorScheme) theme.schemes.get(position)).colors[0], Launcher.instance.getTypeface(), 0);
        // Rows are reused, so unselected rows are given null; otherwise a recycled row could keep
        // an old check.
        Drawable check = null;
        if (position == theme.selectedIndex) {
            // The check is sized to the text: 48 px text gives a 48 x 48 check.
            final int size = (int) row.getTextSize();
            check = row.getContext().getDrawable(R.drawable.right_check);
            check.setBounds(0, 0, size, size);
        }
        row.setCompoundDrawables(null, null, check, null);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is fixed at bind time. notifyDataSetChanged then rebinds all rows,
                // which also redraws the previously selected row without its check.
                theme.selectedIndex = position;
                Launcher.viewRegistry.applyColor(theme.getColor());
                notifyDataSetChanged();
            }
        });
    }
}
