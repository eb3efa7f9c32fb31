/*
 * Holds one payment form of an order (a type string, at most one payment method out of nine, an
 * amount and an optional payer) and maps it to and from XML with the JiBX runtime. The
 * methodSelect field records which method is chosen: each method setter claims it through
 * setMethodSelect, the if-methods test it, and marshalling writes only the method it names.
 * Unmarshalling reads Type, Method, Amount and then an optional Payer in that fixed order, and
 * marshalling writes them in the same order. Callers get or reuse an instance through the
 * newinstance methods before the unmarshal methods fill it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OrderPaymentFormType implements Serializable {

    private String type;

    /**
     * -1 means no method is chosen; any other value is one of the nine choice constants below. A
     * fresh instance starts unchosen, so its first method setter always succeeds.
     */
    private int methodSelect = -1;
    /**
     * The numbers follow the order in which the unmarshaller tries the method elements, from
     * Voucher first to Check last. They are only compared for equality with methodSelect.
     */
    private static final int METHOD_VOUCHER_CHOICE = 0;
    private static final int METHOD_PAYMENT_CARD_CHOICE = 1;
    private static final int METHOD_OTHER_CHOICE = 2;
    private static final int METHOD_MISC_CHARGE_ORDER_CHOICE = 3;
    private static final int METHOD_LOYALTY_REDEMPTION_CHOICE = 4;
    private static final int METHOD_DIRECT_BILL_CHOICE = 5;
    private static final int METHOD_CASH_CHOICE = 6;
    private static final int METHOD_BANK_ACCOUNT_CHOICE = 7;
    private static final int METHOD_CHECK_CHOICE = 8;
    /**
     * Each method has its own field, and these fields are never nulled when the choice changes.
     * Only the field that methodSelect names counts as the chosen method.
     */
    private Voucher methodVoucher;
    private PaymentCardType methodPaymentCard;
    private Other methodOther;
    private MiscChargeOrder methodMiscChargeOrder;
    private LoyaltyRedemption methodLoyaltyRedemption;
    private DirectBillType methodDirectBill;
    private Cash methodCash;
    private BankAccountType methodBankAccount;
    private Check methodCheck;
    /**
     * Amount carries both attributes and content, so it is read and written in two passes.
     */
    private CurrencyAmountOptType amount;
    private Payer payer;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    // Only one payment method may be chosen until the choice is cleared
    private void setMethodSelect(int methodSelect1) {
        // Example: starting from -1, setMethodCash(c) stores 6. A second setMethodCash keeps 6 and
        // only replaces the field, but setMethodCheck then throws because 8 differs from 6.
        if (methodSelect == -1) {
            methodSelect = methodSelect1;
        } else if (methodSelect != methodSelect1) {
            throw new IllegalStateException("Need to call clearMethodSelect() before changing existing choice");
        }
    }

    /**
     * Resets only the selector. The field set for the earlier choice is kept, but marshalling
     * writes only the method field the selector names.
     */
    public void clearMethodSelect() {
        methodSelect = -1;
    }

    /**
     * Tests the selector only, so it can return true while getMethodVoucher returns null if null
     * was passed to the setter.
     */
    public boolean ifMethodVoucher() {
        return methodSelect == METHOD_VOUCHER_CHOICE;
    }

    public Voucher getMethodVoucher() {
        return methodVoucher;
    }

    public void setMethodVoucher(Voucher methodVoucher) {
        // The selector is claimed before the field is assigned, so when the choice clashes the
        // exception leaves methodVoucher unchanged. Every other method setter follows the same
        // order.
        setMethodSelect(METHOD_VOUCHER_CHOICE);
        this.methodVoucher = methodVoucher;
    }

    public boolean ifMethodPaymentCard() {
        return methodSelect == METHOD_PAYMENT_CARD_CHOICE;
    }

    public PaymentCardType getMethodPaymentCard() {
        return methodPaymentCard;
    }

    public void setMethodPaymentCard(PaymentCardType methodPaymentCard) {
        setMethodSelect(METHOD_PAYMENT_CARD_CHOICE);
        this.methodPaymentCard = methodPaymentCard;
    }

    public boolean ifMethodOther() {
        return methodSelect == METHOD_OTHER_CHOICE;
    }

    public Other getMethodOther() {
        return methodOther;
    }

    public void setMethodOther(Other methodOther) {
        setMethodSelect(METHOD_OTHER_CHOICE);
        this.methodOther = methodOther;
    }

    public boolean ifMethodMiscChargeOrder() {
        return methodSelect == METHOD_MISC_CHARGE_ORDER_CHOICE;
    }

    public MiscChargeOrder getMethodMiscChargeOrder() {
        return methodMiscChargeOrder;
    }

    public void setMethodMiscChargeOrder(MiscChargeOrder methodMiscChargeOrder) {
        setMethodSelect(METHOD_MISC_CHARGE_ORDER_CHOICE);
        this.methodMiscChargeOrder = methodMiscChargeOrder;
    }

    public boolean ifMethodLoyaltyRedemption() {
        return methodSelect == METHOD_LOYALTY_REDEMPTION_CHOICE;
    }

    public LoyaltyRedemption getMethodLoyaltyRedemption() {
        return methodLoyaltyRedemption;
    }

    public void setMethodLoyaltyRedemption(LoyaltyRedemption methodLoyaltyRedemption) {
        setMethodSelect(METHOD_LOYALTY_REDEMPTION_CHOICE);
        this.methodLoyaltyRedemption = methodLoyaltyRedemption;
    }

    public boolean ifMethodDirectBill() {
        return methodSelect == METHOD_DIRECT_BILL_CHOICE;
    }

    public DirectBillType getMethodDirectBill() {
        return methodDirectBill;
    }

    public void setMethodDirectBill(DirectBillType methodDirectBill) {
        setMethodSelect(METHOD_DIRECT_BILL_CHOICE);
        this.methodDirectBill = methodDirectBill;
    }

    public boolean ifMethodCash() {
        return methodSelect == METHOD_CASH_CHOICE;
    }

    public Cash getMethodCash() {
        return methodCash;
    }

    public void setMethodCash(Cash methodCash) {
        setMethodSelect(METHOD_CASH_CHOICE);
        this.methodCash = methodCash;
    }

    public boolean ifMethodBankAccount() {
        return methodSelect == METHOD_BANK_ACCOUNT_CHOICE;
    }

    public BankAccountType getMethodBankAccount() {
        return methodBankAccount;
    }

    public void setMethodBankAccount(BankAccountType methodBankAccount) {
        setMethodSelect(METHOD_BANK_ACCOUNT_CHOICE);
        this.methodBankAccount = methodBankAccount;
    }

    public boolean ifMethodCheck() {
        return methodSelect == METHOD_CHECK_CHOICE;
    }

    public Check getMethodCheck() {
        return methodCheck;
    }

    public void setMethodCheck(Check methodCheck) {
        setMethodSelect(METHOD_CHECK_CHOICE);
        this.methodCheck = methodCheck;
    }

    public CurrencyAmountOptType getAmount() {
        return amount;
    }

    public void setAmount(CurrencyAmountOptType amount) {
        this.amount = amount;
    }

    public Payer getPayer() {
        return payer;
    }

    public void setPayer(Payer payer) {
        this.payer = payer;
    }

    public static class Payer implements Serializable {

        private String contactInfoRefs;

        public String getContactInfoRefs() {
            return contactInfoRefs;
        }

        public void setContactInfoRefs(String contactInfoRefs) {
            this.contactInfoRefs = contactInfoRefs;
        }

        /**
         * Returns the given instance for reuse, or a new Payer when it is null, so the unmarshal
         * method never receives null.
         */
        public static Payer JiBX_farelogix_ndc_newinstance_1_0(Payer instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance==null) {
                instance=new Payer();
            }
            return instance;
        }

        public static Payer JiBX_farelogix_ndc_unmarshal_1_0(Payer instance, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(instance);
            // ContactInfoRefs is optional; the null default leaves the field null when the element
            // is missing.
            instance.setContactInfoRefs(ctx.parseElementText(null, "ContactInfoRefs", null));
            ctx.popObject();
            return instance;
        }

        /**
         * Writes only the child element, because the caller opens and closes the Payer element
         * around this call.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Payer instance, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);
            if (instance.getContactInfoRefs()!=null) {
                ctx.element(0, "ContactInfoRefs", instance.getContactInfoRefs());
            }
            ctx.popObject();
        }

    }

    /**
     * A pipe-delimited list naming the binding factory this class is bound under, which JiBX uses
     * to find the class's binding.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    /**
     * Fills instance from the reader, which is positioned at Type, and returns it. Instance must
     * be non-null, so the caller obtains it through newinstance. The Type, Method and Amount
     * elements are expected in that order, while the method inside Method and the Payer element
     * may be absent.
     */
    public static OrderPaymentFormType JiBX_farelogix_ndc_unmarshal_1_0(OrderPaymentFormType instance, UnmarshallingContext ctx) throws JiBXException {
        // Pushing the instance makes it the current object for nested unmarshallers. popObject at
        // the end keeps the object stack balanced for the caller.
        ctx.pushTrackedObject(instance);
        instance.setType(ctx.parseElementText(null, "Type"));
        ctx.parsePastStartTag(null, "Method");
        // The candidates are tried in a fixed order and only the first one present is read, so at
        // most one method is set. The inner isPresent check repeats the outer one. If nothing
        // matches, no setter runs and the selector keeps its prior value. Reusing an instance
        // whose selector already names another method makes that setter throw
        // IllegalStateException.
        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Voucher").isPresent(ctx)) {
            // The current field is passed in so the unmarshaller can fill an existing object
            // instead of starting from nothing.
            instance.setMethodVoucher((Voucher)(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Voucher").isPresent(ctx)? ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Voucher").unmarshal(instance.getMethodVoucher(), (IUnmarshallingContext)ctx):null));
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardType").isPresent(ctx)) {
            instance.setMethodPaymentCard((PaymentCardType)(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardType").isPresent(ctx)? ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardType").unmarshal(instance.getMethodPaymentCard(), (IUnmarshallingContext)ctx):null));
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Other").isPresent(ctx)) {
            instance.setMethodOther((Other)(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Other").isPresent(ctx)? ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Other").unmarshal(instance.getMethodOther(), (IUnmarshallingContext)ctx):null));
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MiscChargeOrder").isPresent(ctx)) {
            instance.setMethodMiscChargeOrder((MiscChargeOrder)(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MiscChargeOrder").isPresent(ctx)? ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MiscChargeOrder").unmarshal(instance.getMethodMiscChargeOrder(), (IUnmarshallingContext)ctx):null));
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.LoyaltyRedemption").isPresent(ctx)) {
            instance.setMethodLoyaltyRedemption((LoyaltyRedemption)(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.LoyaltyRedemption").isPresent(ctx)? ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.LoyaltyRedemption").unmarshal(instance.getMethodLoyaltyRedemption(), (IUnmarshallingContext)ctx):null));
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DirectBillType").isPresent(ctx)) {
            instance.setMethodDirectBill((DirectBillType)(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DirectBillType").isPresent(ctx)? ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DirectBillType").unmarshal(instance.getMethodDirectBill(), (IUnmarshallingContext)ctx):null));
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Cash").isPresent(ctx)) {
            instance.setMethodCash((Cash)(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Cash").isPresent(ctx)? ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Cash").unmarshal(instance.getMethodCash(), (IUnmarshallingContext)ctx):null));
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BankAccountType").isPresent(ctx)) {
            instance.setMethodBankAccount((BankAccountType)(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BankAccountType").isPresent(ctx)? ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BankAccountType").unmarshal(instance.getMethodBankAccount(), (IUnmarshallingContext)ctx):null));
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Check").isPresent(ctx)) {
            instance.setMethodCheck((Check)(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Check").isPresent(ctx)? ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Check").unmarshal(instance.getMethodCheck(), (IUnmarshallingContext)ctx):null));
        }
        // Consumes the Method end tag before the reader looks for Amount.
        ctx.parsePastCurrentEndTag(null, "Method");
        ctx.parseToStartTag(null, "Amount");
        // Attributes are read while the reader still sits on the Amount start tag. They can no
        // longer be read once parsePastStartTag moves on, so this step must come before the
        // content read. newinstance reuses the current amount or creates one.
        instance.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(instance.getAmount(), ctx), ctx));
        ctx.parsePastStartTag(null, "Amount");
        // The content pass receives, through getAmount, the object the attribute pass returned, so
        // attributes and content end up in one CurrencyAmountOptType.
        instance.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(instance.getAmount(), ctx));
        ctx.parsePastCurrentEndTag(null, "Amount");
        // Payer is optional. When it is absent the field is set to null, so a reused instance
        // drops any earlier payer instead of keeping it.
        if (((IUnmarshallingContext)ctx).isAt(null, "Payer")) {
            ctx.parsePastStartTag(null, "Payer");
            instance.setPayer(Payer.JiBX_farelogix_ndc_unmarshal_1_0(Payer.JiBX_farelogix_ndc_newinstance_1_0(instance.getPayer(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Payer");
        } else {
            instance.setPayer((Payer)null);
        }
        ctx.popObject();
        return instance;
    }

    /**
     * Writes the children in the order the unmarshaller reads them. The Method element is always
     * written, and it stays empty when no method is chosen or the chosen field is null.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(OrderPaymentFormType instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        ctx.element(0, "Type", instance.getType());
        // Opens Method with the ns1 prefix declared on it and closes the start tag at once, since
        // Method has no attributes. The chosen method's marshaller then writes inside it.
        MarshallingContext methodCtx = ctx.startTagNamespaces(0, "Method", new int[]{3}, new String[] {"ns1"}).closeStartContent();
        // Only the chosen method field is written, when non-null. So after clearMethodSelect and a
        // new choice, only the new element appears.
        if (instance.ifMethodVoucher() && instance.getMethodVoucher()!=null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Voucher").marshal(instance.getMethodVoucher(), (IMarshallingContext)ctx);
        }
        if (instance.ifMethodPaymentCard() && instance.getMethodPaymentCard()!=null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PaymentCardType").marshal(instance.getMethodPaymentCard(), (IMarshallingContext)ctx);
        }
        if (instance.ifMethodOther() && instance.getMethodOther()!=null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Other").marshal(instance.getMethodOther(), (IMarshallingContext)ctx);
        }
        if (instance.ifMethodMiscChargeOrder() && instance.getMethodMiscChargeOrder()!=null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.MiscChargeOrder").marshal(instance.getMethodMiscChargeOrder(), (IMarshallingContext)ctx);
        }
        if (instance.ifMethodLoyaltyRedemption() && instance.getMethodLoyaltyRedemption()!=null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.LoyaltyRedemption").marshal(instance.getMethodLoyaltyRedemption(), (IMarshallingContext)ctx);
        }
        if (instance.ifMethodDirectBill() && instance.getMethodDirectBill()!=null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.DirectBillType").marshal(instance.getMethodDirectBill(), (IMarshallingContext)ctx);
        }
        if (instance.ifMethodCash() && instance.getMethodCash()!=null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Cash").marshal(instance.getMethodCash(), (IMarshallingContext)ctx);
        }
        if (instance.ifMethodBankAccount() && instance.getMethodBankAccount()!=null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.BankAccountType").marshal(instance.getMethodBankAccount(), (IMarshallingContext)ctx);
        }
        if (instance.ifMethodCheck() && instance.getMethodCheck()!=null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Check").marshal(instance.getMethodCheck(), (IMarshallingContext)ctx);
        }
        methodCtx.endTag(0, "Method");
        // The Amount start tag is left open so that marshalAttr can add attributes to it.
        // closeStartContent then ends the start tag before the content is written, and this order
        // matters because attributes cannot be added after content.
        MarshallingContext amountCtx = ctx.startTagNamespaces(0, "Amount", new int[]{3}, new String[] {"ns1"});
        CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(instance.getAmount(), ctx);
        MarshallingContext amountContentCtx = amountCtx.closeStartContent();
        CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(instance.getAmount(), ctx);
        amountContentCtx.endTag(0, "Amount");
        // A null payer writes no element, which matches the isAt check in the unmarshaller.
        if (instance.getPayer()!=null) {
            Payer tempPayer = instance.getPayer();
            // The tag is opened and closed here, while Payer's marshal method writes only the
            // inner ContactInfoRefs.
            ctx.startTag(0, "Payer");{Payer.JiBX_farelogix_ndc_marshal_1_0(tempPayer, ctx);}
            ctx.endTag(0, "Payer");
        }
        ctx.popObject();
    }

    /**
     * Reuses the caller's instance when one is given and otherwise creates one, giving the
     * unmarshal method the non-null target it needs.
     */
    public static OrderPaymentFormType JiBX_farelogix_ndc_newinstance_1_0(OrderPaymentFormType instance, UnmarshallingContext ctx) throws JiBXException {
        if (instance==null) {
            instance=new OrderPaymentFormType();
        }
        return instance;
    }

    /**
     * Returns true when the reader is at any of this type's four child elements, so a caller can
     * tell whether this content is present before unmarshalling.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return (ctx.isAt(null, "Type") || ctx.isAt(null, "Method") || ctx.isAt(null, "Amount") || ctx.isAt(null, "Payer"));
    }

}
