/*
 * Holds an optional AirportCode child and a refs attribute, and reads or writes them with JiBX.
 * The child goes through the marshaller and unmarshaller registered under the AirportCode class
 * name. The refs attribute has its own Attr read and write pair. attrTest and test let an
 * enclosing reader check for the attribute or the child before calling these methods. When
 * writing, the Attr method has to run first, because attributes belong to the start tag.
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

public class SrvcLocationAirportType implements Serializable,IUnmarshallable,IMarshallable{
private com.evtavan.farelogix.ndc.AirportCode airportCode;
public com.evtavan.farelogix.ndc.AirportCode getAirportCode(){
return this.airportCode;
}
public void setAirportCode(com.evtavan.farelogix.ndc.AirportCode value){
this.airportCode=value;
}
private String refs;
public String getRefs(){
return this.refs;
}
public void setRefs(String value){
this.refs=value;
}
public SrvcLocationAirportType(){
super();
}
public static SrvcLocationAirportType JiBX_farelogix_ndc_newinstance_1_0(SrvcLocationAirportType a_instance,UnmarshallingContext ctx)throws JiBXException{
if(a_instance==null) {
a_instance=new SrvcLocationAirportType();
}
return a_instance;
}

public static SrvcLocationAirportType JiBX_farelogix_ndc_unmarshal_1_0
(SrvcLocationAirportType a_instance, UnmarshallingContext ctx) throws JiBXException {
Object obj;
ctx.pushObject(a_instance);

// When the AirportCode unmarshaller does not find its element, the field is set to null, replacing
// any earlier value.
if(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AirportCode").isPresent(ctx)) {
// The current AirportCode is passed in so the unmarshaller can fill it in place. The Object result
// is cast back.
obj=a_instance.getAirportCode();
obj=((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AirportCode").unmarshal(obj, ctx);
a_instance.setAirportCode((com.evtavan.farelogix.ndc.AirportCode)obj);
}
else {
a_instance.setAirportCode(null);
}
ctx.popObject();
return a_instance;
}

public  static SrvcLocationAirportType JiBX_farelogix_ndc_unmarshalAttr_1_0
(SrvcLocationAirportType a_instance, UnmarshallingContext ctx) throws JiBXException {
String value;
ctx.pushTrackedObject(a_instance);

// refs is optional, so a missing attribute leaves the field null.
value=ctx.attributeText(null, "refs", null);
a_instance.setRefs(value);
ctx.popObject();
return a_instance;
}


public void unmarshal(IUnmarshallingContext ctx) throws JiBXException { ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SrvcLocationAirportType").unmarshal(this,ctx);}

public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
public String JiBX_getName(){return "com.evtavan.farelogix.ndc.SrvcLocationAirportType";}


public static void JiBX_farelogix_ndc_marshalAttr_1_0
(SrvcLocationAirportType a_instance, MarshallingContext ctx) throws JiBXException {
ctx.pushObject(a_instance);

// The attribute is written only when refs is non-null, using namespace index 0, which matches the
// null namespace used on read.
if(a_instance.getRefs()!=null) {
ctx.attribute(0, "refs", a_instance.getRefs());
}
ctx.popObject();
}


public static void JiBX_farelogix_ndc_marshal_1_0
(SrvcLocationAirportType a_instance, MarshallingContext ctx) throws JiBXException {
Object obj;
ctx.pushObject(a_instance);

// A null airportCode writes no child element.
if(a_instance.getAirportCode()!=null) {
obj=a_instance.getAirportCode();
((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AirportCode").marshal(obj, ctx);
}
ctx.popObject();
}



public void marshal(IMarshallingContext ctx) throws JiBXException { ctx.getMarshaller("com.evtavan.farelogix.ndc.SrvcLocationAirportType").marshal(this,ctx); }

/**
 * True only when the current element carries a refs attribute.
 */
public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)throws JiBXException{
return ctx.hasAttribute(null,"refs");
}
/**
 * Uses the same presence check as the read method, so an enclosing reader and this class agree on
 * whether an AirportCode follows.
 */
public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)throws JiBXException{
return
((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AirportCode").isPresent(ctx);
}

public String JiBX_className() {
    return "com.evtavan.farelogix.ndc.SrvcLocationAirportType";
}
}
