/*
 * Adds an optional Associations element to the base other-offer content and converts the whole to
 * and from XML. Reading and writing both handle the inherited OtherOfferCoreType content before
 * Associations, which keeps that element last. The instance marshal and unmarshal methods find the
 * handler registered under this class's name and hand the work to it.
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

public class AltOtherOfferType extends OtherOfferCoreType implements Serializable, IUnmarshallable,
 IMarshallable {

    /**
     * Stays null unless an Associations element was read or set; when it is null, the element is
     * not written.
     */
    private MultiAssociationType associations;
    public static final String JiBX_bindingList =
    "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public AltOtherOfferType() {
    }

    public MultiAssociationType getAssociations() {
        return associations;
    }

    public void setAssociations(MultiAssociationType associations) {
        this.associations = associations;
    }

    /**
     * Given null it builds a new object; otherwise the caller's object is filled in place.
     */
    public static AltOtherOfferType JiBX_farelogix_ndc_newinstance_2_0(AltOtherOfferType a_value,
     UnmarshallingContext ctx) throws JiBXException {

        AltOtherOfferType a_obj = a_value;
        if (a_obj == null) {
            a_obj = new AltOtherOfferType();
        }
        return a_obj;
    }

    public static AltOtherOfferType JiBX_farelogix_ndc_unmarshal_2_0(AltOtherOfferType a_obj,
     UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_obj);
        OtherOfferCoreType.JiBX_farelogix_ndc_unmarshal_1_0(a_obj, ctx);
        // Associations is optional, so the tag is checked before it is consumed.
        if (ctx.isAt(null, "Associations")) {
            ctx.parsePastStartTag(null, "Associations");
            // The start and end tags are parsed here, leaving the MultiAssociationType reader to
            // handle only the element's contents.
            a_obj.setAssociations(MultiAssociationType.JiBX_farelogix_ndc_unmarshal_1_0(MultiAssociationType.JiBX_farelogix_ndc_newinstance_1_0(a_obj.getAssociations(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Associations");
        } else {
            // Without this, a reused object would keep associations from an earlier document.
            a_obj.setAssociations(null);
        }
        ctx.popObject();

        // all unmarshalling completed for value type
        return a_obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {

        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AltOtherOfferType").
         unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AltOtherOfferType";
    }

    public static void JiBX_farelogix_ndc_marshal_2_0(AltOtherOfferType a_obj,
     MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(a_obj);
        OtherOfferCoreType.JiBX_farelogix_ndc_marshal_1_0(a_obj, ctx);
        // Tags are written only for a non-null value, mirroring the optional read.
        if (a_obj.getAssociations() != null) {
            MultiAssociationType val = a_obj.getAssociations();
            ctx.startTag(0, "Associations");
            MultiAssociationType.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
            ctx.endTag(0, "Associations");
        }

        ctx.popObject();

    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {

        ctx.getMarshaller("com.evtavan.farelogix.ndc.AltOtherOfferType").
         marshal(this, ctx);
    }

    /**
     * Reports whether the current position begins this type's content: any base other-offer child
     * first, else Associations.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx)
     throws JiBXException {
        // test element start tag
        if (OtherOfferCoreType.JiBX_farelogix_ndc_test_1_0(ctx)) {
            return true;
        }

        // still need to test child element start tag
        return ctx.isAt(null, "Associations");

    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AltOtherOfferType";
    }
}
