/*
 * Reads and writes a SecurePaymentAlertType as an XML element named SecurePaymentAlert, so the
 * element name differs from the class name. This mapping carries attributes. In each direction,
 * the attributes are handled by a separate static call made while the start tag is still open,
 * followed by the content call.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcSecurePaymentAlertType_access implements IUnmarshaller, IMarshaller {


	public JiBX_farelogix_ndcSecurePaymentAlertType_access() {
		super();
	}

	public final boolean isExtension(String mapped) {
		return mapped.equals(SecurePaymentAlertType.class.getName());
	}
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Checks for the element name SecurePaymentAlert, not the class name.
		return ictx.isAt(null, "SecurePaymentAlert");
	}
	public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;
		SecurePaymentAlertType instance;
		if (old != null) {
			instance = (SecurePaymentAlertType) old;
		} else {
			instance = SecurePaymentAlertType.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
		}
		// Positions the parser on the start tag without passing it, so the attribute method can
		// read that tag's attributes before the tag is consumed.
		ctx.parseToStartTag(null, "SecurePaymentAlert");
		instance = SecurePaymentAlertType.JiBX_farelogix_ndc_unmarshalAttr_2_0(instance, ctx);
		ctx.parsePastStartTag(null, "SecurePaymentAlert");
		instance = SecurePaymentAlertType.JiBX_farelogix_ndc_unmarshal_2_0(instance, ctx);
		ctx.parsePastCurrentEndTag(null, "SecurePaymentAlert");
		return instance;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		MarshallingContext ctx = (MarshallingContext) ictx;
		SecurePaymentAlertType inst = (SecurePaymentAlertType) obj;
		// The start tag is left open here so that attributes can still be added; closeStartContent
		// must come after the attribute call.
		ctx.startTagNamespaces(0, "SecurePaymentAlert", new int[] { 3}, new String[] { "ns1"});
		SecurePaymentAlertType.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
		ctx.closeStartContent();
		SecurePaymentAlertType.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
		ctx.endTag(0, "SecurePaymentAlert");
		ictx.popNamespaces();
	}
}
