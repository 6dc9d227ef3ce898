/*
 * The varargs array is kept as passed, so later changes to a caller's array show up here.
 */
package themes;

/**
 * One colour scheme of a theme: bare hex colours without '#', the theme colour first.
 */
public final class ColorScheme {
    public final String[] colors;

    public ColorScheme(String... colors) {
        this.colors = colors;
    }
}
