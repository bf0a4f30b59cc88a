package unnamed;

/**
 * Stateless static helper for shortened labels.
 */
public final class SubstringHelper {

    /**
     * The end is exclusive: ("abcdef", 1, 3) appends "bc", then the suffix.
     */
    public static void appendSubstring(String text, int start, int end, StringBuilder sb, String suffix) {
        AppUiHelpers.appendSubstring(text, start, end, sb, suffix);
    }
}
