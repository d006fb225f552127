/*
 * Adapts the adapter's OnTagSelectListener interface to the activity's onTagSelected, forwarding
 * the flow layout, the raw list of selected entries and the tag list.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.ui.main.adapter.ExpertiseFieldAdapter;
import com.lv.yuto.library.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

final class ExpertiseFieldTagSelectAction implements ExpertiseFieldAdapter.OnTagSelectListener {
  private final ExpertiseFieldActivity activity;

  private ExpertiseFieldTagSelectAction(ExpertiseFieldActivity activity) {
    this.activity = activity;
  }

  public static ExpertiseFieldAdapter.OnTagSelectListener create(ExpertiseFieldActivity activity) {
    return new ExpertiseFieldTagSelectAction(activity);
  }

  @Override
  public void onTagSelect(FlowTagLayout parent, ArrayList selected, List tags) {
    // Nothing is filtered or copied: the activity receives the same list objects that the adapter
    // passed in.
    activity.onTagSelected(parent, selected, tags);
  }
}
