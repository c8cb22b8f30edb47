// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class AdServices {
    public static AdServices.Runtime runtime() {
        return null;
    }

    public static void utils() {
    }

    public static class Runtime {
        public AdServices.Runtime.Settings settings() {
            return null;
        }

        public static class Settings {
            public AdServices.Runtime.Settings.AppSettings appSettings() {
                return null;
            }

            public static class AppSettings {
                public String token() {
                    return null;
                }
            }
        }
    }
}
