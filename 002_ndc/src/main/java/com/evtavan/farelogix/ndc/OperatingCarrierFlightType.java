/*
 * Binds an operating carrier's flight identity to XML with JiBX, splitting the work between one
 * attribute, refs, and four optional child elements. Attributes and elements are handled by
 * separate static pairs: marshalAttr and unmarshalAttr for refs, and marshal and unmarshal for the
 * children. The children are read and written in the fixed order AirlineID, Name, FlightNumber,
 * ResBookDesigCode. Nested AirlineID and FlightNumber values go through handlers looked up by
 * class name, while Name and ResBookDesigCode are plain text elements.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Uniquely identifies an operating airline and flight number.
 */
public class OperatingCarrierFlightType implements Serializable {
    
    @Setter
    @Getter
    private AirlineIDType airlineID;
    
    @Setter
    @Getter
    private String name;
    
    @Setter
    @Getter
    private FlightNumber flightNumber;
    
    @Setter
    @Getter
    private String resBookDesigCode;
    
    public String getRefs() {
        return refs;
    }
    
    public void setRefs(String refs) {
        this.refs = refs;
    }
    
    private String refs;
    
    public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static OperatingCarrierFlightType JiBX_farelogix_ndc_newinstance_1_0(OperatingCarrierFlightType instance,UnmarshallingContext ctx) throws JiBXException {
        if (instance==null)
            instance=new OperatingCarrierFlightType();
        return instance;
    }
    
    public static OperatingCarrierFlightType JiBX_farelogix_ndc_unmarshalAttr_1_0(OperatingCarrierFlightType instance,UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        // A missing refs attribute gives null.
        instance.setRefs(ctx.attributeText(null,"refs",null));
        ctx.popObject();
        return instance;
    }
    
    public static OperatingCarrierFlightType JiBX_farelogix_ndc_unmarshal_1_0(OperatingCarrierFlightType instance,UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        AirlineIDType airlineIdValue;
        // When no AirlineID element comes next, the field is set to null and any previous value is
        // discarded. Otherwise the existing object is passed in for the unmarshaller to fill or
        // replace.
        if(!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType").isPresent(ctx))
            airlineIdValue=null;
        else{
            AirlineIDType currentAirlineId=instance.getAirlineID();
            airlineIdValue=(AirlineIDType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType").unmarshal(currentAirlineId,ctx);
        }
        instance.setAirlineID(airlineIdValue);
        // Children must appear in this order, and the null default leaves the field null when Name
        // is absent.
        instance.setName(ctx.parseElementText(null,"Name",null));
        FlightNumber flightNumberValue;
        if(!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightNumber").isPresent(ctx))
            flightNumberValue=null;
        else{
            FlightNumber currentFlightNumber=instance.getFlightNumber();
            // FlightNumber follows the same pattern as AirlineID: null when absent, otherwise the
            // current value is handed to the looked-up unmarshaller.
            flightNumberValue=(FlightNumber)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightNumber").unmarshal(currentFlightNumber,ctx);
        }
        instance.setFlightNumber(flightNumberValue);
        instance.setResBookDesigCode(ctx.parseElementText(null,"ResBookDesigCode",null));
        ctx.popObject();
        return instance;
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(OperatingCarrierFlightType instance,MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // refs is omitted when null, matching the null default on read.
        if(instance.getRefs()!=null){
            ctx.attribute(0,"refs",instance.getRefs());
        }
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0(OperatingCarrierFlightType instance,MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        MarshallingContext context=ctx;
        // Each child is written only when it is non-null, in the same order the reader expects.
        if(instance.getAirlineID()!=null){
            AirlineIDType airlineID=instance.getAirlineID();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AirlineIDType").marshal(airlineID,ctx);
        }
        if(instance.getName()!=null)
            context=context.element(0,"Name",instance.getName());
        if(instance.getFlightNumber()!=null){
            FlightNumber flightNumber=instance.getFlightNumber();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FlightNumber").marshal(flightNumber,ctx);
        }
        if(instance.getResBookDesigCode()!=null)
            context.element(0,"ResBookDesigCode",instance.getResBookDesigCode());
        ctx.popObject();
    }
    
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // True if any of the four children starts at the current position, so an element holding
        // none of them is not treated as this type.
        return(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType").isPresent(ctx))||(ctx.isAt(null,"Name"))||(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightNumber").isPresent(ctx))||
                (ctx.isAt(null,"ResBookDesigCode"));
    }
    
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        // Tells the caller whether the refs attribute is present on the current start tag.
        return ctx.hasAttribute(null,"refs");
    }
    
}
