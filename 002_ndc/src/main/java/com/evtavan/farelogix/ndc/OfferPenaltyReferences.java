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
 * Binds the element's text content directly to one string, with no child elements or attributes.
 */
public class OfferPenaltyReferences implements Serializable, IUnmarshallable, IMarshallable {

    private String offerPenaltyReferences;

    /**
     * @return the offerPenaltyReferences
     */
    public String getOfferPenaltyReferences() {
        return offerPenaltyReferences;
    }

    /**
     * @param offerPenaltyReferences the offerPenaltyReferences to set
     */
    public void setOfferPenaltyReferences(String offerPenaltyReferences) {
        this.offerPenaltyReferences = offerPenaltyReferences;
    }
    
    // JiBX code

    /** JiBX binding definition factories list. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|"; // $NON-NLS-1$

    /**
     * Bean instance creation method provided on object wrapper for JiBX.
     */
    public static OfferPenaltyReferences JiBX_farelogix_ndc_newinstance_1_0(
        OfferPenaltyReferences obj, UnmarshallingContext ctx) throws JiBXException {
        // Creates an instance only when JiBX has not supplied one.
        if (obj == null) {
            obj = new OfferPenaltyReferences();
        }
        return obj;
    }

    /**
     * Content unmarshalling method provided on object wrapper for JiBX.
     */
    public static OfferPenaltyReferences JiBX_farelogix_ndc_unmarshal_1_0(
        OfferPenaltyReferences obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        String text;
        // Reads the raw text between the tags; an empty element yields an empty string.
        text = ctx.parseContentText();
        obj.setOfferPenaltyReferences(text);
        ctx.popObject();
        return obj;
    }

    /**
     * Standard unmarshalling method provided on object wrapper for JiBX.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferPenaltyReferences")
            .unmarshal(this, ctx);
    }

    /**
     * Bound name access method.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OfferPenaltyReferences"; // $NON-NLS-1$
    }

    /**
     * Content marshaling method provided on object wrapper for JiBX.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(OfferPenaltyReferences obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Writes the stored value as element text.
        ctx.content(obj.getOfferPenaltyReferences());
        ctx.popObject();
    }

    /**
     * Standard marshaling method provided on object wrapper for JiBX.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OfferPenaltyReferences")
            .marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OfferPenaltyReferences";
    }
}
