/*
 * Holds a text value together with an optional group of object-key metadata attributes, and reads
 * and writes it as an XML element through JiBX static hooks. Unmarshalling runs in stages:
 * newinstance reuses or creates the object, unmarshalAttr reads the attribute group from the start
 * tag, and unmarshal reads the element's text content. Marshalling mirrors this, with marshalAttr
 * writing the attributes and marshal writing the text. The public marshal and unmarshal methods
 * fetch the handler registered under this class's full name and delegate to it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class LanguageCodeType implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Element text content, read as a whole by parseContentText and written back with content.
     */
    private String string;
    /**
     * Stays null when none of the group's attributes appear on input, and in that case no group
     * attributes are written on output.
     */
    private ObjectKeyMetaAttrGroup objectKeyMetaAttrGroup;
    /**
     * Names the binding factory that JiBX uses to locate the bindings for this type.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public ObjectKeyMetaAttrGroup getObjectKeyMetaAttrGroup() {
        return objectKeyMetaAttrGroup;
    }

    public void setObjectKeyMetaAttrGroup(ObjectKeyMetaAttrGroup objectKeyMetaAttrGroup) {
        this.objectKeyMetaAttrGroup = objectKeyMetaAttrGroup;
    }

    /**
     * Returns the given object when there is one, so unmarshalling can fill an existing instance;
     * it builds a fresh one only for null.
     */
    public static LanguageCodeType JiBX_farelogix_ndc_newinstance_1_0(LanguageCodeType instance, UnmarshallingContext ctx) throws JiBXException {
        LanguageCodeType result = instance;
        if(instance == null) {
            result = new LanguageCodeType();
        }

        return result;
    }

    /**
     * The group field is always overwritten. When no group attribute is present it becomes null,
     * which drops any group the instance held before.
     */
    public static LanguageCodeType JiBX_farelogix_ndc_unmarshalAttr_1_0(LanguageCodeType instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        ObjectKeyMetaAttrGroup group;
        // An existing group is passed to the group's newinstance so it can be reused instead of
        // replaced.
        if(ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) {
            ObjectKeyMetaAttrGroup existing = instance.getObjectKeyMetaAttrGroup();
            group = ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(existing, ctx);
            group = ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(group, ctx);
        } else {
            group = null;
        }

        instance.setObjectKeyMetaAttrGroup(group);
        ctx.popObject();
        return instance;
    }

    /**
     * Reads only the text content; attributes come from unmarshalAttr.
     */
    public static LanguageCodeType JiBX_farelogix_ndc_unmarshal_1_0(LanguageCodeType instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        instance.setString(ctx.parseContentText());
        ctx.popObject();
        return instance;
    }

    /**
     * The lookup key must match the name this class is registered under, or no handler is found.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        IUnmarshaller unmarshaller = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.LanguageCodeType");
        unmarshaller.unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.LanguageCodeType";
    }

    /**
     * Writes nothing when the group is null.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(LanguageCodeType instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        ObjectKeyMetaAttrGroup group = instance.getObjectKeyMetaAttrGroup();
        if(group != null) {
            ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(group, ctx);
        }

        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(LanguageCodeType instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        ctx.content(instance.getString());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        IMarshaller marshaller = ctx.getMarshaller("com.evtavan.farelogix.ndc.LanguageCodeType");
        marshaller.marshal(this, ctx);
    }

    /**
     * Delegates to the group's test, so it is true exactly when at least one group attribute is
     * present.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        boolean result;
        if(!ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Always returns true, so content for this type counts as present wherever the context stands.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return true;
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.LanguageCodeType";
    }
}
