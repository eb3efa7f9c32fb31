package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class SpecialServiceRequest implements Serializable,IUnmarshallable,IMarshallable{
/**
 * Holds one of two counts at a time: choiceSelect is -1 when neither is set, and 0 or 1 when
 * NumberInParty or NumberOfServices is chosen.
 */
public static class Choice implements Serializable{
private int choiceSelect=-1;
private static final int NUMBER_IN_PARTY_CHOICE=0;
private static final int NUMBER_OF_SERVICES_CHOICE=1;
/**
 * Re-selecting the same branch is allowed, so calling setNumberInParty twice keeps choiceSelect at
 * 0. Calling setNumberOfServices after that throws IllegalStateException until clearChoiceSelect
 * runs.
 */
private void setChoiceSelect(int newValue){
if(this.choiceSelect==-1)
this.choiceSelect=newValue;
else if(this.choiceSelect!=newValue)
throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
}
/**
 * Resets only the selection, so both ifNumberInParty and ifNumberOfServices report false
 * afterwards. The stored BigInteger fields are left as they are.
 */
public void clearChoiceSelect(){
this.choiceSelect=-1;
}
private BigInteger numberInParty;
public boolean ifNumberInParty(){
return (this.choiceSelect==NUMBER_IN_PARTY_CHOICE);
}
public BigInteger getNumberInParty(){
return this.numberInParty;
}
public void setNumberInParty(BigInteger value){
// The selection is made before the value is stored, so a conflicting call throws without changing
// numberInParty.
this.setChoiceSelect(NUMBER_IN_PARTY_CHOICE);
this.numberInParty=value;
}
private BigInteger numberOfServices;
public boolean ifNumberOfServices(){
return (this.choiceSelect==NUMBER_OF_SERVICES_CHOICE);
}
public BigInteger getNumberOfServices(){
return this.numberOfServices;
}
public void setNumberOfServices(BigInteger value){
// The selection is made first here too, so a rejected call leaves numberOfServices untouched.
this.setChoiceSelect(NUMBER_OF_SERVICES_CHOICE);
this.numberOfServices=value;
}
/**
 * The enclosing reader uses this to decide whether any Choice is present. It is true when the
 * reader stands on either element.
 */
public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)throws JiBXException{
return ctx.isAt("http://ndc.farelogix.com/aug","NumberInParty")||
ctx.isAt("http://ndc.farelogix.com/aug","NumberOfServices");
}
/**
 * An existing instance is returned as is, so a Choice that is already set is filled in place
 * instead of being replaced.
 */
public static Choice JiBX_farelogix_ndc_newinstance_1_0(Choice a_instance,UnmarshallingContext ctx)throws JiBXException{
if(a_instance==null) {
a_instance=new Choice();
}
return a_instance;
}

public static Choice JiBX_farelogix_ndc_unmarshal_1_0
(Choice a_instance, UnmarshallingContext ctx) throws JiBXException {
String value;
ctx.pushTrackedObject(a_instance);

// At most one branch is read. Element text is trimmed before parsing, so " 2 " becomes 2. Text
// that is not a number makes the BigInteger constructor throw NumberFormatException.
if(ctx.isAt("http://ndc.farelogix.com/aug", "NumberInParty")) {
value=ctx.parseElementText("http://ndc.farelogix.com/aug", "NumberInParty");
value=WhitespaceConversions.trim(value);
a_instance.setNumberInParty(value==null?null:new BigInteger(value));
}

else if(ctx.isAt("http://ndc.farelogix.com/aug", "NumberOfServices")) {
value=ctx.parseElementText("http://ndc.farelogix.com/aug", "NumberOfServices");
value=WhitespaceConversions.trim(value);
a_instance.setNumberOfServices(value==null?null:new BigInteger(value));
}
ctx.popObject();
return a_instance;
}


public static void JiBX_farelogix_ndc_marshal_1_0
(Choice a_instance, MarshallingContext ctx) throws JiBXException {
MarshallingContext value;
ctx.pushObject(a_instance);

value=ctx;
// Only the selected count is written, under namespace index 3. toString is called on the value, so
// a selected branch must hold a non-null number.
if(a_instance.ifNumberInParty()) {
value=value.element(3, "NumberInParty", a_instance.getNumberInParty().toString());
}

if(a_instance.ifNumberOfServices()) {
value.element(3, "NumberOfServices", a_instance.getNumberOfServices().toString());
}
ctx.popObject();
}



}
/**
 * The list starts empty, but reading sets it to null when no traveler reference is present.
 * Writing skips a null list.
 */
