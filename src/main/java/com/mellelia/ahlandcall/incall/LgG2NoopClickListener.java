/*
 * Click handler for the LG G2 screen with an empty onClick, so clicks on its view have no effect.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

class LgG2NoopClickListener
  implements View.OnClickListener
{
  final InCallActivityLG_G2 activity;

  LgG2NoopClickListener(InCallActivityLG_G2 activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
  }
}
