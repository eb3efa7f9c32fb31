/*
 * Holds metadata for a baggage query and converts it to and from XML through JiBX, extending
 * MetadataObjectBaseType. Each attribute or content method pushes this object, delegates the
 * inherited part to the matching MetadataObjectBaseType method, and then handles its own fields.
 * Inherited content therefore always comes before TicketIssuePlace, TicketIssueCountry,
 * PassengerCount and TotalPrice. TotalPrice is a nested CurrencyAmountOptType element whose
 * attributes and content are read and written by that class's own static methods. This type adds
 * no attributes of its own.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class BaggageQueryMetadataType extends MetadataObjectBaseType implements Serializable,
IUnmarshallable, IMarshallable {
	// start fields

	private String ticketIssuePlace;
	private String ticketIssueCountry;
	/**
	 * Kept as element text; nothing here parses it as a number.
	 */
	private String passengerCount;
	private CurrencyAmountOptType totalPrice;

	// end fields
	// start constructor

	public BaggageQueryMetadataType() {
		super();
	}

	// end constructor
	// start getters/setters

	public String getTicketIssuePlace() {
		return this.ticketIssuePlace;
	}

	public void setTicketIssuePlace(String ticketIssuePlace) {
		this.ticketIssuePlace = ticketIssuePlace;
	}

	public String getTicketIssueCountry() {
		return this.ticketIssueCountry;
	}

	public void setTicketIssueCountry(String ticketIssueCountry) {
		this.ticketIssueCountry = ticketIssueCountry;
	}

	public String getPassengerCount() {
		return this.passengerCount;
	}

	public void setPassengerCount(String passengerCount) {
		this.passengerCount = passengerCount;
	}

	public CurrencyAmountOptType getTotalPrice() {
		return this.totalPrice;
	}

	public void setTotalPrice(CurrencyAmountOptType totalPrice) {
		this.totalPrice = totalPrice;
	}

	// end getters/setters

	/*
	 * Returns JiBX factory registration for the binding associated with this class.
	 */
	final public static String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/*
	 * Returns instance of object to unmarshal into.
	 */
	public static BaggageQueryMetadataType JiBX_farelogix_ndc_newinstance_2_0(
		BaggageQueryMetadataType inst,
		UnmarshallingContext ctx) throws JiBXException {
		// Reuses the supplied instance, and creates one only when none is given.
		if (inst == null) {
			inst = new BaggageQueryMetadataType();

		}
		return inst;

	}

	/*
	 * Unmarshal attributes for object.
	 */
	public static BaggageQueryMetadataType JiBX_farelogix_ndc_unmarshalAttr_2_0(
		BaggageQueryMetadataType inst,
		UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(inst); // store object for any internal refs
		// Only the base type's attributes are read, because this type defines none.
		MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
		ctx.popObject();
		return inst;

	}

	/*
	 * Unmarshal element content for object.
	 */
	public static BaggageQueryMetadataType JiBX_farelogix_ndc_unmarshal_2_0(
		BaggageQueryMetadataType inst,
		UnmarshallingContext ctx) throws JiBXException {

		ctx.pushObject(inst);
		// The inherited content must be parsed first, since the own elements follow it in the
		// expected sequence.
		MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
		inst.setTicketIssuePlace(ctx.parseElementText(null, "TicketIssuePlace", null));
		inst.setTicketIssueCountry(ctx.parseElementText(null, "TicketIssueCountry", null));
		inst.setPassengerCount(ctx.parseElementText(null, "PassengerCount", null));
		// When TotalPrice is present, the reader moves to its start tag and reads attributes into
		// the existing or a new amount object. It then steps past the start tag, reads the content
		// and consumes the end tag. Attributes can only be read while positioned on the start tag,
		// so this order cannot change.
		if (ctx.isAt(null, "TotalPrice")) {
			ctx.parseToStartTag(null, "TotalPrice");
			inst.setTotalPrice(CurrencyAmountOptType
				.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType
					.JiBX_farelogix_ndc_newinstance_1_0(inst.getTotalPrice(), ctx), ctx));
			ctx.parsePastStartTag(null, "TotalPrice");
			inst.setTotalPrice(CurrencyAmountOptType
				.JiBX_farelogix_ndc_unmarshal_1_0(inst.getTotalPrice(), ctx));
			ctx.parsePastCurrentEndTag(null, "TotalPrice");
		} else {

			// An absent TotalPrice clears any earlier value.
			inst.setTotalPrice((CurrencyAmountOptType) null);
		}
		ctx.popObject();
		return inst;

	}

	/*
	 * Unmarshal the object (inherited from IUnmarshallable interface).
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx
			.getUnmarshaller("com.evtavan.farelogix.ndc.BaggageQueryMetadataType")
			.unmarshal(this, ctx);
	}

	/*
	 * Gets the name of the bound class.
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.BaggageQueryMetadataType";

	}

	/*
	 * Marshal attributes for object.
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_2_0(
		BaggageQueryMetadataType value,
		MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(value);

		MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(value, ctx);
		ctx.popObject();

	}

	/*
	 * Marshal element content for object.
	 */
	public static void JiBX_farelogix_ndc_marshal_2_0(
		BaggageQueryMetadataType value,
		MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(value);

		// Inherited content is written first, mirroring the unmarshal order.
		MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(value, ctx);
		if (value.getTicketIssuePlace() != null) {

			ctx.element(0, "TicketIssuePlace", value.getTicketIssuePlace());
		}
		if (value.getTicketIssueCountry() != null) {

			ctx.element(0, "TicketIssueCountry", value.getTicketIssueCountry());
		}
		if (value.getPassengerCount() != null) {

			ctx.element(0, "PassengerCount", value.getPassengerCount());
		}
		if (value.getTotalPrice() != null) {
			CurrencyAmountOptType totalPrice = value.getTotalPrice();
			// The start tag stays open so the amount's attributes can be added; closeStartContent
			// must follow before any content is written.
			ctx.startTagAttributes(0, "TotalPrice");
			CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(totalPrice, ctx);
			ctx.closeStartContent();
			CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(totalPrice, ctx);
			ctx.endTag(0, "TotalPrice");
		}
		ctx.popObject();

	}

	/*
	 * Marshal the object (inherited from IMarshallable interface).
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx
			.getMarshaller("com.evtavan.farelogix.ndc.BaggageQueryMetadataType")
			.marshal(this, ctx);

	}

	/*
	 * Check if input element has attributes expected for object.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx)
		throws JiBXException {

		// Delegates entirely to the base type, since only inherited attributes exist.
		return MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx);

	}

	/*
	 * Check if input element corresponds to object.
	 */
	public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx)
		throws JiBXException {

		// True when the base type's content test matches or the reader is at any of this type's
		// four own elements.
		return MetadataObjectBaseType.JiBX_farelogix_ndc_test_1_0(ctx) || // invoke first member test
		ctx.isAt(null, "TicketIssuePlace") || ctx.isAt(null, "TicketIssueCountry") || ctx
			.isAt(null, "PassengerCount") || ctx.isAt(null, "TotalPrice");

	}

	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.BaggageQueryMetadataType";
	}
}
