/*
 * Declares a Retrofit service interface in which each abstract method binds one server endpoint to
 * a call that returns an RxJava 1 Observable. The request is made only when the Observable from a
 * Retrofit-built proxy is subscribed to. Most methods post form-encoded fields via @Field or
 * @FieldMap. Some use @GET with @Query, one sends a prebuilt JSON RequestBody, and some take no
 * parameters. Replies come wrapped in BaseBean, PageBaseBean or MessageBaseBean, or arrive as bare
 * beans and lists, so the configured converter must match each declared type. Paths starting with
 * "/" replace the base URL's path, paths without it append to that path, and absolute https URLs
 * bypass the base URL.
 */
package com.solveno.doctor.common.data.http.api;

import com.solveno.doctor.common.data.http.bean.AdBean;
import com.solveno.doctor.common.data.http.bean.AddressBean;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.BookingBean;
import com.solveno.doctor.common.data.http.bean.CertificationInfoBean;
import com.solveno.doctor.common.data.http.bean.CollectBean;
import com.solveno.doctor.common.data.http.bean.ConsultingInfoBean;
import com.solveno.doctor.common.data.http.bean.ConsultingInteractiveBean;
import com.solveno.doctor.common.data.http.bean.ContentBean;
import com.solveno.doctor.common.data.http.bean.CustomPlanBean;
import com.solveno.doctor.common.data.http.bean.CustomPlanDetailBean;
import com.solveno.doctor.common.data.http.bean.DefaultPatientBean;
import com.solveno.doctor.common.data.http.bean.DepartmentsBean;
import com.solveno.doctor.common.data.http.bean.DevelopmentMemberBean;
import com.solveno.doctor.common.data.http.bean.EmpiricalBean;
import com.solveno.doctor.common.data.http.bean.EvaluateBean;
import com.solveno.doctor.common.data.http.bean.EventNoticeBean;
import com.solveno.doctor.common.data.http.bean.ExpertBean;
import com.solveno.doctor.common.data.http.bean.ExpertEvaluateBean;
import com.solveno.doctor.common.data.http.bean.ExpertiseFieldBean;
import com.solveno.doctor.common.data.http.bean.FilterSummaryBean;
import com.solveno.doctor.common.data.http.bean.ForumClassifyBean;
import com.solveno.doctor.common.data.http.bean.GoodsEvaluateBean;
import com.solveno.doctor.common.data.http.bean.ImgBase64Bean;
import com.solveno.doctor.common.data.http.bean.IncomeBean;
import com.solveno.doctor.common.data.http.bean.IncomeDetailBean;
import com.solveno.doctor.common.data.http.bean.InquiryDoctorBean;
import com.solveno.doctor.common.data.http.bean.InquiryPlanBean;
import com.solveno.doctor.common.data.http.bean.InquiryPlanDetailBean;
import com.solveno.doctor.common.data.http.bean.IntegralBean;
import com.solveno.doctor.common.data.http.bean.InviteBean;
import com.solveno.doctor.common.data.http.bean.LectureBean;
import com.solveno.doctor.common.data.http.bean.LectureCommentBean;
import com.solveno.doctor.common.data.http.bean.LikeBaseBean;
import com.solveno.doctor.common.data.http.bean.LocationBean;
import com.solveno.doctor.common.data.http.bean.MedicalRecordsBean;
import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.solveno.doctor.common.data.http.bean.MessageBaseBean;
import com.solveno.doctor.common.data.http.bean.MessageManagerBean;
import com.solveno.doctor.common.data.http.bean.MultitapBean;
import com.solveno.doctor.common.data.http.bean.MyDoctorBean;
import com.solveno.doctor.common.data.http.bean.NarumiSalvationBean;
import com.solveno.doctor.common.data.http.bean.NarumiSalvationDetailBean;
import com.solveno.doctor.common.data.http.bean.NationwideSalvationBean;
import com.solveno.doctor.common.data.http.bean.NationwideSalvationDetailBean;
import com.solveno.doctor.common.data.http.bean.OrderBean;
import com.solveno.doctor.common.data.http.bean.OrganizationBean;
import com.solveno.doctor.common.data.http.bean.PageBaseBean;
import com.solveno.doctor.common.data.http.bean.PaymentModeBean;
import com.solveno.doctor.common.data.http.bean.PerviewMedicalRecordBean;
import com.solveno.doctor.common.data.http.bean.PhoneBean;
import com.solveno.doctor.common.data.http.bean.QrBean;
import com.solveno.doctor.common.data.http.bean.ReferralBean;
import com.solveno.doctor.common.data.http.bean.ReturnBean;
import com.solveno.doctor.common.data.http.bean.ServicesBean;
import com.solveno.doctor.common.data.http.bean.SpecialistSaveBean;
import com.solveno.doctor.common.data.http.bean.SystemMessageBean;
import com.solveno.doctor.common.data.http.bean.TRATotalNumberBean;
import com.solveno.doctor.common.data.http.bean.TokenBean;
import com.solveno.doctor.common.data.http.bean.TopicBean;
import com.solveno.doctor.common.data.http.bean.TopicCommentBean;
import com.solveno.doctor.common.data.http.bean.TopicCommentReplyBean;
import com.solveno.doctor.common.data.http.bean.TopicDetailBean;
import com.solveno.doctor.common.data.http.bean.TreatmentBean;
import com.solveno.doctor.common.data.http.bean.UpdateBean;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.solveno.doctor.common.data.http.bean.UserInfoBean;
import com.solveno.doctor.common.data.http.bean.WeiXinBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * retrofit 请求
 */


public interface DoctorApi {

    /**
     * 登录接口
     */
    @FormUrlEncoded
    @POST("/phone/user/login.do")
    Observable<BaseBean<UserBean>> login(@Field("account") String account , @Field("password") String password ,
                                         @Field("device") String device, @Field("fromType") String fromType , @Field("result") String result);

    /**
     * 会议文章接口
     */
    @FormUrlEncoded
    @POST("/phone/content/page.do")
    Observable<PageBaseBean<ContentBean>> getContentPage(@Field("contentType") String contentType , @Field("pageNumber") Integer pageNumber ,
                                                         @Field("pageSize") Integer pageSize);

