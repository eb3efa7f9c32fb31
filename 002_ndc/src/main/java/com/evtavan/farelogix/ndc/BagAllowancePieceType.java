/*
 * Maps a baggage piece allowance to and from XML with the JiBX runtime. The XML has two attributes
 * (PieceAllowanceCombination, refs) and an ordered element sequence: party, total quantity, bag
 * type, applicable bag, optional Descriptions and a repeated piece-measurement list. An object is
 * read in two passes, attributes first through unmarshalAttr and then child elements through
 * unmarshal, and it is written the same way with marshalAttr and then marshal. Every read or write
 * method pushes the object on the context stack before touching it and pops it before returning.
 * Nested PieceMeasurements and Descriptions use their own static methods, and lists go through
 * helpers in JiBX_farelogix_ndcMungeAdapter.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class BagAllowancePieceType implements Serializable, IUnmarshallable,
		IMarshallable {
	private String applicableParty;
	/**
	 * Read from a required TotalQuantity element after whitespace trimming and written with
	 * toString, so it must be non-null before marshalling.
	 */
	private BigInteger totalQuantity;
	private String bagType;
	private String applicableBag;
	private Descriptions descriptions;
	/**
	 * Starts empty, but unmarshalling replaces it with the list returned by the adapter.
	 */
	private List<PieceMeasurements> pieceMeasurementList = new ArrayList<PieceMeasurements>();
	/**
	 * Carried as an attribute whose text must equal a constant name exactly.
	 */
	private PieceAllowanceCombination pieceAllowanceCombination;
	private String refs;

	public String getApplicableParty() {
		return applicableParty;
	}

	public void setApplicableParty(String applicableParty) {
		this.applicableParty = applicableParty;
	}

	public BigInteger getTotalQuantity() {
		return totalQuantity;
	}

	public void setTotalQuantity(BigInteger totalQuantity) {
		this.totalQuantity = totalQuantity;
	}

	public String getBagType() {
		return bagType;
	}

	public void setBagType(String bagType) {
		this.bagType = bagType;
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

	public List<PieceMeasurements> getPieceMeasurementList() {
		return pieceMeasurementList;
	}

	public void setPieceMeasurementList(
			List<PieceMeasurements> pieceMeasurementList) {
		this.pieceMeasurementList = pieceMeasurementList;
	}

	public PieceAllowanceCombination getPieceAllowanceCombination() {
		return pieceAllowanceCombination;
	}

	public void setPieceAllowanceCombination(
			PieceAllowanceCombination pieceAllowanceCombination) {
		this.pieceAllowanceCombination = pieceAllowanceCombination;
	}

	public String getRefs() {
		return refs;
	}

	public void setRefs(String refs) {
		this.refs = refs;
	}

	/**
	 * Converted with valueOf on read and name() on write, so the XML text is case-sensitive: "AND"
	 * gives AND, while "and" makes valueOf throw IllegalArgumentException.
	 */
	public enum PieceAllowanceCombination implements Serializable {
		OR, AND
	}

	/**
	 * One measurement entry: a required Quantity attribute plus weight and dimension lists read as
	 * child content.
	 */
	public static class PieceMeasurements implements Serializable {
		private List<BagAllowanceWeightType> pieceWeightAllowanceList = new ArrayList<BagAllowanceWeightType>();
		private List<BagAllowanceDimensionType> pieceDimensionAllowanceList = new ArrayList<BagAllowanceDimensionType>();
		private Integer quantity;

		public List<BagAllowanceWeightType> getPieceWeightAllowanceList() {
			return pieceWeightAllowanceList;
		}

		public void setPieceWeightAllowanceList(
				List<BagAllowanceWeightType> pieceWeightAllowanceList) {
			this.pieceWeightAllowanceList = pieceWeightAllowanceList;
		}

		public List<BagAllowanceDimensionType> getPieceDimensionAllowanceList() {
			return pieceDimensionAllowanceList;
		}

		public void setPieceDimensionAllowanceList(
				List<BagAllowanceDimensionType> pieceDimensionAllowanceList) {
			this.pieceDimensionAllowanceList = pieceDimensionAllowanceList;
		}

		public Integer getQuantity() {
			return quantity;
		}

		public void setQuantity(Integer quantity) {
			this.quantity = quantity;
		}

		/**
		 * Returns the instance passed in when there is one, so unmarshalling can fill an existing
		 * object; only a null argument creates a new one.
		 */
		public static PieceMeasurements JiBX_farelogix_ndc_newinstance_1_0(
				PieceMeasurements value, UnmarshallingContext ctx)
				throws JiBXException {
			if (value == null) {
				value = new PieceMeasurements();
			}
			return value;
		}

		public static PieceMeasurements JiBX_farelogix_ndc_unmarshalAttr_1_0(
				PieceMeasurements value, UnmarshallingContext ctx)
				throws JiBXException {
			ctx.pushTrackedObject(value);
			String text;
			// The two-argument attributeText treats Quantity as required; the text is trimmed
			// first, so " 2 " becomes the Integer 2, and non-numeric text makes the Integer
			// constructor throw NumberFormatException.
			text = WhitespaceConversions.trim(ctx.attributeText(null,
					"Quantity"));
			value.setQuantity(text == null ? null : new Integer(text));
			ctx.popObject();
			return value;
		}

		public static PieceMeasurements JiBX_farelogix_ndc_unmarshal_1_0(
				PieceMeasurements value, UnmarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(value);
			// When the adapter's test reports false, the list is set to null rather than keeping
			// the empty list from the field initializer, so callers must expect null after
			// reading; the dimension list below follows the same rule.
			value.setPieceWeightAllowanceList(!JiBX_farelogix_ndcMungeAdapter
					.JiBX_farelogix_ndc_test_1_175(ctx) ? null
					: JiBX_farelogix_ndcMungeAdapter
							.JiBX_farelogix_ndc_unmarshal_1_176(
									JiBX_farelogix_ndcMungeAdapter
											.JiBX_farelogix_ndc_newinstance_1_0(
													value
															.getPieceWeightAllowanceList(),
													ctx), ctx));
			value
					.setPieceDimensionAllowanceList(!JiBX_farelogix_ndcMungeAdapter
							.JiBX_farelogix_ndc_test_1_176(ctx) ? null
							: JiBX_farelogix_ndcMungeAdapter
									.JiBX_farelogix_ndc_unmarshal_1_177(
											JiBX_farelogix_ndcMungeAdapter
													.JiBX_farelogix_ndc_newinstance_1_0(
															value
																	.getPieceDimensionAllowanceList(),
															ctx), ctx));
			ctx.popObject();
			return value;
		}

		public static void JiBX_farelogix_ndc_marshalAttr_1_0(
				PieceMeasurements object, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(object);
			// Quantity is always written, so it must be set before marshalling or the toString
			// call fails.
			ctx.attribute(0, "Quantity", object.getQuantity()
					.toString());
			ctx.popObject();
		}

		public static void JiBX_farelogix_ndc_marshal_1_0(
				PieceMeasurements object, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(object);
			List pieceWeightAllowanceList = object
					.getPieceWeightAllowanceList();
			// A null list, such as one left by unmarshalling when no matching elements were
			// present, is skipped and produces no output.
			if (pieceWeightAllowanceList != null) {
				JiBX_farelogix_ndcMungeAdapter
						.JiBX_farelogix_ndc_marshal_1_179(
								pieceWeightAllowanceList, ctx);
			}
			List pieceDimensionAllowanceList = object
					.getPieceDimensionAllowanceList();
			if (pieceDimensionAllowanceList != null) {
				JiBX_farelogix_ndcMungeAdapter
						.JiBX_farelogix_ndc_marshal_1_180(
								pieceDimensionAllowanceList, ctx);
			}
			ctx.popObject();
		}
	}

	/**
	 * Pipe-delimited names of the binding factory classes, read by the JiBX runtime to locate the
	 * binding for this class.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public static BagAllowancePieceType JiBX_farelogix_ndc_newinstance_1_0(
			BagAllowancePieceType value, UnmarshallingContext ctx)
			throws JiBXException {
		if (value == null) {
			value = new BagAllowancePieceType();
		}
		return value;
	}

	public static BagAllowancePieceType JiBX_farelogix_ndc_unmarshalAttr_1_0(
			BagAllowancePieceType value, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(value);
		String text;
		// The three-argument attributeText returns the given default, null here, when the
		// attribute is absent, so both attributes are optional.
		text = ctx.attributeText(null, "PieceAllowanceCombination", null);
		value.setPieceAllowanceCombination(text == null ? null
				: PieceAllowanceCombination.valueOf(WhitespaceConversions
						.trim(text)));
		value.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return value;
	}

	public static BagAllowancePieceType JiBX_farelogix_ndc_unmarshal_1_0(
			BagAllowancePieceType value, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(value);
		String text;
		// No default is passed, so ApplicableParty and TotalQuantity are required elements;
		// BagType and ApplicableBag take a null default and are optional.
		value.setApplicableParty(ctx.parseElementText(null, "ApplicableParty"));
		text = ctx.parseElementText(null, "TotalQuantity");
		value.setTotalQuantity(text == null ? null : new BigInteger(WhitespaceConversions.trim(text)));
		value.setBagType(ctx.parseElementText(null, "BagType", null));
		value.setApplicableBag(ctx.parseElementText(null, "ApplicableBag",
				null));
		// Descriptions is optional; when it is present the parser moves past its start tag, its
		// content is unmarshalled into the existing or a new instance, and then the end tag is
		// consumed.
		if (ctx.isAt(null, "Descriptions")) {
			ctx.parsePastStartTag(null, "Descriptions");
			value.setDescriptions(Descriptions
					.JiBX_farelogix_ndc_unmarshal_1_0(Descriptions
							.JiBX_farelogix_ndc_newinstance_1_0(value
									.getDescriptions(), ctx), ctx));
			ctx.parsePastCurrentEndTag(null, "Descriptions");
		} else {
			// Clears any value left on a reused instance, since newinstance can hand back an
			// existing object.
			value.setDescriptions((Descriptions) null);
		}
		// Set unconditionally from the adapter, unlike the nested lists in PieceMeasurements.
		value
				.setPieceMeasurementList(JiBX_farelogix_ndcMungeAdapter
						.JiBX_farelogix_ndc_unmarshal_1_178(
								JiBX_farelogix_ndcMungeAdapter
										.JiBX_farelogix_ndc_newinstance_1_0(
												value
														.getPieceMeasurementList(),
												ctx), ctx));
		ctx.popObject();
		return value;
	}

	/**
	 * Delegates to the unmarshaller registered under this class name, so the string must stay
	 * equal to the one returned by JiBX_getName.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowancePieceType")
				.unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.BagAllowancePieceType";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(
			BagAllowancePieceType object, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(object);
		MarshallingContext mCtx;
		mCtx = ctx;
		// Each attribute is written only when set, mirroring the optional reads in unmarshalAttr.
		if (object.getPieceAllowanceCombination() != null) {
			mCtx = mCtx.attribute(0, "PieceAllowanceCombination", object
					.getPieceAllowanceCombination().name());
		}
		if (object.getRefs() != null) {
			mCtx.attribute(0, "refs", object.getRefs());
		}
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(
			BagAllowancePieceType object, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(object);
		MarshallingContext mCtx;
		mCtx = ctx;
		// Both elements are written without a null check to match their required reads, so
		// TotalQuantity must be non-null or its toString call throws NullPointerException.
		mCtx = mCtx.element(0, "ApplicableParty", object.getApplicableParty());
		mCtx = mCtx.element(0, "TotalQuantity", object.getTotalQuantity().toString());
		if (object.getBagType() != null) {
			mCtx = mCtx.element(0, "BagType", object.getBagType());
		}
		if (object.getApplicableBag() != null) {
			mCtx.element(0, "ApplicableBag", object.getApplicableBag());
		}
		if (object.getDescriptions() != null) {
			Descriptions element = object.getDescriptions();
			ctx.startTag(0, "Descriptions");
			Descriptions.JiBX_farelogix_ndc_marshal_1_0(element, ctx);
			ctx.endTag(0, "Descriptions");
		}
		// Passed without a null check, so the list is expected to be non-null here.
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_181(object
				.getPieceMeasurementList(), ctx);
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.BagAllowancePieceType")
				.marshal(this, ctx);
	}

	/**
	 * Reports true if either optional attribute is present on the current element.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(
			UnmarshallingContext ctx) throws JiBXException {
		return ctx.hasAttribute(null, "PieceAllowanceCombination")
				|| ctx.hasAttribute(null, "refs");
	}

	/**
	 * Reports whether the parser is positioned at any element that can begin this content,
	 * including whatever the adapter's test recognises for the piece list.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
			throws JiBXException {
		return ctx.isAt(null, "ApplicableParty")
				|| ctx.isAt(null, "TotalQuantity")
				|| ctx.isAt(null, "BagType")
				|| ctx.isAt(null, "ApplicableBag")
				|| ctx.isAt(null, "Descriptions")
				|| JiBX_farelogix_ndcMungeAdapter
						.JiBX_farelogix_ndc_test_1_468(ctx);
	}
	/**
	 * Returns the same name as JiBX_getName.
	 */
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.BagAllowancePieceType";
	}
}
