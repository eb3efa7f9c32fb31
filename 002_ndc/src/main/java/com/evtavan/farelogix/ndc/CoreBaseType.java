/*
 * Carries the Key, Owner and Seq attributes plus an optional AugPointAssocs child element, and
 * reads and writes them through the JiBX runtime. Attributes and content are handled by separate
 * static methods: the attribute methods must run while the context sits on the start tag, and the
 * content methods after it. So a caller reads or writes attributes first and child content second.
 * The two test methods let a caller check whether any of these attributes, or the child element,
 * is present before reading.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CoreBaseType implements Serializable {

	private AugPointAssocType augPointAssocs;
	private String key;
	private String owner;
	private BigInteger seq;

	public AugPointAssocType getAugPointAssocs() {
		return this.augPointAssocs;
	}

	public void setAugPointAssocs(AugPointAssocType augPointAssocs) {
		this.augPointAssocs = augPointAssocs;
	}

	public String getKey() {
		return this.key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getOwner() {
		return this.owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public BigInteger getSeq() {
		return this.seq;
	}

	public void setSeq(BigInteger seq) {
		this.seq = seq;
	}

	public static CoreBaseType JiBX_farelogix_ndc_unmarshalAttr_1_0(CoreBaseType instance, UnmarshallingContext ctx)
	 throws JiBXException {
		ctx.pushTrackedObject(instance);
		// An absent attribute gives the null default, so Key and Owner end up null rather than
		// keeping a value from earlier use of the instance.
		instance.setKey(ctx.attributeText(null, "Key", null));
		instance.setOwner(ctx.attributeText(null, "Owner", null));
		// Seq is trimmed before parsing, so " 12 " becomes 12; text that is not an integer makes
		// the BigInteger constructor throw NumberFormatException.
		String seqText = WhitespaceConversions.trim(ctx.attributeText(null, "Seq", null));
		instance.setSeq(seqText == null ? null : new BigInteger(seqText));
		ctx.popObject();
		return instance;
	}

	public static CoreBaseType JiBX_farelogix_ndc_unmarshal_1_0(CoreBaseType instance, UnmarshallingContext ctx)
	 throws JiBXException {
		ctx.pushObject(instance);
		// The child is optional: when the next element is not AugPointAssocs, the field is cleared
		// to null instead of being left as it was.
		if (((IUnmarshallingContext)ctx).isAt(null, "AugPointAssocs")) {
			ctx.parseToStartTag(null, "AugPointAssocs");
			// Attributes are read while the context is still on the start tag, before
			// parsePastStartTag moves into the element's content.
			instance.setAugPointAssocs(AugPointAssocType.JiBX_farelogix_ndc_unmarshalAttr_1_0(AugPointAssocType.JiBX_farelogix_ndc_newinstance_1_0(instance.
			 getAugPointAssocs(), ctx), ctx));
			ctx.parsePastStartTag(null, "AugPointAssocs");
			instance.setAugPointAssocs(AugPointAssocType.JiBX_farelogix_ndc_unmarshal_1_0(instance.getAugPointAssocs(), ctx));
			ctx.parsePastCurrentEndTag(null, "AugPointAssocs");
		} else {
			instance.setAugPointAssocs((AugPointAssocType)null);
		}
		ctx.popObject();
		return instance;
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(CoreBaseType instance, MarshallingContext ctx)
	 throws JiBXException {
		ctx.pushObject(instance);
		MarshallingContext context = ctx;
		String keyValue = instance.getKey();
		// Each attribute is written only when its value is non-null, so a null Key, Owner or Seq
		// leaves that attribute out.
		context = keyValue == null ? context : context.attribute(0, "Key", keyValue);
		String ownerValue = instance.getOwner();
		context = ownerValue == null ? context : context.attribute(0, "Owner", ownerValue);
		BigInteger seqValue = instance.getSeq();
		if (seqValue != null) {
			context.attribute(0, "Seq", seqValue.toString());
		}
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(CoreBaseType instance, MarshallingContext ctx)
	 throws JiBXException {
		ctx.pushObject(instance);
		if (instance.getAugPointAssocs() != null) {
			AugPointAssocType augPointAssocs = instance.getAugPointAssocs();
			// Attributes must be written between startTagAttributes and closeStartContent; after
			// that, only child content and the end tag can follow.
			ctx.startTagAttributes(0, "AugPointAssocs");
			AugPointAssocType.JiBX_farelogix_ndc_marshalAttr_1_0(augPointAssocs, ctx);
			ctx.closeStartContent();
			AugPointAssocType.JiBX_farelogix_ndc_marshal_1_0(augPointAssocs, ctx);
			ctx.endTag(0, "AugPointAssocs");
		}
		ctx.popObject();
	}

	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
	 throws JiBXException {
		return ctx.hasAttribute(null, "Key") || ctx.hasAttribute(null, "Owner") || ctx.hasAttribute(null, "Seq");
	}

	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
	 throws JiBXException {
		return ((IUnmarshallingContext)ctx).isAt(null, "AugPointAssocs");
	}

	public static CoreBaseType JiBX_farelogix_ndc_newinstance_1_0(CoreBaseType instance, UnmarshallingContext ctx)
	 throws JiBXException {
		if (instance == null) {
			instance = new CoreBaseType();
		}
		return instance;
	}

	public static final String JiBX_bindingList = 
	 "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
