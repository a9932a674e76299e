/*
 * Holds the msg part of a screen result: an ack id, a ScreenHotMsgDataBean payload, request and
 * response times, a message and a numeric code. In the sample, request_at is 1560501322263 and
 * response_at is 1560501322427, so response_at minus request_at gives 164.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

public class ScreenHotMsgBean implements Serializable {

    /**
     * ack : 438a53b86b664e849780ef26201cf284
     * data : {"img":"iVBORw0KGgoAAAANSUhEUgAAA5AAAAF5CAYAAAAh0..."}
     * response_at : 1560501322427
     * request_at : 1560501322263
     * message : berlin-camera
     * code : 200
     */

    private String ack;
    private ScreenHotMsgDataBean data;
    /**
     * Declared long because values like 1560501322427 are beyond the int range.
     */
    private long response_at;
    private long request_at;
    private String message;
    /**
     * A primitive int, so it reads 0 when no code was set.
     */
    private int code;

    public String getAck() {
        return ack;
    }

    public ScreenHotMsgDataBean getData() {
        return data;
    }

    public long getResponse_at() {
        return response_at;
    }

    public long getRequest_at() {
        return request_at;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public void setAck(String ack) {
        this.ack = ack;
    }

    public void setData(ScreenHotMsgDataBean data) {
        this.data = data;
    }

    public void setResponse_at(long response_at) {
        this.response_at = response_at;
    }

    public void setRequest_at(long request_at) {
        this.request_at = request_at;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
