/*
 * Lists, as pairs, which module type yields which subcomponent. A caller passes a module instance
 * to the method for its type and gets back the subcomponent built on it. Java picks the overload
 * from the argument's static type alone, so each module type can appear in only one plus method.
 * The names on the two sides do not always match; the pairing is set by the signatures, not by the
 * names.
 */
package com.solveno.doctor.ui;

import com.solveno.doctor.ui.main.component.ConsultingSubcomponent;
import com.solveno.doctor.ui.main.component.CreatePlanSubcomponent;
import com.solveno.doctor.ui.main.component.FilterSummarySubcomponent;
import com.solveno.doctor.ui.main.component.InquiryRecordDetailSubcomponent;
import com.solveno.doctor.ui.main.component.PerviewMedicalRecordSubcomponent;
import com.solveno.doctor.ui.main.component.ReferralManagerSubcomponent;
import com.solveno.doctor.ui.main.component.SummarySubcomponent;
import com.solveno.doctor.ui.main.component.TreatmentPatientDetailSubcomponent;
import com.solveno.doctor.ui.main.di.ConsultingModule;
import com.solveno.doctor.ui.main.di.CreatePlanModule;
import com.solveno.doctor.ui.main.di.FilterSummaryModule;
import com.solveno.doctor.ui.main.di.PatientDetailModule;
import com.solveno.doctor.ui.main.di.PerviewMedicalRecordModule;
import com.solveno.doctor.ui.main.di.ReferralModule;
import com.solveno.doctor.ui.main.di.SummaryModule;
import com.solveno.doctor.ui.main.di.TreatmentDetailModule;
import com.solveno.doctor.ui.invite.component.InviteComponent;
import com.solveno.doctor.ui.invite.module.InviteModule;
import com.solveno.doctor.ui.hx.component.ChatSubcomponent;
import com.solveno.doctor.ui.hx.module.ChatModule;
import com.solveno.doctor.ui.main.component.CertificationSubcomponent;
import com.solveno.doctor.ui.main.component.ExpertiseFieldSubcomponent;
import com.solveno.doctor.ui.main.component.MainSubcomponent;
import com.solveno.doctor.ui.main.component.TreatmentSubcomponent;
import com.solveno.doctor.ui.main.component.WaitingCreatePlanSubcomponent;
import com.solveno.doctor.ui.main.di.InquiryRecordModule;
import com.solveno.doctor.ui.main.di.MainModule;
import com.solveno.doctor.ui.main.di.WaitingCreatePlanModule;
import com.solveno.doctor.ui.main.di.CertificationComponent;
import com.solveno.doctor.ui.main.di.ExpertiseFieldModule;
import com.solveno.doctor.ui.message_center.component.ConsultingInteractiveComponent;
import com.solveno.doctor.ui.message_center.component.EventNoticeComponent;
import com.solveno.doctor.ui.message_center.component.MessageManagerComponent;
import com.solveno.doctor.ui.message_center.component.MultitapComponent;
import com.solveno.doctor.ui.message_center.component.SystemMessageComponent;
import com.solveno.doctor.ui.message_center.module.CustomerViewModule;
import com.solveno.doctor.ui.message_center.module.FriendViewModule;
import com.solveno.doctor.ui.message_center.module.MsgClassViewModule;
import com.solveno.doctor.ui.message_center.module.PushMsgViewModule;
import com.solveno.doctor.ui.message_center.module.SysMsgViewModule;
import com.solveno.doctor.ui.my_income.component.IncomeComponent;
import com.solveno.doctor.ui.my_income.module.IncomeModule;
import com.solveno.doctor.ui.personal_information.component.PersonalInfoSubcomponent;
import com.solveno.doctor.ui.personal_information.component.PhoneSubcomponent;
import com.solveno.doctor.ui.personal_information.module.PersonalInfoModule;
import com.solveno.doctor.ui.personal_information.module.PhoneModule;
import com.solveno.doctor.ui.settings.component.FeedbackSubcomponent;
import com.solveno.doctor.ui.settings.component.ModifyPasswordSubcomponent;
import com.solveno.doctor.ui.settings.component.SettingsSubcomponent;
import com.solveno.doctor.ui.settings.module.FeedbackModule;
import com.solveno.doctor.ui.settings.module.ModifyPasswordModule;
import com.solveno.doctor.ui.settings.module.SettingsModule;
import com.solveno.doctor.ui.update.component.UpdateSubcomponent;
import com.solveno.doctor.ui.update.module.UpdateModule;
import com.solveno.doctor.ui.login.component.FindResetPasswordSubcomponent;
import com.solveno.doctor.ui.login.component.LoginSubcomponent;
import com.solveno.doctor.ui.login.module.LoginViewModule;
import com.solveno.doctor.ui.login.module.RegisterViewModule;
import com.solveno.doctor.ui.register.component.RegisterComponent;
import com.solveno.doctor.ui.web.component.WebSubcomponent;
import com.solveno.doctor.ui.web.module.WebActivityModule;

