/*
 * Searchable copy of a SapLogDocument's five fields, set and read only through plain accessors;
 * nothing in this class copies values from a document.
 */
package com.evtavan.xtrip.common.model.ibecorp.sap;

import com.evtavan.xtrip.common.model.EntityIndex;

import java.util.Date;

/**
 * Search index of SapLogDocument.
 */
public class SapLogDocumentIndex extends EntityIndex<SapLogDocument> {

    private static final long serialVersionUID = -92626504732822144L;

    /**
     * Constant names equal the field names and the strings that InstrumentedSapLogDocumentIndex
     * reports, so they must be renamed together.
     */
    public enum Property {
        type, status, idComplexReserve, idReserve, dateLastLogContent
    }

    private SapLogDocumentType type;
    private SapLogDocumentStatus status;
    /**
     * Boxed, so an index with no reservation id reads null rather than 0.
     */
    private Integer idComplexReserve;
    private Integer idReserve;
    private Date dateLastLogContent;

    /**
     * Passes uid to EntityIndex; all five fields start as null.
     */
    public SapLogDocumentIndex(String uid) {
        super(uid);
    }

    public SapLogDocumentType getType() {
        return type;
    }

    public void setType(SapLogDocumentType value) {
        type = value;
    }

    public SapLogDocumentStatus getStatus() {
        return status;
    }

    public void setStatus(SapLogDocumentStatus value) {
        status = value;
    }

    public Integer getIdComplexReserve() {
        return idComplexReserve;
    }

    public void setIdComplexReserve(Integer value) {
        idComplexReserve = value;
    }

    public Integer getIdReserve() {
        return idReserve;
    }

    public void setIdReserve(Integer value) {
        idReserve = value;
    }

    public Date getDateLastLogContent() {
        return dateLastLogContent;
    }

    public void setDateLastLogContent(Date value) {
        dateLastLogContent = value;
    }
}
