/*
 * Holds a flat search record for a Holding. It carries a disabled flag, code, names, four address
 * strings, tax and registration codes, locale and legal form, plus lists of subagency uids,
 * communications, metadata and profile groups. Only plain getters and setters exist, with no XML
 * or copy logic. The Property enum gives each of the twenty fields a constant with the same name,
 * in the same order.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityIndex;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search index of Holding.
 */
public class HoldingIndex extends EntityIndex<Holding> {

    private static final long serialVersionUID = 889678280081646985L;

    /**
     * Twenty constants cover twenty fields. A new field needs its constant here too, or the enum
     * no longer names every property.
     */
    public enum Property {
        disabled, code, name, addressLegal, addressFactual, addressContact, addressDelivery, abroad, kpp, preferredLocale, legalForm, registrationId, shortName, englishShortName, simpleTaxed, hasOrganizations, subagencyUids, communications, metadata, groups
    }

    /**
     * Primitive, so it is false until set.
     */
    private boolean disabled;
    private String code;
    /**
     * Starts as an empty L10nString, as does shortName, so a fresh index has non-null names until
     * a setter puts null in.
     */
    private L10nString name = new L10nString();
    /**
     * The four address fields each hold one kind, reduced to a single string: legal, factual,
     * contact and delivery.
     */
    private String addressLegal;
    private String addressFactual;
    private String addressContact;
    private String addressDelivery;
    private boolean abroad;
    private String kpp;
    private Locale preferredLocale;
    /**
     * Written with full package names because DictionaryReference, LegalForm and ProfileGroup are
     * not imported in this class.
     */
    private com.evtavan.xtrip.common.model.dict.DictionaryReference<com.evtavan.xtrip.common.model.dict.LegalForm> legalForm;
    private String registrationId;
    private L10nString shortName = new L10nString();
    /**
     * A plain String kept beside the localized shortName.
     */
    private String englishShortName;
    private boolean simpleTaxed;
    /**
     * Only a flag; the organizations themselves are not held in this record.
     */
    private boolean hasOrganizations;
    /**
     * Final lists with getters only. Callers change the live list, and no setter exists to swap in
     * a new one.
     */
    private final List<String> subagencyUids = new ArrayList<>();
    private final List<String> communications = new ArrayList<>();
    private final List<String> metadata = new ArrayList<>();
    private final List<com.evtavan.xtrip.common.model.dict.DictionaryReference<com.evtavan.xtrip.common.model.dict.ProfileGroup>> groups = new ArrayList<>();

    /**
     * The uid goes to EntityIndex; there is no no-arg constructor.
     */
    public HoldingIndex(String uid) {
        super(uid);
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public L10nString getName() {
        return name;
    }

    public void setName(L10nString value) {
        name = value;
    }

    public String getAddressLegal() {
        return addressLegal;
    }

    public void setAddressLegal(String value) {
        addressLegal = value;
    }

    public String getAddressFactual() {
        return addressFactual;
    }

    public void setAddressFactual(String value) {
        addressFactual = value;
    }

    public String getAddressContact() {
        return addressContact;
    }

    public void setAddressContact(String value) {
        addressContact = value;
    }

    public String getAddressDelivery() {
        return addressDelivery;
    }

    public void setAddressDelivery(String value) {
        addressDelivery = value;
    }

    public boolean isAbroad() {
        return abroad;
    }

    public void setAbroad(boolean value) {
        abroad = value;
    }

    public String getKpp() {
        return kpp;
    }

    public void setKpp(String value) {
        kpp = value;
    }

    public Locale getPreferredLocale() {
        return preferredLocale;
    }

    public void setPreferredLocale(Locale value) {
        preferredLocale = value;
    }

    public com.evtavan.xtrip.common.model.dict.DictionaryReference<com.evtavan.xtrip.common.model.dict.LegalForm> getLegalForm() {
        return legalForm;
    }

    public void setLegalForm(com.evtavan.xtrip.common.model.dict.DictionaryReference<com.evtavan.xtrip.common.model.dict.LegalForm> value) {
        legalForm = value;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String value) {
        registrationId = value;
    }

    public L10nString getShortName() {
        return shortName;
    }

    public void setShortName(L10nString value) {
        shortName = value;
    }

    public String getEnglishShortName() {
        return englishShortName;
    }

    public void setEnglishShortName(String value) {
        englishShortName = value;
    }

    public boolean isSimpleTaxed() {
        return simpleTaxed;
    }

    public void setSimpleTaxed(boolean value) {
        simpleTaxed = value;
    }

    public boolean isHasOrganizations() {
        return hasOrganizations;
    }

    public void setHasOrganizations(boolean value) {
        hasOrganizations = value;
    }

    public List<String> getSubagencyUids() {
        return subagencyUids;
    }

    public List<String> getCommunications() {
        return communications;
    }

    public List<String> getMetadata() {
        return metadata;
    }

    public List<com.evtavan.xtrip.common.model.dict.DictionaryReference<com.evtavan.xtrip.common.model.dict.ProfileGroup>> getGroups() {
        return groups;
    }
}
