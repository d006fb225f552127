/*
 * Runnable wrapper for InquiryRecordFragment.syncRecords, so the sync can be posted or scheduled
 * as a task against the fragment given at creation.
 */
package com.solveno.doctor.ui.main;

final class InquiryRecordSyncTask implements Runnable {
    private final InquiryRecordFragment fragment;

    private InquiryRecordSyncTask(InquiryRecordFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(InquiryRecordFragment fragment) {
        return new InquiryRecordSyncTask(fragment);
    }

    @Override
    public void run() {
        fragment.syncRecords();
    }
}
