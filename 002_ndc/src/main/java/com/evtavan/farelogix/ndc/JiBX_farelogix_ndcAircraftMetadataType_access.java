/*
 * Binds AircraftMetadataType objects to the AircraftMetadata XML element for JiBX marshalling and
 * unmarshalling. The unmarshal path moves through the start tag, attributes, content and end tag
 * in strict order, and marshal writes the same parts in the same order. A static method on
 * AircraftMetadataType handles each part. isPresent and isExtension let the runtime probe for the
 * element and for this mapping.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAircraftMetadataType_access implements IUnmarshaller, IMarshaller {

	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

		return ictx.isAt(null, "AircraftMetadata");
	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {

		AircraftMetadataType inst;
		// A null argument means a new AircraftMetadataType is made; any other object is cast and
		// filled in place.
		if (obj == null) {
			inst = AircraftMetadataType.JiBX_farelogix_ndc_newinstance_2_0(null, (UnmarshallingContext)ictx);
		} else {
			inst = (AircraftMetadataType)obj;
		}
		UnmarshallingContext uctx = (UnmarshallingContext)ictx;
		uctx.parseToStartTag(null, "AircraftMetadata");
		inst = AircraftMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, uctx);
		uctx.parsePastStartTag(null, "AircraftMetadata");
		inst = AircraftMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(inst, uctx);
		// Leaves the parse just after the element's end tag, ready for whatever the caller reads
		// next.
		uctx.parsePastCurrentEndTag(null, "AircraftMetadata");
		return inst;
	}

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {

		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		AircraftMetadataType inst = (AircraftMetadataType)obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.startTagNamespaces(0, "AircraftMetadata", new int[] { 3 }, new String[] { "ns1" });
		AircraftMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
		ctx.closeStartContent();
		AircraftMetadataType.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
		ctx.endTag(0, "AircraftMetadata");
		ictx.popNamespaces();
	}

	public final boolean isExtension(String mapping) {

		if (!mapping.equals("com.evtavan.farelogix.ndc.AircraftMetadataType")) {
			return false;
		} else {
			return true;
		}
	}

}
