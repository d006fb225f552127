package com.solveno.doctor.ui;

import com.solveno.doctor.ui.main.component.CertificationSubcomponent;
import com.solveno.doctor.ui.main.component.ExpertiseFieldSubcomponent;
import com.solveno.doctor.ui.main.di.CertificationComponent;
import com.solveno.doctor.ui.main.di.ExpertiseFieldModule;
import com.solveno.doctor.ui.message_center.component.EventNoticeComponent;
import com.solveno.doctor.ui.message_center.component.MultitapComponent;
import com.solveno.doctor.ui.message_center.module.CustomerViewModule;
import com.solveno.doctor.ui.message_center.module.SysMsgViewModule;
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
}
