/*
 * Adds an optional FlightNumber child to the data of AirlineCoreRepType, and reads and writes it
 * as XML through the JiBX runtime. Each static _5_0 helper pushes the object on the context stack
 * and first runs the parent's matching _4_0 helper, so the parent's attributes or content are
 * handled before the flight number. Each helper pops the object before returning. The instance
 * marshal and unmarshal methods look up the marshaller or unmarshaller registered under this class
 * name and pass this object to it.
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

public class MarketingCarrierType extends AirlineCoreRepType implements Serializable,IUnmarshallable,IMarshallable{
    
    /**
     * Null when no FlightNumber element was read; marshalling then writes nothing for it.
     */
    private FlightNumber flightNumber;
    
    public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public FlightNumber getFlightNumber(){
        return flightNumber;
    }
    
    public void setFlightNumber(FlightNumber value){
        flightNumber=value;
    }
    
    
    
    /**
     * Returns an object passed in so that unmarshalling can refill an existing instance; a new one
     * is made only when the argument is null.
     */
    public static MarketingCarrierType JiBX_farelogix_ndc_newinstance_5_0(
        MarketingCarrierType obj,
        UnmarshallingContext    ctx
    ) throws JiBXException {
        if (obj==null) return new MarketingCarrierType();
        return obj;
    }
    
    
    
    public static MarketingCarrierType JiBX_farelogix_ndc_unmarshalAttr_5_0(
        MarketingCarrierType obj,
        UnmarshallingContext    ctx
    ) throws JiBXException {
        // Only the parent defines attributes, since the flight number is a child element, so this
        // stage just wraps the parent's attribute helper.
        ctx.pushTrackedObject(obj);
        
        MarketingCarrierType.JiBX_farelogix_ndc_unmarshalAttr_4_0(obj,ctx);
        ctx.popObject();
        
        return obj;
    }
    
    
    public static MarketingCarrierType JiBX_farelogix_ndc_unmarshal_5_0(
        MarketingCarrierType obj,
        UnmarshallingContext    ctx
    ) throws JiBXException {
        ctx.pushObject(obj);
        
        MarketingCarrierType.JiBX_farelogix_ndc_unmarshal_4_0(obj,ctx);
        // The flight number is read only when its unmarshaller reports its element at the current
        // position, and the existing value is passed in for reuse. Otherwise the field is set to
        // null, which clears any value the object held before.
        FlightNumber value=  ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightNumber").isPresent(ctx)?
            (FlightNumber)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightNumber").
                unmarshal(
                    obj.getFlightNumber(),
                    ctx)
                :null;
                obj.setFlightNumber(value);
                // This pop matches the push at the top of the method and keeps the context's
                // object stack balanced for the caller.
                ctx.popObject();
                
                return obj;
    }
    
    
    
    
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MarketingCarrierType").unmarshal(this,ctx);
    }
    
    public String JiBX_getName() { return "com.evtavan.farelogix.ndc.MarketingCarrierType";}
    
    
    
    public static void JiBX_farelogix_ndc_marshalAttr_5_0(
        MarketingCarrierType obj,
        MarshallingContext  ctx
    ) throws JiBXException {
        ctx.pushObject(obj);
        
        MarketingCarrierType.JiBX_farelogix_ndc_marshalAttr_4_0(obj,ctx);
        ctx.popObject();
        
        
    }
    
    
    public static void JiBX_farelogix_ndc_marshal_5_0(
        MarketingCarrierType obj,
        MarshallingContext  ctx
    ) throws JiBXException {
        ctx.pushObject(obj);
        
        MarketingCarrierType.JiBX_farelogix_ndc_marshal_4_0(obj,ctx);
        // A null flight number is left out of the output rather than written as an empty element.
        if (obj.getFlightNumber()!=null)
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FlightNumber").
                    marshal(obj.getFlightNumber(),
                        ctx);
                    ctx.popObject();
                    
                    
    }
    
    
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.MarketingCarrierType").marshal(this,ctx);
    }
    
    /**
     * This type adds no attributes, so the attribute test is the parent's alone.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_5_0(UnmarshallingContext ctx
    ) throws JiBXException {
        return MarketingCarrierType.JiBX_farelogix_ndc_attrTest_4_0(ctx);
    }
    
    public static boolean JiBX_farelogix_ndc_test_5_0(UnmarshallingContext ctx
    ) throws JiBXException {
        // The test is true if the parent's content starts here or if a FlightNumber element is
        // present, so an element that holds only a flight number still matches this type.
        return MarketingCarrierType.JiBX_farelogix_ndc_test_4_0(ctx) ||
        ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightNumber").isPresent(ctx);
    }
    
    /**
     * Returns the same fully qualified name as JiBX_getName, the key used to look up this class's
     * marshaller and unmarshaller.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.MarketingCarrierType";
    }
}
