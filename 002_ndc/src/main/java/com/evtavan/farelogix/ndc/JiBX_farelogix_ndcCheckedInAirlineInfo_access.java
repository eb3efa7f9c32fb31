/*
 * Reads and writes the CheckedInAirlineInfo element, which carries both attributes and a body.
 * Unmarshalling reads attributes while the parser sits on the start tag, then moves inside to read
 * the body, then consumes the end tag. Marshalling follows the same sequence: start tag,
 * attributes, close of the start tag, body, end tag. Field handling lives in static methods on
 * CheckedInAirlineInfo, with the 2_0 suffix used for the factory and for every read and write
 * helper. This class controls only tag position and namespace scope.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Direct binding class for element CheckedInAirlineInfo.
 *
 * @see com.evtavan.farelogix.ndc.CheckedInAirlineInfo
 */
public class JiBX_farelogix_ndcCheckedInAirlineInfo_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller {

    /*
    * Direct binding class constructor
    */

    /**
     * Default constructor.
     */
    public JiBX_farelogix_ndcCheckedInAirlineInfo_access() {

    }

    /*
    * Unmarshal method
    */

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        return ictx.isAt(null, "CheckedInAirlineInfo");
    }

    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        com.evtavan.farelogix.ndc.CheckedInAirlineInfo objx_1;
        if (obj == null) {
            // With no supplied object, the class factory creates one; a supplied object must
            // already be a CheckedInAirlineInfo.
            objx_1 = CheckedInAirlineInfo.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        } else objx_1 = (com.evtavan.farelogix.ndc.CheckedInAirlineInfo)obj;

        // unmarshal attributes from the start tag
        ctx.parseToStartTag(null, "CheckedInAirlineInfo");
        // Has to precede parsePastStartTag, because attributes are reachable only while the parser
        // is on the start tag.
        objx_1 = CheckedInAirlineInfo.JiBX_farelogix_ndc_unmarshalAttr_2_0(objx_1, ctx);

        // process the element start tag
        ctx.parsePastStartTag(null, "CheckedInAirlineInfo");
        // Reads the body; the end tag is consumed separately afterwards.
        objx_1 = CheckedInAirlineInfo.JiBX_farelogix_ndc_unmarshal_2_0(objx_1, ctx);

        ctx.parsePastCurrentEndTag(null, "CheckedInAirlineInfo");
        return objx_1;
    }

    /*
    * Marshal method
    */

    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        com.evtavan.farelogix.ndc.CheckedInAirlineInfo objx_1 = (com.evtavan.farelogix.ndc.CheckedInAirlineInfo)obj;
        ctx.startTagNamespaces(0, "CheckedInAirlineInfo", new int[] { 3 }, new String[] { "ns1" });
        // Attributes go out before closeStartContent; after that call, the start tag can take no
        // more attributes.
        CheckedInAirlineInfo.JiBX_farelogix_ndc_marshalAttr_2_0(objx_1, ctx);
        ctx.closeStartContent();
        CheckedInAirlineInfo.JiBX_farelogix_ndc_marshal_2_0(objx_1, ctx);
        ctx.endTag(0, "CheckedInAirlineInfo");
        // Ends the namespace scope pushed at the start of marshal.
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapName) {
	  if (!mapName.equals("com.evtavan.farelogix.ndc.CheckedInAirlineInfo")) {
	    return false;
	  }
	  return true;
	}
}
