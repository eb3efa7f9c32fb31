/*
 * Describes one organization contract for export: its uid and name as strings, a contract type
 * reference, and a start and an end date. getValue and setValue map the exact ids uid, name,
 * contractType, startDate and endDate to these fields. Any other id is passed to the base class.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.Date;

public class OrganizationContractExport extends BaseEntityExport {
    /**
     * Stored as this class's own String member, so getValue("uid") returns this field directly and
     * does not consult the superclass.
     */
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        this.uid = value;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    private ObjectReferenceExport contractType;

    public ObjectReferenceExport getContractType() {
        return contractType;
    }

    public void setContractType(ObjectReferenceExport value) {
        this.contractType = value;
    }

    /**
     * The dates are stored by reference and are not compared, so an end date before the start date
     * is accepted as given.
     */
    private Date startDate;

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        this.startDate = value;
    }

    private Date endDate;

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        this.endDate = value;
    }

    @Override
    public Object getValue(String memberId) {
        if ("uid".equals(memberId))
            return uid;
        else if ("name".equals(memberId))
            return name;
        else if ("contractType".equals(memberId))
            return contractType;
        else if ("startDate".equals(memberId))
            return startDate;
        else if ("endDate".equals(memberId))
            return endDate;
        return super.getValue(memberId);
    }

    /**
     * setValue("startDate", new Date()) stores that same instance. A null memberId matches none of
     * the literals and reaches super.setValue.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("uid".equals(memberId))
            this.uid = (String) value;
        else if ("name".equals(memberId))
            this.name = (String) value;
        else if ("contractType".equals(memberId))
            this.contractType = (ObjectReferenceExport) value;
        else if ("startDate".equals(memberId))
            this.startDate = (Date) value;
        else if ("endDate".equals(memberId))
            this.endDate = (Date) value;
        else
            super.setValue(memberId, value);
    }

}
