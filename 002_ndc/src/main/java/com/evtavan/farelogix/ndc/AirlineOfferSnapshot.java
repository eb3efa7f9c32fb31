/*
 * Adds no data of its own to AirlineOffersSnapshotType; each static read, write and factory step
 * wraps the matching parent method between a push and a pop of this instance. What it adds is the
 * IMarshallable and IUnmarshallable contract. marshal and unmarshal look up the context's handler
 * registered under this class name, and JiBX_getName and JiBX_className report that same name.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

//derived from AirlineOffersSnapshotType
public class AirlineOfferSnapshot extends AirlineOffersSnapshotType implements java.io.Serializable, IUnmarshallable,
 IMarshallable {
    
    //no fields defined
    
    //factory class reference
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static AirlineOfferSnapshot JiBX_farelogix_ndc_newinstance_2_0
     (AirlineOfferSnapshot a_instance, UnmarshallingContext ctx)
        throws JiBXException {

        // Creates an object only when the caller supplies none, so a passed-in instance is filled
        // in place.
        if (a_instance == null) {
            a_instance = new AirlineOfferSnapshot();
        }
        return a_instance;
    }
    
    public static AirlineOfferSnapshot JiBX_farelogix_ndc_unmarshalAttr_2_0
     (AirlineOfferSnapshot a_instance, UnmarshallingContext ctx)
        throws JiBXException {

        ctx.pushTrackedObject(a_instance);
        // All attributes come from the parent type, so this step is only a delegation.
        AirlineOffersSnapshotType.JiBX_farelogix_ndc_unmarshalAttr_1_0(a_instance,
            ctx);
        ctx.popObject();
        return a_instance;
    }
    
    public static AirlineOfferSnapshot JiBX_farelogix_ndc_unmarshal_2_0
     (AirlineOfferSnapshot a_instance, UnmarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(a_instance);
        AirlineOffersSnapshotType.JiBX_farelogix_ndc_unmarshal_1_0(a_instance,
            ctx);
        ctx.popObject();
        return a_instance;
    }
    
    public void unmarshal(IUnmarshallingContext ctx)
        throws JiBXException {
        // The key is the literal fully qualified class name, the same string JiBX_className
        // returns, so it does not follow a class rename on its own.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineOfferSnapshot").unmarshal(this, ctx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AirlineOfferSnapshot";
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_2_0
     (AirlineOfferSnapshot a_instance, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(a_instance);
        AirlineOffersSnapshotType.JiBX_farelogix_ndc_marshalAttr_1_0(a_instance,
            ctx);
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_2_0
     (AirlineOfferSnapshot a_instance, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(a_instance);
        // Nothing is written after the parent's content, so the content written is the same as the
        // parent type's for the same data.
        AirlineOffersSnapshotType.JiBX_farelogix_ndc_marshal_1_0(a_instance,
            ctx);
        ctx.popObject();
    }
    
    public void marshal(IMarshallingContext ctx)
        throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.AirlineOfferSnapshot").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AirlineOfferSnapshot";
    }
}
