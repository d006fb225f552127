/*
 * Runnable that invokes loadInquiryRecords on the InquiryRecordFragment$1 instance captured at
 * creation, deferring the call to whoever runs the task.
 */
package com.solveno.doctor.ui.main;

final class InquiryRecordLoadTask implements Runnable {
    private final InquiryRecordFragment$1 owner;

    private InquiryRecordLoadTask(InquiryRecordFragment$1 owner) {
        this.owner = owner;
    }

    public static Runnable create(InquiryRecordFragment$1 owner) {
        return new InquiryRecordLoadTask(owner);
    }

    @Override
    public void run() {
        owner.loadInquiryRecords();
    }
}
