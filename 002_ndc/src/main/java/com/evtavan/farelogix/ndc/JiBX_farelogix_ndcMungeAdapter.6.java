package com.evtavan.farelogix.ndc;

import org.jibx.runtime.JiBXException;

/**
 * Holder for munged code that marshals repeated definitions.
 */
public abstract class JiBX_farelogix_ndcMungeAdapter
{
    /**
     * Munged method for marshalling instances of class Amount. This code is
     * mostly for processing repeated definitions, and calls the normal generated
     * code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_127(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // The list is pushed as the current object so that the per-item code runs with the
        // collection as its parent. The matching popObject after the loop must run exactly once
        // for each push, so any early exit added inside the loop has to pop as well.
        ictx.pushObject(array);
        // Items are written in list order, one Amount element each. An empty list writes nothing,
        // but the push and pop still happen. An element of another class fails the cast with
        // ClassCastException after the earlier items have already been written.
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.PenaltyType.Details.Detail.Amounts.Amount item =
                (com.evtavan.farelogix.ndc.PenaltyType.Details.Detail.Amounts.Amount)iter.next();
            // This element has no attributes, so the start tag is closed right away, in the same
            // chain. Namespace index 3 is declared here with the prefix "ns1", and the element
            // itself uses namespace index 0.
            ictx.startTagNamespaces(0, "Amount", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            // This writes only the child content of one Amount. The enclosing tag is opened and
            // closed here, not inside this call.
            com.evtavan.farelogix.ndc.PenaltyType.Details.Detail.Amounts.Amount.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Amount");
        }
        // This restores the context to the state it had before this list was written.
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class Detail. This code is mostly
     * for processing repeated definitions, and calls the normal generated code to
     * handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_128(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // This brackets the whole Detail list; the pop after the loop must pair with this push.
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.PenaltyType.Details.Detail item =
                (com.evtavan.farelogix.ndc.PenaltyType.Details.Detail)iter.next();
            // The start tag is left open on purpose so that attributes can still be added to it.
            ictx.startTagNamespaces(0, "Detail", new int[]{3}, new String[]{"ns1"});
            // Attributes have to be written between startTagNamespaces and closeStartContent. If
            // this call is moved after closeStartContent, the attributes can no longer be attached
            // to the open tag.
            com.evtavan.farelogix.ndc.PenaltyType.Details.Detail.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            // Closing the start tag here ends the attribute phase; only child content may follow.
            ictx.closeStartContent();
            // Child elements are written after the start tag is closed and before the matching
            // endTag.
            com.evtavan.farelogix.ndc.PenaltyType.Details.Detail.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            // The name must match the one passed to startTagNamespaces above, or the output is not
            // balanced.
            ictx.endTag(0, "Detail");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class FlightRef. This code is
     * mostly for processing repeated definitions, and calls the normal generated
     * code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_129(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer.FlightsOverview.FlightRef item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer.FlightsOverview.FlightRef)iter.next();
            // Same open-tag, attributes, close, content, end order as Detail. Each FlightRef in
            // the list becomes its own element, in list order.
            ictx.startTagNamespaces(0, "FlightRef", new int[]{3}, new String[]{"ns1"});
            // Must stay before closeStartContent so the attributes land on this FlightRef tag.
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer.FlightsOverview.FlightRef.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer.FlightsOverview.FlightRef.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "FlightRef");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class Fee. This code is mostly
     * for processing repeated definitions, and calls the normal generated code to
     * handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_130(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.FeeSurchargeType.Breakdown.Fee item =
                (com.evtavan.farelogix.ndc.FeeSurchargeType.Breakdown.Fee)iter.next();
            // Each Fee item produces one Fee element; an empty list produces no Fee elements at
            // all.
            ictx.startTagNamespaces(0, "Fee", new int[]{3}, new String[]{"ns1"});
            // Fee attributes are written while the start tag is still open.
            com.evtavan.farelogix.ndc.FeeSurchargeType.Breakdown.Fee.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.FeeSurchargeType.Breakdown.Fee.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Fee");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class FeeSurchargeType. This code
     * is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_131(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.FeeSurchargeType item =
                (com.evtavan.farelogix.ndc.FeeSurchargeType)iter.next();
            // FeeSurchargeType items are written under the element name "Surcharge", not under the
            // class name. A change to the tag name must be made in both this call and the endTag
            // below.
            ictx.startTagNamespaces(0, "Surcharge", new int[]{3}, new String[]{"ns1"});
            // Attributes go onto the open Surcharge tag before it is closed.
            com.evtavan.farelogix.ndc.FeeSurchargeType.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.FeeSurchargeType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            // This must repeat "Surcharge" exactly as used in the start tag.
            ictx.endTag(0, "Surcharge");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class CollectionPoint. This code
     * is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_132(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.TaxDetailType.Breakdown.Tax.CollectionPoint item =
                (com.evtavan.farelogix.ndc.TaxDetailType.Breakdown.Tax.CollectionPoint)iter.next();
            // CollectionPoint has no attribute step, so the start tag is closed immediately in the
            // chain.
            ictx.startTagNamespaces(0, "CollectionPoint", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            com.evtavan.farelogix.ndc.TaxDetailType.Breakdown.Tax.CollectionPoint.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "CollectionPoint");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class CurrencyAmount. This code
     * is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_133(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.CurrencyAmount item =
                (com.evtavan.farelogix.ndc.CurrencyAmount)iter.next();
            // No wrapper tag is written here. The marshaller registered under this class name
            // writes the whole element for each item, so adding startTagNamespaces around it would
            // nest the element twice. The lookup happens once per item.
            ictx.getMarshaller("com.evtavan.farelogix.ndc.CurrencyAmount").marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class Tax. This code is mostly
     * for processing repeated definitions, and calls the normal generated code to
     * handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_134(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.TaxDetailType.Breakdown.Tax item =
                (com.evtavan.farelogix.ndc.TaxDetailType.Breakdown.Tax)iter.next();
            // Each Tax item opens its own element with the same namespace declaration as the other
            // lists.
            ictx.startTagNamespaces(0, "Tax", new int[]{3}, new String[]{"ns1"});
            // Tax attributes must be written before the start tag is closed.
            com.evtavan.farelogix.ndc.TaxDetailType.Breakdown.Tax.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.TaxDetailType.Breakdown.Tax.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Tax");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class Service. This code is
     * mostly for processing repeated definitions, and calls the normal generated
     * code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_135(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.OfferItemType.Service item =
                (com.evtavan.farelogix.ndc.OfferItemType.Service)iter.next();
            // Service elements follow the attribute-then-content order.
            ictx.startTagNamespaces(0, "Service", new int[]{3}, new String[]{"ns1"});
            // The attributes must come before closeStartContent.
            com.evtavan.farelogix.ndc.OfferItemType.Service.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.OfferItemType.Service.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Service");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class FareComponentType. This
     * code is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_136(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.FareComponentType item =
                (com.evtavan.farelogix.ndc.FareComponentType)iter.next();
            // FareComponentType items are written as "FareComponent" elements, which have no
            // attributes, so the tag is closed at once.
            ictx.startTagNamespaces(0, "FareComponent", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            com.evtavan.farelogix.ndc.FareComponentType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "FareComponent");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class FareDetailType. This code
     * is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_137(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.FareDetailType item =
                (com.evtavan.farelogix.ndc.FareDetailType)iter.next();
            // FareDetailType items are written as "FareDetail" elements; the start tag is closed
            // at once because no attributes are written.
            ictx.startTagNamespaces(0, "FareDetail", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            com.evtavan.farelogix.ndc.FareDetailType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "FareDetail");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class OfferItemType. This code is
     * mostly for processing repeated definitions, and calls the normal generated
     * code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_138(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.OfferItemType item =
                (com.evtavan.farelogix.ndc.OfferItemType)iter.next();
            // OfferItemType items are written as "OfferItem" elements and carry attributes.
            ictx.startTagNamespaces(0, "OfferItem", new int[]{3}, new String[]{"ns1"});
            // This must stay between the open tag and closeStartContent.
            com.evtavan.farelogix.ndc.OfferItemType.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.OfferItemType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "OfferItem");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class BaggageAllowance. This code
     * is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_139(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer.BaggageAllowance item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer.BaggageAllowance)iter.next();
            // This BaggageAllowance class writes no attributes. The identically named element in
            // marshal_1_151 belongs to a different class and does write attributes, so the two
            // methods are not interchangeable.
            ictx.startTagNamespaces(0, "BaggageAllowance", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer.BaggageAllowance.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "BaggageAllowance");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class Offer. This code is mostly
     * for processing repeated definitions, and calls the normal generated code to
     * handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_140(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer)iter.next();
            // This Offer is the AirlineOffers variant. The Payments variant in marshal_1_147
            // writes the same tag name through different methods.
            ictx.startTagNamespaces(0, "Offer", new int[]{3}, new String[]{"ns1"});
            // This class is written through its _2_0 pair of methods, not _1_0. The attribute and
            // content calls must use the same numbered pair.
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer.JiBX_farelogix_ndc_marshalAttr_2_0(item, ictx);
            ictx.closeStartContent();
            // This uses the content half of the same _2_0 pair as the attribute call above.
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer.JiBX_farelogix_ndc_marshal_2_0(item, ictx);
            ictx.endTag(0, "Offer");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class ALaCarteOfferItemType. This
     * code is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_141(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.ALaCarteOfferItemType item =
                (com.evtavan.farelogix.ndc.ALaCarteOfferItemType)iter.next();
            // ALaCarteOfferItemType items are written as "ALaCarteOfferItem" elements with
            // attributes.
            ictx.startTagNamespaces(0, "ALaCarteOfferItem", new int[]{3}, new String[]{"ns1"});
            // The attributes must be written while the start tag is still open.
            com.evtavan.farelogix.ndc.ALaCarteOfferItemType.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.ALaCarteOfferItemType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "ALaCarteOfferItem");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class PriceCalendarDate. This code
     * is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_142(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PriceCalendarDate item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PriceCalendarDate)iter.next();
            // Each PriceCalendarDate element is written with its attributes first, then its
            // content.
            ictx.startTagNamespaces(0, "PriceCalendarDate", new int[]{3}, new String[]{"ns1"});
            // This stays before closeStartContent.
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PriceCalendarDate.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PriceCalendarDate.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "PriceCalendarDate");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class PTC. This code is mostly for
     * processing repeated definitions, and calls the normal generated code to
     * handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_143(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PTC item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PTC)iter.next();
            // Each PTC element is written with its attributes first, then its content.
            ictx.startTagNamespaces(0, "PTC", new int[]{3}, new String[]{"ns1"});
            // This stays before closeStartContent.
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PTC.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PTC.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "PTC");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class PriceCalendar. This code is
     * mostly for processing repeated definitions, and calls the normal generated
     * code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_144(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar)iter.next();
            // PriceCalendar elements carry attributes and nest their own children through the
            // content call.
            ictx.startTagNamespaces(0, "PriceCalendar", new int[]{3}, new String[]{"ns1"});
            // This stays before closeStartContent.
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "PriceCalendar");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class AirlineOffers. This code is
     * mostly for processing repeated definitions, and calls the normal generated
     * code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_145(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers)iter.next();
            // AirlineOffers has no attributes, so its start tag is closed immediately.
            ictx.startTagNamespaces(0, "AirlineOffers", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "AirlineOffers");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling a list of String values, each written as an
     * OfferItemID element.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_146(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // The list is pushed as the current object even though its items are plain strings.
        ictx.pushObject(array);
        // A separate variable is used because element() returns a context that the next iteration
        // continues from. Starting from ictx keeps the first call on the same context.
        org.jibx.runtime.impl.MarshallingContext mctx = ictx;
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            // Every element must be a String; any other type fails the cast after the earlier IDs
            // have been written.
            final String item = (String)iter.next();
            // Each string becomes one complete OfferItemID element with that text as its content.
            // No namespace declaration is added here, unlike the other lists.
            mctx = mctx.element(0, "OfferItemID", item);
        }
        // The pop uses ictx, the same object that was pushed, not the chained mctx.
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class Offer. This code is mostly
     * for processing repeated definitions, and calls the normal generated code to
     * handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_147(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.Payments.Payment.Offers.Offer item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.Payments.Payment.Offers.Offer)iter.next();
            // This is the Payments variant of Offer, written under the same tag name as in
            // marshal_1_140 but through its own _1_0 methods.
            ictx.startTagNamespaces(0, "Offer", new int[]{3}, new String[]{"ns1"});
            // Its attributes must be written before the start tag is closed.
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.Payments.Payment.Offers.Offer.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.Payments.Payment.Offers.Offer.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Offer");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class Payment. This code is mostly
     * for processing repeated definitions, and calls the normal generated code to
     * handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_148(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.Payments.Payment item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.Payments.Payment)iter.next();
            // Payment has no attribute step, so the start tag is closed at once.
            ictx.startTagNamespaces(0, "Payment", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            // Payment content is written through the _2_0 method rather than _1_0.
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.Payments.Payment.JiBX_farelogix_ndc_marshal_2_0(item, ictx);
            ictx.endTag(0, "Payment");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class PromotionType. This code is
     * mostly for processing repeated definitions, and calls the normal generated
     * code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_149(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.PromotionType item =
                (com.evtavan.farelogix.ndc.PromotionType)iter.next();
            // PromotionType items are written as "Promotion" elements.
            ictx.startTagNamespaces(0, "Promotion", new int[]{3}, new String[]{"ns1"});
            // This stays before closeStartContent.
            com.evtavan.farelogix.ndc.PromotionType.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.PromotionType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Promotion");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class BagAllowancePieceType. This
     * code is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_150(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.BagAllowancePieceType item =
                (com.evtavan.farelogix.ndc.BagAllowancePieceType)iter.next();
            // As with CurrencyAmount, the registered marshaller writes each whole element, so no
            // tag is opened here.
            ictx.getMarshaller("com.evtavan.farelogix.ndc.BagAllowancePieceType").marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class BaggageAllowance. This code
     * is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_151(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.DataLists.BaggageAllowanceList.BaggageAllowance item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.DataLists.BaggageAllowanceList.BaggageAllowance)iter.next();
            // This BaggageAllowance is the DataLists variant and does write attributes, unlike the
            // Offer variant in marshal_1_139.
            ictx.startTagNamespaces(0, "BaggageAllowance", new int[]{3}, new String[]{"ns1"});
            // This must stay between the open tag and closeStartContent.
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.DataLists.BaggageAllowanceList.BaggageAllowance.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.DataLists.BaggageAllowanceList.BaggageAllowance.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "BaggageAllowance");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class Description. This code is
     * mostly for processing repeated definitions, and calls the normal generated
     * code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_152(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.Description item =
                (com.evtavan.farelogix.ndc.Description)iter.next();
            // The element for each Description is written entirely by its registered marshaller.
            ictx.getMarshaller("com.evtavan.farelogix.ndc.Description").marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class ListOfFlightSegmentType.
     * This code is mostly for processing repeated definitions, and calls the
     * normal generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_153(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.ListOfFlightSegmentType item =
                (com.evtavan.farelogix.ndc.ListOfFlightSegmentType)iter.next();
            // ListOfFlightSegmentType items are written as "FlightSegment" elements, so the tag
            // name differs from the class name.
            ictx.startTagNamespaces(0, "FlightSegment", new int[]{3}, new String[]{"ns1"});
            // This stays before closeStartContent.
            com.evtavan.farelogix.ndc.ListOfFlightSegmentType.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.ListOfFlightSegmentType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            // This must match "FlightSegment" in the start tag.
            ictx.endTag(0, "FlightSegment");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class Flight. This code is mostly
     * for processing repeated definitions, and calls the normal generated code to
     * handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_154(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.DataLists.FlightList.Flight item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.DataLists.FlightList.Flight)iter.next();
            // Each Flight element is written with its attributes first, then its content.
            ictx.startTagNamespaces(0, "Flight", new int[]{3}, new String[]{"ns1"});
            // This stays before closeStartContent.
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.DataLists.FlightList.Flight.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.DataLists.FlightList.Flight.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Flight");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class FlightCOSCoreType. This code
     * is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_155(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.FlightCOSCoreType item =
                (com.evtavan.farelogix.ndc.FlightCOSCoreType)iter.next();
            // The registered marshaller writes the full element for each FlightCOSCoreType item;
            // the class name string must match the name the marshaller is registered under, or the
            // lookup fails.
            ictx.getMarshaller("com.evtavan.farelogix.ndc.FlightCOSCoreType").marshal(item, ictx);
        }
        ictx.popObject();
    }
}
