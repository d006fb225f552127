/*
 * Keeps the MessageManagerView passed in and provides it, application scoped, to the Dagger graph,
 * where MsgClassPresenter receives it through its injected constructor.
 */
package com.solveno.doctor.ui.message_center.module;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.message_center.view.MessageManagerView;

import dagger.Module;
import dagger.Provides;

/**
 * @类的功能：消息类别module
 */
@Module
public class MsgClassViewModule {
    private MessageManagerView view;

    public MsgClassViewModule(MessageManagerView view) {
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public MessageManagerView provideMsgClassView() {
        return view;
    }
}
