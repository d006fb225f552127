/*
 * The contract between presenters and screens: a presenter reports each request's start, end,
 * success and each kind of failure through these methods, and the screen decides how to show them.
 */
package com.solveno.doctor.common.base;

/**
 * What every screen shows for a request: presenters call these, screens implement them.
 */
public interface BaseView {

    /** The request failed with an exception (network error, bad response). */
    void handleError(Throwable throwable);

    /**
     * Ends what showLoading started.
     */
    void hideLoading();

    /** A request has started; the text is shown while it runs. */
    void showLoading(String message);

    /** A short message for the user (a toast). */
    void showSuccess(String message);

    /** No network: the argument tells whether the list was being refreshed. */
    void showNetworkUnavailable(Boolean isRefresh);

    /** The server answered with an error code. */
    void showRequestError(String result, String message, Boolean isRefresh);

    /** The request could not be made (no network); the argument is the request's path. */
    void showFailure(String urlPath);

    /** The request to the path failed with the message. */
    void showRequestError(String urlPath, String message);
}
