/*
 * Groups memo entries by a related product. It holds an association type, the related product
 * number, and references to a client, subagency, sales point and agent; every field except the
 * number is an ObjectReferenceExport. Fields are reachable through typed accessors or by name
 * through getValue/setValue, and names not matched here are handled by BaseEntityExport. The
 * entries list is fixed at construction and is filled through its getter.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.List;

public class AgencyMemoProductRelatedProductGroupExport extends BaseEntityExport {

    private ObjectReferenceExport associationType;

    public ObjectReferenceExport getAssociationType() {
        return associationType;
    }

    public void setAssociationType(ObjectReferenceExport value) {
        this.associationType = value;
    }

    private String relatedProductNumber;

    public String getRelatedProductNumber() {
        return relatedProductNumber;
    }

    public void setRelatedProductNumber(String value) {
        this.relatedProductNumber = value;
    }

    /**
     * The four party references share one type, so setValue accepts any ObjectReferenceExport for
     * each of them; only the member id decides which field the value lands in.
     */
    private ObjectReferenceExport client;

    public ObjectReferenceExport getClient() {
        return client;
    }

    public void setClient(ObjectReferenceExport value) {
        this.client = value;
    }

    private ObjectReferenceExport subagency;

    public ObjectReferenceExport getSubagency() {
        return subagency;
    }

    public void setSubagency(ObjectReferenceExport value) {
        this.subagency = value;
    }

    private ObjectReferenceExport salesPoint;

    public ObjectReferenceExport getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(ObjectReferenceExport value) {
        this.salesPoint = value;
    }

    private ObjectReferenceExport agent;

    public ObjectReferenceExport getAgent() {
        return agent;
    }

    public void setAgent(ObjectReferenceExport value) {
        this.agent = value;
    }

    private final List<AgencyMemoProductEntryExport> entries;

    public List<AgencyMemoProductEntryExport> getEntries() {
        return entries;
    }

    {
        // Runs before any constructor body, so entries is an empty, non-null list on every
        // instance.
        entries = new ArrayList<>();
    }

    @Override
    public Object getValue(String memberId) {
        // The literal comes first in each comparison, so a null memberId goes to the superclass,
        // and names are case-sensitive, so "SalesPoint" does too.
        if ("associationType".equals(memberId)) return associationType;
        if ("relatedProductNumber".equals(memberId)) return relatedProductNumber;
        if ("client".equals(memberId)) return client;
        if ("subagency".equals(memberId)) return subagency;
        if ("salesPoint".equals(memberId)) return salesPoint;
        if ("agent".equals(memberId)) return agent;
        // Returns the same live list object that getEntries returns.
        if ("entries".equals(memberId)) return entries;
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        // Each branch casts before assigning, so a value of another type throws ClassCastException
        // before the field is changed, and a null value clears the field. "entries" has no branch
        // and goes to BaseEntityExport.
        if ("associationType".equals(memberId)) associationType = (ObjectReferenceExport) value;
        else if ("relatedProductNumber".equals(memberId)) relatedProductNumber = (String) value;
        else if ("client".equals(memberId)) client = (ObjectReferenceExport) value;
        else if ("subagency".equals(memberId)) subagency = (ObjectReferenceExport) value;
        else if ("salesPoint".equals(memberId)) salesPoint = (ObjectReferenceExport) value;
        else if ("agent".equals(memberId)) agent = (ObjectReferenceExport) value;
        else super.setValue(memberId, value);
    }
}
