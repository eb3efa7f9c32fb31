/*
 * Extends the base metadata type with one optional ActionCode child element and binds both to XML
 * through the JiBX runtime. Every static step first delegates to the matching step of
 * MetadataObjectBaseType and then handles ActionCode, so the base type's attributes and elements
 * come first and ActionCode comes last. The test methods let an enclosing unmarshaller check
 * whether this metadata, or its attributes, start at the current parse position before it calls
 * newinstance, unmarshalAttr and unmarshal in that order.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Metadata for an itinerary.
 */
public class ItineraryMetadataType extends MetadataObjectBaseType implements Serializable, IUnmarshallable, IMarshallable {

    /** code of the itinerary action */
    private java.lang.String actionCode;

    public java.lang.String getActionCode() {
        return actionCode;
    }

    public void setActionCode(java.lang.String actionCode) {
        this.actionCode = actionCode;
    }

    /**
     * True when either a base-type element or an ActionCode element is next, so metadata holding
     * only an ActionCode is still recognized.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx) throws JiBXException {
        return MetadataObjectBaseType.JiBX_farelogix_ndc_test_1_0(ctx) || ctx.isAt(null, "ActionCode");
    }

    public static ItineraryMetadataType JiBX_farelogix_ndc_newinstance_2_0(ItineraryMetadataType value, UnmarshallingContext ctx) throws JiBXException {
        if (value == null) {
            value = new ItineraryMetadataType();
        }
        return value;
    }

    public static ItineraryMetadataType JiBX_farelogix_ndc_unmarshalAttr_2_0(ItineraryMetadataType value, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(value);
        // Attributes come only from the base type; this class adds none of its own.
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(value, ctx);
        ctx.popObject();
        return value;
    }

    public static ItineraryMetadataType JiBX_farelogix_ndc_unmarshal_2_0(ItineraryMetadataType value, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(value);
        // Base content must be read before ActionCode because the parser reads elements in
        // document order, and reading ActionCode first would leave the base elements unmatched.
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(value, ctx);
        // With a null default, actionCode stays null when the next element is not ActionCode,
        // which makes the element optional.
        value.setActionCode(ctx.parseElementText(null, "ActionCode", null));
        ctx.popObject();
        return value;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        IUnmarshaller uctx = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ItineraryMetadataType");
        uctx.unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ItineraryMetadataType";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_2_0(ItineraryMetadataType value, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(value);
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(value, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_2_0(ItineraryMetadataType value, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(value);
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(value, ctx);
        // examine element content for child elements
        if (value.getActionCode() != null) {
            ctx.element(0, "ActionCode", value.getActionCode());
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        IMarshaller mctx = ctx.getMarshaller("com.evtavan.farelogix.ndc.ItineraryMetadataType");
        mctx.marshal(this, ctx);
    }

    public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx) throws JiBXException {
        return MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ItineraryMetadataType";
    }
}
