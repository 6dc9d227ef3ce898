package app.language;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import core.DockItems;
import core.PrefsEditor;

import model.LanguageItem;

import androidx.recyclerview.widget.RecyclerView;

import ui.ItemLayout;

public final class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
	public final LanguageAdapter adapter;
	public final TextView titleView;
	
	public LanguageViewHolder(LanguageAdapter owner, ItemLayout viewGroup)
	{
		super(viewGroup);
		adapter = owner;
		// The title must be the layout's first child; onCreateViewHolder adds it first.
		titleView = (TextView) viewGroup.getChildAt(0);
		viewGroup.setOnClickListener(this);
	}
	
	@Override
	public final void onClick(View view)
	{
		LanguageAdapter languageAdapter = adapter;
		try
		{
			// The position comes from the tag that onBindViewHolder writes on the row. Any exception from
			// reading it or from applying the language finishes the activity.
			int position = (int) view.getTag(R.string.TAG_POSITION);
			
			Context context = languageAdapter.context;
			PrefsEditor prefs = languageAdapter.prefs;
			
			try
			{
				// Order: set the changed flag, store name and code, clear the cache, then restart
				// views and rebuild and refresh the launcher.
				languageAdapter.prefs.putBoolean(R.string.pref_key__is_language_changed, true);
				prefs.putString(R.string.pref_key__language_name, ((LanguageItem) languageAdapter.items.get(position)).name);
				prefs.putString(R.string.pref_key__language_code, ((LanguageItem) languageAdapter.items.get(position)).code);
				DockItems.clearCache();
				Toast.makeText(context, context.getResources().getString(R.string.languageset), Toast.LENGTH_SHORT).show();
				DockItems.restartViews();
				Launcher.instance.rebuild();
				Launcher.instance.refresh();
			}
			catch (Exception e)
			{
				languageAdapter.activity.finish();
			}
		}
		catch (Exception e)
		{
			languageAdapter.activity.finish();
		}
	}
}
