/*
 * A Dagger members injector that fills MessageManagerActivity's presenter field. create and the
 * constructor only store the Provider; injectMembers delegates to inject, which takes one
 * MsgClassPresenter from the provider and hands it to the static injectPresenter for the field
 * write.
 */
package com.solveno.doctor.ui.message_center;

import com.solveno.doctor.ui.message_center.presenter.MsgClassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 信息管理
 */
public final class MessageManagerInjector implements MembersInjector<MessageManagerActivity> {
    private final Provider<MsgClassPresenter> provider;

    public MessageManagerInjector(Provider<MsgClassPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<MessageManagerActivity> create(Provider<MsgClassPresenter> provider) {
        return new MessageManagerInjector(provider);
    }

    @Override
    public void injectMembers(MessageManagerActivity messagemanageractivity) {
        inject(messagemanageractivity);
    }

    public void inject(MessageManagerActivity messageManagerActivity) {
        // Each call asks the provider again, so whether two activities share a presenter depends
        // on the provider's scope.
        injectPresenter(messageManagerActivity, this.provider.get());
    }

    public static void injectPresenter(MessageManagerActivity messageManagerActivity, MsgClassPresenter presenter) {
        // A direct field write, so presenter must stay visible to this class in the same package.
        messageManagerActivity.presenter = presenter;
    }
}
