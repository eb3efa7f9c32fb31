/*
 * Tracks reads of SalesPointIndex properties: each override calls
 * IndexUsageHandler.get().statRetrieving with INDEX_ID and the property name, then returns the
 * superclass result. References, scalar fields and lists are treated alike, one report per getter
 * call, with nothing cached or altered. Superclass getters that are not overridden here are read
 * without a report, so a new property needs its own override and name string.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.List;
import java.util.Locale;

/**
 * SalesPointIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedSalesPointIndex extends SalesPointIndex {

    /**
     * Pinned serialization version; instances serialized with a different value will not
     * deserialize.
     */
    private static final long serialVersionUID = -833908536936548176L;

    /**
     * Set once at class initialisation to com.evtavan.xtrip.common.model.profile.SalesPointIndex.
     */
    private static final String INDEX_ID = SalesPointIndex.class.getName();

    public InstrumentedSalesPointIndex(String uid) {
        super(uid);
    }

    /**
     * onlineAgency and agency are reported under separate names, so the statistics tell the two
     * references apart.
     */
    @Override
    public EntityReference<Organization> getOnlineAgency() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "onlineAgency");
        return super.getOnlineAgency();
    }

    @Override
    public boolean isDisabled() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "disabled");
        return super.isDisabled();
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

    /**
     * The fully qualified return type changes nothing at runtime; the reported name is
     * pointOfSaleGroup.
     */
    @Override
    public com.evtavan.xtrip.common.model.dict.DictionaryReference<com.evtavan.xtrip.common.model.dict.ProfileGroup> getPointOfSaleGroup() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "pointOfSaleGroup");
        return super.getPointOfSaleGroup();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "agency");
        return super.getAgency();
    }

    @Override
    public EntityReference<Branch> getBranch() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "branch");
        return super.getBranch();
    }

    @Override
    public Locale getPreferredLocale() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "preferredLocale");
        return super.getPreferredLocale();
    }

    @Override
    public String getFullName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "fullName");
        return super.getFullName();
    }

    @Override
    public String getShortName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "shortName");
        return super.getShortName();
    }

    @Override
    public SalesPointType getType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "type");
        return super.getType();
    }

    /**
     * The two address getters report addressFactual and addressContact, once per call.
     */
    @Override
    public String getAddressFactual() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "addressFactual");
        return super.getAddressFactual();
    }

    @Override
    public String getAddressContact() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "addressContact");
        return super.getAddressContact();
    }

    /**
     * Each of the four list getters below reports before returning the superclass list, so an
     * exception from statRetrieving keeps the list from reaching the caller.
     */
    @Override
    public List<String> getValidators() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "validators");
        return super.getValidators();
    }

    @Override
    public List<String> getPccs() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "pccs");
        return super.getPccs();
    }

    @Override
    public List<String> getTerminals() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "terminals");
        return super.getTerminals();
    }

    @Override
    public List<String> getCommunications() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "communications");
        return super.getCommunications();
    }
}
