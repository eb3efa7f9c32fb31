/*
 * Holds a text value plus attributes: an optional attribute group handled by
 * ObjectKeyMetaAttrGroup, a required Owner, an optional WebAddressID and an optional OwnerType
 * enum. unmarshalAttr reads the attributes while the parser is on the start tag, and unmarshal
 * then reads the element text into string. marshalAttr and marshal write the attributes and then
 * the text in the same split. Element names are supplied by the caller, since these methods write
 * only attributes and content.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ItemIDType implements Serializable

{
    
    /**
     * Text content of the element.
     */
    private String string;
    private ObjectKeyMetaAttrGroup objectKeyMetaAttrGroup;
    private String owner;
    private String webAddressID;
    private ItemIDType.OwnerType ownerType;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public ItemIDType()
    {
    }
    
    public String getString()
    {
        return this.string;
    }
    
    public void setString(String string)
    {
        this.string = string;
    }
    
    public ObjectKeyMetaAttrGroup getObjectKeyMetaAttrGroup()
    {
        return this.objectKeyMetaAttrGroup;
    }
    
    public void setObjectKeyMetaAttrGroup(ObjectKeyMetaAttrGroup objectKeyMetaAttrGroup)
    {
        this.objectKeyMetaAttrGroup = objectKeyMetaAttrGroup;
    }
    
    public String getOwner()
    {
        return this.owner;
    }
    
    public void setOwner(String owner)
    {
        this.owner = owner;
    }
    
    public String getWebAddressID()
    {
        return this.webAddressID;
    }
    
    public void setWebAddressID(String webAddressID)
    {
        this.webAddressID = webAddressID;
    }
    
    public ItemIDType.OwnerType getOwnerType()
    {
        return this.ownerType;
    }
    
    public void setOwnerType(ItemIDType.OwnerType ownerType)
    {
        this.ownerType = ownerType;
    }
    
    public static ItemIDType JiBX_farelogix_ndc_unmarshalAttr_1_0(ItemIDType s, UnmarshallingContext ctx)
            throws JiBXException
    {
        ctx.pushTrackedObject(s);
        ObjectKeyMetaAttrGroup objectKeyMetaAttrGroup;
        ItemIDType.OwnerType ownerType;
        String attr;
        
        // The group object is built only when its attrTest finds one of its attributes; otherwise
        // the field becomes null.
        objectKeyMetaAttrGroup = ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)
        ? ObjectKeyMetaAttrGroup
                .JiBX_farelogix_ndc_unmarshalAttr_1_0(
                        ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(s.getObjectKeyMetaAttrGroup(), ctx),
                        ctx)
                : (ObjectKeyMetaAttrGroup) null;
        s.setObjectKeyMetaAttrGroup(objectKeyMetaAttrGroup);
        // Owner is read without a default, so it is required.
        s.setOwner(ctx.attributeText(((String) null), "Owner"));
        s.setWebAddressID(ctx.attributeText(((String) null), "WebAddressID", (String) null));
        attr = WhitespaceConversions.trim(ctx.attributeText(((String) null), "OwnerType", (String) null));
        // OwnerType is trimmed and passed to Enum.valueOf, so it must match a constant name
        // exactly. For example, " POA " becomes POA, while "poa" throws IllegalArgumentException.
        ownerType = attr == null ? null : ItemIDType.OwnerType.valueOf(attr);
        s.setOwnerType(ownerType);
        ctx.popObject();
        return s;
    }
    
    public static ItemIDType JiBX_farelogix_ndc_unmarshal_1_0(ItemIDType s, UnmarshallingContext ctx)
            throws JiBXException
    {
        ctx.pushObject(s);
        // Reads the text content of the current element into string.
        s.setString(ctx.parseContentText());
        ctx.popObject();
        return s;
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(ItemIDType s, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(s);
        ObjectKeyMetaAttrGroup objectKeyMetaAttrGroup;
        MarshallingContext context;
        
        objectKeyMetaAttrGroup = s.getObjectKeyMetaAttrGroup();
        if (objectKeyMetaAttrGroup != null) {
            ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(objectKeyMetaAttrGroup, ctx);
        }
        // Owner is written unconditionally, whereas WebAddressID and OwnerType are written only
        // when non-null.
        context = ctx.attribute(0, "Owner", s.getOwner());
        if (s.getWebAddressID() != null) {
            context = context.attribute(0, "WebAddressID", s.getWebAddressID());
        }
        if (s.getOwnerType() != null) {
            // The enum constant name is written, matching the valueOf lookup used when reading, so
            // the value round-trips.
            context.attribute(0, "OwnerType", s.getOwnerType().name());
        }
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0(ItemIDType s, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(s);
        ctx.content(s.getString());
        ctx.popObject();
    }
    
    public static ItemIDType JiBX_farelogix_ndc_newinstance_1_0(ItemIDType s, UnmarshallingContext ctx)
            throws JiBXException
    {
        if (s == null) s = new ItemIDType();
        return s;
    }
    
    /**
     * True if any attribute of this type or of its group is present on the current start tag.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException
    {
        boolean flag = false;
        
        flag = (flag || ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx));
        flag = (flag || ctx.hasAttribute(null, "Owner"));
        flag = (flag || ctx.hasAttribute(null, "WebAddressID"));
        flag = (flag || ctx.hasAttribute(null, "OwnerType"));
        return flag;
    }
    
    /**
     * Returns true whatever the parser position.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException
    {
        boolean flag = false;
        
        flag = (true);
        return flag;
    }
    
    /**
     * The constant names are the exact XML values accepted for OwnerType.
     */
    public enum OwnerType implements Serializable

    {
        ORA,
        POA
    }
    
}
