/*
 * Binds a supplemental-information XML element to a Java object and back through the JiBX runtime.
 * Reading starts in the static unmarshal method. It first runs the CommonTypes binding step
 * reached through the superclass. It then tries each optional child in a fixed order: rate
 * information, deposit, merchant currency, alternate currency, coupon and a billing choice. Each
 * child is read only when the parser is positioned at its element, and is set to null otherwise.
 * Writing follows the same order and emits only non-null children, while each nested class carries
 * its own test, newinstance, unmarshal and marshal statics for one element.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Holds the optional children that follow the base type's content; a field is null whenever its
 * element was absent in the last unmarshal.
 */
public class SupplementalInformation extends CarHotelSupplementalInformationType implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Unlike the other children, this one is read and written through the (un)marshaller
     * registered under its class name rather than through direct static calls.
     */
    private RateInformation rateInformation;
    private Deposit deposit;
    private MerchantCurrencyCode merchantCurrencyCode;
    private AlternateCurrencyCode alternateCurrencyCode;
    private Coupon coupon;
    /**
     * Non-null only when a BillingNumber or BillingReference element appeared after the coupon
     * position.
     */
    private Choice choice;

    public RateInformation getRateInformation() {
        return rateInformation;
    }
    public void setRateInformation(RateInformation rateInformation) {
        this.rateInformation = rateInformation;
    }
    public Deposit getDeposit() {
        return deposit;
    }
    public void setDeposit(Deposit deposit) {
        this.deposit = deposit;
    }
    public MerchantCurrencyCode getMerchantCurrencyCode() {
        return merchantCurrencyCode;
    }
    public void setMerchantCurrencyCode(MerchantCurrencyCode merchantCurrencyCode) {
        this.merchantCurrencyCode = merchantCurrencyCode;
    }
    public AlternateCurrencyCode getAlternateCurrencyCode() {
        return alternateCurrencyCode;
    }
    public void setAlternateCurrencyCode(AlternateCurrencyCode alternateCurrencyCode) {
        this.alternateCurrencyCode = alternateCurrencyCode;
    }
    public Coupon getCoupon() {
        return coupon;
    }
    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }
    public Choice getChoice() {
        return choice;
    }
    public void setChoice(Choice choice) {
        this.choice = choice;
    }

    /**
     * JiBX reads this constant to locate the binding factory that owns this class's
     * (un)marshallers.
     */
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";

    /**
     * Returns the caller's instance when one is given, so unmarshalling can fill an existing
     * object; a new object is built only for null.
     */
    public static SupplementalInformation JiBX_binding_PNRViewRS_newinstance_2_0
            (SupplementalInformation instance, UnmarshallingContext ctx)
            throws JiBXException {
        if (instance == null) {
            instance = new SupplementalInformation();
        }
        return instance;
    }

    public static SupplementalInformation JiBX_binding_PNRViewRS_unmarshal_2_0
            (SupplementalInformation instance, UnmarshallingContext ctx)
            throws JiBXException {
        // Keeps the instance on the context's object stack while children are read; the popObject
        // at the end must balance this push.
        ctx.pushTrackedObject(instance);
        // The base type's content comes first in the element sequence, so it must be consumed
        // before any isAt test below, or those tests would see the wrong start tag.
        JiBX_binding_CommonTypes_unmarshal_1_0(instance, ctx);
        // isPresent checks the next element without consuming it; passing the current value lets
        // the registered unmarshaller update an existing RateInformation instead of replacing it.
        instance.setRateInformation(!ctx.getUnmarshaller
                ("com.evtavan.farelogix.ws.PNRViewRS.RateInformation").isPresent(ctx) ? (RateInformation)null :
                (RateInformation)ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.RateInformation")
                        .unmarshal(instance.getRateInformation(), ctx));
        // A missing Deposit element sets the field to null even on a reused instance: an object
        // holding a deposit of 500, unmarshalled from input without Deposit, ends up with null.
        instance.setDeposit(!Deposit.JiBX_binding_PNRViewRS_test_1_0(ctx) ? 
                (Deposit)null : Deposit.JiBX_binding_PNRViewRS_unmarshal_1_0(Deposit.
                JiBX_binding_PNRViewRS_newinstance_1_0(instance.getDeposit(), ctx), ctx));

        // Same test-then-read pattern; an existing MerchantCurrencyCode object is reused and its
        // text overwritten.
        instance.setMerchantCurrencyCode(!MerchantCurrencyCode.JiBX_binding_PNRViewRS_test_1_0(ctx) ?
                (MerchantCurrencyCode)null : MerchantCurrencyCode.JiBX_binding_PNRViewRS_unmarshal_1_0(
                        MerchantCurrencyCode.JiBX_binding_PNRViewRS_newinstance_1_0(instance.getMerchantCurrencyCode(),
                                ctx), ctx));

        instance.setAlternateCurrencyCode(!AlternateCurrencyCode.JiBX_binding_PNRViewRS_test_1_0(ctx) ?
                (AlternateCurrencyCode)null : AlternateCurrencyCode.JiBX_binding_PNRViewRS_unmarshal_1_0(
                        AlternateCurrencyCode.JiBX_binding_PNRViewRS_newinstance_1_0(instance.getAlternateCurrencyCode(),
                                ctx), ctx));

        // Coupon must be tested after the two currency codes because the children are matched
        // strictly in sequence order.
        instance.setCoupon(!Coupon.JiBX_binding_PNRViewRS_test_1_0(ctx) ?
                (Coupon)null : Coupon.JiBX_binding_PNRViewRS_unmarshal_1_0(
                        Coupon.JiBX_binding_PNRViewRS_newinstance_1_0(instance.getCoupon(), ctx), ctx));

        // The choice test succeeds for either billing element, so exactly one alternative is read
        // here when present.
        instance.setChoice(!Choice.JiBX_binding_PNRViewRS_test_1_0(ctx) ?
                (Choice)null : Choice.JiBX_binding_PNRViewRS_unmarshal_1_0(
                        Choice.JiBX_binding_PNRViewRS_newinstance_1_0(instance.getChoice(), ctx), ctx));

        ctx.popObject();
        return instance;
    }
    /**
     * Delegates to the unmarshaller registered under this class's name, which fills this object in
     * place rather than returning a new one.
     */
    public void unmarshal(IUnmarshallingContext ctx)
            throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.SupplementalInformation").
                unmarshal(this, ctx);
    }

    /**
     * Returns the same key that marshal and unmarshal pass to the context for lookup.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.SupplementalInformation";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.SupplementalInformation";
    }

    /**
     * Writes the base content and then the children in the same order unmarshal expects, so the
     * output can be read back by this binding.
     */
    public static void JiBX_binding_PNRViewRS_marshal_2_0
            (SupplementalInformation instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        JiBX_binding_CommonTypes_marshal_1_0(instance, ctx);

        // Null children are skipped, so an element absent on input stays absent on output.
        if (instance.getRateInformation() != null) {
            ((IMarshallingContext)ctx).getMarshaller
                    ("com.evtavan.farelogix.ws.PNRViewRS.RateInformation").marshal(instance.getRateInformation(), ctx);
        }

        if (instance.getDeposit() != null) {
            Deposit.JiBX_binding_PNRViewRS_marshal_1_0(instance.getDeposit(), ctx);
        }

        if (instance.getMerchantCurrencyCode() != null) {
            MerchantCurrencyCode.JiBX_binding_PNRViewRS_marshal_1_0(
                    instance.getMerchantCurrencyCode(), ctx);
        }

        if (instance.getAlternateCurrencyCode() != null) {
            AlternateCurrencyCode.JiBX_binding_PNRViewRS_marshal_1_0(
                    instance.getAlternateCurrencyCode(), ctx);
        }

        if (instance.getCoupon() != null) {
            Coupon.JiBX_binding_PNRViewRS_marshal_1_0(
                    instance.getCoupon(), ctx);
        }

        if (instance.getChoice() != null) {
            Choice.JiBX_binding_PNRViewRS_marshal_1_0(
                    instance.getChoice(), ctx);
        }

        ctx.popObject();
    }

    /**
     * Looks up the marshaller by this class's name and hands it this object.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.SupplementalInformation")
                .marshal(this, ctx);
    }

    /**
     * Wraps the Deposit element's text as an arbitrary-precision integer.
     */
    public static class Deposit implements Serializable {

        private BigInteger deposit;
        public BigInteger getDeposit() {
            return deposit;
        }
        public void setDeposit(BigInteger deposit) {
            this.deposit = deposit;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx)
                throws JiBXException {
            // Only tests the current start tag's name; nothing is consumed, so the caller can
            // still decide to skip the element.
            return ctx.isAt(null, "Deposit");
        }

        public static Deposit JiBX_binding_PNRViewRS_newinstance_1_0
                (Deposit instance, UnmarshallingContext ctx)
                throws JiBXException {
            if (instance == null) {
                instance = new Deposit();
            }
            return instance;
        }

        public static Deposit JiBX_binding_PNRViewRS_unmarshal_1_0
                (Deposit instance, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(instance);
            // Surrounding whitespace is trimmed before parsing, so " 250 " becomes 250; text such
            // as "12.50" makes the BigInteger constructor throw NumberFormatException.
            String s1 = WhitespaceConversions.trim(ctx.parseElementText(null, "Deposit"));
            instance.setDeposit(s1 == null ? null : new BigInteger(s1));
            ctx.popObject();
            return instance;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0
                (Deposit instance, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(instance);
            // The amount must be set before marshalling, since toString is called on it; it is
            // written in plain decimal form.
            ctx.element(0, "Deposit", instance.getDeposit().toString());
            ctx.popObject();
        }
    }

    /**
     * Wraps the MerchantCurrencyCode element's text, kept exactly as parsed with no trimming,
     * unlike Deposit.
     */
    public static class MerchantCurrencyCode implements Serializable {
        private String merchantCurrencyCode;
        public String getMerchantCurrencyCode() {
            return merchantCurrencyCode;
        }
        public void setMerchantCurrencyCode(String merchantCurrencyCode) {
            this.merchantCurrencyCode = merchantCurrencyCode;
        }
        public static boolean JiBX_binding_PNRViewRS_test_1_0
                (UnmarshallingContext ctx)
                throws JiBXException {
            return ctx.isAt(null, "MerchantCurrencyCode");
        }

        public static MerchantCurrencyCode JiBX_binding_PNRViewRS_newinstance_1_0
                (MerchantCurrencyCode instance, UnmarshallingContext ctx)
                throws JiBXException {
            if (instance == null) {
                instance = new MerchantCurrencyCode();
            }
            return instance;
        }

        public static MerchantCurrencyCode JiBX_binding_PNRViewRS_unmarshal_1_0
                (MerchantCurrencyCode instance, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(instance);
            instance.setMerchantCurrencyCode(ctx.parseElementText(null, "MerchantCurrencyCode"));
            ctx.popObject();
            return instance;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0
                (MerchantCurrencyCode instance, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(instance);
            // Namespace index 0 writes an unqualified name, matching the isAt(null, ...) test used
            // when reading back.
            ctx.element(0, "MerchantCurrencyCode", instance.getMerchantCurrencyCode());
            ctx.popObject();
        }
    }

    /**
     * Wraps the AlternateCurrencyCode element's text untrimmed; reading and writing follow the
     * same steps as MerchantCurrencyCode.
     */
    public static class AlternateCurrencyCode implements Serializable {
        private String alternateCurrencyCode;
        public String getAlternateCurrencyCode() {
            return alternateCurrencyCode;
        }
        public void setAlternateCurrencyCode(String alternateCurrencyCode) {
            this.alternateCurrencyCode = alternateCurrencyCode;
        }
        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx)
                throws JiBXException {
            return ctx.isAt(null, "AlternateCurrencyCode");
        }

        public static AlternateCurrencyCode JiBX_binding_PNRViewRS_newinstance_1_0
                (AlternateCurrencyCode instance, UnmarshallingContext ctx)
                throws JiBXException {
            if (instance == null) {
                instance = new AlternateCurrencyCode();
            }
            return instance;
        }

        public static AlternateCurrencyCode JiBX_binding_PNRViewRS_unmarshal_1_0
                (AlternateCurrencyCode instance, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(instance);
            instance.setAlternateCurrencyCode(ctx.parseElementText(null, "AlternateCurrencyCode"));
            ctx.popObject();
            return instance;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0
                (AlternateCurrencyCode instance, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(instance);
            ctx.element(0, "AlternateCurrencyCode", instance.getAlternateCurrencyCode());
            ctx.popObject();
        }
    }

    /**
     * Wraps the Coupon element's text untrimmed.
     */
    public static class Coupon implements Serializable {
        private String coupon;

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }
        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx)
                throws JiBXException {
            return ctx.isAt(null, "Coupon");
        }

        public static Coupon JiBX_binding_PNRViewRS_newinstance_1_0
                (Coupon instance, UnmarshallingContext ctx)
                throws JiBXException {
            if (instance == null) {
                instance = new Coupon();
            }
            return instance;
        }

        public static Coupon JiBX_binding_PNRViewRS_unmarshal_1_0
                (Coupon instance, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(instance);
            instance.setCoupon(ctx.parseElementText(null, "Coupon"));
            ctx.popObject();
            return instance;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0
                (Coupon instance, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(instance);
            ctx.element(0, "Coupon", instance.getCoupon());
            ctx.popObject();
        }
    }

    /**
     * Holds one of two billing alternatives, with choiceSelect recording which setter was called
     * first.
     */
    public static class Choice implements Serializable {
        // -1 while no alternative has been chosen
        private int choiceSelect = -1;
        /**
         * Selector values; only these two, plus -1 for unset, are ever stored in choiceSelect.
         */
        private static final int BILLING_NUMBER_CHOICE = 0;
        private static final int BILLING_REFERENCE_CHOICE = 1;
        private String billingNumber;
        private String billingReference;
        /**
         * The first call fixes the selection, repeating the same value is allowed, and a different
         * value throws. For example, after setBillingNumber, calling setBillingReference fails
         * until clearChoiceSelect resets the selector to -1.
         */
        private void setChoiceSelect(int select) {
            if (choiceSelect == -1) {
                choiceSelect = select;
            } else if (choiceSelect != select) {
                throw new IllegalStateException
                        ("Need to call clearChoiceSelect() before changing existing choice");
            }
        }

        /**
         * Resets only the selector; the previously stored billing strings stay readable through
         * their getters.
         */
        public void clearChoiceSelect() {
            choiceSelect = -1;
        }

        /**
         * False both when nothing is selected and when the other alternative is.
         */
        public boolean ifBillingNumber() {
            return choiceSelect == BILLING_NUMBER_CHOICE;
        }

        public String getBillingNumber() {
            return billingNumber;
        }

        /**
         * The selector is set before the field, so a rejected switch throws and leaves
         * billingNumber unchanged.
         */
        public void setBillingNumber(String billingNumber) {
            setChoiceSelect(BILLING_NUMBER_CHOICE);
            this.billingNumber = billingNumber;
        }

        public boolean ifBillingReference() {
            return choiceSelect == BILLING_REFERENCE_CHOICE;
        }

        public String getBillingReference() {
            return billingReference;
        }

        public void setBillingReference(String billingReference) {
            setChoiceSelect(BILLING_REFERENCE_CHOICE);
            this.billingReference = billingReference;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx)
                throws JiBXException {
            // The outer unmarshal uses this test to decide between reading a Choice and setting
            // the field to null.
            return ctx.isAt(null, "BillingNumber") || ctx.isAt(null, "BillingReference");
        }

        public static Choice JiBX_binding_PNRViewRS_newinstance_1_0
                (Choice instance, UnmarshallingContext ctx)
                throws JiBXException {
            if (instance == null) {
                instance = new Choice();
            }
            return instance;
        }

        public static Choice JiBX_binding_PNRViewRS_unmarshal_1_0
                (Choice instance, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(instance);
            // At most one alternative is read per call; if neither element is at the cursor, the
            // instance is returned unchanged.
            if (ctx.isAt(null, "BillingNumber")) {
                // On a reused instance that already selected BillingReference, this setter throws
                // IllegalStateException because the selector is never cleared during
                // unmarshalling.
                instance.setBillingNumber(ctx.parseElementText(null, "BillingNumber"));
            } else if (ctx.isAt(null, "BillingReference")) {
                instance.setBillingReference(ctx.parseElementText(null, "BillingReference"));
            }
            ctx.popObject();
            return instance;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0
                (Choice instance, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(instance);
            // element returns the context to continue writing with, so the chained value is
            // carried forward to the second branch.
            MarshallingContext runningctx = ctx;
            // Only one branch can fire because choiceSelect holds a single value; a Choice with no
            // selection writes no element, although the outer marshal still called this method
            // because the object was non-null.
            if (instance.ifBillingNumber()) {
                runningctx = runningctx.element(0, "BillingNumber", instance.getBillingNumber());
            }
            if (instance.ifBillingReference()) {
                runningctx.element(0, "BillingReference", instance.getBillingReference());
            }
            // Balances the push above so the enclosing SupplementalInformation is back on top of
            // the context's stack.
            ctx.popObject();
        }
    }

}
