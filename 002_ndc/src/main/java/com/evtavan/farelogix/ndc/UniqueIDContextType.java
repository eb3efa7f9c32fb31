/*
 * Maps an identifier context whose text content and its refs and Owner attributes are read and
 * written by separate methods. The caller therefore handles the attributes and the content of the
 * same element in two distinct passes. Absent attributes become null on input, and null fields are
 * left out on output.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class UniqueIDContextType implements Serializable  {

    /** Element text content */
    private String string;

    /** References */
    private String refs;

    /** Owner */
    private String owner;

    public String getString() {
        return string;
    }

    public void setString(String stringParam) {
        this.string = stringParam;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refsParam) {
        this.refs = refsParam;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String ownerParam) {
        this.owner = ownerParam;
    }

    public static UniqueIDContextType JiBX_farelogix_ndc_newinstance_1_0(UniqueIDContextType uniqueIDContextTypeParam, UnmarshallingContext ctx) throws JiBXException
    {
        UniqueIDContextType obj = null;
        if (uniqueIDContextTypeParam == null) {
            obj = new UniqueIDContextType();
        } else {
            obj = uniqueIDContextTypeParam;
        }
        return obj;
    }

    public static UniqueIDContextType JiBX_farelogix_ndc_unmarshalAttr_1_0(UniqueIDContextType uniqueIDContextTypeParam, UnmarshallingContext ctx) throws JiBXException
    {

        // This push is paired with the popObject below. Attribute values are stored as they are
        // read, with no trimming and no conversion.
        ctx.pushTrackedObject(uniqueIDContextTypeParam);
        
        String attrTmp_refs = ctx.attributeText(null, "refs", null);
        if (attrTmp_refs != null) {
            uniqueIDContextTypeParam.setRefs(attrTmp_refs);
        } else {
            // The explicit null clears a value left on a reused instance when the attribute is
            // absent.
            uniqueIDContextTypeParam.setRefs(null);
        }
        
        String attrTmp_Owner = ctx.attributeText(null, "Owner", null);
        if (attrTmp_Owner != null) {
            uniqueIDContextTypeParam.setOwner(attrTmp_Owner);
        } else {
            uniqueIDContextTypeParam.setOwner(null);
        }

        
        ctx.popObject();
        return uniqueIDContextTypeParam;
    }

    /**
     * Reads the element's text content into the string field. Attributes are not touched here, so
     * they must come from unmarshalAttr.
     */
    public static UniqueIDContextType JiBX_farelogix_ndc_unmarshal_1_0(UniqueIDContextType uniqueIDContextTypeParam, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(uniqueIDContextTypeParam);

        uniqueIDContextTypeParam.setString(ctx.parseContentText());

        ctx.popObject();
        return uniqueIDContextTypeParam;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(UniqueIDContextType uniqueIDContextTypeParam, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(uniqueIDContextTypeParam);
        
        if (uniqueIDContextTypeParam.getRefs() != null) {
            ctx.attribute(0, "refs", uniqueIDContextTypeParam.getRefs());
        }
        
        if (uniqueIDContextTypeParam.getOwner() != null) {
            ctx.attribute(0, "Owner", uniqueIDContextTypeParam.getOwner());
        }

        ctx.popObject();
    }

    /**
     * Writes only the text content. When a full element is produced, marshalAttr supplies the
     * attributes separately.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(UniqueIDContextType uniqueIDContextTypeParam, MarshallingContext ctx) throws JiBXException
    {

        ctx.pushObject(uniqueIDContextTypeParam);

        ctx.content(uniqueIDContextTypeParam.getString());

        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException
    {
        // True when either attribute is present. An element that carries only text gives false.
        return ctx.hasAttribute(null, "refs") ||
            ctx.hasAttribute(null, "Owner");
    }

    /**
     * Always returns true, so the content mapping never depends on what the context is positioned
     * at.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return true;
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
