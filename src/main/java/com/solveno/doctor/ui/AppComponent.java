package com.solveno.doctor.ui;

import com.solveno.doctor.ui.invite.component.InviteComponent;
import com.solveno.doctor.ui.invite.module.InviteModule;
import com.solveno.doctor.ui.main.component.CertificationSubcomponent;
import com.solveno.doctor.ui.main.component.ExpertiseFieldSubcomponent;
import com.solveno.doctor.ui.main.di.CertificationComponent;
import com.solveno.doctor.ui.main.di.ExpertiseFieldModule;
import com.solveno.doctor.ui.message_center.component.EventNoticeComponent;
import com.solveno.doctor.ui.message_center.component.MultitapComponent;
import com.solveno.doctor.ui.message_center.module.CustomerViewModule;
import com.solveno.doctor.ui.message_center.module.SysMsgViewModule;
import com.solveno.doctor.ui.my_income.component.IncomeComponent;
import com.solveno.doctor.ui.my_income.module.IncomeModule;
import com.solveno.doctor.ui.personal_information.component.PersonalInfoSubcomponent;
import com.solveno.doctor.ui.personal_information.component.PhoneSubcomponent;
import com.solveno.doctor.ui.personal_information.module.PersonalInfoModule;
import com.solveno.doctor.ui.personal_information.module.PhoneModule;
import com.solveno.doctor.ui.settings.component.FeedbackSubcomponent;
import com.solveno.doctor.ui.settings.component.ModifyPasswordSubcomponent;
import com.solveno.doctor.ui.settings.module.FeedbackModule;
import com.solveno.doctor.ui.settings.module.ModifyPasswordModule;
import com.solveno.doctor.ui.update.component.UpdateSubcomponent;
import com.solveno.doctor.ui.update.module.UpdateModule;
import com.solveno.doctor.ui.web.component.WebSubcomponent;
import com.solveno.doctor.ui.web.module.WebActivityModule;

/**
 * The application's component: each area's screens get their subcomponent from it through a
 * plus(...) method for that area's module.
 */
public interface AppComponent {

    CertificationSubcomponent plus(CertificationComponent module);

    ExpertiseFieldSubcomponent plus(ExpertiseFieldModule module);

    WebSubcomponent plus(WebActivityModule module);

    MultitapComponent plus(CustomerViewModule module);

    EventNoticeComponent plus(SysMsgViewModule module);

    UpdateSubcomponent plus(UpdateModule module);

    PersonalInfoSubcomponent plus(PersonalInfoModule module);

    PhoneSubcomponent plus(PhoneModule module);

    ModifyPasswordSubcomponent plus(ModifyPasswordModule module);

    FeedbackSubcomponent plus(FeedbackModule module);

    IncomeComponent plus(IncomeModule module);

    InviteComponent plus(InviteModule module);
}
