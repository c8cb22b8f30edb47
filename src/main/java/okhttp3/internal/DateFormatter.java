package okhttp3.internal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
    // Formats a Unix time in seconds; returns the input unchanged if it cannot be parsed.
    public static String formatEpochDate(String epoch) {
        String result;
        try {
            long epochTime = Long.parseLong(epoch);

            // The month name follows the device's default locale, so output varies by device.
            Locale locale = Locale.getDefault();

            final String UN_DATEFORMAT = "dd MMMM yyyy";

            SimpleDateFormat dateFormat = new SimpleDateFormat(UN_DATEFORMAT, locale);
            // Input is in seconds and Date takes milliseconds. For example, 86400 becomes
            // 86,400,000 ms.
            result = dateFormat.format(new Date(epochTime * 1000));
        } catch (Exception ex) {
            result = epoch;
        }
        return result;
    }

}
