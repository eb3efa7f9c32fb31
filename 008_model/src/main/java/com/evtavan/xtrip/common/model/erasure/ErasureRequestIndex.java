/*
 * Flat search index row for an erasure request. It holds the number, status, creation date and
 * active task as a plain string. The Property constants are spelled exactly like these fields, so
 * the two lists are kept in step.
 */
package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.model.EntityIndex;

import java.util.Date;

/**
 * Search index of ErasureRequest.
 */
public class ErasureRequestIndex extends EntityIndex<ErasureRequest> {

    private static final long serialVersionUID = 70831970759399996L;

    public enum Property {
        number, status, created, activeTask
    }

    private String number;
    private ErasureRequestStatus status;
    private Date created;
    /**
     * A String here, while ErasureRequest holds its active task as a BaseAsset.
     */
    private String activeTask;

    public ErasureRequestIndex(String uid) {
        super(uid);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public ErasureRequestStatus getStatus() {
        return status;
    }

    public void setStatus(ErasureRequestStatus value) {
        status = value;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date value) {
        created = value;
    }

    public String getActiveTask() {
        return activeTask;
    }

    public void setActiveTask(String value) {
        activeTask = value;
    }
}
