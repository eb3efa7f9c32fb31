/*
 * Maps an element whose only data is its text content onto a single string, with no attributes.
 * Its static methods read and write that text while the caller handles the enclosing tags, and the
 * marshal and unmarshal instance methods delegate to the handler registered under this class name.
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

public class InstantPurchase implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Raw text of the element, stored without trimming or conversion.
     */
    private String instantPurchase;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getInstantPurchase() {
        return instantPurchase;
    }

    public void setInstantPurchase(String instantPurchase) {
        this.instantPurchase = instantPurchase;
    }

    /**
     * A new object is created only when null is passed; otherwise the caller's instance is reused.
     */
    public static InstantPurchase JiBX_farelogix_ndc_newinstance_1_0(InstantPurchase instance, UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new InstantPurchase();
        }

        return instance;
    }

    /**
     * Reads the text content; the caller has already moved past the start tag and handles the end
     * tag.
     */
    public static InstantPurchase JiBX_farelogix_ndc_unmarshal_1_0(InstantPurchase instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        instance.setInstantPurchase(ctx.parseContentText());
        ctx.popObject();
        return instance;
    }

    /**
     * Satisfies IUnmarshallable by looking up the unmarshaller registered under this class name.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.InstantPurchase").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.InstantPurchase";
    }

    /**
     * Writes only the text; the caller writes the start and end tags around it.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(InstantPurchase instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        ctx.content(instance.getInstantPurchase());
        ctx.popObject();
    }

    /**
     * Satisfies IMarshallable by delegating to the marshaller registered under this class name.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.InstantPurchase").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.InstantPurchase";
    }
}
