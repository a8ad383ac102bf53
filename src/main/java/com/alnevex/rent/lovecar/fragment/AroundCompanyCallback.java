/*
 * Handles taps on company rows in the around fragment's list. A normal click hides the soft
 * keyboard, fills the search input with the company name and stores the chosen company on the
 * fragment. A long click does nothing.
 */
package com.alnevex.rent.lovecar.fragment;

import android.view.inputmethod.InputMethodManager;

import com.alnevex.nutil.base.callback.ItemClickListener;
import com.alnevex.rent.lovecar.http.model.enterprise.CompanyInfoModel;

class AroundCompanyCallback implements ItemClickListener {
    final AroundFragment aroundFragment;

    AroundCompanyCallback(AroundFragment aroundFragment) {
        this.aroundFragment = aroundFragment;
    }

    @Override
    public void onItemClick(int action, Object item) {
        onCompanyLoaded(action, (CompanyInfoModel) item);
    }

    @Override
    public void onItemLongClick(int action, Object item) {
        onCompanyStart(action, (CompanyInfoModel) item);
    }

    public void onCompanyStart(int action, CompanyInfoModel companyInfo) {
    }

    public void onCompanyLoaded(int action, CompanyInfoModel companyInfo) {
        // Any failure, such as no focused view or no host activity, is swallowed so the field
        // update below still runs; flag 2 is HIDE_NOT_ALWAYS.
        try {
            InputMethodManager imm = (InputMethodManager) aroundFragment.getActivity().getSystemService("input_method");
            imm.hideSoftInputFromWindow(aroundFragment.getActivity().getCurrentFocus().getWindowToken(), 2);
        } catch (Exception e) {
        }
        // String.valueOf turns a null name into the text "null" rather than throwing.
        aroundFragment.searchInput.setText(new StringBuilder(String.valueOf(companyInfo.EnterpriseName)).toString());
        aroundFragment.companyInfo = companyInfo;
    }
}
