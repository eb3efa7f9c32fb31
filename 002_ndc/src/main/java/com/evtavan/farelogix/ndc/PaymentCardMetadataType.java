/*
 * Holds the details of one payment card type (a required code, an optional name and type, an
 * optional list of field names and an optional surcharge, plus refs and MetadataKey attributes)
 * and converts it to and from XML through the JiBX runtime. Reading takes attributes first through
 * unmarshalAttr, then child elements in a fixed sequence through unmarshal. Writing mirrors that
 * with marshalAttr, then marshal. Each step brackets its work with a push and pop of the object on
 * the context's stack. The nested CardFields and Surcharge classes are read and written inline
 * within those calls: CardFields hands its list to a shared adapter, and Surcharge keeps an
 * either-or choice between an amount and a percentage.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PaymentCardMetadataType implements java.io.Serializable, IUnmarshallable, IMarshallable {

	private java.lang.String cardCode;

	private java.lang.String cardName;

	private java.lang.String cardType;

	private PaymentCardMetadataType.CardFields cardFields;

	private PaymentCardMetadataType.Surcharge surcharge;

	private java.lang.String refs;

	private java.lang.String metadataKey;

	/**
	 * Names the binding factory that the JiBX runtime uses to locate the binding for this class.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public PaymentCardMetadataType() {
	}

	public java.lang.String getCardCode() {
		return cardCode;
	}

	public void setCardCode(java.lang.String cardCode) {
		this.cardCode = cardCode;
	}

	public java.lang.String getCardName() {
		return cardName;
	}

	public void setCardName(java.lang.String cardName) {
		this.cardName = cardName;
	}

	public java.lang.String getCardType() {
		return cardType;
	}

	public void setCardType(java.lang.String cardType) {
		this.cardType = cardType;
	}

	public PaymentCardMetadataType.CardFields getCardFields() {
		return cardFields;
	}

	public void setCardFields(PaymentCardMetadataType.CardFields cardFields) {
		this.cardFields = cardFields;
	}

	public PaymentCardMetadataType.Surcharge getSurcharge() {
		return surcharge;
	}

	public void setSurcharge(PaymentCardMetadataType.Surcharge surcharge) {
		this.surcharge = surcharge;
	}

	public java.lang.String getRefs() {
		return refs;
	}

	public void setRefs(java.lang.String refs) {
		this.refs = refs;
	}

	public java.lang.String getMetadataKey() {
		return metadataKey;
	}

	public void setMetadataKey(java.lang.String metadataKey) {
		this.metadataKey = metadataKey;
	}

	/**
	 * Reuses the object it is given and creates one only when obj is null, so unmarshalling into
	 * an existing instance overwrites its fields rather than replacing the instance.
	 */
	public static PaymentCardMetadataType JiBX_farelogix_ndc_newinstance_1_0(PaymentCardMetadataType obj,
			UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) obj = new PaymentCardMetadataType();
		return obj;
	}

	public static PaymentCardMetadataType JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentCardMetadataType obj,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		// refs falls back to null when the attribute is absent.
		obj.setRefs(ctx.attributeText(null, "refs", null));
		// MetadataKey has no default, so a start tag without it makes attributeText throw a
		// JiBXException.
		obj.setMetadataKey(ctx.attributeText(null, "MetadataKey"));
		ctx.popObject();
		return obj;
	}

	public static PaymentCardMetadataType JiBX_farelogix_ndc_unmarshal_1_0(PaymentCardMetadataType obj,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// Child elements are matched in the order CardCode, CardName, CardType, CardFields,
		// Surcharge. CardCode is required here, while the three-argument calls return null when
		// their element is absent.
		obj.setCardCode(ctx.parseElementText(null, "CardCode"));
		obj.setCardName(ctx.parseElementText(null, "CardName", null));
		obj.setCardType(ctx.parseElementText(null, "CardType", null));
		// When CardFields is absent the field is set to null, so a reused object does not keep
		// field names from an earlier read.
		if (((IUnmarshallingContext) ctx).isAt(null, "CardFields")) {
			ctx.parsePastStartTag(null, "CardFields");
			// The current CardFields is passed to newinstance, so an existing instance is filled
			// in place instead of being replaced.
			obj.setCardFields(CardFields.JiBX_farelogix_ndc_unmarshal_1_0(
					CardFields.JiBX_farelogix_ndc_newinstance_1_0(obj.getCardFields(), ctx), ctx));
			ctx.parsePastCurrentEndTag(null, "CardFields");
		} else {
			obj.setCardFields((PaymentCardMetadataType.CardFields) null);
		}
		// Same pattern as CardFields: an absent Surcharge element clears any earlier value to
		// null.
		if (((IUnmarshallingContext) ctx).isAt(null, "Surcharge")) {
			ctx.parsePastStartTag(null, "Surcharge");
			obj.setSurcharge(Surcharge.JiBX_farelogix_ndc_unmarshal_1_0(
					Surcharge.JiBX_farelogix_ndc_newinstance_1_0(obj.getSurcharge(), ctx), ctx));
			ctx.parsePastCurrentEndTag(null, "Surcharge");
		} else {
			obj.setSurcharge((PaymentCardMetadataType.Surcharge) null);
		}
		ctx.popObject();
		return obj;
	}

	/**
	 * Delegates to the unmarshaller that the context has registered under this class's fully
	 * qualified name.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardMetadataType").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.PaymentCardMetadataType";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(PaymentCardMetadataType obj, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		MarshallingContext mctx = ctx;
		// refs is omitted when null, while MetadataKey is written unconditionally, matching its
		// required status when read.
		if (obj.getRefs() != null) mctx = mctx.attribute(0, "refs", obj.getRefs());

		mctx.attribute(0, "MetadataKey", obj.getMetadataKey());
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(PaymentCardMetadataType obj, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		// CardCode is always emitted. element() returns the context, which is why later calls
		// chain through mctx.
		MarshallingContext mctx = ctx.element(0, "CardCode", obj.getCardCode());
		if (obj.getCardName() != null) mctx = mctx.element(0, "CardName", obj.getCardName());

		if (obj.getCardType() != null) mctx.element(0, "CardType", obj.getCardType());

		// The child's start and end tags are written here, and the child's own marshal method
		// writes only what goes between them.
		if (obj.getCardFields() != null) {
			PaymentCardMetadataType.CardFields sobj = obj.getCardFields();
			ctx.startTag(0, "CardFields");
			CardFields.JiBX_farelogix_ndc_marshal_1_0(sobj, ctx);
			ctx.endTag(0, "CardFields");
		}
		if (obj.getSurcharge() != null) {
			PaymentCardMetadataType.Surcharge sobj = obj.getSurcharge();
			ctx.startTag(0, "Surcharge");
			Surcharge.JiBX_farelogix_ndc_marshal_1_0(sobj, ctx);
			ctx.endTag(0, "Surcharge");
		}
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.PaymentCardMetadataType").marshal(this, ctx);
	}

	/**
	 * True when the current start tag carries either attribute, so a caller can tell whether this
	 * type's attributes are present.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
		return (ctx.hasAttribute(null, "refs") || ctx.hasAttribute(null, "MetadataKey"));
	}

	/**
	 * True when the reader is positioned at any of the five child elements this type can read.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		return (ctx.isAt(null, "CardCode") || ctx.isAt(null, "CardName")
				|| ctx.isAt(null, "CardType") || ((IUnmarshallingContext) ctx).isAt(null, "CardFields")
				|| ((IUnmarshallingContext) ctx).isAt(null, "Surcharge"));
	}

	/**
	 * Wraps the repeated FieldName entries. The constructor starts with an empty list, so
	 * getFieldNameList returns null only after setFieldNameList(null).
	 */
	public static class CardFields implements Serializable {

		private List<PaymentCardMetadataType.CardFields.FieldName> fieldNameList;

		public CardFields() {
			fieldNameList = new ArrayList<>();
		}

		public List<PaymentCardMetadataType.CardFields.FieldName> getFieldNameList() {
			return fieldNameList;
		}

		public void setFieldNameList(List<PaymentCardMetadataType.CardFields.FieldName> fieldNameList) {
			this.fieldNameList = fieldNameList;
		}

		public static CardFields JiBX_farelogix_ndc_newinstance_1_0(CardFields obj, UnmarshallingContext ctx)
				throws JiBXException {
			if (obj == null) obj = new CardFields();
			return obj;
		}

		public static CardFields JiBX_farelogix_ndc_unmarshal_1_0(CardFields obj, UnmarshallingContext ctx)
				throws JiBXException {
			ctx.pushTrackedObject(obj);
			// The existing list goes to the adapter's newinstance, and the adapter's unmarshal
			// fills it with the FieldName entries it reads.
			obj.setFieldNameList(
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_323(
							JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getFieldNameList(),
									ctx),
							ctx));
			ctx.popObject();
			return obj;
		}

		public static void JiBX_farelogix_ndc_marshal_1_0(CardFields obj, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(obj);
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_323(obj.getFieldNameList(), ctx);
			ctx.popObject();
		}

		/**
		 * A single field name carried as element text, with an optional Mandatory attribute.
		 */
		public static class FieldName implements Serializable {

			private java.lang.String string;

			/**
			 * Kept as Boolean rather than boolean so that an absent Mandatory attribute stays
			 * null, distinct from false.
			 */
			private java.lang.Boolean mandatory;

			public FieldName() {
			}

			public java.lang.String getString() {
				return string;
			}

			public void setString(java.lang.String string) {
				this.string = string;
			}

			public java.lang.Boolean getMandatory() {
				return mandatory;
			}

			public void setMandatory(java.lang.Boolean mandatory) {
				this.mandatory = mandatory;
			}

			public static FieldName JiBX_farelogix_ndc_newinstance_1_0(FieldName obj, UnmarshallingContext ctx)
					throws JiBXException {
				if (obj == null) obj = new FieldName();
				return obj;
			}

			public static FieldName JiBX_farelogix_ndc_unmarshalAttr_1_0(FieldName obj, UnmarshallingContext ctx)
					throws JiBXException {
				ctx.pushTrackedObject(obj);
				// The attribute text is trimmed before parsing, so " true " reads as true. A
				// missing attribute yields null and leaves mandatory unset.
				String attr = WhitespaceConversions.trim(ctx.attributeText(null, "Mandatory", null));
				obj.setMandatory(attr == null ? null : Utility.deserializeBoolean(attr));
				ctx.popObject();
				return obj;
			}

			public static FieldName JiBX_farelogix_ndc_unmarshal_1_0(FieldName obj, UnmarshallingContext ctx)
					throws JiBXException {
				ctx.pushObject(obj);
				// The element's text content becomes the string value.
				obj.setString(ctx.parseContentText());
				ctx.popObject();
				return obj;
			}

			public static void JiBX_farelogix_ndc_marshalAttr_1_0(FieldName obj, MarshallingContext ctx)
					throws JiBXException {
				ctx.pushObject(obj);
				// Mandatory is written only when it is set.
				if (obj.getMandatory() != null)
					ctx.attribute(0, "Mandatory", Utility.serializeBoolean(obj.getMandatory()));
				ctx.popObject();
			}

			public static void JiBX_farelogix_ndc_marshal_1_0(FieldName obj, MarshallingContext ctx)
					throws JiBXException {
				ctx.pushObject(obj);
				// Writes the string as the element's content. The enclosing tags are written by
				// the caller.
				ctx.content(obj.getString());
				ctx.popObject();
			}
		}
	}

	/**
	 * Holds either an amount or a percentage value. surchargeSelect records which choice is
	 * active: -1 means none, 0 means amount, 1 means percentage.
	 */
	public static class Surcharge implements Serializable {

		private int surchargeSelect;

		private static final int AMOUNT_CHOICE = 0;

		private static final int PERCENTAGE_VALUE_CHOICE = 1;

		private CurrencyAmountOptType amount;

		private BigDecimal percentageValue;

		public Surcharge() {
			surchargeSelect = -1;
		}

		/**
		 * Locks in the first choice. From -1 it takes the given type, and repeating the same type
		 * passes. A different type throws IllegalStateException until clearSurchargeSelect resets
		 * it to -1. Example: setAmount(a) selects 0, setAmount(b) is accepted, and
		 * setPercentageValue(p) then throws.
		 */
		private void setSurchargeSelect(int type) {
			if (surchargeSelect == -1) {
				surchargeSelect = type;
			} else if (surchargeSelect != type) {
				throw new IllegalStateException("Need to call clearSurchargeSelect() before changing existing choice");
			}
		}

		/**
		 * Resets only the selector. The amount and percentageValue fields keep whatever they held.
		 */
		public void clearSurchargeSelect() {
			surchargeSelect = -1;
		}

		public boolean ifAmount() {
			return surchargeSelect == AMOUNT_CHOICE;
		}

		public CurrencyAmountOptType getAmount() {
			return amount;
		}

		/**
		 * Selects the amount choice even when the argument is null.
		 */
		public void setAmount(CurrencyAmountOptType amount) {
			setSurchargeSelect(AMOUNT_CHOICE);
			this.amount = amount;
		}

		public boolean ifPercentageValue() {
			return surchargeSelect == PERCENTAGE_VALUE_CHOICE;
		}

		public BigDecimal getPercentageValue() {
			return percentageValue;
		}

		public void setPercentageValue(BigDecimal percentageValue) {
			setSurchargeSelect(PERCENTAGE_VALUE_CHOICE);
			this.percentageValue = percentageValue;
		}

		public static Surcharge JiBX_farelogix_ndc_newinstance_1_0(Surcharge obj, UnmarshallingContext ctx)
				throws JiBXException {
			if (obj == null) obj = new Surcharge();
			return obj;
		}

		/**
		 * Reads whichever of Amount or PercentageValue comes first. If neither is present, nothing
		 * is set and the selector keeps its previous value.
		 */
		public static Surcharge JiBX_farelogix_ndc_unmarshal_1_0(Surcharge obj, UnmarshallingContext ctx)
				throws JiBXException {
			ctx.pushTrackedObject(obj);
			if (((IUnmarshallingContext) ctx).isAt(null, "Amount")) {
				if (((IUnmarshallingContext) ctx).isAt(null, "Amount")) {
					// Amount's attributes are read while the reader sits on its start tag. Only
					// then does parsePastStartTag move into its content.
					ctx.parseToStartTag(null, "Amount");
					obj.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
							CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(obj.getAmount(), ctx), ctx));
					ctx.parsePastStartTag(null, "Amount");
					obj.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getAmount(), ctx));
					ctx.parsePastCurrentEndTag(null, "Amount");
				} else {
					obj.setAmount((CurrencyAmountOptType) null);
				}
			} else if (ctx.isAt(null, "PercentageValue")) {
				// The trimmed text becomes a BigDecimal, so " 2.50 " gives 2.50 with scale 2.
				// Non-numeric text makes the BigDecimal constructor throw NumberFormatException.
				String attr = WhitespaceConversions.trim(ctx.parseElementText(null, "PercentageValue"));
				obj.setPercentageValue(attr == null ? null : new BigDecimal(attr));
			}
			ctx.popObject();
			return obj;
		}

		/**
		 * Output is decided by the selector, not by which fields are non-null. With no choice
		 * selected, the surcharge writes no content.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(Surcharge obj, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(obj);
			if (obj.ifAmount()) {
				CurrencyAmountOptType sobj = obj.getAmount();
				// Attributes have to be written between startTagAttributes and closeStartContent,
				// before any element content.
				ctx.startTagAttributes(0, "Amount");
				CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(sobj, ctx);
				ctx.closeStartContent();
				CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(sobj, ctx);
				ctx.endTag(0, "Amount");
			}
			if (obj.ifPercentageValue()) {
				// The decimal is serialized to text and wrapped in a PercentageValue element.
				ctx.element(0, "PercentageValue", Java5DecimalConvert.serializeDecimal(obj.getPercentageValue()));
			}
			ctx.popObject();
		}
	}
	/**
	 * Returns the same fully qualified name as JiBX_getName.
	 */
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.PaymentCardMetadataType";
	}
}
