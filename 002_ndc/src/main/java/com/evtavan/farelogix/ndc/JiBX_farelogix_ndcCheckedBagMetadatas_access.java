/*
 * Converts between the CheckedBagMetadatas element and a CheckedBagMetadatas object, with no
 * attributes bound at this level. unmarshal takes a supplied object or creates one, passes the
 * start tag, lets the class's static unmarshal method fill it from the body and then consumes the
 * end tag. marshal opens the tag with its namespace declaration, lets the class write the body and
 * closes the tag, wrapping the whole step in a pushed and popped namespace scope.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Direct binding class for element CheckedBagMetadatas.
 *
 * @see com.evtavan.farelogix.ndc.CheckedBagMetadatas
 */
public class JiBX_farelogix_ndcCheckedBagMetadatas_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller {

    /*
    * Direct binding class constructor
    */

    /**
     * Default constructor.
     */
    public JiBX_farelogix_ndcCheckedBagMetadatas_access() {

    }

    /*
    * Unmarshal method
    */

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        return ictx.isAt(null, "CheckedBagMetadatas");
    }

    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        com.evtavan.farelogix.ndc.CheckedBagMetadatas objx_1;
        if (obj == null) {
            // Reuse of a caller's object lets an existing instance be filled in place; otherwise
            // the class factory supplies a new one.
            objx_1 = CheckedBagMetadatas.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else objx_1 = (com.evtavan.farelogix.ndc.CheckedBagMetadatas)obj;

        // process the element start tag
        ctx.parsePastStartTag(null, "CheckedBagMetadatas");
        // The content method returns the object it filled, and that object is what unmarshal
        // returns.
        objx_1 = CheckedBagMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(objx_1, ctx);
        ctx.parsePastCurrentEndTag(null, "CheckedBagMetadatas");
        return objx_1;
    }

    /*
    * Marshal method
    */

    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        com.evtavan.farelogix.ndc.CheckedBagMetadatas objx_1 = (com.evtavan.farelogix.ndc.CheckedBagMetadatas)obj;
        // The start tag is closed at once because there are no attributes to write.
        ctx.startTagNamespaces(0, "CheckedBagMetadatas", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        CheckedBagMetadatas.JiBX_farelogix_ndc_marshal_1_0(objx_1, ctx);
        ctx.endTag(0, "CheckedBagMetadatas");
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapName) {
	  // Any name other than the exact CheckedBagMetadatas class name, including a subclass name,
	  // gives false.
	  if (!mapName.equals("com.evtavan.farelogix.ndc.CheckedBagMetadatas")) {
	    return false;
	  }
	  return true;
	}
}
