/*
 * Holds the update service's verdict as Gson fills it from the reply.
 */
package app.update;

/**
 * The update service's answer, read from its JSON reply, e.g. {"status":"HAS_UPDATE"}.
 */
public class CheckResult {
	public enum ResultStatus {
		HAS_UPDATE, NO_UPDATE, FAIL
	}

	public ResultStatus status;
}
