/*
 * Holds seven optional text values that travel as XML attributes (ShortText, Code, DocURL, Status,
 * Tag, RecordID, Owner) and moves them between an object and the current element through JiBX
 * contexts. Reading runs in three steps: a presence test, then instance creation, then attribute
 * unmarshalling. Writing is done by the marshal method alone. Both directions push the object on
 * the context stack before their work and pop it afterwards.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ErrorWarningAttributeGroup implements Serializable {
	/**
	 * Each field starts as null and stays null until a setter is called or a present attribute is
	 * read into it.
	 */
	private String shortText;
	private String code;
	private String docURL;
	private String status;
	private java.lang.String tag;
	private java.lang.String recordID;
	private java.lang.String owner;

	/**
	 * Names the binding factory class, between bar separators, that the JiBX runtime associates
	 * with this class.
	 */
	public static final String JiBX_bindingList =
	    "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public ErrorWarningAttributeGroup() {
	}

	public String getShortText() {
		return shortText;
	}

	public void setShortText(
				 String shortText
				) {
		this.shortText = shortText;
	}

	public String getCode() {
		return code;
	}

	public void setCode(
				 String code
				) {
		this.code = code;
	}

	public String getDocURL() {
		return docURL;
	}

	public void setDocURL(
				 String docURL
				) {
		this.docURL = docURL;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(
				 String status
				) {
		this.status = status;
	}

	public java.lang.String getTag() {
		return tag;
	}

	public void setTag(
				 java.lang.String tag
				) {
		this.tag = tag;
	}

	public java.lang.String getRecordID() {
		return recordID;
	}

	public void setRecordID(
				 java.lang.String recordID
				) {
		this.recordID = recordID;
	}

	public java.lang.String getOwner() {
		return owner;
	}

	public void setOwner(
				 java.lang.String owner
				) {
		this.owner = owner;
	}

	/**
	 * Returns true as soon as any one of the seven attributes is present on the current start tag,
	 * so a caller can skip building the group when none are there. Attribute names are matched
	 * with no namespace.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
	    if (ctx.hasAttribute(null, "ShortText") || ctx.hasAttribute(null, "Code") ||
	        ctx.hasAttribute(null, "DocURL") || ctx.hasAttribute(null, "Status") ||
	        ctx.hasAttribute(null, "Tag") || ctx.hasAttribute(null, "RecordID") ||
	        ctx.hasAttribute(null, "Owner")) {
	        return true;
	    }
	    return false;
	}

	/**
	 * Reuses the passed object when there is one and creates a fresh instance only for null, so
	 * unmarshalling can fill an object the caller already holds.
	 */
	public static ErrorWarningAttributeGroup
	 JiBX_farelogix_ndc_newinstance_1_0
	            (ErrorWarningAttributeGroup obj, UnmarshallingContext ctx) throws JiBXException {
	    if (obj == null) {
	        obj = new ErrorWarningAttributeGroup();
	    }
	    return obj;
	}

	/**
	 * Each attribute read passes null as its default, so an absent attribute sets its field to
	 * null and clears any value the object held before.
	 */
	public static ErrorWarningAttributeGroup
	 JiBX_farelogix_ndc_unmarshalAttr_1_0
	            (ErrorWarningAttributeGroup obj, UnmarshallingContext ctx) throws JiBXException {
	    ctx.pushTrackedObject(obj);

	    obj.setShortText(ctx.attributeText(null, "ShortText", null));
	    obj.setCode(ctx.attributeText(null, "Code", null));
	    obj.setDocURL(ctx.attributeText(null, "DocURL", null));
	    obj.setStatus(ctx.attributeText(null, "Status", null));
	    obj.setTag(ctx.attributeText(null, "Tag", null));
	    obj.setRecordID(ctx.attributeText(null, "RecordID", null));
	    obj.setOwner(ctx.attributeText(null, "Owner", null));

	    ctx.popObject();

	    return obj;
	}

	/**
	 * Null fields are left out rather than written as empty attributes, so an object with only
	 * Code set produces a single Code attribute. Namespace index 0 puts every attribute in no
	 * namespace.
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(ErrorWarningAttributeGroup obj,
	 MarshallingContext ctx) throws JiBXException {
	    ctx.pushObject(obj);

	    if (obj.getShortText() != null) {
	        ctx.attribute(0, "ShortText", obj.getShortText());
	    }
	    if (obj.getCode() != null) {
	        ctx.attribute(0, "Code", obj.getCode());
	    }
	    if (obj.getDocURL() != null) {
	        ctx.attribute(0, "DocURL", obj.getDocURL());
	    }
	    if (obj.getStatus() != null) {
	        ctx.attribute(0, "Status", obj.getStatus());
	    }
	    if (obj.getTag() != null) {
	        ctx.attribute(0, "Tag", obj.getTag());
	    }
	    if (obj.getRecordID() != null) {
	        ctx.attribute(0, "RecordID", obj.getRecordID());
	    }
	    if (obj.getOwner() != null) {
	        ctx.attribute(0, "Owner", obj.getOwner());
	    }

	    ctx.popObject();
	}
}
