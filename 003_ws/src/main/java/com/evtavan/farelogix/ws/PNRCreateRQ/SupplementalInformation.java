/*
 * Converts the supplemental-information part of a PNR create request between XML and Java objects
 * through the JiBX runtime. Each nested class wraps one optional child element and carries static
 * test, newinstance, unmarshal and marshal methods: the outer unmarshal asks each child's test
 * whether its element sits at the current parse position, lets newinstance reuse or create the
 * child object, and then fills it through the child's unmarshal. The outer marshal visits the same
 * fields in the same order and writes only the non-null ones, so XML written by marshal is read
 * back by unmarshal in the same sequence. Each static unmarshal and marshal method pushes its
 * object onto the context before touching children and pops it afterwards, keeping the context's
 * object stack balanced.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import com.evtavan.farelogix.ws.CommonTypes.BookingSource;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class SupplementalInformation implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Each of these twelve fields is optional: unmarshal stores null when its element is not at
     * the expected position, and marshal writes nothing for a field that is null.
     */
    private BookingSource bookingSource;
    private CorporateRateOverride corporateRateOverride;
    private CorporateDiscountNumber corporateDiscountNumber;
    private PaymentGuarantee paymentGuarantee;
    private Voucher voucher;
    private Coupon coupon;
    private TourCode tourCode;
    private FrequentGuest frequentGuest;
    private FrequentFlyer frequentFlyer;
    private AdditionalInformation additionalInformation;
    private Choice choice;
    private DriverGroup driverGroup;
    
    public BookingSource getBookingSource() {
        return bookingSource;
    }

    public void setBookingSource(BookingSource bookingSource) {
        this.bookingSource = bookingSource;
    }

    public CorporateRateOverride getCorporateRateOverride() {
        return corporateRateOverride;
    }

    public void setCorporateRateOverride(CorporateRateOverride corporateRateOverride) {
        this.corporateRateOverride = corporateRateOverride;
    }

    public CorporateDiscountNumber getCorporateDiscountNumber() {
        return corporateDiscountNumber;
    }

    public void setCorporateDiscountNumber(CorporateDiscountNumber corporateDiscountNumber) {
        this.corporateDiscountNumber = corporateDiscountNumber;
    }

    public PaymentGuarantee getPaymentGuarantee() {
        return paymentGuarantee;
    }

    public void setPaymentGuarantee(PaymentGuarantee paymentGuarantee) {
        this.paymentGuarantee = paymentGuarantee;
    }

    public Voucher getVoucher() {
        return voucher;
    }

    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public TourCode getTourCode() {
        return tourCode;
    }

    public void setTourCode(TourCode tourCode) {
        this.tourCode = tourCode;
    }

    public FrequentGuest getFrequentGuest() {
        return frequentGuest;
    }

    public void setFrequentGuest(FrequentGuest frequentGuest) {
        this.frequentGuest = frequentGuest;
    }

    public FrequentFlyer getFrequentFlyer() {
        return frequentFlyer;
    }

    public void setFrequentFlyer(FrequentFlyer frequentFlyer) {
        this.frequentFlyer = frequentFlyer;
    }

    public AdditionalInformation getAdditionalInformation() {
        return additionalInformation;
    }

    public void setAdditionalInformation(AdditionalInformation additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public Choice getChoice() {
        return choice;
    }

    public void setChoice(Choice choice) {
        this.choice = choice;
    }

    public DriverGroup getDriverGroup() {
        return driverGroup;
    }

    public void setDriverGroup(DriverGroup driverGroup) {
        this.driverGroup = driverGroup;
    }

    /**
     * Returns the caller's object when one is passed, so unmarshalling into an existing instance
     * updates it in place instead of replacing it; only a null argument produces a new instance.
     */
    public static SupplementalInformation JiBX_binding_PNRCreateRQ_newinstance_1_0(SupplementalInformation obj, UnmarshallingContext ctx) throws JiBXException {
        return obj == null ? new SupplementalInformation() : obj;
    }
    /**
     * Reads the children strictly in field order; each test only inspects the current parse
     * position, so the sequence here must match the write sequence in the marshal method, or a
     * present element is never matched and its field is left null.
     */
    public static SupplementalInformation JiBX_binding_PNRCreateRQ_unmarshal_1_0(SupplementalInformation obj, UnmarshallingContext ctx) throws JiBXException {
        // Pushes the object being filled onto the context's stack for the duration of the child
        // reads; the matching popObject at the end restores the stack for the caller.
        ctx.pushTrackedObject(obj);
        // BookingSource is not handled by a static method of this class but by the unmarshaller
        // the context has registered under the fully qualified class name; isPresent decides
        // whether its element is at the current position, and the existing value is passed in so
        // it can be reused.
        obj.setBookingSource((ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.BookingSource").isPresent(ctx)) ? (BookingSource) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.BookingSource").unmarshal(obj.getBookingSource(), ctx) : null);
        // Same pattern for every nested child: test the position, hand the current field value to
        // newinstance so it is reused when non-null, unmarshal into it, and store the result; when
        // the test fails the field is overwritten with null, so a re-read clears values that the
        // new XML omits.
        obj.setCorporateRateOverride((CorporateRateOverride.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) ? CorporateRateOverride.JiBX_binding_PNRCreateRQ_unmarshal_1_0(CorporateRateOverride.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getCorporateRateOverride(), ctx), ctx) : null);
        obj.setCorporateDiscountNumber((CorporateDiscountNumber.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) ? CorporateDiscountNumber.JiBX_binding_PNRCreateRQ_unmarshal_1_0(CorporateDiscountNumber.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getCorporateDiscountNumber(), ctx), ctx) : null);
        obj.setPaymentGuarantee((PaymentGuarantee.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) ? PaymentGuarantee.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PaymentGuarantee.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getPaymentGuarantee(), ctx), ctx) : null);
        obj.setVoucher((Voucher.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) ? Voucher.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Voucher.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getVoucher(), ctx), ctx) : null);
        obj.setCoupon((Coupon.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) ? Coupon.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Coupon.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getCoupon(), ctx), ctx) : null);
        obj.setTourCode((TourCode.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) ? TourCode.JiBX_binding_PNRCreateRQ_unmarshal_1_0(TourCode.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getTourCode(), ctx), ctx) : null);
        obj.setFrequentGuest((FrequentGuest.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) ? FrequentGuest.JiBX_binding_PNRCreateRQ_unmarshal_1_0(FrequentGuest.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getFrequentGuest(), ctx), ctx) : null);
        obj.setFrequentFlyer((FrequentFlyer.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) ? FrequentFlyer.JiBX_binding_PNRCreateRQ_unmarshal_1_0(FrequentFlyer.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getFrequentFlyer(), ctx), ctx) : null);
        obj.setAdditionalInformation((AdditionalInformation.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) ? AdditionalInformation.JiBX_binding_PNRCreateRQ_unmarshal_1_0(AdditionalInformation.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getAdditionalInformation(), ctx), ctx) : null);
        // Choice has no wrapper element of its own; its test succeeds when either a BillingNumber
        // or a BillingReference element is next, so that element is consumed here as part of the
        // choice.
        obj.setChoice((Choice.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) ? Choice.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Choice.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getChoice(), ctx), ctx) : null);
        // DriverGroup has no test method, so its presence is checked inline; unlike the other
        // children its wrapper tag is handled here, and its own unmarshal only reads the Driver
        // element inside it.
        if (ctx.isAt(null, "DriverGroup")) {
            ctx.parsePastStartTag(null, "DriverGroup");
            obj.setDriverGroup(DriverGroup.JiBX_binding_PNRCreateRQ_unmarshal_1_0(DriverGroup.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getDriverGroup(), ctx), ctx));
            // Consumes the closing DriverGroup tag after the inner Driver element has been read,
            // leaving the parser positioned for whatever follows this group.
            ctx.parsePastCurrentEndTag(null, "DriverGroup");
        } else {
            // The explicit null keeps the behaviour consistent with the other children: an
            // existing DriverGroup from a previous read is dropped when the element is absent.
            obj.setDriverGroup((DriverGroup)null);
        }
        ctx.popObject();
        return obj;
    }
    /**
     * Instance entry point from IUnmarshallable; it delegates to whatever unmarshaller the context
     * has registered under this class's fully qualified name, so that string must stay identical
     * to the one JiBX_getName returns.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.SupplementalInformation").unmarshal(this, ctx);
    }
    /**
     * Returns the name under which this class's marshaller and unmarshaller are looked up; the
     * lookups in marshal and unmarshal use the same literal.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRCreateRQ.SupplementalInformation";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRCreateRQ.SupplementalInformation";
    }
    /**
     * Writes children in the same order unmarshal reads them; each block copies the field into a
     * local and emits it only when non-null, so an all-null object produces no output for its
     * children.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(SupplementalInformation obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        if (obj.getBookingSource() != null) {
            BookingSource bookingSource = obj.getBookingSource();
            // BookingSource is written by the marshaller registered under its class name rather
            // than by a static method, mirroring the lookup used when reading it.
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.BookingSource").marshal(bookingSource, ctx);
        }
        CorporateRateOverride corporateRateOverride = obj.getCorporateRateOverride();
        if (corporateRateOverride != null) {
            // The child's marshal writes its own element tags, so no start or end tag is emitted
            // here.
            CorporateRateOverride.JiBX_binding_PNRCreateRQ_marshal_1_0(corporateRateOverride, ctx);
        }
        CorporateDiscountNumber corporateDiscountNumber = obj.getCorporateDiscountNumber();
        if (corporateDiscountNumber != null) {
            CorporateDiscountNumber.JiBX_binding_PNRCreateRQ_marshal_1_0(corporateDiscountNumber, ctx);
        }
        PaymentGuarantee paymentGuarantee = obj.getPaymentGuarantee();
        if (paymentGuarantee != null) {
            PaymentGuarantee.JiBX_binding_PNRCreateRQ_marshal_1_0(paymentGuarantee, ctx);
        }
        Voucher voucher = obj.getVoucher();
        if (voucher != null) {
            Voucher.JiBX_binding_PNRCreateRQ_marshal_1_0(voucher, ctx);
        }
        Coupon coupon = obj.getCoupon();
        if (coupon != null) {
            Coupon.JiBX_binding_PNRCreateRQ_marshal_1_0(coupon, ctx);
        }
        TourCode tourCode = obj.getTourCode();
        if (tourCode != null) {
            TourCode.JiBX_binding_PNRCreateRQ_marshal_1_0(tourCode, ctx);
        }
        FrequentGuest frequentGuest = obj.getFrequentGuest();
        if (frequentGuest != null) {
            FrequentGuest.JiBX_binding_PNRCreateRQ_marshal_1_0(frequentGuest, ctx);
        }
        FrequentFlyer frequentFlyer = obj.getFrequentFlyer();
        if (frequentFlyer != null) {
            FrequentFlyer.JiBX_binding_PNRCreateRQ_marshal_1_0(frequentFlyer, ctx);
        }
        AdditionalInformation additionalInformation = obj.getAdditionalInformation();
        if (additionalInformation != null) {
            AdditionalInformation.JiBX_binding_PNRCreateRQ_marshal_1_0(additionalInformation, ctx);
        }
        Choice choice = obj.getChoice();
        if (choice != null) {
            // Choice writes whichever of its two branches is non-null; with both set, both
            // elements are emitted, BillingNumber first.
            Choice.JiBX_binding_PNRCreateRQ_marshal_1_0(choice, ctx);
        }
        if (obj.getDriverGroup() != null) {
            DriverGroup driverGroup = obj.getDriverGroup();
            // The DriverGroup wrapper tag is written here because DriverGroup's own marshal emits
            // only the inner Driver element; namespace index 0 is used for every tag in this
            // class.
            ctx.startTag(0, "DriverGroup");
            DriverGroup.JiBX_binding_PNRCreateRQ_marshal_1_0(driverGroup, ctx);
            ctx.endTag(0, "DriverGroup");
        }
        // Pops the object pushed at entry; every push in this file is matched by a pop on the
        // normal return path.
        ctx.popObject();
    }
    /**
     * Instance entry point from IMarshallable; it routes through the marshaller registered under
     * this class's name, the same name used for lookups elsewhere in this class.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.SupplementalInformation").marshal(this, ctx);
    }

    /**
     * Names the binding factory class between pipe delimiters; the JiBX runtime reads this field
     * to locate the binding that can handle this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory|";
    
    /**
     * Holds the numeric corporate rate override carried as the text of a CorporateRateOverride
     * element.
     */
    public static class CorporateRateOverride implements Serializable
    {
        private BigInteger corporateRateOverride;

        public BigInteger getCorporateRateOverride() {
            return corporateRateOverride;
        }

        public void setCorporateRateOverride(BigInteger corporateRateOverride) {
            this.corporateRateOverride = corporateRateOverride;
        }

        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            // True only when the next element at the current parse position is a
            // CorporateRateOverride start tag; nothing is consumed by the test.
            return ctx.isAt(null, "CorporateRateOverride") ? true : false;
        }

        public static CorporateRateOverride JiBX_binding_PNRCreateRQ_newinstance_1_0(CorporateRateOverride obj, UnmarshallingContext ctx) throws JiBXException {
            return obj == null ? new CorporateRateOverride() : obj;
        }

        /**
         * Reads the whole element, start tag through end tag, as text and converts it to a
         * BigInteger.
         */
        public static CorporateRateOverride JiBX_binding_PNRCreateRQ_unmarshal_1_0(CorporateRateOverride obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            // Whitespace is trimmed before conversion because BigInteger rejects surrounding
            // spaces; for example the text " 42 " becomes "42" and is stored as 42.
            String text = WhitespaceConversions.trim(ctx.parseElementText(null, "CorporateRateOverride"));
            // A null text leaves the value null; non-numeric text such as "4x" makes the
            // BigInteger constructor throw NumberFormatException, which stops the read.
            obj.setCorporateRateOverride(text == null ? null : new BigInteger(text));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(CorporateRateOverride obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // Writes the number in decimal through toString, so the value 42 becomes the element
            // text "42".
            ctx.element(0, "CorporateRateOverride", obj.getCorporateRateOverride().toString());
            ctx.popObject();
        }
    }
    
    /**
     * Holds the corporate discount number as the raw text of a CorporateDiscountNumber element.
     */
    public static class CorporateDiscountNumber implements Serializable
    {
        private String corporateDiscountNumber;

        public String getCorporateDiscountNumber() {
            return corporateDiscountNumber;
        }

        public void setCorporateDiscountNumber(String corporateDiscountNumber) {
            this.corporateDiscountNumber = corporateDiscountNumber;
        }

        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "CorporateDiscountNumber") ? true : false;
        }

        public static CorporateDiscountNumber JiBX_binding_PNRCreateRQ_newinstance_1_0(CorporateDiscountNumber obj, UnmarshallingContext ctx) throws JiBXException {
            return obj == null ? new CorporateDiscountNumber() : obj;
        }

        public static CorporateDiscountNumber JiBX_binding_PNRCreateRQ_unmarshal_1_0(CorporateDiscountNumber obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            // Unlike CorporateRateOverride, the text is stored without trimming, so leading and
            // trailing spaces survive a read.
            obj.setCorporateDiscountNumber(ctx.parseElementText(null, "CorporateDiscountNumber"));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(CorporateDiscountNumber obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.element(0, "CorporateDiscountNumber", obj.getCorporateDiscountNumber());
            ctx.popObject();
        }
    }
    
    /**
     * Carries the payment guarantee element: an optional Type attribute plus two lists of child
     * entries that are read and written through JiBX_binding_PNRCreateRQMungeAdapter.
     */
    public static class PaymentGuarantee implements Serializable
    {
        /**
         * Both lists start empty, but unmarshal replaces a list with null when none of its
         * elements are found, so callers reading after unmarshal must allow for null as well as
         * empty.
         */
        private List<CreditCard> paymentGuaranteeCreditCardList = new ArrayList<>();
        private List<Other> paymentGuaranteeOtherList = new ArrayList<>();
        /**
         * Optional attribute value; when null no Type attribute is written.
         */
        private Type paymentGuaranteeType;

        public List<CreditCard> getPaymentGuaranteeCreditCardList() {
            return paymentGuaranteeCreditCardList;
        }

        public void setPaymentGuaranteeCreditCardList(List<CreditCard> paymentGuaranteeCreditCardList) {
            this.paymentGuaranteeCreditCardList = paymentGuaranteeCreditCardList;
        }

        public List<Other> getPaymentGuaranteeOtherList() {
            return paymentGuaranteeOtherList;
        }

        public void setPaymentGuaranteeOtherList(List<Other> paymentGuaranteeOtherList) {
            this.paymentGuaranteeOtherList = paymentGuaranteeOtherList;
        }

        public Type getPaymentGuaranteeType() {
            return paymentGuaranteeType;
        }

        public void setPaymentGuaranteeType(Type paymentGuaranteeType) {
            this.paymentGuaranteeType = paymentGuaranteeType;
        }

        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "PaymentGuarantee") ? true : false;
        }

        public static PaymentGuarantee JiBX_binding_PNRCreateRQ_newinstance_1_0(PaymentGuarantee obj, UnmarshallingContext ctx) throws JiBXException {
            return obj == null ? new PaymentGuarantee() : obj;
        }

        public static PaymentGuarantee JiBX_binding_PNRCreateRQ_unmarshal_1_0(PaymentGuarantee obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            // Positions the parser on the PaymentGuarantee start tag without moving past it,
            // because attributes can only be read while the start tag is current.
            ctx.parseToStartTag(null, "PaymentGuarantee");
            // The three-argument form returns null instead of failing when the Type attribute is
            // absent; the value is trimmed first so " G " still matches a constant.
            String type = WhitespaceConversions.trim(ctx.attributeText(null, "Type", null));
            // valueOf requires an exact constant name, so an attribute value that is not one of
            // the enum names throws IllegalArgumentException.
            obj.setPaymentGuaranteeType(type == null ? null : Type.valueOf(type));
            // Only after the attribute is read does the parser move past the start tag to the
            // child elements.
            ctx.parsePastStartTag(null, "PaymentGuarantee");
            // The credit-card list is read first and the other-entry list second; the current list
            // is passed in so the adapter can reuse it, and the field becomes null when the test
            // for that group fails.
            obj.setPaymentGuaranteeCreditCardList((JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_test_1_238(ctx)) ? JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_238(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getPaymentGuaranteeCreditCardList(), ctx), ctx) : null);
            obj.setPaymentGuaranteeOtherList((JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_test_1_239(ctx)) ? JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_239(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getPaymentGuaranteeOtherList(), ctx), ctx) : null);
            // Consumes the closing PaymentGuarantee tag so the parent resumes after this element.
            ctx.parsePastCurrentEndTag(null, "PaymentGuarantee");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(PaymentGuarantee obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // startTagAttributes leaves the start tag open so the optional Type attribute can be
            // added before closeStartContent finishes it.
            ctx.startTagAttributes(0, "PaymentGuarantee");
            if (obj.getPaymentGuaranteeType() != null) {
                // The enum constant's name is written as the attribute text, the same form valueOf
                // expects when reading it back.
                ctx.attribute(0, "Type", obj.getPaymentGuaranteeType().name());
            }
            // Closes the start tag for content; attributes cannot be added after this call, which
            // is why the attribute block comes first.
            ctx.closeStartContent();
            // Each list is written only when non-null; an empty list is still passed to the
            // adapter.
            List<CreditCard> creditCardList = obj.getPaymentGuaranteeCreditCardList();
            if (creditCardList != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_239(creditCardList, ctx);
            }
            List<Other> otherList = obj.getPaymentGuaranteeOtherList();
            if (otherList != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_240(otherList, ctx);
            }
            ctx.endTag(0, "PaymentGuarantee");
            ctx.popObject();
        }
        
        /**
         * The attribute text for Type is exactly one of these constant names.
         */
        public static enum Type implements Serializable 
        {
            G, D
        }
    }
    
    /**
     * Wraps a Voucher element with two optional children, Number and Value, read and written in
     * that order.
     */
    public static class Voucher implements Serializable
    {
        private _Number number;
        private Value value;

        public _Number getNumber() {
            return number;
        }

        public void setNumber(_Number number) {
            this.number = number;
        }

        public Value getValue() {
            return value;
        }

        public void setValue(Value value) {
            this.value = value;
        }

        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "Voucher") ? true : false;
        }

        public static Voucher JiBX_binding_PNRCreateRQ_newinstance_1_0(Voucher obj, UnmarshallingContext ctx) throws JiBXException {
            return obj == null ? new Voucher() : obj;
        }

        public static Voucher JiBX_binding_PNRCreateRQ_unmarshal_1_0(Voucher obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            // Moves past the Voucher start tag so the child tests see the first child element.
            ctx.parsePastStartTag(null, "Voucher");
            // Number must precede Value in the input; a Value appearing first leaves Number null
            // because its test only looks at the current position.
            obj.setNumber((_Number.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) ? _Number.JiBX_binding_PNRCreateRQ_unmarshal_1_0(_Number.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getNumber(), ctx), ctx) : null);
            obj.setValue((Value.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) ? Value.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Value.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getValue(), ctx), ctx) : null);
            ctx.parsePastCurrentEndTag(null, "Voucher");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Voucher obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // The Voucher tags are always written when this method runs, so a voucher with both
            // children null produces an element with no children.
            ctx.startTag(0, "Voucher");
            if (obj.getNumber() != null) {
                _Number number = obj.getNumber();
                _Number.JiBX_binding_PNRCreateRQ_marshal_1_0(number, ctx);
            }
            if (obj.getValue() != null) {
                Value value = obj.getValue();
                Value.JiBX_binding_PNRCreateRQ_marshal_1_0(value, ctx);
            }
            ctx.endTag(0, "Voucher");
            ctx.popObject();
        }
        
        /**
         * Holds the text of a Number element inside a Voucher.
         */
        public static class _Number implements Serializable
        {
            private String number;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "Number") ? true : false;
            }

            public static _Number JiBX_binding_PNRCreateRQ_newinstance_1_0(_Number obj, UnmarshallingContext ctx) throws JiBXException {
                return obj == null ? new _Number() : obj;
            }

            public static _Number JiBX_binding_PNRCreateRQ_unmarshal_1_0(_Number obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                // parseElementText consumes the complete Number element and stores its text
                // unchanged.
                obj.setNumber(ctx.parseElementText(null, "Number"));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(_Number obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.element(0, "Number", obj.getNumber());
                ctx.popObject();
            }
        }
        
        /**
         * Holds the text of a Value element inside a Voucher.
         */
        public static class Value implements Serializable
        {
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "Value") ? true : false;
            }

            public static Value JiBX_binding_PNRCreateRQ_newinstance_1_0(Value obj, UnmarshallingContext ctx) throws JiBXException {
                return obj == null ? new Value() : obj;
            }

            public static Value JiBX_binding_PNRCreateRQ_unmarshal_1_0(Value obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                // Stores the element text as a string without trimming or conversion.
                obj.setValue(ctx.parseElementText(null, "Value"));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Value obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.element(0, "Value", obj.getValue());
                ctx.popObject();
            }
        }
    }
    
    /**
     * Holds the text of a Coupon element; test, newinstance, unmarshal and marshal follow the same
     * single-element pattern as CorporateDiscountNumber.
     */
    public static class Coupon implements Serializable
    {
        private String coupon;

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "Coupon") ? true : false;
        }

        public static Coupon JiBX_binding_PNRCreateRQ_newinstance_1_0(Coupon obj, UnmarshallingContext ctx) throws JiBXException {
            return obj == null ? new Coupon() : obj;
        }

        public static Coupon JiBX_binding_PNRCreateRQ_unmarshal_1_0(Coupon obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            // Consumes the whole Coupon element and keeps its text as is.
            obj.setCoupon(ctx.parseElementText(null, "Coupon"));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Coupon obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.element(0, "Coupon", obj.getCoupon());
            ctx.popObject();
        }
    }
    
    /**
     * Holds the text of a TourCode element, stored untrimmed.
     */
    public static class TourCode implements Serializable
    {
        private String tourCode;

        public String getTourCode() {
            return tourCode;
        }

        public void setTourCode(String tourCode) {
            this.tourCode = tourCode;
        }

        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "TourCode") ? true : false;
        }

        public static TourCode JiBX_binding_PNRCreateRQ_newinstance_1_0(TourCode obj, UnmarshallingContext ctx) throws JiBXException {
            return obj == null ? new TourCode() : obj;
        }

        public static TourCode JiBX_binding_PNRCreateRQ_unmarshal_1_0(TourCode obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            // The test has already confirmed the TourCode start tag is current, so the element
            // text can be read directly.
            obj.setTourCode(ctx.parseElementText(null, "TourCode"));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(TourCode obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.element(0, "TourCode", obj.getTourCode());
            ctx.popObject();
        }
    }
    
    /**
     * Wraps a FrequentGuest element with an optional FGCode child followed by an FGNumber child.
     */
    public static class FrequentGuest implements Serializable
    {
        private FGCode FGCode1;
        private String frequentGuestFGNumber;

        public FGCode getFGCode1() {
            return FGCode1;
        }

        public void setFGCode1(FGCode FGCode1) {
            this.FGCode1 = FGCode1;
        }

        public String getFrequentGuestFGNumber() {
            return frequentGuestFGNumber;
        }

        public void setFrequentGuestFGNumber(String frequentGuestFGNumber) {
            this.frequentGuestFGNumber = frequentGuestFGNumber;
        }

        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "FrequentGuest") ? true : false;
        }

        public static FrequentGuest JiBX_binding_PNRCreateRQ_newinstance_1_0(FrequentGuest obj, UnmarshallingContext ctx) throws JiBXException {
            return obj == null ? new FrequentGuest() : obj;
        }

        public static FrequentGuest JiBX_binding_PNRCreateRQ_unmarshal_1_0(FrequentGuest obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            // Moves past the FrequentGuest start tag so FGCode's test sees the first child.
            ctx.parsePastStartTag(null, "FrequentGuest");
            // FGCode is optional: when its element is not next, FGCode1 is set to null and reading
            // continues with FGNumber.
            obj.setFGCode1((FGCode.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) ? FGCode.JiBX_binding_PNRCreateRQ_unmarshal_1_0(FGCode.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getFGCode1(), ctx), ctx) : null);
            // FGNumber is read without a presence test, so the element must follow; its absence
            // makes parseElementText throw and ends the read.
            obj.setFrequentGuestFGNumber(ctx.parseElementText(null, "FGNumber"));
            ctx.parsePastCurrentEndTag(null, "FrequentGuest");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(FrequentGuest obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // Opens the FrequentGuest element; the optional FGCode child is written before the
            // number to match the read order.
            ctx.startTag(0, "FrequentGuest");
            if (obj.getFGCode1() != null) {
                FGCode fgCode = obj.getFGCode1();
                FGCode.JiBX_binding_PNRCreateRQ_marshal_1_0(fgCode, ctx);
            }
            // FGNumber is always written, whatever its value, because the reader always expects
            // it.
            ctx.element(0, "FGNumber", obj.getFrequentGuestFGNumber());
            ctx.endTag(0, "FrequentGuest");
            ctx.popObject();
        }
        
        /**
         * Holds the text of an FGCode element inside a FrequentGuest.
         */
        public static class FGCode implements Serializable
        {
            private String FGCode1;

            public String getFGCode1() {
                return FGCode1;
            }

            public void setFGCode1(String FGCode1) {
                this.FGCode1 = FGCode1;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "FGCode") ? true : false;
            }

            public static FGCode JiBX_binding_PNRCreateRQ_newinstance_1_0(FGCode obj, UnmarshallingContext ctx) throws JiBXException {
                return obj == null ? new FGCode() : obj;
            }

            public static FGCode JiBX_binding_PNRCreateRQ_unmarshal_1_0(FGCode obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                // Reads the full FGCode element and stores its text.
                obj.setFGCode1(ctx.parseElementText(null, "FGCode"));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(FGCode obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.element(0, "FGCode", obj.getFGCode1());
                ctx.popObject();
            }
        }
    }
    
    /**
     * Wraps a FrequentFlyer element with an optional FFCode child followed by an FFNumber child,
     * structured the same way as FrequentGuest.
     */
    public static class FrequentFlyer implements Serializable
    {
        private FFCode FFCode1;
        private String frequentFlyerFFNumber;

        public FFCode getFFCode1() {
            return FFCode1;
        }

        public void setFFCode1(FFCode FFCode1) {
            this.FFCode1 = FFCode1;
        }

        public String getFrequentFlyerFFNumber() {
            return frequentFlyerFFNumber;
        }

        public void setFrequentFlyerFFNumber(String frequentFlyerFFNumber) {
            this.frequentFlyerFFNumber = frequentFlyerFFNumber;
        }

        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "FrequentFlyer") ? true : false;
        }

        public static FrequentFlyer JiBX_binding_PNRCreateRQ_newinstance_1_0(FrequentFlyer obj, UnmarshallingContext ctx) throws JiBXException {
            return obj == null ? new FrequentFlyer() : obj;
        }

        public static FrequentFlyer JiBX_binding_PNRCreateRQ_unmarshal_1_0(FrequentFlyer obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            // Moves past the FrequentFlyer start tag so FFCode's test sees the first child.
            ctx.parsePastStartTag(null, "FrequentFlyer");
            obj.setFFCode1((FFCode.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) ? FFCode.JiBX_binding_PNRCreateRQ_unmarshal_1_0(FFCode.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getFFCode1(), ctx), ctx) : null);
            // FFNumber has no presence test, so an input without it fails here rather than leaving
            // the field null.
            obj.setFrequentFlyerFFNumber(ctx.parseElementText(null, "FFNumber"));
            ctx.parsePastCurrentEndTag(null, "FrequentFlyer");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(FrequentFlyer obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // Writes FFCode only when set, then FFNumber unconditionally, mirroring the read
            // order.
            ctx.startTag(0, "FrequentFlyer");
            if (obj.getFFCode1() != null) {
                FFCode ffCode = obj.getFFCode1();
                FFCode.JiBX_binding_PNRCreateRQ_marshal_1_0(ffCode, ctx);
            }
            ctx.element(0, "FFNumber", obj.getFrequentFlyerFFNumber());
            ctx.endTag(0, "FrequentFlyer");
            ctx.popObject();
        }
        
        /**
         * Holds the text of an FFCode element inside a FrequentFlyer.
         */
        public static class FFCode implements Serializable
        {
            private String FFCode1;

            public String getFFCode1() {
                return FFCode1;
            }

            public void setFFCode1(String FFCode1) {
                this.FFCode1 = FFCode1;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "FFCode") ? true : false;
            }

            public static FFCode JiBX_binding_PNRCreateRQ_newinstance_1_0(FFCode obj, UnmarshallingContext ctx) throws JiBXException {
                return obj == null ? new FFCode() : obj;
            }

            public static FFCode JiBX_binding_PNRCreateRQ_unmarshal_1_0(FFCode obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setFFCode1(ctx.parseElementText(null, "FFCode"));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(FFCode obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.element(0, "FFCode", obj.getFFCode1());
                ctx.popObject();
            }
        }
    }
    
    /**
     * Holds the text of an AdditionalInformation element, stored as read.
     */
    public static class AdditionalInformation implements Serializable
    {
        private String additionalInformation;

        public String getAdditionalInformation() {
            return additionalInformation;
        }

        public void setAdditionalInformation(String additionalInformation) {
            this.additionalInformation = additionalInformation;
        }

        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "AdditionalInformation") ? true : false;
        }

        public static AdditionalInformation JiBX_binding_PNRCreateRQ_newinstance_1_0(AdditionalInformation obj, UnmarshallingContext ctx) throws JiBXException {
            return obj == null ? new AdditionalInformation() : obj;
        }

        public static AdditionalInformation JiBX_binding_PNRCreateRQ_unmarshal_1_0(AdditionalInformation obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            // Consumes the AdditionalInformation element in one call and keeps its text unchanged.
            obj.setAdditionalInformation(ctx.parseElementText(null, "AdditionalInformation"));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(AdditionalInformation obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.element(0, "AdditionalInformation", obj.getAdditionalInformation());
            ctx.popObject();
        }
    }
    
    /**
     * Holds either a BillingNumber or a BillingReference, tracked by a selector that records which
     * branch was set first.
     */
    public static class Choice implements Serializable
    {
        /**
         * -1 means no branch selected; 0 and 1 are the constants below. Both if-methods return
         * false while the value is -1.
         */
        private int choiceSelect = -1;

        /**
         * Records a branch on first use and tolerates setting the same branch again; for example
         * after setBillingNumber a second setBillingNumber succeeds, but setBillingReference
         * throws IllegalStateException until clearChoiceSelect is called.
         */
        private void setChoiceSelect(int select) {
            if (this.choiceSelect == -1) {
                this.choiceSelect = select;
            } else if (this.choiceSelect != select) {
                 throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
            }
        }
        
        /**
         * Resets only the selector; the previously set branch value stays in its field and is
         * still written by marshal while non-null.
         */
        public void clearChoiceSelect() {
            this.choiceSelect = -1;
        }
        
        private static final int BILLING_NUMBER_CHOICE = 0;
        private BillingNumber billingNumber;

        /**
         * True only after setBillingNumber has been called since the last clear; the getter alone
         * does not reveal which branch was chosen.
         */
        public boolean ifBillingNumber() {
            return this.choiceSelect == BILLING_NUMBER_CHOICE;
        }
        
        public BillingNumber getBillingNumber() {
            return billingNumber;
        }

        /**
         * The selector is checked before the field is assigned, so a rejected call leaves
         * billingNumber unchanged.
         */
        public void setBillingNumber(BillingNumber billingNumber) {
            setChoiceSelect(BILLING_NUMBER_CHOICE);
            this.billingNumber = billingNumber;
        }

        private static final int BILLING_REFERENCE_CHOICE = 1;
        private BillingReference billingReference;

        public boolean ifBillingReference() {
            return this.choiceSelect == BILLING_REFERENCE_CHOICE;
        }
        
        public BillingReference getBillingReference() {
            return billingReference;
        }

        /**
         * Selects branch 1; an earlier BillingNumber selection makes this throw before the field
         * changes.
         */
        public void setBillingReference(BillingReference billingReference) {
            setChoiceSelect(BILLING_REFERENCE_CHOICE);
            this.billingReference = billingReference;
        }

        /**
         * The choice is present when either branch's element is next; this lets the parent treat a
         * bare BillingNumber or BillingReference as the Choice child.
         */
        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return (BillingNumber.JiBX_binding_PNRCreateRQ_test_1_0(ctx) || BillingReference.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) ? true : false;
        }

        public static Choice JiBX_binding_PNRCreateRQ_newinstance_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
            return obj == null ? new Choice() : obj;
        }

        /**
         * Reads at most one branch: BillingNumber is checked first, then BillingReference. Reusing
         * a Choice whose other branch is already selected makes the setter throw
         * IllegalStateException.
         */
        public static Choice JiBX_binding_PNRCreateRQ_unmarshal_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            if (BillingNumber.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
                // The inner test repeats the outer one, so the null alternative is not reached
                // from this path.
                obj.setBillingNumber((BillingNumber.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) ? BillingNumber.JiBX_binding_PNRCreateRQ_unmarshal_1_0(BillingNumber.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getBillingNumber(), ctx), ctx) : null);
            } else if (BillingReference.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
                obj.setBillingReference((BillingReference.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) ? BillingReference.JiBX_binding_PNRCreateRQ_unmarshal_1_0(BillingReference.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getBillingReference(), ctx), ctx) : null);
            }
            ctx.popObject();
            return obj;
        }

        /**
         * Writes each branch that is non-null without consulting the selector.
         */
        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Choice obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getBillingNumber() != null) {
                BillingNumber billingNumber = obj.getBillingNumber();
                BillingNumber.JiBX_binding_PNRCreateRQ_marshal_1_0(billingNumber, ctx);
            }
            if (obj.getBillingReference() != null) {
                BillingReference billingReference = obj.getBillingReference();
                BillingReference.JiBX_binding_PNRCreateRQ_marshal_1_0(billingReference, ctx);
            }
            ctx.popObject();
        }
        
        /**
         * Holds the text of a BillingNumber element, one branch of Choice.
         */
        public static class BillingNumber implements Serializable
        {
            private String billingNumber;

            public String getBillingNumber() {
                return billingNumber;
            }

            public void setBillingNumber(String billingNumber) {
                this.billingNumber = billingNumber;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "BillingNumber") ? true : false;
            }

            public static BillingNumber JiBX_binding_PNRCreateRQ_newinstance_1_0(BillingNumber obj, UnmarshallingContext ctx) throws JiBXException {
                return obj == null ? new BillingNumber() : obj;
            }

            public static BillingNumber JiBX_binding_PNRCreateRQ_unmarshal_1_0(BillingNumber obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                // Consumes the BillingNumber element and stores its text unchanged.
                obj.setBillingNumber(ctx.parseElementText(null, "BillingNumber"));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(BillingNumber obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.element(0, "BillingNumber", obj.getBillingNumber());
                ctx.popObject();
            }
        }
        
        /**
         * Holds the text of a BillingReference element, the other branch of Choice.
         */
        public static class BillingReference implements Serializable
        {
            private String billingReference;

            public String getBillingReference() {
                return billingReference;
            }

            public void setBillingReference(String billingReference) {
                this.billingReference = billingReference;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "BillingReference") ? true : false;
            }

            public static BillingReference JiBX_binding_PNRCreateRQ_newinstance_1_0(BillingReference obj, UnmarshallingContext ctx) throws JiBXException {
                return obj == null ? new BillingReference() : obj;
            }

            public static BillingReference JiBX_binding_PNRCreateRQ_unmarshal_1_0(BillingReference obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                // Consumes the BillingReference element and stores its text unchanged.
                obj.setBillingReference(ctx.parseElementText(null, "BillingReference"));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(BillingReference obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.element(0, "BillingReference", obj.getBillingReference());
                ctx.popObject();
            }
        }
    }
    
    /**
     * Holds driver details that travel as attributes of an empty Driver element nested inside a
     * DriverGroup wrapper; the wrapper tags are handled by the parent.
     */
    public static class DriverGroup implements Serializable
    {
        private String driverAge;
        private String driverCountryOfResidency;

        public String getDriverAge() {
            return driverAge;
        }

        public void setDriverAge(String driverAge) {
            this.driverAge = driverAge;
        }

        public String getDriverCountryOfResidency() {
            return driverCountryOfResidency;
        }

        public void setDriverCountryOfResidency(String driverCountryOfResidency) {
            this.driverCountryOfResidency = driverCountryOfResidency;
        }

        public static DriverGroup JiBX_binding_PNRCreateRQ_newinstance_1_0(DriverGroup obj, UnmarshallingContext ctx) throws JiBXException {
            return obj == null ? new DriverGroup() : obj;
        }

        /**
         * Expects the parser to be inside the DriverGroup wrapper, which the parent has already
         * passed; it reads only the Driver element.
         */
        public static DriverGroup JiBX_binding_PNRCreateRQ_unmarshal_1_0(DriverGroup obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            // Stops on the Driver start tag without moving past it, because its attributes must be
            // read while it is current.
            ctx.parseToStartTag(null, "Driver");
            // The two-argument attributeText has no default, so the Age attribute is required and
            // its absence ends the read with an exception.
            obj.setDriverAge(ctx.attributeText(null, "Age"));
            // CountryOfResidency is optional; the null default is stored when the attribute is
            // missing.
            obj.setDriverCountryOfResidency(ctx.attributeText(null, "CountryOfResidency", null));
            ctx.parsePastStartTag(null, "Driver");
            // Driver carries no content of interest, so the parser moves straight through to its
            // end tag.
            ctx.parsePastCurrentEndTag(null, "Driver");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(DriverGroup obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // Opens the Driver start tag with room for attributes; Age is written unconditionally
            // and CountryOfResidency only when set.
            ctx.startTagAttributes(0, "Driver");
            ctx.attribute(0, "Age", obj.getDriverAge());
            if (obj.getDriverCountryOfResidency() != null) {
                ctx.attribute(0, "CountryOfResidency", obj.getDriverCountryOfResidency());
            }
            // closeStartEmpty finishes the tag as a self-closing element, so no separate end tag
            // is written and no content can follow.
            ctx.closeStartEmpty();
            ctx.popObject();
        }
    }
}
