/*
 * An immutable pair of strings for one language entry, both fields final and set once.
 */
package model;

/**
 * One language of the language list: its name as shown and its locale code.
 */
public final class LanguageItem {
    public final String name;
    public final String code;

    public LanguageItem(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
