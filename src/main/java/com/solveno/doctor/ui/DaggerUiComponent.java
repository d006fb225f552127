/*
 * Builds the presenters for the app's screens and hands each one to its screen. The Builder
 * collects three network modules, and the root component turns them into a chain of memoized
 * providers: OkHttpClient, then ApiRetrofit, then DoctorApi. Each plus method takes one screen's
 * module and returns a new inner subcomponent that memoizes a single view from that module. The
 * subcomponent's inject methods build a new presenter from that view and the shared DoctorApi,
 * then pass it to the target. Calls must come in the order builder, setters, build, then plus,
 * then inject.
 */
package com.solveno.doctor.ui;

import com.solveno.doctor.common.data.http.HttpModule;
import com.solveno.doctor.common.data.http.OkHttpClientFactory;
import com.solveno.doctor.common.data.http.RetrofitModule;
import com.solveno.doctor.common.data.http.RetrofitModuleFactory;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;
import com.solveno.doctor.common.data.http.service.ApiServiceModule;
import com.solveno.doctor.common.data.http.service.ApiServiceModuleFactory;
import com.solveno.doctor.ui.hx.ChatActivity;
import com.solveno.doctor.ui.hx.ChatActivityMembersInjector;
import com.solveno.doctor.ui.hx.component.ChatSubcomponent;
import com.solveno.doctor.ui.hx.module.ChatModule;
import com.solveno.doctor.ui.hx.module.ChatModuleFactory;
import com.solveno.doctor.ui.hx.presenter.ChatPresenter;
import com.solveno.doctor.ui.hx.utils.ChatHelper;
import com.solveno.doctor.ui.hx.utils.ChatHelperMembersInjector;
import com.solveno.doctor.ui.hx.view.ChatView;
import com.solveno.doctor.ui.hx.widget.ChatFragment;
import com.solveno.doctor.ui.hx.widget.ChatFragmentMembersInjector;
import com.solveno.doctor.ui.invite.InviteActivity;
import com.solveno.doctor.ui.invite.InviteActivity_MembersInjector;
import com.solveno.doctor.ui.invite.InviteQRActivity;
import com.solveno.doctor.ui.invite.InviteQRActivity_MembersInjector;
import com.solveno.doctor.ui.invite.component.InviteComponent;
import com.solveno.doctor.ui.invite.module.InviteModule;
import com.solveno.doctor.ui.invite.module.InviteModule_ProvideViewFactory;
import com.solveno.doctor.ui.invite.presenter.InvitePresenter;
import com.solveno.doctor.ui.invite.presenter.InvitePresenterFactory;
import com.solveno.doctor.ui.invite.view.InviteView;
import com.solveno.doctor.ui.login.FindPasswordActivity;
import com.solveno.doctor.ui.login.FindPasswordActivityMembersInjector;
import com.solveno.doctor.ui.login.LoginActivity;
import com.solveno.doctor.ui.login.LoginActivityMembersInjector;
import com.solveno.doctor.ui.login.ResetPasswordActivity;
import com.solveno.doctor.ui.login.ResetPasswordActivityInjector;
import com.solveno.doctor.ui.login.component.FindResetPasswordSubcomponent;
import com.solveno.doctor.ui.login.component.LoginSubcomponent;
import com.solveno.doctor.ui.login.module.LoginViewFactory;
import com.solveno.doctor.ui.login.module.LoginViewModule;
import com.solveno.doctor.ui.login.module.RegisterViewModule;
import com.solveno.doctor.ui.login.module.RegisterViewFactory;
import com.solveno.doctor.ui.login.presenter.LoginPresenter;
import com.solveno.doctor.ui.login.presenter.LoginPresenterFactory;
import com.solveno.doctor.ui.login.presenter.RegisterPresenter;
import com.solveno.doctor.ui.login.view.PasswordView;
import com.solveno.doctor.ui.login.view.PhoneVerifyView;
import com.solveno.doctor.ui.main.CertificationActivity;
import com.solveno.doctor.ui.main.CertificationStatusActivity;
import com.solveno.doctor.ui.main.ConsultingActivity;
import com.solveno.doctor.ui.main.CreatePlanActivity;
import com.solveno.doctor.ui.main.ExpertiseFieldActivity;
import com.solveno.doctor.ui.main.FillInfoFragment;
import com.solveno.doctor.ui.main.FilterSummaryActivity;
import com.solveno.doctor.ui.main.InquiryRecordDetailActivity;
import com.solveno.doctor.ui.main.InquiryRecordFragment;
import com.solveno.doctor.ui.main.MainActivity;
import com.solveno.doctor.ui.main.PerviewMedicalRecordActivity;
import com.solveno.doctor.ui.main.ReferralManagerActivity;
import com.solveno.doctor.ui.main.SelectReceptionDoctorActivity;
import com.solveno.doctor.ui.main.SubmitCertificationFragment;
import com.solveno.doctor.ui.main.SummaryManagerActivity;
import com.solveno.doctor.ui.main.SummaryPerviewActivity;
import com.solveno.doctor.ui.main.TreatmentFragment;
import com.solveno.doctor.ui.main.TreatmentPatientDetailActivity;
import com.solveno.doctor.ui.main.UploadAvatarFragment;
import com.solveno.doctor.ui.main.WaitingCreatePlanFragment;
import com.solveno.doctor.ui.main.ConsultingMembersInjector;
import com.solveno.doctor.ui.main.CreatePlanMembersInjector;
import com.solveno.doctor.ui.main.ExpertiseFieldMembersInjector;
import com.solveno.doctor.ui.main.FillInfoFragment_MembersInjector;
import com.solveno.doctor.ui.main.FilterSummaryActivityMembersInjector;
import com.solveno.doctor.ui.main.InquiryRecordDetailActivityMembersInjector;
import com.solveno.doctor.ui.main.InquiryRecordFragmentMembersInjector;
import com.solveno.doctor.ui.main.MainActivityMembersInjector;
import com.solveno.doctor.ui.main.PerviewMedicalRecordActivityInjector;
import com.solveno.doctor.ui.main.CertificationStatusActivityInjector;
import com.solveno.doctor.ui.main.ReferralManagerActivityInjector;
import com.solveno.doctor.ui.main.SelectReceptionDoctorActivityInjector;
import com.solveno.doctor.ui.main.SubmitCertificationFragmentInjector;
import com.solveno.doctor.ui.main.SummaryManagerMembersInjector;
import com.solveno.doctor.ui.main.SummaryPreviewMembersInjector;
import com.solveno.doctor.ui.main.TreatmentMembersInjector;
import com.solveno.doctor.ui.main.TreatmentPatientDetailMembersInjector;
import com.solveno.doctor.ui.main.UploadAvatarMembersInjector;
import com.solveno.doctor.ui.main.WaitingCreatePlanMembersInjector;
import com.solveno.doctor.ui.main.component.CertificationSubcomponent;
import com.solveno.doctor.ui.main.component.ConsultingSubcomponent;
import com.solveno.doctor.ui.main.component.CreatePlanSubcomponent;
import com.solveno.doctor.ui.main.component.ExpertiseFieldSubcomponent;
import com.solveno.doctor.ui.main.component.FilterSummarySubcomponent;
import com.solveno.doctor.ui.main.component.InquiryRecordDetailSubcomponent;
import com.solveno.doctor.ui.main.component.MainSubcomponent;
import com.solveno.doctor.ui.main.component.PerviewMedicalRecordSubcomponent;
import com.solveno.doctor.ui.main.component.ReferralManagerSubcomponent;
import com.solveno.doctor.ui.main.component.SummarySubcomponent;
import com.solveno.doctor.ui.main.component.TreatmentPatientDetailSubcomponent;
import com.solveno.doctor.ui.main.component.TreatmentSubcomponent;
import com.solveno.doctor.ui.main.component.WaitingCreatePlanSubcomponent;
import com.solveno.doctor.ui.main.di.CertificationComponent;
import com.solveno.doctor.ui.main.di.CertificationComponentFactory;
import com.solveno.doctor.ui.main.di.ConsultingModule;
import com.solveno.doctor.ui.main.di.ConsultingModuleFactory;
import com.solveno.doctor.ui.main.di.CreatePlanModule;
import com.solveno.doctor.ui.main.di.CreatePlanModuleFactory;
import com.solveno.doctor.ui.main.di.ExpertiseFieldModule;
import com.solveno.doctor.ui.main.di.ExpertiseFieldModuleFactory;
import com.solveno.doctor.ui.main.di.FilterSummaryModule;
import com.solveno.doctor.ui.main.di.FilterSummaryModuleFactory;
import com.solveno.doctor.ui.main.di.InquiryRecordModule;
import com.solveno.doctor.ui.main.di.InquiryRecordModuleFactory;
import com.solveno.doctor.ui.main.di.MainModule;
import com.solveno.doctor.ui.main.di.MainModuleFactory;
import com.solveno.doctor.ui.main.di.PatientDetailModule;
import com.solveno.doctor.ui.main.di.PatientDetailModuleFactory;
import com.solveno.doctor.ui.main.di.PerviewMedicalRecordModule;
import com.solveno.doctor.ui.main.di.PerviewMedicalRecordModuleFactory;
import com.solveno.doctor.ui.main.di.ReferralModule;
import com.solveno.doctor.ui.main.di.ReferralModuleFactory;
import com.solveno.doctor.ui.main.di.SummaryModule;
import com.solveno.doctor.ui.main.di.SummaryModuleFactory;
import com.solveno.doctor.ui.main.di.TreatmentDetailModule;
import com.solveno.doctor.ui.main.di.TreatmentDetailModuleFactory;
import com.solveno.doctor.ui.main.di.WaitingCreatePlanModule;
import com.solveno.doctor.ui.main.di.WaitingCreatePlanModuleFactory;
import com.solveno.doctor.ui.main.presenter.CaseListPresenter;
import com.solveno.doctor.ui.main.presenter.CertificationPresenter;
import com.solveno.doctor.ui.main.presenter.ChitchatPresenter;
import com.solveno.doctor.ui.main.presenter.ExpertiseFieldPresenter;
import com.solveno.doctor.ui.main.presenter.InquiryRecordPresenter;
import com.solveno.doctor.ui.main.presenter.MedicalRecordPresenter;
import com.solveno.doctor.ui.main.presenter.PagedListPresenter;
import com.solveno.doctor.ui.main.presenter.PlanPresenter;
import com.solveno.doctor.ui.main.presenter.ReferralPresenter;
import com.solveno.doctor.ui.main.presenter.MedicalInfoPresenter;
import com.solveno.doctor.ui.main.presenter.TreatmentPresenter;
import com.solveno.doctor.ui.main.presenter.UserPresenter;
import com.solveno.doctor.ui.main.presenter.WaitingCreatePlanComponent;
import com.solveno.doctor.ui.main.view.CaseView;
import com.solveno.doctor.ui.main.view.CertificationView;
import com.solveno.doctor.ui.main.view.ConsultingInfoView;
import com.solveno.doctor.ui.main.view.PlanDetailView;
import com.solveno.doctor.ui.main.view.ExpertiseFieldView;
import com.solveno.doctor.ui.main.view.FilterSummaryView;
import com.solveno.doctor.ui.main.view.InquiryRecordView;
import com.solveno.doctor.ui.main.view.MainView;
import com.solveno.doctor.ui.main.view.MedicalInfoView;
import com.solveno.doctor.ui.main.view.PatientDetailView;
import com.solveno.doctor.ui.main.view.ReferralView;
import com.solveno.doctor.ui.main.view.SummaryView;
import com.solveno.doctor.ui.main.view.MyDoctorListView;
import com.solveno.doctor.ui.message_center.ConsultingInteractiveActivity;
import com.solveno.doctor.ui.message_center.EventNoticeActivity;
import com.solveno.doctor.ui.message_center.MessageManagerActivity;
import com.solveno.doctor.ui.message_center.MultitapActivity;
import com.solveno.doctor.ui.message_center.SystemMessageActivity;
import com.solveno.doctor.ui.message_center.EventNoticeMembersInjector;
import com.solveno.doctor.ui.message_center.MessageManagerInjector;
import com.solveno.doctor.ui.message_center.MultitapMembersInjector;
import com.solveno.doctor.ui.message_center.SystemMessageMembersInjector;
import com.solveno.doctor.ui.message_center.component.ConsultingInteractiveComponent;
import com.solveno.doctor.ui.message_center.component.EventNoticeComponent;
import com.solveno.doctor.ui.message_center.component.MessageManagerComponent;
import com.solveno.doctor.ui.message_center.component.MultitapComponent;
import com.solveno.doctor.ui.message_center.component.SystemMessageComponent;
import com.solveno.doctor.ui.message_center.module.CustomerViewModule;
import com.solveno.doctor.ui.message_center.module.CustomerViewModuleFactory;
import com.solveno.doctor.ui.message_center.module.FriendViewModule;
import com.solveno.doctor.ui.message_center.module.FriendViewModuleFactory;
import com.solveno.doctor.ui.message_center.module.MsgClassViewModule;
import com.solveno.doctor.ui.message_center.module.MsgClassViewModuleFactory;
import com.solveno.doctor.ui.message_center.module.PushMsgViewModule;
import com.solveno.doctor.ui.message_center.module.PushMsgViewModuleFactory;
import com.solveno.doctor.ui.message_center.module.SysMsgViewModule;
import com.solveno.doctor.ui.message_center.module.SysMsgViewModuleFactory;
import com.solveno.doctor.ui.message_center.presenter.CustomerPresenter;
import com.solveno.doctor.ui.message_center.presenter.FriendPresenter;
import com.solveno.doctor.ui.message_center.presenter.MsgClassPresenter;
import com.solveno.doctor.ui.message_center.presenter.PushMsgPresenter;
import com.solveno.doctor.ui.message_center.presenter.SysMsgPresenter;
import com.solveno.doctor.ui.message_center.view.ConsultingInteractiveView;
import com.solveno.doctor.ui.message_center.view.EventNoticeView;
import com.solveno.doctor.ui.message_center.view.MessageManagerView;
import com.solveno.doctor.ui.message_center.view.MultitapView;
import com.solveno.doctor.ui.message_center.view.SystemMessageView;
import com.solveno.doctor.ui.my_income.IncomeDetailActivity;
import com.solveno.doctor.ui.my_income.IncomeDetailActivity_MembersInjector;
import com.solveno.doctor.ui.my_income.MyIncomeActivity;
import com.solveno.doctor.ui.my_income.MyIncomeActivity_MembersInjector;
import com.solveno.doctor.ui.my_income.component.IncomeComponent;
import com.solveno.doctor.ui.my_income.module.IncomeModule;
import com.solveno.doctor.ui.my_income.module.IncomeModule_ProvideIncomeViewFactory;
import com.solveno.doctor.ui.my_income.presenter.IncomePresenter;
import com.solveno.doctor.ui.my_income.view.IncomeView;
import com.solveno.doctor.ui.personal_information.InputNewPhoneActivity;
import com.solveno.doctor.ui.personal_information.InputNewPhoneMembersInjector;
import com.solveno.doctor.ui.personal_information.ModifyPhoneActivity;
import com.solveno.doctor.ui.personal_information.PersonalInformationActivity;
import com.solveno.doctor.ui.personal_information.PersonalInformationMembersInjector;
import com.solveno.doctor.ui.personal_information.ModifyPhoneMembersInjector;
import com.solveno.doctor.ui.personal_information.component.PersonalInfoSubcomponent;
import com.solveno.doctor.ui.personal_information.component.PhoneSubcomponent;
import com.solveno.doctor.ui.personal_information.module.PersonalInfoModelFactory;
import com.solveno.doctor.ui.personal_information.module.PersonalInfoModule;
import com.solveno.doctor.ui.personal_information.module.PhoneModelFactory;
import com.solveno.doctor.ui.personal_information.module.PhoneModule;
import com.solveno.doctor.ui.personal_information.presenter.PersonalInfoPresenter;
import com.solveno.doctor.ui.personal_information.presenter.PhoneValidatePresenter;
import com.solveno.doctor.ui.personal_information.view.PersonalInfoView;
import com.solveno.doctor.ui.personal_information.view.PhoneView;
import com.solveno.doctor.ui.register.RegisterActivity;
import com.solveno.doctor.ui.register.component.RegisterComponent;
import com.solveno.doctor.ui.settings.FeedbackActivity;
import com.solveno.doctor.ui.settings.FeedbackActivityInjector;
import com.solveno.doctor.ui.settings.ModifyPasswordActivity;
import com.solveno.doctor.ui.settings.ModifyPasswordInjector;
import com.solveno.doctor.ui.settings.SettingsActivity;
import com.solveno.doctor.ui.settings.SettingsActivityInjector;
import com.solveno.doctor.ui.settings.component.FeedbackSubcomponent;
import com.solveno.doctor.ui.settings.component.ModifyPasswordSubcomponent;
import com.solveno.doctor.ui.settings.component.SettingsSubcomponent;
import com.solveno.doctor.ui.settings.module.FeedbackModule;
import com.solveno.doctor.ui.settings.module.FeedbackModuleFactory;
import com.solveno.doctor.ui.settings.module.ModifyPasswordModule;
import com.solveno.doctor.ui.settings.module.ModifyPasswordModuleFactory;
import com.solveno.doctor.ui.settings.module.SettingsModule;
import com.solveno.doctor.ui.settings.module.SettingsModuleFactory;
import com.solveno.doctor.ui.settings.presenter.FeedbackPresenter;
import com.solveno.doctor.ui.settings.presenter.ModifyPasswordPresenter;
import com.solveno.doctor.ui.settings.presenter.SettingsPresenter;
import com.solveno.doctor.ui.settings.view.SettingsMessageView;
import com.solveno.doctor.ui.settings.view.SettingsPageView;
import com.solveno.doctor.ui.settings.view.SettingsView;
import com.solveno.doctor.ui.update.UpdatePresenter_MembersInjector;
import com.solveno.doctor.ui.update.component.UpdateSubcomponent;
import com.solveno.doctor.ui.update.module.UpdateModule;
import com.solveno.doctor.ui.update.module.UpdateModuleFactory;
import com.solveno.doctor.ui.update.presenter.UpdateModel;
import com.solveno.doctor.ui.update.view.UpdateView;
import com.solveno.doctor.ui.web.IWebActivity;
import com.solveno.doctor.ui.web.IWebActivity_MembersInjector;
import com.solveno.doctor.ui.web.component.WebSubcomponent;
import com.solveno.doctor.ui.web.module.WebActivityModule;
import com.solveno.doctor.ui.web.module.WebActivityModuleFactory;
import com.solveno.doctor.ui.web.presenter.WebPresenter;
import com.solveno.doctor.ui.web.view.WebPageView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Root component that owns the only network-layer providers. Every inner subcomponent reaches them
 * through DaggerUiComponent.this, so all screens served from one root instance share one DoctorApi
 * object. Instances come only from Builder.build.
 */
