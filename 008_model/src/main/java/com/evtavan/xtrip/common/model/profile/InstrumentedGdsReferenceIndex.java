/*
 * Each overridden GdsReferenceIndex getter reports the read to IndexUsageHandler under the plain
 * index id and the property name, and then returns the superclass value unchanged. The class keeps
 * no state of its own beyond that constant id, and its inherited setters report nothing. Since the
 * report comes before the delegated read, a read that then fails is still counted.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * GdsReferenceIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedGdsReferenceIndex extends GdsReferenceIndex {

    private static final long serialVersionUID = -419485244071485260L;

    /**
     * Keyed by the GdsReferenceIndex class name, so counts are grouped under the plain index type.
     */
    private static final String INDEX_ID = GdsReferenceIndex.class.getName();

    /**
     * The uid goes to the superclass as given; no no-argument constructor is declared, so a uid
     * must always be supplied.
     */
    public InstrumentedGdsReferenceIndex(String uid) {
        super(uid);
    }

    @Override
    public GdsName getGdsName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "gdsName");
        return super.getGdsName();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "agency");
        return super.getAgency();
    }

    @Override
    public String getReference() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "reference");
        return super.getReference();
    }

    /**
     * "agencyCode" is its own key, counted apart from the "agency" reference and from the "code"
     * property.
     */
    @Override
    public String getAgencyCode() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "agencyCode");
        return super.getAgencyCode();
    }

    @Override
    public Date getOpened() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "opened");
        return super.getOpened();
    }

    @Override
    public Date getClosed() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "closed");
        return super.getClosed();
    }

    @Override
    public String getCode() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "code");
        return super.getCode();
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }

    @Override
    public String getAddresses() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "addresses");
        return super.getAddresses();
    }

    @Override
    public String getLoginName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "loginName");
        return super.getLoginName();
    }

    @Override
    public Locale getPreferredLocale() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "preferredLocale");
        return super.getPreferredLocale();
    }

    @Override
    public String getCommunications() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "communications");
        return super.getCommunications();
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public EntityReference<Organization> getSubagency() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "subagency");
        return super.getSubagency();
    }

    @Override
    public boolean isRestricted() {
        // Boolean getter; the key is "restricted", with the is prefix dropped.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "restricted");
        return super.isRestricted();
    }

    @Override
    public List<String> getPccValues() {
        // The list is handed back exactly as the superclass returns it, and one read is counted
        // per call whatever its size.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "pccValues");
        return super.getPccValues();
    }

    @Override
    public List<String> getEmploymentsUids() {
        // The key follows the getter spelling exactly, so it is reported as "employmentsUids".
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "employmentsUids");
        return super.getEmploymentsUids();
    }

    @Override
    public List<String> getParentOrganizationUids() {
        // Like each getter here, this reports first and then delegates, so the order of the two
        // statements keeps counting independent of the superclass result.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "parentOrganizationUids");
        return super.getParentOrganizationUids();
    }
}
