/*
 * Wraps an optional Address and reads or writes it with JiBX by delegating to the unmarshaller and
 * marshaller registered under the Address class name. Presence is decided by the isPresent check
 * of that unmarshaller, both in the read method and in the static test an enclosing reader can
 * call first. Nothing is written when address is null.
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

public class SrvcLocationAddressType implements Serializable,IUnmarshallable,IMarshallable{
private com.evtavan.farelogix.ndc.Address address;
public com.evtavan.farelogix.ndc.Address getAddress(){
return this.address;
}
public void setAddress(com.evtavan.farelogix.ndc.Address value){
this.address=value;
}
public SrvcLocationAddressType(){
super();
}
public static SrvcLocationAddressType JiBX_farelogix_ndc_newinstance_1_0(SrvcLocationAddressType a_instance,UnmarshallingContext ctx)throws JiBXException{
if(a_instance==null) {
a_instance=new SrvcLocationAddressType();
}
return a_instance;
}

public static SrvcLocationAddressType JiBX_farelogix_ndc_unmarshal_1_0
(SrvcLocationAddressType a_instance, UnmarshallingContext ctx) throws JiBXException {
Object obj;
ctx.pushTrackedObject(a_instance);

// If no Address is present, the field is set to null, which clears any address left in a reused
// instance.
if(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Address").isPresent(ctx)) {
// The existing Address is handed to the unmarshaller so it can be filled in place. The result is
// cast back because the unmarshaller returns Object.
obj=a_instance.getAddress();
obj=((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Address").unmarshal(obj, ctx);
a_instance.setAddress((com.evtavan.farelogix.ndc.Address)obj);
}
else {
a_instance.setAddress(null);
}
ctx.popObject();
return a_instance;
}


public void unmarshal(IUnmarshallingContext ctx) throws JiBXException { ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SrvcLocationAddressType").unmarshal(this,ctx);}

public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
public String JiBX_getName(){return "com.evtavan.farelogix.ndc.SrvcLocationAddressType";}


public static void JiBX_farelogix_ndc_marshal_1_0
(SrvcLocationAddressType a_instance, MarshallingContext ctx) throws JiBXException {
Object obj;
ctx.pushObject(a_instance);

// A null address produces no output, so the wrapper writes nothing of its own.
if(a_instance.getAddress()!=null) {
obj=a_instance.getAddress();
((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Address").marshal(obj, ctx);
}
ctx.popObject();
}



public void marshal(IMarshallingContext ctx) throws JiBXException { ctx.getMarshaller("com.evtavan.farelogix.ndc.SrvcLocationAddressType").marshal(this,ctx); }
/**
 * Uses the same presence check as the read method, so the test and the actual read agree on
 * whether an Address follows.
 */
public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)throws JiBXException{
return
((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Address").isPresent(ctx);
}

public String JiBX_className() {
    return "com.evtavan.farelogix.ndc.SrvcLocationAddressType";
}
}
