package format;

import app.cache2.AppUtils;

/**
 * Formats amounts for display with thousands separators.
 */
public final class NumberFormatter {

    public static String formatNumber(long number) {
        return AppUtils.formatThousands(number);
    }
}
