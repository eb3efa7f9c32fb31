/*
 * Holds the optional associations of a priced flight offer and maps them to and from XML through
 * JiBX. Unmarshalling walks seven child elements in a fixed order, testing each one for presence
 * and either filling or clearing the matching field; marshalling writes the non-null fields back
 * in that same order. Six of the children go through unmarshallers and marshallers looked up by
 * class name, while the price class is handled inline as a PriceClass element wrapping a
 * PriceClassReference. The static test method lets an enclosing binding decide whether this
 * content begins at the current parse position.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Every field may be null: null means the matching element was absent when read, and it makes that
 * element be left out when written.
 */
public class PricedFlightOfferAssocType implements Serializable {
	/**
	 * Passenger association
	 */
	private PassengerInfoAssocType associatedPassenger;
	/**
	 * Applicable flight association
	 */
	private FlightInfoAssocType applicableFlight;
	/**
	 * Price classification
	 */
	private PriceClassReference priceClass;
	private OfferDetailInfoAssocType offerDetailAssociation;
	private IncludedService includedService;
	private AssociatedService associatedService;
	private OtherOfferAssocType otherAssociation;
	/**
	 * Read by JiBX to locate the binding factory for this class, given in its bar-delimited list
	 * form.
	 */
	public final static String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	/**
	 * Passenger association
	 */
	public PassengerInfoAssocType getAssociatedPassenger() {
		return associatedPassenger;
	}
	
	/**
	 * Passenger association
	 */
	public void setAssociatedPassenger(PassengerInfoAssocType associatedPassenger) {
		this.associatedPassenger = associatedPassenger;
	}
	
	/**
	 * Applicable flight association
	 */
	public FlightInfoAssocType getApplicableFlight() {
		return applicableFlight;
	}
	
	/**
	 * Applicable flight association
	 */
	public void setApplicableFlight(FlightInfoAssocType applicableFlight) {
		this.applicableFlight = applicableFlight;
	}
	
	/**
	 * Price classification
	 */
	public PriceClassReference getPriceClass() {
		return priceClass;
	}
	
	/**
	 * Price classification
	 */
	public void setPriceClass(PriceClassReference priceClass) {
		this.priceClass = priceClass;
	}
	
	public OfferDetailInfoAssocType getOfferDetailAssociation() {
		return offerDetailAssociation;
	}
	
	public void setOfferDetailAssociation(OfferDetailInfoAssocType offerDetailAssociation) {
		this.offerDetailAssociation = offerDetailAssociation;
	}
	
	public IncludedService getIncludedService() {
		return includedService;
	}
	
	public void setIncludedService(IncludedService includedService) {
		this.includedService = includedService;
	}
	
	public AssociatedService getAssociatedService() {
		return associatedService;
	}
	
	public void setAssociatedService(AssociatedService associatedService) {
		this.associatedService = associatedService;
	}
	
	public OtherOfferAssocType getOtherAssociation() {
		return otherAssociation;
	}
	
	public void setOtherAssociation(OtherOfferAssocType otherAssociation) {
		this.otherAssociation = otherAssociation;
	}
	