/**
 * The application's component: each area's screens get their subcomponent from it through a
 * plus(...) method for that area's module.
 */
public interface AppComponent {

    /**
     * The argument type here is CertificationComponent, so calls must pass an instance of that
     * type.
     */
    CertificationSubcomponent plus(CertificationComponent module);

    ExpertiseFieldSubcomponent plus(ExpertiseFieldModule module);

    MainSubcomponent plus(MainModule module);

    /**
     * InquiryRecordModule yields TreatmentSubcomponent, while InquiryRecordDetailSubcomponent
     * comes from PatientDetailModule further down.
     */
    TreatmentSubcomponent plus(InquiryRecordModule module);

    /**
     * WaitingCreatePlanModule and CreatePlanModule are distinct types, so their two subcomponents
     * never clash.
     */
    WaitingCreatePlanSubcomponent plus(WaitingCreatePlanModule module);

    WebSubcomponent plus(WebActivityModule module);

    LoginSubcomponent plus(LoginViewModule module);

    /**
     * RegisterViewModule is taken here and by plusRegisterComponent below. Two overloads of plus
     * with the same parameter type cannot coexist in Java, so the second one needs its own method
     * name.
     */
    FindResetPasswordSubcomponent plus(RegisterViewModule module);

    /**
     * Takes the same module type as the FindResetPasswordSubcomponent method; which subcomponent a
     * caller gets depends on the method name it calls.
     */
    RegisterComponent plusRegisterComponent(RegisterViewModule module);

    /**
     * The four message-centre methods pair modules and components crosswise by name:
     * CustomerViewModule gives MultitapComponent, SysMsgViewModule gives EventNoticeComponent,
     * PushMsgViewModule gives SystemMessageComponent, and FriendViewModule gives
     * ConsultingInteractiveComponent.
     */
    MultitapComponent plus(CustomerViewModule module);

    EventNoticeComponent plus(SysMsgViewModule module);

    SystemMessageComponent plus(PushMsgViewModule module);

    ConsultingInteractiveComponent plus(FriendViewModule module);

    MessageManagerComponent plus(MsgClassViewModule module);

    UpdateSubcomponent plus(UpdateModule module);

    /**
     * ChatModule yields ChatSubcomponent from the hx package.
     */
    ChatSubcomponent plus(ChatModule module);

    PersonalInfoSubcomponent plus(PersonalInfoModule module);

    PhoneSubcomponent plus(PhoneModule module);

    SettingsSubcomponent plus(SettingsModule module);

    ModifyPasswordSubcomponent plus(ModifyPasswordModule module);

    FeedbackSubcomponent plus(FeedbackModule module);

    /**
     * IncomeComponent and InviteComponent, like RegisterComponent and the message-centre
     * components, end in Component instead of Subcomponent but are obtained the same way.
     */
    IncomeComponent plus(IncomeModule module);

    InviteComponent plus(InviteModule module);

    /**
     * TreatmentDetailModule yields TreatmentPatientDetailSubcomponent and PatientDetailModule
     * yields InquiryRecordDetailSubcomponent. The names cross, so look up the pair here before
     * passing a module.
     */
    TreatmentPatientDetailSubcomponent plus(TreatmentDetailModule module);

    InquiryRecordDetailSubcomponent plus(PatientDetailModule module);

    ConsultingSubcomponent plus(ConsultingModule module);

    CreatePlanSubcomponent plus(CreatePlanModule module);

    SummarySubcomponent plus(SummaryModule module);

    FilterSummarySubcomponent plus(FilterSummaryModule module);

    ReferralManagerSubcomponent plus(ReferralModule module);

    /**
     * Each new area needs one more method here, with a module type that no plus method uses yet.
     */
    PerviewMedicalRecordSubcomponent plus(PerviewMedicalRecordModule module);
}
