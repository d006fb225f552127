/*
 * Lets an Rx stream of Void values reach TreatmentFragment.onEmptyIconClick; the constructor is
 * private, so instances come only from the create factory.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Bridges an Rx Action1<Void> emission to TreatmentFragment, passing the value as received.
 */
final class TreatmentEmptyIconAction implements Action1<Void> 
{
	private final TreatmentFragment fragment;
	
	private TreatmentEmptyIconAction(TreatmentFragment fragment) 
	{
		this.fragment = fragment;
	}
	
	public static Action1<Void> create(TreatmentFragment fragment) {
		return new TreatmentEmptyIconAction(fragment);
	}
	
	@Override
	public void call(Void arg0) 
	{
		fragment.onEmptyIconClick(arg0);
	}
}
