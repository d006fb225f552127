/*
 * Wraps a TreatmentFragment as a Runnable whose run calls clearData, on whichever thread executes
 * it.
 */
package com.solveno.doctor.ui.main;

final class TreatmentClearRunnable implements Runnable
{
	private final TreatmentFragment fragment;
	
	private TreatmentClearRunnable(TreatmentFragment fragment) 
	{
		this.fragment = fragment;
	}

	public static Runnable create(TreatmentFragment fragment) {
		return new TreatmentClearRunnable(fragment);
	}
	
	@Override
	public void run() 
	{
		fragment.clearData();
	}
}
