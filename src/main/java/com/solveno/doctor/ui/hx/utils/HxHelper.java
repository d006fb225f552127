/*
 * One shared instance holds the IM notice settings; sound is on until setOpenSound(false) is
 * called.
 */
package com.solveno.doctor.ui.hx.utils;

/**
 * The IM's notice settings on this device: whether a new message plays a sound.
 */
public class HxHelper {

    private static final HxHelper INSTANCE = new HxHelper();

    private final NoticeSettings noticeSettings = new NoticeSettings();

    public static HxHelper getInstance() {
        return INSTANCE;
    }

    public NoticeSettings getNoticeSettings() {
        return noticeSettings;
    }

    /** The IM's notice settings. */
    public static class NoticeSettings {
        /**
         * volatile, so a change made on one thread is seen by any thread that reads it afterwards.
         */
        private volatile boolean openSound = true;

        public boolean isOpenSound() {
            return openSound;
        }

        public void setOpenSound(boolean openSound) {
            this.openSound = openSound;
        }
    }
}
