/*
 * Maps an operating-carrier element to a JiBX-bound bean holding an airline code, an airline name
 * and a flight number. The binding factory named in JiBX_bindingList drives the static hooks.
 * newinstance supplies or reuses an object, and unmarshal then fills it from the child elements in
 * a fixed order: airline code, AirlineName, flight number. marshal writes them back in that same
 * order. Airline code and flight number are optional in both directions, while AirlineName is
 * always read and always written.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OperatingCarrier implements Serializable,
		IUnmarshallable, IMarshallable {
	private AirlineCode airlineCode;
	private java.lang.String airlineName;
	private FlightNumberWithSuffixType flightNumber;

	public OperatingCarrier() {
	}

	public AirlineCode getAirlineCode() {
		return this.airlineCode;
	}

	public void setAirlineCode(AirlineCode airlineCode) {
		this.airlineCode = airlineCode;
	}

	public java.lang.String getAirlineName() {
		return this.airlineName;
	}

	public void setAirlineName(java.lang.String airlineName) {
		this.airlineName = airlineName;
	}

	public FlightNumberWithSuffixType getFlightNumber() {
		return this.flightNumber;
	}

	public void setFlightNumber(FlightNumberWithSuffixType flightNumber) {
		this.flightNumber = flightNumber;
	}

	/**
	 * Returns the object it is given and creates one only when given null, so unmarshalling can
	 * fill an existing instance in place.
	 */
	public static OperatingCarrier JiBX_binding_PNRCreateRQ_newinstance_1_0(
			OperatingCarrier carrier, UnmarshallingContext ctx) throws JiBXException {
		if (carrier == null)
			carrier = new OperatingCarrier();
		return carrier;
	}

	public static OperatingCarrier JiBX_binding_PNRCreateRQ_unmarshal_1_0(
			OperatingCarrier carrier, UnmarshallingContext ctx) throws JiBXException {
		// The object stays on the context's stack while its children are parsed and is removed by
		// popObject at the end, so the push and pop must stay paired.
		ctx.pushTrackedObject(carrier);
		// Asks the AirlineCode unmarshaller whether its element is next. If it is not, the field
		// becomes null instead of failing; otherwise the current value is passed in so it can be
		// reused.
		carrier.setAirlineCode(!((IUnmarshallingContext) ctx).getUnmarshaller(
				"com.evtavan.farelogix.ws.CommonTypes.AirlineCode").isPresent(
				ctx) ? ((AirlineCode) null) : ((AirlineCode) ((IUnmarshallingContext) ctx)
				.getUnmarshaller(
						"com.evtavan.farelogix.ws.CommonTypes.AirlineCode")
				.unmarshal(carrier.getAirlineCode(), ctx)));
		// Read with no default, so the AirlineName element is expected here, after any airline
		// code and before any flight number.
		carrier.setAirlineName(ctx.parseElementText(null, "AirlineName"));
		carrier.setFlightNumber(!((IUnmarshallingContext) ctx)
				.getUnmarshaller(
						"com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")
				.isPresent(ctx) ? ((FlightNumberWithSuffixType) null)
				: ((FlightNumberWithSuffixType) ((IUnmarshallingContext) ctx)
						.getUnmarshaller(
								"com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")
						.unmarshal(carrier.getFlightNumber(), ctx)));
		ctx.popObject();
		return carrier;
	}

	/**
	 * Delegates to the unmarshaller registered under this class's name, passing this instance so
	 * its fields are filled in place.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.OperatingCarrier")
				.unmarshal(this, ctx);
	}

	public java.lang.String JiBX_getName() {
		return "com.evtavan.farelogix.ws.PNRCreateRQ.OperatingCarrier";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRCreateRQ.OperatingCarrier";
	}

	/**
	 * Null optional children are skipped, so an object unmarshalled without an airline code or
	 * flight number marshals back without those elements.
	 */
	public static void JiBX_binding_PNRCreateRQ_marshal_1_0(OperatingCarrier carrier,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(carrier);
		if (carrier.getAirlineCode() != null)
			((IMarshallingContext) ctx)
					.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")
					.marshal(carrier.getAirlineCode(), ctx);
		ctx.element(0, "AirlineName", carrier.getAirlineName());
		if (carrier.getFlightNumber() != null)
			((IMarshallingContext) ctx)
					.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")
					.marshal(carrier.getFlightNumber(), ctx);
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.OperatingCarrier")
				.marshal(this, ctx);
	}

	public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory|";
}
