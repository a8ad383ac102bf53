/*
 * Renders each order of a pull-to-refresh list as a row of the item_order layout. BaseListAdapter
 * calls getView, which casts the item to ResponseOrder and hands it to getOrderView. That method
 * inflates a row or reuses one, keeps its child views in a ViewHolder stored as the view tag, and
 * then sets text, icons, visibility and click listeners from the order's fields. Filtering and the
 * post-bind hook go through matchesOrder and bindOrderView with the same cast, and a host can
 * register an OrderActionListener through setListener.
 */
package com.alnevex.rent.lovecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseListAdapter;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.nutil.control.pulluprefash.PullToRefreshListView;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.order.ResponseOrder;
import com.alnevex.rent.lovecar.utils.IconColorMapper;
import com.alnevex.rent.lovecar.utils.UnicodeUtils;

public class OrderListAdapter extends BaseListAdapter {
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater mInflater = null;
    /**
     * Used only to resolve color resources while binding rows.
     */
    Activity activity = null;

    public OrderListAdapter(PullToRefreshListView listView, Activity context) {
        super(listView, context);
        mInflater = LayoutInflater.from(context);
        activity = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent, Context context, Object obj) {
        // Every item in the list must be a ResponseOrder, or this cast throws ClassCastException.
        return getOrderView(position, convertView, parent, context, (ResponseOrder) obj);
    }

    public boolean matchesOrder(ResponseOrder item, String constraint) {

        return false;
    }

    @Override
    protected void onItemBound(Object obj, int position, View view) {
        bindOrderView((ResponseOrder) obj, position, view);
    }

    @Override
    public boolean filter(Object item, Object constraint) {

        // The constraint must be a String; any other type makes the cast fail.
        return matchesOrder((ResponseOrder) item, (String) constraint);
    }

    public View getOrderView(int position, View convertView, ViewGroup parent, Context context, ResponseOrder item) {
        ViewHolder viewHolder = null;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views are looked up once; recycled rows reuse the holder stored in their tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_order, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Listeners are created anew on every bind, so a recycled row never keeps the order it
        // showed before.
        viewHolder.statusLayout.setOnClickListener(new OpenOrderDetailListener(this, item));
        viewHolder.detailLayout.setOnClickListener(new OpenOrderDetailAltListener(this, item));
        viewHolder.companyName.setText(item.EnterpriseName + "");

        viewHolder.orderStep.setText(item.OrderStatusDesc + "");

        // The URL is set first; when it is empty, the default background then replaces whatever
        // the view holds.
        viewHolder.companyLogo.setUrlPath(item.EnterpriseLogo);
        if (AppUtils.isEmpty(item.EnterpriseLogo))
            viewHolder.companyLogo.setImageResource(R.drawable.default_bg);

        // Type 0 orders always show the fixed repair glyph; other types show the FontPic glyph
        // colored by IconColorMapper, or fall back to the logo when FontPic is empty. Both views
        // get an explicit visibility in every branch because a recycled row keeps its last state.
        if (item.OrderType == 0) {
            viewHolder.companyLogo.setVisibility(View.GONE);
            viewHolder.projectIcon.setVisibility(View.VISIBLE);
            viewHolder.projectIcon.setText(R.string.yuyueweixiu);
            viewHolder.projectIcon.setTextColor(activity.getResources().getColor(R.color.yuyueweixiu));
        } else {
            if (AppUtils.isEmpty(item.FontPic)) {
                viewHolder.companyLogo.setVisibility(View.VISIBLE);
                viewHolder.projectIcon.setVisibility(View.GONE);
            } else {
                viewHolder.companyLogo.setVisibility(View.GONE);
                viewHolder.projectIcon.setVisibility(View.VISIBLE);
                viewHolder.projectIcon.setText(UnicodeUtils.unescapeUnicode(item.FontPic));
                viewHolder.projectIcon.setTextColor(activity.getResources().getColor(IconColorMapper.getIconColor(item.FontPic)));
            }
        }


        // Type 0 is labeled a repair order, and every other type is labeled a maintenance order.
        if (item.OrderType == 0) {
            viewHolder.orderType.setText("维修订单");
        } else {
            viewHolder.orderType.setText("养护订单");
        }


        // Each project name is appended with a trailing comma, so names A and B give "A,B,", which
        // is shown as "A,B" once the last character is cut. Projects must not be null, and
        // projectDetail collects content only from projects whose Status is 1.
        StringBuilder projectName = new StringBuilder();
        StringBuilder projectDetail = new StringBuilder();
        if (item.Projects.size() > 0) {
            for (int i = 0; i < item.Projects.size(); i++) {
                projectName.append(item.Projects.get(i).ProjectName + ",");
                if (item.Projects.get(i).Status == 1)
                    projectDetail.append(item.Projects.get(i).ProjectContent + ",");
            }
        }
        // A length above 1 needs at least one non-empty name: a single empty name yields just ","
        // and hides the row.
        if (projectName.length() > 1) {
            viewHolder.projectInfo.setVisibility(View.VISIBLE);
            viewHolder.projectInfo.setText("项目描述：" + projectName.substring(0, projectName.length() - 1));
        } else {
            viewHolder.projectInfo.setVisibility(View.GONE);
        }


        // A zero or negative total hides the whole price block.
        if (item.TotalPay > 0) {
            viewHolder.priceLayout.setVisibility(View.VISIBLE);
            viewHolder.newPrice.setText(item.TotalPay + "");
        } else {
            viewHolder.priceLayout.setVisibility(View.GONE);
        }

        // A non-zero BtnMaintain shows the car report link in place of the left detail. Otherwise
        // the arrival confirmation code appears only when it is non-null and OrderStatus is not 0.
        if (item.BtnMaintain != 0) {
            viewHolder.carReport.setVisibility(View.VISIBLE);
            viewHolder.leftDetail.setVisibility(View.GONE);
        } else {
            viewHolder.carReport.setVisibility(View.GONE);

            if (item.ConfirmCode == null || item.OrderStatus == 0) {
                viewHolder.leftDetail.setVisibility(View.GONE);
            } else {
                viewHolder.leftDetail.setText("到场确认码：" + item.ConfirmCode);
                viewHolder.leftDetail.setTextColor(activity.getResources().getColor(R.color.black_alpha));
                viewHolder.leftDetail.setVisibility(View.VISIBLE);
            }
        }
        viewHolder.carReport.setOnClickListener(new OpenCarReportListener(this, item));


        // Each action button is visible only when its flag is exactly 1; any other value hides it.
        if (item.BtnCancel == 1) {
            viewHolder.cancelButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cancelButton.setVisibility(View.GONE);
        }
        if (item.BtnComment == 1) {
            viewHolder.commentButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.commentButton.setVisibility(View.GONE);
        }

        if (item.BtnGetCar == 1) {
            viewHolder.getCarButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.getCarButton.setVisibility(View.GONE);
        }

        // These assignments run for hidden buttons too, so every row carries listeners bound to
        // its current item.
        viewHolder.cancelButton.setOnClickListener(new AcceptOrderItemListener(this, item));
        viewHolder.commentButton.setOnClickListener(new OpenOrderCommentListener(this, item));
        // The pay button's visibility is left as the layout sets it, and its listener receives
        // only the adapter, not the item.
        viewHolder.payButton.setOnClickListener(new OnlinePayUnsupportedListener(this));
        viewHolder.getCarButton.setOnClickListener(new RejectOrderItemListener(this, item));

        return convertView;
    }

