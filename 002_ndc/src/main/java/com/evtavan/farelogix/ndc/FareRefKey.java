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
 * A Reference to make a Fare that is described elsewhere within the Content Payload. Used to associate the Brand information with the Fare. A Reference to a the Fare with which the Brand should be associated.
 */
public class FareRefKey implements Serializable , IUnmarshallable , IMarshallable{

    /**
     * A Reference to make a Fare that is described elsewhere within the Content Payload. Used to associate the Brand information with the Fare. A Reference to a the Fare with which the Brand should be associated.
     */
    private String fareRefKey;

    /**
     * Returns the element's text as it was read. It may be null if the object was built in code
     * and never set.
     */
    public java.lang.String getFareRefKey() {
        return fareRefKey;
    }

    /**
     * Stores the value that marshalling writes as the element's text content. No check or trimming
     * is done here.
     */
    public void setFareRefKey(java.lang.String param) {
        this.fareRefKey = param;
    }

    /**
     * Pipe-delimited list of binding factory names. The leading and trailing pipes must stay so
     * the list can be matched as a whole.
     */
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory" + "|";

    /**
     * Reuses the object passed in when there is one, so an existing instance is filled in place. A
     * new one is created only when null is passed.
     */
    public static FareRefKey JiBX_farelogix_ndc_newinstance_1_0(FareRefKey obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new FareRefKey();
        }
        return obj;
    }

    public static FareRefKey JiBX_farelogix_ndc_unmarshal_1_0(FareRefKey obj, UnmarshallingContext ctx) throws JiBXException {
        // Tracked push so the unmarshalling context can report this object as the one currently
        // being built.
        ctx.pushTrackedObject(obj); //OBJECT_START
        // The whole text content of the element becomes the reference value. No attributes are
        // read for this type.
        obj.setFareRefKey(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Looks up the unmarshaller by the fully qualified class name. Renaming or moving the
        // class without updating this string breaks the lookup.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareRefKey").unmarshal(this, ctx);
    }

    /**
     * Must match the name used in the marshal and unmarshal lookups of this class.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FareRefKey";
    }

    /**
     * Writes only text content. The caller is expected to have already opened the element.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(FareRefKey obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj); //OBJECT_START
        ctx.content(obj.getFareRefKey());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.FareRefKey").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FareRefKey";
    }
}
