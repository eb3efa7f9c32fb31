/*
 * Binds AffinityCountryArriveType objects to CountryArrival elements in both directions through
 * the JiBX contexts. Every parse and write call uses the element name CountryArrival rather than
 * the class name, while isExtension compares against the class name. No attributes are handled, so
 * the content goes straight through AffinityCountryArriveType's static unmarshal and marshal
 * helpers.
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
 * Marshaller and unmarshaller for the CountryArrival element.
 */
public class JiBX_farelogix_ndcAffinityCountryArriveType_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "CountryArrival");
    }

    /**
     * Fills old in place when it is given. Otherwise it creates a new instance through the type's
     * factory method before parsing.
     */
    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AffinityCountryArriveType instance;
        if (old == null) {
            instance = AffinityCountryArriveType.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else {
            instance = (AffinityCountryArriveType)old;
        }
        ctx.parsePastStartTag(null, "CountryArrival");
        instance = AffinityCountryArriveType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "CountryArrival");
        return instance;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        AffinityCountryArriveType instance = (AffinityCountryArriveType)obj;
        // Writes the opening CountryArrival tag with an ns1 prefix declaration and closes it at
        // once, since no attributes follow.
        ctx.startTagNamespaces(0, "CountryArrival", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        AffinityCountryArriveType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "CountryArrival");
        // Pairs with the pushNamespaces call at the top of marshal.
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        return mapped.equals("com.evtavan.farelogix.ndc.AffinityCountryArriveType");
    }
}
