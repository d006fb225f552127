/*
 * Part of the stand-in for the app's backend (see DoctorServer): the message centre's endpoints,
 * working on the system messages, event notices, consultations and agents the Store keeps.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The message classes with their unread counts, deleting a whole class, the pages of system
 * messages and event notices, deleting one system message and marking it read, the doctor's
 * consultations (searched by patient name), the agents, and handing a consultation to an online
 * agent.
 */
final class MessageEndpoints implements DoctorServer.Area {

    /** The message classes, by type, with their names. */
    private static final Map<String, String> CLASSES = new LinkedHashMap<>();

    static {
        CLASSES.put("SYS_MSG", "系统消息");
        CLASSES.put("ADVISORY_MOVE", "咨询互动");
        CLASSES.put("ACTIVITY_INFORM", "活动通知");
        CLASSES.put("SUBSCRIPTION_CONTENT", "订阅内容");
    }

    @Override
    public void register(DoctorServer server) {
        server.on("/phone/sysmsgclassmanage/getMsgClass.do", this::getMessageClasses);
        server.on("/phone/sysmsgclassmanage/delAllSysMsg.do", this::deleteAllMessages);
        server.on("/phone/syspushmsgcenterdetail/page.do", this::getPushMessagePage);
        server.on("/phone/syspushmsgcenterdetail/delOneMsg.do", this::deletePushMessage);
        server.on("/phone/syspushmsgcenterdetail/setOneMsgIsSeen.do", this::markPushMessageSeen);
        server.on("/phone/SysMsgCenter/page.do", this::getEventNoticePage);
        server.on("/phone/advisoryinteract/getMyfriend.do", this::getFriendList);
        server.on("/phone/advisoryinteract/getallcustomer.do", this::getAllCustomers);
        server.on("/phone/advisoryinteract/turnUser.do", this::transferConsultation);
    }

    /** One message class as MessageManagerBean reads it. */
    static final class MessageClass {
        String type;
        String name;
        int notReadNum;
    }

    private Reply getMessageClasses(Call call) {
        Store store = call.store;
        String userId = call.param("appUserId");
        if (!store.users.containsKey(userId)) {
            return Reply.fail(-1, "用户不存在");
        }
        List<MessageClass> classes = new ArrayList<>();
        for (Map.Entry<String, String> entry : CLASSES.entrySet()) {
            MessageClass messageClass = new MessageClass();
            messageClass.type = entry.getKey();
            messageClass.name = entry.getValue();
            messageClass.notReadNum = unread(store, userId, entry.getKey());
            classes.add(messageClass);
        }
        return Reply.ok("", classes);
    }

    private static int unread(Store store, String userId, String type) {
        int count = 0;
        switch (type) {
            case "SYS_MSG":
            case "SUBSCRIPTION_CONTENT":
                Map<String, List<Store.PushMessage>> kept = type.equals("SYS_MSG") ? store.pushMessages : store.subscriptionMessages;
                for (Store.PushMessage message : kept.getOrDefault(userId, Collections.emptyList())) {
                    count += message.isNotRead ? 1 : 0;
                }
                break;
            case "ACTIVITY_INFORM":
                for (Store.EventNotice notice : store.eventNotices.getOrDefault(userId, Collections.emptyList())) {
                    count += "0".equals(notice.isNewSee) ? 1 : 0;
                }
                break;
            default:
                String mobile = store.users.get(userId).mobile;
                for (Store.Consultation consultation : store.consultations.values()) {
                    count += mobile.equals(consultation.agentMobile) ? consultation.notRead : 0;
                }
        }
        return count;
    }

    /** Deletes all messages of a class; the consultations live in the IM client, not here. */
    private Reply deleteAllMessages(Call call) {
        String userId = call.param("appUserId");
        switch (call.param("msgType")) {
            case "SYS_MSG":
                call.store.pushMessages.remove(userId);
                break;
            case "ACTIVITY_INFORM":
                call.store.eventNotices.remove(userId);
                break;
            case "SUBSCRIPTION_CONTENT":
                call.store.subscriptionMessages.remove(userId);
                break;
            default:
                return Reply.fail(-1, "不能删除该类消息");
        }
        return Reply.ok("删除成功", null);
    }

    private Reply getPushMessagePage(Call call) {
        return Reply.page(call, call.store.pushMessages.getOrDefault(call.param("appUserId"), Collections.emptyList()));
    }

    private Reply deletePushMessage(Call call) {
        List<Store.PushMessage> messages = call.store.pushMessages.getOrDefault(call.param("appUserId"), Collections.emptyList());
        Store.PushMessage message = find(messages, call.param("msgId"));
        if (message == null) {
            return Reply.fail(-1, "消息不存在");
        }
        messages.remove(message);
        return Reply.ok("删除成功", null);
    }

    private Reply markPushMessageSeen(Call call) {
        Store.PushMessage message = find(call.store.pushMessages.getOrDefault(call.param("appUserId"), Collections.emptyList()),
                call.param("msgId"));
        if (message == null) {
            return Reply.fail(-1, "消息不存在");
        }
        message.isNotRead = false;
        return Reply.ok("", null);
    }

    private static Store.PushMessage find(List<Store.PushMessage> messages, String msgId) {
        for (Store.PushMessage message : messages) {
            if (message.msgId.equals(msgId)) {
                return message;
            }
        }
        return null;
    }

    private Reply getEventNoticePage(Call call) {
        return Reply.page(call, call.store.eventNotices.getOrDefault(call.param("userId"), Collections.emptyList()));
    }

    /** The consultations the doctor (by mobile, else by user id) holds, whose patient's name holds searchName. */
    private Reply getFriendList(Call call) {
        Store store = call.store;
        String mobile = call.param("mobile");
        if (mobile.isEmpty() && store.users.containsKey(call.param("appUserId"))) {
            mobile = store.users.get(call.param("appUserId")).mobile;
        }
        String searchName = call.param("searchName").trim();
        List<Store.Consultation> found = new ArrayList<>();
        for (Store.Consultation consultation : store.consultations.values()) {
            if (mobile.equals(consultation.agentMobile)
                    && (consultation.name != null && consultation.name.contains(searchName))) {
                found.add(consultation);
            }
        }
        return Reply.ok("", found);
    }

    private Reply getAllCustomers(Call call) {
        return Reply.ok("", new ArrayList<>(call.store.agents.values()));
    }

    /** Hands the patient's (toPhone) consultation to the agent turnPhone, who must be online. */
    private Reply transferConsultation(Call call) {
        Store.Consultation consultation = call.store.consultations.get(call.param("toPhone"));
        if (consultation == null) {
            return Reply.fail(-1, "咨询不存在");
        }
        Store.Agent agent = call.store.agents.get(call.param("turnPhone"));
        if (agent == null || !agent.onlineSta) {
            return Reply.fail(-1, "该客服不在线");
        }
        consultation.agentMobile = agent.mobile;
        return Reply.ok("转接成功", null);
    }
}
