/*
 * Copies the given schemes into a list. selectedIndex starts at 0, so getColor gives the first
 * scheme's first colour until another scheme is selected, and throws if the index is outside the
 * list.
 */
package themes;

import java.util.ArrayList;

/**
 * A theme: its colour schemes and the one in use.
 */
public final class ThemeModel {
    public final ArrayList schemes = new ArrayList();
    public int selectedIndex;

    public ThemeModel(ColorScheme... schemes) {
        for (ColorScheme scheme : schemes) {
            this.schemes.add(scheme);
        }
    }

    public final String getColor() {
        return ((ColorScheme) schemes.get(selectedIndex)).colors[0];
    }
}
