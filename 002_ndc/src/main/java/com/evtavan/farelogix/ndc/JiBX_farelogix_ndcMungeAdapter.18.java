package com.evtavan.farelogix.ndc;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static helpers that read or write repeated child elements of a list, one element per list item,
 * in list order. Each method pushes the list onto the context's object stack on entry and pops it
 * on exit, so the stack stays balanced only if no exception escapes in between.
 */
public abstract class JiBX_farelogix_ndcMungeAdapter
{
    /** Generated marshalling method. */
    public static void JiBX_farelogix_ndc_marshal_1_373(List list, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FlightType type = (FlightType) iter.next();
            // Namespace index 3 is declared with prefix ns1 on every written element, so each item
            // carries its own declaration rather than relying on one from an enclosing element.
            ctx.startTagNamespaces(0, "OriginDestination", new int[] { 3 }, new String[] { "ns1" });
            // Attributes have to be written before closeStartContent closes the start tag; writing
            // them after it would put them in element content.
            FlightType.JiBX_farelogix_ndc_marshalAttr_1_0(type, ctx);
            ctx.closeStartContent();
            FlightType.JiBX_farelogix_ndc_marshal_1_0(type, ctx);
            ctx.endTag(0, "OriginDestination");
        }
        ctx.popObject();
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_373(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        // The loop stops at the first sibling that is not a Characteristic, so an empty run leaves
        // the list unchanged and returns it as given. Items are appended, never replaced, so a
        // list that already holds entries keeps them ahead of the parsed ones.
        while (ctx.isAt(null, "Characteristic")) {
            // Attributes must be read while the parser still sits on the start tag; once
            // parsePastStartTag runs they are no longer available. That is why the instance is
            // created and its attributes filled before the content is parsed.
            ctx.parseToStartTag(null, "Characteristic");
            SeatLocationType.Characteristics.Characteristic characteristic = SeatLocationType.Characteristics.Characteristic.JiBX_farelogix_ndc_unmarshalAttr_2_0(
                    SeatLocationType.Characteristics.Characteristic.JiBX_farelogix_ndc_newinstance_2_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Characteristic");
            // The content reader returns the object to keep, and that returned value is the one
            // added to the list, not the instance it was given.
            SeatLocationType.Characteristics.Characteristic characteristic1 = SeatLocationType.Characteristics.Characteristic.JiBX_farelogix_ndc_unmarshal_2_0(characteristic, ctx);
            // Consumes the matching end tag so the next isAt check looks at the following sibling;
            // without it the loop would see the same element again or fail on the end tag.
            ctx.parsePastCurrentEndTag(null, "Characteristic");
            list.add(characteristic1);
        }
        ctx.popObject();
        return list;
    }

    /** generated unmarshalling presence test method */
    public static boolean JiBX_farelogix_ndc_test_1_373(UnmarshallingContext ctx) throws JiBXException
    {
        // The presence test defers to the unmarshaller registered under this class name, so the
        // element name it matches is decided by that mapping, not here.
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatReference").isPresent(ctx);
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_374(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        // The registry is looked up again on every pass and for every call; the loop ends as soon
        // as the registered unmarshaller reports no further matching element.
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatReference").isPresent(ctx)) {
            // Passing null asks the registered unmarshaller to create the instance itself, and the
            // element tags are consumed inside that call, which is why no parse calls surround it
            // here.
            list.add((SeatReference) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatReference").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /** Generated marshalling method. */
    public static void JiBX_farelogix_ndc_marshal_1_374(List list, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            SeatLocationType.Characteristics.Characteristic characteristic = (SeatLocationType.Characteristics.Characteristic) iter.next();
            ctx.startTagNamespaces(0, "Characteristic", new int[] { 3 }, new String[] { "ns1" });
            SeatLocationType.Characteristics.Characteristic.JiBX_farelogix_ndc_marshalAttr_2_0(characteristic, ctx);
            ctx.closeStartContent();
            SeatLocationType.Characteristics.Characteristic.JiBX_farelogix_ndc_marshal_2_0(characteristic, ctx);
            ctx.endTag(0, "Characteristic");
        }
        ctx.popObject();
    }

    /** Generated marshalling method. */
    public static void JiBX_farelogix_ndc_marshal_1_375(List list, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            SeatReference reference = (SeatReference) iter.next();
            // Writing, including the tags, is delegated entirely to the marshaller registered
            // under this class name.
            ctx.getMarshaller("com.evtavan.farelogix.ndc.SeatReference").marshal(reference, ctx);
        }
        ctx.popObject();
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_375(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "CertificateNumber")) {
            ctx.parseToStartTag(null, "CertificateNumber");
            RedemptionMethodType.Certificates.CertificateNumber number = RedemptionMethodType.Certificates.CertificateNumber.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    RedemptionMethodType.Certificates.CertificateNumber.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "CertificateNumber");
            RedemptionMethodType.Certificates.CertificateNumber number1 = RedemptionMethodType.Certificates.CertificateNumber.JiBX_farelogix_ndc_unmarshal_1_0(number, ctx);
            ctx.parsePastCurrentEndTag(null, "CertificateNumber");
            list.add(number1);
        }
        ctx.popObject();
        return list;
    }