	/**
	 * Returns the supplied instance when there is one, so unmarshalling can update an existing
	 * object in place, and creates an empty one only when given null.
	 */
	public static PricedFlightOfferAssocType JiBX_farelogix_ndc_newinstance_1_0
	(PricedFlightOfferAssocType assoc,
	 UnmarshallingContext ctx) throws JiBXException {
		if (assoc  == null) {
			assoc  = new PricedFlightOfferAssocType ();
		}
		return assoc ;
	}
	
	
	/**
	 * Fills the instance from the children at the current parse position in the order passenger,
	 * flight, price class, offer detail, included service, associated service, other association.
	 * Each absent element sets its field to null, so values on a reused instance do not survive a
	 * parse that lacks them. For example, input holding only a PriceClass leaves the first two
	 * fields null, fills priceClass, and nulls the last four.
	 */
	public static PricedFlightOfferAssocType JiBX_farelogix_ndc_unmarshal_1_0
	(PricedFlightOfferAssocType assoc,
	 UnmarshallingContext ctx) throws JiBXException {
		// check for existing mapping for this object 
		ctx. pushTrackedObject(assoc); 
		// begin unmarshalling 
		if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PassengerInfoAssocType").isPresent(ctx))
			assoc .setAssociatedPassenger((PassengerInfoAssocType)null);
		else {
			// The current value is handed to the unmarshaller so that it can update that object
			// rather than build a new one.
			PassengerInfoAssocType passenger =
			  (assoc .getAssociatedPassenger());
			assoc .setAssociatedPassenger(
			  (PassengerInfoAssocType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PassengerInfoAssocType").unmarshal(passenger , ctx));	}
		if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightInfoAssocType").isPresent(ctx))
			assoc .setApplicableFlight((FlightInfoAssocType)null);
		else {
			FlightInfoAssocType flight =
			  (assoc .getApplicableFlight());
			assoc .setApplicableFlight(
			  (FlightInfoAssocType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightInfoAssocType").unmarshal(flight , ctx));	}
		// PriceClass has no mapping of its own here: the code steps into PriceClass and then into
		// PriceClassReference, fills the reference, then passes both end tags, so the wrapper and
		// the inner element must be nested exactly this way in the input.
		if (((IUnmarshallingContext)ctx).isAt(null, "PriceClass")) {
			ctx.parsePastStartTag(null, "PriceClass");
			PriceClassReference reference  =
			  assoc . getPriceClass();
			// Reuses the existing reference if there is one, else creates it, before its content
			// is read into it.
			reference  = PriceClassReference.JiBX_farelogix_ndc_newinstance_1_0(reference , ctx);
			ctx.parsePastStartTag(null, "PriceClassReference");
			PriceClassReference unmarshalledReference =
			  (PriceClassReference.JiBX_farelogix_ndc_unmarshal_1_0(reference , ctx));
			ctx.parsePastCurrentEndTag(null, "PriceClassReference");
			assoc .setPriceClass(unmarshalledReference );
			ctx.parsePastCurrentEndTag(null, "PriceClass");
		}
		else { // missing optional element handling 
			assoc .setPriceClass((PriceClassReference)null);
		} // end optional element
		// Reached only after the optional price class, so an offer detail that appears before
		// PriceClass in the input is not matched by this check.
		if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferDetailInfoAssocType").isPresent(ctx))
			assoc .setOfferDetailAssociation((OfferDetailInfoAssocType)null);
		else {
			OfferDetailInfoAssocType offerDetail =
			  (assoc .getOfferDetailAssociation());
			assoc .setOfferDetailAssociation(
			  (OfferDetailInfoAssocType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferDetailInfoAssocType").unmarshal(offerDetail , ctx));	}
		if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.IncludedService").isPresent(ctx))
			assoc .setIncludedService((IncludedService)null);
		else {
			IncludedService included =
			  (assoc .getIncludedService());
			assoc .setIncludedService(
			  (IncludedService)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.IncludedService").unmarshal(included , ctx));	}
		if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AssociatedService").isPresent(ctx))
			assoc .setAssociatedService((AssociatedService)null);
		else {
			AssociatedService associated =
			  (assoc .getAssociatedService());
			assoc .setAssociatedService(
			  (AssociatedService)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AssociatedService").unmarshal(associated , ctx));	}
		// Last optional child; any content after it is left for the caller to consume.
		if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OtherOfferAssocType").isPresent(ctx))
			assoc .setOtherAssociation((OtherOfferAssocType)null);
		else {
			OtherOfferAssocType other =
			  (assoc .getOtherAssociation());
			assoc .setOtherAssociation(
			  (OtherOfferAssocType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OtherOfferAssocType").unmarshal(other , ctx));	}
		// end of unmarshalling for this object 
		ctx.popObject(); 
		// return mapped object either unmarshalled new or updated existing 
		return assoc ;
	}
	
	
	/**
	 * Writes each non-null field as its element in the same order the unmarshaller reads them, so
	 * the output parses back into the same set of filled fields; null fields produce no output.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0
	(PricedFlightOfferAssocType assoc,
	 MarshallingContext ctx) throws JiBXException {
		// check for existing mapping for this object 
		ctx.pushObject(assoc); 
		// begin marshalling 
		if (assoc .getAssociatedPassenger() != null)
			((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PassengerInfoAssocType").marshal(
			  assoc .getAssociatedPassenger(), ctx);
		if (assoc .getApplicableFlight() != null)
			((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FlightInfoAssocType").marshal(
			  assoc .getApplicableFlight(), ctx);
		// Written as a PriceClass element around a PriceClassReference element; the inner start
		// tag also declares namespace index 3 with prefix ns1 and is closed at once, because the
		// reference writes only content.
		if (assoc .getPriceClass() != null) {
			PriceClassReference reference =
			  assoc .getPriceClass();
			ctx.startTag(0, "PriceClass");
			ctx.
			  startTagNamespaces(0, "PriceClassReference", new int[] {3}, new String[] {"ns1"}).closeStartContent();
			PriceClassReference.JiBX_farelogix_ndc_marshal_1_0(reference , ctx);
			ctx.endTag(0, "PriceClassReference");
			ctx.endTag(0, "PriceClass");
		}
		if (assoc .getOfferDetailAssociation() != null)
			((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.OfferDetailInfoAssocType").marshal(
			  assoc .getOfferDetailAssociation(), ctx);
		if (assoc .getIncludedService() != null)
			((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.IncludedService").marshal(
			  assoc .getIncludedService(), ctx);
		if (assoc .getAssociatedService() != null)
			((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AssociatedService").marshal(
			  assoc .getAssociatedService(), ctx);
		if (assoc .getOtherAssociation() != null)
			((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.OtherOfferAssocType").marshal(
			  assoc .getOtherAssociation(), ctx);
		// end of marshalling for this object 
		ctx.popObject(); 
	}
	
	
	/**
	 * Returns true as soon as any of the seven children is found at the current position, checking
	 * them in unmarshal order; false means none is there, so the whole association content counts
	 * as absent.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0
	(UnmarshallingContext ctx) throws JiBXException {
		boolean present;
		present = ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PassengerInfoAssocType").isPresent(ctx) ||
		   ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightInfoAssocType").isPresent(ctx) ||
		   ((IUnmarshallingContext)ctx).isAt(null, "PriceClass") ||
		   ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferDetailInfoAssocType").isPresent(ctx) ||
		   ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.IncludedService").isPresent(ctx) ||
		   ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AssociatedService").isPresent(ctx) ||
		   ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OtherOfferAssocType").isPresent(ctx);
		return present;
	}
	
	
}
