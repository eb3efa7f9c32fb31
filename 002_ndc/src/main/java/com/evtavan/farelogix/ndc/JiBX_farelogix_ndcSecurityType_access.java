/*
 * Connects SecurityType with an XML element named Security for JiBX marshalling and unmarshalling.
 * Only the element boundary and the namespace scope are handled here; the content is passed to
 * static methods on SecurityType.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcSecurityType_access implements IUnmarshaller, IMarshaller {


	public JiBX_farelogix_ndcSecurityType_access() {
		super();
	}

	public final boolean isExtension(String mapped) {
		return mapped.equals(SecurityType.class.getName());
	}
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// The element is named Security while the class is SecurityType, so this test uses the
		// element name.
		return ictx.isAt(null, "Security");
	}
	public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;
		SecurityType instance;
		// Reuses the supplied object if there is one; otherwise SecurityType creates one.
		if (old != null) {
			instance = (SecurityType) old;
		} else {
			instance = SecurityType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
		}
		ctx.parsePastStartTag(null, "Security");
		instance = SecurityType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
		ctx.parsePastCurrentEndTag(null, "Security");
		return instance;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		MarshallingContext ctx = (MarshallingContext) ictx;
		SecurityType inst = (SecurityType) obj;
		// Declares ns1 on the start tag, which is closed immediately because no attributes are
		// written.
		ctx.startTagNamespaces(0, "Security", new int[] { 3}, new String[] { "ns1"}).closeStartContent();
		SecurityType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
		ctx.endTag(0, "Security");
		ictx.popNamespaces();
	}
}
