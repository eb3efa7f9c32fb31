/*
 * Reads and writes the Cash element for the JiBX runtime; all field work is done by static methods
 * on Cash. unmarshal fills a new or supplied Cash from the start tag's attributes and reads no
 * child content. marshal writes those attributes and closes the element as empty, inside a
 * namespace scope that it pushes and pops.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Direct binding class for element Cash.
 *
 * @see com.evtavan.farelogix.ndc.Cash
 */
public class JiBX_farelogix_ndcCash_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller {

    /*
    * Direct binding class constructor
    */

    /**
     * Default constructor.
     */
    public JiBX_farelogix_ndcCash_access() {

    }

    /*
    * Unmarshal method
    */

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        return ictx.isAt(null, "Cash");
    }

    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        com.evtavan.farelogix.ndc.Cash objx_1;
        if (obj == null) {
            // With no object supplied, Cash's own factory makes one; a supplied object is reused,
            // and one of another type fails the cast.
            objx_1 = Cash.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else objx_1 = (com.evtavan.farelogix.ndc.Cash)obj;

        // unmarshal attributes from the start tag
        ctx.parseToStartTag(null, "Cash");
        // Attributes can only be read while the parser sits on the start tag, so this must come
        // before parsePastStartTag.
        objx_1 = Cash.JiBX_farelogix_ndc_unmarshalAttr_1_0(objx_1, ctx);

        // process the element start tag
        ctx.parsePastStartTag(null, "Cash");

        // Any body inside Cash is passed over, because only attributes are bound.
        ctx.parsePastCurrentEndTag(null, "Cash");
        return objx_1;
    }

    /*
    * Marshal method
    */

    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        com.evtavan.farelogix.ndc.Cash objx_1 = (com.evtavan.farelogix.ndc.Cash)obj;
        ctx.startTagNamespaces(0, "Cash", new int[] { 3 }, new String[] { "ns1" });
        Cash.JiBX_farelogix_ndc_marshalAttr_1_0(objx_1, ctx);
        // Ends the start tag as an empty element, so no endTag call follows.
        ctx.closeStartEmpty();
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapName) {
	  if (!mapName.equals("com.evtavan.farelogix.ndc.Cash")) {
	    return false;
	  }
	  return true;
	}
}