    /**
     * 首页广告接口
     */
    @FormUrlEncoded
    @POST("/phone/ad/findByAdflag.do")
    Observable<BaseBean<List<AdBean>>> getAdsByFlag(@Field("adFlag") String adFlag);

    /**
     * 科室信息选择
     */
    @POST("/portal/specialistuser/apply/polityInfoList.do")
    Observable<ArrayList<DepartmentsBean>> getPolityInfoList();

    /**
     * 按类型获取内容列表
     */
    @FormUrlEncoded
    @POST("content/getListByType.do")
    Observable<BaseBean<PageBaseBean<ContentBean>>> getContentListByType(@Field("type") String adFlag , @Field("pageNum") Integer pageNum ,
                                                                                @Field("pageSize") Integer pageSize);

    /**
     * 首页获取最新资讯
     */
    @FormUrlEncoded
    @POST("content/getHomeContentByType.do")
    Observable<BaseBean<List<ContentBean>>> getHomeContents(@Field("type") String type , @Field("size") Integer size);

    /**
     * 会议直播接口
     */
    @POST("/phone/experts/lecture/findExpertsLectureByIsRecommend.do")
    Observable<PageBaseBean<LectureBean>> getRecommendedLectures();

    @FormUrlEncoded
    @POST("/phone/experts/lecture/detail.do")
    Observable<PageBaseBean<LectureBean>> getLectureDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("/phone/experts/lecture/page.do")
    Observable<PageBaseBean<LectureBean>> getLecturePage(@Field("pageNumber") Integer pageNumber , @Field("pageSize") Integer pageSize);

    /**
     * 医院信息选择
     */
    @POST("/portal/specialistuser/apply/hospitalInfoPage.do")
    Observable<PageBaseBean<OrganizationBean>> getHospitalInfoPage();

    /**
     * 领域信息选择
     */
    @POST("/portal/mobile/userrecommend/tree.do")
    Observable<ArrayList<ExpertiseFieldBean>> getExpertiseFieldTree();

    /**
     * 提交专家申请
     */
    @FormUrlEncoded
    @POST("/portal/specialistuser/apply/applyUpdate.do")
    Observable<BaseBean> updateExpertApplication(@FieldMap Map<String, Object> applyInfo);

    /**
     * 获取专家认证信息
     */
    @FormUrlEncoded
    @POST("/portal/specialistuser/apply/getApply.do")
    Observable<BaseBean<CertificationInfoBean>> getCertificationInfo(@Field("userId") String userId , @Field("stepNum") String stepNum ,
                                                                     @Field("sign") String sign);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("/phone/user/newSendValidateCode.do")
    Observable<BaseBean> sendValidateCode(@Field("mobile") String mobile, @Field("type") String type , @Field("result") String result);

    /**
     * 验证验证码
     */
    @FormUrlEncoded
    @POST("/portal/user/validateValidateCode.do")
    Observable<BaseBean> validateCode(@Field("mobile") String mobile , @Field("validateCode") String validateCode);

    /**
     * The return type is the raw BaseBean with no type argument, so no payload type is declared.
     * The caller has to judge the outcome from the wrapper's own fields. The mobile value is
     * form-encoded before sending, so characters such as "+" go over the wire percent-escaped as
     * "%2B" rather than being read as a space.
     */
    @FormUrlEncoded
    @POST("/portal/user/isRegisterOrNo.do")
    Observable<BaseBean> checkUserRegistered(@Field("mobile") String mobile);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("/phone/user/resetPassword.do")
    Observable<BaseBean<UserBean>> resetPassword(@Field("id") String id , @Field("password") String password);



    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("/phone/user/getUser.do")
    Observable<BaseBean<UserInfoBean>> getUserInfo(@Field("mobile") String mobile);

    /**
     * 图片上传接口
     */
    @FormUrlEncoded
    @POST("/file/info/uploadBase64.do")
    Observable<BaseBean<ImgBase64Bean>> uploadImageBase64(@Field("imagesBase64") String imagesBase64 , @Field("type") String type , @Field("fileName") String fileNmae ,
                                                          @Field("contentType") String contentType , @Field("userid") String id , @Field("username") String name);

    //个人信息更新
    @FormUrlEncoded
    @POST("/phone/user/updateUserInfo.do")
    Observable<BaseBean> updateUserInfo(@Field("userId") String userId , @Field("userType") String userType , @Field("nickName") String nickName ,
                                        @Field("name") String name, @Field("sex") String sex, @Field("birthDay") String birthDay, @Field("wxh") String wxh);

    /**
     * 更新头像
     */
    @FormUrlEncoded
    @POST("/phone/user/updatePhoto.do")
    Observable<BaseBean> updatePhoto(@Field("userId") String userId , @Field("userType") String userType , @Field("photoId") String photoId);


    /**
     * 获取论坛版块分类接口
     */
    @POST("/phone/Bbs/topic/getgetBoards.do")
    Observable<PageBaseBean<ForumClassifyBean>> getForumBoards();

    /**
     * 获取论坛帖子列表接口
     */
    @FormUrlEncoded
    @POST("/phone/community/topic/page.do")
    Observable<PageBaseBean<TopicBean>> getTopicPage(@Field("oneBoardCode") String childrenType , @Field("subjectName") String topicName ,
                                                     @Field("pageNumber") Integer pageNumber , @Field("pageSize") Integer pageSize);

    /**
     * 个人帖子数量统计
     */
    @FormUrlEncoded
    @POST("/phone/community/topic/getPersonalTopicsCount.do")
    Observable<BaseBean<TRATotalNumberBean>> getPersonalTopicsCount(@Field("userId") String userId);

    /**
     * 发布帖子
     */
    @FormUrlEncoded
    @POST("/portal/mobilebbshome/publish.do")
    Observable<BaseBean> publishPost(@Field("subjectName") String title , @Field("userId") String userId ,@Field("boardId") String boardId,
                                     @Field("content") String content , @Field("imageIds") String imageIds);

