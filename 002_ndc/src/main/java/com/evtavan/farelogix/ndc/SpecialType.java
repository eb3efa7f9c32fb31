/*
 * Holds a code with an optional description, an optional description context and a refs attribute,
 * and maps them to and from XML without a namespace using JiBX. Child elements and the refs
 * attribute are handled by separate method pairs. The Attr pair reads or writes only refs, and the
 * other pair handles Code, Description and DescContext. When writing, attributes belong to the
 * start tag, so the Attr method has to run before any child element is written.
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

public class SpecialType implements Serializable,IUnmarshallable,IMarshallable{
private String code;
public String getCode(){
return this.code;
}
public void setCode(String value){
this.code=value;
}
private String description;
public String getDescription(){
return this.description;
}
public void setDescription(String value){
this.description=value;
}
private String descContext;
public String getDescContext(){
return this.descContext;
}
public void setDescContext(String value){
this.descContext=value;
}
private String refs;
public String getRefs(){
return this.refs;
}
public void setRefs(String value){
this.refs=value;
}
public SpecialType(){
super();
}
public static SpecialType JiBX_farelogix_ndc_newinstance_1_0(SpecialType a_instance,UnmarshallingContext ctx)throws JiBXException{
if(a_instance==null) {
a_instance=new SpecialType();
}
return a_instance;
}

public static SpecialType JiBX_farelogix_ndc_unmarshal_1_0
(SpecialType a_instance, UnmarshallingContext ctx) throws JiBXException {
String value;
ctx.pushObject(a_instance);

// Code has no default, so it is required. Description and DescContext default to null when absent.
value=ctx.parseElementText(null, "Code");
a_instance.setCode(value);

value=ctx.parseElementText(null, "Description", null);
a_instance.setDescription(value);

value=ctx.parseElementText(null, "DescContext", null);
a_instance.setDescContext(value);
ctx.popObject();
return a_instance;
}

/**
 * Reads only the refs attribute of the current element. If the attribute is missing, refs becomes
 * null.
 */
public  static SpecialType JiBX_farelogix_ndc_unmarshalAttr_1_0
(SpecialType a_instance, UnmarshallingContext ctx) throws JiBXException {
String value;
ctx.pushTrackedObject(a_instance);

value=ctx.attributeText(null, "refs", null);
a_instance.setRefs(value);
ctx.popObject();
return a_instance;
}


public void unmarshal(IUnmarshallingContext ctx) throws JiBXException { ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SpecialType").unmarshal(this,ctx);}

public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
public String JiBX_getName(){return "com.evtavan.farelogix.ndc.SpecialType";}


public static void JiBX_farelogix_ndc_marshalAttr_1_0
(SpecialType a_instance, MarshallingContext ctx) throws JiBXException {
ctx.pushObject(a_instance);

if(a_instance.getRefs()!=null) {
// The attribute is left out when refs is null. Namespace index 0 corresponds to the no-namespace
// names that the readers use with null.
ctx.attribute(0, "refs", a_instance.getRefs());
}
ctx.popObject();
}


public static void JiBX_farelogix_ndc_marshal_1_0
(SpecialType a_instance, MarshallingContext ctx) throws JiBXException {
MarshallingContext value;
ctx.pushObject(a_instance);

value=ctx;
// Code is written every time. The two later elements are written only when they are non-null.
value=value.element(0, "Code", a_instance.getCode());

if(a_instance.getDescription()!=null) {
value=value.element(0, "Description", a_instance.getDescription());
}

if(a_instance.getDescContext()!=null) {
value.element(0, "DescContext", a_instance.getDescContext());
}
ctx.popObject();
}



public void marshal(IMarshallingContext ctx) throws JiBXException { ctx.getMarshaller("com.evtavan.farelogix.ndc.SpecialType").marshal(this,ctx); }
/**
 * Lets an enclosing reader check whether the refs attribute is present before calling the Attr
 * reader.
 */
public  static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)throws JiBXException {
return ctx.hasAttribute(null,"refs");
}
/**
 * True when the reader is at any of the three elements, so content holding only Description still
 * counts as present.
 */
public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)throws JiBXException{
return
ctx.isAt(null, "Code") ||
ctx.isAt(null, "Description") ||
ctx.isAt(null, "DescContext");
}

public String JiBX_className() {
    return "com.evtavan.farelogix.ndc.SpecialType";
}
}
