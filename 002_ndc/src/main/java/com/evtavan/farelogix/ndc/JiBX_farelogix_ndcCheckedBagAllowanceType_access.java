/*
 * Maps the CheckedBags element to a CheckedBagAllowanceType object and back; the element name
 * differs from the class name, and no attributes are handled. unmarshal reuses a supplied object
 * or makes one, passes the start tag, hands the body to the class's static unmarshal method and
 * then consumes the end tag. marshal mirrors that order inside a namespace scope that is popped
 * once the end tag is written.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Direct binding class for element CheckedBags.
 *
 * @see com.evtavan.farelogix.ndc.CheckedBagAllowanceType
 */
public class JiBX_farelogix_ndcCheckedBagAllowanceType_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller {

    /*
    * Direct binding class constructor
    */

    /**
     * Default constructor.
     */
    public JiBX_farelogix_ndcCheckedBagAllowanceType_access() {

    }

    /*
    * Unmarshal method
    */

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // The test uses the element name CheckedBags, not the class name.
        return ictx.isAt(null, "CheckedBags");
    }

    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        com.evtavan.farelogix.ndc.CheckedBagAllowanceType objx_1;
        if (obj == null) {
            objx_1 = CheckedBagAllowanceType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else objx_1 = (com.evtavan.farelogix.ndc.CheckedBagAllowanceType)obj;

        // process the element start tag
        ctx.parsePastStartTag(null, "CheckedBags");
        objx_1 = CheckedBagAllowanceType.JiBX_farelogix_ndc_unmarshal_1_0(objx_1, ctx);
        // Consumes the CheckedBags end tag once the content method has finished reading the body.
        ctx.parsePastCurrentEndTag(null, "CheckedBags");
        return objx_1;
    }

    /*
    * Marshal method
    */

    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        com.evtavan.farelogix.ndc.CheckedBagAllowanceType objx_1 = (com.evtavan.farelogix.ndc.CheckedBagAllowanceType)obj;
        ctx.startTagNamespaces(0, "CheckedBags", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        CheckedBagAllowanceType.JiBX_farelogix_ndc_marshal_1_0(objx_1, ctx);
        ctx.endTag(0, "CheckedBags");
        // Pairs with the pushNamespaces at the start of marshal; leaving it out would keep that
        // scope active for whatever is written afterwards.
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapName) {
	  // The name compared is the mapped class name, not the element name CheckedBags.
	  if (!mapName.equals("com.evtavan.farelogix.ndc.CheckedBagAllowanceType")) {
	    return false;
	  }
	  return true;
	}
}
