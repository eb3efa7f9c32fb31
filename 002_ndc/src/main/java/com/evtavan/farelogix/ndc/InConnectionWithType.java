/*
 * Binds an in-connection element made of an optional AssociateInd attribute and two optional child
 * elements: a document number kept as text and a coupon number parsed as a BigInteger. The
 * attribute and the child content are handled by separate static methods. The test methods report
 * whether the current start tag or parse position holds any of these items. The instance marshal
 * and unmarshal methods delegate to whatever marshaller or unmarshaller the context has registered
 * under this class's full name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class InConnectionWithType implements Serializable, IUnmarshallable, IMarshallable{
	private String inConnectionDocNbr;
	private BigInteger inConnectonCpnNbr;
	private Boolean associateInd;
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public String getInConnectionDocNbr() {
		return inConnectionDocNbr;
	}
	public void setInConnectionDocNbr(String inConnectionDocNbr) {
		this.inConnectionDocNbr = inConnectionDocNbr;
	}
	public BigInteger getInConnectonCpnNbr() {
		return inConnectonCpnNbr;
	}
	public void setInConnectonCpnNbr(BigInteger inConnectonCpnNbr) {
		this.inConnectonCpnNbr = inConnectonCpnNbr;
	}
	public Boolean getAssociateInd() {
		return associateInd;
	}
	public void setAssociateInd(Boolean associateInd) {
		this.associateInd = associateInd;
	}
	public static InConnectionWithType JiBX_farelogix_ndc_newinstance_1_0(InConnectionWithType obj,
            UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new InConnectionWithType();
        }
        return obj;
    }
	public static InConnectionWithType JiBX_farelogix_ndc_unmarshalAttr_1_0(InConnectionWithType obj,
            UnmarshallingContext ctx) throws JiBXException {
        String str;

        ctx.pushTrackedObject(obj);
        // Trimmed before parsing so padded values are accepted; a missing attribute leaves the
        // field null.
        str = WhitespaceConversions.trim(ctx.attributeText(null, "AssociateInd", null));
        obj.setAssociateInd(str == null ? null : Utility.deserializeBoolean(str));
        ctx.popObject();
        return obj;
    }
	/**
	 * Reads the two child elements in sequence, InConnectionDocNbr first and then
	 * InConnectonCpnNbr; each is optional and yields null when the next element is not the
	 * expected one.
	 */
	public static InConnectionWithType JiBX_farelogix_ndc_unmarshal_1_0(InConnectionWithType obj,
            UnmarshallingContext ctx) throws JiBXException {
        String str;

        ctx.pushObject(obj);
        obj.setInConnectionDocNbr(ctx.parseElementText(null, "InConnectionDocNbr", null));
        str = WhitespaceConversions.trim(ctx.parseElementText(null, "InConnectonCpnNbr", null));
        // Trimmed text such as " 2 " becomes 2, while non-numeric text makes the BigInteger
        // constructor throw NumberFormatException.
        obj.setInConnectonCpnNbr(str == null ? null : new BigInteger(str));
        ctx.popObject();
        return obj;
    }
	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.InConnectionWithType").unmarshal(this, ictx);
    }
	public String JiBX_getName() {
	    return "com.evtavan.farelogix.ndc.InConnectionWithType";
	}
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(InConnectionWithType obj, MarshallingContext ctx) throws JiBXException {
        MarshallingContext mCtx;

        ctx.pushObject(obj);
        // No attribute is written when the flag is unset, so unmarshalling that output gives null
        // again rather than false.
        if (obj.getAssociateInd() != null) {
            mCtx = ctx;
            mCtx.attribute(0, "AssociateInd", Utility.serializeBoolean(obj.getAssociateInd()));
        }
        ctx.popObject();
    }
	/**
	 * Writes the children in the same order the unmarshaller reads them, leaving out any child
	 * whose field is null.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(InConnectionWithType obj, MarshallingContext ctx) throws JiBXException {
        MarshallingContext mCtx;

        ctx.pushObject(obj);
        mCtx = ctx;
        if (obj.getInConnectionDocNbr() != null) {
            mCtx = mCtx.element(0, "InConnectionDocNbr", obj.getInConnectionDocNbr());
        }
        if (obj.getInConnectonCpnNbr() != null) {
            mCtx.element(0, "InConnectonCpnNbr", obj.getInConnectonCpnNbr().toString());
        }
        ctx.popObject();
    }
	public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.InConnectionWithType").marshal(this,
            ctx);
    }
	/**
	 * True only when the current start tag carries AssociateInd.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute(null, "AssociateInd");
    }
	/**
	 * True when the parser is on the start tag of either child element, so a caller can tell
	 * whether this type's content begins here.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "InConnectionDocNbr") || ctx.isAt(null, "InConnectonCpnNbr");
    }
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.InConnectionWithType";
	}
}
