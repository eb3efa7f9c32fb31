/*
 * Search snapshot of a branch, keyed by uid and typed as an index of Branch. Names stay localized
 * and the agency stays a reference, but the four addresses and the communications are reduced to
 * plain strings. A disabled flag, a code and a preferred locale are added that Branch does not
 * declare itself.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search index of Branch.
 */
public class BranchIndex extends EntityIndex<Branch> {

    private static final long serialVersionUID = 593878461591821287L;

    /**
     * Constants match the fields below by name and order; keep the two in step when fields change.
     */
    public enum Property {
        disabled, code, shortName, fullName, agency, kpp, preferredLocale, addressLegal, addressFactual, addressContact, addressDelivery, communications
    }

    private boolean disabled;
    private String code;
    /**
     * Names start as empty L10nString objects, so a fresh index returns null names only after a
     * setter passes null.
     */
    private L10nString shortName = new L10nString();
    private L10nString fullName = new L10nString();
    private EntityReference<Organization> agency;
    private String kpp;
    private Locale preferredLocale;
    /**
     * One string per address role, so a branch with several addresses of one role must be reduced
     * to a single value by whoever fills the index.
     */
    private String addressLegal;
    private String addressFactual;
    private String addressContact;
    private String addressDelivery;
    /**
     * Final and returned live by getCommunications; with no setter, entries are added to this list
     * in place.
     */
    private final List<String> communications = new ArrayList<>();

    public BranchIndex(String uid) {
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

    public L10nString getShortName() {
        return shortName;
    }

    public void setShortName(L10nString value) {
        shortName = value;
    }

    public L10nString getFullName() {
        return fullName;
    }

    public void setFullName(L10nString value) {
        fullName = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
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

    public List<String> getCommunications() {
        return communications;
    }
}
