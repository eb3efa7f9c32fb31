package com.evtavan.farelogix.ndc;

import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX marshalling and unmarshalling helpers for repeated elements of the
 * farelogix NDC binding.
 */
public abstract class JiBX_farelogix_ndcMungeAdapter
{
    /**
     * Reads consecutive CheckedChargeableBag siblings and appends each to the list passed in.
     * Existing entries are kept, so the caller decides whether to start from an empty list. If the
     * parser is not at a CheckedChargeableBag, the loop never runs and the list comes back
     * unchanged. The writer for this element is JiBX_farelogix_ndc_marshal_1_397, so suffix
     * numbers do not pair readers with writers.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_390(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        // Every push must be matched by the popObject below. If a nested call throws, the pop is
        // skipped and the context keeps the pushed list.
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "CheckedChargeableBag")) {
            // start tag is ok, check attributes
            ctx.parseToStartTag(null, "CheckedChargeableBag");
            // Attributes must be read before parsePastStartTag, because they are only reachable
            // while positioned on the start tag.
            AddlBaggageInfoType.CheckedChargeableBag inst_ = AddlBaggageInfoType.CheckedChargeableBag.JiBX_farelogix_ndc_unmarshalAttr_1_0
                (AddlBaggageInfoType.CheckedChargeableBag.JiBX_farelogix_ndc_newinstance_1_0(null, ctx),
                ctx);
            // process content and ending tag
            ctx.parsePastStartTag(null, "CheckedChargeableBag");
            // The unmarshal call may return a different instance from the one passed in, so the
            // result is reassigned before being added.
            inst_ = AddlBaggageInfoType.CheckedChargeableBag.JiBX_farelogix_ndc_unmarshal_1_0(inst_,
                ctx);
            // Consumes the matching end tag so that the next isAt check sees the following
            // sibling.
            ctx.parsePastCurrentEndTag(null, "CheckedChargeableBag");
            obj.add(inst_);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Writes each list entry through whatever marshaller is registered for AircraftSummaryType.
     * The element name and namespace therefore come from that mapping, not from this method. An
     * entry of another type fails with a ClassCastException at the cast.
     */
    public static void JiBX_farelogix_ndc_marshal_1_390(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            // The cast also fixes the required element type. A mixed list stops marshalling
            // partway, after the earlier entries have already been written.
            AircraftSummaryType val = (AircraftSummaryType)iter.next();
            // marshal through the mapping registered for the class
            ctx.getMarshaller("com.evtavan.farelogix.ndc.AircraftSummaryType")
                .marshal(val, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Writes one empty AllowableBag element per entry, in list order. An empty list writes
     * nothing.
     */
    public static void JiBX_farelogix_ndc_marshal_1_391(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            AddlBaggageInfoType.AllowableBag val = (AddlBaggageInfoType.AllowableBag)iter.next();
            // The element name uses namespace index 0. Namespace index 3 is declared with the
            // prefix ns1 on every element written, not once on a parent.
            ctx.startTagNamespaces(0, "AllowableBag", new int[] { 3 },
                new String[] { "ns1" });
            AddlBaggageInfoType.AllowableBag.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
            // Self-closes the element, because this type carries attributes only. Any child
            // content would need closeStartContent and an endTag instead.
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }
    
    /**
     * Same attribute-only pattern as AllowableBag, applied to BagCharge.
     */
    public static void JiBX_farelogix_ndc_marshal_1_392(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            AddlBaggageInfoType.BagCharge val = (AddlBaggageInfoType.BagCharge)iter.next();
            ctx.startTagNamespaces(0, "BagCharge", new int[] { 3 },
                new String[] { "ns1" });
            AddlBaggageInfoType.BagCharge.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }
    
    /**
     * Same attribute-only pattern, applied to CarryOnAllowableBag.
     */
    public static void JiBX_farelogix_ndc_marshal_1_393(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            AddlBaggageInfoType.CarryOnAllowableBag val = (AddlBaggageInfoType.CarryOnAllowableBag)iter.next();
            ctx.startTagNamespaces(0, "CarryOnAllowableBag", new int[] { 3 },
                new String[] { "ns1" });
            AddlBaggageInfoType.CarryOnAllowableBag.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }
    
    /**
     * This Embargo is the nested type of CarryOnChargeableBag. It shares the element name with
     * CheckedChargeableBag.Embargo, so the method chosen decides which class is written.
     */
    public static void JiBX_farelogix_ndc_marshal_1_394(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            AddlBaggageInfoType.CarryOnChargeableBag.Embargo val = (AddlBaggageInfoType.CarryOnChargeableBag.Embargo)iter.next();
            ctx.startTagNamespaces(0, "Embargo", new int[] { 3 },
                new String[] { "ns1" });
            AddlBaggageInfoType.CarryOnChargeableBag.Embargo.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }
    
    /**
     * Writes CarryOnChargeableBag entries, which have both attributes and child content.
     */
    public static void JiBX_farelogix_ndc_marshal_1_395(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            AddlBaggageInfoType.CarryOnChargeableBag val = (AddlBaggageInfoType.CarryOnChargeableBag)iter.next();
            ctx.startTagNamespaces(0, "CarryOnChargeableBag", new int[] { 3 },
                new String[] { "ns1" });
            AddlBaggageInfoType.CarryOnChargeableBag.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
            // Attributes must be written before the start tag is closed. After closeStartContent,
            // no more attributes can be added.
            ctx.closeStartContent();
            AddlBaggageInfoType.CarryOnChargeableBag.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
            // The end tag name must match the start tag written above, or the output is not
            // well-formed.
            ctx.endTag(0, "CarryOnChargeableBag");
        }
        ctx.popObject();
    }
    
    /**
     * Writes the Embargo nested in CheckedChargeableBag, attribute-only.
     */
    public static void JiBX_farelogix_ndc_marshal_1_396(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            AddlBaggageInfoType.CheckedChargeableBag.Embargo val = (AddlBaggageInfoType.CheckedChargeableBag.Embargo)iter.next();
            ctx.startTagNamespaces(0, "Embargo", new int[] { 3 },
                new String[] { "ns1" });
            AddlBaggageInfoType.CheckedChargeableBag.Embargo.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }
    
    /**
     * Writes CheckedChargeableBag, the counterpart of JiBX_farelogix_ndc_unmarshal_1_390.
     * Attributes come first, then content, then the end tag.
     */
    public static void JiBX_farelogix_ndc_marshal_1_397(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            AddlBaggageInfoType.CheckedChargeableBag val = (AddlBaggageInfoType.CheckedChargeableBag)iter.next();
            ctx.startTagNamespaces(0, "CheckedChargeableBag", new int[] { 3 },
                new String[] { "ns1" });
            AddlBaggageInfoType.CheckedChargeableBag.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            AddlBaggageInfoType.CheckedChargeableBag.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
            ctx.endTag(0, "CheckedChargeableBag");
        }
        ctx.popObject();
    }
    
