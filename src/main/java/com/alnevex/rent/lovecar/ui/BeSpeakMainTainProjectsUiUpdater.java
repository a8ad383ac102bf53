/*
 * Runs on the UI thread after the projects callback has checked that at least nine projects
 * arrived, and copies them into the activity's fixed grid. For each of the first nine projects,
 * the FontPic string supplies two things: the icon cell's glyph, after UnicodeUtils unescapes it,
 * and its text color, which IconColorMapper maps to a color resource read through the activity's
 * resources. The TypeName of the same project goes into the matching name label. Finally the
 * TypeId of every project in the list, not only the nine shown, is appended to the activity's
 * selectedIds.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllProjects;
import com.alnevex.rent.lovecar.utils.IconColorMapper;
import com.alnevex.rent.lovecar.utils.UnicodeUtils;

import java.util.List;

class BeSpeakMainTainProjectsUiUpdater implements Runnable {
    final BeSpeakMainTainProjectsCallback callback;
    private final List projects;

    BeSpeakMainTainProjectsUiUpdater(BeSpeakMainTainProjectsCallback callback, List list) {
        this.callback = callback;
        this.projects = list;
    }

    @Override
    public void run() {
        //设置字体
        //item1
        this.callback.activity.itemBg1.setText(UnicodeUtils.unescapeUnicode(((ResponseAllProjects) this.projects.get(0)).FontPic));
        // getIconColor yields a color resource id, so it is resolved through
        // getResources().getColor before setTextColor. Two projects with the same FontPic get the
        // same glyph and color.
        this.callback.activity.itemBg1.setTextColor(this.callback.activity.getResources().getColor(IconColorMapper.getIconColor(((ResponseAllProjects) this.projects.get(0)).FontPic)));
        //item2
        this.callback.activity.itemBg2.setText(UnicodeUtils.unescapeUnicode(((ResponseAllProjects) this.projects.get(1)).FontPic));
        this.callback.activity.itemBg2.setTextColor(this.callback.activity.getResources().getColor(IconColorMapper.getIconColor(((ResponseAllProjects) this.projects.get(1)).FontPic)));
        //item3
        this.callback.activity.itemBg3.setText(UnicodeUtils.unescapeUnicode(((ResponseAllProjects) this.projects.get(2)).FontPic));
        this.callback.activity.itemBg3.setTextColor(this.callback.activity.getResources().getColor(IconColorMapper.getIconColor(((ResponseAllProjects) this.projects.get(2)).FontPic)));
        //item4
        this.callback.activity.itemBg4.setText(UnicodeUtils.unescapeUnicode(((ResponseAllProjects) this.projects.get(3)).FontPic));
        this.callback.activity.itemBg4.setTextColor(this.callback.activity.getResources().getColor(IconColorMapper.getIconColor(((ResponseAllProjects) this.projects.get(3)).FontPic)));
        //item5
        this.callback.activity.itemBg5.setText(UnicodeUtils.unescapeUnicode(((ResponseAllProjects) this.projects.get(4)).FontPic));
        this.callback.activity.itemBg5.setTextColor(this.callback.activity.getResources().getColor(IconColorMapper.getIconColor(((ResponseAllProjects) this.projects.get(4)).FontPic)));
        //item6
        this.callback.activity.itemBg6.setText(UnicodeUtils.unescapeUnicode(((ResponseAllProjects) this.projects.get(5)).FontPic));
        this.callback.activity.itemBg6.setTextColor(this.callback.activity.getResources().getColor(IconColorMapper.getIconColor(((ResponseAllProjects) this.projects.get(5)).FontPic)));
        //item7
        this.callback.activity.itemBg7.setText(UnicodeUtils.unescapeUnicode(((ResponseAllProjects) this.projects.get(6)).FontPic));
        this.callback.activity.itemBg7.setTextColor(this.callback.activity.getResources().getColor(IconColorMapper.getIconColor(((ResponseAllProjects) this.projects.get(6)).FontPic)));
        //item8
        this.callback.activity.itemBg8.setText(UnicodeUtils.unescapeUnicode(((ResponseAllProjects) this.projects.get(7)).FontPic));
        this.callback.activity.itemBg8.setTextColor(this.callback.activity.getResources().getColor(IconColorMapper.getIconColor(((ResponseAllProjects) this.projects.get(7)).FontPic)));
        //item9
        this.callback.activity.itemBg9.setText(UnicodeUtils.unescapeUnicode(((ResponseAllProjects) this.projects.get(8)).FontPic));
        this.callback.activity.itemBg9.setTextColor(this.callback.activity.getResources().getColor(IconColorMapper.getIconColor(((ResponseAllProjects) this.projects.get(8)).FontPic)));
        // Names follow the same index order as the icons above, so cell n shows the glyph, color
        // and name of project n-1.
        this.callback.activity.itemName1.setText(((ResponseAllProjects) this.projects.get(0)).TypeName);
        this.callback.activity.itemName2.setText(((ResponseAllProjects) this.projects.get(1)).TypeName);
        this.callback.activity.itemName3.setText(((ResponseAllProjects) this.projects.get(2)).TypeName);
        this.callback.activity.itemName4.setText(((ResponseAllProjects) this.projects.get(3)).TypeName);
        this.callback.activity.itemName5.setText(((ResponseAllProjects) this.projects.get(4)).TypeName);
        this.callback.activity.itemName6.setText(((ResponseAllProjects) this.projects.get(5)).TypeName);
        this.callback.activity.itemName7.setText(((ResponseAllProjects) this.projects.get(6)).TypeName);
        this.callback.activity.itemName8.setText(((ResponseAllProjects) this.projects.get(7)).TypeName);
        this.callback.activity.itemName9.setText(((ResponseAllProjects) this.projects.get(8)).TypeName);
        // Loops over the whole list, so twelve projects add twelve TypeIds though only nine are
        // shown. Nothing here clears selectedIds first, so a second run appends the ids again.
        for (int i = 0; i < this.projects.size(); i++) {
            this.callback.activity.selectedIds.add(((ResponseAllProjects) this.projects.get(i)).TypeId);
        }
    }
}
