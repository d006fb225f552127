/*
 * Runnable wrapping InquiryRecordFragment.clearRecords so the call can be queued for later; the
 * fragment stays referenced while the task is held.
 */
package com.solveno.doctor.ui.main;

final class InquiryRecordClearTask implements Runnable {
    private final InquiryRecordFragment fragment;

    private InquiryRecordClearTask(InquiryRecordFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(InquiryRecordFragment fragment) {
        return new InquiryRecordClearTask(fragment);
    }

    @Override
    public void run() {
        fragment.clearRecords();
    }
}
