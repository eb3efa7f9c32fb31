/*
 * Carries a form-of-identification record as three child elements, read and written in this order
 * through JiBX: an optional CreditCardVendorCode, then FOID_Number, then FOID_Type. The test
 * method lets a caller check for any of the three elements before creating and unmarshalling an
 * instance.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FOID implements Serializable {
	private String creditCardVendorCode;
	private java.lang.String FOIDNumber;
	private java.lang.String FOIDType;

	public static final String JiBX_bindingList =
	    "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public FOID() {
	}

	public String getCreditCardVendorCode() {
		return creditCardVendorCode;
	}

	public void setCreditCardVendorCode(
				 String creditCardVendorCode
				) {
		this.creditCardVendorCode = creditCardVendorCode;
	}

	public java.lang.String getFOIDNumber() {
		return FOIDNumber;
	}

	public void setFOIDNumber(
				 java.lang.String FOIDNumber
				) {
		this.FOIDNumber = FOIDNumber;
	}

	public java.lang.String getFOIDType() {
		return FOIDType;
	}

	public void setFOIDType(
				 java.lang.String FOIDType
				) {
		this.FOIDType = FOIDType;
	}

	public static FOID
	 JiBX_farelogix_ndc_newinstance_1_0
	            (FOID obj, UnmarshallingContext ctx) throws JiBXException {
	    if (obj == null) {
	        obj = new FOID();
	    }
	    return obj;
	}

	public static FOID
	 JiBX_farelogix_ndc_unmarshal_1_0
	            (FOID obj, UnmarshallingContext ctx) throws JiBXException {
	    ctx.pushTrackedObject(obj);

	    // The null default makes CreditCardVendorCode optional. The two following calls have no
	    // default, so their elements are required and must appear in this order.
	    obj.setCreditCardVendorCode(ctx.parseElementText(null, "CreditCardVendorCode", null));
	    obj.setFOIDNumber(ctx.parseElementText(null, "FOID_Number"));
	    obj.setFOIDType(ctx.parseElementText(null, "FOID_Type"));

	    ctx.popObject();

	    return obj;
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(FOID obj,
	 MarshallingContext ctx) throws JiBXException {
	    ctx.pushObject(obj);

	    // Only the vendor code is guarded. The number and type elements are written
	    // unconditionally.
	    if (obj.getCreditCardVendorCode() != null) {
	        ctx.element(0, "CreditCardVendorCode", obj.getCreditCardVendorCode());
	    }
	    ctx.element(0, "FOID_Number", obj.getFOIDNumber());
	    ctx.element(0, "FOID_Type", obj.getFOIDType());

	    ctx.popObject();
	}

	/**
	 * Returns true when the current position is a start tag for any of the three elements,
	 * including either of the required ones.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
	    if (ctx.isAt(null, "CreditCardVendorCode") || ctx.isAt(null, "FOID_Number") ||
	        ctx.isAt(null, "FOID_Type")) {
	        return true;
	    }
	    return false;
	}
}
