/*
 * Converts a payment card record between Java objects and XML through the JiBX runtime. The outer
 * class holds the card fields, and its nested classes model child elements: a text value with an
 * optional refs attribute, an issuer bank id, a surcharge, or effective and expiration dates.
 * Reading handles each element in two phases: the unmarshalAttr methods read attributes, then the
 * unmarshal methods read content, and both fill whatever instance the newinstance methods return.
 * Writing mirrors this, with marshalAttr writing attributes before closeStartContent and marshal
 * writing children. Both directions walk the children in one fixed order, and every push onto the
 * context is paired with popObject.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Every child of this element is optional. A null field means the element was absent on input, and
 * it is skipped on output.
 */
public class PaymentCardType implements Serializable, IUnmarshallable, IMarshallable {
	/**
	 * Text-only child read with a null default, so it stays null when the CardType element is
	 * missing.
	 */
	private String cardType;
	
	private String cardCode;
	
	/**
	 * Nested value with its own refs attribute. When unmarshalling, the existing instance is
	 * refilled if present, because newinstance only allocates when this is null.
	 */
	private PaymentCardType.CardNumber cardNumber;
	
	/**
	 * Boxed so that null can record an absent IssueNumber; marshal writes the element only when
	 * this is non-null.
	 */
	private Integer issueNumber;
	
	/**
	 * Same text-plus-refs shape as cardNumber, read and written through the nested SeriesCode
	 * methods.
	 */
	private PaymentCardType.SeriesCode seriesCode;
	
	private PaymentCardType.CardHolderName cardHolderName;
	
	private PaymentCardType.CardIssuerName cardIssuerName;
	
	/**
	 * Read and written through StructuredAddrType's own attribute and content methods, in the same
	 * open-tag, attributes, content, end-tag sequence as the nested types.
	 */
	private StructuredAddrType cardHolderBillingAddress;
	
	private PaymentCardType.MaskedCardNumber maskedCardNumber;
	
	/**
	 * Top-level Amount child; separate from the Amount that Surcharge holds inside its own
	 * element.
	 */
	private CurrencyAmountOptType amount;
	
	/**
	 * Its element has no attributes, so the outer methods open and close its tag without an
	 * attribute phase.
	 */
	private PaymentCardType.Surcharge surcharge;
	
	private PaymentCardType.EffectiveExpireDate effectiveExpireDate;
	
	/**
	 * This and the next two text children close the fixed child order, so they are read and
	 * written after EffectiveExpireDate.
	 */
	private String addressValidation;
	
	private String tokenizedCardNumber;
	
	private String approvalType;
	
	/**
	 * Holds the attributes on this element's own start tag rather than a child element; left null
	 * when attrTest finds none of its attributes.
	 */
	private ObjectKeyAttrGroup objectKeyAttrGroup;
	
