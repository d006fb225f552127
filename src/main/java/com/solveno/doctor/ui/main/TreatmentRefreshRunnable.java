/*
 * Wraps a TreatmentFragment as a Runnable whose run calls refreshData, on whichever thread
 * executes it.
 */
package com.solveno.doctor.ui.main;

final class TreatmentRefreshRunnable implements Runnable
{
	private final TreatmentFragment fragment;
	
	private TreatmentRefreshRunnable(TreatmentFragment fragment) 
	{
		this.fragment = fragment;
	}
	
	public static Runnable create(TreatmentFragment fragment) {
		return new TreatmentRefreshRunnable(fragment);
	}
	
	@Override
	public void run() 
	{
		fragment.refreshData();
	}
}
