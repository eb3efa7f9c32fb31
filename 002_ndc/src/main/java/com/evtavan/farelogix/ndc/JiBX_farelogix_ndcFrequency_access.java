/*
 * Reads and writes a Frequency object as a Frequency XML element via the JiBX runtime. Neither
 * direction has an attribute step: the start tag is opened or passed, the type's static content
 * method runs, and the end tag follows.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFrequency_access implements IUnmarshaller,IMarshaller {
	public final boolean isExtension(String urn) {
		return urn.equals("com.evtavan.farelogix.ndc.Frequency")?true:false;
	}
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null,"Frequency");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if (obj==null) {
			obj = Frequency.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
		}

		Frequency inst;
		inst = (Frequency)obj;

		// Moves straight past the start tag, since no attributes are read for this element.
		ctx.parsePastStartTag(null,"Frequency");

		inst = Frequency.JiBX_farelogix_ndc_unmarshal_1_0(inst,ctx);

		// Leaves the parser just past the Frequency end tag for the caller.
		ctx.parsePastCurrentEndTag(null,"Frequency");
		return inst;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		String[] uris;
		int[] iArr0;

		MarshallingContext ctx = (MarshallingContext)ictx;
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		Frequency inst = (Frequency)obj;

		iArr0 = new int[1];
		iArr0[0] = 3;
		uris = new String[1];
		uris[0] = "ns1";
		ctx.startTagNamespaces(0,"Frequency",iArr0,uris);

		// Nothing is written between opening and closing the start tag, so the element gets no
		// attributes beyond the namespace declaration.
		ctx.closeStartContent();
		Frequency.JiBX_farelogix_ndc_marshal_1_0(inst,ctx);
		ctx.endTag(0,"Frequency");
		ictx.popNamespaces();
	}

}
