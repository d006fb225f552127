/*
 * Gives Dagger the InviteView passed to the constructor; provideView returns that same object
 * every time it is asked.
 */
package com.solveno.doctor.ui.invite.module;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.invite.view.InviteView;

import dagger.Module;
import dagger.Provides;

@Module
public class InviteModule {

    private InviteView view;
    
    public InviteModule(InviteView view){
        this.view = view;
    }
    
    @Provides
    @ApplicationScope
    public InviteView provideView(){
        return this.view;
    }
}