    protected void bindOrderView(ResponseOrder item, int position, View view) {


    }

    /**
     * Holds the row's child views, found once at inflation, so rebinding a recycled row needs no
     * findViewById calls.
     */
    private class ViewHolder {
        private RelativeLayout statusLayout;
        private LinearLayout detailLayout;
        private TextView companyName, orderStep, orderType, projectInfo, newPrice, leftDetail, carReport, cancelButton, commentButton, payButton, getCarButton;
        public ImageLoadingView companyLogo;
        public GciTextView projectIcon;
        private LinearLayout priceLayout;

        public ViewHolder(View view) {
            statusLayout = (RelativeLayout) view.findViewById(R.id.layout_order_status);
            detailLayout = (LinearLayout) view.findViewById(R.id.layout_order_detail);
            companyName = (TextView) view.findViewById(R.id.tv_company_name);
            orderStep = (TextView) view.findViewById(R.id.tv_order_step);
            companyLogo = (ImageLoadingView) view.findViewById(R.id.iv_company_ico);
            projectIcon = (GciTextView) view.findViewById(R.id.tv_project_ico);
            orderType = (TextView) view.findViewById(R.id.tv_order_type);
            projectInfo = (TextView) view.findViewById(R.id.tv_project_info);
            priceLayout = (LinearLayout) view.findViewById(R.id.layout_price);
            newPrice = (TextView) view.findViewById(R.id.tv_new_price);
            leftDetail = (TextView) view.findViewById(R.id.tv_left_detail);
            carReport = (TextView) view.findViewById(R.id.tv_car_report);
            cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
            commentButton = (TextView) view.findViewById(R.id.tv_comment);
            payButton = (TextView) view.findViewById(R.id.tv_pay);
            getCarButton = (TextView) view.findViewById(R.id.tv_getcar);
        }
    }

    /**
     * Holds the latest listener passed to setListener; it stays null until a host sets one.
     */
    OrderActionListener listener = null;

    public interface OrderActionListener {
        void onCancelOrder(ResponseOrder order);

        void onGetCar(ResponseOrder order);
    }

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

}
