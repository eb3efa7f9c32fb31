/*
 * Binds a fee or surcharge element to XML with JiBX. It holds a required Total element carrying a
 * currency amount and an optional refundInd attribute, then an optional Breakdown holding a list
 * of Fee entries, plus a refs attribute on the outer element. Each type reads attributes in one
 * hook while its start tag is current, then reads child elements in a fixed order in a content
 * hook. Currency amounts go through CurrencyAmountOptType's attribute and content hooks, called on
 * either side of each amount's start tag. The fee list is read and written through
 * JiBX_farelogix_ndcMungeAdapter.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FeeSurchargeType
	implements Serializable {
	private CurrencyAmountOptType totalCurrencyAmountOptType;
	private Boolean totalRefundInd;
	private FeeSurchargeType.Breakdown breakdown;
	private String refs;

	public CurrencyAmountOptType getTotalCurrencyAmountOptType() {
		return totalCurrencyAmountOptType;
	}

	public void setTotalCurrencyAmountOptType(CurrencyAmountOptType target) {
		totalCurrencyAmountOptType = target;
	}

	public Boolean getTotalRefundInd() {
		return totalRefundInd;
	}

	public void setTotalRefundInd(Boolean target) {
		totalRefundInd = target;
	}

	public FeeSurchargeType.Breakdown getBreakdown() {
		return breakdown;
	}

	public void setBreakdown(FeeSurchargeType.Breakdown target) {
		breakdown = target;
	}

	public String getRefs() {
		return refs;
	}

	public void setRefs(String target) {
		refs = target;
	}

	/**
	 * Returns the given instance when one exists, so unmarshalling can refill it; only null
	 * creates a new object.
	 */
	public static FeeSurchargeType JiBX_farelogix_ndc_newinstance_1_0(
		FeeSurchargeType instance,
		UnmarshallingContext ctx)
		throws JiBXException {
		if (instance == null) {
			return new FeeSurchargeType();
		} else {
			return instance;
		}
	}

	public static FeeSurchargeType JiBX_farelogix_ndc_unmarshalAttr_1_0(
		FeeSurchargeType instance,
		UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushTrackedObject(instance);
		// Reads refs with a null default, so an absent attribute clears any earlier value on a
		// reused instance.
		instance.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return instance;
	}

	public static FeeSurchargeType JiBX_farelogix_ndc_unmarshal_1_0(
		FeeSurchargeType instance,
		UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(instance);
		// Moves to the Total start tag without consuming it, so the attributes on Total can be
		// read first: CurrencyAmountOptType's attribute hook runs, then refundInd is read from the
		// same tag.
		ctx.parseToStartTag(null, "Total");
		instance.setTotalCurrencyAmountOptType(
			(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
				(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(
					instance.getTotalCurrencyAmountOptType(),
					ctx)),
				ctx)));
		// Trimming turns text such as " true " into "true" before conversion; a missing attribute
		// gives null, leaving the refund indicator unset rather than false.
		String refundInd = WhitespaceConversions.trim(ctx.attributeText(null, "refundInd", null));
		instance.setTotalRefundInd(
			((refundInd == null) ? null : (Utility.deserializeBoolean(refundInd))));
		// The start tag is consumed only after all Total attributes are taken; the amount's
		// content is then parsed into the same object that received its attributes.
		ctx.parsePastStartTag(null, "Total");
		instance.setTotalCurrencyAmountOptType(
			(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(
				instance.getTotalCurrencyAmountOptType(),
				ctx)));
		ctx.parsePastCurrentEndTag(null, "Total");
		// Breakdown is optional; when the next element is something else, the field is reset to
		// null so a reused instance does not keep a stale breakdown.
		if (((IUnmarshallingContext) ctx).isAt(null, "Breakdown")) {
			ctx.parsePastStartTag(null, "Breakdown");
			instance.setBreakdown(
				(FeeSurchargeType.Breakdown.JiBX_farelogix_ndc_unmarshal_1_0(
					(FeeSurchargeType.Breakdown
							.JiBX_farelogix_ndc_newinstance_1_0(
						instance.getBreakdown(),
						ctx)),
					ctx)));
			ctx.parsePastCurrentEndTag(null, "Breakdown");
		} else {
			instance.setBreakdown(null);
		}
		ctx.popObject();
		return instance;
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(
		FeeSurchargeType instance,
		MarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(instance);
		if (instance.getRefs() != null) {
			ctx.attribute(0, "refs", instance.getRefs());
		}
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(
		FeeSurchargeType instance,
		MarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(instance);
		// Opens Total, declaring namespace index 3 under prefix ns1; the returned context is used
		// for this tag's own attributes and for closing it.
		MarshallingContext totalContext =
			ctx.startTagNamespaces(
				0,
				"Total",
				new int[] { 3 },
				new String[] { "ns1" });
		// Currency attributes have to be written before closeStartContent, because no attribute
		// can be added once the start tag is closed.
		CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(
			instance.getTotalCurrencyAmountOptType(),
			ctx);
		// A null refund indicator is left out; a set value is written through
		// Utility.serializeBoolean.
		if (instance.getTotalRefundInd() != null) {
			totalContext =
				totalContext.attribute(
					0,
					"refundInd",
					Utility.serializeBoolean(instance.getTotalRefundInd()));
		}
		totalContext = totalContext.closeStartContent();
		CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(
			instance.getTotalCurrencyAmountOptType(),
			ctx);
		totalContext.endTag(0, "Total");
		// Breakdown is written only when present, matching its optional read.
		if (instance.getBreakdown() != null) {
			FeeSurchargeType.Breakdown breakdownValue = instance.getBreakdown();
			ctx.startTag(0, "Breakdown");
			FeeSurchargeType.Breakdown.JiBX_farelogix_ndc_marshal_1_0(breakdownValue, ctx);
			ctx.endTag(0, "Breakdown");
		}
		ctx.popObject();
	}

	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
		throws JiBXException {
		return ctx.hasAttribute(null, "refs");
	}

	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
		throws JiBXException {
		return ((((IUnmarshallingContext) ctx)
				.isAt(null, "Total")
			|| ((IUnmarshallingContext) ctx).isAt(null, "Breakdown"))
			? true
			: false);
	}

	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	/**
	 * A newly built Breakdown starts with an empty, non-null fee list; setFeeList stores whatever
	 * list it is given.
	 */
	public static class Breakdown
		implements Serializable {
		private List<FeeSurchargeType.Breakdown.Fee> feeList;

		public Breakdown() {
			feeList = (new ArrayList<FeeSurchargeType.Breakdown.Fee>());
		}

		public List<FeeSurchargeType.Breakdown.Fee> getFeeList() {
			return feeList;
		}

		public void setFeeList(List<FeeSurchargeType.Breakdown.Fee> target) {
			feeList = target;
		}

		public static FeeSurchargeType.Breakdown JiBX_farelogix_ndc_newinstance_1_0(
			FeeSurchargeType.Breakdown instance,
			UnmarshallingContext ctx)
			throws JiBXException {
			if (instance == null) {
				return new FeeSurchargeType.Breakdown();
			} else {
				return instance;
			}
		}

		public static FeeSurchargeType.Breakdown JiBX_farelogix_ndc_unmarshal_1_0(
			FeeSurchargeType.Breakdown instance,
			UnmarshallingContext ctx)
			throws JiBXException {
			ctx.pushTrackedObject(instance);
			// Passes the current list through the adapter's newinstance and unmarshal hooks and
			// stores what they return.
			instance.setFeeList(
				(JiBX_farelogix_ndcMungeAdapter
					.JiBX_farelogix_ndc_unmarshal_1_81(
						(JiBX_farelogix_ndcMungeAdapter
							.JiBX_farelogix_ndc_newinstance_1_0(
								instance.getFeeList(),
								ctx)),
						ctx)));
			ctx.popObject();
			return instance;
		}

		public static void JiBX_farelogix_ndc_marshal_1_0(
			FeeSurchargeType.Breakdown instance,
			MarshallingContext ctx)
			throws JiBXException {
			ctx.pushObject(instance);
			// Writing is handed entirely to the adapter; the Breakdown element around it is opened
			// and closed by FeeSurchargeType's marshal hook.
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_130(
				instance.getFeeList(),
				ctx);
			ctx.popObject();
		}
		/**
		 * One fee line: a required amount, an optional local amount, three optional text elements
		 * and three optional attributes (refs, ApproxInd and RefundInd).
		 */
		public static class Fee
			implements Serializable {
			private CurrencyAmountOptType amount;
			private CurrencyAmountOptType localAmount;
			private String designator;
			private String description;
			private String nature;
			private String refs;
			private Boolean approxInd;
			private Boolean refundInd;

			public CurrencyAmountOptType getAmount() {
				return amount;
			}

			public void setAmount(CurrencyAmountOptType target) {
				amount = target;
			}

			public CurrencyAmountOptType getLocalAmount() {
				return localAmount;
			}

			public void setLocalAmount(CurrencyAmountOptType target) {
				localAmount = target;
			}

			public String getDesignator() {
				return designator;
			}

			public void setDesignator(String target) {
				designator = target;
			}

			public String getDescription() {
				return description;
			}

			public void setDescription(String target) {
				description = target;
			}

			public String getNature() {
				return nature;
			}

			public void setNature(String target) {
				nature = target;
			}

			public String getRefs() {
				return refs;
			}

			public void setRefs(String target) {
				refs = target;
			}

			public Boolean getApproxInd() {
				return approxInd;
			}

			public void setApproxInd(Boolean target) {
				approxInd = target;
			}

			public Boolean getRefundInd() {
				return refundInd;
			}

			public void setRefundInd(Boolean target) {
				refundInd = target;
			}

			public static FeeSurchargeType.Breakdown.Fee JiBX_farelogix_ndc_newinstance_1_0(
				FeeSurchargeType.Breakdown.Fee instance,
				UnmarshallingContext ctx)
				throws JiBXException {
				if (instance == null) {
					return new FeeSurchargeType.Breakdown.Fee();
				} else {
					return instance;
				}
			}

			public static FeeSurchargeType.Breakdown.Fee JiBX_farelogix_ndc_unmarshalAttr_1_0(
				FeeSurchargeType.Breakdown.Fee instance,
				UnmarshallingContext ctx)
				throws JiBXException {
				ctx.pushTrackedObject(instance);
				instance.setRefs(ctx.attributeText(null, "refs", null));
				// These attribute names are capitalized as ApproxInd and RefundInd, unlike
				// refundInd on Total. Each boolean is trimmed before conversion and left null when
				// the attribute is absent.
				String approxText = WhitespaceConversions.trim(ctx.attributeText(null, "ApproxInd", null));
				instance.setApproxInd(
					((approxText == null) ? null : (Utility.deserializeBoolean(approxText))));
				String refundText = WhitespaceConversions.trim(ctx.attributeText(null, "RefundInd", null));
				instance.setRefundInd(
					((refundText == null) ? null : (Utility.deserializeBoolean(refundText))));
				ctx.popObject();
				return instance;
			}

			public static FeeSurchargeType.Breakdown.Fee JiBX_farelogix_ndc_unmarshal_1_0(
				FeeSurchargeType.Breakdown.Fee instance,
				UnmarshallingContext ctx)
				throws JiBXException {
				ctx.pushObject(instance);
				// Same sequence as for Total: stop at the Amount start tag, read the amount's
				// attributes, then consume the tag and read its content into the same object.
				ctx.parseToStartTag(null, "Amount");
				instance.setAmount(
					(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
						(CurrencyAmountOptType
								.JiBX_farelogix_ndc_newinstance_1_0(
							instance.getAmount(),
							ctx)),
						ctx)));
				ctx.parsePastStartTag(null, "Amount");
				instance.setAmount(
					(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(
						instance.getAmount(),
						ctx)));
				ctx.parsePastCurrentEndTag(null, "Amount");
				// LocalAmount is optional; when it is absent the field is set to null instead of
				// keeping an earlier value.
				if (((IUnmarshallingContext) ctx).isAt(null, "LocalAmount")) {
					ctx.parseToStartTag(null, "LocalAmount");
					instance.setLocalAmount(
						(CurrencyAmountOptType
								.JiBX_farelogix_ndc_unmarshalAttr_1_0(
							(CurrencyAmountOptType
									.JiBX_farelogix_ndc_newinstance_1_0(
								instance.getLocalAmount(),
								ctx)),
							ctx)));
					ctx.parsePastStartTag(null, "LocalAmount");
					instance.setLocalAmount(
						(CurrencyAmountOptType
								.JiBX_farelogix_ndc_unmarshal_1_0(
							instance.getLocalAmount(),
							ctx)));
					ctx.parsePastCurrentEndTag(null, "LocalAmount");
				} else {
					instance.setLocalAmount(null);
				}
				// Each text element is read only if it is present, defaulting to null, and they
				// are expected in the order Designator, Description, Nature.
				instance.setDesignator(ctx.parseElementText(null, "Designator", null));
				instance.setDescription(ctx.parseElementText(null, "Description", null));
				instance.setNature(ctx.parseElementText(null, "Nature", null));
				ctx.popObject();
				return instance;
			}

			public static void JiBX_farelogix_ndc_marshalAttr_1_0(
				FeeSurchargeType.Breakdown.Fee instance,
				MarshallingContext ctx)
				throws JiBXException {
				ctx.pushObject(instance);
				// Attributes are chained through the returned context, and each is written only
				// when its value is non-null.
				MarshallingContext attrContext = ctx;
				if (instance.getRefs() != null) {
					attrContext = attrContext.attribute(0, "refs", instance.getRefs());
				}
				if (instance.getApproxInd() != null) {
					attrContext =
						attrContext.attribute(
							0,
							"ApproxInd",
							Utility.serializeBoolean(instance.getApproxInd()));
				}
				if (instance.getRefundInd() != null) {
					attrContext =
						attrContext.attribute(
							0,
							"RefundInd",
							Utility.serializeBoolean(instance.getRefundInd()));
				}
				ctx.popObject();
			}

			public static void JiBX_farelogix_ndc_marshal_1_0(
				FeeSurchargeType.Breakdown.Fee instance,
				MarshallingContext ctx)
				throws JiBXException {
				ctx.pushObject(instance);
				MarshallingContext elementContext = ctx;
				MarshallingContext amountContext =
					ctx.startTagNamespaces(
						0,
						"Amount",
						new int[] { 3 },
						new String[] { "ns1" });
				CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(
					instance.getAmount(),
					ctx);
				amountContext = amountContext.closeStartContent();
				CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(
					instance.getAmount(),
					ctx);
				amountContext.endTag(0, "Amount");
				// LocalAmount is opened with the plain start-tag call and no namespace
				// declaration, unlike Amount, and is skipped entirely when null.
				if (instance.getLocalAmount() != null) {
					CurrencyAmountOptType local = instance.getLocalAmount();
					ctx.startTagAttributes(0, "LocalAmount");
					CurrencyAmountOptType
						.JiBX_farelogix_ndc_marshalAttr_1_0(local, ctx);
					ctx.closeStartContent();
					CurrencyAmountOptType
						.JiBX_farelogix_ndc_marshal_1_0(local, ctx);
					ctx.endTag(0, "LocalAmount");
				}
				// Text elements are written only when non-null, in the same order the unmarshal
				// hook reads them.
				if (instance.getDesignator() != null) {
					elementContext = elementContext.element(0, "Designator", instance.getDesignator());
				}
				if (instance.getDescription() != null) {
					elementContext = elementContext.element(0, "Description", instance.getDescription());
				}
				if (instance.getNature() != null) {
					elementContext.element(0, "Nature", instance.getNature());
				}
				ctx.popObject();
			}

		}

	}

}
