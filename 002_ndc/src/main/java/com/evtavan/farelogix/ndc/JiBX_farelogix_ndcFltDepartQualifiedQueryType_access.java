/*
 * Reads and writes a FltDepartQualifiedQueryType object as an AirportCityDeparture XML element
 * through the JiBX runtime. This class handles the surrounding tags, and static methods on
 * FltDepartQualifiedQueryType handle the attributes and the content. In both directions the
 * attributes are handled first, while the start tag is still open.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFltDepartQualifiedQueryType_access implements IUnmarshaller,IMarshaller {
	public final boolean isExtension(String urn) {
		// Matches only the exact fully qualified type name; a null urn throws
		// NullPointerException.
		return urn.equals("com.evtavan.farelogix.ndc.FltDepartQualifiedQueryType")?true:false;
	}
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null,"AirportCityDeparture");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		// A null target gets a new instance; otherwise the supplied object is filled and returned.
		if (obj==null) {
			obj = FltDepartQualifiedQueryType.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
		}

		FltDepartQualifiedQueryType inst;
		inst = (FltDepartQualifiedQueryType)obj;

		// Attributes are read while the parser still sits on the start tag, before
		// parsePastStartTag moves into the content.
		ctx.parseToStartTag(null,"AirportCityDeparture");
		inst = FltDepartQualifiedQueryType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst,ctx);
		ctx.parsePastStartTag(null,"AirportCityDeparture");

		inst = FltDepartQualifiedQueryType.JiBX_farelogix_ndc_unmarshal_1_0(inst,ctx);
		ctx.parsePastCurrentEndTag(null,"AirportCityDeparture");

		return inst;

	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		String[] uris;
		int[] iArr0;

		MarshallingContext ctx = (MarshallingContext)ictx;
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		FltDepartQualifiedQueryType inst = (FltDepartQualifiedQueryType)obj;

		iArr0 = new int[1];
		iArr0[0] = 3;
		uris = new String[1];
		uris[0] = "ns1";
		ctx.startTagNamespaces(0,"AirportCityDeparture",iArr0,uris);

		FltDepartQualifiedQueryType.JiBX_farelogix_ndc_marshalAttr_1_0(inst,ctx);
		// All attributes must be written before the start tag is closed here.
		ctx.closeStartContent();
		FltDepartQualifiedQueryType.JiBX_farelogix_ndc_marshal_1_0(inst,ctx);
		ctx.endTag(0,"AirportCityDeparture");
		ictx.popNamespaces();
	}

}
