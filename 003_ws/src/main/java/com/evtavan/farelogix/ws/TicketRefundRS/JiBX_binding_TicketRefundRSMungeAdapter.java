/*
 * Static JiBX adapter helpers that move repeated child elements of a ticket refund response
 * between XML and java.util.List fields. Each unmarshal method loops while the parser sits at one
 * named element, turns each occurrence into a String, Integer or bound object, appends it to the
 * list in document order and returns the list. The test methods only check whether such an element
 * comes next. Each marshal method walks a list and writes one element per item, and every method
 * brackets its work with a push and pop on the context's object stack.
 */
package com.evtavan.farelogix.ws.TicketRefundRS;

import com.evtavan.farelogix.ws.CommonTicketingTypes.TaxType;
import com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes;
import com.evtavan.farelogix.ws.CommonTypes.SurchargeTypeBasic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Holds no fields, so all working state lives in the context passed to each method; being
 * abstract, the class itself is not instantiated.
 */
@SuppressWarnings("unchecked")
public abstract class JiBX_binding_TicketRefundRSMungeAdapter {

	/**
	 * Asks the unmarshaller registered for SourceStdAttributes whether its content is present at
	 * the current parse position, so a caller can decide whether to read that optional content.
	 */
	public static boolean JiBX_binding_TicketRefundRS_test_1_0
		(UnmarshallingContext ctx) throws JiBXException {

		return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes").isPresent(ctx);
	}
	/**
	 * Reuses a supplied list so parsed items are appended to whatever it already holds; only a
	 * null argument gets a fresh ArrayList.
	 */
	public static List JiBX_binding_TicketRefundRS_newinstance_1_0
    	(List list, UnmarshallingContext ctx) throws JiBXException 	{

        if (list == null) {
            list = new ArrayList();
        } 
        return list;
    }

