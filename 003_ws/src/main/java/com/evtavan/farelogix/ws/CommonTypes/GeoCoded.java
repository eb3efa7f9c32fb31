/*
 * Holds a geographic position, made of a longitude object and a latitude object, with an optional
 * radius and distance unit, and reads and writes it as XML through JiBX binding hooks. To read,
 * newinstance supplies or reuses the object, unmarshalAttr reads the Radius and DistanceUnit
 * attributes, and unmarshal reads the Longitude and Latitude child elements. To write, marshalAttr
 * and marshal emit the same parts back. The instance methods unmarshal and marshal look up the
 * handler registered under this class name and pass it this object.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class GeoCoded implements Serializable, IUnmarshallable, IMarshallable {

    private Longitude longitude;
    private Latitude latitude;
    /**
     * Boxed so that null stands for an absent Radius attribute; marshalAttr then leaves the
     * attribute out.
     */
    private Long radius;
    private DistanceUnit distanceUnit;

    public Longitude getLongitude() {
        return longitude;
    }

    public void setLongitude(Longitude longitude) {
        this.longitude = longitude;
    }

    public Latitude getLatitude() {
        return latitude;
    }

    public void setLatitude(Latitude latitude) {
        this.latitude = latitude;
    }

    public Long getRadius() {
        return radius;
    }

    public void setRadius(Long radius) {
        this.radius = radius;
    }

    public DistanceUnit getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(DistanceUnit distanceUnit) {
        this.distanceUnit = distanceUnit;
    }


    /**
     * Constants are matched by exact name: valueOf when reading and name() when writing. Text such
     * as "m" or "KM" makes valueOf throw IllegalArgumentException.
     */
    public static enum DistanceUnit implements java.io.Serializable {
        M, K
    }

    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

    /**
     * Creates a new instance unless an existing object is passed in.
     *
     * @param obj existing object to unmarshal into, or null
     * @param ctx unmarshalling context
     */
    public static GeoCoded JiBX_binding_CommonTypes_newinstance_1_0(GeoCoded obj,
                                                                    UnmarshallingContext ctx) throws JiBXException {
        // Returning a caller-supplied object lets unmarshalling fill an existing instance instead
        // of replacing it.
        if (obj == null)
            obj = new GeoCoded();
        return obj;
    }

    /**
     * Unmarshals the Radius and DistanceUnit attributes.
     *
     * @param obj object unmarshalled
     * @param ctx unmarshalling context
     */
    public static GeoCoded JiBX_binding_CommonTypes_unmarshalAttr_1_0(GeoCoded obj,
                                                                      UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // A missing attribute yields null text, which leaves radius null. Otherwise the trimmed
        // text is parsed, so " 25 " gives 25, and non-numeric text throws NumberFormatException.
        String text = WhitespaceConversions.trim(ctx.attributeText(null, "Radius", null));
        obj.setRadius(text == null ? null : (new Long(text)));
        text = WhitespaceConversions.trim(ctx.attributeText(null, "DistanceUnit", null));
        obj.setDistanceUnit(text == null ? null : (GeoCoded.DistanceUnit.valueOf(text)));
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshals the required Longitude and Latitude elements in any order, rejecting duplicates.
     *
     * @param obj object unmarshalled
     * @param ctx unmarshalling context
     */
    public static GeoCoded JiBX_binding_CommonTypes_unmarshal_1_0(GeoCoded obj,
                                                                  UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // flags[0] marks that Longitude has been read and flags[1] marks Latitude. This lets the
        // loop accept the two elements in either order: Latitude then Longitude sets flags[1]
        // first, then flags[0].
        boolean[] flags = new boolean[2];
        while (true) {

            // isPresent tests whether the next element is a Longitude. The current value is passed
            // in so that the unmarshaller can fill it rather than create a new one.
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Longitude").isPresent(ctx)) {
                if (flags[0])
                    ctx.throwNameException("Duplicate element ", null, "(unknown name, position 0 in binding structure)");
                flags[0] = true;
                Longitude tmp = obj.getLongitude();
                obj.setLongitude((Longitude)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Longitude")
                        .unmarshal(tmp, ctx));

                continue;
            }

            if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Latitude").isPresent(ctx)) {
                if (flags[1])
                    ctx.throwNameException("Duplicate element ", null, "(unknown name, position 1 in binding structure)");
                flags[1] = true;
                Latitude tmp = obj.getLatitude();
                obj.setLatitude((Latitude)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Latitude")
                        .unmarshal(tmp, ctx));

                continue;
            }

            // Reached when the next element is neither Longitude nor Latitude, so reading stops at
            // the first unrelated element without consuming it.
            break;
        }
        // Both elements are required, so a position that never saw one of them ends in an
        // exception after the loop.
        if (!flags[0])
            ctx.throwNameException("Missing required element ", null,
                    "(unknown name, position 0 in binding structure)");
        if (!flags[1])
            ctx.throwNameException("Missing required element ", null,
                    "(unknown name, position 1 in binding structure)");
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal this object.
     *
     * @param ctx unmarshalling context
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.GeoCoded").unmarshal(this, ctx);
    }

    /**
     * Get mapped name of this object type (same as full name of class).
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.GeoCoded";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.GeoCoded";
    }

    /**
     * Marshals the Radius and DistanceUnit attributes when they are set.
     *
     * @param obj object marshalled
     * @param ctx marshalling context
     */
    public static void JiBX_binding_CommonTypes_marshalAttr_1_0(GeoCoded obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Each attribute is written only when its field is non-null. Radius is written as its
        // decimal string, so 25 gives "25".
        ctx = obj.getRadius() == null ? ctx : ctx.attribute(0, "Radius", obj.getRadius().toString());
        ctx = obj.getDistanceUnit() == null ? ctx : ctx.attribute(0, "DistanceUnit", obj.getDistanceUnit().name());
        ctx.popObject();
    }

    /**
     * Marshals the Longitude and Latitude elements.
     *
     * @param obj object marshalled
     * @param ctx marshalling context
     */
    public static void JiBX_binding_CommonTypes_marshal_1_0(GeoCoded obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // The two elements are written Longitude first, then Latitude. The reader accepts either
        // order.
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Longitude").marshal(obj.getLongitude(), ctx);
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Latitude").marshal(obj.getLatitude(), ctx);
        ctx.popObject();
    }

    /**
     * Marshal this object.
     *
     * @param ctx marshalling context
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.GeoCoded").marshal(this, ctx);
    }

}
