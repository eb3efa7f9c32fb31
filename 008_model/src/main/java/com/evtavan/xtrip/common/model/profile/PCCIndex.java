/*
 * Holds searchable details of a SalesPoint, typed as EntityIndex<SalesPoint> and keyed by the uid
 * passed in. Agency and subAgency are two separate Organization references, stored next to a
 * reference to the SalesPoint itself, a gdsName, a code, opening and closing dates and a list of
 * terminal names. Each setter replaces one field without any checks.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of SalesPoint.
 */
public class PCCIndex extends EntityIndex<SalesPoint> {

    /**
     * Serialization id; a change makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = -129410296971666453L;

    public enum Property {
        agency, subAgency, salesPoint, gdsName, code, opened, closed, terminalNames
    }

    /**
     * agency and subAgency share a type but are set separately; either may be null, and nothing
     * stops them from referring to the same organization.
     */
    private EntityReference<Organization> agency;
    private EntityReference<Organization> subAgency;
    private EntityReference<SalesPoint> salesPoint;
    private GdsName gdsName;
    private String code;
    /**
     * opened and closed are independent mutable Dates returned as stored. Nothing requires closed
     * to be null or later than opened.
     */
    private Date opened;
    private Date closed;
    /**
     * Created empty and reachable only through getTerminalNames, which returns the live list for
     * callers to edit.
     */
    private final List<String> terminalNames = new ArrayList<>();

    public PCCIndex(String uid) {
        super(uid);
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public EntityReference<Organization> getSubAgency() {
        return subAgency;
    }

    public void setSubAgency(EntityReference<Organization> value) {
        subAgency = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public GdsName getGdsName() {
        return gdsName;
    }

    public void setGdsName(GdsName value) {
        gdsName = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public Date getOpened() {
        return opened;
    }

    public void setOpened(Date value) {
        opened = value;
    }

    public Date getClosed() {
        return closed;
    }

    public void setClosed(Date value) {
        closed = value;
    }

    public List<String> getTerminalNames() {
        return terminalNames;
    }
}
