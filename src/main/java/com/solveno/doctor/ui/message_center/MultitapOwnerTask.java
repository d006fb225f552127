package com.solveno.doctor.ui.message_center;

/**
 * Captures an instance of MultitapActivity.RefreshListener rather than the activity itself.
 */
final class MultitapOwnerTask implements Runnable {
	private final MultitapActivity.RefreshListener owner;

	private MultitapOwnerTask(MultitapActivity.RefreshListener owner) {
		this.owner = owner;
	}

	public static Runnable create(MultitapActivity.RefreshListener owner) {
		return new MultitapOwnerTask(owner);
	}

	@Override
	public void run() {
		// Calls resetLoadComplete on the owner.
		owner.resetLoadComplete();
	}
}
