/*
 * Holds the view a presenter reports to; clear() detaches it, making isDetached() true.
 */
package com.easemob.redpacketsdk.presenter;

public abstract class BasePresenter<T> {

    public T view;

    public void clear() {
        view = null;
    }

    public void setView(T view) {
        this.view = view;
    }

    public boolean isDetached(){
        return view == null;
    }
}
