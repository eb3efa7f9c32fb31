/*
 * Reads and writes the repeating child elements of a TicketRefundRQ request through the JiBX
 * runtime. Each unmarshal method fills a list from a contiguous run of same-named elements. Each
 * marshal method writes a list back out as those elements. The test methods tell a caller whether
 * such a run starts at the current parse position. Work on a single element is passed to static
 * methods on the item types or, for addresses, to the marshaller and unmarshaller registered under
 * the Address class name. Every list stays on the context's object stack for the length of its
 * loop and is popped afterward.
 */
package com.evtavan.farelogix.ws.TicketRefundRQ;

import com.evtavan.farelogix.ws.CommonTicketingTypes.Address;
import com.evtavan.farelogix.ws.CommonTicketingTypes.TaxType;
import com.evtavan.farelogix.ws.CommonTypes.SurchargeTypeBasic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public abstract class JiBX_binding_TicketRefundRQMungeAdapter
{
    /**
     * Existence test for a 'FlownSegment' element.
     */
    public static boolean JiBX_binding_TicketRefundRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // A null namespace means only an unqualified FlownSegment start tag at the current
        // position gives true, and the test itself does not move the parser.
        return ctx.isAt(null, "FlownSegment");
    }
    
    /**
     * Returns the given list, or a new empty list when none is given.
     */
    public static List JiBX_binding_TicketRefundRQ_newinstance_1_0(List obj, UnmarshallingContext ctx) throws JiBXException
    {
        // Reusing a list the caller supplies lets the loaders below append to entries already
        // present instead of replacing them, and only a null argument yields a fresh ArrayList.
        return obj == null ? new ArrayList() : obj;
    }
    
    /**
     * Value loader for a list of 'CouponNumber' elements.
     */
    public static List JiBX_binding_TicketRefundRQ_unmarshal_1_1(List obj, UnmarshallingContext ctx) throws JiBXException {
        // The list stays on the context's object stack while its entries are parsed, and the
        // popObject after the loop must run so the stack stays balanced for the enclosing parse.
        ctx.pushTrackedObject(obj);
        // Only a contiguous run is collected: the loop stops at the first sibling with another
        // name or at the parent's end tag, so when no CouponNumber is present the list comes back
        // unchanged.
        while (ctx.isAt(null, "CouponNumber")) {
            String text = WhitespaceConversions.trim(ctx.parseElementText(null, "CouponNumber"));
            // For example, text " 12 " trims to "12" and adds Integer 12, a null trim result adds
            // a null entry, and non-numeric text throws NumberFormatException from the Integer
            // constructor.
            obj.add(text == null ? null : new Integer(text));
        }
        // Popped only after the loop ends, so the stack is back to its state before the
        // pushTrackedObject call.
        ctx.popObject();
        return obj;
    }
    
    /**
     * Value loader for a list of 'Ticket' elements.
     */
    public static List JiBX_binding_TicketRefundRQ_unmarshal_1_2(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ctx).isAt(null, "Ticket")) {
            // Stopping at the start tag rather than past it keeps the tag's attributes readable
            // for the attribute loader on the next line.
            ctx.parseToStartTag(null, "Ticket");
            // Each Ticket element gets a new instance, because null is passed to its factory, and
            // its attributes are filled before any child content is read.
            TicketRefundRQ.Ticket obj2 = TicketRefundRQ.Ticket.JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(TicketRefundRQ.Ticket.JiBX_binding_TicketRefundRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Ticket");
            // Child content is parsed only after the start tag is consumed, and the reassigned
            // result is what gets added to the list.
            obj2 = TicketRefundRQ.Ticket.JiBX_binding_TicketRefundRQ_unmarshal_1_0(obj2, ctx);
            // Consuming the end tag here leaves the parser on the next sibling, which is what the
            // loop's isAt test then checks.
            ctx.parsePastCurrentEndTag(null, "Ticket");
            obj.add(obj2);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Existence test for a 'CreditCard' element.
     */
    public static boolean JiBX_binding_TicketRefundRQ_test_1_2(UnmarshallingContext ctx) throws JiBXException {
        // The element name checked is the one CreditCard's own test uses, so it is not fixed in
        // this class.
        return TicketRefundRQ.FormOfPayment.CreditCard.JiBX_binding_TicketRefundRQ_test_1_0(ctx);
    }
    
    /**
     * Value loader for a list of 'CreditCard' elements.
     */
    public static List JiBX_binding_TicketRefundRQ_unmarshal_1_3(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Unlike the Ticket loader, no tags are parsed here, so CreditCard's unmarshal method has
        // to consume the whole element for the loop to advance to the next sibling.
        while (TicketRefundRQ.FormOfPayment.CreditCard.JiBX_binding_TicketRefundRQ_test_1_0(ctx)) {
            obj.add(TicketRefundRQ.FormOfPayment.CreditCard.JiBX_binding_TicketRefundRQ_unmarshal_1_0(TicketRefundRQ.FormOfPayment.CreditCard.JiBX_binding_TicketRefundRQ_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Existence test for an 'Other' element.
     */
    public static boolean JiBX_binding_TicketRefundRQ_test_1_3(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Other");
    }
    
    /**
     * Value loader for a list of 'Other' elements.
     */
    public static List JiBX_binding_TicketRefundRQ_unmarshal_1_4(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ctx).isAt(null, "Other")) {
            ctx.parseToStartTag(null, "Other");
            // The order is the same as for Ticket: attributes of a new Other are read while the
            // parser is at the start tag, and content is read after it.
            TicketRefundRQ.FormOfPayment.Other obj2 = TicketRefundRQ.FormOfPayment.Other.JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(TicketRefundRQ.FormOfPayment.Other.JiBX_binding_TicketRefundRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Other");
            obj2 = TicketRefundRQ.FormOfPayment.Other.JiBX_binding_TicketRefundRQ_unmarshal_1_0(obj2, ctx);
            ctx.parsePastCurrentEndTag(null, "Other");
            obj.add(obj2);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Value loader for a list of 'Surcharge' elements.
     */
    public static List JiBX_binding_TicketRefundRQ_unmarshal_1_5(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ctx).isAt(null, "Surcharge")) {
            ctx.parseToStartTag(null, "Surcharge");
            // Surcharge items are of the shared SurchargeTypeBasic type and use its CommonTypes
            // binding methods rather than methods of the request classes.
            SurchargeTypeBasic obj2 = SurchargeTypeBasic.JiBX_binding_CommonTypes_unmarshalAttr_1_0(SurchargeTypeBasic.JiBX_binding_CommonTypes_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Surcharge");
            obj2 = SurchargeTypeBasic.JiBX_binding_CommonTypes_unmarshal_1_0(obj2, ctx);
            ctx.parsePastCurrentEndTag(null, "Surcharge");
            obj.add(obj2);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Value loader for a list of 'Tax' elements.
     */
    public static List JiBX_binding_TicketRefundRQ_unmarshal_1_6(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ctx).isAt(null, "Tax")) {
            ctx.parseToStartTag(null, "Tax");
            // Builds TicketRefundRQ.Tax items through that class's binding methods numbered 2_0,
            // not 1_0.
            TicketRefundRQ.Tax obj2 = TicketRefundRQ.Tax.JiBX_binding_TicketRefundRQ_unmarshalAttr_2_0(TicketRefundRQ.Tax.JiBX_binding_TicketRefundRQ_newinstance_2_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Tax");
            obj2 = TicketRefundRQ.Tax.JiBX_binding_TicketRefundRQ_unmarshal_2_0(obj2, ctx);
            ctx.parsePastCurrentEndTag(null, "Tax");
            obj.add(obj2);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Existence test for a 'TicketRemark' element.
     */
    public static boolean JiBX_binding_TicketRefundRQ_test_1_6(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "TicketRemark");
    }
    
    /**
     * Value loader for a list of 'Text' elements.
     */
    public static List JiBX_binding_TicketRefundRQ_unmarshal_1_7(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "Text")) {
            // Each Text element's content is added as parsed, with no trimming or conversion,
            // unlike CouponNumber.
            obj.add(ctx.parseElementText(null, "Text"));
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Value loader for a list of 'TicketRemark' elements.
     */
    public static List JiBX_binding_TicketRefundRQ_unmarshal_1_8(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ctx).isAt(null, "TicketRemark")) {
            // TicketRemark has no attribute step, so the parser moves straight past its start tag
            // before the content is read.
            ctx.parsePastStartTag(null, "TicketRemark");
            TicketRefundRQ.TicketRemark obj2 = TicketRefundRQ.TicketRemark.JiBX_binding_TicketRefundRQ_unmarshal_1_0(TicketRefundRQ.TicketRemark.JiBX_binding_TicketRefundRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "TicketRemark");
            obj.add(obj2);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Existence test for a 'Tax' element.
     */
    public static boolean JiBX_binding_TicketRefundRQ_test_1_8(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Tax");
    }
    
    /**
     * Value loader for a list of 'Tax' elements of the common tax type.
     */
    public static List JiBX_binding_TicketRefundRQ_unmarshal_1_9(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // This loop matches the same Tax element name as the loader that builds
        // TicketRefundRQ.Tax, so the caller fixes the item type by choosing one of the two
        // methods, and the XML does not.
        while (((IUnmarshallingContext)ctx).isAt(null, "Tax")) {
            ctx.parseToStartTag(null, "Tax");
            // TaxType belongs to the common ticketing types and is filled by that binding's
            // attribute and content methods.
            TaxType obj2 = TaxType.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(TaxType.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Tax");
            obj2 = TaxType.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(obj2, ctx);
            ctx.parsePastCurrentEndTag(null, "Tax");
            obj.add(obj2);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Existence test for a 'GenericElement' element.
     */
    public static boolean JiBX_binding_TicketRefundRQ_test_1_9(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "GenericElement");
    }
    
    /**
     * Value loader for a list of 'GenericElement' elements.
     */
    public static List JiBX_binding_TicketRefundRQ_unmarshal_1_10(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ctx).isAt(null, "GenericElement")) {
            ctx.parseToStartTag(null, "GenericElement");
            // Uses the same attribute-then-content order as the other element loaders, with a new
            // GenericElement for each match.
            TicketRefundRQ.FeesAndPenalties.FormOfPayment.ReportingData.GenericElement obj2 = TicketRefundRQ.FeesAndPenalties.FormOfPayment.ReportingData.GenericElement.JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(TicketRefundRQ.FeesAndPenalties.FormOfPayment.ReportingData.GenericElement.JiBX_binding_TicketRefundRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "GenericElement");
            obj2 = TicketRefundRQ.FeesAndPenalties.FormOfPayment.ReportingData.GenericElement.JiBX_binding_TicketRefundRQ_unmarshal_1_0(obj2, ctx);
            ctx.parsePastCurrentEndTag(null, "GenericElement");
            obj.add(obj2);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Value loader for a list of addresses, using the mapped Address unmarshaller.
     */
    public static List JiBX_binding_TicketRefundRQ_unmarshal_1_11(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // The loop condition asks the unmarshaller registered under the Address class name whether
        // its element is present, so the element name comes from that mapping, and the lookup is
        // repeated on every pass.
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Address").isPresent(ctx)) {
            // Passing null lets the registered unmarshaller create each Address, and it also
            // consumes the element, so this loop does no tag parsing of its own.
            obj.add((Address)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Address").unmarshal(null, ctx));
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Value loader for a list of 'FlownSegment' elements.
     */
    public static List JiBX_binding_TicketRefundRQ_unmarshal_1_12(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ctx).isAt(null, "FlownSegment")) {
            ctx.parseToStartTag(null, "FlownSegment");
            // A new FlownSegment is built for each match, with attributes read at the start tag
            // and segment content after it.
            TicketRefundRQ.FlownSegment obj2 = TicketRefundRQ.FlownSegment.JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(TicketRefundRQ.FlownSegment.JiBX_binding_TicketRefundRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "FlownSegment");
            obj2 = TicketRefundRQ.FlownSegment.JiBX_binding_TicketRefundRQ_unmarshal_1_0(obj2, ctx);
            ctx.parsePastCurrentEndTag(null, "FlownSegment");
            obj.add(obj2);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Marshaller for a list of 'CouponNumber' elements.
     */
    public static void JiBX_binding_TicketRefundRQ_marshal_1_12(List obj, MarshallingContext ctx) throws JiBXException {
        // The list is on the marshalling object stack while its entries are written, and an empty
        // list writes no elements at all.
        ctx.pushObject(obj);
        Iterator iter1 = obj.iterator();
        while (iter1.hasNext()) {
            // Every entry must be a non-null Integer, since the cast and toString are applied to
            // each one, and Integer 12 is written as a CouponNumber element with text 12.
            Integer obj2 = (Integer)iter1.next();
            ctx.element(0, "CouponNumber", obj2.toString());
        }
        ctx.popObject();
    }
    
    /**
     * Marshaller for a list of 'Ticket' elements.
     */
    public static void JiBX_binding_TicketRefundRQ_marshal_1_13(List obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter1 = obj.iterator();
        while (iter1.hasNext()) {
            TicketRefundRQ.Ticket obj2 = (TicketRefundRQ.Ticket)iter1.next();
            // startTagAttributes leaves the start tag open so the attribute writer can add to it,
            // and closeStartContent must follow before any child content is written.
            ctx.startTagAttributes(0, "Ticket");
            TicketRefundRQ.Ticket.JiBX_binding_TicketRefundRQ_marshalAttr_1_0(obj2, ctx);
            ctx.closeStartContent();
            TicketRefundRQ.Ticket.JiBX_binding_TicketRefundRQ_marshal_1_0(obj2, ctx);
            // Closes each Ticket before the next entry is taken, so the entries come out as
            // siblings in list order.
            ctx.endTag(0, "Ticket");
        }
        ctx.popObject();
    }
    
    /**
     * Marshaller for a list of 'CreditCard' elements.
     */
    public static void JiBX_binding_TicketRefundRQ_marshal_1_14(List obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter1 = obj.iterator();
        while (iter1.hasNext()) {
            TicketRefundRQ.FormOfPayment.CreditCard obj2 = (TicketRefundRQ.FormOfPayment.CreditCard)iter1.next();
            // No tag is written here: CreditCard's marshal method gets each whole entry and writes
            // its element, mirroring the loader.
            TicketRefundRQ.FormOfPayment.CreditCard.JiBX_binding_TicketRefundRQ_marshal_1_0(obj2, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Marshaller for a list of 'Other' elements.
     */
    public static void JiBX_binding_TicketRefundRQ_marshal_1_15(List obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter1 = obj.iterator();
        while (iter1.hasNext()) {
            TicketRefundRQ.FormOfPayment.Other obj2 = (TicketRefundRQ.FormOfPayment.Other)iter1.next();
            ctx.startTagAttributes(0, "Other");
            // Attributes are written between opening the tag and closing its start content, as for
            // Ticket.
            TicketRefundRQ.FormOfPayment.Other.JiBX_binding_TicketRefundRQ_marshalAttr_1_0(obj2, ctx);
            ctx.closeStartContent();
            TicketRefundRQ.FormOfPayment.Other.JiBX_binding_TicketRefundRQ_marshal_1_0(obj2, ctx);
            ctx.endTag(0, "Other");
        }
        ctx.popObject();
    }
    
    /**
     * Marshaller for a list of 'Surcharge' elements.
     */
    public static void JiBX_binding_TicketRefundRQ_marshal_1_16(List obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter1 = obj.iterator();
        while (iter1.hasNext()) {
            SurchargeTypeBasic obj2 = (SurchargeTypeBasic)iter1.next();
            ctx.startTagAttributes(0, "Surcharge");
            // The shared SurchargeTypeBasic writers are used, matching the loader that reads
            // Surcharge elements.
            SurchargeTypeBasic.JiBX_binding_CommonTypes_marshalAttr_1_0(obj2, ctx);
            ctx.closeStartContent();
            SurchargeTypeBasic.JiBX_binding_CommonTypes_marshal_1_0(obj2, ctx);
            ctx.endTag(0, "Surcharge");
        }
        ctx.popObject();
    }
    
    /**
     * Marshaller for a list of 'Tax' elements.
     */
    public static void JiBX_binding_TicketRefundRQ_marshal_1_17(List obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter1 = obj.iterator();
        while (iter1.hasNext()) {
            TicketRefundRQ.Tax obj2 = (TicketRefundRQ.Tax)iter1.next();
            ctx.startTagAttributes(0, "Tax");
            // Uses the 2_0 writers of TicketRefundRQ.Tax, paired with the 2_0 readers in the Tax
            // loader.
            TicketRefundRQ.Tax.JiBX_binding_TicketRefundRQ_marshalAttr_2_0(obj2, ctx);
            ctx.closeStartContent();
            TicketRefundRQ.Tax.JiBX_binding_TicketRefundRQ_marshal_2_0(obj2, ctx);
            ctx.endTag(0, "Tax");
        }
        ctx.popObject();
    }
    
    /**
     * Marshaller for a list of 'Text' elements.
     */
    public static void JiBX_binding_TicketRefundRQ_marshal_1_18(List obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter1 = obj.iterator();
        while (iter1.hasNext()) {
            String obj2 = (String)iter1.next();
            // Each string becomes the text of its own Text element, and every entry is cast to
            // String.
            ctx.element(0, "Text", obj2);
        }
        ctx.popObject();
    }
    
    /**
     * Marshaller for a list of 'TicketRemark' elements.
     */
    public static void JiBX_binding_TicketRefundRQ_marshal_1_19(List obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter1 = obj.iterator();
        while (iter1.hasNext()) {
            TicketRefundRQ.TicketRemark obj2 = (TicketRefundRQ.TicketRemark)iter1.next();
            // startTag closes the start tag at once because no attributes are written for
            // TicketRemark, matching its loader, which has no attribute step.
            ctx.startTag(0, "TicketRemark");
            TicketRefundRQ.TicketRemark.JiBX_binding_TicketRefundRQ_marshal_1_0(obj2, ctx);
            ctx.endTag(0, "TicketRemark");
        }
        ctx.popObject();
    }
    
    /**
     * Marshaller for a list of 'Tax' elements of the common tax type.
     */
    public static void JiBX_binding_TicketRefundRQ_marshal_1_20(List obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter1 = obj.iterator();
        while (iter1.hasNext()) {
            TaxType obj2 = (TaxType)iter1.next();
            ctx.startTagAttributes(0, "Tax");
            // Writes TaxType attributes with the common ticketing writers, paired with the TaxType
            // loader.
            TaxType.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(obj2, ctx);
            ctx.closeStartContent();
            TaxType.JiBX_binding_CommonTicketingTypes_marshal_1_0(obj2, ctx);
            ctx.endTag(0, "Tax");
        }
        ctx.popObject();
    }
    
    /**
     * Marshaller for a list of 'GenericElement' elements.
     */
    public static void JiBX_binding_TicketRefundRQ_marshal_1_21(List obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter1 = obj.iterator();
        while (iter1.hasNext()) {
            TicketRefundRQ.FeesAndPenalties.FormOfPayment.ReportingData.GenericElement obj2 = (TicketRefundRQ.FeesAndPenalties.FormOfPayment.ReportingData.GenericElement)iter1.next();
            ctx.startTagAttributes(0, "GenericElement");
            // Same open, attributes, close, content and end order as the other element writers.
            TicketRefundRQ.FeesAndPenalties.FormOfPayment.ReportingData.GenericElement.JiBX_binding_TicketRefundRQ_marshalAttr_1_0(obj2, ctx);
            ctx.closeStartContent();
            TicketRefundRQ.FeesAndPenalties.FormOfPayment.ReportingData.GenericElement.JiBX_binding_TicketRefundRQ_marshal_1_0(obj2, ctx);
            ctx.endTag(0, "GenericElement");
        }
        ctx.popObject();
    }
    
    /**
     * Marshaller for a list of addresses, using the mapped Address marshaller.
     */
    public static void JiBX_binding_TicketRefundRQ_marshal_1_22(List obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter1 = obj.iterator();
        while (iter1.hasNext()) {
            // Each Address is passed to the marshaller registered under the Address class name,
            // which is looked up again for every entry and writes the element itself.
            Address obj2 = (Address)iter1.next();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Address").marshal(obj2, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Marshaller for a list of 'FlownSegment' elements.
     */
    public static void JiBX_binding_TicketRefundRQ_marshal_1_23(List obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter1 = obj.iterator();
        while (iter1.hasNext()) {
            TicketRefundRQ.FlownSegment obj2 = (TicketRefundRQ.FlownSegment)iter1.next();
            ctx.startTagAttributes(0, "FlownSegment");
            // Attributes of each FlownSegment go into the open start tag before its content is
            // written.
            TicketRefundRQ.FlownSegment.JiBX_binding_TicketRefundRQ_marshalAttr_1_0(obj2, ctx);
            ctx.closeStartContent();
            TicketRefundRQ.FlownSegment.JiBX_binding_TicketRefundRQ_marshal_1_0(obj2, ctx);
            ctx.endTag(0, "FlownSegment");
        }
        ctx.popObject();
    }
    
}
