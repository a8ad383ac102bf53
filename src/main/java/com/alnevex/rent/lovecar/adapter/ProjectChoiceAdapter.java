/*
 * Fills a grid of selectable project types, each cell a ChoiceBox labeled with the type name and
 * checked from the item's isSelect flag. Each bind attaches a new ProjectChoiceListener tied to
 * that cell's item. The listener writes the check state back to the item and forwards it to the
 * adapter's OnProjectSelectListener if one is set. Filtering keeps the items whose TypeId equals
 * the given string.
 */
package com.alnevex.rent.lovecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alnevex.nutil.base.BaseListAdapter;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllProjects;
import com.alnevex.rent.lovecar.view.ChoiceBox;

public class ProjectChoiceAdapter extends BaseListAdapter {
	
	@Override
	public View getView(final int position, View convertView, android.view.ViewGroup parent, Context context, Object object) {
		return bindProjectView(position, convertView, parent, context, (ResponseAllProjects)object);
	}
	
	@Override
	protected void onItemBound(final Object object, final int position, final View convertView) {
		onItemBound((ResponseAllProjects)object, position, convertView);
	}
	
	@Override
	public boolean filter(final Object object, final Object constraint) {
	    return isTypeMatch((ResponseAllProjects)object, (String)constraint);
	}
	
	private LayoutInflater mInflater;
	
	public ProjectChoiceAdapter(final GridView listView, final Context context) {
		super(listView, context);
		mInflater = LayoutInflater.from(context);
	}
	
	public boolean isTypeMatch(final ResponseAllProjects msg, final String keyword) {
	    // This is an exact, case-sensitive string match: keyword 12 matches a TypeId of 12 but not
	    // one of 012.
	    return msg.TypeId.equals(keyword);
	}
	
	public class ProjectViewHolder{
		public ChoiceBox choiceBox;
		
		public ProjectViewHolder(View v)
        {
            choiceBox = (ChoiceBox)v.findViewById(R.id.item_chk_box);
        }
	}
	
    public View bindProjectView(int position, View v, ViewGroup parent, Context context, ResponseAllProjects project) {

    	ProjectViewHolder holder;
        if(v == null)
        {
            v = mInflater.inflate(R.layout.item_project, parent, false);
            holder = new ProjectViewHolder(v);
            v.setTag(holder);
        } else
        {
            holder = (ProjectViewHolder)v.getTag();
        }
        // The label is the type name with two spaces before it, and the check state always comes
        // from the item, so a reused cell shows the current project's choice.
        holder.choiceBox.setCheckBoxName("  " + project.TypeName);
        holder.choiceBox.setCheckStatus(project.isSelect);
        // The listener is replaced on every bind, so a recycled cell never updates the project it
        // showed before.
        holder.choiceBox.setOnChoiceBoxChange(new ProjectChoiceListener(this, project));
        return v;
    }
    
    protected void onItemBound(final ResponseAllProjects msg, final int position, final View v) {
    }
    public interface OnProjectSelectListener {
		public void onChanged(boolean select);
	}
	/**
	 * It is package-private so ProjectChoiceListener can read it; while it is null, a check change
	 * updates only the item.
	 */
	OnProjectSelectListener changeListener = null;
	public void setChangeListener(OnProjectSelectListener changeListener) {
		this.changeListener = changeListener;
	}
}
