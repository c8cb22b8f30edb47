/*
 * Sends a media URL to an external Android download manager picked in settings, or to the system
 * DownloadManager. launchDownload builds a file name from the title and URL and pads single digits
 * around "x" in parenthesised markers. It then dispatches on the name returned by
 * DownloaderResolver.getSelectedDownloader. Each third-party branch checks the package with
 * PackageChecker, starts an explicit intent, and falls back to downloadWithSystemManager when the
 * app is missing or the launch throws. listInstalledDownloaders builds the list of names that
 * getDownloaderIndex searches, always starting with "Системный".
 */
package okhttp3.internal;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

import ru.dalsanix.khd.aps.R;

public class ExternalDownloader {
    /**
     * Takes an Activity rather than a plain Context because the DV branches call
     * startActivityForResult. The fallback also registers a receiver on it and calls setResult.
     */
    public static void launchDownload(final Activity activity, String url, String title) {
        // A non-null title gets ".m3u8" when the URL ends with it and ".mp4" in every other case,
        // whatever the real content type is. The URL is only read here when title is non-null, but
        // every branch later passes it on.
        String title_res = title != null ? title + (!url.endsWith(".m3u8") ? ".mp4" : ".m3u8") : null;
        if (title_res == null)
            title_res = DefaultFileName.generate();
        // Pads a single digit that sits right after "(" and before "x". For title "Show (1x5)" and
        // an .mp4 URL, "Show (1x5).mp4" becomes "Show (01x5).mp4" here, then "Show (01x05).mp4"
        // after the next block. Two-digit values such as "(12x" match none of these patterns and
        // stay unchanged.
        title_res = title_res.replace("(1x", "(01x");
        title_res = title_res.replace("(2x", "(02x");
        title_res = title_res.replace("(3x", "(03x");
        title_res = title_res.replace("(4x", "(04x");
        title_res = title_res.replace("(5x", "(05x");
        title_res = title_res.replace("(6x", "(06x");
        title_res = title_res.replace("(7x", "(07x");
        title_res = title_res.replace("(8x", "(08x");
        title_res = title_res.replace("(9x", "(09x");

        // Same padding for a single digit between "x" and ")". "x10)" is left alone because "x1"
        // is followed by "0", not ")".
        title_res = title_res.replace("x1)", "x01)");
        title_res = title_res.replace("x2)", "x02)");
        title_res = title_res.replace("x3)", "x03)");
        title_res = title_res.replace("x4)", "x04)");
        title_res = title_res.replace("x5)", "x05)");
        title_res = title_res.replace("x6)", "x06)");
        title_res = title_res.replace("x7)", "x07)");
        title_res = title_res.replace("x8)", "x08)");
        title_res = title_res.replace("x9)", "x09)");

        // One ACTION_VIEW intent is shared by whichever case runs, and every branch that uses it
        // sets the target package itself.
        Intent sintent = new Intent(Intent.ACTION_VIEW);
        // The case labels must match the strings added in listInstalledDownloaders exactly. A name
        // that matches no case starts nothing, since there is no default branch.
        switch (DownloaderResolver.getSelectedDownloader(activity)) {
            case "ADM": {
                try {
                    // The install check comes first, so a missing app produces a toast naming it
                    // before the fallback. The URL travels in EXTRA_TEXT and the file name under
                    // three different extra keys.
                    if (PackageChecker.isInstalled(activity, "com.dv.adm")) {
                        sintent.setPackage("com.dv.adm");
                        sintent.setClassName("com.dv.adm", "com.dv.adm.AEditor");
                        sintent.putExtra(Intent.EXTRA_TEXT, url);
                        sintent.putExtra("com.android.extra.filename", title_res);
                        sintent.putExtra("filename", title_res);
                        sintent.putExtra(Intent.EXTRA_TITLE, title_res);
                        // Started for a result with request code 200, the same code that every
                        // DV-package branch uses.
                        activity.startActivityForResult(sintent, 200);
                    } else {
                        Toast.makeText(activity, String.format(activity.getString(R.string.downloader_not_installed_error), "ADM"), Toast.LENGTH_SHORT).show();
                        downloadWithSystemManager(activity, url, title_res);
                    }
                } catch (Exception ex) {
                    downloadWithSystemManager(activity, url, title_res);
                }
            }
            break;
            // Same flow as the ADM case. Only the package differs, and the target class is that
            // package name plus ".AEditor".
            case "ADM Pro": {
                try {
                    if (PackageChecker.isInstalled(activity, "com.dv.adm.pay")) {
                        sintent.setPackage("com.dv.adm.pay");
                        sintent.setClassName("com.dv.adm.pay", "com.dv.adm.pay.AEditor");
                        sintent.putExtra(Intent.EXTRA_TEXT, url);
                        sintent.putExtra("com.android.extra.filename", title_res);
                        sintent.putExtra("filename", title_res);
                        sintent.putExtra(Intent.EXTRA_TITLE, title_res);
                        activity.startActivityForResult(sintent, 200);
                    } else {
                        Toast.makeText(activity, String.format(activity.getString(R.string.downloader_not_installed_error), "ADM Pro"), Toast.LENGTH_SHORT).show();
                        downloadWithSystemManager(activity, url, title_res);
                    }
                } catch (Exception ex) {
                    downloadWithSystemManager(activity, url, title_res);
                }
            }
            break;
            // Same ADM flow, aimed at the com.dv.adm.old package and its AEditor class.
            case "ADM Holo": {
                try {
                    if (PackageChecker.isInstalled(activity, "com.dv.adm.old")) {
                        sintent.setPackage("com.dv.adm.old");
                        sintent.setClassName("com.dv.adm.old", "com.dv.adm.old.AEditor");
                        sintent.putExtra(Intent.EXTRA_TEXT, url);
                        sintent.putExtra("com.android.extra.filename", title_res);
                        sintent.putExtra("filename", title_res);
                        sintent.putExtra(Intent.EXTRA_TITLE, title_res);
                        activity.startActivityForResult(sintent, 200);
                    } else {
                        Toast.makeText(activity, String.format(activity.getString(R.string.downloader_not_installed_error), "ADM Holo"), Toast.LENGTH_SHORT).show();
                        downloadWithSystemManager(activity, url, title_res);
                    }
                } catch (Exception ex) {
                    downloadWithSystemManager(activity, url, title_res);
                }
            }
            break;
            // The DVGet variants follow the ADM pattern too: URL in EXTRA_TEXT, the package's own
            // AEditor class, request code 200.
            case "DVGet": {
                try {
                    if (PackageChecker.isInstalled(activity, "com.dv.get")) {
                        sintent.setPackage("com.dv.get");
                        sintent.setClassName("com.dv.get", "com.dv.get.AEditor");
                        sintent.putExtra(Intent.EXTRA_TEXT, url);
                        sintent.putExtra("com.android.extra.filename", title_res);
                        sintent.putExtra("filename", title_res);
                        sintent.putExtra(Intent.EXTRA_TITLE, title_res);
                        activity.startActivityForResult(sintent, 200);
                    } else {
                        Toast.makeText(activity, String.format(activity.getString(R.string.downloader_not_installed_error), "DVGet"), Toast.LENGTH_SHORT).show();
                        downloadWithSystemManager(activity, url, title_res);
                    }
                } catch (Exception ex) {
                    downloadWithSystemManager(activity, url, title_res);
                }
            }
            break;
            case "DVGet Holo": {
                try {
                    if (PackageChecker.isInstalled(activity, "com.dv.get.old")) {
                        sintent.setPackage("com.dv.get.old");
                        sintent.setClassName("com.dv.get.old", "com.dv.get.old.AEditor");
                        sintent.putExtra(Intent.EXTRA_TEXT, url);
                        sintent.putExtra("com.android.extra.filename", title_res);
                        sintent.putExtra("filename", title_res);
                        sintent.putExtra(Intent.EXTRA_TITLE, title_res);
                        activity.startActivityForResult(sintent, 200);
                    } else {
                        Toast.makeText(activity, String.format(activity.getString(R.string.downloader_not_installed_error), "DVGet Holo"), Toast.LENGTH_SHORT).show();
                        downloadWithSystemManager(activity, url, title_res);
                    }
                } catch (Exception ex) {
                    downloadWithSystemManager(activity, url, title_res);
                }
            }
            break;
            case "DVGet Pro": {
                try {
                    if (PackageChecker.isInstalled(activity, "com.dv.get.pro")) {
                        sintent.setPackage("com.dv.get.pro");
                        sintent.setClassName("com.dv.get.pro", "com.dv.get.pro.AEditor");
                        sintent.putExtra(Intent.EXTRA_TEXT, url);
                        sintent.putExtra("com.android.extra.filename", title_res);
                        sintent.putExtra("filename", title_res);
                        sintent.putExtra(Intent.EXTRA_TITLE, title_res);
                        activity.startActivityForResult(sintent, 200);
                    } else {
                        Toast.makeText(activity, String.format(activity.getString(R.string.downloader_not_installed_error), "DVGet Pro"), Toast.LENGTH_SHORT).show();
                        downloadWithSystemManager(activity, url, title_res);
                    }
                } catch (Exception ex) {
                    downloadWithSystemManager(activity, url, title_res);
                }
            }
            break;
            // The IDM variants differ from the DV ones. The URL is set as intent data instead of
            // EXTRA_TEXT, and the activity is started without expecting a result.
            case "IDM": {
                try {
                    if (PackageChecker.isInstalled(activity, "idm.internet.download.manager")) {
                        sintent.setPackage("idm.internet.download.manager");
                        sintent.setClassName("idm.internet.download.manager", "idm.internet.download.manager.Downloader");
                        sintent.setData(Uri.parse(url));
                        sintent.putExtra("com.android.extra.filename", title_res);
                        sintent.putExtra("filename", title_res);
                        sintent.putExtra(Intent.EXTRA_TITLE, title_res);
                        activity.startActivity(sintent);
                    } else {
                        Toast.makeText(activity, String.format(activity.getString(R.string.downloader_not_installed_error), "IDM"), Toast.LENGTH_SHORT).show();
                        downloadWithSystemManager(activity, url, title_res);
                    }
                } catch (Exception ex) {
                    // Only this branch logs before falling back. A null exception message is
                    // logged as "null/".
                    Log.e("Ex", ex.getMessage() + "/");
                    downloadWithSystemManager(activity, url, title_res);
                }
            }
            break;
            case "IDM+": {
                try {
                    if (PackageChecker.isInstalled(activity, "idm.internet.download.manager.plus")) {
                        sintent.setPackage("idm.internet.download.manager.plus");
                        // All three IDM packages target the class
                        // idm.internet.download.manager.Downloader, even when the package name is
                        // longer.
                        sintent.setClassName("idm.internet.download.manager.plus", "idm.internet.download.manager.Downloader");
                        sintent.setData(Uri.parse(url));
                        sintent.putExtra("com.android.extra.filename", title_res);
                        sintent.putExtra("filename", title_res);
                        sintent.putExtra(Intent.EXTRA_TITLE, title_res);
                        activity.startActivity(sintent);
                    } else {
                        Toast.makeText(activity, String.format(activity.getString(R.string.downloader_not_installed_error), "IDM+"), Toast.LENGTH_SHORT).show();
                        downloadWithSystemManager(activity, url, title_res);
                    }
                } catch (Exception ex) {
                    downloadWithSystemManager(activity, url, title_res);
                }
            }
            break;
            case "IDM Lite": {
                try {
                    if (PackageChecker.isInstalled(activity, "idm.internet.download.manager.adm.lite")) {
                        sintent.setPackage("idm.internet.download.manager.adm.lite");
                        sintent.setClassName("idm.internet.download.manager.adm.lite", "idm.internet.download.manager.Downloader");
                        sintent.setData(Uri.parse(url));
                        sintent.putExtra("com.android.extra.filename", title_res);
                        sintent.putExtra("filename", title_res);
                        sintent.putExtra(Intent.EXTRA_TITLE, title_res);
                        activity.startActivity(sintent);
                    } else {
                        Toast.makeText(activity, String.format(activity.getString(R.string.downloader_not_installed_error), "IDM Lite"), Toast.LENGTH_SHORT).show();
                        downloadWithSystemManager(activity, url,  title_res);
                    }
                } catch (Exception ex) {
                    downloadWithSystemManager(activity, url, title_res);
                }
            }
            break;
            case "Free Download Manager": {
                try {
                    if (PackageChecker.isInstalled(activity, "org.freedownloadmanager.fdm")) {
                        // Only the package is set, with no class name, so Android resolves
                        // ACTION_VIEW on the URL data to a matching activity inside that package.
                        sintent.setPackage("org.freedownloadmanager.fdm");
                        sintent.setData(Uri.parse(url));
                        sintent.putExtra("com.android.extra.filename", title_res);
                        sintent.putExtra("filename", title_res);
                        sintent.putExtra(Intent.EXTRA_TITLE, title_res);
                        activity.startActivity(sintent);
                    } else {
                        Toast.makeText(activity, String.format(activity.getString(R.string.downloader_not_installed_error), "Free Download Manager"), Toast.LENGTH_SHORT).show();
                        downloadWithSystemManager(activity, url, title_res);
                    }
                } catch (Exception ex) {
                    downloadWithSystemManager(activity, url, title_res);
                }
            }
            break;
            // The built-in choice skips any install check and goes straight to DownloadManager.
            case "Системный": {
                downloadWithSystemManager(activity, url, title_res);
            }
            break;
        }
    }

