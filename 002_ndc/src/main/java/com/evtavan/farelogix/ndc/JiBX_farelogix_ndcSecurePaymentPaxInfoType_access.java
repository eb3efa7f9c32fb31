/*
 * Maps SecurePaymentPaxInfoType to an XML element named ReservationInfo for the JiBX runtime.
 * Reading first collects the attributes from the start tag, then the content, then checks the end
 * tag. Writing mirrors that order, emitting attributes before the start tag is closed and content
 * after it. Object creation and all field work go through static methods on the class.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcSecurePaymentPaxInfoType_access implements IUnmarshaller, IMarshaller {


	public JiBX_farelogix_ndcSecurePaymentPaxInfoType_access() {
		super();
	}

	public final boolean isExtension(String mapped) {
		return mapped.equals(SecurePaymentPaxInfoType.class.getName());
	}
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Looks for ReservationInfo, the element this type is bound to.
		return ictx.isAt(null, "ReservationInfo");
	}
	public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;
		SecurePaymentPaxInfoType instance;
		if (old != null) {
			instance = (SecurePaymentPaxInfoType) old;
		} else {
			instance = SecurePaymentPaxInfoType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
		}
		ctx.parseToStartTag(null, "ReservationInfo");
		// Must run between parseToStartTag and parsePastStartTag, while the start tag's attributes
		// are still available.
		instance = SecurePaymentPaxInfoType.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
		ctx.parsePastStartTag(null, "ReservationInfo");
		instance = SecurePaymentPaxInfoType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
		ctx.parsePastCurrentEndTag(null, "ReservationInfo");
		return instance;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		MarshallingContext ctx = (MarshallingContext) ictx;
		SecurePaymentPaxInfoType inst = (SecurePaymentPaxInfoType) obj;
		ctx.startTagNamespaces(0, "ReservationInfo", new int[] { 3}, new String[] { "ns1"});
		SecurePaymentPaxInfoType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
		// Closing the start tag ends the attribute list, so all attribute writing must happen
		// before this call.
		ctx.closeStartContent();
		SecurePaymentPaxInfoType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
		ctx.endTag(0, "ReservationInfo");
		ictx.popNamespaces();
	}
}
