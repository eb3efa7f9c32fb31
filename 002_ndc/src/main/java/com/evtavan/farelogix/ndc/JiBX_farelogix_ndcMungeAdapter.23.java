package com.evtavan.farelogix.ndc;

/**
 * Static helpers that read and write repeated XML child elements to and from java.util.List
 * fields. Each unmarshal method appends to the list it is given and returns that same list. Each
 * marshal method writes one element per list entry, in iteration order. An empty list reads or
 * writes nothing.
 */
public abstract class JiBX_farelogix_ndcMungeAdapter {
	public static void JiBX_farelogix_ndc_marshal_1_459(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		// The list stays on the context's object stack while its entries are written. Every push
		// must be matched by the popObject at the end. If a write throws, the pop is skipped, so
		// the context should not be reused after a failure.
		ictx.pushObject(list);
		org.jibx.runtime.impl.MarshallingContext ctx = ictx;
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			// Every entry must be a String. Any other type throws ClassCastException before
			// anything is written for that entry.
			java.lang.String val = (java.lang.String) iter
					.next();
			// element() returns the context to continue with, so the result is reassigned rather
			// than ignored. Each entry becomes a text-only element under namespace index 3.
			ctx = ctx.element(
					3, "TravelerIDRef",
					val);
		}
		ictx.popObject();
	}
	public static boolean JiBX_farelogix_ndc_test_1_459(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		// This presence test checks for "Association", not for either element name used by the
		// neighbouring methods. Keep it in step with whatever calls it.
		return ictx.isAt("http://ndc.farelogix.com/aug", "Association");
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_459(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		// The tracked push lets nested parsing see the list as the current object. It is balanced
		// by popObject before returning.
		ictx.pushTrackedObject(list);
		// The loop stops at the first sibling that is not ReferenceValue in this namespace.
		// Entries of that name that appear later, after another element, are not collected. Zero
		// matches leaves the list unchanged.
		while (ictx.isAt("http://ndc.farelogix.com/aug",
						"ReferenceValue")) {
			list
					.add(ictx.parseElementText(
							"http://ndc.farelogix.com/aug", "ReferenceValue"));
		}
		ictx.popObject();
		return list;
	}
	public static boolean JiBX_farelogix_ndc_test_1_460(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt("http://ndc.farelogix.com/aug",
				"ServiceReference");
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_460(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		while (ictx.isAt("http://ndc.farelogix.com/aug",
						"ServiceReference")) {
			list
					.add(ictx.parseElementText(
							"http://ndc.farelogix.com/aug", "ServiceReference"));
		}
		ictx.popObject();
		return list;
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_461(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		while (ictx.isAt("http://ndc.farelogix.com/aug", "Association")) {
			// The parser must move past the start tag before the Association content is read. The
			// closing tag is consumed only after the content, which leaves the parser on the next
			// sibling for the loop test.
			ictx.parsePastStartTag("http://ndc.farelogix.com/aug",
					"Association");
			Combinability.Association newval = Combinability.Association
					.JiBX_farelogix_ndc_unmarshal_1_0(Combinability.Association
							.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
			ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug",
					"Association");
			list.add(newval);
		}
		ictx.popObject();
		return list;
	}
	public static void JiBX_farelogix_ndc_marshal_1_461(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		org.jibx.runtime.impl.MarshallingContext ctx = ictx;
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			java.lang.String val = (java.lang.String) iter
					.next();
			ctx = ctx
					.element(
							3, "ReferenceValue",
							val);
		}
		ictx.popObject();
	}
	public static void JiBX_farelogix_ndc_marshal_1_462(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		org.jibx.runtime.impl.MarshallingContext ctx = ictx;
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			java.lang.String val = (java.lang.String) iter
					.next();
			ctx = ctx
					.element(
							3, "ServiceReference",
							val);
		}
		ictx.popObject();
	}
	public static void JiBX_farelogix_ndc_marshal_1_463(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			Combinability.Association val = (Combinability.Association) iter
					.next();
			// The start tag is closed immediately because Association carries no attributes here.
			// Only child content follows.
			ictx
					.startTagNamespaces(
							3, "Association",
							new int[] { 3 },
							new java.lang.String[] { "ns1" })
					.closeStartContent();
			Combinability.Association.JiBX_farelogix_ndc_marshal_1_0(val,
					ictx);
			ictx.endTag(3, "Association");
		}
		ictx.popObject();
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_464(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		while (ictx.isAt("http://ndc.farelogix.com/aug", "WebLink")) {
			// parseToStartTag stops on the start tag without consuming it. This lets the attribute
			// reader see WebLink's attributes before parsePastStartTag moves on to the content.
			// Swapping these two calls would lose the attributes.
			ictx.parseToStartTag("http://ndc.farelogix.com/aug", "WebLink");
			Vouchers.CouponReference.WebLinks.WebLink newval = Vouchers.CouponReference.WebLinks.WebLink
					.JiBX_farelogix_ndc_unmarshalAttr_1_0(Vouchers.CouponReference.WebLinks.WebLink
							.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
			ictx.parsePastStartTag("http://ndc.farelogix.com/aug", "WebLink");
			// The content reader returns the object to keep, so newval is reassigned rather than
			// assuming the same instance came back.
			newval = Vouchers.CouponReference.WebLinks.WebLink
					.JiBX_farelogix_ndc_unmarshal_1_0(newval, ictx);
			ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug",
					"WebLink");
			list.add(newval);
		}
		ictx.popObject();
		return list;
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_465(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		while (ictx.isAt("http://ndc.farelogix.com/aug",
				"CouponReference")) {
			ictx.parseToStartTag("http://ndc.farelogix.com/aug",
					"CouponReference");
			Vouchers.CouponReference newval = Vouchers.CouponReference
					.JiBX_farelogix_ndc_unmarshalAttr_1_0(Vouchers.CouponReference
							.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
			ictx.parsePastStartTag("http://ndc.farelogix.com/aug",
					"CouponReference");
			newval = Vouchers.CouponReference
					.JiBX_farelogix_ndc_unmarshal_1_0(newval, ictx);
			ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug",
					"CouponReference");
			list.add(newval);
		}
		ictx.popObject();
		return list;
	}
	public static void JiBX_farelogix_ndc_marshal_1_465(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			Vouchers.CouponReference.WebLinks.WebLink val = (Vouchers.CouponReference.WebLinks.WebLink) iter
					.next();
			// The start tag is left open here. Attributes can only be written between
			// startTagNamespaces and closeStartContent, so the attribute marshal call must stay
			// between them.
			ictx
					.startTagNamespaces(
							3, "WebLink",
							new int[] { 3 },
							new java.lang.String[] { "ns1" });
			Vouchers.CouponReference.WebLinks.WebLink.JiBX_farelogix_ndc_marshalAttr_1_0(
							val, ictx);
			// Closing the start content ends the attribute phase. Child elements and text can only
			// be written after this point.
			ictx.closeStartContent();
			Vouchers.CouponReference.WebLinks.WebLink.JiBX_farelogix_ndc_marshal_1_0(val,
					ictx);
			ictx.endTag(3, "WebLink");
		}
		ictx.popObject();
	}
	public static void JiBX_farelogix_ndc_marshal_1_466(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			Vouchers.CouponReference val = (Vouchers.CouponReference) iter
					.next();
			ictx
					.startTagNamespaces(
							3, "CouponReference",
							new int[] { 3 },
							new java.lang.String[] { "ns1" });
			Vouchers.CouponReference.JiBX_farelogix_ndc_marshalAttr_1_0(val,
					ictx);
			ictx.closeStartContent();
			Vouchers.CouponReference.JiBX_farelogix_ndc_marshal_1_0(val,
					ictx);
			ictx.endTag(3, "CouponReference");
		}
		ictx.popObject();
	}
	public static boolean JiBX_farelogix_ndc_test_1_466(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		// A null namespace makes isAt match by local name only, in no namespace. Elements in the
		// aug namespace do not match these tests.
		return ictx.isAt(null, "OriginDestination");
	}
	public static boolean JiBX_farelogix_ndc_test_1_467(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "AddressLine");
	}
	public static boolean JiBX_farelogix_ndc_test_1_468(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "PieceMeasurements");
	}
	public static boolean JiBX_farelogix_ndc_test_1_469(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "MaximumWeight");
	}
	public static boolean JiBX_farelogix_ndc_test_1_470(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "CarryOnBag");
	}
	public static boolean JiBX_farelogix_ndc_test_1_471(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "CheckedBag");
	}
	public static boolean JiBX_farelogix_ndc_test_1_472(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		// Presence is decided by the unmarshaller registered for the Description class, not by a
		// fixed element name. The test therefore follows that class's own mapping.
		return ictx.getUnmarshaller("com.evtavan.farelogix.ndc.Description")
				.isPresent(ictx);
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_472(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		while (ictx.isAt(null, "Parameter")) {
			ictx.parsePastStartTag(null, "Parameter");
			RenderingParameterType.Parameter newval = RenderingParameterType.Parameter
					.JiBX_farelogix_ndc_unmarshal_1_0(RenderingParameterType.Parameter
							.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
			ictx.parsePastCurrentEndTag(null, "Parameter");
			list.add(newval);
		}
		ictx.popObject();
		return list;
	}
	public static void JiBX_farelogix_ndc_marshal_1_472(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			RenderingParameterType.Parameter val = (RenderingParameterType.Parameter) iter
					.next();
			// Elements in this group are written with namespace index 0 while still declaring
			// "ns1" for index 3. The element itself is unprefixed, and the declaration is
			// available to its descendants.
			ictx
					.startTagNamespaces(
							0, "Parameter",
							new int[] { 3 },
							new java.lang.String[] { "ns1" })
					.closeStartContent();
			RenderingParameterType.Parameter.JiBX_farelogix_ndc_marshal_1_0(
							val, ictx);
			ictx.endTag(0, "Parameter");
		}
		ictx.popObject();
	}
	public static boolean JiBX_farelogix_ndc_test_1_473(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "Parameter");
	}
	public static boolean JiBX_farelogix_ndc_test_1_474(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "Rule");
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_474(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		while (ictx.isAt(null, "TicketNumber")) {
			// As with WebLink, the attribute read must happen while the parser is still on the
			// TicketNumber start tag.
			ictx.parseToStartTag(null, "TicketNumber");
			TicketAutoExchangeType.TicketNumbers.TicketNumber newval = TicketAutoExchangeType.TicketNumbers.TicketNumber
					.JiBX_farelogix_ndc_unmarshalAttr_1_0(TicketAutoExchangeType.TicketNumbers.TicketNumber
							.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
			ictx.parsePastStartTag(null, "TicketNumber");
			newval = TicketAutoExchangeType.TicketNumbers.TicketNumber
					.JiBX_farelogix_ndc_unmarshal_1_0(newval, ictx);
			ictx.parsePastCurrentEndTag(null, "TicketNumber");
			list.add(newval);
		}
		ictx.popObject();
		return list;
	}
	public static void JiBX_farelogix_ndc_marshal_1_474(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			TicketAutoExchangeType.TicketNumbers.TicketNumber val = (TicketAutoExchangeType.TicketNumbers.TicketNumber) iter
					.next();
			ictx
					.startTagNamespaces(
							0, "TicketNumber",
							new int[] { 3 },
							new java.lang.String[] { "ns1" });
			TicketAutoExchangeType.TicketNumbers.TicketNumber.JiBX_farelogix_ndc_marshalAttr_1_0(
							val, ictx);
			ictx.closeStartContent();
			TicketAutoExchangeType.TicketNumbers.TicketNumber.JiBX_farelogix_ndc_marshal_1_0(
							val, ictx);
			ictx.endTag(0, "TicketNumber");
		}
		ictx.popObject();
	}
	public static boolean JiBX_farelogix_ndc_test_1_475(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "BilateralTimeLimit");
	}
	public static boolean JiBX_farelogix_ndc_test_1_476(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "FOID");
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_476(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		while (ictx.isAt(null, "FOID")) {
			ictx.parsePastStartTag(null, "FOID");
			TravelerFOIDType.FOID newval = TravelerFOIDType.FOID
					.JiBX_farelogix_ndc_unmarshal_1_0(TravelerFOIDType.FOID
							.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
			ictx.parsePastCurrentEndTag(null, "FOID");
			list.add(newval);
		}
		ictx.popObject();
		return list;
	}
	public static void JiBX_farelogix_ndc_marshal_1_476(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			TravelerFOIDType.FOID val = (TravelerFOIDType.FOID) iter
					.next();
			ictx
					.startTagNamespaces(
							0, "FOID",
							new int[] { 3 },
							new java.lang.String[] { "ns1" })
					.closeStartContent();
			TravelerFOIDType.FOID.JiBX_farelogix_ndc_marshal_1_0(val, ictx);
			ictx.endTag(0, "FOID");
		}
		ictx.popObject();
	}
	public static boolean JiBX_farelogix_ndc_test_1_477(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "Policy");
	}
	public static boolean JiBX_farelogix_ndc_test_1_478(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "Message");
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_478(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		while (ictx.isAt(null, "Association")) {
			ictx.parsePastStartTag(null, "Association");
			MarketMsgAssocType.Association newval = MarketMsgAssocType.Association
					.JiBX_farelogix_ndc_unmarshal_1_0(MarketMsgAssocType.Association
							.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
			ictx.parsePastCurrentEndTag(null, "Association");
			list.add(newval);
		}
		ictx.popObject();
		return list;
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_479(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		while (ictx.isAt(null, "Message")) {
			ictx.parseToStartTag(null, "Message");
			// Message and Policy use the _2_0 readers and writers rather than _1_0. The attribute
			// and content calls must use the same suffix as the newinstance call that created the
			// object.
			MarketingInfoType.Message newval = MarketingInfoType.Message
					.JiBX_farelogix_ndc_unmarshalAttr_2_0(MarketingInfoType.Message
							.JiBX_farelogix_ndc_newinstance_2_0(null, ictx), ictx);
			ictx.parsePastStartTag(null, "Message");
			newval = MarketingInfoType.Message
					.JiBX_farelogix_ndc_unmarshal_2_0(newval, ictx);
			ictx.parsePastCurrentEndTag(null, "Message");
			list.add(newval);
		}
		ictx.popObject();
		return list;
	}
	public static void JiBX_farelogix_ndc_marshal_1_479(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			MarketMsgAssocType.Association val = (MarketMsgAssocType.Association) iter
					.next();
			ictx
					.startTagNamespaces(
							0, "Association",
							new int[] { 3 },
							new java.lang.String[] { "ns1" })
					.closeStartContent();
			MarketMsgAssocType.Association.JiBX_farelogix_ndc_marshal_1_0(
							val, ictx);
			ictx.endTag(0, "Association");
		}
		ictx.popObject();
	}
	public static void JiBX_farelogix_ndc_marshal_1_480(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			MarketingInfoType.Message val = (MarketingInfoType.Message) iter
					.next();
			ictx
					.startTagNamespaces(
							0, "Message",
							new int[] { 3 },
							new java.lang.String[] { "ns1" });
			MarketingInfoType.Message.JiBX_farelogix_ndc_marshalAttr_2_0(val,
					ictx);
			ictx.closeStartContent();
			MarketingInfoType.Message.JiBX_farelogix_ndc_marshal_2_0(val,
					ictx);
			ictx.endTag(0, "Message");
		}
		ictx.popObject();
	}
	public static boolean JiBX_farelogix_ndc_test_1_480(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "Association");
	}
	public static boolean JiBX_farelogix_ndc_test_1_481(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "Error");
	}
	public static boolean JiBX_farelogix_ndc_test_1_482(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "Alert");
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_483(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		while (ictx.isAt(null, "Policy")) {
			ictx.parseToStartTag(null, "Policy");
			PolicyType newval = PolicyType
					.JiBX_farelogix_ndc_unmarshalAttr_2_0(PolicyType
							.JiBX_farelogix_ndc_newinstance_2_0(null, ictx), ictx);
			ictx.parsePastStartTag(null, "Policy");
			newval = PolicyType
					.JiBX_farelogix_ndc_unmarshal_2_0(newval, ictx);
			ictx.parsePastCurrentEndTag(null, "Policy");
			list.add(newval);
		}
		ictx.popObject();
		return list;
	}
	public static void JiBX_farelogix_ndc_marshal_1_483(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			PolicyType val = (PolicyType) iter.next();
			ictx
					.startTagNamespaces(
							0, "Policy",
							new int[] { 3 },
							new java.lang.String[] { "ns1" });
			PolicyType.JiBX_farelogix_ndc_marshalAttr_2_0(val, ictx);
			ictx.closeStartContent();
			PolicyType.JiBX_farelogix_ndc_marshal_2_0(val, ictx);
			ictx.endTag(0, "Policy");
		}
		ictx.popObject();
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_484(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		// The loop reads entries as long as the CurrCode unmarshaller reports its element as
		// present. Each unmarshal call consumes one element, so the loop moves forward. Passing
		// null asks the unmarshaller to create each instance.
		while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrCode")
				.isPresent(ictx)) {
			list
					.add((CurrCode) ictx
							.getUnmarshaller(
									"com.evtavan.farelogix.ndc.CurrCode")
							.unmarshal(null, ictx));
		}
		ictx.popObject();
		return list;
	}
	public static void JiBX_farelogix_ndc_marshal_1_484(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			// Each entry is written through the marshaller registered for CurrCode. That
			// marshaller, not this loop, writes the element's tags, so no start or end tag is
			// emitted here.
			CurrCode val = (CurrCode) iter.next();
			((org.jibx.runtime.IMarshallingContext) ictx)
					.getMarshaller("com.evtavan.farelogix.ndc.CurrCode")
					.marshal(val, ictx);
		}
		ictx.popObject();
	}
}
