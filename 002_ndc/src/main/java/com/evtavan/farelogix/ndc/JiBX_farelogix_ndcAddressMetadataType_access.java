/*
 * Reads and writes AddressMetadata elements for AddressMetadataType objects through the JiBX
 * contexts. Both directions use one order: start-tag attributes first, child content next, end tag
 * last. AddressMetadataType's static helpers do the work for each field. marshal pushes its
 * namespace declarations at the start, and popNamespaces removes them at the end.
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
 * Marshaller and unmarshaller for the AddressMetadata element.
 */
public class JiBX_farelogix_ndcAddressMetadataType_access implements IUnmarshaller, IMarshaller {
    /**
     * Returns true only when the parser is at a start tag named AddressMetadata. Callers can use
     * it to test for an optional element before calling unmarshal.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "AddressMetadata");
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AddressMetadataType instance;
        if (old == null) {
            instance = AddressMetadataType.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        } else {
            instance = (AddressMetadataType)old;
        }
        ctx.parseToStartTag(null, "AddressMetadata");
        instance = AddressMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(instance, ctx);
        ctx.parsePastStartTag(null, "AddressMetadata");
        instance = AddressMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "AddressMetadata");
        return instance;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        AddressMetadataType instance = (AddressMetadataType)obj;
        // Attributes can only be added between opening the tag and calling closeStartContent, so
        // marshalAttr must run before the start tag is closed.
        ctx.startTagNamespaces(0, "AddressMetadata", new int[] { 3 }, new String[] { "ns1" });
        AddressMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(instance, ctx);
        ctx.closeStartContent();
        AddressMetadataType.JiBX_farelogix_ndc_marshal_2_0(instance, ctx);
        ctx.endTag(0, "AddressMetadata");
        ictx.popNamespaces();
    }

    /**
     * mapped must be non-null, because equals is called on it.
     */
    public final boolean isExtension(String mapped) {
        return mapped.equals("com.evtavan.farelogix.ndc.AddressMetadataType");
    }
}
