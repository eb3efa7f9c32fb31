/*
 * Adds an optional Associations element to the priced flight offer base and maps it to XML in two
 * passes. The unmarshalAttr and marshalAttr methods handle attributes and delegate wholly to the
 * base. Unmarshal and marshal handle element content, treating the base content first and then
 * Associations. Attributes belong to the start tag, so the attribute pass comes before the content
 * pass in both directions.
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

public class AltPricedFlightOfferType extends PricedFlightOfferCoreType implements Serializable,
 IUnmarshallable, IMarshallable {

    /**
     * Null means no Associations element was present, or none is to be written.
     */
    private MultiAssociationType associations;
    public static final String JiBX_bindingList =
    "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public AltPricedFlightOfferType() {
    }

    public MultiAssociationType getAssociations() {
        return associations;
    }

    public void setAssociations(MultiAssociationType associations) {
        this.associations = associations;
    }

    /**
     * Hands back the argument unless it is null, in which case a fresh instance is created.
     */
    public static AltPricedFlightOfferType JiBX_farelogix_ndc_newinstance_2_0(
     AltPricedFlightOfferType a_value, UnmarshallingContext ctx) throws JiBXException {

        AltPricedFlightOfferType a_obj = a_value;
        if (a_obj == null) {
            a_obj = new AltPricedFlightOfferType();
        }
        return a_obj;
    }

    public static AltPricedFlightOfferType JiBX_farelogix_ndc_unmarshalAttr_2_0(
     AltPricedFlightOfferType a_obj, UnmarshallingContext ctx) throws JiBXException {

        // This pass pushes the object as tracked; the content pass below uses a plain push on the
        // same object.
        ctx.pushTrackedObject(a_obj);
        // This type adds no attributes of its own, so all of them come from the base.
        PricedFlightOfferCoreType.JiBX_farelogix_ndc_unmarshalAttr_1_0(a_obj, ctx);
        ctx.popObject();

        // all unmarshalling completed for value type
        return a_obj;
    }

    public static AltPricedFlightOfferType JiBX_farelogix_ndc_unmarshal_2_0(
     AltPricedFlightOfferType a_obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(a_obj);
        // Base content precedes Associations in the XML, so it is parsed first.
        PricedFlightOfferCoreType.JiBX_farelogix_ndc_unmarshal_1_0(a_obj, ctx);
        if (ctx.isAt(null, "Associations")) {
            ctx.parsePastStartTag(null, "Associations");
            a_obj.setAssociations(MultiAssociationType.JiBX_farelogix_ndc_unmarshal_1_0(MultiAssociationType.JiBX_farelogix_ndc_newinstance_1_0(a_obj.getAssociations(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Associations");
        } else {
            // Resets the field when the element is absent, so a reused object keeps no stale
            // value.
            a_obj.setAssociations(null);
        }
        ctx.popObject();

        // all unmarshalling completed for value type
        return a_obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {

        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AltPricedFlightOfferType").
         unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AltPricedFlightOfferType";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_2_0(AltPricedFlightOfferType a_obj,
     MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(a_obj);
        // Writes only the base attributes, and must run while the start tag is still open, before
        // marshal writes child content.
        PricedFlightOfferCoreType.JiBX_farelogix_ndc_marshalAttr_1_0(a_obj, ctx);
        ctx.popObject();

    }

    public static void JiBX_farelogix_ndc_marshal_2_0(AltPricedFlightOfferType a_obj,
     MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(a_obj);
        PricedFlightOfferCoreType.JiBX_farelogix_ndc_marshal_1_0(a_obj, ctx);
        if (a_obj.getAssociations() != null) {
            MultiAssociationType val = a_obj.getAssociations();
            ctx.startTag(0, "Associations");
            MultiAssociationType.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
            ctx.endTag(0, "Associations");
        }

        ctx.popObject();

    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {

        ctx.getMarshaller("com.evtavan.farelogix.ndc.AltPricedFlightOfferType").
         marshal(this, ctx);
    }

    /**
     * Whether this type's attributes are present is decided by the base alone.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx)
     throws JiBXException {
        return PricedFlightOfferCoreType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }

    /**
     * Tests the base content first, and Associations only when no base child starts here.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx)
     throws JiBXException {
        // test element start tag
        if (PricedFlightOfferCoreType.JiBX_farelogix_ndc_test_1_0(ctx)) {
            return true;
        }

        // still need to test child element start tag
        return ctx.isAt(null, "Associations");

    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AltPricedFlightOfferType";
    }
}