    /**
     * 医生钱包列表
     */
    @FormUrlEncoded
    @POST("/phone/medical/subscribe/settlementPage.do")
    Observable<PageBaseBean<IncomeBean>> getSettlementPage(@Field("specialistUserId") String specialistUserId, @Field("pageNumber") Integer pageNumber ,
                                                           @Field("pageSize") Integer pageSize);

    /**
     * 医生钱包列表详细
     */
    @FormUrlEncoded
    @POST("/phone/medical/subscribe/settlementDetailPage.do")
    Observable<PageBaseBean<IncomeDetailBean>> getSettlementDetailPage(@Field("specialistUserId") String specialistUserId, @Field("settlementBeginDate") String settlementBeginDate,
                                                           @Field("settlementEndDate") String settlementEndDate, @Field("pageNumber") Integer pageNumber ,
                                                           @Field("pageSize") Integer pageSize);

    /**
     * 获取帖子详情接口
     */
    @FormUrlEncoded
    @POST("/phone/community/topic/detail.do")
    Observable<BaseBean<TopicDetailBean>> getTopicDetail(@Field("id") String id);

    /**
     * 获取论坛帖子回复接口
     */
    @FormUrlEncoded
    @POST("/phone/Bbs/topic/replyPage.do")
    Observable<PageBaseBean<TopicCommentBean>> getTopicReplyPage(@Field("topicId") String topicId , @Field("topicCrePerId") String topicCrePerId,
                                                                 @Field("uid") String uid , @Field("pageNumber") Integer pageNumber ,
                                                                   @Field("pageSize") Integer pageSize);


    /**
     * 获取评论详情
     */
    @FormUrlEncoded
    @POST("/phone/Bbs/reply/replyBody.do")
    Observable<TopicCommentReplyBean> getReplyBody(@Field("replyId") String replyId ,
                                                   @Field("uid") String uid ,
                                                   @Field("pageNumber") Integer pageNumber ,
                                                   @Field("pageSize") Integer pageSize);

    /**
     * 帖子点赞
     */
    @FormUrlEncoded
    @POST("/phone/Bbs/topic/addReplyGoodNum.do")
    Observable<BaseBean> likeTopicReply(@Field("replyId") String replyId , @Field("uid") String id);

    /**
     * 评论点赞的用户列表
     */
    @FormUrlEncoded
    @POST("/phone/Bbs/reply/userGoodList.do")
    Observable<LikeBaseBean> getReplyLikeUsers(@Field("replyId") String replyId , @Field("pageNumber") Integer pageNumber ,
                                                  @Field("pageSize") Integer pageSize);

    /**
     * 删除帖子回复
     */
    @FormUrlEncoded
    @POST("/phone/Bbs/topic/delReplyTopic.do")
    Observable<BaseBean> deleteTopicReply(@Field("topicId") String topicId , @Field("replyId") String replyId);

    /**
     * 回复评论人
     */
    @FormUrlEncoded
    @POST("/phone/Bbs/topic/replyTopic.do")
    Observable<BaseBean> replyTopic(@Field("topicId") String topicId, @Field("uid") String uid , @Field("replyContent") String replyContent);

    /**
     * 回复用户
     */
    @FormUrlEncoded
    @POST("/phone/Bbs/reply/doU2UReply.do")
    Observable<BaseBean> replyToUser(@Field("topicId") String topicId , @Field("replyId") String replyId , @Field("uid") String uid ,
                                           @Field("reuid") String reuid , @Field("commentContent") String commentContent);

    /**
     * 删除用户回复用户的评论
     */
    @FormUrlEncoded
    @POST("/phone/Bbs/reply/delU2UReply.do")
    Observable<BaseBean> deleteUserToUserReply(@Field("u2uId") String u2uId);



    /**
     * 用户回复用户列表点赞
     */
    @FormUrlEncoded
    @POST("/phone/Bbs/reply/addU2UReplyGoodNum.do")
    Observable<BaseBean> likeUserToUserReply(@Field("u2uId") String u2uId);


    /**
     * 讲座评论保存
     */
    @FormUrlEncoded
    @POST("/phone/lecture/comment/save.do")
    Observable<BaseBean> saveLectureComment(@Field("lectureId") String lectureId , @Field("content") String content , @Field("userId") String userId);

    /**
     * 讲座评论列表
     */
    @FormUrlEncoded
    @POST("/phone/lecture/comment/page.do")
    Observable<PageBaseBean<LectureCommentBean>> getLectureCommentPage(@Field("lectureId") String lectureId, @Field("pageNumber") Integer pageNumber, @Field("pageSize") Integer pageSize);


    /**
     * 保存会诊订阅
     */
    @FormUrlEncoded
    @POST("/phone/medical/subscribe/save.do")
    Observable<BaseBean> saveMedicalSubscribe(@Field("medicalType") Integer medicalType
            , @Field("subscribeDate") String subscribeDate , @Field("userId") String userId
            , @Field("specialistId") String specialistId , @Field("specialistUserId") String specialistUserId
            , @Field("specialistName") String specialistName);

    /**
     * 申请社会救助及点对点个案接口
     */
    @FormUrlEncoded
    @POST("/portal/UserReqCharity/CharitySave.do")
    Observable<BaseBean> saveCharityApplication(@Field("tableType") String tableType, @Field("name") String name
            , @Field("birth") String birth, @Field("sex") String sex, @Field("nation") String nation
            , @Field("hukou") String hukou, @Field("xueli") String xueli, @Field("joinYibao") String joinYibao
            , @Field("isynOther") String isynOther, @Field("isynOtherText") String isynOtherText, @Field("idCard") String idCard
            , @Field("citylocation") String citylocation, @Field("familyPeople") String familyPeople, @Field("jobStatus") String jobStatus
            , @Field("marry") String marry, @Field("tel") String tel, @Field("homeTel") String homeTel
            , @Field("income") String income, @Field("aizhengClass") String aizhengClass, @Field("history") String history
            , @Field("hisTime") String hisTime, @Field("other") String other, @Field("kangaiName") String kangaiName
            , @Field("principalName") String principalName, @Field("principalPhone") String principalPhone
            , @Field("uid") String uid, @Field("userphoto") String userphoto, @Field("idcardphoto") String idcardphoto
            , @Field("historyphoto") String historyphoto, @Field("povertyphoto") String povertyphoto
            , @Field("newcountryphoto") String newcountryphoto);