public final class DaggerUiComponent implements AppComponent {
    /**
     * Memoized DoctorApi, read by every createPresenter in the inner classes. Its first get() also
     * pulls the Retrofit and client providers, so the whole network chain is built on the first
     * injection that needs a presenter, not when build() returns.
     */
    private Provider<DoctorApi> apiServiceProvider;
    /**
     * Memoized OkHttpClient made from the builder's HttpModule; in this component only the
     * Retrofit provider reads it.
     */
    private Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Memoized ApiRetrofit built on the shared client; in this component only the DoctorApi
     * provider reads it.
     */
    private Provider<ApiRetrofit> httpServiceProvider;

    /**
     * Private so a component can only come from Builder.build, which has already checked the
     * required module and filled in defaults for the other two before initialize reads them.
     */
    private DaggerUiComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Start here, then call setHttpClientModule before build, because that is the one module with
     * no default.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wires the three providers in dependency order. Each factory captures the provider object
     * passed to it at that moment, so reordering the assignments would hand a null provider to the
     * next factory. DoubleCheck makes each provider create its value once, on the first get(), and
     * return that same object after that, with locking around concurrent first calls. A creation
     * that throws is not cached and is tried again on the next get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // First link; it depends only on the HttpModule, which build() guarantees is non-null.
        this.okHttpClientProvider = DoubleCheck.provider(
                OkHttpClientFactory.create(builder.httpClientModule));
        // Second link. It receives the client provider itself rather than a client, so no client
        // exists until a Retrofit value is first requested.
        this.httpServiceProvider =
                DoubleCheck.provider(
                        RetrofitModuleFactory.create(builder.retrofitModule, okHttpClientProvider));
        // Last link. Because both wrapped providers are memoized, every DoctorApi handed out by
        // this component sits on one Retrofit and one client.
        this.apiServiceProvider =
                DoubleCheck.provider(
                        ApiServiceModuleFactory.create(builder.apiServiceModule, httpServiceProvider));
    }

    /**
     * Each plus call makes a new subcomponent with its own view provider. Calling plus twice gives
     * two independent views, but the presenters from both still share this component's DoctorApi.
     * A null module fails with NullPointerException inside the subcomponent's initialize, before
     * any view is made.
     */
    @Override
    public MainSubcomponent plus(MainModule mainModule) {
        return new MainComponentImpl(mainModule);
    }

    /**
     * InquiryRecordModule selects TreatmentComponentImpl, which serves both TreatmentFragment and
     * InquiryRecordFragment with InquiryRecordPresenter instances.
     */
    @Override
    public TreatmentSubcomponent plus(InquiryRecordModule treatmentModule) {
        return new TreatmentComponentImpl(treatmentModule);
    }

    /**
     * TreatmentDetailModule selects the patient-detail subcomponent, whose presenter type is
     * MedicalInfoPresenter over a MedicalInfoView.
     */
    @Override
    public TreatmentPatientDetailSubcomponent plus(TreatmentDetailModule treatmentDetailModule) {
        return new TreatmentPatientDetailComponentImpl(treatmentDetailModule);
    }

    /**
     * WaitingCreatePlanModule selects a subcomponent whose view type is MyDoctorListView.
     */
    @Override
    public WaitingCreatePlanSubcomponent plus(WaitingCreatePlanModule waitingCreatePlanModule) {
        return new WaitingCreatePlanComponentImpl(waitingCreatePlanModule);
    }

    /**
     * PatientDetailModule selects InquiryRecordComponentImpl, which serves
     * InquiryRecordDetailActivity with a PagedListPresenter.
     */
    @Override
    public InquiryRecordDetailSubcomponent plus(PatientDetailModule patientDetailModule) {
        return new InquiryRecordComponentImpl(patientDetailModule);
    }

    /**
     * ConsultingModule selects ConsultingComponentImpl for ConsultingActivity, which is a
     * different subcomponent from the one FriendViewModule selects.
     */
    @Override
    public ConsultingSubcomponent plus(ConsultingModule consultingModule) {
        return new ConsultingComponentImpl(consultingModule);
    }

    /**
     * ChatModule selects one subcomponent that can inject three target types. Injecting all three
     * through the same returned instance shares one ChatView among them.
     */
    @Override
    public ChatSubcomponent plus(ChatModule chatModule) {
        return new ChatComponentImpl(chatModule);
    }

    /**
     * LoginViewModule selects the subcomponent that gives LoginActivity a LoginPresenter.
     */
    @Override
    public LoginSubcomponent plus(LoginViewModule loginViewModule) {
        return new LoginComponentImpl(loginViewModule);
    }

    /**
     * Has its own name because plus(RegisterViewModule) below takes the same parameter type, and
     * Java cannot overload methods that differ only in return type. This one returns the component
     * for RegisterActivity.
     */
    @Override
    public RegisterComponent plusRegisterComponent(RegisterViewModule registerViewModule) {
        return new RegisterComponentImpl(registerViewModule);
    }


    /**
     * Takes the same RegisterViewModule as plusRegisterComponent, but the subcomponent it returns
     * serves FindPasswordActivity and ResetPasswordActivity.
     */
    @Override
    public FindResetPasswordSubcomponent plus(RegisterViewModule registerViewModuleId) {
        return new LoginPasswordComponentImpl(registerViewModuleId);
    }

    /**
     * UpdateModule selects DetailComponentImpl, whose inject target is an UpdatePresenter object
     * rather than an activity or fragment.
     */
    @Override
    public UpdateSubcomponent plus(UpdateModule updateModule) {
        return new DetailComponentImpl(updateModule);
    }

    /**
     * PushMsgViewModule selects the subcomponent for SystemMessageActivity.
     */
    @Override
    public SystemMessageComponent plus(PushMsgViewModule pushMsgViewModule) {
        return new SystemMessageComponentImpl(pushMsgViewModule);
    }

    /**
     * MsgClassViewModule selects the subcomponent for MessageManagerActivity.
     */
    @Override
    public MessageManagerComponent plus(MsgClassViewModule msgClassViewModule) {
        return new MessageManagerComponentImpl(msgClassViewModule);
    }

    /**
     * FriendViewModule selects the subcomponent for ConsultingInteractiveActivity.
     */
    @Override
    public ConsultingInteractiveComponent plus(FriendViewModule friendViewModule) {
        return new ConsultingInteractiveComponentImpl(friendViewModule);
    }

    /**
     * WebActivityModule selects the subcomponent for IWebActivity.
     */
    @Override
    public WebSubcomponent plus(WebActivityModule webActivityModule) {
        return new WebComponentImpl(webActivityModule);
    }

    /**
     * PersonalInfoModule selects the subcomponent for PersonalInformationActivity.
     */
    @Override
    public PersonalInfoSubcomponent plus(PersonalInfoModule module) {
        return new PersonalInformationComponentImpl(module);
    }

    /**
     * SettingsModule selects the subcomponent for SettingsActivity, whose view type is
     * SettingsPageView.
     */
    @Override
    public SettingsSubcomponent plus(SettingsModule module) {
        return new SettingsComponentImpl(module);
    }

    /**
     * ModifyPasswordModule selects a subcomponent whose view type is SettingsMessageView.
     */
    @Override
    public ModifyPasswordSubcomponent plus(ModifyPasswordModule module) {
        return new ModifyPasswordComponentImpl(module);
    }

    /**
     * FeedbackModule selects a subcomponent whose view type is SettingsView.
     */
    @Override
    public FeedbackSubcomponent plus(FeedbackModule module) {
        return new FeedbackComponentImpl(module);
    }

    /**
     * PhoneModule selects PersonalInfoModifyComponentImpl, which serves ModifyPhoneActivity and
     * InputNewPhoneActivity.
     */
    @Override
    public PhoneSubcomponent plus(PhoneModule module) {
        return new PersonalInfoModifyComponentImpl(module);
    }

    /**
     * The parameter type is CertificationComponent, passed in the role of a module. It selects the
     * subcomponent for the certification activities and fragments.
     */
    @Override
    public CertificationSubcomponent plus(CertificationComponent module) {
        return new CertificationComponentImpl(module);
    }

    /**
     * ExpertiseFieldModule selects the subcomponent for ExpertiseFieldActivity.
     */
    @Override
    public ExpertiseFieldSubcomponent plus(ExpertiseFieldModule module) {
        return new ExpertiseFieldComponentImpl(module);
    }

    /**
     * IncomeModule selects the subcomponent for MyIncomeActivity and IncomeDetailActivity.
     */
    @Override
    public IncomeComponent plus(IncomeModule module) {
        return new MyIncomeComponentImpl(module);
    }

    /**
     * CreatePlanModule selects the subcomponent for CreatePlanActivity, which uses a
     * PlanPresenter.
     */
    @Override
    public CreatePlanSubcomponent plus(CreatePlanModule module) {
        return new CreatePlanComponentImpl(module);
    }

    /**
     * InviteModule selects the subcomponent for InviteActivity and InviteQRActivity.
     */
    @Override
    public InviteComponent plus(InviteModule module) {
        return new InviteComponentImpl(module);
    }

    /**
     * SummaryModule selects the subcomponent for SummaryManagerActivity and
     * SummaryPerviewActivity, both of which receive TreatmentPresenter instances.
     */
    @Override
    public SummarySubcomponent plus(SummaryModule module) {
        return new SummaryComponentImpl(module);
    }

    /**
     * FilterSummaryModule selects the subcomponent for FilterSummaryActivity, which uses a
     * CaseListPresenter.
     */
    @Override
    public FilterSummarySubcomponent plus(FilterSummaryModule module) {
        return new FilterSummaryComponentImpl(module);
    }

    /**
     * ReferralModule selects the subcomponent for ReferralManagerActivity and
     * SelectReceptionDoctorActivity.
     */
    @Override
    public ReferralManagerSubcomponent plus(ReferralModule module) {
        return new ReferralComponentImpl(module);
    }

    /**
     * PerviewMedicalRecordModule selects the subcomponent whose view type is CaseView.
     */
    @Override
    public PerviewMedicalRecordSubcomponent plus(PerviewMedicalRecordModule module) {
        return new PerviewMedicalRecordComponentImpl(module);
    }

    /**
     * CustomerViewModule selects the subcomponent for MultitapActivity.
     */
    @Override
    public MultitapComponent plus(CustomerViewModule module) {
        return new MultitapComponentImpl(module);
    }

    /**
     * SysMsgViewModule selects the subcomponent for EventNoticeActivity.
     */
    @Override
    public EventNoticeComponent plus(SysMsgViewModule module) {
        return new EventNoticeComponentImpl(module);
    }

    /**
     * Subcomponent for MainActivity. It is a non-static inner class, so each instance is bound to
     * the root component that created it and reads that root's apiServiceProvider.
     */
    private final class MainComponentImpl implements MainSubcomponent {
        private MainModule mainModule;

        /**
         * Memoized per subcomponent: the MainView is taken from the module once, on the first
         * inject, and every later inject on this same instance reuses it.
         */
        private Provider<MainView> viewProvider;

        private MainComponentImpl(MainModule mainModule) {
            initialize(mainModule);
        }

        /**
         * Runs from the constructor. Preconditions.checkNotNull throws NullPointerException on a
         * null module, so plus(null) fails before any provider is built.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final MainModule mainModule) {
            this.mainModule = Preconditions.checkNotNull(mainModule);
            this.viewProvider = DoubleCheck.provider(
                    MainModuleFactory.create(mainModule));
        }

        @Override
        public void inject(MainActivity activity) {
            injectMembers(activity);
        }

        /**
         * Builds a new UserPresenter on every call. For example, injecting two MainActivity
         * objects through one subcomponent gives two presenters that hold the same MainView and
         * the same DoctorApi.
         */
        private UserPresenter createPresenter() {
            return new UserPresenter(
                    viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        /**
         * Returns the instance it was given; inject ignores that return value.
         */
        private MainActivity injectMembers(MainActivity instance) {
            MainActivityMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
    }

    /**
     * Serves two fragment types from one InquiryRecordModule, and both receive
     * InquiryRecordPresenter. Because the view provider is memoized, fragments injected through
     * the same instance share one InquiryRecordView but hold separate presenters.
     */
    private final class TreatmentComponentImpl implements
            TreatmentSubcomponent {
        private InquiryRecordModule treatmentModule;

        private Provider<InquiryRecordView> viewProvider;

        private TreatmentComponentImpl(InquiryRecordModule treatmentModule) {
            initialize(treatmentModule);
        }

        /**
         * Stores the checked module and wraps the module's factory in DoubleCheck, so the view is
         * not produced until createPresenter first runs.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final InquiryRecordModule treatmentModule) {
            this.treatmentModule = Preconditions.checkNotNull(treatmentModule);
            this.viewProvider = DoubleCheck.provider(
                    InquiryRecordModuleFactory.create(treatmentModule));
        }

        /**
         * Java chooses between the two inject overloads, and between the two injectMembers
         * overloads, by the static type of the argument.
         */
        @Override
        public void inject(TreatmentFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(InquiryRecordFragment fragment) {
            injectMembers(fragment);
        }

        /**
         * Called once per injection. The first such call anywhere under this root also triggers
         * the lazy creation of the client, Retrofit and DoctorApi chain.
         */
        private InquiryRecordPresenter createPresenter() {
            return new InquiryRecordPresenter(
                    viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        /**
         * Each fragment type has its own injector class; this one passes the presenter through
         * TreatmentMembersInjector.injectPresenter.
         */
        private TreatmentFragment injectMembers(TreatmentFragment instance) {
            TreatmentMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private InquiryRecordFragment injectMembers(InquiryRecordFragment instance) {
            InquiryRecordFragmentMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
    }

    /**
     * Gives TreatmentPatientDetailActivity a MedicalInfoPresenter whose view is the
     * MedicalInfoView produced from TreatmentDetailModule.
     */
    private final class TreatmentPatientDetailComponentImpl implements
            TreatmentPatientDetailSubcomponent {
        private TreatmentDetailModule treatmentDetailModule;

        private Provider<MedicalInfoView> viewProvider;

        private TreatmentPatientDetailComponentImpl(TreatmentDetailModule treatmentDetailModule) {
            initialize(treatmentDetailModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final TreatmentDetailModule treatmentDetailModule) {
            this.treatmentDetailModule = Preconditions.checkNotNull(treatmentDetailModule);
            // The DoubleCheck wrapper makes repeated injections on this instance reuse one
            // MedicalInfoView.
            this.viewProvider = DoubleCheck.provider(TreatmentDetailModuleFactory.create(treatmentDetailModule));
        }

        @Override
        public void inject(TreatmentPatientDetailActivity activity) {
            injectMembers(activity);
        }

        /**
         * Builds a new presenter on each call; only the view and the DoctorApi are shared between
         * calls.
         */
        private MedicalInfoPresenter createPresenter() {
            return new MedicalInfoPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private TreatmentPatientDetailActivity injectMembers(TreatmentPatientDetailActivity instance) {
            // The injector method here is injectComponent, but what it receives is the presenter
            // built by createPresenter.
            TreatmentPatientDetailMembersInjector.injectComponent(instance, createPresenter());
            return instance;
        }
    }

    /**
     * Serves WaitingCreatePlanFragment. Its view type is MyDoctorListView, and the object it
     * injects has type WaitingCreatePlanComponent.
     */
    private final class WaitingCreatePlanComponentImpl implements
            WaitingCreatePlanSubcomponent {
        private WaitingCreatePlanModule waitingCreatePlanModule;

        private Provider<MyDoctorListView> viewProvider;

        private WaitingCreatePlanComponentImpl(WaitingCreatePlanModule waitingCreatePlanModule) {
            initialize(waitingCreatePlanModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final WaitingCreatePlanModule waitingCreatePlanModule) {
            this.waitingCreatePlanModule = Preconditions.checkNotNull(waitingCreatePlanModule);
            this.viewProvider = DoubleCheck.provider(WaitingCreatePlanModuleFactory.create(waitingCreatePlanModule));
        }

        @Override
        public void inject(WaitingCreatePlanFragment fragment) {
            injectMembers(fragment);
        }

        /**
         * Builds a new WaitingCreatePlanComponent on each call from the memoized view and the
         * shared DoctorApi, the same way the presenters are built elsewhere in this file.
         */
        private WaitingCreatePlanComponent createPresenter() {
            return new WaitingCreatePlanComponent(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private WaitingCreatePlanFragment injectMembers(WaitingCreatePlanFragment instance) {
            // The object is passed through injectComponent.
            WaitingCreatePlanMembersInjector.injectComponent(instance, createPresenter());
            return instance;
        }
    }

    /**
     * Configured by PatientDetailModule; it injects InquiryRecordDetailActivity with a
     * PagedListPresenter over a PatientDetailView.
     */
    private final class InquiryRecordComponentImpl implements
            InquiryRecordDetailSubcomponent {
        private PatientDetailModule patientDetailModule;

        private Provider<PatientDetailView> viewProvider;

        private InquiryRecordComponentImpl(PatientDetailModule patientDetailModule) {
            initialize(patientDetailModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PatientDetailModule patientDetailModule) {
            this.patientDetailModule = Preconditions.checkNotNull(patientDetailModule);
            // The view is not created until the first createPresenter call.
            this.viewProvider = DoubleCheck.provider(PatientDetailModuleFactory.create(patientDetailModule));
        }

        @Override
        public void inject(InquiryRecordDetailActivity activity) {
            injectMembers(activity);
        }

        /**
         * Builds one PagedListPresenter per injection, all sharing this instance's
         * PatientDetailView.
         */
        private PagedListPresenter createPresenter() {
            return new PagedListPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private InquiryRecordDetailActivity injectMembers(InquiryRecordDetailActivity instance) {
            InquiryRecordDetailActivityMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
    }

    /**
     * Serves ConsultingActivity with a ChitchatPresenter over a ConsultingInfoView.
     * ConsultingInteractiveComponentImpl is a separate subcomponent that serves a different
     * activity through a different ConsultingMembersInjector class.
     */
    private final class ConsultingComponentImpl implements ConsultingSubcomponent {
        private ConsultingModule consultingModule;

        private Provider<ConsultingInfoView> viewProvider;

        private ConsultingComponentImpl(ConsultingModule consultingModule) {
            initialize(consultingModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ConsultingModule consultingModule) {
            this.consultingModule = Preconditions.checkNotNull(consultingModule);
            this.viewProvider = DoubleCheck.provider(ConsultingModuleFactory.create(consultingModule));
        }

        @Override
        public void inject(ConsultingActivity activity) {
            injectMembers(activity);
        }

        private ChitchatPresenter createPresenter() {
            // Each call builds a new presenter, while the ConsultingInfoView is reused within this
            // instance.
            return new ChitchatPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private ConsultingActivity injectMembers(ConsultingActivity instance) {
            // This ConsultingMembersInjector is the class imported from the ui.main package. The
            // message_center class with the same simple name is used by
            // ConsultingInteractiveComponentImpl through its full name.
            ConsultingMembersInjector.injectComponent(instance, createPresenter());
            return instance;
        }
    }

    /**
     * Serves ChatActivity, ChatFragment and ChatHelper from one ChatModule. Each target gets its
     * own ChatPresenter, but all presenters from one instance share the single memoized ChatView.
     * For example, injecting an activity and then a fragment runs the view factory once and the
     * ChatPresenter constructor twice.
     */
    private final class ChatComponentImpl implements ChatSubcomponent {
        private ChatModule chatModule;

        private Provider<ChatView> viewProvider;

        private ChatComponentImpl(ChatModule chatModule) {
            initialize(chatModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ChatModule chatModule) {
            this.chatModule = Preconditions.checkNotNull(chatModule);
            // The view provider is wrapped here so that the three targets injected through this
            // instance share one ChatView.
            this.viewProvider = DoubleCheck.provider(ChatModuleFactory.create(chatModule));
        }

        @Override
        public void inject(ChatActivity activity) {
            injectMembers(activity);
        }

        /**
         * Each injection is independent apart from the shared view, so the three targets may be
         * injected in any order.
         */
        @Override
        public void inject(ChatHelper instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ChatFragment fragment) {
            injectMembers(fragment);
        }

        /**
         * Shared by all three injectMembers overloads, so all three targets receive the same
         * presenter type over the same view.
         */
        private ChatPresenter createPresenter() {
            return new ChatPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private ChatActivity injectMembers(ChatActivity instance) {
            ChatActivityMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private ChatFragment injectMembers(ChatFragment instance) {
            ChatFragmentMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private ChatHelper injectMembers(ChatHelper instance) {
            // ChatHelper has its own injector class, ChatHelperMembersInjector, which receives the
            // same kind of presenter as the activity and fragment.
            ChatHelperMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
    }

    /**
     * Serves LoginActivity. This subcomponent builds its presenter through
     * LoginPresenterFactory.newLoginPresenter, whereas most subcomponents here call a constructor
     * directly.
     */
    private final class LoginComponentImpl implements LoginSubcomponent {
        private LoginViewModule loginViewModule;

        private Provider<PasswordView> viewProvider;

        private LoginComponentImpl(LoginViewModule loginViewModule) {
            initialize(loginViewModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final LoginViewModule loginViewModule) {
            this.loginViewModule = Preconditions.checkNotNull(loginViewModule);
            // LoginViewFactory supplies the PasswordView from LoginViewModule, and DoubleCheck
            // keeps one view per subcomponent instance.
            this.viewProvider =
                    DoubleCheck.provider(LoginViewFactory.create(loginViewModule));
        }

        @Override
        public void inject(LoginActivity activity) {
            injectMembers(activity);
        }

        /**
         * The arguments follow the same order as the other presenters: the view first, then the
         * DoctorApi.
         */
        private LoginPresenter createPresenter() {
            return LoginPresenterFactory.newLoginPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());

        }

        private LoginActivity injectMembers(LoginActivity instance) {
            // The LoginPresenter is passed to the activity through
            // LoginActivityMembersInjector.injectPresenter.
            LoginActivityMembersInjector.injectPresenter(instance, createPresenter());

            return instance;
        }
    }

    /**
     * Serves RegisterActivity with a RegisterPresenter over a PhoneVerifyView.
     */
    private final class RegisterComponentImpl implements RegisterComponent {
        private RegisterViewModule registerViewModule;

        private Provider<PhoneVerifyView> viewProvider;

        private RegisterComponentImpl(RegisterViewModule registerViewModule) {
            initialize(registerViewModule);
        }

        /**
         * createPresenter is declared before initialize but only runs from inject, after the
         * constructor has set viewProvider; calling it earlier would meet a null provider.
         */
        private RegisterPresenter createPresenter() {
            return new RegisterPresenter(
                    viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final RegisterViewModule registerViewModule) {
            this.registerViewModule = Preconditions.checkNotNull(registerViewModule);
            // RegisterViewFactory also backs LoginPasswordComponentImpl, but each subcomponent
            // wraps its own DoubleCheck, so the two never share a view object.
            this.viewProvider =
                    DoubleCheck.provider(RegisterViewFactory.create(registerViewModule));
        }

        @Override
        public void inject(RegisterActivity activity) {
            injectMembers(activity);
        }

        private RegisterActivity injectMembers(RegisterActivity instance) {
            // Uses the fully qualified RegisterActivityMembersInjector from the register package,
            // because that class is not imported.
            com.solveno.doctor.ui.register.RegisterActivityMembersInjector.injectPresenter(instance, createPresenter());

            return instance;
        }
    }

    /**
     * FindPasswordActivity and ResetPasswordActivity both get a RegisterPresenter. They are
     * configured by RegisterViewModule, which supplies a PhoneVerifyView.
     */
    private final class LoginPasswordComponentImpl implements
            FindResetPasswordSubcomponent {
        /**
         * Each of the two plus methods that take a RegisterViewModule builds its own subcomponent.
         * As a result, a RegisterActivity and a FindPasswordActivity never share a memoized
         * PhoneVerifyView, even when they are given the same module object.
         */
        private RegisterViewModule registerViewModule;

        private Provider<PhoneVerifyView> viewProvider;

        private LoginPasswordComponentImpl(RegisterViewModule registerViewModule) {
            initialize(registerViewModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final RegisterViewModule registerViewModule) {
            this.registerViewModule = Preconditions.checkNotNull(registerViewModule);
            // The memoized view is shared only by the two password screens injected through this
            // instance.
            this.viewProvider =
                    DoubleCheck.provider(RegisterViewFactory.create(registerViewModule));
        }

        @Override
        public void inject(FindPasswordActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void inject(ResetPasswordActivity activity) {
            injectMembers(activity);
        }

        /**
         * Both password screens get separate RegisterPresenter instances over the one memoized
         * PhoneVerifyView of this subcomponent.
         */
        private RegisterPresenter createPresenter() {
            return new RegisterPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private FindPasswordActivity injectMembers(FindPasswordActivity instance) {
            FindPasswordActivityMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private ResetPasswordActivity injectMembers(ResetPasswordActivity instance) {
            // ResetPasswordActivity uses ResetPasswordActivityInjector, while FindPasswordActivity
            // uses FindPasswordActivityMembersInjector.
            ResetPasswordActivityInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

    }

    /**
     * Injects into an UpdatePresenter object rather than an activity or fragment. The value it
     * builds is an UpdateModel, which is assigned through
     * UpdatePresenter_MembersInjector.injectModel.
     */
    private final class DetailComponentImpl implements
            UpdateSubcomponent {
        private UpdateModule updateModule;

        private Provider<UpdateView> viewProvider;

        private DetailComponentImpl(UpdateModule updateModule) {
            initialize(updateModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final UpdateModule updateModule) {
            this.updateModule = Preconditions.checkNotNull(updateModule);
            // As elsewhere, the UpdateView is created on first use and reused within this
            // instance.
            this.viewProvider =
                    DoubleCheck.provider(UpdateModuleFactory.create(updateModule));
        }

        /**
         * Uses the fully qualified UpdatePresenter name, because only
         * UpdatePresenter_MembersInjector is imported from that package.
         */
        @Override
        public void inject(com.solveno.doctor.ui.update.UpdatePresenter presenter) {
            injectMembers(presenter);
        }

        /**
         * Has the same name as the presenter builders in the sibling classes, but returns an
         * UpdateModel built from the UpdateView and the DoctorApi.
         */
        private UpdateModel createPresenter() {
            return new UpdateModel(
                    viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private com.solveno.doctor.ui.update.UpdatePresenter injectMembers(
                com.solveno.doctor.ui.update.UpdatePresenter instance) {
            UpdatePresenter_MembersInjector.injectModel(instance, createPresenter());

            return instance;
        }
    }

    /**
     * Serves SystemMessageActivity with a PushMsgPresenter. The module type is PushMsgViewModule,
     * while the view type is SystemMessageView.
     */
    private final class SystemMessageComponentImpl implements
            SystemMessageComponent {
        private PushMsgViewModule pushMsgViewModule;

        private Provider<SystemMessageView> viewProvider;

        private SystemMessageComponentImpl(PushMsgViewModule pushMsgViewModule) {
            initialize(pushMsgViewModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PushMsgViewModule pushMsgViewModule) {
            this.pushMsgViewModule = Preconditions.checkNotNull(pushMsgViewModule);
            this.viewProvider = DoubleCheck.provider(PushMsgViewModuleFactory.create(pushMsgViewModule));
        }

        @Override
        public void inject(SystemMessageActivity activity) {
            injectMembers(activity);
        }

        /**
         * Builds a new presenter per inject; repeated injections on this instance share the one
         * SystemMessageView.
         */
        private PushMsgPresenter createPresenter() {
            return new PushMsgPresenter(
                    viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private SystemMessageActivity injectMembers(SystemMessageActivity instance) {
            SystemMessageMembersInjector.injectPresenter(instance, createPresenter());

            return instance;
        }

    }

    /**
     * Serves MessageManagerActivity with a MsgClassPresenter over a MessageManagerView built from
     * MsgClassViewModule.
     */
    private final class MessageManagerComponentImpl
            implements
            MessageManagerComponent {
        private MsgClassViewModule msgClassViewModule;

        private Provider<MessageManagerView> viewProvider;

        private MessageManagerComponentImpl(MsgClassViewModule msgClassViewModule) {
            initialize(msgClassViewModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final MsgClassViewModule msgClassViewModule) {
            this.msgClassViewModule = Preconditions.checkNotNull(msgClassViewModule);
            this.viewProvider = DoubleCheck.provider(MsgClassViewModuleFactory.create(msgClassViewModule));
        }

        @Override
        public void inject(MessageManagerActivity activity) {
            injectMembers(activity);
        }

        /**
         * Builds one MsgClassPresenter per injection, using the memoized view and the shared
         * DoctorApi.
         */
        private MsgClassPresenter createPresenter() {
            return new MsgClassPresenter(
                    viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private MessageManagerActivity injectMembers(MessageManagerActivity instance) {
            // The injector class here is MessageManagerInjector.
            MessageManagerInjector.injectPresenter(instance, createPresenter());

            return instance;
        }

    }

    /**
     * Serves ConsultingInteractiveActivity with a FriendPresenter over a ConsultingInteractiveView
     * from FriendViewModule.
     */
    private final class ConsultingInteractiveComponentImpl implements ConsultingInteractiveComponent {
        private FriendViewModule friendViewModule;

        private Provider<ConsultingInteractiveView> viewProvider;

        private ConsultingInteractiveComponentImpl(FriendViewModule friendViewModule) {
            initialize(friendViewModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final FriendViewModule friendViewModule) {
            this.friendViewModule = Preconditions.checkNotNull(friendViewModule);
            this.viewProvider = DoubleCheck.provider(FriendViewModuleFactory.create(friendViewModule));
        }

        @Override
        public void inject(ConsultingInteractiveActivity activity) {
            injectMembers(activity);
        }

        /**
         * Builds a new FriendPresenter per injection, while the view is shared within this
         * instance.
         */
        private FriendPresenter createPresenter() {
            return new FriendPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private ConsultingInteractiveActivity injectMembers(ConsultingInteractiveActivity instance) {
            // Fully qualified because the imported ConsultingMembersInjector is the ui.main class
            // used by ConsultingComponentImpl; this is the message_center class with the same
            // simple name.
            com.solveno.doctor.ui.message_center.ConsultingMembersInjector.injectPresenter(instance, createPresenter());

            return instance;
        }
    }

    /**
     * Serves IWebActivity with a WebPresenter over a WebPageView.
     */
    private final class WebComponentImpl implements
            WebSubcomponent {
        private WebActivityModule webActivityModule;

        private Provider<WebPageView> viewProvider;

        private WebComponentImpl(WebActivityModule webActivityModule) {
            initialize(webActivityModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final WebActivityModule webActivityModule) {
            this.webActivityModule = Preconditions.checkNotNull(webActivityModule);
            this.viewProvider = DoubleCheck.provider(WebActivityModuleFactory.create(webActivityModule));
        }

        @Override
        public void inject(IWebActivity activity) {
            injectMembers(activity);
        }

        private WebPresenter createPresenter() {
            // Builds one WebPresenter per injection over the memoized WebPageView.
            return new WebPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private IWebActivity injectMembers(IWebActivity instance) {
            // This injector's method is named setPresenter, not injectPresenter as in most other
            // injectors.
            IWebActivity_MembersInjector.setPresenter(instance, createPresenter());
            return instance;
        }
    }

    /**
     * Serves PersonalInformationActivity with a PersonalInfoPresenter over a PersonalInfoView.
     */
    private final class PersonalInformationComponentImpl implements
            PersonalInfoSubcomponent {
        private PersonalInfoModule module;

        private Provider<PersonalInfoView> viewProvider;

        private PersonalInformationComponentImpl(PersonalInfoModule module) {
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PersonalInfoModule module) {
            this.module = Preconditions.checkNotNull(module);
            // The view provider comes from PersonalInfoModelFactory, built from this
            // PersonalInfoModule.
            this.viewProvider = DoubleCheck.provider(PersonalInfoModelFactory.create(module));
        }

        @Override
        public void inject(PersonalInformationActivity activity) {
            injectMembers(activity);
        }

        private PersonalInfoPresenter createPresenter() {
            return new PersonalInfoPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private PersonalInformationActivity injectMembers(PersonalInformationActivity instance) {
            PersonalInformationMembersInjector.injectPresenter(instance, createPresenter());

            return instance;
        }
    }

    /**
     * Serves SettingsActivity with a SettingsPresenter over a SettingsPageView.
     */
    private final class SettingsComponentImpl implements SettingsSubcomponent {
        private SettingsModule module;

        private Provider<SettingsPageView> viewProvider;

        private SettingsComponentImpl(SettingsModule module) {
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SettingsModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.viewProvider = DoubleCheck.provider(SettingsModuleFactory.create(module));
        }

        @Override
        public void inject(SettingsActivity activity) {
            injectMembers(activity);
        }

        private SettingsPresenter createPresenter() {
            // Builds a new SettingsPresenter on each call, sharing the memoized view and the
            // DoctorApi.
            return new SettingsPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private SettingsActivity injectMembers(SettingsActivity instance) {
            SettingsActivityInjector.injectPresenter(instance, createPresenter());

            return instance;
        }
    }

    /**
     * Serves ModifyPasswordActivity; its view type is SettingsMessageView, produced from
     * ModifyPasswordModule.
     */
    private final class ModifyPasswordComponentImpl implements
            ModifyPasswordSubcomponent {
        private ModifyPasswordModule module;

        private Provider<SettingsMessageView> viewProvider;

        private ModifyPasswordComponentImpl(ModifyPasswordModule module) {
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ModifyPasswordModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.viewProvider = DoubleCheck.provider(ModifyPasswordModuleFactory.create(module));
        }

        @Override
        public void inject(ModifyPasswordActivity activity) {
            injectMembers(activity);
        }

        private ModifyPasswordPresenter createPresenter() {
            // Builds one ModifyPasswordPresenter per injection.
            return new ModifyPasswordPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private ModifyPasswordActivity injectMembers(ModifyPasswordActivity instance) {
            ModifyPasswordInjector.injectPresenter(instance, createPresenter());

            return instance;
        }
    }

    /**
     * Serves FeedbackActivity; its view type is SettingsView. The settings, password and feedback
     * screens each have their own subcomponent, so they never share a view object.
     */
    private final class FeedbackComponentImpl implements
            FeedbackSubcomponent {
        private FeedbackModule module;

        private Provider<SettingsView> viewProvider;

        private FeedbackComponentImpl(FeedbackModule module) {
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final FeedbackModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.viewProvider = DoubleCheck.provider(FeedbackModuleFactory.create(module));
        }

        @Override
        public void inject(FeedbackActivity activity) {
            injectMembers(activity);
        }

        private FeedbackPresenter createPresenter() {
            // Builds one FeedbackPresenter per injection over the memoized SettingsView.
            return new FeedbackPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private FeedbackActivity injectMembers(FeedbackActivity instance) {
            FeedbackActivityInjector.injectPresenter(instance, createPresenter());

            return instance;
        }
    }

    /**
     * Serves ModifyPhoneActivity and InputNewPhoneActivity from one PhoneModule. Each screen gets
     * its own PhoneValidatePresenter, and when both are injected through the same instance they
     * share one PhoneView.
     */
    private final class PersonalInfoModifyComponentImpl implements
            PhoneSubcomponent {
        private PhoneModule module;

        private Provider<PhoneView> viewProvider;

        private PersonalInfoModifyComponentImpl(PhoneModule module) {
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PhoneModule module) {
            this.module = Preconditions.checkNotNull(module);
            // The view comes from PhoneModelFactory, built from the PhoneModule, and is wrapped so
            // it is made only once per instance.
            this.viewProvider = DoubleCheck.provider(PhoneModelFactory.create(module));
        }

        @Override
        public void inject(ModifyPhoneActivity activity) {
            injectMembers(activity);
        }

        private PhoneValidatePresenter createPresenter() {
            return new PhoneValidatePresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private ModifyPhoneActivity injectMembers(ModifyPhoneActivity instance) {
            ModifyPhoneMembersInjector.injectPresenter(instance, createPresenter());

            return instance;
        }

        @Override
        public void inject(InputNewPhoneActivity activity) {
            // Reuses createPresenter, so the second phone screen's presenter is built the same way
            // as the first's.
            injectMembers(activity);
        }

        private InputNewPhoneActivity injectMembers(InputNewPhoneActivity instance) {
            InputNewPhoneMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
    }

    /**
     * Serves one activity that receives nothing, one status activity and three fragments. Every
     * target that is injected gets its own CertificationPresenter, all over the single memoized
     * CertificationView of this instance. For example, injecting FillInfoFragment,
     * UploadAvatarFragment and SubmitCertificationFragment in turn runs the view factory once and
     * the presenter constructor three times.
     */
    private final class CertificationComponentImpl implements
            CertificationSubcomponent {
        /**
         * Its type is CertificationComponent, the same type that plus(CertificationComponent)
         * receives and CertificationComponentFactory reads.
         */
        private CertificationComponent module;

        private Provider<CertificationView> viewProvider;

        private CertificationComponentImpl(CertificationComponent module) {
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final CertificationComponent module) {
            this.module = Preconditions.checkNotNull(module);
            this.viewProvider = DoubleCheck.provider(CertificationComponentFactory.create(module));
        }

        /**
         * Because this method never calls createPresenter, injecting only a CertificationActivity
         * never creates the view or touches the DoctorApi chain.
         */
        @Override
        public void inject(CertificationActivity activity) {
            // Nothing is injected into this activity.
        }

        @Override
        public void inject(CertificationStatusActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void inject(FillInfoFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(UploadAvatarFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(SubmitCertificationFragment fragment) {
            injectMembers(fragment);
        }

        private CertificationPresenter createPresenter() {
            // Shared by the four targets that do receive a presenter.
            return new CertificationPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private CertificationStatusActivity injectMembers(CertificationStatusActivity instance) {
            CertificationStatusActivityInjector.injectPresenter(instance, createPresenter());

            return instance;
        }

        private FillInfoFragment injectMembers(FillInfoFragment instance) {
            FillInfoFragment_MembersInjector.injectPresenter(instance, createPresenter());

            return instance;
        }

        private UploadAvatarFragment injectMembers(UploadAvatarFragment instance) {
            // UploadAvatarFragment is injected through
            // UploadAvatarMembersInjector.injectComponent, while the other certification targets
            // use injectPresenter.
            UploadAvatarMembersInjector.injectComponent(instance, createPresenter());

            return instance;
        }

        private SubmitCertificationFragment injectMembers(SubmitCertificationFragment instance) {
            SubmitCertificationFragmentInjector.injectPresenter(instance, createPresenter());

            return instance;
        }
    }

    /**
     * Serves ExpertiseFieldActivity with an ExpertiseFieldPresenter over an ExpertiseFieldView.
     */
    private final class ExpertiseFieldComponentImpl implements ExpertiseFieldSubcomponent {
        private ExpertiseFieldModule module;

        private Provider<ExpertiseFieldView> viewProvider;

        private ExpertiseFieldComponentImpl(ExpertiseFieldModule module) {
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ExpertiseFieldModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.viewProvider = DoubleCheck.provider(ExpertiseFieldModuleFactory.create(module));
        }

        @Override
        public void inject(ExpertiseFieldActivity activity) {
            injectMembers(activity);
        }

        private ExpertiseFieldPresenter createPresenter() {
            return new ExpertiseFieldPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private ExpertiseFieldActivity injectMembers(ExpertiseFieldActivity instance) {
            // The presenter is passed through injectComponent.
            ExpertiseFieldMembersInjector.injectComponent(instance, createPresenter());

            return instance;
        }
    }

    /**
     * Serves MyIncomeActivity and IncomeDetailActivity. Each gets a separate IncomePresenter, and
     * both share one IncomeView per subcomponent instance.
     */
    private final class MyIncomeComponentImpl implements IncomeComponent {
        private IncomeModule module;

        private Provider<IncomeView> viewProvider;

        private MyIncomeComponentImpl(IncomeModule module) {
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final IncomeModule module) {
            this.module = Preconditions.checkNotNull(module);
            // This factory follows the Module_ProvideX naming, as does the one for InviteModule;
            // DoubleCheck wraps it like every other view factory.
            this.viewProvider = DoubleCheck.provider(IncomeModule_ProvideIncomeViewFactory.create(module));
        }

        @Override
        public void inject(MyIncomeActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void inject(IncomeDetailActivity activity) {
            injectMembers(activity);
        }

        private IncomePresenter createPresenter() {
            // Builds a new IncomePresenter on each call, for either income screen.
            return new IncomePresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private MyIncomeActivity injectMembers(MyIncomeActivity instance) {
            MyIncomeActivity_MembersInjector.injectPresenter(instance, createPresenter());

            return instance;
        }

        private IncomeDetailActivity injectMembers(IncomeDetailActivity instance) {
            IncomeDetailActivity_MembersInjector.injectPresenter(instance, createPresenter());

            return instance;
        }
    }

    /**
     * Serves CreatePlanActivity with a PlanPresenter over a PlanDetailView.
     */
    private final class CreatePlanComponentImpl implements CreatePlanSubcomponent {
        private CreatePlanModule module;

        private Provider<PlanDetailView> viewProvider;

        private CreatePlanComponentImpl(CreatePlanModule module) {
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final CreatePlanModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.viewProvider = DoubleCheck.provider(CreatePlanModuleFactory.create(module));
        }

        @Override
        public void inject(CreatePlanActivity activity) {
            injectMembers(activity);
        }

        private PlanPresenter createPresenter() {
            return new PlanPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private CreatePlanActivity injectMembers(CreatePlanActivity instance) {
            // The presenter is passed through injectComponent.
            CreatePlanMembersInjector.injectComponent(instance, createPresenter());
            return instance;
        }
    }

    /**
     * Serves InviteActivity and InviteQRActivity. Presenters come from
     * InvitePresenterFactory.newInstance rather than from a constructor call.
     */
    private final class InviteComponentImpl implements InviteComponent {
        private InviteModule module;

        private Provider<InviteView> viewProvider;

        private InviteComponentImpl(InviteModule module) {
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final InviteModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.viewProvider = DoubleCheck.provider(InviteModule_ProvideViewFactory.create(module));
        }

        @Override
        public void inject(InviteActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void inject(InviteQRActivity activity) {
            injectMembers(activity);
        }

        private InvitePresenter createPresenter() {
            // The arguments follow the same order as elsewhere: the view, then the DoctorApi. Each
            // call returns a new presenter for one of the two invite screens.
            return InvitePresenterFactory.newInstance(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private InviteActivity injectMembers(InviteActivity instance) {
            InviteActivity_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private InviteQRActivity injectMembers(InviteQRActivity instance) {
            InviteQRActivity_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
    }

    /**
     * Serves SummaryManagerActivity and SummaryPerviewActivity. Both receive TreatmentPresenter
     * instances over one SummaryView per subcomponent instance.
     */
    private final class SummaryComponentImpl implements SummarySubcomponent {
        private SummaryModule module;

        private Provider<SummaryView> viewProvider;

        private SummaryComponentImpl(SummaryModule module) {
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SummaryModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.viewProvider = DoubleCheck.provider(SummaryModuleFactory.create(module));
        }

        @Override
        public void inject(SummaryManagerActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void inject(SummaryPerviewActivity activity) {
            injectMembers(activity);
        }

        private TreatmentPresenter createPresenter() {
            return new TreatmentPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private SummaryManagerActivity injectMembers(SummaryManagerActivity instance) {
            SummaryManagerMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private SummaryPerviewActivity injectMembers(SummaryPerviewActivity instance) {
            // The preview screen's injector class is SummaryPreviewMembersInjector, spelled
            // differently from the activity class SummaryPerviewActivity.
            SummaryPreviewMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
    }

    /**
     * Serves FilterSummaryActivity with a CaseListPresenter over a FilterSummaryView.
     */
    private final class FilterSummaryComponentImpl implements FilterSummarySubcomponent {
        private FilterSummaryModule module;

        private Provider<FilterSummaryView> viewProvider;

        private FilterSummaryComponentImpl(FilterSummaryModule module) {
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final FilterSummaryModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.viewProvider = DoubleCheck.provider(FilterSummaryModuleFactory.create(module));
        }

        @Override
        public void inject(FilterSummaryActivity activity) {
            injectMembers(activity);
        }

        private CaseListPresenter createPresenter() {
            // Builds one CaseListPresenter per injection.
            return new CaseListPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private FilterSummaryActivity injectMembers(FilterSummaryActivity instance) {
            FilterSummaryActivityMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
    }

    /**
     * Serves ReferralManagerActivity and SelectReceptionDoctorActivity. Each gets its own
     * ReferralPresenter, and both share one ReferralView when injected through the same instance.
     */
    private final class ReferralComponentImpl implements ReferralManagerSubcomponent {
        private ReferralModule module;

        private Provider<ReferralView> viewProvider;

        private ReferralComponentImpl(ReferralModule module) {
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ReferralModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.viewProvider = DoubleCheck.provider(ReferralModuleFactory.create(module));
        }

        @Override
        public void inject(ReferralManagerActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void inject(SelectReceptionDoctorActivity activity) {
            injectMembers(activity);
        }

        private ReferralPresenter createPresenter() {
            // Shared by both referral screens, so each one receives a fresh presenter of the same
            // type.
            return new ReferralPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private ReferralManagerActivity injectMembers(ReferralManagerActivity instance) {
            ReferralManagerActivityInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private SelectReceptionDoctorActivity injectMembers(SelectReceptionDoctorActivity instance) {
            SelectReceptionDoctorActivityInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
    }

    /**
     * Serves PerviewMedicalRecordActivity with a MedicalRecordPresenter over a CaseView.
     */
    private final class PerviewMedicalRecordComponentImpl implements PerviewMedicalRecordSubcomponent {
        private PerviewMedicalRecordModule module;

        private Provider<CaseView> viewProvider;

        private PerviewMedicalRecordComponentImpl(PerviewMedicalRecordModule module) {
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PerviewMedicalRecordModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.viewProvider = DoubleCheck.provider(PerviewMedicalRecordModuleFactory.create(module));
        }

        @Override
        public void inject(PerviewMedicalRecordActivity activity) {
            injectMembers(activity);
        }

        private MedicalRecordPresenter createPresenter() {
            // Builds one MedicalRecordPresenter per injection over the memoized CaseView.
            return new MedicalRecordPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private PerviewMedicalRecordActivity injectMembers(PerviewMedicalRecordActivity instance) {
            PerviewMedicalRecordActivityInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
    }

    /**
     * Serves MultitapActivity with a CustomerPresenter over a MultitapView from
     * CustomerViewModule.
     */
    private final class MultitapComponentImpl implements MultitapComponent {
        private CustomerViewModule module;

        private Provider<MultitapView> viewProvider;

        private MultitapComponentImpl(CustomerViewModule module) {
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final CustomerViewModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.viewProvider = DoubleCheck.provider(CustomerViewModuleFactory.create(module));
        }

        @Override
        public void inject(MultitapActivity activity) {
            injectMembers(activity);
        }

        private CustomerPresenter createPresenter() {
            // Builds one CustomerPresenter per injection.
            return new CustomerPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private MultitapActivity injectMembers(MultitapActivity instance) {
            MultitapMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
    }

    /**
     * Serves EventNoticeActivity with a SysMsgPresenter over an EventNoticeView from
     * SysMsgViewModule.
     */
    private final class EventNoticeComponentImpl implements EventNoticeComponent {
        private SysMsgViewModule module;

        private Provider<EventNoticeView> viewProvider;

        private EventNoticeComponentImpl(SysMsgViewModule module) {
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SysMsgViewModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.viewProvider = DoubleCheck.provider(SysMsgViewModuleFactory.create(module));
        }

        @Override
        public void inject(EventNoticeActivity activity) {
            injectMembers(activity);
        }

        private SysMsgPresenter createPresenter() {
            // Builds one SysMsgPresenter per injection, sharing the memoized view and the
            // DoctorApi.
            return new SysMsgPresenter(viewProvider.get(), DaggerUiComponent.this.apiServiceProvider.get());
        }

        private EventNoticeActivity injectMembers(EventNoticeActivity instance) {
            EventNoticeMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
    }

    /**
     * Collects the three network modules. The setters may be called in any order and more than
     * once, with the last value winning, and each one rejects null with NullPointerException.
     */
    public static final class Builder {
        /**
         * Required: build() throws if this is still null.
         */
        private HttpModule httpClientModule;
        /**
         * Optional: build() fills in a new RetrofitModule when it is unset.
         */
        private RetrofitModule retrofitModule;
        /**
         * Optional: build() fills in a new ApiServiceModule when it is unset.
         */
        private ApiServiceModule apiServiceModule;

        /**
         * Private so that instances come only from DaggerUiComponent.builder().
         */
        private Builder() {
        }

        /**
         * Checks the required module first, so a builder with nothing set fails with the
         * HttpModule message. Defaults are written back into the builder's fields, so a second
         * build() on the same builder reuses those module objects, though each built component
         * still gets its own memoized client, Retrofit and DoctorApi.
         */
        public AppComponent build() {
            if (httpClientModule == null) {
                // The message is the canonical name of HttpModule followed by "must be set".
                throw new IllegalStateException(HttpModule.class.getCanonicalName() + " must be set");
            }
            if (retrofitModule == null) {
                this.retrofitModule = new RetrofitModule();
            }
            if (apiServiceModule == null) {
                this.apiServiceModule = new ApiServiceModule();
            }
            // The constructor only wires providers; no client, Retrofit or DoctorApi object exists
            // until a presenter is first built.
            return new DaggerUiComponent(this);
        }

        /**
         * The module is not used by this component; it is only checked for null.
         */
        @Deprecated
        public Builder setLegacyModule(AppModule module) {
            Preconditions.checkNotNull(module);
            // Returns this so the call can sit in a setter chain without affecting the built
            // component.
            return this;
        }

        /**
         * Sets the one module that build() cannot default; OkHttpClientFactory reads it.
         */
        public Builder setHttpClientModule(HttpModule httpClientModule) {
            this.httpClientModule = Preconditions.checkNotNull(httpClientModule);
            return this;
        }

        /**
         * Stores the RetrofitModule that RetrofitModuleFactory reads; the HttpModule is set
         * through setHttpClientModule instead.
         */
        public Builder setHttpModule(RetrofitModule httpModule) {
            this.retrofitModule = Preconditions.checkNotNull(httpModule);
            return this;
        }

        /**
         * Stores the ApiServiceModule that ApiServiceModuleFactory uses to produce the DoctorApi.
         */
        public Builder setApiModule(ApiServiceModule apiModule) {
            this.apiServiceModule = Preconditions.checkNotNull(apiModule);
            return this;
        }
    }
}
