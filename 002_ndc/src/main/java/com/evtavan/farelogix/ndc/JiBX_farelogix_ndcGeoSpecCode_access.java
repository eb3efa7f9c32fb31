/*
 * Converts a GeoSpecCode object to and from a GeoSpecCode XML element with the JiBX runtime.
 * Attributes and content are delegated to static methods on GeoSpecCode, while this class handles
 * the surrounding tags.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcGeoSpecCode_access implements IUnmarshaller,IMarshaller {
	public final boolean isExtension(String urn) {
		return urn.equals("com.evtavan.farelogix.ndc.GeoSpecCode")?true:false;
	}
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// Lets a caller check for an optional GeoSpecCode element before unmarshalling it.
		return ctx.isAt(null,"GeoSpecCode");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		// A null target creates a new instance; a non-null one is reused and filled.
		if (obj==null) {
			obj = GeoSpecCode.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
		}

		GeoSpecCode inst;
		inst = (GeoSpecCode)obj;

		ctx.parseToStartTag(null,"GeoSpecCode");
		// Read while the parser is still on the start tag, because parsePastStartTag moves into
		// the content.
		inst = GeoSpecCode.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst,ctx);
		ctx.parsePastStartTag(null,"GeoSpecCode");

		inst = GeoSpecCode.JiBX_farelogix_ndc_unmarshal_1_0(inst,ctx);
		ctx.parsePastCurrentEndTag(null,"GeoSpecCode");

		return inst;

	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		String[] uris;
		int[] iArr0;

		MarshallingContext ctx = (MarshallingContext)ictx;
		// Must stay paired with popNamespaces at the end of marshal.
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		GeoSpecCode inst = (GeoSpecCode)obj;

		iArr0 = new int[1];
		iArr0[0] = 3;
		uris = new String[1];
		uris[0] = "ns1";
		// Index 0 and the element name here must match the endTag call below.
		ctx.startTagNamespaces(0,"GeoSpecCode",iArr0,uris);

		GeoSpecCode.JiBX_farelogix_ndc_marshalAttr_1_0(inst,ctx);
		ctx.closeStartContent();
		GeoSpecCode.JiBX_farelogix_ndc_marshal_1_0(inst,ctx);
		ctx.endTag(0,"GeoSpecCode");
		ictx.popNamespaces();
	}

}
