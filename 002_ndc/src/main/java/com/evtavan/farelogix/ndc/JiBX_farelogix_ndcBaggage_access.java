/*
 * Maps Baggage objects to and from a Baggage element without attributes. Both directions delegate
 * the body to the class's static content methods, while this class handles only the start and end
 * tags. marshal also pushes and later pops the factory's namespace table.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcBaggage_access implements IUnmarshaller,IMarshaller {
	public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {
		return ictx.isAt(null,"Baggage");
	}
	public final Object unmarshal(Object obj, final IUnmarshallingContext ictx) throws JiBXException {
		final UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		// A null argument is replaced by a new Baggage instance from the class's factory method.
		if (obj == null) {
			obj = Baggage.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
		}
		final Baggage in_obj_ = (Baggage)obj;
		ctx.parsePastStartTag(null,"Baggage");
		obj = Baggage.JiBX_farelogix_ndc_unmarshal_1_0(in_obj_,ctx);
		ctx.parsePastCurrentEndTag(null,"Baggage");
		return obj;
	}
	public final void marshal(final Object obj, final IMarshallingContext ictx) throws JiBXException {
		final MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		final Baggage in_obj_ = (Baggage)obj;
		// The start tag is closed straight away because there are no attributes, and the ns1
		// prefix is declared on it.
		ctx.startTagNamespaces(0,"Baggage",new int[]{3},new String[]{"ns1"}).closeStartContent();
		Baggage.JiBX_farelogix_ndc_marshal_1_0(in_obj_,ctx);
		ctx.endTag(0,"Baggage");
		ctx.popNamespaces();
	}
	public final boolean isExtension(final String uri) {
		if (!uri.equals("com.evtavan.farelogix.ndc.Baggage")) return false;
		return true;
	}
}
