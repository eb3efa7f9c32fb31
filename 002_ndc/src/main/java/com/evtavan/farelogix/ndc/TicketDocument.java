/*
 * Extends CouponTicketDocType with nine optional Boolean flags carried as XML attributes, and
 * binds the whole object to XML through JiBX. The attribute methods read and write the flags. The
 * content methods hand element content entirely to the parent class's static unmarshal and
 * marshal, so the child elements come from CouponTicketDocType. Each flag keeps three states: null
 * means the attribute was absent on input and is left out on output. Attribute names match the
 * field names except TaxOnEMD_Ind, which has an underscore.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class TicketDocument extends CouponTicketDocType implements
        Serializable, IUnmarshallable, IMarshallable {

	/**
	 * Each of the nine flags uses Boolean rather than boolean so that null can stand for an absent
	 * attribute instead of collapsing to false.
	 */
	private Boolean presentCreditCardInd;

	private Boolean penaltyRestrictionInd;

	private Boolean nonCommissionableInd;

	private Boolean nonInterlineableInd;

	private Boolean nonReissuableNonExchangInd;

	private Boolean nonRefundableInd;

	/**
	 * Bound to the XML attribute named TaxOnEMD_Ind, with an underscore, unlike the field and
	 * accessor names.
	 */
	private Boolean taxOnEMDInd;

	private Boolean exchTicketNbrInd;

	private Boolean primaryDocInd;

	public Boolean getPresentCreditCardInd() {
		return presentCreditCardInd;
	}

	public void setPresentCreditCardInd(Boolean presentCreditCardInd) {
		this.presentCreditCardInd = presentCreditCardInd;
	}

	public Boolean getPenaltyRestrictionInd() {
		return penaltyRestrictionInd;
	}

	public void setPenaltyRestrictionInd(Boolean penaltyRestrictionInd) {
		this.penaltyRestrictionInd = penaltyRestrictionInd;
	}

	public Boolean getNonCommissionableInd() {
		return nonCommissionableInd;
	}

	public void setNonCommissionableInd(Boolean nonCommissionableInd) {
		this.nonCommissionableInd = nonCommissionableInd;
	}

	public Boolean getNonInterlineableInd() {
		return nonInterlineableInd;
	}

	public void setNonInterlineableInd(Boolean nonInterlineableInd) {
		this.nonInterlineableInd = nonInterlineableInd;
	}

	public Boolean getNonReissuableNonExchangInd() {
		return nonReissuableNonExchangInd;
	}

	public void setNonReissuableNonExchangInd(Boolean nonReissuableNonExchangInd) {
		this.nonReissuableNonExchangInd = nonReissuableNonExchangInd;
	}

	public Boolean getNonRefundableInd() {
		return nonRefundableInd;
	}

	public void setNonRefundableInd(Boolean nonRefundableInd) {
		this.nonRefundableInd = nonRefundableInd;
	}

	public Boolean getTaxOnEMDInd() {
		return taxOnEMDInd;
	}

	public void setTaxOnEMDInd(Boolean taxOnEMDInd) {
		this.taxOnEMDInd = taxOnEMDInd;
	}

	public Boolean getExchTicketNbrInd() {
		return exchTicketNbrInd;
	}

	public void setExchTicketNbrInd(Boolean exchTicketNbrInd) {
		this.exchTicketNbrInd = exchTicketNbrInd;
	}

	public Boolean getPrimaryDocInd() {
		return primaryDocInd;
	}

	public void setPrimaryDocInd(Boolean primaryDocInd) {
		this.primaryDocInd = primaryDocInd;
	}

	/**
	 * Names the binding factory class, between bar delimiters, that the JiBX runtime associates
	 * with this class.
	 */
	public final static String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * Reuses the passed instance when there is one, so an existing object can be filled; otherwise
	 * it creates a new TicketDocument.
	 */
	public static com.evtavan.farelogix.ndc.TicketDocument JiBX_farelogix_ndc_newinstance_2_0(
			com.evtavan.farelogix.ndc.TicketDocument instance,
			org.jibx.runtime.impl.UnmarshallingContext ctx)
			throws org.jibx.runtime.JiBXException {
		if (instance == null) {
			instance = new com.evtavan.farelogix.ndc.TicketDocument();
		}

		return instance;
	}

	/**
	 * Every attribute goes through the same three steps: read its text with a null default, trim
	 * it, then keep null or parse it with Utility.deserializeBoolean. An absent attribute
	 * therefore leaves its field null, never false. For example, PrimaryDocInd=" true " trims to
	 * "true" and sets Boolean.TRUE. The push and pop around the reads must stay paired.
	 */
	public static com.evtavan.farelogix.ndc.TicketDocument JiBX_farelogix_ndc_unmarshalAttr_2_0(
			com.evtavan.farelogix.ndc.TicketDocument instance,
			org.jibx.runtime.impl.UnmarshallingContext ctx)
			throws org.jibx.runtime.JiBXException {
		ctx.pushTrackedObject(instance);
		String presentCreditCardText = org.jibx.runtime.WhitespaceConversions.trim(ctx
				.attributeText(null, "PresentCreditCardInd", null));
		instance.setPresentCreditCardInd(presentCreditCardText == null ? null : org.jibx.runtime.Utility
				.deserializeBoolean(presentCreditCardText));
		String penaltyRestrictionText = org.jibx.runtime.WhitespaceConversions.trim(ctx
				.attributeText(null, "PenaltyRestrictionInd", null));
		instance.setPenaltyRestrictionInd(penaltyRestrictionText == null ? null : org.jibx.runtime.Utility.deserializeBoolean(penaltyRestrictionText));
		String nonCommissionableText = org.jibx.runtime.WhitespaceConversions.trim(ctx
				.attributeText(null, "NonCommissionableInd", null));
		instance.setNonCommissionableInd(nonCommissionableText == null ? null : org.jibx.runtime.Utility.deserializeBoolean(nonCommissionableText));
		String nonInterlineableText = org.jibx.runtime.WhitespaceConversions.trim(ctx
				.attributeText(null, "NonInterlineableInd", null));
		instance.setNonInterlineableInd(nonInterlineableText == null ? null : org.jibx.runtime.Utility.deserializeBoolean(nonInterlineableText));
		String nonReissuableText = org.jibx.runtime.WhitespaceConversions.trim(ctx
				.attributeText(null, "NonReissuableNonExchangInd", null));
		instance.setNonReissuableNonExchangInd(nonReissuableText == null ? null : org.jibx.runtime.Utility.deserializeBoolean(nonReissuableText));
		String nonRefundableText = org.jibx.runtime.WhitespaceConversions.trim(ctx
				.attributeText(null, "NonRefundableInd", null));
		instance.setNonRefundableInd(nonRefundableText == null ? null : org.jibx.runtime.Utility.deserializeBoolean(nonRefundableText));
		// The XML name here is TaxOnEMD_Ind, so renaming the field does not change what is read.
		String taxOnEMDText = org.jibx.runtime.WhitespaceConversions.trim(ctx
				.attributeText(null, "TaxOnEMD_Ind", null));
		instance.setTaxOnEMDInd(taxOnEMDText == null ? null : org.jibx.runtime.Utility.deserializeBoolean(taxOnEMDText));
		String exchTicketNbrText = org.jibx.runtime.WhitespaceConversions.trim(ctx
				.attributeText(null, "ExchTicketNbrInd", null));
		instance.setExchTicketNbrInd(exchTicketNbrText == null ? null : org.jibx.runtime.Utility.deserializeBoolean(exchTicketNbrText));
		String primaryDocText = org.jibx.runtime.WhitespaceConversions.trim(ctx
				.attributeText(null, "PrimaryDocInd", null));
		instance.setPrimaryDocInd(primaryDocText == null ? null : org.jibx.runtime.Utility.deserializeBoolean(primaryDocText));
		ctx.popObject();

		return instance;
	}

	/**
	 * All element content belongs to the parent. The parent's unmarshal fills the inherited fields
	 * on this same instance, while the push and pop keep this instance as the context's current
	 * object during the call.
	 */
	public static com.evtavan.farelogix.ndc.TicketDocument JiBX_farelogix_ndc_unmarshal_2_0(
			com.evtavan.farelogix.ndc.TicketDocument instance,
			org.jibx.runtime.impl.UnmarshallingContext ctx)
			throws org.jibx.runtime.JiBXException {
		ctx.pushObject(instance);
		com.evtavan.farelogix.ndc.CouponTicketDocType.JiBX_farelogix_ndc_unmarshal_1_0(
				instance, ctx);
		ctx.popObject();

		return instance;
	}

	/**
	 * Delegates to the unmarshaller registered under this class's full name, which must match
	 * JiBX_getName.
	 */
	public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx)
			throws org.jibx.runtime.JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TicketDocument")
				.unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.TicketDocument";
	}

	/**
	 * Writes each flag only when it is non-null, using serializeBoolean, so Boolean.TRUE becomes
	 * "true". The fixed order of the checks fixes the attribute order in the output. out is
	 * reassigned from each call so that the next attribute is written on the context that the
	 * previous call returned.
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_2_0(
			com.evtavan.farelogix.ndc.TicketDocument instance,
			org.jibx.runtime.impl.MarshallingContext ctx)
			throws org.jibx.runtime.JiBXException {
		ctx.pushObject(instance);
		org.jibx.runtime.impl.MarshallingContext out = ctx;
		if (instance.getPresentCreditCardInd() != null) {
			out = out.attribute(0, "PresentCreditCardInd",
					org.jibx.runtime.Utility.serializeBoolean(instance
							.getPresentCreditCardInd()));
		}
		if (instance.getPenaltyRestrictionInd() != null) {
			out = out.attribute(0, "PenaltyRestrictionInd",
					org.jibx.runtime.Utility.serializeBoolean(instance
							.getPenaltyRestrictionInd()));
		}
		if (instance.getNonCommissionableInd() != null) {
			out = out.attribute(0, "NonCommissionableInd",
					org.jibx.runtime.Utility.serializeBoolean(instance
							.getNonCommissionableInd()));
		}
		if (instance.getNonInterlineableInd() != null) {
			out = out.attribute(0, "NonInterlineableInd",
					org.jibx.runtime.Utility.serializeBoolean(instance
							.getNonInterlineableInd()));
		}
		if (instance.getNonReissuableNonExchangInd() != null) {
			out = out.attribute(0, "NonReissuableNonExchangInd",
					org.jibx.runtime.Utility.serializeBoolean(instance
							.getNonReissuableNonExchangInd()));
		}
		if (instance.getNonRefundableInd() != null) {
			out = out.attribute(0, "NonRefundableInd",
					org.jibx.runtime.Utility.serializeBoolean(instance
							.getNonRefundableInd()));
		}
		if (instance.getTaxOnEMDInd() != null) {
			out = out.attribute(0, "TaxOnEMD_Ind", org.jibx.runtime.Utility
					.serializeBoolean(instance.getTaxOnEMDInd()));
		}
		if (instance.getExchTicketNbrInd() != null) {
			out = out.attribute(0, "ExchTicketNbrInd", org.jibx.runtime.Utility
					.serializeBoolean(instance.getExchTicketNbrInd()));
		}
		// This is the last attribute, so the returned context is not kept.
		if (instance.getPrimaryDocInd() != null) {
			out.attribute(0, "PrimaryDocInd", org.jibx.runtime.Utility
					.serializeBoolean(instance.getPrimaryDocInd()));
		}
		ctx.popObject();
	}

	/**
	 * Element content is written entirely by the parent's marshal, applied to this instance.
	 */
	public static void JiBX_farelogix_ndc_marshal_2_0(
			com.evtavan.farelogix.ndc.TicketDocument instance,
			org.jibx.runtime.impl.MarshallingContext ctx)
			throws org.jibx.runtime.JiBXException {
		ctx.pushObject(instance);
		com.evtavan.farelogix.ndc.CouponTicketDocType.JiBX_farelogix_ndc_marshal_1_0(
				instance, ctx);
		ctx.popObject();
	}

	/**
	 * Looks up the marshaller by the same full class name used for unmarshalling.
	 */
	public void marshal(org.jibx.runtime.IMarshallingContext ctx)
			throws org.jibx.runtime.JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.TicketDocument")
				.marshal(this, ctx);
	}

	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.TicketDocument";
	}
}
