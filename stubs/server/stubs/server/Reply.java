/*
 * Part of the stand-in for the app's backend (see DoctorServer): an endpoint's answer.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** The bytes an endpoint answers: the app's JSON envelopes, a bare JSON value, or an image. */
public final class Reply {

    /** The app's success code (ApiCodes.SUCCESS). */
    public static final int SUCCESS = 1;

    private static final Gson GSON = new Gson();

    final int status;
    final String contentType;
    final byte[] bytes;

    private Reply(int status, String contentType, byte[] bytes) {
        this.status = status;
        this.contentType = contentType;
        this.bytes = bytes;
    }

    /** {"code":1,"msg":msg,"data":data}; a null data is left out. */
    public static Reply ok(String msg, Object data) {
        return envelope(SUCCESS, msg, data);
    }

    /** {"code":code,"msg":msg}: an error code the app knows (-1, -3, -110, -111, 2 ...). */
    public static Reply fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    public static Reply envelope(int code, String msg, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        if (data != null) {
            envelope.add("data", GSON.toJsonTree(data));
        }
        return json(envelope);
    }

    /**
     * A page of rows, {"code":1,"msg":"","total":n,"rows":[...]}, cut from all rows by the call's
     * pageNumber (from 1) and pageSize.
     */
    public static Reply page(Call call, List<?> all) {
        int size = Math.max(1, call.intParam("pageSize", 8));
        int from = Math.min(all.size(), (Math.max(1, call.intParam("pageNumber", 1)) - 1) * size);
        JsonObject page = new JsonObject();
        page.addProperty("code", SUCCESS);
        page.addProperty("msg", "");
        page.addProperty("total", all.size());
        page.add("rows", GSON.toJsonTree(all.subList(from, Math.min(all.size(), from + size))));
        return json(page);
    }

    /** Any value as JSON, for the calls whose answer has no envelope (bare lists). */
    public static Reply json(Object value) {
        return new Reply(200, "application/json; charset=utf-8",
                GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    /** An HTML page. */
    public static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply png(byte[] png) {
        return new Reply(200, "image/png", png);
    }

    /** A plain-text answer with an HTTP error status. */
    public static Reply status(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
