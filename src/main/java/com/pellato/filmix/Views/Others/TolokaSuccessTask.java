/*
 * Decides the Toloka login on the UI thread from the value response.k returns for "Location":
 * success means that value has a sid query parameter. Then the flag, the login and the sid are
 * stored and auth_success shows; a missing Location, a missing sid or any exception shows
 * auth_error and stores nothing.
 */
package com.pellato.filmix.Views.Others;

import android.net.Uri;
import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;

import okhttp3.internal.r70;
import okhttp3.internal.TolokaSignedInPrefs;
import okhttp3.internal.TolokaSessionPrefs;
import okhttp3.internal.xc0;

import ru.dalsanix.khd.aps.R;

class TolokaSuccessTask
  implements Runnable
{
  TolokaSuccessTask(TolokaCallback callback, r70 response)
  {
    this.callback = callback;
    this.response = response;
  }
  
  @Override
  public void run()
  {
    RelativeLayout _main = (RelativeLayout)callback.auth.settings.findViewById(R.id.account_settings);
    try
    {
      String location = response.k("Location");
      // Example: "index.php?sid=ab12" yields the sid "ab12"; "index.php" with no query, or no
      // Location at all, yields null.
      String sid = location != null ? Uri.parse(location).getQueryParameter("sid") : null;
      if (sid != null)
      {
        TolokaSignedInPrefs.b(callback.auth.settings, true);
        xc0.b(callback.auth.settings, callback.login);
        TolokaSessionPrefs.b(callback.auth.settings, sid);
        Snackbar.make(_main, R.string.auth_success, 0).Q();
      }
      else
      {
        Snackbar.make(_main, R.string.auth_error, 0).Q();
      }
    }
    catch (Exception e)
    {
      Snackbar.make(_main, R.string.auth_error, 0).Q();
    }
  }
  
  final TolokaCallback callback;
  
  final r70 response;
}
