package app.common.text;

/**
 * String building helpers.
 */
public class TextBuilder {
    /** A builder that starts with the given text. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
