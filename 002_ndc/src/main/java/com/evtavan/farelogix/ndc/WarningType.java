package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * A single warning: free text with an optional type.
 */
public class WarningType
    implements Serializable
{

    /**
     * Populated from attributes and from content: its attributes are read together with this
     * element's own, and its child content is read as this element's content.
     */
    private FreeTextType freeTextType;
    private String type;
    /**
     * Stays null when none of the group's attributes are present on input.
     */
    private ErrorWarningAttributeGroup errorWarningAttributeGroup;

    /**
     * Get Free Text component.
     * @return value
     */
    public FreeTextType getFreeTextType() {
        return freeTextType;
    }

    /**
     * Set Free Text component.
     * @param freeTextType value
     */
    public void setFreeTextType(FreeTextType freeTextType) {
        this.freeTextType = freeTextType;
    }

    /**
     * Get Type of the error or warning., optional attribute.
     * @return value
     */
    public String getType() {
        return type;
    }

    /**
     * Set Type of the error or warning., optional attribute.
     * @param type value
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Get Attribute group limiting values the Type attribute can take.
     * @return value
     */
    public ErrorWarningAttributeGroup getErrorWarningAttributeGroup() {
        return errorWarningAttributeGroup;
    }

    /**
     * Set Attribute group limiting values the Type attribute can take.
     * @param errorWarningAttributeGroup value
     */
    public void setErrorWarningAttributeGroup(ErrorWarningAttributeGroup errorWarningAttributeGroup) {
        this.errorWarningAttributeGroup = errorWarningAttributeGroup;
    }

    /**
     * Factory method for instantiating objects during unmarshalling.
     * @param obj unmarshalled value
     * @param ctx unmarshalling context
     * @return unmarshalled value
     * @exception JiBXException on error in unmarshalling
     */
    public static WarningType JiBX_farelogix_ndc_newinstance_1_0(WarningType obj, UnmarshallingContext ctx)
        throws JiBXException
    {
        if (obj == null) {
            obj = new WarningType();
        }
        return obj;
    }

    /**
     * Unmarshal attribute values for content.
     * @param ctx unmarshalling context
     * @return unmarshalled value
     * @exception JiBXException on error in unmarshalling
     */
    public static WarningType JiBX_farelogix_ndc_unmarshalAttr_1_0(WarningType obj, UnmarshallingContext ctx)
        throws JiBXException
    {
        // Attributes are read before child content, so this call runs first, on the object the
        // factory returned.
        ctx.pushTrackedObject(obj);
        
        // unmarshal/check attributes
        obj.setFreeTextType(FreeTextType.JiBX_farelogix_ndc_unmarshalAttr_1_0
            (FreeTextType.JiBX_farelogix_ndc_newinstance_1_0(obj.getFreeTextType(), ctx), ctx));
        // Null when the Type attribute is absent.
        obj.setType(ctx.attributeText(null, "Type", null));
        // Replaced with null when the group's attributes are absent, which discards any group
        // already set on a reused object.
        obj.setErrorWarningAttributeGroup(ErrorWarningAttributeGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ?
            ErrorWarningAttributeGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(ErrorWarningAttributeGroup.
            JiBX_farelogix_ndc_newinstance_1_0(obj.getErrorWarningAttributeGroup(), ctx), ctx) : null);
        
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal subelements and character data for content.
     * @param ctx unmarshalling context
     * @return unmarshalled value
     * @exception JiBXException on error in unmarshalling
     */
    public static WarningType JiBX_farelogix_ndc_unmarshal_1_0(WarningType obj, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(obj);
        
        // unmarshal subelements and character content
        obj.setFreeTextType(FreeTextType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getFreeTextType(), ctx));
        
        ctx.popObject();
        return obj;
    }

    /**
     * Marshal attribute values for content.
     * @param ctx marshalling context
     * @exception JiBXException on error in marshalling
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(WarningType obj, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(obj);
        
        // marshal attributes
        FreeTextType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getFreeTextType(), ctx);
        // An absent Type is left out of the output, so a null value survives a round trip.
        if (obj.getType() != null) {
            ctx.attribute(0, "Type", obj.getType());
        }
        ErrorWarningAttributeGroup filter = obj.getErrorWarningAttributeGroup();
        if (filter != null) {
            ErrorWarningAttributeGroup.JiBX_farelogix_ndc_marshalAttr_1_0(filter, ctx);
        }
        
        ctx.popObject();
    }

    /**
     * Marshal element content.
     * @param ctx marshalling context
     * @exception JiBXException on error in marshalling
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(WarningType obj, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(obj);
        
        // marshal subelements and character content
        FreeTextType.JiBX_farelogix_ndc_marshal_1_0(obj.getFreeTextType(), ctx);
        ctx.popObject();
    }

    /**
     * True if any attribute this type can read is present: the free text's attributes, Type, or
     * the group's.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
        throws JiBXException
    {
        return FreeTextType.JiBX_farelogix_ndc_attrTest_1_0(ctx) || ctx.hasAttribute(null, "Type") ||
            ErrorWarningAttributeGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }

    /**
     * Presence of this element's content depends only on the free text content.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
        throws JiBXException
    {
        return FreeTextType.JiBX_farelogix_ndc_test_1_0(ctx);
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
