/*
 * Converts between a ZoneMetadata element and a ZoneMetadataType object for the JiBX runtime.
 * Unmarshalling reads the attributes while the parser is still on the start tag, then the child
 * content, and then consumes the end tag. Marshalling mirrors this by writing the attributes,
 * closing the start tag, writing the content and ending the element. Static methods on
 * ZoneMetadataType do the attribute and content work.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcZoneMetadataType_access implements IUnmarshaller,IMarshaller {
	
	public final boolean isExtension(String mapped) {
		return mapped.equals("com.evtavan.farelogix.ndc.ZoneMetadataType");
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// Matches a ZoneMetadata start tag with no namespace and returns false for any other name.
		return ctx.isAt(null, "ZoneMetadata");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if (obj == null) {
			obj = ZoneMetadataType.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
		}
		ZoneMetadataType target = (ZoneMetadataType)obj;
		// attributes are read before moving past the start tag
		ctx.parseToStartTag(null, "ZoneMetadata");
		target = ZoneMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(target, ctx);
		ctx.parsePastStartTag(null, "ZoneMetadata");
		target = ZoneMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(target, ctx);
		ctx.parsePastCurrentEndTag(null, "ZoneMetadata");
		return target;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		MarshallingContext ctx = (MarshallingContext)ictx;
		ZoneMetadataType target = (ZoneMetadataType)obj;
		ctx.startTagNamespaces(0, "ZoneMetadata", new int[]{3}, new String[]{"ns1"});
		ZoneMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(target, ctx);
		// Once the start tag is closed here, no further attribute can be added.
		ctx.closeStartContent();
		ZoneMetadataType.JiBX_farelogix_ndc_marshal_2_0(target, ctx);
		ctx.endTag(0, "ZoneMetadata");
		ictx.popNamespaces();
	}
}