	public static List JiBX_binding_TicketRefundRS_unmarshal_1_0
		(List list, UnmarshallingContext ctx) throws JiBXException {

        // Makes the list the current object on the context's stack while its items are parsed; the
        // popObject after the loop must match it, or the enclosing parse sees the wrong current
        // object.
        ctx.pushTrackedObject(list);

		// Stops at the first following element that is not SourceStdAttributes content; if none is
		// present the list is returned unchanged.
		while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes").isPresent(ctx)) {

            // Passing null to unmarshal asks the registered unmarshaller to create a new
            // SourceStdAttributes for each occurrence rather than fill an existing one.
            list.add((com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes").unmarshal(null, ctx));
		}

		ctx.popObject();
        return list;
	}

	public static boolean JiBX_binding_TicketRefundRS_test_1_1
		(UnmarshallingContext ctx) throws JiBXException {

		// The null namespace means only an unqualified NativeGivenName element matches.
		return ctx.isAt(null, "NativeGivenName");
	}

	public static List JiBX_binding_TicketRefundRS_unmarshal_1_1
		(List list, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(list);

		while (ctx.isAt(null, "NativeGivenName")) {

            // parseElementText consumes the whole element, so the loop condition then looks at the
            // next sibling.
            list.add(ctx.parseElementText(null, "NativeGivenName"));
		}

		ctx.popObject();
        return list;
	}

	public static List JiBX_binding_TicketRefundRS_unmarshal_1_2
		(List list, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(list);

		while (ctx.isAt(null, "CouponNumber")) {

			// trim for lists of simple types...
			java.lang.String text = WhitespaceConversions.trim(ctx.parseElementText(null, "CouponNumber"));
            // Text such as " 3 " is trimmed to "3" and stored as Integer 3; a null text adds a
            // null entry, and non-numeric text makes the Integer constructor throw
            // NumberFormatException.
            list.add(text == null ? null : new java.lang.Integer(text));
		}

		ctx.popObject();
        return list;
	}

	public static List JiBX_binding_TicketRefundRS_unmarshal_1_3
		(List list, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(list);

		while (ctx.isAt(null, "Ticket")) {

			// Positions on the start tag first because attributes belong to it: the item is
			// created, its attributes read, and only then does parsePastStartTag step into the
			// child content. Swapping these steps would leave the attributes unread.
			ctx.parseToStartTag(null, "Ticket");
			// unmarshal of Ticket sequence
			TicketRefundRS.TicketData.Ticket tmp = TicketRefundRS.TicketData.Ticket.JiBX_binding_TicketRefundRS_newinstance_1_0(null, ctx);
			// unmarshal attribute(s)
			tmp = TicketRefundRS.TicketData.Ticket.JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(tmp, ctx);
			// skip to first per-item content
			ctx.parsePastStartTag(null, "Ticket");
			// The content reader returns the object it filled, so tmp is reassigned before the end
			// tag is consumed and the item added.
			tmp = TicketRefundRS.TicketData.Ticket.JiBX_binding_TicketRefundRS_unmarshal_1_0(tmp, ctx);
			ctx.parsePastCurrentEndTag(null, "Ticket");

            list.add(tmp);
		}

		ctx.popObject();
        return list;
	}

	public static boolean JiBX_binding_TicketRefundRS_test_1_3
		(UnmarshallingContext ctx) throws JiBXException {

		return ctx.isAt(null, "CreditCard");
	}

	public static boolean JiBX_binding_TicketRefundRS_test_1_4
		(UnmarshallingContext ctx) throws JiBXException {

		return ctx.isAt(null, "Other");
	}

	public static List JiBX_binding_TicketRefundRS_unmarshal_1_4
		(List list, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(list);

		while (ctx.isAt(null, "CreditCard")) {

			// Same create, attributes, content, end tag sequence as for Ticket, using the
			// CreditCard class nested under TicketData.Sequence.
			ctx.parseToStartTag(null, "CreditCard");
			// unmarshal of CreditCard sequence
			TicketRefundRS.TicketData.Sequence.CreditCard tmp = TicketRefundRS.TicketData.Sequence.CreditCard.JiBX_binding_TicketRefundRS_newinstance_1_0(null, ctx);
			// unmarshal attribute(s)
			tmp = TicketRefundRS.TicketData.Sequence.CreditCard.JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(tmp, ctx);
			// skip to first per-item content
			ctx.parsePastStartTag(null, "CreditCard");
			tmp = TicketRefundRS.TicketData.Sequence.CreditCard.JiBX_binding_TicketRefundRS_unmarshal_1_0(tmp, ctx);
			ctx.parsePastCurrentEndTag(null, "CreditCard");

            list.add(tmp);
		}

		ctx.popObject();
        return list;
	}

	public static List JiBX_binding_TicketRefundRS_unmarshal_1_5
		(List list, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(list);

		while (ctx.isAt(null, "Other")) {

			// Same sequence for Other under TicketData.Sequence; as with CreditCard, this loop is
			// driven by the element name alone.
			ctx.parseToStartTag(null, "Other");
			// unmarshal of Other sequence
			TicketRefundRS.TicketData.Sequence.Other tmp = TicketRefundRS.TicketData.Sequence.Other.JiBX_binding_TicketRefundRS_newinstance_1_0(null, ctx);
			// unmarshal attribute(s)
			tmp = TicketRefundRS.TicketData.Sequence.Other.JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(tmp, ctx);
			// skip to first per-item content
			ctx.parsePastStartTag(null, "Other");
			tmp = TicketRefundRS.TicketData.Sequence.Other.JiBX_binding_TicketRefundRS_unmarshal_1_0(tmp, ctx);
			ctx.parsePastCurrentEndTag(null, "Other");

            list.add(tmp);
		}

		ctx.popObject();
        return list;
	}

	public static List JiBX_binding_TicketRefundRS_unmarshal_1_6
		(List list, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(list);

		while (ctx.isAt(null, "Surcharge")) {

			// Surcharge elements are read through the CommonTypes binding methods of
			// SurchargeTypeBasic, while the element name comes from this binding.
			ctx.parseToStartTag(null, "Surcharge");
			// unmarshal of Surcharge sequence
			SurchargeTypeBasic tmp = SurchargeTypeBasic.JiBX_binding_CommonTypes_newinstance_1_0(null, ctx);
			// unmarshal attribute(s)
			tmp = SurchargeTypeBasic.JiBX_binding_CommonTypes_unmarshalAttr_1_0(tmp, ctx);
			// skip to first per-item content
			ctx.parsePastStartTag(null, "Surcharge");
			tmp = SurchargeTypeBasic.JiBX_binding_CommonTypes_unmarshal_1_0(tmp, ctx);
			ctx.parsePastCurrentEndTag(null, "Surcharge");

            list.add(tmp);
		}

		ctx.popObject();
        return list;
	}

	public static List JiBX_binding_TicketRefundRS_unmarshal_1_7
		(List list, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(list);

		while (ctx.isAt(null, "Tax")) {

			// TicketData.Tax is read through its second set of binding methods, the _2_0 variants,
			// for creation, attributes and content alike.
			ctx.parseToStartTag(null, "Tax");
			// unmarshal of Tax sequence
			TicketRefundRS.TicketData.Tax tmp = TicketRefundRS.TicketData.Tax.JiBX_binding_TicketRefundRS_newinstance_2_0(null, ctx);
			// unmarshal attribute(s)
			tmp = TicketRefundRS.TicketData.Tax.JiBX_binding_TicketRefundRS_unmarshalAttr_2_0(tmp, ctx);
			// skip to first per-item content
			ctx.parsePastStartTag(null, "Tax");
			tmp = TicketRefundRS.TicketData.Tax.JiBX_binding_TicketRefundRS_unmarshal_2_0(tmp, ctx);
			ctx.parsePastCurrentEndTag(null, "Tax");

            list.add(tmp);
		}

		ctx.popObject();
        return list;
	}

	public static boolean JiBX_binding_TicketRefundRS_test_1_7
		(UnmarshallingContext ctx) throws JiBXException {

		return ctx.isAt(null, "Remark");
	}

	public static List JiBX_binding_TicketRefundRS_unmarshal_1_8
		(List list, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(list);

		while (ctx.isAt(null, "Remark")) {

            // Each Remark becomes a plain String, so any child markup would have to be absent for
            // parseElementText to succeed.
            list.add(ctx.parseElementText(null, "Remark"));
		}

		ctx.popObject();
        return list;
	}

	public static boolean JiBX_binding_TicketRefundRS_test_1_8
		(UnmarshallingContext ctx) throws JiBXException {

		return ctx.isAt(null, "TicketRemark");
	}

	public static List JiBX_binding_TicketRefundRS_unmarshal_1_9
		(List list, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(list);

		while (ctx.isAt(null, "Text")) {

            // Collects Text elements as Strings; this list is separate from the TicketRemark
            // objects read by unmarshal_1_10.
            list.add(ctx.parseElementText(null, "Text"));
		}

		ctx.popObject();
        return list;
	}

	public static List JiBX_binding_TicketRefundRS_unmarshal_1_10
		(List list, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(list);

		// TicketRemark has no attribute step: the start tag is passed directly, so any attributes
		// it carries are not read here.
		while (ctx.isAt(null, "TicketRemark")) {

			// skip to first per-item content
			ctx.parsePastStartTag(null, "TicketRemark");
			// unmarshal of TicketRemark sequence
			TicketRefundRS.TicketData.TicketRemark tmp = TicketRefundRS.TicketData.TicketRemark.JiBX_binding_TicketRefundRS_newinstance_1_0(null, ctx);
			tmp = TicketRefundRS.TicketData.TicketRemark.JiBX_binding_TicketRefundRS_unmarshal_1_0(tmp, ctx);
			ctx.parsePastCurrentEndTag(null, "TicketRemark");

            list.add(tmp);
		}

		ctx.popObject();
        return list;
	}

	public static boolean JiBX_binding_TicketRefundRS_test_1_10
		(UnmarshallingContext ctx) throws JiBXException {

		return ctx.isAt(null, "Tax");
	}

	public static List JiBX_binding_TicketRefundRS_unmarshal_1_11
		(List list, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(list);

		// Reads the same element name as unmarshal_1_7 but into the shared TaxType with its
		// CommonTicketingTypes methods; which Tax mapping applies depends only on which of the two
		// methods the caller invokes.
		while (ctx.isAt(null, "Tax")) {

			ctx.parseToStartTag(null, "Tax");
			// unmarshal of Tax sequence
			TaxType tmp = TaxType.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
			// unmarshal attribute(s)
			tmp = TaxType.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(tmp, ctx);
			// skip to first per-item content
			ctx.parsePastStartTag(null, "Tax");
			tmp = TaxType.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(tmp, ctx);
			ctx.parsePastCurrentEndTag(null, "Tax");

            list.add(tmp);
		}

		ctx.popObject();
        return list;
	}

	public static List JiBX_binding_TicketRefundRS_unmarshal_1_12
		(List list, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(list);

		// This CreditCard is the class nested under RefundData.FeesAndPenalties.FormOfPayment,
		// distinct from the TicketData one read by unmarshal_1_4, though the XML element name is
		// the same.
		while (ctx.isAt(null, "CreditCard")) {

			ctx.parseToStartTag(null, "CreditCard");
			// unmarshal of CreditCard sequence
			TicketRefundRS.RefundData.FeesAndPenalties.FormOfPayment.Sequence.CreditCard tmp = TicketRefundRS.RefundData.FeesAndPenalties.FormOfPayment.Sequence.CreditCard.JiBX_binding_TicketRefundRS_newinstance_1_0(null, ctx);
			// unmarshal attribute(s)
			tmp = TicketRefundRS.RefundData.FeesAndPenalties.FormOfPayment.Sequence.CreditCard.JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(tmp, ctx);
			// skip to first per-item content
			ctx.parsePastStartTag(null, "CreditCard");
			tmp = TicketRefundRS.RefundData.FeesAndPenalties.FormOfPayment.Sequence.CreditCard.JiBX_binding_TicketRefundRS_unmarshal_1_0(tmp, ctx);
			ctx.parsePastCurrentEndTag(null, "CreditCard");

            list.add(tmp);
		}

		ctx.popObject();
        return list;
	}

	public static List JiBX_binding_TicketRefundRS_unmarshal_1_13
		(List list, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(list);

		// Mirrors unmarshal_1_12 for the Other alternative of the refund form of payment.
		while (ctx.isAt(null, "Other")) {

			ctx.parseToStartTag(null, "Other");
			// unmarshal of Other sequence
			TicketRefundRS.RefundData.FeesAndPenalties.FormOfPayment.Sequence.Other tmp = TicketRefundRS.RefundData.FeesAndPenalties.FormOfPayment.Sequence.Other.JiBX_binding_TicketRefundRS_newinstance_1_0(null, ctx);
			// unmarshal attribute(s)
			tmp = TicketRefundRS.RefundData.FeesAndPenalties.FormOfPayment.Sequence.Other.JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(tmp, ctx);
			// skip to first per-item content
			ctx.parsePastStartTag(null, "Other");
			tmp = TicketRefundRS.RefundData.FeesAndPenalties.FormOfPayment.Sequence.Other.JiBX_binding_TicketRefundRS_unmarshal_1_0(tmp, ctx);
			ctx.parsePastCurrentEndTag(null, "Other");

            list.add(tmp);
		}

		ctx.popObject();
        return list;
	}

	/**
	 * Writes what unmarshal_1_0 reads; marshal and unmarshal suffixes do not correspond, so pairs
	 * are matched by element and type. An empty list writes nothing.
	 */
	public static void JiBX_binding_TicketRefundRS_marshal_1_13
		(List list, MarshallingContext ctx) throws JiBXException {

		// Makes the list the current object while its items are written; popObject at the end
		// restores the previous one.
		ctx.pushObject(list);

		for (Iterator i=list.iterator(); i.hasNext();) {

			// An element of any other type in the list throws ClassCastException here before
			// anything is written for it.
			com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes item = (com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes) i.next();

			// The marshaller registered for SourceStdAttributes writes the whole element for each
			// item, so this loop writes no tags itself.
			ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes").marshal(item, ctx);

		}

		ctx.popObject();
	}

	public static void JiBX_binding_TicketRefundRS_marshal_1_14
		(List list, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(list);

		for (Iterator i=list.iterator(); i.hasNext();) {

			java.lang.String item = (java.lang.String) i.next();

			// Namespace index 0 writes the element unqualified, matching the null namespace used
			// when reading it back.
			ctx.element(0, "NativeGivenName", item);

		}

		ctx.popObject();
	}

	public static void JiBX_binding_TicketRefundRS_marshal_1_15
		(List list, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(list);

		for (Iterator i=list.iterator(); i.hasNext();) {

			java.lang.Integer item = (java.lang.Integer) i.next();

			// Integer 3 is written as CouponNumber with text "3", which unmarshal_1_2 parses back
			// to 3; a null entry throws NullPointerException at toString.
			ctx.element(0, "CouponNumber", item.toString());

		}

		ctx.popObject();
	}

	public static void JiBX_binding_TicketRefundRS_marshal_1_16
		(List list, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(list);

		for (Iterator i=list.iterator(); i.hasNext();) {

			TicketRefundRS.TicketData.Ticket item = (TicketRefundRS.TicketData.Ticket) i.next();

			// startTagAttributes leaves the start tag open so the attribute writer can add to it,
			// and closeStartContent must follow before any child content; content and endTag come
			// after in that order.
			ctx.startTagAttributes(0, "Ticket");
			TicketRefundRS.TicketData.Ticket.JiBX_binding_TicketRefundRS_marshalAttr_1_0(item, ctx);
			ctx.closeStartContent();

			// Child content is written only after the start tag is closed, then endTag finishes
			// the element for this item.
			TicketRefundRS.TicketData.Ticket.JiBX_binding_TicketRefundRS_marshal_1_0(item, ctx);

			ctx.endTag(0, "Ticket");
		}

		ctx.popObject();
	}

	public static void JiBX_binding_TicketRefundRS_marshal_1_17
		(List list, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(list);

		for (Iterator i=list.iterator(); i.hasNext();) {

			TicketRefundRS.TicketData.Sequence.CreditCard item = (TicketRefundRS.TicketData.Sequence.CreditCard) i.next();

			// Same open tag, attributes, close, content, end tag order as Ticket, for the
			// TicketData.Sequence CreditCard.
			ctx.startTagAttributes(0, "CreditCard");
			TicketRefundRS.TicketData.Sequence.CreditCard.JiBX_binding_TicketRefundRS_marshalAttr_1_0(item, ctx);
			ctx.closeStartContent();

			TicketRefundRS.TicketData.Sequence.CreditCard.JiBX_binding_TicketRefundRS_marshal_1_0(item, ctx);

			ctx.endTag(0, "CreditCard");
		}

		ctx.popObject();
	}

	public static void JiBX_binding_TicketRefundRS_marshal_1_18
		(List list, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(list);

		for (Iterator i=list.iterator(); i.hasNext();) {

			TicketRefundRS.TicketData.Sequence.Other item = (TicketRefundRS.TicketData.Sequence.Other) i.next();

			// Same order for the TicketData.Sequence Other items written back from unmarshal_1_5.
			ctx.startTagAttributes(0, "Other");
			TicketRefundRS.TicketData.Sequence.Other.JiBX_binding_TicketRefundRS_marshalAttr_1_0(item, ctx);
			ctx.closeStartContent();

			TicketRefundRS.TicketData.Sequence.Other.JiBX_binding_TicketRefundRS_marshal_1_0(item, ctx);

			ctx.endTag(0, "Other");
		}

		ctx.popObject();
	}

	public static void JiBX_binding_TicketRefundRS_marshal_1_19
		(List list, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(list);

		for (Iterator i=list.iterator(); i.hasNext();) {

			SurchargeTypeBasic item = (SurchargeTypeBasic) i.next();

			ctx.startTagAttributes(0, "Surcharge");
			// Uses the CommonTypes binding methods of SurchargeTypeBasic for both attributes and
			// content, mirroring unmarshal_1_6.
			SurchargeTypeBasic.JiBX_binding_CommonTypes_marshalAttr_1_0(item, ctx);
			ctx.closeStartContent();

			SurchargeTypeBasic.JiBX_binding_CommonTypes_marshal_1_0(item, ctx);

			ctx.endTag(0, "Surcharge");
		}

		ctx.popObject();
	}

	public static void JiBX_binding_TicketRefundRS_marshal_1_20
		(List list, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(list);

		for (Iterator i=list.iterator(); i.hasNext();) {

			TicketRefundRS.TicketData.Tax item = (TicketRefundRS.TicketData.Tax) i.next();

			ctx.startTagAttributes(0, "Tax");
			// Uses the _2_0 writers of TicketData.Tax, matching the _2_0 readers in unmarshal_1_7.
			TicketRefundRS.TicketData.Tax.JiBX_binding_TicketRefundRS_marshalAttr_2_0(item, ctx);
			ctx.closeStartContent();

			TicketRefundRS.TicketData.Tax.JiBX_binding_TicketRefundRS_marshal_2_0(item, ctx);

			ctx.endTag(0, "Tax");
		}

		ctx.popObject();
	}

	public static void JiBX_binding_TicketRefundRS_marshal_1_21
		(List list, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(list);

		for (Iterator i=list.iterator(); i.hasNext();) {

			java.lang.String item = (java.lang.String) i.next();

			// Writes each String as the whole text of one Remark element, mirroring unmarshal_1_8.
			ctx.element(0, "Remark", item);

		}

		ctx.popObject();
	}

	public static void JiBX_binding_TicketRefundRS_marshal_1_22
		(List list, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(list);

		for (Iterator i=list.iterator(); i.hasNext();) {

			java.lang.String item = (java.lang.String) i.next();

			// Writes each String as one Text element, mirroring unmarshal_1_9.
			ctx.element(0, "Text", item);

		}

		ctx.popObject();
	}

	public static void JiBX_binding_TicketRefundRS_marshal_1_23
		(List list, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(list);

		for (Iterator i=list.iterator(); i.hasNext();) {

			TicketRefundRS.TicketData.TicketRemark item = (TicketRefundRS.TicketData.TicketRemark) i.next();

			// TicketRemark is opened with plain startTag and no attribute step, matching
			// unmarshal_1_10, which skips straight past the start tag.
			ctx.startTag(0, "TicketRemark");

			TicketRefundRS.TicketData.TicketRemark.JiBX_binding_TicketRefundRS_marshal_1_0(item, ctx);

			ctx.endTag(0, "TicketRemark");
		}

		ctx.popObject();
	}

	public static void JiBX_binding_TicketRefundRS_marshal_1_24
		(List list, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(list);

		for (Iterator i=list.iterator(); i.hasNext();) {

			TaxType item = (TaxType) i.next();

			ctx.startTagAttributes(0, "Tax");
			// Writes TaxType items under the same Tax element name as marshal_1_20, using the
			// CommonTicketingTypes methods that unmarshal_1_11 reads with.
			TaxType.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(item, ctx);
			ctx.closeStartContent();

			TaxType.JiBX_binding_CommonTicketingTypes_marshal_1_0(item, ctx);

			ctx.endTag(0, "Tax");
		}

		ctx.popObject();
	}

	public static void JiBX_binding_TicketRefundRS_marshal_1_25
		(List list, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(list);

		for (Iterator i=list.iterator(); i.hasNext();) {

			TicketRefundRS.RefundData.FeesAndPenalties.FormOfPayment.Sequence.CreditCard item = (TicketRefundRS.RefundData.FeesAndPenalties.FormOfPayment.Sequence.CreditCard) i.next();

			ctx.startTagAttributes(0, "CreditCard");
			// Writes the refund form of payment CreditCard class, the counterpart of
			// unmarshal_1_12, under the element name shared with the TicketData CreditCard.
			TicketRefundRS.RefundData.FeesAndPenalties.FormOfPayment.Sequence.CreditCard.JiBX_binding_TicketRefundRS_marshalAttr_1_0(item, ctx);
			ctx.closeStartContent();

			TicketRefundRS.RefundData.FeesAndPenalties.FormOfPayment.Sequence.CreditCard.JiBX_binding_TicketRefundRS_marshal_1_0(item, ctx);

			ctx.endTag(0, "CreditCard");
		}

		ctx.popObject();
	}

	public static void JiBX_binding_TicketRefundRS_marshal_1_26
		(List list, MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(list);

		for (Iterator i=list.iterator(); i.hasNext();) {

			TicketRefundRS.RefundData.FeesAndPenalties.FormOfPayment.Sequence.Other item = (TicketRefundRS.RefundData.FeesAndPenalties.FormOfPayment.Sequence.Other) i.next();

			ctx.startTagAttributes(0, "Other");
			// Writes the refund form of payment Other items read by unmarshal_1_13, in the same
			// attribute then content order as the other complex items.
			TicketRefundRS.RefundData.FeesAndPenalties.FormOfPayment.Sequence.Other.JiBX_binding_TicketRefundRS_marshalAttr_1_0(item, ctx);
			ctx.closeStartContent();

			TicketRefundRS.RefundData.FeesAndPenalties.FormOfPayment.Sequence.Other.JiBX_binding_TicketRefundRS_marshal_1_0(item, ctx);

			ctx.endTag(0, "Other");
		}

		ctx.popObject();
	}

}
