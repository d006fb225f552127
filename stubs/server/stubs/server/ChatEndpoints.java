/*
 * Part of the stand-in for the app's backend (see DoctorServer): the chat's endpoints and the
 * update check's, working on the accounts, consultations, treatments and versions the Store keeps.
 */
package stubs.server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A chat partner's name, the state of a doctor's consultation with a patient, the doctor's
 * contact handed on with each chat message (which makes the patient one of the doctor's
 * consultations), and the app's newest version.
 */
final class ChatEndpoints implements DoctorServer.Area {

    /** ChatView.setChatState: open, not yet approved, none. */
    static final int STATE_OPEN = 1;
    static final int STATE_PENDING = 3;
    static final int STATE_EMPTY = 4;

    @Override
    public void register(DoctorServer server) {
        server.on("/phone/user/getUser.do", this::getUserInfo);
        server.on("/phone/medical/subscribe/isCloseOrOpen.do", this::getChatState);
        server.on("/phone/advisoryinteract/sendToFriend.do", this::sendToFriend);
        server.on("/phone/ad/findForVersion.do", this::getUpdateVersion);
    }

    private Reply getUserInfo(Call call) {
        String mobile = call.param("mobile");
        Store.Account account = call.store.userByMobile(mobile);
        Store.Consultation consultation = call.store.consultations.get(mobile);
        if (account == null && consultation == null) {
            return Reply.fail(-1, "用户不存在");
        }
        Map<String, String> info = new LinkedHashMap<>();
        info.put("name", account != null ? account.name : consultation.name);
        return Reply.ok("", info);
    }

    /** The doctor is named by the emergency mobile of the profile. */
    private static Store.Account doctor(Store store, String emergMobile) {
        for (Store.Member member : store.members.values()) {
            if (emergMobile.equals(member.emergMobile)) {
                return store.users.get(member.memberId);
            }
        }
        return null;
    }

    private Reply getChatState(Call call) {
        Store.Account doctor = doctor(call.store, call.param("doctorMobile"));
        if (doctor == null) {
            return Reply.fail(-1, "用户不存在");
        }
        String patient = call.param("memberMobile");
        Store.Consultation consultation = call.store.consultations.get(patient);
        int state = STATE_EMPTY;
        if (consultation != null && doctor.mobile.equals(consultation.agentMobile)) {
            state = STATE_OPEN;
        } else {
            for (Store.Treatment treatment : call.store.treatments.getOrDefault(doctor.id, Collections.emptyList())) {
                if (patient.equals(treatment.mobile)) {
                    state = "1".equals(treatment.isBegined) ? STATE_OPEN : STATE_PENDING;
                    break;
                }
            }
        }
        return Reply.ok("", state);
    }

    private Reply sendToFriend(Call call) {
        Store.Account doctor = doctor(call.store, call.param("from"));
        String patient = call.param("to");
        if (doctor == null || patient.isEmpty()) {
            return Reply.fail(-1, "用户不存在");
        }
        Store.Consultation consultation = call.store.consultations.get(patient);
        if (consultation == null) {
            consultation = new Store.Consultation();
            consultation.mobile = patient;
            Store.Account account = call.store.userByMobile(patient);
            consultation.name = account != null ? account.name : patient;
            consultation.agentMobile = doctor.mobile;
            call.store.consultations.put(patient, consultation);
        }
        return Reply.ok("", null);
    }

    private Reply getUpdateVersion(Call call) {
        Store.Version version = call.store.versions.get(call.param("adFlag"));
        if (version == null) {
            return Reply.fail(-1, "暂无版本信息");
        }
        return Reply.ok("", version);
    }
}
