/*
 * Handles the paged brand search response for ChooseBrandActivity. It refills the activity's
 * shared brands list and letter set, then passes rendering to BrandListRefresher on the UI thread.
 * A server error takes the same path as a cancelled timeout: the page index rolls back and the
 * header closes, so the failed page can be asked for again.
 */
package com.alnevex.rent.lovecar.ui;


import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.user.ResponseSearchVehicleBrand;
import com.alnevex.rent.lovecar.http.model.user.SearchVehicleBrandModel;

class BrandSearchCallback extends HttpCallback<ResponseSearchVehicleBrand> {
    final ChooseBrandActivity activity;

    BrandSearchCallback(ChooseBrandActivity activity, Class<ResponseSearchVehicleBrand> clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void res(ResponseSearchVehicleBrand responseSearchVehicleBrand, Object o) {
        onBrandsLoaded(responseSearchVehicleBrand, o);
    }

    /**
     * A null response or null Items list is ignored, so nothing is refreshed and the header is not
     * closed here.
     */
    public void onBrandsLoaded(ResponseSearchVehicleBrand response, Object tag) {
        if (response != null && response.Items != null) {
            // TotalRecord is copied to the activity before the items are processed.
            activity.TotalRecord = response.TotalRecord;

            if (activity.brands != null) {
                // brands is cleared so it holds only this page; BrandListRefresher decides whether
                // to replace or append it.
                activity.brands.clear();
            }

            for (SearchVehicleBrandModel model : response.Items) {
                // A brand with no pinyin name is dropped entirely, not just shown without a letter
                // header.
                if (!AppUtils.isEmpty(model.BrandName_PY) && model.BrandName_PY.length() != 0) {
                    // Only the first brand of each initial letter shows the letter header
                    if (activity.brandNames.contains(model.BrandName_PY.substring(0, 1))) {
                        model.isShowFirstWord = false;
                    } else {
                        model.isShowFirstWord = true;
                        // brandNames keeps its letters from page to page. For example, a page-2
                        // brand starting with B gets no header if page 1 already showed B.
                        activity.brandNames.add(model.BrandName_PY.substring(0, 1));
                    }

                    activity.brands.add(model);
                }
            }

            activity.runOnUiThread(new BrandListRefresher(this));
        }
    }

    @Override
    public void onBillError(int httpStatus, String billMessage, Object o) {
        // The page index is rolled back and the header closed before the toast appears.
        OnTimeOutComfireCancel();
        DialogManager.getInstance().showToast("暂时没有该品牌", activity);
    }

    /**
     * 取消 after 请求超时 ends the load like a refusal: the open header closes, and the next
     * load-more asks for the failed page again.
     */
    @Override
    public void OnTimeOutComfireCancel() {
        if (activity.PageIndex > 1) {
            activity.PageIndex--;
        }
        activity.brandList.finishRefreshLater(activity.headerView);
    }
}
