package com.evtavan.farelogix.ws.PNRCreateRQ;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

// JiBX marshalling, unmarshalling and test helpers that handle list-valued elements of the
// PNRCreateRQ binding.
public abstract class JiBX_binding_PNRCreateRQMungeAdapter {
    
    /**
     * Tells the caller whether the parser is on a GenericElement start tag in no namespace. The
     * caller uses this to decide whether the optional list is present at all.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_233(UnmarshallingContext ictx) throws JiBXException {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        return ctx.isAt(null, "GenericElement");
    }
    
    /**
     * Appends every consecutive GenericElement to the given list and returns that same list.
     * Entries already in it are kept, not cleared. If the first tag is anything else, the loop
     * never runs and the list comes back unchanged.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_233(List list, UnmarshallingContext ictx)
        throws JiBXException {
        
        // The list is made the current object while its children are built, so the child code sees
        // it as the enclosing object. Line 36 must pop it again, or the context's object stack
        // goes out of step for the rest of the document.
        ictx.pushTrackedObject(list);
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        while (ctx.isAt(null, "GenericElement")) {
            ictx.parseToStartTag(null, "GenericElement");
            // The instance is created and its attributes are read while the parser still sits on
            // the start tag. Attributes can no longer be read once line 31 moves past that tag, so
            // these steps cannot be reordered.
            CreditCard.ReportingData.GenericElement obj1
                = CreditCard.ReportingData.GenericElement.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            obj1 = CreditCard.ReportingData.GenericElement.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(obj1, ictx);
            ictx.parsePastStartTag(null, "GenericElement");
            // This reads the child content only. The end tag is consumed separately on the next
            // line, so the loop test then sees the following sibling.
            obj1 = CreditCard.ReportingData.GenericElement.JiBX_binding_PNRCreateRQ_unmarshal_1_0(obj1, ictx);
            ictx.parsePastCurrentEndTag(null, "GenericElement");
            list.add(obj1);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Works the same way as the GenericElement reader, but for consecutive NetBalance elements.
     * Attributes are read before the start tag is passed.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_234(List list, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(list);
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        while (ctx.isAt(null, "NetBalance")) {
            ictx.parseToStartTag(null, "NetBalance");
            CreditCard.PaymentPlanInfo.NetBalance obj1
                = CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            obj1 = CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(obj1, ictx);
            ictx.parsePastStartTag(null, "NetBalance");
            obj1 = CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_PNRCreateRQ_unmarshal_1_0(obj1, ictx);
            ictx.parsePastCurrentEndTag(null, "NetBalance");
            list.add(obj1);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Collects consecutive Address elements as plain strings. Each call to parseElementText
     * consumes a whole text-only element, start tag to end tag. An Address with child elements
     * would fail here.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_235(List list, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(list);
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        while (ctx.isAt(null, "Address")) {
            list.add(ictx.parseElementText(null, "Address"));
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Writes each GenericElement in list order. An empty list writes nothing. Any element that is
     * not a GenericElement throws ClassCastException at the cast.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_235(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            CreditCard.ReportingData.GenericElement item
                = (CreditCard.ReportingData.GenericElement)iter.next();
            // The start tag is left open so the item's attributes can be added. closeStartContent
            // must come after all attributes and before any content is written.
            ictx.startTagAttributes(0, "GenericElement");
            CreditCard.ReportingData.GenericElement.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            CreditCard.ReportingData.GenericElement.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "GenericElement");
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRCreateRQ_marshal_1_236(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            CreditCard.PaymentPlanInfo.NetBalance item
                = (CreditCard.PaymentPlanInfo.NetBalance)iter.next();
            ictx.startTagAttributes(0, "NetBalance");
            CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "NetBalance");
        }
        ictx.popObject();
    }
    
    /**
     * Each string becomes a text-only Address element, so the list must hold only String values.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_237(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            String item
                = (String)iter.next();
            ictx.element(0, "Address", item);
        }
        ictx.popObject();
    }
    
    /**
     * Presence is decided by the unmarshaller registered for the CreditCard class name, not by a
     * fixed tag name here. Renaming that class breaks this string lookup at runtime.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_238(UnmarshallingContext ictx) throws JiBXException {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        return ctx.getUnmarshaller
            ("com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard").
            isPresent(ictx);
    }
    
    /**
     * Keeps unmarshalling CreditCard items for as long as the registered unmarshaller reports one
     * at the current position. That unmarshaller consumes the element's own start and end tags.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_238(List list, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(list);
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        while (ctx.getUnmarshaller
            ("com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard").
            isPresent(ictx)) {
            CreditCard item
                = (CreditCard)ctx.getUnmarshaller
                ("com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard").
                unmarshal(null, ictx);
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Presence test for Other items, using the unmarshaller registered under that class name.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_239(UnmarshallingContext ictx) throws JiBXException {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        return ctx.getUnmarshaller
            ("com.evtavan.farelogix.ws.PNRCreateRQ.Other").
            isPresent(ictx);
    }
    
    /**
     * Appends consecutive Other items, each read in full by the registered unmarshaller.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_239(List list, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(list);
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        while (ctx.getUnmarshaller
            ("com.evtavan.farelogix.ws.PNRCreateRQ.Other").
            isPresent(ictx)) {
            Other item
                = (Other)ctx.getUnmarshaller
                ("com.evtavan.farelogix.ws.PNRCreateRQ.Other").
                unmarshal(null, ictx);
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * The registered marshaller writes each CreditCard's element, including its tags, so no tag is
     * started here.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_239(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            CreditCard item
                = (CreditCard)iter.next();
            ((IMarshallingContext)ictx).getMarshaller
                ("com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard").
                marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes each Other item through the marshaller registered under its class name.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_240(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Other item
                = (Other)iter.next();
            ((IMarshallingContext)ictx).getMarshaller
                ("com.evtavan.farelogix.ws.PNRCreateRQ.Other").
                marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * True only when the parser is on a CollectionPoint start tag in no namespace.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_240(UnmarshallingContext ictx) throws JiBXException {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        return ctx.isAt(null, "CollectionPoint");
    }
    
    /**
     * Appends consecutive CollectionPoint elements. As in the readers above, attributes are read
     * before the start tag is passed.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_240(List list, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(list);
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        while (ctx.isAt(null, "CollectionPoint")) {
            ictx.parseToStartTag(null, "CollectionPoint");
            Taxes.Tax.CollectionPoint obj1
                = Taxes.Tax.CollectionPoint.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            obj1 = Taxes.Tax.CollectionPoint.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(obj1, ictx);
            ictx.parsePastStartTag(null, "CollectionPoint");
            obj1 = Taxes.Tax.CollectionPoint.JiBX_binding_PNRCreateRQ_unmarshal_1_0(obj1, ictx);
            ictx.parsePastCurrentEndTag(null, "CollectionPoint");
            list.add(obj1);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * The Tax test and Tax unmarshal handle Tax's own tags, so this loop does no tag parsing
     * itself. Each parsed Tax is appended in document order.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_241(List list, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(list);
        while (Taxes.Tax.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            Taxes.Tax obj1
                = Taxes.Tax.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            list.add(Taxes.Tax.JiBX_binding_PNRCreateRQ_unmarshal_1_0(obj1, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_binding_PNRCreateRQ_marshal_1_241(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Taxes.Tax.CollectionPoint item
                = (Taxes.Tax.CollectionPoint)iter.next();
            ictx.startTagAttributes(0, "CollectionPoint");
            Taxes.Tax.CollectionPoint.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            Taxes.Tax.CollectionPoint.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "CollectionPoint");
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRCreateRQ_marshal_1_242(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Taxes.Tax item
                = (Taxes.Tax)iter.next();
            // Tax writes its own element here, unlike CollectionPoint above, which needs explicit
            // tags around it.
            Taxes.Tax.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * startTag is used because RelatedSegment has no attributes. The start tag is closed at once,
     * and the item writes only the body.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_217(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.RelatedSegment item
                = (PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.RelatedSegment)iter.next();
            ictx.startTag(0, "RelatedSegment");
            PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.RelatedSegment.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "RelatedSegment");
        }
        ictx.popObject();
    }
    
    /**
     * FareInfo also has no attributes, so this uses startTag followed by the item's body.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_218(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo item
                = (PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo)iter.next();
            ictx.startTag(0, "FareInfo");
            PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "FareInfo");
        }
        ictx.popObject();
    }
    
    /**
     * Change writes its own enclosing element, so this loop adds no tags. The same holds for
     * Cancel, DiscountGroup, ClassifiedGroup, PricingInfo and Queue below.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_219(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Change item
                = (PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Change)iter.next();
            PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Change.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRCreateRQ_marshal_1_220(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Cancel item
                = (PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Cancel)iter.next();
            PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Cancel.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRCreateRQ_marshal_1_221(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement item
                = (PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement)iter.next();
            ictx.startTagAttributes(0, "Endorsement");
            PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "Endorsement");
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRCreateRQ_marshal_1_222(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.PricingInfo.Choice.Fare item
                = (PNRCreateRQ.PricingInfo.Choice.Fare)iter.next();
            ictx.startTagAttributes(0, "Fare");
            PNRCreateRQ.PricingInfo.Choice.Fare.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.PricingInfo.Choice.Fare.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "Fare");
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRCreateRQ_marshal_1_223(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.PricingInfo.Choice.DiscountGroup item
                = (PNRCreateRQ.PricingInfo.Choice.DiscountGroup)iter.next();
            PNRCreateRQ.PricingInfo.Choice.DiscountGroup.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRCreateRQ_marshal_1_224(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.PricingInfo.Choice.ClassifiedFare.ClassifiedGroup item
                = (PNRCreateRQ.PricingInfo.Choice.ClassifiedFare.ClassifiedGroup)iter.next();
            PNRCreateRQ.PricingInfo.Choice.ClassifiedFare.ClassifiedGroup.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Fare1 items are written under the element name Fare, the same name that Fare items get at
     * line 320. The two lists differ in that Fare1 has no attributes.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_225(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.PricingInfo.Choice.Fare1 item
                = (PNRCreateRQ.PricingInfo.Choice.Fare1)iter.next();
            ictx.startTag(0, "Fare");
            PNRCreateRQ.PricingInfo.Choice.Fare1.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "Fare");
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRCreateRQ_marshal_1_226(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.PricingInfo item
                = (PNRCreateRQ.PricingInfo)iter.next();
            PNRCreateRQ.PricingInfo.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRCreateRQ_marshal_1_227(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.TicketInfo.FlightReferences item
                = (PNRCreateRQ.TicketInfo.FlightReferences)iter.next();
            ictx.startTagAttributes(0, "FlightReferences");
            PNRCreateRQ.TicketInfo.FlightReferences.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.TicketInfo.FlightReferences.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "FlightReferences");
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRCreateRQ_marshal_1_228(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.TicketInfo.SegmentElementNumber item
                = (PNRCreateRQ.TicketInfo.SegmentElementNumber)iter.next();
            ictx.startTagAttributes(0, "SegmentElementNumber");
            PNRCreateRQ.TicketInfo.SegmentElementNumber.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.TicketInfo.SegmentElementNumber.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "SegmentElementNumber");
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRCreateRQ_marshal_1_229(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.TicketInfo item
                = (PNRCreateRQ.TicketInfo)iter.next();
            ictx.startTagAttributes(0, "TicketInfo");
            PNRCreateRQ.TicketInfo.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.TicketInfo.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "TicketInfo");
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRCreateRQ_marshal_1_230(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.EndTransaction.Queue item
                = (PNRCreateRQ.EndTransaction.Queue)iter.next();
            PNRCreateRQ.EndTransaction.Queue.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRCreateRQ_marshal_1_231(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.InExchangeForTicket.TicketNumber item
                = (PNRCreateRQ.InExchangeForTicket.TicketNumber)iter.next();
            ictx.startTagAttributes(0, "TicketNumber");
            PNRCreateRQ.InExchangeForTicket.TicketNumber.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.InExchangeForTicket.TicketNumber.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "TicketNumber");
        }
        ictx.popObject();
    }
    
    /**
     * Each CustomData is written as an empty element that carries only attributes. closeStartEmpty
     * ends the element in the start tag itself, so no body and no endTag follow.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_232(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.CustomData item
                = (PNRCreateRQ.CustomData)iter.next();
            ictx.startTagAttributes(0, "CustomData");
            PNRCreateRQ.CustomData.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(item, ictx);
            ictx.closeStartEmpty();
        }
        ictx.popObject();
    }
    
}
