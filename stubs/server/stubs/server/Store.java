/*
 * Part of the stand-in for the app's backend (see DoctorServer): the data it keeps, in memory,
 * for as long as the server object lives.
 */
package stubs.server;

import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The kept data. Records are plain classes whose field names are the JSON names of the app's
 * beans, so Gson writes them as the app reads them. Each area adds the collections and records
 * its endpoints keep. Endpoints run under the store's lock.
 */
public final class Store {

    /** Accounts by user id (UserBean). */
    public final Map<String, Account> users = new LinkedHashMap<>();
    /** Doctors' profiles by user id (MemberBean). */
    public final Map<String, Member> members = new LinkedHashMap<>();
    /** The SMS code last sent to each phone and not yet used. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** SMS codes sent to each phone since its last used code. */
    public final Map<String, Integer> codesSent = new HashMap<>();
    /** Wrong passwords given for each phone since its last login. */
    public final Map<String, Integer> passwordErrors = new HashMap<>();
    /** The text of the captcha image last made, by kind and phone (see AccountEndpoints). */
    public final Map<String, String> captchas = new HashMap<>();

    /** System (push) messages of each user id, newest first (SystemMessageBean). */
    public final Map<String, List<PushMessage>> pushMessages = new HashMap<>();
    /** Subscription contents of each user id, newest first; the message centre counts and deletes them. */
    public final Map<String, List<PushMessage>> subscriptionMessages = new HashMap<>();
    /** Event notices of each user id, newest first (EventNoticeBean). */
    public final Map<String, List<EventNotice>> eventNotices = new HashMap<>();
    /** Consultations by the patient's mobile (ConsultingInteractiveBean), each held by one agent. */
    public final Map<String, Consultation> consultations = new LinkedHashMap<>();
    /** The agents a consultation can be handed to, by mobile (MultitapBean). */
    public final Map<String, Agent> agents = new LinkedHashMap<>();

    /** Certification applications by user id (CertificationInfoBean; see MainEndpoints). */
    public final Map<String, Application> applications = new LinkedHashMap<>();
    /** Uploaded images by file id (uploadBase64.do), served by out.do. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Patients awaiting or in treatment, by the doctor's user id, newest first (TreatmentBean). */
    public final Map<String, List<Treatment>> treatments = new HashMap<>();
    /** The app's newest version record by its flag (UpdateBean; see ChatEndpoints). */
    public final Map<String, Version> versions = new HashMap<>();
    /** The customer service phone (PhoneBean). */
    public String servicePhone = "4000000000";

    /** Settled consultations of each doctor's user id (IncomeDetailBean; see ProfileEndpoints). */
    public final Map<String, List<Settlement>> settlements = new HashMap<>();
    /** The members each doctor's user id invited, newest first (InviteBean). */
    public final Map<String, List<Invitee>> invitees = new HashMap<>();
    /** Invitation QR codes by member id (QrBean). */
    public final Map<String, QrCode> qrCodes = new HashMap<>();
    /** Feedback as it came, oldest first. */
    public final List<Feedback> feedbacks = new ArrayList<>();
    /** Shares each user id reported. */
    public final Map<String, Integer> shares = new HashMap<>();

    private long lastId = 1000;

    /** A new id, unique within this store. */
    public String newId() {
        return String.valueOf(++lastId);
    }

    public Account userByMobile(String mobile) {
        for (Account account : users.values()) {
            if (account.mobile.equals(mobile)) {
                return account;
            }
        }
        return null;
    }

    /** The one seeded record: a certified doctor's account and profile. */
    void seed(String mobile, String password) {
        Account account = new Account();
        account.id = newId();
        account.account = mobile;
        account.mobile = mobile;
        account.easemobId = mobile;
        account.password = password;
        account.name = "张医生";
        account.nickName = "张医生";
        account.userType = "3";
        users.put(account.id, account);
        // The backend opens each account's IM account, as the real one does with the IM cloud.
        EMClient.getInstance().createAccount(mobile, password);

        Member member = new Member();
        member.id = newId();
        member.memberId = account.id;
        member.sickName = account.name;
        member.sex = "1";
        member.belongsHospital = "示例医院";
        member.officeName = "内科";
        member.postTitle = "主治医师";
        member.emergMobile = mobile;
        member.certificationStatus = 1;
        member.authStatus = 1;
        members.put(account.id, member);
    }

