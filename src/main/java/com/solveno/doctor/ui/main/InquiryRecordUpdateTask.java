/*
 * Runnable that runs InquiryRecordFragment.updateRecords on the fragment captured at creation,
 * allowing the update to be queued rather than called inline.
 */
package com.solveno.doctor.ui.main;

final class InquiryRecordUpdateTask implements Runnable {
    private final InquiryRecordFragment fragment;

    private InquiryRecordUpdateTask(InquiryRecordFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(InquiryRecordFragment fragment) {
        return new InquiryRecordUpdateTask(fragment);
    }

    @Override
    public void run() {
        fragment.updateRecords();
    }
}
