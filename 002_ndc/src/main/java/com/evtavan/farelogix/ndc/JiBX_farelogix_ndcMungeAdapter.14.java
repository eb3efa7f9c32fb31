package com.evtavan.farelogix.ndc;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static list helpers for JiBX binding code: each marshal method writes every element of a List in
 * order, and each unmarshal method appends repeated sibling elements to the List it is given and
 * returns that same List.
 */
public abstract class JiBX_farelogix_ndcMungeAdapter {

	public static void JiBX_farelogix_ndc_marshal_1_294(List obj,
			MarshallingContext ctx) throws JiBXException {

		// Every marshal helper pushes the list before iterating and pops it afterwards; an
		// exception thrown in between leaves the push unbalanced and is not caught here.
		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			// The cast assumes the list holds only OtherAssociation objects; any other element
			// type throws ClassCastException part way through writing.
			ServiceOtherAssocType.OtherAssociation item0 = (ServiceOtherAssocType.OtherAssociation) itr0
					.next();
			// Namespace index 3 is declared on each element with prefix ns1, so every
			// OtherAssociation opens with that declaration; index 0 is the namespace used for the
			// tag name itself.
			ctx.startTagNamespaces(
					0,
					"OtherAssociation",
					new int[] { 3 },
					new String[] { "ns1" }).closeStartContent();
			ServiceOtherAssocType.OtherAssociation.JiBX_farelogix_ndc_marshal_1_0(
					item0, ctx);
			ctx.endTag(0, "OtherAssociation");
		}
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_295(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			ServiceAssocType item0 = (ServiceAssocType) itr0.next();
			ctx.startTagNamespaces(0, "Associations", new int[] { 3 },
					new String[] { "ns1" }).closeStartContent();
			ServiceAssocType.JiBX_farelogix_ndc_marshal_1_0(item0, ctx);
			ctx.endTag(0, "Associations");
		}
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_296(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			ServiceDetailType item0 = (ServiceDetailType) itr0.next();
			// The start tag is left open so the attribute writer can add attributes;
			// closeStartContent must come after marshalAttr and before the content writer, or
			// attributes would follow content.
			ctx.startTagNamespaces(0, "Service", new int[] { 3 },
					new String[] { "ns1" });
			ServiceDetailType.JiBX_farelogix_ndc_marshalAttr_2_0(item0, ctx);
			ctx.closeStartContent();
			ServiceDetailType.JiBX_farelogix_ndc_marshal_2_0(item0, ctx);
			ctx.endTag(0, "Service");
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_296(List list,
			UnmarshallingContext ctx) throws JiBXException {

		// The list is pushed as a tracked object so the context can report position and source for
		// errors raised while its items are parsed; popObject at the end must match this push.
		ctx.pushTrackedObject(list);
		// Stops at the first element that is not Endorsement, so zero matches leaves the list
		// unchanged and repeated Endorsement siblings are all read in document order.
		while (ctx.isAt(null, "Endorsement")) {
			String item0;
			item0 = ctx.parseElementText(null, "Endorsement");
			list.add(item0);
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_297(List obj,
			MarshallingContext ctx) throws JiBXException {

		// element returns a context used for the next call; it is kept in fork so each write goes
		// to the context returned by the previous one, while push and pop still use the original
		// ctx.
		MarshallingContext fork = ctx;
		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			String item0 = (String) itr0.next();
			// Each string becomes one Endorsement element with that text, so a list of three
			// strings writes three sibling elements.
			fork = fork.element(0, "Endorsement", item0);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_297(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (ctx.isAt(null, "FareRulesRemark")) {
			FareRulesRemarks.FareRulesRemark item0;
			// Attributes are read while the reader is still on the start tag, so the new instance
			// is filled from attributes before parsePastStartTag moves into the child content.
			ctx.parseToStartTag(null, "FareRulesRemark");
			item0 = FareRulesRemarks.FareRulesRemark
					.JiBX_farelogix_ndc_unmarshalAttr_1_0(
							FareRulesRemarks.FareRulesRemark
									.JiBX_farelogix_ndc_newinstance_1_0(null,
											ctx), ctx);
			ctx.parsePastStartTag(null, "FareRulesRemark");
			item0 = FareRulesRemarks.FareRulesRemark
					.JiBX_farelogix_ndc_unmarshal_1_0(item0, ctx);
			// Consumes the matching end tag so the next isAt check sees the following sibling;
			// without it the loop would test the same element again.
			ctx.parsePastCurrentEndTag(null, "FareRulesRemark");
			list.add(item0);
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_298(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			FareRulesRemarks.FareRulesRemark item0 = (FareRulesRemarks.FareRulesRemark) itr0
					.next();
			ctx.startTagNamespaces(0, "FareRulesRemark", new int[] { 3 },
					new String[] { "ns1" });
			FareRulesRemarks.FareRulesRemark.JiBX_farelogix_ndc_marshalAttr_1_0(
					item0, ctx);
			ctx.closeStartContent();
			FareRulesRemarks.FareRulesRemark.JiBX_farelogix_ndc_marshal_1_0(
					item0, ctx);
			ctx.endTag(0, "FareRulesRemark");
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_298(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (ctx.isAt(null, "FareQualifierCode")) {
			FareQualifierType item0;
			ctx.parseToStartTag(null, "FareQualifierCode");
			item0 = FareQualifierType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
					FareQualifierType.JiBX_farelogix_ndc_newinstance_1_0(null,
							ctx), ctx);
			ctx.parsePastStartTag(null, "FareQualifierCode");
			item0 = FareQualifierType.JiBX_farelogix_ndc_unmarshal_1_0(item0,
					ctx);
			ctx.parsePastCurrentEndTag(null, "FareQualifierCode");
			list.add(item0);
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_299(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			FareQualifierType item0 = (FareQualifierType) itr0.next();
			ctx.startTagNamespaces(0, "FareQualifierCode", new int[] { 3 },
					new String[] { "ns1" });
			FareQualifierType.JiBX_farelogix_ndc_marshalAttr_1_0(item0, ctx);
			ctx.closeStartContent();
			FareQualifierType.JiBX_farelogix_ndc_marshal_1_0(item0, ctx);
			ctx.endTag(0, "FareQualifierCode");
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_299(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (ctx.isAt(null, "StopLocation")) {
			StopLocationType.StopLocation item0;
			ctx.parseToStartTag(null, "StopLocation");
			item0 = StopLocationType.StopLocation
					.JiBX_farelogix_ndc_unmarshalAttr_1_0(
							StopLocationType.StopLocation
									.JiBX_farelogix_ndc_newinstance_1_0(null,
											ctx), ctx);
			ctx.parsePastStartTag(null, "StopLocation");
			item0 = StopLocationType.StopLocation
					.JiBX_farelogix_ndc_unmarshal_1_0(item0, ctx);
			ctx.parsePastCurrentEndTag(null, "StopLocation");
			list.add(item0);
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_300(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			StopLocationType.StopLocation item0 = (StopLocationType.StopLocation) itr0
					.next();
			ctx.startTagNamespaces(0, "StopLocation", new int[] { 3 },
					new String[] { "ns1" });
			StopLocationType.StopLocation.JiBX_farelogix_ndc_marshalAttr_1_0(
					item0, ctx);
			ctx.closeStartContent();
			StopLocationType.StopLocation.JiBX_farelogix_ndc_marshal_1_0(item0,
					ctx);
			ctx.endTag(0, "StopLocation");
		}
		ctx.popObject();
	}

	/**
	 * True only when the registered unmarshaller for OriginDestinationReferences reports that its
	 * element is at the current position; it does not advance the reader.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_300(UnmarshallingContext ctx)
			throws JiBXException {

		if (ctx
				.getUnmarshaller(
						"com.evtavan.farelogix.ndc.OriginDestinationReferences")
				.isPresent(ctx)) {
			return true;
		} else {
			return false;
		}
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_300(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		// Loops until the mapped unmarshaller no longer recognises the current element; each
		// successful unmarshal must consume its element or this loop would not end.
		while (true) {
			if (ctx
					.getUnmarshaller(
							"com.evtavan.farelogix.ndc.OriginDestinationReferences")
					.isPresent(ctx)) {
				OriginDestinationReferences item0;
				item0 = (OriginDestinationReferences) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.OriginDestinationReferences")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_301(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			OriginDestinationReferences item0 = (OriginDestinationReferences) itr0
					.next();
			// The registered marshaller writes the whole element including its own tag, so no
			// start or end tag is written here, unlike the helpers for inline elements.
			ctx.getMarshaller(
					"com.evtavan.farelogix.ndc.OriginDestinationReferences")
					.marshal(item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_301(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			// Same lookup-driven loop as the other mapped types: the class name string must match
			// a mapping in the binding, and an empty run of matching elements returns the list
			// unchanged.
			if (ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.AddressMetadataType")
					.isPresent(ctx)) {
				AddressMetadataType item0;
				item0 = (AddressMetadataType) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.AddressMetadataType")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_302(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			AddressMetadataType item0 = (AddressMetadataType) itr0.next();
			// Delegates each AddressMetadataType to the marshaller registered under its class
			// name; list order becomes element order in the output.
			ctx.getMarshaller(
					"com.evtavan.farelogix.ndc.AddressMetadataType").marshal(
					item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_302(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			if (ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.AircraftMetadataType")
					.isPresent(ctx)) {
				AircraftMetadataType item0;
				item0 = (AircraftMetadataType) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.AircraftMetadataType")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_303(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			AircraftMetadataType item0 = (AircraftMetadataType) itr0.next();
			ctx.getMarshaller(
					"com.evtavan.farelogix.ndc.AircraftMetadataType").marshal(
					item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_303(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			if (ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.AirportMetadataType")
					.isPresent(ctx)) {
				AirportMetadataType item0;
				item0 = (AirportMetadataType) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.AirportMetadataType")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_304(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			AirportMetadataType item0 = (AirportMetadataType) itr0.next();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.AirportMetadataType")
					.marshal(item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_304(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			if (ctx
					.getUnmarshaller("com.evtavan.farelogix.ndc.CityMetadataType")
					.isPresent(ctx)) {
				CityMetadataType item0;
				item0 = (CityMetadataType) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.CityMetadataType")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_305(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			CityMetadataType item0 = (CityMetadataType) itr0.next();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.CityMetadataType")
					.marshal(item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_305(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			if (ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.CodesetMetadataType")
					.isPresent(ctx)) {
				CodesetMetadataType item0;
				item0 = (CodesetMetadataType) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.CodesetMetadataType")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_306(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			CodesetMetadataType item0 = (CodesetMetadataType) itr0.next();
			ctx.getMarshaller(
					"com.evtavan.farelogix.ndc.CodesetMetadataType").marshal(
					item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_306(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			if (ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.ContactMetadata").isPresent(
					ctx)) {
				ContactMetadata item0;
				item0 = (ContactMetadata) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.ContactMetadata")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_307(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			ContactMetadata item0 = (ContactMetadata) itr0.next();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.ContactMetadata")
					.marshal(item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_307(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			if (ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.ContentMetadata").isPresent(
					ctx)) {
				ContentMetadata item0;
				item0 = (ContentMetadata) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.ContentMetadata")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_308(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			ContentMetadata item0 = (ContentMetadata) itr0.next();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.ContentMetadata")
					.marshal(item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_308(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			if (ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.CountryMetadataType")
					.isPresent(ctx)) {
				CountryMetadataType item0;
				item0 = (CountryMetadataType) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.CountryMetadataType")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_309(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			CountryMetadataType item0 = (CountryMetadataType) itr0.next();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.CountryMetadataType")
					.marshal(item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_309(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			if (ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.CurrencyMetadataType")
					.isPresent(ctx)) {
				CurrencyMetadataType item0;
				item0 = (CurrencyMetadataType) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.CurrencyMetadataType")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_310(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			CurrencyMetadataType item0 = (CurrencyMetadataType) itr0.next();
			ctx.getMarshaller(
					"com.evtavan.farelogix.ndc.CurrencyMetadataType").marshal(
					item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_310(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			if (ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.DescriptionMetadataType")
					.isPresent(ctx)) {
				DescriptionMetadataType item0;
				item0 = (DescriptionMetadataType) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.DescriptionMetadataType")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_311(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			DescriptionMetadataType item0 = (DescriptionMetadataType) itr0
					.next();
			ctx.getMarshaller(
					"com.evtavan.farelogix.ndc.DescriptionMetadataType")
					.marshal(item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_311(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			if (ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.EquivalentIDMetadataType")
					.isPresent(ctx)) {
				EquivalentIDMetadataType item0;
				item0 = (EquivalentIDMetadataType) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.EquivalentIDMetadataType")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_312(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			EquivalentIDMetadataType item0 = (EquivalentIDMetadataType) itr0
					.next();
			ctx.getMarshaller(
					"com.evtavan.farelogix.ndc.EquivalentIDMetadataType")
					.marshal(item0, ctx);
		}
		ctx.popObject();
	}
}
