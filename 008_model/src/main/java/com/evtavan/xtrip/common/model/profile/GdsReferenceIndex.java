/*
 * Holds a flat search record for a Person entity. It combines GDS fields (name, reference, agency
 * code, dates, agency, sales point) with person fields such as code, name, login name, locale and
 * subagency. Addresses and communications are each kept as a single string, while three list
 * fields hold plain strings or uids. The Property enum names every field with one constant each,
 * in the order the fields are declared.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Search index of Person.
 */
public class GdsReferenceIndex extends EntityIndex<Person> {

    private static final long serialVersionUID = 309633119196203737L;

    /**
     * There are eighteen constants, matching the eighteen fields below by name. A field added or
     * renamed without a matching constant here would have no name in this enum.
     */
    public enum Property {
        gdsName, agency, reference, agencyCode, opened, closed, code, name, addresses, loginName, preferredLocale, communications, salesPoint, subagency, restricted, pccValues, employmentsUids, parentOrganizationUids
    }

    private GdsName gdsName;
    private EntityReference<Organization> agency;
    private String reference;
    private String agencyCode;
    private Date opened;
    private Date closed;
    private String code;
    private String name;
    /**
     * Kept as one String, unlike the three list-valued properties further down.
     */
    private String addresses;
    private String loginName;
    private Locale preferredLocale;
    private String communications;
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Organization> subagency;
    /**
     * Primitive, so it is false until set and cannot express an unknown value.
     */
    private boolean restricted;
    /**
     * The three lists are final and have getters only. Callers fill or clear the returned live
     * list itself, so each change shows in this index at once.
     */
    private final List<String> pccValues = new ArrayList<>();
    private final List<String> employmentsUids = new ArrayList<>();
    private final List<String> parentOrganizationUids = new ArrayList<>();

    /**
     * Only a uid constructor exists, so an index record cannot be created without one.
     */
    public GdsReferenceIndex(String uid) {
        super(uid);
    }

    public GdsName getGdsName() {
        return gdsName;
    }

    public void setGdsName(GdsName value) {
        gdsName = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String value) {
        reference = value;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String value) {
        agencyCode = value;
    }

    public Date getOpened() {
        return opened;
    }

    public void setOpened(Date value) {
        opened = value;
    }

    public Date getClosed() {
        return closed;
    }

    public void setClosed(Date value) {
        closed = value;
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

    public String getAddresses() {
        return addresses;
    }

    public void setAddresses(String value) {
        addresses = value;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String value) {
        loginName = value;
    }

    public Locale getPreferredLocale() {
        return preferredLocale;
    }

    public void setPreferredLocale(Locale value) {
        preferredLocale = value;
    }

    public String getCommunications() {
        return communications;
    }

    public void setCommunications(String value) {
        communications = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public void setRestricted(boolean value) {
        restricted = value;
    }

    public List<String> getPccValues() {
        return pccValues;
    }

    public List<String> getEmploymentsUids() {
        return employmentsUids;
    }

    public List<String> getParentOrganizationUids() {
        return parentOrganizationUids;
    }
}
