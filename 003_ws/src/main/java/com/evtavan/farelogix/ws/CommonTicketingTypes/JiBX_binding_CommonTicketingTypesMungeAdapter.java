/*
 * Converts repeated XML child elements to and from java.util.List contents for the
 * CommonTicketingTypes binding, using the JiBX runtime's marshalling and unmarshalling contexts.
 * Each unmarshal method keeps the list on the context's object stack, loops while the next element
 * matches, builds one item per element and appends it. A match is found either by tag name or by
 * asking a registered mapping, looked up by class name, whether it claims the element. Each
 * marshal method walks the list in iterator order and writes one element per entry, either through
 * a registered marshaller or through the item class's own static attribute and content methods,
 * always opening and closing tags in a fixed order. The test methods peek at the current element
 * without consuming it, and the three Date methods at the end forward to Date's CommonTypes
 * binding methods.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.evtavan.farelogix.ws.CommonTypes.Date;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static helpers for the repeated content of the CommonTicketingTypes binding. Each collection
 * method pushes the list as the tracked object while it reads or writes the items.
 */
public abstract class JiBX_binding_CommonTicketingTypesMungeAdapter
{
    /**
     * Returns the caller's list unchanged when it already exists, so reading appends to whatever
     * the owning object holds; only a null field gets a fresh ArrayList. No method here clears a
     * list first, so a list already holding 2 entries ends with 2 plus the number of elements
     * read.
     */
    public static List JiBX_binding_CommonTicketingTypes_newinstance_1_0(List old, UnmarshallingContext ctx) throws JiBXException {
        return old == null ? new ArrayList() : old;
    }

