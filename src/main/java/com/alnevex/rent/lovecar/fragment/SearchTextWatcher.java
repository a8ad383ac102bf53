/*
 * Runs the enterprise search of AroundFragment as the search box changes, at most once per second.
 * Clearing the box empties the result list.
 */
package com.alnevex.rent.lovecar.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher
  implements TextWatcher
{
  final AroundFragment fragment;

  SearchTextWatcher(AroundFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {}

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

  @Override
  public void afterTextChanged(Editable editable)
  {
    // The text is re-read from searchInput and trimmed, so input made only of spaces counts as
    // empty.
    if (!this.fragment.searchInput.getText().toString().trim().isEmpty())
    {
      // 距上次搜索超过1秒才重新搜索
      if (System.currentTimeMillis() - this.fragment.lastTime > 1000L)
      {
        // lastTime changes only when a search runs; an edit inside the one-second window is
        // dropped, not queued.
        this.fragment.lastTime = System.currentTimeMillis();
        this.fragment.loadEnterprises(false);
      }
    }
    else
    {
      // Blank input clears the company adapter without sending any request.
      this.fragment.companyAdapter.clear();
    }
  }
}
