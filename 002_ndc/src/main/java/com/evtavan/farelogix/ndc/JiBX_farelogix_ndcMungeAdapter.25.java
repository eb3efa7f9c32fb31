package com.evtavan.farelogix.ndc;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static helpers that test, unmarshal and marshal lists of item, coupon, promotion,
 * association and qualifier elements.
 */
public abstract class JiBX_farelogix_ndcMungeAdapter
{

    public static List JiBX_farelogix_ndc_unmarshal_1_515(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        // The list is the tracked context object while its children are parsed, and popObject must
        // pair with this push. An exception from a child skips the pop, leaving the list on the
        // stack.
        ctx.pushTrackedObject(a_value_);
        // The loop appends to whatever the list already holds and stops at the first sibling that
        // is not a BaggageItemType element. If none is present, the list is returned unchanged.
        // Items are created fresh, since null is passed to unmarshal.
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BaggageItemType").isPresent(ctx))
            a_value_.add(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BaggageItemType").unmarshal(null, ctx));
        ctx.popObject();
        return a_value_;
    }

    /**
     * This reports whether the next element can start a FlightItemType without consuming it. A
     * caller can use it to decide whether to call the matching unmarshal method.
     */
    public static boolean JiBX_farelogix_ndc_test_1_516(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightItemType").isPresent(ctx);
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_516(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightItemType").isPresent(ctx))
            a_value_.add(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightItemType").unmarshal(null, ctx));
        ctx.popObject();
        return a_value_;
    }

    public static boolean JiBX_farelogix_ndc_test_1_517(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OtherItemType").isPresent(ctx);
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_517(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OtherItemType").isPresent(ctx))
            a_value_.add(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OtherItemType").unmarshal(null, ctx));
        ctx.popObject();
        return a_value_;
    }

    public static boolean JiBX_farelogix_ndc_test_1_518(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatItemType").isPresent(ctx);
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_518(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatItemType").isPresent(ctx))
            a_value_.add(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatItemType").unmarshal(null, ctx));
        ctx.popObject();
        return a_value_;
    }

    public static void JiBX_farelogix_ndc_marshal_1_518(List a_value_, MarshallingContext ctx) throws JiBXException
    {
        // The list is pushed as the current object for the duration of the writes and popped
        // afterwards, keeping the context stack balanced when no exception is thrown.
        ctx.pushObject(a_value_);
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            // Every entry must be a BaggageItemType; any other type throws ClassCastException. An
            // empty list writes nothing.
            com.evtavan.farelogix.ndc.BaggageItemType item_ =
                (com.evtavan.farelogix.ndc.BaggageItemType)iter_.next();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.BaggageItemType").marshal(item_, ctx);
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_519(List a_value_, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(a_value_);
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            com.evtavan.farelogix.ndc.FlightItemType item_ =
                (com.evtavan.farelogix.ndc.FlightItemType)iter_.next();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightItemType").marshal(item_, ctx);
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_520(List a_value_, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(a_value_);
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            com.evtavan.farelogix.ndc.OtherItemType item_ =
                (com.evtavan.farelogix.ndc.OtherItemType)iter_.next();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.OtherItemType").marshal(item_, ctx);
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_521(List a_value_, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(a_value_);
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            com.evtavan.farelogix.ndc.SeatItemType item_ =
                (com.evtavan.farelogix.ndc.SeatItemType)iter_.next();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.SeatItemType").marshal(item_, ctx);
        }
        ctx.popObject();
    }

    /**
     * This checks for a CpnNbr element in any namespace without moving the parser. The null
     * namespace argument lets any namespace match.
     */
    public static boolean JiBX_farelogix_ndc_test_1_522(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "CpnNbr");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_522(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        while (ctx.isAt(null, "CpnNbr"))
        {
            java.math.BigInteger a_item_ = null;
            // parseElementText reads the whole CpnNbr element, start tag through end tag, so each
            // pass moves to the next sibling and the loop cannot spin on the same element.
            String text_ = WhitespaceConversions.trim(ctx.parseElementText(null, "CpnNbr"));
            // The text must be an integer with an optional sign once trimmed. Input "  12 "
            // becomes "12" and then 12. Text such as "1.5" or "A1" makes the BigInteger
            // constructor throw NumberFormatException, which ends the loop and skips popObject. A
            // null text adds a null entry, so the list keeps one slot per CpnNbr element.
            if (text_ != null) a_item_ = new java.math.BigInteger(text_);
            a_value_.add(a_item_);
        }
        ctx.popObject();
        return a_value_;
    }

    public static void JiBX_farelogix_ndc_marshal_1_522(List a_value_, MarshallingContext mctx) throws JiBXException
    {
        mctx.pushObject(a_value_);
        MarshallingContext ctx = mctx;
 
        // Entries are written in list order, so the XML order matches the list. An empty list
        // writes no CpnNbr elements.
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            java.math.BigInteger item_ = (java.math.BigInteger)iter_.next();
            // Each entry becomes one CpnNbr element whose text is the number's decimal digits, so
            // 12 is written as <CpnNbr>12</CpnNbr>. element() returns the context for chaining,
            // and ctx is reassigned so the next coupon is written through that returned context.
            ctx = ctx.element(0, "CpnNbr", item_.toString());
        }
 
        mctx.popObject();
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_523(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        while (ctx.isAt(null, "CouponInfo"))
        {
            com.evtavan.farelogix.ndc.HistoryCouponInfoType a_item_ = null;
            // CouponInfo carries no attributes here, so the parser goes straight past the start
            // tag and reads only the content.
            ctx.parsePastStartTag(null, "CouponInfo");
            // The new instance is created from a null start value and then filled from the
            // CouponInfo content. Both steps return the object to keep, so their results are
            // assigned back.
            a_item_ = HistoryCouponInfoType.JiBX_farelogix_ndc_newinstance_1_0((HistoryCouponInfoType)a_item_, ctx);
            a_item_ = HistoryCouponInfoType.JiBX_farelogix_ndc_unmarshal_1_0((HistoryCouponInfoType)a_item_, ctx);
            ctx.parsePastCurrentEndTag(null, "CouponInfo");
            a_value_.add(a_item_);
        }
        ctx.popObject();
        return a_value_;
    }

    public static void JiBX_farelogix_ndc_marshal_1_523(List a_value_, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(a_value_);
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            com.evtavan.farelogix.ndc.HistoryCouponInfoType item_ =
                (com.evtavan.farelogix.ndc.HistoryCouponInfoType)iter_.next();
            // Namespace index 3 is declared with prefix ns1 on each CouponInfo start tag. The 0
            // passed with the name selects the namespace index used for the element itself.
            ctx.startTagNamespaces(0, "CouponInfo", new int[] {3}, new String[] {"ns1"}).closeStartContent();
            HistoryCouponInfoType.JiBX_farelogix_ndc_marshal_1_0((HistoryCouponInfoType)item_, ctx);
            // The end tag must pair with the CouponInfo start tag opened above. Content written
            // between them belongs to this coupon.
            ctx.endTag(0, "CouponInfo");
        }
        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_test_1_523(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "Method");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_524(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        while (ctx.isAt(null, "Promotion"))
        {
            com.evtavan.farelogix.ndc.PaymentMethodType.Method.Promotions.Promotion a_item_ = null;
            // The parser stops at the start tag without entering it, so the attributes can still
            // be read. The attribute step must run before parsePastStartTag; swapping them would
            // lose the attributes.
            ctx.parseToStartTag(null, "Promotion");
            a_item_ = PaymentMethodType.Method.Promotions.Promotion.JiBX_farelogix_ndc_newinstance_2_0((PaymentMethodType.Method.Promotions.Promotion)a_item_, ctx);
            a_item_ = PaymentMethodType.Method.Promotions.Promotion.JiBX_farelogix_ndc_unmarshalAttr_2_0((PaymentMethodType.Method.Promotions.Promotion)a_item_, ctx);
            // The parser moves inside the element only after its attributes are read, and then the
            // child content is read. The same order applies to Method, Qualifier and Tax.
            ctx.parsePastStartTag(null, "Promotion");
            a_item_ = PaymentMethodType.Method.Promotions.Promotion.JiBX_farelogix_ndc_unmarshal_2_0((PaymentMethodType.Method.Promotions.Promotion)a_item_, ctx);
            ctx.parsePastCurrentEndTag(null, "Promotion");
            a_value_.add(a_item_);
        }
        ctx.popObject();
        return a_value_;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_525(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        // Method elements are collected until a different sibling appears. Each gets its
        // attributes first and then its content, in the same order as Promotion.
        while (ctx.isAt(null, "Method"))
        {
            com.evtavan.farelogix.ndc.PaymentMethodType.Method a_item_ = null;
            ctx.parseToStartTag(null, "Method");
            a_item_ = PaymentMethodType.Method.JiBX_farelogix_ndc_newinstance_1_0((PaymentMethodType.Method)a_item_, ctx);
            a_item_ = PaymentMethodType.Method.JiBX_farelogix_ndc_unmarshalAttr_1_0((PaymentMethodType.Method)a_item_, ctx);
            ctx.parsePastStartTag(null, "Method");
            a_item_ = PaymentMethodType.Method.JiBX_farelogix_ndc_unmarshal_1_0((PaymentMethodType.Method)a_item_, ctx);
            ctx.parsePastCurrentEndTag(null, "Method");
            a_value_.add(a_item_);
        }
        ctx.popObject();
        return a_value_;
    }

    public static void JiBX_farelogix_ndc_marshal_1_525(List a_value_, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(a_value_);
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            com.evtavan.farelogix.ndc.PaymentMethodType.Method.Promotions.Promotion item_ =
                (com.evtavan.farelogix.ndc.PaymentMethodType.Method.Promotions.Promotion)iter_.next();
            // The start tag stays open so the attribute step can add to it. closeStartContent must
            // come after every attribute, because nothing can be added to the tag once it is
            // closed.
            ctx.startTagNamespaces(0, "Promotion", new int[] {3}, new String[] {"ns1"});
            PaymentMethodType.Method.Promotions.Promotion.JiBX_farelogix_ndc_marshalAttr_2_0((PaymentMethodType.Method.Promotions.Promotion)item_, ctx);
            ctx.closeStartContent();
            PaymentMethodType.Method.Promotions.Promotion.JiBX_farelogix_ndc_marshal_2_0((PaymentMethodType.Method.Promotions.Promotion)item_, ctx);
            ctx.endTag(0, "Promotion");
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_526(List a_value_, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(a_value_);
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            com.evtavan.farelogix.ndc.PaymentMethodType.Method item_ =
                (com.evtavan.farelogix.ndc.PaymentMethodType.Method)iter_.next();
            // Every entry must be a PaymentMethodType.Method; any other type throws
            // ClassCastException.
            ctx.startTagNamespaces(0, "Method", new int[] {3}, new String[] {"ns1"});
            PaymentMethodType.Method.JiBX_farelogix_ndc_marshalAttr_1_0((PaymentMethodType.Method)item_, ctx);
            ctx.closeStartContent();
            PaymentMethodType.Method.JiBX_farelogix_ndc_marshal_1_0((PaymentMethodType.Method)item_, ctx);
            ctx.endTag(0, "Method");
        }
        ctx.popObject();
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_526(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        while (ctx.isAt(null, "Promotion"))
        {
            com.evtavan.farelogix.ndc.OrderPaymentMethodType.Promotions.Promotion a_item_ = null;
            ctx.parseToStartTag(null, "Promotion");
            a_item_ = OrderPaymentMethodType.Promotions.Promotion.JiBX_farelogix_ndc_newinstance_2_0((com.evtavan.farelogix.ndc.OrderPaymentMethodType.Promotions.Promotion)a_item_, ctx);
            a_item_ = OrderPaymentMethodType.Promotions.Promotion.JiBX_farelogix_ndc_unmarshalAttr_2_0((com.evtavan.farelogix.ndc.OrderPaymentMethodType.Promotions.Promotion)a_item_, ctx);
            ctx.parsePastStartTag(null, "Promotion");
            a_item_ = OrderPaymentMethodType.Promotions.Promotion.JiBX_farelogix_ndc_unmarshal_2_0((com.evtavan.farelogix.ndc.OrderPaymentMethodType.Promotions.Promotion)a_item_, ctx);
            ctx.parsePastCurrentEndTag(null, "Promotion");
            a_value_.add(a_item_);
        }
        ctx.popObject();
        return a_value_;
    }

    public static boolean JiBX_farelogix_ndc_test_1_526(UnmarshallingContext ctx) throws JiBXException
    {
        // This asks the registered OrderItemID unmarshaller whether its element comes next,
        // without consuming input.
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderItemID").isPresent(ctx);
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_527(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        while (ctx.isAt(null, "OtherAssociation"))
        {
            com.evtavan.farelogix.ndc.OrderPaymentMethodType.Associations.OtherAssociation a_item_ = null;
            ctx.parseToStartTag(null, "OtherAssociation");
            a_item_ = OrderPaymentMethodType.Associations.OtherAssociation.JiBX_farelogix_ndc_newinstance_1_0((com.evtavan.farelogix.ndc.OrderPaymentMethodType.Associations.OtherAssociation)a_item_, ctx);
            a_item_ = OrderPaymentMethodType.Associations.OtherAssociation.JiBX_farelogix_ndc_unmarshalAttr_1_0((com.evtavan.farelogix.ndc.OrderPaymentMethodType.Associations.OtherAssociation)a_item_, ctx);
            ctx.parsePastStartTag(null, "OtherAssociation");
            // OtherAssociation is read for its attributes only. The end tag is expected right
            // after the start tag, and any child content would fail this call.
            ctx.parsePastCurrentEndTag(null, "OtherAssociation");
            a_value_.add(a_item_);
        }
        ctx.popObject();
        return a_value_;
    }

    public static void JiBX_farelogix_ndc_marshal_1_527(List a_value_, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(a_value_);
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            com.evtavan.farelogix.ndc.OrderPaymentMethodType.Promotions.Promotion item_ =
                (com.evtavan.farelogix.ndc.OrderPaymentMethodType.Promotions.Promotion)iter_.next();
            ctx.startTagNamespaces(0, "Promotion", new int[] {3}, new String[] {"ns1"});
            OrderPaymentMethodType.Promotions.Promotion.JiBX_farelogix_ndc_marshalAttr_2_0((com.evtavan.farelogix.ndc.OrderPaymentMethodType.Promotions.Promotion)item_, ctx);
            ctx.closeStartContent();
            OrderPaymentMethodType.Promotions.Promotion.JiBX_farelogix_ndc_marshal_2_0((com.evtavan.farelogix.ndc.OrderPaymentMethodType.Promotions.Promotion)item_, ctx);
            ctx.endTag(0, "Promotion");
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_528(List a_value_, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(a_value_);
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            com.evtavan.farelogix.ndc.OrderPaymentMethodType.Associations.OtherAssociation item_ =
                (com.evtavan.farelogix.ndc.OrderPaymentMethodType.Associations.OtherAssociation)iter_.next();
            ctx.startTagNamespaces(0, "OtherAssociation", new int[] {3}, new String[] {"ns1"});
            OrderPaymentMethodType.Associations.OtherAssociation.JiBX_farelogix_ndc_marshalAttr_1_0((com.evtavan.farelogix.ndc.OrderPaymentMethodType.Associations.OtherAssociation)item_, ctx);
            // The element is closed as empty straight after its attributes, matching the
            // attribute-only read in the unmarshal method for OtherAssociation.
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_test_1_528(UnmarshallingContext ctx) throws JiBXException
    {
        // This is a presence check only. No list reader for Combination appears in this class.
        return ctx.isAt(null, "Combination");
    }

    public static boolean JiBX_farelogix_ndc_test_1_529(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "LocationCode");
    }

    public static boolean JiBX_farelogix_ndc_test_1_530(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "Qualifier");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_530(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        // Qualifier elements are appended in document order, so a later marshal writes them back
        // in the same sequence.
        while (ctx.isAt(null, "Qualifier"))
        {
            com.evtavan.farelogix.ndc.QualifiersType.Qualifier a_item_ = null;
            ctx.parseToStartTag(null, "Qualifier");
            a_item_ = QualifiersType.Qualifier.JiBX_farelogix_ndc_newinstance_1_0((com.evtavan.farelogix.ndc.QualifiersType.Qualifier)a_item_, ctx);
            a_item_ = QualifiersType.Qualifier.JiBX_farelogix_ndc_unmarshalAttr_1_0((com.evtavan.farelogix.ndc.QualifiersType.Qualifier)a_item_, ctx);
            ctx.parsePastStartTag(null, "Qualifier");
            a_item_ = QualifiersType.Qualifier.JiBX_farelogix_ndc_unmarshal_1_0((com.evtavan.farelogix.ndc.QualifiersType.Qualifier)a_item_, ctx);
            ctx.parsePastCurrentEndTag(null, "Qualifier");
            a_value_.add(a_item_);
        }
        ctx.popObject();
        return a_value_;
    }

    public static void JiBX_farelogix_ndc_marshal_1_530(List a_value_, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(a_value_);
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            com.evtavan.farelogix.ndc.QualifiersType.Qualifier item_ =
                (com.evtavan.farelogix.ndc.QualifiersType.Qualifier)iter_.next();
            // Each Qualifier start tag declares ns1 at index 3, like the other elements written
            // here. Attributes go in before the tag is closed for content.
            ctx.startTagNamespaces(0, "Qualifier", new int[] {3}, new String[] {"ns1"});
            QualifiersType.Qualifier.JiBX_farelogix_ndc_marshalAttr_1_0((com.evtavan.farelogix.ndc.QualifiersType.Qualifier)item_, ctx);
            ctx.closeStartContent();
            QualifiersType.Qualifier.JiBX_farelogix_ndc_marshal_1_0((com.evtavan.farelogix.ndc.QualifiersType.Qualifier)item_, ctx);
            ctx.endTag(0, "Qualifier");
        }
        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_test_1_531(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "Alliance");
    }

    public static boolean JiBX_farelogix_ndc_test_1_532(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CabinType").isPresent(ctx);
    }

    public static boolean JiBX_farelogix_ndc_test_1_533(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "GroupFare");
    }

    public static boolean JiBX_farelogix_ndc_test_1_534(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "Warning");
    }

    public static boolean JiBX_farelogix_ndc_test_1_535(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "TicketDocument");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_536(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        // Tax elements nested under a coupon number are collected in order, and reading stops at
        // the first non-Tax sibling.
        while (ctx.isAt(null, "Tax"))
        {
            com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument.CouponNumber.Tax a_item_ = null;
            ctx.parseToStartTag(null, "Tax");
            a_item_ = TaxCouponInfoType.TicketDocument.CouponNumber.Tax.JiBX_farelogix_ndc_newinstance_3_0((com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument.CouponNumber.Tax)a_item_, ctx);
            a_item_ = TaxCouponInfoType.TicketDocument.CouponNumber.Tax.JiBX_farelogix_ndc_unmarshalAttr_3_0((com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument.CouponNumber.Tax)a_item_, ctx);
            ctx.parsePastStartTag(null, "Tax");
            a_item_ = TaxCouponInfoType.TicketDocument.CouponNumber.Tax.JiBX_farelogix_ndc_unmarshal_3_0((com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument.CouponNumber.Tax)a_item_, ctx);
            ctx.parsePastCurrentEndTag(null, "Tax");
            a_value_.add(a_item_);
        }
        ctx.popObject();
        return a_value_;
    }

    public static boolean JiBX_farelogix_ndc_test_1_536(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "UnticketedPointInfo");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_537(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        while (ctx.isAt(null, "UnticketedPointInfo"))
        {
            com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo a_item_ = null;
            ctx.parseToStartTag(null, "UnticketedPointInfo");
            a_item_ = TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo.JiBX_farelogix_ndc_newinstance_1_0((com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo)a_item_, ctx);
            a_item_ = TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo.JiBX_farelogix_ndc_unmarshalAttr_1_0((com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo)a_item_, ctx);
            ctx.parsePastStartTag(null, "UnticketedPointInfo");
            // UnticketedPointInfo holds attributes only, so no content is parsed between the start
            // and end tags.
            ctx.parsePastCurrentEndTag(null, "UnticketedPointInfo");
            a_value_.add(a_item_);
        }
        ctx.popObject();
        return a_value_;
    }
}
