/*
 * Reads and writes a PolicyDefaultType as a DefaultPolicy XML element for the JiBX runtime.
 * Reading builds or reuses the object, moves past the start tag, lets the type's static content
 * method fill it and consumes the end tag. Writing emits the start tag without attributes, then
 * the content and end tag, within a pushed namespace set.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPolicyDefaultType_access implements IUnmarshaller, IMarshaller {


    @Override
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // The element name DefaultPolicy reverses the word order of the class name, and isPresent,
        // unmarshal and marshal all have to use this same string.
        return ictx.isAt(null, "DefaultPolicy");
    }

    @Override
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;

        // create a new instance if none was supplied
        if (obj == null) {
            obj = PolicyDefaultType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        }
        PolicyDefaultType type = (PolicyDefaultType)obj;
        ctx.parsePastStartTag(null, "DefaultPolicy");
        // The content method gets the object either created above or supplied by the caller, and
        // what it returns is passed back.
        PolicyDefaultType result = PolicyDefaultType.JiBX_farelogix_ndc_unmarshal_1_0(type, ctx);
        ctx.parsePastCurrentEndTag(null, "DefaultPolicy");
        return result;
    }


    @Override
    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        // The namespace set stays pushed for the whole element and is popped only after endTag.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        PolicyDefaultType type = (PolicyDefaultType)obj;

        // write the start tag
        ctx.startTagNamespaces(0, "DefaultPolicy", new int[] { 3 }, new String[] { "ns1" })
                .closeStartContent();

        // call mapping method for base class
        PolicyDefaultType.JiBX_farelogix_ndc_marshal_1_0(type, ctx);

        // end the element
        ctx.endTag(0, "DefaultPolicy");
        ictx.popNamespaces();
    }

    @Override
    public final boolean isExtension(String uri) {
        // Compares against the class name, not the element name.
        if (uri.equals("com.evtavan.farelogix.ndc.PolicyDefaultType")) {
            return true;
        } else {
            return false;
        }
    }
}
