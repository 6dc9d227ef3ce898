/*
 * Serves a fixed two-page pager; the position given at construction picks the page pair once, and
 * getItem returns a new fragment of that pair for index 0 or 1.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class MusicPagerAdapter extends FragmentPagerAdapter {
    /**
     * Any value other than 1 selects the music page pair.
     */
    public final int position;

    public MusicPagerAdapter(FragmentManager fm, int position) {
        super(fm);
        this.position = position;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final Fragment getItem(int i) {
        // Position 1 holds the quotes and notes tabs, position 0 the music and weather tabs.
        if (position == 1)
            return i == 0 ? new QuoteFragment() : new AddNoteFragment();
        return i == 0 ? new MusicPageFragment() : new LauncherFragment();
    }

}
