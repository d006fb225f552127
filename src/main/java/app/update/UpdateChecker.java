/*
 * Checks for an update either by blocking, through check, or on an AsyncTask, through checkAsync,
 * which reports to an optional Callback. The async path calls onStart first, runs check in the
 * background, then passes the resulting status to onResult, with null callbacks skipped at each
 * step.
 */
package app.update;

import android.os.AsyncTask;

public class UpdateChecker extends BaseTask {
	private static final String tag = UpdateChecker.class.getName();

	public static interface Callback {
		public void onStart();

		public void onResult(CheckResult.ResultStatus status);
	}

	public CheckResult.ResultStatus check(UpdateRequest request) {
		CheckResult result = execute(request, CheckResult.class);
		// A null result from execute counts as FAIL, so callers always receive a status.
		return result == null ? CheckResult.ResultStatus.FAIL : result.status;
	}

	public void checkAsync(UpdateRequest request, Callback callback) {
		try {
			new CheckTask(request, callback).execute();
		} catch (Exception e) {
			Log.error(tag, "", e);
			if (callback != null) {
				callback.onResult(CheckResult.ResultStatus.FAIL);
			}
		}
	}

	private class CheckTask extends AsyncTask<Integer, Void, CheckResult.ResultStatus> {
		private UpdateRequest request;
		private UpdateChecker.Callback callback;

		public CheckTask(UpdateRequest request, UpdateChecker.Callback callback) {
			this.request = request;
			this.callback = callback;
		}

		@Override
		protected void onPreExecute() {
			if (callback != null) {
				callback.onStart();
			}
		}

		@Override
		protected CheckResult.ResultStatus doInBackground(Integer... params) {
			return runCheck(params);
		}

		@Override
		protected void onPostExecute(CheckResult.ResultStatus status) {
			deliverResult(status);
		}

		protected void deliverResult(CheckResult.ResultStatus status) {
			if (callback != null) {
				callback.onResult(status);
			}
		}

		protected CheckResult.ResultStatus runCheck(Integer... params) {
			return check(request);
		}
	}
}