    /**
     * 申请纳入救助接口
     */
    @FormUrlEncoded
    @POST("/portal/artTroupe/saveArtTroupe.do")
    Observable<BaseBean> saveArtTroupe(@FieldMap Map<String, Object> artTroupe);


    /**
     * 获取纳入救助列表
     */
    @FormUrlEncoded
    @POST("/portal/artTroupe/getArtTroupePage.do")
    Observable<PageBaseBean<NarumiSalvationBean>> getArtTroupePage(@Field("uid") String uid , @Field("pageNumber") Integer pageNumber);

    /**
     * 获取纳入救助详情
     */
    @FormUrlEncoded
    @POST("/portal/artTroupe/getCharityinfo.do")
    Observable<BaseBean<NarumiSalvationDetailBean>> getArtTroupeInfo(@Field("id") String id);


    /**
     * 获取全国救助详情
     */
    @FormUrlEncoded
    @POST("/portal/UserReqCharity/getCharityinfo.do")
    Observable<BaseBean<NationwideSalvationDetailBean>> getCharityInfo(@Field("tableid") String tableid);


    /**
     * 获取全国救助列表
     */
    @FormUrlEncoded
    @POST("/portal/UserReqCharity/getCharityPage.do")
    Observable<PageBaseBean<NationwideSalvationBean>> getCharityPage(@Field("uid") String uid , @Field("pageNumber") Integer pageNumber);


    /**
     * 获取专家列表
     */
    @FormUrlEncoded
    @POST("/phone/specialist/user/page.do")
    Observable<PageBaseBean<InquiryDoctorBean>> getSpecialistPage(@Field("doctorName") String doctorName , @Field("pageNumber") Integer pageNumber , @Field("pageSize") Integer pagesize);


    /**
     * 获取专家详情
     */
    @FormUrlEncoded
    @POST("/phone/specialist/user/getSpecialistInfo2.do")
    Observable<BaseBean<ExpertBean>> getExpertInfo(@Field("userId") String userId);


    /**
     * 获取专家个人信息
     */
    @FormUrlEncoded
    @POST("/phone/specialist/user/getSpecialistInfo2.do")
    Observable<BaseBean<MemberBean>> getMemberSpecialistInfo(@Field("userId") String userId);

    /**
     * 获取患者个案列表
     */
    @FormUrlEncoded
    @POST("/phone/changetreat/customerAndSpePage.do")
    Observable<PageBaseBean<TreatmentBean>> getTreatmentPage(@Field("userId") String userId , @Field("isBegined") String isBegined
            , @Field("pageNumber") Integer pageNumber , @Field("pageSize") Integer pageSize);


    /**
     * 个案详情
     */
    @FormUrlEncoded
    @POST("/phone/changetreat/getMedicalInfo.do")
    Observable<BaseBean<TreatmentBean>> getMedicalInfo(@Field("msId") String msId);

    /**
     * 个案诊疗记录列表
     */
    @FormUrlEncoded
    @POST("/phone/changetreat/treatDetailPage.do")
    Observable<PageBaseBean<ReferralBean>> getTreatDetailPage(@Field("msId") String msId , @Field("pageNumber") Integer pageNumber
            , @Field("pageSize") Integer pageSize);

    /**
     * 个案信息处理
     */
    @FormUrlEncoded
    @POST("/phone/changetreat/cusOperate.do")
    Observable<BaseBean> operateCustomer(@Field("userId") String userId , @Field("msId") String msId , @Field("specialistId") String specialistId);

    /**
     * 个案保存处方整理诊疗方案
     */
    @FormUrlEncoded
    @POST("/phone/changetreat/upMedInfo.do")
    Observable<BaseBean> updateMedicalInfo(@Field("userId") String userId , @Field("msId") String msId ,
                                             @Field("neatenContent") String planContent , @Field("neatenPhotos") String neatenPhotos);

    /**
     * 案例查看
     */
    @FormUrlEncoded
    @POST("/phone/medical/seeUserCaseInfo.do")
    Observable<BaseBean> getUserCaseInfoView(@Field("userId") String userId , @Field("sign") String sign , @Field("caseId") String caseId);


    /**
     * 会员订阅列表
     */
    @FormUrlEncoded
    @POST("/phone/medical/subscribe/memberMedicalSubscribePage.do")
    Observable<PageBaseBean<BookingBean>> getMemberBookingPage(@Field("memberUserId") String memberId , @Field("checkStatus") String checkStatus 
            , @Field("pageNumber") Integer pageNumber , @Field("pageSize") Integer pageSize);
    
    /**
     * 订阅信息处理
     */
    @FormUrlEncoded
    @POST("/phone/medical/subscribe/isCloseOrOpen.do")
    Observable<BaseBean> isSubscriptionOpen(@Field("doctorMobile") String doctorMobile , @Field("memberMobile") String memberMobile);

    
    /**
     * 获取患者个案信息
     */
    @FormUrlEncoded
    @POST("/phone/medical/getUserCaseInfo.do")
    Observable<DefaultPatientBean> getUserCaseInfo(@Field("userId") String userId , @Field("sign") String sign);

    /**
     * 专家患者案例列表
     */
    @GET("/phone/medical/userCasePage.do")
    Observable<BaseBean<PageBaseBean<MedicalRecordsBean>>> getUserCasePage(@Query("userId") String userId , @Query("sign") String sign,
                                                                           @Query("pageNumber") Integer pageNumber , @Query("pageSize") Integer pageSize);

    /**
     * 专家档案列表
     */
    @FormUrlEncoded
    @POST("/phone/medical/specialist/plan/page.do")
    Observable<PageBaseBean<InquiryPlanBean>> getInquiryPlanPage(@Field("memberUserId") String memberUserId , @Field("planEditStatus") String planEditStatus ,
                                                                 @Field("planCheckStatus") String planCheckStatus , @Field("pageNumber") Integer pageNumber , @Field("pageSize") Integer pageSize);

