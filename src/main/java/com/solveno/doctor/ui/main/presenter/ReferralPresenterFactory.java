/*
 * Dagger factory for ReferralPresenter. get() delegates to createInstance, which pulls a
 * ReferralView and a DoctorApi from the providers each time, so no presenter or its paging state
 * is shared between get() calls. create stores the providers, and proxyGet constructs from ready
 * instances.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.main.view.ReferralView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralPresenterFactory implements Factory<ReferralPresenter> {
  private final Provider<ReferralView> modelProvider;

  private final Provider<DoctorApi> serviceProvider;

  public ReferralPresenterFactory(Provider<ReferralView> modelProvider, Provider<DoctorApi> serviceProvider) {  
    this.modelProvider = modelProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ReferralPresenter get() {  
    return createInstance(modelProvider, serviceProvider);
  }

  public static ReferralPresenterFactory create(Provider<ReferralView> modelProvider, Provider<DoctorApi> serviceProvider) {  
    return new ReferralPresenterFactory(modelProvider, serviceProvider);
  }

  public static ReferralPresenter proxyGet(ReferralView model, DoctorApi service) {  
    return new ReferralPresenter(model, service);

  }

  public static ReferralPresenter createInstance(Provider<ReferralView> modelProvider, Provider<DoctorApi> serviceProvider) {
    return new ReferralPresenter(modelProvider.get(), serviceProvider.get());
  }

}
