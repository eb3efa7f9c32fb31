package com.evtavan.farelogix.ws.PNRViewRS;
import java.util.List;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

public abstract class JiBX_binding_PNRViewRSMungeAdapter {

    /**
     * Appends FrequentTravelerGroup items to the given list for as long as the next element
     * matches, and returns that same list. Existing entries are kept, not cleared. With no
     * matching element the list comes back unchanged, and it must be non-null.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_145(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        // The list is pushed as the tracked object for the whole loop and popped only on the
        // normal exit path. If a nested unmarshal throws, the pop is skipped, so the caller must
        // not reuse this context after a JiBXException.
        ctx.pushTrackedObject(a_temp);
        // The loop stops at the first sibling that fails the test. Matching elements that come
        // after a different element are not collected here.
        while (true) {
            if (!PNRViewRS.FrequentTravelerGroup.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.FrequentTravelerGroup.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.FrequentTravelerGroup.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }

    /**
     * These test methods only report whether the current element starts the named type. They do
     * not advance the parser.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_146(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.QualifierGroup.LoyaltyPrograms.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects consecutive TravelerElementNumber entries of LoyaltyPrograms. The match decision is
     * left to that type's own test method.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_146(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.QualifierGroup.LoyaltyPrograms.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.QualifierGroup.LoyaltyPrograms.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.QualifierGroup.LoyaltyPrograms.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    /**
     * Reads consecutive LoyaltyPrograms elements one by one, handling attributes and content
     * separately, and appends each to the given list. For example, three adjacent LoyaltyPrograms
     * elements followed by another tag add three entries.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_147(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            // The match is by local name only, because the namespace argument is null.
            if (!((IUnmarshallingContext) ctx).isAt(null, "LoyaltyPrograms")) {
                ctx.popObject();
                return a_temp;
            }

            // Attributes are read while the parser still sits on the start tag, so unmarshalAttr
            // must run between parseToStartTag and parsePastStartTag; moving it after
            // parsePastStartTag would leave the attributes out of reach.
            ctx.parseToStartTag(null, "LoyaltyPrograms");
            PNRViewRS.QualifierGroup.LoyaltyPrograms elem = PNRViewRS.QualifierGroup.LoyaltyPrograms.JiBX_binding_PNRViewRS_unmarshalAttr_1_0((PNRViewRS.QualifierGroup.LoyaltyPrograms.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx);
            // Only after the start tag is consumed can the child content be read, so unmarshal_1_0
            // fills the same instance that already holds the attributes.
            ctx.parsePastStartTag(null, "LoyaltyPrograms");
            elem = PNRViewRS.QualifierGroup.LoyaltyPrograms.JiBX_binding_PNRViewRS_unmarshal_1_0(elem, ctx);
            // The end tag must be consumed before the next isAt check; otherwise the loop would
            // test the closing tag instead of the next sibling.
            ctx.parsePastCurrentEndTag(null, "LoyaltyPrograms");
            // The element is added only after its end tag is passed, so a JiBXException
            // mid-element leaves the list without a half-read entry.
            a_temp.add((Object) elem);
        }
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_147(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.BillingAndDeliveryData.FormOfPayment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_148(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.BillingAndDeliveryData.FormOfPayment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects TravelerElementNumber entries belonging to FormOfPayment.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_148(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.BillingAndDeliveryData.FormOfPayment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.BillingAndDeliveryData.FormOfPayment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.BillingAndDeliveryData.FormOfPayment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_149(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_150(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.Other.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Matches GenericElement by name only. It has no delegate test of its own.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_151(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext) ctx).isAt(null, "GenericElement");
    }


    /**
     * Same pattern as the LoyaltyPrograms loop, here for GenericElement under CreditCard
     * ReportingData.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_151(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!((IUnmarshallingContext) ctx).isAt(null, "GenericElement")) {
                ctx.popObject();
                return a_temp;
            }

            ctx.parseToStartTag(null, "GenericElement");
            PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.ReportingData.GenericElement elem = PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.ReportingData.GenericElement.JiBX_binding_PNRViewRS_unmarshalAttr_1_0((PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.ReportingData.GenericElement.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx);
            ctx.parsePastStartTag(null, "GenericElement");
            elem = PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.ReportingData.GenericElement.JiBX_binding_PNRViewRS_unmarshal_1_0(elem, ctx);
            ctx.parsePastCurrentEndTag(null, "GenericElement");
            a_temp.add((Object) elem);
        }
    }


    /**
     * Same pattern for NetBalance under CreditCard PaymentPlanInfo.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_152(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!((IUnmarshallingContext) ctx).isAt(null, "NetBalance")) {
                ctx.popObject();
                return a_temp;
            }

            ctx.parseToStartTag(null, "NetBalance");
            PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.PaymentPlanInfo.NetBalance elem = PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_PNRViewRS_unmarshalAttr_1_0((PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx);
            ctx.parsePastStartTag(null, "NetBalance");
            elem = PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_PNRViewRS_unmarshal_1_0(elem, ctx);
            ctx.parsePastCurrentEndTag(null, "NetBalance");
            a_temp.add((Object) elem);
        }
    }

    /**
     * Each Address element contributes its text content as a String, not an object. An empty
     * element adds whatever parseElementText returns for no text.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_153(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!ctx.isAt(null, "Address")) {
                ctx.popObject();
                return a_temp;
            }

            // parseElementText consumes the whole element, start to end, so the next pass of the
            // loop starts at the following sibling.
            a_temp.add((Object) ctx.parseElementText(null, "Address"));
        }
    }


    /**
     * Collects consecutive CreditCard entries. The list holds only CreditCard, while Other entries
     * go through unmarshal_1_155.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_154(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    /**
     * Collects consecutive Other entries of the FormOfPayment sequence.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_155(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.Other.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.Other.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.Other.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }

    /**
     * Collects consecutive FormOfPayment entries.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_156(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.BillingAndDeliveryData.FormOfPayment.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.BillingAndDeliveryData.FormOfPayment.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.BillingAndDeliveryData.FormOfPayment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_156(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.BillingAndDeliveryData.AddressGroup.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_157(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.BillingAndDeliveryData.AddressGroup.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects TravelerElementNumber entries belonging to AddressGroup.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_157(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.BillingAndDeliveryData.AddressGroup.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.BillingAndDeliveryData.AddressGroup.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.BillingAndDeliveryData.AddressGroup.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_158(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.BillingAndDeliveryData.AddressGroup.Address.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects consecutive AddressGroup Address objects. These are distinct from the plain-text
     * Address strings read in unmarshal_1_153.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_158(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.BillingAndDeliveryData.AddressGroup.Address.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.BillingAndDeliveryData.AddressGroup.Address.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.BillingAndDeliveryData.AddressGroup.Address.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_159(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.BillingAndDeliveryData.AddressGroup.AddressText.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects consecutive AddressText entries.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_159(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.BillingAndDeliveryData.AddressGroup.AddressText.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.BillingAndDeliveryData.AddressGroup.AddressText.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.BillingAndDeliveryData.AddressGroup.AddressText.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    /**
     * Collects consecutive AddressGroup entries.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_160(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.BillingAndDeliveryData.AddressGroup.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.BillingAndDeliveryData.AddressGroup.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.BillingAndDeliveryData.AddressGroup.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_160(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.DocumentInvoiceRemark.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_161(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.DocumentInvoiceRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects TravelerElementNumber entries belonging to DocumentInvoiceRemark.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_161(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.DocumentInvoiceRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.DocumentInvoiceRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.DocumentInvoiceRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    /**
     * Collects consecutive DocumentInvoiceRemark entries.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_162(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.DocumentInvoiceRemark.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.DocumentInvoiceRemark.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.DocumentInvoiceRemark.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_162(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.DuePaidText.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects consecutive DuePaidText entries. Note that its index differs by one from
     * test_1_162, which makes the same check.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_163(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.DuePaidText.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.DuePaidText.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.DuePaidText.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_163(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.GeneralRemark.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_164(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.GeneralRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects TravelerElementNumber entries belonging to GeneralRemark.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_164(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.GeneralRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.GeneralRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.GeneralRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    /**
     * Collects consecutive GeneralRemark entries.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_165(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.GeneralRemark.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.GeneralRemark.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.GeneralRemark.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    /**
     * HiddenRemark is matched by element name directly, not through a delegate test.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_165(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext) ctx).isAt(null, "HiddenRemark");
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_166(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.HiddenRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects TravelerElementNumber entries belonging to HiddenRemark.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_166(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.HiddenRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.HiddenRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.HiddenRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    /**
     * Same pattern for HiddenRemark. The membership check is the same isAt test that test_1_165
     * makes.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_167(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!((IUnmarshallingContext) ctx).isAt(null, "HiddenRemark")) {
                ctx.popObject();
                return a_temp;
            }

            ctx.parseToStartTag(null, "HiddenRemark");
            PNRViewRS.HiddenRemark elem = PNRViewRS.HiddenRemark.JiBX_binding_PNRViewRS_unmarshalAttr_1_0((PNRViewRS.HiddenRemark.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx);
            ctx.parsePastStartTag(null, "HiddenRemark");
            elem = PNRViewRS.HiddenRemark.JiBX_binding_PNRViewRS_unmarshal_1_0(elem, ctx);
            ctx.parsePastCurrentEndTag(null, "HiddenRemark");
            a_temp.add((Object) elem);
        }
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_167(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.ItineraryRemarks.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


}
