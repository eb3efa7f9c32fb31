/*
 * Converts between a PolicyAugmentationType and a PolicyAugmentation XML element for the JiBX
 * runtime. The reader fills a given or new instance from the element's children through the type's
 * static content method and consumes the element's start and end tags around that call. The writer
 * emits the element with no attributes, delegates the children to the matching static method and
 * brackets the work with a namespace push and pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPolicyAugmentationType_access implements IUnmarshaller, IMarshaller {


    @Override
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // The element name drops the Type suffix of the class name, and the same string is used in
        // every parse and write call here.
        return ictx.isAt(null, "PolicyAugmentation");
    }

    @Override
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;

        // create a new instance if none was supplied
        if (obj == null) {
            obj = PolicyAugmentationType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        }
        PolicyAugmentationType type = (PolicyAugmentationType)obj;
        // No attribute step is needed, so the parser moves straight past the start tag.
        ctx.parsePastStartTag(null, "PolicyAugmentation");
        PolicyAugmentationType result = PolicyAugmentationType.JiBX_farelogix_ndc_unmarshal_1_0(type, ctx);
        // Consumes the end tag only after the content method has read everything inside the
        // element.
        ctx.parsePastCurrentEndTag(null, "PolicyAugmentation");
        return result;
    }


    @Override
    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        // Pushing this factory's namespace set before the start tag keeps it in force until
        // popNamespaces runs after the end tag.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        PolicyAugmentationType type = (PolicyAugmentationType)obj;

        // write the start tag
        ctx.startTagNamespaces(0, "PolicyAugmentation", new int[] { 3 }, new String[] { "ns1" })
                .closeStartContent();

        // call mapping method for base class
        PolicyAugmentationType.JiBX_farelogix_ndc_marshal_1_0(type, ctx);

        // end the element
        ctx.endTag(0, "PolicyAugmentation");
        ictx.popNamespaces();
    }

    @Override
    public final boolean isExtension(String uri) {
        // A null uri throws NullPointerException, and any other name returns false.
        if (uri.equals("com.evtavan.farelogix.ndc.PolicyAugmentationType")) {
            return true;
        } else {
            return false;
        }
    }
}