    /**
     * 保存专家档案
     */
    @FormUrlEncoded
    @POST("/phone/medical/specialist/plan/save.do")
    Observable<BaseBean<SpecialistSaveBean>> saveInquiryPlan(@Field("specialistUserId") String memberUserId , @Field("userId") String userId ,
                                                             @Field("planContent") String planEditStatus , @Field("medicalSubscribeId") String planCheckStatus,
                                                             @Field("medicalType") String medicalType , @Field("memberId") String memberId);


    /**
     * 专家档案整理
     */
    @FormUrlEncoded
    @POST("/phone/medical/specialist/plan/update.do")
    Observable<BaseBean> updateInquiryPlan(@Field("userId") String userId ,
                                           @Field("planContent") String planContent , @Field("id") String id);

    /**
     * 专家档案整理查看
     */
    @FormUrlEncoded
    @POST("/phone/medical/specialist/plan/getDetail.do")
    Observable<BaseBean<InquiryPlanDetailBean>> getInquiryPlanDetail(@Field("planId") String specialistMsId);


    /**
     * 专家档案整理无订阅
     */
    @FormUrlEncoded
    @POST("/phone/medical/specialist/plan/getDetailFromMember.do")
    Observable<BaseBean<InquiryPlanDetailBean>> getInquiryPlanDetailFromMember(@Field("planId") String specialistMsId);
    
    /**
     * 专家档案发布
     */
    @FormUrlEncoded
    @POST("/phone/medical/specialist/plan/publish.do")
    Observable<BaseBean> publishInquiryPlan(@Field("id") String specialistMsId);

    /**
     * 专家档案支付状态更新
     */
    @FormUrlEncoded
    @POST("/phone/medical/specialist/plan/updatePayStatus.do")
    Observable<BaseBean> updateInquiryPayStatus(@Field("userId") String userId , @Field("payOrderSn") String specialistMsId);

    /**
     * 定制企划表列表
     */
    @FormUrlEncoded
    @POST("/phone/medical/newMedicalPlanPage.do")
    Observable<PageBaseBean<CustomPlanBean>> getCustomPlanPage(@Field("userId") String userId , @Field("planCheckStatus") String planCheckStatus ,
            @Field("docCheckStatus") String docCheckStatus , @Field("pageNumber") Integer pageNumber , @Field("pageSize") Integer pageSize);

    /**
     * 定制企划表详情
     */
    @FormUrlEncoded
    @POST("/phone/medical/makePlanDetail.do")
    Observable<BaseBean<CustomPlanDetailBean>> getCustomPlanDetail(@Field("id") String id);
    

    /**
     * 创建定制企划表
     */
    @FormUrlEncoded
    @POST("/phone/medical/createMakePlan.do")
    Observable<BaseBean> createMakePlan(@Field("userId") String userId, @Field("memberId") String memberId , @Field("memberUserId") String memberUserId,
                                          @Field("memberName") String memberName , @Field("medicalType") String medicalType);

    /**
     * 完善个案信息
     */
    @FormUrlEncoded
    @POST("/phone/medical/upUserCaseInfo.do")
    Observable<BaseBean> updateUserCaseInfo(@Field("userId") String userId, @Field("sign") String sign ,
                                              @Field("id") String id , @Field("name") String name, @Field("userSex") String sex, @Field("birthDate_str") String birthDay,
                                              @Field("userPhone") String phone);

    /**
     * 创建新的便捷定制企划表
     */
    @FormUrlEncoded
    @POST("/phone/medical/addNewMakePlan.do")
    Observable<BaseBean> addNewMakePlan(@Field("userId") String userId , @Field("sign") String sign,
                                                   @Field("name") String name , @Field("userSex") String sex, @Field("birthDate_str") String birthDateStr,
                                                   @Field("userPhone") String phone , @Field("breif") String breif, @Field("editStatus") String editStatus,
                                                   @Field("medicalType") String medicalType, @Field("imageIds") String imageIds);

    /**
     * 专家保存定制企划表
     */
    @FormUrlEncoded
    @POST("/phone/medical/saveMakePlanBySpecialist.do")
    Observable<BaseBean> saveSpecialistPlan(@Field("userId") String memberUserId , @Field("planContent") String planContent,
                                              @Field("planEditStatus") String planEditStatus , @Field("medicalType") String medicalType ,
                                              @Field("planCheckStatus") String planCheckStatus , @Field("id") String id);

    
    /**
     * 虚拟订单创建
     */
    @FormUrlEncoded
    @POST("/phone/order/commitVirtualOrder.do")
    Observable<BaseBean<String[]>> commitVirtualOrder(@Field("planType") String planType , @Field("planId") String planId,
                                                      @Field("name") String name , @Field("userId") String userId,
                                                      @Field("paymentId") String paymentId , @Field("invoiceHeaderType") Integer invoiceHeaderType,
                                                      @Field("invoiceHeader") String invoiceHeader);


    /**
     * 专家档案订单支付查询
     */
    @FormUrlEncoded
    @POST("/phone/medical/updatePayStatus.do")
    Observable<BaseBean> updateMedicalPayStatus(@Field("userId") String userId , @Field("payOrderSn") String payOrderSn);

    /**
     * 订阅订单支付查询
     */
    @FormUrlEncoded
    @POST("/phone/medical/subscribe/updatePayStatus.do")
    Observable<BaseBean> updateSubscribePayStatus(@Field("userId") String userId , @Field("payOrderSn") String payOrderSn);
    

    /**
     * 保存咨询信息
     */
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    @POST("/phone/advisoryinteract/easemobSave.do")
    Observable<BaseBean> saveEasemobMessage(@Body RequestBody body);

    /**
     * 获取全部用户信息
     */
    @FormUrlEncoded
    @POST("/phone/advisoryinteract/getallcustomer.do")
    Observable<BaseBean<List<MultitapBean>>> getAllCustomers(@Field("newSign") String newSign);