    /**
     * Returns the position of the selected name in the installed list. With DVGet and ADM
     * installed the list is [Системный, DVGet, ADM], so a selected ADM gives 2. A selection whose
     * app has since been removed gives -1 from indexOf. If building the list or reading the
     * selection throws, 1 is returned instead.
     */
    public static Integer getDownloaderIndex(Context context) {
        int downloaderIndex;
        try {
            downloaderIndex = listInstalledDownloaders(context).indexOf(DownloaderResolver.getSelectedDownloader(context));
        } catch (Exception e) {
            downloaderIndex = 1;
        }
        return downloaderIndex;
    }

    /**
     * Entries follow a fixed order after the system entry at index 0: DV apps, then IDM, then Free
     * Download Manager. Indexes therefore shift when apps are installed or removed.
     */
    public static ArrayList<String> listInstalledDownloaders(Context context) {
        ArrayList<String> downloadManagersInstalled = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        downloadManagersInstalled.add("Системный");
        try {
            // getPackageInfo throws NameNotFoundException for an absent package. Each check sits
            // in its own try, so a missing app skips only its own entry.
            if (pm.getPackageInfo("com.dv.get", 0) != null)
                downloadManagersInstalled.add("DVGet");
        } catch (Exception ex) {
        }
        try {
            if (pm.getPackageInfo("com.dv.get.old", 0) != null)
                downloadManagersInstalled.add("DVGet Holo");
        } catch (Exception ex) {
        }
        try {
            if (pm.getPackageInfo("com.dv.get.pro", 0) != null)
                downloadManagersInstalled.add("DVGet Pro");
        } catch (Exception ex) {
        }
        try {
            if (pm.getPackageInfo("com.dv.adm", 0) != null)
                downloadManagersInstalled.add("ADM");
        } catch (Exception ex) {
        }
        try {
            if (pm.getPackageInfo("com.dv.adm.old", 0) != null)
                downloadManagersInstalled.add("ADM Holo");
        } catch (Exception ex) {
        }
        try {
            if (pm.getPackageInfo("com.dv.adm.pay", 0) != null)
                downloadManagersInstalled.add("ADM Pro");
        } catch (Exception ex) {
        }
        try {
            if (pm.getPackageInfo("idm.internet.download.manager", 0) != null)
                downloadManagersInstalled.add("IDM");
        } catch (Exception ex) {
        }
        try {
            if (pm.getPackageInfo("idm.internet.download.manager.plus", 0) != null)
                downloadManagersInstalled.add("IDM+");
        } catch (Exception ex) {
        }
        try {
            if (pm.getPackageInfo("idm.internet.download.manager.adm.lite", 0) != null)
                downloadManagersInstalled.add("IDM Lite");
        } catch (Exception ex) {
        }
        try {
            if (pm.getPackageInfo("org.freedownloadmanager.fdm", 0) != null)
                downloadManagersInstalled.add("Free Download Manager");
        } catch (Exception ex) {
        }
        return downloadManagersInstalled;
    }

