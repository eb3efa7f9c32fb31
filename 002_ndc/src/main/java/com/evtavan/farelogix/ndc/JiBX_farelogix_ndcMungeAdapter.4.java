package com.evtavan.farelogix.ndc;
import java.util.List;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static helpers that unmarshal repeated child elements into lists and test whether the
 * next element in the stream matches a given name.
 */
public abstract class JiBX_farelogix_ndcMungeAdapter
{

    /**
     * Reads consecutive FlightRef elements into the given list, in document order. The loop stops
     * at the first sibling that is not FlightRef, so zero matches leaves the list unchanged and
     * returns it as is. The list passed in is the one returned, and items are appended after any
     * it already holds.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_80(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // The list is pushed as the tracked object so that nested unmarshalling sees it as the
        // current container. The matching popObject after the loop must stay, or later siblings
        // would be attached to the wrong object.
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "FlightRef")) {
            AirShoppingRS.Sequence.AirlineOffers.Offer.FlightsOverview.FlightRef obj;
            // The cursor is moved onto the start tag before attributes are read. Attributes are
            // only readable while positioned on the tag, so this step comes before unmarshalAttr.
            ctx.parseToStartTag(null, "FlightRef");
            obj = AirShoppingRS.Sequence.AirlineOffers.Offer.FlightsOverview.FlightRef.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            // Attributes are read first, then parsePastStartTag moves into the content. Swapping
            // these would lose the attributes, because they can no longer be read once the parser
            // is past the start tag.
            obj = AirShoppingRS.Sequence.AirlineOffers.Offer.FlightsOverview.FlightRef.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "FlightRef");
            obj = AirShoppingRS.Sequence.AirlineOffers.Offer.FlightsOverview.FlightRef.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            // The cursor must be left past this element's end tag. Otherwise the next isAt check
            // would test an inner element instead of the next sibling.
            ctx.parsePastCurrentEndTag(null, "FlightRef");
            list.add(obj);

        }

        // This balances the pushTrackedObject above. If an exception escapes the loop the pop
        // never runs, so a failed parse leaves the context stack unbalanced.
        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive Fee elements, using the same attribute-then-content sequence as the
     * other list readers.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_81(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "Fee")) {
            FeeSurchargeType.Breakdown.Fee obj;
            ctx.parseToStartTag(null, "Fee");
            obj = FeeSurchargeType.Breakdown.Fee.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = FeeSurchargeType.Breakdown.Fee.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Fee");
            obj = FeeSurchargeType.Breakdown.Fee.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Fee");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive Surcharge elements. Each one is read as a FeeSurchargeType, not as a
     * type named after the element.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_82(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "Surcharge")) {
            FeeSurchargeType obj;
            ctx.parseToStartTag(null, "Surcharge");
            obj = FeeSurchargeType.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = FeeSurchargeType.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Surcharge");
            obj = FeeSurchargeType.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Surcharge");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Tells whether the next element is CollectionPoint, so a caller can skip an optional group
     * without consuming any input.
     */
    public static boolean JiBX_farelogix_ndc_test_1_82(UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;

        return ctx.isAt(null, "CollectionPoint");
    }
    /**
     * Collects CollectionPoint elements. This type is read with no attribute step, so the parser
     * moves straight past the start tag and any attributes on it are not read here.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_83(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "CollectionPoint")) {
            TaxDetailType.Breakdown.Tax.CollectionPoint obj;
            // parsePastStartTag is used here instead of parseToStartTag, because nothing needs to
            // be read while positioned on the tag.
            ctx.parsePastStartTag(null, "CollectionPoint");
            obj = TaxDetailType.Breakdown.Tax.CollectionPoint.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = TaxDetailType.Breakdown.Tax.CollectionPoint.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "CollectionPoint");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects CurrencyAmount values through the unmarshaller registered under that class name,
     * not through fixed tag names. The element name is whatever that mapping accepts.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_84(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        // isPresent only looks ahead. The actual read happens in unmarshal, which creates a new
        // instance each time because null is passed.
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrencyAmount").isPresent(ctx)) {

            list.add((CurrencyAmount)ctx.
                getUnmarshaller("com.evtavan.farelogix.ndc.CurrencyAmount").unmarshal(null, ctx));

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive Tax elements of TaxDetailType.Breakdown.Tax.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_85(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "Tax")) {
            TaxDetailType.Breakdown.Tax obj;
            ctx.parseToStartTag(null, "Tax");
            obj = TaxDetailType.Breakdown.Tax.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = TaxDetailType.Breakdown.Tax.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Tax");
            obj = TaxDetailType.Breakdown.Tax.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Tax");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive Service elements, reading attributes before content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_86(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "Service")) {
            OfferItemType.Service obj;
            ctx.parseToStartTag(null, "Service");
            obj = OfferItemType.Service.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = OfferItemType.Service.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Service");
            obj = OfferItemType.Service.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Service");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Tests for FareDetail without consuming it. This lets a caller decide whether the optional
     * FareDetail list is present.
     */
    public static boolean JiBX_farelogix_ndc_test_1_86(UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;

        return ctx.isAt(null, "FareDetail");
    }

