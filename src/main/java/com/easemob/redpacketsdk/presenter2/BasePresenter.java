/*
 * Holds the attached view for subclasses. attachView replaces it, and detachView nulls it only
 * when destroy is true.
 */
package com.easemob.redpacketsdk.presenter2;

/**
 * Presenter基类
 *
 */
public class BasePresenter<V> implements BaseView<V> {

    public V view;

    @Override
    public void destroy() {

    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean destroy) {
        if(destroy)
            view = null;
    }
}
