/*
 * Binds the optional refs and ObjectMetaReferences attributes of an element to two string fields
 * through the JiBX runtime. The attribute test checks whether either is present, newinstance gives
 * back the supplied object or a new one, and unmarshalAttr then assigns both fields from the
 * element's attributes. marshalAttr writes each field that is not null as an attribute in the
 * empty namespace. Every static method pushes the object on the context first and pops it at the
 * end, and these calls must stay paired.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ObjectPolicyMetaAttrGroup implements Serializable {
	private String refs;

	private String objectMetaReferences;

	/**
	 * The binding factory entry for this class, enclosed in vertical bars.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public String getRefs() {
		return refs;
	}

	public void setRefs(String refs) {
		this.refs = refs;
	}

	public String getObjectMetaReferences() {
		return objectMetaReferences;
	}

	public void setObjectMetaReferences(String objectMetaReferences) {
		this.objectMetaReferences = objectMetaReferences;
	}

	// unmarshalling

	public static boolean JiBX_farelogix_ndc_attrTest_1_0(
			UnmarshallingContext ctx) throws JiBXException {
		// False only when the element has neither refs nor ObjectMetaReferences.
		return ctx.hasAttribute(null, "refs")
				|| ctx.hasAttribute(null, "ObjectMetaReferences");
	}

	public static ObjectPolicyMetaAttrGroup JiBX_farelogix_ndc_newinstance_1_0(
			ObjectPolicyMetaAttrGroup obj, UnmarshallingContext ctx)
			throws JiBXException {

		// A caller-supplied object is reused, and a new one is built only when the argument is
		// null.
		if (obj != null) {
		} else {
			obj = new ObjectPolicyMetaAttrGroup();
		}
		return obj;

	}

	public static ObjectPolicyMetaAttrGroup JiBX_farelogix_ndc_unmarshalAttr_1_0(
			ObjectPolicyMetaAttrGroup obj, UnmarshallingContext ctx)
			throws JiBXException {

		ctx.pushTrackedObject(obj);
		// Each attribute read falls back to null when the attribute is missing, so both fields are
		// replaced on every read, even on a reused object.
		obj.setRefs(ctx.attributeText(null, "refs", null));
		obj.setObjectMetaReferences(ctx.attributeText(null,
				"ObjectMetaReferences", null));
		ctx.popObject();
		return obj;

	}

	// marshalling

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(
			ObjectPolicyMetaAttrGroup obj, MarshallingContext ctx)
			throws JiBXException {

		ctx.pushObject(obj);
		MarshallingContext context = ctx;
		// Null fields are left out of the output, so a field read as null from a missing attribute
		// is not written back. refs is written before ObjectMetaReferences.
		if (obj.getRefs() != null) {
			context = context.attribute(0, "refs", obj.getRefs());
		}
		if (obj.getObjectMetaReferences() != null) {
			context.attribute(0, "ObjectMetaReferences",
					obj.getObjectMetaReferences());
		}
		ctx.popObject();

	}

}
