/*
 * Reads and writes the Check element, which carries no attributes in this mapping. unmarshal steps
 * past the start tag, lets Check's static unmarshal method read the body, then consumes the end
 * tag. marshal opens the tag with its namespace declaration, lets Check write the body and closes
 * the tag. The namespace scope is pushed before writing and popped after, so the declaration
 * covers only this element.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Direct binding class for element Check.
 *
 * @see com.evtavan.farelogix.ndc.Check
 */
public class JiBX_farelogix_ndcCheck_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller {

    /*
    * Direct binding class constructor
    */

    /**
     * Default constructor.
     */
    public JiBX_farelogix_ndcCheck_access() {

    }

    /*
    * Unmarshal method
    */

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        return ictx.isAt(null, "Check");
    }

    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        com.evtavan.farelogix.ndc.Check objx_1;
        if (obj == null) {
            // A null obj means nothing to reuse, so Check's factory creates the instance; a
            // non-null obj must be a Check or the cast throws.
            objx_1 = Check.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else objx_1 = (com.evtavan.farelogix.ndc.Check)obj;

        // process the element start tag
        ctx.parsePastStartTag(null, "Check");
        objx_1 = Check.JiBX_farelogix_ndc_unmarshal_1_0(objx_1, ctx);
        ctx.parsePastCurrentEndTag(null, "Check");
        return objx_1;
    }

    /*
    * Marshal method
    */

    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        com.evtavan.farelogix.ndc.Check objx_1 = (com.evtavan.farelogix.ndc.Check)obj;
        // closeStartContent ends the start tag without attributes, so what Check writes next
        // becomes the element's body.
        ctx.startTagNamespaces(0, "Check", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        Check.JiBX_farelogix_ndc_marshal_1_0(objx_1, ctx);
        ctx.endTag(0, "Check");
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapName) {
	  // Only the exact Check class name matches; a null mapName throws NullPointerException.
	  if (!mapName.equals("com.evtavan.farelogix.ndc.Check")) {
	    return false;
	  }
	  return true;
	}
}
