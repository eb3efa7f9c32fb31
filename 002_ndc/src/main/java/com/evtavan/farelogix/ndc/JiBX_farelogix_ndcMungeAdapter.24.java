package com.evtavan.farelogix.ndc;
import java.util.Iterator;
import java.util.List;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** Munge adapter */
@SuppressWarnings("all")
public abstract class JiBX_farelogix_ndcMungeAdapter
{

    public static List JiBX_farelogix_ndc_unmarshal_1_485(List coll, UnmarshallingContext ctx) throws JiBXException {
        // Keeps the list on the context's object stack while its items are read, so nested
        // unmarshalling sees it as the current parent. Every exit must pass the matching popObject
        // below, or the stack stays offset for the rest of the document.
        ctx.pushTrackedObject(coll);
        // Reads consecutive BaggageAllowance siblings only, and stops at the first other tag. With
        // none present, the list comes back unchanged. Items are appended, so anything already in
        // the list stays ahead of them.
        while (((IUnmarshallingContext)ctx).isAt(null, "BaggageAllowance")) {
            
            ctx.parseToStartTag(null, "BaggageAllowance");
            DataListType.BaggageAllowanceList.BaggageAllowance obj = DataListType.BaggageAllowanceList.BaggageAllowance.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            // Attributes can be read only while the parser sits on the start tag. This call must
            // stay between parseToStartTag and parsePastStartTag.
            obj = DataListType.BaggageAllowanceList.BaggageAllowance.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "BaggageAllowance");
            
            // Child content is read after the start tag is consumed. The end tag is checked only
            // after this returns, so leftover content makes parsePastCurrentEndTag fail.
            obj = DataListType.BaggageAllowanceList.BaggageAllowance.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "BaggageAllowance");
            coll.add(obj);
        }
        ctx.popObject();
        
        return coll;
    }


    /**
     * Reads Flight elements as DataListType.FlightList.Flight. JiBX_farelogix_ndc_unmarshal_1_502
     * reads the same tag name as FlightType, so the caller's choice decides the item class.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_486(List coll, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(coll);
        while (((IUnmarshallingContext)ctx).isAt(null, "Flight")) {
            
            ctx.parseToStartTag(null, "Flight");
            DataListType.FlightList.Flight obj = DataListType.FlightList.Flight.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = DataListType.FlightList.Flight.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Flight");
            
            obj = DataListType.FlightList.Flight.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Flight");
            coll.add(obj);
        }
        ctx.popObject();
        
        return coll;
    }


    /**
     * Writes each item as a BaggageAllowance element, in list order. Any item of another class
     * fails the cast with a ClassCastException. An empty list writes nothing.
     */
    public static void JiBX_farelogix_ndc_marshal_1_487(List coll, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(coll);
            
        for (Iterator iter = coll.iterator(); iter.hasNext();) {
            DataListType.BaggageAllowanceList.BaggageAllowance obj = (DataListType.BaggageAllowanceList.BaggageAllowance)iter.next();
            // Opens the tag in namespace index 0 and declares namespace index 3 with prefix ns1 on
            // every item element. The start tag stays open so attributes can follow.
            ctx.startTagNamespaces(0, "BaggageAllowance", new int[] {3}, new String[] {"ns1"});
            // Attributes must be written before closeStartContent. Once the start tag is closed,
            // only child content can be added.
            DataListType.BaggageAllowanceList.BaggageAllowance.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            DataListType.BaggageAllowanceList.BaggageAllowance.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "BaggageAllowance");
        }
        
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_488(List coll, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(coll);
            
        for (Iterator iter = coll.iterator(); iter.hasNext();) {
            DataListType.FlightList.Flight obj = (DataListType.FlightList.Flight)iter.next();
            ctx.startTagNamespaces(0, "Flight", new int[] {3}, new String[] {"ns1"});
            DataListType.FlightList.Flight.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            DataListType.FlightList.Flight.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "Flight");
        }
        
        ctx.popObject();
    }


    /**
     * True only when the current start tag is BagDisclosure in namespace index 0 (null namespace).
     * This checks position only and consumes nothing.
     */
    public static boolean JiBX_farelogix_ndc_test_1_489(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "BagDisclosure");
    }

    public static boolean JiBX_farelogix_ndc_test_1_490(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "ContentSource");
    }

    public static boolean JiBX_farelogix_ndc_test_1_491(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "Link");
    }

    public static boolean JiBX_farelogix_ndc_test_1_492(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "Disclosures");
    }

    public static boolean JiBX_farelogix_ndc_test_1_493(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "ServiceClass");
    }

    public static boolean JiBX_farelogix_ndc_test_1_494(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "Instruction");
    }

    public static boolean JiBX_farelogix_ndc_test_1_495(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "Penalty");
    }

    public static boolean JiBX_farelogix_ndc_test_1_496(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "Term");
    }

    public static boolean JiBX_farelogix_ndc_test_1_497(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "PriceClass");
    }

    public static boolean JiBX_farelogix_ndc_test_1_498(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "ServiceBundle");
    }

    public static boolean JiBX_farelogix_ndc_test_1_499(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "StopLocation");
    }

    public static boolean JiBX_farelogix_ndc_test_1_500(UnmarshallingContext ctx)
            throws JiBXException {
        // Presence is decided by the unmarshaller registered for AircraftCodeType, not by a fixed
        // tag name, so a change to that mapping's element changes this test too.
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AircraftCodeType").isPresent(ctx);
    }

    public static boolean JiBX_farelogix_ndc_test_1_501(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "TailNumber");
    }

    /**
     * Same loop as the other Flight reader, but each item is built as FlightType.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_502(List coll, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(coll);
        while (((IUnmarshallingContext)ctx).isAt(null, "Flight")) {
            
            ctx.parseToStartTag(null, "Flight");
            FlightType obj = FlightType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = FlightType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Flight");
            
            obj = FlightType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Flight");
            coll.add(obj);
        }
        ctx.popObject();
        
        return coll;
    }

    /**
     * Writes FlightType items. The number shared with JiBX_farelogix_ndc_unmarshal_1_502 marks the
     * read and write halves of one mapping.
     */
    public static void JiBX_farelogix_ndc_marshal_1_502(List coll, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(coll);
            
        for (Iterator iter = coll.iterator(); iter.hasNext();) {
            FlightType obj = (FlightType)iter.next();
            ctx.startTagNamespaces(0, "Flight", new int[] {3}, new String[] {"ns1"});
            FlightType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            FlightType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "Flight");
        }
        
        ctx.popObject();
    }


    public static boolean JiBX_farelogix_ndc_test_1_502(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "EquivID");
    }

    public static boolean JiBX_farelogix_ndc_test_1_503(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "Incentive");
    }

    public static boolean JiBX_farelogix_ndc_test_1_504(UnmarshallingContext ctx)
            throws JiBXException {
        // Delegates to the choice test of OfferGroupSizeType.Choice, so this is true when any
        // alternative of that choice is at the current position.
        return OfferGroupSizeType.Choice.JiBX_farelogix_ndc_test_1_0(ctx);
    }

    public static boolean JiBX_farelogix_ndc_test_1_505(UnmarshallingContext ctx)
            throws JiBXException {
        // Delegates to the choice test of OfferValidPeriodType.Choice, so this is true when any
        // alternative of that choice is at the current position.
        return OfferValidPeriodType.Choice.JiBX_farelogix_ndc_test_1_0(ctx);
    }

    public static boolean JiBX_farelogix_ndc_test_1_506(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "TimeLimit");
    }

    /**
     * Collects consecutive TimeLimit siblings into the given list, appending after any existing
     * entries.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_506(List coll, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(coll);
        while (((IUnmarshallingContext)ctx).isAt(null, "TimeLimit")) {
            
            ctx.parseToStartTag(null, "TimeLimit");
            OfferItemTimeLimitSetType.TimeLimit obj = OfferItemTimeLimitSetType.TimeLimit.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = OfferItemTimeLimitSetType.TimeLimit.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "TimeLimit");
            
            obj = OfferItemTimeLimitSetType.TimeLimit.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "TimeLimit");
            coll.add(obj);
        }
        ctx.popObject();
        
        return coll;
    }

    public static void JiBX_farelogix_ndc_marshal_1_506(List coll, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(coll);
            
        for (Iterator iter = coll.iterator(); iter.hasNext();) {
            OfferItemTimeLimitSetType.TimeLimit obj = (OfferItemTimeLimitSetType.TimeLimit)iter.next();
            ctx.startTagNamespaces(0, "TimeLimit", new int[] {3}, new String[] {"ns1"});
            OfferItemTimeLimitSetType.TimeLimit.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            OfferItemTimeLimitSetType.TimeLimit.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "TimeLimit");
        }
        
        ctx.popObject();
    }

    /**
     * Reads PriceQuote items. Their writer is JiBX_farelogix_ndc_marshal_1_510, not a method with
     * the same number.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_507(List coll, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(coll);
        while (((IUnmarshallingContext)ctx).isAt(null, "PriceQuote")) {
            
            ctx.parseToStartTag(null, "PriceQuote");
            OrderType.OriginalOrder.PriceQuotes.PriceQuote obj = OrderType.OriginalOrder.PriceQuotes.PriceQuote.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = OrderType.OriginalOrder.PriceQuotes.PriceQuote.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "PriceQuote");
            
            obj = OrderType.OriginalOrder.PriceQuotes.PriceQuote.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "PriceQuote");
            coll.add(obj);
        }
        ctx.popObject();
        
        return coll;
    }

    /**
     * Promotion uses the _2_0 family of its per-class methods. Reading and writing must stay on
     * the same family, as JiBX_farelogix_ndc_marshal_1_511 does.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_508(List coll, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(coll);
        while (((IUnmarshallingContext)ctx).isAt(null, "Promotion")) {
            
            ctx.parseToStartTag(null, "Promotion");
            // Creates the instance through the _2_0 factory, matching the _2_0 attribute and
            // content readers below.
            PaymentProcessType.Promotions.Promotion obj = PaymentProcessType.Promotions.Promotion.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
            obj = PaymentProcessType.Promotions.Promotion.JiBX_farelogix_ndc_unmarshalAttr_2_0(obj, ctx);
            ctx.parsePastStartTag(null, "Promotion");
            
            obj = PaymentProcessType.Promotions.Promotion.JiBX_farelogix_ndc_unmarshal_2_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Promotion");
            coll.add(obj);
        }
        ctx.popObject();
        
        return coll;
    }


    public static boolean JiBX_farelogix_ndc_test_1_508(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "OrderItemID");
    }

    /**
     * OrderItemID items are plain text elements, so the list holds Strings rather than mapped
     * objects. An empty element adds an empty string, not null.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_509(List coll, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(coll);
        while (ctx.isAt(null, "OrderItemID")) {
            // Reads the whole element, start tag through end tag, in one call, so no separate tag
            // handling is needed.
            String val = ctx.parseElementText(null, "OrderItemID");
            coll.add(val);
        }
        ctx.popObject();
        
        return coll;
    }

    /**
     * Reads Payment items as PaymentProcessType. Their writer is JiBX_farelogix_ndc_marshal_1_513.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_510(List coll, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(coll);
        while (((IUnmarshallingContext)ctx).isAt(null, "Payment")) {
            
            ctx.parseToStartTag(null, "Payment");
            PaymentProcessType obj = PaymentProcessType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = PaymentProcessType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Payment");
            
            obj = PaymentProcessType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Payment");
            coll.add(obj);
        }
        ctx.popObject();
        
        return coll;
    }

    /**
     * Despite its number, this writes PriceQuote items, the counterpart of
     * JiBX_farelogix_ndc_unmarshal_1_507.
     */
    public static void JiBX_farelogix_ndc_marshal_1_510(List coll, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(coll);
            
        for (Iterator iter = coll.iterator(); iter.hasNext();) {
            OrderType.OriginalOrder.PriceQuotes.PriceQuote obj = (OrderType.OriginalOrder.PriceQuotes.PriceQuote)iter.next();
            ctx.startTagNamespaces(0, "PriceQuote", new int[] {3}, new String[] {"ns1"});
            OrderType.OriginalOrder.PriceQuotes.PriceQuote.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            OrderType.OriginalOrder.PriceQuotes.PriceQuote.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "PriceQuote");
        }
        
        ctx.popObject();
    }

    /**
     * Writes Promotion items with the _2_0 attribute and content writers, matching
     * JiBX_farelogix_ndc_unmarshal_1_508.
     */
    public static void JiBX_farelogix_ndc_marshal_1_511(List coll, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(coll);
            
        for (Iterator iter = coll.iterator(); iter.hasNext();) {
            PaymentProcessType.Promotions.Promotion obj = (PaymentProcessType.Promotions.Promotion)iter.next();
            ctx.startTagNamespaces(0, "Promotion", new int[] {3}, new String[] {"ns1"});
            PaymentProcessType.Promotions.Promotion.JiBX_farelogix_ndc_marshalAttr_2_0(obj, ctx);
            ctx.closeStartContent();
            PaymentProcessType.Promotions.Promotion.JiBX_farelogix_ndc_marshal_2_0(obj, ctx);
            ctx.endTag(0, "Promotion");
        }
        
        ctx.popObject();
    }

    /**
     * Writes each String as a text-only OrderItemID element. A non-String entry fails the cast
     * with a ClassCastException.
     */
    public static void JiBX_farelogix_ndc_marshal_1_512(List coll, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(coll);
        MarshallingContext mctx = ctx;
        for (Iterator iter = coll.iterator(); iter.hasNext();) {
            String obj = (String)iter.next();
            // The context returned by element() is kept and used for the next item, so writes
            // continue on the context the call hands back.
            mctx = mctx.element(0, "OrderItemID", obj);
        }
        ctx.popObject();
    }

    /**
     * Writes PaymentProcessType items as Payment elements.
     */
    public static void JiBX_farelogix_ndc_marshal_1_513(List coll, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(coll);
            
        for (Iterator iter = coll.iterator(); iter.hasNext();) {
            PaymentProcessType obj = (PaymentProcessType)iter.next();
            ctx.startTagNamespaces(0, "Payment", new int[] {3}, new String[] {"ns1"});
            PaymentProcessType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            PaymentProcessType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "Payment");
        }
        
        ctx.popObject();
    }


    public static boolean JiBX_farelogix_ndc_test_1_513(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "OrderItem");
    }

    /**
     * Service items are read into OrderItemType.OrderItem.Service. Their writer is
     * JiBX_farelogix_ndc_marshal_1_514.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_513(List coll, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(coll);
        while (((IUnmarshallingContext)ctx).isAt(null, "Service")) {
            
            ctx.parseToStartTag(null, "Service");
            OrderItemType.OrderItem.Service obj = OrderItemType.OrderItem.Service.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = OrderItemType.OrderItem.Service.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Service");
            
            obj = OrderItemType.OrderItem.Service.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Service");
            coll.add(obj);
        }
        ctx.popObject();
        
        return coll;
    }

    /**
     * Reads OrderItem items. Their writer is JiBX_farelogix_ndc_marshal_1_515, and
     * JiBX_farelogix_ndc_test_1_513 checks for the same tag.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_514(List coll, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(coll);
        while (((IUnmarshallingContext)ctx).isAt(null, "OrderItem")) {
            
            ctx.parseToStartTag(null, "OrderItem");
            OrderItemType.OrderItem obj = OrderItemType.OrderItem.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = OrderItemType.OrderItem.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "OrderItem");
            
            obj = OrderItemType.OrderItem.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "OrderItem");
            coll.add(obj);
        }
        ctx.popObject();
        
        return coll;
    }

    public static void JiBX_farelogix_ndc_marshal_1_514(List coll, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(coll);
            
        for (Iterator iter = coll.iterator(); iter.hasNext();) {
            OrderItemType.OrderItem.Service obj = (OrderItemType.OrderItem.Service)iter.next();
            ctx.startTagNamespaces(0, "Service", new int[] {3}, new String[] {"ns1"});
            OrderItemType.OrderItem.Service.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            OrderItemType.OrderItem.Service.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "Service");
        }
        
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_515(List coll, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(coll);
            
        for (Iterator iter = coll.iterator(); iter.hasNext();) {
            OrderItemType.OrderItem obj = (OrderItemType.OrderItem)iter.next();
            ctx.startTagNamespaces(0, "OrderItem", new int[] {3}, new String[] {"ns1"});
            OrderItemType.OrderItem.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            OrderItemType.OrderItem.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "OrderItem");
        }
        
        ctx.popObject();
    }


    public static boolean JiBX_farelogix_ndc_test_1_515(UnmarshallingContext ctx)
            throws JiBXException {
        // As with AircraftCodeType, presence is asked of the unmarshaller registered for
        // BaggageItemType rather than matched by name here.
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BaggageItemType").isPresent(ctx);
    }

}
