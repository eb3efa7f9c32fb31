/*
 * Holds a flight distance as a Value with its UOM, plus optional Application text, and reads and
 * writes it as XML through the JiBX runtime. The refs attribute has its own pair of attribute
 * methods. The content methods read and write the Value, UOM and Application children in that
 * fixed order. The instance methods marshal and unmarshal reach the marshaller or unmarshaller
 * registered under the full class name and pass this object to it.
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

/**
 * Data structure to identify the distance information of the flight specified in the parent FlightDetail.
 */
public class FlightDistanceType implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Kept as raw text, so no numeric check is applied to the distance when reading or writing.
     */
    private String value;
    private String UOM;
    private String application;
    private String refs;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUOM() {
        return UOM;
    }

    public void setUOM(String UOM) {
        this.UOM = UOM;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String value) {
        this.application = value;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String value) {
        this.refs = value;
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Reuses a non-null instance so unmarshalling fills it in place; only null produces a new
     * object.
     */
    public static FlightDistanceType JiBX_farelogix_ndc_newinstance_1_0
     (FlightDistanceType instance,
     UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new FlightDistanceType();
        }
        return instance;
    }

    /**
     * Reads only the refs attribute of the current start tag; a missing attribute leaves refs
     * null.
     */
    public static FlightDistanceType JiBX_farelogix_ndc_unmarshalAttr_1_0
     (FlightDistanceType instance,
     UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        { // begin scope
            String oref;
            oref = ctx.attributeText(null, "refs", null);
            instance.setRefs(oref);
        }
        ctx.popObject();
        return instance;
    }

    /**
     * Looks up the unmarshaller registered under this class's full name and passes this object to
     * it to be filled.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightDistanceType").
         unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FlightDistanceType";
    }

    /**
     * Value and UOM use the two-argument parseElementText, which throws a JiBXException when the
     * element is missing, so both are required. Application supplies a null default, so it is
     * optional.
     */
    public static FlightDistanceType JiBX_farelogix_ndc_unmarshal_1_0
     (FlightDistanceType instance,
     UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        { // begin scope
            String ovalue;
            ovalue = ctx.parseElementText(null, "Value");
            instance.setValue(ovalue);
            String oUOM;
            oUOM = ctx.parseElementText(null, "UOM");
            instance.setUOM(oUOM);
            String oapplication;
            oapplication = ctx.parseElementText(null, "Application", null);
            instance.setApplication(oapplication);
        } // end scope
        ctx.popObject();
        return instance;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightDistanceType instance,
     MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        { // begin scope
            String refs = instance.getRefs();
            if (refs != null) {
                ctx.attribute(0, "refs", refs);
            }
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightDistanceType").
         marshal(this, ctx);
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(FlightDistanceType instance,
     MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        { // begin scope
            // Value and UOM are written without a null check, so both should be set before
            // marshalling. Application is omitted when null, matching its optional read.
            ctx.element(0, "Value", instance.getValue()).
             element(0, "UOM", instance.getUOM());
            String application = instance.getApplication();
            if (application != null) {
                ctx.element(0, "Application", application);
            }
        } // end scope
        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute(null, "refs");
    }

    /**
     * Checks the three child names one by one and is true if the parser sits on any of them.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Value")
            || ctx.isAt(null, "UOM")
            || ctx.isAt(null, "Application");
    }

    /**
     * Returns the same full class name as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FlightDistanceType";
    }
}
