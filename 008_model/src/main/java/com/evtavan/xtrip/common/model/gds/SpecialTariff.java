package com.evtavan.xtrip.common.model.gds;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.Date;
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

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeString(elm, "name", name);
	XHelper.writeObject(elm, "airline", airline);
	XHelper.writeDate(elm, "startDate", startDate);
	XHelper.writeDate(elm, "endDate", endDate);
	XHelper.writeString(elm, "route", route);
	XHelper.writeString(elm, "description", description);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	name = XHelper.readString(elm, "name");
	airline = XHelper.readObject(elm, "airline");
	startDate = XHelper.readDate(elm, "startDate");
	endDate = XHelper.readDate(elm, "endDate");
	route = XHelper.readString(elm, "route");
	description = XHelper.readString(elm, "description");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	SpecialTariff src = (SpecialTariff) source;
	name = src.name;
	airline = src.airline;
	startDate = src.startDate;
	endDate = src.endDate;
	route = src.route;
	description = src.description;
    }
}
