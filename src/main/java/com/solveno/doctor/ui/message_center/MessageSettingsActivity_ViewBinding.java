/*
 * Connects the settings screen's back arrow, title and five switches to the activity's fields by
 * view id, and clears them again. The one-argument constructor takes the window's decor view as
 * the root, so it only works once the layout is set. Each lookup is required and typed, so a
 * missing view or one of another class fails with an exception that names the field. unbind nulls
 * the fields and works once; a second call throws IllegalStateException.
 */
package com.solveno.doctor.ui.message_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solveno.doctor.R;
import com.kyleduo.switchbutton.SwitchButton;

public class MessageSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as already
     * cleared.
     */
    private MessageSettingsActivity target;

    @UiThread
    public MessageSettingsActivity_ViewBinding(MessageSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageSettingsActivity_ViewBinding(MessageSettingsActivity target, View source) {
        this.target = target;

        // Views are searched under source, so that view must contain the header and every switch.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
        target.mSystemMessageSB = Utils.findRequiredViewAsType(source, R.id.message_settings_system_message_switch_button, "field 'mSystemMessageSB'", SwitchButton.class);
        target.mCustomerMessageSB = Utils.findRequiredViewAsType(source, R.id.message_settings_customer_message_switch_button, "field 'mCustomerMessageSB'", SwitchButton.class);
        target.mEventMessageSB = Utils.findRequiredViewAsType(source, R.id.message_settings_event_message_switch_button, "field 'mEventMessageSB'", SwitchButton.class);
        target.mSubscriptionMessageSB = Utils.findRequiredViewAsType(source, R.id.message_settings_subscription_message_switch_button, "field 'mSubscriptionMessageSB'", SwitchButton.class);
        target.mVoiceReminderSB = Utils.findRequiredViewAsType(source, R.id.message_settings_voice_reminder_switch_button, "field 'mVoiceReminderSB'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so a later unbind call hits the exception above.
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mSystemMessageSB = null;
        target.mCustomerMessageSB = null;
        target.mEventMessageSB = null;
        target.mSubscriptionMessageSB = null;
        target.mVoiceReminderSB = null;
    }
}
