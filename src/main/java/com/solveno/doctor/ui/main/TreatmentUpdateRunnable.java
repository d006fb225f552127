/*
 * Wraps a TreatmentFragment as a Runnable whose run calls updateData, on whichever thread executes
 * it.
 */
package com.solveno.doctor.ui.main;

final class TreatmentUpdateRunnable implements Runnable
{
	private final TreatmentFragment fragment;
	
	private TreatmentUpdateRunnable(TreatmentFragment fragment) 
	{
		this.fragment = fragment;
	}
	
	public static Runnable create(TreatmentFragment fragment) {
		return new TreatmentUpdateRunnable(fragment);
	}
	
	@Override
	public void run() 
	{
		fragment.updateData();
	}
}
