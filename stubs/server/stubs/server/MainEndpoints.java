/*
 * Part of the stand-in for the app's backend (see DoctorServer): the main screen's endpoints
 * (certification, avatar, customer service, unread count, the treatment lists) and the reference
 * tables they read (departments, districts, areas of expertise).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Certification in three steps (form, avatar, certificates) and its status, image upload and
 * download, the avatar, the customer service phone, the sum of unread messages, the page of a
 * doctor's treatments awaiting or begun, and the pickers' departments, districts and expertise.
 */
final class MainEndpoints implements DoctorServer.Area {

    /** Certification states, as MemberBean.certificationStatus and applySta hold them. */
    static final int NONE = 0;
    static final int PASSED = 1;
    static final int REVIEWING = 2;
    static final int FAILED = 3;

    private static final String[] DEPARTMENTS = {"内科", "外科", "妇产科", "儿科", "肿瘤科", "中医科"};

    /** Districts: parent id "0" holds the provinces. */
    private static final Map<String, String[][]> DISTRICTS = new LinkedHashMap<>();
    /** Areas of expertise: a group's name and its tags (id, name). */
    private static final Map<String, String[][]> EXPERTISE = new LinkedHashMap<>();

    static {
        DISTRICTS.put("0", new String[][]{{"110000", "北京市"}, {"310000", "上海市"}, {"440000", "广东省"}});
        DISTRICTS.put("110000", new String[][]{{"110100", "北京市"}});
        DISTRICTS.put("310000", new String[][]{{"310100", "上海市"}});
        DISTRICTS.put("440000", new String[][]{{"440100", "广州市"}, {"440300", "深圳市"}});
        EXPERTISE.put("1", new String[][]{{"肿瘤"}, {"101", "肺癌"}, {"102", "胃癌"}, {"103", "肝癌"}});
        EXPERTISE.put("2", new String[][]{{"慢性病"}, {"201", "高血压"}, {"202", "糖尿病"}});
        EXPERTISE.put("3", new String[][]{{"心脑血管"}, {"301", "冠心病"}, {"302", "脑卒中"}});
    }

    @Override
    public void register(DoctorServer server) {
        server.on("/portal/specialistuser/apply/getApply.do", this::getCertificationInfo);
        server.on("/portal/specialistuser/apply/applyUpdate.do", this::updateExpertApplication);
        server.on("/file/info/uploadBase64.do", this::uploadImageBase64);
        server.on("/file/info/out.do", this::image);
        server.on("/phone/user/updatePhoto.do", this::updatePhoto);
        server.on("/portal/servicephone/findByServicePhone.do", this::getServicePhone);
        server.on("/phone/sysmsgclassmanage/notReadMsgNum.do", this::getUnreadMessageCount);
        server.on("/phone/changetreat/customerAndSpePage.do", this::getTreatmentPage);
        server.on("/portal/specialistuser/apply/polityInfoList.do", this::getPolityInfoList);
        server.on("/portal/district/findDistrictByPid.do", this::getDistrictsByParent);
        server.on("/portal/mobile/userrecommend/tree.do", this::getExpertiseFieldTree);
    }

    /** The application, or one filled from the profile while none was sent. */
    private Reply getCertificationInfo(Call call) {
        Store store = call.store;
        Store.Member member = store.members.get(call.param("userId"));
        if (member == null) {
            return Reply.fail(-1, "用户不存在");
        }
        Store.Application application = store.applications.get(call.param("userId"));
        if (application == null) {
            application = new Store.Application();
            application.sickName = member.sickName;
            application.belongsHospital = member.belongsHospital;
            application.officeName = member.officeName;
            application.postTitle = member.postTitle;
            application.province = member.province;
            application.provinceId = member.provinceId;
            application.city = member.city;
            application.cityID = member.cityId;
            application.officePhone = member.officePhone;
            application.photo = member.photoId;
            application.applySta = member.certificationStatus;
        }
        return Reply.ok("", application);
    }

