/*
 * Each overridden HoldingIndex getter reports the read to IndexUsageHandler and then returns the
 * superclass value unchanged, whether that value is a boolean, a localized string, a dictionary
 * reference or a list. The only added state is a constant id shared by all instances. Setters and
 * any getter not overridden here go to the superclass without reporting. The report comes before
 * the delegated read, so a read is counted even if the superclass getter then throws.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.List;
import java.util.Locale;

/**
 * HoldingIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedHoldingIndex extends HoldingIndex {

    private static final long serialVersionUID = -1146479461209592423L;

    /**
     * Keyed by the HoldingIndex class name, so counts land under
     * "com.evtavan.xtrip.common.model.profile.HoldingIndex" and not under this subclass.
     */
    private static final String INDEX_ID = HoldingIndex.class.getName();

    /**
     * No no-argument constructor is declared, so instances must be created with a uid, which is
     * passed on unchanged.
     */
    public InstrumentedHoldingIndex(String uid) {
        super(uid);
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
    public L10nString getName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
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
    public boolean isAbroad() {
        // Boolean getter; the is prefix is dropped, so the key is "abroad".
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "abroad");
        return super.isAbroad();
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
    public com.evtavan.xtrip.common.model.dict.DictionaryReference<com.evtavan.xtrip.common.model.dict.LegalForm> getLegalForm() {
        // The fully qualified return type has to match the superclass getter for the override to
        // compile; the key reported is simply "legalForm".
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "legalForm");
        return super.getLegalForm();
    }

    @Override
    public String getRegistrationId() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "registrationId");
        return super.getRegistrationId();
    }

    @Override
    public L10nString getShortName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "shortName");
        return super.getShortName();
    }

    @Override
    public String getEnglishShortName() {
        // "englishShortName" is counted separately from "shortName", although both hold short
        // names.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "englishShortName");
        return super.getEnglishShortName();
    }

    @Override
    public boolean isSimpleTaxed() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "simpleTaxed");
        return super.isSimpleTaxed();
    }

    @Override
    public boolean isHasOrganizations() {
        // The getter is named isHasOrganizations, but only the is prefix is dropped, so the key is
        // "hasOrganizations".
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "hasOrganizations");
        return super.isHasOrganizations();
    }

    @Override
    public List<String> getSubagencyUids() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "subagencyUids");
        return super.getSubagencyUids();
    }

    @Override
    public List<String> getCommunications() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "communications");
        return super.getCommunications();
    }

    @Override
    public List<String> getMetadata() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "metadata");
        return super.getMetadata();
    }

    @Override
    public List<com.evtavan.xtrip.common.model.dict.DictionaryReference<com.evtavan.xtrip.common.model.dict.ProfileGroup>> getGroups() {
        // The list of group references is returned as the superclass gives it, and one read is
        // counted per call.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "groups");
        return super.getGroups();
    }
}
