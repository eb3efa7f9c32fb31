/*
 * Holds the searchable values of an ExchangeData record under a uid that the constructor passes to
 * EntityIndex. Each field has a plain getter and setter.
 */
package com.evtavan.xtrip.common.support.model.stats;

import com.evtavan.xtrip.common.model.EntityIndex;

import java.util.Date;

/**
 * Search index of ExchangeData.
 */
public class ExchangeDataIndex extends EntityIndex<ExchangeData> {

    private static final long serialVersionUID = -400064964717855622L;

    /**
     * Each constant is spelled exactly like its field, and the instrumented subclass reports reads
     * under these same strings.
     */
    public enum Property {
        appId, ipAddress, empty, date
    }

    private String appId;
    private String ipAddress;
    /**
     * This is a primitive, so an index whose flag was never set reads false.
     */
    private boolean empty;
    private Date date;

    public ExchangeDataIndex(String uid) {
        super(uid);
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
