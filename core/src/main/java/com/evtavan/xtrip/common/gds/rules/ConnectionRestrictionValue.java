/*
 * Holds the value a CONNECTION_TIME_RESTRICTED rule compares against, and writes and reads it as
 * XML through XHelper after the base class's own fields. The airport list is final and exposed
 * live through getAirportCodes, so callers fill it in place.
 */
package com.evtavan.xtrip.common.gds.rules;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Значение ограничения по времени стыковки: минимальное время в минутах и аэропорты, в которых
 * оно действует ("*" - любой аэропорт)
 */
public class ConnectionRestrictionValue extends BaseIdentity {

	private static final long serialVersionUID = 1L;

	public static final String ANY_AIRPORT = "*";

	private int minConnectionTimeInMinutes;

	private final List<String> airportCodes = new ArrayList<>();

	public int getMinConnectionTimeInMinutes() {
		return minConnectionTimeInMinutes;
	}

	public void setMinConnectionTimeInMinutes(int value) {
		minConnectionTimeInMinutes = value;
	}

	public List<String> getAirportCodes() {
		return airportCodes;
	}

	@Override
	public void toXML(Element elm) throws Exception {
		super.toXML(elm);
		XHelper.writeInt(elm, "minConnectionTimeInMinutes", minConnectionTimeInMinutes);
		XHelper.writeCollection(elm, "airportCodes", airportCodes);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		super.fromXML(elm);
		// A missing element reads as 0, and then no connection with a non-negative time counts as
		// restricted.
		minConnectionTimeInMinutes = XHelper.readInt(elm, "minConnectionTimeInMinutes", 0);
		// Clearing first keeps a repeated read from appending to codes already loaded.
		airportCodes.clear();
		airportCodes.addAll(XHelper.<String>readCollection(elm, "airportCodes"));
	}
}
