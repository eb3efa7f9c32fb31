/*
 * Maps a bag allowance description to and from XML through the JiBX runtime. Unmarshalling fills
 * one instance in two passes: first the refs and Concept attributes from the start tag, then the
 * children ApplicableParty, an optional ApplicableBag and a required Descriptions element that
 * Descriptions parses itself. Marshalling follows the same order, attributes first and then
 * children. The two test methods report whether the current parser position carries any attribute
 * or child element this type reads.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class BagAllowanceDescType implements Serializable, IUnmarshallable, IMarshallable
{
	
	private String applicableParty;
	/**
	 * Optional: null when the element is absent, and left out of the output when null.
	 */
	private String applicableBag;
	private Descriptions descriptions;

	private String refs;
	private String concept;

	public String getApplicableParty() {
		return applicableParty;
	}

	public void setApplicableParty(String applicableParty) {
		this.applicableParty = applicableParty;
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

	public String getConcept() {
		return concept;
	}

	public void setConcept(String concept) {
		this.concept = concept;
	}

	/**
	 * Hands back the instance passed in so it is filled in place; only a null argument creates a
	 * new object.
	 */
	public static BagAllowanceDescType JiBX_farelogix_ndc_newinstance_1_0
	(BagAllowanceDescType in, UnmarshallingContext ictx) throws JiBXException {
		
		BagAllowanceDescType result;
		
		if (in != null) { result = in; } else { result = new BagAllowanceDescType(); }
		
		return result;
	}

	public static BagAllowanceDescType JiBX_farelogix_ndc_unmarshalAttr_1_0
	(BagAllowanceDescType obj, UnmarshallingContext ictx) throws JiBXException {
		
		// Each attribute missing from the start tag yields the null default.
		ictx.pushTrackedObject(obj);
		
		obj.setRefs(ictx.attributeText(null, "refs", null));
		obj.setConcept(ictx.attributeText(null, "Concept", null));
		
		ictx.popObject();
		return obj;
	}

	public static BagAllowanceDescType JiBX_farelogix_ndc_unmarshal_1_0
	(BagAllowanceDescType obj, UnmarshallingContext ictx) throws JiBXException {
		
		ictx.pushObject(obj);
		
		// The two-argument form has no default, so a missing ApplicableParty raises a
		// JiBXException, while ApplicableBag falls back to null.
		obj.setApplicableParty(ictx.parseElementText(null, "ApplicableParty"));
		obj.setApplicableBag(ictx.parseElementText(null, "ApplicableBag", null));
		
		// unmarshal required element Descriptions
		ictx.parsePastStartTag(null, "Descriptions");
		// The start tag is consumed before delegating and the end tag after, so Descriptions reads
		// only its own children; an existing Descriptions on this object is reused.
		obj.setDescriptions(Descriptions.JiBX_farelogix_ndc_unmarshal_1_0(
			Descriptions.JiBX_farelogix_ndc_newinstance_1_0(obj.getDescriptions(), ictx), ictx));
		ictx.parsePastCurrentEndTag(null, "Descriptions");
		
		ictx.popObject();
		return obj;
	}

	/**
	 * Looks up the unmarshaller registered under this class name and passes it this instance.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller(
			"com.evtavan.farelogix.ndc.BagAllowanceDescType").unmarshal(this, ctx);
	}
	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.BagAllowanceDescType";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0
	(BagAllowanceDescType obj, MarshallingContext ictx) throws JiBXException {
		
		ictx.pushObject(obj);
		
		// Attributes with a null value are left out rather than written empty.
		if (obj.getRefs() != null) { ictx.attribute(0, "refs", obj.getRefs()); }

		if (obj.getConcept() != null) { ictx.attribute(0, "Concept", obj.getConcept()); }

		ictx.popObject();
	}
	
	public static void JiBX_farelogix_ndc_marshal_1_0
	(BagAllowanceDescType obj, MarshallingContext ictx) throws JiBXException {
		
		ictx.pushObject(obj);
		
		ictx = ictx.element(0, "ApplicableParty", obj.getApplicableParty());
		if (obj.getApplicableBag() != null) { ictx = ictx.element(0, "ApplicableBag", obj.getApplicableBag()); }
		// The start tag declares namespace index 3 with prefix ns1 before closing, then
		// Descriptions writes its children and the end tag is written here.
		ictx.startTagNamespaces(0, "Descriptions", new int[] { 3 },
			new String[]{ "ns1" }).closeStartContent();
			Descriptions.JiBX_farelogix_ndc_marshal_1_0(obj.getDescriptions(), ictx); ictx.endTag(0, "Descriptions");
		
		ictx.popObject();
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller(
			"com.evtavan.farelogix.ndc.BagAllowanceDescType").marshal(this, ctx);
	}

	public static boolean JiBX_farelogix_ndc_attrTest_1_0
	(UnmarshallingContext ictx) throws JiBXException {
		// True when refs or Concept is on the current start tag; the check stops at the first one
		// found.
		int found = 0;
		
		if (ictx.hasAttribute(null, "refs")) {
			found = 1;
		} else if (ictx.hasAttribute(null, "Concept")) {
			found = 1;
		}
		
		return found != 0;
	}
	
	public static boolean JiBX_farelogix_ndc_test_1_0
	(UnmarshallingContext ictx) throws JiBXException {
		int found = 0;
		
		// True when the parser sits at the start of any child element this type reads.
		if (ictx.isAt(null, "ApplicableParty")) {
			found = 1;
		} else if (ictx.isAt(null, "ApplicableBag")) {
			found = 1;
		} else if (ictx.isAt(null, "Descriptions")) {
			found = 1;
		}
		
		return found != 0;
	}
	
	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.BagAllowanceDescType";
	}
}
