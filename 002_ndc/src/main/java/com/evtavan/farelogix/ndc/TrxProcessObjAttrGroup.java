/*
 * Carries two optional attributes, refs and trxItemKey, for whatever elements include this group;
 * it has no element content. Its methods act only on attributes. unmarshalAttr must run while the
 * parser sits on the owning element's start tag.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TrxProcessObjAttrGroup implements Serializable {
	private String refs;
	private String trxItemKey;

	public String getRefs() {
		return this.refs;
	}
	
	public void setRefs(String refs) {
		this.refs = refs;
	}
	
	public String getTrxItemKey() {
		return this.trxItemKey;
	}
	
	public void setTrxItemKey(String trxItemKey) {
		this.trxItemKey = trxItemKey;
	}
	
	/**
	 * True if either attribute is present, so the group counts as present even when only one of
	 * them appears.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
		return (ctx.hasAttribute(null, "refs") || ctx.hasAttribute(null, "trxItemKey"));
	}
	
	public static TrxProcessObjAttrGroup JiBX_farelogix_ndc_newinstance_1_0(TrxProcessObjAttrGroup obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new TrxProcessObjAttrGroup();
		}
		return obj;
	}
	
	public static TrxProcessObjAttrGroup JiBX_farelogix_ndc_unmarshalAttr_1_0(TrxProcessObjAttrGroup obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		obj.setRefs(ctx.attributeText(null, "refs", null));
		// Each missing attribute yields null, so a reused object takes null for any attribute
		// absent from this tag.
		obj.setTrxItemKey(ctx.attributeText(null, "trxItemKey", null));
		ctx.popObject();
		return obj;
	}
	
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(TrxProcessObjAttrGroup obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// attribute returns the context, which is kept for the next call. refs is written before
		// trxItemKey, and each only when it is non-null.
		MarshallingContext context = ctx;
		if (obj.getRefs() != null) {
			context = context.attribute(0, "refs", obj.getRefs());
		}
		if (obj.getTrxItemKey() != null) {
			context.attribute(0, "trxItemKey", obj.getTrxItemKey());
		}
		ctx.popObject();
	}
	
	public TrxProcessObjAttrGroup() {
	}

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	}
