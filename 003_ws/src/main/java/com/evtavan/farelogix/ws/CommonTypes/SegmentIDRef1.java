package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Generic segment identifier for an inbound AVS response, allowing association of an outbound AVS request to the its response.
 */
public class SegmentIDRef1 implements Serializable {
    /**
     * AIACode of the OFF point in the flight segment.
     */
    private String OFFPoint;

    /**
     * AIACode of the ON point in the flight segment.
     */
    private String ONPoint;

    /**
     * Reference identifier type.
     */
    private String refType;

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

    /**
     * Constructor
     */
    public SegmentIDRef1() {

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
     * Factory method for instances of class SegmentIDRef1
     *
     * @param ictx unmarshalling context to use
     * @return unmarshalled instance
     */
    public static SegmentIDRef1 JiBX_binding_CommonTypes_newinstance_1_0(
            SegmentIDRef1 obj, UnmarshallingContext ictx) throws JiBXException {

        // Returns the given instance when present so the object is filled in place.
        if (obj == null) {
            obj = new SegmentIDRef1();
        }
        return obj;
    }

    /**
     * Identity method for instances of class SegmentIDRef1
     *
     * @param ictx unmarshalling context to use
     * @return true if any of the bound attributes is present
     */
    public static boolean JiBX_binding_CommonTypes_attrTest_1_0(UnmarshallingContext ictx) throws JiBXException {
        // True when any one of the three attributes is present; used to decide whether this
        // optional group exists at all. If none is present, the group is treated as absent rather
        // than as an object with all fields null.
        return ictx.hasAttribute(null, "OFFPoint")
                || ictx.hasAttribute(null, "ONPoint")
                || ictx.hasAttribute(null, "RefType");
    }

    /**
     * Attributes method for instances of class SegmentIDRef1
     *
     * @param ictx unmarshalling context to use
     * @return unmarshalled instance
     */
    public static SegmentIDRef1 JiBX_binding_CommonTypes_unmarshalAttr_1_0(
            SegmentIDRef1 obj, UnmarshallingContext ictx) throws JiBXException {

        // An absent attribute sets its field to null, so a reused instance does not keep a stale
        // value.
        ictx.pushTrackedObject(obj);

        // extract marshalled attribute values and/or process using field setters

        obj.setOFFPoint(ictx.attributeText(null, "OFFPoint", null));
        obj.setONPoint(ictx.attributeText(null, "ONPoint", null));
        obj.setRefType(ictx.attributeText(null, "RefType", null));

        ictx.popObject();

        return obj;
    }

    public static void JiBX_binding_CommonTypes_marshalAttr_1_0(
            SegmentIDRef1 obj, MarshallingContext ictx) throws JiBXException {

        ictx.pushObject(obj);

        // Null fields are skipped so they stay absent on a round trip.
        if (obj.getOFFPoint() != null) {
            ictx.attribute(0, "OFFPoint", obj.getOFFPoint());
        }

        if (obj.getONPoint() != null) {
            ictx.attribute(0, "ONPoint", obj.getONPoint());
        }

        if (obj.getRefType() != null) {
            ictx.attribute(0, "RefType", obj.getRefType());
        }

        ictx.popObject();
    }
}
