/*
 * Holds the flattened, searchable view of a sales point: scalar values, references and string
 * lists that a search can filter on, with no XML form of its own. Scalars have getters and
 * setters, while the four string lists are final and edited through their getters. The nested
 * Property enum names every field once, in declaration order, so code can refer to an indexed
 * value by constant, and adding a field means adding a matching constant.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search index of SalesPoint.
 */
public class SalesPointIndex extends EntityIndex<SalesPoint> {

    private static final long serialVersionUID = -216862715424536605L;

    /**
     * Seventeen constants for seventeen fields, each spelled exactly like its field; keep both
     * sides identical when renaming.
     */
    public enum Property {
        onlineAgency, disabled, code, name, pointOfSaleGroup, agency, branch, preferredLocale, fullName, shortName, type, addressFactual, addressContact, validators, pccs, terminals, communications
    }

    private EntityReference<Organization> onlineAgency;
    private boolean disabled;
    private String code;
    private String name;
    /**
     * Written with fully qualified type names because DictionaryReference and ProfileGroup are not
     * imported here.
     */
    private com.evtavan.xtrip.common.model.dict.DictionaryReference<com.evtavan.xtrip.common.model.dict.ProfileGroup> pointOfSaleGroup;
    private EntityReference<Organization> agency;
    private EntityReference<Branch> branch;
    private Locale preferredLocale;
    private String fullName;
    private String shortName;
    private SalesPointType type;
    /**
     * Address content is held as two plain strings rather than as the Address objects that
     * SalesPoint keeps.
     */
    private String addressFactual;
    private String addressContact;
    /**
     * Lists of strings rather than of the objects SalesPoint holds; they are final with no
     * setters, so callers fill them through the getters and the instance keeps the same list
     * objects throughout.
     */
    private final List<String> validators = new ArrayList<>();
    private final List<String> pccs = new ArrayList<>();
    private final List<String> terminals = new ArrayList<>();
    private final List<String> communications = new ArrayList<>();

    /**
     * The only constructor: unlike SalesPoint there is no no-argument form, so every index entry
     * is built with a uid passed on to EntityIndex.
     */
    public SalesPointIndex(String uid) {
        super(uid);
    }

    public EntityReference<Organization> getOnlineAgency() {
        return onlineAgency;
    }

    public void setOnlineAgency(EntityReference<Organization> value) {
        onlineAgency = value;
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

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public com.evtavan.xtrip.common.model.dict.DictionaryReference<com.evtavan.xtrip.common.model.dict.ProfileGroup> getPointOfSaleGroup() {
        return pointOfSaleGroup;
    }

    public void setPointOfSaleGroup(com.evtavan.xtrip.common.model.dict.DictionaryReference<com.evtavan.xtrip.common.model.dict.ProfileGroup> value) {
        pointOfSaleGroup = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public EntityReference<Branch> getBranch() {
        return branch;
    }

    public void setBranch(EntityReference<Branch> value) {
        branch = value;
    }

    public Locale getPreferredLocale() {
        return preferredLocale;
    }

    public void setPreferredLocale(Locale value) {
        preferredLocale = value;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String value) {
        fullName = value;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String value) {
        shortName = value;
    }

    public SalesPointType getType() {
        return type;
    }

    public void setType(SalesPointType value) {
        type = value;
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

    public List<String> getValidators() {
        return validators;
    }

    public List<String> getPccs() {
        return pccs;
    }

    public List<String> getTerminals() {
        return terminals;
    }

    public List<String> getCommunications() {
        return communications;
    }
}