    /**
     * Enqueues the URL with the system DownloadManager and saves it under the public Downloads
     * folder with title_res as the file name. A toast appears if any step of the setup fails.
     */
    private static void downloadWithSystemManager(Activity activity, String url, String title_res) {
        try {
            Uri Download_Uri = Uri.parse(url);
            // Shows a toast when this download's ACTION_DOWNLOAD_COMPLETE broadcast arrives, then
            // unregisters itself.
            final long[] downloadId = {-1};
            BroadcastReceiver onComplete = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Completions of other downloads are ignored, so the receiver stays registered
                    // until this download's own broadcast arrives.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId[0]) return;
                    Toast.makeText(context, R.string.f_load_completed, Toast.LENGTH_SHORT).show();
                    activity.unregisterReceiver(this);
                }
            };
            // Registered before enqueue, so a completion cannot arrive before the receiver exists.
            activity.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setTitle(title_res);
            request.setDescription(activity.getString(R.string.film_downloading));
            // title_res becomes the file name directly, so the extension chosen in launchDownload
            // decides the saved file's suffix.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title_res);
            request.setVisibleInDownloadsUi(true);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            // The id written here is the one onReceive compares against.
            downloadId[0] = downloadManager.enqueue(request);
            activity.setResult(200);
        } catch (Exception ex) {
            Toast.makeText(activity, R.string.system_downloader_launch_error, Toast.LENGTH_SHORT).show();
        }
    }
}
