/*
 * Maps a payment card used as a payment method to and from XML through the JiBX runtime. It holds
 * card type and code, a masked or tokenized number, contacts, holder name, issuer, holder address,
 * validity dates, an approval type and a refs attribute. Reading runs newinstance, then
 * unmarshalAttr while the start tag is current, then unmarshal for the child elements in a fixed
 * order; writing mirrors this with marshalAttr and then marshal, emitting the same order. The
 * nested classes follow the same static-method pattern and are called from the outer methods,
 * while Contacts and the three address types are reached by looking up a marshaller or
 * unmarshaller under their class name in the context. On read, the outer type sets every absent
 * child to null, and on write it skips every null field.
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
 * Implements IUnmarshallable and IMarshallable so a JiBX context can read into, or write out, an
 * existing instance through unmarshal and marshal; the static methods below do the per-field work
 * and are also called directly when this type is nested elsewhere.
 */
public class PaymentCardMethodType implements Serializable, IUnmarshallable, IMarshallable {
    private String cardType;
    private String cardCode;
    private PaymentCardMethodType.MaskedCardNumber maskedCardNumber;
    private String tokenizedCardNumber;
    private Contacts contacts;
    private PaymentCardMethodType.CardHolderName cardHolderName;
    private PaymentCardMethodType.CardIssuerName cardIssuerName;
    /**
     * Holds at most one of three address forms at a time; see CardholderAddress for the rule on
     * switching between them.
     */
    private PaymentCardMethodType.CardholderAddress cardholderAddress;
    private PaymentCardMethodType.EffectiveExpireDate effectiveExpireDate;
    private String approvalType;
    /**
     * Carried as the refs attribute on this element's start tag, not as a child element; null
     * means the attribute is left out on write and is what a read yields when the attribute is
     * missing.
     */
    private String refs;
    /**
     * Lists the binding factory class name between bar delimiters; the JiBX runtime reads this
     * static field to find the binding for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public PaymentCardMethodType() {
    }

    public String getCardType() {
        return this.cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardCode() {
        return this.cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public PaymentCardMethodType.MaskedCardNumber getMaskedCardNumber() {
        return this.maskedCardNumber;
    }

    public void setMaskedCardNumber(PaymentCardMethodType.MaskedCardNumber maskedCardNumber) {
        this.maskedCardNumber = maskedCardNumber;
    }

    public String getTokenizedCardNumber() {
        return this.tokenizedCardNumber;
    }

    public void setTokenizedCardNumber(String tokenizedCardNumber) {
        this.tokenizedCardNumber = tokenizedCardNumber;
    }

    public Contacts getContacts() {
        return this.contacts;
    }

    public void setContacts(Contacts contacts) {
        this.contacts = contacts;
    }

    public PaymentCardMethodType.CardHolderName getCardHolderName() {
        return this.cardHolderName;
    }

    public void setCardHolderName(PaymentCardMethodType.CardHolderName cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public PaymentCardMethodType.CardIssuerName getCardIssuerName() {
        return this.cardIssuerName;
    }

    public void setCardIssuerName(PaymentCardMethodType.CardIssuerName cardIssuerName) {
        this.cardIssuerName = cardIssuerName;
    }

    public PaymentCardMethodType.CardholderAddress getCardholderAddress() {
        return this.cardholderAddress;
    }

    public void setCardholderAddress(PaymentCardMethodType.CardholderAddress cardholderAddress) {
        this.cardholderAddress = cardholderAddress;
    }

    public PaymentCardMethodType.EffectiveExpireDate getEffectiveExpireDate() {
        return this.effectiveExpireDate;
    }

    public void setEffectiveExpireDate(PaymentCardMethodType.EffectiveExpireDate effectiveExpireDate) {
        this.effectiveExpireDate = effectiveExpireDate;
    }

    public String getApprovalType() {
        return this.approvalType;
    }

    public void setApprovalType(String approvalType) {
        this.approvalType = approvalType;
    }

    public String getRefs() {
        return this.refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Returns the given instance when it is non-null, so unmarshalling into an existing object
     * fills it in place; a new object is created only for a null argument.
     */
    public static PaymentCardMethodType JiBX_farelogix_ndc_newinstance_1_0(PaymentCardMethodType object, UnmarshallingContext ctx) throws JiBXException {
        if (object == null) {
            object = new PaymentCardMethodType();
        }

        return object;
    }

