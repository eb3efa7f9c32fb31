/*
 * Extends the base seat offer with an optional Associations element and reads and writes it as XML
 * in an attribute pass and a content pass. The attribute methods only delegate to
 * SeatOfferCoreType. The content methods process the base elements and then Associations. The
 * instance marshal and unmarshal methods look up the handler registered under the class name and
 * delegate to it.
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

public class AltSeatOfferType extends SeatOfferCoreType implements Serializable, IUnmarshallable,
 IMarshallable {

    /**
     * Left null when no Associations element was read; a null value also suppresses the element on
     * output.
     */
    private MultiAssociationType associations;
    public static final String JiBX_bindingList =
    "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public AltSeatOfferType() {
    }

    public MultiAssociationType getAssociations() {
        return associations;
    }

    public void setAssociations(MultiAssociationType associations) {
        this.associations = associations;
    }

    /**
     * A non-null argument is returned unchanged for filling; null produces a new object.
     */
    public static AltSeatOfferType JiBX_farelogix_ndc_newinstance_4_0(AltSeatOfferType a_value,
     UnmarshallingContext ctx) throws JiBXException {

        AltSeatOfferType a_obj = a_value;
        if (a_obj == null) {
            a_obj = new AltSeatOfferType();
        }
        return a_obj;
    }

    public static AltSeatOfferType JiBX_farelogix_ndc_unmarshalAttr_4_0(AltSeatOfferType a_obj,
     UnmarshallingContext ctx) throws JiBXException {

        // The tracked push happens only in this attribute pass; the content pass uses pushObject.
        ctx.pushTrackedObject(a_obj);
        // All attributes come from the base; none are defined at this level.
        SeatOfferCoreType.JiBX_farelogix_ndc_unmarshalAttr_3_0(a_obj, ctx);
        ctx.popObject();

        // all unmarshalling completed for value type
        return a_obj;
    }

    public static AltSeatOfferType JiBX_farelogix_ndc_unmarshal_4_0(AltSeatOfferType a_obj,
     UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(a_obj);
        SeatOfferCoreType.JiBX_farelogix_ndc_unmarshal_3_0(a_obj, ctx);
        // Checked after the base content because Associations can only appear after it.
        if (ctx.isAt(null, "Associations")) {
            ctx.parsePastStartTag(null, "Associations");
            // The wrapper tags are parsed here, so the association reader handles just the
            // enclosed content.
            a_obj.setAssociations(MultiAssociationType.JiBX_farelogix_ndc_unmarshal_1_0(MultiAssociationType.JiBX_farelogix_ndc_newinstance_1_0(a_obj.getAssociations(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Associations");
        } else {
            // Clears any association left over when an existing object is reused.
            a_obj.setAssociations(null);
        }
        ctx.popObject();

        // all unmarshalling completed for value type
        return a_obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {

        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AltSeatOfferType").
         unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AltSeatOfferType";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_4_0(AltSeatOfferType a_obj,
     MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(a_obj);
        // Runs before the content pass, since attributes have to be written into the open start
        // tag.
        SeatOfferCoreType.JiBX_farelogix_ndc_marshalAttr_3_0(a_obj, ctx);
        ctx.popObject();

    }

    public static void JiBX_farelogix_ndc_marshal_4_0(AltSeatOfferType a_obj,
     MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(a_obj);
        SeatOfferCoreType.JiBX_farelogix_ndc_marshal_3_0(a_obj, ctx);
        // Only non-null associations produce an Associations element.
        if (a_obj.getAssociations() != null) {
            MultiAssociationType val = a_obj.getAssociations();
            ctx.startTag(0, "Associations");
            MultiAssociationType.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
            ctx.endTag(0, "Associations");
        }

        ctx.popObject();

    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {

        ctx.getMarshaller("com.evtavan.farelogix.ndc.AltSeatOfferType").
         marshal(this, ctx);
    }

    public static boolean JiBX_farelogix_ndc_attrTest_4_0(UnmarshallingContext ctx)
     throws JiBXException {
        return SeatOfferCoreType.JiBX_farelogix_ndc_attrTest_3_0(ctx);
    }

    /**
     * True at the start of any base seat content; otherwise true only at Associations.
     */
    public static boolean JiBX_farelogix_ndc_test_4_0(UnmarshallingContext ctx)
     throws JiBXException {
        // test element start tag
        if (SeatOfferCoreType.JiBX_farelogix_ndc_test_3_0(ctx)) {
            return true;
        }

        // still need to test child element start tag
        return ctx.isAt(null, "Associations");

    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AltSeatOfferType";
    }
}
