package com.evtavan.farelogix.ws.PNRCreateRQ;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static helpers that unmarshal repeated XML elements into caller-supplied lists, plus "test"
 * predicates that report whether the parser is positioned at a given element; each list is filled
 * in document order and returned so the caller can store it.
 */
public abstract class JiBX_binding_PNRCreateRQMungeAdapter
{
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_78(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        // The list is pushed as the tracked object for the whole loop, so any error raised while
        // reading an item is reported against this collection; the matching popObject runs only if
        // the loop finishes, because a JiBXException skips it.
        ictx.pushTrackedObject(a_list);
        // The loop ends at the first sibling that is not a Coupon, so an absent element leaves the
        // list unchanged and still returns it, and Coupon elements split by some other element are
        // not all collected here.
        while(ictx.isAt(null, "Coupon")) {
            // Coupon text is trimmed before conversion because new Integer rejects surrounding
            // whitespace, so " 3 " becomes 3 instead of a NumberFormatException.
            String s = WhitespaceConversions.trim(ictx.parseElementText(null, "Coupon"));
            // A null string is stored as a null entry rather than skipped, keeping item positions
            // aligned with the source elements; non-numeric text throws NumberFormatException,
            // which is not a JiBXException.
            a_list.add(s == null ? null :new java.lang.Integer(s));
        }
        ictx.popObject();
        return a_list;
    }
    public static boolean JiBX_binding_PNRCreateRQ_test_1_79(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "ConjunctionCoupon");
    }

    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_79(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "ConjunctionCoupon")) {
            // Unlike Coupon, ConjunctionCoupon text is stored exactly as parsed, including any
            // surrounding whitespace.
            String s = ictx.parseElementText(null, "ConjunctionCoupon");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    public static boolean JiBX_binding_PNRCreateRQ_test_1_80(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "ExchangeForDocument");
    }

    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_80(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "ExchangeForDocument")) {
            // The start tag is consumed before the nested content is read, which suits a type that
            // takes no attributes from this element; the matching end tag must be consumed after,
            // or the next isAt check would see the wrong position.
            ictx.parsePastStartTag(null, "ExchangeForDocument");
            DocumentIssueType s = DocumentIssueType.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = DocumentIssueType.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "ExchangeForDocument");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_81(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        // Presence is decided by the item type's own test, so the element name it matches lives in
        // TicketingInstructions rather than here, and that type's unmarshal is expected to consume
        // its whole element.
        while(PNRCreateRQ.OtherPNRElements.TicketingInstructions.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            PNRCreateRQ.OtherPNRElements.TicketingInstructions s = PNRCreateRQ.OtherPNRElements.TicketingInstructions.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.OtherPNRElements.TicketingInstructions.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    public static boolean JiBX_binding_PNRCreateRQ_test_1_81(UnmarshallingContext ictx) throws JiBXException {
        return PNRCreateRQ.OtherPNRElements.HiddenRemark.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_82(UnmarshallingContext ictx) throws JiBXException {
        return PNRCreateRQ.OtherPNRElements.HiddenRemark.PseudoCityCode.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_82(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(PNRCreateRQ.OtherPNRElements.HiddenRemark.PseudoCityCode.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            PNRCreateRQ.OtherPNRElements.HiddenRemark.PseudoCityCode s = PNRCreateRQ.OtherPNRElements.HiddenRemark.PseudoCityCode.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.OtherPNRElements.HiddenRemark.PseudoCityCode.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_83(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(PNRCreateRQ.OtherPNRElements.HiddenRemark.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            PNRCreateRQ.OtherPNRElements.HiddenRemark s = PNRCreateRQ.OtherPNRElements.HiddenRemark.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.OtherPNRElements.HiddenRemark.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    public static boolean JiBX_binding_PNRCreateRQ_test_1_83(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "ManualTicket");
    }

    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_84(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "ManualTicket")) {
            // Stops at the start tag without consuming it so the attributes can still be read;
            // attributes must be read before parsePastStartTag, and the content after it, or the
            // attribute values are lost.
            ictx.parseToStartTag(null, "ManualTicket");
            PNRCreateRQ.OtherPNRElements.ManualTicket s = PNRCreateRQ.OtherPNRElements.ManualTicket.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            // The unmarshalAttr return value replaces s, so a helper that hands back a different
            // instance is what gets stored.
            s = PNRCreateRQ.OtherPNRElements.ManualTicket.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(s, ictx);
            ictx.parsePastStartTag(null, "ManualTicket");
            s = PNRCreateRQ.OtherPNRElements.ManualTicket.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "ManualTicket");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    public static boolean JiBX_binding_PNRCreateRQ_test_1_84(UnmarshallingContext ictx) throws JiBXException {
        return PNRCreateRQ.PricingInfo.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_85(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TravelerIDRef");
    }

    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_85(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        // Same attribute-then-content order as ManualTicket: position on the tag, read attributes,
        // step past the tag, read content, then consume the end tag.
        while(ictx.isAt(null, "TravelerIDRef")) {
            ictx.parseToStartTag(null, "TravelerIDRef");
            PNRCreateRQ.PricingInfo.TravelerIDRef s = PNRCreateRQ.PricingInfo.TravelerIDRef.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.PricingInfo.TravelerIDRef.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(s, ictx);
            ictx.parsePastStartTag(null, "TravelerIDRef");
            s = PNRCreateRQ.PricingInfo.TravelerIDRef.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "TravelerIDRef");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    public static boolean JiBX_binding_PNRCreateRQ_test_1_86(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "ServiceIDRef");
    }

    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_86(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "ServiceIDRef")) {
            ictx.parseToStartTag(null, "ServiceIDRef");
            PNRCreateRQ.PricingInfo.ServiceIDRef s = PNRCreateRQ.PricingInfo.ServiceIDRef.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.PricingInfo.ServiceIDRef.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(s, ictx);
            ictx.parsePastStartTag(null, "ServiceIDRef");
            s = PNRCreateRQ.PricingInfo.ServiceIDRef.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "ServiceIDRef");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    public static boolean JiBX_binding_PNRCreateRQ_test_1_87(UnmarshallingContext ictx) throws JiBXException {
        // The TravelerInfo unmarshaller is looked up by fully qualified class name, so renaming or
        // moving that class without updating this string breaks the lookup at runtime.
        return ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo").isPresent(ictx);
    }

    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_87(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        // The unmarshaller is fetched again for each item and for the test; the mapped
        // unmarshaller consumes the whole element itself, so no tag handling is done here.
        while(ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo").isPresent(ictx)) {
            // Passing null asks the mapped unmarshaller to create the instance; the cast assumes
            // the mapping for this name yields a TravelerInfo.
            TravelerInfo s = (TravelerInfo)ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo").unmarshal(null, ictx);
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_88(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "LoyaltyPrograms")) {
            ictx.parsePastStartTag(null, "LoyaltyPrograms");
            PNRCreateRQ.PricingInfo.PrivateFares.LoyaltyPrograms s = PNRCreateRQ.PricingInfo.PrivateFares.LoyaltyPrograms.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.PricingInfo.PrivateFares.LoyaltyPrograms.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "LoyaltyPrograms");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    public static boolean JiBX_binding_PNRCreateRQ_test_1_88(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "PassengerType");
    }

    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_89(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "PassengerType")) {
            ictx.parsePastStartTag(null, "PassengerType");
            PNRCreateRQ.PricingInfo.PrivateFares.Choice.PassengerType s = PNRCreateRQ.PricingInfo.PrivateFares.Choice.PassengerType.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.PricingInfo.PrivateFares.Choice.PassengerType.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "PassengerType");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_90(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "TourCode")) {
            ictx.parseToStartTag(null, "TourCode");
            PNRCreateRQ.PricingInfo.PrivateFares.TourCodes.TourCode s = PNRCreateRQ.PricingInfo.PrivateFares.TourCodes.TourCode.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.PricingInfo.PrivateFares.TourCodes.TourCode.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(s, ictx);
            ictx.parsePastStartTag(null, "TourCode");
            s = PNRCreateRQ.PricingInfo.PrivateFares.TourCodes.TourCode.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "TourCode");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    public static boolean JiBX_binding_PNRCreateRQ_test_1_90(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "Endorsement");
    }

    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_91(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "Endorsement")) {
            ictx.parseToStartTag(null, "Endorsement");
            // Endorsement uses the _2_0 factory and readers, unlike the _1_0 methods used
            // elsewhere, so these three calls must stay matched to each other.
            PNRCreateRQ.PricingInfo.Endorsement s = PNRCreateRQ.PricingInfo.Endorsement.JiBX_binding_PNRCreateRQ_newinstance_2_0(null, ictx);
            s = PNRCreateRQ.PricingInfo.Endorsement.JiBX_binding_PNRCreateRQ_unmarshalAttr_2_0(s, ictx);
            ictx.parsePastStartTag(null, "Endorsement");
            s = PNRCreateRQ.PricingInfo.Endorsement.JiBX_binding_PNRCreateRQ_unmarshal_2_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "Endorsement");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_92(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "Units")) {
            ictx.parseToStartTag(null, "Units");
            PNRCreateRQ.PricingInfo.Redemption.Redeem.Offer.Units s = PNRCreateRQ.PricingInfo.Redemption.Redeem.Offer.Units.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.PricingInfo.Redemption.Redeem.Offer.Units.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(s, ictx);
            ictx.parsePastStartTag(null, "Units");
            s = PNRCreateRQ.PricingInfo.Redemption.Redeem.Offer.Units.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "Units");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_93(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "Redeem")) {
            ictx.parseToStartTag(null, "Redeem");
            PNRCreateRQ.PricingInfo.Redemption.Redeem s = PNRCreateRQ.PricingInfo.Redemption.Redeem.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.PricingInfo.Redemption.Redeem.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(s, ictx);
            ictx.parsePastStartTag(null, "Redeem");
            s = PNRCreateRQ.PricingInfo.Redemption.Redeem.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "Redeem");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_94(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "Award")) {
            ictx.parseToStartTag(null, "Award");
            PNRCreateRQ.PricingInfo.Awards.Award s = PNRCreateRQ.PricingInfo.Awards.Award.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.PricingInfo.Awards.Award.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(s, ictx);
            ictx.parsePastStartTag(null, "Award");
            s = PNRCreateRQ.PricingInfo.Awards.Award.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "Award");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    public static boolean JiBX_binding_PNRCreateRQ_test_1_94(UnmarshallingContext ictx) throws JiBXException {
        // FlightReferences presence is also resolved through a name-based unmarshaller lookup,
        // with the same dependency on the fully qualified class name.
        return ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences").isPresent(ictx);
    }

    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_95(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences").isPresent(ictx)) {
            FlightReferences s = (FlightReferences)ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences").unmarshal(null, ictx);
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    public static boolean JiBX_binding_PNRCreateRQ_test_1_95(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TaxCode");
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_96(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TaxType");
    }

    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_96(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "TaxType")) {
            // TaxType text is added as parsed, with no trimming or conversion.
            String s = ictx.parseElementText(null, "TaxType");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_97(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        // Only consecutive TaxCode siblings are collected; the loop stops at the first element
        // with any other name.
        while(ictx.isAt(null, "TaxCode")) {
            ictx.parsePastStartTag(null, "TaxCode");
            PNRCreateRQ.PricingInfo.TaxExemption.TaxCode s = PNRCreateRQ.PricingInfo.TaxExemption.TaxCode.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.PricingInfo.TaxExemption.TaxCode.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "TaxCode");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    public static boolean JiBX_binding_PNRCreateRQ_test_1_97(UnmarshallingContext ictx) throws JiBXException {
        // This only reports whether a CountryCode mapped element comes next and consumes nothing,
        // so the caller still has to unmarshal it.
        return ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").isPresent(ictx);
    }
}
