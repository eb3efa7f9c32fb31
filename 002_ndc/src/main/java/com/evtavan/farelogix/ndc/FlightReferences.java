/*
 * Holds the text content of one element together with its optional OnPoint and OffPoint
 * attributes. Because it implements IUnmarshallable and IMarshallable, an instance can be handed
 * straight to a JiBX context. Its instance methods look up the marshaller or unmarshaller
 * registered under this class name and delegate to it. Attributes are read from the start tag
 * before the text content.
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

public class FlightReferences implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Holds the element's text content, not an attribute.
     */
    private String string;
    private String onPoint;
    private String offPoint;

    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";


    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getOnPoint() {
        return onPoint;
    }

    public void setOnPoint(String onPoint) {
        this.onPoint = onPoint;
    }

    public String getOffPoint() {
        return offPoint;
    }

    public void setOffPoint(String offPoint) {
        this.offPoint = offPoint;
    }

    /**
     * Reuses a non-null instance, otherwise creates a new one.
     */
    public static FlightReferences JiBX_farelogix_ndc_newinstance_1_0
            (FlightReferences value, UnmarshallingContext ictx)
            throws JiBXException {

        if (value == null) {
            value = new FlightReferences();
        }
        return value;
    }

    public static FlightReferences JiBX_farelogix_ndc_unmarshalAttr_1_0
            (FlightReferences value, UnmarshallingContext ictx)
            throws JiBXException {

        ictx.pushTrackedObject(value);
        // A missing attribute gives null, so stale values from an earlier read are cleared.
        value.setOnPoint(ictx.attributeText(null, "OnPoint", null));
        value.setOffPoint(ictx.attributeText(null, "OffPoint", null));
        ictx.popObject();
        return value;
    }

    public static FlightReferences JiBX_farelogix_ndc_unmarshal_1_0
            (FlightReferences value, UnmarshallingContext ictx)
            throws JiBXException {

        ictx.pushObject(value);
        // Only the text body is read here. The attributes are handled separately by unmarshalAttr.
        value.setString(ictx.parseContentText());
        ictx.popObject();
        return value;
    }

    public void unmarshal(IUnmarshallingContext ctx)
            throws JiBXException {

        // The lookup key must match the string returned by JiBX_getName and JiBX_className.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightReferences")
                .unmarshal(this, ctx);
    }

    public String JiBX_getName() {

        return "com.evtavan.farelogix.ndc.FlightReferences";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightReferences obj,
                                                          MarshallingContext mctx)
            throws JiBXException {

        mctx.pushObject(obj);
        // Each attribute is written only when non-null, so a round trip keeps absent attributes
        // absent.
        if (obj.getOnPoint() != null) {
            mctx.attribute(0, "OnPoint", obj.getOnPoint());
        }
        if (obj.getOffPoint() != null) {
            mctx.attribute(0, "OffPoint", obj.getOffPoint());
        }
        mctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(FlightReferences obj,
                                                      MarshallingContext mctx)
            throws JiBXException {

        mctx.pushObject(obj);
        // The text is written without a null check, unlike the attributes.
        mctx.content(obj.getString());
        mctx.popObject();
    }

    public void marshal(IMarshallingContext ctx)
            throws JiBXException {

        ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightReferences")
                .marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FlightReferences";
    }
}
