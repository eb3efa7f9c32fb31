/*
 * Maps a baggage weight allowance to and from XML with JiBX. The XML has a refs attribute, then an
 * optional ApplicableParty, a list of MaximumWeight entries handled by
 * JiBX_farelogix_ndcMungeAdapter, an optional ApplicableBag and optional Descriptions. The nested
 * MaximumWeight holds a decimal value with a unit of measure, an optional spread-over-bags count
 * and its own refs attribute. Attributes are read and written in a separate pass from child
 * elements, and each method brackets its work with a push and pop of the object on the context.
 * The read order of elements follows the order in which they are written.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class BagAllowanceWeightType implements Serializable {
	private String applicableParty;
	/**
	 * Starts empty, but unmarshalling replaces it with the list returned by the adapter, and
	 * marshalling passes it on without a null check.
	 */
	private List<MaximumWeight> maximumWeightList = new ArrayList<MaximumWeight>();
	private String applicableBag;
	private Descriptions descriptions;
	private String refs;

	public String getApplicableParty() {
		return applicableParty;
	}

	public void setApplicableParty(String applicableParty) {
		this.applicableParty = applicableParty;
	}

	public List<MaximumWeight> getMaximumWeightList() {
		return maximumWeightList;
	}

	public void setMaximumWeightList(List<MaximumWeight> maximumWeightList) {
		this.maximumWeightList = maximumWeightList;
	}

	public String getApplicableBag() {
		return applicableBag;
	}

	public void setApplicableBag(String applicableBag) {
		this.applicableBag = applicableBag;
	}

	public Descriptions getDescriptions() {
		return descriptions;
	}

	public void setDescriptions(Descriptions descriptions) {
		this.descriptions = descriptions;
	}

	public String getRefs() {
		return refs;
	}

	public void setRefs(String refs) {
		this.refs = refs;
	}

	/**
	 * One weight limit; Value and UOM are required elements and SpreadOverBagsQuantity is
	 * optional.
	 */
	public static class MaximumWeight implements Serializable {
		private BigDecimal value;
		private String UOM;
		private Integer spreadOverBagsQuantity;
		private String refs;

		public BigDecimal getValue() {
			return value;
		}

		public void setValue(BigDecimal value) {
			this.value = value;
		}

		public String getUOM() {
			return UOM;
		}

		public void setUOM(String value) {
			this.UOM = value;
		}

		public Integer getSpreadOverBagsQuantity() {
			return spreadOverBagsQuantity;
		}

		public void setSpreadOverBagsQuantity(Integer spreadOverBagsQuantity) {
			this.spreadOverBagsQuantity = spreadOverBagsQuantity;
		}

		public String getRefs() {
			return refs;
		}

		public void setRefs(String refs) {
			this.refs = refs;
		}

		/**
		 * Reuses the given instance when non-null so an existing object can be filled; otherwise
		 * creates one.
		 */
		public static MaximumWeight JiBX_farelogix_ndc_newinstance_1_0(
				MaximumWeight value, UnmarshallingContext ctx)
				throws JiBXException {
			if (value == null) {
				value = new MaximumWeight();
			}
			return value;
		}

		public static MaximumWeight JiBX_farelogix_ndc_unmarshalAttr_1_0(
				MaximumWeight value, UnmarshallingContext ctx)
				throws JiBXException {
			ctx.pushTrackedObject(value);
			// The null default makes refs optional.
			value.setRefs(ctx.attributeText(null, "refs", null));
			ctx.popObject();
			return value;
		}

		public static MaximumWeight JiBX_farelogix_ndc_unmarshal_1_0(
				MaximumWeight value, UnmarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(value);
			String text;
			// Value is required and trimmed before parsing, so " 23.5 " becomes the BigDecimal
			// 23.5; text that is not a decimal makes the BigDecimal constructor throw
			// NumberFormatException.
			text = WhitespaceConversions
					.trim(ctx.parseElementText(null, "Value"));
			value.setValue(text == null ? null : new BigDecimal(text));
			value.setUOM(ctx.parseElementText(null, "UOM"));
			// Passing a null default makes this element optional, leaving the count null when it
			// is absent; "3" is stored as the Integer 3.
			text = WhitespaceConversions.trim(ctx.parseElementText(null,
					"SpreadOverBagsQuantity", null));
			value
					.setSpreadOverBagsQuantity(text == null ? null
							: new Integer(text));
			ctx.popObject();
			return value;
		}

		public static void JiBX_farelogix_ndc_marshalAttr_1_0(
				MaximumWeight object, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(object);
			MarshallingContext mCtx;
			mCtx = ctx;
			if (object.getRefs() != null) {
				mCtx.attribute(0, "refs", object.getRefs());
			}
			ctx.popObject();
		}

		public static void JiBX_farelogix_ndc_marshal_1_0(MaximumWeight object,
				MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(object);
			MarshallingContext mCtx;
			// Value and UOM are written unconditionally to match their required reads, so both
			// should be set before marshalling.
			mCtx = ctx.element(0, "Value", Java5DecimalConvert
					.serializeDecimal(object.getValue()));
			mCtx = mCtx.element(0, "UOM", object.getUOM());
			// The count is written only when set, so a null count round-trips as an absent
			// element.
			if (object.getSpreadOverBagsQuantity() != null) {
				mCtx.element(0, "SpreadOverBagsQuantity", object
						.getSpreadOverBagsQuantity().toString());
			}
			ctx.popObject();
		}
	}

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public static BagAllowanceWeightType JiBX_farelogix_ndc_newinstance_1_0(
			BagAllowanceWeightType value, UnmarshallingContext ctx)
			throws JiBXException {
		if (value == null) {
			value = new BagAllowanceWeightType();
		}
		return value;
	}

	public static BagAllowanceWeightType JiBX_farelogix_ndc_unmarshalAttr_1_0(
			BagAllowanceWeightType value, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(value);
		value.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return value;
	}

	public static BagAllowanceWeightType JiBX_farelogix_ndc_unmarshal_1_0(
			BagAllowanceWeightType value, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(value);
		// Unlike the piece allowance type, ApplicableParty is optional here.
		value.setApplicableParty(ctx.parseElementText(null, "ApplicableParty",
				null));
		value
				.setMaximumWeightList(JiBX_farelogix_ndcMungeAdapter
						.JiBX_farelogix_ndc_unmarshal_1_175(
								JiBX_farelogix_ndcMungeAdapter
										.JiBX_farelogix_ndc_newinstance_1_0(
												value.getMaximumWeightList(),
												ctx), ctx));
		value.setApplicableBag(ctx.parseElementText(null, "ApplicableBag",
				null));
		// Optional Descriptions wrapper: consume the start tag, fill the nested object, consume
		// the end tag; the else branch clears a value left on a reused instance.
		if (ctx.isAt(null, "Descriptions")) {
			ctx.parsePastStartTag(null, "Descriptions");
			value.setDescriptions(Descriptions
					.JiBX_farelogix_ndc_unmarshal_1_0(Descriptions
							.JiBX_farelogix_ndc_newinstance_1_0(value
									.getDescriptions(), ctx), ctx));
			ctx.parsePastCurrentEndTag(null, "Descriptions");
		} else {
			value.setDescriptions((Descriptions) null);
		}
		ctx.popObject();
		return value;
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(
			BagAllowanceWeightType object, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(object);
		MarshallingContext mCtx;
		mCtx = ctx;
		if (object.getRefs() != null) {
			mCtx.attribute(0, "refs", object.getRefs());
		}
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(
			BagAllowanceWeightType object, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(object);
		MarshallingContext mCtx;
		mCtx = ctx;
		if (object.getApplicableParty() != null) {
			mCtx = mCtx.element(0, "ApplicableParty", object
					.getApplicableParty());
		}
		// The weight list is written between ApplicableParty and ApplicableBag, the same position
		// from which unmarshal reads it.
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_178(object
				.getMaximumWeightList(), ctx);
		if (object.getApplicableBag() != null) {
			mCtx.element(0, "ApplicableBag", object.getApplicableBag());
		}
		if (object.getDescriptions() != null) {
			Descriptions element = object.getDescriptions();
			ctx.startTag(0, "Descriptions");
			Descriptions.JiBX_farelogix_ndc_marshal_1_0(element, ctx);
			ctx.endTag(0, "Descriptions");
		}
		ctx.popObject();
	}

	/**
	 * True only when the refs attribute is present.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(
			UnmarshallingContext ctx) throws JiBXException {
		return ctx.hasAttribute(null, "refs");
	}

	/**
	 * True when the parser is at any element that can begin this content, with the adapter's test
	 * standing in for the MaximumWeight list.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
			throws JiBXException {
		return ctx.isAt(null, "ApplicableParty")
				|| JiBX_farelogix_ndcMungeAdapter
						.JiBX_farelogix_ndc_test_1_469(ctx)
				|| ctx.isAt(null, "ApplicableBag")
				|| ctx.isAt(null, "Descriptions");
	}
}
