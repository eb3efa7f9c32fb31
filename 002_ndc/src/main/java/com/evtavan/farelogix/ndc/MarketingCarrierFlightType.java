/*
 * Carries a marketing carrier's airline ID, an optional name, a flight number, a presence flag for
 * an empty ResBookDesigCode element and an optional refs attribute, and supplies the JiBX hooks
 * that read and write them. The airline ID and flight number are handed to the unmarshallers and
 * marshallers registered under their class names. Name and ResBookDesigCode are handled inline.
 * Reading and writing both take the children in the same order: airline ID, Name, flight number,
 * ResBookDesigCode. For ResBookDesigCode no value is kept, only whether it appeared.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class MarketingCarrierFlightType implements Serializable {

	private AirlineIDType airlineID;
    private String name;
    private FlightNumber flightNumber;
    /**
     * A presence flag, not a code value. True means ResBookDesigCode was seen on input, and it
     * makes the output include an empty element of that name.
     */
    private boolean resBookDesigCode;
	
    private String refs;
    
	public AirlineIDType getAirlineID() {
		return airlineID;
	}

	public void setAirlineID(AirlineIDType airlineID) {
		this.airlineID = airlineID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public FlightNumber getFlightNumber() {
		return flightNumber;
	}

	public void setFlightNumber(FlightNumber flightNumber) {
		this.flightNumber = flightNumber;
	}

	public boolean ifResBookDesigCodePresent() {
		return resBookDesigCode;
	}

	public void flagResBookDesigCodePresent(boolean resBookDesigCode) {
		this.resBookDesigCode = resBookDesigCode;
	}

	public String getRefs() {
		return refs;
	}

	public void setRefs(String refs) {
		this.refs = refs;
	}

	public final static String JiBX_bindingList = 
		"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public static MarketingCarrierFlightType JiBX_farelogix_ndc_newinstance_1_0
		(MarketingCarrierFlightType a_, UnmarshallingContext ctx) throws JiBXException {
		if (a_ == null) {
			a_ = new MarketingCarrierFlightType();
		}
		return a_;
	}

	public static MarketingCarrierFlightType JiBX_farelogix_ndc_unmarshalAttr_1_0
		(MarketingCarrierFlightType a_, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(a_);
		// When refs is missing, the null default leaves the field null.
		a_.setRefs(ctx.attributeText(null,"refs",null));
        ctx.popObject();
		return a_;
	}

	public static MarketingCarrierFlightType JiBX_farelogix_ndc_unmarshal_1_0
		(MarketingCarrierFlightType a_, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(a_);
		// The current airline ID, which may be null, is passed to the registered unmarshaller.
		// Whatever that unmarshaller returns replaces the field.
		AirlineIDType airlineID = a_.getAirlineID();
		airlineID = (AirlineIDType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType").
			unmarshal(airlineID,ctx);
		a_.setAirlineID(airlineID);
		// Name is optional: because of the null default, a missing Name element leaves the field
		// null.
		a_.setName(ctx.parseElementText(null,"Name",null));
		FlightNumber flightNumber = a_.getFlightNumber();
		// Same pattern as the airline ID: the existing flight number goes in and the returned
		// object is stored.
		flightNumber = (FlightNumber)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightNumber").
			unmarshal(flightNumber,ctx);
		a_.setFlightNumber(flightNumber);
		// presence flag reflects only the first check; repeated elements are skipped
		boolean first_ = true;
		// Example with two ResBookDesigCode elements: the first pass sets the flag true and skips
		// the first element, the second pass skips the next one, and the third pass finds none and
		// exits. With no such element, the flag is set false and the loop ends at once.
		do {
			boolean rp_ = ctx.isAt(null,"ResBookDesigCode");
			if (first_) {
				a_.flagResBookDesigCodePresent(rp_);
			}
			if(rp_ == false) {
				break;
			}
			// Consumes the whole element, so any code text inside it is not kept.
			ctx.parsePastElement(null,"ResBookDesigCode");
			first_ = false;
		} while(true);
		ctx.popObject();
		return a_;
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0
		(MarketingCarrierFlightType a_, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(a_);
		if (a_.getRefs() != null) {
			ctx.attribute(0,"refs",a_.getRefs());
		}
        ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0
		(MarketingCarrierFlightType a_, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(a_);
		AirlineIDType airlineID = a_.getAirlineID();
		// The airline ID goes to its marshaller even when null. Name, by contrast, is skipped when
		// null.
		ctx.getMarshaller("com.evtavan.farelogix.ndc.AirlineIDType").marshal(airlineID,ctx);
		if (a_.getName() != null) {
			ctx.element(0,"Name",a_.getName());
		}
		FlightNumber flightNumber = a_.getFlightNumber();
		ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightNumber").marshal(flightNumber,ctx);
		if (a_.ifResBookDesigCodePresent()) {
			// Writes an empty ResBookDesigCode element that declares namespace index 3 under the
			// ns1 prefix. No code text is written because none is stored.
			ctx.startTagNamespaces(0,"ResBookDesigCode",new int[] {3},new String[] {"ns1"}).closeStartEmpty();
		}
		ctx.popObject();
	}

	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
		throws JiBXException {
		boolean ret_;
		ret_ = ctx.hasAttribute(null, "refs");
		return ret_;
	}

	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
		throws JiBXException {
		boolean ret_;
		// Content counts as present if any of the four children starts at the current position.
		// ResBookDesigCode on its own is enough.
		ret_ = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType").
			isPresent(ctx) ||
			(ctx.isAt(null, "Name") ||
			ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightNumber").
			isPresent(ctx)) ||
			ctx.isAt(null, "ResBookDesigCode");
		return ret_;
	}
	
}
