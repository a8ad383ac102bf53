/*
 * Binds car report items into list rows and passes row events to an outside listener. getView
 * reuses each row's holder of views, styles the row by the item's Status, and attaches a
 * CarReportCheckListener to the choice box and a CarReportClickListener to the detail text. Both
 * helpers read this adapter's listener field only when an event fires, so setListener may be
 * called before or after rows are bound. filter delegates to matchesProject, which compares the
 * item's ProjectId with the filter string.
 */
package com.alnevex.rent.lovecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseListAdapter;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.order.CarReportModel;
import com.alnevex.rent.lovecar.view.ChoiceBox;

public class CarReportAdapter  extends BaseListAdapter<CarReportModel, String>{
    private LayoutInflater mInflater = null;
    /**
     * Package-private so the two listener classes in this package can read it at event time; while
     * it is null, row events are dropped.
     */
    CarReportActionListener listener=null;
    public CarReportAdapter(ListView listView, Activity activity) {
        super(listView, activity);
        this.mInflater=LayoutInflater.from(activity);
    }
    @Override
    public boolean filter(CarReportModel model,String filter){
        return matchesProject((CarReportModel) model,(String) filter);
    }
    /**
     * True only when ProjectId equals the filter text exactly by String.equals, so case and spaces
     * count.
     */
    public boolean matchesProject(CarReportModel model,String filter){
        if(model.ProjectId.equals(filter))
            return true;
        else
            return false;
    }
    @Override
    public View getView(int i, View convertView, ViewGroup parent, Context context, CarReportModel value) {
        ReportViewHolder viewHolder;
        // Rows are recycled: a row is inflated and given a holder as its tag only the first time,
        // and a reused row gets its holder back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_car_report, parent, false);
            viewHolder = new ReportViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ReportViewHolder) convertView.getTag();
        }
        CarReportModel model =value;
        // Status 0 draws the row in deep black with bold text; any other status draws it gray and
        // not bold. Both branches set every style, because a recycled row otherwise keeps the
        // previous item's look.
        if(model.Status==0){
            viewHolder.checkBox.setCheckBoxColor(context.getResources().getColor(R.color.deep_black));
            viewHolder.projectNameText.setTextColor(context.getResources().getColor(R.color.deep_black));
            viewHolder.timeText.setTextColor(context.getResources().getColor(R.color.deep_black));
            viewHolder.currencyText.setTextColor(context.getResources().getColor(R.color.deep_black));
            viewHolder.priceText.setTextColor(context.getResources().getColor(R.color.deep_black));
            viewHolder.checkBox.setFontStyle(true);
            viewHolder.projectNameText.getPaint().setFakeBoldText(true);
            viewHolder.timeText.getPaint().setFakeBoldText(true);
            viewHolder.currencyText.getPaint().setFakeBoldText(true);
            viewHolder.priceText.getPaint().setFakeBoldText(true);

        }else{
            viewHolder.checkBox.setCheckBoxColor(context.getResources().getColor(R.color.text_gray));
            viewHolder.projectNameText.setTextColor(context.getResources().getColor(R.color.text_gray));
            viewHolder.timeText.setTextColor(context.getResources().getColor(R.color.text_gray));
            viewHolder.currencyText.setTextColor(context.getResources().getColor(R.color.text_gray));
            viewHolder.priceText.setTextColor(context.getResources().getColor(R.color.text_gray));
            viewHolder.checkBox.setFontStyle(false);
            viewHolder.projectNameText.getPaint().setFakeBoldText(false);
            viewHolder.timeText.getPaint().setFakeBoldText(false);
            viewHolder.currencyText.getPaint().setFakeBoldText(false);
            viewHolder.priceText.getPaint().setFakeBoldText(false);
            // Status 1 forces isSelect on in the model itself, so the box below is drawn checked
            // and the item stays selected after this call returns.
            if(model.Status==1){
                model.isSelect=true;
            }
        }
        if(model.isSelect){
            viewHolder.checkBox.setCheckStatus(true);
        }else{
            viewHolder.checkBox.setCheckStatus(false);
        }
        // The four leading spaces pad the label away from the box; an empty Degree shows a fixed
        // unknown-grade label instead.
        if(AppUtils.isEmpty(model.Degree)){
            viewHolder.checkBox.setCheckBoxName("    未知等级");
        }else{
            viewHolder.checkBox.setCheckBoxName("    "+model.Degree);
        }
        // A new listener per bind ties the box to this row's model and position, replacing the one
        // left over from the recycled row.
        viewHolder.checkBox.setOnChoiceBoxChange(new CarReportCheckListener(this, model, i));
        if(AppUtils.isEmpty(model.ProjectName)){
            viewHolder.projectNameText.setText("未知项目名");
        }else{
            viewHolder.projectNameText.setText(model.ProjectName);
        }
        // NeedTime gets an hours suffix, for example 2 becomes "2时"; Price is shown as plain text
        // with no number formatting.
        viewHolder.timeText.setText(model.NeedTime+"时");
        viewHolder.priceText.setText(""+model.Price);

        viewHolder.detailButton.setOnClickListener(new CarReportClickListener(this, model));


        return convertView;
    }


    @Override
    protected void onItemBound(CarReportModel orderModel, int position, View itemView) {

    }


    /**
     * Holds the row's child views, looked up once per inflated row.
     */
    private class ReportViewHolder {
        private ChoiceBox checkBox;
        private TextView projectNameText;
        private TextView timeText;
        private GciTextView currencyText;
        private TextView priceText;
        private TextView detailButton;
        public ReportViewHolder(View view) {
            checkBox=(ChoiceBox)view.findViewById(R.id.cb_check);
            projectNameText=(TextView)view.findViewById(R.id.tv_project_name);
            timeText=(TextView)view.findViewById(R.id.tv_time);
            currencyText=(GciTextView)view.findViewById(R.id.tv_reminbi);
            priceText=(TextView)view.findViewById(R.id.tv_price);
            detailButton=(TextView)view.findViewById(R.id.tv_single_prj_detail);
        }
    }
    /**
     * onItemClick fires from the detail text; onCheckChanged fires from the choice box with the
     * value CarReportCheckListener settles on.
     */
    public interface CarReportActionListener{
        public void onItemClick(CarReportModel model);
        public void onCheckChanged(CarReportModel model,int position,boolean check);
    }
    public void setListener(CarReportActionListener listener){
        this.listener=listener;
    }

}
