// Stand-in for the native library mobi.zona.utils.CppUtil (a JNI decrypter that is not available here).
// The remote domain-config and update payloads it decrypts are served as plain JSON by a local
// stand-in server, so decrypt hands its input back unchanged; it decodes nothing.
package mobi.zona.utils;

public class CppUtil {

    public static String decrypt(String payload) {
        return payload;
    }
}
