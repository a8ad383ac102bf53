/*
 * Opens KnowUsActivity on any click; unlike the other home buttons, it does not check the stored
 * flag.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;
import android.view.View;

import com.alnevex.rent.lovecar.ui.KnowUsActivity;

class HomeKnowUsClickListener
  implements View.OnClickListener
{
  final HomeFragment fragment;

  HomeKnowUsClickListener(HomeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    this.fragment.startActivity(new Intent(this.fragment.getActivity(), KnowUsActivity.class));
  }
}
