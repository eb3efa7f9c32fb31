/*
 * Holds one taxi order read from a DOM element: an id, class, application, finish date, price,
 * source, destination and a numeric status. fromXML fills the fields and the getters expose them.
 * CorteosYandexTaxi creates one instance for each Order element it finds.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.yandextaxi;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.math.BigDecimal;
import java.util.Date;

import org.w3c.dom.Element;

public class CorteosOrder {

	private String orderId;
	private String clazz;
	private String application;
	private Date finishDate;
	private BigDecimal price;
	private String source;
	private String destination;
	private Integer status;


	public String getOrderId() {
		return orderId;
	}

	public String getClazz() {
		return clazz;
	}

	public String getApplication() {
		return application;
	}

	public Date getFinishDate() {
		return finishDate;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public String getSource() {
		return source;
	}

	public String getDestination() {
		return destination;
	}

	public Integer getStatus() {
		return status;
	}

	/**
	 * This method is package-private, so only classes in this package can fill an instance. Every
	 * field is overwritten on each call, so parsing again into the same object replaces all
	 * earlier values.
	 */
	void fromXML(Element elm) throws Exception {
		orderId = CorteosModelHelper.readString(elm, "OrderId");
		clazz = CorteosModelHelper.readString(elm, "Class");
		application = CorteosModelHelper.readString(elm, "Application");
		finishDate = CorteosModelHelper.readDateTime(elm, "FinishDate");
		price = CorteosModelHelper.readBigDecimal(elm, "Price");
		source = CorteosModelHelper.readString(elm, "Source");
		destination = CorteosModelHelper.readString(elm, "Destination");
		status = XHelper.readInt(elm, "Status");
	}
}
