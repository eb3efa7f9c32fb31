/*
 * Each overridden BranchIndex getter reports the read to IndexUsageHandler and then returns the
 * superclass value as is, so callers get the same data they would get from a plain BranchIndex.
 * The only added state is the constant id shared by all instances, and only reads through the
 * getters below are counted.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.List;
import java.util.Locale;

/**
 * BranchIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedBranchIndex extends BranchIndex {

    private static final long serialVersionUID = -109665445767236020L;

    /**
     * Uses the BranchIndex class name, so statistics for this index are grouped under the plain
     * type and not under this subclass.
     */
    private static final String INDEX_ID = BranchIndex.class.getName();

    public InstrumentedBranchIndex(String uid) {
        super(uid);
    }

    @Override
    public boolean isDisabled() {
        // For boolean getters the key drops the is prefix: isDisabled reports "disabled".
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "disabled");
        return super.isDisabled();
    }

    @Override
    public String getCode() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "code");
        return super.getCode();
    }

    @Override
    public L10nString getShortName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "shortName");
        return super.getShortName();
    }

    @Override
    public L10nString getFullName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "fullName");
        return super.getFullName();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "agency");
        return super.getAgency();
    }

    @Override
    public String getKpp() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "kpp");
        return super.getKpp();
    }

    @Override
    public Locale getPreferredLocale() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "preferredLocale");
        return super.getPreferredLocale();
    }

    @Override
    public String getAddressLegal() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "addressLegal");
        return super.getAddressLegal();
    }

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

    @Override
    public String getAddressDelivery() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "addressDelivery");
        return super.getAddressDelivery();
    }

    @Override
    public List<String> getCommunications() {
        // The list is returned exactly as the superclass provides it, and the read is counted once
        // per call, whatever the caller later does with the elements.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "communications");
        return super.getCommunications();
    }
}
