/*
 * Reads and writes the CheckedBagReferences element, which has a body but no attributes here.
 * unmarshal positions past the start tag, hands parsing of the body to CheckedBagReferences'
 * static unmarshal method and consumes the end tag. marshal opens the element with its namespace
 * declaration, lets the class write the body, writes the end tag and pops the namespace scope it
 * pushed first. Both directions must keep this tag-then-body-then-end-tag order, or the parser and
 * the writer fall out of step.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Direct binding class for element CheckedBagReferences.
 *
 * @see com.evtavan.farelogix.ndc.CheckedBagReferences
 */
public class JiBX_farelogix_ndcCheckedBagReferences_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller {

    /*
    * Direct binding class constructor
    */

    /**
     * Default constructor.
     */
    public JiBX_farelogix_ndcCheckedBagReferences_access() {

    }

    /*
    * Unmarshal method
    */

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // True only when the parser is at a start tag named CheckedBagReferences with no namespace
        // given.
        return ictx.isAt(null, "CheckedBagReferences");
    }

    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        com.evtavan.farelogix.ndc.CheckedBagReferences objx_1;
        if (obj == null) {
            // A null obj makes the class factory build a fresh instance; a non-null obj is reused
            // after a cast that fails for any other type.
            objx_1 = CheckedBagReferences.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else objx_1 = (com.evtavan.farelogix.ndc.CheckedBagReferences)obj;

        // process the element start tag
        ctx.parsePastStartTag(null, "CheckedBagReferences");
        objx_1 = CheckedBagReferences.JiBX_farelogix_ndc_unmarshal_1_0(objx_1, ctx);
        ctx.parsePastCurrentEndTag(null, "CheckedBagReferences");
        return objx_1;
    }

    /*
    * Marshal method
    */

    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        com.evtavan.farelogix.ndc.CheckedBagReferences objx_1 = (com.evtavan.farelogix.ndc.CheckedBagReferences)obj;
        // No attributes are written, so the start tag is closed immediately and the body follows.
        ctx.startTagNamespaces(0, "CheckedBagReferences", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        CheckedBagReferences.JiBX_farelogix_ndc_marshal_1_0(objx_1, ctx);
        ctx.endTag(0, "CheckedBagReferences");
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapName) {
	  // A null mapName throws NullPointerException; only the exact class name returns true.
	  if (!mapName.equals("com.evtavan.farelogix.ndc.CheckedBagReferences")) {
	    return false;
	  }
	  return true;
	}
}
