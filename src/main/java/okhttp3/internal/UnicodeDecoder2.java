package okhttp3.internal;

import org.json.JSONException;
import org.json.JSONObject;

public class UnicodeDecoder2 {

    public static String unescapeUnicode(String u) {
        u = u.substring(1);
        int limit = u.length();
        String res = "";
        for (int a = 0; limit > a; a = a + 3) {
            res = res + "\\u0" + u.substring(a, a + 3);
        }
        res = "{\"res\":\"" + res + "\"}";
        try {
            // If parsing fails, the escaped JSON text is returned instead.
            res = new JSONObject(res).getString("res");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }
}
