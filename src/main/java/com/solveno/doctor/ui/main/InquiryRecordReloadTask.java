/*
 * Runnable that calls InquiryRecordFragment.reloadRecords when executed, keeping a reference to
 * the fragment for as long as the task is held.
 */
package com.solveno.doctor.ui.main;

final class InquiryRecordReloadTask implements Runnable {
    private final InquiryRecordFragment fragment;

    private InquiryRecordReloadTask(InquiryRecordFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(InquiryRecordFragment fragment) {
        return new InquiryRecordReloadTask(fragment);
    }

    @Override
    public void run() {
        fragment.reloadRecords();
    }
}
