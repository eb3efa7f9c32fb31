/*
 * Records one GDS reference for export. It holds which GDS, agency and sales point the reference
 * belongs to (all ObjectReferenceExport), the reference text, the dates it was opened and closed,
 * and remarks. The typed accessors and the by-name getValue and setValue work on the same seven
 * fields. Ids outside them go to the base class.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.Date;

public class GdsReferenceExport extends BaseEntityExport {
    private ObjectReferenceExport gdsName;

    public ObjectReferenceExport getGdsName() {
        return gdsName;
    }

    public void setGdsName(ObjectReferenceExport value) {
        this.gdsName = value;
    }

    private ObjectReferenceExport agency;

    public ObjectReferenceExport getAgency() {
        return agency;
    }

    public void setAgency(ObjectReferenceExport value) {
        this.agency = value;
    }

    private ObjectReferenceExport salesPoint;

    public ObjectReferenceExport getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(ObjectReferenceExport value) {
        this.salesPoint = value;
    }

    private String reference;

    public String getReference() {
        return reference;
    }

    public void setReference(String value) {
        this.reference = value;
    }

    /**
     * opened and closed are independent Date references stored without copying. No ordering
     * between them is checked, and either may stay null.
     */
    private Date opened;

    public Date getOpened() {
        return opened;
    }

    public void setOpened(Date value) {
        this.opened = value;
    }

    private Date closed;

    public Date getClosed() {
        return closed;
    }

    public void setClosed(Date value) {
        this.closed = value;
    }

    private String remarks;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String value) {
        this.remarks = value;
    }

    /**
     * The first exact match wins. Because the seven ids differ, the order of the checks does not
     * affect the result, only how many comparisons run.
     */
    @Override
    public Object getValue(String memberId) {
        if ("gdsName".equals(memberId))
            return gdsName;
        else if ("agency".equals(memberId))
            return agency;
        else if ("salesPoint".equals(memberId))
            return salesPoint;
        else if ("reference".equals(memberId))
            return reference;
        else if ("opened".equals(memberId))
            return opened;
        else if ("closed".equals(memberId))
            return closed;
        else if ("remarks".equals(memberId))
            return remarks;
        return super.getValue(memberId);
    }

    /**
     * setValue("opened", someDate) stores the Date itself. Passing a String, such as a formatted
     * date, throws ClassCastException, since no parsing happens here.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("gdsName".equals(memberId))
            this.gdsName = (ObjectReferenceExport) value;
        else if ("agency".equals(memberId))
            this.agency = (ObjectReferenceExport) value;
        else if ("salesPoint".equals(memberId))
            this.salesPoint = (ObjectReferenceExport) value;
        else if ("reference".equals(memberId))
            this.reference = (String) value;
        else if ("opened".equals(memberId))
            this.opened = (Date) value;
        else if ("closed".equals(memberId))
            this.closed = (Date) value;
        else if ("remarks".equals(memberId))
            this.remarks = (String) value;
        else
            super.setValue(memberId, value);
    }

}
