/*
 * Holds a text value and an optional language tag, mapped to an XML element whose text is the
 * value and whose Language attribute is the tag. The attribute and content handlers are kept
 * separate, so attributes are read while the start tag is current and the text is read after it.
 * Writing follows the same split. Two test methods let a caller check whether an element matches
 * this type before reading it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FreeTextType implements Serializable {
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	private String string;
	private String language;
	
	public FreeTextType() {
	}

	public String getString() {
		return this.string;
	}

	public void setString(String string) {
		this.string = string;
	}

	public String getLanguage() {
		return this.language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	@SuppressWarnings("unchecked")
	public static FreeTextType JiBX_farelogix_ndc_newinstance_1_0(FreeTextType obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) obj = new FreeTextType();
		return obj;
	}
	
	@SuppressWarnings("unchecked")
	public static FreeTextType JiBX_farelogix_ndc_unmarshalAttr_1_0(FreeTextType obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		// The null default means that a missing Language attribute leaves language null instead of
		// failing.
		obj.setLanguage(ctx.attributeText(null, "Language", null));
		ctx.popObject();
		return obj;
	}
	
	@SuppressWarnings("unchecked")
	public static FreeTextType JiBX_farelogix_ndc_unmarshal_1_0(FreeTextType obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// The whole element text becomes the value, with the object pushed so that nested handlers
		// see it as current.
		obj.setString(ctx.parseContentText());
		ctx.popObject();
		return obj;
	}
	
	@SuppressWarnings("unchecked")
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(FreeTextType obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// A null language leaves the attribute out, so a missing attribute and a null field turn
		// into each other on a round trip.
		if (obj.getLanguage() != null) {
			ctx.attribute(0, "Language", obj.getLanguage());
		}
		ctx.popObject();
	}
	
	@SuppressWarnings("unchecked")
	public static void JiBX_farelogix_ndc_marshal_1_0(FreeTextType obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// The text is written unconditionally; the surrounding tags come from the caller.
		ctx.content(obj.getString());
		ctx.popObject();
	}
	
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
		boolean result;
		// Reports whether the element carries a Language attribute, so that this type can be
		// recognised from its attributes alone.
		result = ctx.hasAttribute(null, "Language");
		return result;
	}
	
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		boolean result;
		// The content has no required part, so this test always succeeds.
		result = true;
		return result;
	}
}
