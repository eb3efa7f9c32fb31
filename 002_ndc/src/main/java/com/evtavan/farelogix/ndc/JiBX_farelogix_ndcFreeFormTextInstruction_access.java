/*
 * Maps a FreeFormTextInstruction object to and from a FreeFormTextInstruction XML element with the
 * JiBX runtime. It uses the type's 2_0 static factory, attribute and content methods. Attributes
 * are read and written while the start tag is open, and content after it.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFreeFormTextInstruction_access implements IUnmarshaller,IMarshaller {
	public final boolean isExtension(String urn) {
		// True only for the exact fully qualified class name; a null urn throws
		// NullPointerException.
		return urn.equals("com.evtavan.farelogix.ndc.FreeFormTextInstruction")?true:false;
	}
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null,"FreeFormTextInstruction");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if (obj==null) {
			// Without a target object a new instance is made; a supplied one is filled in place.
			obj = FreeFormTextInstruction.JiBX_farelogix_ndc_newinstance_2_0(null,ctx);
		}

		FreeFormTextInstruction inst;
		inst = (FreeFormTextInstruction)obj;

		ctx.parseToStartTag(null,"FreeFormTextInstruction");
		// Must run before parsePastStartTag, since attributes are only readable while the parser
		// is positioned on the start tag.
		inst = FreeFormTextInstruction.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst,ctx);
		ctx.parsePastStartTag(null,"FreeFormTextInstruction");

		inst = FreeFormTextInstruction.JiBX_farelogix_ndc_unmarshal_2_0(inst,ctx);
		ctx.parsePastCurrentEndTag(null,"FreeFormTextInstruction");

		return inst;

	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		String[] uris;
		int[] iArr0;

		MarshallingContext ctx = (MarshallingContext)ictx;
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		FreeFormTextInstruction inst = (FreeFormTextInstruction)obj;

		iArr0 = new int[1];
		iArr0[0] = 3;
		uris = new String[1];
		uris[0] = "ns1";
		ctx.startTagNamespaces(0,"FreeFormTextInstruction",iArr0,uris);

		FreeFormTextInstruction.JiBX_farelogix_ndc_marshalAttr_2_0(inst,ctx);
		// Closes the start tag, so every attribute has to be written by the call above.
		ctx.closeStartContent();
		FreeFormTextInstruction.JiBX_farelogix_ndc_marshal_2_0(inst,ctx);
		ctx.endTag(0,"FreeFormTextInstruction");
		ictx.popNamespaces();
	}

}
