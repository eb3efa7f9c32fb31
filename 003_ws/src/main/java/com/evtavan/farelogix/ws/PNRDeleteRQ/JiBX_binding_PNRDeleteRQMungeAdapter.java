/*
 * Converts repeated XML child elements of the PNRDeleteRQ binding to and from java.util.List
 * collections. Each unmarshal method pushes the target list on the unmarshalling context and loops
 * while the next element matches. The match is checked through a nested class's test method, the
 * registered ElementNumber unmarshaller or a direct tag-name check. It appends one parsed item per
 * pass, then pops the list. Each marshal method mirrors this: it pushes the list, writes every
 * item in iteration order, then pops. The push and pop in each method must stay paired, because
 * the context's object stack is shared with the nested calls made inside the loops.
 */
package com.evtavan.farelogix.ws.PNRDeleteRQ;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Abstract with only static members, so it is only a holder for the list helpers and is never
 * instantiated.
 */
public abstract class JiBX_binding_PNRDeleteRQMungeAdapter
{
    /**
     * Lets a caller check whether a DeleteTraveler group starts here before building a list for
     * it.
     */
    public static boolean JiBX_binding_PNRDeleteRQ_test_1_0
        (UnmarshallingContext ctx) throws JiBXException {
        return PNRDeleteRQ.DeleteTraveler.JiBX_binding_PNRDeleteRQ_test_1_0(ctx);
    }
    
