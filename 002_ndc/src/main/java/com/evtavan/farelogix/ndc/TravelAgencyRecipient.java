/*
 * Maps a travel agency recipient to XML through JiBX with no fields of its own. Each attribute and
 * content method calls the matching _6_0 method of the party core base type between a push and a
 * pop. Those calls keep this object on top of the context stack while the base reads or writes its
 * data.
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

public class TravelAgencyRecipient extends TrvlAgencyMsgPartyCoreType implements Serializable, IUnmarshallable, IMarshallable {

    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Reuses the given instance, and creates a new one only when given null.
     */
    public static TravelAgencyRecipient JiBX_farelogix_ndc_newinstance_7_0(TravelAgencyRecipient instance, UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new TravelAgencyRecipient();
        }
        return instance;
    }

    /**
     * Reads only the base type's attributes, because this class declares none of its own.
     */
    public static TravelAgencyRecipient JiBX_farelogix_ndc_unmarshalAttr_7_0(TravelAgencyRecipient objectvalue, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(objectvalue);
        TrvlAgencyMsgPartyCoreType.JiBX_farelogix_ndc_unmarshalAttr_6_0(objectvalue, ctx);
        ctx.popObject();
        return objectvalue;
    }

    /**
     * Content comes from the base type alone.
     */
    public static TravelAgencyRecipient JiBX_farelogix_ndc_unmarshal_7_0(TravelAgencyRecipient objectvalue, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(objectvalue);
        TrvlAgencyMsgPartyCoreType.JiBX_farelogix_ndc_unmarshal_6_0(objectvalue, ctx);
        ctx.popObject();
        return objectvalue;
    }

    /**
     * Delegates to the unmarshaller registered under this class name.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TravelAgencyRecipient").unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.TravelAgencyRecipient";
    }

    /**
     * Writes only the base type's attributes.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_7_0(TravelAgencyRecipient objectvalue, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(objectvalue);
        TrvlAgencyMsgPartyCoreType.JiBX_farelogix_ndc_marshalAttr_6_0(objectvalue, ctx);
        ctx.popObject();
    }

    /**
     * Writes only the base type's content.
     */
    public static void JiBX_farelogix_ndc_marshal_7_0(TravelAgencyRecipient objectvalue, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(objectvalue);
        TrvlAgencyMsgPartyCoreType.JiBX_farelogix_ndc_marshal_6_0(objectvalue, ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.TravelAgencyRecipient").marshal(this, ctx);
    }
    /**
     * Returns the fully qualified class name used as the binding lookup key.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.TravelAgencyRecipient";
    }
}
