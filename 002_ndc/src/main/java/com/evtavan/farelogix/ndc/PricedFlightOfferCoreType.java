/*
 * Holds the core of a priced flight offer, a required offer price with optional fare detail plus
 * three optional attributes, and maps it to and from XML through JiBX. Attributes and content are
 * handled by separate method pairs: the attribute methods read or write LeadPricedInd,
 * LeadPricingIncInd and refs on the enclosing element's start tag, and the content methods process
 * the OfferPrice and FareDetail children. The attribute method has to run while that start tag is
 * still current, before the content method.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PricedFlightOfferCoreType implements Serializable {
	/**
	 * Specific Offer price
	 */
	private OfferPriceLeadType offerPrice;
	/**
	 * Detailed offer fare information 
	 */
	private FareDetailType fareDetail;
	/**
	 * Null when the attribute was absent; held as a Boolean so that absence and false stay
	 * distinct.
	 */
	private Boolean leadPricedInd;
	private Boolean leadPricingIncInd;
	/**
	 * Raw attribute text, stored without trimming.
	 */
	private String refs;
	public final static String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	/**
	 * Specific Offer price
	 */
	public OfferPriceLeadType getOfferPrice() {
		return offerPrice;
	}
	
	/**
	 * Specific Offer price
	 */
	public void setOfferPrice(OfferPriceLeadType offerPrice) {
		this.offerPrice = offerPrice;
	}
	
	/**
	 * Detailed offer fare information 
	 */
	public FareDetailType getFareDetail() {
		return fareDetail;
	}
	
	/**
	 * Detailed offer fare information 
	 */
	public void setFareDetail(FareDetailType fareDetail) {
		this.fareDetail = fareDetail;
	}
	
	public Boolean getLeadPricedInd() {
		return leadPricedInd;
	}
	
	public void setLeadPricedInd(Boolean leadPricedInd) {
		this.leadPricedInd = leadPricedInd;
	}
	
	public Boolean getLeadPricingIncInd() {
		return leadPricingIncInd;
	}
	
	public void setLeadPricingIncInd(Boolean leadPricingIncInd) {
		this.leadPricingIncInd = leadPricingIncInd;
	}
	
	public String getRefs() {
		return refs;
	}
	
	public void setRefs(String refs) {
		this.refs = refs;
	}
	
	/**
	 * Reads the three attributes from the current start tag. A missing attribute yields null for
	 * its field; the two indicators are trimmed before conversion, so LeadPricedInd=" true "
	 * becomes Boolean.TRUE, while refs keeps its text exactly as given.
	 */
	public static PricedFlightOfferCoreType JiBX_farelogix_ndc_unmarshalAttr_1_0
	(PricedFlightOfferCoreType core,
	 UnmarshallingContext ctx) throws JiBXException {
		// check for existing mapping for this object 
		ctx. pushTrackedObject(core); 
		// start of unmarshalling for attributes 
		{
			String leadPriced = (
			  (ctx.attributeText(null, "LeadPricedInd", null) != null)
			  ? ctx.attributeText(null, "LeadPricedInd", null) : null);
			leadPriced = WhitespaceConversions.trim(leadPriced);
			core.setLeadPricedInd((leadPriced == null) ? null :
			  Utility.deserializeBoolean(leadPriced));
		}
		{
			String leadPricingInc = (
			  (ctx.attributeText(null, "LeadPricingIncInd", null) != null)
			  ? ctx.attributeText(null, "LeadPricingIncInd", null) : null);
			leadPricingInc = WhitespaceConversions.trim(leadPricingInc);
			core.setLeadPricingIncInd((leadPricingInc == null) ? null :
			  Utility.deserializeBoolean(leadPricingInc));
		}
		core.setRefs(ctx.attributeText(null, "refs", 
		  null));
		// end of unmarshalling for attributes 
		ctx.popObject(); 
		// return mapped object either unmarshalled new or updated existing 
		return core;
	}
	
	
	/**
	 * Reads the content: OfferPrice is required and is read with no presence check, while
	 * FareDetail is optional and set to null when absent.
	 */
	public static PricedFlightOfferCoreType JiBX_farelogix_ndc_unmarshal_1_0
	(PricedFlightOfferCoreType core,
	 UnmarshallingContext ctx) throws JiBXException {
		// check for existing mapping for this object 
		ctx. pushObject(core); 
		// begin unmarshalling 
		ctx.parseToStartTag(null, "OfferPrice");
		OfferPriceLeadType price =
		  (core.getOfferPrice());
		// The OfferPrice attributes are read before moving past its start tag, since they must be
		// taken while the parser is still at that tag.
		price = OfferPriceLeadType.JiBX_farelogix_ndc_newinstance_1_0(price,ctx);
		price = OfferPriceLeadType.JiBX_farelogix_ndc_unmarshalAttr_1_0(price, ctx);
		core.setOfferPrice(price);
		ctx.parsePastStartTag(null, "OfferPrice");
		// The price stored just above is passed back in, so the content unmarshaller fills the
		// same object that received the attributes.
		OfferPriceLeadType unmarshalledPrice = (OfferPriceLeadType.JiBX_farelogix_ndc_unmarshal_1_0(core.getOfferPrice(), ctx));
		core.setOfferPrice(unmarshalledPrice);
		ctx.parsePastCurrentEndTag(null, "OfferPrice");
		if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareDetailType").isPresent(ctx))
			core .setFareDetail((FareDetailType)null);
		else {
			FareDetailType detail =
			  (core .getFareDetail());
			core .setFareDetail(
			  (FareDetailType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareDetailType").unmarshal(detail , ctx));	}
		// end of unmarshalling for this object 
		ctx.popObject(); 
		// return mapped object either unmarshalled new or updated existing 
		return core;
	}
	
	
	/**
	 * Adds only the non-null attributes to the start tag currently open in the context, so a field
	 * left null on read is also left out on write.
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0
	(PricedFlightOfferCoreType core,
	 MarshallingContext ctx) throws JiBXException {
		// check for existing mapping for this object 
		ctx.pushObject(core); 
		MarshallingContext newctx;
		newctx = ctx;
		if (core .getLeadPricedInd() != null)
			newctx = newctx.attribute(0, "LeadPricedInd", Utility.serializeBoolean(core .getLeadPricedInd()));
		if (core .getLeadPricingIncInd() != null)
			newctx = newctx.attribute(0, "LeadPricingIncInd", Utility.serializeBoolean(core .getLeadPricingIncInd()));
		if (core .getRefs() != null)
			newctx.attribute(0, "refs", core .getRefs());
		// end of marshalling for this object 
		ctx.popObject(); 
	}
	
	
	/**
	 * Writes OfferPrice with no null check, so offerPrice is expected to be set. Its start tag,
	 * declaring namespace index 3 as ns1, stays open while the price's attributes are added, then
	 * is closed before the content is written; reversing these steps would place attributes after
	 * content.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0
	(PricedFlightOfferCoreType core,
	 MarshallingContext ctx) throws JiBXException {
		// check for existing mapping for this object 
		ctx.pushObject(core); 
		// begin marshalling 
		MarshallingContext newctx;
		newctx = ctx.
		    startTagNamespaces(0, "OfferPrice", new int[] {3}, new String[] {"ns1"});
		OfferPriceLeadType.JiBX_farelogix_ndc_marshalAttr_1_0(core.getOfferPrice(), ctx);
		newctx = newctx.closeStartContent();
		OfferPriceLeadType.JiBX_farelogix_ndc_marshal_1_0(core.getOfferPrice(), ctx);
		newctx.endTag(0, "OfferPrice");
		// FareDetail is optional and skipped entirely when null.
		if (core .getFareDetail() != null)
			((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FareDetailType").marshal(
			  core .getFareDetail(), ctx);
		// end of marshalling for this object 
		ctx.popObject(); 
	}
	
	
	// Factory method for instance creation
	public static PricedFlightOfferCoreType JiBX_farelogix_ndc_newinstance_1_0
	(PricedFlightOfferCoreType core,
	 UnmarshallingContext ctx) throws JiBXException {
		// Reuses a supplied instance so parsing can update an existing object, creating one only
		// when given null.
		if (core  == null) {
			core  = new PricedFlightOfferCoreType ();
		}
		return core ;
	}
	
	
	// Testing for attribute presence
	public static boolean JiBX_farelogix_ndc_attrTest_1_0
	(UnmarshallingContext ctx) throws JiBXException {
		boolean present;
		// True if any one of the three attributes appears on the current start tag.
		present = ctx.hasAttribute(null, "LeadPricedInd") ||
		   ctx.hasAttribute(null, "LeadPricingIncInd") ||
		   ctx.hasAttribute(null, "refs");
		return present;
	}
	
	
	// Testing for presence
	public static boolean JiBX_farelogix_ndc_test_1_0
	(UnmarshallingContext ctx) throws JiBXException {
		boolean present;
		// True when the content begins with OfferPrice or, failing that, with FareDetail.
		present = ((IUnmarshallingContext)ctx).isAt(null, "OfferPrice") ||
		   ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareDetailType").isPresent(ctx);
		return present;
	}
	
	
}
