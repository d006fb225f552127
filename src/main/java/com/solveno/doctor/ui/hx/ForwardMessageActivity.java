/*
 * Lists the IDs of the one-to-one conversations kept by the IM client and, on a tap, sends that
 * contact a new message built from the chosen stored message. The contacts list backs the adapter
 * in the same order, so a tapped position indexes straight into it. Text is resent as text. Every
 * other body is handled as a file, and video is rebuilt from its local path, thumbnail and length.
 * The screen closes after every tap.
 */
package com.solveno.doctor.ui.hx;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMFileMessageBody;
import com.solveno.doctor.R;
import com.solveno.doctor.ui.hx.user.ChatUserInfoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards the chat message "forward_msg_id" to a contact the doctor has chatted with.
 */
public class ForwardMessageActivity extends Activity implements AdapterView.OnItemClickListener {

    private final List<String> contacts = new ArrayList<>();

    private EMMessage message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward_message);
        message = EMClient.getInstance().chatManager().getMessage(getIntent().getStringExtra("forward_msg_id"));
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Group and chat-room conversations are skipped, so only single contacts are offered.
            if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                contacts.add(conversation.conversationId());
            }
        }
        ListView list = findViewById(R.id.forward_message_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, contacts));
        list.setOnItemClickListener(this);
        findViewById(R.id.forward_message_empty).setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no stored message for the id, a tap closes the screen without sending anything.
        if (message != null) {
            String to = contacts.get(position);
            EMMessage copy;
            if (message.getBody() instanceof EMTextMessageBody) {
                copy = EMMessage.createTxtSendMessage(((EMTextMessageBody) message.getBody()).getMessage(), to);
            } else {
                // The copy is built from the local file path, not a remote one.
                EMFileMessageBody body = (EMFileMessageBody) message.getBody();
                copy = message.getType() == EMMessage.Type.VIDEO
                        ? EMMessage.createVideoSendMessage(body.getLocalUrl(), body.getThumbnailPath(), body.getLength(), to)
                        : EMMessage.createFileSendMessage(body.getLocalUrl(), to);
            }
            // The sender's own name and avatar are added as on any outgoing message, so the
            // receiver can show who forwarded it.
            ChatUserInfoHelper.addUserInfo(copy);
            EMClient.getInstance().chatManager().sendMessage(copy);
            Toast.makeText(this, R.string.forward_message_sent, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
