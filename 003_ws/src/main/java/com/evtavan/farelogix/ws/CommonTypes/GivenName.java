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
 * XML mapping for a GivenName element whose whole text content is the name.
 */
public class GivenName implements Serializable, IUnmarshallable, IMarshallable {

    private String givenName;

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";


    /**
     * Creates a new instance unless an existing object is passed in.
     *
     * @param obj existing object to unmarshal into, or null
     * @param ctx unmarshalling context
     */
    public static GivenName JiBX_binding_CommonTypes_newinstance_1_0(GivenName obj,
                                                                     UnmarshallingContext ctx) throws JiBXException {
        if (obj == null)
            obj = new GivenName();
        return obj;
    }

    /**
     * Reads the element text into givenName exactly as it appears, without trimming, so leading
     * and trailing spaces are kept.
     */
    public static GivenName JiBX_binding_CommonTypes_unmarshal_1_0(GivenName obj,
                                                                   UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setGivenName(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal this object.
     *
     * @param ctx unmarshalling context
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.GivenName").unmarshal(this, ctx);
    }

    /**
     * Returns the same name this class uses to look up its marshaller and unmarshaller.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.GivenName";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.GivenName";
    }

    /**
     * Writes the given name as element content.
     *
     * @param obj object marshalled
     * @param ctx marshalling context
     */
    public static void JiBX_binding_CommonTypes_marshal_1_0(GivenName obj, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);
        // The stored string is written back as content with no trimming, so it round-trips
        // unchanged.
        ctx.content(obj.getGivenName());

        ctx.popObject();
    }

    /**
     * Marshal this object.
     *
     * @param ctx marshalling context
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.GivenName").marshal(this, ctx);
    }


}
