/*
 * Opens QueryEnterpriseActivity from the home screen, gated on the AppPreferences flag.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;
import android.view.View;

import com.alnevex.rent.lovecar.session.AppPreferences;
import com.alnevex.rent.lovecar.ui.QueryEnterpriseActivity;
import com.alnevex.rent.lovecar.ui.UnLoginTipsActivity;

class HomeQueryEnterpriseClickListener
  implements View.OnClickListener
{
  final HomeFragment fragment;

  HomeQueryEnterpriseClickListener(HomeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    // When the flag is 0, UnLoginTipsActivity opens instead and the enterprise query screen is
    // skipped.
    if (AppPreferences.getInstance(this.fragment.getActivity()).getFlag() == 0)
    {
      this.fragment.startActivity(new Intent(this.fragment.getActivity(), UnLoginTipsActivity.class));
      return;
    }
    this.fragment.startActivity(new Intent(this.fragment.getActivity(), QueryEnterpriseActivity.class));
  }
}
