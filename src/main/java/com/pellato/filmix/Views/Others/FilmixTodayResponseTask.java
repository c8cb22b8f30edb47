/*
 * Finishes the Filmix profile-endpoint sign-in on the UI thread. The returned string must be JSON
 * with a user_data key, otherwise the error Snackbar shows and nothing is stored. With it,
 * Account.updateProStatus gets the raw string and the dle_user_id, dle_password and dle_hash
 * entries of response.o()'s string are stored as in FilmixAjaxSuccessTask; dle_hash marks the user
 * signed in, and this path does not call Account.refreshSession.
 */
package com.pellato.filmix.Views.Others;

import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;
import com.pellato.filmix.Views.Account;

import okhttp3.internal.c3;
import okhttp3.internal.cc;
import okhttp3.internal.UserHashPrefs;
import okhttp3.internal.UserIdPrefs;
import okhttp3.internal.ph0;
import okhttp3.internal.qh0;
import okhttp3.internal.r70;
import okhttp3.internal.uc0;
import okhttp3.internal.yb0;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

class FilmixTodayResponseTask
  implements Runnable
{
  FilmixTodayResponseTask(FilmixTodayCallback callback, r70 response)
  {
    this.callback = callback;
    this.response = response;
  }
  
  @Override
  public void run()
  {
    RelativeLayout _main = (RelativeLayout)callback.auth.settings.findViewById(R.id.account_settings);
    Snackbar message = Snackbar.make(_main, R.string.auth_error, -1);
    String cook;
    try
    {
      callback.dialog.dismiss();
      String body = response.c().n();
      JSONObject json = new JSONObject(body);
      if (!json.has("user_data")) {
        message.Q();
        return;
      }
      Account.updateProStatus(body, callback.auth.settings);
      cc.a.a(callback.login, callback.password, callback.auth.settings);
      cook = response.o().toString();
      String tag;
      String value;
      int pos;
      try
      {
        pos = cook.indexOf("dle_user_id=");
        // pos > 0 ignores a match at index 0 too; each value keeps its name, e.g. "dle_user_id=42"
        // from "x=1; dle_user_id=42; path=/".
        if (pos > 0)
        {
          tag = cook.substring(pos);
          value = tag.substring(0, tag.indexOf(";"));
          UserIdPrefs.setUserId(callback.auth.settings, value);
        }
      }
      catch (Exception e)
      {
        message.Q();
      }
      try
      {
        pos = cook.indexOf("dle_password=");
        if (pos > 0)
        {
          tag = cook.substring(pos);
          value = tag.substring(0, tag.indexOf(";"));
          qh0.b(callback.auth.settings, value);
        }
      }
      catch (Exception e)
      {
        message.Q();
      }
      try
      {
        // When dle_hash is missing nothing is shown at all, unlike FilmixAjaxSuccessTask, which
        // shows the error in that case.
        pos = cook.indexOf("dle_hash=");
        if (pos > 0)
        {
          tag = cook.substring(pos);
          value = tag.substring(0, tag.indexOf(";"));
          UserHashPrefs.setUserHash(callback.auth.settings, value);
          message.h0(R.string.auth_success).Q();
          uc0.b(callback.auth.settings, true);
          ph0.b(callback.auth.settings, callback.login);
          Account.checkProStatus();
        }
      }
      catch (Exception e)
      {
        message.Q();
      }
    }
    catch (Exception e)
    {
      message.Q();
      return;
    }
    try
    {
      // Reached only if the main block did not return; the stored value keeps its semicolon, e.g.
      // "FILMIXNET=abc;".
      int pos = cook.indexOf("FILMIXNET=");
      if (pos > 0)
      {
        String tag = cook.substring(pos);
        String value = tag.substring(0, tag.indexOf(";") + 1);
        yb0.b(callback.auth.settings, value);
      }
    }
    catch (Exception localException1) {}
  }
  
  final FilmixTodayCallback callback;
  
  final r70 response;
}