    /**
     * 获取所有订单
     */
    @FormUrlEncoded
    @POST("/phone/order/page.do")
    Observable<PageBaseBean<OrderBean>> getOrderPage(@Field("userId") String userId , @Field("payStatus") String payStatus,
                                                     @Field("orderStatus") String orderStatus , @Field("shippingStatus") String shippingStatus ,
                                                     @Field("pageNumber") Integer pageNumber , @Field("pageSize") Integer pageSize);

    /**
     * 用户的服务评价列表
     */
    @FormUrlEncoded
    @POST("/phone/good/comment/ServicePageByUser.do")
    Observable<PageBaseBean<EvaluateBean>> getUserEvaluatePage(@Field("userId") String userId , @Field("done") Integer done ,
                                                               @Field("type") Integer type , @Field("pageNumber") Integer pageNumber ,
                                                               @Field("pageSize") Integer pageSize);

    /**
     * 消息管理
     */
    @FormUrlEncoded
    @POST("/phone/sysmsgclassmanage/getMsgClass.do")
    Observable<BaseBean<List<MessageManagerBean>>> getMessageClasses(@Field("appUserId") String appUserId);

    /**
     * 未读消息数量
     */
    @FormUrlEncoded
    @POST("/phone/sysmsgclassmanage/notReadMsgNum.do")
    Observable<BaseBean<Integer>> getUnreadMessageCount(@Field("appUserId") String appUserId, @Field("newSign") String newSign);

    /**
     * 删除某类全部消息
     */
    @FormUrlEncoded
    @POST("/phone/sysmsgclassmanage/delAllSysMsg.do")
    Observable<BaseBean> deleteAllMessages(@Field("appUserId") String appUserId, @Field("msgType") String msgType);

    /**
     * 系统消息中心
     */
    @POST("/phone/SysMsgCenter/page.do")
    Observable<BaseBean> getMessageCenter();

    /**
     * 系统消息列表
     */
    @FormUrlEncoded
    @POST("/phone/SysMsgCenter/page.do")
    Observable<MessageBaseBean<SystemMessageBean>> getSystemMessagePage(@Field("userId") String userId, @Field("pageNumber") Integer pageNumber, @Field("pageSize") Integer pageSize);

    /**
     * 消息管理详情
     */
    @FormUrlEncoded
    @POST("/phone/SysMsgCenter/page.do")
    Observable<MessageBaseBean<MessageManagerBean>> getMessageManagerPage(@Field("userId") String userId, @Field("pageNumber") Integer pageNumber, @Field("pageSize") Integer pageSize);


    /**
     * 事件通知
     */
    @FormUrlEncoded
    @POST("/phone/SysMsgCenter/page.do")
    Observable<MessageBaseBean<EventNoticeBean>> getEventNoticePage(@Field("userId") String userId, @Field("pageNumber") Integer pageNumber, @Field("pageSize") Integer pageSize);

    /**
     * 删除单个系统消息
     */
    @FormUrlEncoded
    @POST("/phone/SysMsgCenter/delOneMsg.do")
    Observable<BaseBean> deleteSystemMessage(@Field("userId") String userId, @Field("msgId") String msgId);


    /**
     * 服务列表
     */
    @POST("/phone/getService/list.do")
    Observable<PageBaseBean<ServicesBean>> getServiceList();


    /**
     * 协诊转诊
     */
    @FormUrlEncoded
    @POST("/phone/changetreat/mcs/treatDetailPage.do")
    Observable<PageBaseBean<ReferralBean>> getMcsTreatDetailPage(@Field("msId") String msId , @Field("pageNumber") Integer pageNumber
            , @Field("pageSize") Integer pageSize);

    /**
     * 获取mcs个案信息
     */
    @FormUrlEncoded
    @POST("/phone/changetreat/mcs/getMedicalInfo.do")
    Observable<BaseBean<TreatmentBean>> getMcsMedicalInfo(@Field("msId") String msId);

    /**
     * 个案处理mcs
     */
    @FormUrlEncoded
    @POST("/phone/changetreat/mcs/cusOperate.do")
    Observable<BaseBean> operateMcsCustomer(@Field("userId") String userId , @Field("msId") String msId , @Field("specialistId") String specialistId);


    /**
     * mcs保存处方整理诊疗方案
     */
    @FormUrlEncoded
    @POST("/phone/changetreat/mcs/upMedInfo.do")
    Observable<BaseBean> updateMcsMedicalInfo(@Field("userId") String userId , @Field("msId") String msId ,
                                          @Field("neatenContent") String planContent , @Field("neatenPhotos") String neatenPhotos);


    /**
     * 协诊案例保存
     */
    @FormUrlEncoded
    @POST("/phone/medical/subscribe/closeAndCreContent.do")
    Observable<BaseBean> closeAndCreateContent(@Field("appUserId") String appUserId, @Field("msId") String treatId, @Field("treatContent") String treatContent);


    /**
     * 创建方案内容
     */
    @FormUrlEncoded
    @POST("/phone/medical/customsolutions/crePlanContent.do")
    Observable<BaseBean> createPlanContent(@Field("appUserId") String memberUserId, @Field("msId") String msId, @Field("planContent") String planContent);


    /**
     * 评价
     */
    @GET("/phone/good/comment/ServicePageByDoctor.do")
    Observable<PageBaseBean<ExpertEvaluateBean>> getDoctorEvaluatePage(@Query("specialistId") String specialistId,
                                                                       @Query("pageNumber") Integer pageNumber,
                                                                       @Query("pageSize") Integer pageSize);

    /**
     * 个人积分页面
     */
    @FormUrlEncoded
    @POST("/phone/member/score/page.do")
    Observable<PageBaseBean<IntegralBean>> getScorePage(@Field("userId") String memberUserId,
                                                        @Field("userType") String userType,
                                                        @Field("deduct") String deduct,
                                                        @Field("pageNumber") Integer pageNumber, @Field("pageSize") Integer pageSize);

    /**
     * 个人经验值页面
     */
    @FormUrlEncoded
    @POST("/phone/member/experience/page.do")
    Observable<PageBaseBean<EmpiricalBean>> getExperiencePage(@Field("userId") String userId,
                                                              @Field("userType") String userType,
                                                              @Field("pageNumber") Integer pageNumber, @Field("pageSize") Integer pageSize);


