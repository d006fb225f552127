/*
 * Part of the stand-in for the app's backend (see DoctorServer): the endpoints of the patient and
 * case work, on the cases (treatments), records, messages, summaries, plans and referrals the
 * Store keeps.
 */
package stubs.server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A case (a Store.Treatment, found by its msId): its details, the patient's medical record, the
 * consultation's messages, the case summary with its photos, ending the consultation, the
 * patient's summaries, the case's plan (a specialist's custom plan or an inquiry plan) and its
 * referral to another doctor.
 */
final class CaseEndpoints implements DoctorServer.Area {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The table of an online inquiry; the other cases are custom plans. */
    private static final String SUBSCRIBE = "subscribe";

    @Override
    public void register(DoctorServer server) {
        server.on("/phone/changetreat/getMedicalInfo.do", call -> getMedicalInfo(call, true));
        server.on("/phone/changetreat/mcs/getMedicalInfo.do", call -> getMedicalInfo(call, false));
        server.on("/phone/medical/usercase/doctorGetCaseInfo.do", this::getDoctorCaseInfo);
        server.on("/phone/userchitchat/page.do", this::getChatPage);
        server.on("/phone/userchitchat/send.do", this::sendChatMessage);
        server.on("/phone/changetreat/upMedInfo.do", this::updateMedicalInfo);
        server.on("/phone/changetreat/mcs/upMedInfo.do", this::updateMedicalInfo);
        server.on("/phone/medical/subscribe/closeAndCreContent.do", this::closeAndCreateContent);
        server.on("/phone/medical/customsolutions/crePlanContent.do", this::createPlanContent);
        server.on("/phone/changetreat/userAllCasePage.do", this::getAllCasePage);
        server.on("/phone/changetreat/delCaseInfo.do", this::deleteCaseInfo);
        server.on("/phone/medical/saveMakePlanBySpecialist.do", this::saveSpecialistPlan);
        server.on("/phone/medical/makePlanDetail.do", this::getPlanDetail);
        server.on("/phone/medical/specialist/plan/save.do", this::saveInquiryPlan);
        server.on("/phone/medical/specialist/plan/publish.do", this::publishInquiryPlan);
        server.on("/phone/medical/specialist/plan/getDetailFromMember.do", this::getPlanDetail);
        server.on("/phone/medical/specialist/plan/update.do", this::updateInquiryPlan);
        server.on("/phone/changetreat/treatDetailPage.do", this::getTreatDetailPage);
        server.on("/phone/changetreat/mcs/treatDetailPage.do", this::getTreatDetailPage);
        server.on("/phone/specialist/user/page.do", this::getSpecialistPage);
        server.on("/phone/changetreat/cusOperate.do", this::operateCustomer);
        server.on("/phone/changetreat/mcs/cusOperate.do", this::operateCustomer);
    }

    private static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    /** The case of the msId, with whichever doctor it is. */
    static Store.Treatment findCase(Store store, String msId) {
        for (List<Store.Treatment> cases : store.treatments.values()) {
            for (Store.Treatment treatment : cases) {
                if (treatment.msId != null && treatment.msId.equals(msId)) {
                    return treatment;
                }
            }
        }
        return null;
    }

    /** The account a request names by its user id or its session token. */
    private static Store.Account account(Store store, String idOrToken) {
        for (Store.Account account : store.users.values()) {
            if (account.id.equals(idOrToken) || idOrToken.equals(account.session)) {
                return account;
            }
        }
        return null;
    }

    private Reply getMedicalInfo(Call call, boolean subscribe) {
        Store.Treatment treatment = findCase(call.store, call.param("msId"));
        if (treatment == null || SUBSCRIBE.equals(treatment.tableName) != subscribe) {
            return Reply.fail(-1, "个案不存在");
        }
        return Reply.ok("", treatment);
    }

    private Reply getDoctorCaseInfo(Call call) {
        Store.MedicalRecord record = call.store.medicalRecords.get(call.param("msId"));
        return record == null ? Reply.fail(-1, "该患者尚未创建病历") : Reply.ok("", record);
    }

    /** Page 1 holds the newest messages; each page is in the order they were sent. */
    private Reply getChatPage(Call call) {
        List<Store.ChatMessage> newestFirst = new ArrayList<>(call.store.chats.getOrDefault(call.param("msId"), Collections.emptyList()));
        Collections.reverse(newestFirst);
        int size = Math.max(1, call.intParam("pageSize", 8));
        int from = Math.min(newestFirst.size(), (Math.max(1, call.intParam("pageNumber", 1)) - 1) * size);
        List<Store.ChatMessage> rows = new ArrayList<>(newestFirst.subList(from, Math.min(newestFirst.size(), from + size)));
        Collections.reverse(rows);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("code", Reply.SUCCESS);
        page.put("msg", "");
        page.put("total", newestFirst.size());
        page.put("rows", rows);
        return Reply.json(page);
    }

    /** The doctor's reply; the first one begins the treatment. */
    private Reply sendChatMessage(Call call) {
        Store.Treatment treatment = findCase(call.store, call.param("msId"));
        if (treatment == null || account(call.store, call.param("loginUserId")) == null) {
            return Reply.fail(-1, "个案不存在");
        }
        if ("1".equals(treatment.isInterrogation)) {
            return Reply.fail(-1, "问诊已结束");
        }
        if (call.param("msgContent").trim().isEmpty() && call.param("msgPic").isEmpty()) {
            return Reply.fail(-1, "消息内容不能为空");
        }
        Store.ChatMessage message = new Store.ChatMessage();
        message.msgContent = call.param("msgContent");
        message.photoId = call.param("msgPic").isEmpty() ? null : call.param("msgPic");
        message.creDt = now();
        message.siteType = 3;
        call.store.chats.computeIfAbsent(treatment.msId, k -> new ArrayList<>()).add(message);
        treatment.isBegined = "1";
        return Reply.ok("发送成功", null);
    }

    /** Adds a summary to the patient's list; infoType "1" for a consultation, "2" for a plan. */
    private static void addSummary(Store store, Store.Treatment treatment, String content, List<String> photos) {
        Store.CaseSummary summary = new Store.CaseSummary();
        summary.id = store.newId();
        summary.caseContent = content;
        summary.creDt = now();
        summary.picLists = new ArrayList<>(photos);
        summary.memberUserId = treatment.memberUserId;
        summary.infoType = SUBSCRIBE.equals(treatment.tableName) ? "1" : "2";
        store.caseSummaries.add(0, summary);
    }

    /** The case summary: its text and its photos' ids (comma-separated, each an uploaded file). */
    private Reply updateMedicalInfo(Call call) {
        Store.Treatment treatment = findCase(call.store, call.param("msId"));
        if (treatment == null) {
            return Reply.fail(-1, "个案不存在");
        }
        String content = call.param("neatenContent").trim();
        if (content.isEmpty()) {
            return Reply.fail(-1, "摘要内容不能为空");
        }
        List<String> photos = new ArrayList<>();
        for (String id : call.param("neatenPhotos").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            if (!call.store.files.containsKey(id)) {
                return Reply.fail(-1, "图片不存在");
            }
            photos.add(id);
        }
        treatment.neatenContent = content;
        treatment.neatenPhotos = photos;
        addSummary(call.store, treatment, content, photos);
        return Reply.ok("保存成功", null);
    }

    /** Ends an online consultation with its summary. */
    private Reply closeAndCreateContent(Call call) {
        Store.Treatment treatment = findCase(call.store, call.param("msId"));
        if (treatment == null || !SUBSCRIBE.equals(treatment.tableName)) {
            return Reply.fail(-1, "个案不存在");
        }
        if ("1".equals(treatment.isInterrogation)) {
            return Reply.fail(-1, "问诊已结束");
        }
        String content = call.param("treatContent").trim();
        if (content.isEmpty()) {
            return Reply.fail(-1, "摘要内容不能为空");
        }
        treatment.isInterrogation = "1";
        treatment.neatenContent = content;
        addSummary(call.store, treatment, content, Collections.emptyList());
        Store.ChatMessage ended = new Store.ChatMessage();
        ended.msgContent = "问诊已结束";
        ended.creDt = now();
        ended.siteType = 2;
        call.store.chats.computeIfAbsent(treatment.msId, k -> new ArrayList<>()).add(ended);
        return Reply.ok("问诊已结束", null);
    }

    private Reply createPlanContent(Call call) {
        Store.Treatment treatment = findCase(call.store, call.param("msId"));
        if (treatment == null) {
            return Reply.fail(-1, "个案不存在");
        }
        String content = call.param("planContent").trim();
        if (content.isEmpty()) {
            return Reply.fail(-1, "方案内容不能为空");
        }
        treatment.planContent = content;
        addSummary(call.store, treatment, content, Collections.emptyList());
        return Reply.ok("保存成功", null);
    }

    /** The patient's summaries of one infoType ("0" all), newest first. */
    private Reply getAllCasePage(Call call) {
        String type = call.param("infoType");
        List<Store.CaseSummary> rows = new ArrayList<>();
        for (Store.CaseSummary summary : call.store.caseSummaries) {
            if (summary.memberUserId != null && summary.memberUserId.equals(call.param("memberUserId"))
                    && (type.isEmpty() || "0".equals(type) || type.equals(summary.infoType))) {
                rows.add(summary);
            }
        }
        return Reply.page(call, rows);
    }

    private Reply deleteCaseInfo(Call call) {
        if (account(call.store, call.param("userId")) == null) {
            return Reply.fail(-1, "用户不存在");
        }
        boolean removed = call.store.caseSummaries.removeIf(summary -> summary.id.equals(call.param("id")));
        return removed ? Reply.ok("删除成功", null) : Reply.fail(-1, "摘要不存在");
    }

    /** The case's plan, made when first saved; its id is the case's msId. */
    private static Store.Plan plan(Store store, Store.Treatment treatment) {
        Store.Plan plan = store.plans.get(treatment.msId);
        if (plan == null) {
            plan = new Store.Plan();
            plan.id = treatment.msId;
            plan.memberUserId = treatment.memberUserId;
            plan.memberName = treatment.memberName;
            plan.creDt = now();
            store.plans.put(treatment.msId, plan);
        }
        return plan;
    }

    private static void setContent(Store.Plan plan, Store.Treatment treatment, String content) {
        plan.planContent = content;
        plan.content = content;
        treatment.planContent = content;
    }

    private static void publish(Store.Plan plan, Store.Treatment treatment) {
        plan.planEditStatus = "1";
        treatment.planDate = now();
    }

    /** A custom plan: planEditStatus "0" saves it, "1" saves and publishes it. */
    private Reply saveSpecialistPlan(Call call) {
        Store.Treatment treatment = findCase(call.store, call.param("id"));
        if (treatment == null) {
            return Reply.fail(-1, "个案不存在");
        }
        if (call.param("planContent").trim().isEmpty()) {
            return Reply.fail(-1, "方案内容不能为空");
        }
        Store.Plan plan = plan(call.store, treatment);
        plan.specialistUserId = call.param("userId");
        plan.medicalType = call.param("medicalType");
        plan.planCheckStatus = call.param("planCheckStatus");
        setContent(plan, treatment, call.param("planContent").trim());
        if ("1".equals(call.param("planEditStatus"))) {
            publish(plan, treatment);
        }
        return Reply.ok("保存成功", null);
    }

    /** An inquiry plan of the consultation medicalSubscribeId; the answer's data holds its id. */
    private Reply saveInquiryPlan(Call call) {
        Store.Treatment treatment = findCase(call.store, call.param("medicalSubscribeId"));
        if (treatment == null) {
            return Reply.fail(-1, "个案不存在");
        }
        if (call.param("planContent").trim().isEmpty()) {
            return Reply.fail(-1, "方案内容不能为空");
        }
        Store.Plan plan = plan(call.store, treatment);
        plan.specialistUserId = call.param("specialistUserId");
        plan.medicalType = call.param("medicalType");
        setContent(plan, treatment, call.param("planContent").trim());
        Map<String, String> saved = new LinkedHashMap<>();
        saved.put("id", plan.id);
        return Reply.ok("保存成功", saved);
    }

    private Reply publishInquiryPlan(Call call) {
        Store.Plan plan = call.store.plans.get(call.param("id"));
        Store.Treatment treatment = findCase(call.store, call.param("id"));
        if (plan == null || treatment == null) {
            return Reply.fail(-1, "方案不存在");
        }
        publish(plan, treatment);
        return Reply.ok("发布成功", null);
    }

    private Reply updateInquiryPlan(Call call) {
        Store.Plan plan = call.store.plans.get(call.param("id"));
        Store.Treatment treatment = findCase(call.store, call.param("id"));
        if (plan == null || treatment == null) {
            return Reply.fail(-1, "方案不存在");
        }
        if (call.param("planContent").trim().isEmpty()) {
            return Reply.fail(-1, "方案内容不能为空");
        }
        setContent(plan, treatment, call.param("planContent").trim());
        return Reply.ok("保存成功", null);
    }

    /** A plan by its id ("id" for a custom plan, "planId" for an inquiry plan). */
    private Reply getPlanDetail(Call call) {
        Store.Plan plan = call.store.plans.get(call.params.containsKey("planId") ? call.param("planId") : call.param("id"));
        return plan == null ? Reply.fail(-1, "方案不存在") : Reply.ok("", plan);
    }

    /** The case's referrals, newest first, after which comes the patient's own start of the case. */
    private Reply getTreatDetailPage(Call call) {
        Store.Treatment treatment = findCase(call.store, call.param("msId"));
        if (treatment == null) {
            return Reply.fail(-1, "个案不存在");
        }
        List<Store.Referral> rows = new ArrayList<>(call.store.referrals.getOrDefault(treatment.msId, Collections.emptyList()));
        Collections.reverse(rows);
        Store.Referral start = new Store.Referral();
        start.id = treatment.msId;
        start.userType = "1";
        start.actionName = SUBSCRIBE.equals(treatment.tableName) ? "发起在线问诊" : "申请定制方案";
        start.userName = treatment.memberName;
        start.userSex = treatment.sex;
        start.userAge = treatment.age > 0 ? treatment.age + "岁" : null;
        start.userEntity = treatment.diagnosis;
        start.userPhoto = treatment.photoId;
        start.haveCase = treatment.haveCase;
        start.creDt = treatment.creDt;
        rows.add(start);
        return Reply.page(call, rows);
    }

    /** Doctors whose name holds doctorName (all of them for an empty name). */
    private Reply getSpecialistPage(Call call) {
        String name = call.param("doctorName").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Account account : call.store.users.values()) {
            Store.Member member = call.store.members.get(account.id);
            if (member == null || !Arrays.asList("3", "6", "8").contains(account.userType)
                    || (!name.isEmpty() && (member.sickName == null || !member.sickName.contains(name)))) {
                continue;
            }
            Map<String, Object> doctor = new LinkedHashMap<>();
            doctor.put("id", account.id);
            doctor.put("sickName", member.sickName);
            doctor.put("photoId", member.photoId);
            doctor.put("province", member.province);
            doctor.put("postTitle", member.postTitle);
            doctor.put("belongsHospital", member.belongsHospital);
            doctor.put("goodat", member.goodAtMedicine);
            rows.add(doctor);
        }
        return Reply.page(call, rows);
    }

    /** Refers the case to the specialist: it moves to the specialist's patients and its time line. */
    private Reply operateCustomer(Call call) {
        Store store = call.store;
        Store.Account from = account(store, call.param("userId"));
        Store.Treatment treatment = findCase(store, call.param("msId"));
        String specialistId = call.param("specialistId");
        Store.Member specialist = store.members.get(specialistId);
        if (from == null || treatment == null || specialist == null) {
            return Reply.fail(-1, "转诊失败");
        }
        if (from.id.equals(specialistId)) {
            return Reply.fail(-1, "不能转诊给自己");
        }
        for (List<Store.Treatment> cases : store.treatments.values()) {
            cases.remove(treatment);
        }
        treatment.isBegined = "0";
        store.treatments.computeIfAbsent(specialistId, k -> new ArrayList<>()).add(0, treatment);
        treatment.specialistName = specialist.sickName;
        treatment.postTitle = specialist.postTitle;

        Store.Referral referral = new Store.Referral();
        referral.id = store.newId();
        referral.userType = "3";
        referral.actionName = "转诊接诊";
        referral.userName = specialist.sickName;
        referral.userPhoto = specialist.photoId;
        referral.specialistName = specialist.sickName;
        referral.postTitle = specialist.postTitle;
        referral.belongsHospital = specialist.belongsHospital;
        referral.creDt = now();
        store.referrals.computeIfAbsent(treatment.msId, k -> new ArrayList<>()).add(referral);
        return Reply.ok("转诊成功", null);
    }
}
