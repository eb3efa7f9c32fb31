/*
 * Reads and writes the repeated elements of the TicketAutoRefundQuoteRS binding through the JiBX
 * runtime. Each unmarshal method loops while the parser sits on a matching element, builds one
 * item per occurrence and appends it to the list it was given. Each marshal method walks a list
 * and writes one element per entry. The presence tests let a caller check for a first occurrence
 * without consuming input, and the creation method supplies an ArrayList when no list exists yet.
 * Object items are handled either by their own class's static create, attribute and content
 * methods or by a marshaller or unmarshaller looked up by class name, while text and number items
 * are handled here as element text.
 */
package com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS;

import com.evtavan.farelogix.ws.CommonTicketingTypes.Information;
import com.evtavan.farelogix.ws.CommonTicketingTypes.TaxType;
import com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes;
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

/**
 * MungeAdapter class for the TicketAutoRefundQuoteRS binding.
 */
public abstract class JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
{

    /*
     * Test method for 'com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes[]'
     */
    public static boolean JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // Asks the unmarshaller registered under the SourceStdAttributes class name whether the
        // parser is at its element, so the element name comes from that mapping and not from this
        // class; nothing is consumed.
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes").
            isPresent(ctx);
    }

    /*
     * Creation method for the collections
     */
    public static List JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(List list, UnmarshallingContext ctx) throws JiBXException {
        // A null list is replaced by a new empty ArrayList. A non-null list is returned as it is,
        // so entries it already holds stay in front of anything appended later.
        if (list == null) {
            list = new ArrayList();
        }
        return list;
    }

    /*
     * Unmarshalling method for 'com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes[]'
     */
    public static List JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(List list, UnmarshallingContext ctx)
            throws JiBXException {
        // The list stays on the context's object stack while its items are read, and popObject
        // removes it before returning; if an item read throws, the pop is skipped and the stack is
        // left one level deeper.
        ctx.pushTrackedObject(list);
        SourceStdAttributes item;
        // The loop ends at the first following element that the registered unmarshaller does not
        // recognise, so only a consecutive run is collected; with no match at the start, the list
        // comes back unchanged.
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes").
                isPresent(ctx)) {
            // The unmarshaller is looked up again on every pass and given null, so it creates a
            // fresh SourceStdAttributes for each occurrence and consumes that whole element.
            item = (SourceStdAttributes)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes").unmarshal(null, ctx);
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /*
     * Test method for 'java.lang.String[]'
     */
    public static boolean JiBX_binding_TicketAutoRefundQuoteRS_test_1_1(UnmarshallingContext ctx) throws JiBXException {
        // Only checks the element name at the current parse position and consumes nothing, so it
        // can be called repeatedly before a read.
        return ctx.isAt((String)null, "NativeGivenName");
    }

    /*
     * Unmarshalling method for 'java.lang.String[]'
     */
    public static List JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_1(List list, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(list);
        String item;
        // Each pass reads one NativeGivenName element whole, text included, which moves the parser
        // past it; the first element with another name ends the loop.
        while (ctx.isAt((String)null, "NativeGivenName")) {
            item = ctx.parseElementText((String)null, "NativeGivenName");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /*
     * Unmarshalling method for 'java.lang.Integer[]'
     */
    public static List JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_2(List list, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(list);
        Integer item;
        // Coupon numbers are read as element text and converted here, not by an item class.
        while (ctx.isAt((String)null, "CouponNumber")) {
            // Whitespace around the text is trimmed before conversion, so text such as " 3 "
            // becomes "3" and then the Integer 3.
            String temp = WhitespaceConversions.trim(ctx.parseElementText((String)null, "CouponNumber"));
            // When the trimmed value is null, a null entry is added instead of skipping the
            // element. Non-numeric text such as "3a" makes the Integer constructor throw
            // NumberFormatException, which stops the whole read partway through the list.
            item = (temp == null ? null : new Integer(temp));
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /*
     * Unmarshalling method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.Ticket[]'
     */
    public static List JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_3(List list, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(list);
        TicketAutoRefundQuoteRS.Sequence.Ticket item;
        // Repeats for every consecutive Ticket element at this level, in document order.
        while (((IUnmarshallingContext)ctx).isAt((String)null, "Ticket")) {
            // Each Ticket is read in a fixed order: move to its start tag, create the object, read
            // its attributes, step past the start tag, read the content, then consume the end tag.
            ctx.parseToStartTag((String)null, "Ticket");
            item = TicketAutoRefundQuoteRS.Sequence.Ticket.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(null, ctx);
            // Attributes can only be read while the start tag is the current position, so this
            // call has to stay before parsePastStartTag.
            item = TicketAutoRefundQuoteRS.Sequence.Ticket.JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag((String)null, "Ticket");
            // The Ticket class reads its own child content and returns the item it filled; the
            // code always keeps the reference each call returns.
            item = TicketAutoRefundQuoteRS.Sequence.Ticket.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(item, ctx);
            // Consumes the Ticket end tag so that the next isAt test looks at the element after
            // it.
            ctx.parsePastCurrentEndTag((String)null, "Ticket");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /*
     * Test method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.SequenceInner.CreditCard[]'
     */
    public static boolean JiBX_binding_TicketAutoRefundQuoteRS_test_1_3(UnmarshallingContext ctx) throws JiBXException {
        // Lets a caller check for a CreditCard element before committing to read one; nothing is
        // consumed.
        return ((IUnmarshallingContext)ctx).isAt((String)null, "CreditCard");
    }

    /*
     * Test method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.SequenceInner.Other[]'
     */
    public static boolean JiBX_binding_TicketAutoRefundQuoteRS_test_1_4(UnmarshallingContext ctx) throws JiBXException {
        // Same check for an Other element at the current position.
        return ((IUnmarshallingContext)ctx).isAt((String)null, "Other");
    }

    /*
     * Unmarshalling method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.SequenceInner.CreditCard[]'
     */
    public static List JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_4(List list, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(list);
        TicketAutoRefundQuoteRS.Sequence.SequenceInner.CreditCard item;
        // The loop stops at the first element not named CreditCard, so CreditCard and Other
        // elements that alternate are split across separate calls.
        while (((IUnmarshallingContext)ctx).isAt((String)null, "CreditCard")) {
            ctx.parseToStartTag((String)null, "CreditCard");
            item = TicketAutoRefundQuoteRS.Sequence.SequenceInner.CreditCard.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(null, ctx);
            // Attributes are read while the CreditCard start tag is still current, before the
            // parser steps into its content.
            item = TicketAutoRefundQuoteRS.Sequence.SequenceInner.CreditCard.JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag((String)null, "CreditCard");
            // Child content is filled by the CreditCard class itself; the returned reference is
            // the one added to the list.
            item = TicketAutoRefundQuoteRS.Sequence.SequenceInner.CreditCard.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag((String)null, "CreditCard");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /*
     * Unmarshalling method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.SequenceInner.Other[]'
     */
    public static List JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_5(List list, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(list);
        TicketAutoRefundQuoteRS.Sequence.SequenceInner.Other item;
        // Other elements go through the same sequence of start tag, attributes, content and end
        // tag as CreditCard.
        while (((IUnmarshallingContext)ctx).isAt((String)null, "Other")) {
            ctx.parseToStartTag((String)null, "Other");
            item = TicketAutoRefundQuoteRS.Sequence.SequenceInner.Other.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(null, ctx);
            // The attribute step must run before parsePastStartTag, as in the other object
            // readers.
            item = TicketAutoRefundQuoteRS.Sequence.SequenceInner.Other.JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag((String)null, "Other");
            item = TicketAutoRefundQuoteRS.Sequence.SequenceInner.Other.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag((String)null, "Other");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /*
     * Unmarshalling method for 'com.evtavan.farelogix.ws.CommonTypes.SurchargeTypeBasic[]'
     */
    public static List JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_6(List list, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(list);
        SurchargeTypeBasic item;
        // Surcharge elements are filled by the SurchargeTypeBasic methods from the common types
        // binding. Any change to that type's layout therefore also changes how this list is read.
        while (((IUnmarshallingContext)ctx).isAt((String)null, "Surcharge")) {
            ctx.parseToStartTag((String)null, "Surcharge");
            item = SurchargeTypeBasic.JiBX_binding_CommonTypes_newinstance_1_0(null, ctx);
            // Reads the Surcharge attributes before the parser moves past the start tag.
            item = SurchargeTypeBasic.JiBX_binding_CommonTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag((String)null, "Surcharge");
            item = SurchargeTypeBasic.JiBX_binding_CommonTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag((String)null, "Surcharge");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /*
     * Unmarshalling method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.Tax[]'
     */
    public static List JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_7(List list, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(list);
        TicketAutoRefundQuoteRS.Sequence.Tax item;
        // This loop and the Tax1 and TaxType loops all test only for the element name Tax. Which
        // class a Tax element becomes therefore depends only on which of these three methods is
        // called.
        while (((IUnmarshallingContext)ctx).isAt((String)null, "Tax")) {
            ctx.parseToStartTag((String)null, "Tax");
            // Tax uses its _2_0 create, attribute and content methods together; mixing them with
            // another family would not match this sequence.
            item = TicketAutoRefundQuoteRS.Sequence.Tax.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_2_0(null, ctx);
            item = TicketAutoRefundQuoteRS.Sequence.Tax.JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_2_0(item, ctx);
            ctx.parsePastStartTag((String)null, "Tax");
            item = TicketAutoRefundQuoteRS.Sequence.Tax.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_2_0(item, ctx);
            ctx.parsePastCurrentEndTag((String)null, "Tax");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /*
     * Test method for 'java.lang.String[]'
     */
    public static boolean JiBX_binding_TicketAutoRefundQuoteRS_test_1_7(UnmarshallingContext ctx) throws JiBXException {
        // Checks for a Remark element without reading it.
        return ctx.isAt((String)null, "Remark");
    }

    /*
     * Unmarshalling method for 'java.lang.String[]'
     */
    public static List JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_8(List list, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(list);
        String item;
        // Remarks are plain text elements, so no object is created; each element's text becomes
        // one string entry, in document order.
        while (ctx.isAt((String)null, "Remark")) {
            item = ctx.parseElementText((String)null, "Remark");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /*
     * Unmarshalling method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.Tax1[]'
     */
    public static List JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_9(List list, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(list);
        TicketAutoRefundQuoteRS.Sequence.Tax1 item;
        // Accepts the same element name, Tax, as the Tax loop above, but builds Tax1 objects.
        while (((IUnmarshallingContext)ctx).isAt((String)null, "Tax")) {
            ctx.parseToStartTag((String)null, "Tax");
            item = TicketAutoRefundQuoteRS.Sequence.Tax1.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_2_0(null, ctx);
            // As with every attribute step here, this must run while the Tax start tag is still
            // current.
            item = TicketAutoRefundQuoteRS.Sequence.Tax1.JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_2_0(item, ctx);
            ctx.parsePastStartTag((String)null, "Tax");
            item = TicketAutoRefundQuoteRS.Sequence.Tax1.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_2_0(item, ctx);
            ctx.parsePastCurrentEndTag((String)null, "Tax");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /*
     * Test method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.TicketRemark[]'
     */
    public static boolean JiBX_binding_TicketAutoRefundQuoteRS_test_1_10(UnmarshallingContext ctx) throws JiBXException {
        // Checks for a TicketRemark element at the current position without consuming it.
        return ((IUnmarshallingContext)ctx).isAt((String)null, "TicketRemark");
    }

    /*
     * Unmarshalling method for 'java.lang.String[]'
     */
    public static List JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_10(List list, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(list);
        String item;
        // Collects consecutive Text elements as strings; if the first element is not Text, the
        // list is returned unchanged.
        while (ctx.isAt((String)null, "Text")) {
            item = ctx.parseElementText((String)null, "Text");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /*
     * Unmarshalling method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.TicketRemark[]'
     */
    public static List JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_11(List list, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(list);
        TicketAutoRefundQuoteRS.Sequence.TicketRemark item;
        while (((IUnmarshallingContext)ctx).isAt((String)null, "TicketRemark")) {
            // TicketRemark has no attribute step: the parser goes straight past the start tag, and
            // the object is created afterwards, so nothing is read from the tag itself.
            ctx.parsePastStartTag((String)null, "TicketRemark");
            item = TicketAutoRefundQuoteRS.Sequence.TicketRemark.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(null, ctx);
            // The TicketRemark class reads its own content, which may include the Text elements
            // gathered by the string reader above.
            item = TicketAutoRefundQuoteRS.Sequence.TicketRemark.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag((String)null, "TicketRemark");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /*
     * Test method for 'com.evtavan.farelogix.ws.CommonTicketingTypes.TaxType[]'
     */
    public static boolean JiBX_binding_TicketAutoRefundQuoteRS_test_1_11(UnmarshallingContext ctx) throws JiBXException {
        // Matches any element named Tax, the same name that the Tax and Tax1 readers accept.
        return ((IUnmarshallingContext)ctx).isAt((String)null, "Tax");
    }

    /*
     * Unmarshalling method for 'com.evtavan.farelogix.ws.CommonTicketingTypes.TaxType[]'
     */
    public static List JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_12(List list, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(list);
        TaxType item;
        // TaxType items are built by the CommonTicketingTypes create, attribute and content
        // methods, not by a class of this response.
        while (((IUnmarshallingContext)ctx).isAt((String)null, "Tax")) {
            ctx.parseToStartTag((String)null, "Tax");
            item = TaxType.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = TaxType.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag((String)null, "Tax");
            item = TaxType.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag((String)null, "Tax");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /*
     * Test method for 'com.evtavan.farelogix.ws.CommonTicketingTypes.Information[]'
     */
    public static boolean JiBX_binding_TicketAutoRefundQuoteRS_test_1_12(UnmarshallingContext ctx) throws JiBXException {
        // Defers the presence check to the unmarshaller registered for Information, so the element
        // name it looks for is defined by that mapping.
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Information").
            isPresent(ctx);
    }

    /*
     * Unmarshalling method for 'com.evtavan.farelogix.ws.CommonTicketingTypes.Information[]'
     */
    public static List JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_13(List list, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(list);
        Information item;
        // Continues for as long as the registered Information unmarshaller reports its element, so
        // the run ends at the first element it does not recognise.
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Information").
                isPresent(ctx)) {
            // Passing null asks the unmarshaller for a new instance per element; the cast requires
            // that it returns an Information, otherwise a ClassCastException is thrown.
            item = (Information)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Information").unmarshal(null, ctx);
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /*
     * Unmarshalling method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.TicketNumber.TicketCoupon.StopInfo.Stop[]'
     */
    public static List JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_14(List list, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(list);
        TicketAutoRefundQuoteRS.Sequence.TicketNumber.TicketCoupon.StopInfo.Stop item;
        // Stop elements sit inside the StopInfo of a ticket coupon, and each one is read with the
        // same start tag, attributes, content and end tag sequence.
        while (((IUnmarshallingContext)ctx).isAt((String)null, "Stop")) {
            ctx.parseToStartTag((String)null, "Stop");
            item = TicketAutoRefundQuoteRS.Sequence.TicketNumber.TicketCoupon.StopInfo.Stop.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(null, ctx);
            // Reads the Stop attributes before the parser leaves the start tag.
            item = TicketAutoRefundQuoteRS.Sequence.TicketNumber.TicketCoupon.StopInfo.Stop.JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag((String)null, "Stop");
            item = TicketAutoRefundQuoteRS.Sequence.TicketNumber.TicketCoupon.StopInfo.Stop.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag((String)null, "Stop");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /*
     * Unmarshalling method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.TicketNumber.TicketCoupon[]'
     */
    public static List JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_15(List list, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(list);
        TicketAutoRefundQuoteRS.Sequence.TicketNumber.TicketCoupon item;
        // Each coupon's content is fully read by its own class before its end tag is consumed, so
        // anything nested inside a coupon is finished before the next coupon starts.
        while (((IUnmarshallingContext)ctx).isAt((String)null, "TicketCoupon")) {
            ctx.parseToStartTag((String)null, "TicketCoupon");
            item = TicketAutoRefundQuoteRS.Sequence.TicketNumber.TicketCoupon.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(null, ctx);
            // Coupon attributes are taken from the start tag before moving into the coupon's
            // content.
            item = TicketAutoRefundQuoteRS.Sequence.TicketNumber.TicketCoupon.JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag((String)null, "TicketCoupon");
            item = TicketAutoRefundQuoteRS.Sequence.TicketNumber.TicketCoupon.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag((String)null, "TicketCoupon");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /*
     * Unmarshalling method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.TicketNumber[]'
     */
    public static List JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_16(List list, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(list);
        TicketAutoRefundQuoteRS.Sequence.TicketNumber item;
        // Collects the consecutive TicketNumber elements; each one is read through its own class's
        // create, attribute and content methods.
        while (((IUnmarshallingContext)ctx).isAt((String)null, "TicketNumber")) {
            ctx.parseToStartTag((String)null, "TicketNumber");
            item = TicketAutoRefundQuoteRS.Sequence.TicketNumber.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(null, ctx);
            item = TicketAutoRefundQuoteRS.Sequence.TicketNumber.JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag((String)null, "TicketNumber");
            // Anything nested under a TicketNumber is read here, while this list is still on the
            // object stack.
            item = TicketAutoRefundQuoteRS.Sequence.TicketNumber.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag((String)null, "TicketNumber");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /*
     * Marshalling method for 'com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes[]'
     */
    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_16(List list, MarshallingContext ctx)
            throws JiBXException {
        // The list must be non-null because its iterator is taken directly; an empty list writes
        // nothing at all.
        ctx.pushObject(list);
        SourceStdAttributes item;
        for (final Iterator itr = list.iterator(); itr.hasNext(); ) {
            // Each entry is cast to SourceStdAttributes, so an entry of another type throws
            // ClassCastException. The marshaller registered under that class name writes the whole
            // element, tags included, so no tags are written here.
            item = (SourceStdAttributes)itr.next();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes").marshal(item, ctx);
        }
        ctx.popObject();
    }

    /*
     * Marshalling method for 'java.lang.String[]'
     */
    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_17(List list, MarshallingContext ctx)
            throws JiBXException {
        // Entries are written in the order of the list's iterator, and that order becomes document
        // order when the list is read back.
        ctx.pushObject(list);
        String item;
        for (final Iterator itr = list.iterator(); itr.hasNext(); ) {
            item = (String)itr.next();
            // Each string becomes one NativeGivenName element in namespace index 0, with the
            // string as its text.
            ctx.element(0, "NativeGivenName", item);
        }
        ctx.popObject();
    }

    /*
     * Marshalling method for 'java.lang.Integer[]'
     */
    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_18(List list, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(list);
        Integer item;
        for (final Iterator itr = list.iterator(); itr.hasNext(); ) {
            // The cast requires every entry to be an Integer.
            item = (Integer)itr.next();
            // The number is written through toString, so 3 is written as the text "3" of a
            // CouponNumber element; a null entry throws NullPointerException here.
            ctx.element(0, "CouponNumber", item.toString());
        }
        ctx.popObject();
    }

    /*
     * Marshalling method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.Ticket[]'
     */
    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_19(List list, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(list);
        TicketAutoRefundQuoteRS.Sequence.Ticket item;
        for (final Iterator itr = list.iterator(); itr.hasNext(); ) {
            item = (TicketAutoRefundQuoteRS.Sequence.Ticket)itr.next();
            // startTagAttributes opens the Ticket tag and leaves it open so that the item can add
            // attributes. closeStartContent must follow before any child content is written, and
            // endTag closes the same name.
            ctx.startTagAttributes(0, "Ticket");
            // The attribute and content methods are called on the item and are also given the item
            // as an argument.
            item.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            item.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "Ticket");
        }
        ctx.popObject();
    }

    /*
     * Marshalling method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.SequenceInner.CreditCard[]'
     */
    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_20(List list, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(list);
        TicketAutoRefundQuoteRS.Sequence.SequenceInner.CreditCard item;
        for (final Iterator itr = list.iterator(); itr.hasNext(); ) {
            item = (TicketAutoRefundQuoteRS.Sequence.SequenceInner.CreditCard)itr.next();
            // Opens CreditCard with room for attributes; the order of attributes,
            // closeStartContent and then content must be kept.
            ctx.startTagAttributes(0, "CreditCard");
            item.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            item.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "CreditCard");
        }
        ctx.popObject();
    }

    /*
     * Marshalling method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.SequenceInner.Other[]'
     */
    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_21(List list, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(list);
        TicketAutoRefundQuoteRS.Sequence.SequenceInner.Other item;
        for (final Iterator itr = list.iterator(); itr.hasNext(); ) {
            item = (TicketAutoRefundQuoteRS.Sequence.SequenceInner.Other)itr.next();
            // Other entries are written with the same open, attributes, close-start, content and
            // end sequence.
            ctx.startTagAttributes(0, "Other");
            item.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            item.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "Other");
        }
        ctx.popObject();
    }

    /*
     * Marshalling method for 'com.evtavan.farelogix.ws.CommonTypes.SurchargeTypeBasic[]'
     */
    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_22(List list, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(list);
        SurchargeTypeBasic item;
        for (final Iterator itr = list.iterator(); itr.hasNext(); ) {
            item = (SurchargeTypeBasic)itr.next();
            // Surcharge output comes from the common SurchargeTypeBasic methods, matching the
            // reader that uses the same type.
            ctx.startTagAttributes(0, "Surcharge");
            item.JiBX_binding_CommonTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            item.JiBX_binding_CommonTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "Surcharge");
        }
        ctx.popObject();
    }

    /*
     * Marshalling method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.Tax[]'
     */
    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_23(List list, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(list);
        TicketAutoRefundQuoteRS.Sequence.Tax item;
        for (final Iterator itr = list.iterator(); itr.hasNext(); ) {
            item = (TicketAutoRefundQuoteRS.Sequence.Tax)itr.next();
            // The Tax, Tax1 and TaxType writers all produce elements named Tax, so the XML does
            // not record which class an element came from.
            ctx.startTagAttributes(0, "Tax");
            item.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_2_0(item, ctx);
            ctx.closeStartContent();
            item.JiBX_binding_TicketAutoRefundQuoteRS_marshal_2_0(item, ctx);
            ctx.endTag(0, "Tax");
        }
        ctx.popObject();
    }

    /*
     * Marshalling method for 'java.lang.String[]'
     */
    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_24(List list, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(list);
        String item;
        for (final Iterator itr = list.iterator(); itr.hasNext(); ) {
            item = (String)itr.next();
            // Each string is written as the text of one Remark element.
            ctx.element(0, "Remark", item);
        }
        ctx.popObject();
    }

    /*
     * Marshalling method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.Tax1[]'
     */
    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_25(List list, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(list);
        TicketAutoRefundQuoteRS.Sequence.Tax1 item;
        for (final Iterator itr = list.iterator(); itr.hasNext(); ) {
            item = (TicketAutoRefundQuoteRS.Sequence.Tax1)itr.next();
            // Tax1 entries are also written as Tax elements, using the _2_0 attribute and content
            // methods.
            ctx.startTagAttributes(0, "Tax");
            item.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_2_0(item, ctx);
            ctx.closeStartContent();
            item.JiBX_binding_TicketAutoRefundQuoteRS_marshal_2_0(item, ctx);
            ctx.endTag(0, "Tax");
        }
        ctx.popObject();
    }

    /*
     * Marshalling method for 'java.lang.String[]'
     */
    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_26(List list, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(list);
        String item;
        for (final Iterator itr = list.iterator(); itr.hasNext(); ) {
            item = (String)itr.next();
            // Each string becomes one Text element, the counterpart of the Text reader above.
            ctx.element(0, "Text", item);
        }
        ctx.popObject();
    }

    /*
     * Marshalling method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.TicketRemark[]'
     */
    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_27(List list, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(list);
        TicketAutoRefundQuoteRS.Sequence.TicketRemark item;
        for (final Iterator itr = list.iterator(); itr.hasNext(); ) {
            item = (TicketAutoRefundQuoteRS.Sequence.TicketRemark)itr.next();
            // startTag writes a complete start tag with no attributes, matching the reader that
            // skips the attribute step, so no closeStartContent call is needed.
            ctx.startTag(0, "TicketRemark");
            item.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "TicketRemark");
        }
        ctx.popObject();
    }

    /*
     * Marshalling method for 'com.evtavan.farelogix.ws.CommonTicketingTypes.TaxType[]'
     */
    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_28(List list, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(list);
        TaxType item;
        for (final Iterator itr = list.iterator(); itr.hasNext(); ) {
            item = (TaxType)itr.next();
            // TaxType entries are written by the CommonTicketingTypes methods inside a Tax element
            // opened here.
            ctx.startTagAttributes(0, "Tax");
            item.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            item.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "Tax");
        }
        ctx.popObject();
    }

    /*
     * Marshalling method for 'com.evtavan.farelogix.ws.CommonTicketingTypes.Information[]'
     */
    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_29(List list, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(list);
        Information item;
        for (final Iterator itr = list.iterator(); itr.hasNext(); ) {
            // Information entries are written by the marshaller registered under that class name,
            // which writes the element's own tags, so this loop adds none.
            item = (Information)itr.next();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Information").marshal(item, ctx);
        }
        ctx.popObject();
    }

    /*
     * Marshalling method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.TicketNumber.TicketCoupon.StopInfo.Stop[]'
     */
    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_30(List list, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(list);
        TicketAutoRefundQuoteRS.Sequence.TicketNumber.TicketCoupon.StopInfo.Stop item;
        for (final Iterator itr = list.iterator(); itr.hasNext(); ) {
            item = (TicketAutoRefundQuoteRS.Sequence.TicketNumber.TicketCoupon.StopInfo.Stop)itr.next();
            // Each Stop is opened, given its attributes, closed for content, filled and ended in
            // that order.
            ctx.startTagAttributes(0, "Stop");
            item.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            item.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "Stop");
        }
        ctx.popObject();
    }

    /*
     * Marshalling method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.TicketNumber.TicketCoupon[]'
     */
    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_31(List list, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(list);
        TicketAutoRefundQuoteRS.Sequence.TicketNumber.TicketCoupon item;
        for (final Iterator itr = list.iterator(); itr.hasNext(); ) {
            item = (TicketAutoRefundQuoteRS.Sequence.TicketNumber.TicketCoupon)itr.next();
            // A coupon's nested content, including its stop details, is written by the coupon's
            // content method before the coupon's end tag.
            ctx.startTagAttributes(0, "TicketCoupon");
            item.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            item.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "TicketCoupon");
        }
        ctx.popObject();
    }

    /*
     * Marshalling method for 'com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.Sequence.TicketNumber[]'
     */
    public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_32(List list, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(list);
        TicketAutoRefundQuoteRS.Sequence.TicketNumber item;
        for (final Iterator itr = list.iterator(); itr.hasNext(); ) {
            item = (TicketAutoRefundQuoteRS.Sequence.TicketNumber)itr.next();
            // Each TicketNumber is opened, given its attributes, closed for content and filled by
            // its own class before the tag is ended.
            ctx.startTagAttributes(0, "TicketNumber");
            item.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            item.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "TicketNumber");
        }
        ctx.popObject();
    }
}
