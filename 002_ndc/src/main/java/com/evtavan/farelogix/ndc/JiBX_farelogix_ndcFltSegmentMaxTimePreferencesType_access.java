/*
 * Converts a FltSegmentMaxTimePreferencesType object to and from a SegMaxTimePreferences XML
 * element using the JiBX runtime. Unmarshal and marshal each wrap the type's own static attribute
 * and content methods in the element's start and end tags. Both directions follow the same order.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFltSegmentMaxTimePreferencesType_access implements IUnmarshaller,IMarshaller {
	public final boolean isExtension(String urn) {
		return urn.equals("com.evtavan.farelogix.ndc.FltSegmentMaxTimePreferencesType")?true:false;
	}
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// Lets a caller test for an optional SegMaxTimePreferences element before calling
		// unmarshal.
		return ctx.isAt(null,"SegMaxTimePreferences");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if (obj==null) {
			obj = FltSegmentMaxTimePreferencesType.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
		}

		FltSegmentMaxTimePreferencesType inst;
		inst = (FltSegmentMaxTimePreferencesType)obj;

		ctx.parseToStartTag(null,"SegMaxTimePreferences");
		inst = FltSegmentMaxTimePreferencesType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst,ctx);
		ctx.parsePastStartTag(null,"SegMaxTimePreferences");

		inst = FltSegmentMaxTimePreferencesType.JiBX_farelogix_ndc_unmarshal_1_0(inst,ctx);
		// Consumes the matching end tag, leaving the parser just after this element.
		ctx.parsePastCurrentEndTag(null,"SegMaxTimePreferences");

		return inst;

	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		String[] uris;
		int[] iArr0;

		MarshallingContext ctx = (MarshallingContext)ictx;
		// Balanced by popNamespaces at the end of this method, so later output sees the prior
		// namespace set.
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		FltSegmentMaxTimePreferencesType inst = (FltSegmentMaxTimePreferencesType)obj;

		iArr0 = new int[1];
		iArr0[0] = 3;
		uris = new String[1];
		uris[0] = "ns1";
		// The one-entry arrays declare namespace index 3 with prefix ns1 on this tag; endTag below
		// repeats index 0 and the same name.
		ctx.startTagNamespaces(0,"SegMaxTimePreferences",iArr0,uris);

		FltSegmentMaxTimePreferencesType.JiBX_farelogix_ndc_marshalAttr_1_0(inst,ctx);
		ctx.closeStartContent();
		FltSegmentMaxTimePreferencesType.JiBX_farelogix_ndc_marshal_1_0(inst,ctx);
		ctx.endTag(0,"SegMaxTimePreferences");
		ictx.popNamespaces();
	}

}
