/*
 * Binds vehicle brand items into pull-to-refresh list rows, each with a logo, BrandName,
 * BrandName_PY and an optional letter header. The header shows the first character of BrandName_PY
 * only when the model's isShowFirstWord flag is set; the adapter reads that flag but never sets
 * it. filter delegates to matchesBrand, which compares BrandId with the filter string.
 */
package com.alnevex.rent.lovecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseListAdapter;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.nutil.control.pulluprefash.PullToRefreshListView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.user.SearchVehicleBrandModel;

public class VehicleBrandAdapter extends BaseListAdapter<SearchVehicleBrandModel, String> {
    private LayoutInflater mInflater = null;

    public VehicleBrandAdapter(PullToRefreshListView listView, Activity activity) {
        super(listView, activity);
        this.mInflater=LayoutInflater.from(activity);
    }
    @Override
    public boolean filter(SearchVehicleBrandModel model,String filter){
        return matchesBrand((SearchVehicleBrandModel) model,(String) filter);
    }
    public boolean matchesBrand(SearchVehicleBrandModel model,String filter){
        // Exact String.equals match on BrandId, so case and spaces count.
        if(model.BrandId.equals(filter))
            return true;
        else
            return false;
    }
    @Override
    public View getView(int i, View convertView, ViewGroup parent, Context context, SearchVehicleBrandModel value) {
        BrandViewHolder viewHolder;
        // A row is inflated and given a holder only the first time; reused rows take their holder
        // from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_choose_brand, parent, false);
            viewHolder = new BrandViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (BrandViewHolder) convertView.getTag();
        }
        SearchVehicleBrandModel model =value;
        // The URL is concatenated with "", so a String is always passed. When BrandLogoUrl is
        // empty, the default drawable is set after this call, so it is the last image applied to
        // the row.
        viewHolder.logoImage.setUrlPath(""+model.BrandLogoUrl);
        if(AppUtils.isEmpty(model.BrandLogoUrl)){
            viewHolder.logoImage.setImageResource(R.drawable.default_bg);
        }
        if(model.isShowFirstWord) {
            // substring(0, 1) needs BrandName_PY to have at least one character whenever the flag
            // is set; for example "abc" gives "a".
            viewHolder.prefixText.setText("" + model.BrandName_PY.substring(0, 1));
            viewHolder.prefixText.setVisibility(View.VISIBLE);
        }else{
            // Hidden explicitly so a recycled row that once showed a header does not keep it.
            viewHolder.prefixText.setVisibility(View.GONE);
        }

        viewHolder.nameText.setText(""+model.BrandName);
        viewHolder.pyText.setText(""+model.BrandName_PY);

        return convertView;
    }

    @Override
    protected void onItemBound(SearchVehicleBrandModel orderModel, int position, View itemView) {

    }

    /**
     * Holds the row's four child views, looked up once per inflated row.
     */
    private class BrandViewHolder {
        private TextView prefixText;
        public ImageLoadingView logoImage;
        public TextView nameText;
        public TextView pyText;
        public BrandViewHolder(View view){
            prefixText=(TextView)view.findViewById(R.id.tv_brand_prefix);
            logoImage=(ImageLoadingView)view.findViewById(R.id.iv_item_choose_brand_img);
            nameText=(TextView)view.findViewById(R.id.tv_brand_name);
            pyText=(TextView)view.findViewById(R.id.tv_brand_py);
        }
    }
}
