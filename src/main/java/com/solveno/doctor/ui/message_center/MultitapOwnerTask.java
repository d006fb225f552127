package com.solveno.doctor.ui.message_center;

/**
 * Captures an instance of MultitapActivity$1 rather than the activity itself.
 */
final class MultitapOwnerTask implements Runnable {
	private final MultitapActivity$1 owner;

	private MultitapOwnerTask(MultitapActivity$1 owner) {
		this.owner = owner;
	}

	public static Runnable create(MultitapActivity$1 owner) {
		return new MultitapOwnerTask(owner);
	}

	@Override
	public void run() {
		// The owner is passed as the only argument to access$2700.
		MultitapActivity$1.access$2700(owner);
	}
}
