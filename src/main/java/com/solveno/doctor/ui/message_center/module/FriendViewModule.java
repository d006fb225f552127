/*
 * Holds the ConsultingInteractiveView given at construction and provides it, application scoped,
 * to the Dagger graph, where FriendPresenter takes it as the view it reports to.
 */
package com.solveno.doctor.ui.message_center.module;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.message_center.view.ConsultingInteractiveView;

import dagger.Module;
import dagger.Provides;

/**
 * @类的功能： 我的好友查询module
 */
@Module
public class FriendViewModule {
    private ConsultingInteractiveView view;

    public FriendViewModule(ConsultingInteractiveView view) {
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public ConsultingInteractiveView provideFriendView() {
        return view;
    }
}
