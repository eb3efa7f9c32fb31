/*
 * Maps an issuing airline as two optional text child elements, AirlineName then Place, with no
 * attributes. Unmarshalling reads them in that order and marshalling writes them in the same
 * order, leaving out any that is null. The instance marshal and unmarshal methods go through the
 * handler the context registers under this class name.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class AirlineIssuanceType implements java.io.Serializable, IUnmarshallable,
 IMarshallable {
    
    //field mappings
    private String airlineName;
    private String place;
    public String getAirlineName() {
        return airlineName;
    }
    public void setAirlineName(String arg) {
        this.airlineName = arg;
    }
    public String getPlace() {
        return place;
    }
    public void setPlace(String arg) {
        this.place = arg;
    }
    
    //factory class reference
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static AirlineIssuanceType JiBX_farelogix_ndc_newinstance_1_0
     (AirlineIssuanceType a_instance, UnmarshallingContext ctx)
        throws JiBXException {

        if (a_instance == null) {
            a_instance = new AirlineIssuanceType();
        }
        return a_instance;
    }
    
    /**
     * Each element is read with a null default, so a missing AirlineName or Place leaves that
     * field null. Reading replaces both fields even on a reused instance.
     */
    public static AirlineIssuanceType JiBX_farelogix_ndc_unmarshal_1_0
     (AirlineIssuanceType a_instance, UnmarshallingContext ctx)
        throws JiBXException {

        ctx.pushTrackedObject(a_instance);

        a_instance.setAirlineName(ctx.
            parseElementText(null, "AirlineName", null));


        // Place is looked for only after AirlineName, so the input must keep that order.
        a_instance.setPlace(ctx.parseElementText(null,
            "Place", null));

        ctx.popObject();
        return a_instance;
    }
    
    public void unmarshal(IUnmarshallingContext ctx)
        throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIssuanceType").unmarshal(this, ctx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AirlineIssuanceType";
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0
     (AirlineIssuanceType a_instance, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(a_instance);
        // A null field writes no element, so an instance with only Place set reads back with
        // AirlineName still null.
        if (a_instance.getAirlineName() != null) {
            ctx.element(0, "AirlineName",
                a_instance.getAirlineName());
        }
        if (a_instance.getPlace() != null) {
            ctx.element(0, "Place", a_instance.getPlace());
        }
        ctx.popObject();
    }
    
    public void marshal(IMarshallingContext ctx)
        throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.AirlineIssuanceType").marshal(this, ctx);
    }
    
    public static boolean JiBX_farelogix_ndc_test_1_0
     (UnmarshallingContext ctx) throws JiBXException {
        // Matches when the reader is at either element, so content that holds only Place is still
        // recognized.
        return (ctx.isAt(null, "AirlineName") ||
            ctx.isAt(null, "Place"));
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AirlineIssuanceType";
    }
}
