/*
 * Holds an optional reference string and six optional Boolean flags that are carried as XML
 * attributes, and moves them to and from an element through the JiBX runtime. Unmarshalling reads
 * each attribute by name with no namespace, trims and parses the flags, and leaves a field null
 * when its attribute is absent. Marshalling writes only the non-null fields, in the same fixed
 * order, so an absent attribute stays absent on a round trip. The attribute test tells a caller
 * whether any of these attributes is present, and the factory reuses a supplied object or creates
 * one.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

public class AssociatedObjectBaseType implements Serializable {
	/**
	 * Copied verbatim from the attribute, untrimmed and unparsed, unlike the flags; null means the
	 * attribute was absent.
	 */
	private String refs;
	/**
	 * Boolean wrappers rather than primitives, so null can stand for an absent attribute and the
	 * marshaller can skip it.
	 */
	private Boolean approxInd;
	private Boolean refundAllInd;
	private Boolean exemptAllInd;
	private Boolean allGuaranteeInd;
	private Boolean disclosureInd;
	private Boolean browserInd;

	public String getRefs() {
		return refs;
	}

	public void setRefs(String refs) {
		this.refs = refs;
	}

	public Boolean getApproxInd() {
		return approxInd;
	}

	public void setApproxInd(Boolean approxInd) {
		this.approxInd = approxInd;
	}

	public Boolean getRefundAllInd() {
		return refundAllInd;
	}

	public void setRefundAllInd(Boolean refundAllInd) {
		this.refundAllInd = refundAllInd;
	}

	public Boolean getExemptAllInd() {
		return exemptAllInd;
	}

	public void setExemptAllInd(Boolean exemptAllInd) {
		this.exemptAllInd = exemptAllInd;
	}

	public Boolean getAllGuaranteeInd() {
		return allGuaranteeInd;
	}

	public void setAllGuaranteeInd(Boolean allGuaranteeInd) {
		this.allGuaranteeInd = allGuaranteeInd;
	}

	public Boolean getDisclosureInd() {
		return disclosureInd;
	}

	public void setDisclosureInd(Boolean disclosureInd) {
		this.disclosureInd = disclosureInd;
	}

	public Boolean getBrowserInd() {
		return browserInd;
	}

	public void setBrowserInd(Boolean browserInd) {
		this.browserInd = browserInd;
	}

	// JiBX marshalling method fragments
	public static com.evtavan.farelogix.ndc.AssociatedObjectBaseType JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.AssociatedObjectBaseType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		// Pushes obj onto the context's object stack while its attributes are read; the popObject
		// at the end must balance it.
		ctx.pushTrackedObject(obj);
		obj.setRefs(ctx.attributeText(null, "refs", null));
		String value;
		// A missing attribute returns the null default, and trimming keeps it null, so the field
		// is set to null; a present value such as " true " is trimmed to "true" before
		// deserializeBoolean parses it.
		value = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "ApproxInd", null));
		obj.setApproxInd(value == null ? null : org.jibx.runtime.Utility.deserializeBoolean(value));
		value = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "RefundAllInd", null));
		obj.setRefundAllInd(value == null ? null : org.jibx.runtime.Utility.deserializeBoolean(value));
		value = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "ExemptAllInd", null));
		obj.setExemptAllInd(value == null ? null : org.jibx.runtime.Utility.deserializeBoolean(value));
		value = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "AllGuaranteeInd", null));
		obj.setAllGuaranteeInd(value == null ? null : org.jibx.runtime.Utility.deserializeBoolean(value));
		value = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "DisclosureInd", null));
		obj.setDisclosureInd(value == null ? null : org.jibx.runtime.Utility.deserializeBoolean(value));
		value = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "BrowserInd", null));
		obj.setBrowserInd(value == null ? null : org.jibx.runtime.Utility.deserializeBoolean(value));
		ctx.popObject();
		return obj;
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.AssociatedObjectBaseType obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.pushObject(obj);
		org.jibx.runtime.impl.MarshallingContext child;
		child = ctx;
		// Each attribute call returns the context to continue with, so child is reassigned to keep
		// the chain going.
		if (obj.getRefs() != null) {
			child = child.attribute(0, "refs", obj.getRefs());
		}
		if (obj.getApproxInd() != null) {
			child = child.attribute(0, "ApproxInd", org.jibx.runtime.Utility.serializeBoolean(obj.getApproxInd()));
		}
		if (obj.getRefundAllInd() != null) {
			child = child.attribute(0, "RefundAllInd", org.jibx.runtime.Utility.serializeBoolean(obj.getRefundAllInd()));
		}
		if (obj.getExemptAllInd() != null) {
			child = child.attribute(0, "ExemptAllInd", org.jibx.runtime.Utility.serializeBoolean(obj.getExemptAllInd()));
		}
		if (obj.getAllGuaranteeInd() != null) {
			child = child.attribute(0, "AllGuaranteeInd", org.jibx.runtime.Utility.serializeBoolean(obj.getAllGuaranteeInd()));
		}
		if (obj.getDisclosureInd() != null) {
			child = child.attribute(0, "DisclosureInd", org.jibx.runtime.Utility.serializeBoolean(obj.getDisclosureInd()));
		}
		if (obj.getBrowserInd() != null) {
			// The last attribute in the chain, so the returned context is not kept.
			child.attribute(0, "BrowserInd", org.jibx.runtime.Utility.serializeBoolean(obj.getBrowserInd()));
		}
		ctx.popObject();
	}

	/**
	 * Factory method for instances of class.
	 */
	public static com.evtavan.farelogix.ndc.AssociatedObjectBaseType JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.AssociatedObjectBaseType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		// Only a null argument creates a new instance; a supplied object is returned unchanged so
		// unmarshalling can fill it in place.
		if (obj == null) {
			obj = new com.evtavan.farelogix.ndc.AssociatedObjectBaseType();
		}
		return obj;
	}

	public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		// The else-if chain stops at the first attribute found; an element carrying only
		// BrowserInd checks all seven names and returns true, and one carrying none returns false.
		boolean test = false;
		if (ctx.hasAttribute(null, "refs")) {
			test = true;
		} else if (ctx.hasAttribute(null, "ApproxInd")) {
			test = true;
		} else if (ctx.hasAttribute(null, "RefundAllInd")) {
			test = true;
		} else if (ctx.hasAttribute(null, "ExemptAllInd")) {
			test = true;
		} else if (ctx.hasAttribute(null, "AllGuaranteeInd")) {
			test = true;
		} else if (ctx.hasAttribute(null, "DisclosureInd")) {
			test = true;
		} else if (ctx.hasAttribute(null, "BrowserInd")) {
			test = true;
		}
		return test;
	}

	/**
	 * Binding factories this class is bound with.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
