/*
 * Maps the ZoneMetadatas wrapper element to a ZoneMetadatas object and back for the JiBX runtime,
 * passing all child content to static methods on that class. It has no attribute step, so
 * unmarshalling moves directly past the start tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcZoneMetadatas_access implements IUnmarshaller,IMarshaller {
	
	public final boolean isExtension(String mapped) {
		return mapped.equals("com.evtavan.farelogix.ndc.ZoneMetadatas");
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "ZoneMetadatas");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		// Only a null argument creates a new instance, and otherwise the caller's object is filled
		// again.
		if (obj == null) {
			obj = ZoneMetadatas.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
		}
		ZoneMetadatas target = (ZoneMetadatas)obj;
		ctx.parsePastStartTag(null, "ZoneMetadatas");
		target = ZoneMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(target, ctx);
		// Moves past the closing tag so that the caller can read the next sibling.
		ctx.parsePastCurrentEndTag(null, "ZoneMetadatas");
		return target;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		MarshallingContext ctx = (MarshallingContext)ictx;
		ZoneMetadatas target = (ZoneMetadatas)obj;
		ctx.startTagNamespaces(0, "ZoneMetadatas", new int[]{3}, new String[]{"ns1"});
		ctx.closeStartContent();
		ZoneMetadatas.JiBX_farelogix_ndc_marshal_1_0(target, ctx);
		ctx.endTag(0, "ZoneMetadatas");
		ictx.popNamespaces();
	}
}