    /**
     * Appends one TravelerElementNumber per consecutive matching element: the mapping registered
     * under that class name is asked whether it claims the current element, and if so it
     * unmarshals it with a null target so the mapping supplies the object. The loop stops at the
     * first element the mapping does not claim, or at the parent's end tag, which stays unconsumed
     * for the caller. Example: three matching siblings followed by any other element add three
     * entries and return the same list instance that came in.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_0(List list, UnmarshallingContext ctx) throws JiBXException {
        // Makes the list the top of the context's object stack while items are read; the pop after
        // the loop must balance this push.
        ctx.pushTrackedObject(list);
        // The mapping is looked up by name again on every pass, once for the check and once for
        // the read.
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber").unmarshal(null, ctx));
        }
        // Pops the list pushed above. There is no finally block, so if an item read throws
        // JiBXException this line does not run and the exception leaves the method with the list
        // still on the stack.
        ctx.popObject();
        return list;
    }

    /**
     * Reports whether the parser sits at a MaxLengthPerPiece start tag; the element is not
     * consumed, so a read can follow the check.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_1(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "MaxLengthPerPiece");
    }

    /**
     * Same loop as the TravelerElementNumber reader, but elements are claimed and built by the
     * SegmentElementNumber mapping; each entry is whatever object that mapping returns for a null
     * target.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_1(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * True only at a MaxWeightPerPiece start tag; the parser is left on that element for whichever
     * reader follows.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_2(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "MaxWeightPerPiece");
    }

    /**
     * Reads each consecutive MaxLengthPerPiece element inline, with no registered mapping, into a
     * new Allowance.MaxLengthPerPiece and appends it. The steps run in a fixed order: reach the
     * start tag, create the item, read attributes, step inside, read content, consume the end tag.
     * Two sibling elements yield two new items added after any existing entries.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_2(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "MaxLengthPerPiece")) {
            // isAt already matched the name, so this positions the parser on the start tag before
            // its attributes are read.
            ctx.parseToStartTag(null, "MaxLengthPerPiece");
            // Passing null asks the item class for a new instance instead of reusing one.
            Allowance.MaxLengthPerPiece item = Allowance.MaxLengthPerPiece.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            // Attributes belong to the current start tag, so they must be read here, before the
            // parser moves past it.
            item = Allowance.MaxLengthPerPiece.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            // Steps inside the element so the content reader sees its child elements and text.
            ctx.parsePastStartTag(null, "MaxLengthPerPiece");
            item = Allowance.MaxLengthPerPiece.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            // Expects this element's end tag and moves past it, leaving the parser on the next
            // sibling so the loop condition can test it.
            ctx.parsePastCurrentEndTag(null, "MaxLengthPerPiece");
            // The item is added only after its whole element parsed; an exception partway through
            // leaves the list without it.
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes each entry through the marshaller registered for TravelerElementNumber, in iterator
     * order; an empty list writes nothing. Entries must be objects that marshaller accepts, since
     * no cast or check happens here.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_3(List list, MarshallingContext ctx) throws JiBXException {
        // Unlike the readers, which use pushTrackedObject, the writers push the list with
        // pushObject; it stays on the stack until every entry is written.
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Same inline steps as the MaxLengthPerPiece reader, for MaxWeightPerPiece elements built as
     * Allowance.MaxWeightPerPiece; attributes are read between reaching the start tag and stepping
     * past it.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_3(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "MaxWeightPerPiece")) {
            ctx.parseToStartTag(null, "MaxWeightPerPiece");
            Allowance.MaxWeightPerPiece item = Allowance.MaxWeightPerPiece.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = Allowance.MaxWeightPerPiece.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "MaxWeightPerPiece");
            item = Allowance.MaxWeightPerPiece.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "MaxWeightPerPiece");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes the list's entries with the marshaller registered for SegmentElementNumber, one
     * element per entry, in list order.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_4(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Writes one MaxLengthPerPiece element per Allowance.MaxLengthPerPiece entry. Each entry is
     * cast first, so any other type in the list stops marshalling with ClassCastException after
     * earlier entries have already been written to the output.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_5(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Allowance.MaxLengthPerPiece item = (Allowance.MaxLengthPerPiece) iter.next();
            // Leaves the start tag open so the item's attribute writer can add to it.
            ctx.startTagAttributes(0, "MaxLengthPerPiece");
            Allowance.MaxLengthPerPiece.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            // Ends the start tag; attributes cannot be added after this, which is why the
            // attribute call comes first.
            ctx.closeStartContent();
            Allowance.MaxLengthPerPiece.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            // Closes the element by name; it must pair with the start tag opened for this same
            // entry.
            ctx.endTag(0, "MaxLengthPerPiece");
        }
        ctx.popObject();
    }

    /**
     * MaxWeightPerPiece counterpart of the writer above, for Allowance.MaxWeightPerPiece entries,
     * with attributes written before the start tag is closed and content after.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_6(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Allowance.MaxWeightPerPiece item = (Allowance.MaxWeightPerPiece) iter.next();
            ctx.startTagAttributes(0, "MaxWeightPerPiece");
            Allowance.MaxWeightPerPiece.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            Allowance.MaxWeightPerPiece.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "MaxWeightPerPiece");
        }
        ctx.popObject();
    }

    /**
     * Collects consecutive elements claimed by the RecordLocator mapping, letting that mapping
     * create each object from a null target, and stops at the first element it does not claim.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_6(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RecordLocator").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RecordLocator").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes each entry through the RecordLocator marshaller; entries of another type are left for
     * that marshaller to reject.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_7(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RecordLocator").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Writes each entry with the CommonTypes.Text marshaller, so the list is expected to hold Text
     * objects rather than plain strings.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_8(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Asks the CommonTypes.Text mapping whether it claims the current element; this defers to the
     * mapping's own rule for recognising its element rather than checking a fixed tag name here.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_8(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").isPresent(ctx);
    }

    /**
     * Collects consecutive elements claimed by the CommonTypes.Text mapping as mapping-built
     * objects; the string reader further down handles Text elements as plain strings instead.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_8(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Reads MaxLengthPerPiece elements like the Allowance reader but builds
     * CarryOnAllowance.MaxLengthPerPiece items; the tag name alone does not choose the class, the
     * method called does.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_9(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "MaxLengthPerPiece")) {
            ctx.parseToStartTag(null, "MaxLengthPerPiece");
            CarryOnAllowance.MaxLengthPerPiece item = CarryOnAllowance.MaxLengthPerPiece.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = CarryOnAllowance.MaxLengthPerPiece.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "MaxLengthPerPiece");
            item = CarryOnAllowance.MaxLengthPerPiece.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "MaxLengthPerPiece");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Reads consecutive MaxWeightPerPiece elements into CarryOnAllowance.MaxWeightPerPiece items,
     * with attributes read before stepping inside and content after.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_10(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "MaxWeightPerPiece")) {
            ctx.parseToStartTag(null, "MaxWeightPerPiece");
            CarryOnAllowance.MaxWeightPerPiece item = CarryOnAllowance.MaxWeightPerPiece.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = CarryOnAllowance.MaxWeightPerPiece.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "MaxWeightPerPiece");
            item = CarryOnAllowance.MaxWeightPerPiece.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "MaxWeightPerPiece");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes CarryOnAllowance.MaxLengthPerPiece entries as MaxLengthPerPiece elements, attributes
     * before content; a non-matching entry fails the cast.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_11(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            CarryOnAllowance.MaxLengthPerPiece item = (CarryOnAllowance.MaxLengthPerPiece) iter.next();
            ctx.startTagAttributes(0, "MaxLengthPerPiece");
            CarryOnAllowance.MaxLengthPerPiece.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            CarryOnAllowance.MaxLengthPerPiece.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "MaxLengthPerPiece");
        }
        ctx.popObject();
    }

    /**
     * Collects the body text of each consecutive Text element as a String; parseElementText
     * consumes the whole element, start tag to end tag, in one call. Example: two sibling elements
     * with bodies A and B add the strings "A" and "B".
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_11(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Text")) {
            list.add(ctx.parseElementText(null, "Text"));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes CarryOnAllowance.MaxWeightPerPiece entries as MaxWeightPerPiece elements, closing
     * each start tag only after the item's attributes are written.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_12(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            CarryOnAllowance.MaxWeightPerPiece item = (CarryOnAllowance.MaxWeightPerPiece) iter.next();
            ctx.startTagAttributes(0, "MaxWeightPerPiece");
            CarryOnAllowance.MaxWeightPerPiece.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            CarryOnAllowance.MaxWeightPerPiece.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "MaxWeightPerPiece");
        }
        ctx.popObject();
    }

    /**
     * Writes each String entry as a Text element whose body is that string, so the strings "A" and
     * "B" become two Text elements; any non-String entry fails the cast.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_13(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.element(0, "Text", ((String) iter.next()));
        }
        ctx.popObject();
    }

    /**
     * Collects consecutive elements claimed by the Address mapping, each created by that mapping
     * from a null target.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_13(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Address").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Address").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes each entry with the Address marshaller, in list order.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_14(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Address").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Asks the TravelerElementNumber mapping whether it claims the current element, without
     * reading it.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_15(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber").isPresent(ctx);
    }

    /**
     * True only when the parser is at a Tax start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_16(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Tax");
    }

    /**
     * Reads consecutive Tax elements into EMDCoupon.Taxes.Tax items, reading attributes on the
     * start tag and then the content.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_16(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Tax")) {
            ctx.parseToStartTag(null, "Tax");
            EMDCoupon.Taxes.Tax item = EMDCoupon.Taxes.Tax.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = EMDCoupon.Taxes.Tax.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "Tax");
            item = EMDCoupon.Taxes.Tax.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Tax");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Same steps and item class as the EMDCoupon Tax reader just above; the two are separate entry
     * points, so a change to one does not reach the other.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_17(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Tax")) {
            ctx.parseToStartTag(null, "Tax");
            EMDCoupon.Taxes.Tax item = EMDCoupon.Taxes.Tax.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = EMDCoupon.Taxes.Tax.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "Tax");
            item = EMDCoupon.Taxes.Tax.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Tax");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * True only when the parser is at a CouponData start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_18(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "CouponData");
    }

    /**
     * Reads Flight elements into EMDCoupon.Association.CouponData.Flight items. There is no
     * attribute step: the item is created, the parser steps past the start tag, and the content is
     * read straight away.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_18(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Flight")) {
            ctx.parseToStartTag(null, "Flight");
            EMDCoupon.Association.CouponData.Flight item = EMDCoupon.Association.CouponData.Flight.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            ctx.parsePastStartTag(null, "Flight");
            item = EMDCoupon.Association.CouponData.Flight.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Flight");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * True only when the parser is at an Endorsement start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_19(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Endorsement");
    }

    /**
     * Reads consecutive CouponData elements into EMDCoupon.Association.CouponData items,
     * attributes first, then content, then the end tag.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_19(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "CouponData")) {
            ctx.parseToStartTag(null, "CouponData");
            EMDCoupon.Association.CouponData item = EMDCoupon.Association.CouponData.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = EMDCoupon.Association.CouponData.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "CouponData");
            item = EMDCoupon.Association.CouponData.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "CouponData");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes EMDCoupon.Taxes.Tax entries as Tax elements, attributes before the start tag is
     * closed and content after.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_20(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            EMDCoupon.Taxes.Tax item = (EMDCoupon.Taxes.Tax) iter.next();
            ctx.startTagAttributes(0, "Tax");
            EMDCoupon.Taxes.Tax.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            EMDCoupon.Taxes.Tax.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "Tax");
        }
        ctx.popObject();
    }

    /**
     * Reads consecutive Endorsement elements into EMDCoupon.Endorsement items, with the usual
     * attribute-then-content order.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_20(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Endorsement")) {
            ctx.parseToStartTag(null, "Endorsement");
            EMDCoupon.Endorsement item = EMDCoupon.Endorsement.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = EMDCoupon.Endorsement.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "Endorsement");
            item = EMDCoupon.Endorsement.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Endorsement");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Same output as the Tax writer above for EMDCoupon.Taxes.Tax entries; it is a separate copy,
     * so each must be changed on its own.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_21(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            EMDCoupon.Taxes.Tax item = (EMDCoupon.Taxes.Tax) iter.next();
            ctx.startTagAttributes(0, "Tax");
            EMDCoupon.Taxes.Tax.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            EMDCoupon.Taxes.Tax.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "Tax");
        }
        ctx.popObject();
    }

    /**
     * Writes each Flight entry with startTag, which emits a complete start tag at once, since this
     * element carries no attributes; the content follows before the end tag.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_22(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            EMDCoupon.Association.CouponData.Flight item = (EMDCoupon.Association.CouponData.Flight) iter.next();
            ctx.startTag(0, "Flight");
            EMDCoupon.Association.CouponData.Flight.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "Flight");
        }
        ctx.popObject();
    }

    /**
     * Writes EMDCoupon.Association.CouponData entries as CouponData elements, attributes then
     * content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_23(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            EMDCoupon.Association.CouponData item = (EMDCoupon.Association.CouponData) iter.next();
            ctx.startTagAttributes(0, "CouponData");
            EMDCoupon.Association.CouponData.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            EMDCoupon.Association.CouponData.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "CouponData");
        }
        ctx.popObject();
    }

    /**
     * Writes EMDCoupon.Endorsement entries as Endorsement elements, attributes written while the
     * start tag is still open.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_24(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            EMDCoupon.Endorsement item = (EMDCoupon.Endorsement) iter.next();
            ctx.startTagAttributes(0, "Endorsement");
            EMDCoupon.Endorsement.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            EMDCoupon.Endorsement.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "Endorsement");
        }
        ctx.popObject();
    }

    /**
     * True only when the parser is at a CouponNumber start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_24(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "CouponNumber");
    }

    /**
     * Parses each consecutive CouponNumber body as a java.math.BigInteger. Example: "0012" becomes
     * 12. Text that is not an integer makes the BigInteger constructor throw
     * NumberFormatException, which is not a JiBXException and leaves the method without popping
     * the list.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_24(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "CouponNumber")) {
            list.add(new java.math.BigInteger(ctx.parseElementText(null, "CouponNumber")));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Reads DocNumber elements into EMDExchangeInfo.OriginalEMD.DocNumber objects with attributes
     * and content, unlike the BigInteger DocNumber reader below.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_25(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "DocNumber")) {
            ctx.parseToStartTag(null, "DocNumber");
            EMDExchangeInfo.OriginalEMD.DocNumber item = EMDExchangeInfo.OriginalEMD.DocNumber.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = EMDExchangeInfo.OriginalEMD.DocNumber.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "DocNumber");
            item = EMDExchangeInfo.OriginalEMD.DocNumber.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "DocNumber");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes each BigInteger entry as a CouponNumber element using its decimal toString. Leading
     * zeros do not survive a round trip: a body "0012" read as 12 is written back as "12". A null
     * entry fails on toString.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_26(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.element(0, "CouponNumber", ((java.math.BigInteger) iter.next()).toString());
        }
        ctx.popObject();
    }

    /**
     * Parses each consecutive DocNumber body as a BigInteger, so the list holds numbers rather
     * than DocNumber objects; a body such as "-5" is accepted, while non-numeric text throws
     * NumberFormatException.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_26(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "DocNumber")) {
            list.add(new java.math.BigInteger(ctx.parseElementText(null, "DocNumber")));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes EMDExchangeInfo.OriginalEMD.DocNumber entries as DocNumber elements, attributes then
     * content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_27(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            EMDExchangeInfo.OriginalEMD.DocNumber item = (EMDExchangeInfo.OriginalEMD.DocNumber) iter.next();
            ctx.startTagAttributes(0, "DocNumber");
            EMDExchangeInfo.OriginalEMD.DocNumber.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            EMDExchangeInfo.OriginalEMD.DocNumber.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "DocNumber");
        }
        ctx.popObject();
    }

    /**
     * Same output as the DocNumber writer above; kept as a separate method, so edits must be made
     * to both.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_28(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            EMDExchangeInfo.OriginalEMD.DocNumber item = (EMDExchangeInfo.OriginalEMD.DocNumber) iter.next();
            ctx.startTagAttributes(0, "DocNumber");
            EMDExchangeInfo.OriginalEMD.DocNumber.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            EMDExchangeInfo.OriginalEMD.DocNumber.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "DocNumber");
        }
        ctx.popObject();
    }

    /**
     * True only when the parser is at a FrequentTravelerGroup start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_28(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "FrequentTravelerGroup");
    }

    /**
     * Reads FrequentTravelerGroup elements into EMDImage.FrequentTravelerGroup items with no
     * attribute step, content only.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_28(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "FrequentTravelerGroup")) {
            ctx.parseToStartTag(null, "FrequentTravelerGroup");
            EMDImage.FrequentTravelerGroup item = EMDImage.FrequentTravelerGroup.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            ctx.parsePastStartTag(null, "FrequentTravelerGroup");
            item = EMDImage.FrequentTravelerGroup.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "FrequentTravelerGroup");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Reads Tax elements into EMDImage.TaxTotal.Tax items; the tag name matches the EMDCoupon Tax
     * reader, but this builds a different class.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_29(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Tax")) {
            ctx.parseToStartTag(null, "Tax");
            EMDImage.TaxTotal.Tax item = EMDImage.TaxTotal.Tax.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = EMDImage.TaxTotal.Tax.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "Tax");
            item = EMDImage.TaxTotal.Tax.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Tax");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes EMDImage.FrequentTravelerGroup entries as FrequentTravelerGroup elements with an
     * attribute-free start tag.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_30(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            EMDImage.FrequentTravelerGroup item = (EMDImage.FrequentTravelerGroup) iter.next();
            ctx.startTag(0, "FrequentTravelerGroup");
            EMDImage.FrequentTravelerGroup.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "FrequentTravelerGroup");
        }
        ctx.popObject();
    }

    /**
     * Reads DescriptionDetails elements into EMDImage.FeeGroup.Fee items, so the element name and
     * the item class differ; the matching writer uses the same DescriptionDetails tag.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_30(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "DescriptionDetails")) {
            ctx.parseToStartTag(null, "DescriptionDetails");
            EMDImage.FeeGroup.Fee item = EMDImage.FeeGroup.Fee.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = EMDImage.FeeGroup.Fee.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "DescriptionDetails");
            item = EMDImage.FeeGroup.Fee.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "DescriptionDetails");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes EMDImage.TaxTotal.Tax entries as Tax elements, attributes written before the start
     * tag is closed.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_31(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            EMDImage.TaxTotal.Tax item = (EMDImage.TaxTotal.Tax) iter.next();
            ctx.startTagAttributes(0, "Tax");
            EMDImage.TaxTotal.Tax.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            EMDImage.TaxTotal.Tax.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "Tax");
        }
        ctx.popObject();
    }

    /**
     * Writes each EMDImage.FeeGroup.Fee entry as a DescriptionDetails element, the same tag its
     * reader matches, so the list round-trips.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_32(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            EMDImage.FeeGroup.Fee item = (EMDImage.FeeGroup.Fee) iter.next();
            ctx.startTagAttributes(0, "DescriptionDetails");
            EMDImage.FeeGroup.Fee.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            EMDImage.FeeGroup.Fee.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "DescriptionDetails");
        }
        ctx.popObject();
    }

    /**
     * True only when the parser is at a GenericElement start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_32(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "GenericElement");
    }

    /**
     * Reads GenericElement elements into EMDInfo.ReportingData.GenericElement items, attributes
     * first and then content.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_32(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "GenericElement")) {
            ctx.parseToStartTag(null, "GenericElement");
            EMDInfo.ReportingData.GenericElement item = EMDInfo.ReportingData.GenericElement.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = EMDInfo.ReportingData.GenericElement.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "GenericElement");
            item = EMDInfo.ReportingData.GenericElement.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "GenericElement");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * True only when the parser is at a CouponAssociation start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_33(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "CouponAssociation");
    }

    /**
     * Reads consecutive CouponAssociation elements into EMDInfo.Service.CouponAssociation items
     * using the item class's attribute and content readers.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_33(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "CouponAssociation")) {
            ctx.parseToStartTag(null, "CouponAssociation");
            EMDInfo.Service.CouponAssociation item = EMDInfo.Service.CouponAssociation.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = EMDInfo.Service.CouponAssociation.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "CouponAssociation");
            item = EMDInfo.Service.CouponAssociation.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "CouponAssociation");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes EMDInfo.ReportingData.GenericElement entries as GenericElement elements, attributes
     * before content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_34(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            EMDInfo.ReportingData.GenericElement item = (EMDInfo.ReportingData.GenericElement) iter.next();
            ctx.startTagAttributes(0, "GenericElement");
            EMDInfo.ReportingData.GenericElement.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            EMDInfo.ReportingData.GenericElement.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "GenericElement");
        }
        ctx.popObject();
    }

    /**
     * Reads consecutive Service elements into EMDInfo.Service items; each item's own content
     * reader may call further list readers for its children.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_34(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Service")) {
            ctx.parseToStartTag(null, "Service");
            EMDInfo.Service item = EMDInfo.Service.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = EMDInfo.Service.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "Service");
            item = EMDInfo.Service.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Service");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes EMDInfo.Service.CouponAssociation entries as CouponAssociation elements, attributes
     * then content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_35(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            EMDInfo.Service.CouponAssociation item = (EMDInfo.Service.CouponAssociation) iter.next();
            ctx.startTagAttributes(0, "CouponAssociation");
            EMDInfo.Service.CouponAssociation.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            EMDInfo.Service.CouponAssociation.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "CouponAssociation");
        }
        ctx.popObject();
    }

    /**
     * Writes EMDInfo.Service entries as Service elements; the list stays on the object stack while
     * each item writes its nested content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_36(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            EMDInfo.Service item = (EMDInfo.Service) iter.next();
            ctx.startTagAttributes(0, "Service");
            EMDInfo.Service.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            EMDInfo.Service.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "Service");
        }
        ctx.popObject();
    }

    /**
     * Asks the Tax mapping whether it claims the current element, unlike the name check for Tax
     * above, which only compares the tag name.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_36(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Tax").isPresent(ctx);
    }

    /**
     * Collects consecutive elements claimed by the Tax mapping, each built by that mapping from a
     * null target.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_36(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Tax").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Tax").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes each entry with the Tax marshaller, in list order.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_37(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Tax").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * True only when the parser is at a Discount start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_38(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Discount");
    }

    /**
     * Reads consecutive Surcharge elements into FareComponent.Surcharges.Surcharge items, with
     * attributes read before stepping inside.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_38(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Surcharge")) {
            ctx.parseToStartTag(null, "Surcharge");
            FareComponent.Surcharges.Surcharge item = FareComponent.Surcharges.Surcharge.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = FareComponent.Surcharges.Surcharge.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "Surcharge");
            item = FareComponent.Surcharges.Surcharge.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Surcharge");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * True only when the parser is at a Markup start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_39(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Markup");
    }

    /**
     * Reads consecutive Discount elements into FareComponent.Discount items, attributes then
     * content.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_39(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Discount")) {
            ctx.parseToStartTag(null, "Discount");
            FareComponent.Discount item = FareComponent.Discount.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = FareComponent.Discount.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "Discount");
            item = FareComponent.Discount.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Discount");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes FareComponent.Surcharges.Surcharge entries as Surcharge elements, attributes while
     * the start tag is open.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_40(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FareComponent.Surcharges.Surcharge item = (FareComponent.Surcharges.Surcharge) iter.next();
            ctx.startTagAttributes(0, "Surcharge");
            FareComponent.Surcharges.Surcharge.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            FareComponent.Surcharges.Surcharge.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "Surcharge");
        }
        ctx.popObject();
    }

    /**
     * Reads consecutive Markup elements into FareComponent.Markup items in the standard
     * attribute-then-content order.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_40(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Markup")) {
            ctx.parseToStartTag(null, "Markup");
            FareComponent.Markup item = FareComponent.Markup.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = FareComponent.Markup.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "Markup");
            item = FareComponent.Markup.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Markup");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes FareComponent.Discount entries as Discount elements, attributes then content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_41(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FareComponent.Discount item = (FareComponent.Discount) iter.next();
            ctx.startTagAttributes(0, "Discount");
            FareComponent.Discount.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            FareComponent.Discount.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "Discount");
        }
        ctx.popObject();
    }

    /**
     * Writes FareComponent.Markup entries as Markup elements, attributes then content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_42(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FareComponent.Markup item = (FareComponent.Markup) iter.next();
            ctx.startTagAttributes(0, "Markup");
            FareComponent.Markup.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            FareComponent.Markup.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "Markup");
        }
        ctx.popObject();
    }

    /**
     * Asks the CustomPrice mapping whether it claims the current element.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_42(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CustomPrice").isPresent(ctx);
    }

    /**
     * Collects consecutive elements claimed by the CustomPrice mapping.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_42(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CustomPrice").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CustomPrice").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Asks the SSR mapping whether it claims the current element.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_43(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SSR").isPresent(ctx);
    }

    /**
     * Collects consecutive elements claimed by the SSR mapping, each object created by the
     * mapping.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_43(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SSR").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SSR").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes each entry with the CustomPrice marshaller, in iterator order.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_44(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CustomPrice").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Asks the OSI mapping whether it claims the current element.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_44(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OSI").isPresent(ctx);
    }

    /**
     * Collects consecutive elements claimed by the OSI mapping.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_44(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OSI").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OSI").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes each entry with the SSR marshaller.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_45(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SSR").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Writes each entry with the OSI marshaller.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_46(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OSI").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * True only when the parser is at a CreditCard start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_46(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "CreditCard");
    }

    /**
     * Reads consecutive NetBalance elements into
     * FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance items, attributes before content.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_46(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "NetBalance")) {
            ctx.parseToStartTag(null, "NetBalance");
            FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance item = FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "NetBalance");
            item = FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "NetBalance");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Reads GenericElement elements into FormOfPayment.CreditCard.ReportingData.GenericElement
     * items; the tag matches the EMDInfo GenericElement reader, but this builds the credit card
     * class.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_47(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "GenericElement")) {
            ctx.parseToStartTag(null, "GenericElement");
            FormOfPayment.CreditCard.ReportingData.GenericElement item = FormOfPayment.CreditCard.ReportingData.GenericElement.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = FormOfPayment.CreditCard.ReportingData.GenericElement.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "GenericElement");
            item = FormOfPayment.CreditCard.ReportingData.GenericElement.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "GenericElement");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * True only when the parser is at an Other start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_48(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Other");
    }

    /**
     * Reads consecutive CreditCard elements into FormOfPayment.CreditCard items; each item's
     * content reader runs while the list is still on the stack.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_48(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "CreditCard")) {
            ctx.parseToStartTag(null, "CreditCard");
            FormOfPayment.CreditCard item = FormOfPayment.CreditCard.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = FormOfPayment.CreditCard.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "CreditCard");
            item = FormOfPayment.CreditCard.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "CreditCard");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Reads consecutive Other elements into FormOfPayment.Other items, attributes then content.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_49(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Other")) {
            ctx.parseToStartTag(null, "Other");
            FormOfPayment.Other item = FormOfPayment.Other.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = FormOfPayment.Other.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "Other");
            item = FormOfPayment.Other.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Other");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes NetBalance entries as NetBalance elements, attributes before the start tag is closed.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_50(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance item = (FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance) iter.next();
            ctx.startTagAttributes(0, "NetBalance");
            FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "NetBalance");
        }
        ctx.popObject();
    }

    /**
     * Writes the credit card GenericElement entries as GenericElement elements, attributes then
     * content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_51(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FormOfPayment.CreditCard.ReportingData.GenericElement item = (FormOfPayment.CreditCard.ReportingData.GenericElement) iter.next();
            ctx.startTagAttributes(0, "GenericElement");
            FormOfPayment.CreditCard.ReportingData.GenericElement.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            FormOfPayment.CreditCard.ReportingData.GenericElement.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "GenericElement");
        }
        ctx.popObject();
    }

    /**
     * Writes FormOfPayment.CreditCard entries as CreditCard elements, attributes then content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_52(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FormOfPayment.CreditCard item = (FormOfPayment.CreditCard) iter.next();
            ctx.startTagAttributes(0, "CreditCard");
            FormOfPayment.CreditCard.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            FormOfPayment.CreditCard.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "CreditCard");
        }
        ctx.popObject();
    }

    /**
     * Writes FormOfPayment.Other entries as Other elements, attributes then content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_53(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FormOfPayment.Other item = (FormOfPayment.Other) iter.next();
            ctx.startTagAttributes(0, "Other");
            FormOfPayment.Other.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            FormOfPayment.Other.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "Other");
        }
        ctx.popObject();
    }

    /**
     * True only when the parser is at a GroupFareDetails start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_54(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "GroupFareDetails");
    }

    /**
     * True only when the parser is at a PTC start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_55(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PTC");
    }

    /**
     * Collects each consecutive PTC body as a String; each call consumes one whole element.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_55(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "PTC")) {
            list.add(ctx.parseElementText(null, "PTC"));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Reads GroupFareDetails elements into GroupInfo.GroupFareDetails items with no attribute
     * step, content only.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_56(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "GroupFareDetails")) {
            ctx.parseToStartTag(null, "GroupFareDetails");
            GroupInfo.GroupFareDetails item = GroupInfo.GroupFareDetails.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            ctx.parsePastStartTag(null, "GroupFareDetails");
            item = GroupInfo.GroupFareDetails.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "GroupFareDetails");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes each String entry as a PTC element with that string as its body; a non-String entry
     * fails the cast.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_57(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.element(0, "PTC", ((String) iter.next()));
        }
        ctx.popObject();
    }

    /**
     * Writes GroupInfo.GroupFareDetails entries as GroupFareDetails elements with a plain start
     * tag and no attributes.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_58(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            GroupInfo.GroupFareDetails item = (GroupInfo.GroupFareDetails) iter.next();
            ctx.startTag(0, "GroupFareDetails");
            GroupInfo.GroupFareDetails.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "GroupFareDetails");
        }
        ctx.popObject();
    }

    /**
     * True only when the parser is at an Information start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_60(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Information");
    }

    /**
     * Reads Information elements into Information items, content only, with no attribute step.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_60(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Information")) {
            ctx.parseToStartTag(null, "Information");
            Information item = Information.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            ctx.parsePastStartTag(null, "Information");
            item = Information.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Information");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Reads NewEquipment elements into Itinerary.TicketCoupon.StopInfo.Stop items; the tag name
     * and class differ, and the writer below uses the same tag, so lists round-trip.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_61(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "NewEquipment")) {
            ctx.parseToStartTag(null, "NewEquipment");
            Itinerary.TicketCoupon.StopInfo.Stop item = Itinerary.TicketCoupon.StopInfo.Stop.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = Itinerary.TicketCoupon.StopInfo.Stop.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "NewEquipment");
            item = Itinerary.TicketCoupon.StopInfo.Stop.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "NewEquipment");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes Information entries as Information elements with an attribute-free start tag.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_62(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Information item = (Information) iter.next();
            ctx.startTag(0, "Information");
            Information.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "Information");
        }
        ctx.popObject();
    }

    /**
     * Reads ARNK elements into Itinerary.TicketCoupon items, attributes then content; the ARNK
     * writer below emits the same tag.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_62(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "ARNK")) {
            ctx.parseToStartTag(null, "ARNK");
            Itinerary.TicketCoupon item = Itinerary.TicketCoupon.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = Itinerary.TicketCoupon.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "ARNK");
            item = Itinerary.TicketCoupon.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "ARNK");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes each Itinerary.TicketCoupon.StopInfo.Stop entry as a NewEquipment element, attributes
     * before content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_63(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Itinerary.TicketCoupon.StopInfo.Stop item = (Itinerary.TicketCoupon.StopInfo.Stop) iter.next();
            ctx.startTagAttributes(0, "NewEquipment");
            Itinerary.TicketCoupon.StopInfo.Stop.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            Itinerary.TicketCoupon.StopInfo.Stop.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "NewEquipment");
        }
        ctx.popObject();
    }

    /**
     * Writes each Itinerary.TicketCoupon entry as an ARNK element, attributes before content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_64(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Itinerary.TicketCoupon item = (Itinerary.TicketCoupon) iter.next();
            ctx.startTagAttributes(0, "ARNK");
            Itinerary.TicketCoupon.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            Itinerary.TicketCoupon.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "ARNK");
        }
        ctx.popObject();
    }

    /**
     * Collects consecutive elements claimed by the Vendor mapping.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_64(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Vendor").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Vendor").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes each entry with the Vendor marshaller.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_65(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Vendor").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * True only when the parser is at a Payments start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_65(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Payments");
    }

    /**
     * Reads consecutive Payments elements into PaymentInfo.Payments items, attributes then
     * content.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_65(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Payments")) {
            ctx.parseToStartTag(null, "Payments");
            PaymentInfo.Payments item = PaymentInfo.Payments.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = PaymentInfo.Payments.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "Payments");
            item = PaymentInfo.Payments.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Payments");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * True only when the parser is at a FlightReferences start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_66(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "FlightReferences");
    }

    /**
     * Reads FlightReferences elements into
     * PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences items, attributes then
     * content.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_66(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "FlightReferences")) {
            ctx.parseToStartTag(null, "FlightReferences");
            PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences item = PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "FlightReferences");
            item = PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "FlightReferences");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * True only when the parser is at a ServiceReferences start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_67(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "ServiceReferences");
    }

    /**
     * Same steps and class as the PaymentInfo FlightReferences reader above; the copies are
     * independent, so a change must be applied to each.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_68(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "FlightReferences")) {
            ctx.parseToStartTag(null, "FlightReferences");
            PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences item = PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "FlightReferences");
            item = PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "FlightReferences");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Reads consecutive ServiceReferences elements into
     * PaymentInfo.ServiceDetails.ServiceReferences items; their own content readers handle nested
     * FlightReferences.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_69(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "ServiceReferences")) {
            ctx.parseToStartTag(null, "ServiceReferences");
            PaymentInfo.ServiceDetails.ServiceReferences item = PaymentInfo.ServiceDetails.ServiceReferences.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = PaymentInfo.ServiceDetails.ServiceReferences.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "ServiceReferences");
            item = PaymentInfo.ServiceDetails.ServiceReferences.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "ServiceReferences");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes PaymentInfo.Payments entries as Payments elements, attributes then content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_70(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PaymentInfo.Payments item = (PaymentInfo.Payments) iter.next();
            ctx.startTagAttributes(0, "Payments");
            PaymentInfo.Payments.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PaymentInfo.Payments.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "Payments");
        }
        ctx.popObject();
    }

    /**
     * Reads ServiceDetails elements into PaymentInfo.ServiceDetails items with no attribute step.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_70(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "ServiceDetails")) {
            ctx.parseToStartTag(null, "ServiceDetails");
            PaymentInfo.ServiceDetails item = PaymentInfo.ServiceDetails.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            ctx.parsePastStartTag(null, "ServiceDetails");
            item = PaymentInfo.ServiceDetails.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "ServiceDetails");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes PaymentInfo FlightReferences entries as FlightReferences elements, attributes while
     * the start tag is open.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_71(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences item = (PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences) iter.next();
            ctx.startTagAttributes(0, "FlightReferences");
            PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "FlightReferences");
        }
        ctx.popObject();
    }

    /**
     * Same output as the FlightReferences writer just above, kept as a separate copy.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_72(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences item = (PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences) iter.next();
            ctx.startTagAttributes(0, "FlightReferences");
            PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "FlightReferences");
        }
        ctx.popObject();
    }

    /**
     * Writes PaymentInfo.ServiceDetails.ServiceReferences entries as ServiceReferences elements,
     * attributes then content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_73(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PaymentInfo.ServiceDetails.ServiceReferences item = (PaymentInfo.ServiceDetails.ServiceReferences) iter.next();
            ctx.startTagAttributes(0, "ServiceReferences");
            PaymentInfo.ServiceDetails.ServiceReferences.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PaymentInfo.ServiceDetails.ServiceReferences.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "ServiceReferences");
        }
        ctx.popObject();
    }

    /**
     * Writes PaymentInfo.ServiceDetails entries as ServiceDetails elements with a plain start tag.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_74(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PaymentInfo.ServiceDetails item = (PaymentInfo.ServiceDetails) iter.next();
            ctx.startTag(0, "ServiceDetails");
            PaymentInfo.ServiceDetails.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "ServiceDetails");
        }
        ctx.popObject();
    }

    /**
     * Asks the Change mapping whether it claims the current element.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_74(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Change").isPresent(ctx);
    }

    /**
     * Collects consecutive elements claimed by the Change mapping.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_74(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Change").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Change").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes each entry with the Change marshaller.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_75(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Change").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Asks the Cancel mapping whether it claims the current element.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_75(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cancel").isPresent(ctx);
    }

    /**
     * Collects consecutive elements claimed by the Cancel mapping.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_75(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cancel").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cancel").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes each entry with the Cancel marshaller.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_76(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cancel").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Asks the TicketNumber mapping whether it claims the current element, unlike the later
     * TicketNumber name check, which compares only the tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_76(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber").isPresent(ctx);
    }

    /**
     * Collects consecutive elements claimed by the TicketNumber mapping as mapping-built objects.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_76(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * True only when the parser is at a Commission start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_77(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Commission");
    }

    /**
     * Reads FlightReferences elements into PNRIdentification.DOCRequest.FlightReferences items,
     * attributes then content.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_77(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "FlightReferences")) {
            ctx.parseToStartTag(null, "FlightReferences");
            PNRIdentification.DOCRequest.FlightReferences item = PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "FlightReferences");
            item = PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "FlightReferences");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * True only when the parser is at a SegmentElementNumber start tag; this compares the tag name
     * rather than asking the SegmentElementNumber mapping.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_78(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "SegmentElementNumber");
    }

    /**
     * Reads SegmentElementNumber elements by tag name into
     * PNRIdentification.TicketInfo.SegmentElementNumber items instead of through the mapping used
     * by the earlier SegmentElementNumber reader.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_78(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "SegmentElementNumber")) {
            ctx.parseToStartTag(null, "SegmentElementNumber");
            PNRIdentification.TicketInfo.SegmentElementNumber item = PNRIdentification.TicketInfo.SegmentElementNumber.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = PNRIdentification.TicketInfo.SegmentElementNumber.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "SegmentElementNumber");
            item = PNRIdentification.TicketInfo.SegmentElementNumber.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "SegmentElementNumber");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Asks the PaymentInfo mapping whether it claims the current element.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_79(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PaymentInfo").isPresent(ctx);
    }

    /**
     * Reads Commission elements into PNRIdentification.TicketInfo items; the Commission writer
     * below emits the same tag for this class.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_79(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Commission")) {
            ctx.parseToStartTag(null, "Commission");
            PNRIdentification.TicketInfo item = PNRIdentification.TicketInfo.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = PNRIdentification.TicketInfo.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "Commission");
            item = PNRIdentification.TicketInfo.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Commission");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Collects consecutive elements claimed by the PaymentInfo mapping.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_80(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PaymentInfo").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PaymentInfo").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Same steps and class as the DOCRequest FlightReferences reader above, as a separate copy.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_81(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "FlightReferences")) {
            ctx.parseToStartTag(null, "FlightReferences");
            PNRIdentification.DOCRequest.FlightReferences item = PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "FlightReferences");
            item = PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "FlightReferences");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * True only when the parser is at an Association start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_82(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Association");
    }

    /**
     * Reads ServiceLocation elements into PNRIdentification.EMDInfo.ServiceReferences items; the
     * writer below uses ServiceLocation as the tag for this class too.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_82(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "ServiceLocation")) {
            ctx.parseToStartTag(null, "ServiceLocation");
            PNRIdentification.EMDInfo.ServiceReferences item = PNRIdentification.EMDInfo.ServiceReferences.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = PNRIdentification.EMDInfo.ServiceReferences.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "ServiceLocation");
            item = PNRIdentification.EMDInfo.ServiceReferences.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "ServiceLocation");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * True only when the parser is at a DOCRequest start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_83(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "DOCRequest");
    }

    /**
     * Reads Association elements into PNRIdentification.EMDInfo.Association items from attributes
     * alone; no content reader is called, and the end tag is consumed right after stepping past
     * the start tag.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_83(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Association")) {
            ctx.parseToStartTag(null, "Association");
            PNRIdentification.EMDInfo.Association item = PNRIdentification.EMDInfo.Association.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = PNRIdentification.EMDInfo.Association.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "Association");
            ctx.parsePastCurrentEndTag(null, "Association");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Another copy of the DOCRequest FlightReferences reader with identical steps.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_84(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "FlightReferences")) {
            ctx.parseToStartTag(null, "FlightReferences");
            PNRIdentification.DOCRequest.FlightReferences item = PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "FlightReferences");
            item = PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "FlightReferences");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes each entry with the TicketNumber marshaller, in list order.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_85(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Reads consecutive DOCRequest elements into PNRIdentification.DOCRequest items, attributes
     * then content.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_85(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "DOCRequest")) {
            ctx.parseToStartTag(null, "DOCRequest");
            PNRIdentification.DOCRequest item = PNRIdentification.DOCRequest.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = PNRIdentification.DOCRequest.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "DOCRequest");
            item = PNRIdentification.DOCRequest.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "DOCRequest");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes DOCRequest FlightReferences entries as FlightReferences elements, attributes then
     * content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_86(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRIdentification.DOCRequest.FlightReferences item = (PNRIdentification.DOCRequest.FlightReferences) iter.next();
            ctx.startTagAttributes(0, "FlightReferences");
            PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "FlightReferences");
        }
        ctx.popObject();
    }

    /**
     * Writes PNRIdentification.TicketInfo.SegmentElementNumber entries as SegmentElementNumber
     * elements with the item class's own attribute and content writers.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_87(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRIdentification.TicketInfo.SegmentElementNumber item = (PNRIdentification.TicketInfo.SegmentElementNumber) iter.next();
            ctx.startTagAttributes(0, "SegmentElementNumber");
            PNRIdentification.TicketInfo.SegmentElementNumber.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRIdentification.TicketInfo.SegmentElementNumber.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "SegmentElementNumber");
        }
        ctx.popObject();
    }

    /**
     * Writes each PNRIdentification.TicketInfo entry as a Commission element, attributes then
     * content, matching the Commission reader for this class.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_88(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRIdentification.TicketInfo item = (PNRIdentification.TicketInfo) iter.next();
            ctx.startTagAttributes(0, "Commission");
            PNRIdentification.TicketInfo.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRIdentification.TicketInfo.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "Commission");
        }
        ctx.popObject();
    }

    /**
     * Writes each entry with the PaymentInfo marshaller.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_89(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PaymentInfo").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Same output as the DOCRequest FlightReferences writer above, as an independent copy.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_90(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRIdentification.DOCRequest.FlightReferences item = (PNRIdentification.DOCRequest.FlightReferences) iter.next();
            ctx.startTagAttributes(0, "FlightReferences");
            PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "FlightReferences");
        }
        ctx.popObject();
    }

    /**
     * Writes each PNRIdentification.EMDInfo.ServiceReferences entry as a ServiceLocation element,
     * attributes then content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_91(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRIdentification.EMDInfo.ServiceReferences item = (PNRIdentification.EMDInfo.ServiceReferences) iter.next();
            ctx.startTagAttributes(0, "ServiceLocation");
            PNRIdentification.EMDInfo.ServiceReferences.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRIdentification.EMDInfo.ServiceReferences.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "ServiceLocation");
        }
        ctx.popObject();
    }

    /**
     * Writes each Association entry as attributes only: the start tag is closed and the end tag
     * follows with no content in between, matching the reader that reads no content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_92(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRIdentification.EMDInfo.Association item = (PNRIdentification.EMDInfo.Association) iter.next();
            ctx.startTagAttributes(0, "Association");
            PNRIdentification.EMDInfo.Association.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            ctx.endTag(0, "Association");
        }
        ctx.popObject();
    }

    /**
     * A further copy of the DOCRequest FlightReferences writer.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_93(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRIdentification.DOCRequest.FlightReferences item = (PNRIdentification.DOCRequest.FlightReferences) iter.next();
            ctx.startTagAttributes(0, "FlightReferences");
            PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "FlightReferences");
        }
        ctx.popObject();
    }

    /**
     * Writes PNRIdentification.DOCRequest entries as DOCRequest elements, attributes then content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_94(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRIdentification.DOCRequest item = (PNRIdentification.DOCRequest) iter.next();
            ctx.startTagAttributes(0, "DOCRequest");
            PNRIdentification.DOCRequest.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRIdentification.DOCRequest.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "DOCRequest");
        }
        ctx.popObject();
    }

    /**
     * Asks the Corporate mapping whether it claims the current element.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_94(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Corporate").isPresent(ctx);
    }

    /**
     * Collects consecutive elements claimed by the Corporate mapping.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_94(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Corporate").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Corporate").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Asks the PromoCodes mapping whether it claims the current element.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_95(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PromoCodes").isPresent(ctx);
    }

    /**
     * Collects consecutive elements claimed by the PromoCodes mapping.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_95(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PromoCodes").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PromoCodes").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * True only when the parser is at a LoyaltyPrograms start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_96(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "LoyaltyPrograms");
    }

    /**
     * Reads LoyaltyPrograms elements into PrivateFares.LoyaltyPrograms items with no attribute
     * step.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_96(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "LoyaltyPrograms")) {
            ctx.parseToStartTag(null, "LoyaltyPrograms");
            PrivateFares.LoyaltyPrograms item = PrivateFares.LoyaltyPrograms.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            ctx.parsePastStartTag(null, "LoyaltyPrograms");
            item = PrivateFares.LoyaltyPrograms.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "LoyaltyPrograms");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Asks the TravelerInfo mapping whether it claims the current element.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_97(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerInfo").isPresent(ctx);
    }

    /**
     * True only when the parser is at a PassengerType start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_98(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PassengerType");
    }

    /**
     * Collects consecutive elements claimed by the TravelerInfo mapping.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_98(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerInfo").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerInfo").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Asks the CommonTypes.TravelerIDRef mapping whether it claims the current element.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_99(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx);
    }

    /**
     * Collects consecutive elements claimed by the CommonTypes.TravelerIDRef mapping.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_99(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Reads PassengerType elements into PrivateFares.Choice.PassengerType items, content only.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_100(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "PassengerType")) {
            ctx.parseToStartTag(null, "PassengerType");
            PrivateFares.Choice.PassengerType item = PrivateFares.Choice.PassengerType.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            ctx.parsePastStartTag(null, "PassengerType");
            item = PrivateFares.Choice.PassengerType.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "PassengerType");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes each entry with the Corporate marshaller.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_101(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Corporate").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Reads consecutive TourCode elements into PrivateFares.TourCodes.TourCode items, attributes
     * then content.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_101(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "TourCode")) {
            ctx.parseToStartTag(null, "TourCode");
            PrivateFares.TourCodes.TourCode item = PrivateFares.TourCodes.TourCode.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = PrivateFares.TourCodes.TourCode.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "TourCode");
            item = PrivateFares.TourCodes.TourCode.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "TourCode");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes each entry with the PromoCodes marshaller.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_102(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PromoCodes").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Writes PrivateFares.LoyaltyPrograms entries as LoyaltyPrograms elements with a plain start
     * tag.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_103(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PrivateFares.LoyaltyPrograms item = (PrivateFares.LoyaltyPrograms) iter.next();
            ctx.startTag(0, "LoyaltyPrograms");
            PrivateFares.LoyaltyPrograms.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "LoyaltyPrograms");
        }
        ctx.popObject();
    }

    /**
     * Writes each entry with the TravelerInfo marshaller.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_104(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerInfo").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Writes each entry with the CommonTypes.TravelerIDRef marshaller.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_105(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Writes PrivateFares.Choice.PassengerType entries as PassengerType elements with no
     * attributes.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_106(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PrivateFares.Choice.PassengerType item = (PrivateFares.Choice.PassengerType) iter.next();
            ctx.startTag(0, "PassengerType");
            PrivateFares.Choice.PassengerType.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "PassengerType");
        }
        ctx.popObject();
    }

    /**
     * Writes PrivateFares.TourCodes.TourCode entries as TourCode elements, attributes then
     * content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_107(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PrivateFares.TourCodes.TourCode item = (PrivateFares.TourCodes.TourCode) iter.next();
            ctx.startTagAttributes(0, "TourCode");
            PrivateFares.TourCodes.TourCode.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PrivateFares.TourCodes.TourCode.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "TourCode");
        }
        ctx.popObject();
    }

    /**
     * True only when the parser is at a CollectionPoint start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_109(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "CollectionPoint");
    }

    /**
     * Writes TaxType.CollectionPoint entries as CollectionPoint elements, attributes before the
     * start tag is closed.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_110(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TaxType.CollectionPoint item = (TaxType.CollectionPoint) iter.next();
            ctx.startTagAttributes(0, "CollectionPoint");
            TaxType.CollectionPoint.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            TaxType.CollectionPoint.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "CollectionPoint");
        }
        ctx.popObject();
    }

    /**
     * Reads consecutive CollectionPoint elements into TaxType.CollectionPoint items, attributes
     * then content.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_110(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "CollectionPoint")) {
            ctx.parseToStartTag(null, "CollectionPoint");
            TaxType.CollectionPoint item = TaxType.CollectionPoint.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = TaxType.CollectionPoint.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "CollectionPoint");
            item = TaxType.CollectionPoint.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "CollectionPoint");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes TicketIdentification.AgencyID entries as AgencyID elements with a plain start tag.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_111(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TicketIdentification.AgencyID item = (TicketIdentification.AgencyID) iter.next();
            ctx.startTag(0, "AgencyID");
            TicketIdentification.AgencyID.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "AgencyID");
        }
        ctx.popObject();
    }

    /**
     * True only when the parser is at an AgencyID start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_111(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "AgencyID");
    }

    /**
     * Reads AgencyID elements into TicketIdentification.AgencyID items with no attribute step.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_111(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "AgencyID")) {
            ctx.parseToStartTag(null, "AgencyID");
            TicketIdentification.AgencyID item = TicketIdentification.AgencyID.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            ctx.parsePastStartTag(null, "AgencyID");
            item = TicketIdentification.AgencyID.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "AgencyID");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Reads FrequentTravelerGroup elements into TicketImage.FrequentTravelerGroup items; same tag
     * as the EMDImage reader but a different class.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_112(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "FrequentTravelerGroup")) {
            ctx.parseToStartTag(null, "FrequentTravelerGroup");
            TicketImage.FrequentTravelerGroup item = TicketImage.FrequentTravelerGroup.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            ctx.parsePastStartTag(null, "FrequentTravelerGroup");
            item = TicketImage.FrequentTravelerGroup.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "FrequentTravelerGroup");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Reads Surcharge elements into CommonTypes.SurchargeTypeBasic items through that class's
     * CommonTypes binding methods, so its creation, attribute and content handling come from the
     * other binding.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_113(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Surcharge")) {
            ctx.parseToStartTag(null, "Surcharge");
            com.evtavan.farelogix.ws.CommonTypes.SurchargeTypeBasic item = com.evtavan.farelogix.ws.CommonTypes.SurchargeTypeBasic.JiBX_binding_CommonTypes_newinstance_1_0(null, ctx);
            item = com.evtavan.farelogix.ws.CommonTypes.SurchargeTypeBasic.JiBX_binding_CommonTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "Surcharge");
            item = com.evtavan.farelogix.ws.CommonTypes.SurchargeTypeBasic.JiBX_binding_CommonTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Surcharge");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Reads Commission elements into TicketImage.CommissionGroup.Commission items through the
     * class's _2_0 methods rather than the _1_0 set; the Commission writer for this class uses the
     * same _2_0 set, keeping both directions in step.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_114(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Commission")) {
            ctx.parseToStartTag(null, "Commission");
            TicketImage.CommissionGroup.Commission item = TicketImage.CommissionGroup.Commission.JiBX_binding_CommonTicketingTypes_newinstance_2_0(null, ctx);
            item = TicketImage.CommissionGroup.Commission.JiBX_binding_CommonTicketingTypes_unmarshalAttr_2_0(item, ctx);
            ctx.parsePastStartTag(null, "Commission");
            item = TicketImage.CommissionGroup.Commission.JiBX_binding_CommonTicketingTypes_unmarshal_2_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Commission");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * True only when the parser is at a ValidityDate start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_115(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "ValidityDate");
    }

    /**
     * Reads RelatedSegment elements into TicketImage.FareInfo.RelatedSegment items, content only.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_115(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "RelatedSegment")) {
            ctx.parseToStartTag(null, "RelatedSegment");
            TicketImage.FareInfo.RelatedSegment item = TicketImage.FareInfo.RelatedSegment.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            ctx.parsePastStartTag(null, "RelatedSegment");
            item = TicketImage.FareInfo.RelatedSegment.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "RelatedSegment");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Collects each ValidityDate body as a raw String; no date parsing happens here, so the text
     * is kept exactly as read.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_116(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "ValidityDate")) {
            list.add(ctx.parseElementText(null, "ValidityDate"));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Reads Discount elements into TicketImage.FareInfo items with no attribute step; the Discount
     * writer for this class uses the same tag.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_117(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Discount")) {
            ctx.parseToStartTag(null, "Discount");
            TicketImage.FareInfo item = TicketImage.FareInfo.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            ctx.parsePastStartTag(null, "Discount");
            item = TicketImage.FareInfo.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Discount");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Reads consecutive Endorsement elements into TicketImage.Endorsement items, attributes then
     * content.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_118(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Endorsement")) {
            ctx.parseToStartTag(null, "Endorsement");
            TicketImage.Endorsement item = TicketImage.Endorsement.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = TicketImage.Endorsement.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "Endorsement");
            item = TicketImage.Endorsement.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Endorsement");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Asks the Remark mapping whether it claims the current element.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_119(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Remark").isPresent(ctx);
    }

    /**
     * Collects consecutive elements claimed by the Remark mapping.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_119(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Remark").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Remark").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Same tag check as the earlier SegmentElementNumber test; true only at a SegmentElementNumber
     * start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_120(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "SegmentElementNumber");
    }

    /**
     * Asks the FlightReferences mapping whether it claims the current element.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_121(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FlightReferences").isPresent(ctx);
    }

    /**
     * Collects consecutive elements claimed by the FlightReferences mapping, distinct from the
     * inline FlightReferences readers above.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_121(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FlightReferences").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FlightReferences").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * True only when the parser is at a TaxCode start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_125(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "TaxCode");
    }

    /**
     * True only when the parser is at a TaxType start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_126(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "TaxType");
    }

    /**
     * Collects each consecutive TaxType body as a String.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_126(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "TaxType")) {
            list.add(ctx.parseElementText(null, "TaxType"));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Asks the CommonTypes.CountryCode mapping whether it claims the current element.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_127(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").isPresent(ctx);
    }

    /**
     * Reads TaxCode elements into TicketImage.PricingInfo.TaxExemption.TaxCode items, content
     * only.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_127(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "TaxCode")) {
            ctx.parseToStartTag(null, "TaxCode");
            TicketImage.PricingInfo.TaxExemption.TaxCode item = TicketImage.PricingInfo.TaxExemption.TaxCode.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            ctx.parsePastStartTag(null, "TaxCode");
            item = TicketImage.PricingInfo.TaxExemption.TaxCode.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "TaxCode");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Collects consecutive elements claimed by the CommonTypes.CountryCode mapping.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_128(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * True only when the parser is at a Bags start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_129(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Bags");
    }

    /**
     * Reads DescriptionDetails elements into TicketImage.FeeGroup.Fee items, attributes then
     * content; same tag as the EMDImage fee reader but a different class.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_129(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "DescriptionDetails")) {
            ctx.parseToStartTag(null, "DescriptionDetails");
            TicketImage.FeeGroup.Fee item = TicketImage.FeeGroup.Fee.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = TicketImage.FeeGroup.Fee.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "DescriptionDetails");
            item = TicketImage.FeeGroup.Fee.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "DescriptionDetails");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Asks the CommonTypes.SegmentIDRef mapping whether it claims the current element.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_130(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").isPresent(ctx);
    }

    /**
     * Collects consecutive elements claimed by the CommonTypes.SegmentIDRef mapping.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_130(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Collects consecutive elements claimed by the Bag mapping.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_131(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Bag").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Bag").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Reads Bags elements into TicketImage.BaggageData items with no attribute step; the Bags
     * writer uses the same tag for this class.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_132(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Bags")) {
            ctx.parseToStartTag(null, "Bags");
            TicketImage.BaggageData item = TicketImage.BaggageData.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            ctx.parsePastStartTag(null, "Bags");
            item = TicketImage.BaggageData.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Bags");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Reads consecutive SegmentElementNumber elements into TicketImage.SegmentElementNumber items,
     * attributes then content.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_133(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "SegmentElementNumber")) {
            ctx.parseToStartTag(null, "SegmentElementNumber");
            TicketImage.SegmentElementNumber item = TicketImage.SegmentElementNumber.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = TicketImage.SegmentElementNumber.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "SegmentElementNumber");
            item = TicketImage.SegmentElementNumber.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "SegmentElementNumber");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Reads FareNumberRef elements into TicketImage.Endorsement1 items, attributes then content;
     * the writer uses FareNumberRef for this class too.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_134(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "FareNumberRef")) {
            ctx.parseToStartTag(null, "FareNumberRef");
            TicketImage.Endorsement1 item = TicketImage.Endorsement1.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = TicketImage.Endorsement1.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "FareNumberRef");
            item = TicketImage.Endorsement1.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "FareNumberRef");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Asks the Feature mapping whether it claims the current element.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_135(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Feature").isPresent(ctx);
    }

    /**
     * Collects each consecutive Country body as a String.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_135(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Country")) {
            list.add(ctx.parseElementText(null, "Country"));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Collects consecutive elements claimed by the Feature mapping.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_136(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Feature").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Feature").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Parses each CouponNumber body as an Integer, unlike the BigInteger reader for the same tag.
     * Example: "7" becomes 7, while "3000000000" exceeds the int range and throws
     * NumberFormatException, which leaves the method before the pop.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_137(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "CouponNumber")) {
            list.add(Integer.valueOf(ctx.parseElementText(null, "CouponNumber")));
        }
        ctx.popObject();
        return list;
    }

    /**
     * True only when the parser is at a TicketNumber start tag, by name, not through the
     * TicketNumber mapping.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_138(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "TicketNumber");
    }

    /**
     * Adds one new TicketImage.Sequence.Ticket per Ticket element; no attribute or content reader
     * is called, so each item holds only what its creation method sets.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_138(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Ticket")) {
            ctx.parseToStartTag(null, "Ticket");
            TicketImage.Sequence.Ticket item = TicketImage.Sequence.Ticket.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            ctx.parsePastStartTag(null, "Ticket");
            ctx.parsePastCurrentEndTag(null, "Ticket");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Adds one new TicketImage.Sequence.TicketNumber per TicketNumber element, stepping past the
     * start and end tags with no attribute or content step.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_139(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "TicketNumber")) {
            ctx.parseToStartTag(null, "TicketNumber");
            TicketImage.Sequence.TicketNumber item = TicketImage.Sequence.TicketNumber.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            ctx.parsePastStartTag(null, "TicketNumber");
            ctx.parsePastCurrentEndTag(null, "TicketNumber");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Asks the EMDInfo mapping whether it claims the current element.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_140(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDInfo").isPresent(ctx);
    }

    /**
     * Adds one new TicketImage.Sequence.ExchangeDocuments.DocumentDetails per CreditAmount
     * element, with no attribute or content step.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_140(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "CreditAmount")) {
            ctx.parseToStartTag(null, "CreditAmount");
            TicketImage.Sequence.ExchangeDocuments.DocumentDetails item = TicketImage.Sequence.ExchangeDocuments.DocumentDetails.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            ctx.parsePastStartTag(null, "CreditAmount");
            ctx.parsePastCurrentEndTag(null, "CreditAmount");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes TicketImage.FrequentTravelerGroup entries as FrequentTravelerGroup elements with a
     * plain start tag.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_141(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TicketImage.FrequentTravelerGroup item = (TicketImage.FrequentTravelerGroup) iter.next();
            ctx.startTag(0, "FrequentTravelerGroup");
            TicketImage.FrequentTravelerGroup.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "FrequentTravelerGroup");
        }
        ctx.popObject();
    }

    /**
     * Collects consecutive elements claimed by the EMDInfo mapping.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_141(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDInfo").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDInfo").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes CommonTypes.SurchargeTypeBasic entries as Surcharge elements through that class's
     * CommonTypes attribute and content writers.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_142(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            com.evtavan.farelogix.ws.CommonTypes.SurchargeTypeBasic item = (com.evtavan.farelogix.ws.CommonTypes.SurchargeTypeBasic) iter.next();
            ctx.startTagAttributes(0, "Surcharge");
            com.evtavan.farelogix.ws.CommonTypes.SurchargeTypeBasic.JiBX_binding_CommonTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.CommonTypes.SurchargeTypeBasic.JiBX_binding_CommonTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "Surcharge");
        }
        ctx.popObject();
    }

    /**
     * Writes TicketImage.CommissionGroup.Commission entries as Commission elements through the
     * class's _2_0 attribute and content writers.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_143(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TicketImage.CommissionGroup.Commission item = (TicketImage.CommissionGroup.Commission) iter.next();
            ctx.startTagAttributes(0, "Commission");
            TicketImage.CommissionGroup.Commission.JiBX_binding_CommonTicketingTypes_marshalAttr_2_0(item, ctx);
            ctx.closeStartContent();
            TicketImage.CommissionGroup.Commission.JiBX_binding_CommonTicketingTypes_marshal_2_0(item, ctx);
            ctx.endTag(0, "Commission");
        }
        ctx.popObject();
    }

    /**
     * Writes TicketImage.FareInfo.RelatedSegment entries as RelatedSegment elements with no
     * attributes.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_144(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TicketImage.FareInfo.RelatedSegment item = (TicketImage.FareInfo.RelatedSegment) iter.next();
            ctx.startTag(0, "RelatedSegment");
            TicketImage.FareInfo.RelatedSegment.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "RelatedSegment");
        }
        ctx.popObject();
    }

    /**
     * Writes each String entry as a ValidityDate element with the string as its body, unchanged.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_145(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.element(0, "ValidityDate", ((String) iter.next()));
        }
        ctx.popObject();
    }

    /**
     * Writes each TicketImage.FareInfo entry as a Discount element with a plain start tag, content
     * only.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_146(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TicketImage.FareInfo item = (TicketImage.FareInfo) iter.next();
            ctx.startTag(0, "Discount");
            TicketImage.FareInfo.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "Discount");
        }
        ctx.popObject();
    }

    /**
     * Writes TicketImage.Endorsement entries as Endorsement elements, attributes then content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_147(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TicketImage.Endorsement item = (TicketImage.Endorsement) iter.next();
            ctx.startTagAttributes(0, "Endorsement");
            TicketImage.Endorsement.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            TicketImage.Endorsement.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "Endorsement");
        }
        ctx.popObject();
    }

    /**
     * Writes each entry with the Remark marshaller.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_148(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Remark").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Writes each entry with the FlightReferences marshaller.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_149(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FlightReferences").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Writes each String entry as a TaxType element.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_152(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.element(0, "TaxType", ((String) iter.next()));
        }
        ctx.popObject();
    }

    /**
     * Writes TaxCode entries as TaxCode elements with a plain start tag.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_153(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TicketImage.PricingInfo.TaxExemption.TaxCode item = (TicketImage.PricingInfo.TaxExemption.TaxCode) iter.next();
            ctx.startTag(0, "TaxCode");
            TicketImage.PricingInfo.TaxExemption.TaxCode.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "TaxCode");
        }
        ctx.popObject();
    }

    /**
     * Writes each entry with the CommonTypes.CountryCode marshaller.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_154(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Writes TicketImage.FeeGroup.Fee entries as DescriptionDetails elements, attributes then
     * content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_155(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TicketImage.FeeGroup.Fee item = (TicketImage.FeeGroup.Fee) iter.next();
            ctx.startTagAttributes(0, "DescriptionDetails");
            TicketImage.FeeGroup.Fee.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            TicketImage.FeeGroup.Fee.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "DescriptionDetails");
        }
        ctx.popObject();
    }

    /**
     * Writes each entry with the CommonTypes.SegmentIDRef marshaller.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_156(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Writes each entry with the Bag marshaller.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_157(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Bag").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Writes each TicketImage.BaggageData entry as a Bags element with a plain start tag.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_158(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TicketImage.BaggageData item = (TicketImage.BaggageData) iter.next();
            ctx.startTag(0, "Bags");
            TicketImage.BaggageData.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "Bags");
        }
        ctx.popObject();
    }

    /**
     * Writes TicketImage.SegmentElementNumber entries as SegmentElementNumber elements, attributes
     * then content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_159(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TicketImage.SegmentElementNumber item = (TicketImage.SegmentElementNumber) iter.next();
            ctx.startTagAttributes(0, "SegmentElementNumber");
            TicketImage.SegmentElementNumber.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            TicketImage.SegmentElementNumber.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "SegmentElementNumber");
        }
        ctx.popObject();
    }

    /**
     * Writes each TicketImage.Endorsement1 entry as a FareNumberRef element, attributes then
     * content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_160(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TicketImage.Endorsement1 item = (TicketImage.Endorsement1) iter.next();
            ctx.startTagAttributes(0, "FareNumberRef");
            TicketImage.Endorsement1.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            TicketImage.Endorsement1.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "FareNumberRef");
        }
        ctx.popObject();
    }

    /**
     * Writes each String entry as a Country element.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_161(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.element(0, "Country", ((String) iter.next()));
        }
        ctx.popObject();
    }

    /**
     * Writes each entry with the Feature marshaller.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_162(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Feature").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Writes each Integer entry as a CouponNumber element in decimal, so 7 becomes "7"; a null
     * entry fails on toString.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_163(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.element(0, "CouponNumber", ((Integer) iter.next()).toString());
        }
        ctx.popObject();
    }

    /**
     * Writes one empty Ticket element per entry; the cast makes any entry that is not a
     * TicketImage.Sequence.Ticket fail with ClassCastException.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_164(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TicketImage.Sequence.Ticket item = (TicketImage.Sequence.Ticket) iter.next();
            ctx.startTag(0, "Ticket");
            ctx.endTag(0, "Ticket");
        }
        ctx.popObject();
    }

    /**
     * Writes one empty TicketNumber element per entry, casting each to
     * TicketImage.Sequence.TicketNumber first.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_165(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TicketImage.Sequence.TicketNumber item = (TicketImage.Sequence.TicketNumber) iter.next();
            ctx.startTag(0, "TicketNumber");
            ctx.endTag(0, "TicketNumber");
        }
        ctx.popObject();
    }

    /**
     * Writes one empty CreditAmount element per entry, casting each to DocumentDetails first.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_166(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TicketImage.Sequence.ExchangeDocuments.DocumentDetails item = (TicketImage.Sequence.ExchangeDocuments.DocumentDetails) iter.next();
            ctx.startTag(0, "CreditAmount");
            ctx.endTag(0, "CreditAmount");
        }
        ctx.popObject();
    }

    /**
     * Writes each entry with the EMDInfo marshaller.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_167(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDInfo").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * True only when the parser is at an AddressText start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_167(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "AddressText");
    }

    /**
     * Collects consecutive elements claimed by the FormOfPayment mapping.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_167(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FormOfPayment").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FormOfPayment").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes each entry with the FormOfPayment marshaller.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_168(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FormOfPayment").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Asks the Address mapping whether it claims the current element.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_168(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Address").isPresent(ctx);
    }

    /**
     * Reads AddressText elements into TktBillingAndDeliveryDataType.AddressGroup items with no
     * attribute step; the writer uses AddressText for this class too.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_168(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "AddressText")) {
            ctx.parseToStartTag(null, "AddressText");
            TktBillingAndDeliveryDataType.AddressGroup item = TktBillingAndDeliveryDataType.AddressGroup.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            ctx.parsePastStartTag(null, "AddressText");
            item = TktBillingAndDeliveryDataType.AddressGroup.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "AddressText");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes each AddressGroup entry as an AddressText element with a plain start tag.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_169(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TktBillingAndDeliveryDataType.AddressGroup item = (TktBillingAndDeliveryDataType.AddressGroup) iter.next();
            ctx.startTag(0, "AddressText");
            TktBillingAndDeliveryDataType.AddressGroup.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "AddressText");
        }
        ctx.popObject();
    }

    /**
     * Collects consecutive elements claimed by the SegmentNumber mapping.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_169(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentNumber").isPresent(ctx)) {
            list.add(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentNumber").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Writes each entry with the SegmentNumber marshaller.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_170(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentNumber").marshal(iter.next(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Same check as the earlier Address test: asks the Address mapping whether it claims the
     * current element.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_170(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Address").isPresent(ctx);
    }

    /**
     * Writes TktPrinterGroup.PrinterDestination entries as PrinterDestination elements, attributes
     * then content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_171(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TktPrinterGroup.PrinterDestination item = (TktPrinterGroup.PrinterDestination) iter.next();
            ctx.startTagAttributes(0, "PrinterDestination");
            TktPrinterGroup.PrinterDestination.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            TktPrinterGroup.PrinterDestination.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);
            ctx.endTag(0, "PrinterDestination");
        }
        ctx.popObject();
    }

    /**
     * True only when the parser is at a PrinterDestination start tag.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_171(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PrinterDestination");
    }

    /**
     * Reads consecutive PrinterDestination elements into TktPrinterGroup.PrinterDestination items,
     * attributes then content.
     */
    public static List JiBX_binding_CommonTicketingTypes_unmarshal_1_171(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "PrinterDestination")) {
            ctx.parseToStartTag(null, "PrinterDestination");
            TktPrinterGroup.PrinterDestination item = TktPrinterGroup.PrinterDestination.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
            item = TktPrinterGroup.PrinterDestination.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "PrinterDestination");
            item = TktPrinterGroup.PrinterDestination.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "PrinterDestination");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Forwards Date creation to Date's CommonTypes method, so this binding shares that one
     * behaviour; whatever it does with a non-null obj applies here unchanged.
     */
    public static Date JiBX_binding_CommonTicketingTypes_newinstance_1_56(Date obj, UnmarshallingContext ctx) throws JiBXException {
        return Date.JiBX_binding_CommonTypes_newinstance_1_0(obj, ctx);
    }

    /**
     * Forwards Date content reading to Date's CommonTypes unmarshal method and returns its result.
     */
    public static Date JiBX_binding_CommonTicketingTypes_unmarshal_1_57(Date obj, UnmarshallingContext ctx) throws JiBXException {
        return Date.JiBX_binding_CommonTypes_unmarshal_1_0(obj, ctx);
    }

    /**
     * Forwards Date content writing to Date's CommonTypes marshal method; the caller writes any
     * surrounding tags.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_59(Date obj, MarshallingContext ctx) throws JiBXException {
        Date.JiBX_binding_CommonTypes_marshal_1_0(obj, ctx);
    }

}
