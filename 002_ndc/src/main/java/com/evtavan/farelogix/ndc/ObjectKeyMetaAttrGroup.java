/*
 * Maps the optional refs and ObjectKey attributes of an element onto two string fields for the
 * JiBX runtime. Reading takes three steps: the attribute test checks whether either name is
 * present, newinstance returns the given object or a fresh one, and unmarshalAttr overwrites both
 * fields from the element. Writing goes the other way: marshalAttr adds each non-null field as an
 * attribute. Each static method brackets its work with a push and a pop of the object on the
 * context.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ObjectKeyMetaAttrGroup implements Serializable {
	private String refs;

	private String objectKey;

	/**
	 * The binding factory entry for this class, between vertical bars.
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
		// True if at least one of the two attributes appears, and false when the element carries
		// neither.
		return ctx.hasAttribute(null, "refs")
				|| ctx.hasAttribute(null, "ObjectKey");
	}

	public static ObjectKeyMetaAttrGroup JiBX_farelogix_ndc_newinstance_1_0(
			ObjectKeyMetaAttrGroup obj, UnmarshallingContext ctx)
			throws JiBXException {
		// A non-null argument is returned unchanged, so the caller's object is filled in place.
		if (obj != null) {
		} else {
			obj = new ObjectKeyMetaAttrGroup();
		}
		return obj;
	}

	public static ObjectKeyMetaAttrGroup JiBX_farelogix_ndc_unmarshalAttr_1_0(
			ObjectKeyMetaAttrGroup obj, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(obj);
		// Both fields are always assigned, and a missing attribute sets its field to null, so old
		// values never survive a read.
		obj.setRefs(ctx.attributeText(null, "refs", null));
		obj.setObjectKey(ctx.attributeText(null, "ObjectKey", null));
		ctx.popObject();
		return obj;
	}

	// marshalling

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(
			ObjectKeyMetaAttrGroup obj, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		MarshallingContext context = ctx;
		// Only non-null values become attributes, written in the order refs, then ObjectKey, with
		// no namespace.
		if (obj.getRefs() != null) {
			context = context.attribute(0, "refs", obj.getRefs());
		}
		if (obj.getObjectKey() != null) {
			context.attribute(0, "ObjectKey", obj.getObjectKey());
		}
		ctx.popObject();
	}
}
