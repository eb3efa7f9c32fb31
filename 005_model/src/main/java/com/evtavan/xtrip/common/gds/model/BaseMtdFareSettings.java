/*
 * Holds the settings for one airline's fares sold through one air GDS account: an active flag, the
 * agency, passenger statuses, included and excluded subagencies, limits in days, and three
 * business-class permissions for children and infants. toXML writes each field after the parent's,
 * fromXML reads the same names back, and copyFrom copies each field from another instance, so all
 * three must change together when a field is added. BaseMtdFareSettingsIndex mirrors the same
 * twelve fields, and a field added here has no counterpart there until it is added by hand.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Settings of the fares of an airline sold through a GDS account: the agency and subagencies they
 * apply to, the passenger statuses, the days of validity and advance purchase, and which children
 * and infants may fly in business class.
 */
public class BaseMtdFareSettings extends BaseEntity {

    private static final long serialVersionUID = -3139408017408772270L;

    /**
     * The wildcard lets the reference point at any subclass of BaseAirGdsAccount; references to
     * accounts outside that type cannot be set here.
     */
    private EntityReference<? extends BaseAirGdsAccount> gdsAccount;
    private DictionaryReference<Airline> airline;
    private boolean active;
    private EntityReference<Organization> agency;
    /**
     * Integer rather than int, so the value can be null, which is distinct from 0; toXML and
     * fromXML carry it with writeObject and readObject rather than the int helpers.
     */
    private Integer validDays;
    private Integer maxAdvanceDays;
    private boolean businessChildrenAllowed;
    private boolean businessInfantsAllowed;
    /**
     * Kept apart from businessInfantsAllowed; the two flags are stored and copied independently,
     * and this class does not make one imply the other.
     */
    private boolean businessInfantsWithSiteAllowed;
    /**
     * The three lists are final and given out live by their getters; fromXML and copyFrom refill
     * them rather than replace them, so a list a caller already holds stays the one in use.
     */
    private final List<PassengerStatus> passengerStatuses = new ArrayList<>();
    private final List<EntityReference<Organization>> subagencies = new ArrayList<>();
    private final List<EntityReference<Organization>> excludeSubagencies = new ArrayList<>();

    public EntityReference<? extends BaseAirGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<? extends BaseAirGdsAccount> value) {
        gdsAccount = value;
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean value) {
        active = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public Integer getValidDays() {
        return validDays;
    }

    public void setValidDays(Integer value) {
        validDays = value;
    }

    public Integer getMaxAdvanceDays() {
        return maxAdvanceDays;
    }

    public void setMaxAdvanceDays(Integer value) {
        maxAdvanceDays = value;
    }

    public boolean isBusinessChildrenAllowed() {
        return businessChildrenAllowed;
    }

    public void setBusinessChildrenAllowed(boolean value) {
        businessChildrenAllowed = value;
    }

    public boolean isBusinessInfantsAllowed() {
        return businessInfantsAllowed;
    }

    public void setBusinessInfantsAllowed(boolean value) {
        businessInfantsAllowed = value;
    }

    public boolean isBusinessInfantsWithSiteAllowed() {
        return businessInfantsWithSiteAllowed;
    }

    public void setBusinessInfantsWithSiteAllowed(boolean value) {
        businessInfantsWithSiteAllowed = value;
    }

    public List<PassengerStatus> getPassengerStatuses() {
        return passengerStatuses;
    }

    public List<EntityReference<Organization>> getSubagencies() {
        return subagencies;
    }

    public List<EntityReference<Organization>> getExcludeSubagencies() {
        return excludeSubagencies;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "gdsAccount", gdsAccount);
        XHelper.writeObject(elm, "airline", airline);
        XHelper.writeBoolean(elm, "active", active);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeObject(elm, "validDays", validDays);
        XHelper.writeObject(elm, "maxAdvanceDays", maxAdvanceDays);
        XHelper.writeBoolean(elm, "businessChildrenAllowed", businessChildrenAllowed);
        XHelper.writeBoolean(elm, "businessInfantsAllowed", businessInfantsAllowed);
        XHelper.writeBoolean(elm, "businessInfantsWithSiteAllowed", businessInfantsWithSiteAllowed);
        XHelper.writeCollection(elm, "passengerStatuses", passengerStatuses);
        XHelper.writeCollection(elm, "subagencies", subagencies);
        // subagencies and excludeSubagencies are written as two separate lists, and this class
        // does not check whether an organization appears in both.
        XHelper.writeCollection(elm, "excludeSubagencies", excludeSubagencies);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        gdsAccount = XHelper.readObject(elm, "gdsAccount");
        airline = XHelper.readObject(elm, "airline");
        // Boolean elements are read with false as the default, so settings written without active
        // come back inactive.
        active = XHelper.readBoolean(elm, "active", false);
        agency = XHelper.readObject(elm, "agency");
        validDays = XHelper.readObject(elm, "validDays");
        maxAdvanceDays = XHelper.readObject(elm, "maxAdvanceDays");
        businessChildrenAllowed = XHelper.readBoolean(elm, "businessChildrenAllowed", false);
        businessInfantsAllowed = XHelper.readBoolean(elm, "businessInfantsAllowed", false);
        businessInfantsWithSiteAllowed = XHelper.readBoolean(elm, "businessInfantsWithSiteAllowed", false);
        // Each list is cleared before refilling, so a second read on the same object replaces the
        // contents rather than appending.
        passengerStatuses.clear();
        passengerStatuses.addAll(XHelper.<PassengerStatus>readCollection(elm, "passengerStatuses"));
        subagencies.clear();
        subagencies.addAll(XHelper.<EntityReference<Organization>>readCollection(elm, "subagencies"));
        excludeSubagencies.clear();
        excludeSubagencies.addAll(XHelper.<EntityReference<Organization>>readCollection(elm, "excludeSubagencies"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException when source is not a BaseMtdFareSettings.
        BaseMtdFareSettings src = (BaseMtdFareSettings) source;
        // Reference fields are assigned, so the copy shares those reference objects with source.
        gdsAccount = src.gdsAccount;
        airline = src.airline;
        active = src.active;
        agency = src.agency;
        validDays = src.validDays;
        maxAdvanceDays = src.maxAdvanceDays;
        businessChildrenAllowed = src.businessChildrenAllowed;
        businessInfantsAllowed = src.businessInfantsAllowed;
        businessInfantsWithSiteAllowed = src.businessInfantsWithSiteAllowed;
        // Lists are cleared and refilled, so the copy gets its own list while the elements inside
        // are the same objects as in source.
        passengerStatuses.clear();
        passengerStatuses.addAll(src.passengerStatuses);
        subagencies.clear();
        subagencies.addAll(src.subagencies);
        excludeSubagencies.clear();
        excludeSubagencies.addAll(src.excludeSubagencies);
    }
}
