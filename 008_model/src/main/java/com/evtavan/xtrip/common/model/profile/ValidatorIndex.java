/*
 * Search-index record with the uid passed to EntityIndex and flat copies of validator data. It
 * holds the agency, supplier, blank-owner and subagency organizations, a sales-point reference, a
 * disabled flag, the number, the opened and closed dates, a PCC string and the blank owner's
 * airline. All fields are set through setters and no logic links them. The Property constants name
 * the eleven fields one for one.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

import java.util.Date;

/**
 * Search index of SalesPoint.
 */
public class ValidatorIndex extends EntityIndex<SalesPoint> {

    private static final long serialVersionUID = -249460890359178655L;

    /**
     * Constant names equal the field names, e.g. pcc and blankOwnerAirline; keep a new or renamed
     * field and its constant matching.
     */
    public enum Property {
        blankOwner, agency, supplier, salesPoint, disabled, number, opened, closed, subagency, pcc, blankOwnerAirline
    }

    private EntityReference<Organization> blankOwner;
    private EntityReference<Organization> agency;
    private EntityReference<Organization> supplier;
    private EntityReference<SalesPoint> salesPoint;
    /**
     * Primitive boolean, so it is false until setDisabled(true) and can never be null, unlike the
     * reference fields.
     */
    private boolean disabled;
    private String number;
    private Date opened;
    private Date closed;
    /**
     * Subagency has no counterpart field in Validator.
     */
    private EntityReference<Organization> subagency;
    /**
     * A plain String here, whereas Validator holds a Pcc object under the pCC name.
     */
    private String pcc;
    private DictionaryReference<Airline> blankOwnerAirline;

    public ValidatorIndex(String uid) {
        super(uid);
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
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

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public DictionaryReference<Airline> getBlankOwnerAirline() {
        return blankOwnerAirline;
    }

    public void setBlankOwnerAirline(DictionaryReference<Airline> value) {
        blankOwnerAirline = value;
    }
}
