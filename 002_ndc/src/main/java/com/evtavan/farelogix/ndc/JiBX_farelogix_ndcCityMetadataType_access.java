/*
 * Maps the CityMetadata element to a CityMetadataType object and back, covering both the start
 * tag's attributes and the element body. unmarshal reads attributes while positioned on the start
 * tag, steps past it to read the body, then consumes the end tag. marshal writes the start tag,
 * its attributes, then the body and end tag, all inside a namespace scope pushed first and popped
 * last. Static 2_0 methods on CityMetadataType do the field work, so this class only orders the
 * tag steps.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Direct binding class for element CityMetadata.
 *
 * @see com.evtavan.farelogix.ndc.CityMetadataType
 */
public class JiBX_farelogix_ndcCityMetadataType_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller {

    /*
    * Direct binding class constructor
    */

    /**
     * Default constructor.
     */
    public JiBX_farelogix_ndcCityMetadataType_access() {

    }

    /*
    * Unmarshal method
    */

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // Uses the element name CityMetadata; the class name CityMetadataType is checked only by
        // isExtension.
        return ictx.isAt(null, "CityMetadata");
    }

    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        com.evtavan.farelogix.ndc.CityMetadataType objx_1;
        if (obj == null) {
            // The factory builds an instance only when the caller passes none; a supplied object
            // is reused after a cast.
            objx_1 = CityMetadataType.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        } else objx_1 = (com.evtavan.farelogix.ndc.CityMetadataType)obj;

        // unmarshal attributes from the start tag
        ctx.parseToStartTag(null, "CityMetadata");
        // Has to run before parsePastStartTag, since moving into the body makes the start tag's
        // attributes unreachable.
        objx_1 = CityMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(objx_1, ctx);

        // process the element start tag
        ctx.parsePastStartTag(null, "CityMetadata");
        objx_1 = CityMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(objx_1, ctx);

        ctx.parsePastCurrentEndTag(null, "CityMetadata");
        return objx_1;
    }

    /*
    * Marshal method
    */

    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        com.evtavan.farelogix.ndc.CityMetadataType objx_1 = (com.evtavan.farelogix.ndc.CityMetadataType)obj;
        ctx.startTagNamespaces(0, "CityMetadata", new int[] { 3 }, new String[] { "ns1" });
        // Written before closeStartContent, because once the start tag is closed, only body
        // content may follow.
        CityMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(objx_1, ctx);
        ctx.closeStartContent();
        CityMetadataType.JiBX_farelogix_ndc_marshal_2_0(objx_1, ctx);
        ctx.endTag(0, "CityMetadata");
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapName) {
	  // Only the exact class name CityMetadataType returns true; a null mapName throws
	  // NullPointerException.
	  if (!mapName.equals("com.evtavan.farelogix.ndc.CityMetadataType")) {
	    return false;
	  }
	  return true;
	}
}