    /** An account; the fields are UserBean's. userType 3, 6 and 8 are doctors. */
    public static final class Account {
        public String id;
        public String account;
        public String mobile;
        public String password;
        public String name;
        public String nickName;
        public String userType;
        public String easemobId;
        public String photoId;
        public String session;
        public String device;
        public long loginTime;
    }

    /** A system message; the fields are SystemMessageBean's. */
    public static final class PushMessage {
        public String msgId;
        public String msgTitle;
        public String mobile;
        public String appOpenType;
        public String appOpenActivity;
        public String appOpenUrl;
        public boolean isNotRead = true;
        public String creDt;
        public String extParamOne;
        public String extParamTwo;
        public String extParamThree;
    }

    /** An event notice; the fields are EventNoticeBean's ("0" not yet seen, "1" seen). */
    public static final class EventNotice {
        public String isNewSee = "0";
        public String msgTitle;
        public String openUrl;
        public String creDt;
        public String msgCoverPic;
        public String msgTag;
    }

    /** A version of the app as the update check reads it; adNo is the version code. */
    public static final class Version {
        public String adName;
        public String adContent;
        public String link;
        public int adNo;
    }

    /** A patient's consultation; the fields are ConsultingInteractiveBean's, plus its agent. */
    public static final class Consultation {
        public String mobile;
        public String name;
        public String photo;
        public String userLastMsg;
        public boolean onlineSta;
        /** The mobile of the agent (doctor) who holds it. */
        public String agentMobile;
        /** Patient messages the agent has not read. */
        public int notRead;
    }

    /** An agent; the fields are MultitapBean's. */
    public static final class Agent {
        public String mobile;
        public String name;
        public String photo;
        public String belongsHospital;
        public String postTitle;
        public String goodat;
        public String province;
        public String city;
        public boolean onlineSta;
    }

    /** A doctor's certification application; the fields are CertificationInfoBean's. */
    public static final class Application {
        public String sickName;
        public String belongsHospital;
        public String belongsHospitalId;
        public String officeName;
        public String postTitle;
        public String province;
        public String provinceId;
        public String city;
        public String cityID;
        public String officePhone;
        public String goodat;
        public List<DiseaseKey> diseaseKeyIds = new ArrayList<>();
        public String photo;
        public String certificatePhoto;
        public String operationNum;
        public String qualificationNum;
        public String idCard;
        /** The member's certificationStatus while it is reviewed or decided (see MainEndpoints). */
        public int applySta;
        public String applyMsg;
        public String causeInfo;
    }

    /** A chosen area of expertise of an application (CertificationInfoBean.DiseaseKeyIdsBean). */
    public static final class DiseaseKey {
        public String id;
        public String baseDiseaseCategory1Id;
        public String baseDiseaseCategory1Name;
        public String baseDiseaseCategory2Id;
        public String baseDiseaseCategory2Name;
    }

    /** A patient's treatment with a doctor; the fields are TreatmentBean's ("0" awaiting, "1" begun). */
    public static final class Treatment {
        public String msId;
        public String memberUserId;
        public String memberName;
        public String sex;
        public int age;
        public String mobile;
        public String photoId;
        public String diagnosis;
        public boolean haveCase;
        public String neatenContent;
        public String tableName;
        public String creDt;
        public String isBegined = "0";
        public String relationTypeText;
        public String msTitle;
        /** The ids of the summary's photos (neatenContent is its text). */
        public List<String> neatenPhotos = new ArrayList<>();
        /** "1" once the online consultation ended. */
        public String isInterrogation = "0";
        public String specialistName;
        public String postTitle;
        public String planContent;
        /** When the plan was published; null while it is a draft or there is none. */
        public String planDate;
    }

