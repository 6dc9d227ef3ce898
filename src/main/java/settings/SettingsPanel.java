/*
 * Creates a ViewPager and hands it, with an adapter picked by type, to show. show wraps the pager
 * in a full-screen black layout with a back arrow and adds that layout to the launcher's root
 * layout. The returned layout is kept in a field, and the back arrow removes it again.
 * IconSettingsPanel calls show directly with its own pager and page 0.
 */
package settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lw.innovationlauncher.Launcher;
import com.lw.innovationlauncher.R;

import app.pager.LauncherPagerAdapter;
import listeners.EmptyClickListener;

import java.util.ArrayList;

/**
 * The settings screen (type 4: preview and settings page) or the text-size screen (type 1:
 * preview and text-size page), shown over the launcher in a ViewPager.
 */
public final class SettingsPanel {
    public final Launcher launcher;
    public final ArrayList pages = new ArrayList();
    public final ViewPager viewPager;
    public final RelativeLayout layout;

    public SettingsPanel(int type) {
        launcher = Launcher.instance;
        viewPager = new ViewPager(launcher);
        // Type 1 uses the one-argument adapter constructor and every other type the one given 0;
        // either way the pager opens at page 1.
        layout = show(launcher, viewPager, type == 1 ? new LauncherPagerAdapter(this) : new LauncherPagerAdapter(this, 0), 1);
    }

    /**
     * Lays the pager over the launcher at the given page, under a back arrow that closes it.
     */
    public static RelativeLayout show(final Launcher launcher, ViewPager viewPager, PagerAdapter adapter, int page) {
        final RelativeLayout layout = new RelativeLayout(launcher);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(0xff000000);
        // Setting a click listener makes the layout clickable, so taps on its empty parts stop
        // here instead of reaching the launcher beneath.
        layout.setOnClickListener(new EmptyClickListener());
        // One ninth of the screen width sets both the back arrow's square and the pager's top
        // margin: 120 px on a 1080 px screen, with 30 px of padding round the arrow.
        final int size = launcher.screenWidth / 9;
        viewPager.setId(View.generateViewId());
        final RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The pages start under the back arrow.
        pagerParams.topMargin = size;
        viewPager.setLayoutParams(pagerParams);
        viewPager.setAdapter(adapter);
        // setCurrentItem comes after setAdapter because a ViewPager with no adapter ignores it.
        viewPager.setCurrentItem(page);
        layout.addView(viewPager);
        final ImageView back = new ImageView(launcher);
        back.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        back.setPadding(size / 4, size / 4, size / 4, size / 4);
        back.setImageResource(R.drawable.arrow_left_white);
        back.setOnClickListener(view -> launcher.rootLayout.removeView(layout));
        layout.addView(back);
        launcher.rootLayout.addView(layout);
        return layout;
    }
}
