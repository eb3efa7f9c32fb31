/*
 * Maps a Policies object to and from a Policies XML element for the JiBX runtime. There are no
 * attributes, so reading is three steps: past the start tag, through Policies' static content
 * method, past the end tag. Writing opens and at once closes the start tag, writes the content and
 * ends the element, inside the factory's namespace set.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPolicies_access implements IUnmarshaller, IMarshaller {


    @Override
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Tests only the element name at the current parse position, so callers can check for it
        // before unmarshal.
        return ictx.isAt(null, "Policies");
    }

    @Override
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;

        // create a new instance if none was supplied
        if (obj == null) {
            obj = Policies.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        }
        Policies policies = (Policies)obj;
        ctx.parsePastStartTag(null, "Policies");
        // The caller receives the object returned by the content method.
        Policies result = Policies.JiBX_farelogix_ndc_unmarshal_1_0(policies, ctx);
        ctx.parsePastCurrentEndTag(null, "Policies");
        return result;
    }


    @Override
    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        // The push has to come before startTagNamespaces and the pop after endTag, so that the
        // whole element, children included, is written under this set.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        Policies policies = (Policies)obj;

        // write the start tag
        ctx.startTagNamespaces(0, "Policies", new int[] { 3 }, new String[] { "ns1" })
                .closeStartContent();

        // call mapping method for base class
        Policies.JiBX_farelogix_ndc_marshal_1_0(policies, ctx);

        // end the element
        ctx.endTag(0, "Policies");
        ictx.popNamespaces();
    }

    @Override
    public final boolean isExtension(String uri) {
        // Returns true only for the exact mapped class name.
        if (uri.equals("com.evtavan.farelogix.ndc.Policies")) {
            return true;
        } else {
            return false;
        }
    }
}
