/*
 * Converts AffinityCountryDepartType objects to and from CountryDeparture elements using JiBX
 * marshalling and unmarshalling contexts. Parsing and writing both use the element name
 * CountryDeparture, while isExtension matches the class name instead. No attributes are involved,
 * so the child content passes through the type's static helpers between entering and leaving the
 * element.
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
 * Marshaller and unmarshaller for the CountryDeparture element.
 */
public class JiBX_farelogix_ndcAffinityCountryDepartType_access implements IUnmarshaller, IMarshaller {
    /**
     * Tests for a CountryDeparture start tag at the current parse position and leaves the position
     * unchanged.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "CountryDeparture");
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AffinityCountryDepartType instance;
        if (old == null) {
            instance = AffinityCountryDepartType.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else {
            instance = (AffinityCountryDepartType)old;
        }
        ctx.parsePastStartTag(null, "CountryDeparture");
        instance = AffinityCountryDepartType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        // Requires the parser to be at the CountryDeparture end tag and moves past it.
        ctx.parsePastCurrentEndTag(null, "CountryDeparture");
        return instance;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        AffinityCountryDepartType instance = (AffinityCountryDepartType)obj;
        ctx.startTagNamespaces(0, "CountryDeparture", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        AffinityCountryDepartType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "CountryDeparture");
        ictx.popNamespaces();
    }

    /**
     * A null mapped value causes a NullPointerException, because equals is called on it.
     */
    public final boolean isExtension(String mapped) {
        return mapped.equals("com.evtavan.farelogix.ndc.AffinityCountryDepartType");
    }
}
