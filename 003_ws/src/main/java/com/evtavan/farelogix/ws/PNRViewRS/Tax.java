/*
 * Holds one tax entry of a PNR view response and converts it to and from XML through the JiBX
 * runtime. Reading runs two passes on the same object. The attribute method fills Amount, Paid and
 * Refundable. The content method then walks the child elements in a fixed order, handing
 * Designator, Nature and Description to nested classes and CurrencyCode to an unmarshaller looked
 * up by class name. Writing mirrors this with an attribute method and a content method. Every step
 * pushes its object onto the context and pops it before returning, which keeps the context's
 * object stack balanced.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import com.evtavan.farelogix.ws.CommonTypes.AirportCode;
import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;

/**
 * The whole tax element, whose nested types and two enums give the text-valued parts their own
 * readers and writers.
 */
@SuppressWarnings("serial")
public class Tax implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
	
	private Designator designator;
	private Nature nature;
	private Description description;
	private CurrencyCode currencyCode;
	/**
	 * Comes from the optional LocalAmount element. As a BigInteger it parses only whole numbers,
	 * so "1250" reads as 1250 but "12.50" throws NumberFormatException.
	 */
	private BigInteger localAmount;
	/**
	 * Starts as an empty list, so a freshly built Tax never returns null here. The content
	 * unmarshal replaces it with null when no collection point elements follow.
	 */
	private List<CollectionPoint> collectionPointList = new ArrayList<CollectionPoint>();
	/**
	 * Comes from the Amount attribute, which the attribute pass treats as required.
	 */
	private BigInteger amount;
	private Paid paid;
	private Refundable refundable;
	
	/**
	 * Names the binding factory class that the JiBX runtime uses to find the binding for this
	 * class.
	 */
	public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
	
	public Designator getDesignator() {
		return designator;
	}
	public void setDesignator(Designator designator) {
		this.designator = designator;
	}
	public Nature getNature() {
		return nature;
	}
	public void setNature(Nature nature) {
		this.nature = nature;
	}
	public Description getDescription() {
		return description;
	}
	public void setDescription(Description description) {
		this.description = description;
	}
	public CurrencyCode getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(CurrencyCode currencyCode) {
		this.currencyCode = currencyCode;
	}
	public BigInteger getLocalAmount() {
		return localAmount;
	}
	public void setLocalAmount(BigInteger localAmount) {
		this.localAmount = localAmount;
	}
	/**
	 * Returns the field itself, so edits to the returned list change this Tax directly.
	 */
	public List<CollectionPoint> getCollectionPointList() {
		return collectionPointList;
	}
	public void setCollectionPointList(List<CollectionPoint> collectionPointList) {
		this.collectionPointList = collectionPointList;
	}
	public BigInteger getAmount() {
		return amount;
	}
	public void setAmount(BigInteger amount) {
		this.amount = amount;
	}
	public Paid getPaid() {
		return paid;
	}
	public void setPaid(Paid paid) {
		this.paid = paid;
	}
	public Refundable getRefundable() {
		return refundable;
	}
	public void setRefundable(Refundable refundable) {
		this.refundable = refundable;
	}
	/* ==================================================================
	 * Unmarshalers
	 * ==================================================================
	 */

	/**
	 * Factory method for instances of class Tax(Tax).
	 * 
	 * @param old
	 * @param ctx
	 * @return new instance
	 * @throws org.jibx.runtime.JiBXException 
	 */
	public static Tax JiBX_binding_PNRViewRS_newinstance_1_0
			(Tax old, org.jibx.runtime.impl.UnmarshallingContext ctx)
				throws org.jibx.runtime.JiBXException {
		// Reuses the passed instance when there is one, so unmarshalling into an existing Tax
		// overwrites its fields in place instead of building a new object.
		return (old == null) ? new Tax()
			: old;
	}
	
	/**
	 * Unmarshal attributes for class Tax(Tax).
	 * 
	 * @param obj
	 * @param ctx
	 * @return object
	 * @throws org.jibx.runtime.JiBXException 
	 */
	public static Tax JiBX_binding_PNRViewRS_unmarshalAttr_1_0
			(Tax obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
				throws org.jibx.runtime.JiBXException {

		// The popObject below must pair with this push, or later steps would see the wrong object
		// on the context's stack.
		ctx.pushTrackedObject(obj);
		// The two-argument attributeText makes Amount required, and a missing attribute raises
		// JiBXException. trim strips surrounding whitespace, so " 125 " parses as 125.
		String amountText = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
		obj.setAmount((amountText==null)?null:new BigInteger(amountText));
		// The three-argument form with a null default makes Paid optional. valueOf is
		// case-sensitive, so only "PD" matches and any other text throws IllegalArgumentException.
		String paidText = WhitespaceConversions.trim(ctx.attributeText(null, "Paid", null));
		obj.setPaid((paidText==null)?null:Paid.valueOf(paidText));
		// Refundable accepts exactly "Y" or "N". Absent text leaves the field null.
		String refundableText = WhitespaceConversions.trim(ctx.attributeText(null, "Refundable", null));
		obj.setRefundable((refundableText==null)?null:Refundable.valueOf(refundableText));
		ctx.popObject();
		return obj;
	}
	
	/**
	 * Unmarshal object from XML.
	 * 
	 * @param obj
	 * @param ctx
	 * @return object
	 * @throws org.jibx.runtime.JiBXException 
	 */
	public static Tax JiBX_binding_PNRViewRS_unmarshal_1_0
			(Tax obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
				throws org.jibx.runtime.JiBXException {

		// Children are read in the order Designator, Nature, Description, CurrencyCode,
		// LocalAmount, then collection points. Each test looks only at the current element, so a
		// child out of this order is not picked up by its test.
		ctx.pushObject(obj);
		// The child is read only when its test sees the named element at the current position, and
		// otherwise the field is set to null, clearing any earlier value. Passing the current
		// value to newinstance reuses that object.
		obj.setDesignator((Designator.JiBX_binding_PNRViewRS_test_1_0(ctx))?(Designator.JiBX_binding_PNRViewRS_unmarshal_1_0(Designator.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getDesignator(),ctx),ctx)):null);
		obj.setNature((Nature.JiBX_binding_PNRViewRS_test_1_0(ctx))?(Nature.JiBX_binding_PNRViewRS_unmarshal_1_0(Nature.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getNature(),ctx),ctx)):null);
		obj.setDescription((Description.JiBX_binding_PNRViewRS_test_1_0(ctx))?(Description.JiBX_binding_PNRViewRS_unmarshal_1_0(Description.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getDescription(),ctx),ctx)):null);
		// The CurrencyCode unmarshaller is fetched by class name, asked with isPresent whether its
		// element is next, and handed the existing value to fill.
		obj.setCurrencyCode((ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx))?((com.evtavan.farelogix.ws.CommonTypes.CurrencyCode)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(obj.getCurrencyCode(),ctx)):null);
		// The default of null makes LocalAmount optional. An absent element leaves localAmount
		// null, and present text is trimmed before parsing.
		String localAmountText = WhitespaceConversions.trim(ctx.parseElementText(null, "LocalAmount", null));
		obj.setLocalAmount((localAmountText==null)?null:new BigInteger(localAmountText));
		// The collection point list goes through the adapter's test, newinstance and unmarshal
		// methods on the current list. When the test fails, the field becomes null rather than an
		// empty list.
		obj.setCollectionPointList((com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_426(ctx))?(com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_426(com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getCollectionPointList(),ctx),ctx)):null);
		ctx.popObject();
		return obj;	}
	
	
	public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		// Looks up the unmarshaller registered under this class's full name and lets it drive both
		// passes on this instance.
		ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Tax").unmarshal(this, ictx);
	}
	
	/**
	 * Returns the same fully qualified name that unmarshal and marshal use as the lookup key for
	 * this class's handlers.
	 */
	public java.lang.String JiBX_getName() {
		return "com.evtavan.farelogix.ws.PNRViewRS.Tax";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRViewRS.Tax";
	}
	

	// marshal attributes for class com.evtavan.farelogix.ws.PNRViewRS.Tax
	//
	
	public static void JiBX_binding_PNRViewRS_marshalAttr_1_0
			(Tax obj, org.jibx.runtime.impl.MarshallingContext ctx)
				throws org.jibx.runtime.JiBXException {
		ctx.pushObject(obj);
		// Writes Amount on every call through toString, so 125 becomes "125", matching the
		// attribute that the read side requires.
		ctx = ctx.attribute(0, "Amount", obj.getAmount().toString());
		// Paid and Refundable are written by enum name only when set, matching their optional
		// reads.
		if(obj.getPaid()!=null)
			ctx = ctx.attribute(0, "Paid", obj.getPaid().name());
		if(obj.getRefundable()!=null)
			ctx.attribute(0, "Refundable", obj.getRefundable().name());
		ctx.popObject();
		
	}
	
	// marshal object to XML
	//
	
	public static void JiBX_binding_PNRViewRS_marshal_1_0
			(Tax obj, org.jibx.runtime.impl.MarshallingContext ctx)
				throws org.jibx.runtime.JiBXException {

		// Children are written in the order the content unmarshal reads them, so the output can be
		// read back by it. Null children are left out.
		ctx.pushObject(obj);
		Designator oper$Designator = obj.getDesignator();
		if(null!=oper$Designator) Designator.JiBX_binding_PNRViewRS_marshal_1_0(oper$Designator,ctx);
		Nature oper$Nature = obj.getNature();
		if(null!=oper$Nature) Nature.JiBX_binding_PNRViewRS_marshal_1_0(oper$Nature,ctx);
		Description oper$Description = obj.getDescription();
		if(null!=oper$Description) Description.JiBX_binding_PNRViewRS_marshal_1_0(oper$Description,ctx);
		CurrencyCode oper$CurrencyCode = obj.getCurrencyCode();
		if(null!=oper$CurrencyCode) ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(oper$CurrencyCode,ctx);
		// LocalAmount is written as element text only when it is present, mirroring its optional
		// read.
		if(obj.getLocalAmount() != null) ctx.element(0, "LocalAmount", obj.getLocalAmount().toString());
		List oper$List = obj.getCollectionPointList();
		// A null list writes nothing, while an empty list is still passed to the adapter.
		if(null!=oper$List) com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_427(oper$List,ctx);
		ctx.popObject();
	}
	
	
	public void marshal(org.jibx.runtime.IMarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		// Delegates to the marshaller registered under this class's name, which writes the
		// attributes and then the content.
		ictx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Tax").marshal(this, ictx);
	}


	/**
	 * Wraps the plain text of a Designator element so that Tax can test for it, read it and write
	 * it as one optional child.
	 */
	@SuppressWarnings("serial")
	public static class Designator implements Serializable{
		
		private String designator;
		public String getDesignator() {
			return designator;
		}

		public void setDesignator(String designator) {
			this.designator = designator;
		}
		
		/**
		 * Test if an element is next for Designator in Tax.
		 * 
		 * @param ctx
		 * @return test result
		 * @throws JiBXException
		 */
		public static boolean JiBX_binding_PNRViewRS_test_1_0
				(org.jibx.runtime.impl.UnmarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {
			// Only checks whether the current element is Designator with no namespace, without
			// consuming it, so the caller can choose between reading it and skipping to null.
			return ctx.isAt(null, "Designator");
		}
		
		/**
		 * Factory method for instances of class Tax(Designator[0]).
		 * 
		 * @param old
		 * @param ctx
		 * @return new instance
		 * @throws JiBXException 
		 */
		public static Designator JiBX_binding_PNRViewRS_newinstance_1_0
				(Designator old, org.jibx.runtime.impl.UnmarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {
			return (old == null) ? new Designator()
				: old;
		}
		
		/**
		 * Unmarshal object from XML.
		 * 
		 * @param obj
		 * @param ctx
		 * @return object
		 * @throws JiBXException 
		 */
		public static Designator JiBX_binding_PNRViewRS_unmarshal_1_0
				(Designator obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {

			ctx.pushTrackedObject(obj);
			// The two-argument parseElementText requires the element and stores its text untrimmed
			// as a string.
			obj.setDesignator(ctx.parseElementText(null, "Designator"));
			ctx.popObject();
			return obj;		}
		
		// marshal object to XML
		//
		
		public static void JiBX_binding_PNRViewRS_marshal_1_0
				(Designator obj, org.jibx.runtime.impl.MarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {

			ctx.pushObject(obj);
			// Writes the stored text back as a Designator element with no namespace.
			ctx.element(0, "Designator", obj.getDesignator());
			ctx.popObject();
		}
	}
	
	/**
	 * Same pattern as Designator, for the Nature element's text.
	 */
	@SuppressWarnings("serial")
	public static class Nature implements Serializable{
		
		private String nature;

		public String getNature() {
			return nature;
		}

		public void setNature(String nature) {
			this.nature = nature;
		}
		
		/**
		 * Test if an element is next for Nature in Tax.
		 * 
		 * @param ctx
		 * @return test result
		 * @throws JiBXException 
		 */
		public static boolean JiBX_binding_PNRViewRS_test_1_0
				(org.jibx.runtime.impl.UnmarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {
			// The caller uses this to decide between reading Nature and setting the field to null.
			return ctx.isAt(null, "Nature");
		}
		
		/**
		 * Factory method for instances of class Tax(Nature[0]).
		 * 
		 * @param old
		 * @param ctx
		 * @return new instance
		 * @throws JiBXException 
		 */
		public static Nature JiBX_binding_PNRViewRS_newinstance_1_0
				(Nature old, org.jibx.runtime.impl.UnmarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {
			return (old == null) ? new Nature()
				: old;
		}
		
		/**
		 * Unmarshal object from XML.
		 * 
		 * @param obj
		 * @param ctx
		 * @return object
		 * @throws JiBXException 
		 */
		public static Nature JiBX_binding_PNRViewRS_unmarshal_1_0
				(Nature obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {

			ctx.pushTrackedObject(obj);
			obj.setNature(ctx.parseElementText(null, "Nature"));
			ctx.popObject();
			return obj;		}
		
		// marshal object to XML
		//
		
		public static void JiBX_binding_PNRViewRS_marshal_1_0
				(Nature obj, org.jibx.runtime.impl.MarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {

			ctx.pushObject(obj);
			ctx.element(0, "Nature", obj.getNature());
			ctx.popObject();
		}
	}

	/**
	 * Same pattern as Designator, for the Description element's text.
	 */
	@SuppressWarnings("serial")
	public static class Description implements Serializable{
		
		private String description;
		
		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		/**
		 * Test if an element is next for Description in Tax.
		 * 
		 * @param ctx
		 * @return test result
		 * @throws JiBXException 
		 */
		public static boolean JiBX_binding_PNRViewRS_test_1_0
				(org.jibx.runtime.impl.UnmarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {
			return ctx.isAt(null, "Description");
		}
		
		/**
		 * Factory method for instances of class Tax(Description[0]).
		 * 
		 * @param old
		 * @param ctx
		 * @return new instance
		 * @throws JiBXException 
		 */
		public static Description JiBX_binding_PNRViewRS_newinstance_1_0
				(Description old, org.jibx.runtime.impl.UnmarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {
			return (old == null) ? new Description()
				: old;
		}
		
		/**
		 * Unmarshal object from XML.
		 * 
		 * @param obj
		 * @param ctx
		 * @return object
		 * @throws JiBXException 
		 */
		public static Description JiBX_binding_PNRViewRS_unmarshal_1_0
				(Description obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {

			ctx.pushTrackedObject(obj);
			// The element is required once this is called, because the caller has already
			// confirmed it with the test.
			obj.setDescription(ctx.parseElementText(null, "Description"));
			ctx.popObject();
			return obj;		}
		
		// marshal object to XML
		//
		
		public static void JiBX_binding_PNRViewRS_marshal_1_0
				(Description obj, org.jibx.runtime.impl.MarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {

			ctx.pushObject(obj);
			ctx.element(0, "Description", obj.getDescription());
			ctx.popObject();
		}
	}

	/**
	 * One collection point. Its Amount attribute is optional, and its children AirportCode,
	 * AirportAmount and CurrencyCode are read and written in that fixed order.
	 */
	@SuppressWarnings("serial")	
	public static class CollectionPoint implements Serializable{
		
		private AirportCode airportCode;
		/**
		 * Parsed from the required AirportAmount element as a whole number, so decimal text throws
		 * NumberFormatException.
		 */
		private BigInteger airportAmount;
		private CurrencyCode currencyCode;
		private BigInteger amount;
		
		public AirportCode getAirportCode() {
			return airportCode;
		}
		public void setAirportCode(AirportCode airportCode) {
			this.airportCode = airportCode;
		}
		public BigInteger getAirportAmount() {
			return airportAmount;
		}
		public void setAirportAmount(BigInteger airportAmount) {
			this.airportAmount = airportAmount;
		}
		public CurrencyCode getCurrencyCode() {
			return currencyCode;
		}
		public void setCurrencyCode(CurrencyCode currencyCode) {
			this.currencyCode = currencyCode;
		}
		public BigInteger getAmount() {
			return amount;
		}
		public void setAmount(BigInteger amount) {
			this.amount = amount;
		}
		
		/**
		 * Factory method for instances of class Tax(CollectionPoint[0]).
		 * 
		 * @param old
		 * @param ctx
		 * @return new instance
		 * @throws JiBXException 
		 */
		public static CollectionPoint JiBX_binding_PNRViewRS_newinstance_1_0
				(CollectionPoint old, org.jibx.runtime.impl.UnmarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {
			return (old == null) ? new CollectionPoint()
				: old;
		}
		
		/**
		 * Unmarshal attributes for class CollectionPoint(CollectionPoint).
		 * 
		 * @param obj
		 * @param ctx
		 * @return object
		 * @throws JiBXException 
		 */
		public static CollectionPoint JiBX_binding_PNRViewRS_unmarshalAttr_1_0
				(CollectionPoint obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {

			ctx.pushTrackedObject(obj);
			// The null default makes this Amount optional, unlike the required Amount on Tax
			// itself.
			String amountText = WhitespaceConversions.trim(ctx.attributeText(null, "Amount", null));
			obj.setAmount((amountText==null)?null:new BigInteger(amountText));
			ctx.popObject();
			return obj;
		}
		
		/**
		 * Unmarshal object from XML.
		 * 
		 * @param obj
		 * @param ctx
		 * @return object
		 * @throws JiBXException 
		 */
		public static CollectionPoint JiBX_binding_PNRViewRS_unmarshal_1_0
				(CollectionPoint obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {

			ctx.pushObject(obj);
			// Unlike the CurrencyCode read in Tax, neither code is guarded by isPresent, so both
			// elements are expected in every collection point.
			obj.setAirportCode(((com.evtavan.farelogix.ws.CommonTypes.AirportCode)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirportCode").unmarshal(obj.getAirportCode(),ctx)));
			// AirportAmount is required. Its text is trimmed and then parsed, so " 300 " becomes
			// 300.
			String airportAmountText = WhitespaceConversions.trim(ctx.parseElementText(null, "AirportAmount"));
			obj.setAirportAmount((airportAmountText==null)?null:new BigInteger(airportAmountText));
			obj.setCurrencyCode(((com.evtavan.farelogix.ws.CommonTypes.CurrencyCode)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(obj.getCurrencyCode(),ctx)));
			ctx.popObject();
			return obj;		}
		
		// marshal attributes for class com.evtavan.farelogix.ws.PNRViewRS.Tax.CollectionPoint
		//
		
		public static void JiBX_binding_PNRViewRS_marshalAttr_1_0
				(CollectionPoint obj, org.jibx.runtime.impl.MarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {
			ctx.pushObject(obj);
			// Writes the Amount attribute only when set, mirroring its optional read.
			if(obj.getAmount()!=null) ctx.attribute(0, "Amount", obj.getAmount().toString());
			ctx.popObject();
			
		}
		
		// marshal object to XML
		//
		
		public static void JiBX_binding_PNRViewRS_marshal_1_0
				(CollectionPoint obj, org.jibx.runtime.impl.MarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {

			ctx.pushObject(obj);
			AirportCode oper$AirportCode = obj.getAirportCode();
			// All three children are written without null checks, in the same order they are read.
			ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirportCode").marshal(oper$AirportCode,ctx);
			ctx.element(0, "AirportAmount", obj.getAirportAmount().toString());
			CurrencyCode oper$CurrencyCode = obj.getCurrencyCode();
			ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(oper$CurrencyCode,ctx);
			ctx.popObject();		}
	}
	
	/**
	 * With PD as the only constant, the Paid attribute round-trips only as the text "PD".
	 */
	public enum Paid implements Serializable {
		PD	
	}

	/**
	 * The constant names are used verbatim as the Refundable attribute text on both read and
	 * write.
	 */
	public enum Refundable implements Serializable {
		Y,
		N
	}
}
