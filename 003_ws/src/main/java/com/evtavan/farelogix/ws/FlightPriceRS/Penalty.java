/*
 * Maps a penalty block of a flight price response between XML and Java objects with the JiBX
 * runtime. Penalty carries four Y/N attributes, handled by the unmarshalAttr and marshalAttr
 * methods, and a sequence of optional children: ticket text, fee flags, a currency code, change
 * and cancel lists, and failure and replace charges. Those children are handled by the unmarshal
 * and marshal methods. Neither pair opens or closes the Penalty element itself, so the caller has
 * to position the context on that element first. The nested Failure, Replace, FeeApplies and
 * TicketText classes each own their element's tags and follow the same test, newinstance,
 * unmarshal and marshal pattern, and reading and writing walk the children in the same fixed
 * order.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;
import com.evtavan.farelogix.ws.CommonTypes.Text;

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

@SuppressWarnings("ALL")
public class Penalty implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Every child field is overwritten on each unmarshal: a present element fills it and an absent
     * one sets it to null, so an earlier value never survives a read of XML that omits that
     * element.
     */
    private Penalty.TicketText ticketText;
    private Penalty.FeeApplies feeApplies;
    private CurrencyCode currencyCode;
    /**
     * Starts as an empty list, but unmarshal sets it to null when no change list is found at its
     * position, so readers must handle both null and empty.
     */
    private List<Change> changeList = new ArrayList<Change>();
    /**
     * Same rule as changeList: empty at construction, null after reading XML without a cancel
     * list.
     */
    private List<Cancel> cancelList = new ArrayList<Cancel>();
    private Penalty.Failure failure;
    private Penalty.Replace replace;
    /**
     * This field and the three after it map to attributes of the Penalty element, not to children;
     * null means the attribute was absent on read and is left out on write.
     */
    private Penalty.TicketRefundable ticketRefundable;
    private Penalty.DepositRequired depositRequired;
    private Penalty.DepositRefundable depositRefundable;
    private Penalty.Reusable reusable;
    /**
     * Names the binding factory class between bar separators; JiBX binding lookup reads this
     * static field to find the factory for this class.
     */
    public static final String JiBX_bindingList
            = "|com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory|";

    public Penalty.TicketText getTicketText() {
        return ticketText;
    }

    public void setTicketText(Penalty.TicketText ticketText) {
        this.ticketText = ticketText;
    }

    public Penalty.FeeApplies getFeeApplies() {
        return feeApplies;
    }

    public void setFeeApplies(Penalty.FeeApplies feeApplies) {
        this.feeApplies = feeApplies;
    }

    public CurrencyCode getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(CurrencyCode currencyCode) {
        this.currencyCode = currencyCode;
    }

    public List<Change> getChangeList() {
        return changeList;
    }

    public void setChangeList(List<Change> changeList) {
        this.changeList = changeList;
    }

    public List<Cancel> getCancelList() {
        return cancelList;
    }

    public void setCancelList(List<Cancel> cancelList) {
        this.cancelList = cancelList;
    }

    public Penalty.Failure getFailure() {
        return failure;
    }

    public void setFailure(Penalty.Failure failure) {
        this.failure = failure;
    }

    public Penalty.Replace getReplace() {
        return replace;
    }

    public void setReplace(Penalty.Replace replace) {
        this.replace = replace;
    }

    public Penalty.TicketRefundable getTicketRefundable() {
        return ticketRefundable;
    }

    public void setTicketRefundable(Penalty.TicketRefundable ticketRefundable) {
        this.ticketRefundable = ticketRefundable;
    }

    public Penalty.DepositRequired getDepositRequired() {
        return depositRequired;
    }

    public void setDepositRequired(Penalty.DepositRequired depositRequired) {
        this.depositRequired = depositRequired;
    }

    public Penalty.DepositRefundable getDepositRefundable() {
        return depositRefundable;
    }

    public void setDepositRefundable(Penalty.DepositRefundable depositRefundable) {
        this.depositRefundable = depositRefundable;
    }

    public Penalty.Reusable getReusable() {
        return reusable;
    }

    public void setReusable(Penalty.Reusable reusable) {
        this.reusable = reusable;
    }

    /**
     * Reuses the object the caller passes in and builds a new Penalty only when obj is null, so
     * unmarshalling into an existing instance updates it in place.
     */
    public static Penalty JiBX_binding_FlightPriceRS_newinstance_1_0(Penalty obj, UnmarshallingContext ctx)
            throws JiBXException {
        if (obj == null) {
            obj = new Penalty();
        }

        return obj;
    }

    public static Penalty JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Penalty obj, UnmarshallingContext ctx)
            throws JiBXException {
        // Pushes the object onto the context for the duration of the attribute reads; the
        // popObject at the end must stay paired with this push.
        ctx.pushTrackedObject(obj);
        // The three-argument attributeText returns the default (null here) for a missing
        // attribute, so a missing flag leaves the field null. A present value is trimmed, so " Y "
        // becomes Y, then matched by valueOf, which throws IllegalArgumentException for anything
        // but exactly Y or N, lowercase y included.
        String value = ctx.attributeText((String) null, "TicketRefundable", (String) null);
        value = WhitespaceConversions.trim(value);
        obj.setTicketRefundable(value == null ? null : Penalty.TicketRefundable.valueOf(value));
        value = ctx.attributeText((String) null, "DepositRequired", (String) null);
        value = WhitespaceConversions.trim(value);
        obj.setDepositRequired(value == null ? null : Penalty.DepositRequired.valueOf(value));
        value = ctx.attributeText((String) null, "DepositRefundable", (String) null);
        value = WhitespaceConversions.trim(value);
        obj.setDepositRefundable(value == null ? null : Penalty.DepositRefundable.valueOf(value));
        value = ctx.attributeText((String) null, "Reusable", (String) null);
        value = WhitespaceConversions.trim(value);
        obj.setReusable(value == null ? null : Penalty.Reusable.valueOf(value));
        // Balances the push above; leaving it out would leave this object on the context stack for
        // later bindings.
        ctx.popObject();
        return obj;
    }

    public static Penalty JiBX_binding_FlightPriceRS_unmarshal_1_0(Penalty obj, UnmarshallingContext ctx)
            throws JiBXException {
        // Reads only child content; attributes come through unmarshalAttr, and the Penalty start
        // and end tags are not consumed here.
        ctx.pushObject(obj);
        Object mobj;
        // Each optional child follows one pattern: the test checks whether the parser stands at
        // that element; if so, newinstance reuses the current field value or makes a new one and
        // unmarshal fills it; otherwise the result is null.
        mobj = !TicketText.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                : TicketText.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                TicketText.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getTicketText(), ctx), ctx);
        obj.setTicketText((Penalty.TicketText) mobj);
        mobj = !FeeApplies.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                : FeeApplies.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                FeeApplies.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getFeeApplies(), ctx), ctx);
        obj.setFeeApplies((Penalty.FeeApplies) mobj);
        // The currency code goes through the unmarshaller registered under its class name, with
        // isPresent as the presence test and the current value passed in for reuse.
        mobj = !ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx) ? null
                : (CurrencyCode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(
                obj.getCurrencyCode(), ctx);
        obj.setCurrencyCode((CurrencyCode) mobj);
        // The change list is read through the adapter's matching test, newinstance and unmarshal
        // methods, with the existing list handed in; when the test fails, the field becomes null
        // rather than an empty list.
        mobj = !JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_85(ctx) ? null
                : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_85(
                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                        obj.getChangeList(), ctx), ctx);
        // Unchecked cast; it holds only as long as the adapter method returns a list of Change.
        obj.setChangeList((List<Change>) mobj);
        // Same pattern as the change list, using the adapter's cancel-list methods.
        mobj = !JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_86(ctx) ? null
                : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_86(
                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                        obj.getCancelList(), ctx), ctx);
        obj.setCancelList((List<Cancel>) mobj);
        // Failure and Replace are checked after the lists, matching the order marshal writes them;
        // a child that appears earlier in the XML than this sequence expects is not picked up.
        mobj = !Failure.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                : Failure.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                Failure.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getFailure(), ctx), ctx);
        obj.setFailure((Penalty.Failure) mobj);
        mobj = !Replace.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                : Replace.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                Replace.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getReplace(), ctx), ctx);
        obj.setReplace((Penalty.Replace) mobj);
        // Pops the object pushed at the start, as every binding method here does before returning.
        ctx.popObject();
        return obj;
    }

    /**
     * Interface entry point: looks up the unmarshaller by the fully qualified class name, the same
     * string JiBX_getName returns, and hands it this object, so the fields are filled in place.
     */
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Penalty").unmarshal(this, ictx);
    }

    /**
     * Returns the key under which the marshaller and unmarshaller for this class are looked up; it
     * must match the strings used in marshal and unmarshal.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.Penalty";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.Penalty";
    }

    /**
     * Writes no start tag of its own, so the caller must already have begun the Penalty start tag
     * and must close it after this returns.
     */
    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Penalty obj, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);
        MarshallingContext mctx = ctx;
        // Each flag is written only when set, using the constant name as its text; with
        // ticketRefundable Y and the rest null, the output is just TicketRefundable="Y".
        if (obj.getTicketRefundable() != null) {
            mctx = mctx.attribute(0, "TicketRefundable", obj.getTicketRefundable().name());
        }

        if (obj.getDepositRequired() != null) {
            mctx = mctx.attribute(0, "DepositRequired", obj.getDepositRequired().name());
        }

        if (obj.getDepositRefundable() != null) {
            mctx = mctx.attribute(0, "DepositRefundable", obj.getDepositRefundable().name());
        }

        if (obj.getReusable() != null) {
            mctx = mctx.attribute(0, "Reusable", obj.getReusable().name());
        }

        ctx.popObject();
    }

    /**
     * Writes the children in the same order unmarshal expects them, skipping each null one;
     * changing this order yields XML that unmarshal reads back with elements missing.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Penalty obj, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);
        Object mobj;
        mobj = obj.getTicketText();
        if (mobj != null) {
            TicketText.JiBX_binding_FlightPriceRS_marshal_1_0((TicketText) mobj, ctx);
        }

        mobj = obj.getFeeApplies();
        if (mobj != null) {
            FeeApplies.JiBX_binding_FlightPriceRS_marshal_1_0((FeeApplies) mobj, ctx);
        }

        // The currency code is written by the marshaller registered under its class name, not by a
        // static method of its own.
        mobj = obj.getCurrencyCode();
        if (mobj != null) {
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(
                    mobj, ctx);
        }

        // A null list writes nothing here; an empty list is still handed to the adapter.
        mobj = obj.getChangeList();
        if (mobj != null) {
            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_87((List) mobj, ctx);
        }

        mobj = obj.getCancelList();
        if (mobj != null) {
            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_88((List) mobj, ctx);
        }

        mobj = obj.getFailure();
        if (mobj != null) {
            Failure.JiBX_binding_FlightPriceRS_marshal_1_0((Failure) mobj, ctx);
        }

        mobj = obj.getReplace();
        if (mobj != null) {
            Replace.JiBX_binding_FlightPriceRS_marshal_1_0((Replace) mobj, ctx);
        }

        ctx.popObject();
    }

    /**
     * Interface entry point: looks up the marshaller by this class's fully qualified name and
     * hands it this object.
     */
    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Penalty").marshal(this, ictx);
    }

    /**
     * For this enum and the three after it, name() on write and valueOf on read tie the constant
     * names to the XML text, so renaming Y or N changes the attribute values accepted and
     * produced.
     */
    public static enum DepositRefundable implements Serializable {
        Y,
        N;

        private DepositRefundable() {
        }
    }

    public static enum DepositRequired implements Serializable {
        Y,
        N;

        private DepositRequired() {
        }
    }

    public static enum Reusable implements Serializable {
        Y,
        N;

        private Reusable() {
        }
    }

    public static enum TicketRefundable implements Serializable {
        Y,
        N;

        private TicketRefundable() {
        }
    }

    /**
     * Binds the Failure element: two integer attributes, Total and Amount, and child content of an
     * optional Amount element, an optional text list and a Taxes element.
     */
    public static class Failure implements Serializable {
        /**
         * Holds the Amount child element; the Amount attribute goes to failureAmount1 instead.
         */
        private Amount failureAmount;
        private List<Text> failureTextList = new ArrayList<Text>();
        private Taxes failureTaxes;
        private BigInteger failureTotal;
        /**
         * Holds the Amount attribute of the Failure start tag, parsed as a whole number.
         */
        private BigInteger failureAmount1;

        public Amount getFailureAmount() {
            return failureAmount;
        }

        public void setFailureAmount(Amount failureAmount) {
            this.failureAmount = failureAmount;
        }

        public List<Text> getFailureTextList() {
            return failureTextList;
        }

        public void setFailureTextList(List<Text> failureTextList) {
            this.failureTextList = failureTextList;
        }

        public Taxes getFailureTaxes() {
            return failureTaxes;
        }

        public void setFailureTaxes(Taxes failureTaxes) {
            this.failureTaxes = failureTaxes;
        }

        public BigInteger getFailureTotal() {
            return failureTotal;
        }

        public void setFailureTotal(BigInteger failureTotal) {
            this.failureTotal = failureTotal;
        }

        public BigInteger getFailureAmount1() {
            return failureAmount1;
        }

        public void setFailureAmount1(BigInteger failureAmount1) {
            this.failureAmount1 = failureAmount1;
        }

        /**
         * True only when the parser is at a start tag named Failure with no namespace; the Penalty
         * unmarshal uses this to decide whether to read one.
         */
        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt((String) null, "Failure");
        }

        public static Failure JiBX_binding_FlightPriceRS_newinstance_1_0(Failure obj, UnmarshallingContext ctx)
                throws JiBXException {
            if (obj == null) {
                obj = new Failure();
            }

            return obj;
        }

        /**
         * The parse steps run in a fixed order: move to the start tag, read its attributes, step
         * past the start tag, read the children in sequence, then consume the end tag.
         */
        public static Failure JiBX_binding_FlightPriceRS_unmarshal_1_0(Failure obj, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parseToStartTag((String) null, "Failure");
            // The two-argument attributeText treats the attribute as required and throws
            // JiBXException when it is absent. The trimmed text is parsed by new BigInteger, so
            // "150" becomes 150 while "12.50" throws NumberFormatException.
            String value = ctx.attributeText((String) null, "Total");
            value = WhitespaceConversions.trim(value);
            obj.setFailureTotal(value == null ? null : new BigInteger(value));
            value = ctx.attributeText((String) null, "Amount");
            value = WhitespaceConversions.trim(value);
            obj.setFailureAmount1(value == null ? null : new BigInteger(value));
            ctx.parsePastStartTag((String) null, "Failure");
            Object mobj;
            // The Amount child is optional: isPresent decides, and when it is absent the field is
            // set to null.
            mobj = !ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Amount").isPresent(ctx)
                    ? null : (Amount) ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Amount").unmarshal(
                    obj.getFailureAmount(), ctx);
            obj.setFailureAmount((Amount) mobj);
            // The text list is read through the adapter methods shared with Replace; when it is
            // absent, the field becomes null rather than empty.
            mobj = !JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_8(ctx) ? null
                    : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_9(
                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                            obj.getFailureTextList(), ctx), ctx);
            obj.setFailureTextList((List<Text>) mobj);
            // Taxes has no presence test, so its unmarshaller is always invoked at this point,
            // with the current value passed in for reuse.
            mobj = obj.getFailureTaxes();
            mobj = ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").unmarshal((Taxes) mobj, ctx);
            obj.setFailureTaxes((Taxes) mobj);
            // Consumes the Failure end tag so the Penalty unmarshal resumes at the next sibling.
            ctx.parsePastCurrentEndTag((String) null, "Failure");
            ctx.popObject();
            return obj;
        }

        /**
         * Requires getFailureTotal and getFailureAmount1 to be non-null, since toString is called
         * on them directly. closeStartContent ends the start tag so the children can follow, and
         * endTag closes the element.
         */
        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Failure obj, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(obj);
            MarshallingContext mctx = ctx.startTagAttributes(0, "Failure");
            mctx = mctx.attribute(0, "Total", obj.getFailureTotal().toString());
            mctx = mctx.attribute(0, "Amount", obj.getFailureAmount1().toString());
            mctx = mctx.closeStartContent();
            Object mobj;
            mobj = obj.getFailureAmount();
            if (mobj != null) {
                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Amount").marshal(
                        mobj, ctx);
            }

            // A null text list is skipped; any other list, empty included, goes to the adapter.
            mobj = obj.getFailureTextList();
            if (mobj != null) {
                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_51((List) mobj, ctx);
            }

            // Taxes is written without a null check, mirroring the unconditional read in
            // unmarshal.
            mobj = obj.getFailureTaxes();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").marshal(mobj,
                    ctx);
            mctx.endTag(0, "Failure");
            ctx.popObject();
        }
    }

    /**
     * Binds an empty FeeApplies element whose five optional Y/N attributes are its only data.
     */
    public static class FeeApplies implements Serializable {
        private FeeApplies.FailureToConfirm feeAppliesFailureToConfirm;
        private FeeApplies.Cancellation feeAppliesCancellation;
        private FeeApplies.Carrier feeAppliesCarrier;
        private FeeApplies.ReplaceTicket feeAppliesReplaceTicket;
        private FeeApplies.ChangeItinerary feeAppliesChangeItinerary;

        public FeeApplies.FailureToConfirm getFeeAppliesFailureToConfirm() {
            return feeAppliesFailureToConfirm;
        }

        public void setFeeAppliesFailureToConfirm(FeeApplies.FailureToConfirm feeAppliesFailureToConfirm) {
            this.feeAppliesFailureToConfirm = feeAppliesFailureToConfirm;
        }

        public FeeApplies.Cancellation getFeeAppliesCancellation() {
            return feeAppliesCancellation;
        }

        public void setFeeAppliesCancellation(FeeApplies.Cancellation feeAppliesCancellation) {
            this.feeAppliesCancellation = feeAppliesCancellation;
        }

        public FeeApplies.Carrier getFeeAppliesCarrier() {
            return feeAppliesCarrier;
        }

        public void setFeeAppliesCarrier(FeeApplies.Carrier feeAppliesCarrier) {
            this.feeAppliesCarrier = feeAppliesCarrier;
        }

        public FeeApplies.ReplaceTicket getFeeAppliesReplaceTicket() {
            return feeAppliesReplaceTicket;
        }

        public void setFeeAppliesReplaceTicket(FeeApplies.ReplaceTicket feeAppliesReplaceTicket) {
            this.feeAppliesReplaceTicket = feeAppliesReplaceTicket;
        }

        public FeeApplies.ChangeItinerary getFeeAppliesChangeItinerary() {
            return feeAppliesChangeItinerary;
        }

        public void setFeeAppliesChangeItinerary(FeeApplies.ChangeItinerary feeAppliesChangeItinerary) {
            this.feeAppliesChangeItinerary = feeAppliesChangeItinerary;
        }

        /**
         * True only when the parser is at a start tag named FeeApplies with no namespace.
         */
        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ((IUnmarshallingContext) ctx).isAt((String) null, "FeeApplies");
        }

        public static FeeApplies JiBX_binding_FlightPriceRS_newinstance_1_0(FeeApplies obj, UnmarshallingContext ctx)
                throws JiBXException {
            if (obj == null) {
                obj = new FeeApplies();
            }

            return obj;
        }

        public static FeeApplies JiBX_binding_FlightPriceRS_unmarshal_1_0(FeeApplies obj, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parseToStartTag((String) null, "FeeApplies");
            // As with the Penalty flags, a missing attribute yields null and a present one must
            // trim to exactly Y or N, or valueOf throws.
            String value = ctx.attributeText((String) null, "FailureToConfirm", (String) null);
            value = WhitespaceConversions.trim(value);
            obj.setFeeAppliesFailureToConfirm(value == null ? null
                    : FeeApplies.FailureToConfirm.valueOf(value));
            value = ctx.attributeText((String) null, "Cancellation", (String) null);
            value = WhitespaceConversions.trim(value);
            obj.setFeeAppliesCancellation(value == null ? null : FeeApplies.Cancellation.valueOf(value));
            value = ctx.attributeText((String) null, "Carrier", (String) null);
            value = WhitespaceConversions.trim(value);
            obj.setFeeAppliesCarrier(value == null ? null : FeeApplies.Carrier.valueOf(value));
            value = ctx.attributeText((String) null, "ReplaceTicket", (String) null);
            value = WhitespaceConversions.trim(value);
            obj.setFeeAppliesReplaceTicket(value == null ? null : FeeApplies.ReplaceTicket.valueOf(value));
            value = ctx.attributeText((String) null, "ChangeItinerary", (String) null);
            value = WhitespaceConversions.trim(value);
            obj.setFeeAppliesChangeItinerary(value == null ? null
                    : FeeApplies.ChangeItinerary.valueOf(value));
            // Steps past the start tag and straight to the end tag, so no child content of
            // FeeApplies is read.
            ctx.parsePastStartTag((String) null, "FeeApplies");
            ctx.parsePastCurrentEndTag((String) null, "FeeApplies");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_FlightPriceRS_marshal_1_0(FeeApplies obj, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(obj);
            // Attributes are added to the open start tag one by one; closeStartEmpty then finishes
            // it as a self-closing tag, so with only Carrier set to N the output is <FeeApplies
            // Carrier="N"/>.
            MarshallingContext mctx = ctx.startTagAttributes(0, "FeeApplies");
            if (obj.getFeeAppliesFailureToConfirm() != null) {
                mctx = mctx.attribute(0, "FailureToConfirm", obj.getFeeAppliesFailureToConfirm().name());
            }

            if (obj.getFeeAppliesCancellation() != null) {
                mctx = mctx.attribute(0, "Cancellation", obj.getFeeAppliesCancellation().name());
            }

            if (obj.getFeeAppliesCarrier() != null) {
                mctx = mctx.attribute(0, "Carrier", obj.getFeeAppliesCarrier().name());
            }

            if (obj.getFeeAppliesReplaceTicket() != null) {
                mctx = mctx.attribute(0, "ReplaceTicket", obj.getFeeAppliesReplaceTicket().name());
            }

            if (obj.getFeeAppliesChangeItinerary() != null) {
                mctx = mctx.attribute(0, "ChangeItinerary", obj.getFeeAppliesChangeItinerary().name());
            }

            mctx.closeStartEmpty();
            ctx.popObject();
        }

        /**
         * For the five FeeApplies enums, the constant names double as attribute text through
         * name() and valueOf.
         */
        public static enum ChangeItinerary implements Serializable {
            Y,
            N;

            private ChangeItinerary() {
            }
        }

        public static enum ReplaceTicket implements Serializable {
            Y,
            N;

            private ReplaceTicket() {
            }
        }

        public static enum Carrier implements Serializable {
            Y,
            N;

            private Carrier() {
            }
        }

        public static enum Cancellation implements Serializable {
            Y,
            N;

            private Cancellation() {
            }
        }

        public static enum FailureToConfirm implements Serializable {
            Y,
            N;

            private FailureToConfirm() {
            }
        }
    }

    /**
     * Mirrors Failure under the element name Replace: required integer Total and Amount
     * attributes, an optional Amount child, an optional text list and a required Taxes child.
     */
    public static class Replace implements Serializable {
        /**
         * Holds the Amount child element; the Amount attribute goes to replaceAmount1.
         */
        private Amount replaceAmount;
        private List<Text> replaceTextList = new ArrayList<Text>();
        private Taxes replaceTaxes;
        private BigInteger replaceTotal;
        private BigInteger replaceAmount1;

        public Amount getReplaceAmount() {
            return replaceAmount;
        }

        public void setReplaceAmount(Amount replaceAmount) {
            this.replaceAmount = replaceAmount;
        }

        public List<Text> getReplaceTextList() {
            return replaceTextList;
        }

        public void setReplaceTextList(List<Text> replaceTextList) {
            this.replaceTextList = replaceTextList;
        }

        public Taxes getReplaceTaxes() {
            return replaceTaxes;
        }

        public void setReplaceTaxes(Taxes replaceTaxes) {
            this.replaceTaxes = replaceTaxes;
        }

        public BigInteger getReplaceTotal() {
            return replaceTotal;
        }

        public void setReplaceTotal(BigInteger replaceTotal) {
            this.replaceTotal = replaceTotal;
        }

        public BigInteger getReplaceAmount1() {
            return replaceAmount1;
        }

        public void setReplaceAmount1(BigInteger replaceAmount1) {
            this.replaceAmount1 = replaceAmount1;
        }

        /**
         * True only when the parser is at a start tag named Replace with no namespace.
         */
        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ((IUnmarshallingContext) ctx).isAt((String) null, "Replace");
        }

        public static Replace JiBX_binding_FlightPriceRS_newinstance_1_0(Replace obj, UnmarshallingContext ctx)
                throws JiBXException {
            if (obj == null) {
                obj = new Replace();
            }

            return obj;
        }

        public static Replace JiBX_binding_FlightPriceRS_unmarshal_1_0(Replace obj, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parseToStartTag((String) null, "Replace");
            // Required attribute read, as in Failure: a missing one throws JiBXException, and a
            // non-integer value makes new BigInteger throw NumberFormatException.
            String value = ctx.attributeText((String) null, "Total");
            value = WhitespaceConversions.trim(value);
            obj.setReplaceTotal(value == null ? null : new BigInteger(value));
            value = ctx.attributeText((String) null, "Amount");
            value = WhitespaceConversions.trim(value);
            obj.setReplaceAmount1(value == null ? null : new BigInteger(value));
            ctx.parsePastStartTag((String) null, "Replace");
            Object mobj;
            mobj = !ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Amount").isPresent(ctx)
                    ? null : (Amount) ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Amount").unmarshal(
                    obj.getReplaceAmount(), ctx);
            obj.setReplaceAmount((Amount) mobj);
            // Reuses the text-list adapter methods that Failure uses, so both elements accept the
            // same list form.
            mobj = !JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_8(ctx) ? null
                    : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_9(
                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                            obj.getReplaceTextList(), ctx), ctx);
            obj.setReplaceTextList((List<Text>) mobj);
            // Taxes is read unconditionally, with the current value offered for reuse.
            mobj = obj.getReplaceTaxes();
            mobj = ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").unmarshal((Taxes) mobj, ctx);
            obj.setReplaceTaxes((Taxes) mobj);
            // Consumes the Replace end tag, leaving the context at the next sibling for the
            // Penalty unmarshal.
            ctx.parsePastCurrentEndTag((String) null, "Replace");
            ctx.popObject();
            return obj;
        }

        /**
         * Requires getReplaceTotal and getReplaceAmount1 to be non-null, since toString is called
         * on them directly; the children follow in the same order unmarshal reads them.
         */
        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Replace obj, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(obj);
            MarshallingContext mctx = ctx.startTagAttributes(0, "Replace");
            mctx = mctx.attribute(0, "Total", obj.getReplaceTotal().toString());
            mctx = mctx.attribute(0, "Amount", obj.getReplaceAmount1().toString());
            mctx = mctx.closeStartContent();
            Object mobj;
            mobj = obj.getReplaceAmount();
            if (mobj != null) {
                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Amount").marshal(
                        mobj, ctx);
            }

            mobj = obj.getReplaceTextList();
            if (mobj != null) {
                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_51((List) mobj, ctx);
            }

            mobj = obj.getReplaceTaxes();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").marshal(mobj,
                    ctx);
            mctx.endTag(0, "Replace");
            ctx.popObject();
        }
    }

    /**
     * Wraps the plain text content of a TicketText element.
     */
    public static class TicketText implements Serializable {
        private String ticketText;

        public String getTicketText() {
            return ticketText;
        }

        public void setTicketText(String ticketText) {
            this.ticketText = ticketText;
        }

        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            // True only when the parser is at a start tag named TicketText with no namespace.
            return ctx.isAt((String) null, "TicketText");
        }

        public static TicketText JiBX_binding_FlightPriceRS_newinstance_1_0(TicketText obj, UnmarshallingContext ctx)
                throws JiBXException {
            if (obj == null) {
                obj = new TicketText();
            }

            return obj;
        }

        public static TicketText JiBX_binding_FlightPriceRS_unmarshal_1_0(TicketText obj, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(obj);
            // parseElementText consumes the whole element, start tag through end tag, and returns
            // its text content.
            obj.setTicketText(ctx.parseElementText((String) null, "TicketText"));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_FlightPriceRS_marshal_1_0(TicketText obj, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(obj);
            // Writes the start tag, the text and the end tag in one call.
            ctx.element(0, "TicketText", obj.getTicketText());
            ctx.popObject();
        }
    }
}
