/*
 * Recolours the two tab icons whenever the pager selects a page, after recording the selected
 * position in ThemeConfig.mode.
 */
package app.pager;

import androidx.viewpager.widget.ViewPager;

import com.lw.innovationlauncher.Launcher;

import app.home.DockBuilder;
import app.widget.IconView;
import theme.ThemeConfig;

/**
 * Keeps the selected tab's icon in the theme colour and the other one white: the selected
 * position becomes ThemeConfig.mode, which IconView reads. pager is 1 for page 0's tabs and 2 for
 * the tabs page.
 */
public final class TabChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final DockBuilder dockBuilder;
    public final IconView firstIcon;
    public final IconView secondIcon;
    public final int pager;

    public TabChangeListener(DockBuilder dockBuilder, IconView firstIcon, IconView secondIcon, int pager) {
        this.dockBuilder = dockBuilder;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        // Written before the icons recolour, because they choose between theme colour and white
        // from this value.
        ThemeConfig.mode = position;
        final String themeColor = Launcher.instance.getThemeColor();
        // Both icons receive the same theme colour; the difference between selected and unselected
        // comes from ThemeConfig.mode.
        firstIcon.applyColor(themeColor);
        secondIcon.applyColor(themeColor);
    }
}
