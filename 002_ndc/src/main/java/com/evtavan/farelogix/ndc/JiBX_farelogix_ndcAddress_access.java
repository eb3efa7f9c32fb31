/*
 * Reads and writes the attribute-free Address element for Address objects through the JiBX
 * contexts, and hands the child content to static helpers on Address. Reading enters the element,
 * fills the object and checks the closing tag. Writing opens the tag with an ns1 prefix
 * declaration, writes the content and closes the tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Marshaller and unmarshaller for the Address element.
 */
public class JiBX_farelogix_ndcAddress_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "Address");
    }

    /**
     * Reuses old when the caller supplies one, so its fields are filled in place. Otherwise a new
     * Address comes from its factory method.
     */
    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        Address instance;
        if (old == null) {
            instance = Address.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else {
            instance = (Address)old;
        }
        ctx.parsePastStartTag(null, "Address");
        instance = Address.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        // Checks that the closing tag is Address and moves past it, leaving the parser ready for
        // the next sibling.
        ctx.parsePastCurrentEndTag(null, "Address");
        return instance;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        Address instance = (Address)obj;
        ctx.startTagNamespaces(0, "Address", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        Address.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "Address");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        return mapped.equals("com.evtavan.farelogix.ndc.Address");
    }
}
