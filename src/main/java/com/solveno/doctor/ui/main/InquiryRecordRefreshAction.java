/*
 * Adapts Action1 to InquiryRecordFragment.refreshInquiry, letting a stream of signals trigger a
 * refresh on the captured fragment.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class InquiryRecordRefreshAction implements Action1 {
    private final InquiryRecordFragment fragment;

    private InquiryRecordRefreshAction(InquiryRecordFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(InquiryRecordFragment fragment) {
        return new InquiryRecordRefreshAction(fragment);
    }

    @Override
    public void call(Object object) {
        // The Void cast admits only null; any other emission throws ClassCastException.
        fragment.refreshInquiry((Void) object);
    }
}
