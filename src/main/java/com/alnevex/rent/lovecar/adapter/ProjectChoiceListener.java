/*
 * Keeps one project's isSelect flag in step with its ChoiceBox. Each check change is first stored
 * on the project and then passed to the adapter's change listener when one is set.
 */
package com.alnevex.rent.lovecar.adapter;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllProjects;
import com.alnevex.rent.lovecar.view.ChoiceBox;

/**
 * 选择项目变更监听
 */
class ProjectChoiceListener implements ChoiceBox.OnCheckChangeListener {

    private final ResponseAllProjects project;
    final ProjectChoiceAdapter adapter;

    ProjectChoiceListener(ProjectChoiceAdapter projectChoiceAdapter, ResponseAllProjects project) {
        adapter = projectChoiceAdapter;
        this.project = project;
    }

    @Override
    public void onChange(boolean check) {
        project.isSelect = check;
        if (adapter.changeListener != null) {
            adapter.changeListener.onChanged(check);
        }
    }
}
