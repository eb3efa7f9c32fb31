package com.evtavan.farelogix.ws.PNRViewRS;
import com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes;

import java.util.ArrayList;
import java.util.List;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static helpers that drive JiBX unmarshalling of PNRViewRS repeated content. Every collection
 * method pushes the list as the tracked object before reading and pops it afterwards, so nested
 * unmarshallers see the list as their parent. An exception thrown while reading leaves that push
 * in place.
 */
public abstract class JiBX_binding_PNRViewRSMungeAdapter
{
	/**
	 * Test for presence of <code>com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes</code> content.
	 * @return <code>true</code> if structure present, <code>false</code> if not
	 */
	public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes").isPresent(ctx);
	}

	/**
	 * Instantiate collection field value.
	 * @return collection field
	 */
	public static List JiBX_binding_PNRViewRS_newinstance_1_0(List old, UnmarshallingContext ctx) throws JiBXException {
		// Reuses an existing list so that a second pass over the same field appends to it instead
		// of discarding earlier items. A fresh ArrayList is made only when the field is still
		// null.
		return old == null ? new ArrayList() : old;
	}

	/**
	 * Unmarshal <code>com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes</code> collection iteration content.
	 * @param col collection being filled
	 * @throws JiBXException on unmarshalling error
	 */
	@SuppressWarnings("unchecked")
	public static List JiBX_binding_PNRViewRS_unmarshal_1_0(List col, UnmarshallingContext ctx) throws JiBXException {
		// The list goes on the object stack before any items are read, so each item is
		// unmarshalled with the collection as its context; the popObject call below must stay
		// paired with this push.
		ctx.pushTrackedObject(col);
		// The loop stops at the first position where SourceStdAttributes content is not present.
		// Zero matches therefore leave the list unchanged, and matching content that comes after
		// some other element is not collected.
		while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes").isPresent(ctx)) {
			// The registered unmarshaller is called with null, so it builds a new
			// SourceStdAttributes for each occurrence instead of filling a shared one.
			col.add((SourceStdAttributes) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes").unmarshal(null, ctx));
		}
		ctx.popObject();
		return col;
	}

	/**
	 * Unmarshal collection iteration content.
	 * @param col collection being filled
	 * @throws JiBXException on unmarshalling error
	 */
	@SuppressWarnings("unchecked")
	public static List JiBX_binding_PNRViewRS_unmarshal_1_1(List col, UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushTrackedObject(col);
		// Only a Source element with no namespace qualifies, since the namespace argument is null.
		// Items are added in document order and the loop ends at the first non-Source element.
		while (ctx.isAt(null, "Source")) {
			// Attributes are read while the parser still sits on the start tag, so parseToStartTag
			// must come before unmarshalAttr, and parsePastStartTag must come after it. Swapping
			// these steps would move the parser past the attributes before they are read.
			ctx.parseToStartTag(null, "Source");
			PNRViewRS.PNRIdentification.Source o = PNRViewRS.PNRIdentification.Source.JiBX_binding_PNRViewRS_newinstance_1_0
				(null, ctx);
			o = PNRViewRS.PNRIdentification.Source.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
				(o, ctx);
			ctx.parsePastStartTag(null, "Source");
			o = PNRViewRS.PNRIdentification.Source.JiBX_binding_PNRViewRS_unmarshal_1_0
				(o, ctx);
			// The end tag is consumed before the item is added, so a failure partway through an
			// element throws before the incomplete object reaches the list.
			ctx.parsePastCurrentEndTag(null, "Source");
			col.add(o);
		}
		ctx.popObject();
		return col;
	}

	/**
	 * Unmarshal <code>com.evtavan.farelogix.ws.PNRViewRS.RecordLocator</code> collection iteration content.
	 * @param col collection being filled
	 * @throws JiBXException on unmarshalling error
	 */
	@SuppressWarnings("unchecked")
	public static List JiBX_binding_PNRViewRS_unmarshal_1_2(List col, UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushTrackedObject(col);
		// This loop follows the same pattern as the SourceStdAttributes loop, but uses the mapping
		// registered for RecordLocator. Each present occurrence becomes a new RecordLocator
		// object.
		while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.RecordLocator").isPresent(ctx)) {
			col.add((RecordLocator) ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.RecordLocator").unmarshal(null, ctx));
		}
		ctx.popObject();
		return col;
	}

	/**
	 * Unmarshal collection iteration content.
	 * @param col collection being filled
	 * @throws JiBXException on unmarshalling error
	 */
	@SuppressWarnings("unchecked")
	public static List JiBX_binding_PNRViewRS_unmarshal_1_3(List col, UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushTrackedObject(col);
		// Presence is decided by the SegmentNumber class's own test instead of an element-name
		// check, and that class's unmarshal method handles its own tag parsing. For that reason no
		// start or end tag is consumed here.
		while (PNRViewRS.PNRIdentification.OtherVendorInformation.Vendor.SegmentNumber.JiBX_binding_PNRViewRS_test_1_0
			(ctx)) {
			PNRViewRS.PNRIdentification.OtherVendorInformation.Vendor.SegmentNumber o = PNRViewRS.PNRIdentification.OtherVendorInformation.Vendor.SegmentNumber.JiBX_binding_PNRViewRS_newinstance_1_0
				(null, ctx);
			o = PNRViewRS.PNRIdentification.OtherVendorInformation.Vendor.SegmentNumber.JiBX_binding_PNRViewRS_unmarshal_1_0
				(o, ctx);
			col.add(o);
		}
		ctx.popObject();
		return col;
	}

	/**
	 * Unmarshal collection iteration content.
	 * @param col collection being filled
	 * @throws JiBXException on unmarshalling error
	 */
	@SuppressWarnings("unchecked")
	public static List JiBX_binding_PNRViewRS_unmarshal_1_4(List col, UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushTrackedObject(col);
		// Vendor follows the same pattern as SegmentNumber: its own test and unmarshal methods
		// consume the markup, and this loop only collects the results in order.
		while (PNRViewRS.PNRIdentification.OtherVendorInformation.Vendor.JiBX_binding_PNRViewRS_test_1_0
			(ctx)) {
			PNRViewRS.PNRIdentification.OtherVendorInformation.Vendor o = PNRViewRS.PNRIdentification.OtherVendorInformation.Vendor.JiBX_binding_PNRViewRS_newinstance_1_0
				(null, ctx);
			o = PNRViewRS.PNRIdentification.OtherVendorInformation.Vendor.JiBX_binding_PNRViewRS_unmarshal_1_0
				(o, ctx);
			col.add(o);
		}
		ctx.popObject();
		return col;
	}

	/**
	 * Test for presence of <code>com.evtavan.farelogix.ws.PNRViewRS.TicketNumber</code> content.
	 * @return <code>true</code> if structure present, <code>false</code> if not
	 */
	public static boolean JiBX_binding_PNRViewRS_test_1_4(UnmarshallingContext ctx) throws JiBXException {
		return ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.TicketNumber").isPresent(ctx);
	}

	/**
	 * Unmarshal <code>com.evtavan.farelogix.ws.PNRViewRS.TicketNumber</code> collection iteration content.
	 * @param col collection being filled
	 * @throws JiBXException on unmarshalling error
	 */
	@SuppressWarnings("unchecked")
	public static List JiBX_binding_PNRViewRS_unmarshal_1_5(List col, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(col);
		// Each TicketNumber that is present is read through its registered unmarshaller and
		// appended. An absent first occurrence leaves the list as it was.
		while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.TicketNumber").isPresent(ctx)) {
			col.add((TicketNumber) ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.TicketNumber").unmarshal(null, ctx));
		}
		ctx.popObject();
		return col;
	}

	/**
	 * Test for presence of <code>TicketInfo</code> element.
	 * @return <code>true</code> if structure present, <code>false</code> if not
	 */
	public static boolean JiBX_binding_PNRViewRS_test_1_5(UnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "TicketInfo");
	}

	/**
	 * Unmarshal <code>FlightReferences</code> collection iteration content of <code>TicketInfo</code>.
	 * @param col collection being filled
	 * @throws JiBXException on unmarshalling error
	 */
	@SuppressWarnings("unchecked")
	public static List JiBX_binding_PNRViewRS_unmarshal_1_6(List col, UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushTrackedObject(col);
		// This reads FlightReferences items as nested in TicketInfo. Other loops match the same
		// element name but build different nested classes, so which method is called decides the
		// resulting type.
		while (ctx.isAt(null, "FlightReferences")) {
			ctx.parseToStartTag(null, "FlightReferences");
			PNRViewRS.PNRIdentification.TicketInfo.FlightReferences o = PNRViewRS.PNRIdentification.TicketInfo.FlightReferences.JiBX_binding_PNRViewRS_newinstance_1_0
				(null, ctx);
			o = PNRViewRS.PNRIdentification.TicketInfo.FlightReferences.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
				(o, ctx);
			ctx.parsePastStartTag(null, "FlightReferences");
			o = PNRViewRS.PNRIdentification.TicketInfo.FlightReferences.JiBX_binding_PNRViewRS_unmarshal_1_0
				(o, ctx);
			ctx.parsePastCurrentEndTag(null, "FlightReferences");
			col.add(o);
		}
		ctx.popObject();
		return col;
	}

	/**
	 * Test for presence of <code>SegmentElementNumber</code> element.
	 * @return <code>true</code> if structure present, <code>false</code> if not
	 */
	public static boolean JiBX_binding_PNRViewRS_test_1_6(UnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "SegmentElementNumber");
	}

	/**
	 * Unmarshal <code>SegmentElementNumber</code> collection iteration content.
	 * @param col collection being filled
	 * @throws JiBXException on unmarshalling error
	 */
	@SuppressWarnings("unchecked")
	public static List JiBX_binding_PNRViewRS_unmarshal_1_7(List col, UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushTrackedObject(col);
		// SegmentElementNumber items are built with the same sequence of start-tag, attributes,
		// body, and end-tag as Source above.
		while (ctx.isAt(null, "SegmentElementNumber")) {
			ctx.parseToStartTag(null, "SegmentElementNumber");
			PNRViewRS.PNRIdentification.TicketInfo.SegmentElementNumber o = PNRViewRS.PNRIdentification.TicketInfo.SegmentElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0
				(null, ctx);
			o = PNRViewRS.PNRIdentification.TicketInfo.SegmentElementNumber.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
				(o, ctx);
			ctx.parsePastStartTag(null, "SegmentElementNumber");
			o = PNRViewRS.PNRIdentification.TicketInfo.SegmentElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0
				(o, ctx);
			ctx.parsePastCurrentEndTag(null, "SegmentElementNumber");
			col.add(o);
		}
		ctx.popObject();
		return col;
	}

	/**
	 * Unmarshal <code>TicketInfo</code> collection iteration content.
	 * @param col collection being filled
	 * @throws JiBXException on unmarshalling error
	 */
	@SuppressWarnings("unchecked")
	public static List JiBX_binding_PNRViewRS_unmarshal_1_8(List col, UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushTrackedObject(col);
		// Each TicketInfo element becomes one TicketInfo object. Its body, including any nested
		// FlightReferences or SegmentElementNumber lists, is read by the TicketInfo unmarshal call
		// between the start and end tags.
		while (ctx.isAt(null, "TicketInfo")) {
			ctx.parseToStartTag(null, "TicketInfo");
			PNRViewRS.PNRIdentification.TicketInfo o = PNRViewRS.PNRIdentification.TicketInfo.JiBX_binding_PNRViewRS_newinstance_1_0
				(null, ctx);
			o = PNRViewRS.PNRIdentification.TicketInfo.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
				(o, ctx);
			ctx.parsePastStartTag(null, "TicketInfo");
			o = PNRViewRS.PNRIdentification.TicketInfo.JiBX_binding_PNRViewRS_unmarshal_1_0
				(o, ctx);
			ctx.parsePastCurrentEndTag(null, "TicketInfo");
			col.add(o);
		}
		ctx.popObject();
		return col;
	}

	/**
	 * Test for presence of <code>PaymentInfo</code> content.
	 * @return <code>true</code> if structure present, <code>false</code> if not
	 */
	public static boolean JiBX_binding_PNRViewRS_test_1_8(UnmarshallingContext ctx) throws JiBXException {
		// Presence is delegated to PaymentInfo's own test, so this check agrees with the loop
		// condition in the PaymentInfo collection method.
		return PNRViewRS.PNRIdentification.PaymentInfo.JiBX_binding_PNRViewRS_test_1_0(ctx);
	}

	/**
	 * Test for presence of <code>Payments</code> element.
	 * @return <code>true</code> if structure present, <code>false</code> if not
	 */
	public static boolean JiBX_binding_PNRViewRS_test_1_9(UnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "Payments");
	}

	/**
	 * Unmarshal <code>Payments</code> collection iteration content.
	 * @param col collection being filled
	 * @throws JiBXException on unmarshalling error
	 */
	@SuppressWarnings("unchecked")
	public static List JiBX_binding_PNRViewRS_unmarshal_1_9(List col, UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushTrackedObject(col);
		// Payments follows the same pattern: attributes are read at the start tag, the body
		// follows, and the end tag is consumed before the item is added.
		while (ctx.isAt(null, "Payments")) {
			ctx.parseToStartTag(null, "Payments");
			PNRViewRS.PNRIdentification.PaymentInfo.Payments o = PNRViewRS.PNRIdentification.PaymentInfo.Payments.JiBX_binding_PNRViewRS_newinstance_1_0
				(null, ctx);
			o = PNRViewRS.PNRIdentification.PaymentInfo.Payments.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
				(o, ctx);
			ctx.parsePastStartTag(null, "Payments");
			o = PNRViewRS.PNRIdentification.PaymentInfo.Payments.JiBX_binding_PNRViewRS_unmarshal_1_0
				(o, ctx);
			ctx.parsePastCurrentEndTag(null, "Payments");
			col.add(o);
		}
		ctx.popObject();
		return col;
	}

	/**
	 * Test for presence of <code>FlightReferences</code> element.
	 * @return <code>true</code> if structure present, <code>false</code> if not
	 */
	public static boolean JiBX_binding_PNRViewRS_test_1_10(UnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "FlightReferences");
	}

	/**
	 * Unmarshal <code>FlightReferences</code> collection iteration content of <code>ServiceDetails</code>.
	 * @param col collection being filled
	 * @throws JiBXException on unmarshalling error
	 */
	@SuppressWarnings("unchecked")
	public static List JiBX_binding_PNRViewRS_unmarshal_1_10(List col, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(col);
		// This FlightReferences loop builds ServiceDetails.FlightReferences objects and is
		// separate from the TicketInfo loop that reads the same element name.
		while (ctx.isAt(null, "FlightReferences")) {
			ctx.parseToStartTag(null, "FlightReferences");
			PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.FlightReferences o = PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.FlightReferences.JiBX_binding_PNRViewRS_newinstance_1_0
				(null, ctx);
			o = PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.FlightReferences.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
				(o, ctx);
			ctx.parsePastStartTag(null, "FlightReferences");
			o = PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.FlightReferences.JiBX_binding_PNRViewRS_unmarshal_1_0
				(o, ctx);
			ctx.parsePastCurrentEndTag(null, "FlightReferences");
			col.add(o);
		}
		ctx.popObject();
		return col;
	}

	/**
	 * Test for presence of <code>ServiceReferences</code> element.
	 * @return <code>true</code> if structure present, <code>false</code> if not
	 */
	public static boolean JiBX_binding_PNRViewRS_test_1_11(UnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "ServiceReferences");
	}

	/**
	 * Unmarshal <code>FlightReferences</code> collection iteration content of <code>ServiceReferences</code>.
	 * @param col collection being filled
	 * @throws JiBXException on unmarshalling error
	 */
	@SuppressWarnings("unchecked")
	public static List JiBX_binding_PNRViewRS_unmarshal_1_12(List col, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(col);
		// Here FlightReferences items become ServiceDetails.ServiceReferences.FlightReferences
		// objects.
		while (ctx.isAt(null, "FlightReferences")) {
			ctx.parseToStartTag(null, "FlightReferences");
			PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences o = PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences.JiBX_binding_PNRViewRS_newinstance_1_0
				(null, ctx);
			o = PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
				(o, ctx);
			ctx.parsePastStartTag(null, "FlightReferences");
			o = PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences.JiBX_binding_PNRViewRS_unmarshal_1_0
				(o, ctx);
			ctx.parsePastCurrentEndTag(null, "FlightReferences");
			col.add(o);
		}
		ctx.popObject();
		return col;
	}

	/**
	 * Unmarshal <code>ServiceReferences</code> collection iteration content of <code>ServiceDetails</code>.
	 * @param col collection being filled
	 * @throws JiBXException on unmarshalling error
	 */
	@SuppressWarnings("unchecked")
	public static List JiBX_binding_PNRViewRS_unmarshal_1_13(List col, UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushTrackedObject(col);
		while (ctx.isAt(null, "ServiceReferences")) {
			ctx.parseToStartTag(null, "ServiceReferences");
			PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences o = PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences.JiBX_binding_PNRViewRS_newinstance_1_0
				(null, ctx);
			o = PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
				(o, ctx);
			ctx.parsePastStartTag(null, "ServiceReferences");
			o = PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences.JiBX_binding_PNRViewRS_unmarshal_1_0
				(o, ctx);
			ctx.parsePastCurrentEndTag(null, "ServiceReferences");
			col.add(o);
		}
		ctx.popObject();
		return col;
	}

	/**
	 * Unmarshal <code>ServiceDetails</code> collection iteration content.
	 * @param col collection being filled
	 * @throws JiBXException on unmarshalling error
	 */
	@SuppressWarnings("unchecked")
	public static List JiBX_binding_PNRViewRS_unmarshal_1_14(List col, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(col);
		// Unlike the other element loops, this one goes straight past the start tag and never
		// calls unmarshalAttr, so attributes on ServiceDetails are not read here.
		while (ctx.isAt(null, "ServiceDetails")) {
			ctx.parsePastStartTag(null, "ServiceDetails");
			PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails o = PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.JiBX_binding_PNRViewRS_newinstance_1_0
				(null, ctx);
			o = PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.JiBX_binding_PNRViewRS_unmarshal_1_0
				(o, ctx);
			ctx.parsePastCurrentEndTag(null, "ServiceDetails");
			col.add(o);
		}
		ctx.popObject();
		return col;
	}

	/**
	 * Unmarshal <code>PaymentInfo</code> collection iteration content.
	 * @param col collection being filled
	 * @throws JiBXException on unmarshalling error
	 */
	@SuppressWarnings("unchecked")
	public static List JiBX_binding_PNRViewRS_unmarshal_1_15(List col, UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushTrackedObject(col);
		// PaymentInfo parses its own markup, so this loop only tests for presence, creates the
		// object, unmarshals it and collects it.
		while (PNRViewRS.PNRIdentification.PaymentInfo.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
			PNRViewRS.PNRIdentification.PaymentInfo o = PNRViewRS.PNRIdentification.PaymentInfo.JiBX_binding_PNRViewRS_newinstance_1_0
				(null, ctx);
			o = PNRViewRS.PNRIdentification.PaymentInfo.JiBX_binding_PNRViewRS_unmarshal_1_0
				(o, ctx);
			col.add(o);
		}
		ctx.popObject();
		return col;
	}

	/**
	 * Test for presence of <code>EMDInfo</code> content.
	 * @return <code>true</code> if structure present, <code>false</code> if not
	 */
	public static boolean JiBX_binding_PNRViewRS_test_1_15(UnmarshallingContext ctx) throws JiBXException {
		return PNRViewRS.PNRIdentification.EMDInfo.JiBX_binding_PNRViewRS_test_1_0(ctx);
	}

	/**
	 * Unmarshal <code>FlightReferences</code> collection iteration content of EMD <code>ServiceReferences</code>.
	 * @param col collection being filled
	 * @throws JiBXException on unmarshalling error
	 */
	@SuppressWarnings("unchecked")
	public static List JiBX_binding_PNRViewRS_unmarshal_1_16(List col, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(col);
		// This FlightReferences loop produces EMDInfo.ServiceReferences.FlightReferences objects.
		while (ctx.isAt(null, "FlightReferences")) {
			ctx.parseToStartTag(null, "FlightReferences");
			PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences.FlightReferences o = PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences.FlightReferences.JiBX_binding_PNRViewRS_newinstance_1_0
				(null, ctx);
			o = PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences.FlightReferences.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
				(o, ctx);
			ctx.parsePastStartTag(null, "FlightReferences");
			o = PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences.FlightReferences.JiBX_binding_PNRViewRS_unmarshal_1_0
				(o, ctx);
			ctx.parsePastCurrentEndTag(null, "FlightReferences");
			col.add(o);
		}
		ctx.popObject();
		return col;
	}

	/**
	 * Unmarshal <code>ServiceReferences</code> collection iteration content of <code>EMDInfo</code>.
	 * @param col collection being filled
	 * @throws JiBXException on unmarshalling error
	 */
	@SuppressWarnings("unchecked")
	public static List JiBX_binding_PNRViewRS_unmarshal_1_17(List col, UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushTrackedObject(col);
		// EMDInfo's ServiceReferences items are a different class from the ServiceReferences items
		// under ServiceDetails, even though the element name is the same.
		while (ctx.isAt(null, "ServiceReferences")) {
			ctx.parseToStartTag(null, "ServiceReferences");
			PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences o = PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences.JiBX_binding_PNRViewRS_newinstance_1_0
				(null, ctx);
			o = PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
				(o, ctx);
			ctx.parsePastStartTag(null, "ServiceReferences");
			o = PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences.JiBX_binding_PNRViewRS_unmarshal_1_0
				(o, ctx);
			ctx.parsePastCurrentEndTag(null, "ServiceReferences");
			col.add(o);
		}
		ctx.popObject();
		return col;
	}

	/**
	 * Test for presence of <code>Association</code> element.
	 * @return <code>true</code> if structure present, <code>false</code> if not
	 */
	public static boolean JiBX_binding_PNRViewRS_test_1_17(UnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "Association");
	}

	/**
	 * Unmarshal <code>Association</code> collection iteration content.
	 * @param col collection being filled
	 * @throws JiBXException on unmarshalling error
	 */
	@SuppressWarnings("unchecked")
	public static List JiBX_binding_PNRViewRS_unmarshal_1_18(List col, UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushTrackedObject(col);
		while (ctx.isAt(null, "Association")) {
			ctx.parseToStartTag(null, "Association");
			PNRViewRS.PNRIdentification.EMDInfo.Association o = PNRViewRS.PNRIdentification.EMDInfo.Association.JiBX_binding_PNRViewRS_newinstance_1_0
				(null, ctx);
			o = PNRViewRS.PNRIdentification.EMDInfo.Association.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
				(o, ctx);
			// Association carries only attributes here. Its body is skipped by moving past the
			// start tag and then straight to its end tag, and no unmarshal call is made for any
			// content.
			ctx.parsePastStartTag(null, "Association");
			ctx.parsePastCurrentEndTag(null, "Association");
			col.add(o);
		}
		ctx.popObject();
		return col;
	}

	/**
	 * Unmarshal <code>EMDInfo</code> collection iteration content.
	 * @param col collection being filled
	 * @throws JiBXException on unmarshalling error
	 */
	@SuppressWarnings("unchecked")
	public static List JiBX_binding_PNRViewRS_unmarshal_1_19(List col, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(col);
		// EMDInfo decides its own presence and reads its own markup. Items are collected in
		// document order until that test fails.
		while (PNRViewRS.PNRIdentification.EMDInfo.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
			PNRViewRS.PNRIdentification.EMDInfo o = PNRViewRS.PNRIdentification.EMDInfo.JiBX_binding_PNRViewRS_newinstance_1_0
				(null, ctx);
			o = PNRViewRS.PNRIdentification.EMDInfo.JiBX_binding_PNRViewRS_unmarshal_1_0(o, ctx);
			col.add(o);
		}
		ctx.popObject();
		return col;
	}

	/**
	 * Test for presence of <code>GroupFareDetails</code> element.
	 * @return <code>true</code> if structure present, <code>false</code> if not
	 */
	public static boolean JiBX_binding_PNRViewRS_test_1_19(UnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "GroupFareDetails");
	}
}