	public String getCardType() {
		return this.cardType;
	}
	
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	
	public String getCardCode() {
		return this.cardCode;
	}
	
	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}
	
	public PaymentCardType.CardNumber getCardNumber() {
		return this.cardNumber;
	}
	
	public void setCardNumber(PaymentCardType.CardNumber cardNumber) {
		this.cardNumber = cardNumber;
	}
	
	public Integer getIssueNumber() {
		return this.issueNumber;
	}
	
	public void setIssueNumber(Integer issueNumber) {
		this.issueNumber = issueNumber;
	}
	
	public PaymentCardType.SeriesCode getSeriesCode() {
		return this.seriesCode;
	}
	
	public void setSeriesCode(PaymentCardType.SeriesCode seriesCode) {
		this.seriesCode = seriesCode;
	}
	
	public PaymentCardType.CardHolderName getCardHolderName() {
		return this.cardHolderName;
	}
	
	public void setCardHolderName(PaymentCardType.CardHolderName cardHolderName) {
		this.cardHolderName = cardHolderName;
	}
	
	public PaymentCardType.CardIssuerName getCardIssuerName() {
		return this.cardIssuerName;
	}
	
	public void setCardIssuerName(PaymentCardType.CardIssuerName cardIssuerName) {
		this.cardIssuerName = cardIssuerName;
	}
	
	public StructuredAddrType getCardHolderBillingAddress() {
		return this.cardHolderBillingAddress;
	}
	
	public void setCardHolderBillingAddress(StructuredAddrType cardHolderBillingAddress) {
		this.cardHolderBillingAddress = cardHolderBillingAddress;
	}
	
	public PaymentCardType.MaskedCardNumber getMaskedCardNumber() {
		return this.maskedCardNumber;
	}
	
	public void setMaskedCardNumber(PaymentCardType.MaskedCardNumber maskedCardNumber) {
		this.maskedCardNumber = maskedCardNumber;
	}
	
	/**
	 * Currency amount information
	 */
	public CurrencyAmountOptType getAmount() {
		return this.amount;
	}
	
	public void setAmount(CurrencyAmountOptType amount) {
		this.amount = amount;
	}
	
	public PaymentCardType.Surcharge getSurcharge() {
		return this.surcharge;
	}
	
	public void setSurcharge(PaymentCardType.Surcharge surcharge) {
		this.surcharge = surcharge;
	}
	
	/**
	 * effective expire date
	 */
	public PaymentCardType.EffectiveExpireDate getEffectiveExpireDate() {
		return this.effectiveExpireDate;
	}
	
	public void setEffectiveExpireDate(PaymentCardType.EffectiveExpireDate effectiveExpireDate) {
		this.effectiveExpireDate = effectiveExpireDate;
	}
	
	/**
	 * Results of address validation.
	 */
	public String getAddressValidation() {
		return this.addressValidation;
	}
	
	public void setAddressValidation(String addressValidation) {
		this.addressValidation = addressValidation;
	}
	
	/**
	 * Tokenized card number
	 */
	public String getTokenizedCardNumber() {
		return this.tokenizedCardNumber;
	}
	
	public void setTokenizedCardNumber(String tokenizedCardNumber) {
		this.tokenizedCardNumber = tokenizedCardNumber;
	}
	
	/**
	 * Approval Type
	 */
	public String getApprovalType() {
		return this.approvalType;
	}
	
	public void setApprovalType(String approvalType) {
		this.approvalType = approvalType;
	}
	
	public ObjectKeyAttrGroup getObjectKeyAttrGroup() {
		return this.objectKeyAttrGroup;
	}
	
	public void setObjectKeyAttrGroup(ObjectKeyAttrGroup objectKeyAttrGroup) {
		this.objectKeyAttrGroup = objectKeyAttrGroup;
	}
	
	/**
	 * Factory method for instances of PaymentCardType.
	 */
	public static PaymentCardType JiBX_farelogix_ndc_newinstance_1_0(PaymentCardType obj, UnmarshallingContext ctx)
			throws JiBXException {
		// A caller-supplied instance is returned unchanged so unmarshalling can fill an existing
		// object; only a null argument allocates a new one.
		if (obj == null) {
			obj = new PaymentCardType();
		}
		return obj;
	}
	
	/**
	 * Unmarshalling of XML element attributes.
	 */
	public static PaymentCardType JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentCardType obj, UnmarshallingContext ctx)
			throws JiBXException {
		// Makes obj the tracked current object while attributes are read; the popObject below
		// restores the caller's object on the context stack.
		ctx.pushTrackedObject(obj);
		// The attribute group is built or refilled only when attrTest sees one of its attributes.
		// Otherwise the field is set to null, so a reused instance does not keep attributes from
		// earlier input.
		obj.setObjectKeyAttrGroup(!ObjectKeyAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)? null : ObjectKeyAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(ObjectKeyAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getObjectKeyAttrGroup(),
				ctx), ctx));
		ctx.popObject();
		return obj;
	}
	
	/**
	 * Unmarshalling of XML element content and/or child elements.
	 */
	public static PaymentCardType JiBX_farelogix_ndc_unmarshal_1_0(PaymentCardType obj, UnmarshallingContext ctx)
			throws JiBXException {
		// The start tag has already been consumed when this runs, and children are read one after
		// another from the current position. If the blocks below were reordered, input in the
		// expected order would leave elements unread.
		ctx.pushObject(obj);
		// unmarshal text only child element [0:0] CardType
		obj.setCardType(ctx.parseElementText(null, "CardType", null));
		// unmarshal text only child element [0:0] CardCode
		obj.setCardCode(ctx.parseElementText(null, "CardCode", null));
		// unmarshal object child element [0:0] CardNumber
		if (((IUnmarshallingContext) ctx).isAt(null, "CardNumber")) {
			// Stops at the start tag without consuming it so the refs attribute can still be read;
			// parsePastStartTag then enters the content and parsePastCurrentEndTag leaves the
			// cursor at the next sibling.
			ctx.parseToStartTag(null, "CardNumber");
			// newinstance keeps an existing CardNumber if one is set, so the attribute pass and
			// the content pass below fill the same object.
			obj.setCardNumber(PaymentCardType.CardNumber.JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentCardType.CardNumber.
					JiBX_farelogix_ndc_newinstance_1_0(obj.getCardNumber(), ctx), ctx));
			ctx.parsePastStartTag(null, "CardNumber");
			obj.setCardNumber(PaymentCardType.CardNumber.JiBX_farelogix_ndc_unmarshal_1_0(obj.getCardNumber(), ctx));
			ctx.parsePastCurrentEndTag(null, "CardNumber");
		} else {
			// Explicit null clears any value left on a reused instance when CardNumber is absent.
			obj.setCardNumber((PaymentCardType.CardNumber) null);
		}
		// unmarshal int to Integer child element [0:0] IssueNumber
		String valIssueNumber = WhitespaceConversions.trim(ctx.parseElementText(null, "IssueNumber", null));
		// Text is trimmed first, so an IssueNumber of " 3 " yields 3. An absent element gives null
		// and stays null. Non-numeric text such as "A1" makes the Integer constructor throw
		// NumberFormatException.
		obj.setIssueNumber(valIssueNumber == null? null : new Integer(valIssueNumber));
		// unmarshal object child element [0:0] SeriesCode
		if (((IUnmarshallingContext) ctx).isAt(null, "SeriesCode")) {
			ctx.parseToStartTag(null, "SeriesCode");
			obj.setSeriesCode(PaymentCardType.SeriesCode.JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentCardType.SeriesCode.
					JiBX_farelogix_ndc_newinstance_1_0(obj.getSeriesCode(), ctx), ctx));
			ctx.parsePastStartTag(null, "SeriesCode");
			obj.setSeriesCode(PaymentCardType.SeriesCode.JiBX_farelogix_ndc_unmarshal_1_0(obj.getSeriesCode(), ctx));
			ctx.parsePastCurrentEndTag(null, "SeriesCode");
		} else {
			// As with CardNumber, absence clears the field rather than keeping an earlier
			// SeriesCode.
			obj.setSeriesCode((PaymentCardType.SeriesCode) null);
		}
		// unmarshal object child element [0:0] CardHolderName
		if (((IUnmarshallingContext) ctx).isAt(null, "CardHolderName")) {
			ctx.parseToStartTag(null, "CardHolderName");
			obj.setCardHolderName(PaymentCardType.CardHolderName.JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentCardType.CardHolderName.
					JiBX_farelogix_ndc_newinstance_1_0(obj.getCardHolderName(), ctx), ctx));
			ctx.parsePastStartTag(null, "CardHolderName");
			obj.setCardHolderName(PaymentCardType.CardHolderName.JiBX_farelogix_ndc_unmarshal_1_0(obj.getCardHolderName(),
					ctx));
			ctx.parsePastCurrentEndTag(null, "CardHolderName");
		} else {
			obj.setCardHolderName((PaymentCardType.CardHolderName) null);
		}
		// unmarshal object child element [0:0] CardIssuerName
		if (((IUnmarshallingContext) ctx).isAt(null, "CardIssuerName")) {
			// CardIssuerName has no attributes, so the parser goes straight past the start tag,
			// and allocation and content reading happen in one nested call.
			ctx.parsePastStartTag(null, "CardIssuerName");
			obj.setCardIssuerName(PaymentCardType.CardIssuerName.JiBX_farelogix_ndc_unmarshal_1_0(PaymentCardType.
					CardIssuerName.JiBX_farelogix_ndc_newinstance_1_0(obj.getCardIssuerName(), ctx), ctx));
			ctx.parsePastCurrentEndTag(null, "CardIssuerName");
		} else {
			obj.setCardIssuerName((PaymentCardType.CardIssuerName) null);
		}
		// unmarshal object child element [0:0] CardHolderBillingAddress
		if (((IUnmarshallingContext) ctx).isAt(null, "CardHolderBillingAddress")) {
			ctx.parseToStartTag(null, "CardHolderBillingAddress");
			// The billing address follows the same attribute-then-content sequence, delegated to
			// StructuredAddrType.
			obj.setCardHolderBillingAddress(StructuredAddrType.JiBX_farelogix_ndc_unmarshalAttr_1_0(StructuredAddrType.
					JiBX_farelogix_ndc_newinstance_1_0(obj.getCardHolderBillingAddress(), ctx), ctx));
			ctx.parsePastStartTag(null, "CardHolderBillingAddress");
			obj.setCardHolderBillingAddress(StructuredAddrType.JiBX_farelogix_ndc_unmarshal_1_0(obj.
					getCardHolderBillingAddress(), ctx));
			ctx.parsePastCurrentEndTag(null, "CardHolderBillingAddress");
		} else {
			obj.setCardHolderBillingAddress((StructuredAddrType) null);
		}
		// unmarshal object child element [0:0] MaskedCardNumber
		if (((IUnmarshallingContext) ctx).isAt(null, "MaskedCardNumber")) {
			ctx.parseToStartTag(null, "MaskedCardNumber");
			obj.setMaskedCardNumber(PaymentCardType.MaskedCardNumber.JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentCardType.
					MaskedCardNumber.JiBX_farelogix_ndc_newinstance_1_0(obj.getMaskedCardNumber(), ctx), ctx));
			ctx.parsePastStartTag(null, "MaskedCardNumber");
			obj.setMaskedCardNumber(PaymentCardType.MaskedCardNumber.JiBX_farelogix_ndc_unmarshal_1_0(obj.
					getMaskedCardNumber(), ctx));
			ctx.parsePastCurrentEndTag(null, "MaskedCardNumber");
		} else {
			obj.setMaskedCardNumber((PaymentCardType.MaskedCardNumber) null);
		}
		// unmarshal object child element [0:0] Amount
		if (((IUnmarshallingContext) ctx).isAt(null, "Amount")) {
			ctx.parseToStartTag(null, "Amount");
			// Reads the Amount element's attributes into the current or new CurrencyAmountOptType
			// before its content is parsed below.
			obj.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.
					JiBX_farelogix_ndc_newinstance_1_0(obj.getAmount(), ctx), ctx));
			ctx.parsePastStartTag(null, "Amount");
			obj.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getAmount(), ctx));
			ctx.parsePastCurrentEndTag(null, "Amount");
		} else {
			obj.setAmount((CurrencyAmountOptType) null);
		}
		// unmarshal object child element [0:0] Surcharge
		if (((IUnmarshallingContext) ctx).isAt(null, "Surcharge")) {
			// Surcharge has no attribute phase either, so its start tag is consumed directly
			// before its content is unmarshalled.
			ctx.parsePastStartTag(null, "Surcharge");
			obj.setSurcharge(PaymentCardType.Surcharge.JiBX_farelogix_ndc_unmarshal_1_0(PaymentCardType.Surcharge.
					JiBX_farelogix_ndc_newinstance_1_0(obj.getSurcharge(), ctx), ctx));
			ctx.parsePastCurrentEndTag(null, "Surcharge");
		} else {
			obj.setSurcharge((PaymentCardType.Surcharge) null);
		}
		// unmarshal object child element [0:0] EffectiveExpireDate
		if (((IUnmarshallingContext) ctx).isAt(null, "EffectiveExpireDate")) {
			ctx.parseToStartTag(null, "EffectiveExpireDate");
			// Reads the refs attribute first, then the Effective and Expiration children in the
			// content pass.
			obj.setEffectiveExpireDate(PaymentCardType.EffectiveExpireDate.JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentCardType.
					EffectiveExpireDate.JiBX_farelogix_ndc_newinstance_1_0(obj.getEffectiveExpireDate(), ctx), ctx));
			ctx.parsePastStartTag(null, "EffectiveExpireDate");
			obj.setEffectiveExpireDate(PaymentCardType.EffectiveExpireDate.JiBX_farelogix_ndc_unmarshal_1_0(obj.
					getEffectiveExpireDate(), ctx));
			ctx.parsePastCurrentEndTag(null, "EffectiveExpireDate");
		} else {
			obj.setEffectiveExpireDate((PaymentCardType.EffectiveExpireDate) null);
		}
		// unmarshal text only child element [0:0] AddressValidation
		obj.setAddressValidation(ctx.parseElementText(null, "AddressValidation", null));
		// unmarshal text only child element [0:0] TokenizedCardNumber
		obj.setTokenizedCardNumber(ctx.parseElementText(null, "TokenizedCardNumber", null));
		// unmarshal text only child element [0:0] ApprovalType
		obj.setApprovalType(ctx.parseElementText(null, "ApprovalType", null));
		// Balances the pushObject at the start so the parent element's object is current again for
		// the caller.
		ctx.popObject();
		return obj;
	}
	
	/**
	 * Unmarshalling of XML element content and/or child elements.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		// Delegates to whatever unmarshaller the context holds under this class name, which is the
		// same string JiBX_getName returns.
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardType").unmarshal(this, ctx);
	}
	
	/**
	 * Get the mapping name.
	 */
	public String JiBX_getName() {
		// Returns the fully qualified class name, the key also used for the marshaller and
		// unmarshaller lookups.
		return "com.evtavan.farelogix.ndc.PaymentCardType";
	}
	
	/**
	 * Marshalling of XML element attributes.
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(PaymentCardType obj, MarshallingContext ctx)
			throws JiBXException {
		// Writes only the attribute group's attributes onto a start tag that is still open, so the
		// code writing this element calls it between opening the tag and closeStartContent.
		ctx.pushObject(obj);
		// marshal attribute group 'ObjectKeyAttrGroup'
		ObjectKeyAttrGroup temp0Attr = obj.getObjectKeyAttrGroup();
		// A null group writes no attributes at all.
		if (temp0Attr != null) {
			ObjectKeyAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(temp0Attr, ctx);
		}
		ctx.popObject();
		return;
	}
	
	/**
	 * Marshalling of XML element content and/or child elements.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(PaymentCardType obj, MarshallingContext ctx)
			throws JiBXException {
		// Each block writes its element only when the field is non-null, in the same order the
		// unmarshal method reads them, so output can be read back by that method.
		ctx.pushObject(obj);
		// seg0Ctx carries the context returned by each element call into the next text element;
		// object children use ctx directly.
		MarshallingContext seg0Ctx = ctx;
		// marshal text only child element [0:0] CardType
		if (obj.getCardType() != null) {
			seg0Ctx = seg0Ctx.element(0, "CardType", obj.getCardType());
		}
		// marshal text only child element [0:0] CardCode
		if (obj.getCardCode() != null) {
			seg0Ctx = seg0Ctx.element(0, "CardCode", obj.getCardCode());
		}
		// marshal object child element [0:0] CardNumber
		if (obj.getCardNumber() != null) {
			PaymentCardType.CardNumber temp0Type = obj.getCardNumber();
			// Attributes have to be written while the start tag is open, which is why marshalAttr
			// runs before closeStartContent and the content follows it.
			ctx.startTagAttributes(0, "CardNumber");
			PaymentCardType.CardNumber.JiBX_farelogix_ndc_marshalAttr_1_0(temp0Type, ctx);
			ctx.closeStartContent();
			PaymentCardType.CardNumber.JiBX_farelogix_ndc_marshal_1_0(temp0Type, ctx);
			ctx.endTag(0, "CardNumber");
		}
		// marshal int child element [0:0] IssueNumber
		if (obj.getIssueNumber() != null) {
			// The Integer is written through toString, so a value of 3 becomes the text "3", which
			// the trimmed parse on input turns back into 3.
			seg0Ctx = seg0Ctx.element(0, "IssueNumber", obj.getIssueNumber().toString());
		}
		// marshal object child element [0:0] SeriesCode
		if (obj.getSeriesCode() != null) {
			PaymentCardType.SeriesCode temp1Type = obj.getSeriesCode();
			ctx.startTagAttributes(0, "SeriesCode");
			PaymentCardType.SeriesCode.JiBX_farelogix_ndc_marshalAttr_1_0(temp1Type, ctx);
			ctx.closeStartContent();
			PaymentCardType.SeriesCode.JiBX_farelogix_ndc_marshal_1_0(temp1Type, ctx);
			ctx.endTag(0, "SeriesCode");
		}
		// marshal object child element [0:0] CardHolderName
		if (obj.getCardHolderName() != null) {
			PaymentCardType.CardHolderName temp2Type = obj.getCardHolderName();
			ctx.startTagAttributes(0, "CardHolderName");
			PaymentCardType.CardHolderName.JiBX_farelogix_ndc_marshalAttr_1_0(temp2Type, ctx);
			ctx.closeStartContent();
			PaymentCardType.CardHolderName.JiBX_farelogix_ndc_marshal_1_0(temp2Type, ctx);
			ctx.endTag(0, "CardHolderName");
		}
		// marshal object child element [0:0] CardIssuerName
		if (obj.getCardIssuerName() != null) {
			PaymentCardType.CardIssuerName temp3Type = obj.getCardIssuerName();
			// CardIssuerName carries no attributes, so a plain startTag replaces the attribute
			// sequence used by the other object children.
			ctx.startTag(0, "CardIssuerName");
			PaymentCardType.CardIssuerName.JiBX_farelogix_ndc_marshal_1_0(temp3Type, ctx);
			ctx.endTag(0, "CardIssuerName");
		}
		// marshal object child element [0:0] CardHolderBillingAddress
		if (obj.getCardHolderBillingAddress() != null) {
			StructuredAddrType temp4Type = obj.getCardHolderBillingAddress();
			ctx.startTagAttributes(0, "CardHolderBillingAddress");
			StructuredAddrType.JiBX_farelogix_ndc_marshalAttr_1_0(temp4Type, ctx);
			ctx.closeStartContent();
			StructuredAddrType.JiBX_farelogix_ndc_marshal_1_0(temp4Type, ctx);
			ctx.endTag(0, "CardHolderBillingAddress");
		}
		// marshal object child element [0:0] MaskedCardNumber
		if (obj.getMaskedCardNumber() != null) {
			PaymentCardType.MaskedCardNumber temp5Type = obj.getMaskedCardNumber();
			ctx.startTagAttributes(0, "MaskedCardNumber");
			PaymentCardType.MaskedCardNumber.JiBX_farelogix_ndc_marshalAttr_1_0(temp5Type, ctx);
			ctx.closeStartContent();
			PaymentCardType.MaskedCardNumber.JiBX_farelogix_ndc_marshal_1_0(temp5Type, ctx);
			ctx.endTag(0, "MaskedCardNumber");
		}
		// marshal object child element [0:0] Amount
		if (obj.getAmount() != null) {
			CurrencyAmountOptType temp6Type = obj.getAmount();
			ctx.startTagAttributes(0, "Amount");
			CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(temp6Type, ctx);
			ctx.closeStartContent();
			CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(temp6Type, ctx);
			ctx.endTag(0, "Amount");
		}
		// marshal object child element [0:0] Surcharge
		if (obj.getSurcharge() != null) {
			PaymentCardType.Surcharge temp7Type = obj.getSurcharge();
			// Surcharge is opened with a plain startTag for the same reason: it has no attributes.
			ctx.startTag(0, "Surcharge");
			PaymentCardType.Surcharge.JiBX_farelogix_ndc_marshal_1_0(temp7Type, ctx);
			ctx.endTag(0, "Surcharge");
		}
		// marshal object child element [0:0] EffectiveExpireDate
		if (obj.getEffectiveExpireDate() != null) {
			PaymentCardType.EffectiveExpireDate temp8Type = obj.getEffectiveExpireDate();
			ctx.startTagAttributes(0, "EffectiveExpireDate");
			PaymentCardType.EffectiveExpireDate.JiBX_farelogix_ndc_marshalAttr_1_0(temp8Type, ctx);
			ctx.closeStartContent();
			PaymentCardType.EffectiveExpireDate.JiBX_farelogix_ndc_marshal_1_0(temp8Type, ctx);
			ctx.endTag(0, "EffectiveExpireDate");
		}
		// marshal text only child element [0:0] AddressValidation
		if (obj.getAddressValidation() != null) {
			seg0Ctx = seg0Ctx.element(0, "AddressValidation", obj.getAddressValidation());
		}
		// marshal text only child element [0:0] TokenizedCardNumber
		if (obj.getTokenizedCardNumber() != null) {
			seg0Ctx = seg0Ctx.element(0, "TokenizedCardNumber", obj.getTokenizedCardNumber());
		}
		// marshal text only child element [0:0] ApprovalType
		if (obj.getApprovalType() != null) {
			// The context returned by the last text element is not kept, as nothing follows it.
			seg0Ctx.element(0, "ApprovalType", obj.getApprovalType());
		}
		ctx.popObject();
		return;
	}
	
	/**
	 * Marshalling of XML element content and/or child elements.
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		// Delegates to whatever marshaller the context holds under this class name.
		ctx.getMarshaller("com.evtavan.farelogix.ndc.PaymentCardType").marshal(this, ctx);
	}
	
	/**
	 * Test for the presence of XML element attributes.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
		// Delegates to the attribute group, since ObjectKeyAttrGroup supplies the only attributes
		// read on this element.
		return ObjectKeyAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx);
	}
	
	/**
	 * Test for the presence of XML element content and/or child elements.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		// Returns true if the cursor is at any of the fifteen child element names, which tells a
		// caller that content for this type starts here. The casts call the same isAt through the
		// IUnmarshallingContext interface.
		return ctx.isAt(null, "CardType")|| ctx.isAt(null, "CardCode")|| ((IUnmarshallingContext) ctx).isAt(null,
				"CardNumber")|| ctx.isAt(null, "IssueNumber")|| ((IUnmarshallingContext) ctx).isAt(null,
				"SeriesCode")|| ((IUnmarshallingContext) ctx).isAt(null, "CardHolderName")
				|| ((IUnmarshallingContext) ctx).isAt(null, "CardIssuerName")|| ((IUnmarshallingContext) ctx).isAt(null,
				"CardHolderBillingAddress")|| ((IUnmarshallingContext) ctx).isAt(null,
				"MaskedCardNumber")|| ((IUnmarshallingContext) ctx).isAt(null, "Amount")
				|| ((IUnmarshallingContext) ctx).isAt(null, "Surcharge")|| ((IUnmarshallingContext) ctx).isAt(null,
				"EffectiveExpireDate")|| ctx.isAt(null, "AddressValidation")|| ctx.isAt(null,
				"TokenizedCardNumber")|| ctx.isAt(null, "ApprovalType");
	}
	
	/**
	 * The binding list.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	/**
	 * Element value whose text content goes into string, plus an optional refs attribute.
	 * SeriesCode, CardHolderName and MaskedCardNumber repeat this layout and method set.
	 */
	public static class CardNumber implements Serializable {
		private String string;
		
		private String refs;
		
		public String getString() {
			return this.string;
		}
		
		public void setString(String string) {
			this.string = string;
		}
		
		/**
		 * Get the &lt;b&gt;refs&lt;/b&gt; property.
		 */
		public String getRefs() {
			return this.refs;
		}
		
		/**
		 * Set the &lt;b&gt;refs&lt;/b&gt; property.
		 */
		public void setRefs(String refs) {
			this.refs = refs;
		}
		
		/**
		 * Factory method for instances of CardNumber.
		 */
		public static PaymentCardType.CardNumber JiBX_farelogix_ndc_newinstance_1_0(CardNumber obj,
				UnmarshallingContext ctx) throws JiBXException {
			// Reuses a CardNumber already held by the parent, so attribute and content passes fill
			// the same instance.
			if (obj == null) {
				obj = new PaymentCardType.CardNumber();
			}
			return obj;
		}
		
		/**
		 * Unmarshalling of XML element attributes.
		 */
		public static PaymentCardType.CardNumber JiBX_farelogix_ndc_unmarshalAttr_1_0(CardNumber obj,
				UnmarshallingContext ctx) throws JiBXException {
			// refs is read with a null default, so an element without the attribute leaves refs
			// null.
			ctx.pushTrackedObject(obj);
			// unmarshal attribute &lt;b&gt;refs&lt;/b&gt;
			obj.setRefs(ctx.attributeText(null, "refs", null));
			ctx.popObject();
			return obj;
		}
		
		/**
		 * Unmarshalling of XML element content and/or child elements.
		 */
		public static PaymentCardType.CardNumber JiBX_farelogix_ndc_unmarshal_1_0(CardNumber obj,
				UnmarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			// Takes the element's text content as the string value; the outer method consumes the
			// end tag afterward.
			obj.setString(ctx.parseContentText());
			ctx.popObject();
			return obj;
		}
		
		/**
		 * Marshalling of XML element attributes.
		 */
		public static void JiBX_farelogix_ndc_marshalAttr_1_0(CardNumber obj, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(obj);
			// marshal attribute &lt;b&gt;refs&lt;/b&gt;
			if (obj.getRefs() != null) {
				// refs is written only when set, matching its null default on input.
				ctx.attribute(0, "refs", obj.getRefs());
			}
			ctx.popObject();
			return;
		}
		
		/**
		 * Marshalling of XML element content and/or child elements.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(CardNumber obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			ctx.content(obj.getString());
			ctx.popObject();
			return;
		}
	}
	
	/**
	 * Same text-plus-refs layout as CardNumber, bound to the SeriesCode element.
	 */
	public static class SeriesCode implements Serializable {
		private String string;
		
		private String refs;
		
		public String getString() {
			return this.string;
		}
		
		public void setString(String string) {
			this.string = string;
		}
		
		/**
		 * Get the &lt;b&gt;refs&lt;/b&gt; property.
		 */
		public String getRefs() {
			return this.refs;
		}
		
		/**
		 * Set the &lt;b&gt;refs&lt;/b&gt; property.
		 */
		public void setRefs(String refs) {
			this.refs = refs;
		}
		
		/**
		 * Factory method for instances of SeriesCode.
		 */
		public static PaymentCardType.SeriesCode JiBX_farelogix_ndc_newinstance_1_0(SeriesCode obj,
				UnmarshallingContext ctx) throws JiBXException {
			if (obj == null) {
				obj = new PaymentCardType.SeriesCode();
			}
			return obj;
		}
		
		/**
		 * Unmarshalling of XML element attributes.
		 */
		public static PaymentCardType.SeriesCode JiBX_farelogix_ndc_unmarshalAttr_1_0(SeriesCode obj,
				UnmarshallingContext ctx) throws JiBXException {
			// Missing refs gives null, as in CardNumber.
			ctx.pushTrackedObject(obj);
			// unmarshal attribute &lt;b&gt;refs&lt;/b&gt;
			obj.setRefs(ctx.attributeText(null, "refs", null));
			ctx.popObject();
			return obj;
		}
		
		/**
		 * Unmarshalling of XML element content and/or child elements.
		 */
		public static PaymentCardType.SeriesCode JiBX_farelogix_ndc_unmarshal_1_0(SeriesCode obj,
				UnmarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			obj.setString(ctx.parseContentText());
			ctx.popObject();
			return obj;
		}
		
		/**
		 * Marshalling of XML element attributes.
		 */
		public static void JiBX_farelogix_ndc_marshalAttr_1_0(SeriesCode obj, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(obj);
			// marshal attribute &lt;b&gt;refs&lt;/b&gt;
			if (obj.getRefs() != null) {
				ctx.attribute(0, "refs", obj.getRefs());
			}
			ctx.popObject();
			return;
		}
		
		/**
		 * Marshalling of XML element content and/or child elements.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(SeriesCode obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			ctx.content(obj.getString());
			ctx.popObject();
			return;
		}
	}
	
	/**
	 * Same text-plus-refs layout, bound to the CardHolderName element.
	 */
	public static class CardHolderName implements Serializable {
		private String string;
		
		private String refs;
		
		public String getString() {
			return this.string;
		}
		
		public void setString(String string) {
			this.string = string;
		}
		
		/**
		 * Get the &lt;b&gt;refs&lt;/b&gt; property.
		 */
		public String getRefs() {
			return this.refs;
		}
		
		/**
		 * Set the &lt;b&gt;refs&lt;/b&gt; property.
		 */
		public void setRefs(String refs) {
			this.refs = refs;
		}
		
		/**
		 * Factory method for instances of CardHolderName.
		 */
		public static PaymentCardType.CardHolderName JiBX_farelogix_ndc_newinstance_1_0(CardHolderName obj,
				UnmarshallingContext ctx) throws JiBXException {
			if (obj == null) {
				obj = new PaymentCardType.CardHolderName();
			}
			return obj;
		}
		
		/**
		 * Unmarshalling of XML element attributes.
		 */
		public static PaymentCardType.CardHolderName JiBX_farelogix_ndc_unmarshalAttr_1_0(CardHolderName obj,
				UnmarshallingContext ctx) throws JiBXException {
			// Missing refs gives null, as in CardNumber.
			ctx.pushTrackedObject(obj);
			// unmarshal attribute &lt;b&gt;refs&lt;/b&gt;
			obj.setRefs(ctx.attributeText(null, "refs", null));
			ctx.popObject();
			return obj;
		}
		
		/**
		 * Unmarshalling of XML element content and/or child elements.
		 */
		public static PaymentCardType.CardHolderName JiBX_farelogix_ndc_unmarshal_1_0(CardHolderName obj,
				UnmarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			obj.setString(ctx.parseContentText());
			ctx.popObject();
			return obj;
		}
		
		/**
		 * Marshalling of XML element attributes.
		 */
		public static void JiBX_farelogix_ndc_marshalAttr_1_0(CardHolderName obj, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(obj);
			// marshal attribute &lt;b&gt;refs&lt;/b&gt;
			if (obj.getRefs() != null) {
				ctx.attribute(0, "refs", obj.getRefs());
			}
			ctx.popObject();
			return;
		}
		
		/**
		 * Marshalling of XML element content and/or child elements.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(CardHolderName obj, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(obj);
			ctx.content(obj.getString());
			ctx.popObject();
			return;
		}
	}
	
	/**
	 * Wraps a single BankID child and has no attributes, so it offers no attribute methods and the
	 * outer class opens and closes its tag with plain calls.
	 */
	public static class CardIssuerName implements Serializable {
		private String bankID;
		
		public String getBankID() {
			return this.bankID;
		}
		
		public void setBankID(String bankID) {
			this.bankID = bankID;
		}
		
		/**
		 * Factory method for instances of CardIssuerName.
		 */
		public static PaymentCardType.CardIssuerName JiBX_farelogix_ndc_newinstance_1_0(CardIssuerName obj,
				UnmarshallingContext ctx) throws JiBXException {
			if (obj == null) {
				obj = new PaymentCardType.CardIssuerName();
			}
			return obj;
		}
		
		/**
		 * Unmarshalling of XML element content and/or child elements.
		 */
		public static PaymentCardType.CardIssuerName JiBX_farelogix_ndc_unmarshal_1_0(CardIssuerName obj,
				UnmarshallingContext ctx) throws JiBXException {
			// The tracked push happens in the content phase, as this type has no separate
			// attribute method.
			ctx.pushTrackedObject(obj);
			// unmarshal text only child element [0:0] BankID
			obj.setBankID(ctx.parseElementText(null, "BankID"));
			ctx.popObject();
			return obj;
		}
		
		/**
		 * Marshalling of XML element content and/or child elements.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(CardIssuerName obj, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(obj);
			// marshal text only child element [0:0] BankID
			ctx.element(0, "BankID", obj.getBankID());
			ctx.popObject();
			return;
		}
	}
	
	/**
	 * Same text-plus-refs layout, bound to the MaskedCardNumber element.
	 */
	public static class MaskedCardNumber implements Serializable {
		private String string;
		
		private String refs;
		
		public String getString() {
			return this.string;
		}
		
		public void setString(String string) {
			this.string = string;
		}
		
		/**
		 * Get the &lt;b&gt;refs&lt;/b&gt; property.
		 */
		public String getRefs() {
			return this.refs;
		}
		
		/**
		 * Set the &lt;b&gt;refs&lt;/b&gt; property.
		 */
		public void setRefs(String refs) {
			this.refs = refs;
		}
		
		/**
		 * Factory method for instances of MaskedCardNumber.
		 */
		public static PaymentCardType.MaskedCardNumber JiBX_farelogix_ndc_newinstance_1_0(MaskedCardNumber obj,
				UnmarshallingContext ctx) throws JiBXException {
			if (obj == null) {
				obj = new PaymentCardType.MaskedCardNumber();
			}
			return obj;
		}
		
		/**
		 * Unmarshalling of XML element attributes.
		 */
		public static PaymentCardType.MaskedCardNumber JiBX_farelogix_ndc_unmarshalAttr_1_0(MaskedCardNumber obj,
				UnmarshallingContext ctx) throws JiBXException {
			// Missing refs gives null, as in CardNumber.
			ctx.pushTrackedObject(obj);
			// unmarshal attribute &lt;b&gt;refs&lt;/b&gt;
			obj.setRefs(ctx.attributeText(null, "refs", null));
			ctx.popObject();
			return obj;
		}
		
		/**
		 * Unmarshalling of XML element content and/or child elements.
		 */
		public static PaymentCardType.MaskedCardNumber JiBX_farelogix_ndc_unmarshal_1_0(MaskedCardNumber obj,
				UnmarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			obj.setString(ctx.parseContentText());
			ctx.popObject();
			return obj;
		}
		
		/**
		 * Marshalling of XML element attributes.
		 */
		public static void JiBX_farelogix_ndc_marshalAttr_1_0(MaskedCardNumber obj, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(obj);
			// marshal attribute &lt;b&gt;refs&lt;/b&gt;
			if (obj.getRefs() != null) {
				ctx.attribute(0, "refs", obj.getRefs());
			}
			ctx.popObject();
			return;
		}
		
		/**
		 * Marshalling of XML element content and/or child elements.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(MaskedCardNumber obj, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(obj);
			ctx.content(obj.getString());
			ctx.popObject();
			return;
		}
	}
	
	/**
	 * Holds a surcharge as an Amount child followed by an optional PercentageValue child.
	 */
	public static class Surcharge implements Serializable {
		private CurrencyAmountOptType amount;
		
		private PercentageValue percentageValue;
		
		public CurrencyAmountOptType getAmount() {
			return this.amount;
		}
		
		public void setAmount(CurrencyAmountOptType amount) {
			this.amount = amount;
		}
		
		public PercentageValue getPercentageValue() {
			return this.percentageValue;
		}
		
		public void setPercentageValue(PercentageValue percentageValue) {
			this.percentageValue = percentageValue;
		}
		
		/**
		 * Factory method for instances of Surcharge.
		 */
		public static PaymentCardType.Surcharge JiBX_farelogix_ndc_newinstance_1_0(Surcharge obj,
				UnmarshallingContext ctx) throws JiBXException {
			if (obj == null) {
				obj = new PaymentCardType.Surcharge();
			}
			return obj;
		}
		
		/**
		 * Unmarshalling of XML element content and/or child elements.
		 */
		public static PaymentCardType.Surcharge JiBX_farelogix_ndc_unmarshal_1_0(Surcharge obj,
				UnmarshallingContext ctx) throws JiBXException {
			// The tracked push covers both children, since Surcharge has no attribute phase.
			ctx.pushTrackedObject(obj);
			// unmarshal object child element [0:0] Amount
			ctx.parseToStartTag(null, "Amount");
			obj.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.
					JiBX_farelogix_ndc_newinstance_1_0(obj.getAmount(), ctx), ctx));
			ctx.parsePastStartTag(null, "Amount");
			obj.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getAmount(), ctx));
			// After Amount's end tag, the context's PercentageValue unmarshaller is used only if
			// isPresent reports that element at the cursor. Otherwise the field is set to null,
			// which also clears a value left on a reused instance.
			ctx.parsePastCurrentEndTag(null, "Amount");
			// unmarshal object child element [0:1] PercentageValue
			obj.setPercentageValue(((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PercentageValue").
					isPresent(ctx)? ((PercentageValue) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PercentageValue").
					unmarshal(obj.getPercentageValue(), ctx)) : null);
			ctx.popObject();
			return obj;
		}
		
		/**
		 * Marshalling of XML element content and/or child elements.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(Surcharge obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			// namespace index and prefix declared on the Amount element
			int[] cidStack = new int[]{3};
			String[] nsuriStack = new String[]{"ns1"};
			// marshal object child element [0:0] Amount
			MarshallingContext seg0Ctx = ctx.startTagNamespaces(0, "Amount", cidStack, nsuriStack);
			CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getAmount(), ctx);
			seg0Ctx = seg0Ctx.closeStartContent();
			CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(obj.getAmount(), ctx);
			// PercentageValue follows Amount and is written by the context's marshaller only when
			// non-null.
			seg0Ctx.endTag(0, "Amount");
			// marshal object child element [0:1] PercentageValue
			if (obj.getPercentageValue() != null) {
				((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.PercentageValue").marshal(obj.
						getPercentageValue(), ctx);
			}
			ctx.popObject();
			return;
		}
	}
	
	/**
	 * Holds effective and expiration text children, both optional, plus a refs attribute. An
	 * element with neither child is accepted on input and written back as an empty element.
	 */
	public static class EffectiveExpireDate implements Serializable {
		private String effective;
		
		private String expiration;
		
		private String refs;
		
		public String getEffective() {
			return this.effective;
		}
		
		public void setEffective(String effective) {
			this.effective = effective;
		}
		
		public String getExpiration() {
			return this.expiration;
		}
		
		public void setExpiration(String expiration) {
			this.expiration = expiration;
		}
		
		/**
		 * Get the &lt;b&gt;refs&lt;/b&gt; property.
		 */
		public String getRefs() {
			return this.refs;
		}
		
		/**
		 * Set the &lt;b&gt;refs&lt;/b&gt; property.
		 */
		public void setRefs(String refs) {
			this.refs = refs;
		}
		
		/**
		 * Factory method for instances of EffectiveExpireDate.
		 */
		public static PaymentCardType.EffectiveExpireDate JiBX_farelogix_ndc_newinstance_1_0(EffectiveExpireDate obj,
				UnmarshallingContext ctx) throws JiBXException {
			// Reuses the parent's existing instance when present.
			if (obj == null) {
				obj = new PaymentCardType.EffectiveExpireDate();
			}
			return obj;
		}
		
		/**
		 * Unmarshalling of XML element attributes.
		 */
		public static PaymentCardType.EffectiveExpireDate JiBX_farelogix_ndc_unmarshalAttr_1_0(EffectiveExpireDate obj,
				UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			// unmarshal attribute &lt;b&gt;refs&lt;/b&gt;
			obj.setRefs(ctx.attributeText(null, "refs", null));
			ctx.popObject();
			return obj;
		}
		
		/**
		 * Unmarshalling of XML element content and/or child elements.
		 */
		public static PaymentCardType.EffectiveExpireDate JiBX_farelogix_ndc_unmarshal_1_0(EffectiveExpireDate obj,
				UnmarshallingContext ctx) throws JiBXException {
			// Reads Effective and then Expiration; each falls back to null when absent, and this
			// order matches the marshal method.
			ctx.pushObject(obj);
			// unmarshal text only child element [0:0] Effective
			obj.setEffective(ctx.parseElementText(null, "Effective", null));
			// unmarshal text only child element [0:0] Expiration
			obj.setExpiration(ctx.parseElementText(null, "Expiration", null));
			ctx.popObject();
			return obj;
		}
		
		/**
		 * Marshalling of XML element attributes.
		 */
		public static void JiBX_farelogix_ndc_marshalAttr_1_0(EffectiveExpireDate obj, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(obj);
			// marshal attribute &lt;b&gt;refs&lt;/b&gt;
			if (obj.getRefs() != null) {
				// refs is written only when set, mirroring its null default on input.
				ctx.attribute(0, "refs", obj.getRefs());
			}
			ctx.popObject();
			return;
		}
		
		/**
		 * Marshalling of XML element content and/or child elements.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(EffectiveExpireDate obj, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(obj);
			// The context returned after Effective is carried into the Expiration call, the same
			// threading the outer marshal uses.
			MarshallingContext seg0Ctx = ctx;
			// marshal text only child element [0:0] Effective
			if (obj.getEffective() != null) {
				seg0Ctx = seg0Ctx.element(0, "Effective", obj.getEffective());
			}
			// marshal text only child element [0:0] Expiration
			if (obj.getExpiration() != null) {
				seg0Ctx.element(0, "Expiration", obj.getExpiration());
			}
			ctx.popObject();
			return;
		}
	}
	/**
	 * Returns the same fully qualified name as JiBX_getName.
	 */
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.PaymentCardType";
	}
}
