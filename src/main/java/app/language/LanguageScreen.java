/*
 * Builds a full-screen black list of the shipped languages and adds it over the launcher's content
 * frame. It also makes the list's handler the launcher's back-press listener, so the back key
 * reaches this screen first.
 */
package app.language;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import core.AppSettings;

import model.LanguageItem;

import java.util.ArrayList;

/**
 * The language screen: every language the app ships (res/values/languages.xml) in a list over the
 * launcher; a tap sets the language (LanguageViewHolder), back closes the screen (BackPressHandler).
 */
public final class LanguageScreen
{
	public static RecyclerView show(Launcher launcher)
	{
		// Names and codes are paired by index, so the codes array must be at least as long as the
		// names array; otherwise the loop throws.
		String[] names = launcher.getResources().getStringArray(R.array.language_names);
		String[] codes = launcher.getResources().getStringArray(R.array.language_codes);
		ArrayList items = new ArrayList();
		for (int i = 0; i < names.length; i++)
			items.add(new LanguageItem(names[i], codes[i]));
		
		RecyclerView list = new RecyclerView(launcher);
		list.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		list.setBackgroundColor(Color.BLACK);
		// The left padding is a fiftieth of the screen width, e.g. 1080 px gives 21 px.
		list.setPadding(launcher.screenWidth / 50, 0, 0, 0);
		list.setLayoutManager(new LinearLayoutManager(launcher));
		list.setAdapter(new LanguageAdapter(launcher, launcher, launcher.screenWidth, launcher.getThemeColor(), launcher.getTextSize(), items, AppSettings.get().prefs, launcher.getTypeface(), 0));
		
		// One handler holds the list and serves both as its long-click listener and as the
		// launcher's back listener, which Launcher.onBackPressed consults before anything else.
		BackPressHandler handler = new BackPressHandler();
		handler.view = list;
		list.setOnLongClickListener(handler);
		launcher.backPressListener = handler;
		((ViewGroup) launcher.findViewById(android.R.id.content)).addView(list);
		return list;
	}
}
