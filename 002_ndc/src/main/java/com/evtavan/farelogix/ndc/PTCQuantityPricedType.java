/*
 * Models passenger type counts as two optional child elements, Requested and Priced, each with a
 * Quantity attribute and text content, plus a refs attribute on the outer element. To read each
 * child, the code runs newinstance, then the attribute helper while positioned on the start tag,
 * then the content helper after moving past that tag, and finally steps past the end tag. Writing
 * mirrors this: open the start tag, write the attributes, close the tag, write the content, then
 * end the tag. The nested Requested and Priced classes have the same shape and are handled the
 * same way.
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
 * Passenger type codes requested and priced, each with its passenger quantity.
 */
public class PTCQuantityPricedType implements Serializable, IUnmarshallable, IMarshallable {
    private String refs;
    private PTCQuantityPricedType.Requested requested;
    private PTCQuantityPricedType.Priced priced;
    /**
     * The JiBX BindingDirectory reads this field to find the binding factory for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    public PTCQuantityPricedType.Requested getRequested() {
        return requested;
    }

    public void setRequested(PTCQuantityPricedType.Requested requested) {
        this.requested = requested;
    }

    public PTCQuantityPricedType.Priced getPriced() {
        return priced;
    }

    public void setPriced(PTCQuantityPricedType.Priced priced) {
        this.priced = priced;
    }

    public static PTCQuantityPricedType JiBX_farelogix_ndc_newinstance_1_0(PTCQuantityPricedType inst, UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new PTCQuantityPricedType();
        }
        return inst;
    }

    public static PTCQuantityPricedType JiBX_farelogix_ndc_unmarshalAttr_1_0(PTCQuantityPricedType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String text;
        // An absent refs attribute yields null and overwrites any earlier value on a reused
        // instance.
        text = ctx.attributeText(null, "refs", null);
        inst.setRefs(text);
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(PTCQuantityPricedType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        if (inst.getRefs() != null) {
            ctx.attribute(0, "refs", inst.getRefs());
        }
        ctx.popObject();
    }

    public static PTCQuantityPricedType JiBX_farelogix_ndc_unmarshal_1_0(PTCQuantityPricedType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        // isAt checks only the element at the current position, so Requested is recognized only if
        // it comes before Priced, which matches the write order below.
        if (ctx.isAt(null, "Requested")) {
            // parseToStartTag stops on the start tag without consuming it, so the attribute helper
            // can read Quantity before parsePastStartTag moves on to the content.
            ctx.parseToStartTag(null, "Requested");
            // Passes in the Requested already held by the outer object, so its fields are
            // overwritten rather than a new object being created.
            inst.setRequested(PTCQuantityPricedType.Requested.JiBX_farelogix_ndc_unmarshalAttr_1_0(PTCQuantityPricedType.Requested.JiBX_farelogix_ndc_newinstance_1_0(inst.getRequested(), ctx), ctx));
            ctx.parsePastStartTag(null, "Requested");
            inst.setRequested(PTCQuantityPricedType.Requested.JiBX_farelogix_ndc_unmarshal_1_0(inst.getRequested(), ctx));
            ctx.parsePastCurrentEndTag(null, "Requested");
        } else {
            // A missing Requested element clears the field, so a reused instance drops its
            // previous Requested instead of keeping it.
            inst.setRequested((PTCQuantityPricedType.Requested) null);
        }
        if (ctx.isAt(null, "Priced")) {
            ctx.parseToStartTag(null, "Priced");
            inst.setPriced(PTCQuantityPricedType.Priced.JiBX_farelogix_ndc_unmarshalAttr_1_0(PTCQuantityPricedType.Priced.JiBX_farelogix_ndc_newinstance_1_0(inst.getPriced(), ctx), ctx));
            ctx.parsePastStartTag(null, "Priced");
            inst.setPriced(PTCQuantityPricedType.Priced.JiBX_farelogix_ndc_unmarshal_1_0(inst.getPriced(), ctx));
            ctx.parsePastCurrentEndTag(null, "Priced");
        } else {
            inst.setPriced((PTCQuantityPricedType.Priced) null);
        }
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(PTCQuantityPricedType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        if (inst.getRequested() != null) {
            // startTagAttributes leaves the tag open for attributes. The attribute helper must run
            // before closeStartContent, and the content only after it.
            ctx.startTagAttributes(0, "Requested");
            PTCQuantityPricedType.Requested.JiBX_farelogix_ndc_marshalAttr_1_0(inst.getRequested(), ctx);
            ctx.closeStartContent();
            PTCQuantityPricedType.Requested.JiBX_farelogix_ndc_marshal_1_0(inst.getRequested(), ctx);
            ctx.endTag(0, "Requested");
        }
        if (inst.getPriced() != null) {
            ctx.startTagAttributes(0, "Priced");
            PTCQuantityPricedType.Priced.JiBX_farelogix_ndc_marshalAttr_1_0(inst.getPriced(), ctx);
            ctx.closeStartContent();
            PTCQuantityPricedType.Priced.JiBX_farelogix_ndc_marshal_1_0(inst.getPriced(), ctx);
            ctx.endTag(0, "Priced");
        }
        ctx.popObject();
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Uses the unmarshaller registered under this class name rather than the static helpers,
        // and fills this instance.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PTCQuantityPricedType").unmarshal(this, ctx);
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.PTCQuantityPricedType").marshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.PTCQuantityPricedType";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.PTCQuantityPricedType";
    }

    /**
     * Text content of Requested paired with its optional numeric Quantity attribute; Priced below
     * is laid out and bound the same way.
     */
    public static class Requested implements Serializable {
        /**
         * Kept as BigInteger so the value has no fixed upper bound; for example, a Quantity of
         * 99999999999999999999 exceeds long but still parses.
         */
        private java.math.BigInteger quantity;
        private String string;

