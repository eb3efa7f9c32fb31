package com.evtavan.farelogix.ndc;

import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static JiBX helper methods that unmarshal and marshal lists of NDC message elements,
 * along with presence tests for elements.
 */
public abstract class JiBX_farelogix_ndcMungeAdapter
{        
    /**
     * Unmarshal consecutive <code>CouponNumber</code> elements as
     * {@link com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument.CouponNumber} objects
     * and add them to the list.
     * @param list to use for adding new items
     * @param ictx unmarshalling context
     * @return list
     * @throws JiBXException on error in unmarshalling
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_538(List list,
        UnmarshallingContext ictx) throws JiBXException {
        // The list goes onto the tracked-object stack for the whole loop, so nested unmarshallers
        // and error reports can see it as the current parent; the matching popObject must run
        // before returning or the stack is left unbalanced for the caller.
        ictx.pushTrackedObject(list);
        // The loop stops at the first element that is not CouponNumber, so zero matching elements
        // leaves the list unchanged and still returns it; items are appended, never replaced, so
        // anything already in the list stays in front.
        while (ictx.isAt(null, "CouponNumber")) {
            ictx.parseToStartTag(null, "CouponNumber");
            // Attributes are read before the start tag is consumed, because they belong to the
            // start tag and are no longer reachable once the parser moves past it.
            TaxCouponInfoType.TicketDocument.CouponNumber item =
                TaxCouponInfoType.TicketDocument.CouponNumber.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    TaxCouponInfoType.TicketDocument.CouponNumber.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            // Only after the attributes are taken does the parser move into the element body,
            // where the child content is unmarshalled into the same item.
            ictx.parsePastStartTag(null, "CouponNumber");
            // The content unmarshaller returns the item it filled, and the returned reference is
            // the one kept and added to the list.
            item = TaxCouponInfoType.TicketDocument.CouponNumber.JiBX_farelogix_ndc_unmarshal_1_0(item, ictx);
            // The end tag must match the element just opened; a mismatch or truncated input
            // surfaces as a JiBXException and leaves the list holding only the items completed
            // before it.
            ictx.parsePastCurrentEndTag(null, "CouponNumber");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Unmarshal consecutive <code>TicketDocument</code> elements as
     * {@link com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument} objects
     * and add them to the list.
     * @param list to use for adding new items
     * @param ictx unmarshalling context
     * @return list
     * @throws JiBXException on error in unmarshalling
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_539(List list,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // The same attribute, body and end tag order as the CouponNumber loop applies here; nested
        // CouponNumber lists are read inside the body call while this list is on the stack.
        while (ictx.isAt(null, "TicketDocument")) {
            ictx.parseToStartTag(null, "TicketDocument");
            TaxCouponInfoType.TicketDocument item =
                TaxCouponInfoType.TicketDocument.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    TaxCouponInfoType.TicketDocument.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "TicketDocument");
            item = TaxCouponInfoType.TicketDocument.JiBX_farelogix_ndc_unmarshal_1_0(item, ictx);
            ictx.parsePastCurrentEndTag(null, "TicketDocument");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument.CouponNumber.Tax} objects
     * as <code>Tax</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_539(List list, MarshallingContext ictx)
        throws JiBXException {
        // The list is pushed so that marshallers for each item see it as the enclosing object; an
        // empty list writes nothing at all, not even a wrapper element.
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            // Every element must be this exact type; any other object in the list stops
            // marshalling with a ClassCastException partway through the output.
            TaxCouponInfoType.TicketDocument.CouponNumber.Tax item =
                (TaxCouponInfoType.TicketDocument.CouponNumber.Tax)iter.next();
            // The element is written in namespace index 0 and declares namespace index 3 under the
            // prefix ns1, so each repeated element carries that declaration itself.
            ictx.startTagNamespaces(0, "Tax", new int[] { 3 },
                new String[] { "ns1" });
            TaxCouponInfoType.TicketDocument.CouponNumber.Tax.JiBX_farelogix_ndc_marshalAttr_3_0(item, ictx);
            // Attributes have to be written before the start tag is closed; closeStartContent ends
            // the tag so child content can follow.
            ictx.closeStartContent();
            TaxCouponInfoType.TicketDocument.CouponNumber.Tax.JiBX_farelogix_ndc_marshal_3_0(item, ictx);
            ictx.endTag(0, "Tax");
        }
        ictx.popObject();
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo} objects
     * as empty <code>UnticketedPointInfo</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_540(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo item =
                (TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo)iter.next();
            // UnticketedPointInfo carries attributes only, so the tag is closed as empty and no
            // content or separate end tag is written.
            ictx.startTagNamespaces(0, "UnticketedPointInfo",
                new int[] { 3 }, new String[] { "ns1" });
            TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            // closeStartEmpty both closes and ends the element, which is why there is no endTag
            // call in this loop.
            ictx.closeStartEmpty();
        }
        ictx.popObject();
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument.CouponNumber} objects
     * as <code>CouponNumber</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_541(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            TaxCouponInfoType.TicketDocument.CouponNumber item =
                (TaxCouponInfoType.TicketDocument.CouponNumber)iter.next();
            ictx.startTagNamespaces(0, "CouponNumber",
                new int[] { 3 }, new String[] { "ns1" });
            TaxCouponInfoType.TicketDocument.CouponNumber.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            TaxCouponInfoType.TicketDocument.CouponNumber.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "CouponNumber");
        }
        ictx.popObject();
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument} objects
     * as <code>TicketDocument</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_542(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            TaxCouponInfoType.TicketDocument item =
                (TaxCouponInfoType.TicketDocument)iter.next();
            ictx.startTagNamespaces(0, "TicketDocument",
                new int[] { 3 }, new String[] { "ns1" });
            TaxCouponInfoType.TicketDocument.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            TaxCouponInfoType.TicketDocument.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "TicketDocument");
        }
        ictx.popObject();
    }
    
    /**
     * Test for presence of an <code>IntermediateStop</code> element.
     * @param ictx unmarshalling context
     * @return <code>true</code> if present, <code>false</code> if not
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_test_1_542(UnmarshallingContext ictx)
        throws JiBXException {
        // This tests only the current start tag name and consumes nothing, so it can be used to
        // decide whether an optional list is present.
        return ictx.isAt(null, "IntermediateStop");
    }
    
    /**
     * Unmarshal consecutive <code>IntermediateStop</code> elements as
     * {@link com.evtavan.farelogix.ndc.ReissuedFlownType.FlightCouponData.IntermediateStop} objects
     * and add them to the list.
     * @param list to use for adding new items
     * @param ictx unmarshalling context
     * @return list
     * @throws JiBXException on error in unmarshalling
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_542(List list,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt(null, "IntermediateStop")) {
            // IntermediateStop is read from attributes alone; no content unmarshaller runs between
            // the start and end tags.
            ictx.parseToStartTag(null, "IntermediateStop");
            ReissuedFlownType.FlightCouponData.IntermediateStop item =
                ReissuedFlownType.FlightCouponData.IntermediateStop.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    ReissuedFlownType.FlightCouponData.IntermediateStop.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "IntermediateStop");
            // Any child content inside IntermediateStop is not read into the item; the parser must
            // still reach the matching end tag.
            ictx.parsePastCurrentEndTag(null, "IntermediateStop");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.ReissuedFlownType.FlightCouponData.IntermediateStop} objects
     * as empty <code>IntermediateStop</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_543(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            ReissuedFlownType.FlightCouponData.IntermediateStop item =
                (ReissuedFlownType.FlightCouponData.IntermediateStop)iter.next();
            ictx.startTagNamespaces(0, "IntermediateStop",
                new int[] { 3 }, new String[] { "ns1" });
            ReissuedFlownType.FlightCouponData.IntermediateStop.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            // The marshal side mirrors the unmarshal side: attributes only, written as an empty
            // element.
            ictx.closeStartEmpty();
        }
        ictx.popObject();
    }
    
    /**
     * Test for presence of a {@link com.evtavan.farelogix.ndc.GeoSpecCode} element,
     * as reported by its registered unmarshaller.
     * @param ictx unmarshalling context
     * @return <code>true</code> if present, <code>false</code> if not
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_test_1_543(UnmarshallingContext ictx)
        throws JiBXException {
        // Presence is decided by the unmarshaller registered for the GeoSpecCode class, so the
        // element name it matches is set by that registration, not by this adapter.
        return ((IUnmarshallingContext)ictx).getUnmarshaller(
            "com.evtavan.farelogix.ndc.GeoSpecCode").isPresent(ictx);
    }
    
    /**
     * Unmarshal consecutive {@link com.evtavan.farelogix.ndc.GeoSpecCode} objects
     * with their registered unmarshaller and add them to the list.
     * @param list to use for adding new items
     * @param ictx unmarshalling context
     * @return list
     * @throws JiBXException on error in unmarshalling
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_543(List list,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // The registered unmarshaller is looked up again on each pass; the loop ends when it
        // reports that the current element is not one it handles.
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.GeoSpecCode").
            isPresent(ictx)) {
            // Passing null asks the registered unmarshaller to create the instance itself; it also
            // consumes the whole element, so no tag parsing is done here.
            GeoSpecCode item = (GeoSpecCode)((IUnmarshallingContext)ictx).
                getUnmarshaller("com.evtavan.farelogix.ndc.GeoSpecCode")
                .unmarshal(null, ictx);
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.GeoSpecCode} objects
     * with their registered marshaller. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_544(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            // Tag names, namespaces and attributes for GeoSpecCode all come from the registered
            // marshaller, so this loop writes no tags of its own.
            GeoSpecCode item = (GeoSpecCode)iter.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.GeoSpecCode")
                .marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Test for presence of a <code>PointOfSaleCode</code> element.
     * @param ictx unmarshalling context
     * @return <code>true</code> if present, <code>false</code> if not
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_test_1_544(UnmarshallingContext ictx)
        throws JiBXException {
        return ictx.isAt(null, "PointOfSaleCode");
    }
    
    /**
     * Unmarshal consecutive <code>PointOfSaleCode</code> elements as
     * {@link com.evtavan.farelogix.ndc.NonGeographicSpecificationType.PointOfSaleCode} objects
     * and add them to the list.
     * @param list to use for adding new items
     * @param ictx unmarshalling context
     * @return list
     * @throws JiBXException on error in unmarshalling
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_544(List list,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // PointOfSaleCode follows the same attribute, body and end tag sequence as the other
        // element lists in this adapter.
        while (ictx.isAt(null, "PointOfSaleCode")) {
            ictx.parseToStartTag(null, "PointOfSaleCode");
            NonGeographicSpecificationType.PointOfSaleCode item =
                NonGeographicSpecificationType.PointOfSaleCode.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    NonGeographicSpecificationType.PointOfSaleCode.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "PointOfSaleCode");
            item = NonGeographicSpecificationType.PointOfSaleCode.JiBX_farelogix_ndc_unmarshal_1_0(item, ictx);
            ictx.parsePastCurrentEndTag(null, "PointOfSaleCode");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.NonGeographicSpecificationType.PointOfSaleCode} objects
     * as <code>PointOfSaleCode</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_545(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            NonGeographicSpecificationType.PointOfSaleCode item =
                (NonGeographicSpecificationType.PointOfSaleCode)iter.next();
            ictx.startTagNamespaces(0, "PointOfSaleCode",
                new int[] { 3 }, new String[] { "ns1" });
            NonGeographicSpecificationType.PointOfSaleCode.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            NonGeographicSpecificationType.PointOfSaleCode.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "PointOfSaleCode");
        }
        ictx.popObject();
    }
    
    /**
     * Test for presence of a <code>SelectedService</code> element.
     * @param ictx unmarshalling context
     * @return <code>true</code> if present, <code>false</code> if not
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_test_1_545(UnmarshallingContext ictx)
        throws JiBXException {
        return ictx.isAt(null, "SelectedService");
    }
    
    /**
     * Unmarshal consecutive <code>SelectedService</code> elements as
     * {@link com.evtavan.farelogix.ndc.RequestedServiceType} objects
     * and add them to the list.
     * @param list to use for adding new items
     * @param ictx unmarshalling context
     * @return list
     * @throws JiBXException on error in unmarshalling
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_545(List list,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // SelectedService has no attribute step, so the parser moves straight past the start tag;
        // any attributes on it are not read into the item.
        while (ictx.isAt(null, "SelectedService")) {
            ictx.parsePastStartTag(null, "SelectedService");
            // The element content is mapped onto RequestedServiceType, so the element name
            // SelectedService exists only in this adapter and its marshal counterpart.
            RequestedServiceType item = RequestedServiceType.JiBX_farelogix_ndc_unmarshal(
                RequestedServiceType.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "SelectedService");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.RequestedServiceType} objects
     * as <code>SelectedService</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_546(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            RequestedServiceType item = (RequestedServiceType)iter.next();
            // No attributes are written between opening and closing the start tag, which matches
            // the unmarshal side that reads none.
            ictx.startTagNamespaces(0, "SelectedService",
                new int[] { 3 }, new String[] { "ns1" });
            ictx.closeStartContent();
            RequestedServiceType.JiBX_farelogix_ndc_marshal(item, ictx);
            ictx.endTag(0, "SelectedService");
        }
        ictx.popObject();
    }
    
    /**
     * Test for presence of a <code>ServiceSelection</code> element.
     * @param ictx unmarshalling context
     * @return <code>true</code> if present, <code>false</code> if not
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_test_1_547(UnmarshallingContext ictx)
        throws JiBXException {
        return ictx.isAt(null, "ServiceSelection");
    }
    
    /**
     * Unmarshal consecutive <code>ServiceSelection</code> elements as
     * {@link com.evtavan.farelogix.ndc.OrderRequestType.Offer.OfferItem.ServiceSelection} objects
     * and add them to the list.
     * @param list to use for adding new items
     * @param ictx unmarshalling context
     * @return list
     * @throws JiBXException on error in unmarshalling
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_547(List list,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt(null, "ServiceSelection")) {
            // ServiceSelection uses the _2_0 variants of its attribute, instance and body methods,
            // unlike the _1_0 variants used elsewhere; the marshal side uses _2_0 too, so both
            // directions must change together.
            ictx.parseToStartTag(null, "ServiceSelection");
            OrderRequestType.Offer.OfferItem.ServiceSelection item =
                OrderRequestType.Offer.OfferItem.ServiceSelection.JiBX_farelogix_ndc_unmarshalAttr_2_0(
                    OrderRequestType.Offer.OfferItem.ServiceSelection.JiBX_farelogix_ndc_newinstance_2_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "ServiceSelection");
            item = OrderRequestType.Offer.OfferItem.ServiceSelection.JiBX_farelogix_ndc_unmarshal_2_0(item, ictx);
            ictx.parsePastCurrentEndTag(null, "ServiceSelection");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Unmarshal consecutive <code>OfferItem</code> elements as
     * {@link com.evtavan.farelogix.ndc.OrderRequestType.Offer.OfferItem} objects
     * and add them to the list.
     * @param list to use for adding new items
     * @param ictx unmarshalling context
     * @return list
     * @throws JiBXException on error in unmarshalling
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_548(List list,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // OfferItem bodies may hold ServiceSelection lists, which are read while this list is the
        // tracked object.
        while (ictx.isAt(null, "OfferItem")) {
            ictx.parseToStartTag(null, "OfferItem");
            OrderRequestType.Offer.OfferItem item = OrderRequestType.Offer.OfferItem.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                OrderRequestType.Offer.OfferItem.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "OfferItem");
            item = OrderRequestType.Offer.OfferItem.JiBX_farelogix_ndc_unmarshal_1_0(item, ictx);
            ictx.parsePastCurrentEndTag(null, "OfferItem");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Unmarshal consecutive <code>Offer</code> elements as
     * {@link com.evtavan.farelogix.ndc.OrderRequestType.Offer} objects
     * and add them to the list.
     * @param list to use for adding new items
     * @param ictx unmarshalling context
     * @return list
     * @throws JiBXException on error in unmarshalling
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_549(List list,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // Offer bodies contain OfferItem lists, so each Offer is complete only after its nested
        // lists are read.
        while (ictx.isAt(null, "Offer")) {
            ictx.parseToStartTag(null, "Offer");
            OrderRequestType.Offer item = OrderRequestType.Offer.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                OrderRequestType.Offer.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "Offer");
            item = OrderRequestType.Offer.JiBX_farelogix_ndc_unmarshal_1_0(item, ictx);
            ictx.parsePastCurrentEndTag(null, "Offer");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Unmarshal consecutive <code>OrderItem</code> elements as
     * {@link com.evtavan.farelogix.ndc.OrderOfferItemType} objects
     * and add them to the list.
     * @param list to use for adding new items
     * @param ictx unmarshalling context
     * @return list
     * @throws JiBXException on error in unmarshalling
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_550(List list,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // OrderItem elements are mapped onto OrderOfferItemType, so the element name and the class
        // name differ.
        while (ictx.isAt(null, "OrderItem")) {
            ictx.parseToStartTag(null, "OrderItem");
            OrderOfferItemType item = OrderOfferItemType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                OrderOfferItemType.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "OrderItem");
            item = OrderOfferItemType.JiBX_farelogix_ndc_unmarshal_1_0(item, ictx);
            ictx.parsePastCurrentEndTag(null, "OrderItem");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.OrderRequestType.Offer.OfferItem.ServiceSelection} objects
     * as <code>ServiceSelection</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_550(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            OrderRequestType.Offer.OfferItem.ServiceSelection item =
                (OrderRequestType.Offer.OfferItem.ServiceSelection)iter.next();
            // ServiceSelection is written with the _2_0 attribute and content methods to match how
            // it is read back.
            ictx.startTagNamespaces(0, "ServiceSelection",
                new int[] { 3 }, new String[] { "ns1" });
            OrderRequestType.Offer.OfferItem.ServiceSelection.JiBX_farelogix_ndc_marshalAttr_2_0(item, ictx);
            ictx.closeStartContent();
            OrderRequestType.Offer.OfferItem.ServiceSelection.JiBX_farelogix_ndc_marshal_2_0(item, ictx);
            ictx.endTag(0, "ServiceSelection");
        }
        ictx.popObject();
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.OrderRequestType.Offer.OfferItem} objects
     * as <code>OfferItem</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_551(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            OrderRequestType.Offer.OfferItem item =
                (OrderRequestType.Offer.OfferItem)iter.next();
            ictx.startTagNamespaces(0, "OfferItem",
                new int[] { 3 }, new String[] { "ns1" });
            OrderRequestType.Offer.OfferItem.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            OrderRequestType.Offer.OfferItem.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "OfferItem");
        }
        ictx.popObject();
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.OrderRequestType.Offer} objects
     * as <code>Offer</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_552(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            OrderRequestType.Offer item = (OrderRequestType.Offer)iter.next();
            ictx.startTagNamespaces(0, "Offer",
                new int[] { 3 }, new String[] { "ns1" });
            OrderRequestType.Offer.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            OrderRequestType.Offer.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Offer");
        }
        ictx.popObject();
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.OrderOfferItemType} objects
     * as <code>OrderItem</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_553(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            OrderOfferItemType item = (OrderOfferItemType)iter.next();
            // The element name written is OrderItem, not the class name, matching the unmarshal
            // loop for OrderOfferItemType.
            ictx.startTagNamespaces(0, "OrderItem",
                new int[] { 3 }, new String[] { "ns1" });
            OrderOfferItemType.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            OrderOfferItemType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "OrderItem");
        }
        ictx.popObject();
    }
    
    /**
     * Test for presence of an <code>AugPointAssoc</code> element.
     * @param ictx unmarshalling context
     * @return <code>true</code> if present, <code>false</code> if not
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_test_1_553(UnmarshallingContext ictx)
        throws JiBXException {
        // This checks only whether the current element is AugPointAssoc; nothing is read or
        // advanced.
        return ictx.isAt(null, "AugPointAssoc");
    }
    
    /**
     * Test for presence of an <code>AugPoint</code> element.
     * @param ictx unmarshalling context
     * @return <code>true</code> if present, <code>false</code> if not
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_test_1_554(UnmarshallingContext ictx)
        throws JiBXException {
        // This checks only whether the current element is AugPoint; nothing is read or advanced.
        return ictx.isAt(null, "AugPoint");
    }
    
    /**
     * Test for presence of a <code>NamedAssoc</code> element.
     * @param ictx unmarshalling context
     * @return <code>true</code> if present, <code>false</code> if not
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_test_1_555(UnmarshallingContext ictx)
        throws JiBXException {
        // This checks only whether the current element is NamedAssoc; nothing is read or advanced.
        return ictx.isAt(null, "NamedAssoc");
    }
    
    
}
