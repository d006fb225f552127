/*
 * Wraps a TreatmentFragment.AsynCallback as a Runnable, so whatever executes it invokes onCallback
 * once per run, on the thread that runs it.
 */
package com.solveno.doctor.ui.main;

final class TreatmentCallbackRunnable implements Runnable
{
	private final TreatmentFragment.AsynCallback fragment;
	
	private TreatmentCallbackRunnable(TreatmentFragment.AsynCallback asynCallback) 
	{
		this.fragment = asynCallback;
	}

	public static Runnable create(TreatmentFragment.AsynCallback asynCallback) {
		return new TreatmentCallbackRunnable(asynCallback);
	}
	
	@Override
	public void run() 
	{
		fragment.onCallback();
	}
}
