/*
 * Carries four optional URL strings, each mapped to its own child element: ACS_URL, FailURL,
 * MerchantURL and TermURL, in that order. Unmarshal reads the four in sequence, and marshal writes
 * only the non-null ones in the same sequence. The test method reports whether any of them is at
 * the current parse position.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class SecurePaymentUrlType implements Serializable {
	
	/**
	 * Bound to the element ACS_URL. The other fields map to their own names with a capital first
	 * letter.
	 */
	private String ACSURL;
	
	
	private String failURL;
	
	
	private String merchantURL;
	
	
	private String termURL;
	

	public String getACSURL() {
		return ACSURL;
	}

	
	public void setACSURL(String ACSURL) {
	this.ACSURL = ACSURL;
	}

	public String getFailURL() {
		return failURL;
	}

	
	public void setFailURL(String failURL) {
	this.failURL = failURL;
	}

	public String getMerchantURL() {
		return merchantURL;
	}

	
	public void setMerchantURL(String merchantURL) {
	this.merchantURL = merchantURL;
	}

	public String getTermURL() {
		return termURL;
	}

	
	public void setTermURL(String termURL) {
	this.termURL = termURL;
	}

	public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	public static SecurePaymentUrlType JiBX_farelogix_ndc_newinstance_1_0
 (SecurePaymentUrlType obj, UnmarshallingContext ctx) throws JiBXException {
 if (obj == null) {
  obj = new SecurePaymentUrlType();
 }

 return obj;
}
	public static SecurePaymentUrlType JiBX_farelogix_ndc_unmarshal_1_0
 (SecurePaymentUrlType obj, UnmarshallingContext ctx) throws JiBXException {
 ctx.pushTrackedObject(obj);
 // With a null default, an absent element yields null. The elements must come in this order,
 // because each step looks only at the current position.
 obj.setACSURL(ctx.parseElementText(null, "ACS_URL", null));
 obj.setFailURL(ctx.parseElementText(null, "FailURL", null));
 obj.setMerchantURL(ctx.parseElementText(null, "MerchantURL", null));
 obj.setTermURL(ctx.parseElementText(null, "TermURL", null));
 ctx.popObject();
 return obj;
}

	public static void JiBX_farelogix_ndc_marshal_1_0
 (SecurePaymentUrlType obj, MarshallingContext ctx) throws JiBXException {
 ctx.pushObject(obj);
 MarshallingContext mctx1 = ctx;
 if (obj.getACSURL() != null) {
  mctx1 = mctx1.element(0, "ACS_URL", obj.getACSURL());
 }
 if (obj.getFailURL() != null) {
  mctx1 = mctx1.element(0, "FailURL", obj.getFailURL());
 }
 if (obj.getMerchantURL() != null) {
  mctx1 = mctx1.element(0, "MerchantURL", obj.getMerchantURL());
 }
 if (obj.getTermURL() != null) {
  // The returned context is not kept, because no element follows TermURL.
  mctx1.element(0, "TermURL", obj.getTermURL());
 }
 ctx.popObject();
}

	public static boolean JiBX_farelogix_ndc_test_1_0
 (UnmarshallingContext ctx) throws JiBXException {
 boolean test = false;
 // Any one of the four elements is enough for true; for example, content that starts at
 // MerchantURL passes.
 test = ctx.isAt(null, "ACS_URL") || test;
 test = ctx.isAt(null, "FailURL") || test;
 test = ctx.isAt(null, "MerchantURL") || test;
 test = ctx.isAt(null, "TermURL") || test;
 return test;
}

}
