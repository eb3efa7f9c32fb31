/*
 * Represents an element whose text is a code string and whose start tag may carry a radius
 * attribute group, and maps it to and from XML in two passes. The attribute pass reads or writes
 * the RadiusAttrGroup, and the content pass reads or writes the text. Attributes sit on the start
 * tag, so they are handled before the text. The instance marshal and unmarshal methods delegate to
 * the handler registered under the class name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ArrivalCode implements Serializable, IUnmarshallable, IMarshallable {

    private String string;
    /**
     * Null when none of the group's attributes appear; marshalAttr then writes no attributes.
     */
    private RadiusAttrGroup radiusAttrGroup;
    public static final String JiBX_bindingList =
    "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public ArrivalCode() {
    }

    public java.lang.String getString() {
        return string;
    }

    public void setString(java.lang.String string) {
        this.string = string;
    }

    public RadiusAttrGroup getRadiusAttrGroup() {
        return radiusAttrGroup;
    }

    public void setRadiusAttrGroup(RadiusAttrGroup radiusAttrGroup) {
        this.radiusAttrGroup = radiusAttrGroup;
    }

    /**
     * Returns the given object, or a new ArrivalCode when that is null.
     */
    public static ArrivalCode JiBX_farelogix_ndc_newinstance_1_0(ArrivalCode a_value,
     UnmarshallingContext ctx) throws JiBXException {

        ArrivalCode a_obj = a_value;
        if (a_obj == null) {
            a_obj = new ArrivalCode();
        }
        return a_obj;
    }

    public static ArrivalCode JiBX_farelogix_ndc_unmarshalAttr_1_0(ArrivalCode a_obj,
     UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_obj);
        // The group is built only if its attribute test finds matching attributes on the current
        // start tag; otherwise the field becomes null.
        a_obj.setRadiusAttrGroup(RadiusAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ? RadiusAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(RadiusAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(a_obj.getRadiusAttrGroup(), ctx), ctx) : null);
        ctx.popObject();

        // all unmarshalling completed for value type
        return a_obj;
    }

    public static ArrivalCode JiBX_farelogix_ndc_unmarshal_1_0(ArrivalCode a_obj,
     UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(a_obj);
        // Takes the element's text content as the string value.
        a_obj.setString(ctx.parseContentText());
        ctx.popObject();

        // all unmarshalling completed for value type
        return a_obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {

        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ArrivalCode").
         unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ArrivalCode";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(ArrivalCode a_obj,
     MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(a_obj);
        // A null group writes no attributes; otherwise the group writes its own.
        RadiusAttrGroup val = a_obj.getRadiusAttrGroup();
        if (val != null) {
            RadiusAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
        }

        ctx.popObject();

    }

    public static void JiBX_farelogix_ndc_marshal_1_0(ArrivalCode a_obj,
     MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(a_obj);
        ctx.content(a_obj.getString());
        ctx.popObject();

    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {

        ctx.getMarshaller("com.evtavan.farelogix.ndc.ArrivalCode").
         marshal(this, ctx);
    }
    /**
     * Returns the same fully qualified name that marshal and unmarshal use as the lookup key.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ArrivalCode";
    }
}
