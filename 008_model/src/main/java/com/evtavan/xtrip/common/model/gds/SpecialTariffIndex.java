/*
 * A search index entry for SpecialTariff: it keeps a subset of the tariff's fields for searching,
 * and it flattens GDS accounts to strings of uids and names. It does not keep the resident
 * country, tax flag or endorsement. The Property constants spell the indexed fields by name, for
 * queries that name a property as text, as findClientContracts does with ContractIndex.
 */
package com.evtavan.xtrip.common.model.gds;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of SpecialTariff.
 */
public class SpecialTariffIndex extends EntityIndex<SpecialTariff> {

    private static final long serialVersionUID = -2750176500958503540L;

    /**
     * Each constant spells a field of this class exactly, so a renamed field and its constant must
     * change together.
     */
    public enum Property {
        name, startDate, endDate, route, airline, description, gdsAccountUids, gdsAccountNames, passengerTypes
    }

    private String name;
    private Date startDate;
    private Date endDate;
    private String route;
    private DictionaryReference<Airline> airline;
    private String description;
    /**
     * Accounts are kept as plain uid strings, not references, and are filled separately from
     * gdsAccountNames.
     */
    private final List<String> gdsAccountUids = new ArrayList<>();
    private final List<String> gdsAccountNames = new ArrayList<>();
    private final List<DictionaryReference<PassengerType>> passengerTypes = new ArrayList<>();

    /**
     * The uid goes to EntityIndex.
     */
    public SpecialTariffIndex(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> airline) {
        this.airline = airline;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getGdsAccountUids() {
        return gdsAccountUids;
    }

    public List<String> getGdsAccountNames() {
        return gdsAccountNames;
    }

    public List<DictionaryReference<PassengerType>> getPassengerTypes() {
        return passengerTypes;
    }
}
