/*
 * Holds the exportable properties of one cost code as plain fields, each with a getter and setter,
 * and also exposes them through string-keyed access. getValue and setValue compare the member id
 * against each field name in turn and read or assign the matching field. An id that matches none
 * of them is handed to the BaseEntityExport implementation. Both access paths work on the same
 * fields, so a value set one way is seen by the other.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.Date;

public class CostCodePropertiesExport extends BaseEntityExport {
    /**
     * The reference-typed members (type, category, displayType) hold ObjectReferenceExport values.
     * setValue casts to that class for these ids, so passing any other object type throws
     * ClassCastException.
     */
    private ObjectReferenceExport type;

    public ObjectReferenceExport getType() {
        return type;
    }

    public void setType(ObjectReferenceExport value) {
        this.type = value;
    }

    private ObjectReferenceExport category;

    public ObjectReferenceExport getCategory() {
        return category;
    }

    public void setCategory(ObjectReferenceExport value) {
        this.category = value;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    private String mask;

    public String getMask() {
        return mask;
    }

    public void setMask(String value) {
        this.mask = value;
    }

    /**
     * This is a Boolean wrapper, not a primitive, so the field starts as null and can stay null.
     * Unboxing getIncludeToInvoice() straight into a boolean throws NullPointerException when the
     * field was never set. The same holds for every other Boolean member here.
     */
    private Boolean includeToInvoice;

    public Boolean getIncludeToInvoice() {
        return includeToInvoice;
    }

    public void setIncludeToInvoice(Boolean value) {
        this.includeToInvoice = value;
    }

    private String remarks;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String value) {
        this.remarks = value;
    }

    private String sabreValue;

    public String getSabreValue() {
        return sabreValue;
    }

    public void setSabreValue(String value) {
        this.sabreValue = value;
    }

    private String localSabreValue;

    public String getLocalSabreValue() {
        return localSabreValue;
    }

    public void setLocalSabreValue(String value) {
        this.localSabreValue = value;
    }

    private String sabreRemarks;

    public String getSabreRemarks() {
        return sabreRemarks;
    }

    public void setSabreRemarks(String value) {
        this.sabreRemarks = value;
    }

    private Boolean sabreDropList;

    public Boolean getSabreDropList() {
        return sabreDropList;
    }

    public void setSabreDropList(Boolean value) {
        this.sabreDropList = value;
    }

    private Boolean dontSyncToSabre;

    public Boolean getDontSyncToSabre() {
        return dontSyncToSabre;
    }

    public void setDontSyncToSabre(Boolean value) {
        this.dontSyncToSabre = value;
    }

    private Boolean common;

    public Boolean getCommon() {
        return common;
    }

    public void setCommon(Boolean value) {
        this.common = value;
    }

    private Boolean passengerUdid;

    public Boolean getPassengerUdid() {
        return passengerUdid;
    }

    public void setPassengerUdid(Boolean value) {
        this.passengerUdid = value;
    }

    private ObjectReferenceExport displayType;

    public ObjectReferenceExport getDisplayType() {
        return displayType;
    }

    public void setDisplayType(ObjectReferenceExport value) {
        this.displayType = value;
    }

    /**
     * Kept as a plain String identifier; the getter and setter do no lookup or validation of it.
     */
    private String constraintsSetUID;

    public String getConstraintsSetUID() {
        return constraintsSetUID;
    }

    public void setConstraintsSetUID(String value) {
        this.constraintsSetUID = value;
    }

    private Boolean dependant;

    public Boolean getDependant() {
        return dependant;
    }

    public void setDependant(Boolean value) {
        this.dependant = value;
    }

    /**
     * Date is mutable, and the setter stores the caller's reference as is. Later changes to that
     * Date object are therefore visible through getStartDate and getValue("startDate"), and the
     * same applies to endDate.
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

    /**
     * Compares memberId against each field name with the literal on the left of equals, so a null
     * memberId matches nothing and reaches super.getValue instead of throwing. Matching is exact
     * and case-sensitive: "startDate" returns the field, while "StartDate" falls through to the
     * superclass. The object returned is the field itself, not a copy.
     */
    @Override
    public Object getValue(String memberId) {
        if ("type".equals(memberId))
            return type;
        else if ("category".equals(memberId))
            return category;
        else if ("name".equals(memberId))
            return name;
        else if ("mask".equals(memberId))
            return mask;
        else if ("includeToInvoice".equals(memberId))
            return includeToInvoice;
        else if ("remarks".equals(memberId))
            return remarks;
        else if ("sabreValue".equals(memberId))
            return sabreValue;
        else if ("localSabreValue".equals(memberId))
            return localSabreValue;
        else if ("sabreRemarks".equals(memberId))
            return sabreRemarks;
        else if ("sabreDropList".equals(memberId))
            return sabreDropList;
        else if ("dontSyncToSabre".equals(memberId))
            return dontSyncToSabre;
        else if ("common".equals(memberId))
            return common;
        else if ("passengerUdid".equals(memberId))
            return passengerUdid;
        else if ("displayType".equals(memberId))
            return displayType;
        else if ("constraintsSetUID".equals(memberId))
            return constraintsSetUID;
        else if ("dependant".equals(memberId))
            return dependant;
        else if ("startDate".equals(memberId))
            return startDate;
        else if ("endDate".equals(memberId))
            return endDate;
        // Reached only when none of the eighteen ids above matched.
        return super.getValue(memberId);
    }

    /**
     * Each branch casts value to the field's declared type before assigning, so the caller must
     * pass that exact runtime type. For example, setValue("includeToInvoice", Boolean.TRUE) stores
     * true, while setValue("includeToInvoice", "true") throws ClassCastException and leaves the
     * field unchanged. A null value passes every cast and clears the field. Ids not listed here go
     * to super.setValue.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("type".equals(memberId))
            this.type = (ObjectReferenceExport) value;
        else if ("category".equals(memberId))
            this.category = (ObjectReferenceExport) value;
        else if ("name".equals(memberId))
            this.name = (String) value;
        else if ("mask".equals(memberId))
            this.mask = (String) value;
        else if ("includeToInvoice".equals(memberId))
            this.includeToInvoice = (Boolean) value;
        else if ("remarks".equals(memberId))
            this.remarks = (String) value;
        else if ("sabreValue".equals(memberId))
            this.sabreValue = (String) value;
        else if ("localSabreValue".equals(memberId))
            this.localSabreValue = (String) value;
        else if ("sabreRemarks".equals(memberId))
            this.sabreRemarks = (String) value;
        else if ("sabreDropList".equals(memberId))
            this.sabreDropList = (Boolean) value;
        else if ("dontSyncToSabre".equals(memberId))
            this.dontSyncToSabre = (Boolean) value;
        else if ("common".equals(memberId))
            this.common = (Boolean) value;
        else if ("passengerUdid".equals(memberId))
            this.passengerUdid = (Boolean) value;
        else if ("displayType".equals(memberId))
            this.displayType = (ObjectReferenceExport) value;
        else if ("constraintsSetUID".equals(memberId))
            this.constraintsSetUID = (String) value;
        else if ("dependant".equals(memberId))
            this.dependant = (Boolean) value;
        else if ("startDate".equals(memberId))
            this.startDate = (Date) value;
        else if ("endDate".equals(memberId))
            this.endDate = (Date) value;
        else
            super.setValue(memberId, value);
    }
}
