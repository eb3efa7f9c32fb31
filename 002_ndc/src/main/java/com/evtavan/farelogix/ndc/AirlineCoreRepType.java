/*
 * Extends the supplier representation with an airline ID and an optional Name element. Every read
 * and write first calls the SupplierCoreRepType method of the same role and then handles its own
 * parts. Inherited content therefore comes before AirlineID and Name in the XML, and the read
 * order must stay the same as the write order. The AirlineID part goes through the marshaller and
 * unmarshaller the context holds under the AirlineIDType class name, not through a direct static
 * call.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

//derived from SupplierCoreRepType
public class AirlineCoreRepType extends SupplierCoreRepType implements java.io.Serializable {
    
    //field mappings
    private AirlineIDType airlineID;
    private String name;
    public AirlineIDType getAirlineID() {
        return airlineID;
    }
    public void setAirlineID(AirlineIDType arg) {
        this.airlineID = arg;
    }
    public String getName() {
        return name;
    }
    public void setName(String arg) {
        this.name = arg;
    }
    
    //factory class reference
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static AirlineCoreRepType JiBX_farelogix_ndc_unmarshalAttr_4_0
     (AirlineCoreRepType a_instance, UnmarshallingContext ctx)
        throws JiBXException {

        ctx.pushTrackedObject(a_instance);
        // No airline-specific attributes exist, so attribute handling is only the superclass step.
        SupplierCoreRepType.JiBX_farelogix_ndc_unmarshalAttr_3_0(a_instance,
            ctx);
        ctx.popObject();
        return a_instance;
    }
    
    public static AirlineCoreRepType JiBX_farelogix_ndc_unmarshal_4_0
     (AirlineCoreRepType a_instance, UnmarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(a_instance);
        SupplierCoreRepType.JiBX_farelogix_ndc_unmarshal_3_0(a_instance,
            ctx);
        // The existing ID is passed to the unmarshaller so it can fill that object in place
        // instead of building a new one.
        AirlineIDType oair = a_instance.getAirlineID();
        a_instance.setAirlineID((AirlineIDType)
            ((IUnmarshallingContext)ctx).getUnmarshaller
            ("com.evtavan.farelogix.ndc.AirlineIDType").
            unmarshal(oair,ctx));


        // With a null default, a missing Name element yields null rather than an error.
        a_instance.setName(ctx.parseElementText(null,
            "Name", null));

        ctx.popObject();
        return a_instance;
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_4_0
     (AirlineCoreRepType a_instance, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(a_instance);
        SupplierCoreRepType.JiBX_farelogix_ndc_marshalAttr_3_0(a_instance,
            ctx);
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_4_0
     (AirlineCoreRepType a_instance, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(a_instance);
        SupplierCoreRepType.JiBX_farelogix_ndc_marshal_3_0(a_instance,
            ctx);
        // The ID is written on every call, and only Name below is conditional.
        AirlineIDType a_airlineID = a_instance.getAirlineID();
        ((IMarshallingContext)ctx).getMarshaller
            ("com.evtavan.farelogix.ndc.AirlineIDType").
            marshal(a_airlineID,ctx);
        if (a_instance.getName() != null) {
            ctx.element(0, "Name",
                a_instance.getName());
        }
        ctx.popObject();
    }
    
    public static AirlineCoreRepType JiBX_farelogix_ndc_newinstance_4_0
     (AirlineCoreRepType a_instance, UnmarshallingContext ctx)
        throws JiBXException {

        if (a_instance == null) {
            a_instance = new AirlineCoreRepType();
        }
        return a_instance;
    }
    
    public static boolean JiBX_farelogix_ndc_attrTest_4_0
     (UnmarshallingContext ctx) throws JiBXException {
        return SupplierCoreRepType.JiBX_farelogix_ndc_attrTest_3_0(ctx);
    }
    
    public static boolean JiBX_farelogix_ndc_test_4_0
     (UnmarshallingContext ctx) throws JiBXException {
        // Reports a match when the reader is at the start of any part this type can hold:
        // inherited content, an AirlineID or a Name element. The first true result stops the
        // remaining checks.
        return ((SupplierCoreRepType.JiBX_farelogix_ndc_test_3_0(ctx) ||
            ((IUnmarshallingContext)ctx).getUnmarshaller
            ("com.evtavan.farelogix.ndc.AirlineIDType").
            isPresent(ctx)) || ctx.isAt(null, "Name"));
    }
}