    /**
     * Reuses a non-null list as given, so unmarshalling appends to its existing items; only a null
     * argument yields a fresh empty ArrayList.
     */
    public static List JiBX_binding_PNRDeleteRQ_newinstance_1_0
        (List instance, UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new ArrayList();
        }
        return instance;
    }
    
    /**
     * Stops at the first element the DeleteTraveler test rejects, so zero matches return the list
     * unchanged. Each item is built from a new instance created with a null argument, so no item
     * object is shared between passes.
     */
    public static List JiBX_binding_PNRDeleteRQ_unmarshal_1_0
        (List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRDeleteRQ.DeleteTraveler.JiBX_binding_PNRDeleteRQ_test_1_0(ctx)) {
            list.add(PNRDeleteRQ.DeleteTraveler.JiBX_binding_PNRDeleteRQ_unmarshal_1_0
                (PNRDeleteRQ.DeleteTraveler.JiBX_binding_PNRDeleteRQ_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * The test_1_1 to test_1_4 methods delegate the same way to DeleteSegment, DeleteSeat,
     * DeleteOtherElements and DeleteStoredPrice.
     */
    public static boolean JiBX_binding_PNRDeleteRQ_test_1_1
        (UnmarshallingContext ctx) throws JiBXException {
        return PNRDeleteRQ.DeleteSegment.JiBX_binding_PNRDeleteRQ_test_1_0(ctx);
    }
    
    /**
     * Items come from the unmarshaller registered under the ElementNumber class name rather than
     * from a nested class. The cast to ElementNumber requires that unmarshaller to return that
     * type.
     */
    public static List JiBX_binding_PNRDeleteRQ_unmarshal_1_1
        (List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // The unmarshaller is looked up again on every pass, once for the presence check and once
        // for the read.
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber").isPresent(ctx)) {
            list.add((ElementNumber)ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber").unmarshal
                (null, ctx));
        }
        ctx.popObject();
        return list;
    }
    
    public static List JiBX_binding_PNRDeleteRQ_unmarshal_1_2
        (List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRDeleteRQ.DeleteSegment.JiBX_binding_PNRDeleteRQ_test_1_0(ctx)) {
            list.add(PNRDeleteRQ.DeleteSegment.JiBX_binding_PNRDeleteRQ_unmarshal_1_0
                (PNRDeleteRQ.DeleteSegment.JiBX_binding_PNRDeleteRQ_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    public static boolean JiBX_binding_PNRDeleteRQ_test_1_2
        (UnmarshallingContext ctx) throws JiBXException {
        return PNRDeleteRQ.DeleteSeat.JiBX_binding_PNRDeleteRQ_test_1_0(ctx);
    }
    
    public static List JiBX_binding_PNRDeleteRQ_unmarshal_1_3
        (List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRDeleteRQ.DeleteSeat.JiBX_binding_PNRDeleteRQ_test_1_0(ctx)) {
            list.add(PNRDeleteRQ.DeleteSeat.JiBX_binding_PNRDeleteRQ_unmarshal_1_0
                (PNRDeleteRQ.DeleteSeat.JiBX_binding_PNRDeleteRQ_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    public static boolean JiBX_binding_PNRDeleteRQ_test_1_3
        (UnmarshallingContext ctx) throws JiBXException {
        return PNRDeleteRQ.DeleteOtherElements.JiBX_binding_PNRDeleteRQ_test_1_0(ctx);
    }
    
    public static List JiBX_binding_PNRDeleteRQ_unmarshal_1_4
        (List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRDeleteRQ.DeleteOtherElements.JiBX_binding_PNRDeleteRQ_test_1_0(ctx)) {
            list.add(PNRDeleteRQ.DeleteOtherElements.JiBX_binding_PNRDeleteRQ_unmarshal_1_0
                (PNRDeleteRQ.DeleteOtherElements.JiBX_binding_PNRDeleteRQ_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    public static boolean JiBX_binding_PNRDeleteRQ_test_1_4
        (UnmarshallingContext ctx) throws JiBXException {
        return PNRDeleteRQ.DeleteStoredPrice.JiBX_binding_PNRDeleteRQ_test_1_0(ctx);
    }
    
    public static List JiBX_binding_PNRDeleteRQ_unmarshal_1_5
        (List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRDeleteRQ.DeleteStoredPrice.JiBX_binding_PNRDeleteRQ_test_1_0(ctx)) {
            list.add(PNRDeleteRQ.DeleteStoredPrice.JiBX_binding_PNRDeleteRQ_unmarshal_1_0
                (PNRDeleteRQ.DeleteStoredPrice.JiBX_binding_PNRDeleteRQ_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Matches on the local name only, with a null namespace argument.
     */
    public static boolean JiBX_binding_PNRDeleteRQ_test_1_5
        (UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "GenericElement");
    }
    
    /**
     * Handles each GenericElement itself instead of through one nested unmarshal call, because
     * attributes and content are read in separate steps.
     */
    public static List JiBX_binding_PNRDeleteRQ_unmarshal_1_6
        (List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "GenericElement")) {
            ctx.parseToStartTag(null, "GenericElement");
            final PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.GenericElement rsObj1 = PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.GenericElement.JiBX_binding_PNRDeleteRQ_newinstance_1_0(null, ctx);
            // Attributes are read while the parser still sits on the start tag. They must come
            // before parsePastStartTag, which moves on to the content.
            final PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.GenericElement rsObj2 = PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.GenericElement.JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(rsObj1, ctx);
            ctx.parsePastStartTag(null, "GenericElement");
            // Each step may return a different object than it received, so the final returned
            // instance is the one added to the list.
            final PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.GenericElement rsObj3 = PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.GenericElement.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(rsObj2, ctx);
            ctx.parsePastCurrentEndTag(null, "GenericElement");
            list.add(rsObj3);
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Same tag-by-tag sequence as the GenericElement loop, applied to NetBalance elements.
     */
    public static List JiBX_binding_PNRDeleteRQ_unmarshal_1_7
        (List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "NetBalance")) {
            ctx.parseToStartTag(null, "NetBalance");
            final PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.PaymentPlanInfo.NetBalance rsObj1 = PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.PaymentPlanInfo.NetBalance.JiBX_binding_PNRDeleteRQ_newinstance_1_0(null, ctx);
            final PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.PaymentPlanInfo.NetBalance rsObj2 = PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.PaymentPlanInfo.NetBalance.JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(rsObj1, ctx);
            ctx.parsePastStartTag(null, "NetBalance");
            final PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.PaymentPlanInfo.NetBalance rsObj3 = PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.PaymentPlanInfo.NetBalance.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(rsObj2, ctx);
            ctx.parsePastCurrentEndTag(null, "NetBalance");
            list.add(rsObj3);
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Collects the text of consecutive Address elements as Strings; for example, two elements
     * holding A and B produce a list with A then B.
     */
    public static List JiBX_binding_PNRDeleteRQ_unmarshal_1_8
        (List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Address")) {
            list.add(ctx.parseElementText(null, "Address"));
        }
        ctx.popObject();
        return list;
    }
    
    public static List JiBX_binding_PNRDeleteRQ_unmarshal_1_9
        (List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.JiBX_binding_PNRDeleteRQ_test_1_0(ctx)) {
            list.add(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.JiBX_binding_PNRDeleteRQ_unmarshal_1_0
                (PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.JiBX_binding_PNRDeleteRQ_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Each marshal method needs a non-null list, since list.iterator() on null throws
     * NullPointerException. An item of the wrong type fails the cast with ClassCastException.
     */
    public static void JiBX_binding_PNRDeleteRQ_marshal_1_9
        (List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        final Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRDeleteRQ.DeleteTraveler.JiBX_binding_PNRDeleteRQ_marshal_1_0((PNRDeleteRQ.DeleteTraveler)iter.next(), ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRDeleteRQ_marshal_1_10
        (List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        final Iterator iter = list.iterator();
        while (iter.hasNext()) {
            final ElementNumber elem = (ElementNumber)iter.next();
            // Delegates each item to the marshaller registered under the ElementNumber class name,
            // looked up once per item.
            ctx.getMarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber").marshal(elem, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRDeleteRQ_marshal_1_11
        (List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        final Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRDeleteRQ.DeleteSegment.JiBX_binding_PNRDeleteRQ_marshal_1_0((PNRDeleteRQ.DeleteSegment)iter.next(), ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRDeleteRQ_marshal_1_12
        (List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        final Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRDeleteRQ.DeleteSeat.JiBX_binding_PNRDeleteRQ_marshal_1_0((PNRDeleteRQ.DeleteSeat)iter.next(), ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRDeleteRQ_marshal_1_13
        (List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        final Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRDeleteRQ.DeleteOtherElements.JiBX_binding_PNRDeleteRQ_marshal_1_0((PNRDeleteRQ.DeleteOtherElements)iter.next(), ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRDeleteRQ_marshal_1_14
        (List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        final Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRDeleteRQ.DeleteStoredPrice.JiBX_binding_PNRDeleteRQ_marshal_1_0((PNRDeleteRQ.DeleteStoredPrice)iter.next(), ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRDeleteRQ_marshal_1_15
        (List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        final Iterator iter = list.iterator();
        while (iter.hasNext()) {
            final PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.GenericElement obj = (PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.GenericElement)iter.next();
            // The start tag is left open so that marshalAttr can add attributes; closeStartContent
            // must follow before any content is written.
            ctx.startTagAttributes(0, "GenericElement");
            PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.GenericElement.JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.GenericElement.JiBX_binding_PNRDeleteRQ_marshal_1_0(obj, ctx);
            ctx.endTag(0, "GenericElement");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRDeleteRQ_marshal_1_16
        (List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        final Iterator iter = list.iterator();
        while (iter.hasNext()) {
            final PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.PaymentPlanInfo.NetBalance obj = (PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.PaymentPlanInfo.NetBalance)iter.next();
            ctx.startTagAttributes(0, "NetBalance");
            PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.PaymentPlanInfo.NetBalance.JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.PaymentPlanInfo.NetBalance.JiBX_binding_PNRDeleteRQ_marshal_1_0(obj, ctx);
            ctx.endTag(0, "NetBalance");
        }
        ctx.popObject();
    }
    
    /**
     * Writes one Address element per String, in list order; for example, the list A, B produces
     * two Address elements holding A and then B.
     */
    public static void JiBX_binding_PNRDeleteRQ_marshal_1_17
        (List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        MarshallingContext mctx1 = ctx;
        final Iterator iter = list.iterator();
        while (iter.hasNext()) {
            final String val = (String)iter.next();
            // The context returned by element() is carried into the next pass, so each write
            // continues from the previous one.
            mctx1 = mctx1.element(0, "Address", val);
        }
        ctx.popObject();
    }
    
    /**
     * Writes each FormOfPaymentInner item through that class's own marshal method.
     */
    public static void JiBX_binding_PNRDeleteRQ_marshal_1_18
        (List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        final Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.JiBX_binding_PNRDeleteRQ_marshal_1_0((PNRDeleteRQ.FormOfPayment.FormOfPaymentInner)iter.next(), ctx);
        }
        ctx.popObject();
    }
}
