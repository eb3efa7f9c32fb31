/*
 * Binds DiscountMetadata through the JiBX runtime as a second concrete form of
 * DisclosureMetadataType, with the same optional Timestamp content and no fields of its own. Each
 * static routine pushes the object on the context stack, runs the DisclosureMetadataType routine
 * of the same role, and pops it. The instance marshal and unmarshal methods dispatch on this
 * class's own fully qualified name, so its handler key differs from DisclosureMetadata's despite
 * identical content.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class DiscountMetadata
    extends DisclosureMetadataType
    implements Serializable, IUnmarshallable, IMarshallable
{

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Fills a caller-supplied object when given one; otherwise builds a fresh one.
     */
    public static com.evtavan.farelogix.ndc.DiscountMetadata
        JiBX_farelogix_ndc_newinstance_3_0
        (com.evtavan.farelogix.ndc.DiscountMetadata obj,
        UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.DiscountMetadata();
        }
        return obj;
    }

    public static com.evtavan.farelogix.ndc.DiscountMetadata
        JiBX_farelogix_ndc_unmarshalAttr_3_0
        (com.evtavan.farelogix.ndc.DiscountMetadata obj,
        UnmarshallingContext ctx) throws JiBXException {

        // Attribute reading is left to DisclosureMetadataType; the pop below keeps the context
        // stack balanced.
        ctx.pushTrackedObject(obj);
        DisclosureMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(obj,
            ctx);
        ctx.popObject();
        return obj;
    }

    public static com.evtavan.farelogix.ndc.DiscountMetadata
        JiBX_farelogix_ndc_unmarshal_3_0
        (com.evtavan.farelogix.ndc.DiscountMetadata obj,
        UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        // Reads the parent's content, including an optional Timestamp child that becomes null when
        // missing.
        DisclosureMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal this object from an XML element.
     * @param ctx unmarshalling context
     */
    public void unmarshal(IUnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DiscountMetadata").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.DiscountMetadata";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_3_0
        (com.evtavan.farelogix.ndc.DiscountMetadata obj,
        MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        DisclosureMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(obj, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_3_0
        (com.evtavan.farelogix.ndc.DiscountMetadata obj,
        MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        // A null timestamp writes no Timestamp element, as in the parent's marshal routine.
        DisclosureMetadataType.JiBX_farelogix_ndc_marshal_2_0(obj, ctx);
        ctx.popObject();
    }

    /**
     * Marshal this object to an XML element.
     * @param ctx marshalling context
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Looks up the marshaller registered under this class's own name, not the parent's.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.DiscountMetadata").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.DiscountMetadata";
    }
}
