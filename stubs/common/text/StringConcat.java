/*
 * Stand-in for `common.text.StringConcat`, the string helpers of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package common.text;

/**
 * Joins strings (also named app.common.text.builder.StringHelper and shared.text.JoinString in the SDK's
 * files).
 */
public class StringConcat {
    /**
     * Appends both strings to the builder and returns the whole text.
     */
    public static String append(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatNumber(String text, int number) {
        return text + number;
    }
}
