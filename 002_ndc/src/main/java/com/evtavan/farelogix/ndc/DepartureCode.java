package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Holds the element text plus an optional RadiusAttrGroup carried as attributes on the same
 * element; marshal and unmarshal delegate to the marshaller registered under the name JiBX_getName
 * returns.
 */
public class DepartureCode implements Serializable, IUnmarshallable, IMarshallable {

    private String string;
    private RadiusAttrGroup radiusAttrGroup;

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
     * Get content of <b>RadiusAttrGroup</b> component of element.
     * 
     * @return content of component
     */
    public RadiusAttrGroup getRadiusAttrGroup() {
        return radiusAttrGroup;
    }

    /**
     * Set content of <b>RadiusAttrGroup</b> component of element.
     * 
     * @param radiusAttrGroup content for component
     */
    public void setRadiusAttrGroup(RadiusAttrGroup radiusAttrGroup) {
        this.radiusAttrGroup = radiusAttrGroup;
    }

    //
    // Unmarshalling helper methods

    /**
     * Create object instance for unmarshalling.
     * 
     * @param obj existing object instance
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error
     */
    public static DepartureCode JiBX_farelogix_ndc_newinstance_1_0
     (DepartureCode obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new DepartureCode();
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
    public static DepartureCode JiBX_farelogix_ndc_unmarshalAttr_1_0
     (DepartureCode obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // The group is built only when the attribute test finds one of its attributes; otherwise
        // the field is set to null, dropping any group already held.
        obj.setRadiusAttrGroup((!RadiusAttrGroup
         .JiBX_farelogix_ndc_attrTest_1_0(ctx)) ? null :
         RadiusAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(RadiusAttrGroup
         .JiBX_farelogix_ndc_newinstance_1_0(obj.getRadiusAttrGroup(),
         ctx), ctx));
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
    public static DepartureCode JiBX_farelogix_ndc_unmarshal_1_0
     (DepartureCode obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        obj.setString(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal object from extended unmarshaller interface.
     * 
     * @param ctx unmarshalling context
     * @throws JiBXException on error
     * @see org.jibx.runtime.IUnmarshallable#unmarshal
     *  (org.jibx.runtime.IUnmarshallingContext)
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The lookup key must match JiBX_getName and the name under which the binding factory
        // registers this class, or the lookup fails.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DepartureCode").unmarshal(this, ctx);
    }

    /**
     * Get formal literal name for object (used by extended marshaller/unmarshaller interface).
     * 
     * @return literal name
     */
    public String JiBX_getName() {
        // Must stay equal to the fully qualified class name used in the marshal and unmarshal
        // lookups.
        return "com.evtavan.farelogix.ndc.DepartureCode";
    }

    //
    // Marshalling helper methods

    /**
     * Marshal object attributes.
     * 
     * @param obj object instance
     * @param ctx marshalling context
     * @throws JiBXException on error
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(DepartureCode obj
     , MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        RadiusAttrGroup a_RadiusAttrGroup = obj.getRadiusAttrGroup();
        // A null group writes no radius attributes at all.
        if (a_RadiusAttrGroup != null) {
            RadiusAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0
             (a_RadiusAttrGroup, ctx);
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
    public static void JiBX_farelogix_ndc_marshal_1_0(DepartureCode obj
     , MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        // Content is written even when the string is null.
        ctx.content(obj.getString());
        ctx.popObject();
    }

    /**
     * Marshal object from extended marshaller interface.
     * 
     * @param ctx marshalling context
     * @throws JiBXException on error
     * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.DepartureCode").marshal(this, ctx);
    }

    /**
     * The binding factories used by this class.
     */
    public static final String JiBX_bindingList
     = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.DepartureCode";
    }
}
