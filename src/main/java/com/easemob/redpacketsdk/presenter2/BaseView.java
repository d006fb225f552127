/*
 * Declares the attach, detach and destroy lifecycle that presenters implement.
 */
package com.easemob.redpacketsdk.presenter2;

public interface BaseView<V> {

    void destroy();

    void attachView(V view);

    void detachView(boolean destroy);
}
