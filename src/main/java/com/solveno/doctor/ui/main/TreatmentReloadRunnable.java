/*
 * Wraps a TreatmentFragment as a Runnable whose run calls reloadData, on whichever thread executes
 * it.
 */
package com.solveno.doctor.ui.main;

final class TreatmentReloadRunnable implements Runnable 
{
	private final TreatmentFragment fragment;
	
	private TreatmentReloadRunnable(TreatmentFragment fragment) 
	{
		this.fragment = fragment;
	}
	
	public static Runnable create(TreatmentFragment fragment) {
		return new TreatmentReloadRunnable(fragment);
	}
	
	@Override
	public void run() 
	{
		fragment.reloadData();
	}
}
