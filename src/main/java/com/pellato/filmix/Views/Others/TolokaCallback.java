/*
 * Takes the reply to loginToloka's request and moves handling onto the UI thread: a failed request
 * runs TolokaErrorTask, any response runs TolokaSuccessTask, which decides success itself. The
 * login rides along so it can be stored.
 */
package com.pellato.filmix.Views.Others;

import java.io.IOException;

import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

class TolokaCallback
  implements q5
{
  TolokaCallback(AccountSettings.TolokaAuth auth, String login)
  {
    this.auth = auth;
    this.login = login;
  }
  
  @Override
  public final void a(o5 call, IOException e)
  {
    auth.settings.runOnUiThread(new TolokaErrorTask(this));
  }
  
  @Override
  public final void b(o5 call, r70 response)
  {
    auth.settings.runOnUiThread(new TolokaSuccessTask(this, response));
  }
  
  final AccountSettings.TolokaAuth auth;
  
  final String login;
}
