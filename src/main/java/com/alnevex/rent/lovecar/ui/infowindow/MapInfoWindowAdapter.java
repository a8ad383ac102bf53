/*
 * Supplies AMap with a custom info window for each marker. When the map asks for a window,
 * getInfoWindow first copies the marker's title, snippet and attached InfoWindowModel into fields.
 * It then inflates a fresh layout, fills in the texts and picks a blue or red colour scheme from
 * the model's Leibie. The whole layout gets an InfoWindowClickHandler that reads this adapter's
 * model and listener when clicked, so a click reports the enterprise ID of the marker whose window
 * was built last.
 */
package com.alnevex.rent.lovecar.ui.infowindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.alnevex.nutil.activity.ActivityStack;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.ui.model.InfoWindowModel;

/*
 * 实现高德地图点击地图标记时气泡内容
 */

public class MapInfoWindowAdapter implements AMap.InfoWindowAdapter {

    private LatLng position;
    private String name;
    private String snippet;

    private LinearLayout layoutView;
    private TextView companyNameView;
    private TextView addressView;
    private TextView checkView;

    /**
     * Replaced by the marker's object on every getInfoWindow call, and read later by the click
     * handler.
     */
    InfoWindowModel infoWindowModel=new InfoWindowModel();

    /**
     * Looked up at click time, so a listener set after a window is shown still receives its
     * clicks.
     */
    OnInfoWindowClickListener clickListener=null;

    private LayoutInflater mInflater;

    public MapInfoWindowAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The update must come first because the view builder reads the fields it sets.
        updateFromMarker(marker);
        return createInfoWindowView();
    }

    @Override
    public View getInfoContents(Marker marker) {
        // 如果要定制化渲染这个信息窗口，这里重写
        return null;
    }

    private void updateFromMarker(Marker marker) {
        position = marker.getPosition();
        name = marker.getTitle();
        snippet = marker.getSnippet();
        // Markers must carry an InfoWindowModel as their object, or this cast throws.
        infoWindowModel = (InfoWindowModel) marker.getObject();
    }

    @NonNull
    private View createInfoWindowView() {
        View infoWindowView = mInflater.inflate(R.layout.map_info_window, null);
        layoutView = (LinearLayout) infoWindowView.findViewById(R.id.layout_info_window);
        companyNameView = (TextView) infoWindowView.findViewById(R.id.tv_info_window_company_name);
        addressView = (TextView) infoWindowView.findViewById(R.id.tv_info_window_company_address);
        checkView = (TextView) infoWindowView.findViewById(R.id.tv_check);

        // Appending an empty string turns a missing title or snippet into the text "null".
        companyNameView.setText(name + "");
        addressView.setText(snippet + "");

        Context context= ActivityStack.getInstance().getTopActivity();

        // Leibie 1 gets the theme and blue colours; any other value, including the default 0, gets
        // red.
        if (infoWindowModel.Leibie==1){
            companyNameView.setTextColor(context.getResources().getColor(R.color.theme_color));
            addressView.setTextColor(context.getResources().getColor(R.color.blue));
            checkView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_info_window_blue));
        }else {
            companyNameView.setTextColor(context.getResources().getColor(R.color.xianhong));
            addressView.setTextColor(context.getResources().getColor(R.color.red));
            checkView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_info_window_red));
        }
        layoutView.setOnClickListener(new InfoWindowClickHandler(this));
        return infoWindowView;
    }

    public interface OnInfoWindowClickListener{
        void onInfoWindowClick(String enterpriseID);
    }

    public void setOnInfoWindowListener(OnInfoWindowClickListener v){
        clickListener=v;
    }
}