    /**
     * Presence test that lets a caller decide whether a CouponInfo collection is present before
     * reading it.
     */
    public static boolean JiBX_farelogix_ndc_test_1_397(UnmarshallingContext ctx)
        throws JiBXException {
        return ctx.isAt(null, "CouponInfo");
    }
    
    /**
     * Reads CouponInfo siblings into the given list. With none present, the list is returned
     * untouched.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_397(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "CouponInfo")) {
            // start tag is ok, check attributes
            ctx.parseToStartTag(null, "CouponInfo");
            CouponInfoType inst_ = CouponInfoType.JiBX_farelogix_ndc_unmarshalAttr_1_0
                (CouponInfoType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx),
                ctx);
            // process content and ending tag
            ctx.parsePastStartTag(null, "CouponInfo");
            inst_ = CouponInfoType.JiBX_farelogix_ndc_unmarshal_1_0(inst_,
                ctx);
            ctx.parsePastCurrentEndTag(null, "CouponInfo");
            obj.add(inst_);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Writes CouponInfo entries, the counterpart of JiBX_farelogix_ndc_unmarshal_1_397.
     */
    public static void JiBX_farelogix_ndc_marshal_1_398(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            CouponInfoType val = (CouponInfoType)iter.next();
            ctx.startTagNamespaces(0, "CouponInfo", new int[] { 3 },
                new String[] { "ns1" });
            CouponInfoType.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            CouponInfoType.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
            ctx.endTag(0, "CouponInfo");
        }
        ctx.popObject();
    }
    
    /**
     * Presence test for a Waiver collection.
     */
    public static boolean JiBX_farelogix_ndc_test_1_398(UnmarshallingContext ctx)
        throws JiBXException {
        return ctx.isAt(null, "Waiver");
    }
    
    /**
     * Waiver has no attributes, so the start tag is passed immediately instead of stopping on it
     * first.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_398(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "Waiver")) {
            ctx.parsePastStartTag(null, "Waiver");
            ETFareInfoType.Waiver inst_ = ETFareInfoType.Waiver.JiBX_farelogix_ndc_newinstance_1_0(null,
                ctx);
            // process content and ending tag
            inst_ = ETFareInfoType.Waiver.JiBX_farelogix_ndc_unmarshal_1_0(inst_,
                ctx);
            ctx.parsePastCurrentEndTag(null, "Waiver");
            obj.add(inst_);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Writes Waiver entries with no attributes. The start tag is closed for content in the same
     * chained call.
     */
    public static void JiBX_farelogix_ndc_marshal_1_399(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            ETFareInfoType.Waiver val = (ETFareInfoType.Waiver)iter.next();
            ctx.startTagNamespaces(0, "Waiver", new int[] { 3 },
                new String[] { "ns1" }).closeStartContent();
            ETFareInfoType.Waiver.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
            ctx.endTag(0, "Waiver");
        }
        ctx.popObject();
    }
    
    /**
     * Presence test for a RuleInd collection.
     */
    public static boolean JiBX_farelogix_ndc_test_1_399(UnmarshallingContext ctx)
        throws JiBXException {
        return ctx.isAt(null, "RuleInd");
    }
    
    /**
     * RuleInd has no attributes, so it follows the same pattern as Waiver.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_399(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "RuleInd")) {
            ctx.parsePastStartTag(null, "RuleInd");
            ETFareInfoType.RuleInd inst_ = ETFareInfoType.RuleInd.JiBX_farelogix_ndc_newinstance_1_0(null,
                ctx);
            // process content and ending tag
            inst_ = ETFareInfoType.RuleInd.JiBX_farelogix_ndc_unmarshal_1_0(inst_,
                ctx);
            ctx.parsePastCurrentEndTag(null, "RuleInd");
            obj.add(inst_);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Writes RuleInd entries, the counterpart of JiBX_farelogix_ndc_unmarshal_1_399.
     */
    public static void JiBX_farelogix_ndc_marshal_1_400(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            ETFareInfoType.RuleInd val = (ETFareInfoType.RuleInd)iter.next();
            ctx.startTagNamespaces(0, "RuleInd", new int[] { 3 },
                new String[] { "ns1" }).closeStartContent();
            ETFareInfoType.RuleInd.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
            ctx.endTag(0, "RuleInd");
        }
        ctx.popObject();
    }
    
    /**
     * Reads Fulfillment siblings, with attributes, into the given list.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_400(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "Fulfillment")) {
            // start tag is ok, check attributes
            ctx.parseToStartTag(null, "Fulfillment");
            FulfillmentPartnerType.Fulfillments.Fulfillment inst_ = FulfillmentPartnerType.Fulfillments.Fulfillment.JiBX_farelogix_ndc_unmarshalAttr_1_0
                (FulfillmentPartnerType.Fulfillments.Fulfillment.JiBX_farelogix_ndc_newinstance_1_0(null, ctx),
                ctx);
            // process content and ending tag
            ctx.parsePastStartTag(null, "Fulfillment");
            inst_ = FulfillmentPartnerType.Fulfillments.Fulfillment.JiBX_farelogix_ndc_unmarshal_1_0(inst_,
                ctx);
            ctx.parsePastCurrentEndTag(null, "Fulfillment");
            obj.add(inst_);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Writes Fulfillment entries, the counterpart of JiBX_farelogix_ndc_unmarshal_1_400.
     */
    public static void JiBX_farelogix_ndc_marshal_1_401(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            FulfillmentPartnerType.Fulfillments.Fulfillment val = (FulfillmentPartnerType.Fulfillments.Fulfillment)iter.next();
            ctx.startTagNamespaces(0, "Fulfillment", new int[] { 3 },
                new String[] { "ns1" });
            FulfillmentPartnerType.Fulfillments.Fulfillment.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            FulfillmentPartnerType.Fulfillments.Fulfillment.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
            ctx.endTag(0, "Fulfillment");
        }
        ctx.popObject();
    }
    
    /**
     * AssociationsInner handles its own tags. The loop is controlled only by that type's test, and
     * each new instance is appended as soon as it is read.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_401(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // This test must return false once the inner content ends, or the loop would not
        // terminate.
        while (ServiceQualifierPriceType.Associations.AssociationsInner.JiBX_farelogix_ndc_test_1_0
            (ctx)) {
            obj.add(ServiceQualifierPriceType.Associations.AssociationsInner.JiBX_farelogix_ndc_unmarshal_1_0
                (ServiceQualifierPriceType.Associations.AssociationsInner.JiBX_farelogix_ndc_newinstance_1_0(null,
                ctx), ctx));
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Writes each AssociationsInner entry with no wrapper element here. Any tags come from the
     * inner marshal.
     */
    public static void JiBX_farelogix_ndc_marshal_1_402(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            Object val = iter.next();
            ServiceQualifierPriceType.Associations.AssociationsInner.JiBX_farelogix_ndc_marshal_1_0
                ((ServiceQualifierPriceType.Associations.AssociationsInner)val,
                ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Combination has no attributes, so the start tag is passed at once.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_402(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "Combination")) {
            ctx.parsePastStartTag(null, "Combination");
            ServiceCombinationType.Combination inst_ = ServiceCombinationType.Combination.JiBX_farelogix_ndc_newinstance_1_0(null,
                ctx);
            // process content and ending tag
            inst_ = ServiceCombinationType.Combination.JiBX_farelogix_ndc_unmarshal_1_0(inst_, ctx);
            ctx.parsePastCurrentEndTag(null, "Combination");
            obj.add(inst_);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Writes Combination entries, the counterpart of JiBX_farelogix_ndc_unmarshal_1_402.
     */
    public static void JiBX_farelogix_ndc_marshal_1_403(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            ServiceCombinationType.Combination val = (ServiceCombinationType.Combination)iter.next();
            ctx.startTagNamespaces(0, "Combination", new int[] { 3 },
                new String[] { "ns1" }).closeStartContent();
            ServiceCombinationType.Combination.JiBX_farelogix_ndc_marshal_1_0(val,
                ctx);
            ctx.endTag(0, "Combination");
        }
        ctx.popObject();
    }
    
    /**
     * Reads the departure-query LocationCode. FltArriveQualifiedQueryType has its own reader under
     * the same element name, so the calling context decides which class is built.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_403(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "LocationCode")) {
            // start tag is ok, check attributes
            ctx.parseToStartTag(null, "LocationCode");
            FltDepartQualifiedQueryType.LocationCode inst_ = FltDepartQualifiedQueryType.LocationCode.JiBX_farelogix_ndc_unmarshalAttr_1_0
                (FltDepartQualifiedQueryType.LocationCode.JiBX_farelogix_ndc_newinstance_1_0(null, ctx),
                ctx);
            // process content and ending tag
            ctx.parsePastStartTag(null, "LocationCode");
            inst_ = FltDepartQualifiedQueryType.LocationCode.JiBX_farelogix_ndc_unmarshal_1_0(inst_,
                ctx);
            ctx.parsePastCurrentEndTag(null, "LocationCode");
            obj.add(inst_);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Reads LeadPricingInner entries for the departure query, with the inner type handling its own
     * tags.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_404(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (FltDepartQualifiedQueryType.LeadPricing.LeadPricingInner.JiBX_farelogix_ndc_test_1_0
            (ctx)) {
            obj.add(FltDepartQualifiedQueryType.LeadPricing.LeadPricingInner.JiBX_farelogix_ndc_unmarshal_1_0
                (FltDepartQualifiedQueryType.LeadPricing.LeadPricingInner.JiBX_farelogix_ndc_newinstance_1_0(null,
                ctx), ctx));
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Writes departure-query LocationCode entries, the counterpart of
     * JiBX_farelogix_ndc_unmarshal_1_403.
     */
    public static void JiBX_farelogix_ndc_marshal_1_404(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            FltDepartQualifiedQueryType.LocationCode val = (FltDepartQualifiedQueryType.LocationCode)iter.next();
            ctx.startTagNamespaces(0, "LocationCode", new int[] { 3 },
                new String[] { "ns1" });
            FltDepartQualifiedQueryType.LocationCode.JiBX_farelogix_ndc_marshalAttr_1_0(val,
                ctx);
            ctx.closeStartContent();
            FltDepartQualifiedQueryType.LocationCode.JiBX_farelogix_ndc_marshal_1_0(val,
                ctx);
            ctx.endTag(0, "LocationCode");
        }
        ctx.popObject();
    }
    
    /**
     * Writes departure LeadPricingInner entries without a wrapper element.
     */
    public static void JiBX_farelogix_ndc_marshal_1_405(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            Object val = iter.next();
            FltDepartQualifiedQueryType.LeadPricing.LeadPricingInner.JiBX_farelogix_ndc_marshal_1_0
                ((FltDepartQualifiedQueryType.LeadPricing.LeadPricingInner)val, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Reads the arrival-query LocationCode, the same pattern as the departure reader but with a
     * different target class.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_405(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "LocationCode")) {
            // start tag is ok, check attributes
            ctx.parseToStartTag(null, "LocationCode");
            FltArriveQualifiedQueryType.LocationCode inst_ = FltArriveQualifiedQueryType.LocationCode.JiBX_farelogix_ndc_unmarshalAttr_1_0
                (FltArriveQualifiedQueryType.LocationCode.JiBX_farelogix_ndc_newinstance_1_0(null, ctx),
                ctx);
            // process content and ending tag
            ctx.parsePastStartTag(null, "LocationCode");
            inst_ = FltArriveQualifiedQueryType.LocationCode.JiBX_farelogix_ndc_unmarshal_1_0(inst_,
                ctx);
            ctx.parsePastCurrentEndTag(null, "LocationCode");
            obj.add(inst_);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Reads arrival LeadPricingInner entries. Stops as soon as the inner test fails, leaving an
     * empty input list empty.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_406(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (FltArriveQualifiedQueryType.LeadPricing.LeadPricingInner.JiBX_farelogix_ndc_test_1_0
            (ctx)) {
            obj.add(FltArriveQualifiedQueryType.LeadPricing.LeadPricingInner.JiBX_farelogix_ndc_unmarshal_1_0
                (FltArriveQualifiedQueryType.LeadPricing.LeadPricingInner.JiBX_farelogix_ndc_newinstance_1_0(null,
                ctx), ctx));
        }
        ctx.popObject();
        return obj;
    }
}
