/*
 * Opens MyCarActivity from the home screen after a check of the flag stored in AppPreferences.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;
import android.view.View;

import com.alnevex.rent.lovecar.session.AppPreferences;
import com.alnevex.rent.lovecar.ui.LoginActivity;
import com.alnevex.rent.lovecar.ui.MyCarActivity;

class HomeMyCarClickListener
  implements View.OnClickListener
{
  final HomeFragment fragment;

  HomeMyCarClickListener(HomeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    // With the flag at 0 it opens LoginActivity directly, whereas most other home buttons open
    // UnLoginTipsActivity.
    if (AppPreferences.getInstance(this.fragment.getActivity()).getFlag() == 0)
    {
      this.fragment.startActivity(new Intent(this.fragment.getActivity(), LoginActivity.class));
      return;
    }
    this.fragment.startActivity(new Intent(this.fragment.getActivity(), MyCarActivity.class));
  }
}
