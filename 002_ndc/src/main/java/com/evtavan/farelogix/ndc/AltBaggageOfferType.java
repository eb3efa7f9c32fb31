/*
 * Extends the base baggage offer with an optional Associations element and maps it to and from
 * XML. The static unmarshal and marshal methods handle the inherited base content first and then
 * Associations, so that element always comes after the base content in the XML. The instance
 * unmarshal and marshal methods look up the handler registered under the class name and delegate
 * to it.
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

public class AltBaggageOfferType extends BaggageOfferCoreType implements Serializable,
 IUnmarshallable, IMarshallable {

    /**
     * Null when the Associations element is absent; marshal then writes nothing for it.
     */
    private MultiAssociationType associations;
    public static final String JiBX_bindingList =
    "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public AltBaggageOfferType() {
    }

    public MultiAssociationType getAssociations() {
        return associations;
    }

    public void setAssociations(MultiAssociationType associations) {
        this.associations = associations;
    }

    /**
     * Reuses a non-null argument and creates a new instance only when given null.
     */
    public static AltBaggageOfferType JiBX_farelogix_ndc_newinstance_2_0(
     AltBaggageOfferType a_value, UnmarshallingContext ctx) throws JiBXException {

        AltBaggageOfferType a_obj = a_value;
        if (a_obj == null) {
            a_obj = new AltBaggageOfferType();
        }
        return a_obj;
    }

    public static AltBaggageOfferType JiBX_farelogix_ndc_unmarshal_2_0(AltBaggageOfferType a_obj,
     UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_obj);
        // The base content must be read first because Associations follows it in the XML.
        BaggageOfferCoreType.JiBX_farelogix_ndc_unmarshal_1_0(a_obj, ctx);
        if (ctx.isAt(null, "Associations")) {
            ctx.parsePastStartTag(null, "Associations");
            // Both tags are consumed here, so the MultiAssociationType reader sees only the inner
            // content.
            a_obj.setAssociations(MultiAssociationType.JiBX_farelogix_ndc_unmarshal_1_0(MultiAssociationType.JiBX_farelogix_ndc_newinstance_1_0(a_obj.getAssociations(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Associations");
        } else {
            // Clears any value left from an earlier read when the object is reused.
            a_obj.setAssociations(null);
        }
        ctx.popObject();

        // all unmarshalling completed for value type
        return a_obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {

        // The lookup key is the class name, which must match the name the binding registered;
        // JiBX_getName returns the same name.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AltBaggageOfferType").
         unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AltBaggageOfferType";
    }

    public static void JiBX_farelogix_ndc_marshal_2_0(AltBaggageOfferType a_obj,
     MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(a_obj);
        BaggageOfferCoreType.JiBX_farelogix_ndc_marshal_1_0(a_obj, ctx);
        if (a_obj.getAssociations() != null) {
            MultiAssociationType val = a_obj.getAssociations();
            ctx.startTag(0, "Associations");
            MultiAssociationType.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
            ctx.endTag(0, "Associations");
        }

        ctx.popObject();

    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {

        ctx.getMarshaller("com.evtavan.farelogix.ndc.AltBaggageOfferType").
         marshal(this, ctx);
    }

    /**
     * True if the reader is at base offer content or, failing that, at an Associations element.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx)
     throws JiBXException {
        // test element start tag
        if (BaggageOfferCoreType.JiBX_farelogix_ndc_test_1_0(ctx)) {
            return true;
        }

        // still need to test child element start tag
        return ctx.isAt(null, "Associations");

    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AltBaggageOfferType";
    }
}
