package com.android.tools.r8;

/**
 * The shared code sequences R8 moved out of the model classes' toString and hashCode.
 */
public final class GeneratedOutlineSupport {
    // One hash step: adds a field's hash to the running value, then multiplies for the next field.
    public static int hashStep(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static String appendIntAndEnd(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendStringAndEnd(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }
}
