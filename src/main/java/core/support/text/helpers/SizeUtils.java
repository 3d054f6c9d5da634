/*
 * Converts a length to its counterpart at a fixed ratio and rounds it to a whole number.
 */
package core.support.text.helpers;

/**
 * Size helpers for the camera screen's banner.
 */
public class SizeUtils {

    /**
     * The value scaled by to/from and rounded: a width in the proportion from:to gives its height,
     * e.g. scaleRounded(640, 320f, 50f) is 100.
     */
    public static int scaleRounded(int value, float from, float to) {
        // A from of zero gives Integer.MAX_VALUE, or 0 when value or to is also 0.
        return Math.round(value * to / from);
    }
}
