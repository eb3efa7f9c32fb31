/*
 * Holds a flight duration as a Value plus optional Application text, and reads and writes it as
 * XML through the JiBX runtime. The refs attribute is handled by separate attribute methods. The
 * content methods read and write Value and then Application, in that order. The instance marshal
 * and unmarshal methods hand this object to the marshaller or unmarshaller registered under the
 * full class name.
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
 * Data structure to identify the duration information of the flight specified in the parent FlightDetail.
 */
public class FlightDurationType implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Stored as raw element text; no parsing or format check is applied to the duration.
     */
    private String value;
    private String application;
    private String refs;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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
     * Returns the given instance when non-null so it is filled in place; otherwise creates a new
     * one.
     */
    public static FlightDurationType JiBX_farelogix_ndc_newinstance_1_0
     (FlightDurationType instance,
     UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new FlightDurationType();
        }
        return instance;
    }

    /**
     * Reads only the refs attribute; its absence sets refs to null.
     */
    public static FlightDurationType JiBX_farelogix_ndc_unmarshalAttr_1_0
     (FlightDurationType instance,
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
     * Delegates to the unmarshaller registered under this class's full name, which fills this
     * object.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightDurationType").
         unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FlightDurationType";
    }

    /**
     * Value is read with the two-argument parseElementText, so a missing Value raises a
     * JiBXException. Application takes a null default and may be absent.
     */
    public static FlightDurationType JiBX_farelogix_ndc_unmarshal_1_0
     (FlightDurationType instance,
     UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        { // begin scope
            String ovalue;
            ovalue = ctx.parseElementText(null, "Value");
            instance.setValue(ovalue);
            String oapplication;
            oapplication = ctx.parseElementText(null, "Application", null);
            instance.setApplication(oapplication);
        } // end scope
        ctx.popObject();
        return instance;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightDurationType instance,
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
        ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightDurationType").
         marshal(this, ctx);
    }

    /**
     * Value is written without a null check and so should be set. Application is written only when
     * non-null, in the same order it is read.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(FlightDurationType instance,
     MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        { // begin scope
            ctx.element(0, "Value", instance.getValue());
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
     * True if the parser is at either a Value or an Application element.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Value")
            || ctx.isAt(null, "Application");
    }

    /**
     * Returns the same full class name as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FlightDurationType";
    }
}
