package com.evtavan.xtrip.common.gds.sabre.core;

import com.evtavan.xtrip.common.util.Identity;

import java.io.Serializable;
import java.util.Date;

/**
 * A session opened in Sabre (SessionCreateRQ) and kept in the pool: its conversation id and the
 * binary security token every request of the session carries, the endpoint it was opened at, the
 * agency's primary PCC (ipcc) and the PCC the session works in now (pcc, changed by a context
 * change), the printers designated in it, when it was opened and last used, and whether it is to
 * be closed instead of released (remove) or was taken out of the pool for a held operation
 * (unheld).
 */
public class SabreSession implements Identity, Serializable {

    /**
     * Kept fixed so that serialized sessions stay readable after compatible field changes.
     */
    private static final long serialVersionUID = -4361377815722493175L;

    private String uid;
    private String conversationId;
    private String binarySecurityToken;
    private String endpointUrl;
    private String ipcc;
    private String pcc;
    private String hardcopyPrinter;
    private String ticketPrinter;
    /**
     * Set when the object is constructed and never reassigned, because no setter exists for it.
     */
    private final Date created = new Date();
    /**
     * Null until a caller sets it. Nothing in this class updates it.
     */
    private Date lastModified;
    /**
     * A session marked this way is to be closed rather than given back to the pool.
     */
    private boolean remove;
    private boolean unheld;

    @Override
    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        uid = value;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String value) {
        conversationId = value;
    }

    public String getBinarySecurityToken() {
        return binarySecurityToken;
    }

    public void setBinarySecurityToken(String value) {
        binarySecurityToken = value;
    }

    public String getEndpointUrl() {
        return endpointUrl;
    }

    public void setEndpointUrl(String value) {
        endpointUrl = value;
    }

    public String getIpcc() {
        return ipcc;
    }

    public void setIpcc(String value) {
        ipcc = value;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public String getHardcopyPrinter() {
        return hardcopyPrinter;
    }

    public void setHardcopyPrinter(String value) {
        hardcopyPrinter = value;
    }

    public String getTicketPrinter() {
        return ticketPrinter;
    }

    public void setTicketPrinter(String value) {
        ticketPrinter = value;
    }

    public Date getCreated() {
        return created;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date value) {
        lastModified = value;
    }

    public boolean isRemove() {
        return remove;
    }

    public void setRemove(boolean value) {
        remove = value;
    }

    public boolean isUnheld() {
        return unheld;
    }

    public void setUnheld(boolean value) {
        unheld = value;
    }
}
