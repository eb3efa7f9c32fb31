/*
 * Binds an element whose text content is the identifier string and whose attributes come from a
 * shared ObjectPolicyMetaAttrGroup. Attributes and content are handled in separate passes. The
 * attribute methods run while the start tag is current and delegate to the group's own methods,
 * and the content methods read or write only the text. A caller must run the attribute pass before
 * moving past the start tag and the content pass after it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class EmailIDType
    implements Serializable
{
    private String string;
    private ObjectPolicyMetaAttrGroup objectPolicyMetaAttrGroup;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getString() {
        return this.string;
    }

    public void setString(final String string) {
        this.string = string;
    }

    public ObjectPolicyMetaAttrGroup getObjectPolicyMetaAttrGroup() {
        return this.objectPolicyMetaAttrGroup;
    }

    public void setObjectPolicyMetaAttrGroup(final ObjectPolicyMetaAttrGroup objectPolicyMetaAttrGroup) {
        this.objectPolicyMetaAttrGroup = objectPolicyMetaAttrGroup;
    }

    public static EmailIDType JiBX_farelogix_ndc_newinstance_1_0(EmailIDType object, final UnmarshallingContext ctx) throws JiBXException {
        if (object == null) {
            object = new EmailIDType();
        }
        return object;
    }

    /**
     * The group object is created or reused only when the group's attribute test finds one of its
     * attributes on the current start tag; otherwise the field is set to null, discarding any
     * earlier group.
     */
    public static EmailIDType JiBX_farelogix_ndc_unmarshalAttr_1_0(EmailIDType object, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(object);
        object.setObjectPolicyMetaAttrGroup(ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ? ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(object.getObjectPolicyMetaAttrGroup(), ctx), ctx) : null);
        ctx.popObject();
        return object;
    }

    /**
     * Reads the element's text into the string field without trimming; unlike the attribute pass,
     * this pass does not track the object.
     */
    public static EmailIDType JiBX_farelogix_ndc_unmarshal_1_0(EmailIDType object, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        object.setString(ctx.parseContentText());
        ctx.popObject();
        return object;
    }

    /**
     * Skips the attribute group entirely when it is null, so no attributes are emitted for it.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(final EmailIDType object, final MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        final ObjectPolicyMetaAttrGroup objectPolicyMetaAttrGroup = object.getObjectPolicyMetaAttrGroup();
        if (objectPolicyMetaAttrGroup != null) {
            ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(objectPolicyMetaAttrGroup, ctx);
        }
        ctx.popObject();
    }

    /**
     * Writes the string as the element's text; the caller has already closed the start tag and
     * writes the end tag afterwards.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(final EmailIDType object, final MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        ctx.content(object.getString());
        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0(final UnmarshallingContext ctx) throws JiBXException {
        return ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }

    /**
     * Always true, so the content is reported present whatever element or text the parser is
     * positioned at.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(final UnmarshallingContext ctx) throws JiBXException {
        return true;
    }
}
