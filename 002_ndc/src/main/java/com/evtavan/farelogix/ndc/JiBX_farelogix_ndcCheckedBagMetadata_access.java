/*
 * Reads and writes the CheckedBagMetadata element, which has both attributes and a body. unmarshal
 * reads the attributes while positioned on the start tag, then passes it so the content method can
 * read the body, then consumes the end tag. marshal keeps the same order: attributes before the
 * start tag is closed, body before the end tag. Static methods on CheckedBagMetadata do all the
 * field work; this class only moves between tags and manages the namespace scope.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Direct binding class for element CheckedBagMetadata.
 *
 * @see com.evtavan.farelogix.ndc.CheckedBagMetadata
 */
public class JiBX_farelogix_ndcCheckedBagMetadata_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller {

    /*
    * Direct binding class constructor
    */

    /**
     * Default constructor.
     */
    public JiBX_farelogix_ndcCheckedBagMetadata_access() {

    }

    /*
    * Unmarshal method
    */

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        return ictx.isAt(null, "CheckedBagMetadata");
    }

    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        com.evtavan.farelogix.ndc.CheckedBagMetadata objx_1;
        if (obj == null) {
            // The factory and the two unmarshal helpers used here all carry the same 2_0 suffix.
            objx_1 = CheckedBagMetadata.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        } else objx_1 = (com.evtavan.farelogix.ndc.CheckedBagMetadata)obj;

        // unmarshal attributes from the start tag
        ctx.parseToStartTag(null, "CheckedBagMetadata");
        // Must run before parsePastStartTag; once the parser moves into the body, the start tag's
        // attributes are gone.
        objx_1 = CheckedBagMetadata.JiBX_farelogix_ndc_unmarshalAttr_2_0(objx_1, ctx);

        // process the element start tag
        ctx.parsePastStartTag(null, "CheckedBagMetadata");
        objx_1 = CheckedBagMetadata.JiBX_farelogix_ndc_unmarshal_2_0(objx_1, ctx);

        ctx.parsePastCurrentEndTag(null, "CheckedBagMetadata");
        return objx_1;
    }

    /*
    * Marshal method
    */

    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        com.evtavan.farelogix.ndc.CheckedBagMetadata objx_1 = (com.evtavan.farelogix.ndc.CheckedBagMetadata)obj;
        ctx.startTagNamespaces(0, "CheckedBagMetadata", new int[] { 3 }, new String[] { "ns1" });
        // Attributes have to be written before closeStartContent ends the start tag, because only
        // body content can follow it.
        CheckedBagMetadata.JiBX_farelogix_ndc_marshalAttr_2_0(objx_1, ctx);
        ctx.closeStartContent();
        CheckedBagMetadata.JiBX_farelogix_ndc_marshal_2_0(objx_1, ctx);
        ctx.endTag(0, "CheckedBagMetadata");
        // Closes the scope opened by pushNamespaces at the top of marshal.
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapName) {
	  if (!mapName.equals("com.evtavan.farelogix.ndc.CheckedBagMetadata")) {
	    return false;
	  }
	  return true;
	}
}
