package com.easemob.redpacketui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.easemob.redpacketsdk.RequestManager;
import com.easemob.redpacketsdk.TokenCallback;
import com.easemob.redpacketsdk.bean.ErrorLogBean;
import com.easemob.redpacketsdk.data.ErrorLogger;
import com.easemob.redpacketsdk.data.SessionStore;

import org.junit.Test;

import java.util.List;

/** Failed requests are kept in the error log, and ten of them are uploaded to /log. */
public class ErrorLogTest extends RedPacketTestBase {

    private String failOnce() throws Exception {
        final String[] code = new String[1];
        RequestManager.getInstance().requestToken(new TokenCallback() {
            @Override
            public void onSuccess() {
                code[0] = "0000";
            }

            @Override
            public void onError(String errorCode, String message) {
                code[0] = errorCode;
            }
        });
        waitFor("the answer", () -> code[0] != null);
        return code[0];
    }

    @Test
    public void failuresAreKeptThenUploaded() throws Exception {
        // A token the service no longer knows, not yet expired on this side.
        SessionStore.getInstance().setLmToken("forgotten-token");
        SessionStore.getInstance().setTokenExpiresTime(System.currentTimeMillis() + 3600000);

        // The service's own status, not a generic failure.
        assertEquals("401", failOnce());
        List<ErrorLogBean> kept = ErrorLogger.getInstance().readLogs();
        assertEquals(1, kept.size());
        assertEquals("rp.error.be", kept.get(0).getName());
        assertTrue(kept.get(0).getUrl().endsWith("/api/hongbao/settings"));
        assertTrue(server.logs().isEmpty());

        for (int i = 1; i < 10; i++) {
            failOnce();
        }
        assertEquals(10, ErrorLogger.getInstance().getErrorCount());
        failOnce();
        // The eleventh request sends the ten kept failures; its own failure may come after them.
        waitFor("the upload", () -> !server.logs().isEmpty() && ErrorLogger.getInstance().getErrorCount() <= 1);
        String uploaded = server.logs().get(0);
        assertTrue(uploaded.startsWith("["));
        assertEquals(10, uploaded.split("rp.error.be", -1).length - 1);
        assertTrue(uploaded.replace("\\/", "/").contains("/api/hongbao/settings"));
    }
}
