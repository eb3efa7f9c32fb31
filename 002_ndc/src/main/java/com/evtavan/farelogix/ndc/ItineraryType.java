/*
 * Holds a list of flight segments plus an optional refs attribute and binds them to XML through
 * static methods that an enclosing JiBX binding calls: attributes first through unmarshalAttr or
 * marshalAttr, then content through unmarshal or marshal. Reading and writing the flight list
 * itself is handed to helper methods of JiBX_farelogix_ndcMungeAdapter. The class implements
 * neither IMarshallable nor IUnmarshallable, so these static methods are its only route to and
 * from XML.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * List of flight segments
 */
public class ItineraryType implements Serializable {

    /** List of flight segments. */
    private List<FlightType> flightList = new ArrayList<FlightType>();

    /** references to other items */
    private java.lang.String refs;

    /**
     * Returns the stored list itself, so changes the caller makes to it alter this object.
     */
    public java.util.List<FlightType> getFlightList() {
        return flightList;
    }

    public void setFlightList(java.util.List<FlightType> flightList) {
        this.flightList = flightList;
    }

    public java.lang.String getRefs() {
        return refs;
    }

    public void setRefs(java.lang.String refs) {
        this.refs = refs;
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_67(ctx);
    }

    public static ItineraryType JiBX_farelogix_ndc_newinstance_1_0(ItineraryType value, UnmarshallingContext ctx) throws JiBXException {
        if (value == null) {
            value = new ItineraryType();
        }
        return value;
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        // True only when the current element carries a refs attribute; element content plays no
        // part.
        return ctx.hasAttribute(null, "refs");
    }

    public static ItineraryType JiBX_farelogix_ndc_unmarshalAttr_1_0(ItineraryType value, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(value);
        // The null default leaves refs null when the attribute is missing.
        value.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return value;
    }

    public static ItineraryType JiBX_farelogix_ndc_unmarshal_1_0(ItineraryType value, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(value);
        // The current list is passed to the adapter's newinstance and then filled, and the
        // returned list replaces the field, so the stored list is whatever the adapter hands back.
        value.setFlightList(
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_502(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(value.getFlightList(), ctx), ctx)
        );
        ctx.popObject();
        return value;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(ItineraryType value, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(value);
        // process attributes from immediate mapping
        if (value.getRefs() != null) {
            ctx.attribute(0, "refs", value.getRefs());
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(ItineraryType value, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(value);
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_502(value.getFlightList(), ctx);
        ctx.popObject();
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
