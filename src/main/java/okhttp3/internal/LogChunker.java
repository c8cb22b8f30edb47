package okhttp3.internal;

import android.util.Log;

public class LogChunker {
    // Splits the message into 2000-character parts so logcat does not truncate it
    public static void logLongMessage(String tag, String message) {
        // 4500 characters log as 0-2000, 2000-4000 and 4000-4500. Exactly 4000 also logs an empty
        // third part.
        for (int i = 0; i <= message.length() / 2000; i++) {
            int con = i * 2000;
            int con2 = ((i + 1) * 2000);
            if (con2 > message.length())
                con2 = message.length();
            String encodedString = message.substring(con, con2);

            Log.e(tag, encodedString);

        }
    }

}
