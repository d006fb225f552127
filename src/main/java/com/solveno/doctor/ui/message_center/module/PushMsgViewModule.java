/*
 * Stores the SystemMessageView handed to the constructor and provides it to the Dagger graph under
 * ApplicationScope, for PushMsgPresenter to use as its view.
 */
package com.solveno.doctor.ui.message_center.module;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.message_center.view.SystemMessageView;

import dagger.Module;
import dagger.Provides;

/**
 * @类的功能：推送消息module
 */
@Module
public class PushMsgViewModule {
    private SystemMessageView view;

    public PushMsgViewModule(SystemMessageView view) {
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public SystemMessageView providePushMsgView() {
        return view;
    }
}
