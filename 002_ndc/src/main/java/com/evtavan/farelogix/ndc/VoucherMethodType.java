/*
 * Holds one voucher payment entry and copies it to and from XML through the JiBX runtime. The
 * entry has a number, an optional pair of effective and expiry dates, an optional remaining amount
 * and an optional refs attribute. Reading uses two passes on the same object: the attribute pass
 * reads refs while the parser is still on the start tag, then the content pass reads Number,
 * EffectiveExpireDate and RemainingValue in that fixed order. Writing mirrors this with separate
 * attribute and content methods. The nested EffectiveExpireDate class stores its two values as
 * Joda LocalDate and converts them to and from text with JodaConvert.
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
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.LocalDate;

public class VoucherMethodType implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Text of the Number child. It is read with a null default, so an absent element leaves null,
     * and it is written only when non-null.
     */
    private String number;
    private VoucherMethodType.EffectiveExpireDate effectiveExpireDate;
    private CurrencyAmountOptType remainingValue;
    /**
     * Raw text of the refs attribute, stored as one string with no splitting.
     */
    private String refs;
    /**
     * Bar-delimited list of binding factory class names that the JiBX runtime reads for this type.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public VoucherMethodType.EffectiveExpireDate getEffectiveExpireDate() {
        return this.effectiveExpireDate;
    }

    public void setEffectiveExpireDate(VoucherMethodType.EffectiveExpireDate effectiveExpireDate) {
        this.effectiveExpireDate = effectiveExpireDate;
    }

    public CurrencyAmountOptType getRemainingValue() {
        return this.remainingValue;
    }

    public void setRemainingValue(CurrencyAmountOptType remainingValue) {
        this.remainingValue = remainingValue;
    }

    public String getRefs() {
        return this.refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Builds a new instance only when handed null. Otherwise the caller's object is reused and the
     * unmarshal steps overwrite its fields in place.
     */
    public static VoucherMethodType JiBX_farelogix_ndc_newinstance_1_0(VoucherMethodType obj, UnmarshallingContext ctx) throws JiBXException {
        if (null == obj) {
            obj = new VoucherMethodType();
        }

        return obj;
    }

    /**
     * Must run while the parser still sits on this element's start tag, before the content pass
     * moves past it. A missing refs attribute gives the null default.
     */
    public static VoucherMethodType JiBX_farelogix_ndc_unmarshalAttr_1_0(VoucherMethodType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setRefs(ctx.attributeText((String)null, "refs", (String)null));
        ctx.popObject();
        return obj;
    }

    /**
     * Expects the parser to be past the start tag already. Children are consumed strictly in the
     * order Number, EffectiveExpireDate, RemainingValue, so a document with a different order is
     * not matched.
     */
    public static VoucherMethodType JiBX_farelogix_ndc_unmarshal_1_0(VoucherMethodType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        obj.setNumber(ctx.parseElementText((String)null, "Number", (String)null));
        // EffectiveExpireDate is optional. When the next tag is something else, the field is reset
        // to null, so a value left on a reused instance does not survive.
        if (((IUnmarshallingContext)ctx).isAt((String)null, "EffectiveExpireDate")) {
            ctx.parsePastStartTag((String)null, "EffectiveExpireDate");
            obj.setEffectiveExpireDate(VoucherMethodType.EffectiveExpireDate.JiBX_farelogix_ndc_unmarshal_1_0(VoucherMethodType.EffectiveExpireDate.JiBX_farelogix_ndc_newinstance_1_0(obj.getEffectiveExpireDate(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String)null, "EffectiveExpireDate");
        } else {
            obj.setEffectiveExpireDate((VoucherMethodType.EffectiveExpireDate)null);
        }

        if (((IUnmarshallingContext)ctx).isAt((String)null, "RemainingValue")) {
            // parseToStartTag stops on the tag so that the amount's attributes are read first.
            // Only afterwards does parsePastStartTag step into the content. Swapping these two
            // steps would read attributes from the wrong position.
            ctx.parseToStartTag((String)null, "RemainingValue");
            obj.setRemainingValue(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(obj.getRemainingValue(), ctx), ctx));
            ctx.parsePastStartTag((String)null, "RemainingValue");
            obj.setRemainingValue(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getRemainingValue(), ctx));
            ctx.parsePastCurrentEndTag((String)null, "RemainingValue");
        } else {
            obj.setRemainingValue((CurrencyAmountOptType)null);
        }

        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to the unmarshaller registered in the context under this class name, rather than
     * calling the static methods directly.
     */
    public void unmarshal(IUnmarshallingContext arg0) throws JiBXException {
        IUnmarshaller thisunmarshaller = arg0.getUnmarshaller("com.evtavan.farelogix.ndc.VoucherMethodType");
        thisunmarshaller.unmarshal(this, arg0);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.VoucherMethodType";
    }

    /**
     * refs is written only when it is non-null, so a null field produces no attribute at all
     * instead of an empty one.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(VoucherMethodType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }

        ctx.popObject();
    }

    /**
     * Each child is written only when set, in the same order the unmarshal method reads them; that
     * order is what lets the output be read back.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(VoucherMethodType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        if (obj.getNumber() != null) {
            ctx.element(0, "Number", obj.getNumber());
        }

        VoucherMethodType.EffectiveExpireDate objEffectiveExpireDate;
        if (obj.getEffectiveExpireDate() != null) {
            objEffectiveExpireDate = obj.getEffectiveExpireDate();
            ctx.startTag(0, "EffectiveExpireDate");
            VoucherMethodType.EffectiveExpireDate.JiBX_farelogix_ndc_marshal_1_0(objEffectiveExpireDate, ctx);
            ctx.endTag(0, "EffectiveExpireDate");
        }

        if (obj.getRemainingValue() != null) {
            CurrencyAmountOptType objRemainingValue = obj.getRemainingValue();
            // startTagAttributes leaves the start tag open so the amount type can add its
            // attributes. closeStartContent must come before any content is written.
            ctx.startTagAttributes(0, "RemainingValue");
            CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(objRemainingValue, ctx);
            ctx.closeStartContent();
            CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(objRemainingValue, ctx);
            ctx.endTag(0, "RemainingValue");
        }

        ctx.popObject();
    }

    public void marshal(IMarshallingContext arg0) throws JiBXException {
        IMarshaller thismarshaller = arg0.getMarshaller("com.evtavan.farelogix.ndc.VoucherMethodType");
        thismarshaller.marshal(this, arg0);
    }

    /**
     * True only when the current start tag has a refs attribute.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute((String)null, "refs");
    }

    /**
     * True when the parser is at any of the three child elements, so content starting with any one
     * of them counts as this type.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt((String)null, "Number") || ((IUnmarshallingContext)ctx).isAt((String)null, "EffectiveExpireDate") || ((IUnmarshallingContext)ctx).isAt((String)null, "RemainingValue");
    }

    /**
     * Plain holder for the two dates inside EffectiveExpireDate. It has no marshal or unmarshal
     * entry points of its own beyond these static steps.
     */
    public static class EffectiveExpireDate implements Serializable {
        private LocalDate effective;
        private LocalDate expiration;

        public EffectiveExpireDate() {
        }

        public LocalDate getEffective() {
            return this.effective;
        }

        public void setEffective(LocalDate effective) {
            this.effective = effective;
        }

        public LocalDate getExpiration() {
            return this.expiration;
        }

        public void setExpiration(LocalDate expiration) {
            this.expiration = expiration;
        }

        public static VoucherMethodType.EffectiveExpireDate JiBX_farelogix_ndc_newinstance_1_0(VoucherMethodType.EffectiveExpireDate obj, UnmarshallingContext ctx) throws JiBXException {
            if (null == obj) {
                obj = new VoucherMethodType.EffectiveExpireDate();
            }

            return obj;
        }

        /**
         * Each date is read with a null default and trimmed before conversion. An absent Effective
         * or Expiration element stays null, and Effective must come before Expiration.
         */
        public static VoucherMethodType.EffectiveExpireDate JiBX_farelogix_ndc_unmarshal_1_0(VoucherMethodType.EffectiveExpireDate obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            String text = WhitespaceConversions.trim(ctx.parseElementText((String)null, "Effective", (String)null));
            obj.setEffective(text == null ? null : JodaConvert.deserializeLocalDate(text));
            text = WhitespaceConversions.trim(ctx.parseElementText((String)null, "Expiration", (String)null));
            obj.setExpiration(text == null ? null : JodaConvert.deserializeLocalDate(text));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(VoucherMethodType.EffectiveExpireDate obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // context starts as ctx and takes element's return value, so Expiration is written
            // through the same chain as Effective. When Effective is null, Expiration is written
            // straight on ctx.
            MarshallingContext context = ctx;
            if (obj.getEffective() != null) {
                context = ctx.element(0, "Effective", JodaConvert.serializeLocalDate(obj.getEffective()));
            }

            if (obj.getExpiration() != null) {
                context.element(0, "Expiration", JodaConvert.serializeLocalDate(obj.getExpiration()));
            }

            ctx.popObject();
        }
    }
    /**
     * Returns the same fully qualified name that marshal and unmarshal use as their lookup key.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.VoucherMethodType";
    }
}
