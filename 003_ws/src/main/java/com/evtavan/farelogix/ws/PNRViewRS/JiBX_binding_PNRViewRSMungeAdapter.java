package com.evtavan.farelogix.ws.PNRViewRS;
import com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes;

import java.util.ArrayList;
import java.util.List;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;
import com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef;
import org.jibx.runtime.IUnmarshallingContext;
import java.util.Iterator;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.impl.MarshallingContext;
import com.evtavan.farelogix.ws.CommonTypes.CertificateType;
import com.evtavan.farelogix.ws.CommonTypes.Date;
import com.evtavan.farelogix.ws.CommonTypes.Text;
import com.evtavan.farelogix.ws.CommonTypes.CountryCode;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;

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

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_20(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // The list stays the tracked object on the context stack while its children parse. Every
        // list method pushes it here and pops it just before returning, so the stack is left as it
        // was found on a normal exit.
        ctx.pushTrackedObject(a_list);
        // The loop reads zero or more repeated elements. It stops at the first sibling that does
        // not match, and that sibling is left unread for the caller. If no element matches, the
        // list comes back unchanged. a_list must be non-null, because add is called on it
        // directly.
        do {
            if (ctx.isAt(null, "GroupFareDetails")) {
                // This uses parsePastStartTag with no attribute step, so any attributes on
                // GroupFareDetails are never read here. Only the element's child content is bound.
                ctx.parsePastStartTag(null, "GroupFareDetails");
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.GroupInfo.GroupFareDetails mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.GroupInfo.GroupFareDetails.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                // The unmarshal result is assigned back to mu rather than assumed to be the same
                // object. The returned reference is the one that gets added.
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.GroupInfo.GroupFareDetails.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                // This must consume exactly the matching end tag. Otherwise the next isAt check
                // would see leftover child content instead of the next sibling.
                ctx.parsePastCurrentEndTag(null, "GroupFareDetails");
                // Items are appended after any existing contents, in document order. Duplicates
                // are kept as separate entries.
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        // The pop pairs with the push above. Without it, the context stack would stay one level
        // deep for whatever parses next.
        ctx.popObject();
        return a_list;
    }

    /**
     * An existing Date passed in is reused and returned as is. A new one is created only when null
     * is passed.
     */
    public static com.evtavan.farelogix.ws.CommonTypes.Date JiBX_binding_PNRViewRS_newinstance_1_20(com.evtavan.farelogix.ws.CommonTypes.Date a_value, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (a_value == null) {
            a_value = new com.evtavan.farelogix.ws.CommonTypes.Date();
        }
        return a_value;
    }

    public static com.evtavan.farelogix.ws.CommonTypes.Date JiBX_binding_PNRViewRS_unmarshal_1_21(com.evtavan.farelogix.ws.CommonTypes.Date a_value, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // The Date is pushed so the registered mapping unmarshaller for CommonTypes.Date fills
        // this same instance. The mapping's own result is discarded and a_value is returned.
        ctx.pushTrackedObject(a_value);
        ((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").unmarshal(a_value, ctx);
        ctx.popObject();
        return a_value;
    }

    /**
     * A lookahead for an optional DOCRequest element. It reads nothing, so the caller can decide
     * whether to enter the list method below.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_21(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "DOCRequest");
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_22(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (ctx.isAt(null, "FlightReferences")) {
                // parseToStartTag stops on the start tag itself. The attribute step that follows
                // can read attributes only while positioned there, so it must come before
                // parsePastStartTag.
                ctx.parseToStartTag(null, "FlightReferences");
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.DOCRequest.FlightReferences mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                // Attributes are bound first, then content. Swapping these two steps would try to
                // read attributes after the parser has moved past the start tag.
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(mu, ctx);
                ctx.parsePastStartTag(null, "FlightReferences");
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                ctx.parsePastCurrentEndTag(null, "FlightReferences");
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_23(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (ctx.isAt(null, "DOCRequest")) {
                // Same order as the other attribute-bearing elements: stop on the tag, read its
                // attributes, step past it, read the content, then consume the end tag.
                ctx.parseToStartTag(null, "DOCRequest");
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.DOCRequest mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.DOCRequest.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.DOCRequest.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(mu, ctx);
                ctx.parsePastStartTag(null, "DOCRequest");
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.DOCRequest.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                ctx.parsePastCurrentEndTag(null, "DOCRequest");
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_23(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Presence is decided by FareGroup's own test, so this matches whatever that test accepts
        // as the start of a FareGroup.
        return (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.JiBX_binding_PNRViewRS_test_1_0(ctx));
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_24(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Presence is decided by the unmarshaller registered for SegmentElementNumber. That
        // unmarshaller, not a fixed tag name here, defines what counts as a match.
        return (((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber").isPresent(ctx));
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_24(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            // isPresent is checked on every pass, so the run ends at the first element that
            // unmarshaller does not recognise.
            if (((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber").isPresent(ctx)) {
                // Passing null makes the registered unmarshaller supply the instance. It also
                // consumes the whole element, tags included, which is why this loop has no
                // explicit tag calls.
                com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber mu = (com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber) ((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber").unmarshal(null, ctx);
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_25(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx));
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_25(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            // This element type has no separate attribute step here. Its own test and unmarshal
            // methods handle the element from start to end.
            if (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.TravelerElementNumber mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_26(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (ctx.isAt(null, "Commission")) {
                // Commission uses the 2_0 family of methods, not 1_0. The newinstance, attribute
                // and content calls must all come from the same family.
                ctx.parseToStartTag(null, "Commission");
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.CommissionGroup.Commission mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.CommissionGroup.Commission.JiBX_binding_PNRViewRS_newinstance_2_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.CommissionGroup.Commission.JiBX_binding_PNRViewRS_unmarshalAttr_2_0(mu, ctx);
                ctx.parsePastStartTag(null, "Commission");
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.CommissionGroup.Commission.JiBX_binding_PNRViewRS_unmarshal_2_0(mu, ctx);
                ctx.parsePastCurrentEndTag(null, "Commission");
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_27(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (ctx.isAt(null, "RelatedSegment")) {
                ctx.parseToStartTag(null, "RelatedSegment");
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.RelatedSegment mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.RelatedSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.RelatedSegment.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(mu, ctx);
                ctx.parsePastStartTag(null, "RelatedSegment");
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.RelatedSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                ctx.parsePastCurrentEndTag(null, "RelatedSegment");
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_28(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (ctx.isAt(null, "Surcharge")) {
                ctx.parseToStartTag(null, "Surcharge");
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Surcharges.Surcharge mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Surcharges.Surcharge.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Surcharges.Surcharge.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(mu, ctx);
                ctx.parsePastStartTag(null, "Surcharge");
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Surcharges.Surcharge.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                ctx.parsePastCurrentEndTag(null, "Surcharge");
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_28(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // A lookahead for the optional Discount run, which is read by the list method below.
        return ctx.isAt(null, "Discount");
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_29(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (ctx.isAt(null, "Discount")) {
                ctx.parseToStartTag(null, "Discount");
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Discount mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Discount.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Discount.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(mu, ctx);
                ctx.parsePastStartTag(null, "Discount");
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Discount.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                ctx.parsePastCurrentEndTag(null, "Discount");
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_29(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // A lookahead for the optional Markup run, which is read by the list method below.
        return ctx.isAt(null, "Markup");
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_30(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (ctx.isAt(null, "Markup")) {
                ctx.parseToStartTag(null, "Markup");
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Markup mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Markup.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Markup.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(mu, ctx);
                ctx.parsePastStartTag(null, "Markup");
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Markup.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                ctx.parsePastCurrentEndTag(null, "Markup");
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_31(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (ctx.isAt(null, "Text")) {
                // parseElementText consumes the whole Text element and returns its content as a
                // String. The list therefore holds plain strings, not objects.
                java.lang.String mu = ctx.parseElementText(null, "Text");
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_32(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            // FareInfo's own test decides where each entry begins. Each FareInfo is read in full
            // by its unmarshal method before the next check.
            if (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_32(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // A lookahead that delegates to Remark's test, so the rule for when a Remark starts is
        // defined in one place.
        return (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.Remark.JiBX_binding_PNRViewRS_test_1_0(ctx));
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_33(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            // This uses the same check as the test method above. The test and this loop must keep
            // agreeing on when a Remark starts.
            if (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.Remark.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.Remark mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.Remark.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.Remark.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_33(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // A lookahead for the optional Endorsement run.
        return ctx.isAt(null, "Endorsement");
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_34(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (ctx.isAt(null, "Endorsement")) {
                // The parser stops on the start tag so that Endorsement attributes can be read
                // before the content.
                ctx.parseToStartTag(null, "Endorsement");
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.Endorsement mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.Endorsement.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.Endorsement.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(mu, ctx);
                ctx.parsePastStartTag(null, "Endorsement");
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.Endorsement.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                ctx.parsePastCurrentEndTag(null, "Endorsement");
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_34(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Presence is decided by the unmarshaller registered for CommonTypes.Text, not by a tag
        // name.
        return (((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").isPresent(ctx));
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_35(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            // Each matching element is read by the registered unmarshaller, which creates the
            // instance because null is passed.
            if (((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").isPresent(ctx)) {
                com.evtavan.farelogix.ws.CommonTypes.Text mu = (com.evtavan.farelogix.ws.CommonTypes.Text) ((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").unmarshal(null, ctx);
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_36(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (ctx.isAt(null, "Certificate")) {
                // Certificate content is bound to CertificateType using its CommonTypes methods.
                // Only child content is read, not attributes.
                ctx.parsePastStartTag(null, "Certificate");
                com.evtavan.farelogix.ws.CommonTypes.CertificateType mu = com.evtavan.farelogix.ws.CommonTypes.CertificateType.JiBX_binding_CommonTypes_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.CommonTypes.CertificateType.JiBX_binding_CommonTypes_unmarshal_1_0(mu, ctx);
                ctx.parsePastCurrentEndTag(null, "Certificate");
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_36(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // A lookahead that delegates to AccountNumber's test, so it matches exactly what the loop
        // below would read.
        return (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.AccountNumber.JiBX_binding_PNRViewRS_test_1_0(ctx));
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_37(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.AccountNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.AccountNumber mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.AccountNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.AccountNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_37(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // A lookahead that delegates to ContractCode's test, so it matches exactly what the loop
        // below would read.
        return (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.ContractCode.JiBX_binding_PNRViewRS_test_1_0(ctx));
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_38(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.ContractCode.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.ContractCode mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.ContractCode.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.ContractCode.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_38(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // This checks for the TravelerElementNumber nested under PricingInfo. It is a different
        // type from the one under TravelerGroup that is tested above.
        return (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx));
    }
    
    // unmarshalling methods for list <item name="TravelerElementNumber" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TravelerElementNumber"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_39(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The loop stops at the first element that fails the presence test, so only a contiguous
        // run of items is read. A matching element that appears after some other element is left
        // for the caller.
        while (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ictx)) {
            list.add(PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0
                (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(
                null, ictx), ictx));
        }
        // The pop must pair with the push above so the context's object stack is balanced for the
        // enclosing unmarshaller. If an item throws, the pop is skipped and the JiBXException
        // propagates.
        ictx.popObject();
        
        // When no item is present, the list comes back unchanged, so an empty run of elements
        // never adds a null.
        return list;
    }
    
    // presence test methods for list <item name="FlightReferences" type="com.evtavan.farelogix.ws.PNRViewRS.FlightReferences"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_39(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check presence of element for item
        return ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.FlightReferences"
            ) .isPresent(ictx);
    }
    
    // unmarshalling methods for list <item name="FlightReferences" type="com.evtavan.farelogix.ws.PNRViewRS.FlightReferences"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_40(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The presence test and the unmarshal must use the same unmarshaller lookup by class name.
        // If they used different ones, an element the test accepts could be rejected by the
        // unmarshal, or the reverse.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.FlightReferences"
            ) .isPresent(ictx)) {
            // A null target is passed, so the registered unmarshaller creates each item. Every
            // element becomes a fresh object.
            list.add(ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.FlightReferences"
                ) .unmarshal(null, ictx));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="SelectionData" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_40(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check element position to be processed
        return ictx.isAt(null, "SelectionData");
    }
    
    // unmarshalling methods for list <item name="FareBasis" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.FareBasis"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_41(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The element name is matched with a null namespace, so FareBasis elements in any other
        // namespace end the loop.
        while (ictx.isAt(null, "FareBasis")) {
            
            // parse past start tag of item
            ictx.parsePastStartTag(null, "FareBasis");
            
            // invoke direct-mapped unmarshalling of item object value
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.FareBasis
                newitem = PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.FareBasis.JiBX_binding_PNRViewRS_unmarshal_1_0
                (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.FareBasis.JiBX_binding_PNRViewRS_newinstance_1_0
                (null, ictx), ictx);
            
            // parse past end tag of item
            ictx.parsePastCurrentEndTag(null, "FareBasis");
            
            // add item to list
            list.add(newitem);
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // unmarshalling methods for list <item name="SelectionData" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_42(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The test only peeks at the start tag, and the parse calls inside the loop consume the
        // element. Without them the same element would match forever.
        while (ictx.isAt(null, "SelectionData")) {
            
            // parse to start tag
            ictx.parseToStartTag(null, "SelectionData");
            
            // unmarshal attributes of item object value
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData newitem
                 = PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
                (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.JiBX_binding_PNRViewRS_newinstance_1_0
                (null, ictx), ictx);
            
            // close start tag
            ictx.parsePastStartTag(null, "SelectionData");
            
            // unmarshal element content of item
            newitem = PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.JiBX_binding_PNRViewRS_unmarshal_1_0
                (newitem, ictx);
            
            // parse past end tag of item
            ictx.parsePastCurrentEndTag(null, "SelectionData");
            
            // add item to list
            list.add(newitem);
        }
        // Items are added only after their end tag is consumed. A malformed item throws before it
        // is added, leaving the list with the earlier items only.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="TaxCode" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TaxExemption.TaxCode"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_43(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check element position to be processed
        return ictx.isAt(null, "TaxCode");
    }
    
    // unmarshalling methods for list <item name="TaxCode" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TaxExemption.TaxCode"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_43(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The start tag is passed before the content is read, because this item type carries no
        // attributes in this mapping.
        while (ictx.isAt(null, "TaxCode")) {
            
            // parse past start tag of item
            ictx.parsePastStartTag(null, "TaxCode");
            
            // invoke direct-mapped unmarshalling of item object value
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TaxExemption.TaxCode newitem
                 = PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TaxExemption.TaxCode.JiBX_binding_PNRViewRS_unmarshal_1_0
                (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TaxExemption.TaxCode.JiBX_binding_PNRViewRS_newinstance_1_0
                (null, ictx), ictx);
            
            // parse past end tag of item
            ictx.parsePastCurrentEndTag(null, "TaxCode");
            
            // add item to list
            list.add(newitem);
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="CountryCode" type="com.evtavan.farelogix.ws.CommonTypes.CountryCode"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_44(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check presence of element for item
        return ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode"
            ) .isPresent(ictx);
    }
    
    // unmarshalling methods for list <item name="CountryCode" type="com.evtavan.farelogix.ws.CommonTypes.CountryCode"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_44(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The list is a raw List, so whatever object the CountryCode unmarshaller returns is added
        // without a type check.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode"
            ) .isPresent(ictx)) {
            list.add(ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode"
                ) .unmarshal(null, ictx));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="Corporate" type="com.evtavan.farelogix.ws.PNRViewRS.Corporate"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_45(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check presence of element for item
        return ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Corporate"
            ) .isPresent(ictx);
    }
    
    // unmarshalling methods for list <item name="Corporate" type="com.evtavan.farelogix.ws.PNRViewRS.Corporate"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_45(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The unmarshaller is looked up again on every test and every item, and the presence test
        // decides how many Corporate entries are read.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Corporate"
            ) .isPresent(ictx)) {
            list.add(ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Corporate"
                ) .unmarshal(null, ictx));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="PromoCodes" type="com.evtavan.farelogix.ws.PNRViewRS.PromoCodes"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_46(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check presence of element for item
        return ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.PromoCodes"
            ) .isPresent(ictx);
    }
    
    // unmarshalling methods for list <item name="PromoCodes" type="com.evtavan.farelogix.ws.PNRViewRS.PromoCodes"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_46(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // Reading stops at the first element that is not a PromoCodes element. Later PromoCodes
        // after other elements are not collected here.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.PromoCodes"
            ) .isPresent(ictx)) {
            list.add(ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.PromoCodes"
                ) .unmarshal(null, ictx));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="LoyaltyPrograms" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.LoyaltyPrograms"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_47(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check element position to be processed
        return ictx.isAt(null, "LoyaltyPrograms");
    }
    
    // unmarshalling methods for list <item name="LoyaltyPrograms" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.LoyaltyPrograms"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_47(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The element name is matched with a null namespace. The item's own method reads its
        // content between the two tags.
        while (ictx.isAt(null, "LoyaltyPrograms")) {
            
            // parse past start tag of item
            ictx.parsePastStartTag(null, "LoyaltyPrograms");
            
            // invoke direct-mapped unmarshalling of item object value
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.LoyaltyPrograms
                newitem = PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.LoyaltyPrograms.JiBX_binding_PNRViewRS_unmarshal_1_0
                (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.LoyaltyPrograms.JiBX_binding_PNRViewRS_newinstance_1_0
                (null, ictx), ictx);
            
            // parse past end tag of item
            ictx.parsePastCurrentEndTag(null, "LoyaltyPrograms");
            
            // add item to list
            list.add(newitem);
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="TravelerInfo" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.TravelerInfo"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_48(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check presence of element for item
        return PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.TravelerInfo.JiBX_binding_PNRViewRS_test_1_0
            (ictx);
    }
    
    // presence test methods for list <item name="PassengerType" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.PassengerType"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_49(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check element position to be processed
        return ictx.isAt(null, "PassengerType");
    }
    
    // unmarshalling methods for list <item name="TravelerInfo" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.TravelerInfo"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_49(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // This presence test is the same one exposed by test_1_48, so the caller's check and this
        // loop agree on what starts a TravelerInfo.
        while (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.TravelerInfo.JiBX_binding_PNRViewRS_test_1_0(ictx)) {
            list.add(PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.TravelerInfo.JiBX_binding_PNRViewRS_unmarshal_1_0
                (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.TravelerInfo.JiBX_binding_PNRViewRS_newinstance_1_0
                (null, ictx), ictx));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="TravelerIDRef" type="com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_50(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check presence of element for item
        return ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef"
            ) .isPresent(ictx);
    }
    
    // unmarshalling methods for list <item name="TravelerIDRef" type="com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_50(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The list is filled through the registered TravelerIDRef unmarshaller, with a null target
        // so each item is a new object.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef"
            ) .isPresent(ictx)) {
            list.add(ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef"
                ) .unmarshal(null, ictx));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // unmarshalling methods for list <item name="PassengerType" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.PassengerType"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_51(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // This loop uses the same isAt check as test_1_49, so a caller that tested first will
        // always read at least one item.
        while (ictx.isAt(null, "PassengerType")) {
            
            // parse past start tag of item
            ictx.parsePastStartTag(null, "PassengerType");
            
            // invoke direct-mapped unmarshalling of item object value
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.PassengerType
                newitem = PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.PassengerType.JiBX_binding_PNRViewRS_unmarshal_1_0
                (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.PassengerType.JiBX_binding_PNRViewRS_newinstance_1_0
                (null, ictx), ictx);
            
            // parse past end tag of item
            ictx.parsePastCurrentEndTag(null, "PassengerType");
            
            // add item to list
            list.add(newitem);
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // unmarshalling methods for list <item name="TourCode" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.TourCodes.TourCode"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_52(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The parser stays positioned on the start tag so its attributes can be read before the
        // tag is closed. Reversing these steps would move past the attributes.
        while (ictx.isAt(null, "TourCode")) {
            
            // parse to start tag
            ictx.parseToStartTag(null, "TourCode");
            
            // unmarshal attributes of item object value
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.TourCodes.TourCode newitem
                 = PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.TourCodes.TourCode.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
                (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.TourCodes.TourCode.JiBX_binding_PNRViewRS_newinstance_1_0
                (null, ictx), ictx);
            
            // close start tag
            ictx.parsePastStartTag(null, "TourCode");
            
            // parse past end tag of item
            ictx.parsePastCurrentEndTag(null, "TourCode");
            
            // add item to list
            list.add(newitem);
        }
        // TourCode reads attributes only, and nothing between its start and end tags is
        // unmarshalled into the item.
        ictx.popObject();
        
        return list;
    }
    
    // unmarshalling methods for list <item name="TravelerGroup" type="PNRViewRS.FareGroup.TravelerGroup"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_53(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The item's own presence test and newinstance method are used, so construction and the
        // test belong to the TravelerGroup mapping.
        while (PNRViewRS.FareGroup.TravelerGroup.JiBX_binding_PNRViewRS_test_1_0(ictx)) {
            list.add(PNRViewRS.FareGroup.TravelerGroup.JiBX_binding_PNRViewRS_unmarshal_1_0
                (PNRViewRS.FareGroup.TravelerGroup.JiBX_binding_PNRViewRS_newinstance_1_0(
                null, ictx), ictx));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="Service" type="com.evtavan.farelogix.ws.PNRViewRS.Service"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_53(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check presence of element for item
        return ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Service"
            ) .isPresent(ictx);
    }
    
    // unmarshalling methods for list <item name="Service" type="com.evtavan.farelogix.ws.PNRViewRS.Service"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_54(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // Each Service element is unmarshalled into a new object, and the run ends at the first
        // element of another kind.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Service"
            ) .isPresent(ictx)) {
            list.add(ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Service"
                ) .unmarshal(null, ictx));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="BaggageData" type="PNRViewRS.FareGroup.BaggageData"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_55(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check element position to be processed
        return ictx.isAt(null, "BaggageData");
    }
    
    // presence test methods for list <item name="TravelerElementNumber" type="PNRViewRS.FareGroup.BaggageData.TravelerElementNumber"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_56(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check presence of element for item
        return PNRViewRS.FareGroup.BaggageData.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ictx);
    }
    
    // unmarshalling methods for list <item name="TravelerElementNumber" type="PNRViewRS.FareGroup.BaggageData.TravelerElementNumber"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_56(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // This test is the same one exposed by test_1_56, so the caller's check matches this loop.
        while (PNRViewRS.FareGroup.BaggageData.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ictx)) {
            list.add(PNRViewRS.FareGroup.BaggageData.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.FareGroup.BaggageData.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx),
                ictx));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="Allowance" type="PNRViewRS.FareGroup.BaggageData.Allowance"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_57(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check presence of element for item
        return PNRViewRS.FareGroup.BaggageData.Allowance.JiBX_binding_PNRViewRS_test_1_0(ictx);
    }
    
    // unmarshalling methods for list <item name="TravelerElementNumber" type="PNRViewRS.FareGroup.BaggageData.Allowance.TravelerElementNumber"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_57(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // This loop reads the TravelerElementNumber under Allowance, a type distinct from the one
        // under BaggageData, even though the element name is the same.
        while (PNRViewRS.FareGroup.BaggageData.Allowance.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ictx)) {
            list.add(PNRViewRS.FareGroup.BaggageData.Allowance.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.FareGroup.BaggageData.Allowance.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx),
                ictx));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="MaxWeightPerPiece" type="PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxWeightPerPiece"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_58(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check element position to be processed
        return ictx.isAt(null, "MaxWeightPerPiece");
    }
    
    // presence test methods for list <item name="MaxLengthPerPiece" type="PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxLengthPerPiece"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_59(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check element position to be processed
        return ictx.isAt(null, "MaxLengthPerPiece");
    }
    
    // unmarshalling methods for list <item name="MaxWeightPerPiece" type="PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxWeightPerPiece"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_59(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // Attributes are read on the open start tag, then the content is read after the tag is
        // closed. The order is fixed by the parser's position.
        while (ictx.isAt(null, "MaxWeightPerPiece")) {
            
            // parse to start tag
            ictx.parseToStartTag(null, "MaxWeightPerPiece");
            
            // unmarshal attributes of item object value
            PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxWeightPerPiece newitem
                 = PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxWeightPerPiece.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
                (PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxWeightPerPiece.JiBX_binding_PNRViewRS_newinstance_1_0
                (null, ictx), ictx);
            
            // close start tag
            ictx.parsePastStartTag(null, "MaxWeightPerPiece");
            
            // unmarshal element content of item
            newitem = PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxWeightPerPiece.JiBX_binding_PNRViewRS_unmarshal_1_0
                (newitem, ictx);
            
            // parse past end tag of item
            ictx.parsePastCurrentEndTag(null, "MaxWeightPerPiece");
            
            // add item to list
            list.add(newitem);
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // unmarshalling methods for list <item name="MaxLengthPerPiece" type="PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxLengthPerPiece"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_60(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // This follows the same order as MaxWeightPerPiece: attributes, close the start tag,
        // content, then the end tag.
        while (ictx.isAt(null, "MaxLengthPerPiece")) {
            
            // parse to start tag
            ictx.parseToStartTag(null, "MaxLengthPerPiece");
            
            // unmarshal attributes of item object value
            PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxLengthPerPiece newitem
                 = PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxLengthPerPiece.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
                (PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxLengthPerPiece.JiBX_binding_PNRViewRS_newinstance_1_0
                (null, ictx), ictx);
            
            // close start tag
            ictx.parsePastStartTag(null, "MaxLengthPerPiece");
            
            // unmarshal element content of item
            newitem = PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxLengthPerPiece.JiBX_binding_PNRViewRS_unmarshal_1_0
                (newitem, ictx);
            
            // parse past end tag of item
            ictx.parsePastCurrentEndTag(null, "MaxLengthPerPiece");
            
            // add item to list
            list.add(newitem);
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="Piece"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_61(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check element position to be processed
        return ictx.isAt(null, "Piece");
    }
    
    // unmarshalling methods for list <item name="FormattedText" type="java.lang.String"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_61(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // Each FormattedText becomes a plain String holding the element's text. There is no item
        // object, and no newinstance call.
        while (ictx.isAt(null, "FormattedText")) {
            // parseElementText consumes the whole element, so the loop advances without separate
            // tag parsing.
            list.add(ictx.parseElementText(null, "FormattedText"));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }


    /**
     * Collects consecutive Allowance "Piece" elements into the given list and returns that same
     * list.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_62
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        // The list stays on the context's object stack while each child is unmarshalled and is
        // popped once the loop ends. Every return path below depends on this push being paired
        // with that pop.
        ctx.pushTrackedObject(list);
        // The loop ends at the first following element not named "Piece", so only a consecutive
        // run is collected; if none is present, the list comes back unchanged.
        while (((IUnmarshallingContext)ctx).isAt(null, "Piece")) {
            ctx.parseToStartTag(null, "Piece");
            PNRViewRS.FareGroup.BaggageData.Allowance.Piece new_obj =
                PNRViewRS.FareGroup.BaggageData.Allowance.Piece.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            
            // Attributes are read while the parser still sits on the start tag; moving this after
            // parsePastStartTag would leave them unread.
            new_obj = PNRViewRS.FareGroup.BaggageData.Allowance.Piece.
                JiBX_binding_PNRViewRS_unmarshalAttr_1_0(new_obj, ctx);
            ctx.parsePastStartTag(null, "Piece");
            

            // unmarshal typed object
            new_obj = PNRViewRS.FareGroup.BaggageData.Allowance.Piece.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            // Consuming the closing tag here leaves the parser on the next sibling, so the isAt
            // check at the loop head sees the following element.
            ctx.parsePastCurrentEndTag(null, "Piece");
            // Items are appended in document order to the caller's list, which is also the return
            // value; existing entries are kept.
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects Allowance elements for as long as the Allowance test reports one at the current
     * position. Each one is created, filled and appended in a single step, with no tag handling
     * here.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_63
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.FareGroup.BaggageData.Allowance.
            JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.FareGroup.BaggageData.Allowance.
                JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.FareGroup.
                BaggageData.Allowance.JiBX_binding_PNRViewRS_newinstance_1_0(null,
                ctx), ctx));
        }
        ctx.popObject();
        return list;
    }


    /**
     * Presence test that delegates to CarryOnAllowance's own test, so it stays in step with that
     * class's start condition.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_63
     (UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.
            JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects the TravelerElementNumber elements found under CarryOnAllowance, as long as that
     * class's test matches.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_64
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.
            TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.
                TravelerElementNumber.
                JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.TravelerElementNumber.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive MaxWeightPerPiece elements, attributes first and then content, into the
     * given list.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_65
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "MaxWeightPerPiece")) {
            ctx.parseToStartTag(null, "MaxWeightPerPiece");
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxWeightPerPiece new_obj =
                PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxWeightPerPiece.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            
            new_obj = PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxWeightPerPiece.
                JiBX_binding_PNRViewRS_unmarshalAttr_1_0(new_obj, ctx);
            ctx.parsePastStartTag(null, "MaxWeightPerPiece");
            

            // unmarshal typed object
            new_obj = PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxWeightPerPiece.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            ctx.parsePastCurrentEndTag(null, "MaxWeightPerPiece");
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive MaxLengthPerPiece elements, following the same attribute-then-content
     * order as MaxWeightPerPiece.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_66
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "MaxLengthPerPiece")) {
            ctx.parseToStartTag(null, "MaxLengthPerPiece");
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxLengthPerPiece new_obj =
                PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxLengthPerPiece.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            
            new_obj = PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxLengthPerPiece.
                JiBX_binding_PNRViewRS_unmarshalAttr_1_0(new_obj, ctx);
            ctx.parsePastStartTag(null, "MaxLengthPerPiece");
            

            // unmarshal typed object
            new_obj = PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxLengthPerPiece.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            ctx.parsePastCurrentEndTag(null, "MaxLengthPerPiece");
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects CarryOnAllowance "Piece" elements. The tag name is the same as for Allowance
     * pieces, but the object type differs, so the caller decides which method applies.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_67
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "Piece")) {
            ctx.parseToStartTag(null, "Piece");
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Piece new_obj =
                PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Piece.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            
            new_obj = PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Piece.
                JiBX_binding_PNRViewRS_unmarshalAttr_1_0(new_obj, ctx);
            ctx.parsePastStartTag(null, "Piece");
            

            // unmarshal typed object
            new_obj = PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Piece.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Piece");
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects CarryOnAllowance elements for as long as its test method matches.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_68
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.
            JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.
                JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.FareGroup.
                BaggageData.CarryOnAllowance.
                JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }


    /**
     * Presence test for the TravelerElementNumber element under Bags.Bag.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_68
     (UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.FareGroup.BaggageData.Bags.Bag.TravelerElementNumber.
            JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects the TravelerElementNumber elements under Bags.Bag.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_69
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.FareGroup.BaggageData.Bags.Bag.TravelerElementNumber.
            JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.FareGroup.BaggageData.Bags.Bag.TravelerElementNumber.
                JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.FareGroup.BaggageData.Bags.Bag.TravelerElementNumber.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects Bag elements for as long as Bag's test matches.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_70
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.FareGroup.BaggageData.Bags.Bag.
            JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.FareGroup.BaggageData.Bags.Bag.
                JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.FareGroup.
                BaggageData.Bags.Bag.JiBX_binding_PNRViewRS_newinstance_1_0(null,
                ctx), ctx));
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive BaggageData elements into the given list.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_71
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "BaggageData")) {
            // BaggageData has no attribute step, so the parser moves straight past its start tag
            // instead of stopping on it first.
            ctx.parsePastStartTag(null, "BaggageData");
            PNRViewRS.FareGroup.BaggageData new_obj =
                PNRViewRS.FareGroup.BaggageData.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            

            // unmarshal typed object
            new_obj = PNRViewRS.FareGroup.BaggageData.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            ctx.parsePastCurrentEndTag(null, "BaggageData");
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Presence is decided by the unmarshaller registered for SegmentIDRef, not by a fixed tag name
     * here.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_71
     (UnmarshallingContext ctx)
        throws JiBXException {
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").
            isPresent(ctx);
    }


    /**
     * Collects SegmentIDRef values through the unmarshaller registered for that class. That
     * unmarshaller handles its own start and end tags.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_72
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").
            isPresent(ctx)) {
            // The registered unmarshaller is asked to create the object, because null is passed
            // in.
            list.add((SegmentIDRef)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").
                unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive TaxCode elements. They carry no attribute step, so the parser moves
     * straight past each start tag.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_73
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "TaxCode")) {
            ctx.parsePastStartTag(null, "TaxCode");
            PNRViewRS.FareGroup.TaxExemptInfo.TaxCode new_obj =
                PNRViewRS.FareGroup.TaxExemptInfo.TaxCode.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            

            // unmarshal typed object
            new_obj = PNRViewRS.FareGroup.TaxExemptInfo.TaxCode.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            ctx.parsePastCurrentEndTag(null, "TaxCode");
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive Units elements under Redeem.Offer, attributes first.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_74
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "Units")) {
            ctx.parseToStartTag(null, "Units");
            PNRViewRS.FareGroup.Redemption.Redeem.Offer.Units new_obj =
                PNRViewRS.FareGroup.Redemption.Redeem.Offer.Units.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            
            new_obj = PNRViewRS.FareGroup.Redemption.Redeem.Offer.Units.
                JiBX_binding_PNRViewRS_unmarshalAttr_1_0(new_obj, ctx);
            ctx.parsePastStartTag(null, "Units");
            

            // unmarshal typed object
            new_obj = PNRViewRS.FareGroup.Redemption.Redeem.Offer.Units.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Units");
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive Redeem elements, attributes first.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_75
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "Redeem")) {
            ctx.parseToStartTag(null, "Redeem");
            PNRViewRS.FareGroup.Redemption.Redeem new_obj =
                PNRViewRS.FareGroup.Redemption.Redeem.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            
            new_obj = PNRViewRS.FareGroup.Redemption.Redeem.
                JiBX_binding_PNRViewRS_unmarshalAttr_1_0(new_obj, ctx);
            ctx.parsePastStartTag(null, "Redeem");
            

            // unmarshal typed object
            new_obj = PNRViewRS.FareGroup.Redemption.Redeem.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Redeem");
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive Award elements, attributes first.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_76
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "Award")) {
            ctx.parseToStartTag(null, "Award");
            PNRViewRS.FareGroup.Awards.Award new_obj =
                PNRViewRS.FareGroup.Awards.Award.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            
            new_obj = PNRViewRS.FareGroup.Awards.Award.
                JiBX_binding_PNRViewRS_unmarshalAttr_1_0(new_obj, ctx);
            ctx.parsePastStartTag(null, "Award");
            

            // unmarshal typed object
            new_obj = PNRViewRS.FareGroup.Awards.Award.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Award");
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects FareGroup elements for as long as FareGroup's test matches.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_77
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.FareGroup.
            JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.FareGroup.
                JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.FareGroup.
                JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }


    /**
     * Presence test on the element name alone: true only when the parser is at a "ManualFareEntry"
     * element.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_77
     (UnmarshallingContext ctx)
        throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "ManualFareEntry");
    }


    /**
     * Collects consecutive ManualFareEntry elements. They have no attribute step, so the parser
     * moves straight past each start tag.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_78
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "ManualFareEntry")) {
            ctx.parsePastStartTag(null, "ManualFareEntry");
            PNRViewRS.ManualFareEntry new_obj =
                PNRViewRS.ManualFareEntry.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            

            // unmarshal typed object
            new_obj = PNRViewRS.ManualFareEntry.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            ctx.parsePastCurrentEndTag(null, "ManualFareEntry");
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Presence test that delegates to Traveler's test.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_78
     (UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.Traveler.
            JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects Traveler elements for as long as Traveler's test matches.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_79
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.Traveler.
            JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.Traveler.
                JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.Traveler.
                JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }


    /**
     * Presence test that delegates to the test on AirGroup.Choice.Flight.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_79
     (UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.AirGroup.Choice.Flight.
            JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects consecutive Stop elements under Flight.StopInfo, attributes first.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_80
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "Stop")) {
            ctx.parseToStartTag(null, "Stop");
            PNRViewRS.AirGroup.Choice.Flight.StopInfo.Stop new_obj =
                PNRViewRS.AirGroup.Choice.Flight.StopInfo.Stop.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            
            new_obj = PNRViewRS.AirGroup.Choice.Flight.StopInfo.Stop.
                JiBX_binding_PNRViewRS_unmarshalAttr_1_0(new_obj, ctx);
            ctx.parsePastStartTag(null, "Stop");
            

            // unmarshal typed object
            new_obj = PNRViewRS.AirGroup.Choice.Flight.StopInfo.Stop.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Stop");
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Presence is decided by the unmarshaller registered for Information.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_80
     (UnmarshallingContext ctx)
        throws JiBXException {
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Information").
            isPresent(ctx);
    }


    /**
     * Collects Information values through the unmarshaller registered for that class, which
     * creates each object and consumes its tags.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_81
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Information").
            isPresent(ctx)) {
            list.add((Information)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Information").
                unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }


    /**
     * Presence test on the element name alone: true only when the parser is at a "CheckInInfo"
     * element.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_81
     (UnmarshallingContext ctx)
        throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "CheckInInfo");
    }
    /**
     * Unmarshals consecutive CheckInInfo elements and appends each to c, which is returned. If the
     * parser is not at a CheckInInfo element, the loop never runs and c comes back unchanged. c
     * must be non-null, because it is pushed as the tracked object before anything is read.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_82(List c, UnmarshallingContext ctx)
     throws JiBXException {
        // The list is tracked for the whole loop and popped once after it. Each return path must
        // keep the push and pop balanced, or later unmarshalling sees the wrong tracked object.
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "CheckInInfo")) {
            // The parser stops at the start tag without consuming it, so the attributes of this
            // element can still be read.
            ctx.parseToStartTag(null, "CheckInInfo");
            PNRViewRS.AirGroup.Choice.Flight.CheckInInfo obj = PNRViewRS.AirGroup.Choice.Flight.CheckInInfo.
             JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            // Attributes are read before the parser moves past the start tag, because once it has
            // moved past they can no longer be read. Swapping this line with the next breaks
            // attribute mapping.
            obj = PNRViewRS.AirGroup.Choice.Flight.CheckInInfo.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(
             obj, ctx);
            ctx.parsePastStartTag(null, "CheckInInfo");
            // Child content can return a different reference than it was given. The list stores
            // this returned object, not the one built from the attributes.
            PNRViewRS.AirGroup.Choice.Flight.CheckInInfo obj2 = PNRViewRS.AirGroup.Choice.Flight.CheckInInfo.
             JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            // The end tag is consumed here so that the next isAt check looks at the following
            // sibling element.
            ctx.parsePastCurrentEndTag(null, "CheckInInfo");
            c.add(obj2);
        }
        ctx.popObject();
        return c;
    }

    /**
     * Presence check for FSNSubscription, so a caller can skip the collection when none is
     * present. This helper only tests and consumes no input.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_82(UnmarshallingContext ctx)
     throws JiBXException {
        return ctx.isAt(null, "FSNSubscription");
    }

    /**
     * FSNSubscription has no attribute pass, so the start tag is consumed right away and only
     * content is unmarshalled. An empty run leaves c unchanged.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_83(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "FSNSubscription")) {
            ctx.parsePastStartTag(null, "FSNSubscription");
            PNRViewRS.AirGroup.Choice.Flight.FSNSubscription obj = PNRViewRS.AirGroup.Choice.Flight.
             FSNSubscription.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.AirGroup.Choice.Flight.FSNSubscription.JiBX_binding_PNRViewRS_unmarshal_1_0(
             obj, ctx);
            ctx.parsePastCurrentEndTag(null, "FSNSubscription");
            c.add(obj);
        }
        ctx.popObject();
        return c;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_83(UnmarshallingContext ctx)
     throws JiBXException {
        return ctx.isAt(null, "FlightCharacteristic");
    }

    /**
     * Same pattern as the CheckInInfo loop, applied to FlightCharacteristic: attributes are read
     * first, then content, and the end tag is consumed last.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_84(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "FlightCharacteristic")) {
            ctx.parseToStartTag(null, "FlightCharacteristic");
            PNRViewRS.AirGroup.Choice.Flight.FlightCharacteristic obj = PNRViewRS.AirGroup.Choice.
             Flight.FlightCharacteristic.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.AirGroup.Choice.Flight.FlightCharacteristic.
             JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "FlightCharacteristic");
            PNRViewRS.AirGroup.Choice.Flight.FlightCharacteristic obj2 = PNRViewRS.AirGroup.Choice.
             Flight.FlightCharacteristic.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "FlightCharacteristic");
            c.add(obj2);
        }
        ctx.popObject();
        return c;
    }

    /**
     * The loop condition is delegated to the Flight test, and Flight's own unmarshal handles the
     * start and end tags. The loop stops at the first element that test rejects.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_85(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (PNRViewRS.AirGroup.Choice.Flight.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            PNRViewRS.AirGroup.Choice.Flight obj = PNRViewRS.AirGroup.Choice.Flight.
             JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.AirGroup.Choice.Flight.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            c.add(obj);
        }
        ctx.popObject();
        return c;
    }

    /**
     * Collects repeated AirGroup.Choice items. Like the Flight loop, it has no tag handling of its
     * own, so the boundaries are set entirely by the Choice test and its unmarshal.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_86(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (PNRViewRS.AirGroup.Choice.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            PNRViewRS.AirGroup.Choice obj = PNRViewRS.AirGroup.Choice.
             JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.AirGroup.Choice.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            c.add(obj);
        }
        ctx.popObject();
        return c;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_87(UnmarshallingContext ctx)
     throws JiBXException {
        return ctx.isAt(null, "OtherElementReference");
    }

    /**
     * Each OtherElementReference is taken as plain text content, so the list holds Strings, not
     * bound objects. An empty element adds whatever text parseElementText returns for it.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_87(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "OtherElementReference")) {
            String obj2 = ctx.parseElementText(null, "OtherElementReference");
            c.add(obj2);
        }
        ctx.popObject();
        return c;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_88(UnmarshallingContext ctx)
     throws JiBXException {
        return ctx.isAt(null, "InReferenceTo");
    }

    /**
     * InReferenceTo is bound from its content only. The start tag is consumed before the object is
     * created, so no attributes are read.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_88(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "InReferenceTo")) {
            ctx.parsePastStartTag(null, "InReferenceTo");
            PNRViewRS.ServicesGroup.Service.InReferenceTo obj = PNRViewRS.ServicesGroup.Service.
             InReferenceTo.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.ServicesGroup.Service.InReferenceTo.JiBX_binding_PNRViewRS_unmarshal_1_0(
             obj, ctx);
            ctx.parsePastCurrentEndTag(null, "InReferenceTo");
            c.add(obj);
        }
        ctx.popObject();
        return c;
    }

    /**
     * Unmarshals a repeated Units element under Redeem.Offer: attributes first, then content, then
     * the end tag.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_89(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "Units")) {
            ctx.parseToStartTag(null, "Units");
            PNRViewRS.ServicesGroup.Service.Redemption.Redeem.Offer.Units obj = PNRViewRS.ServicesGroup.
             Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.ServicesGroup.Service.Redemption.Redeem.Offer.Units.
             JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Units");
            PNRViewRS.ServicesGroup.Service.Redemption.Redeem.Offer.Units obj2 = PNRViewRS.ServicesGroup.
             Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Units");
            c.add(obj2);
        }
        ctx.popObject();
        return c;
    }

    /**
     * Unmarshals a repeated Redeem element: attributes first, then content. Units lists nested
     * inside each one are filled by the Redeem content unmarshal.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_90(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "Redeem")) {
            ctx.parseToStartTag(null, "Redeem");
            PNRViewRS.ServicesGroup.Service.Redemption.Redeem obj = PNRViewRS.ServicesGroup.Service.
             Redemption.Redeem.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.ServicesGroup.Service.Redemption.Redeem.
             JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Redeem");
            PNRViewRS.ServicesGroup.Service.Redemption.Redeem obj2 = PNRViewRS.ServicesGroup.Service.
             Redemption.Redeem.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Redeem");
            c.add(obj2);
        }
        ctx.popObject();
        return c;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_90(UnmarshallingContext ctx)
     throws JiBXException {
        return ctx.isAt(null, "MaxWeight");
    }

    /**
     * Unmarshals a repeated MaxWeight element. MinWeight, MaxDimensions and MinDimensions below
     * follow the same attribute-then-content order.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_91(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "MaxWeight")) {
            ctx.parseToStartTag(null, "MaxWeight");
            PNRViewRS.ServicesGroup.Service.Baggage.MaxWeight obj = PNRViewRS.ServicesGroup.Service.
             Baggage.MaxWeight.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.ServicesGroup.Service.Baggage.MaxWeight.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(
             obj, ctx);
            ctx.parsePastStartTag(null, "MaxWeight");
            PNRViewRS.ServicesGroup.Service.Baggage.MaxWeight obj2 = PNRViewRS.ServicesGroup.Service.
             Baggage.MaxWeight.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "MaxWeight");
            c.add(obj2);
        }
        ctx.popObject();
        return c;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_91(UnmarshallingContext ctx)
     throws JiBXException {
        return ctx.isAt(null, "MinWeight");
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_92(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "MinWeight")) {
            ctx.parseToStartTag(null, "MinWeight");
            PNRViewRS.ServicesGroup.Service.Baggage.MinWeight obj = PNRViewRS.ServicesGroup.Service.
             Baggage.MinWeight.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.ServicesGroup.Service.Baggage.MinWeight.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(
             obj, ctx);
            ctx.parsePastStartTag(null, "MinWeight");
            PNRViewRS.ServicesGroup.Service.Baggage.MinWeight obj2 = PNRViewRS.ServicesGroup.Service.
             Baggage.MinWeight.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "MinWeight");
            c.add(obj2);
        }
        ctx.popObject();
        return c;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_92(UnmarshallingContext ctx)
     throws JiBXException {
        return ctx.isAt(null, "MaxDimensions");
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_93(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "MaxDimensions")) {
            ctx.parseToStartTag(null, "MaxDimensions");
            PNRViewRS.ServicesGroup.Service.Baggage.MaxDimensions obj = PNRViewRS.ServicesGroup.Service.
             Baggage.MaxDimensions.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.ServicesGroup.Service.Baggage.MaxDimensions.
             JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "MaxDimensions");
            PNRViewRS.ServicesGroup.Service.Baggage.MaxDimensions obj2 = PNRViewRS.ServicesGroup.Service.
             Baggage.MaxDimensions.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "MaxDimensions");
            c.add(obj2);
        }
        ctx.popObject();
        return c;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_93(UnmarshallingContext ctx)
     throws JiBXException {
        return ctx.isAt(null, "MinDimensions");
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_94(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "MinDimensions")) {
            ctx.parseToStartTag(null, "MinDimensions");
            PNRViewRS.ServicesGroup.Service.Baggage.MinDimensions obj = PNRViewRS.ServicesGroup.Service.
             Baggage.MinDimensions.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.ServicesGroup.Service.Baggage.MinDimensions.
             JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "MinDimensions");
            PNRViewRS.ServicesGroup.Service.Baggage.MinDimensions obj2 = PNRViewRS.ServicesGroup.Service.
             Baggage.MinDimensions.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "MinDimensions");
            c.add(obj2);
        }
        ctx.popObject();
        return c;
    }

    /**
     * Unmarshals a repeated Service element: attributes first, then content. Nested InReferenceTo,
     * Redemption and Baggage lists are filled by the Service content unmarshal.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_95(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "Service")) {
            ctx.parseToStartTag(null, "Service");
            PNRViewRS.ServicesGroup.Service obj = PNRViewRS.ServicesGroup.Service.
             JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.ServicesGroup.Service.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Service");
            PNRViewRS.ServicesGroup.Service obj2 = PNRViewRS.ServicesGroup.Service.
             JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Service");
            c.add(obj2);
        }
        ctx.popObject();
        return c;
    }

    /**
     * Presence check for a CarSegment, delegated to the CarSegment test so that the same rule is
     * used as in the list loop further down.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_95(UnmarshallingContext ctx)
     throws JiBXException {
        return PNRViewRS.LandGroup.CarSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_96(UnmarshallingContext ctx)
     throws JiBXException {
        return PNRViewRS.LandGroup.CarSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(
         ctx);
    }

    /**
     * TravelerElementNumber under CarSegment is collected as long as its own test matches. That
     * class's unmarshal handles its tags. It is a separate type from the HotelSegment one further
     * down.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_96(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (PNRViewRS.LandGroup.CarSegment.TravelerElementNumber.
         JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            PNRViewRS.LandGroup.CarSegment.TravelerElementNumber obj = PNRViewRS.LandGroup.CarSegment.
             TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.LandGroup.CarSegment.TravelerElementNumber.
             JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            c.add(obj);
        }
        ctx.popObject();
        return c;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_97(UnmarshallingContext ctx)
     throws JiBXException {
        return PNRViewRS.LandGroup.CarSegment.ExtraCharges.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects ExtraCharges for a CarSegment until its test no longer matches. No tags are handled
     * here.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_97(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (PNRViewRS.LandGroup.CarSegment.ExtraCharges.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            PNRViewRS.LandGroup.CarSegment.ExtraCharges obj = PNRViewRS.LandGroup.CarSegment.
             ExtraCharges.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.LandGroup.CarSegment.ExtraCharges.JiBX_binding_PNRViewRS_unmarshal_1_0(
             obj, ctx);
            c.add(obj);
        }
        ctx.popObject();
        return c;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_98(UnmarshallingContext ctx)
     throws JiBXException {
        return PNRViewRS.LandGroup.CarSegment.OptionalEquipment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects OptionalEquipment for a CarSegment until its test no longer matches.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_98(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (PNRViewRS.LandGroup.CarSegment.OptionalEquipment.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            PNRViewRS.LandGroup.CarSegment.OptionalEquipment obj = PNRViewRS.LandGroup.CarSegment.
             OptionalEquipment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.LandGroup.CarSegment.OptionalEquipment.JiBX_binding_PNRViewRS_unmarshal_1_0(
             obj, ctx);
            c.add(obj);
        }
        ctx.popObject();
        return c;
    }

    /**
     * Collects CarSegment elements. Each one's unmarshal fills its own nested lists through the
     * helpers above.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_99(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (PNRViewRS.LandGroup.CarSegment.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            PNRViewRS.LandGroup.CarSegment obj = PNRViewRS.LandGroup.CarSegment.
             JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.LandGroup.CarSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            c.add(obj);
        }
        ctx.popObject();
        return c;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_99(UnmarshallingContext ctx)
     throws JiBXException {
        return PNRViewRS.LandGroup.HotelSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_100(UnmarshallingContext ctx)
     throws JiBXException {
        return PNRViewRS.LandGroup.HotelSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(
         ctx);
    }

    /**
     * Collects HotelSegment.TravelerElementNumber items. This type is distinct from the CarSegment
     * one, so the two lists cannot be mixed.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_100(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (PNRViewRS.LandGroup.HotelSegment.TravelerElementNumber.
         JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            PNRViewRS.LandGroup.HotelSegment.TravelerElementNumber obj = PNRViewRS.LandGroup.HotelSegment.
             TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.LandGroup.HotelSegment.TravelerElementNumber.
             JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            c.add(obj);
        }
        ctx.popObject();
        return c;
    }

    /**
     * Presence check for RateChangeAmount under HotelSegment, delegated to that class's own test.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_101(UnmarshallingContext ctx)
     throws JiBXException {
        return PNRViewRS.LandGroup.HotelSegment.RateChangeAmount.JiBX_binding_PNRViewRS_test_1_0(
         ctx);
    }

    /**
     * Appends every consecutive RateChangeAmount element at the current parse position to the
     * given list and returns that same list. Entries already in the list are kept, because nothing
     * here clears it. If no matching element follows, the list comes back unchanged, and it may be
     * empty.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_101(List list, UnmarshallingContext ctx) throws JiBXException {
        // The list is pushed as the tracked object before any child is read, so the child
        // unmarshal calls run with this list as the current object on the context stack.
        ctx.pushTrackedObject(list);
        // The loop stops at the first element that fails the test. Only a run of adjacent matches
        // is collected, and a matching element that comes after a different one is left for the
        // caller.
        while (PNRViewRS.LandGroup.HotelSegment.RateChangeAmount.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.LandGroup.HotelSegment.RateChangeAmount.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.LandGroup.HotelSegment.RateChangeAmount.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        // This pop must pair with the push above. It is skipped if a child unmarshal throws
        // JiBXException, so callers must not reuse the context's object stack after a failure.
        ctx.popObject();
        return list;
    }

    /**
     * Collects consecutive HotelSegment elements into the given list. The push, loop, pop and
     * return rules are the same as in unmarshal_1_101.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_102(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // A null list passes this test and then fails with a NullPointerException on the first
        // add. If no element matches, the list is never touched.
        while (PNRViewRS.LandGroup.HotelSegment.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.LandGroup.HotelSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.LandGroup.HotelSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * The numeric suffixes of the test and unmarshal methods do not pair up. This test checks for
     * ReferenceSegment, which unmarshal_1_105 collects, while unmarshal_1_102 collects
     * HotelSegment. Match the methods by the element they name, not by the number.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_102(UnmarshallingContext ctx) throws JiBXException {
        // This only checks what comes next in the input and does not consume it, so callers may
        // test first and then unmarshal.
        return PNRViewRS.MiscellaneousGroup.ReferenceSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Checks for a TravelerElementNumber element under ReferenceSegment. It is the guard used by
     * unmarshal_1_103.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_103(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.ReferenceSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects the TravelerElementNumber elements of a ReferenceSegment. These are resolved
     * against the ReferenceSegment nested class, not against the TravelerElementNumber classes of
     * the other segment kinds.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_103(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.ReferenceSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.ReferenceSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.ReferenceSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Checks for an Address element. It is the guard whose element unmarshal_1_104 repeats.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_104(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.ReferenceSegment.Address.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects consecutive Address elements of a ReferenceSegment into the given list.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_104(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.ReferenceSegment.Address.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.ReferenceSegment.Address.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.ReferenceSegment.Address.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Collects ReferenceSegment elements. Each one is fully unmarshalled, along with its own
     * nested lists, before the next test runs, so the segments keep their input order.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_105(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.ReferenceSegment.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.ReferenceSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.ReferenceSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Checks for OtherSegment, which unmarshal_1_107 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_105(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.OtherSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Checks for OtherSegment's TravelerElementNumber, which unmarshal_1_106 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_106(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.OtherSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects the TravelerElementNumber elements of an OtherSegment. The same push, loop and pop
     * rules apply.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_106(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.OtherSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.OtherSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.OtherSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Collects OtherSegment elements in input order.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_107(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.OtherSegment.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.OtherSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.OtherSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Checks for InsuranceSegment, which unmarshal_1_109 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_107(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.InsuranceSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Checks for InsuranceSegment's TravelerElementNumber, which unmarshal_1_108 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_108(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.InsuranceSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects the TravelerElementNumber elements of an InsuranceSegment.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_108(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.InsuranceSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.InsuranceSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.InsuranceSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Collects InsuranceSegment elements in input order.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_109(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.InsuranceSegment.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.InsuranceSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.InsuranceSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Checks for MCOSegment, which unmarshal_1_111 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_109(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.MCOSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Checks for MCOSegment's TravelerElementNumber, which unmarshal_1_110 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_110(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.MCOSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects the TravelerElementNumber elements of an MCOSegment.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_110(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.MCOSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.MCOSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.MCOSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Collects MCOSegment elements in input order.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_111(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.MCOSegment.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.MCOSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.MCOSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Checks for PTASegment, which unmarshal_1_113 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_111(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.PTASegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Checks for PTASegment's TravelerElementNumber, which unmarshal_1_112 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_112(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.PTASegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects the TravelerElementNumber elements of a PTASegment.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_112(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.PTASegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.PTASegment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.PTASegment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Collects PTASegment elements in input order.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_113(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.PTASegment.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.PTASegment.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.PTASegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Checks for AirTaxiSegment, which unmarshal_1_115 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_113(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.AirTaxiSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Checks for AirTaxiSegment's TravelerElementNumber, which unmarshal_1_114 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_114(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.AirTaxiSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects the TravelerElementNumber elements of an AirTaxiSegment.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_114(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.AirTaxiSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.AirTaxiSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.AirTaxiSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Collects AirTaxiSegment elements in input order.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_115(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.AirTaxiSegment.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.AirTaxiSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.AirTaxiSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Checks for LandSegment under MiscellaneousGroup, which is a different class from the
     * HotelSegment under LandGroup. unmarshal_1_117 collects these elements.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_115(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.LandSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Checks for LandSegment's TravelerElementNumber, which unmarshal_1_116 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_116(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.LandSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects the TravelerElementNumber elements of a LandSegment.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_116(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.LandSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.LandSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.LandSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Collects MiscellaneousGroup LandSegment elements in input order.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_117(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.LandSegment.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.LandSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.LandSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Checks for BusSegment, which unmarshal_1_119 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_117(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.BusSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Checks for BusSegment's TravelerElementNumber, which unmarshal_1_118 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_118(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.BusSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects the TravelerElementNumber elements of a BusSegment.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_118(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.BusSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.BusSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.BusSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Collects BusSegment elements in input order.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_119(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.BusSegment.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.BusSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.BusSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Checks for RailSegment, which unmarshal_1_121 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_119(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.RailSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Checks for RailSegment's TravelerElementNumber, which unmarshal_1_120 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_120(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.RailSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects the TravelerElementNumber elements of a RailSegment.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_120(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.RailSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.RailSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.RailSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Collects RailSegment elements in input order.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_121(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.RailSegment.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.RailSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.RailSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Checks for SeaSegment. No SeaSegment list unmarshaller appears in this class.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_121(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.SeaSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Checks for SeaSegment's TravelerElementNumber, which unmarshal_1_122 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_122(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.SeaSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects the TravelerElementNumber elements of a SeaSegment. As with the others, the same
     * list object is returned, so the caller's reference and the return value are interchangeable.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_122(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.SeaSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.SeaSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.SeaSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Appends FrequentTravelerGroup items to the given list for as long as the next element
     * matches, and returns that same list. Existing entries are kept, not cleared. With no
     * matching element the list comes back unchanged, and it must be non-null.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_145(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        // The list is pushed as the tracked object for the whole loop and popped only on the
        // normal exit path. If a nested unmarshal throws, the pop is skipped, so the caller must
        // not reuse this context after a JiBXException.
        ctx.pushTrackedObject(a_temp);
        // The loop stops at the first sibling that fails the test. Matching elements that come
        // after a different element are not collected here.
        while (true) {
            if (!PNRViewRS.FrequentTravelerGroup.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.FrequentTravelerGroup.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.FrequentTravelerGroup.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }

    /**
     * These test methods only report whether the current element starts the named type. They do
     * not advance the parser.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_146(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.QualifierGroup.LoyaltyPrograms.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects consecutive TravelerElementNumber entries of LoyaltyPrograms. The match decision is
     * left to that type's own test method.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_146(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.QualifierGroup.LoyaltyPrograms.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.QualifierGroup.LoyaltyPrograms.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.QualifierGroup.LoyaltyPrograms.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    /**
     * Reads consecutive LoyaltyPrograms elements one by one, handling attributes and content
     * separately, and appends each to the given list. For example, three adjacent LoyaltyPrograms
     * elements followed by another tag add three entries.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_147(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            // The match is by local name only, because the namespace argument is null.
            if (!((IUnmarshallingContext) ctx).isAt(null, "LoyaltyPrograms")) {
                ctx.popObject();
                return a_temp;
            }

            // Attributes are read while the parser still sits on the start tag, so unmarshalAttr
            // must run between parseToStartTag and parsePastStartTag; moving it after
            // parsePastStartTag would leave the attributes out of reach.
            ctx.parseToStartTag(null, "LoyaltyPrograms");
            PNRViewRS.QualifierGroup.LoyaltyPrograms elem = PNRViewRS.QualifierGroup.LoyaltyPrograms.JiBX_binding_PNRViewRS_unmarshalAttr_1_0((PNRViewRS.QualifierGroup.LoyaltyPrograms.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx);
            // Only after the start tag is consumed can the child content be read, so unmarshal_1_0
            // fills the same instance that already holds the attributes.
            ctx.parsePastStartTag(null, "LoyaltyPrograms");
            elem = PNRViewRS.QualifierGroup.LoyaltyPrograms.JiBX_binding_PNRViewRS_unmarshal_1_0(elem, ctx);
            // The end tag must be consumed before the next isAt check; otherwise the loop would
            // test the closing tag instead of the next sibling.
            ctx.parsePastCurrentEndTag(null, "LoyaltyPrograms");
            // The element is added only after its end tag is passed, so a JiBXException
            // mid-element leaves the list without a half-read entry.
            a_temp.add((Object) elem);
        }
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_147(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.BillingAndDeliveryData.FormOfPayment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_148(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.BillingAndDeliveryData.FormOfPayment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects TravelerElementNumber entries belonging to FormOfPayment.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_148(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.BillingAndDeliveryData.FormOfPayment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.BillingAndDeliveryData.FormOfPayment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.BillingAndDeliveryData.FormOfPayment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_149(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_150(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.Other.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Matches GenericElement by name only. It has no delegate test of its own.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_151(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext) ctx).isAt(null, "GenericElement");
    }


    /**
     * Same pattern as the LoyaltyPrograms loop, here for GenericElement under CreditCard
     * ReportingData.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_151(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!((IUnmarshallingContext) ctx).isAt(null, "GenericElement")) {
                ctx.popObject();
                return a_temp;
            }

            ctx.parseToStartTag(null, "GenericElement");
            PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.ReportingData.GenericElement elem = PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.ReportingData.GenericElement.JiBX_binding_PNRViewRS_unmarshalAttr_1_0((PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.ReportingData.GenericElement.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx);
            ctx.parsePastStartTag(null, "GenericElement");
            elem = PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.ReportingData.GenericElement.JiBX_binding_PNRViewRS_unmarshal_1_0(elem, ctx);
            ctx.parsePastCurrentEndTag(null, "GenericElement");
            a_temp.add((Object) elem);
        }
    }


    /**
     * Same pattern for NetBalance under CreditCard PaymentPlanInfo.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_152(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!((IUnmarshallingContext) ctx).isAt(null, "NetBalance")) {
                ctx.popObject();
                return a_temp;
            }

            ctx.parseToStartTag(null, "NetBalance");
            PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.PaymentPlanInfo.NetBalance elem = PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_PNRViewRS_unmarshalAttr_1_0((PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx);
            ctx.parsePastStartTag(null, "NetBalance");
            elem = PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_PNRViewRS_unmarshal_1_0(elem, ctx);
            ctx.parsePastCurrentEndTag(null, "NetBalance");
            a_temp.add((Object) elem);
        }
    }

    /**
     * Each Address element contributes its text content as a String, not an object. An empty
     * element adds whatever parseElementText returns for no text.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_153(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!ctx.isAt(null, "Address")) {
                ctx.popObject();
                return a_temp;
            }

            // parseElementText consumes the whole element, start to end, so the next pass of the
            // loop starts at the following sibling.
            a_temp.add((Object) ctx.parseElementText(null, "Address"));
        }
    }


    /**
     * Collects consecutive CreditCard entries. The list holds only CreditCard, while Other entries
     * go through unmarshal_1_155.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_154(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    /**
     * Collects consecutive Other entries of the FormOfPayment sequence.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_155(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.Other.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.Other.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.Other.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }

    /**
     * Collects consecutive FormOfPayment entries.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_156(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.BillingAndDeliveryData.FormOfPayment.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.BillingAndDeliveryData.FormOfPayment.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.BillingAndDeliveryData.FormOfPayment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_156(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.BillingAndDeliveryData.AddressGroup.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_157(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.BillingAndDeliveryData.AddressGroup.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects TravelerElementNumber entries belonging to AddressGroup.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_157(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.BillingAndDeliveryData.AddressGroup.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.BillingAndDeliveryData.AddressGroup.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.BillingAndDeliveryData.AddressGroup.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_158(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.BillingAndDeliveryData.AddressGroup.Address.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects consecutive AddressGroup Address objects. These are distinct from the plain-text
     * Address strings read in unmarshal_1_153.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_158(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.BillingAndDeliveryData.AddressGroup.Address.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.BillingAndDeliveryData.AddressGroup.Address.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.BillingAndDeliveryData.AddressGroup.Address.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_159(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.BillingAndDeliveryData.AddressGroup.AddressText.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects consecutive AddressText entries.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_159(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.BillingAndDeliveryData.AddressGroup.AddressText.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.BillingAndDeliveryData.AddressGroup.AddressText.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.BillingAndDeliveryData.AddressGroup.AddressText.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    /**
     * Collects consecutive AddressGroup entries.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_160(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.BillingAndDeliveryData.AddressGroup.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.BillingAndDeliveryData.AddressGroup.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.BillingAndDeliveryData.AddressGroup.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_160(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.DocumentInvoiceRemark.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_161(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.DocumentInvoiceRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects TravelerElementNumber entries belonging to DocumentInvoiceRemark.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_161(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.DocumentInvoiceRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.DocumentInvoiceRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.DocumentInvoiceRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    /**
     * Collects consecutive DocumentInvoiceRemark entries.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_162(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.DocumentInvoiceRemark.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.DocumentInvoiceRemark.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.DocumentInvoiceRemark.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_162(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.DuePaidText.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects consecutive DuePaidText entries. Note that its index differs by one from
     * test_1_162, which makes the same check.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_163(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.DuePaidText.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.DuePaidText.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.DuePaidText.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_163(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.GeneralRemark.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_164(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.GeneralRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects TravelerElementNumber entries belonging to GeneralRemark.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_164(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.GeneralRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.GeneralRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.GeneralRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    /**
     * Collects consecutive GeneralRemark entries.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_165(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.GeneralRemark.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.GeneralRemark.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.GeneralRemark.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    /**
     * HiddenRemark is matched by element name directly, not through a delegate test.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_165(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext) ctx).isAt(null, "HiddenRemark");
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_166(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.HiddenRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects TravelerElementNumber entries belonging to HiddenRemark.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_166(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!PNRViewRS.HiddenRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                ctx.popObject();
                return a_temp;
            }
            a_temp.add((Object) PNRViewRS.HiddenRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0((PNRViewRS.HiddenRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx));
        }
    }


    /**
     * Same pattern for HiddenRemark. The membership check is the same isAt test that test_1_165
     * makes.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_167(List a_temp, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_temp);
        while (true) {
            if (!((IUnmarshallingContext) ctx).isAt(null, "HiddenRemark")) {
                ctx.popObject();
                return a_temp;
            }

            ctx.parseToStartTag(null, "HiddenRemark");
            PNRViewRS.HiddenRemark elem = PNRViewRS.HiddenRemark.JiBX_binding_PNRViewRS_unmarshalAttr_1_0((PNRViewRS.HiddenRemark.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx)), ctx);
            ctx.parsePastStartTag(null, "HiddenRemark");
            elem = PNRViewRS.HiddenRemark.JiBX_binding_PNRViewRS_unmarshal_1_0(elem, ctx);
            ctx.parsePastCurrentEndTag(null, "HiddenRemark");
            a_temp.add((Object) elem);
        }
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_167(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.ItineraryRemarks.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Test methods only report whether the parser is at the start of the named element. They do
     * not consume input, so they are safe to call before a loop or an optional read.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_168(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.ItineraryRemarks.AirRemark.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_169(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.ItineraryRemarks.AirRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_169(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        // The list is pushed as the tracked object while its entries are read, and it must be
        // popped after the loop so the stack is back to its starting depth for the caller. A
        // JiBXException thrown inside the loop skips the pop and leaves the list on the stack.
        ctx.pushTrackedObject(c0);
        // The loop runs while the next element matches, so zero matches leave the list as it was
        // and any number of repeated elements are appended in document order.
        while (PNRViewRS.ItineraryRemarks.AirRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            // Each pass gets a new instance with no existing object passed in, so entries are
            // never reused between iterations.
            c0.add(PNRViewRS.ItineraryRemarks.AirRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.ItineraryRemarks.AirRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        // The list that was passed in is changed in place and also returned. Entries already in it
        // stay ahead of the new ones.
        return c0;
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_170(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.ItineraryRemarks.AirRemark.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.ItineraryRemarks.AirRemark.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.ItineraryRemarks.AirRemark.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_170(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.ItineraryRemarks.CarRemark.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_171(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.ItineraryRemarks.CarRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_171(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.ItineraryRemarks.CarRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.ItineraryRemarks.CarRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.ItineraryRemarks.CarRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_172(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.ItineraryRemarks.CarRemark.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.ItineraryRemarks.CarRemark.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.ItineraryRemarks.CarRemark.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_172(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.ItineraryRemarks.HotelRemark.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_173(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.ItineraryRemarks.HotelRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_173(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.ItineraryRemarks.HotelRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.ItineraryRemarks.HotelRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.ItineraryRemarks.HotelRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_174(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.ItineraryRemarks.HotelRemark.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.ItineraryRemarks.HotelRemark.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.ItineraryRemarks.HotelRemark.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    /**
     * This checks the element name directly with no namespace, in contrast to the neighbouring
     * tests that call the class's own test method. It has to match the name consumed by the
     * FreeFlowRemark loop below.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_174(UnmarshallingContext ctx)
        throws JiBXException {
        return ctx.isAt(null, "FreeFlowRemark");
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_175(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.ItineraryRemarks.FreeFlowRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_175(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.ItineraryRemarks.FreeFlowRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.ItineraryRemarks.FreeFlowRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.ItineraryRemarks.FreeFlowRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_176(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        // This name must stay the same as the one in the test method above and the parse calls
        // below; if they differ, the loop either never starts or fails on the tag.
        while (ctx.isAt(null, "FreeFlowRemark")) {
            // The FreeFlowRemark element tags are consumed here rather than inside the remark's
            // own reader, so that reader must expect to start inside the element and stop before
            // its end tag.
            ctx.parsePastStartTag(null, "FreeFlowRemark");
            PNRViewRS.ItineraryRemarks.FreeFlowRemark newobj = PNRViewRS.ItineraryRemarks.FreeFlowRemark.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.ItineraryRemarks.FreeFlowRemark.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx);
            // This requires the remark reader to have left the parser at the FreeFlowRemark end
            // tag; any other position makes this call throw JiBXException.
            ctx.parsePastCurrentEndTag(null, "FreeFlowRemark");
            c0.add(newobj);
        }
        ctx.popObject();
        return c0;
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_177(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.ItineraryRemarks.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.ItineraryRemarks.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.ItineraryRemarks.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_177(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.OtherServiceInformation.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_178(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.OtherServiceInformation.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.OtherServiceInformation.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.OtherServiceInformation.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_178(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.ReviewBookingQueue.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_179(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.ReviewBookingQueue.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.ReviewBookingQueue.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.ReviewBookingQueue.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_179(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.Seat.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_180(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.Seat.Characteristic.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_180(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.Seat.Characteristic.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.Seat.Characteristic.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.Seat.Characteristic.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_181(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.Seat.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.Seat.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.Seat.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    /**
     * SeatOptimization is matched by name without a namespace, the same way the loop below matches
     * it.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_181(UnmarshallingContext ctx)
        throws JiBXException {
        return ctx.isAt(null, "SeatOptimization");
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_182(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        // The loop ends at the first element not named Preference, so Preference entries separated
        // by other elements are not all collected by one call.
        while (ctx.isAt(null, "Preference")) {
            // The start tag is only reached here, not passed, because the attribute reader that
            // follows needs the parser still positioned on the Preference start tag so its
            // attributes can be read.
            ctx.parseToStartTag(null, "Preference");
            PNRViewRS.SeatOptimizerGroup.SeatOptimization.Preference newobj =
                PNRViewRS.SeatOptimizerGroup.SeatOptimization.Preference.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(
                PNRViewRS.SeatOptimizerGroup.SeatOptimization.Preference.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx);
            // Passing the start tag has to wait until the attributes are read; doing it first
            // would move the parser into the element content and the attributes could no longer be
            // reached.
            ctx.parsePastStartTag(null, "Preference");
            // The child-content reader receives the same instance that already holds the
            // attributes, so the result carries both parts, and its return value replaces the
            // local reference.
            newobj = PNRViewRS.SeatOptimizerGroup.SeatOptimization.Preference.JiBX_binding_PNRViewRS_unmarshal_1_0(newobj, ctx);
            ctx.parsePastCurrentEndTag(null, "Preference");
            c0.add(newobj);
        }
        ctx.popObject();
        return c0;
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_183(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (ctx.isAt(null, "SeatOptimization")) {
            // This follows the same order as the Preference loop: reach the tag, read its
            // attributes, pass the tag, then read the child content.
            ctx.parseToStartTag(null, "SeatOptimization");
            PNRViewRS.SeatOptimizerGroup.SeatOptimization newobj =
                PNRViewRS.SeatOptimizerGroup.SeatOptimization.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(
                PNRViewRS.SeatOptimizerGroup.SeatOptimization.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "SeatOptimization");
            newobj = PNRViewRS.SeatOptimizerGroup.SeatOptimization.JiBX_binding_PNRViewRS_unmarshal_1_0(newobj, ctx);
            ctx.parsePastCurrentEndTag(null, "SeatOptimization");
            c0.add(newobj);
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_183(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.SpecialServiceRequest.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_184(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.SpecialServiceRequest.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.SpecialServiceRequest.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.SpecialServiceRequest.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    /**
     * The name here must match the name used by the APIS list reader below.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_184(UnmarshallingContext ctx)
        throws JiBXException {
        return ctx.isAt(null, "APIS");
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_185(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (ctx.isAt(null, "APIS")) {
            // The APIS element tags are handled in this loop, the same way as FreeFlowRemark, so
            // PNRViewRS.APIS's reader only reads the content between them.
            ctx.parsePastStartTag(null, "APIS");
            PNRViewRS.APIS newobj = PNRViewRS.APIS.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.APIS.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "APIS");
            c0.add(newobj);
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_185(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.UserRemark.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_186(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.UserRemark.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.UserRemark.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.UserRemark.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_186(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.HistoricalRemark.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_187(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.HistoricalRemark.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.HistoricalRemark.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.HistoricalRemark.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_187(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.AccountingLine.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_188(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.AccountingLine.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.AccountingLine.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.AccountingLine.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_188(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.TicketingInstructions.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * The items collected in this list are SecondaryAction entries inside TicketingInstructions,
     * not TicketingInstructions elements.
     */
    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_189(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.TicketingInstructions.SecondaryAction.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.TicketingInstructions.SecondaryAction.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.TicketingInstructions.SecondaryAction.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    /**
     * Each TicketingInstructions element is read by the class's own reader, which handles its tags
     * itself, unlike the APIS and FreeFlowRemark loops.
     */
    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_190(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.TicketingInstructions.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.TicketingInstructions.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.TicketingInstructions.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_190(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.History.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Each method here appends to the list it is given and never clears it, so entries already in
     * the list are kept ahead of the parsed ones. If no matching element is next, the list comes
     * back unchanged. The list must be non-null whenever at least one element will be added.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_191( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        // The loop stops at the first following element whose name is not Text. Matching elements
        // must therefore be adjacent; a Text element after some other element is left for the
        // caller.
        while ( ictx.isAt( null, "Text" ) ) {
            // The parser has to be at the start tag before the attribute reader runs, because
            // attributes can only be read while that tag is current.
            ictx.parseToStartTag( null, "Text" );
            PNRViewRS.History.Text text = PNRViewRS.History.Text.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            text = PNRViewRS.History.Text.JiBX_binding_PNRViewRS_unmarshalAttr_1_0( text, ictx );
            // Only after the attributes are read does the parser move into the element's content,
            // where the child unmarshaller expects to start.
            ictx.parsePastStartTag( null, "Text" );
            text = PNRViewRS.History.Text.JiBX_binding_PNRViewRS_unmarshal_1_0( text, ictx );
            // The end tag is consumed so the next isAt check looks at the following sibling rather
            // than this element's closing tag.
            ictx.parsePastCurrentEndTag( null, "Text" );
            list.add( text );
        }
        // This pop matches the pushTrackedObject call at the top and must run once for each call.
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    /**
     * Here the loop test and the start-tag handling are delegated to History itself, so this
     * method does no tag parsing of its own.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_192( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        while ( PNRViewRS.History.JiBX_binding_PNRViewRS_test_1_0( ictx ) ) {
            PNRViewRS.History history = PNRViewRS.History.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            history = PNRViewRS.History.JiBX_binding_PNRViewRS_unmarshal_1_0( history, ictx );
            list.add( history );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    /**
     * This check gives the same answer as the loop condition in
     * JiBX_binding_PNRViewRS_unmarshal_1_193. It reports whether at least one item follows,
     * without consuming any input.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_192( UnmarshallingContext ictx ) throws JiBXException {
        boolean test;
        test = PNRViewRS.Endorsement.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0( ictx );
        return test;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_193( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        while ( PNRViewRS.Endorsement.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0( ictx ) ) {
            PNRViewRS.Endorsement.TravelerElementNumber number = PNRViewRS.Endorsement.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            number = PNRViewRS.Endorsement.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0( number, ictx );
            list.add( number );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_194( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        while ( ictx.isAt( null, "Endorsement" ) ) {
            ictx.parseToStartTag( null, "Endorsement" );
            PNRViewRS.Endorsement endorsement = PNRViewRS.Endorsement.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            endorsement = PNRViewRS.Endorsement.JiBX_binding_PNRViewRS_unmarshalAttr_1_0( endorsement, ictx );
            ictx.parsePastStartTag( null, "Endorsement" );
            endorsement = PNRViewRS.Endorsement.JiBX_binding_PNRViewRS_unmarshal_1_0( endorsement, ictx );
            ictx.parsePastCurrentEndTag( null, "Endorsement" );
            list.add( endorsement );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    /**
     * This only peeks at the next element name and does not move the parser. It answers whether
     * JiBX_binding_PNRViewRS_unmarshal_1_195 would add anything.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_195( UnmarshallingContext ictx ) throws JiBXException {
        boolean test;
        test = ictx.isAt( null, "AscFlight" );
        return test;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_195( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        while ( ictx.isAt( null, "AscFlight" ) ) {
            ictx.parseToStartTag( null, "AscFlight" );
            PNRViewRS.PendingNotifications.PendingNotification.Air.AscFlight flight = PNRViewRS.PendingNotifications.PendingNotification.Air.AscFlight.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            flight = PNRViewRS.PendingNotifications.PendingNotification.Air.AscFlight.JiBX_binding_PNRViewRS_unmarshalAttr_1_0( flight, ictx );
            ictx.parsePastStartTag( null, "AscFlight" );
            flight = PNRViewRS.PendingNotifications.PendingNotification.Air.AscFlight.JiBX_binding_PNRViewRS_unmarshal_1_0( flight, ictx );
            ictx.parsePastCurrentEndTag( null, "AscFlight" );
            list.add( flight );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_196( UnmarshallingContext ictx ) throws JiBXException {
        boolean test;
        test = ictx.isAt( null, "AirlineAction" );
        return test;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_196( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        while ( ictx.isAt( null, "AirlineAction" ) ) {
            ictx.parseToStartTag( null, "AirlineAction" );
            PNRViewRS.PendingNotifications.PendingNotification.Air.AirlineAction action = PNRViewRS.PendingNotifications.PendingNotification.Air.AirlineAction.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            action = PNRViewRS.PendingNotifications.PendingNotification.Air.AirlineAction.JiBX_binding_PNRViewRS_unmarshalAttr_1_0( action, ictx );
            ictx.parsePastStartTag( null, "AirlineAction" );
            action = PNRViewRS.PendingNotifications.PendingNotification.Air.AirlineAction.JiBX_binding_PNRViewRS_unmarshal_1_0( action, ictx );
            ictx.parsePastCurrentEndTag( null, "AirlineAction" );
            list.add( action );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_197( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        while ( ictx.isAt( null, "TravelerName" ) ) {
            ictx.parseToStartTag( null, "TravelerName" );
            PNRViewRS.PendingNotifications.PendingNotification.TravelerName name = PNRViewRS.PendingNotifications.PendingNotification.TravelerName.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            name = PNRViewRS.PendingNotifications.PendingNotification.TravelerName.JiBX_binding_PNRViewRS_unmarshalAttr_1_0( name, ictx );
            ictx.parsePastStartTag( null, "TravelerName" );
            name = PNRViewRS.PendingNotifications.PendingNotification.TravelerName.JiBX_binding_PNRViewRS_unmarshal_1_0( name, ictx );
            ictx.parsePastCurrentEndTag( null, "TravelerName" );
            list.add( name );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_198( UnmarshallingContext ictx ) throws JiBXException {
        boolean test;
        // The unmarshaller is looked up by the mapped class name, so this string must match the
        // mapping name in the binding. If it does not, the lookup fails at run time.
        test = ((IUnmarshallingContext)ictx).getUnmarshaller( "com.evtavan.farelogix.ws.PNRViewRS.NativeGivenName" ). isPresent( ictx );
        return test;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_198( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        // The unmarshaller registered for the mapping handles the whole element, tags included, so
        // no tag parsing is done here.
        while ( ((IUnmarshallingContext)ictx).getUnmarshaller( "com.evtavan.farelogix.ws.PNRViewRS.NativeGivenName" ). isPresent( ictx ) ) {
            // Passing null asks the unmarshaller to create a new NativeGivenName instance for each
            // element.
            NativeGivenName givenName = (NativeGivenName)((IUnmarshallingContext)ictx).getUnmarshaller( "com.evtavan.farelogix.ws.PNRViewRS.NativeGivenName" ). unmarshal( null, ictx );
            list.add( givenName );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_199( UnmarshallingContext ictx ) throws JiBXException {
        boolean test;
        test = ((IUnmarshallingContext)ictx).getUnmarshaller( "com.evtavan.farelogix.ws.PNRViewRS.NativeSurname" ). isPresent( ictx );
        return test;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_199( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        while ( ((IUnmarshallingContext)ictx).getUnmarshaller( "com.evtavan.farelogix.ws.PNRViewRS.NativeSurname" ). isPresent( ictx ) ) {
            NativeSurname surname = (NativeSurname)((IUnmarshallingContext)ictx).getUnmarshaller( "com.evtavan.farelogix.ws.PNRViewRS.NativeSurname" ). unmarshal( null, ictx );
            list.add( surname );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_200( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        // This element type has no attribute step. The parser goes straight past the start tag, so
        // any attributes on TravelerName are not read into the object.
        while ( ictx.isAt( null, "TravelerName" ) ) {
            ictx.parsePastStartTag( null, "TravelerName" );
            PNRViewRS.PendingNotifications.PendingNotification.SpecialServiceRequest.Association.TravelerName name = PNRViewRS.PendingNotifications.PendingNotification.SpecialServiceRequest.Association.TravelerName.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            name = PNRViewRS.PendingNotifications.PendingNotification.SpecialServiceRequest.Association.TravelerName.JiBX_binding_PNRViewRS_unmarshal_1_0( name, ictx );
            ictx.parsePastCurrentEndTag( null, "TravelerName" );
            list.add( name );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_201( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        // This works like the method above, but for the NewPNR variant of TravelerName; attributes
        // are likewise not read.
        while ( ictx.isAt( null, "TravelerName" ) ) {
            ictx.parsePastStartTag( null, "TravelerName" );
            PNRViewRS.PendingNotifications.PendingNotification.NewPNR.TravelerName name = PNRViewRS.PendingNotifications.PendingNotification.NewPNR.TravelerName.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            name = PNRViewRS.PendingNotifications.PendingNotification.NewPNR.TravelerName.JiBX_binding_PNRViewRS_unmarshal_1_0( name, ictx );
            ictx.parsePastCurrentEndTag( null, "TravelerName" );
            list.add( name );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_202( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        while ( ictx.isAt( null, "NewPNR" ) ) {
            ictx.parseToStartTag( null, "NewPNR" );
            PNRViewRS.PendingNotifications.PendingNotification.NewPNR pnr = PNRViewRS.PendingNotifications.PendingNotification.NewPNR.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            pnr = PNRViewRS.PendingNotifications.PendingNotification.NewPNR.JiBX_binding_PNRViewRS_unmarshalAttr_1_0( pnr, ictx );
            ictx.parsePastStartTag( null, "NewPNR" );
            pnr = PNRViewRS.PendingNotifications.PendingNotification.NewPNR.JiBX_binding_PNRViewRS_unmarshal_1_0( pnr, ictx );
            ictx.parsePastCurrentEndTag( null, "NewPNR" );
            list.add( pnr );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_202( UnmarshallingContext ictx ) throws JiBXException {
        boolean test;
        test = ictx.isAt( null, "Text" );
        return test;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_203( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        // Loop termination depends on PendingNotification's own test. Each call to its
        // unmarshaller must consume the whole element, or the loop would never end.
        while ( PNRViewRS.PendingNotifications.PendingNotification.JiBX_binding_PNRViewRS_test_1_0( ictx ) ) {
            PNRViewRS.PendingNotifications.PendingNotification notification = PNRViewRS.PendingNotifications.PendingNotification.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            notification = PNRViewRS.PendingNotifications.PendingNotification.JiBX_binding_PNRViewRS_unmarshal_1_0( notification, ictx );
            list.add( notification );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_203( UnmarshallingContext ictx ) throws JiBXException {
        boolean test;
        test = ((IUnmarshallingContext)ictx).isAt( null, "CustomData" );
        return test;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_204( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        // CustomData gets attributes only. No content unmarshaller is called between the start tag
        // and the end tag.
        while ( ((IUnmarshallingContext)ictx).isAt( null, "CustomData" ) ) {
            ictx.parseToStartTag( null, "CustomData" );
            PNRViewRS.CustomData data = PNRViewRS.CustomData.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            data = PNRViewRS.CustomData.JiBX_binding_PNRViewRS_unmarshalAttr_1_0( data, ictx );
            ictx.parsePastStartTag( null, "CustomData" );
            // The end tag is expected right after the start tag, since no child content is parsed
            // for CustomData.
            ictx.parsePastCurrentEndTag( null, "CustomData" );
            list.add( data );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    /**
     * Pushing the list lets nested marshallers see it as the enclosing object, and the pop
     * afterwards restores the stack. An empty list writes nothing, and every element must be a
     * SourceStdAttributes or the cast throws ClassCastException.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_204( List list, MarshallingContext mctx )
        throws JiBXException
    {
        mctx.pushObject( list );
        Iterator iter = list.iterator();
        while ( iter.hasNext() ) {
            SourceStdAttributes attributes = (SourceStdAttributes)iter.next();
            ((IMarshallingContext)mctx).getMarshaller( "com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes" ). marshal( attributes, mctx  );
        }
        mctx.popObject();
    }

    /**
     * Each element is written as its own Source element with attributes first, then content.
     * Elements are written in list order.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_205( List list, MarshallingContext mctx )
        throws JiBXException
    {
        mctx.pushObject( list );
        Iterator iter = list.iterator();
        while ( iter.hasNext() ) {
            PNRViewRS.PNRIdentification.Source source = (PNRViewRS.PNRIdentification.Source)iter.next();
            // The start tag stays open here so attributes can still be added. Namespace index 0 is
            // the one used for every tag this file writes.
            mctx.startTagAttributes( 0, "Source" );
            // also needs attribute binding execution
            PNRViewRS.PNRIdentification.Source.JiBX_binding_PNRViewRS_marshalAttr_1_0( source, mctx );
            // Closing the start tag must come after all attributes and before any child content.
            // Swapping these steps would put content inside the tag's attribute list.
            mctx.closeStartContent();
            // also needs element binding execution
            PNRViewRS.PNRIdentification.Source.JiBX_binding_PNRViewRS_marshal_1_0( source, mctx );
            // The end tag name must match the start tag name above, or the output is not
            // well-formed XML.
            mctx.endTag( 0, "Source" );
        }
        mctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_206( List list, MarshallingContext mctx )
        throws JiBXException
    {
        mctx.pushObject( list );
        Iterator iter = list.iterator();
        while ( iter.hasNext() ) {
            // The marshaller is found by mapped class name, so the string must match the binding's
            // mapping for RecordLocator.
            RecordLocator locator = (RecordLocator)iter.next();
            ((IMarshallingContext)mctx).getMarshaller( "com.evtavan.farelogix.ws.PNRViewRS.RecordLocator" ). marshal( locator, mctx  );
        }
        mctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_207( List list, MarshallingContext mctx )
        throws JiBXException
    {
        // No start or end tag is written here; whatever SegmentNumber's own marshaller writes is
        // emitted directly in the parent's content.
        mctx.pushObject( list );
        Iterator iter = list.iterator();
        while ( iter.hasNext() ) {
            PNRViewRS.PNRIdentification.OtherVendorInformation.Vendor.SegmentNumber number = (PNRViewRS.PNRIdentification.OtherVendorInformation.Vendor.SegmentNumber)iter.next();
            // also needs element binding execution
            PNRViewRS.PNRIdentification.OtherVendorInformation.Vendor.SegmentNumber.JiBX_binding_PNRViewRS_marshal_1_0( number, mctx );
        }
        mctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_208( List list, MarshallingContext mctx )
        throws JiBXException
    {
        // As with SegmentNumber, Vendor entries get no wrapper tag from this loop.
        mctx.pushObject( list );
        Iterator iter = list.iterator();
        while ( iter.hasNext() ) {
            PNRViewRS.PNRIdentification.OtherVendorInformation.Vendor vendor = (PNRViewRS.PNRIdentification.OtherVendorInformation.Vendor)iter.next();
            // also needs element binding execution
            PNRViewRS.PNRIdentification.OtherVendorInformation.Vendor.JiBX_binding_PNRViewRS_marshal_1_0( vendor, mctx );
        }
        mctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_209( List list, MarshallingContext mctx )
        throws JiBXException
    {
        mctx.pushObject( list );
        Iterator iter = list.iterator();
        while ( iter.hasNext() ) {
            TicketNumber number = (TicketNumber)iter.next();
            ((IMarshallingContext)mctx).getMarshaller( "com.evtavan.farelogix.ws.PNRViewRS.TicketNumber" ). marshal( number, mctx  );
        }
        mctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_210( List list, MarshallingContext mctx )
        throws JiBXException
    {
        mctx.pushObject( list );
        Iterator iter = list.iterator();
        while ( iter.hasNext() ) {
            PNRViewRS.PNRIdentification.TicketInfo.FlightReferences references = (PNRViewRS.PNRIdentification.TicketInfo.FlightReferences)iter.next();
            // This follows the same order as the other element writers: open the tag, write
            // attributes, close the start, write content, then end the tag.
            mctx.startTagAttributes( 0, "FlightReferences" );
            // also needs attribute binding execution
            PNRViewRS.PNRIdentification.TicketInfo.FlightReferences.JiBX_binding_PNRViewRS_marshalAttr_1_0( references, mctx );
            mctx.closeStartContent();
            // also needs element binding execution
            PNRViewRS.PNRIdentification.TicketInfo.FlightReferences.JiBX_binding_PNRViewRS_marshal_1_0( references, mctx );
            mctx.endTag( 0, "FlightReferences" );
        }
        mctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_211( List list, MarshallingContext mctx )
        throws JiBXException
    {
        mctx.pushObject( list );
        Iterator iter = list.iterator();
        while ( iter.hasNext() ) {
            PNRViewRS.PNRIdentification.TicketInfo.SegmentElementNumber number = (PNRViewRS.PNRIdentification.TicketInfo.SegmentElementNumber)iter.next();
            mctx.startTagAttributes( 0, "SegmentElementNumber" );
            // also needs attribute binding execution
            PNRViewRS.PNRIdentification.TicketInfo.SegmentElementNumber.JiBX_binding_PNRViewRS_marshalAttr_1_0( number, mctx );
            mctx.closeStartContent();
            // also needs element binding execution
            PNRViewRS.PNRIdentification.TicketInfo.SegmentElementNumber.JiBX_binding_PNRViewRS_marshal_1_0( number, mctx );
            mctx.endTag( 0, "SegmentElementNumber" );
        }
        mctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_212( List list, MarshallingContext mctx )
        throws JiBXException
    {
        mctx.pushObject( list );
        Iterator iter = list.iterator();
        while ( iter.hasNext() ) {
            PNRViewRS.PNRIdentification.TicketInfo info = (PNRViewRS.PNRIdentification.TicketInfo)iter.next();
            mctx.startTagAttributes( 0, "TicketInfo" );
            // also needs attribute binding execution
            PNRViewRS.PNRIdentification.TicketInfo.JiBX_binding_PNRViewRS_marshalAttr_1_0( info, mctx );
            mctx.closeStartContent();
            // also needs element binding execution
            PNRViewRS.PNRIdentification.TicketInfo.JiBX_binding_PNRViewRS_marshal_1_0( info, mctx );
            mctx.endTag( 0, "TicketInfo" );
        }
        mctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_213( List list, MarshallingContext mctx )
        throws JiBXException
    {
        mctx.pushObject( list );
        Iterator iter = list.iterator();
        while ( iter.hasNext() ) {
            PNRViewRS.PNRIdentification.PaymentInfo.Payments payments = (PNRViewRS.PNRIdentification.PaymentInfo.Payments)iter.next();
            mctx.startTagAttributes( 0, "Payments" );
            // also needs attribute binding execution
            PNRViewRS.PNRIdentification.PaymentInfo.Payments.JiBX_binding_PNRViewRS_marshalAttr_1_0( payments, mctx );
            mctx.closeStartContent();
            // also needs element binding execution
            PNRViewRS.PNRIdentification.PaymentInfo.Payments.JiBX_binding_PNRViewRS_marshal_1_0( payments, mctx );
            mctx.endTag( 0, "Payments" );
        }
        mctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_214(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        // The list, not each item, is pushed, so during the loop the top of the context's object
        // stack is the collection itself. The matching popObject at the end must stay paired with
        // this push, or later lookups on the stack see the wrong parent.
        ictx.pushObject(list_);
        // A null list fails here with a NullPointerException after the push, so the stack is left
        // one entry deep. Callers must pass null-free lists or skip the call. An empty list writes
        // nothing, and the push and pop still balance.
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            // Each item is cast to the exact nested type, so a list holding any other type fails
            // with a ClassCastException partway through. Elements already written stay in the
            // output, and popObject is never reached.
            PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.FlightReferences obj_1 = (PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.FlightReferences)iter_.next();
            {
                // The start tag is left open so attributes can be added. Every attribute must be
                // written before closeStartContent. Writing one after that point is not possible
                // once child content has begun.
                ictx.startTagAttributes(0, "FlightReferences");
                PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.FlightReferences.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                // This closes the start tag so the child content that follows goes inside the
                // element. Reordering this call with the attribute call above would produce
                // malformed output.
                ictx.closeStartContent();
                PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.FlightReferences.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                // The end tag must use the same namespace index (0) and name as the start tag.
                // Elements come out in the list's iteration order, one per item.
                ictx.endTag(0, "FlightReferences");
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_215(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        // This has the same push and pop pairing and the same null and empty list behaviour as the
        // FlightReferences helper above, only for the FlightReferences type nested under
        // ServiceReferences.
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences obj_1 = (PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences)iter_.next();
            {
                ictx.startTagAttributes(0, "FlightReferences");
                PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "FlightReferences");
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_216(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences obj_1 = (PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences)iter_.next();
            {
                ictx.startTagAttributes(0, "ServiceReferences");
                PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "ServiceReferences");
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_217(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        // This writes one ServiceDetails element per item. It uses startTag, not
        // startTagAttributes, because this element writes no attributes. Calling an attribute
        // writer here would have no open start tag to add to.
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails obj_1 = (PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails)iter_.next();
            {
                ictx.startTag(0, "ServiceDetails");
                PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "ServiceDetails");
            }
        }
        ictx.popObject();
    }
    
    /**
     * This helper opens no element of its own. Any tags for each PaymentInfo come from the called
     * method or from the caller, so wrapping the call in a tag here would nest the output one
     * level too deep.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_218(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.PaymentInfo obj_1 = (PNRViewRS.PNRIdentification.PaymentInfo)iter_.next();
            {
                // The item's own marshal method writes its full content. This loop only supplies
                // iteration and the stack context.
                PNRViewRS.PNRIdentification.PaymentInfo.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_219(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences.FlightReferences obj_1 = (PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences.FlightReferences)iter_.next();
            {
                ictx.startTagAttributes(0, "FlightReferences");
                PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences.FlightReferences.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences.FlightReferences.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "FlightReferences");
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_220(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences obj_1 = (PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences)iter_.next();
            {
                ictx.startTagAttributes(0, "ServiceReferences");
                PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "ServiceReferences");
            }
        }
        ictx.popObject();
    }
    
    /**
     * Association items carry attributes only. Each one becomes a self-closed empty element.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_221(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.EMDInfo.Association obj_1 = (PNRViewRS.PNRIdentification.EMDInfo.Association)iter_.next();
            {
                ictx.startTagAttributes(0, "Association");
                PNRViewRS.PNRIdentification.EMDInfo.Association.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                // closeStartEmpty ends the element itself, so no endTag follows. Adding one would
                // close the parent element instead.
                ictx.closeStartEmpty();
            }
        }
        ictx.popObject();
    }
    
    /**
     * Like the PaymentInfo helper, this one writes no wrapping tag for each EMDInfo item.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_222(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.EMDInfo obj_1 = (PNRViewRS.PNRIdentification.EMDInfo)iter_.next();
            {
                PNRViewRS.PNRIdentification.EMDInfo.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_223(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.GroupInfo.GroupFareDetails obj_1 = (PNRViewRS.PNRIdentification.GroupInfo.GroupFareDetails)iter_.next();
            {
                ictx.startTag(0, "GroupFareDetails");
                PNRViewRS.PNRIdentification.GroupInfo.GroupFareDetails.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "GroupFareDetails");
            }
        }
        ictx.popObject();
    }
    
    /**
     * This takes a single Date, not a list, and hands it to the marshaller registered under the
     * CommonTypes Date class name. The name string must match the registered class exactly, or the
     * lookup fails at runtime.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_224(Date obj_, MarshallingContext ictx)
        throws JiBXException {
        
        // The cast only exposes getMarshaller through the interface. It refers to the same context
        // object as ictx.
        IMarshallingContext ctx = (IMarshallingContext)ictx;
        // The Date is pushed so the delegated marshaller sees it as the current object. It is
        // popped right after the call returns.
        ictx.pushObject(obj_);
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").marshal(obj_, ictx);
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_225(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.DOCRequest.FlightReferences obj_1 = (PNRViewRS.PNRIdentification.DOCRequest.FlightReferences)iter_.next();
            {
                ictx.startTagAttributes(0, "FlightReferences");
                PNRViewRS.PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "FlightReferences");
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_226(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.DOCRequest obj_1 = (PNRViewRS.PNRIdentification.DOCRequest)iter_.next();
            {
                ictx.startTagAttributes(0, "DOCRequest");
                PNRViewRS.PNRIdentification.DOCRequest.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.PNRIdentification.DOCRequest.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "DOCRequest");
            }
        }
        ictx.popObject();
    }
    
    /**
     * Each SegmentElementNumber is written by the marshaller registered for that class name, so
     * the tags and content come from that marshaller and not from this method.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_227(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        // The marshaller is looked up again on every item, not cached. The lookup key is the fully
        // qualified class name string.
        IMarshallingContext ctx = (IMarshallingContext)ictx;
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            SegmentElementNumber obj_1 = (SegmentElementNumber)iter_.next();
            {
                ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber").marshal(obj_1, ictx);
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_228(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.TravelerElementNumber obj_1 = (PNRViewRS.FareGroup.TravelerGroup.TravelerElementNumber)iter_.next();
            {
                PNRViewRS.FareGroup.TravelerGroup.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
            }
        }
        ictx.popObject();
    }
    
    /**
     * Commission uses the marshalAttr_2_0 and marshal_2_0 pair, not the _1_0 pair used elsewhere.
     * Both calls must come from the same numbered pair so that the attributes and the content
     * match one mapping.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_229(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.CommissionGroup.Commission obj_1 = (PNRViewRS.FareGroup.TravelerGroup.CommissionGroup.Commission)iter_.next();
            {
                ictx.startTagAttributes(0, "Commission");
                PNRViewRS.FareGroup.TravelerGroup.CommissionGroup.Commission.JiBX_binding_PNRViewRS_marshalAttr_2_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.FareGroup.TravelerGroup.CommissionGroup.Commission.JiBX_binding_PNRViewRS_marshal_2_0(obj_1, ictx);
                ictx.endTag(0, "Commission");
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_230(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.RelatedSegment obj_1 = (PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.RelatedSegment)iter_.next();
            {
                ictx.startTagAttributes(0, "RelatedSegment");
                PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.RelatedSegment.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.RelatedSegment.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "RelatedSegment");
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_231(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Surcharges.Surcharge obj_1 = (PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Surcharges.Surcharge)iter_.next();
            {
                ictx.startTagAttributes(0, "Surcharge");
                PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Surcharges.Surcharge.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Surcharges.Surcharge.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "Surcharge");
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_232(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Discount obj_1 = (PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Discount)iter_.next();
            {
                ictx.startTagAttributes(0, "Discount");
                PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Discount.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Discount.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "Discount");
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_233(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Markup obj_1 = (PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Markup)iter_.next();
            {
                ictx.startTagAttributes(0, "Markup");
                PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Markup.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Markup.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "Markup");
            }
        }
        ictx.popObject();
    }
    
    /**
     * Each string in the list becomes one Text element whose content is that string. The list must
     * hold only String values, or the cast fails.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_234(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            String obj_1 = (String)iter_.next();
            {
                // element writes the start tag, the text and the end tag in one call, so no
                // separate startTag or endTag is needed here.
                ictx.element(0, "Text", obj_1);
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_235(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo obj_1 = (PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo)iter_.next();
            {
                PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_236(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.FareRules.Remark obj_1 = (PNRViewRS.FareGroup.TravelerGroup.FareRules.Remark)iter_.next();
            {
                PNRViewRS.FareGroup.TravelerGroup.FareRules.Remark.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_237(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.FareRules.Endorsement obj_1 = (PNRViewRS.FareGroup.TravelerGroup.FareRules.Endorsement)iter_.next();
            {
                ictx.startTagAttributes(0, "Endorsement");
                PNRViewRS.FareGroup.TravelerGroup.FareRules.Endorsement.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.FareGroup.TravelerGroup.FareRules.Endorsement.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "Endorsement");
            }
        }
        ictx.popObject();
    }
    
    /**
     * These are CommonTypes Text objects, not plain strings like the helper above. The registered
     * Text marshaller decides the element name and layout.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_238(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        IMarshallingContext ctx = (IMarshallingContext)ictx;
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            Text obj_1 = (Text)iter_.next();
            {
                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").marshal(obj_1, ictx);
            }
        }
        ictx.popObject();
    }
    
    /**
     * Each CertificateType is wrapped here in a Certificate element. The called CommonTypes method
     * writes only the inner content, so the tag name is fixed by this helper.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_239(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            CertificateType obj_1 = (CertificateType)iter_.next();
            {
                ictx.startTag(0, "Certificate");
                // This method comes from the CommonTypes binding, not the PNRViewRS one, yet it
                // writes into the same context. The open Certificate tag must therefore take no
                // attributes.
                CertificateType.JiBX_binding_CommonTypes_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "Certificate");
            }
        }
        ictx.popObject();
    }
    
    /**
     * Each AccountNumber item is written by its own marshal method, with no wrapping tag added
     * here.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_240(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.AccountNumber obj_1 = (PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.AccountNumber)iter_.next();
            {
                PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.AccountNumber.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
            }
        }
        ictx.popObject();
    }
    
    /**
     * This works the same way as the AccountNumber helper, for ContractCode items.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_241(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.ContractCode obj_1 = (PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.ContractCode)iter_.next();
            {
                PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.ContractCode.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
            }
        }
        ictx.popObject();
    }
    
    /**
     * This is a separate helper from the TravelerGroup version because the PricingInfo
     * TravelerElementNumber is a distinct nested type. Passing a list of the other type fails at
     * the cast.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_242(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TravelerElementNumber obj_1 = (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TravelerElementNumber)iter_.next();
            {
                PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
            }
        }
        ictx.popObject();
    }
    /**
     * Each helper pushes the list onto the marshalling context's object stack before writing any
     * item, so nested marshallers run with the list as their enclosing object. The matching
     * popObject after the loop must stay paired with this push, or later code sees the wrong
     * enclosing object.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_243(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            // The cast fails with a ClassCastException on any element that is not a
            // FlightReferences, and a null element reaches the looked-up marshaller as it is. Each
            // item is written by the marshaller registered under the class name string, so that
            // string must match the binding's class name exactly.
            FlightReferences item = (FlightReferences)iter.next();
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.FlightReferences").marshal(item, ctx);
        }
        // This pop runs only when every item marshals without throwing. If a JiBXException escapes
        // from the loop, the list stays on the object stack.
        ctx.popObject();
    }
    /**
     * An empty list writes nothing at all. The helper emits no wrapper element of its own, so the
     * caller owns any surrounding tag.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_244(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.FareBasis item = (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.FareBasis)iter.next();
            // Here the helper writes the FareBasis tag itself around each item, with namespace
            // index 0. The item's own marshal method writes only the content, so removing this
            // start and end pair would leave that content without an element.
            ctx.startTag(0, "FareBasis");
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.FareBasis.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "FareBasis");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_245(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData item = (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData)iter.next();
            // The start tag is left open so that marshalAttr can add attributes. The order must
            // stay: attributes first, then closeStartContent, then child content. Writing content
            // before the tag is closed would put it in the wrong place.
            ctx.startTagAttributes(0, "SelectionData");
            // Attributes must be written while the start tag is still open, that is, before
            // closeStartContent is called.
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.JiBX_binding_PNRViewRS_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "SelectionData");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_246(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TaxExemption.TaxCode item = (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TaxExemption.TaxCode)iter.next();
            ctx.startTag(0, "TaxCode");
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TaxExemption.TaxCode.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "TaxCode");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_247(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            // CountryCode comes from the common types package, so its marshaller is looked up
            // under that package's class name, not under PNRViewRS.
            CountryCode item = (CountryCode)iter.next();
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").marshal(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_248(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Corporate item = (Corporate)iter.next();
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Corporate").marshal(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_249(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PromoCodes item = (PromoCodes)iter.next();
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.PromoCodes").marshal(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_250(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.LoyaltyPrograms item = (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.LoyaltyPrograms)iter.next();
            ctx.startTag(0, "LoyaltyPrograms");
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.LoyaltyPrograms.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "LoyaltyPrograms");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_251(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.TravelerInfo item = (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.TravelerInfo)iter.next();
            // No tag is written here. TravelerInfo's own marshal method is responsible for any
            // element it needs, so adding a tag in this helper would nest that element twice.
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.TravelerInfo.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_252(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TravelerIDRef item = (TravelerIDRef)iter.next();
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").marshal(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_253(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.PassengerType item = (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.PassengerType)iter.next();
            ctx.startTag(0, "PassengerType");
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.PassengerType.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "PassengerType");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_254(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.TourCodes.TourCode item = (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.TourCodes.TourCode)iter.next();
            // TourCode has attributes only. closeStartEmpty ends the element as a self-closing
            // tag, so no endTag call follows and no child content can be written.
            ctx.startTagAttributes(0, "TourCode");
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.TourCodes.TourCode.JiBX_binding_PNRViewRS_marshalAttr_1_0(item, ctx);
            // Calling endTag after closeStartEmpty would close an element that is already
            // finished.
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_255(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            // TravelerGroup elements are written with no wrapper tag from this helper. Their
            // marshal method writes whatever tags they need.
            PNRViewRS.FareGroup.TravelerGroup item = (PNRViewRS.FareGroup.TravelerGroup)iter.next();
            PNRViewRS.FareGroup.TravelerGroup.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_256(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Service item = (Service)iter.next();
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Service").marshal(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_257(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.TravelerElementNumber item = (PNRViewRS.FareGroup.BaggageData.TravelerElementNumber)iter.next();
            PNRViewRS.FareGroup.BaggageData.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_258(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.Allowance.TravelerElementNumber item = (PNRViewRS.FareGroup.BaggageData.Allowance.TravelerElementNumber)iter.next();
            PNRViewRS.FareGroup.BaggageData.Allowance.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_259(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxWeightPerPiece item = (PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxWeightPerPiece)iter.next();
            // Allowance and CarryOnAllowance each have their own MaxWeightPerPiece and
            // MaxLengthPerPiece classes. They share a tag name but have separate marshal methods,
            // so each class needs its own helper.
            ctx.startTagAttributes(0, "MaxWeightPerPiece");
            PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxWeightPerPiece.JiBX_binding_PNRViewRS_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxWeightPerPiece.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "MaxWeightPerPiece");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_260(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxLengthPerPiece item = (PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxLengthPerPiece)iter.next();
            ctx.startTagAttributes(0, "MaxLengthPerPiece");
            PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxLengthPerPiece.JiBX_binding_PNRViewRS_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxLengthPerPiece.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "MaxLengthPerPiece");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_261(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        // element() returns the context to use for the next write. The loop reassigns writer each
        // time instead of reusing ctx so that the returned context is the one carried forward.
        org.jibx.runtime.impl.MarshallingContext writer = ctx;
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            // Each string becomes its own FormattedText element, with text content only and no
            // attributes. A non-String entry in the list throws ClassCastException at this cast.
            String text = (String)iter.next();
            writer = writer.element(0, "FormattedText", text);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_262(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.Allowance.Piece item = (PNRViewRS.FareGroup.BaggageData.Allowance.Piece)iter.next();
            // Piece follows the same open-tag, attributes, close, content, end-tag sequence as
            // SelectionData. Its attributes have to be written before closeStartContent.
            ctx.startTagAttributes(0, "Piece");
            PNRViewRS.FareGroup.BaggageData.Allowance.Piece.JiBX_binding_PNRViewRS_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRViewRS.FareGroup.BaggageData.Allowance.Piece.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "Piece");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_263(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.Allowance item = (PNRViewRS.FareGroup.BaggageData.Allowance)iter.next();
            // Allowance writes its own element through its marshal method. That is why no tag is
            // emitted around it here, unlike BaggageData in the helper that writes BaggageData
            // elements.
            PNRViewRS.FareGroup.BaggageData.Allowance.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_264(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.TravelerElementNumber item = (PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.TravelerElementNumber)iter.next();
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_265(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxWeightPerPiece item = (PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxWeightPerPiece)iter.next();
            ctx.startTagAttributes(0, "MaxWeightPerPiece");
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxWeightPerPiece.JiBX_binding_PNRViewRS_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxWeightPerPiece.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "MaxWeightPerPiece");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_266(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxLengthPerPiece item = (PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxLengthPerPiece)iter.next();
            ctx.startTagAttributes(0, "MaxLengthPerPiece");
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxLengthPerPiece.JiBX_binding_PNRViewRS_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxLengthPerPiece.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "MaxLengthPerPiece");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_267(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Piece item = (PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Piece)iter.next();
            ctx.startTagAttributes(0, "Piece");
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Piece.JiBX_binding_PNRViewRS_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Piece.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "Piece");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_268(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance item = (PNRViewRS.FareGroup.BaggageData.CarryOnAllowance)iter.next();
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_269(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.Bags.Bag.TravelerElementNumber item = (PNRViewRS.FareGroup.BaggageData.Bags.Bag.TravelerElementNumber)iter.next();
            PNRViewRS.FareGroup.BaggageData.Bags.Bag.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_270(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.Bags.Bag item = (PNRViewRS.FareGroup.BaggageData.Bags.Bag)iter.next();
            PNRViewRS.FareGroup.BaggageData.Bags.Bag.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_271(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData item = (PNRViewRS.FareGroup.BaggageData)iter.next();
            // Here the BaggageData tag is written by this helper, so BaggageData's marshal method
            // must produce only the content of that element.
            ctx.startTag(0, "BaggageData");
            PNRViewRS.FareGroup.BaggageData.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "BaggageData");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_272(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            // SegmentIDRef and TravelerIDRef are common types written through looked-up
            // marshallers. Their element names are set by those marshallers, not by this class.
            SegmentIDRef item = (SegmentIDRef)iter.next();
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").marshal(item, ctx);
        }
        ctx.popObject();
    }

    /**
     * Writes one TaxCode element per list item, in list order. The list must not be null because
     * its iterator is taken directly. An empty list writes nothing.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_273(List list, MarshallingContext ctx) throws JiBXException {

        // The list is pushed before the loop and popped after it, so code run for each item sees
        // the list as the enclosing object. Every push here is matched by exactly one pop.
        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            // Every item must be a TaxCode; an item of any other type fails this cast with
            // ClassCastException.
            PNRViewRS.FareGroup.TaxExemptInfo.TaxCode val = (PNRViewRS.FareGroup.TaxExemptInfo.TaxCode)iter.next();
            // This element has no attributes, so startTag opens and closes the start tag in one
            // call before the content is written.
            ctx.startTag(0,"TaxCode");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TaxExemptInfo.TaxCode.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"TaxCode");
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_274(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.FareGroup.Redemption.Redeem.Offer.Units val = (PNRViewRS.FareGroup.Redemption.Redeem.Offer.Units)iter.next();
            // startTagAttributes leaves the start tag open so the attribute writer can add to it.
            // The order open, attributes, closeStartContent, content, end tag must hold. Writing
            // content before closeStartContent would put the attributes in the wrong place.
            ctx.startTagAttributes(0,"Units");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            // Closes the start tag. No attribute can be written after this point.
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            // The end tag name must match the name passed to startTagAttributes, or the elements
            // will not nest correctly.
            ctx.endTag(0,"Units");
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_275(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            // Each Redeem is written with attributes first and child content second, in the same
            // order as for Units above.
            PNRViewRS.FareGroup.Redemption.Redeem val = (PNRViewRS.FareGroup.Redemption.Redeem)iter.next();
            ctx.startTagAttributes(0,"Redeem");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.Redemption.Redeem.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.Redemption.Redeem.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"Redeem");
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_276(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.FareGroup.Awards.Award val = (PNRViewRS.FareGroup.Awards.Award)iter.next();
            ctx.startTagAttributes(0,"Award");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.Awards.Award.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.Awards.Award.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"Award");
        }
        ctx.popObject();
    }

    /**
     * FareGroup items get no wrapper element here. The per-item writer is responsible for any
     * element around each one.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_277(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            // Items must be FareGroup instances; the cast fails on any other type.
            PNRViewRS.FareGroup val = (PNRViewRS.FareGroup)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * Each item is wrapped in its own ManualFareEntry element with no attributes.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_278(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.ManualFareEntry val = (PNRViewRS.ManualFareEntry)iter.next();
            ctx.startTag(0,"ManualFareEntry");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ManualFareEntry.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"ManualFareEntry");
        }
        ctx.popObject();
    }

    /**
     * Traveler items are handed to their own writer without an added tag, so any element name
     * comes from that writer.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_279(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.Traveler val = (PNRViewRS.Traveler)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.Traveler.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_280(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.AirGroup.Choice.Flight.StopInfo.Stop val = (PNRViewRS.AirGroup.Choice.Flight.StopInfo.Stop)iter.next();
            ctx.startTagAttributes(0,"Stop");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.AirGroup.Choice.Flight.StopInfo.Stop.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.AirGroup.Choice.Flight.StopInfo.Stop.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"Stop");
        }
        ctx.popObject();
    }

    /**
     * Information items are not written by a direct static call. Each one goes through the
     * marshaller registered in the context under the Information class name. That marshaller must
     * be available when this runs, or the lookup cannot supply one.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_281(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            // A fresh marshaller lookup is made for every item, not once for the whole list.
            Information val = (Information)iter.next();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Information").marshal(val, ctx);
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_282(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.AirGroup.Choice.Flight.CheckInInfo val = (PNRViewRS.AirGroup.Choice.Flight.CheckInInfo)iter.next();
            ctx.startTagAttributes(0,"CheckInInfo");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.AirGroup.Choice.Flight.CheckInInfo.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.AirGroup.Choice.Flight.CheckInInfo.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"CheckInInfo");
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_283(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.AirGroup.Choice.Flight.FSNSubscription val = (PNRViewRS.AirGroup.Choice.Flight.FSNSubscription)iter.next();
            ctx.startTag(0,"FSNSubscription");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.AirGroup.Choice.Flight.FSNSubscription.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"FSNSubscription");
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_284(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.AirGroup.Choice.Flight.FlightCharacteristic val = (PNRViewRS.AirGroup.Choice.Flight.FlightCharacteristic)iter.next();
            ctx.startTagAttributes(0,"FlightCharacteristic");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.AirGroup.Choice.Flight.FlightCharacteristic.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.AirGroup.Choice.Flight.FlightCharacteristic.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"FlightCharacteristic");
        }
        ctx.popObject();
    }

    /**
     * Flight items are written by their own writer with no wrapping tag here. Stop, CheckInInfo,
     * FSNSubscription and FlightCharacteristic lists are written by the other methods in this
     * class.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_285(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.AirGroup.Choice.Flight val = (PNRViewRS.AirGroup.Choice.Flight)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.AirGroup.Choice.Flight.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * Choice items are written by their own writer with no wrapping tag here.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_286(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.AirGroup.Choice val = (PNRViewRS.AirGroup.Choice)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.AirGroup.Choice.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * Each string in the list becomes one OtherElementReference element whose text is that string.
     * Items must be Strings or the cast fails.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_287(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        // element returns the context to use for the next call, so each result is kept and used
        // for the following item. The final popObject still uses the original ctx, which keeps the
        // push and the pop on the same object.
        MarshallingContext context = ctx;
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            String val = (String)iter.next();
            // For a list of two strings, this writes two sibling OtherElementReference elements,
            // in list order.
            context = context.element(0,"OtherElementReference", val);
        }
        ctx.popObject();
    }

    /**
     * Each InReferenceTo is wrapped in a tag with no attributes.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_288(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.ServicesGroup.Service.InReferenceTo val = (PNRViewRS.ServicesGroup.Service.InReferenceTo)iter.next();
            ctx.startTag(0,"InReferenceTo");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.InReferenceTo.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"InReferenceTo");
        }
        ctx.popObject();
    }

    /**
     * These Units belong to the service redemption branch and are a different type from the fare
     * group Units. A list holding the other Units type fails the cast.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_289(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.ServicesGroup.Service.Redemption.Redeem.Offer.Units val = (PNRViewRS.ServicesGroup.Service.Redemption.Redeem.Offer.Units)iter.next();
            ctx.startTagAttributes(0,"Units");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"Units");
        }
        ctx.popObject();
    }

    /**
     * Service-level Redeem items use the same attribute-then-content order as the fare group
     * Redeem items.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_290(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.ServicesGroup.Service.Redemption.Redeem val = (PNRViewRS.ServicesGroup.Service.Redemption.Redeem)iter.next();
            ctx.startTagAttributes(0,"Redeem");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Redemption.Redeem.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Redemption.Redeem.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"Redeem");
        }
        ctx.popObject();
    }

    /**
     * MaxWeight, MinWeight, MaxDimensions and MinDimensions are each written as an element with
     * attributes followed by content.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_291(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.ServicesGroup.Service.Baggage.MaxWeight val = (PNRViewRS.ServicesGroup.Service.Baggage.MaxWeight)iter.next();
            ctx.startTagAttributes(0,"MaxWeight");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MaxWeight.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MaxWeight.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"MaxWeight");
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_292(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MinWeight val = (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MinWeight)iter.next();
            ctx.startTagAttributes(0,"MinWeight");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MinWeight.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MinWeight.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"MinWeight");
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_293(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MaxDimensions val = (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MaxDimensions)iter.next();
            ctx.startTagAttributes(0,"MaxDimensions");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MaxDimensions.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MaxDimensions.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"MaxDimensions");
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_294(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.ServicesGroup.Service.Baggage.MinDimensions val = (PNRViewRS.ServicesGroup.Service.Baggage.MinDimensions)iter.next();
            ctx.startTagAttributes(0,"MinDimensions");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MinDimensions.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MinDimensions.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"MinDimensions");
        }
        ctx.popObject();
    }

    /**
     * Each Service gets its own Service element, with attributes written before its content.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_295(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.ServicesGroup.Service val = (PNRViewRS.ServicesGroup.Service)iter.next();
            ctx.startTagAttributes(0,"Service");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"Service");
        }
        ctx.popObject();
    }

    /**
     * Car segment traveler element numbers are written without a tag added here. This type differs
     * from the hotel and reference segment types with the same simple name, so the lists cannot be
     * swapped.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_296(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.LandGroup.CarSegment.TravelerElementNumber val = (PNRViewRS.LandGroup.CarSegment.TravelerElementNumber)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.CarSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * ExtraCharges items rely on their own writer for any element name.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_297(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.LandGroup.CarSegment.ExtraCharges val = (PNRViewRS.LandGroup.CarSegment.ExtraCharges)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.CarSegment.ExtraCharges.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * OptionalEquipment items rely on their own writer for any element name.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_298(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.LandGroup.CarSegment.OptionalEquipment val = (PNRViewRS.LandGroup.CarSegment.OptionalEquipment)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.CarSegment.OptionalEquipment.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * CarSegment items are written without an added wrapper element.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_299(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.CarSegment val = (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.CarSegment)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.CarSegment.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * Hotel segment traveler element numbers must be the HotelSegment type. A car segment item
     * here fails the cast.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_300(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.LandGroup.HotelSegment.TravelerElementNumber val = (PNRViewRS.LandGroup.HotelSegment.TravelerElementNumber)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.HotelSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * RateChangeAmount items are written in list order with no wrapper element.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_301(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.LandGroup.HotelSegment.RateChangeAmount val = (PNRViewRS.LandGroup.HotelSegment.RateChangeAmount)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.HotelSegment.RateChangeAmount.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * HotelSegment items are written without an added wrapper element.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_302(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.HotelSegment val = (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.HotelSegment)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.HotelSegment.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * Reference segment traveler element numbers must be the ReferenceSegment type.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_303(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.MiscellaneousGroup.ReferenceSegment.TravelerElementNumber val = (PNRViewRS.MiscellaneousGroup.ReferenceSegment.TravelerElementNumber)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.MiscellaneousGroup.ReferenceSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * Address items are written in list order, and their own writer supplies any element name.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_304(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.MiscellaneousGroup.ReferenceSegment.Address val = (PNRViewRS.MiscellaneousGroup.ReferenceSegment.Address)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.MiscellaneousGroup.ReferenceSegment.Address.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * This method writes each ReferenceSegment in the list. The context must already be positioned
     * inside the parent element, because this method opens no wrapper element for the list.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_305(List list, MarshallingContext ictx)
        throws JiBXException {
        
        // The item is declared outside the loop and reassigned on each pass. It holds no state
        // between calls.
        PNRViewRS.MiscellaneousGroup.ReferenceSegment item;
        
        // The list stays on the context's object stack while its items are written and comes off
        // again after the loop. Every method in this class follows this pattern. If an item throws
        // JiBXException, popObject is skipped and the list stays on the stack. A null list reaches
        // list.iterator() after the push and fails there. An empty list is pushed and popped and
        // writes nothing.
        ictx.pushObject(list);
        // Items are written in the list's iteration order, so the element order in the output
        // follows the list order.
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            // Each element must be a ReferenceSegment. Any other type throws ClassCastException
            // partway through, after earlier items have already been written.
            item = (PNRViewRS.MiscellaneousGroup.ReferenceSegment)iter.next();
            // This call writes one item. Whether the call also writes the item's surrounding
            // element depends on the method it calls, not on this loop.
            PNRViewRS.MiscellaneousGroup.ReferenceSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * The TravelerElementNumber variants handle the lists nested inside a segment. The matching
     * segment method writes the segment lists themselves. Both variants follow the same rules
     * about casts and the stack.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_306(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.OtherSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.OtherSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.OtherSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_307(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.OtherSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.OtherSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.OtherSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_308(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.InsuranceSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.InsuranceSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.InsuranceSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_309(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.InsuranceSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.InsuranceSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.InsuranceSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_310(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.MCOSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.MCOSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.MCOSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_311(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.MCOSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.MCOSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.MCOSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_312(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.PTASegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.PTASegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.PTASegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_313(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.PTASegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.PTASegment)iter.next();
            PNRViewRS.MiscellaneousGroup.PTASegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_314(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.AirTaxiSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.AirTaxiSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.AirTaxiSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_315(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.AirTaxiSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.AirTaxiSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.AirTaxiSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_316(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.LandSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.LandSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.LandSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_317(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.LandSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.LandSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.LandSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_318(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.BusSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.BusSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.BusSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_319(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.BusSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.BusSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.BusSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_320(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.RailSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.RailSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.RailSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_321(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.RailSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.RailSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.RailSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_322(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.SeaSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.SeaSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.SeaSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_323(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.SeaSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.SeaSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.SeaSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_324(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.TourSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.TourSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.TourSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_325(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.TourSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.TourSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.TourSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_326(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.CarPassiveSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.CarPassiveSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.CarPassiveSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_327(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.CarPassiveSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.CarPassiveSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.CarPassiveSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_328(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.HotelPassiveSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.HotelPassiveSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.HotelPassiveSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_329(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.HotelPassiveSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.HotelPassiveSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.HotelPassiveSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_330(List list, MarshallingContext ictx)
        throws JiBXException {
        
        // This method and the one after it handle two levels of the same structure: the Amount
        // entries nested under TVLSegment, and the TVLSegment list itself. Each level pushes its
        // own list onto the stack.
        PNRViewRS.MiscellaneousGroup.TVLSegment.OtherInformation.ItemCost.Amount item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.TVLSegment.OtherInformation.ItemCost.Amount)iter.next();
            PNRViewRS.MiscellaneousGroup.TVLSegment.OtherInformation.ItemCost.Amount.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_331(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.TVLSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.TVLSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.TVLSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_332(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.ChaufferBusDriveSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.ChaufferBusDriveSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.ChaufferBusDriveSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_333(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.ChaufferBusDriveSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.ChaufferBusDriveSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.ChaufferBusDriveSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_334(List list, MarshallingContext ictx)
        throws JiBXException {
        
        // A non-TravelerName element fails the cast before the marshaller lookup runs.
        TravelerName item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (TravelerName)iter.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.TravelerName").
                marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_335(List list, MarshallingContext ictx)
        throws JiBXException {
        
        // The element type must be PNRViewRS.Insurance.Coverage. The rules for an empty list and a
        // mid-list failure are the same as above.
        PNRViewRS.Insurance.Coverage item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.Insurance.Coverage)iter.next();
            PNRViewRS.Insurance.Coverage.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_336(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.Insurance.PaymentType item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.Insurance.PaymentType)iter.next();
            PNRViewRS.Insurance.PaymentType.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_337(List list, MarshallingContext ictx)
        throws JiBXException {
        
        // The Insurance list is handled on its own. Its Coverage and PaymentType children are
        // written by the methods above, each with its own push and pop.
        PNRViewRS.Insurance item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.Insurance)iter.next();
            PNRViewRS.Insurance.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_338(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.Telephone.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.Telephone.TravelerElementNumber)iter.next();
            PNRViewRS.Telephone.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_339(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.Telephone item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.Telephone)iter.next();
            PNRViewRS.Telephone.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_340(List list, MarshallingContext ictx)
        throws JiBXException {
        
        // Each ManualTicket is wrapped in its own ManualTicket element. A list of three tickets
        // gives three sibling ManualTicket elements.
        PNRViewRS.ManualTicket item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.ManualTicket)iter.next();
            // Attributes must be written between startTagAttributes and closeStartContent. Once
            // the start tag is closed, no more attributes can be added, so the attribute call has
            // to come before the content call.
            ictx.startTagAttributes(0, "ManualTicket");
            PNRViewRS.ManualTicket.JiBX_binding_PNRViewRS_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            // Child content goes after closeStartContent and before endTag. The endTag name and
            // namespace index must match the ones passed to startTagAttributes, or the output will
            // not nest correctly.
            PNRViewRS.ManualTicket.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
            ictx.endTag(0, "ManualTicket");
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_341(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.EmailAddress.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.EmailAddress.TravelerElementNumber)iter.next();
            PNRViewRS.EmailAddress.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_342(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.EmailAddress item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.EmailAddress)iter.next();
            PNRViewRS.EmailAddress.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_343(List list, MarshallingContext ictx)
        throws JiBXException {
        
        // Each FreqGuestNumber gets its own wrapper element with attributes, just as ManualTicket
        // does.
        PNRViewRS.FrequentTravelerGroup.FreqGuestNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.FrequentTravelerGroup.FreqGuestNumber)iter.next();
            // The same order as for ManualTicket applies here: open the tag, write the attributes,
            // close the start tag, write the content, then end the tag. Each list item gets its
            // own FreqGuestNumber element.
            ictx.startTagAttributes(0, "FreqGuestNumber");
            PNRViewRS.FrequentTravelerGroup.FreqGuestNumber.JiBX_binding_PNRViewRS_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            PNRViewRS.FrequentTravelerGroup.FreqGuestNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
            ictx.endTag(0, "FreqGuestNumber");
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_344(List list, MarshallingContext ictx)
        throws JiBXException {
        
        // Each OtherMemberships item gets a wrapper element with no attributes.
        PNRViewRS.FrequentTravelerGroup.OtherMemberships item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.FrequentTravelerGroup.OtherMemberships)iter.next();
            // Unlike ManualTicket and FreqGuestNumber, this element has no attribute step.
            // startTag opens and closes the start tag in one call, so only content can follow
            // before endTag.
            ictx.startTag(0, "OtherMemberships");
            PNRViewRS.FrequentTravelerGroup.OtherMemberships.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
            ictx.endTag(0, "OtherMemberships");
        }
        ictx.popObject();
    }

	/**
	 * Writes every FrequentTravelerGroup in the list in iteration order; the item's own code
	 * writes any wrapping element, since no tag is opened here. A list holding any other type
	 * fails with ClassCastException after earlier items are already written.
	 */
	public static void JiBX_binding_PNRViewRS_marshal_1_345(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		// The list is pushed as the current object so that code reached while marshalling the
		// items sees it on the context's object stack; the matching popObject after the loop must
		// stay paired with this push, or later marshalling sees the wrong parent.
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.FrequentTravelerGroup item1 = 
				(PNRViewRS.FrequentTravelerGroup)iter0.next();
			PNRViewRS.FrequentTravelerGroup.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		// Skipped when an item throws, so a JiBXException leaves the list on the object stack;
		// callers abandon the context on failure rather than reuse it.
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_346(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.QualifierGroup.LoyaltyPrograms.TravelerElementNumber item1 = 
				(PNRViewRS.QualifierGroup.LoyaltyPrograms.TravelerElementNumber)iter0.next();
			PNRViewRS.QualifierGroup.LoyaltyPrograms.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	/**
	 * Unlike the plain list writers, this one opens a LoyaltyPrograms element per item itself, so
	 * the item's marshal_1_0 must write only the inner content.
	 */
	public static void JiBX_binding_PNRViewRS_marshal_1_347(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.QualifierGroup.LoyaltyPrograms item1 = 
				(PNRViewRS.QualifierGroup.LoyaltyPrograms)iter0.next();
			// Attributes must all be written between startTagAttributes and closeStartContent;
			// writing the attributes after closeStartContent would put them into content instead.
			ctx.startTagAttributes(0, "LoyaltyPrograms");
			PNRViewRS.QualifierGroup.LoyaltyPrograms.JiBX_binding_PNRViewRS_marshalAttr_1_0(item1, ctx);
			// Ends the start tag so that child elements and text can follow; it has to come after
			// the attribute pass and before the content pass.
			ctx.closeStartContent();
			PNRViewRS.QualifierGroup.LoyaltyPrograms.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
			// The name here must match the one opened above, or the output gets unbalanced tags.
			ctx.endTag(0, "LoyaltyPrograms");
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_348(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.TravelerElementNumber item1 = 
				(PNRViewRS.BillingAndDeliveryData.FormOfPayment.TravelerElementNumber)iter0.next();
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_349(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.ReportingData.GenericElement item1 = 
				(PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.ReportingData.GenericElement)iter0.next();
			// Same open, attributes, close, content and end order as for LoyaltyPrograms, with
			// GenericElement as the tag.
			ctx.startTagAttributes(0, "GenericElement");
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.ReportingData.GenericElement.JiBX_binding_PNRViewRS_marshalAttr_1_0(item1, ctx);
			ctx.closeStartContent();
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.ReportingData.GenericElement.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
			ctx.endTag(0, "GenericElement");
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_350(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.PaymentPlanInfo.NetBalance item1 = 
				(PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.PaymentPlanInfo.NetBalance)iter0.next();
			// One NetBalance element per list item, written with the same attribute-then-content
			// order.
			ctx.startTagAttributes(0, "NetBalance");
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_PNRViewRS_marshalAttr_1_0(item1, ctx);
			ctx.closeStartContent();
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
			ctx.endTag(0, "NetBalance");
		}
		ctx.popObject();
	}

	/**
	 * Writes a list of plain strings rather than bound objects, so no per-item marshal method is
	 * called.
	 */
	public static void JiBX_binding_PNRViewRS_marshal_1_351(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		// Holds the context the next Address element is written through; element() returns a
		// context and the loop keeps writing through whatever the last call gave back.
		MarshallingContext iterCtx0 = ctx;
		Iterator iter1 = list.iterator();
		while (iter1.hasNext()) {
			String item2 = (String)iter1.next();
			// Each string becomes its own Address element with the string as its text content and
			// no attributes; an empty list writes nothing, and a null item fails inside element()
			// rather than in the cast.
			iterCtx0 = iterCtx0.element(0, "Address", item2);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_352(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard item1 = 
				(PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard)iter0.next();
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_353(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.Other item1 = 
				(PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.Other)iter0.next();
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.Other.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_354(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.BillingAndDeliveryData.FormOfPayment item1 = 
				(PNRViewRS.BillingAndDeliveryData.FormOfPayment)iter0.next();
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_355(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.BillingAndDeliveryData.AddressGroup.TravelerElementNumber item1 = 
				(PNRViewRS.BillingAndDeliveryData.AddressGroup.TravelerElementNumber)iter0.next();
			PNRViewRS.BillingAndDeliveryData.AddressGroup.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_356(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.BillingAndDeliveryData.AddressGroup.Address item1 = 
				(PNRViewRS.BillingAndDeliveryData.AddressGroup.Address)iter0.next();
			PNRViewRS.BillingAndDeliveryData.AddressGroup.Address.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_357(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.BillingAndDeliveryData.AddressGroup.AddressText item1 = 
				(PNRViewRS.BillingAndDeliveryData.AddressGroup.AddressText)iter0.next();
			PNRViewRS.BillingAndDeliveryData.AddressGroup.AddressText.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_358(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.BillingAndDeliveryData.AddressGroup item1 = 
				(PNRViewRS.BillingAndDeliveryData.AddressGroup)iter0.next();
			PNRViewRS.BillingAndDeliveryData.AddressGroup.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_359(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.DocumentInvoiceRemark.TravelerElementNumber item1 = 
				(PNRViewRS.DocumentInvoiceRemark.TravelerElementNumber)iter0.next();
			PNRViewRS.DocumentInvoiceRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_360(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		// Items are written in the list's iteration order; nothing here sorts or removes
		// duplicates, so repeated items come out repeated.
		while (iter0.hasNext()) {
			PNRViewRS.DocumentInvoiceRemark item1 = 
				(PNRViewRS.DocumentInvoiceRemark)iter0.next();
			PNRViewRS.DocumentInvoiceRemark.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_361(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.DuePaidText item1 = 
				(PNRViewRS.DuePaidText)iter0.next();
			PNRViewRS.DuePaidText.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_362(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.GeneralRemark.TravelerElementNumber item1 = 
				(PNRViewRS.GeneralRemark.TravelerElementNumber)iter0.next();
			PNRViewRS.GeneralRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_363(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.GeneralRemark item1 = 
				(PNRViewRS.GeneralRemark)iter0.next();
			PNRViewRS.GeneralRemark.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_364(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.HiddenRemark.TravelerElementNumber item1 = 
				(PNRViewRS.HiddenRemark.TravelerElementNumber)iter0.next();
			PNRViewRS.HiddenRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_365(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.HiddenRemark item1 = 
				(PNRViewRS.HiddenRemark)iter0.next();
			ctx.startTagAttributes(0, "HiddenRemark");
			PNRViewRS.HiddenRemark.JiBX_binding_PNRViewRS_marshalAttr_1_0(item1, ctx);
			ctx.closeStartContent();
			PNRViewRS.HiddenRemark.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
			ctx.endTag(0, "HiddenRemark");
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_366(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.ItineraryRemarks.AirRemark.TravelerElementNumber item1 = 
				(PNRViewRS.ItineraryRemarks.AirRemark.TravelerElementNumber)iter0.next();
			PNRViewRS.ItineraryRemarks.AirRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_367(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.ItineraryRemarks.AirRemark item1 = 
				(PNRViewRS.ItineraryRemarks.AirRemark)iter0.next();
			PNRViewRS.ItineraryRemarks.AirRemark.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_368(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.ItineraryRemarks.CarRemark.TravelerElementNumber item1 = 
				(PNRViewRS.ItineraryRemarks.CarRemark.TravelerElementNumber)iter0.next();
			PNRViewRS.ItineraryRemarks.CarRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_369(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.ItineraryRemarks.CarRemark item1 = 
				(PNRViewRS.ItineraryRemarks.CarRemark)iter0.next();
			PNRViewRS.ItineraryRemarks.CarRemark.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_370(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.ItineraryRemarks.HotelRemark.TravelerElementNumber item1 = 
				(PNRViewRS.ItineraryRemarks.HotelRemark.TravelerElementNumber)iter0.next();
			PNRViewRS.ItineraryRemarks.HotelRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_371(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.ItineraryRemarks.HotelRemark item1 = 
				(PNRViewRS.ItineraryRemarks.HotelRemark)iter0.next();
			PNRViewRS.ItineraryRemarks.HotelRemark.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_372(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.ItineraryRemarks.FreeFlowRemark.TravelerElementNumber item1 = 
				(PNRViewRS.ItineraryRemarks.FreeFlowRemark.TravelerElementNumber)iter0.next();
			PNRViewRS.ItineraryRemarks.FreeFlowRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_373(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.ItineraryRemarks.FreeFlowRemark item1 = 
				(PNRViewRS.ItineraryRemarks.FreeFlowRemark)iter0.next();
			// FreeFlowRemark has no attribute pass, so a plain startTag closes the start tag at
			// once and the item's code writes only content.
			ctx.startTag(0, "FreeFlowRemark");
			PNRViewRS.ItineraryRemarks.FreeFlowRemark.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
			ctx.endTag(0, "FreeFlowRemark");
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_374(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.ItineraryRemarks item1 = 
				(PNRViewRS.ItineraryRemarks)iter0.next();
			PNRViewRS.ItineraryRemarks.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_375(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.OtherServiceInformation item1 = 
				(PNRViewRS.OtherServiceInformation)iter0.next();
			PNRViewRS.OtherServiceInformation.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_376(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.ReviewBookingQueue item1 = 
				(PNRViewRS.ReviewBookingQueue)iter0.next();
			PNRViewRS.ReviewBookingQueue.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_377(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.Seat.Characteristic item1 = 
				(PNRViewRS.Seat.Characteristic)iter0.next();
			PNRViewRS.Seat.Characteristic.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_378(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.Seat item1 = 
				(PNRViewRS.Seat)iter0.next();
			PNRViewRS.Seat.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_379(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.SeatOptimizerGroup.SeatOptimization.Preference item1 = 
				(PNRViewRS.SeatOptimizerGroup.SeatOptimization.Preference)iter0.next();
			// One Preference element per item, attributes before content.
			ctx.startTagAttributes(0, "Preference");
			PNRViewRS.SeatOptimizerGroup.SeatOptimization.Preference.JiBX_binding_PNRViewRS_marshalAttr_1_0(item1, ctx);
			ctx.closeStartContent();
			PNRViewRS.SeatOptimizerGroup.SeatOptimization.Preference.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
			ctx.endTag(0, "Preference");
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_380(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.SeatOptimizerGroup.SeatOptimization item1 = 
				(PNRViewRS.SeatOptimizerGroup.SeatOptimization)iter0.next();
			// One SeatOptimization element per item; its Preference children come from the item's
			// content pass, which may call the Preference list writer above.
			ctx.startTagAttributes(0, "SeatOptimization");
			PNRViewRS.SeatOptimizerGroup.SeatOptimization.JiBX_binding_PNRViewRS_marshalAttr_1_0(item1, ctx);
			ctx.closeStartContent();
			PNRViewRS.SeatOptimizerGroup.SeatOptimization.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
			ctx.endTag(0, "SeatOptimization");
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_381(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.SpecialServiceRequest item1 = 
				(PNRViewRS.SpecialServiceRequest)iter0.next();
			PNRViewRS.SpecialServiceRequest.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}
    public static void JiBX_binding_PNRViewRS_marshal_1_382(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        // The list is on the marshalling context's object stack while its items are written and is
        // popped afterwards, so pushes and pops stay paired. A null list throws
        // NullPointerException at list.iterator() after the push.
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            // Each item is cast to the bound type, so a list holding any other type fails with
            // ClassCastException partway through the output.
            PNRViewRS.APIS obj = (PNRViewRS.APIS)i.next();
            // The adapter writes the APIS wrapper tag itself, with namespace index 0, and the
            // item's marshal method writes only what goes inside it.
            ctx.startTag(0, "APIS");
            PNRViewRS.APIS.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "APIS");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_383(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.UserRemark obj = (PNRViewRS.UserRemark)i.next();
            // No tag is written here, so the UserRemark element itself, if any, comes from the
            // item's own marshal method.
            PNRViewRS.UserRemark.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_384(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.HistoricalRemark obj = (PNRViewRS.HistoricalRemark)i.next();
            PNRViewRS.HistoricalRemark.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_385(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.AccountingLine obj = (PNRViewRS.AccountingLine)i.next();
            PNRViewRS.AccountingLine.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_386(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.TicketingInstructions.SecondaryAction obj = (PNRViewRS.TicketingInstructions.SecondaryAction)i.next();
            PNRViewRS.TicketingInstructions.SecondaryAction.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_387(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.TicketingInstructions obj = (PNRViewRS.TicketingInstructions)i.next();
            PNRViewRS.TicketingInstructions.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_388(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.History.Text obj = (PNRViewRS.History.Text)i.next();
            // Attribute writing has to sit between startTagAttributes and closeStartContent,
            // because once the start tag is closed no more attributes can be added. Child content
            // follows only after that.
            ctx.startTagAttributes(0, "Text");
            PNRViewRS.History.Text.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            PNRViewRS.History.Text.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "Text");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_389(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.History obj = (PNRViewRS.History)i.next();
            PNRViewRS.History.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_390(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.Endorsement.TravelerElementNumber obj = (PNRViewRS.Endorsement.TravelerElementNumber)i.next();
            PNRViewRS.Endorsement.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_391(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.Endorsement obj = (PNRViewRS.Endorsement)i.next();
            ctx.startTagAttributes(0, "Endorsement");
            PNRViewRS.Endorsement.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            PNRViewRS.Endorsement.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "Endorsement");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_392(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.PendingNotifications.PendingNotification.Air.AscFlight obj = (PNRViewRS.PendingNotifications.PendingNotification.Air.AscFlight)i.next();
            ctx.startTagAttributes(0, "AscFlight");
            PNRViewRS.PendingNotifications.PendingNotification.Air.AscFlight.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            PNRViewRS.PendingNotifications.PendingNotification.Air.AscFlight.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "AscFlight");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_393(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.PendingNotifications.PendingNotification.Air.AirlineAction obj = (PNRViewRS.PendingNotifications.PendingNotification.Air.AirlineAction)i.next();
            ctx.startTagAttributes(0, "AirlineAction");
            PNRViewRS.PendingNotifications.PendingNotification.Air.AirlineAction.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            PNRViewRS.PendingNotifications.PendingNotification.Air.AirlineAction.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "AirlineAction");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_394(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.PendingNotifications.PendingNotification.TravelerName obj = (PNRViewRS.PendingNotifications.PendingNotification.TravelerName)i.next();
            ctx.startTagAttributes(0, "TravelerName");
            PNRViewRS.PendingNotifications.PendingNotification.TravelerName.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            PNRViewRS.PendingNotifications.PendingNotification.TravelerName.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "TravelerName");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_395(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            NativeGivenName obj = (NativeGivenName)i.next();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.NativeGivenName").marshal(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_396(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            NativeSurname obj = (NativeSurname)i.next();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.NativeSurname").marshal(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_397(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.PendingNotifications.PendingNotification.SpecialServiceRequest.Association.TravelerName obj = (PNRViewRS.PendingNotifications.PendingNotification.SpecialServiceRequest.Association.TravelerName)i.next();
            // This TravelerName has no attributes, so a plain startTag is used. The same element
            // name under PendingNotification is written with startTagAttributes.
            ctx.startTag(0, "TravelerName");
            PNRViewRS.PendingNotifications.PendingNotification.SpecialServiceRequest.Association.TravelerName.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "TravelerName");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_398(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.PendingNotifications.PendingNotification.NewPNR.TravelerName obj = (PNRViewRS.PendingNotifications.PendingNotification.NewPNR.TravelerName)i.next();
            ctx.startTag(0, "TravelerName");
            PNRViewRS.PendingNotifications.PendingNotification.NewPNR.TravelerName.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "TravelerName");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_399(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.PendingNotifications.PendingNotification.NewPNR obj = (PNRViewRS.PendingNotifications.PendingNotification.NewPNR)i.next();
            ctx.startTagAttributes(0, "NewPNR");
            PNRViewRS.PendingNotifications.PendingNotification.NewPNR.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            PNRViewRS.PendingNotifications.PendingNotification.NewPNR.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "NewPNR");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_400(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.PendingNotifications.PendingNotification obj = (PNRViewRS.PendingNotifications.PendingNotification)i.next();
            PNRViewRS.PendingNotifications.PendingNotification.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_401(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.CustomData obj = (PNRViewRS.CustomData)i.next();
            // Attributes may only be written between startTagAttributes and the close call; moving
            // the marshalAttr call after closeStartEmpty would leave nowhere to put them.
            ctx.startTagAttributes(0, "CustomData");
            PNRViewRS.CustomData.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
            // CustomData is closed with closeStartEmpty, so each item is written as an empty
            // element carrying only its attributes; no child content is marshalled for it.
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }
    
    public static List JiBX_binding_PNRViewRS_unmarshal_1_401(List list,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
    {
        // The list is pushed as a tracked object for the length of the loop and popped before
        // returning, so the context's object stack ends where it began. If an exception escapes,
        // the pop is skipped.
        ctx.pushTrackedObject(list);
        // Items are read for as long as the next element matches TravelerElementNumber. If the
        // first element does not match, the list is returned unchanged, which is empty when an
        // empty list was passed in. Items are appended, so entries already in the list stay ahead
        // of the new ones.
        while (Association.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            Association.TravelerElementNumber obj = Association.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = Association.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            list.add(obj);
        }
        ctx.popObject();
        // The same list instance that was passed in is returned, now holding the unmarshalled
        // items.
        return list;
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_402(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            Association.TravelerElementNumber obj = (Association.TravelerElementNumber)i.next();
            Association.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_402(org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws JiBXException
    {
        // This gives callers the same start test that the loop in
        // JiBX_binding_PNRViewRS_unmarshal_1_402 uses, so an optional SSRCode collection can be
        // detected before it is read.
        return BookingInstructions.SSRCode.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }
    
    public static List JiBX_binding_PNRViewRS_unmarshal_1_402(List list,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(list);
        // The loop repeats the start test on each pass, so any number of consecutive SSRCode
        // elements is collected, and it stops at the first element of another kind.
        while (BookingInstructions.SSRCode.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            // newinstance is given null, so a fresh object is made for every element instead of
            // reusing an existing one.
            BookingInstructions.SSRCode obj = BookingInstructions.SSRCode.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            // The value returned by unmarshal is kept, because it may be a different instance from
            // the one passed in.
            obj = BookingInstructions.SSRCode.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            list.add(obj);
        }
        ctx.popObject();
        return list;
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_403(org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws JiBXException
    {
        // Passing null as the namespace matches UserText in no namespace, which is consistent with
        // the namespace index 0 used when these elements are written.
        return ((IUnmarshallingContext)ctx).isAt(null, "UserText");
    }
    
    public static List JiBX_binding_PNRViewRS_unmarshal_1_403(List list,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "UserText")) {
            // The parser is first positioned on the UserText start tag so that its attributes can
            // be read. Only then is parsePastStartTag called, since stepping past the tag first
            // would leave the attributes unreadable.
            ctx.parseToStartTag(null, "UserText");
            BookingInstructions.UserInput.UserText obj = BookingInstructions.UserInput.UserText.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            // Attributes are read while still on the start tag; the element's content is read
            // after parsePastStartTag below.
            obj = BookingInstructions.UserInput.UserText.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "UserText");
            obj = BookingInstructions.UserInput.UserText.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            // parsePastCurrentEndTag must consume the closing UserText tag before the loop tests
            // isAt again. Otherwise the next check would still sit inside this element.
            ctx.parsePastCurrentEndTag(null, "UserText");
            list.add(obj);
        }
        ctx.popObject();
        return list;
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_404(org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws JiBXException
    {
        return ((IUnmarshallingContext)ctx).isAt(null, "UserDropdown");
    }
    
    public static List JiBX_binding_PNRViewRS_unmarshal_1_404(List list,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "UserDropdown")) {
            ctx.parseToStartTag(null, "UserDropdown");
            BookingInstructions.UserInput.UserDropdown obj = BookingInstructions.UserInput.UserDropdown.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = BookingInstructions.UserInput.UserDropdown.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "UserDropdown");
            obj = BookingInstructions.UserInput.UserDropdown.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "UserDropdown");
            list.add(obj);
        }
        ctx.popObject();
        return list;
    }
    
    public static List JiBX_binding_PNRViewRS_unmarshal_1_405(List list,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(list);
        // isAt only checks the current start tag without consuming it, so the loop ends cleanly at
        // the first non-Segment element or at the parent's end tag.
        while (((IUnmarshallingContext)ctx).isAt(null, "Segment")) {
            // Segment is bound without attributes, so the start tag is skipped at once and there
            // is no parseToStartTag/unmarshalAttr step as in the UserText and Amount loops.
            ctx.parsePastStartTag(null, "Segment");
            BookingInstructions.UserInput.UserChoices.Segment obj = BookingInstructions.UserInput.UserChoices.Segment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = BookingInstructions.UserInput.UserChoices.Segment.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Segment");
            list.add(obj);
        }
        ctx.popObject();
        return list;
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_405(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            BookingInstructions.SSRCode obj = (BookingInstructions.SSRCode)i.next();
            BookingInstructions.SSRCode.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_406(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            BookingInstructions.UserInput.UserText obj = (BookingInstructions.UserInput.UserText)i.next();
            // The attribute, content and end-tag order mirrors the UserText unmarshal loop, so
            // output from this method can be read back by JiBX_binding_PNRViewRS_unmarshal_1_403.
            ctx.startTagAttributes(0, "UserText");
            BookingInstructions.UserInput.UserText.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            BookingInstructions.UserInput.UserText.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "UserText");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_407(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            BookingInstructions.UserInput.UserDropdown obj = (BookingInstructions.UserInput.UserDropdown)i.next();
            ctx.startTagAttributes(0, "UserDropdown");
            BookingInstructions.UserInput.UserDropdown.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            BookingInstructions.UserInput.UserDropdown.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "UserDropdown");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_408(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            BookingInstructions.UserInput.UserChoices.Segment obj = (BookingInstructions.UserInput.UserChoices.Segment)i.next();
            // Segment is written with a plain start tag, the same attribute-free shape that the
            // matching unmarshal loop expects.
            ctx.startTag(0, "Segment");
            BookingInstructions.UserInput.UserChoices.Segment.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "Segment");
        }
        ctx.popObject();
    }
    
    public static List JiBX_binding_PNRViewRS_unmarshal_1_408(List list,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "Amount")) {
            // Same order as the UserText loop: position on the tag, read attributes, step past the
            // start tag, read content, then consume the matching end tag.
            ctx.parseToStartTag(null, "Amount");
            Cancel.Amount obj = Cancel.Amount.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = Cancel.Amount.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Amount");
            obj = Cancel.Amount.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Amount");
            list.add(obj);
        }
        ctx.popObject();
        return list;
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_409(List fieldValue, MarshallingContext ictx)
        throws JiBXException {
        // Pushing the list makes it the current object for nested marshallers, and the matching
        // popObject keeps the context stack balanced; if an element throws, the pop is skipped.
        ictx.pushObject(fieldValue);
        for (final Iterator iter = fieldValue.iterator(); iter .hasNext();) {
            // Every entry must be of this type, or the cast throws ClassCastException; a null
            // entry passes the cast and is then handed to the element marshaller.
            final Cancel.Amount amount = (Cancel.Amount)iter.next();
            // Each element is written as start tag, attributes, closeStartContent, content, end
            // tag; attributes written after closeStartContent would no longer belong to the tag.
            ictx.startTagAttributes(0, "Amount");
            Cancel.Amount.JiBX_binding_PNRViewRS_marshalAttr_1_0(amount, ictx);
            ictx.closeStartContent();
            Cancel.Amount.JiBX_binding_PNRViewRS_marshal_1_0(amount, ictx);
            ictx.endTag(0, "Amount");
        }
        ictx.popObject();
    }
    
    public static List JiBX_binding_PNRViewRS_unmarshal_1_410(List valx, UnmarshallingContext ictx)
        throws JiBXException {
        // The list is pushed as a tracked object so that nested unmarshallers see it as the
        // current parent, and it must be popped at the end so the stack stays balanced for the
        // caller.
        ictx.pushTrackedObject(valx);
        UnmarshallingContext ictxd = ictx;
        // The loop reads consecutive "Amount" siblings in any namespace and stops at the first
        // other element or end tag, so zero matches leave the list as passed in.
        while (ictxd.isAt(null, "Amount")) {
            ictxd.parseToStartTag(null, "Amount");
            // Attributes must be read while the parser is still on the start tag, before
            // parsePastStartTag moves into the element content.
            Change.Amount amount = Change.Amount.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
                (Change.Amount.JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx), ictx);
            // Element content is parsed only after the start tag is consumed, and the closing tag
            // is consumed afterwards so that the next isAt check sees the following sibling.
            ictxd.parsePastStartTag(null, "Amount");
            amount = Change.Amount.JiBX_binding_PNRViewRS_unmarshal_1_0(amount, ictx);
            ictx.parsePastCurrentEndTag(null, "Amount");
            // Items are appended, so entries already in the list are kept and the returned list is
            // the same instance that was passed in.
            valx.add(amount);
        }
        ictx.popObject();
        return valx;
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_411(List fieldValue, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(fieldValue);
        for (final Iterator iter = fieldValue.iterator(); iter .hasNext();) {
            final Change.Amount amount = (Change.Amount)iter.next();
            ictx.startTagAttributes(0, "Amount");
            Change.Amount.JiBX_binding_PNRViewRS_marshalAttr_1_0(amount, ictx);
            ictx.closeStartContent();
            Change.Amount.JiBX_binding_PNRViewRS_marshal_1_0(amount, ictx);
            ictx.endTag(0, "Amount");
        }
        ictx.popObject();
    }
    
    /**
     * Presence test used by the caller to decide whether this optional repeated group occurs at
     * the current parse position.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_412(UnmarshallingContext ictx) throws JiBXException {
    return Corporate.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ictx);
}

public static List JiBX_binding_PNRViewRS_unmarshal_1_412(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    // The element's own test method decides where the run of elements ends, instead of a fixed tag
    // name checked here.
    while (Corporate.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ictx)) {
        // The instance is created with a null parent, and the element method parses its own start
        // and end tags.
        Corporate.TravelerElementNumber number = Corporate.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(Corporate.TravelerElementNumber
            .JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx), ictx);
        valx.add(number);
    }
    ictx.popObject();
    return valx;
}

public static void JiBX_binding_PNRViewRS_marshal_1_412(List fieldValue, MarshallingContext ictx)
    throws JiBXException {
    ictx.pushObject(fieldValue);
    for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
        final Corporate.TravelerElementNumber number = (Corporate.TravelerElementNumber)iter.next();
        // The element method writes its own enclosing tag, so no tag is written here.
        Corporate.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(number, ictx);
    }
    ictx.popObject();
}

public static boolean JiBX_binding_PNRViewRS_test_1_413(UnmarshallingContext ictx) throws JiBXException {
    // Delegates to the marshaller registered for this class name, so the set of accepted tag names
    // comes from that registered mapping.
    return ((IUnmarshallingContext) ictx).getUnmarshaller(
           "com.evtavan.farelogix.ws.PNRViewRS.Tax").isPresent(ictx);
}

public static List JiBX_binding_PNRViewRS_unmarshal_1_413(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    // The registered unmarshaller is looked up again on every pass; each unmarshal call must
    // consume a whole element, or this loop would never advance.
    while (((IUnmarshallingContext) ictx).getUnmarshaller(
            "com.evtavan.farelogix.ws.PNRViewRS.Tax").isPresent(ictx)) {
        // Passing null asks the registered unmarshaller to create a new instance for each element.
        Tax tax =
            (com.evtavan.farelogix.ws.PNRViewRS.Tax)((IUnmarshallingContext) ictx)
                .getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Tax").unmarshal(null, ictx);
        valx.add(tax);
    }
    ictx.popObject();
    return valx;
}

public static void JiBX_binding_PNRViewRS_marshal_1_413(List fieldValue, MarshallingContext ictx)
    throws JiBXException {
    ictx.pushObject(fieldValue);
    for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
        final Tax tax = (Tax)iter.next();
        ((IMarshallingContext) ictx).getMarshaller(
         "com.evtavan.farelogix.ws.PNRViewRS.Tax").marshal(tax, ictx);
    }
    ictx.popObject();
}

public static boolean JiBX_binding_PNRViewRS_test_1_414(UnmarshallingContext ictx) throws JiBXException {
    return HotelInformation.Address.JiBX_binding_PNRViewRS_test_1_0(ictx);
}

public static List JiBX_binding_PNRViewRS_unmarshal_1_414(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    // Uses the Address element's own presence test to end the loop.
    while (HotelInformation.Address.JiBX_binding_PNRViewRS_test_1_0(ictx)) {
        HotelInformation.Address address = HotelInformation.Address.JiBX_binding_PNRViewRS_unmarshal_1_0(HotelInformation.Address
            .JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx), ictx);
        valx.add(address);
    }
    ictx.popObject();
    return valx;
}

public static void JiBX_binding_PNRViewRS_marshal_1_414(List fieldValue, MarshallingContext ictx)
    throws JiBXException {
    ictx.pushObject(fieldValue);
    for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
        final HotelInformation.Address address = (HotelInformation.Address)iter.next();
        HotelInformation.Address.JiBX_binding_PNRViewRS_marshal_1_0(address, ictx);
    }
    ictx.popObject();
}

public static boolean JiBX_binding_PNRViewRS_test_1_415(UnmarshallingContext ictx) throws JiBXException {
    // Presence test for a repeated group resolved through the mapping registered under this class
    // name.
    return ((IUnmarshallingContext) ictx).getUnmarshaller(
            "com.evtavan.farelogix.ws.PNRViewRS.Change").isPresent(ictx);
    }

public static boolean JiBX_binding_PNRViewRS_test_1_416(UnmarshallingContext ictx) throws JiBXException {
    return ((IUnmarshallingContext) ictx).getUnmarshaller(
            "com.evtavan.farelogix.ws.PNRViewRS.Cancel").isPresent(ictx);
    }

public static List JiBX_binding_PNRViewRS_unmarshal_1_416(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    // Repeats while the registered unmarshaller reports an element at the current position; an
    // empty run returns the list unchanged.
    while (((IUnmarshallingContext) ictx).getUnmarshaller(
            "com.evtavan.farelogix.ws.PNRViewRS.Change").isPresent(ictx)) {
        Change change =
            (Change) ((IUnmarshallingContext) ictx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Change")
                .unmarshal(null, ictx);
        valx.add(change);
    }
    ictx.popObject();
    return valx;
}

public static List JiBX_binding_PNRViewRS_unmarshal_1_417(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    // Same pattern as the previous loop, driven by the mapping registered under this class name.
    while (((IUnmarshallingContext) ictx).getUnmarshaller(
            "com.evtavan.farelogix.ws.PNRViewRS.Cancel").isPresent(ictx)) {
        Cancel cancel =
            (Cancel) ((IUnmarshallingContext) ictx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Cancel")
                .unmarshal(null, ictx);
        valx.add(cancel);
    }
    ictx.popObject();
    return valx;
}

public static void JiBX_binding_PNRViewRS_marshal_1_417(List fieldValue, MarshallingContext ictx)
    throws JiBXException {
    ictx.pushObject(fieldValue);
    for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
        final Change change = (Change)iter.next();
        ((IMarshallingContext) ictx).getMarshaller(
         "com.evtavan.farelogix.ws.PNRViewRS.Change").marshal(change, ictx);
    }
    ictx.popObject();
}

public static void JiBX_binding_PNRViewRS_marshal_1_418(List fieldValue, MarshallingContext ictx)
    throws JiBXException {
    ictx.pushObject(fieldValue);
    for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
        final Cancel cancel = (Cancel)iter.next();
        ((IMarshallingContext) ictx).getMarshaller(
         "com.evtavan.farelogix.ws.PNRViewRS.Cancel").marshal(cancel, ictx);
    }
    ictx.popObject();
}

    public static boolean JiBX_binding_PNRViewRS_test_1_419(UnmarshallingContext ictx) throws JiBXException {
    return PromoCodes.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ictx);
}

public static List JiBX_binding_PNRViewRS_unmarshal_1_419(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    // Loop ends when the element's own test no longer matches at the current position.
    while (PromoCodes.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ictx)) {
        PromoCodes.TravelerElementNumber number = PromoCodes.TravelerElementNumber
            .JiBX_binding_PNRViewRS_unmarshal_1_0(PromoCodes.TravelerElementNumber
                .JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx), ictx);
        valx.add(number);
    }
    ictx.popObject();
    return valx;
}

public static void JiBX_binding_PNRViewRS_marshal_1_419(List fieldValue, MarshallingContext ictx)
    throws JiBXException {
    ictx.pushObject(fieldValue);
    for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
        final PromoCodes.TravelerElementNumber number = (PromoCodes.TravelerElementNumber)iter.next();
        PromoCodes.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(number, ictx);
    }
    ictx.popObject();
}

public static List JiBX_binding_PNRViewRS_unmarshal_1_420(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    UnmarshallingContext ictxd = ictx;
    // Reads consecutive "Endorsement" siblings with the same attribute-then-content order used for
    // "Amount" above.
    while (ictxd.isAt(null, "Endorsement")) {
        ictxd.parseToStartTag(null, "Endorsement");
        Service.Endorsement endorsement = Service.Endorsement.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
            (Service.Endorsement.JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx), ictx);
        ictxd.parsePastStartTag(null, "Endorsement");
        endorsement = Service.Endorsement.JiBX_binding_PNRViewRS_unmarshal_1_0(endorsement, ictx);
        ictx.parsePastCurrentEndTag(null, "Endorsement");
        valx.add(endorsement);
    }
    ictx.popObject();
    return valx;
}
public static List JiBX_binding_PNRViewRS_unmarshal_1_421(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    UnmarshallingContext ictxd = ictx;
    // Reads consecutive "Units" siblings, with attributes read before parsePastStartTag.
    while (ictxd.isAt(null, "Units")) {
        ictxd.parseToStartTag(null, "Units");
        Service.Redemption.Redeem.Offer.Units units = Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
            (Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx), ictx);
        ictxd.parsePastStartTag(null, "Units");
        units = Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_unmarshal_1_0(units, ictx);
        ictx.parsePastCurrentEndTag(null, "Units");
        valx.add(units);
    }
    ictx.popObject();
    return valx;
}

public static List JiBX_binding_PNRViewRS_unmarshal_1_422(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    UnmarshallingContext ictxd = ictx;
    // Reads consecutive "Redeem" siblings; the content method may itself read nested lists such as
    // the "Units" list.
    while (ictxd.isAt(null, "Redeem")) {
        ictxd.parseToStartTag(null, "Redeem");
        Service.Redemption.Redeem redeem = Service.Redemption.Redeem.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
            (Service.Redemption.Redeem.JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx), ictx);
        ictxd.parsePastStartTag(null, "Redeem");
        redeem = Service.Redemption.Redeem.JiBX_binding_PNRViewRS_unmarshal_1_0(redeem, ictx);
        ictx.parsePastCurrentEndTag(null, "Redeem");
        valx.add(redeem);
    }
    ictx.popObject();
    return valx;
}

public static void JiBX_binding_PNRViewRS_marshal_1_422(List fieldValue, MarshallingContext ictx)
    throws JiBXException {
    ictx.pushObject(fieldValue);
    for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
        final Service.Endorsement endorsement = (Service.Endorsement)iter.next();
        // Tag name and order of steps must match unmarshal_1_420 so that written output can be
        // read back.
        ictx.startTagAttributes(0, "Endorsement");
        Service.Endorsement.JiBX_binding_PNRViewRS_marshalAttr_1_0(endorsement, ictx);
        ictx.closeStartContent();
        Service.Endorsement.JiBX_binding_PNRViewRS_marshal_1_0(endorsement, ictx);
        ictx.endTag(0, "Endorsement");
    }
    ictx.popObject();
}

    public static void JiBX_binding_PNRViewRS_marshal_1_423(List fieldValue, MarshallingContext ictx)
            throws JiBXException {
        ictx.pushObject(fieldValue);
        for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
            final Service.Redemption.Redeem.Offer.Units units = (Service.Redemption.Redeem.Offer.Units)iter.next();
            // Tag name and order of steps must match unmarshal_1_421 so that written output can be
            // read back.
            ictx.startTagAttributes(0, "Units");
            Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_marshalAttr_1_0(units, ictx);
            ictx.closeStartContent();
            Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_marshal_1_0(units, ictx);
            ictx.endTag(0, "Units");
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_424(List fieldValue, MarshallingContext ictx) throws JiBXException {
    ictx.pushObject(fieldValue);
    for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
        final Service.Redemption.Redeem redeem = (Service.Redemption.Redeem)iter.next();
        // Tag name and order of steps must match unmarshal_1_422 so that written output can be
        // read back.
        ictx.startTagAttributes(0, "Redeem");
        Service.Redemption.Redeem.JiBX_binding_PNRViewRS_marshalAttr_1_0(redeem, ictx);
        ictx.closeStartContent();
        Service.Redemption.Redeem.JiBX_binding_PNRViewRS_marshal_1_0(redeem, ictx);
        ictx.endTag(0, "Redeem");
    }
    ictx.popObject();
}

public static boolean JiBX_binding_PNRViewRS_test_1_424(UnmarshallingContext ictx) throws JiBXException {
    // Matches a "Tax" tag in any namespace, so it cannot tell apart the different tax classes that
    // share this tag name.
    return ((IUnmarshallingContext) ictx).isAt(null, "Tax");
}

public static List JiBX_binding_PNRViewRS_unmarshal_1_424(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    UnmarshallingContext ictxd = ictx;
    // The element type is fixed here by the caller's context, not by the tag, because several
    // classes share the "Tax" tag.
    while (ictxd.isAt(null, "Tax")) {
        ictxd.parseToStartTag(null, "Tax");
        ServicePrice.Taxes.Tax tax = ServicePrice.Taxes.Tax.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
            (ServicePrice.Taxes.Tax.JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx), ictx);
        ictxd.parsePastStartTag(null, "Tax");
        tax = ServicePrice.Taxes.Tax.JiBX_binding_PNRViewRS_unmarshal_1_0(tax, ictx);
        ictx.parsePastCurrentEndTag(null, "Tax");
        valx.add(tax);
    }
    ictx.popObject();
    return valx;
}

public static List JiBX_binding_PNRViewRS_unmarshal_1_425(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    UnmarshallingContext ictxd = ictx;
    // Same "Tax" tag as unmarshal_1_424, read into a different class; which method runs depends on
    // the enclosing element.
    while (ictxd.isAt(null, "Tax")) {
        ictxd.parseToStartTag(null, "Tax");
        ServicePrice.ItemPrice.Taxes.Tax tax = ServicePrice.ItemPrice.Taxes.Tax.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
            (ServicePrice.ItemPrice.Taxes.Tax.JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx), ictx);
        ictxd.parsePastStartTag(null, "Tax");
        tax = ServicePrice.ItemPrice.Taxes.Tax.JiBX_binding_PNRViewRS_unmarshal_1_0(tax, ictx);
        ictx.parsePastCurrentEndTag(null, "Tax");
        valx.add(tax);
    }
    ictx.popObject();
    return valx;
}

public static void JiBX_binding_PNRViewRS_marshal_1_425(List fieldValue, MarshallingContext ictx)
    throws JiBXException {
    ictx.pushObject(fieldValue);
    for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
        final ServicePrice.Taxes.Tax tax = (ServicePrice.Taxes.Tax)iter.next();
        // Writes entries of this class under the plain "Tax" tag with no namespace prefix.
        ictx.startTagAttributes(0, "Tax");
        ServicePrice.Taxes.Tax.JiBX_binding_PNRViewRS_marshalAttr_1_0(tax, ictx);
        ictx.closeStartContent();
        ServicePrice.Taxes.Tax.JiBX_binding_PNRViewRS_marshal_1_0(tax, ictx);
        ictx.endTag(0, "Tax");
    }
    ictx.popObject();
}

    public static void JiBX_binding_PNRViewRS_marshal_1_426(List fieldValue, MarshallingContext ictx)
            throws JiBXException {
        ictx.pushObject(fieldValue);
        for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
            final ServicePrice.ItemPrice.Taxes.Tax tax = (ServicePrice.ItemPrice.Taxes.Tax)iter.next();
            // Uses the same tag name as marshal_1_425 for a different class.
            ictx.startTagAttributes(0, "Tax");
            ServicePrice.ItemPrice.Taxes.Tax.JiBX_binding_PNRViewRS_marshalAttr_1_0(tax, ictx);
            ictx.closeStartContent();
            ServicePrice.ItemPrice.Taxes.Tax.JiBX_binding_PNRViewRS_marshal_1_0(tax, ictx);
            ictx.endTag(0, "Tax");
        }
        ictx.popObject();
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_426(UnmarshallingContext ictx) throws JiBXException {
    // Matches "CollectionPoint" in any namespace at the current position.
    return ((IUnmarshallingContext) ictx).isAt(null, "CollectionPoint");
}

public static List JiBX_binding_PNRViewRS_unmarshal_1_426(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    UnmarshallingContext ictxd = ictx;
    // Reads consecutive "CollectionPoint" siblings, reading attributes before moving into the
    // content.
    while (ictxd.isAt(null, "CollectionPoint")) {
        ictxd.parseToStartTag(null, "CollectionPoint");
        Tax.CollectionPoint point =
            Tax.CollectionPoint.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
                (Tax.CollectionPoint.JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx), ictx);
        ictxd.parsePastStartTag(null, "CollectionPoint");
        point = Tax.CollectionPoint.JiBX_binding_PNRViewRS_unmarshal_1_0(point, ictx);
        ictx.parsePastCurrentEndTag(null, "CollectionPoint");
        valx.add(point);
    }
    ictx.popObject();
    return valx;
}

public static void JiBX_binding_PNRViewRS_marshal_1_427(List fieldValue, MarshallingContext ictx)
    throws JiBXException {
    ictx.pushObject(fieldValue);
    for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
        final Tax.CollectionPoint point = (Tax.CollectionPoint)iter.next();
        // Tag name and order of steps must match unmarshal_1_426 so that written output can be
        // read back.
        ictx.startTagAttributes(0, "CollectionPoint");
        Tax.CollectionPoint.JiBX_binding_PNRViewRS_marshalAttr_1_0(point, ictx);
        ictx.closeStartContent();
        Tax.CollectionPoint.JiBX_binding_PNRViewRS_marshal_1_0(point, ictx);
        ictx.endTag(0, "CollectionPoint");
    }
    ictx.popObject();
}
}
