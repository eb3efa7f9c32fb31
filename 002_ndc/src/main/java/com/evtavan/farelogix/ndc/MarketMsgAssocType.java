/*
 * Holds a list of Type/ReferenceValue association pairs and an optional refs attribute, and
 * supplies the static JiBX hooks that read them from XML and write them back. Attributes sit on
 * the start tag, so the attribute hooks deal with refs before the content hooks handle the
 * association list through the shared munge adapter. Each hook pushes its object on the context
 * stack on entry and pops it before returning, so pushes and pops stay paired. The nested
 * Association class follows the same pattern for its two child elements.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class MarketMsgAssocType implements Serializable {

	/**
	 * Starts as an empty list. On unmarshal it is passed to the adapter's newinstance hook, and
	 * the list the adapter returns replaces this field.
	 */
	private List<Association> associationList = new ArrayList<Association>();
	
	/**
	 * Raw text of the optional refs attribute. Null means the attribute was absent, and it also
	 * keeps the attribute out of the output.
	 */
	private String refs;
	
	public List<Association> getAssociationList() {
		return associationList;
	}

	public void setAssociationList(List<Association> associationList) {
		this.associationList = associationList;
	}

	public String getRefs() {
		return refs;
	}

	public void setRefs(String refs) {
		this.refs = refs;
	}

	/**
	 * Names the binding factory class, between bar separators, that the JiBX runtime uses for this
	 * type.
	 */
	public final static String JiBX_bindingList = 
		"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * Returns the supplied instance when one is given, so unmarshalling can fill an existing
	 * object. Otherwise it creates a fresh one.
	 */
	public static MarketMsgAssocType JiBX_farelogix_ndc_newinstance_1_0
		(MarketMsgAssocType a_, UnmarshallingContext ctx) throws JiBXException {
		if (a_ == null) {
			a_ = new MarketMsgAssocType();
		}
		return a_;
	}

	public static MarketMsgAssocType JiBX_farelogix_ndc_unmarshalAttr_1_0
		(MarketMsgAssocType a_, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(a_);
		// When refs is missing, the null default is returned, so refs stays null.
		a_.setRefs(ctx.attributeText(null,"refs",null));
        ctx.popObject();
		return a_;
	}

	public static MarketMsgAssocType JiBX_farelogix_ndc_unmarshal_1_0
		(MarketMsgAssocType a_, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(a_);
		// Makes two adapter calls: newinstance gets a list starting from the current field, then
		// the adapter's unmarshal hook fills it. Its result is stored back into the field.
		a_.setAssociationList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_478(
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(a_.getAssociationList(),ctx),ctx));
		ctx.popObject();
		return a_;
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0
		(MarketMsgAssocType a_, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(a_);
		// Skipping null keeps an unset refs out of the output, matching the null default on the
		// read side.
		if (a_.getRefs() != null) {
			ctx.attribute(0,"refs",a_.getRefs());
		}
        ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0
		(MarketMsgAssocType a_, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(a_);
		// Writes the list through the same adapter class that reads it, so input and output
		// handling stay in one place.
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_479(a_.getAssociationList(),ctx);
		ctx.popObject();
	}

	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
		throws JiBXException {
		boolean ret_;
		// Checks only the attributes of the current start tag, not its content.
		ret_ = ctx.hasAttribute(null, "refs");
		return ret_;
	}

	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
		throws JiBXException {
		boolean ret_;
		// Whether content is present is decided entirely by the adapter's test hook.
		ret_ = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_480(ctx);
		return ret_;
	}
	
	/**
	 * One association pair, mapped to two child elements: Type and then ReferenceValue, in that
	 * fixed order.
	 */
	public static class Association implements Serializable {
		
		private String type;
		
		private String referenceValue;

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getReferenceValue() {
			return referenceValue;
		}

		public void setReferenceValue(String referenceValue) {
			this.referenceValue = referenceValue;
		}

		public static Association JiBX_farelogix_ndc_newinstance_1_0
			(Association a_, UnmarshallingContext ctx) throws JiBXException {
			if (a_ == null) {
				a_ = new Association();
			}
			return a_;
		}
		
		public static Association JiBX_farelogix_ndc_unmarshal_1_0
			(Association a_, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(a_);
			// parseElementText with no default treats each element as required, so a missing Type
			// or ReferenceValue makes the context throw JiBXException. The two reads follow
			// document order.
			a_.setType(ctx.parseElementText(null,"Type"));
			a_.setReferenceValue(ctx.parseElementText(null,"ReferenceValue"));
			ctx.popObject();
			return a_;
		}

		public static void JiBX_farelogix_ndc_marshal_1_0
			(Association a_, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(a_);
			// Writes the elements in the same order they are read. element returns the context, so
			// both calls fit in one chained statement.
			ctx.element(0,"Type",a_.getType()).element(0,"ReferenceValue",a_.getReferenceValue());
			ctx.popObject();
		}

	}
}
