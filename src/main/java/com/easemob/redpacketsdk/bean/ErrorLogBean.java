/*
 * A serializable record of one failed request, with its name, URL, time, error message and request
 * id all held as strings.
 */
package com.easemob.redpacketsdk.bean;

import java.io.Serializable;

/**
 * One failed request, kept in the error log file until it is uploaded.
 */
public class ErrorLogBean implements Serializable {
    /**
     * Fixed, so records already written to the file still deserialize after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String url;
    /**
     * The time is kept as text in whatever form the writer sets.
     */
    private String timestamp;
    private String errorMsg;
    private String requestId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