    /**
     * 我的会员
     */
    @GET("/phone/specialist/user/myMember.do")
    Observable<PageBaseBean<InviteBean>> getMyMembers(@Query("specialistId") String specialistId,
                                                      @Query("pageNumber") Integer pageNumber,
                                                      @Query("pageSize") Integer pageSize);


    /**
     * 我订阅的专家
     */
    @FormUrlEncoded
    @POST("/phone/medical/subscribe/mySubscribeSpecialist.do")
    Observable<PageBaseBean<MyDoctorBean>> getMySubscribedSpecialists(@Field("memberUserId") String memberUserId,
                                                                      @Field("pageNumber") Integer pageNumber,
                                                                      @Field("pageSize") Integer pageSize);
    
    /**
     * 发展会员列表
     */
    @FormUrlEncoded
    @POST("/phone/member/info/forfxPage.do")
    Observable<PageBaseBean<DevelopmentMemberBean>> getDevelopmentMemberPage(@Field("userId") String userId , @Field("level") String level ,
                                                                             @Field("pageNumber") Integer pageNumber , @Field("pageSize") Integer pageSize);


    /**
     * 积分总数
     */
    @GET("/phone/member/info/scoreTotal.do")
    Observable<BaseBean<String[]>> getScoreTotal(@Query("memberId") String memberId);
    
    
    

    /**
     * 联系客服
     */
    @POST("/portal/servicephone/findByServicePhone.do")
    Observable<PhoneBean> getServicePhone();

    /**
     * 咨询中的我的好友
     */
    @FormUrlEncoded
    @POST("/phone/advisoryinteract/getMyfriend.do")
    Observable<BaseBean<List<ConsultingInteractiveBean>>> getFriendList(@Field("appUserId") String appUserId
            , @Field("mobile") String mobile , @Field("searchName") String searchName);
    
    /**
     * 咨询聊天记录列表
     */
    @FormUrlEncoded
    @POST("/phone/userchitchat/page.do")
    Observable<PageBaseBean<ConsultingInfoBean>> getChatPage(@Field("loginUserId") String loginUserId , @Field("msId") String msId ,
                                                             @Field("pageNumber") Integer pageNumber , @Field("pageSize") Integer pageSize);

    /**
     * 发送咨询聊天消息
     */
    @FormUrlEncoded
    @POST("/phone/userchitchat/send.do")
    Observable<BaseBean> sendChatMessage(@Field("loginUserId") String loginUserId , @Field("msId") String msId ,
                                         @Field("msgContent") String msgContent , @Field("msgPic") String msgPic);

    /**
     * 订单取消
     */
    @FormUrlEncoded
    @POST("/phone/order/cancel.do")
    Observable<BaseBean> cancelOrder(@Field("userId") String userId , @Field("orderId") String orderId);


    /**
     * 反馈信息提交
     */
    @FormUrlEncoded
    @POST("/phone/feedback/save.do")
    Observable<BaseBean> saveFeedback(@Field("userId") String userId , @Field("feedContent") String feedContent , @Field("feedPicture") String picture);


    /**
     * 未通过审核的专家
     */
    @FormUrlEncoded
    @POST("/portal/specialistuser/apply/notpassreg.do")
    Observable<BaseBean<UserBean>> loginUnapprovedSpecialist(@Field("mobile") String mobile, @Field("validateCode") String validateCode);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/phone/user/updatePassword.do")
    Observable<BaseBean> updatePassword(@Field("userId") String userId, @Field("oldPassword") String oldPassword,
                                          @Field("newPassword") String newPassword);
    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST("/phone/member/collect/save.do")
    Observable<BaseBean> saveCollect(@Field("userId") String userId , @Field("id") String id);


    /**
     * 收藏列表
     */
    @FormUrlEncoded
    @POST("/phone/member/collect/page.do")
    Observable<PageBaseBean<CollectBean>> getCollectPage(@Field("userId") String userId , @Field("pageNumber") Integer pageNumber,
                                                         @Field("pageSize") Integer pageSize);

    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("/phone/member/collect/delete.do")
    Observable<BaseBean> deleteCollect(@Field("userId") String userId, @Field("id") String id);


    /**
     *分享回调
     */
    @FormUrlEncoded
    @POST("/phone/share/callback.do")
    Observable<BaseBean<String[]>> shareCallback(@Field("userId") String userId);


    /**
     * 获取收货地址列表
     */
    @FormUrlEncoded
    @POST("/phone/member/address/page.do")
    Observable<PageBaseBean<AddressBean>> getAddressPage(@Field("userId") String userId , @Field("pageNumber") Integer pageNumber , @Field("pageSize") Integer pageSize);

    /**
     * 签到
     */
    @FormUrlEncoded
    @POST("/phone/user/sign.do")
    Observable<BaseBean<String[]>> signIn(@Field("userId") String userId);

    /**
     * 判断是否签到
     */
    @FormUrlEncoded
    @POST("/phone/user/signed.do")
    Observable<BaseBean<Boolean>> isSignedIn(@Field("userId") String userId);

    /**
     * 购物车数量
     */
    @GET("/phone/member/cart/getCount.do")
    Observable<BaseBean> getCartCount(@Query("userId") String userId);

    /**
     * 加入购物车
     */
    @FormUrlEncoded
    @POST("/phone/member/cart/save.do")
    Observable<BaseBean> saveCart(@Field("userId") String userId , @Field("goodsId") String goodsId , @Field("quantity") String quantity);

    /**
     * 商品评论列表
     */
    @FormUrlEncoded
    @POST("/phone/good/comment/page.do")
    Observable<PageBaseBean<GoodsEvaluateBean>> getGoodsCommentPage(@Field("goodsId") String goodsId , @Field("type") String type,
                                                                    @Field("pageNumber") Integer pageNumber, @Field("pageSize") Integer pageSize);

    /**
     * 咨询中的建议申请转诊
     */
    @FormUrlEncoded
    @POST("/phone/advisoryinteract/sendToFriend.do")
    Observable<BaseBean> sendToFriend(@Field("from") String from, @Field("to") String to);

