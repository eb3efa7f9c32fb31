/*
 * Converts an ImageID object to and from an ImageID XML element using the JiBX runtime. Attributes
 * are handled while the start tag is open and content after it, both through static methods on
 * ImageID.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcImageID_access implements IUnmarshaller,IMarshaller {
	public final boolean isExtension(String urn) {
		// Only the exact fully qualified class name matches; a null urn throws
		// NullPointerException.
		return urn.equals("com.evtavan.farelogix.ndc.ImageID")?true:false;
	}
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null,"ImageID");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if (obj==null) {
			obj = ImageID.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
		}

		ImageID inst;
		inst = (ImageID)obj;

		ctx.parseToStartTag(null,"ImageID");
		// Attributes are read before parsePastStartTag, while the parser is still on the start
		// tag.
		inst = ImageID.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst,ctx);
		ctx.parsePastStartTag(null,"ImageID");

		inst = ImageID.JiBX_farelogix_ndc_unmarshal_1_0(inst,ctx);
		ctx.parsePastCurrentEndTag(null,"ImageID");

		return inst;

	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		String[] uris;
		int[] iArr0;

		MarshallingContext ctx = (MarshallingContext)ictx;
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		ImageID inst = (ImageID)obj;

		iArr0 = new int[1];
		iArr0[0] = 3;
		uris = new String[1];
		uris[0] = "ns1";
		// The one-entry arrays declare namespace index 3 with prefix ns1 on this tag.
		ctx.startTagNamespaces(0,"ImageID",iArr0,uris);

		ImageID.JiBX_farelogix_ndc_marshalAttr_1_0(inst,ctx);
		// Closing the start tag ends attribute output, so marshalAttr has to run first.
		ctx.closeStartContent();
		ImageID.JiBX_farelogix_ndc_marshal_1_0(inst,ctx);
		ctx.endTag(0,"ImageID");
		ictx.popNamespaces();
	}

}
