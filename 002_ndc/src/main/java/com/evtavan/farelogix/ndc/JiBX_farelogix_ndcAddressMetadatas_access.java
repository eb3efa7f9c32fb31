/*
 * Maps AddressMetadatas objects to and from the AddressMetadatas element using the JiBX runtime
 * contexts. This element carries no attributes, so reading moves straight past the start tag into
 * the child content. Writing likewise closes the start tag at once. AddressMetadatas's static
 * helpers handle the content in both directions.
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
 * Marshaller and unmarshaller for the AddressMetadatas element.
 */
public class JiBX_farelogix_ndcAddressMetadatas_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "AddressMetadatas");
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AddressMetadatas instance;
        if (old == null) {
            instance = AddressMetadatas.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else {
            instance = (AddressMetadatas)old;
        }
        // Moves past the start tag in one step, because no attributes are read for this element. A
        // different tag name at this position makes the context throw a JiBXException.
        ctx.parsePastStartTag(null, "AddressMetadatas");
        instance = AddressMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "AddressMetadatas");
        return instance;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        AddressMetadatas instance = (AddressMetadatas)obj;
        ctx.startTagNamespaces(0, "AddressMetadatas", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        AddressMetadatas.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "AddressMetadatas");
        // Restores the namespace state pushed at the start of marshal, so sibling elements written
        // afterwards are not affected.
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        return mapped.equals("com.evtavan.farelogix.ndc.AddressMetadatas");
    }
}
