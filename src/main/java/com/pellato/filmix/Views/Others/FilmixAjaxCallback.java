/*
 * Takes the result of loginFilmixAjax's request and moves the handling onto the UI thread of
 * auth.settings. A failed request runs NoInternetTask; a response for which response.p() is true
 * goes to FilmixAjaxSuccessTask, and any other is closed and handed to FilmixAjaxErrorTask.
 */
package com.pellato.filmix.Views.Others;

import java.io.IOException;

import okhttp3.internal.ct;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

class FilmixAjaxCallback
  implements q5
{
  FilmixAjaxCallback(AccountSettings.FilmixAuth auth, ct dialog, String login, String password)
  {
    this.auth = auth;
    this.dialog = dialog;
    this.login = login;
    this.password = password;
  }
  
  @Override
  public final void a(o5 call, IOException e)
  {
    auth.settings.runOnUiThread(new NoInternetTask(this));
  }
  
  @Override
  public final void b(o5 call, r70 response)
  {
    if (response.p()) {
      auth.settings.runOnUiThread(new FilmixAjaxSuccessTask(this, response));
    } else {
      response.close();
      auth.settings.runOnUiThread(new FilmixAjaxErrorTask(this, response));
    }
  }
  
  final AccountSettings.FilmixAuth auth;
  
  final ct dialog;
  
  final String login;
  
  final String password;
}