    /**
     * Must run while the start tag is still current, because attributes can be read only there; a
     * missing refs attribute yields the null default and overwrites any earlier value.
     */
    public static PaymentCardMethodType JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentCardMethodType object, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(object);
        object.setRefs(ctx.attributeText((String)null, "refs", (String)null));
        ctx.popObject();
        return object;
    }

    /**
     * Reads child elements in exactly the order below, and each step checks only the current
     * element, so a child that appears out of this order is not matched at its own step. Each
     * absent optional child sets its field to null, so an instance reused for a second read does
     * not keep values from the first one.
     */
    public static PaymentCardMethodType JiBX_farelogix_ndc_unmarshal_1_0(PaymentCardMethodType object, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        // With a null default, parseElementText returns null when CardType is not the current
        // element rather than failing, which makes the element optional.
        object.setCardType(ctx.parseElementText((String)null, "CardType", (String)null));
        object.setCardCode(ctx.parseElementText((String)null, "CardCode", (String)null));
        // Children that carry attributes go through five steps: position on the start tag, create
        // or reuse the child and read its refs, step past the start tag, read its text content,
        // then step past its end tag. The attribute pass has to come before parsePastStartTag,
        // since the attributes are only available while the start tag is current.
        if (((IUnmarshallingContext)ctx).isAt((String)null, "MaskedCardNumber")) {
            ctx.parseToStartTag((String)null, "MaskedCardNumber");
            // The existing child from getMaskedCardNumber is handed to newinstance, so a
            // MaskedCardNumber already set on this object is filled in place instead of being
            // replaced.
            object.setMaskedCardNumber(PaymentCardMethodType.MaskedCardNumber.JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentCardMethodType.MaskedCardNumber.JiBX_farelogix_ndc_newinstance_1_0(object.getMaskedCardNumber(), ctx), ctx));
            ctx.parsePastStartTag((String)null, "MaskedCardNumber");
            object.setMaskedCardNumber(PaymentCardMethodType.MaskedCardNumber.JiBX_farelogix_ndc_unmarshal_1_0(object.getMaskedCardNumber(), ctx));
            ctx.parsePastCurrentEndTag((String)null, "MaskedCardNumber");
        } else {
            // Clears any earlier value when the element is missing, keeping the object in step
            // with the document just read.
            object.setMaskedCardNumber((PaymentCardMethodType.MaskedCardNumber)null);
        }

        object.setTokenizedCardNumber(ctx.parseElementText((String)null, "TokenizedCardNumber", (String)null));
        Object contacts;
        // Contacts is handled by whatever unmarshaller the context has registered under that class
        // name; its isPresent check decides whether a Contacts element starts at the current
        // position.
        if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Contacts").isPresent(ctx)) {
            contacts = null;
        } else {
            Contacts currentContacts = object.getContacts();
            // Passing the current Contacts lets the registered unmarshaller reuse that object
            // rather than start from nothing.
            contacts = ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Contacts").unmarshal(currentContacts, ctx);
        }

        object.setContacts((Contacts)contacts);
        if (((IUnmarshallingContext)ctx).isAt((String)null, "CardHolderName")) {
            ctx.parseToStartTag((String)null, "CardHolderName");
            object.setCardHolderName(PaymentCardMethodType.CardHolderName.JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentCardMethodType.CardHolderName.JiBX_farelogix_ndc_newinstance_1_0(object.getCardHolderName(), ctx), ctx));
            ctx.parsePastStartTag((String)null, "CardHolderName");
            object.setCardHolderName(PaymentCardMethodType.CardHolderName.JiBX_farelogix_ndc_unmarshal_1_0(object.getCardHolderName(), ctx));
            ctx.parsePastCurrentEndTag((String)null, "CardHolderName");
        } else {
            object.setCardHolderName((PaymentCardMethodType.CardHolderName)null);
        }

        // CardIssuerName has no attributes, so this branch steps straight past its start tag with
        // no attribute pass, unlike its neighbours.
        if (((IUnmarshallingContext)ctx).isAt((String)null, "CardIssuerName")) {
            ctx.parsePastStartTag((String)null, "CardIssuerName");
            object.setCardIssuerName(PaymentCardMethodType.CardIssuerName.JiBX_farelogix_ndc_unmarshal_1_0(PaymentCardMethodType.CardIssuerName.JiBX_farelogix_ndc_newinstance_1_0(object.getCardIssuerName(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String)null, "CardIssuerName");
        } else {
            object.setCardIssuerName((PaymentCardMethodType.CardIssuerName)null);
        }

        // The address is filled through its setters, so reading into an address object that
        // already selected a different form throws IllegalStateException unless clearChoiceSelect
        // was called on it first.
        if (((IUnmarshallingContext)ctx).isAt((String)null, "CardholderAddress")) {
            ctx.parseToStartTag((String)null, "CardholderAddress");
            object.setCardholderAddress(PaymentCardMethodType.CardholderAddress.JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentCardMethodType.CardholderAddress.JiBX_farelogix_ndc_newinstance_1_0(object.getCardholderAddress(), ctx), ctx));
            ctx.parsePastStartTag((String)null, "CardholderAddress");
            object.setCardholderAddress(PaymentCardMethodType.CardholderAddress.JiBX_farelogix_ndc_unmarshal_1_0(object.getCardholderAddress(), ctx));
            ctx.parsePastCurrentEndTag((String)null, "CardholderAddress");
        } else {
            object.setCardholderAddress((PaymentCardMethodType.CardholderAddress)null);
        }

        if (((IUnmarshallingContext)ctx).isAt((String)null, "EffectiveExpireDate")) {
            ctx.parseToStartTag((String)null, "EffectiveExpireDate");
            object.setEffectiveExpireDate(PaymentCardMethodType.EffectiveExpireDate.JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentCardMethodType.EffectiveExpireDate.JiBX_farelogix_ndc_newinstance_1_0(object.getEffectiveExpireDate(), ctx), ctx));
            ctx.parsePastStartTag((String)null, "EffectiveExpireDate");
            object.setEffectiveExpireDate(PaymentCardMethodType.EffectiveExpireDate.JiBX_farelogix_ndc_unmarshal_1_0(object.getEffectiveExpireDate(), ctx));
            ctx.parsePastCurrentEndTag((String)null, "EffectiveExpireDate");
        } else {
            object.setEffectiveExpireDate((PaymentCardMethodType.EffectiveExpireDate)null);
        }

        // ApprovalType is the last child read; anything after it is left for the caller's parsing
        // of the enclosing element.
        object.setApprovalType(ctx.parseElementText((String)null, "ApprovalType", (String)null));
        // Pops the object pushed at the start, keeping the context's object stack balanced for the
        // enclosing element.
        ctx.popObject();
        return object;
    }

    /**
     * Delegates to the unmarshaller registered under this class name, passing this instance as the
     * target object.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardMethodType").unmarshal(this, ctx);
    }

    /**
     * Returns the class-name key the context uses for lookups; it matches the string passed to
     * getMarshaller and getUnmarshaller in marshal and unmarshal.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.PaymentCardMethodType";
    }

    /**
     * Must be called between startTagAttributes and closeStartContent, while the start tag is
     * still open. Namespace index 0 matches the unqualified names that the read side looks up with
     * a null namespace URI.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(PaymentCardMethodType object, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        if (object.getRefs() != null) {
            ctx.attribute(0, "refs", object.getRefs());
        }

        ctx.popObject();
    }

    /**
     * Emits child elements in the same order unmarshal reads them, so written output can be read
     * back; each null field is skipped, which the reader turns back into null.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(PaymentCardMethodType object, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        // element returns the marshalling context so calls can be chained through context; the
        // nested-element code below writes through ctx, the same object.
        MarshallingContext context = ctx;
        if (object.getCardType() != null) {
            context = context.element(0, "CardType", object.getCardType());
        }

        if (object.getCardCode() != null) {
            context = context.element(0, "CardCode", object.getCardCode());
        }

        if (object.getMaskedCardNumber() != null) {
            PaymentCardMethodType.MaskedCardNumber maskedCardNumber = object.getMaskedCardNumber();
            // startTagAttributes leaves the start tag open so marshalAttr can add refs, and
            // closeStartContent then finishes the start tag before the text content is written.
            ctx.startTagAttributes(0, "MaskedCardNumber");
            PaymentCardMethodType.MaskedCardNumber.JiBX_farelogix_ndc_marshalAttr_1_0(maskedCardNumber, ctx);
            ctx.closeStartContent();
            PaymentCardMethodType.MaskedCardNumber.JiBX_farelogix_ndc_marshal_1_0(maskedCardNumber, ctx);
            ctx.endTag(0, "MaskedCardNumber");
        }

        if (object.getTokenizedCardNumber() != null) {
            context = context.element(0, "TokenizedCardNumber", object.getTokenizedCardNumber());
        }

        // Output for Contacts is produced entirely by the marshaller registered under its class
        // name; this method adds no wrapper tag around it.
        if (object.getContacts() != null) {
            Contacts contacts = object.getContacts();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Contacts").marshal(contacts, ctx);
        }

        if (object.getCardHolderName() != null) {
            PaymentCardMethodType.CardHolderName cardHolderName = object.getCardHolderName();
            ctx.startTagAttributes(0, "CardHolderName");
            PaymentCardMethodType.CardHolderName.JiBX_farelogix_ndc_marshalAttr_1_0(cardHolderName, ctx);
            ctx.closeStartContent();
            PaymentCardMethodType.CardHolderName.JiBX_farelogix_ndc_marshal_1_0(cardHolderName, ctx);
            ctx.endTag(0, "CardHolderName");
        }

        if (object.getCardIssuerName() != null) {
            PaymentCardMethodType.CardIssuerName cardIssuerName = object.getCardIssuerName();
            // startTag writes a complete start tag at once, which fits because CardIssuerName has
            // no attributes to add.
            ctx.startTag(0, "CardIssuerName");
            PaymentCardMethodType.CardIssuerName.JiBX_farelogix_ndc_marshal_1_0(cardIssuerName, ctx);
            ctx.endTag(0, "CardIssuerName");
        }

        if (object.getCardholderAddress() != null) {
            PaymentCardMethodType.CardholderAddress cardholderAddress = object.getCardholderAddress();
            ctx.startTagAttributes(0, "CardholderAddress");
            PaymentCardMethodType.CardholderAddress.JiBX_farelogix_ndc_marshalAttr_1_0(cardholderAddress, ctx);
            ctx.closeStartContent();
            PaymentCardMethodType.CardholderAddress.JiBX_farelogix_ndc_marshal_1_0(cardholderAddress, ctx);
            ctx.endTag(0, "CardholderAddress");
        }

        if (object.getEffectiveExpireDate() != null) {
            PaymentCardMethodType.EffectiveExpireDate effectiveExpireDate = object.getEffectiveExpireDate();
            ctx.startTagAttributes(0, "EffectiveExpireDate");
            PaymentCardMethodType.EffectiveExpireDate.JiBX_farelogix_ndc_marshalAttr_1_0(effectiveExpireDate, ctx);
            ctx.closeStartContent();
            PaymentCardMethodType.EffectiveExpireDate.JiBX_farelogix_ndc_marshal_1_0(effectiveExpireDate, ctx);
            ctx.endTag(0, "EffectiveExpireDate");
        }

        // ApprovalType is the last element, so the returned context is not kept.
        if (object.getApprovalType() != null) {
            context.element(0, "ApprovalType", object.getApprovalType());
        }

        ctx.popObject();
    }

    /**
     * Delegates to the marshaller registered under this class name, passing this instance as the
     * object to write.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.PaymentCardMethodType").marshal(this, ctx);
    }

    /**
     * True only when the current start tag carries a refs attribute, the only attribute this type
     * reads.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute((String)null, "refs");
    }

    /**
     * True when the current element is any of this type's children, with Contacts tested through
     * its unmarshaller's isPresent. An element holding none of these children gives false, even
     * though unmarshal would accept it with every field null.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt((String)null, "CardType")
                || ctx.isAt((String)null, "CardCode")
                || ((IUnmarshallingContext)ctx).isAt((String)null, "MaskedCardNumber")
                || ctx.isAt((String)null, "TokenizedCardNumber")
                || ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Contacts").isPresent(ctx)
                || ((IUnmarshallingContext)ctx).isAt((String)null, "CardHolderName")
                || ((IUnmarshallingContext)ctx).isAt((String)null, "CardIssuerName")
                || ((IUnmarshallingContext)ctx).isAt((String)null, "CardholderAddress")
                || ((IUnmarshallingContext)ctx).isAt((String)null, "EffectiveExpireDate")
                || ctx.isAt((String)null, "ApprovalType");
    }

    /**
     * Holds the Effective and Expiration texts as plain strings, with no date parsing, plus an
     * optional refs attribute on the enclosing element.
     */
    public static class EffectiveExpireDate implements Serializable {
        private String effective;
        private String expiration;
        private String refs;

        public EffectiveExpireDate() {
        }

        public String getEffective() {
            return this.effective;
        }

        public void setEffective(String effective) {
            this.effective = effective;
        }

        public String getExpiration() {
            return this.expiration;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        public String getRefs() {
            return this.refs;
        }

        public void setRefs(String refs) {
            this.refs = refs;
        }

        /**
         * Returns the given object when non-null, so an existing EffectiveExpireDate is reused on
         * read; a null argument creates a new one.
         */
        public static PaymentCardMethodType.EffectiveExpireDate JiBX_farelogix_ndc_newinstance_1_0(PaymentCardMethodType.EffectiveExpireDate object, UnmarshallingContext ctx) throws JiBXException {
            if (object == null) {
                object = new PaymentCardMethodType.EffectiveExpireDate();
            }

            return object;
        }

        /**
         * Runs while the EffectiveExpireDate start tag is current; a missing refs attribute sets
         * refs to null.
         */
        public static PaymentCardMethodType.EffectiveExpireDate JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentCardMethodType.EffectiveExpireDate object, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(object);
            object.setRefs(ctx.attributeText((String)null, "refs", (String)null));
            ctx.popObject();
            return object;
        }

        /**
         * Effective must come before Expiration; either one may be missing, which sets its field
         * to null.
         */
        public static PaymentCardMethodType.EffectiveExpireDate JiBX_farelogix_ndc_unmarshal_1_0(PaymentCardMethodType.EffectiveExpireDate object, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            object.setEffective(ctx.parseElementText((String)null, "Effective", (String)null));
            object.setExpiration(ctx.parseElementText((String)null, "Expiration", (String)null));
            ctx.popObject();
            return object;
        }

        /**
         * Adds refs to the still-open start tag only when it is non-null.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(PaymentCardMethodType.EffectiveExpireDate object, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            if (object.getRefs() != null) {
                ctx.attribute(0, "refs", object.getRefs());
            }

            ctx.popObject();
        }

        /**
         * Writes Effective and then Expiration, the order the reader expects, skipping each when
         * null.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(PaymentCardMethodType.EffectiveExpireDate object, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            MarshallingContext context = ctx;
            if (object.getEffective() != null) {
                context = context.element(0, "Effective", object.getEffective());
            }

            if (object.getExpiration() != null) {
                context.element(0, "Expiration", object.getExpiration());
            }

            ctx.popObject();
        }
    }

    /**
     * Holds one of three address forms, tracked in choiceSelect; the setters allow only one form
     * to be selected at a time, and marshal writes only the selected one.
     */
    public static class CardholderAddress implements Serializable {
        /**
         * -1 means no form has been selected yet; 0, 1 and 2 stand for simple, structured and
         * payment, and the setters and if-methods below use these numbers as literals.
         */
        private int choiceSelect = -1;
        private static final int SIMPLE_ADDRESS_CHOICE = 0;
        private static final int STRUCTURED_ADDRESS_CHOICE = 1;
        private static final int PAYMENT_ADDRESS_CHOICE = 2;
        private SimpleAddrType simpleAddress;
        private StructuredAddress structuredAddress;
        private PaymentAddrType paymentAddress;
        private String refs;

        /**
         * Accepts the first choice and any repeat of the same choice, and throws on a different
         * one. Example: setSimpleAddress followed by setSimpleAddress again passes, but
         * setSimpleAddress followed by setPaymentAddress throws IllegalStateException.
         */
        private void setChoiceSelect(int choice) {
            if (this.choiceSelect == -1) {
                this.choiceSelect = choice;
            } else if (this.choiceSelect != choice) {
                throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
            }

        }

        /**
         * Must be called before switching to another address form. It does not null the previously
         * set field, so that value stays, but marshal no longer writes it.
         */
        public void clearChoiceSelect() {
            this.choiceSelect = -1;
        }

        public CardholderAddress() {
        }

        /**
         * Reports the selected form, not whether a value is present: it is true after
         * setSimpleAddress(null), because the choice is recorded before the value.
         */
        public boolean ifSimpleAddress() {
            return this.choiceSelect == 0;
        }

        public SimpleAddrType getSimpleAddress() {
            return this.simpleAddress;
        }

        /**
         * The choice is checked before the field is assigned, so a call that throws leaves
         * simpleAddress unchanged.
         */
        public void setSimpleAddress(SimpleAddrType simpleAddress) {
            this.setChoiceSelect(0);
            this.simpleAddress = simpleAddress;
        }

        public boolean ifStructuredAddress() {
            return this.choiceSelect == 1;
        }

        public StructuredAddress getStructuredAddress() {
            return this.structuredAddress;
        }

        /**
         * Selects form 1; it throws when another form is already selected and clearChoiceSelect
         * has not been called.
         */
        public void setStructuredAddress(StructuredAddress structuredAddress) {
            this.setChoiceSelect(1);
            this.structuredAddress = structuredAddress;
        }

        public boolean ifPaymentAddress() {
            return this.choiceSelect == 2;
        }

        public PaymentAddrType getPaymentAddress() {
            return this.paymentAddress;
        }

        /**
         * Selects form 2, with the same switching rule as the other two setters.
         */
        public void setPaymentAddress(PaymentAddrType paymentAddress) {
            this.setChoiceSelect(2);
            this.paymentAddress = paymentAddress;
        }

        public String getRefs() {
            return this.refs;
        }

        public void setRefs(String refs) {
            this.refs = refs;
        }

        /**
         * Reuses the given object when non-null, which is what makes the choice-switching rule
         * apply when a populated object is read into.
         */
        public static PaymentCardMethodType.CardholderAddress JiBX_farelogix_ndc_newinstance_1_0(PaymentCardMethodType.CardholderAddress object, UnmarshallingContext ctx) throws JiBXException {
            if (object == null) {
                object = new PaymentCardMethodType.CardholderAddress();
            }

            return object;
        }

        /**
         * Reads the optional refs attribute from the CardholderAddress start tag; when it is
         * missing, refs is set to null.
         */
        public static PaymentCardMethodType.CardholderAddress JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentCardMethodType.CardholderAddress object, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(object);
            object.setRefs(ctx.attributeText((String)null, "refs", (String)null));
            ctx.popObject();
            return object;
        }

        /**
         * Tries the forms in the order simple, structured, payment and reads only the first one
         * whose unmarshaller reports it present. When none is present, no setter runs, so the
         * fields and choiceSelect keep their earlier values.
         */
        public static PaymentCardMethodType.CardholderAddress JiBX_farelogix_ndc_unmarshal_1_0(PaymentCardMethodType.CardholderAddress object, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            Object address;
            if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SimpleAddrType").isPresent(ctx)) {
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SimpleAddrType").isPresent(ctx)) {
                    address = null;
                } else {
                    SimpleAddrType simpleAddress = object.getSimpleAddress();
                    // Passes the existing simpleAddress so the registered unmarshaller can fill it
                    // in place.
                    address = ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SimpleAddrType").unmarshal(simpleAddress, ctx);
                }

                // Goes through the setter so the choice is recorded; on an object that already
                // selected another form, this call throws IllegalStateException.
                object.setSimpleAddress((SimpleAddrType)address);
            } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.StructuredAddress").isPresent(ctx)) {
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.StructuredAddress").isPresent(ctx)) {
                    address = null;
                } else {
                    StructuredAddress structuredAddress = object.getStructuredAddress();
                    address = ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.StructuredAddress").unmarshal(structuredAddress, ctx);
                }

                object.setStructuredAddress((StructuredAddress)address);
            } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PaymentAddrType").isPresent(ctx)) {
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PaymentAddrType").isPresent(ctx)) {
                    address = null;
                } else {
                    PaymentAddrType paymentAddress = object.getPaymentAddress();
                    address = ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PaymentAddrType").unmarshal(paymentAddress, ctx);
                }

                object.setPaymentAddress((PaymentAddrType)address);
            }

            ctx.popObject();
            return object;
        }

        /**
         * Adds refs to the open start tag only when it is non-null.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(PaymentCardMethodType.CardholderAddress object, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            if (object.getRefs() != null) {
                ctx.attribute(0, "refs", object.getRefs());
            }

            ctx.popObject();
        }

        /**
         * Writes only the address field marked by choiceSelect, when non-null, so stale fields left
         * after clearChoiceSelect are not written.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(PaymentCardMethodType.CardholderAddress object, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            // Example: after setSimpleAddress(a), clearChoiceSelect() and setStructuredAddress(b),
            // only the second test passes, so only b is written even though a is still stored.
            if (object.ifSimpleAddress() && object.getSimpleAddress() != null) {
                SimpleAddrType simpleAddress = object.getSimpleAddress();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SimpleAddrType").marshal(simpleAddress, ctx);
            }

            if (object.ifStructuredAddress() && object.getStructuredAddress() != null) {
                StructuredAddress structuredAddress = object.getStructuredAddress();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.StructuredAddress").marshal(structuredAddress, ctx);
            }

            if (object.ifPaymentAddress() && object.getPaymentAddress() != null) {
                PaymentAddrType paymentAddress = object.getPaymentAddress();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PaymentAddrType").marshal(paymentAddress, ctx);
            }

            ctx.popObject();
        }
    }

    /**
     * Wraps a single BankID child and has no attributes, which is why the outer code uses a plain
     * startTag and skips the attribute pass for it.
     */
    public static class CardIssuerName implements Serializable {
        private String bankID;

        public CardIssuerName() {
        }

        public String getBankID() {
            return this.bankID;
        }

        public void setBankID(String bankID) {
            this.bankID = bankID;
        }

        /**
         * Returns the given object when non-null, so an existing CardIssuerName is reused;
         * otherwise a new one is created.
         */
        public static PaymentCardMethodType.CardIssuerName JiBX_farelogix_ndc_newinstance_1_0(PaymentCardMethodType.CardIssuerName object, UnmarshallingContext ctx) throws JiBXException {
            if (object == null) {
                object = new PaymentCardMethodType.CardIssuerName();
            }

            return object;
        }

        /**
         * Uses the two-argument parseElementText, which has no default, so a missing BankID makes
         * JiBX throw a JiBXException instead of producing null.
         */
        public static PaymentCardMethodType.CardIssuerName JiBX_farelogix_ndc_unmarshal_1_0(PaymentCardMethodType.CardIssuerName object, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(object);
            object.setBankID(ctx.parseElementText((String)null, "BankID"));
            ctx.popObject();
            return object;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(PaymentCardMethodType.CardIssuerName object, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            // BankID is written with no null check, matching the read side, where the element is
            // required.
            ctx.element(0, "BankID", object.getBankID());
            ctx.popObject();
        }
    }

    /**
     * Element whose text content is the holder name, with an optional refs attribute on its start
     * tag.
     */
    public static class CardHolderName implements Serializable {
        private String string;
        private String refs;

        public CardHolderName() {
        }

        public String getString() {
            return this.string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public String getRefs() {
            return this.refs;
        }

        public void setRefs(String refs) {
            this.refs = refs;
        }

        public static PaymentCardMethodType.CardHolderName JiBX_farelogix_ndc_newinstance_1_0(PaymentCardMethodType.CardHolderName object, UnmarshallingContext ctx) throws JiBXException {
            if (object == null) {
                object = new PaymentCardMethodType.CardHolderName();
            }

            return object;
        }

        /**
         * Runs while the CardHolderName start tag is current; a missing refs attribute sets refs
         * to null.
         */
        public static PaymentCardMethodType.CardHolderName JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentCardMethodType.CardHolderName object, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(object);
            object.setRefs(ctx.attributeText((String)null, "refs", (String)null));
            ctx.popObject();
            return object;
        }

        public static PaymentCardMethodType.CardHolderName JiBX_farelogix_ndc_unmarshal_1_0(PaymentCardMethodType.CardHolderName object, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            // parseContentText reads the text inside the current element; the outer unmarshal then
            // steps past the end tag.
            object.setString(ctx.parseContentText());
            ctx.popObject();
            return object;
        }

        /**
         * Adds refs to the open CardHolderName start tag only when it is non-null.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(PaymentCardMethodType.CardHolderName object, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            if (object.getRefs() != null) {
                ctx.attribute(0, "refs", object.getRefs());
            }

            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(PaymentCardMethodType.CardHolderName object, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            // Writes the name as the element's text content, between closeStartContent and endTag
            // in the outer marshal.
            ctx.content(object.getString());
            ctx.popObject();
        }
    }

    /**
     * Element whose text content is the masked card number, with an optional refs attribute on its
     * start tag; it is read and written the same way as CardHolderName.
     */
    public static class MaskedCardNumber implements Serializable {
        private String string;
        private String refs;

        public MaskedCardNumber() {
        }

        public String getString() {
            return this.string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public String getRefs() {
            return this.refs;
        }

        public void setRefs(String refs) {
            this.refs = refs;
        }

        public static PaymentCardMethodType.MaskedCardNumber JiBX_farelogix_ndc_newinstance_1_0(PaymentCardMethodType.MaskedCardNumber object, UnmarshallingContext ctx) throws JiBXException {
            if (object == null) {
                object = new PaymentCardMethodType.MaskedCardNumber();
            }

            return object;
        }

        /**
         * Runs while the MaskedCardNumber start tag is current, so refs is read before the outer
         * code steps past that tag.
         */
        public static PaymentCardMethodType.MaskedCardNumber JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentCardMethodType.MaskedCardNumber object, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(object);
            object.setRefs(ctx.attributeText((String)null, "refs", (String)null));
            ctx.popObject();
            return object;
        }

        /**
         * Reads the element's text content as a single string; the outer unmarshal then steps past
         * the end tag.
         */
        public static PaymentCardMethodType.MaskedCardNumber JiBX_farelogix_ndc_unmarshal_1_0(PaymentCardMethodType.MaskedCardNumber object, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            object.setString(ctx.parseContentText());
            ctx.popObject();
            return object;
        }

        /**
         * Adds refs to the open MaskedCardNumber start tag only when it is non-null.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(PaymentCardMethodType.MaskedCardNumber object, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            if (object.getRefs() != null) {
                ctx.attribute(0, "refs", object.getRefs());
            }

            ctx.popObject();
        }

        /**
         * Writes the stored string as text content inside the tag that the outer marshal opens and
         * closes.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(PaymentCardMethodType.MaskedCardNumber object, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            ctx.content(object.getString());
            ctx.popObject();
        }
    }
    /**
     * Returns the same class-name string as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.PaymentCardMethodType";
    }
}
