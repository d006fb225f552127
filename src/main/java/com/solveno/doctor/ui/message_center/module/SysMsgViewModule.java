/*
 * Provides the EventNoticeView given at construction to the Dagger graph, application scoped,
 * where SysMsgPresenter takes it as the view it reports to.
 */
package com.solveno.doctor.ui.message_center.module;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.message_center.view.EventNoticeView;

import dagger.Module;
import dagger.Provides;

/**
 * @类的功能： 系统消息module
 */
@Module
public class SysMsgViewModule {
    private EventNoticeView view;

    public SysMsgViewModule(EventNoticeView view) {
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public EventNoticeView provideSysMsgView() {
        return view;
    }
}
