// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class w03 {
    public static w03.F f(Object a0, String a1) throws org.json.JSONException {
        return null;
    }

    public static Object f(org.json.JSONObject a0, String a1) throws org.json.JSONException {
        return null;
    }

    public static class F {
        public void put(String a0, Object a1) {
        }
    }
}
