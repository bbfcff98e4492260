package text;

/**
 * Finishes a started message with two more parts.
 */
public final class StringConcat {

    public static String appendAndBuild(StringBuilder start, String middle, String end) {
        return start.append(middle).append(end).toString();
    }
}
