/*
 * Turns a list of LanguageItem objects into RecyclerView rows that show each item's name. One
 * adapter-wide viewType picks the style of every row: 0 builds a left-aligned title in an
 * ItemLayout held by LanguageViewHolder, and any other value builds a centered title in an
 * ItemFrame held by TextItemHolder. All row sizes derive from the width given to the constructor.
 * Binding stores each row's position as a view tag, and LanguageViewHolder's click handler reads
 * that tag back to find the item it applies.
 */
package app.language;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import core.DockItems;
import core.PrefsEditor;

import holders.TextItemHolder;

import layouts.ItemFrame;

import model.LanguageItem;

import ui.ItemLayout;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter
{
	// 0：语言列表行，其他：居中文本行
	public final int viewType;
	public final Activity activity;
	public final Context context;
	public final int width;
	public final String label;
	public final int textSize;
	public final ArrayList items;
	public final PrefsEditor prefs;
	public final Typeface typeface;
	
	/**
	 * launcher becomes the context and owner becomes the activity. items must hold LanguageItem
	 * objects, because onBindViewHolder and the click handler cast them.
	 */
	public LanguageAdapter(Launcher launcher, Launcher owner, int width, String label, int textSize, ArrayList items, PrefsEditor prefs, Typeface typeface, int type)
	{
		viewType = type;
		context = launcher;
		activity = owner;
		this.width = width;
		this.label = label;
		this.textSize = textSize;
		this.items = items;
		this.prefs = prefs;
		this.typeface = typeface;
	}
	
	@Override
	public final int getItemCount()
	{
		return items.size();
	}
	
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i)
	{
		// This switches on the adapter-wide viewType, not a per-item type. onCreateViewHolder uses the same
		// switch, so the holder cast here always matches the holder built there.
		switch (viewType)
		{
			case 0:
			{
				LanguageViewHolder vh = (LanguageViewHolder) holder;
				
				if (items != null)
				{
					// The position comes from the holder, not from i. When it falls outside 0 to
					// size-1, such as NO_POSITION (-1), the row keeps its old text and tag.
					int position = vh.getBindingAdapterPosition();
					if (position >= 0 && position < items.size())
					{
						String title = ((LanguageItem) items.get(position)).name;
						
						vh.titleView.setText(title);
						
						// LanguageViewHolder.onClick reads this tag to choose the item, so the tag
						// is rewritten on every bind as recycled rows move.
						vh.itemView.setTag((int) R.string.TAG_POSITION, (Integer) position);
					}
				}
				return;
			}
			default:
			{
				TextItemHolder vh = (TextItemHolder) holder;
				
				if (items != null)
				{
					int position = vh.getBindingAdapterPosition();
					if (position >= 0 && position < items.size())
					{
						String title = ((LanguageItem) items.get(position)).name;
						
						vh.titleView.setText(title);
						
						vh.itemView.setTag((int) R.string.TAG_POSITION, (Integer) position);
					}
				}
				return;
			}
		}
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType)
	{
		// With width 1080, itemHeight is 180, iconSize 18, viewWidth 1036 (96 percent) and
		// viewHeight 216, so each row is a fifth taller than its title.
		int itemHeight = width / 6;
		final int iconSize = (width / 60);
		final int viewWidth = width*96/100;
		final int viewHeight = itemHeight*120/100;
		
		switch (viewType)
		{
			case 0:
			{
				ItemLayout viewGroup = new ItemLayout(viewWidth, viewHeight, 2, context, label);
				LinearLayout.LayoutParams viewLp = new LinearLayout.LayoutParams(viewWidth, viewHeight);
				viewGroup.setLayoutParams(viewLp);
				viewGroup.setBackgroundColor(Color.TRANSPARENT);
				
				// 标题文本
				TextView titleView = new TextView(context);
				titleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
				titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				// Top padding is two icon units and side padding three, 36 and 54 at width 1080,
				// with none at the bottom.
				titleView.setPadding(iconSize*3, iconSize*2, iconSize*3, 0);
				DockItems.styleText(titleView, 14, textSize, "ffffff", typeface, 0);
				viewGroup.addView(titleView);
				
				return new LanguageViewHolder(this, viewGroup);
			}
			default:
			{
				ItemFrame frame = new ItemFrame(viewWidth, viewHeight, context);
				ViewGroup.MarginLayoutParams frameLp = new LinearLayout.LayoutParams(viewWidth, viewHeight);
				frame.setLayoutParams(frameLp);
				// The margin is set on the same params object already attached to the frame, which
				// gives a top gap of iconSize above each centered row.
				frameLp.setMargins(0, iconSize, 0, 0);
				frame.setBackgroundColor(Color.TRANSPARENT);
				
				// 标题文本
				TextView titleView = new TextView(context);
				titleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
				titleView.setGravity(Gravity.CENTER);
				titleView.setPadding(iconSize*3, iconSize*2, iconSize*3, 0);
				DockItems.styleText(titleView, 14, textSize, "ffffff", typeface, 0);
				frame.addView(titleView);
				
				return new TextItemHolder(this, frame);
			}
		}
	}
}
