/*
 * Holds one special tariff: its name, airline, validity dates, route, description, resident
 * country, a tax exclusion flag, an endorsement, and lists of passenger types and GDS accounts.
 * toXML writes each field under a named element and fromXML reads the same names back, so the two
 * methods must change together. copyFrom fills this instance from another SpecialTariff. The two
 * lists are final and their getters return them live, so callers change them in place, and reading
 * and copying refill them rather than replace them.
 */
package com.evtavan.xtrip.common.model.gds;

import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Special tariff.
 */
public class SpecialTariff extends BaseEntity {

    private static final long serialVersionUID = 2945492919679789590L;

    private String name;
    private DictionaryReference<Airline> airline;
    private Date startDate;
    private Date endDate;
    private String route;
    private String description;
    private DictionaryReference<Country> residentCountry;
    private boolean excludeTaxes;
    private String endorsement;
    /**
     * Final and handed out live by getPassengerTypes, so callers add or remove entries directly on
     * this list.
     */
    private final List<DictionaryReference<PassengerType>> passengerTypes = new ArrayList<>();
    /**
     * Same ownership as passengerTypes: the getter returns this list itself, not a copy.
     */
    private final List<EntityReference<BaseAirGdsAccount>> gdsAccounts = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> airline) {
        this.airline = airline;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<EntityReference<BaseAirGdsAccount>> getGdsAccounts() {
        return gdsAccounts;
    }

    public List<DictionaryReference<PassengerType>> getPassengerTypes() {
        return passengerTypes;
    }

    public DictionaryReference<Country> getResidentCountry() {
        return residentCountry;
    }

    public void setResidentCountry(DictionaryReference<Country> value) {
        residentCountry = value;
    }

    public boolean isExcludeTaxes() {
        return excludeTaxes;
    }

    public void setExcludeTaxes(boolean value) {
        excludeTaxes = value;
    }

    public String getEndorsement() {
        return endorsement;
    }

    public void setEndorsement(String value) {
        endorsement = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	// The base entity writes its own part first. Each element name below must match the one
	// fromXML reads, or the value is lost on the way back.
	super.toXML(elm);
	XHelper.writeString(elm, "name", name);
	XHelper.writeObject(elm, "airline", airline);
	XHelper.writeDate(elm, "startDate", startDate);
	XHelper.writeDate(elm, "endDate", endDate);
	XHelper.writeString(elm, "route", route);
	XHelper.writeString(elm, "description", description);
	XHelper.writeObject(elm, "residentCountry", residentCountry);
	XHelper.writeBoolean(elm, "excludeTaxes", excludeTaxes);
	XHelper.writeString(elm, "endorsement", endorsement);
	XHelper.writeCollection(elm, "gdsAccounts", gdsAccounts);
	XHelper.writeCollection(elm, "passengerTypes", passengerTypes);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	// The base entity reads its part before the tariff's own fields, mirroring toXML.
	super.fromXML(elm);
	name = XHelper.readString(elm, "name");
	airline = XHelper.readObject(elm, "airline");
	startDate = XHelper.readDate(elm, "startDate");
	endDate = XHelper.readDate(elm, "endDate");
	route = XHelper.readString(elm, "route");
	description = XHelper.readString(elm, "description");
	residentCountry = XHelper.readObject(elm, "residentCountry");
	// A document without an excludeTaxes element reads back as false.
	excludeTaxes = XHelper.readBoolean(elm, "excludeTaxes", false);
	endorsement = XHelper.readString(elm, "endorsement");
	// The list is cleared before the read items are added, so reading into a used instance
	// replaces the old accounts; without the clear, reading twice would hold each account twice.
	gdsAccounts.clear();
	gdsAccounts.addAll(XHelper.<EntityReference<BaseAirGdsAccount>>readCollection(elm, "gdsAccounts"));
	passengerTypes.clear();
	passengerTypes.addAll(XHelper.<DictionaryReference<PassengerType>>readCollection(elm, "passengerTypes"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// The cast throws ClassCastException when the source is any other entity type.
	SpecialTariff src = (SpecialTariff) source;
	name = src.name;
	// References are assigned, not copied, so both tariffs share the same airline, country and
	// Date objects.
	airline = src.airline;
	startDate = src.startDate;
	endDate = src.endDate;
	route = src.route;
	description = src.description;
	residentCountry = src.residentCountry;
	excludeTaxes = src.excludeTaxes;
	endorsement = src.endorsement;
	// The list object stays this tariff's own, but its elements are the same references the source
	// holds.
	gdsAccounts.clear();
	gdsAccounts.addAll(src.gdsAccounts);
	passengerTypes.clear();
	passengerTypes.addAll(src.passengerTypes);
    }
}
