/*
 * Finishes a Filmix AJAX sign-in on the UI thread once FilmixAjaxCallback accepted the reply. It
 * scans the string form of response.o() for the FILMIXNET, dle_user_id, dle_password and dle_hash
 * entries and stores each through its preference helper. Finding dle_hash is what sets uc0, stores
 * the login and refreshes Account; one Snackbar is prepared with auth_error and switched to
 * auth_success only there, so other outcomes show the error.
 */
package com.pellato.filmix.Views.Others;

import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;
import com.pellato.filmix.Views.Account;
import com.pellato.global.frameworks.App;

import okhttp3.internal.c3;
import okhttp3.internal.cc;
import okhttp3.internal.e00;
import okhttp3.internal.UserHashPrefs;
import okhttp3.internal.UserIdPrefs;
import okhttp3.internal.ph0;
import okhttp3.internal.qh0;
import okhttp3.internal.r70;
import okhttp3.internal.uc0;
import okhttp3.internal.yb0;

import ru.dalsanix.khd.aps.R;

class FilmixAjaxSuccessTask
  implements Runnable
{
  FilmixAjaxSuccessTask(FilmixAjaxCallback callback, r70 response)
  {
    this.callback = callback;
    this.response = response;
  }
  
  @Override
  public void run()
  {
    RelativeLayout _main = (RelativeLayout)callback.auth.settings.findViewById(R.id.account_settings);
    Snackbar message = Snackbar.make(_main, R.string.auth_error, -1);
    String co;
    try
    {
      String cook = response.o().toString();
        // The first FILMIXNET store wraps the text e00.a returns as "FILMIXNET<value>;"; the block
        // at the end may overwrite it.
        yb0.b(App.getContext(), String.format("FILMIXNET%s;", e00.a(cook, "FILMIXNET(.*?);")));
      callback.dialog.dismiss();
      response.c().n();
      cc.a.a(callback.login, callback.password, callback.auth.settings);
      co = response.o().toString();

      int pos;
      try {
        pos = co.indexOf("dle_user_id=");
        // pos > 0 skips a match at index 0 as well as a missing one. Example: "a=1;
        // dle_user_id=42; path=/" stores "dle_user_id=42", name kept and semicolon dropped; with
        // no semicolon after it, substring throws and the error Snackbar shows.
        if (pos > 0) {
          String tag = co.substring(pos);
          String value = tag.substring(0, tag.indexOf(";"));
          UserIdPrefs.setUserId(callback.auth.settings, value);
        }
      } catch (Exception e) {
        message.Q();
      }
      try {
        pos = co.indexOf("dle_password=");
        if (pos > 0) {
          String tag = co.substring(pos);
          String value = tag.substring(0, tag.indexOf(";"));
          qh0.b(callback.auth.settings, value);
        }
      } catch (Exception e) {
        message.Q();
      }
      try {
        pos = co.indexOf("dle_hash=");
        // Without dle_hash the user is not marked signed in and the error Snackbar shows, even if
        // the other two entries were stored.
        if (pos > 0) {
          String tag = co.substring(pos);
          String value = tag.substring(0, tag.indexOf(";"));
          UserHashPrefs.setUserHash(callback.auth.settings, value);
          message.h0(R.string.auth_success).Q();
          uc0.b(callback.auth.settings, true);
          ph0.b(callback.auth.settings, callback.login);
          Account.checkProStatus();
          Account.refreshSession();
        } else {
          message.Q();
        }
      } catch (Exception e) {
        message.Q();
      }
    }
    catch (Exception e)
    {
      Log.e("ex",e.getMessage()+ "/");
      message.Q();
      return;
    }
    // Reached only if the main block did not return; the stored value keeps its trailing
    // semicolon, e.g. "FILMIXNET=abc;" for "FILMIXNET=abc; path=/".
    try
    {
      int pos = co.indexOf("FILMIXNET=");
      if (pos > 0)
      {
        String tag = co.substring(pos);
        String value = tag.substring(0, tag.indexOf(";") + 1);
        yb0.b(callback.auth.settings, value);
      }
    }
    catch (Exception localException1) {}
  }
  
  final FilmixAjaxCallback callback;
  
  final r70 response;
}
