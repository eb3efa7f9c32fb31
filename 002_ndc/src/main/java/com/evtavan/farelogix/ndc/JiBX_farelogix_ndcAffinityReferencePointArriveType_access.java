/*
 * Reads and writes ReferencePointArrival elements for AffinityReferencePointArriveType objects
 * through the JiBX contexts. The XML name ReferencePointArrival is used for presence checks,
 * parsing and the written tags, while isExtension tests the Java class name. With no attributes,
 * each direction enters the element, hands the content to the type's static helpers and then
 * leaves it.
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
 * Marshaller and unmarshaller for the ReferencePointArrival element.
 */
public class JiBX_farelogix_ndcAffinityReferencePointArriveType_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "ReferencePointArrival");
    }

    /**
     * Returns the object it filled: old when it is non-null, otherwise a new instance. Parsing
     * errors surface as a JiBXException.
     */
    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AffinityReferencePointArriveType instance;
        if (old == null) {
            instance = AffinityReferencePointArriveType.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else {
            instance = (AffinityReferencePointArriveType)old;
        }
        ctx.parsePastStartTag(null, "ReferencePointArrival");
        instance = AffinityReferencePointArriveType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "ReferencePointArrival");
        return instance;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Makes the factory's namespace table current for the tags written below, until
        // popNamespaces restores the previous one.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        AffinityReferencePointArriveType instance = (AffinityReferencePointArriveType)obj;
        ctx.startTagNamespaces(0, "ReferencePointArrival", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        AffinityReferencePointArriveType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "ReferencePointArrival");
        ictx.popNamespaces();
    }

    /**
     * Matches only the exact class name string. Any other mapped name, including the other
     * affinity types in this package, returns false.
     */
    public final boolean isExtension(String mapped) {
        return mapped.equals("com.evtavan.farelogix.ndc.AffinityReferencePointArriveType");
    }
}
