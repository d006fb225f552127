/*
 * Wraps a TreatmentFragment as a Runnable whose run calls dismissDialog, on whichever thread
 * executes it.
 */
package com.solveno.doctor.ui.main;

final class TreatmentDismissRunnable implements Runnable
{
	private final TreatmentFragment fragment;
	
	private TreatmentDismissRunnable(TreatmentFragment fragment) 
	{
		this.fragment = fragment;
	}

	public static Runnable create(TreatmentFragment fragment) {
		return new TreatmentDismissRunnable(fragment);
	}
	
	@Override
	public void run() 
	{
		fragment.dismissDialog();
	}
}
