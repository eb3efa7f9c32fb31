package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Offer penalty metadata adds no fields; every binding step delegates to MetadataObjectBaseType
 * inside its own push and pop.
 */
public class OfferPenaltyMetadata extends MetadataObjectBaseType implements Serializable, IUnmarshallable, IMarshallable {
    
    // JiBX code

    /** JiBX binding definition factories list. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|"; // $NON-NLS-1$

    /**
     * Bean instance creation method provided on object wrapper for JiBX.
     */
    public static OfferPenaltyMetadata JiBX_farelogix_ndc_newinstance_2_0(
        OfferPenaltyMetadata obj, UnmarshallingContext ctx) throws JiBXException {
        // Creates an instance only when JiBX has not supplied one to fill.
        if (obj == null) {
            obj = new OfferPenaltyMetadata();
        }
        return obj;
    }

    /**
     * Attribute unmarshalling method provided on object wrapper for JiBX.
     */
    public static OfferPenaltyMetadata JiBX_farelogix_ndc_unmarshalAttr_2_0(
        OfferPenaltyMetadata obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Base attributes are read while this object is the tracked one on the context stack.
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    /**
     * Element unmarshalling method provided on object wrapper for JiBX.
     */
    public static OfferPenaltyMetadata JiBX_farelogix_ndc_unmarshal_2_0(OfferPenaltyMetadata obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Element content comes wholly from the base type's binding.
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    /**
     * Standard unmarshalling method provided on object wrapper for JiBX.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferPenaltyMetadata")
            .unmarshal(this, ctx);
    }

    /**
     * Bound name access method.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OfferPenaltyMetadata"; // $NON-NLS-1$
    }

    /**
     * Attribute marshaling method provided on object wrapper for JiBX.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(OfferPenaltyMetadata obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Attributes are written before elements, as XML requires on the start tag.
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }

    /**
     * Element marshaling method provided on object wrapper for JiBX.
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(OfferPenaltyMetadata obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        ctx.popObject();
    }

    /**
     * Standard marshaling method provided on object wrapper for JiBX.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OfferPenaltyMetadata")
            .marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OfferPenaltyMetadata";
    }
}