    /**
     * One step of the application, the doctor found by the profile's mobile. Changing a passed
     * certification answers -3 until the doctor confirms (actionTag "YES"); it then needs review
     * again. Step 3 sends it to review.
     */
    private Reply updateExpertApplication(Call call) {
        Store store = call.store;
        String userId = userIdByMobile(store, call.param("mobile"));
        if (userId == null) {
            return Reply.fail(-1, "用户不存在");
        }
        Store.Member member = store.members.get(userId);
        String step = call.param("stepNum");
        if (!step.equals("1") && !step.equals("2") && !step.equals("3")) {
            return Reply.fail(-1, "参数错误");
        }
        if (member.certificationStatus == PASSED && !"YES".equals(call.param("actionTag"))) {
            return Reply.fail(-3, "修改认证信息后需要重新审核，确定修改吗？");
        }
        Store.Application application = store.applications.get(userId);
        if (application == null) {
            application = new Store.Application();
            application.photo = member.photoId;
        }
        switch (step) {
            case "1":
                if (call.param("sickName").isEmpty() || call.param("belongsHospital").isEmpty()
                        || call.param("officeName").isEmpty() || call.param("postTitle").isEmpty()) {
                    return Reply.fail(-1, "请填写完整信息");
                }
                List<Store.DiseaseKey> keys = new ArrayList<>();
                for (String id : call.param("diseaseKeyIds").split(",")) {
                    Store.DiseaseKey key = diseaseKey(id.trim());
                    if (key != null) {
                        keys.add(key);
                    }
                }
                if (keys.isEmpty() && call.param("goodat").isEmpty()) {
                    return Reply.fail(-1, "请选择擅长领域");
                }
                application.sickName = call.param("sickName");
                application.belongsHospital = call.param("belongsHospital");
                application.belongsHospitalId = call.param("belongsHospitalId");
                application.officeName = call.param("officeName");
                application.postTitle = call.param("postTitle");
                application.province = call.param("province");
                application.provinceId = call.param("provinceId");
                application.city = call.param("city");
                application.cityID = call.param("cityID");
                application.officePhone = call.param("officePhone");
                application.goodat = call.param("goodat");
                application.diseaseKeyIds = keys;
                member.sickName = application.sickName;
                member.belongsHospital = application.belongsHospital;
                member.officeName = application.officeName;
                member.postTitle = application.postTitle;
                member.province = application.province;
                member.provinceId = application.provinceId;
                member.city = application.city;
                member.cityId = application.cityID;
                member.officePhone = application.officePhone;
                member.goodAtMedicine = application.goodat;
                break;
            case "2":
                if (!store.files.containsKey(call.param("photo"))) {
                    return Reply.fail(-1, "请上传头像");
                }
                application.photo = call.param("photo");
                break;
            default:
                boolean photo = store.files.containsKey(call.param("certificatePhoto"));
                boolean numbers = !call.param("operationNum").isEmpty() && !call.param("qualificationNum").isEmpty();
                if (!photo && !numbers) {
                    return Reply.fail(-1, "请上传工作证照片或填写证件编号");
                }
                if (call.param("idCard").isEmpty()) {
                    return Reply.fail(-1, "请填写身份证号码");
                }
                application.certificatePhoto = photo ? call.param("certificatePhoto") : null;
                application.operationNum = call.param("operationNum");
                application.qualificationNum = call.param("qualificationNum");
                application.idCard = call.param("idCard");
                application.applyMsg = "资料已提交，等待审核";
                application.causeInfo = null;
                break;
        }
        int status = step.equals("3") ? REVIEWING : member.certificationStatus == PASSED ? NONE : member.certificationStatus;
        application.applySta = status;
        member.certificationStatus = status;
        store.applications.put(userId, application);
        return Reply.ok("提交成功", null);
    }

    private static String userIdByMobile(Store store, String mobile) {
        for (Map.Entry<String, Store.Member> entry : store.members.entrySet()) {
            if (mobile.equals(entry.getValue().emergMobile)) {
                return entry.getKey();
            }
        }
        Store.Account account = store.userByMobile(mobile);
        return account != null && store.members.containsKey(account.id) ? account.id : null;
    }

    private static Store.DiseaseKey diseaseKey(String id) {
        for (Map.Entry<String, String[][]> group : EXPERTISE.entrySet()) {
            String[][] tags = group.getValue();
            for (int i = 1; i < tags.length; i++) {
                if (tags[i][0].equals(id)) {
                    Store.DiseaseKey key = new Store.DiseaseKey();
                    key.id = id;
                    key.baseDiseaseCategory1Id = group.getKey();
                    key.baseDiseaseCategory1Name = tags[0][0];
                    key.baseDiseaseCategory2Id = id;
                    key.baseDiseaseCategory2Name = tags[i][1];
                    return key;
                }
            }
        }
        return null;
    }