private List<String>travelerIDRefList=new ArrayList<String>();
public List<String>getTravelerIDRefList(){
return this.travelerIDRefList;
}
public void setTravelerIDRefList(List<String>value){
this.travelerIDRefList=value;
}
private String segmentIDRef;
public String getSegmentIDRef(){
return this.segmentIDRef;
}
public void setSegmentIDRef(String value){
this.segmentIDRef=value;
}
private String airlineCode;
public String getAirlineCode(){
return this.airlineCode;
}
public void setAirlineCode(String value){
this.airlineCode=value;
}
private String SSRCode;
public String getSSRCode(){
return this.SSRCode;
}
public void setSSRCode(String value){
this.SSRCode=value;
}
private String text;
public String getText(){
return this.text;
}
public void setText(String value){
this.text=value;
}
private Choice choice;
public Choice getChoice(){
return this.choice;
}
public void setChoice(Choice value){
this.choice=value;
}
private String actionCode;
public String getActionCode(){
return this.actionCode;
}
public void setActionCode(String value){
this.actionCode=value;
}
public SpecialServiceRequest(){
super();
}
public static SpecialServiceRequest JiBX_farelogix_ndc_newinstance_1_0(SpecialServiceRequest a_instance,UnmarshallingContext ctx)throws JiBXException{
if(a_instance==null) {
a_instance=new SpecialServiceRequest();
}
return a_instance;
}

public static SpecialServiceRequest JiBX_farelogix_ndc_unmarshal_1_0
(SpecialServiceRequest a_instance, UnmarshallingContext ctx) throws JiBXException {
String value;
ctx.pushTrackedObject(a_instance);


{
boolean test;
// When the adapter reports no traveler references, the list is set to null and replaces any
// earlier list.
test=JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_458(ctx);
if(test) {
a_instance.setTravelerIDRefList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_458(
JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getTravelerIDRefList(), ctx), ctx));

}
else {
a_instance.setTravelerIDRefList(null);
}
}

// The null default makes SegmentIDRef optional: if the element is absent, the field becomes null.
value=ctx.parseElementText("http://ndc.farelogix.com/aug", "SegmentIDRef", null);
a_instance.setSegmentIDRef(value);

value=ctx.parseElementText("http://ndc.farelogix.com/aug", "AirlineCode", null);
a_instance.setAirlineCode(value);

// No default is given, so SSRCode is required and must appear at this point in the order.
value=ctx.parseElementText("http://ndc.farelogix.com/aug", "SSRCode");
a_instance.setSSRCode(value);

value=ctx.parseElementText("http://ndc.farelogix.com/aug", "Text", null);
a_instance.setText(value);

{
boolean test;
// The Choice is optional. When neither count element follows Text, choice is set to null.
test=Choice.JiBX_farelogix_ndc_test_1_0(ctx);
if(test) {
Choice obj;
// The current Choice is passed in so it can be reused and filled rather than newly created.
obj=SpecialServiceRequest.Choice.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getChoice(), ctx);
obj=SpecialServiceRequest.Choice.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
a_instance.setChoice(obj);

}
else {
a_instance.setChoice(null);
}
}

// ActionCode is the last optional element read before the object is popped from the context.
value=ctx.parseElementText("http://ndc.farelogix.com/aug", "ActionCode", null);
a_instance.setActionCode(value);
ctx.popObject();
return a_instance;
}


public void unmarshal(IUnmarshallingContext ctx) throws JiBXException { ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SpecialServiceRequest").unmarshal(this,ctx);}

/**
 * Names the binding factory that this class belongs to.
 */
public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
public String JiBX_getName(){return "com.evtavan.farelogix.ndc.SpecialServiceRequest";}


public static void JiBX_farelogix_ndc_marshal_1_0
(SpecialServiceRequest a_instance, MarshallingContext ctx) throws JiBXException {
MarshallingContext value;
ctx.pushObject(a_instance);

value=ctx;
// Traveler references are written through the adapter's write method, 459, which differs from the
// read method, 458.
List<String>coll=a_instance.getTravelerIDRefList();
if(coll!=null){
JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_459(coll, ctx);
}

if(a_instance.getSegmentIDRef()!=null) {
value=value.element(3, "SegmentIDRef", a_instance.getSegmentIDRef());
}

if(a_instance.getAirlineCode()!=null) {
value=value.element(3, "AirlineCode", a_instance.getAirlineCode());
}

// SSRCode is written every time, matching its required status on read.
value=value.element(3, "SSRCode", a_instance.getSSRCode());

if(a_instance.getText()!=null) {
value=value.element(3, "Text", a_instance.getText());
}

// The Choice writes its own single element after Text and before ActionCode, preserving the read
// order.
Choice choiceValue=a_instance.getChoice();
if(choiceValue!=null){
SpecialServiceRequest.Choice.JiBX_farelogix_ndc_marshal_1_0(choiceValue, ctx);
}

if(a_instance.getActionCode()!=null) {
// The returned context is not kept because ActionCode is the last element.
value.element(3, "ActionCode", a_instance.getActionCode());
}
ctx.popObject();
}



public void marshal(IMarshallingContext ctx) throws JiBXException { ctx.getMarshaller("com.evtavan.farelogix.ndc.SpecialServiceRequest").marshal(this,ctx); }

public String JiBX_className() {
    return "com.evtavan.farelogix.ndc.SpecialServiceRequest";
}
}
