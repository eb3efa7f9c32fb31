/*
 * Holds the optional refs and ObjectKey XML attributes and copies them between an element and this
 * object through the JiBX runtime contexts. When reading, the attribute test reports whether
 * either attribute is present, newinstance supplies an object, and unmarshalAttr fills both fields
 * from the current element. When writing, marshalAttr emits the non-null fields as unqualified
 * attributes. Both directions push the object on the context before touching attributes and pop it
 * afterwards, so each push must be matched by a pop.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ObjectKeyAttrGroup implements Serializable {
	private String refs;

	private String objectKey;

	/**
	 * The binding factory this class is tied to, written between vertical bars.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public String getRefs() {
		return refs;
	}

	public void setRefs(String refs) {
		this.refs = refs;
	}

	public String getObjectKey() {
		return objectKey;
	}

	public void setObjectKey(String objectKey) {
		this.objectKey = objectKey;
	}

	// unmarshalling

	public static boolean JiBX_farelogix_ndc_attrTest_1_0(
			UnmarshallingContext ctx) throws JiBXException {
		// False only when both attributes are missing from the current element.
		return ctx.hasAttribute(null, "refs")
				|| ctx.hasAttribute(null, "ObjectKey");
	}

	public static ObjectKeyAttrGroup JiBX_farelogix_ndc_newinstance_1_0(
			ObjectKeyAttrGroup obj, UnmarshallingContext ctx)
			throws JiBXException {
		// A caller-supplied object is reused as is, and a new one is created only for a null
		// argument.
		if (obj != null) {
		} else {
			obj = new ObjectKeyAttrGroup();
		}
		return obj;
	}

	public static ObjectKeyAttrGroup JiBX_farelogix_ndc_unmarshalAttr_1_0(
			ObjectKeyAttrGroup obj, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(obj);
		// A missing attribute yields the null default, so a reused object has an earlier value
		// replaced by null rather than kept.
		obj.setRefs(ctx.attributeText(null, "refs", null));
		obj.setObjectKey(ctx.attributeText(null, "ObjectKey", null));
		ctx.popObject();
		return obj;
	}

	// marshalling

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(ObjectKeyAttrGroup obj,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		MarshallingContext context = ctx;
		// Null fields are skipped, so an attribute absent on input stays absent on output, and
		// refs comes before ObjectKey when both are set.
		if (obj.getRefs() != null) {
			context = context.attribute(0, "refs", obj.getRefs());
		}
		if (obj.getObjectKey() != null) {
			context.attribute(0, "ObjectKey", obj.getObjectKey());
		}
		ctx.popObject();
	}
}
