package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Generic segment identifier for an inbound AVS response, allowing association of an outbound AVS request to the its response.
 */
public class SegmentIDRef implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Holds the element's text content; the other three fields come from attributes of the same
     * element.
     */
    private String string;

    /**
     * AIACode of the ON point in the flight segment.
     */
    private String ONPoint;

    /**
     * AIACode of the OFF point in the flight segment.
     */
    private String OFFPoint;

    /**
     * Reference identifier type.
     */
    private String refType;

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

    /**
     * Constructor
     */
    public SegmentIDRef() {

    }

    /**
     * Access method for string
     *
     * @return current value of string
     */
    public String getString() {
        return string;
    }

    /**
     * Setting method for string
     *
     * @param string new value for string
     */
    public void setString(String string) {
        this.string = string;
    }

    /**
     * Access method for ONPoint
     *
     * @return current value of ONPoint
     */
    public String getONPoint() {
        return ONPoint;
    }

    /**
     * Setting method for ONPoint
     *
     * @param ONPoint new value for ONPoint
     */
    public void setONPoint(String ONPoint) {
        this.ONPoint = ONPoint;
    }

    /**
     * Access method for OFFPoint
     *
     * @return current value of OFFPoint
     */
    public String getOFFPoint() {
        return OFFPoint;
    }

    /**
     * Setting method for OFFPoint
     *
     * @param OFFPoint new value for OFFPoint
     */
    public void setOFFPoint(String OFFPoint) {
        this.OFFPoint = OFFPoint;
    }

    /**
     * Access method for refType
     *
     * @return current value of refType
     */
    public String getRefType() {
        return refType;
    }

    /**
     * Setting method for refType
     *
     * @param refType new value for refType
     */
    public void setRefType(String refType) {
        this.refType = refType;
    }

    /**
     * Factory method for instances of class SegmentIDRef
     *
     * @param ictx unmarshalling context to use
     * @return unmarshalled instance
     */
    public static SegmentIDRef JiBX_binding_CommonTypes_newinstance_1_0(
            SegmentIDRef obj, UnmarshallingContext ictx) throws JiBXException {

        // Returns the given instance when present so the object is filled in place.
        if (obj == null) {
            obj = new SegmentIDRef();
        }
        return obj;
    }

    /**
     * Attributes method for instances of class SegmentIDRef
     *
     * @param ictx unmarshalling context to use
     * @return unmarshalled instance
     */
    public static SegmentIDRef JiBX_binding_CommonTypes_unmarshalAttr_1_0(
            SegmentIDRef obj, UnmarshallingContext ictx) throws JiBXException {

        // Attributes are read in their own pass, before the text body; an absent attribute sets
        // its field to null.
        ictx.pushTrackedObject(obj);

        // extract marshalled attribute values and/or process using field setters

        obj.setONPoint(ictx.attributeText(null, "ONPoint", null));
        obj.setOFFPoint(ictx.attributeText(null, "OFFPoint", null));
        obj.setRefType(ictx.attributeText(null, "RefType", null));

        ictx.popObject();

        return obj;
    }

    /**
     * Body method for instances of class SegmentIDRef
     *
     * @param ictx unmarshalling context to use
     * @return unmarshalled instance
     */
    public static SegmentIDRef JiBX_binding_CommonTypes_unmarshal_1_0(
            SegmentIDRef obj, UnmarshallingContext ictx) throws JiBXException {

        // Reads only the text content; the attribute fields set earlier are left as they are.
        ictx.pushObject(obj);

        obj.setString(ictx.parseContentText());

        ictx.popObject();

        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx
                .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef")
                .unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef";
    }

    /**
     * Writes only the attributes that are set; the text body is written separately.
     */
    public static void JiBX_binding_CommonTypes_marshalAttr_1_0(
            SegmentIDRef obj, MarshallingContext ictx) throws JiBXException {

        ictx.pushObject(obj);

        if (obj.getONPoint() != null) {
            ictx.attribute(0, "ONPoint", obj.getONPoint());
        }

        if (obj.getOFFPoint() != null) {
            ictx.attribute(0, "OFFPoint", obj.getOFFPoint());
        }

        if (obj.getRefType() != null) {
            ictx.attribute(0, "RefType", obj.getRefType());
        }

        ictx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx
                .getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef")
                .marshal(this, ctx);
    }

    /**
     * Body marshalling method for instances of class SegmentIDRef
     *
     * @param ictx marshalling context to use
     */
    public static void JiBX_binding_CommonTypes_marshal_1_0(SegmentIDRef obj,
                                                            MarshallingContext ictx) throws JiBXException {

        ictx.pushObject(obj);

        // Runs after the start tag has been closed; the text is written as element content.
        ictx.content(obj.getString());

        ictx.popObject();
    }

}
