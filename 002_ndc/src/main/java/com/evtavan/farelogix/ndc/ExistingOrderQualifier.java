/*
 * Adds two child parts to the fields inherited from OrderQualiferType: a required
 * PassengerReferences and an optional BookingReferenceType. Both directions first run the parent
 * type's handler on the same object, then the passenger references, then the booking reference, so
 * the parent's content comes first in element order. Nested parts are handled by looking up the
 * unmarshaller or marshaller registered in the context under each class name.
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

public class ExistingOrderQualifier extends OrderQualiferType implements Serializable, IUnmarshallable, IMarshallable {
	private PassengerReferences passengerReferences;
	private BookingReferenceType bookingReference;

	public static final String JiBX_bindingList =
	    "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public ExistingOrderQualifier() {
	}

	public PassengerReferences getPassengerReferences() {
		return passengerReferences;
	}

	public void setPassengerReferences(
				 PassengerReferences passengerReferences
				) {
		this.passengerReferences = passengerReferences;
	}

	public BookingReferenceType getBookingReference() {
		return bookingReference;
	}

	public void setBookingReference(
				 BookingReferenceType bookingReference
				) {
		this.bookingReference = bookingReference;
	}

	public static ExistingOrderQualifier
	 JiBX_farelogix_ndc_newinstance_2_0
	            (ExistingOrderQualifier obj, UnmarshallingContext ctx) throws JiBXException {
	    if (obj == null) {
	        obj = new ExistingOrderQualifier();
	    }
	    return obj;
	}

	public static ExistingOrderQualifier
	 JiBX_farelogix_ndc_unmarshal_2_0
	            (ExistingOrderQualifier obj, UnmarshallingContext ctx) throws JiBXException {
	    ctx.pushTrackedObject(obj);

	    // Runs before the local fields so the inherited content is consumed from the input first.
	    // Moving it later would break the expected element sequence.
	    OrderQualiferType.JiBX_farelogix_ndc_unmarshal_1_0
	      (obj, ctx);
	    // The existing value is handed to the unmarshaller, which can fill it in place.
	    // PassengerReferences is read with no presence check, so it is treated as required.
	    PassengerReferences tempPassengerReferences = obj.getPassengerReferences();
	    obj.setPassengerReferences(
	        (PassengerReferences)ctx.getUnmarshaller
	          ("com.evtavan.farelogix.ndc.PassengerReferences").unmarshal(tempPassengerReferences, ctx)
	    );
	    // The booking reference is read only when its unmarshaller reports it present at the
	    // current position. Otherwise the field is set to null, discarding any earlier value.
	    BookingReferenceType tempBookingReference =
	      (ctx.getUnmarshaller
	          ("com.evtavan.farelogix.ndc.BookingReferenceType").isPresent(ctx) ? (BookingReferenceType)ctx.getUnmarshaller
	          ("com.evtavan.farelogix.ndc.BookingReferenceType").unmarshal(obj.getBookingReference(), ctx) : null);
	    obj.setBookingReference(
	        tempBookingReference
	    );

	    ctx.popObject();

	    return obj;
	}

	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
		ictx.getUnmarshaller("com.evtavan.farelogix.ndc.ExistingOrderQualifier").unmarshal(this, ictx);
	}

	public String JiBX_getName() {
	    return "com.evtavan.farelogix.ndc.ExistingOrderQualifier";
	}

	public static void JiBX_farelogix_ndc_marshal_2_0(ExistingOrderQualifier obj,
	 MarshallingContext ctx) throws JiBXException {
	    ctx.pushObject(obj);

	    OrderQualiferType.JiBX_farelogix_ndc_marshal_1_0
	      (obj, ctx);
	    // Written without a null check, matching the required read above.
	    ctx.getMarshaller
	      ("com.evtavan.farelogix.ndc.PassengerReferences").marshal(obj.getPassengerReferences(), ctx);
	    // Skipped when null, so an absent booking reference produces no output.
	    if(obj.getBookingReference() != null) {
	        ctx.getMarshaller("com.evtavan.farelogix.ndc.BookingReferenceType").marshal(obj.getBookingReference(), ctx);
	    }

	    ctx.popObject();
	}

	public void marshal(IMarshallingContext ictx) throws JiBXException {
		ictx.getMarshaller("com.evtavan.farelogix.ndc.ExistingOrderQualifier").marshal(this, ictx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.ExistingOrderQualifier";
	}
}
