/*
 * Reads the taxi part of a request. It holds a service period from a start and end date, a
 * monetary limit, a timezone, a location with latitude and longitude kept as text, an
 * extended-time flag, a user id, and the orders already placed. CorteosYandexTaxiRequest builds it
 * from its YandexTaxi child. This class in turn builds one CorteosOrder per Order element.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.yandextaxi;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosYandexTaxi {

	private Date dateStart;
	private Date dateEnd;
	private BigDecimal limit;
	private String timezone;
	private String location;
	private String latitude;
	private String longitude;
	private Boolean canExtendedTime;
	private String userId;
	/**
	 * The getter returns this same list, so callers see its live contents and can change them.
	 */
	private final List<CorteosOrder> yandexTaxiOrders = new ArrayList<>();


	public Date getDateStart() {
		return dateStart;
	}

	public Date getDateEnd() {
		return dateEnd;
	}

	public BigDecimal getLimit() {
		return limit;
	}

	public String getTimezone() {
		return timezone;
	}

	public String getLocation() {
		return location;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public Boolean getCanExtendedTime() {
		return canExtendedTime;
	}

	public String getUserId() {
		return userId;
	}

	public List<CorteosOrder> getYandexTaxiOrders() {
		return yandexTaxiOrders;
	}

	void fromXML(Element elm) throws Exception {
		dateStart = CorteosModelHelper.readDateTime(elm, "DateStart");
		dateEnd = CorteosModelHelper.readDateTime(elm, "DateEnd");
		limit = CorteosModelHelper.readBigDecimal(elm, "Limit");
		timezone = CorteosModelHelper.readString(elm, "Timezone");
		location = CorteosModelHelper.readString(elm, "Location");
		latitude = CorteosModelHelper.readString(elm, "Latitude");
		longitude = CorteosModelHelper.readString(elm, "Longitude");
		canExtendedTime = XHelper.readBoolean(elm, "CanExtendedTime");
		userId = CorteosModelHelper.readString(elm, "UserId");
		// The list is cleared before filling, so a repeated parse does not pile up orders from an
		// earlier element.
		yandexTaxiOrders.clear();
		// Only Order elements under YandexTaxiOrders/Items are read. The "." path makes readObject
		// parse each Order element itself rather than one of its children.
		for (Element element : XmlUtil.getElements(elm, "YandexTaxiOrders/Items/Order")) {
			CorteosOrder order = CorteosModelHelper.readObject(element, ".", CorteosOrder::new, CorteosOrder::fromXML);
			if (order != null)
				yandexTaxiOrders.add(order);
		}
	}
}