    /** Keeps a Base64 image and answers its id. */
    private Reply uploadImageBase64(Call call) {
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(call.param("imagesBase64"));
        } catch (IllegalArgumentException e) {
            return Reply.fail(-1, "图片格式错误");
        }
        if (image.length == 0) {
            return Reply.fail(-1, "图片为空");
        }
        String id = call.store.newId();
        call.store.files.put(id, image);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("id", id);
        return Reply.ok("上传成功", data);
    }

    private Reply image(Call call) {
        byte[] image = call.store.files.get(call.param("id"));
        return image == null ? Reply.status(404, "no file " + call.param("id")) : Reply.png(image);
    }

    private Reply updatePhoto(Call call) {
        Store.Account account = call.store.users.get(call.param("userId"));
        if (account == null) {
            return Reply.fail(-1, "用户不存在");
        }
        if (!call.store.files.containsKey(call.param("photoId"))) {
            return Reply.fail(-1, "图片不存在");
        }
        account.photoId = call.param("photoId");
        Store.Member member = call.store.members.get(account.id);
        if (member != null) {
            member.photoId = account.photoId;
        }
        return Reply.ok("修改成功", null);
    }

    /** A bare PhoneBean. */
    private Reply getServicePhone(Call call) {
        Map<String, String> phone = new LinkedHashMap<>();
        phone.put("id", "1");
        phone.put("servicePhone", call.store.servicePhone);
        phone.put("serviceContent", "客服电话");
        return Reply.json(phone);
    }

    /** Unread system messages, subscriptions, event notices and consultation messages together. */
    private Reply getUnreadMessageCount(Call call) {
        Store store = call.store;
        String userId = call.param("appUserId");
        Store.Account account = store.users.get(userId);
        if (account == null) {
            return Reply.fail(-1, "用户不存在");
        }
        int count = 0;
        for (Store.PushMessage message : store.pushMessages.getOrDefault(userId, Collections.emptyList())) {
            count += message.isNotRead ? 1 : 0;
        }
        for (Store.PushMessage message : store.subscriptionMessages.getOrDefault(userId, Collections.emptyList())) {
            count += message.isNotRead ? 1 : 0;
        }
        for (Store.EventNotice notice : store.eventNotices.getOrDefault(userId, Collections.emptyList())) {
            count += "0".equals(notice.isNewSee) ? 1 : 0;
        }
        for (Store.Consultation consultation : store.consultations.values()) {
            count += account.mobile.equals(consultation.agentMobile) ? consultation.notRead : 0;
        }
        return Reply.ok("", count);
    }

    /** The doctor's treatments awaiting ("0") or begun ("1"), a page of them. */
    private Reply getTreatmentPage(Call call) {
        List<Store.Treatment> rows = new ArrayList<>();
        for (Store.Treatment treatment : call.store.treatments.getOrDefault(call.param("userId"), Collections.emptyList())) {
            if (treatment.isBegined.equals(call.param("isBegined"))) {
                rows.add(treatment);
            }
        }
        return Reply.page(call, rows);
    }

    /** A bare list of DepartmentsBean. */
    private Reply getPolityInfoList(Call call) {
        List<Map<String, String>> departments = new ArrayList<>();
        for (String name : DEPARTMENTS) {
            Map<String, String> department = new LinkedHashMap<>();
            department.put("value", name);
            departments.add(department);
        }
        return Reply.json(departments);
    }

    /** A bare list of LocationBean under the parent id. */
    private Reply getDistrictsByParent(Call call) {
        List<Map<String, String>> districts = new ArrayList<>();
        for (String[] district : DISTRICTS.getOrDefault(call.param("pid"), new String[0][])) {
            Map<String, String> location = new LinkedHashMap<>();
            location.put("id", district[0]);
            location.put("name", district[1]);
            districts.add(location);
        }
        return Reply.json(districts);
    }

    /** A bare list of ExpertiseFieldBean: the groups with their tags. */
    private Reply getExpertiseFieldTree(Call call) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map.Entry<String, String[][]> entry : EXPERTISE.entrySet()) {
            String[][] tags = entry.getValue();
            List<Map<String, Object>> children = new ArrayList<>();
            for (int i = 1; i < tags.length; i++) {
                Map<String, Object> child = new LinkedHashMap<>();
                child.put("id", tags[i][0]);
                child.put("pid", entry.getKey());
                child.put("text", tags[i][1]);
                child.put("node", true);
                children.add(child);
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("text", tags[0][0]);
            group.put("children", children);
            groups.add(group);
        }
        return Reply.json(groups);
    }
}
