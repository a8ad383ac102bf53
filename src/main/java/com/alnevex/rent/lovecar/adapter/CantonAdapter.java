/*
 * Binds a list of canton records to rows of a simple list, showing each record's Canton_Name in
 * one text view. getView inflates a row layout once, stores a holder in the view's tag, and reuses
 * that holder when the list hands back a recycled row.
 */
package com.alnevex.rent.lovecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllCantons;

import java.util.List;

/**
 * <pre/>
 * 说明：
 * 	  地市列表适配器
 */
public class CantonAdapter extends BaseAdapter{
	
	/** 列表数据源 */
	private List<ResponseAllCantons> cantons;
	
	/** 装载器 */
	private LayoutInflater inflater;
	
	/**
	 * <pre/>
	 * 说明：
	 * 	 构造方法
	 * @param  context 上下文
	 * @param  cantons 数据集
	 */
	public CantonAdapter(Context context, List<ResponseAllCantons> cantons){
		// The caller's list is kept by reference and must be non-null, since getCount reads its
		// size.
		this.cantons = cantons;
		inflater = LayoutInflater.from(context);
	}
	/**
	 * <pre/>
	 * 说明：
	 * 	  获取 列表数据长度
	 * @return 列表数据长度
	 */
	@Override
	public int getCount() {
		return cantons.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	/**
	 * <pre/>
	 * 说明：
	 * 	 加载内容
	 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CantonViewHolder holder = null;
		if(view ==null){
			view = inflater.inflate(R.layout.item_dialog_list, parent, false);
			holder = new CantonViewHolder(view);
			view.setTag(holder);
		}else{
			// A recycled row already carries its holder in its tag, so the text view lookup is
			// skipped.
			holder = (CantonViewHolder) view.getTag();
		}
		holder.cantonName.setText(cantons.get(position).Canton_Name);
		return view;
	}
	
	private class CantonViewHolder{
		
		private TextView cantonName;
		
		public CantonViewHolder(View view){
			cantonName = (TextView) view.findViewById(R.id.tv_dialog_list_item);
		}
	}

}
