/*
 * Binds a payment card qualifier made of an optional lowercase "refs" attribute and two child
 * elements, Type and IIN. The attribute is handled by its own static pair, and the elements by
 * another pair that reads and writes them in a fixed order. The instance methods marshal and
 * unmarshal find the registered handler through the qualified class name that JiBX_getName and
 * JiBX_className also return.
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

/**
 * Payment card qualifier: card type code and issuer identification number.
 */
public class CardQualifierType implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Stored as the raw attribute string; nothing here splits or resolves it.
     */
    private String refs;
    private String type;
    private String IIN;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIIN() {
        return IIN;
    }

    public void setIIN(String IIN) {
        this.IIN = IIN;
    }

    public static CardQualifierType JiBX_farelogix_ndc_newinstance_1_0(CardQualifierType inst, UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new CardQualifierType();
        }
        return inst;
    }

    public static CardQualifierType JiBX_farelogix_ndc_unmarshalAttr_1_0(CardQualifierType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String text;
        // The attribute name is lowercase "refs", while the element names are capitalised; names
        // are matched exactly.
        text = ctx.attributeText(null, "refs", null);
        inst.setRefs(text);
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(CardQualifierType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        // Written only when set, so an absent attribute survives a round trip as absent.
        if (inst.getRefs() != null) {
            ctx.attribute(0, "refs", inst.getRefs());
        }
        ctx.popObject();
    }

    /**
     * Type is consumed before IIN; input that lists IIN first leaves Type null, because its read
     * finds no Type element and returns the default.
     */
    public static CardQualifierType JiBX_farelogix_ndc_unmarshal_1_0(CardQualifierType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String text;
        text = ctx.parseElementText(null, "Type", null);
        inst.setType(text);
        text = ctx.parseElementText(null, "IIN", null);
        inst.setIIN(text);
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(CardQualifierType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        // Null fields are skipped, and Type goes out before IIN, the order the unmarshal method
        // expects.
        if (inst.getType() != null) {
            ctx.element(0, "Type", inst.getType());
        }
        if (inst.getIIN() != null) {
            ctx.element(0, "IIN", inst.getIIN());
        }
        ctx.popObject();
    }

    /**
     * Looks up the unmarshaller by qualified class name and lets it fill this object.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CardQualifierType").unmarshal(this, ctx);
    }

    /**
     * Same lookup on the marshalling side.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.CardQualifierType").marshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.CardQualifierType";
    }

    /**
     * Returns the same string as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CardQualifierType";
    }
}
