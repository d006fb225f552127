/*
 * Shows the message actions as a small screen and reports the one tapped through its result code,
 * finishing at once. Copy is shown only for a text message and forward is hidden in a chat room,
 * while delete is always shown. The caller reads which action was chosen from the result code of
 * this screen.
 */
package com.solveno.doctor.ui.hx;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.solveno.doctor.R;

/**
 * The long-press menu of a chat message ("message"): copy (text only), delete, forward (not in a
 * chat room, "ischatroom"). The choice is the result code: 1 copy, 2 delete, 3 forward.
 */
public class ContextMenuActivity extends Activity implements View.OnClickListener {

    public static final int RESULT_CODE_COPY = 1;
    public static final int RESULT_CODE_DELETE = 2;
    public static final int RESULT_CODE_FORWARD = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_context_menu);
        EMMessage message = getIntent().getParcelableExtra("message");
        boolean isChatroom = getIntent().getBooleanExtra("ischatroom", false);
        View copy = findViewById(R.id.context_menu_copy);
        View forward = findViewById(R.id.context_menu_forward);
        // A missing message also hides copy, because the null check runs before the type check.
        copy.setVisibility(message != null && message.getType() == EMMessage.Type.TXT ? View.VISIBLE : View.GONE);
        forward.setVisibility(isChatroom ? View.GONE : View.VISIBLE);
        copy.setOnClickListener(this);
        forward.setOnClickListener(this);
        findViewById(R.id.context_menu_delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.context_menu_copy) {
            setResult(RESULT_CODE_COPY);
        } else if (id == R.id.context_menu_delete) {
            setResult(RESULT_CODE_DELETE);
        } else {
            // Only copy, delete and forward have this listener, so any other id reaching here is
            // forward and gives 3.
            setResult(RESULT_CODE_FORWARD);
        }
        finish();
    }
}
