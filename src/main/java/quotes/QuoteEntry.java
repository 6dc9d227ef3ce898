/*
 * An immutable pair of quote text and author name, both set once in the constructor.
 */
package quotes;

/**
 * One quote of the quotes page and its author.
 */
public final class QuoteEntry {
    public final String text;
    public final String author;

    public QuoteEntry(String text, String author) {
        this.text = text;
        this.author = author;
    }
}