    /**
     * 咨询中的转诊
     */
    @FormUrlEncoded
    @POST("/phone/advisoryinteract/turnUser.do")
    Observable<BaseBean> transferConsultation(@Field("fromPhone") String fromPhone, @Field("turnPhone") String turnPhone,
                                              @Field("toPhone") String toPhone);

    /**
     * This is a GET, so memberId travels in the query string rather than a body. A member id of 42
     * yields the request path "/phone/qr/code/member.do?memberId=42". A null memberId is dropped
     * from the URL entirely. The reply is typed as BaseBean<QrBean>, so the QR data sits inside
     * the common wrapper.
     */
    @GET("/phone/qr/code/member.do")
    Observable<BaseBean<QrBean>> getMemberQrCode(@Query("memberId") String memberId);

    /**
     * Unlike most calls here, the response is converted straight into an ArrayList<LocationBean>
     * with no BaseBean or PageBaseBean wrapper. Any status information the server might send
     * alongside the list has no declared place to land. The single pid field is posted
     * form-encoded, and because it is a String a null pid is simply omitted from the body.
     */
    @FormUrlEncoded
    @POST("/portal/district/findDistrictByPid.do")
    Observable<ArrayList<LocationBean>> getDistrictsByParent(@Field("pid") String pid);

    /**
     * 用户订单支付后创建微信支付订单
     */
    @FormUrlEncoded
    @POST("/weixin/pay/unifiedorder.do")
    Observable<WeiXinBean> createWeixinOrder(@Field("ddno") String ddno , @Field("tradeType") String tradeType);


    /**
     * 获取消息列表
     */
    @FormUrlEncoded
    @POST("/phone/syspushmsgcenterdetail/page.do")
    Observable<PageBaseBean<SystemMessageBean>> getPushMessagePage(@Field("appUserId") String appUserId , @Field("pageNumber") Integer pageNumber
            , @Field("pageSize") Integer pageSize);

    /**
     *更新版本
     */
    @GET("/phone/ad/findForVersion.do")
    Observable<BaseBean<UpdateBean>> getUpdateVersion(@Query("adFlag") String adFlag);

    /**
     *删除单个消息
     */
    @FormUrlEncoded
    @POST("/phone/syspushmsgcenterdetail/delOneMsg.do")
    Observable<BaseBean> deletePushMessage(@Field("appUserId") String appUserId, @Field("msgId") String msgId);

    /**
     *设置单个消息为阅读
     */
    @FormUrlEncoded
    @POST("/phone/syspushmsgcenterdetail/setOneMsgIsSeen.do")
    Observable<BaseBean> markPushMessageSeen(@Field("appUserId") String appUserId, @Field("msgId") String msgId);

    /**
     * 根据绑定查找账号
     */
    @GET("/phone/bind/account/findByBindMark.do")
    Observable<BaseBean<UserBean>> findAccountByBindMark(@Query("terminal") String terminal , @Query("bindMark") String bindMark,
                                                                @Query("nickName") String nickeName , @Query("userLogo") String userLogo);

    /**
     * qq登录 注册
     */
    @FormUrlEncoded
    @POST("/phone/user/QQRegist.do")
    Observable<BaseBean<UserBean>> registerWithQQ(@Field("mobile") String mobile , @Field("password") String password ,
                                                    @Field("terminal") String terminal , @Field("bindMark") String bindMark);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("/portal/user/vallogin.do")
    Observable<BaseBean<UserBean>> loginWithValidateCode(@Field("mobile") String mobile , @Field("validateCode") String validateCode);

    /**
     * 删除个案
     */
    @FormUrlEncoded
    @POST("/phone/changetreat/delCaseInfo.do")
    Observable<BaseBean> deleteCaseInfo(@Field("userId") String userId, @Field("id") String id);


    /**
     * 退货订单列表
     */
    @FormUrlEncoded
    @POST("/phone/order/back/page.do")
    Observable<PageBaseBean<ReturnBean>> getReturnOrderPage(@Field("userId") String userId , @Field("pageNumber") Integer pageNumber
            , @Field("pageSize") Integer pageSize);

    /**
     * 支付方式列表
     */
    @FormUrlEncoded
    @POST("/portal/order/payment/getAll.do")
    Observable<PageBaseBean<PaymentModeBean>> getPaymentModes(@Field("enabled") String enabled, @Field("terminalType") String terminalType);

    /**
     * 融合医疗个案汇总
     */
    @FormUrlEncoded
    @POST("/phone/changetreat/userAllCasePage.do")
    Observable<PageBaseBean<FilterSummaryBean>> getAllCasePage(@Field("memberUserId") String memberUserId ,
                                                               @Field("infoType") String infoType , @Field("pageNumber") Integer pageNumber
            , @Field("pageSize") Integer pageSize);


    /**
     * 有赞用户登出
     */
    @FormUrlEncoded
    @POST("https://uic.youzan.com/sso/open/logout")
    Observable<BaseBean> logoutYouzan(@Field("client_id") String clientId , @Field("client_secret") String clientSceret ,
                                      @Field("open_user_id") String userId);

    /**
     * 有赞登录
     */
    @FormUrlEncoded
    @POST("https://uic.youzan.com/sso/open/login")
    Observable<BaseBean<TokenBean>> loginYouzan(@Field("client_id") String clientId , @Field("client_secret") String clientSceret ,
                                            @Field("open_user_id") String userId , @Field("nick_name") String nickeName ,
                                            @Field("gender") Integer gender , @Field("telephone") String phone ,
                                            @Field("avatar") String avatar , @Field("extra") String extra , @Field("device_id") String deviceId);


    /**
     * 初始化有赞token
     */
    @FormUrlEncoded
    @POST("https://uic.youzan.com/sso/open/initToken")
    Observable<BaseBean<TokenBean>> initYouzanToken(@Field("client_id") String clientId , @Field("client_secret") String clientSceret);

    /**
     * 医生查看个案信息
     */
    @FormUrlEncoded
    @POST("/phone/medical/usercase/doctorGetCaseInfo.do")
    Observable<BaseBean<PerviewMedicalRecordBean>> getDoctorCaseInfo(@Field("msId") String msId , @Field("tableName") String tableName);

}
