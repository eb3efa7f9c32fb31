/*
 * Holds a searchable copy of the fields of BaseMtdFareSettings, with plain getters and setters and
 * no XML or copy methods of its own. The Property enum has one constant for each of the twelve
 * fields, so a field of the index can be named by a constant.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.ArrayList;
import java.util.List;

/**
 * Search index of BaseMtdFareSettings.
 */
public class BaseMtdFareSettingsIndex extends EntityIndex<BaseMtdFareSettings> {

    private static final long serialVersionUID = -189225996701618162L;

    /**
     * Each constant is spelled like its field and listed in the same order; when a field is
     * renamed, its constant has to be renamed with it to keep that match.
     */
    public enum Property {
        gdsAccount, airline, active, agency, validDays, maxAdvanceDays, businessChildrenAllowed, businessInfantsAllowed, businessInfantsWithSiteAllowed, passengerStatuses, subagencies, excludeSubagencies
    }

    /**
     * Field types repeat those of BaseMtdFareSettings, including the wildcard account reference
     * and the nullable Integer limits, so values move between the two without conversion.
     */
    private EntityReference<? extends BaseAirGdsAccount> gdsAccount;
    private DictionaryReference<Airline> airline;
    private boolean active;
    private EntityReference<Organization> agency;
    /**
     * As in the entity, null here is distinct from 0.
     */
    private Integer validDays;
    private Integer maxAdvanceDays;
    private boolean businessChildrenAllowed;
    private boolean businessInfantsAllowed;
    private boolean businessInfantsWithSiteAllowed;
    /**
     * Final lists with no setters: code that fills the index adds to the list returned by the
     * getter.
     */
    private final List<PassengerStatus> passengerStatuses = new ArrayList<>();
    private final List<EntityReference<Organization>> subagencies = new ArrayList<>();
    private final List<EntityReference<Organization>> excludeSubagencies = new ArrayList<>();

    /**
     * Only a uid constructor exists, so each index is built with its identifier, which is passed
     * on to EntityIndex.
     */
    public BaseMtdFareSettingsIndex(String uid) {
        super(uid);
    }

    public EntityReference<? extends BaseAirGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<? extends BaseAirGdsAccount> gdsAccount) {
        this.gdsAccount = gdsAccount;
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> airline) {
        this.airline = airline;
    }

    /**
     * A plain boolean, so an index built without a call to setActive reports false.
     */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> agency) {
        this.agency = agency;
    }

    public Integer getValidDays() {
        return validDays;
    }

    public void setValidDays(Integer validDays) {
        this.validDays = validDays;
    }

    public Integer getMaxAdvanceDays() {
        return maxAdvanceDays;
    }

    public void setMaxAdvanceDays(Integer maxAdvanceDays) {
        this.maxAdvanceDays = maxAdvanceDays;
    }

    public boolean isBusinessChildrenAllowed() {
        return businessChildrenAllowed;
    }

    public void setBusinessChildrenAllowed(boolean businessChildrenAllowed) {
        this.businessChildrenAllowed = businessChildrenAllowed;
    }

    public boolean isBusinessInfantsAllowed() {
        return businessInfantsAllowed;
    }

    public void setBusinessInfantsAllowed(boolean businessInfantsAllowed) {
        this.businessInfantsAllowed = businessInfantsAllowed;
    }

    public boolean isBusinessInfantsWithSiteAllowed() {
        return businessInfantsWithSiteAllowed;
    }

    public void setBusinessInfantsWithSiteAllowed(boolean businessInfantsWithSiteAllowed) {
        this.businessInfantsWithSiteAllowed = businessInfantsWithSiteAllowed;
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
}