    /**
     * Tests for FareComponent without consuming it.
     */
    public static boolean JiBX_farelogix_ndc_test_1_87(UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;

        return ctx.isAt(null, "FareComponent");
    }
    /**
     * Collects FareComponent elements, reading content only with no attribute step.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_87(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "FareComponent")) {
            FareComponentType obj;
            ctx.parsePastStartTag(null, "FareComponent");
            obj = FareComponentType.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = FareComponentType.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "FareComponent");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects FareDetail elements, reading content only with no attribute step.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_88(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "FareDetail")) {
            FareDetailType obj;
            ctx.parsePastStartTag(null, "FareDetail");
            obj = FareDetailType.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = FareDetailType.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "FareDetail");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive OfferItem elements, reading attributes before content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_89(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "OfferItem")) {
            OfferItemType obj;
            ctx.parseToStartTag(null, "OfferItem");
            obj = OfferItemType.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = OfferItemType.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "OfferItem");
            obj = OfferItemType.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "OfferItem");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Tests for BaggageAllowance without consuming it.
     */
    public static boolean JiBX_farelogix_ndc_test_1_89(UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;

        return ctx.isAt(null, "BaggageAllowance");
    }
    /**
     * Collects BaggageAllowance elements under an offer, reading content only with no attribute
     * step.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_90(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "BaggageAllowance")) {
            AirShoppingRS.Sequence.AirlineOffers.Offer.BaggageAllowance obj;
            ctx.parsePastStartTag(null, "BaggageAllowance");
            obj = AirShoppingRS.Sequence.AirlineOffers.Offer.BaggageAllowance.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = AirShoppingRS.Sequence.AirlineOffers.Offer.BaggageAllowance.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "BaggageAllowance");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects airline Offer elements. This reader uses the _2_0 variants of newinstance,
     * unmarshalAttr and unmarshal, not _1_0. A second Offer type in the payments section reads the
     * same tag name through its own methods.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_91(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "Offer")) {
            AirShoppingRS.Sequence.AirlineOffers.Offer obj;
            ctx.parseToStartTag(null, "Offer");
            // These three calls must stay on the same _2_0 suffix. Mixing variants would pair an
            // instance with the wrong reader.
            obj = AirShoppingRS.Sequence.AirlineOffers.Offer.
                JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
            obj = AirShoppingRS.Sequence.AirlineOffers.Offer.
                JiBX_farelogix_ndc_unmarshalAttr_2_0(obj, ctx);
            ctx.parsePastStartTag(null, "Offer");
            obj = AirShoppingRS.Sequence.AirlineOffers.Offer.
                JiBX_farelogix_ndc_unmarshal_2_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Offer");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive ALaCarteOfferItem elements, reading attributes before content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_92(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "ALaCarteOfferItem")) {
            ALaCarteOfferItemType obj;
            ctx.parseToStartTag(null, "ALaCarteOfferItem");
            obj = ALaCarteOfferItemType.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = ALaCarteOfferItemType.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "ALaCarteOfferItem");
            obj = ALaCarteOfferItemType.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "ALaCarteOfferItem");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Tests for PriceCalendar without consuming it.
     */
    public static boolean JiBX_farelogix_ndc_test_1_92(UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;

        return ctx.isAt(null, "PriceCalendar");
    }
    /**
     * Collects PriceCalendarDate entries inside a PriceCalendar.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_93(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "PriceCalendarDate")) {
            AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PriceCalendarDate obj;
            ctx.parseToStartTag(null, "PriceCalendarDate");
            obj = AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PriceCalendarDate.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PriceCalendarDate.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "PriceCalendarDate");
            obj = AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PriceCalendarDate.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "PriceCalendarDate");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Tests for PTC without consuming it.
     */
    public static boolean JiBX_farelogix_ndc_test_1_93(UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;

        return ctx.isAt(null, "PTC");
    }
    /**
     * Collects PTC elements inside a PriceCalendar.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_94(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "PTC")) {
            AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PTC obj;
            ctx.parseToStartTag(null, "PTC");
            obj = AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PTC.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PTC.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "PTC");
            obj = AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PTC.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "PTC");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive PriceCalendar elements, reading attributes before content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_95(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "PriceCalendar")) {
            AirShoppingRS.Sequence.AirlineOffers.PriceCalendar obj;
            ctx.parseToStartTag(null, "PriceCalendar");
            obj = AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "PriceCalendar");
            obj = AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "PriceCalendar");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects AirlineOffers elements, reading content only with no attribute step.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_96(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "AirlineOffers")) {
            AirShoppingRS.Sequence.AirlineOffers obj;
            ctx.parsePastStartTag(null, "AirlineOffers");
            obj = AirShoppingRS.Sequence.AirlineOffers.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = AirShoppingRS.Sequence.AirlineOffers.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "AirlineOffers");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Tests for OfferItemID without consuming it.
     */
    public static boolean JiBX_farelogix_ndc_test_1_96(UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;

        return ctx.isAt(null, "OfferItemID");
    }
    /**
     * Collects the text of each OfferItemID element as a String. A run of three OfferItemID
     * siblings adds three strings in document order.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_97(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "OfferItemID")) {

            // parseElementText reads the start tag, the text and the end tag in one call, so no
            // separate parsePast step follows.
            list.add(ctx.parseElementText(null, "OfferItemID"));

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects Offer elements in the payments section. The tag name is the same as in the airline
     * offers reader, but the target class differs, so the right reader depends on the enclosing
     * element.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_98(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "Offer")) {
            AirShoppingRS.Sequence.Payments.Payment.Offers.Offer obj;
            ctx.parseToStartTag(null, "Offer");
            obj = AirShoppingRS.Sequence.Payments.Payment.Offers.Offer.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = AirShoppingRS.Sequence.Payments.Payment.Offers.Offer.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Offer");
            obj = AirShoppingRS.Sequence.Payments.Payment.Offers.Offer.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Offer");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects Payment elements through the _2_0 variants, reading content only with no attribute
     * step.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_99(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "Payment")) {
            AirShoppingRS.Sequence.Payments.Payment obj;
            ctx.parsePastStartTag(null, "Payment");
            obj = AirShoppingRS.Sequence.Payments.Payment.
                JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
            obj = AirShoppingRS.Sequence.Payments.Payment.
                JiBX_farelogix_ndc_unmarshal_2_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Payment");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive Promotion elements, reading attributes before content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_100(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "Promotion")) {
            PromotionType obj;
            ctx.parseToStartTag(null, "Promotion");
            obj = PromotionType.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = PromotionType.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Promotion");
            obj = PromotionType.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Promotion");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Tests for BagAllowancePieceType through its registered unmarshaller, so the element name is
     * whatever that mapping accepts.
     */
    public static boolean JiBX_farelogix_ndc_test_1_101(UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;

        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowancePieceType").isPresent(ctx);
    }
    /**
     * Collects BagAllowancePieceType values through the registered unmarshaller, in the same way
     * as the CurrencyAmount reader.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_101(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.pushTrackedObject(list);


        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowancePieceType").isPresent(ctx)) {

            list.add((BagAllowancePieceType)((IUnmarshallingContext)ctx).
                getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowancePieceType").unmarshal(null, ctx));

        }

        ctx.popObject();
        return list;
    }



}
