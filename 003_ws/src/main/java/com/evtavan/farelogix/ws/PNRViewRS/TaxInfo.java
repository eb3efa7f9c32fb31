/*
 * Holds a tax amount and its optional currency from a PNR view response and binds it to XML
 * through the JiBX runtime. Reading walks two optional children in order: Amount through the
 * nested Amount class, then CurrencyCode through an unmarshaller looked up by class name. Each is
 * set to null when its element is absent. Writing emits the same elements in the same order and
 * skips nulls. Unlike Tax, there are no attributes, and the amount stays as raw text.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

@SuppressWarnings("serial")
public class TaxInfo implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
	/**
	 * The nested Amount keeps the element text as a String without parsing, so "12.50" is stored
	 * exactly as given.
	 */
	private Amount amount;
	private CurrencyCode currencyCode;
	
	/**
	 * Names the binding factory class the JiBX runtime uses to find the binding for this class.
	 */
	public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
	
	public Amount getAmount() {
		return amount;
	}

	public void setAmount(Amount amount) {
		this.amount = amount;
	}

	public CurrencyCode getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(CurrencyCode currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * Factory method for instances of class TaxInfo(TaxInfo).
	 * 
	 * @param old
	 * @param ctx
	 * @return new instance
	 * @throws org.jibx.runtime.JiBXException 
	 */
	public static TaxInfo JiBX_binding_PNRViewRS_newinstance_1_0
			(TaxInfo old, org.jibx.runtime.impl.UnmarshallingContext ctx)
				throws org.jibx.runtime.JiBXException {
		// Reuses an existing instance, so reading into a prior TaxInfo overwrites it in place.
		return (old == null) ? new TaxInfo()
			: old;
	}

	/**
	 * Unmarshal object from XML.
	 * 
	 * @param obj
	 * @param ctx
	 * @return object
	 * @throws org.jibx.runtime.JiBXException 
	 */
	public static TaxInfo JiBX_binding_PNRViewRS_unmarshal_1_0
			(TaxInfo obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
				throws org.jibx.runtime.JiBXException {

		// The popObject below must pair with this push to keep the context's stack balanced.
		ctx.pushTrackedObject(obj);
		// Amount is read only when its element is current, and otherwise the field is cleared to
		// null.
		obj.setAmount((Amount.JiBX_binding_PNRViewRS_test_1_0(ctx))?(Amount.JiBX_binding_PNRViewRS_unmarshal_1_0(Amount.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAmount(),ctx),ctx)):null);
		// CurrencyCode is optional: the unmarshaller checks isPresent first and then fills the
		// existing value.
		obj.setCurrencyCode((ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx))?((com.evtavan.farelogix.ws.CommonTypes.CurrencyCode)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(obj.getCurrencyCode(),ctx)):null);
		ctx.popObject();
		return obj;		

	}

	
	public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		// Delegates to the unmarshaller registered under this class's full name.
		ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.TaxInfo").unmarshal(this, ictx);
	}

	/**
	 * Returns the same name that the marshal and unmarshal lookups use as their key.
	 */
	public java.lang.String JiBX_getName() {
		return "com.evtavan.farelogix.ws.PNRViewRS.TaxInfo";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRViewRS.TaxInfo";
	}

	
	// marshal object to XML
	//
	
	public static void JiBX_binding_PNRViewRS_marshal_1_0
			(TaxInfo obj, org.jibx.runtime.impl.MarshallingContext ctx)
				throws org.jibx.runtime.JiBXException {

		ctx.pushObject(obj);
		// Writes Amount and then CurrencyCode, the order the unmarshal method expects, omitting
		// either one when it is null.
		Amount oper$Amount = obj.getAmount();
		if(null!=oper$Amount) Amount.JiBX_binding_PNRViewRS_marshal_1_0(oper$Amount,ctx);
		if(obj.getCurrencyCode()!=null){
			CurrencyCode oper$CurrencyCode = obj.getCurrencyCode();
			ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(oper$CurrencyCode,ctx);
		}
		ctx.popObject();
	}
	
	
	public void marshal(org.jibx.runtime.IMarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.TaxInfo").marshal(this, ictx);
	}

	@SuppressWarnings("serial")
	public static class Amount implements Serializable{
		
		private String amount;
		
		public String getAmount() {
			return amount;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		/**
		 * Test if an element is next for Amount in TaxInfo.
		 * 
		 * @param ctx
		 * @return test result
		 * @throws JiBXException 
		 */
		public static boolean JiBX_binding_PNRViewRS_test_1_0
				(org.jibx.runtime.impl.UnmarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {
			// Only peeks at whether the current element is Amount with no namespace, without
			// consuming it.
			return ctx.isAt(null, "Amount");
		}

		/**
		 * Factory method for instances of class TaxInfo(Amount[0]).
		 * 
		 * @param old
		 * @param ctx
		 * @return new instance
		 * @throws JiBXException 
		 */
		public static Amount JiBX_binding_PNRViewRS_newinstance_1_0
				(Amount old, org.jibx.runtime.impl.UnmarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {
			return (old == null) ? new Amount()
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
		public static Amount JiBX_binding_PNRViewRS_unmarshal_1_0
				(Amount obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {

			ctx.pushTrackedObject(obj);
			// The element is required here because the test already confirmed it, and its text is
			// kept untrimmed.
			obj.setAmount(ctx.parseElementText(null, "Amount"));
			ctx.popObject();
			return obj;		}

		// marshal object to XML
		//

		public static void JiBX_binding_PNRViewRS_marshal_1_0
				(Amount obj, org.jibx.runtime.impl.MarshallingContext ctx)
					throws org.jibx.runtime.JiBXException {

			ctx.pushObject(obj);
			// Writes the stored text back unchanged as the Amount element.
			ctx.element(0, "Amount", obj.getAmount());
			ctx.popObject();
		}
	}
}
