/*
 * Maps the CityCode element to a CityCodeType object and back; the element name differs from the
 * class name. The element has attributes and a body, so unmarshal reads attributes at the start
 * tag, passes it, reads the body and consumes the end tag. marshal writes in the same order inside
 * a namespace scope it pushes first and pops last. CityCodeType's static 1_0 methods hold all
 * field logic.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Direct binding class for element CityCode.
 *
 * @see com.evtavan.farelogix.ndc.CityCodeType
 */
public class JiBX_farelogix_ndcCityCodeType_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller {

    /*
    * Direct binding class constructor
    */

    /**
     * Default constructor.
     */
    public JiBX_farelogix_ndcCityCodeType_access() {

    }

    /*
    * Unmarshal method
    */

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // The element checked is CityCode, not the class name CityCodeType.
        return ictx.isAt(null, "CityCode");
    }

    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        com.evtavan.farelogix.ndc.CityCodeType objx_1;
        if (obj == null) {
            // A null obj means a new instance from the class factory; otherwise the caller's
            // object is filled in place.
            objx_1 = CityCodeType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else objx_1 = (com.evtavan.farelogix.ndc.CityCodeType)obj;

        // unmarshal attributes from the start tag
        ctx.parseToStartTag(null, "CityCode");
        // Attributes are only available while the parser is at the start tag, so they are read
        // before parsePastStartTag.
        objx_1 = CityCodeType.JiBX_farelogix_ndc_unmarshalAttr_1_0(objx_1, ctx);

        // process the element start tag
        ctx.parsePastStartTag(null, "CityCode");
        objx_1 = CityCodeType.JiBX_farelogix_ndc_unmarshal_1_0(objx_1, ctx);

        ctx.parsePastCurrentEndTag(null, "CityCode");
        return objx_1;
    }

    /*
    * Marshal method
    */

    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        com.evtavan.farelogix.ndc.CityCodeType objx_1 = (com.evtavan.farelogix.ndc.CityCodeType)obj;
        ctx.startTagNamespaces(0, "CityCode", new int[] { 3 }, new String[] { "ns1" });
        // Must precede closeStartContent, which ends the start tag and allows only body content
        // after it.
        CityCodeType.JiBX_farelogix_ndc_marshalAttr_1_0(objx_1, ctx);
        ctx.closeStartContent();
        CityCodeType.JiBX_farelogix_ndc_marshal_1_0(objx_1, ctx);
        ctx.endTag(0, "CityCode");
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapName) {
	  // Compares against the class name CityCodeType, not the element name CityCode.
	  if (!mapName.equals("com.evtavan.farelogix.ndc.CityCodeType")) {
	    return false;
	  }
	  return true;
	}
}
