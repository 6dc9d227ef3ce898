/*
 * Keeps the adapter and the first child of the row frame as the title.
 */
package holders;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of a centred text row; its title is the row's first child.
 */
public final class TextItemHolder extends RecyclerView.ViewHolder {
    public final RecyclerView.Adapter adapter;
    public final TextView titleView;

    public TextItemHolder(RecyclerView.Adapter owner, ViewGroup frame) {
        super(frame);
        adapter = owner;
        // The frame's first child must be a TextView, or the cast fails.
        titleView = (TextView) frame.getChildAt(0);
    }
}