    /** Patients' medical records by the case's msId (PerviewMedicalRecordBean; see CaseEndpoints). */
    public final Map<String, MedicalRecord> medicalRecords = new HashMap<>();
    /** The consultation messages of each case's msId, oldest first (ConsultingInfoBean). */
    public final Map<String, List<ChatMessage>> chats = new HashMap<>();
    /** The case summaries of all patients, newest first (FilterSummaryBean). */
    public final List<CaseSummary> caseSummaries = new ArrayList<>();
    /** The plan of each case's msId (CustomPlanDetailBean and InquiryPlanDetailBean). */
    public final Map<String, Plan> plans = new HashMap<>();
    /** The referral time line of each case's msId, oldest first (ReferralBean). */
    public final Map<String, List<Referral>> referrals = new HashMap<>();

    /** A patient's medical record; the fields are PerviewMedicalRecordBean's. */
    public static final class MedicalRecord {
        public String id;
        public String name;
        public String userSex;
        public String birthDate;
        public String bloodType;
        public String province;
        public String city;
        public String healthyType;
        public String entityNameText;
        public String stage;
        public String definiteDiagnosisDt;
        public String transfer;
        public String caseContent;
        public String photoId;
        public String relationTypeText;
        public String creDt;
        /** The ids of the record's photos, comma-separated. */
        public String picList;
    }

    /** One consultation message; siteType 1 is the patient's, 2 the system's, 3 the doctor's. */
    public static final class ChatMessage {
        public String msgType = "text";
        public String msgContent;
        public String photoId;
        public String creDt;
        public int siteType;
    }

    /** A case summary as FilterSummaryActivity lists it; infoType "1" a consultation's, "2" a plan's. */
    public static final class CaseSummary {
        public String id;
        public String caseContent;
        public String creDt;
        public List<String> picLists = new ArrayList<>();
        public String memberUserId;
        public String infoType;
    }

    /** A case's plan, in the fields of both plan beans (content for the inquiry plan, planContent for the custom one). */
    public static final class Plan {
        public String id;
        public String memberUserId;
        public String memberName;
        public String specialistUserId;
        public String medicalType;
        public String planContent;
        public String content;
        /** "0" saved, "1" published. */
        public String planEditStatus = "0";
        public String planCheckStatus = "0";
        public String planCheckFailMsg;
        public String docCheckFailMsg;
        public String creDt;
    }

    /** A step of a case's referral time line; the fields are ReferralBean's (userType 1 patient, 3 doctor). */
    public static final class Referral {
        public String id;
        public String userType;
        public String actionName;
        public String userName;
        public String userSex;
        public String userAge;
        public String userEntity;
        public String userPhoto;
        public boolean haveCase;
        public String specialistName;
        public String postTitle;
        public String belongsHospital;
        public String creDt;
    }

    /** A doctor's profile; the fields are MemberBean's. */
    public static final class Member {
        public String id;
        public String memberId;
        public String sickName;
        public String sex;
        public String belongsHospital;
        public String officeName;
        public String postTitle;
        public String officePhone;
        public String emergMobile;
        public String photoId;
        public String province;
        public String provinceId;
        public String city;
        public String cityId;
        public String goodAtMedicine;
        public String goodatList;
        public int certificationStatus;
        public int authStatus;
    }

    /** A settled consultation; the fields are IncomeDetailBean's, the date as yyyy-MM-dd. */
    public static final class Settlement {
        public String subscribeSn;
        public String name;
        public String interrogationDate;
        public String settlementMoney;
        public String typeName;
    }

    /** A member a doctor invited; the fields are InviteBean's. */
    public static final class Invitee {
        public String memberName;
        public String creDt;
        public String score;
        public String photo;
    }

    /** A member's invitation QR code; the fields are QrBean's (qrCode is the text it holds). */
    public static final class QrCode {
        public String id;
        public String qrCodeType;
        public String memberId;
        public String memberName;
        public String qrUrl;
        public String qrCode;
        public String creDt;
    }

    /** One feedback: its text and the ids of its pictures, comma-separated. */
    public static final class Feedback {
        public String userId;
        public String feedContent;
        public String feedPicture;
        public String creDt;
    }
}
