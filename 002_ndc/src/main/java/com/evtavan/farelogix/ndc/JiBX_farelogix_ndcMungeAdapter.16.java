package com.evtavan.farelogix.ndc;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static helpers that read and write repeated XML elements to and from a java.util.List. Each
 * unmarshal method reads matching sibling elements until the next element no longer matches. Each
 * marshal method writes every list entry in iteration order.
 */
public abstract class JiBX_farelogix_ndcMungeAdapter
{
    
    public static void JiBX_farelogix_ndc_marshal_1_331(List obj,
        MarshallingContext ictx) throws JiBXException {
        // Marshal methods push the list for the duration of the loop so that nested marshallers
        // can see it as the current parent. The matching popObject must run after the loop; if a
        // marshaller throws, the push is not undone here.
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            // The cast fails with ClassCastException if the list holds any other type. Marshallers
            // are looked up by class name, so renaming or moving the class breaks this string. An
            // empty list writes nothing.
            DiscountMetadatas item1 = (DiscountMetadatas)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.DiscountMetadatas").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_332(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        // Unmarshal methods push the list as the tracked object so nested unmarshallers see it as
        // their parent. Entries are appended to the list the caller passes in, so entries already
        // in it are kept and the same list is returned. A null obj fails on the first add.
        ictx.pushTrackedObject(obj);
        // SeatInner items are read through its own static test, construct and unmarshal methods
        // instead of a registered unmarshaller. That keeps this loop tied to those method names.
        while (Seat.SeatInner.JiBX_farelogix_ndc_test_1_0(ictx)) {
            // newinstance gets null, so a new SeatInner is created for every element, and the
            // unmarshal result is what gets stored.
            obj.add(Seat.SeatInner.JiBX_farelogix_ndc_unmarshal_1_0(Seat.SeatInner.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_332(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            Seat.SeatInner item1 = (Seat.SeatInner)iter1.next();
            // Writes each entry directly with SeatInner's static marshal method, matching the
            // reader above. Any entry that is not a SeatInner throws ClassCastException.
            Seat.SeatInner.JiBX_farelogix_ndc_marshal_1_0(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_333(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        // The unmarshaller is looked up by class name on every check and every read. The loop runs
        // only while the current element is one that this unmarshaller accepts, so zero matches
        // returns obj as it was.
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.BaggageDisclosureMetadata").isPresent(ictx)) {
            // Passing null makes the unmarshaller create a new object for each element, so no
            // instance is shared between entries.
            BaggageDisclosureMetadata item1 = (BaggageDisclosureMetadata)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.BaggageDisclosureMetadata").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_333(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            BaggageDisclosureMetadata item1 = (BaggageDisclosureMetadata)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.BaggageDisclosureMetadata").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_334(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.CarryOnBagMetadata").isPresent(ictx)) {
            CarryOnBagMetadata item1 = (CarryOnBagMetadata)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.CarryOnBagMetadata").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_334(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            CarryOnBagMetadata item1 = (CarryOnBagMetadata)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.CarryOnBagMetadata").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_335(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.CheckedBagMetadata").isPresent(ictx)) {
            CheckedBagMetadata item1 = (CheckedBagMetadata)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.CheckedBagMetadata").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_335(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            CheckedBagMetadata item1 = (CheckedBagMetadata)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.CheckedBagMetadata").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_336(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightMetadataType").isPresent(ictx)) {
            FlightMetadataType item1 = (FlightMetadataType)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightMetadataType").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_336(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            FlightMetadataType item1 = (FlightMetadataType)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.FlightMetadataType").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_337(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.DirectionMetadata").isPresent(ictx)) {
            DirectionMetadata item1 = (DirectionMetadata)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.DirectionMetadata").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_337(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            DirectionMetadata item1 = (DirectionMetadata)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.DirectionMetadata").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_338(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.DisclosureMetadata").isPresent(ictx)) {
            DisclosureMetadata item1 = (DisclosureMetadata)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.DisclosureMetadata").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_338(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            DisclosureMetadata item1 = (DisclosureMetadata)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.DisclosureMetadata").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_339(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferInstructionMetadata").isPresent(ictx)) {
            OfferInstructionMetadata item1 = (OfferInstructionMetadata)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferInstructionMetadata").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_339(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            OfferInstructionMetadata item1 = (OfferInstructionMetadata)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.OfferInstructionMetadata").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_340(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferItemMetadataType").isPresent(ictx)) {
            OfferItemMetadataType item1 = (OfferItemMetadataType)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferItemMetadataType").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_340(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            OfferItemMetadataType item1 = (OfferItemMetadataType)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.OfferItemMetadataType").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_341(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferPenaltyMetadata").isPresent(ictx)) {
            OfferPenaltyMetadata item1 = (OfferPenaltyMetadata)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferPenaltyMetadata").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_341(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            OfferPenaltyMetadata item1 = (OfferPenaltyMetadata)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.OfferPenaltyMetadata").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_342(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferTermsMetadata").isPresent(ictx)) {
            OfferTermsMetadata item1 = (OfferTermsMetadata)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferTermsMetadata").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_342(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            OfferTermsMetadata item1 = (OfferTermsMetadata)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.OfferTermsMetadata").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_343(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.DiscountMetadata").isPresent(ictx)) {
            DiscountMetadata item1 = (DiscountMetadata)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.DiscountMetadata").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_343(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            DiscountMetadata item1 = (DiscountMetadata)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.DiscountMetadata").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_344(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatMetadataType").isPresent(ictx)) {
            SeatMetadataType item1 = (SeatMetadataType)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatMetadataType").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_344(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            SeatMetadataType item1 = (SeatMetadataType)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.SeatMetadataType").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_345(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatMapMetadata").isPresent(ictx)) {
            SeatMapMetadata item1 = (SeatMapMetadata)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatMapMetadata").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_345(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            SeatMapMetadata item1 = (SeatMapMetadata)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.SeatMapMetadata").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_346(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        // Collects the text of each consecutive Meal element as a String. Reading stops at the
        // first element with another name, and a run of zero Meal elements leaves obj unchanged.
        while (ictx.isAt(null, "Meal")) {
            obj.add(ictx.parseElementText(null, "Meal"));
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_346(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        MarshallingContext ctx = ictx;
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            String item1 = (String)iter1.next();
            // element returns the context for chaining, so ctx is reassigned each time. Every
            // string becomes its own Meal element with no namespace (index 0), and a list with no
            // entries writes nothing.
            ctx = ctx.element(0, "Meal", item1);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_347(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        // Incentive elements are parsed inline in three steps (start tag with attributes, content,
        // end tag) instead of through a looked-up unmarshaller.
        while (((IUnmarshallingContext)ictx).isAt(null, "Incentive")) {
            // Attributes must be read while the parser sits on the start tag, before
            // parsePastStartTag moves into the content. Swapping the next three calls would lose
            // the attributes or read them from the wrong element.
            ictx.parseToStartTag(null, "Incentive");
            OfferIncentiveType.Incentive item1 = OfferIncentiveType.Incentive.JiBX_farelogix_ndc_unmarshalAttr_1_0(OfferIncentiveType.Incentive.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "Incentive");
            // Child content is read after the start tag is consumed. The returned object is the
            // one added, so it stays correct if the child reader hands back a different instance
            // than item1.
            OfferIncentiveType.Incentive val1 = OfferIncentiveType.Incentive.JiBX_farelogix_ndc_unmarshal_1_0(item1, ictx);
            // Consumes the matching end tag so that the next isAt check sees the following sibling
            // and not the closing tag of this element.
            ictx.parsePastCurrentEndTag(null, "Incentive");
            obj.add(val1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_348(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        // AugPoint follows the same three-step inline parse as Incentive, with AugPointType
        // reading both the attributes and the content.
        while (((IUnmarshallingContext)ictx).isAt(null, "AugPoint")) {
            ictx.parseToStartTag(null, "AugPoint");
            AugPointType item1 = AugPointType.JiBX_farelogix_ndc_unmarshalAttr_1_0(AugPointType.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "AugPoint");
            AugPointType val1 = AugPointType.JiBX_farelogix_ndc_unmarshal_1_0(item1, ictx);
            ictx.parsePastCurrentEndTag(null, "AugPoint");
            obj.add(val1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_349(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).isAt(null, "AugPointAssoc")) {
            ictx.parseToStartTag(null, "AugPointAssoc");
            AugPointListType.List.AugPointAssoc item1 = AugPointListType.List.AugPointAssoc.JiBX_farelogix_ndc_unmarshalAttr_1_0(AugPointListType.List.AugPointAssoc.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "AugPointAssoc");
            // AugPointAssoc has only attributes here, so nothing is read between the start and end
            // tags. Any child content present would not be skipped by parsePastCurrentEndTag and
            // would make it fail.
            AugPointListType.List.AugPointAssoc val1 = item1;
            ictx.parsePastCurrentEndTag(null, "AugPointAssoc");
            obj.add(val1);
        }
        ictx.popObject();
        return obj;
    }

    
    /**
     * Tells whether the parser is at a Group start tag, so a caller can decide whether to create
     * the list at all before calling the unmarshal method below.
     */
    public static boolean JiBX_farelogix_ndc_test_1_349(UnmarshallingContext ictx)
        throws JiBXException {
        return ((IUnmarshallingContext)ictx).isAt(null, "Group");
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_350(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        // Reads consecutive Group elements. The check is the same as the one in the test method
        // above.
        while (((IUnmarshallingContext)ictx).isAt(null, "Group")) {
            ictx.parseToStartTag(null, "Group");
            NamedAssocType.NamedAssoc.Group item1 = NamedAssocType.NamedAssoc.Group.JiBX_farelogix_ndc_unmarshalAttr_1_0(NamedAssocType.NamedAssoc.Group.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "Group");
            // Group is bound by attributes only, so the object built from the start tag is the
            // finished item.
            NamedAssocType.NamedAssoc.Group val1 = item1;
            ictx.parsePastCurrentEndTag(null, "Group");
            obj.add(val1);
        }
        ictx.popObject();
        return obj;
    }

    
    /**
     * Same presence test for the nested List element. It does not touch java.util.List.
     */
    public static boolean JiBX_farelogix_ndc_test_1_350(UnmarshallingContext ictx)
        throws JiBXException {
        return ((IUnmarshallingContext)ictx).isAt(null, "List");
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_351(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).isAt(null, "List")) {
            ictx.parseToStartTag(null, "List");
            NamedAssocType.NamedAssoc.List item1 = NamedAssocType.NamedAssoc.List.JiBX_farelogix_ndc_unmarshalAttr_1_0(NamedAssocType.NamedAssoc.List.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "List");
            // The nested List element is bound by attributes only, like Group and AugPointAssoc
            // above.
            NamedAssocType.NamedAssoc.List val1 = item1;
            ictx.parsePastCurrentEndTag(null, "List");
            obj.add(val1);
        }
        ictx.popObject();
        return obj;
    }

}
