/*
 * Holds a baggage pricing qualifier and converts it to and from XML through the JiBX runtime. The
 * attribute methods read and write five XML attributes: three optional Boolean indicators,
 * CommercialAgreementID and refs. The element-content methods handle the baggage option list, then
 * the RequestAction and OptionalCharges elements. Unmarshalling runs newinstance, then
 * unmarshalAttr while the reader sits on the start tag, then unmarshal for the content;
 * marshalling writes attributes before content. The instance unmarshal and marshal methods look up
 * the registered handler by class name and pass this object to it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class BaggagePricingQualifierType implements Serializable, IUnmarshallable, IMarshallable {
	// start fields

	private List<String> baggageOptionList;
	private String requestAction;
	private String optionalCharges;
	/**
	 * Boolean wrapper rather than boolean so null can mean the attribute is absent: marshalAttr
	 * skips null values, and unmarshalAttr stores null when the attribute is missing.
	 */
	private Boolean fixedPrePaidInd;
	private String commercialAgreementID;
	private Boolean deferralInd;
	private String refs;
	private Boolean includeSettlementInd;

	// end fields
	// start constructor

	public BaggagePricingQualifierType() {
		// Starts as an empty list rather than null, so unmarshal passes an existing list to the
		// adapter's newinstance method.
		this.baggageOptionList = new ArrayList();
	}

	// end constructor
	// start getters/setters

	public List<String> getBaggageOptionList() {
		return this.baggageOptionList;
	}

	/**
	 * Accepts null; marshal then writes no option list at all.
	 */
	public void setBaggageOptionList(List<String> baggageOptionList) {
		this.baggageOptionList = baggageOptionList;
	}

	public String getRequestAction() {
		return this.requestAction;
	}

	public void setRequestAction(String requestAction) {
		this.requestAction = requestAction;
	}

	public String getOptionalCharges() {
		return this.optionalCharges;
	}

	public void setOptionalCharges(String optionalCharges) {
		this.optionalCharges = optionalCharges;
	}

	public Boolean getFixedPrePaidInd() {
		return this.fixedPrePaidInd;
	}

	public void setFixedPrePaidInd(Boolean fixedPrePaidInd) {
		this.fixedPrePaidInd = fixedPrePaidInd;
	}

	public String getCommercialAgreementID() {
		return this.commercialAgreementID;
	}

	public void setCommercialAgreementID(String commercialAgreementID) {
		this.commercialAgreementID = commercialAgreementID;
	}

	public Boolean getDeferralInd() {
		return this.deferralInd;
	}

	public void setDeferralInd(Boolean deferralInd) {
		this.deferralInd = deferralInd;
	}

	public String getRefs() {
		return this.refs;
	}

	public void setRefs(String refs) {
		this.refs = refs;
	}

	public Boolean getIncludeSettlementInd() {
		return this.includeSettlementInd;
	}

	public void setIncludeSettlementInd(Boolean includeSettlementInd) {
		this.includeSettlementInd = includeSettlementInd;
	}

	// end getters/setters

	/*
	 * Returns JiBX factory registration for the binding associated with this class.
	 */
	final public static String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/*
	 * Returns instance of object to unmarshal into.
	 */
	public static BaggagePricingQualifierType JiBX_farelogix_ndc_newinstance_1_0(
		BaggagePricingQualifierType inst,
		UnmarshallingContext ctx) throws JiBXException {
		// Reuses a caller-supplied instance so unmarshalling can fill an existing object, and
		// creates one only when none is given.
		if (inst == null) {
			inst = new BaggagePricingQualifierType();

		}
		return inst;

	}

	/*
	 * Unmarshal attributes for object.
	 */
	public static BaggagePricingQualifierType JiBX_farelogix_ndc_unmarshalAttr_1_0(
		BaggagePricingQualifierType inst,
		UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(inst); // store object for any internal refs
		String att;
		// Only the Boolean attributes are trimmed before parsing; the string attributes keep their
		// raw text. For example, FixedPrePaidInd=" true " is trimmed to "true" and stored as
		// Boolean.TRUE. A missing attribute sets the field to null, overwriting any earlier value.
		att = WhitespaceConversions.trim(ctx.attributeText(null, "FixedPrePaidInd", null));

		inst.setFixedPrePaidInd(att == null ? null : Utility.deserializeBoolean(att));

		att = ctx.attributeText(null, "CommercialAgreementID", null);

		inst.setCommercialAgreementID(att);

		att = WhitespaceConversions.trim(ctx.attributeText(null, "DeferralInd", null));

		inst.setDeferralInd(att == null ? null : Utility.deserializeBoolean(att));

		att = ctx.attributeText(null, "refs", null);

		inst.setRefs(att);

		att = WhitespaceConversions.trim(ctx.attributeText(null, "IncludeSettlementInd", null));

		inst.setIncludeSettlementInd(att == null ? null : Utility.deserializeBoolean(att));

		ctx.popObject();
		return inst;

	}

	/*
	 * Unmarshal element content for object.
	 */
	public static BaggagePricingQualifierType JiBX_farelogix_ndc_unmarshal_1_0(
		BaggagePricingQualifierType inst,
		UnmarshallingContext ctx) throws JiBXException {

		ctx.pushObject(inst);
		// If the adapter test finds no option list at the current position, the field is set to
		// null, replacing the constructor's empty list.
		inst.setBaggageOptionList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_418(ctx) == false ? null: JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_418(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(inst.getBaggageOptionList(),
ctx), ctx));
		// A null default makes both elements optional: an absent element yields null. They are
		// read in the fixed order option list, RequestAction, OptionalCharges, so input in any
		// other order will not match.
		inst.setRequestAction(ctx.parseElementText(null, "RequestAction", null));
		inst.setOptionalCharges(ctx.parseElementText(null, "OptionalCharges", null));
		ctx.popObject();
		return inst;

	}

	/*
	 * Unmarshal the object (inherited from IUnmarshallable interface).
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx
			.getUnmarshaller("com.evtavan.farelogix.ndc.BaggagePricingQualifierType")
			.unmarshal(this, ctx);
	}

	/*
	 * Gets the name of the bound class.
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.BaggagePricingQualifierType";

	}

	/*
	 * Marshal attributes for object.
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(
		BaggagePricingQualifierType value,
		MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(value);

		// Each attribute is written only when its field is non-null, so unset fields leave no
		// trace in the output.
		if (value.getFixedPrePaidInd() != null) {

			ctx.attribute(0, "FixedPrePaidInd", Utility
				.serializeBoolean(value.getFixedPrePaidInd()));
		}
		if (value.getCommercialAgreementID() != null) {

			ctx.attribute(0, "CommercialAgreementID", value.getCommercialAgreementID());
		}
		if (value.getDeferralInd() != null) {

			ctx.attribute(0, "DeferralInd", Utility.serializeBoolean(value.getDeferralInd()));
		}
		if (value.getRefs() != null) {

			ctx.attribute(0, "refs", value.getRefs());
		}
		if (value.getIncludeSettlementInd() != null) {

			ctx.attribute(0, "IncludeSettlementInd", Utility.serializeBoolean(value
				.getIncludeSettlementInd()));
		}
		ctx.popObject();

	}

	/*
	 * Marshal element content for object.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(
		BaggagePricingQualifierType value,
		MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(value);

		// Writes the list first, matching the order unmarshal expects; a null list is skipped
		// entirely.
		List baggageOptionList = value.getBaggageOptionList();
		if (baggageOptionList != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_419(baggageOptionList,
ctx);
		}

		if (value.getRequestAction() != null) {

			ctx.element(0, "RequestAction", value.getRequestAction());
		}
		if (value.getOptionalCharges() != null) {

			ctx.element(0, "OptionalCharges", value.getOptionalCharges());
		}
		ctx.popObject();

	}

	/*
	 * Marshal the object (inherited from IMarshallable interface).
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx
			.getMarshaller("com.evtavan.farelogix.ndc.BaggagePricingQualifierType")
			.marshal(this, ctx);

	}

	/*
	 * Check if input element has attributes expected for object.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
		throws JiBXException {

		// True when any one of the five attributes is present on the current element.
		return ctx.hasAttribute(null, "FixedPrePaidInd") || ctx
			.hasAttribute(null, "CommercialAgreementID") || ctx.hasAttribute(null, "DeferralInd")
		|| ctx.hasAttribute(null, "refs") || ctx.hasAttribute(null, "IncludeSettlementInd");

	}

	/*
	 * Check if input element corresponds to object.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
		throws JiBXException {

		// True when the current position starts the option list or is a RequestAction or
		// OptionalCharges element. An element with none of these fails the test, even though
		// unmarshal itself would accept it.
		return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_418(ctx) ||
		ctx.isAt(null, "RequestAction") || ctx.isAt(null, "OptionalCharges");

	}

	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.BaggagePricingQualifierType";
	}
}
