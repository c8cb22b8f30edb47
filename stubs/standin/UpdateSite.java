// Stand-in for the app's update server: the update info (updates.example for the update check,
// downloads.example for the update screen) and the APK to download, from stubs/standin/update.json.
package standin;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class UpdateSite implements StandinServer.Site {

    private final JSONObject update;

    UpdateSite(String dataDir) throws Exception {
        update = new JSONObject(StandinServer.readFile(dataDir, "update.json"));
    }

    @Override
    public boolean serves(String host) {
        return host.equals("updates.example") || host.equals("downloads.example");
    }

    /** The info gives the version, what is new and the APK's size; the APK is the released file. */
    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        byte[] apk = apk();
        if (request.path.equals("/api/version") || request.path.equals("/temp/main/api/VgEU128Eu")) {
            return new StandinServer.Reply(200, "application/json", new JSONObject().put("version", update.getString("version"))
                    .put("whats_new", update.getString("whats_new")).put("size", String.valueOf(apk.length)).toString());
        }
        if (request.path.equals("/temp/main/apk/" + update.getString("file"))) {
            return new StandinServer.Reply(200, "application/vnd.android.package-archive", apk);
        }
        return new StandinServer.Reply(404, "text/plain", "Not Found");
    }

    /** An APK is a zip: this one holds a manifest that names the version. */
    private byte[] apk() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nVersion-Name: " + update.getString("version") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
