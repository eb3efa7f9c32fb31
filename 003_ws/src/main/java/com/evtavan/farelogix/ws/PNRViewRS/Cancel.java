package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 *   "Cancel" data with its amounts, texts and taxes.
 */
public class Cancel implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
	/** 
	 *   "Amount" value with optional unit and min/max attributes.
	 */
	public static class Amount implements java.io.Serializable
	{
		/** Unit attribute values */
		public static enum Unit implements java.io.Serializable
		{
			M,
			P;
		}

		/** MinMax attribute values */
		public static enum MinMax implements java.io.Serializable
		{
			MIN,
			MAX;
		}

		// string field
		private java.lang.String string;
		// Unit attribute
		private Unit unit;
		// MinMax attribute
		private MinMax minMax;
		
		/**
		 * Get string field. String value.
		 *
		 * @return string
		 */
		public java.lang.String getString() {
			return string;
		}
		
		/**
		 * Set string field. String value.
		 *
		 * @param string
		 */
		public void setString(java.lang.String string) {
			this.string = string;

		}
		
		/**
		 * Get Unit attribute field.
		 *
		 * @return unit
		 */
		public Unit getUnit() {
			return unit;
		}
		
		/**
		 * Set Unit attribute field.
		 *
		 * @param unit
		 */
		public void setUnit(Unit unit) {
			this.unit = unit;

		}
		
		/**
		 * Get MinMax attribute field.
		 *
		 * @return minMax
		 */
		public MinMax getMinMax() {
			return minMax;
		}
		
		/**
		 * Set MinMax attribute field.
		 *
		 * @param minMax
		 */
		public void setMinMax(MinMax minMax) {
			this.minMax = minMax;

		}
		
		/**
		 * JiBX method to construct object instance for binding.
		 *
		 * @param existing - existing instance value for object
		 * @param ictx - JiBX unmarshalling context
		 * @return constructed or existing instance
		 * @throws JiBXException on error
		 */
		public static com.evtavan.farelogix.ws.PNRViewRS.Cancel.Amount JiBX_binding_PNRViewRS_newinstance_1_0(com.evtavan.farelogix.ws.PNRViewRS.Cancel.Amount existing, org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException
		{
			// Unmarshalling fills an instance the caller already holds when one is passed, and
			// only builds a new one when none is given.
			if (existing == null) {
				return new com.evtavan.farelogix.ws.PNRViewRS.Cancel.Amount();
			} else {
				return existing;
			}
		}
		
		/**
		 * JiBX method to unmarshal XML attribute data for the binding.
		 *
		 * @param obj - binding object being unmarshalled
		 * @param ictx - JiBX unmarshalling context
		 * @return binding object being unmarshalled
		 * @throws JiBXException on error
		 */
		@SuppressWarnings("deprecation")
		public static com.evtavan.farelogix.ws.PNRViewRS.Cancel.Amount JiBX_binding_PNRViewRS_unmarshalAttr_1_0(com.evtavan.farelogix.ws.PNRViewRS.Cancel.Amount obj, org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException
		{
		
			// The attribute pass pushes the object as tracked, while the content pass pushes it
			// plainly. Each push must be matched by the popObject below so the context stack stays
			// balanced.
			ictx.pushTrackedObject(obj);
			// unmarshal attribute definitions for object type
			
			// check for Unit attribute
			String valUnit1 = ictx.attributeText(null, "Unit", null);
			// The text is trimmed before matching, so " M " is read as M. An absent attribute
			// stays null and leaves unit unset.
			valUnit1 = org.jibx.runtime.WhitespaceConversions.trim(valUnit1);
			// valueOf is case-sensitive and needs an exact constant name. Any other non-null text,
			// such as "m" or "X", throws IllegalArgumentException and aborts the unmarshal.
			obj.setUnit(valUnit1 == null ? null : Unit.valueOf(valUnit1));
		
			// check for MinMax attribute
			String valMinMax3 = ictx.attributeText(null, "MinMax", null);
			valMinMax3 = org.jibx.runtime.WhitespaceConversions.trim(valMinMax3);
			// The same rule as Unit applies here: only the exact text MIN or MAX is accepted, and
			// an absent attribute gives null.
			obj.setMinMax(valMinMax3 == null ? null : MinMax.valueOf(valMinMax3));
			ictx.popObject();
			return obj;
		}
		
		/**
		 * JiBX method to unmarshal XML element data for the binding.
		 *
		 * @param obj - binding object being unmarshalled
		 * @param ictx - JiBX unmarshalling context
		 * @return binding object being unmarshalled
		 * @throws JiBXException on error
		 */
		public static com.evtavan.farelogix.ws.PNRViewRS.Cancel.Amount JiBX_binding_PNRViewRS_unmarshal_1_0(com.evtavan.farelogix.ws.PNRViewRS.Cancel.Amount obj, org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException
		{
		
			ictx.pushObject(obj);
			
			// direct mapping of content as string
			obj.setString(ictx.parseContentText());
			ictx.popObject();
			return obj;
		}
		
		/**
		 * JiBX method to marshal attribute component.
		 *
		 * @param obj - binding object to be marshalled
		 * @param mctx - JiBX marshalling context
		 * @throws JiBXException on error
		 */
		public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(com.evtavan.farelogix.ws.PNRViewRS.Cancel.Amount obj, org.jibx.runtime.impl.MarshallingContext mctx)
			throws org.jibx.runtime.JiBXException
		{
		
			mctx.pushObject(obj);
			
			// marshal attribute definitions for object class
			if (obj.getUnit() != null) {
				// name() writes the same constant text that valueOf reads back, so Unit
				// round-trips unchanged. A null unit writes no attribute at all.
				mctx.attribute(0, "Unit", obj.getUnit().name());
			}
			if (obj.getMinMax() != null) {
				mctx.attribute(0, "MinMax", obj.getMinMax().name());
			}
			mctx.popObject();
		}
		
		/**
		 * JiBX method to marshal content component.
		 *
		 * @param obj - binding object to be marshalled
		 * @param mctx - JiBX marshalling context
		 * @throws JiBXException on error
		 */
		public static void JiBX_binding_PNRViewRS_marshal_1_0(com.evtavan.farelogix.ws.PNRViewRS.Cancel.Amount obj, org.jibx.runtime.impl.MarshallingContext mctx)
			throws org.jibx.runtime.JiBXException
		{
		
			mctx.pushObject(obj);
			// direct mapping of string object value to content
			mctx.content(obj.getString());
			mctx.popObject();
		}
	}

	public static enum Application implements java.io.Serializable
	{
		PRIOR_DEP,
		AFTER_DEP,
		NO_SHOW;
	}

	// amountList field. List of <Amount> values.
	private java.util.List<com.evtavan.farelogix.ws.PNRViewRS.Cancel.Amount> amountList = new java.util.ArrayList<com.evtavan.farelogix.ws.PNRViewRS.Cancel.Amount>();
	// textList field. List of <Text> values.
	private java.util.List<com.evtavan.farelogix.ws.CommonTypes.Text> textList = new java.util.ArrayList<com.evtavan.farelogix.ws.CommonTypes.Text>();
	// taxes field.
	private com.evtavan.farelogix.ws.PNRViewRS.Taxes taxes;
	// Application attribute
	private Application application;
	// Total attribute
	private java.math.BigInteger total;
	// Amount attribute
	private java.math.BigInteger amount;
	// JiBX binding factories for this class
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
	
	/**
	 * Get amountList field. List of <Amount> values.
	 *
	 * @return amountList
	 */
	public java.util.List<com.evtavan.farelogix.ws.PNRViewRS.Cancel.Amount> getAmountList() {
		return amountList;
	}
	
	/**
	 * Set amountList field. List of <Amount> values.
	 *
	 * @param amountList
	 */
	public void setAmountList(java.util.List<com.evtavan.farelogix.ws.PNRViewRS.Cancel.Amount> amountList) {
		this.amountList = amountList;

	}
	
	/**
	 * Get textList field. List of <Text> values.
	 *
	 * @return textList
	 */
	public java.util.List<com.evtavan.farelogix.ws.CommonTypes.Text> getTextList() {
		return textList;
	}
	
	/**
	 * Set textList field. List of <Text> values.
	 *
	 * @param textList
	 */
	public void setTextList(java.util.List<com.evtavan.farelogix.ws.CommonTypes.Text> textList) {
		this.textList = textList;

	}
	
	/**
	 * Get taxes field. 
	 *
	 * @return taxes
	 */
	public com.evtavan.farelogix.ws.PNRViewRS.Taxes getTaxes() {
		return taxes;
	}
	
	/**
	 * Set taxes field. 
	 *
	 * @param taxes
	 */
	public void setTaxes(com.evtavan.farelogix.ws.PNRViewRS.Taxes taxes) {
		this.taxes = taxes;

	}
	
	/**
	 * Get Application attribute field. 
	 *
	 * @return application
	 */
	public Application getApplication() {
		return application;
	}
	
	/**
	 * Set Application attribute field. 
	 *
	 * @param application
	 */
	public void setApplication(Application application) {
		this.application = application;

	}
	
	/**
	 * Get Total attribute field. 
	 *
	 * @return total
	 */
	public java.math.BigInteger getTotal() {
		return total;
	}
	
	/**
	 * Set Total attribute field. 
	 *
	 * @param total
	 */
	public void setTotal(java.math.BigInteger total) {
		this.total = total;

	}
	
	/**
	 * Get Amount attribute field. 
	 *
	 * @return amount
	 */
	public java.math.BigInteger getAmount() {
		return amount;
	}
	
	/**
	 * Set Amount attribute field. 
	 *
	 * @param amount
	 */
	public void setAmount(java.math.BigInteger amount) {
		this.amount = amount;

	}
	
	/**
	 * JiBX method to construct object instance for binding.
	 *
	 * @param existing - existing instance value for object
	 * @param ictx - JiBX unmarshalling context
	 * @return constructed or existing instance
	 * @throws JiBXException on error
	 */
	public static com.evtavan.farelogix.ws.PNRViewRS.Cancel JiBX_binding_PNRViewRS_newinstance_1_0(com.evtavan.farelogix.ws.PNRViewRS.Cancel existing, org.jibx.runtime.impl.UnmarshallingContext ictx)
		throws org.jibx.runtime.JiBXException
	{
		// If an existing Cancel is passed, it is reused, so its current lists and taxes take part
		// in the merge below.
		if (existing == null) {
			return new com.evtavan.farelogix.ws.PNRViewRS.Cancel();
		} else {
			return existing;
		}
	}
	
	/**
	 * JiBX method to unmarshal XML attribute data for the binding.
	 *
	 * @param obj - binding object being unmarshalled
	 * @param ictx - JiBX unmarshalling context
	 * @return binding object being unmarshalled
	 * @throws JiBXException on error
	 */
	@SuppressWarnings("deprecation")
	public static com.evtavan.farelogix.ws.PNRViewRS.Cancel JiBX_binding_PNRViewRS_unmarshalAttr_1_0(com.evtavan.farelogix.ws.PNRViewRS.Cancel obj, org.jibx.runtime.impl.UnmarshallingContext ictx)
		throws org.jibx.runtime.JiBXException
	{
	
		ictx.pushTrackedObject(obj);
		// unmarshal attribute definitions for object type
		
		// check for Application attribute
		String valApplication1 = ictx.attributeText(null, "Application", null);
		// An absent Application attribute leaves application null. Present text must be one of
		// PRIOR_DEP, AFTER_DEP or NO_SHOW after trimming, or valueOf throws.
		valApplication1 = org.jibx.runtime.WhitespaceConversions.trim(valApplication1);
		obj.setApplication(valApplication1 == null ? null : Application.valueOf(valApplication1));
		
		// check for Total attribute
		String valTotal3 = ictx.attributeText(null, "Total");
		valTotal3 = org.jibx.runtime.WhitespaceConversions.trim(valTotal3);
		// The value is trimmed, so " 150 " parses to 150. Decimal text such as "12.50" or an empty
		// value makes BigInteger throw NumberFormatException.
		obj.setTotal(valTotal3 == null ? null : new java.math.BigInteger(valTotal3));
		
		// check for Amount attribute
		String valAmount5 = ictx.attributeText(null, "Amount");
		valAmount5 = org.jibx.runtime.WhitespaceConversions.trim(valAmount5);
		obj.setAmount(valAmount5 == null ? null : new java.math.BigInteger(valAmount5));
		ictx.popObject();
		return obj;
	}
	
	/**
	 * JiBX method to unmarshal XML element data for the binding.
	 *
	 * @param obj - binding object being unmarshalled
	 * @param ictx - JiBX unmarshalling context
	 * @return binding object being unmarshalled
	 * @throws JiBXException on error
	 */
	public static com.evtavan.farelogix.ws.PNRViewRS.Cancel JiBX_binding_PNRViewRS_unmarshal_1_0(com.evtavan.farelogix.ws.PNRViewRS.Cancel obj, org.jibx.runtime.impl.UnmarshallingContext ictx)
		throws org.jibx.runtime.JiBXException
	{
	
		// Child elements are read in a fixed order: Amount, then Text, then Taxes. Input must
		// follow this order, and reordering these steps changes which documents are accepted.
		ictx.pushObject(obj);
		
		// direct mapping of 0..N <Amount>
		obj.setAmountList(com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_408(com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAmountList(), ictx), ictx));
		
		// direct mapping of optional 0..N <Text>
		obj.setTextList(!com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_34(ictx) ? null : com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_35(com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTextList(), ictx), ictx));
		
		// direct mapping of optional 0..1 <Taxes>
		obj.setTaxes(!((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Taxes").isPresent(ictx) ? null : (com.evtavan.farelogix.ws.PNRViewRS.Taxes)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Taxes").unmarshal(obj.getTaxes(), ictx));
		// Taxes is null when the element is absent. When present, it is unmarshalled into any
		// Taxes object already held.
		ictx.popObject();
		return obj;
	}
	
	/**
	 * JiBX method to unmarshal XML attribute and element data for the binding.
	 *
	 * @param ictx - JiBX unmarshalling context
	 * @throws JiBXException on error
	 */
	public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException
	{
		// The lookup key must equal the string returned by JiBX_getName, or the unmarshaller
		// cannot be found.
		ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Cancel").unmarshal(this, ictx);
	}
	
	/**
	 * JiBX method to get the defined mapping name.
	 *
	 * @return mapping name
	 */
	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ws.PNRViewRS.Cancel";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRViewRS.Cancel";
	}
	
	/**
	 * JiBX method to marshal attribute component.
	 *
	 * @param obj - binding object to be marshalled
	 * @param mctx - JiBX marshalling context
	 * @throws JiBXException on error
	 */
	public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(com.evtavan.farelogix.ws.PNRViewRS.Cancel obj, org.jibx.runtime.impl.MarshallingContext mctx)
		throws org.jibx.runtime.JiBXException
	{
	
		mctx.pushObject(obj);
		
		// marshal attribute definitions for object class
		if (obj.getApplication() != null) {
			// Application is optional on output: it is written only when it is set.
			mctx.attribute(0, "Application", obj.getApplication().name());
		}
		// Total and Amount are written unconditionally, so both must be non-null before
		// marshalling, or this throws NullPointerException.
		mctx.attribute(0, "Total", obj.getTotal().toString());
		mctx.attribute(0, "Amount", obj.getAmount().toString());
		mctx.popObject();
	}
	
	/**
	 * JiBX method to marshal XML element data for the binding.
	 *
	 * @param obj - binding object to be marshalled
	 * @param mctx - JiBX marshalling context
	 * @throws JiBXException on error
	 */
	public static void JiBX_binding_PNRViewRS_marshal_1_0(com.evtavan.farelogix.ws.PNRViewRS.Cancel obj, org.jibx.runtime.impl.MarshallingContext mctx)
		throws org.jibx.runtime.JiBXException
	{
	
		mctx.pushObject(obj);
		
		// direct mapping of 0..N <Amount>
		com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_409(obj.getAmountList(), mctx);
		
		// direct mapping of optional 0..N <Text>
		{
			java.util.List textValue = obj.getTextList();
			// A null textList, for example after unmarshalling a Cancel without Text, simply
			// writes no Text elements.
			if (textValue != null) {
				com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_238(textValue, mctx);
			}
		}
		
		// direct mapping of optional 0..1 <Taxes>
		if (obj.getTaxes() != null) {
			((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Taxes").marshal(obj.getTaxes(), mctx);
		}
		mctx.popObject();
	}
	
	/**
	 * JiBX method to marshal XML attribute and element data for the binding.
	 *
	 * @param mctx - JiBX marshalling context
	 * @throws JiBXException on error
	 */
	public void marshal(org.jibx.runtime.IMarshallingContext mctx) throws org.jibx.runtime.JiBXException
	{
		// The marshaller key must match JiBX_getName for the lookup to succeed.
		mctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Cancel").marshal(this, mctx);
	}
}
