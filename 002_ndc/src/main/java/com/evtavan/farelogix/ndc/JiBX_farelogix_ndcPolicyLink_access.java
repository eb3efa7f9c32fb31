/*
 * Maps a PolicyLink object to and from a PolicyLink XML element for the JiBX runtime. The element
 * carries no attributes, so unmarshal moves past the start tag, lets PolicyLink's static content
 * method read the children and then consumes the end tag. marshal writes the matching start tag,
 * content and end tag inside a pushed and popped namespace set.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPolicyLink_access implements IUnmarshaller, IMarshaller {


    @Override
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Returns true only when the parser stands at a PolicyLink element.
        return ictx.isAt(null, "PolicyLink");
    }

    @Override
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;

        // create a new instance if none was supplied
        if (obj == null) {
            obj = PolicyLink.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        }
        PolicyLink link = (PolicyLink)obj;
        ctx.parsePastStartTag(null, "PolicyLink");
        // The parser sits just inside the element at this point, and the end tag is consumed only
        // after this call returns.
        PolicyLink result = PolicyLink.JiBX_farelogix_ndc_unmarshal_1_0(link, ctx);
        ctx.parsePastCurrentEndTag(null, "PolicyLink");
        return result;
    }


    @Override
    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        // The push precedes all output and the pop follows the end tag, so every child is written
        // under this factory's namespace set.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        PolicyLink link = (PolicyLink)obj;

        // write the start tag
        ctx.startTagNamespaces(0, "PolicyLink", new int[] { 3 }, new String[] { "ns1" })
                .closeStartContent();

        // call mapping method for base class
        PolicyLink.JiBX_farelogix_ndc_marshal_1_0(link, ctx);

        // end the element
        ctx.endTag(0, "PolicyLink");
        ictx.popNamespaces();
    }

    @Override
    public final boolean isExtension(String uri) {
        // Only the exact mapped class name returns true.
        if (uri.equals("com.evtavan.farelogix.ndc.PolicyLink")) {
            return true;
        } else {
            return false;
        }
    }
}
