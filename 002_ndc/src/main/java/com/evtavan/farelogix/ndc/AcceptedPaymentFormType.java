/*
 * Describes one accepted form of payment and maps it to and from XML through the JiBX runtime. It
 * holds a required Type text, an optional Amount with its own attributes, an optional Qualifier, a
 * run of optional payment-detail children and a refs attribute. Reading goes newinstance, then
 * unmarshalAttr for refs while on the start tag, then unmarshal for the children in a fixed order.
 * Writing puts out refs first, then the children in that same order. Amount is handled by calling
 * the static helpers of CurrencyAmountOptType directly; every other child goes through a handler
 * looked up by class name.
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

public
    class AcceptedPaymentFormType implements Serializable, IUnmarshallable, IMarshallable
{
    private String type;
    private CurrencyAmountOptType amount;
    private String qualifier;
    private Voucher voucher;
    private PaymentCardType paymentCard;
    private Other other;
    private MiscChargeOrder miscChargeOrder;
    private LoyaltyRedemption loyaltyRedemption;
    private DirectBillType directBill;
    private Cash cash;
    private BankAccountType bankAccount;
    private Associations associations;
    /**
     * Value of the refs attribute on this element's own start tag, not a child element.
     */
    private String refs;
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public
        AcceptedPaymentFormType(
        ) {
        super();
    }
    
    public String getType()
    {
        return this.type;
    }
    
    public void setType(
        String type) {
        this.type = type;
    }
    
    public CurrencyAmountOptType getAmount()
    {
        return this.amount;
    }
    
    public void setAmount(
        CurrencyAmountOptType amount) {
        this.amount = amount;
    }
    
    public String getQualifier()
    {
        return this.qualifier;
    }
    
    public void setQualifier(
        String qualifier) {
        this.qualifier = qualifier;
    }
    
    public Voucher getVoucher()
    {
        return this.voucher;
    }
    
    public void setVoucher(
        Voucher voucher) {
        this.voucher = voucher;
    }
    
    public PaymentCardType getPaymentCard()
    {
        return this.paymentCard;
    }
    
    public void setPaymentCard(
        PaymentCardType paymentCard) {
        this.paymentCard = paymentCard;
    }
    
    public Other getOther()
    {
        return this.other;
    }
    
    public void setOther(
        Other other) {
        this.other = other;
    }
    
    public MiscChargeOrder getMiscChargeOrder()
    {
        return this.miscChargeOrder;
    }
    
    public void setMiscChargeOrder(
        MiscChargeOrder miscChargeOrder) {
        this.miscChargeOrder = miscChargeOrder;
    }
    
    public LoyaltyRedemption getLoyaltyRedemption()
    {
        return this.loyaltyRedemption;
    }
    
    public void setLoyaltyRedemption(
        LoyaltyRedemption loyaltyRedemption) {
        this.loyaltyRedemption = loyaltyRedemption;
    }
    
    public DirectBillType getDirectBill()
    {
        return this.directBill;
    }
    
    public void setDirectBill(
        DirectBillType directBill) {
        this.directBill = directBill;
    }
    
    public Cash getCash()
    {
        return this.cash;
    }
    
    public void setCash(
        Cash cash) {
        this.cash = cash;
    }
    
    public BankAccountType getBankAccount()
    {
        return this.bankAccount;
    }
    
    public void setBankAccount(
        BankAccountType bankAccount) {
        this.bankAccount = bankAccount;
    }
    
    public Associations getAssociations()
    {
        return this.associations;
    }
    
    public void setAssociations(
        Associations associations) {
        this.associations = associations;
    }
    
    public String getRefs()
    {
        return this.refs;
    }
    
    public void setRefs(
        String refs) {
        this.refs = refs;
    }
    
    public static com.evtavan.farelogix.ndc.AcceptedPaymentFormType JiBX_farelogix_ndc_newinstance_1_0
        (com.evtavan.farelogix.ndc.AcceptedPaymentFormType obj, UnmarshallingContext ctx)
        throws JiBXException {
        // Reuses the caller's object when given one, so data is read into an existing instance.
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.AcceptedPaymentFormType();
        }
        return obj;
    }
    
    public static com.evtavan.farelogix.ndc.AcceptedPaymentFormType JiBX_farelogix_ndc_unmarshalAttr_1_0
        (com.evtavan.farelogix.ndc.AcceptedPaymentFormType obj, UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(obj);
        // An absent refs attribute sets null, replacing any earlier value in a reused object.
        obj.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return obj;
    }
    
    public static com.evtavan.farelogix.ndc.AcceptedPaymentFormType JiBX_farelogix_ndc_unmarshal_1_0
        (com.evtavan.farelogix.ndc.AcceptedPaymentFormType obj, UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        // Type is parsed with no fallback value, so input whose next child is not Type fails here.
        // Qualifier below passes null as its default and may be missing.
        obj.setType(ctx.parseElementText(null, "Type"));
        // Amount carries attributes as well as content, so it is read in stages. The parser moves
        // to its start tag and reads the attributes there, then steps past the tag, reads the
        // content and steps past the end tag. The attribute step has to come before
        // parsePastStartTag, while the start tag is still current.
        if (ctx.isAt(null, "Amount")) {
            ctx.parseToStartTag(null, "Amount");
            // The current Amount is passed to newinstance, so an existing CurrencyAmountOptType is
            // reused and only its fields are overwritten.
            obj.setAmount(
                com.evtavan.farelogix.ndc.CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    com.evtavan.farelogix.ndc.CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(
                        obj.getAmount(), ctx), ctx));
            ctx.parsePastStartTag(null, "Amount");
            obj.setAmount(
                com.evtavan.farelogix.ndc.CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(
                    obj.getAmount(), ctx));
            ctx.parsePastCurrentEndTag(null, "Amount");
        } else {
            // When there is no Amount element the field is cleared rather than keeping an old
            // value.
            obj.setAmount((com.evtavan.farelogix.ndc.CurrencyAmountOptType)null);
        }
        obj.setQualifier(ctx.parseElementText(null, "Qualifier", null));
        // Each optional child asks its registered unmarshaller whether the current element is one
        // it handles. If so, the existing field value is passed in as the target; otherwise the
        // field becomes null. The checks run once each in this fixed order, so children must
        // appear in this order to be read.
        obj.setVoucher((com.evtavan.farelogix.ndc.Voucher)(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Voucher").
            isPresent(ctx) ? ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Voucher").unmarshal(
                obj.getVoucher(), ctx) : null));
        obj.setPaymentCard(
            (com.evtavan.farelogix.ndc.PaymentCardType)(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardType").
                isPresent(ctx) ? ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardType").
                unmarshal(obj.getPaymentCard(), ctx) : null));
        obj.setOther((com.evtavan.farelogix.ndc.Other)(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Other").
            isPresent(ctx) ? ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Other").unmarshal(
                obj.getOther(), ctx) : null));
        obj.setMiscChargeOrder(
            (com.evtavan.farelogix.ndc.MiscChargeOrder)(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MiscChargeOrder").
                isPresent(ctx) ? ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MiscChargeOrder").
                unmarshal(obj.getMiscChargeOrder(), ctx) : null));
        obj.setLoyaltyRedemption(
            (com.evtavan.farelogix.ndc.LoyaltyRedemption)(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.LoyaltyRedemption").
                isPresent(ctx) ? ctx.getUnmarshaller("com.evtavan.farelogix.ndc.LoyaltyRedemption").
                unmarshal(obj.getLoyaltyRedemption(), ctx) : null));
        obj.setDirectBill(
            (com.evtavan.farelogix.ndc.DirectBillType)(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DirectBillType").
                isPresent(ctx) ? ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DirectBillType").
                unmarshal(obj.getDirectBill(), ctx) : null));
        obj.setCash(
            (com.evtavan.farelogix.ndc.Cash)(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Cash").
                isPresent(ctx) ? ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Cash").unmarshal(
                    obj.getCash(), ctx) : null));
        obj.setBankAccount(
            (com.evtavan.farelogix.ndc.BankAccountType)(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BankAccountType").
                isPresent(ctx) ? ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BankAccountType").
                unmarshal(obj.getBankAccount(), ctx) : null));
        obj.setAssociations(
            (com.evtavan.farelogix.ndc.Associations)(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Associations").
                isPresent(ctx) ? ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Associations").
                unmarshal(obj.getAssociations(), ctx) : null));
        // Pops the object pushed at the start, leaving the context's object stack as the caller
        // had it.
        ctx.popObject();
        return obj;
    }
    
    public void unmarshal(
        IUnmarshallingContext ctx)
        throws JiBXException {
        // Looks up the unmarshaller registered under this class's full name and hands it this
        // instance as the target object.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AcceptedPaymentFormType").unmarshal(this, ctx);
    }
    
    public String JiBX_getName() {
        // Returns the same full class name that marshal and unmarshal use as their lookup key.
        return "com.evtavan.farelogix.ndc.AcceptedPaymentFormType";
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_1_0
        (com.evtavan.farelogix.ndc.AcceptedPaymentFormType obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        // refs is written only when set, so a null value produces no attribute at all.
        if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0
        (com.evtavan.farelogix.ndc.AcceptedPaymentFormType obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        {
            // ictx takes the context returned by the element call so later simple elements are
            // written through it.
            MarshallingContext ictx = ctx;
            // Type is written unconditionally, unlike every other child below.
            ictx = ictx.element(0, "Type", obj.getType());
            // Amount is written as an open start tag, its attributes, the closed start tag, its
            // content and an end tag, mirroring the staged read in unmarshal.
            if (obj.getAmount() != null) {
                com.evtavan.farelogix.ndc.CurrencyAmountOptType iobj = obj.getAmount();
                ctx.startTagAttributes(0, "Amount");
                com.evtavan.farelogix.ndc.CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0
                    (iobj, ctx);
                ctx.closeStartContent();
                com.evtavan.farelogix.ndc.CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(
                    iobj, ctx);
                ctx.endTag(0, "Amount");
            }
            // Qualifier and each later child are written only when non-null, in the same order
            // unmarshal reads them, so the output can be read back.
            if (obj.getQualifier() != null) {
                ictx.element(0, "Qualifier", obj.getQualifier());
            }
            // A non-null child object is handed to the marshaller registered under its class name.
            if (obj.getVoucher() != null) {
                com.evtavan.farelogix.ndc.Voucher iobj = obj.getVoucher();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Voucher").marshal(
                    iobj, ctx);
            }
            if (obj.getPaymentCard() != null) {
                com.evtavan.farelogix.ndc.PaymentCardType iobj = obj.getPaymentCard();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PaymentCardType").
                    marshal(iobj, ctx);
            }
            if (obj.getOther() != null) {
                com.evtavan.farelogix.ndc.Other iobj = obj.getOther();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Other").marshal(
                    iobj, ctx);
            }
            if (obj.getMiscChargeOrder() != null) {
                com.evtavan.farelogix.ndc.MiscChargeOrder iobj = obj.getMiscChargeOrder();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.MiscChargeOrder").
                    marshal(iobj, ctx);
            }
            if (obj.getLoyaltyRedemption() != null) {
                com.evtavan.farelogix.ndc.LoyaltyRedemption iobj = obj.getLoyaltyRedemption();
                ((IMarshallingContext)ctx).getMarshaller(
                    "com.evtavan.farelogix.ndc.LoyaltyRedemption").marshal(iobj, ctx);
            }
            if (obj.getDirectBill() != null) {
                com.evtavan.farelogix.ndc.DirectBillType iobj = obj.getDirectBill();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.DirectBillType").
                    marshal(iobj, ctx);
            }
            if (obj.getCash() != null) {
                com.evtavan.farelogix.ndc.Cash iobj = obj.getCash();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Cash").marshal(
                    iobj, ctx);
            }
            if (obj.getBankAccount() != null) {
                com.evtavan.farelogix.ndc.BankAccountType iobj = obj.getBankAccount();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.BankAccountType").
                    marshal(iobj, ctx);
            }
            if (obj.getAssociations() != null) {
                com.evtavan.farelogix.ndc.Associations iobj = obj.getAssociations();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Associations").
                    marshal(iobj, ctx);
            }
        }
        ctx.popObject();
    }
    
    public void marshal(
        IMarshallingContext ctx)
        throws JiBXException {
        // Looks up the marshaller registered under this class's full name and passes this instance
        // to it.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.AcceptedPaymentFormType").marshal(this, ctx);
    }
    
    /**
     * Reports whether the current start tag carries a refs attribute, the only attribute this type
     * reads.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0
        (UnmarshallingContext ctx)
        throws JiBXException {
        if (ctx.hasAttribute(null, "refs")) {
            return true;
        }
        return false;
    }
    
    /**
     * Returns true as soon as the parser is at any child this type reads, checking in the same
     * order as unmarshal. False means none of them is at the current position. Because unmarshal
     * requires Type first, a true result from a later check, such as Amount, does not by itself
     * mean unmarshal will succeed.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(
        UnmarshallingContext ctx)
        throws JiBXException {
        if (ctx.isAt(null, "Type")) {
            return true;
        }
        if (ctx.isAt(null, "Amount")) {
            return true;
        }
        if (ctx.isAt(null, "Qualifier")) {
            return true;
        }
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Voucher").isPresent(ctx)) {
            return true;
        }
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardType").isPresent(ctx)) {
            return true;
        }
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Other").isPresent(ctx)) {
            return true;
        }
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MiscChargeOrder").isPresent(ctx)) {
            return true;
        }
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.LoyaltyRedemption").isPresent(ctx)) {
            return true;
        }
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DirectBillType").isPresent(ctx)) {
            return true;
        }
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Cash").isPresent(ctx)) {
            return true;
        }
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BankAccountType").isPresent(ctx)) {
            return true;
        }
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Associations").isPresent(ctx)) {
            return true;
        }
        return false;
    }
    public String JiBX_className() {
        // Full class name, the same string used as the handler lookup key in marshal and
        // unmarshal.
        return "com.evtavan.farelogix.ndc.AcceptedPaymentFormType";
    }
}