        public java.math.BigInteger getQuantity() {
            return quantity;
        }

        public void setQuantity(java.math.BigInteger quantity) {
            this.quantity = quantity;
        }

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public static PTCQuantityPricedType.Requested JiBX_farelogix_ndc_newinstance_1_0(PTCQuantityPricedType.Requested inst, UnmarshallingContext ctx) throws JiBXException {
            if (inst == null) {
                inst = new PTCQuantityPricedType.Requested();
            }
            return inst;
        }

        public static PTCQuantityPricedType.Requested JiBX_farelogix_ndc_unmarshalAttr_1_0(PTCQuantityPricedType.Requested inst, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(inst);
            String text;
            text = ctx.attributeText(null, "Quantity", null);
            // Non-null text is parsed with BigInteger: "2" becomes 2, "+2" also becomes 2 and is
            // written back as "2", and text such as "two" throws NumberFormatException.
            inst.setQuantity(text == null ? null : new java.math.BigInteger(text));
            ctx.popObject();
            return inst;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(PTCQuantityPricedType.Requested inst, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(inst);
            if (inst.getQuantity() != null) {
                ctx.attribute(0, "Quantity", inst.getQuantity().toString());
            }
            ctx.popObject();
        }

        public static PTCQuantityPricedType.Requested JiBX_farelogix_ndc_unmarshal_1_0(PTCQuantityPricedType.Requested inst, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(inst);
            // Reads the element's text content. It runs after the start tag has been passed and
            // before the caller consumes the end tag.
            String text = ctx.parseContentText();
            inst.setString(text);
            ctx.popObject();
            return inst;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(PTCQuantityPricedType.Requested inst, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(inst);
            // A null string writes no content, leaving an empty element that still carries its
            // Quantity attribute if one is set.
            if (inst.getString() != null) {
                ctx.content(inst.getString());
            }
            ctx.popObject();
        }
    }

    public static class Priced implements Serializable {
        private java.math.BigInteger quantity;
        private String string;

        public java.math.BigInteger getQuantity() {
            return quantity;
        }

        public void setQuantity(java.math.BigInteger quantity) {
            this.quantity = quantity;
        }

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public static PTCQuantityPricedType.Priced JiBX_farelogix_ndc_newinstance_1_0(PTCQuantityPricedType.Priced inst, UnmarshallingContext ctx) throws JiBXException {
            if (inst == null) {
                inst = new PTCQuantityPricedType.Priced();
            }
            return inst;
        }

        public static PTCQuantityPricedType.Priced JiBX_farelogix_ndc_unmarshalAttr_1_0(PTCQuantityPricedType.Priced inst, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(inst);
            String text;
            text = ctx.attributeText(null, "Quantity", null);
            // Same rule as Requested: a missing Quantity gives null, and non-numeric text throws
            // NumberFormatException.
            inst.setQuantity(text == null ? null : new java.math.BigInteger(text));
            ctx.popObject();
            return inst;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(PTCQuantityPricedType.Priced inst, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(inst);
            if (inst.getQuantity() != null) {
                ctx.attribute(0, "Quantity", inst.getQuantity().toString());
            }
            ctx.popObject();
        }

        public static PTCQuantityPricedType.Priced JiBX_farelogix_ndc_unmarshal_1_0(PTCQuantityPricedType.Priced inst, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(inst);
            String text = ctx.parseContentText();
            inst.setString(text);
            ctx.popObject();
            return inst;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(PTCQuantityPricedType.Priced inst, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(inst);
            if (inst.getString() != null) {
                ctx.content(inst.getString());
            }
            ctx.popObject();
        }
    }
}
