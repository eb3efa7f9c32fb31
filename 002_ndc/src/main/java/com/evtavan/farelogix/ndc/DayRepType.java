package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Holds the text of a day element and its optional Name attribute; the static JiBX_ methods are
 * called by the binding factory named in JiBX_bindingList, so their names and signatures must stay
 * as they are.
 */
public class DayRepType implements Serializable {

    private String string;
    private String name;

    /**
     * Get character data in element.
     * 
     * @return content of element
     */
    public String getString() {
        return string;
    }

    /**
     * Set character data in element.
     * 
     * @param string content of element
     */
    public void setString(String string) {
        this.string = string;
    }

    /**
     * Get value of the <b>Name</b> attribute.
     * 
     * @return value of attribute
     */
    public String getName() {
        return name;
    }

    /**
     * Set value of the <b>Name</b> attribute.
     * 
     * @param name value for attribute
     */
    public void setName(String name) {
        this.name = name;
    }

    //
    // Static methods called from the generated marshaller/unmarshaller classes

    /**
     * Create object instance for unmarshalling.
     * 
     * @param obj existing object instance
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error
     */
    public static DayRepType JiBX_farelogix_ndc_newinstance_1_0
     (DayRepType obj, UnmarshallingContext ctx) throws JiBXException {
        // Reuses the instance passed in when there is one, so unmarshalling into an existing
        // object fills it rather than replacing it.
        if (obj == null) {
            obj = new DayRepType();
        }
        return obj;
    }

    /**
     * Unmarshal attributes for object.
     * 
     * @param obj object instance
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error
     */
    public static DayRepType JiBX_farelogix_ndc_unmarshalAttr_1_0
     (DayRepType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // A missing Name attribute yields null, since the default passed to attributeText is null.
        obj.setName(ctx.attributeText(null, "Name", null));
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal object data.
     * 
     * @param obj object instance
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error
     */
    public static DayRepType JiBX_farelogix_ndc_unmarshal_1_0
     (DayRepType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // The element content is taken as raw text with no trimming, so surrounding whitespace is
        // kept.
        obj.setString(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }

    /**
     * Marshal object attributes.
     * 
     * @param obj object instance
     * @param ctx marshalling context
     * @throws JiBXException on error
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(DayRepType obj
     , MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        // A null name leaves the attribute out entirely, so an absent attribute reads back as
        // null.
        if (obj.getName() != null) {
            ctx.attribute(0, "Name", obj.getName());
        }
        ctx.popObject();
    }

    /**
     * Marshal object.
     * 
     * @param obj object instance
     * @param ctx marshalling context
     * @throws JiBXException on error
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(DayRepType obj
     , MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        // Content is written unconditionally, so the string should be set before marshalling.
        ctx.content(obj.getString());
        ctx.popObject();
    }

    /**
     * Check presence of object attributes for unmarshalling.
     * 
     * @param ctx unmarshalling context
     * @return <code>true</code> if object attributes present, 
     * <code>false</code> if not present
     * @throws JiBXException on error
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0
     (UnmarshallingContext ctx) throws JiBXException {
        // Reports attributes as present only when Name itself is there.
        return ctx.hasAttribute(null, "Name");
    }

    /**
     * Check presence of object data for unmarshalling.
     * 
     * @param ctx unmarshalling context
     * @return <code>true</code> if object data present, 
     * <code>false</code> if not present
     * @throws JiBXException on error
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) 
     throws JiBXException {
        // Always true: the content text is treated as present even when the element is empty.
        return true;
    }

    /**
     * The binding factories used by this class.
     */
    public static final String JiBX_bindingList
     = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
