/*
 * Dagger factory that answers get() by calling provideView on the held InviteModule. The call is
 * routed through static helpers so other generated code can reach it without a factory instance.
 */
package com.solveno.doctor.ui.invite.module;

import com.solveno.doctor.ui.invite.view.InviteView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteModule_ProvideViewFactory implements Factory<InviteView> {
  private final InviteModule module;

  public InviteModule_ProvideViewFactory(InviteModule module) {
    this.module = module;
  }

  @Override
  public InviteView get() {
    return provideInstance(module);
  }

  public static InviteView provideInstance(InviteModule module) {
    return proxyProvideView(module);
  }

  public static InviteModule_ProvideViewFactory create(InviteModule module) {
    return new InviteModule_ProvideViewFactory(module);
  }

  /** Proxies {@link InviteModule#provideView()}. */
  public static InviteView proxyProvideView(InviteModule instance) {
    // A null view, such as one from a module constructed with null, throws NullPointerException
    // here because provideView is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
