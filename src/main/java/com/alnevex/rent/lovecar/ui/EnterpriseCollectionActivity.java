/*
 * Lists the enterprises the logged-in user follows. onCreate sets up the title bar, the list and
 * its EnterpriseListAdapter, and wires the back button and item clicks to classes built with this
 * activity. The list request itself is sent from onStart, so it is sent again each time the
 * activity becomes visible, for example when returning from another screen.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.comm.AppUtils;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.EnterpriseListAdapter;
import com.alnevex.rent.lovecar.api.EnterpriseApi;
import com.alnevex.rent.lovecar.http.model.enterprise.SendMyCollectEnterprisesModel;
import com.alnevex.rent.lovecar.mapmanager.LocationCache;
import com.alnevex.rent.lovecar.session.LoginManager;

import java.lang.reflect.Type;

public class EnterpriseCollectionActivity extends BaseActivity {
    private TextView titleText;
    private GciTextView backButton;
    private ListView collectionList;
    /**
     * Package-private, so classes in the same package can reach the adapter.
     */
    EnterpriseListAdapter collectionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_enterprise_collection);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        initViews();
        bindListeners();
    }

    private void initViews() {
        titleText=findView(R.id.custom_txt_title);
        backButton=findView(R.id.custom_title_left);
        collectionList=findView(R.id.lv_collection);
        // The adapter is bound to the ListView here; the data arrives later through the request
        // sent in onStart.
        collectionAdapter=new EnterpriseListAdapter(collectionList,this);

        titleText.setText("关注的企业列表");
        titleText.setTextColor(getResources().getColor(R.color.white));
        backButton.setText(getResources().getString(R.string.Left));
    }

    private void bindListeners() {
        backButton.setOnClickListener(new EnterpriseCollectionBackListener(this));
        collectionAdapter.setListener(new CollectionItemClickListener(this));
    }

    /**
     * Sends the user id, session key, source 0, app version and the cached location's longitude
     * and latitude. The response type comes from CollectionListTypeToken as a reflective Type
     * rather than a Class, so a parameterized type can be handed to CollectionListCallback.
     */
    private void requestCollections() {
        SendMyCollectEnterprisesModel model =new SendMyCollectEnterprisesModel();
        model.UserId= LoginManager.getInstance().getLoginResponse().UserId;
        model.SessionKey=LoginManager.getInstance().getLoginResponse().SessionKey;
        model.Source=0;
        model.AppVer= AppUtils.getVersionName(this);

        model.Lon= LocationCache.getCachedLocation().getLongitude();
        model.Lat= LocationCache.getCachedLocation().getLatitude();
        Type type=new CollectionListTypeToken(this).getType();

        EnterpriseApi.getInstance().httptask("MyCollectEnterprises",model,this,new CollectionListCallback(this,type),"");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, which keeps the list current after leaving and
        // coming back.
        requestCollections();
    }


}