    /** Generated marshalling method. */
    public static void JiBX_farelogix_ndc_marshal_1_376(List list, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            RedemptionMethodType.Certificates.CertificateNumber number = (RedemptionMethodType.Certificates.CertificateNumber) iter.next();
            ctx.startTagNamespaces(0, "CertificateNumber", new int[] { 3 }, new String[] { "ns1" });
            RedemptionMethodType.Certificates.CertificateNumber.JiBX_farelogix_ndc_marshalAttr_1_0(number, ctx);
            ctx.closeStartContent();
            RedemptionMethodType.Certificates.CertificateNumber.JiBX_farelogix_ndc_marshal_1_0(number, ctx);
            ctx.endTag(0, "CertificateNumber");
        }
        ctx.popObject();
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_377(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "BagDetail")) {
            // BagDetail has no attribute step, so the parser moves straight past the start tag and
            // the instance is filled from content only.
            ctx.parsePastStartTag(null, "BagDetail");
            BaggageOfferCoreType.BagDetails.BagDetail detail = BaggageOfferCoreType.BagDetails.BagDetail.JiBX_farelogix_ndc_unmarshal_1_0(
                    BaggageOfferCoreType.BagDetails.BagDetail.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "BagDetail");
            list.add(detail);
        }
        ctx.popObject();
        return list;
    }

    /** Generated marshalling method. */
    public static void JiBX_farelogix_ndc_marshal_1_377(List list, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            BaggageOfferCoreType.BagDetails.BagDetail detail = (BaggageOfferCoreType.BagDetails.BagDetail) iter.next();
            // With no attributes, the start tag is closed in the same chained call that opens it.
            ctx.startTagNamespaces(0, "BagDetail", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
            BaggageOfferCoreType.BagDetails.BagDetail.JiBX_farelogix_ndc_marshal_1_0(detail, ctx);
            ctx.endTag(0, "BagDetail");
        }
        ctx.popObject();
    }

    /** generated unmarshalling presence test method */
    public static boolean JiBX_farelogix_ndc_test_1_378(UnmarshallingContext ctx) throws JiBXException
    {
        // Presence of a choice item is decided by the Choice type's own test, which may match any
        // of several element names rather than one fixed tag.
        return OfferPriceLeadDetailType.Choice.JiBX_farelogix_ndc_test_1_0(ctx);
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_378(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        // Choice items carry no wrapper element of their own, so there is no start or end tag
        // handling; the Choice reader consumes whatever element it matched.
        while (OfferPriceLeadDetailType.Choice.JiBX_farelogix_ndc_test_1_0(ctx)) {
            list.add(OfferPriceLeadDetailType.Choice.JiBX_farelogix_ndc_unmarshal_1_0(
                    OfferPriceLeadDetailType.Choice.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_379(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Associations")) {
            ctx.parsePastStartTag(null, "Associations");
            PricedFlightOfferAssocType type = PricedFlightOfferAssocType.JiBX_farelogix_ndc_unmarshal_1_0(
                    PricedFlightOfferAssocType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "Associations");
            list.add(type);
        }
        ctx.popObject();
        return list;
    }

    /** Generated marshalling method. */
    public static void JiBX_farelogix_ndc_marshal_1_379(List list, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            // Each Choice writes its own element, so the cast is the only step here; a list entry
            // of another type raises ClassCastException and stops marshalling midway with the
            // object stack still pushed.
            OfferPriceLeadDetailType.Choice.JiBX_farelogix_ndc_marshal_1_0((OfferPriceLeadDetailType.Choice) iter.next(), ctx);
        }
        ctx.popObject();
    }

    /** Generated marshalling method. */
    public static void JiBX_farelogix_ndc_marshal_1_380(List list, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PricedFlightOfferAssocType type = (PricedFlightOfferAssocType) iter.next();
            ctx.startTagNamespaces(0, "Associations", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
            PricedFlightOfferAssocType.JiBX_farelogix_ndc_marshal_1_0(type, ctx);
            ctx.endTag(0, "Associations");
        }
        ctx.popObject();
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_380(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "FeeAmount")) {
            ctx.parsePastStartTag(null, "FeeAmount");
            CarrierFeeInfoType.CarrierFees.Fee.FeeAmount amount = CarrierFeeInfoType.CarrierFees.Fee.FeeAmount.JiBX_farelogix_ndc_unmarshal_1_0(
                    CarrierFeeInfoType.CarrierFees.Fee.FeeAmount.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "FeeAmount");
            list.add(amount);
        }
        ctx.popObject();
        return list;
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_381(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Fee")) {
            ctx.parsePastStartTag(null, "Fee");
            CarrierFeeInfoType.CarrierFees.Fee fee = CarrierFeeInfoType.CarrierFees.Fee.JiBX_farelogix_ndc_unmarshal_1_0(
                    CarrierFeeInfoType.CarrierFees.Fee.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "Fee");
            list.add(fee);
        }
        ctx.popObject();
        return list;
    }

    /** Generated marshalling method. */
    public static void JiBX_farelogix_ndc_marshal_1_381(List list, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            CarrierFeeInfoType.CarrierFees.Fee.FeeAmount amount = (CarrierFeeInfoType.CarrierFees.Fee.FeeAmount) iter.next();
            ctx.startTagNamespaces(0, "FeeAmount", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
            CarrierFeeInfoType.CarrierFees.Fee.FeeAmount.JiBX_farelogix_ndc_marshal_1_0(amount, ctx);
            ctx.endTag(0, "FeeAmount");
        }
        ctx.popObject();
    }

    /** Generated marshalling method. */
    public static void JiBX_farelogix_ndc_marshal_1_382(List list, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            CarrierFeeInfoType.CarrierFees.Fee fee = (CarrierFeeInfoType.CarrierFees.Fee) iter.next();
            ctx.startTagNamespaces(0, "Fee", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
            CarrierFeeInfoType.CarrierFees.Fee.JiBX_farelogix_ndc_marshal_1_0(fee, ctx);
            ctx.endTag(0, "Fee");
        }
        ctx.popObject();
    }

    /** generated unmarshalling presence test method */
    public static boolean JiBX_farelogix_ndc_test_1_382(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftSummaryType").isPresent(ctx);
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_382(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftSummaryType").isPresent(ctx)) {
            list.add((AircraftSummaryType) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftSummaryType").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /** generated unmarshalling presence test method */
    public static boolean JiBX_farelogix_ndc_test_1_383(UnmarshallingContext ctx) throws JiBXException
    {
        // Only the element name is checked; attributes and content are not examined, so any
        // element with this local name in any namespace counts as present.
        return ctx.isAt(null, "AllowableBag");
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_383(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "AllowableBag")) {
            ctx.parseToStartTag(null, "AllowableBag");
            AddlBaggageInfoType.AllowableBag bag = AddlBaggageInfoType.AllowableBag.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    AddlBaggageInfoType.AllowableBag.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            // AllowableBag is read from attributes alone; after the start tag the parser goes
            // straight to the end tag, so the element is expected to have no child content this
            // code reads.
            ctx.parsePastStartTag(null, "AllowableBag");
            // If the element contains child elements, this call has to step over them to reach the
            // end tag, and how it does that is up to the JiBX runtime.
            ctx.parsePastCurrentEndTag(null, "AllowableBag");
            list.add(bag);
        }
        ctx.popObject();
        return list;
    }

    /** generated unmarshalling presence test method */
    public static boolean JiBX_farelogix_ndc_test_1_384(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "BagCharge");
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_384(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "BagCharge")) {
            ctx.parseToStartTag(null, "BagCharge");
            AddlBaggageInfoType.BagCharge charge = AddlBaggageInfoType.BagCharge.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    AddlBaggageInfoType.BagCharge.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            // As with AllowableBag, BagCharge is attribute-only, and the instance returned from
            // the attribute reader is the one stored.
            ctx.parsePastStartTag(null, "BagCharge");
            ctx.parsePastCurrentEndTag(null, "BagCharge");
            list.add(charge);
        }
        ctx.popObject();
        return list;
    }

    /** generated unmarshalling presence test method */
    public static boolean JiBX_farelogix_ndc_test_1_385(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "CarryOnAllowableBag");
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_385(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "CarryOnAllowableBag")) {
            ctx.parseToStartTag(null, "CarryOnAllowableBag");
            AddlBaggageInfoType.CarryOnAllowableBag bag = AddlBaggageInfoType.CarryOnAllowableBag.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    AddlBaggageInfoType.CarryOnAllowableBag.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "CarryOnAllowableBag");
            ctx.parsePastCurrentEndTag(null, "CarryOnAllowableBag");
            list.add(bag);
        }
        ctx.popObject();
        return list;
    }

    /** generated unmarshalling presence test method */
    public static boolean JiBX_farelogix_ndc_test_1_386(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "CarryOnChargeableBag");
    }

    /** generated unmarshalling presence test method */
    public static boolean JiBX_farelogix_ndc_test_1_387(UnmarshallingContext ctx) throws JiBXException
    {
        // This test matches any Embargo element, so the same name is used by both the carry-on and
        // the checked chargeable bag readers; which class is built depends only on which list
        // method is called.
        return ctx.isAt(null, "Embargo");
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_387(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        // Same loop shape as the carry-on Embargo reader, but it builds the CheckedChargeableBag
        // variant; the two are not interchangeable even though the XML name is the same.
        while (ctx.isAt(null, "Embargo")) {
            ctx.parseToStartTag(null, "Embargo");
            AddlBaggageInfoType.CarryOnChargeableBag.Embargo embargo = AddlBaggageInfoType.CarryOnChargeableBag.Embargo.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    AddlBaggageInfoType.CarryOnChargeableBag.Embargo.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Embargo");
            ctx.parsePastCurrentEndTag(null, "Embargo");
            list.add(embargo);
        }
        ctx.popObject();
        return list;
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_388(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "CarryOnChargeableBag")) {
            ctx.parseToStartTag(null, "CarryOnChargeableBag");
            AddlBaggageInfoType.CarryOnChargeableBag bag = AddlBaggageInfoType.CarryOnChargeableBag.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    AddlBaggageInfoType.CarryOnChargeableBag.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "CarryOnChargeableBag");
            // Unlike the attribute-only bag types, CarryOnChargeableBag also has content, read
            // after its attributes; the returned instance is the one kept.
            AddlBaggageInfoType.CarryOnChargeableBag bag1 = AddlBaggageInfoType.CarryOnChargeableBag.JiBX_farelogix_ndc_unmarshal_1_0(bag, ctx);
            ctx.parsePastCurrentEndTag(null, "CarryOnChargeableBag");
            list.add(bag1);
        }
        ctx.popObject();
        return list;
    }

    /** generated unmarshalling presence test method */
    public static boolean JiBX_farelogix_ndc_test_1_388(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "CheckedChargeableBag");
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_389(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Embargo")) {
            ctx.parseToStartTag(null, "Embargo");
            AddlBaggageInfoType.CheckedChargeableBag.Embargo embargo = AddlBaggageInfoType.CheckedChargeableBag.Embargo.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    AddlBaggageInfoType.CheckedChargeableBag.Embargo.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Embargo");
            ctx.parsePastCurrentEndTag(null, "Embargo");
            list.add(embargo);
        }
        ctx.popObject();
        return list;
    }
}
