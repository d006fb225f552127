/*
 * Runnable that calls InquiryRecordFragment.fetchRecords when run, holding the fragment reference
 * from creation until the task is released.
 */
package com.solveno.doctor.ui.main;

final class InquiryRecordFetchTask implements Runnable {
    private final InquiryRecordFragment fragment;

    private InquiryRecordFetchTask(InquiryRecordFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(InquiryRecordFragment fragment) {
        return new InquiryRecordFetchTask(fragment);
    }

    @Override
    public void run() {
        fragment.fetchRecords();
    }
}
