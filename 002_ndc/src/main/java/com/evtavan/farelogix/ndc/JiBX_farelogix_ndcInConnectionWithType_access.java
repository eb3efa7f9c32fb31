/*
 * Reads and writes an InConnectionWithType object as an InConnectionWithInfo XML element via the
 * JiBX runtime; the element name differs from the type name. The type's static methods supply the
 * attributes and content. This class frames them with the start and end tags, in the same order
 * both ways.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcInConnectionWithType_access implements IUnmarshaller,IMarshaller {
	public final boolean isExtension(String urn) {
		return urn.equals("com.evtavan.farelogix.ndc.InConnectionWithType")?true:false;
	}
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// Lets a caller test for an optional InConnectionWithInfo element before calling
		// unmarshal.
		return ctx.isAt(null,"InConnectionWithInfo");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if (obj==null) {
			// A null target gets a fresh instance; a non-null one is filled and returned.
			obj = InConnectionWithType.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
		}

		InConnectionWithType inst;
		inst = (InConnectionWithType)obj;

		ctx.parseToStartTag(null,"InConnectionWithInfo");
		inst = InConnectionWithType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst,ctx);
		ctx.parsePastStartTag(null,"InConnectionWithInfo");

		inst = InConnectionWithType.JiBX_farelogix_ndc_unmarshal_1_0(inst,ctx);
		// Consumes the end tag, leaving the parser just after this element.
		ctx.parsePastCurrentEndTag(null,"InConnectionWithInfo");

		return inst;

	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		String[] uris;
		int[] iArr0;

		MarshallingContext ctx = (MarshallingContext)ictx;
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		InConnectionWithType inst = (InConnectionWithType)obj;

		iArr0 = new int[1];
		iArr0[0] = 3;
		uris = new String[1];
		uris[0] = "ns1";
		ctx.startTagNamespaces(0,"InConnectionWithInfo",iArr0,uris);

		InConnectionWithType.JiBX_farelogix_ndc_marshalAttr_1_0(inst,ctx);
		// Attributes must be written above, before the start tag is closed here.
		ctx.closeStartContent();
		InConnectionWithType.JiBX_farelogix_ndc_marshal_1_0(inst,ctx);
		ctx.endTag(0,"InConnectionWithInfo");
		ictx.popNamespaces();
	}

}
