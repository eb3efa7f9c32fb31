/*
 * Holds one passenger's details for a secure payment and converts them to and from XML through
 * JiBX marshalling contexts. Reading runs in three steps: newinstance supplies an object,
 * unmarshalAttr reads the refs attribute, and unmarshal reads up to ten optional child elements in
 * a fixed order. The six list-valued children are each wrapped in a nested static class that
 * passes its list to JiBX_farelogix_ndcMungeAdapter in both directions. Writing mirrors reading:
 * attributes come first, then children in the same order, and null fields are skipped. Every
 * binding method pushes its object onto the context's stack and pops it before returning.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.joda.time.LocalDate;

/**
 * Secure Payment Pax Info code.
 */
public class SecurePaymentPaxInfoType implements Serializable, IUnmarshallable, IMarshallable
{
/**
 * These six fields each hold a wrapper object around a list. A null value means the wrapping
 * element was absent when read, and it causes that element to be left out when written.
 */
private Carriers carriers;
private DateTimes dateTimes;
private ClassesOfService classesOfService;
private StopLocations stopLocations;
private FareBasisCodes fareBasisCodes;
private FlightNumbers flightNumbers;
/**
 * The four text fields map to child elements named PassengerName, ResidenceCode, PassengerTktNbr
 * and AgencyInfo. A missing element reads as null, and a null value suppresses its element on
 * output.
 */
private java.lang.String passengerName;
private java.lang.String residenceCode;
private java.lang.String passengerTktNbr;
private java.lang.String agencyInfo;
/**
 * Stores the text of the refs attribute exactly as read; nothing here splits or resolves it.
 */
private java.lang.String refs;

public Carriers getCarriers()
{
return carriers;
}

public void setCarriers(Carriers carriers)
{
this.carriers=carriers;
}

public DateTimes getDateTimes()
{
return dateTimes;
}

public void setDateTimes(DateTimes dateTimes)
{
this.dateTimes=dateTimes;
}

public ClassesOfService getClassesOfService()
{
return classesOfService;
}

public void setClassesOfService(ClassesOfService classesOfService)
{
this.classesOfService=classesOfService;
}

public StopLocations getStopLocations()
{
return stopLocations;
}

public void setStopLocations(StopLocations stopLocations)
{
this.stopLocations=stopLocations;
}

public FareBasisCodes getFareBasisCodes()
{
return fareBasisCodes;
}

public void setFareBasisCodes(FareBasisCodes fareBasisCodes)
{
this.fareBasisCodes=fareBasisCodes;
}

public FlightNumbers getFlightNumbers()
{
return flightNumbers;
}

public void setFlightNumbers(FlightNumbers flightNumbers)
{
this.flightNumbers=flightNumbers;
}

public java.lang.String getPassengerName()
{
return passengerName;
}

public void setPassengerName(java.lang.String passengerName)
{
this.passengerName=passengerName;
}

public java.lang.String getResidenceCode()
{
return residenceCode;
}

public void setResidenceCode(java.lang.String residenceCode)
{
this.residenceCode=residenceCode;
}

public java.lang.String getPassengerTktNbr()
{
return passengerTktNbr;
}

public void setPassengerTktNbr(java.lang.String passengerTktNbr)
{
this.passengerTktNbr=passengerTktNbr;
}

public java.lang.String getAgencyInfo()
{
return agencyInfo;
}

public void setAgencyInfo(java.lang.String agencyInfo)
{
this.agencyInfo=agencyInfo;
}

public java.lang.String getRefs()
{
return refs;
}

public void setRefs(java.lang.String refs)
{
this.refs=refs;
}

/**
 * Reuses the object passed in when there is one, so reading into an existing instance updates it
 * in place. Only a null argument creates a fresh object.
 */
public static SecurePaymentPaxInfoType JiBX_farelogix_ndc_newinstance_1_0
 (SecurePaymentPaxInfoType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
if (obj == null) obj = new SecurePaymentPaxInfoType();

return obj;
}

public static SecurePaymentPaxInfoType JiBX_farelogix_ndc_unmarshalAttr_1_0
 (SecurePaymentPaxInfoType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
 // Pushes the target object while attributes are read; the matching popObject below must run
 // before the method returns so the context's stack stays balanced.
 ctx.pushTrackedObject(obj); 

// start - unmarshal attribute: refs (attribute)
java.lang.String new_refs;
// The null default makes the attribute optional. The setter below runs either way, so re-reading
// an element that has no refs clears any earlier value instead of keeping it.
new_refs = ctx.attributeText(null, "refs", null);

//  always set the attribute
obj.setRefs(new_refs);
// end - unmarshalling attribute: refs (attribute)
 ctx.popObject(); 

return obj;
}

public static SecurePaymentPaxInfoType JiBX_farelogix_ndc_unmarshal_1_0
 (SecurePaymentPaxInfoType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
 // Children are matched strictly in the order written below. Each optional step checks only the
 // current start tag, so an element that appears out of sequence is not picked up by its step.
 ctx.pushObject(obj); 

// start - unmarshalling element: Carriers (element)
Carriers new_Carriers;
// isAt tests the tag at the current parse position without consuming it. Only when it matches does
// the code step past the start tag, fill the wrapper, and step past the end tag.
if (ctx.isAt(null, "Carriers")) {
 ctx.parsePastStartTag(null, "Carriers");
 // Passing the current carriers lets newinstance reuse that wrapper; the nested unmarshal then
 // replaces its list with what it reads.
 new_Carriers = Carriers.JiBX_farelogix_ndc_unmarshal_1_0(Carriers.JiBX_farelogix_ndc_newinstance_1_0(obj.getCarriers(), ctx), ctx);
 ctx.parsePastCurrentEndTag(null, "Carriers");
} else {
 // An absent element sets the field to null, overwriting any earlier wrapper. For example,
 // re-reading an object from XML that has no Carriers element leaves carriers null even if it held
 // a list before.
 new_Carriers = null; 
}
//  always set the value
obj.setCarriers(new_Carriers);
// end - unmarshalling element: Carriers 

// start - unmarshalling element: DateTimes (element)
DateTimes new_DateTimes;
// Follows the same optional-element pattern as Carriers; here the wrapper holds DateTime entries
// that carry only attributes.
if (ctx.isAt(null, "DateTimes")) {
 ctx.parsePastStartTag(null, "DateTimes");
 new_DateTimes = DateTimes.JiBX_farelogix_ndc_unmarshal_1_0(DateTimes.JiBX_farelogix_ndc_newinstance_1_0(obj.getDateTimes(), ctx), ctx);
 ctx.parsePastCurrentEndTag(null, "DateTimes");
} else {
 new_DateTimes = null; 
}
//  always set the value
obj.setDateTimes(new_DateTimes);
// end - unmarshalling element: DateTimes 

// start - unmarshalling element: ClassesOfService (element)
ClassesOfService new_ClassesOfService;
if (ctx.isAt(null, "ClassesOfService")) {
 ctx.parsePastStartTag(null, "ClassesOfService");
 new_ClassesOfService = ClassesOfService.JiBX_farelogix_ndc_unmarshal_1_0(ClassesOfService.JiBX_farelogix_ndc_newinstance_1_0(obj.getClassesOfService(), ctx), ctx);
 ctx.parsePastCurrentEndTag(null, "ClassesOfService");
} else {
 new_ClassesOfService = null; 
}
//  always set the value
obj.setClassesOfService(new_ClassesOfService);
// end - unmarshalling element: ClassesOfService 

// start - unmarshalling element: StopLocations (element)
StopLocations new_StopLocations;
if (ctx.isAt(null, "StopLocations")) {
 ctx.parsePastStartTag(null, "StopLocations");
 new_StopLocations = StopLocations.JiBX_farelogix_ndc_unmarshal_1_0(StopLocations.JiBX_farelogix_ndc_newinstance_1_0(obj.getStopLocations(), ctx), ctx);
 ctx.parsePastCurrentEndTag(null, "StopLocations");
} else {
 new_StopLocations = null; 
}
//  always set the value
obj.setStopLocations(new_StopLocations);
// end - unmarshalling element: StopLocations 

// start - unmarshalling element: FareBasisCodes (element)
FareBasisCodes new_FareBasisCodes;
if (ctx.isAt(null, "FareBasisCodes")) {
 ctx.parsePastStartTag(null, "FareBasisCodes");
 new_FareBasisCodes = FareBasisCodes.JiBX_farelogix_ndc_unmarshal_1_0(FareBasisCodes.JiBX_farelogix_ndc_newinstance_1_0(obj.getFareBasisCodes(), ctx), ctx);
 ctx.parsePastCurrentEndTag(null, "FareBasisCodes");
} else {
 new_FareBasisCodes = null; 
}
//  always set the value
obj.setFareBasisCodes(new_FareBasisCodes);
// end - unmarshalling element: FareBasisCodes 

// start - unmarshalling element: FlightNumbers (element)
FlightNumbers new_FlightNumbers;
if (ctx.isAt(null, "FlightNumbers")) {
 ctx.parsePastStartTag(null, "FlightNumbers");
 new_FlightNumbers = FlightNumbers.JiBX_farelogix_ndc_unmarshal_1_0(FlightNumbers.JiBX_farelogix_ndc_newinstance_1_0(obj.getFlightNumbers(), ctx), ctx);
 ctx.parsePastCurrentEndTag(null, "FlightNumbers");
} else {
 new_FlightNumbers = null; 
}
//  always set the value
obj.setFlightNumbers(new_FlightNumbers);
// end - unmarshalling element: FlightNumbers 

// start - unmarshalling element: PassengerName (element)
java.lang.String new_passengerName;
// The null third argument is the default returned when PassengerName is not at the current
// position. Example: input holding only PassengerName and AgencyInfo ends with all six wrappers
// null, those two strings set, and residenceCode and passengerTktNbr null.
new_passengerName = ctx.parseElementText(null, "PassengerName", null);
//  always set the value
obj.setPassengerName(new_passengerName);
// end - unmarshalling element: PassengerName 

// start - unmarshalling element: ResidenceCode (element)
java.lang.String new_residenceCode;
// Read after PassengerName and before PassengerTktNbr. It is optional in the same way, so its
// absence yields null.
new_residenceCode = ctx.parseElementText(null, "ResidenceCode", null);
//  always set the value
obj.setResidenceCode(new_residenceCode);
// end - unmarshalling element: ResidenceCode 

// start - unmarshalling element: PassengerTktNbr (element)
java.lang.String new_passengerTktNbr;
// Read only after ResidenceCode has been handled. A ticket-number element placed earlier in the
// input is not matched here.
new_passengerTktNbr = ctx.parseElementText(null, "PassengerTktNbr", null);
//  always set the value
obj.setPassengerTktNbr(new_passengerTktNbr);
// end - unmarshalling element: PassengerTktNbr 

// start - unmarshalling element: AgencyInfo (element)
java.lang.String new_agencyInfo;
// AgencyInfo is the last child read. Anything after it stays unread by this method and is left for
// the caller's context to handle.
new_agencyInfo = ctx.parseElementText(null, "AgencyInfo", null);
//  always set the value
obj.setAgencyInfo(new_agencyInfo);
// end - unmarshalling element: AgencyInfo 
 ctx.popObject(); 

// Returns the same object that was passed in, now filled, so callers can chain or keep their
// reference.
return obj;
}

public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
// Looks up the unmarshaller registered under this class name and hands it this object. The string
// must match JiBX_getName and JiBX_className, or the lookup fails.
ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SecurePaymentPaxInfoType").unmarshal(this, ctx);
}

public java.lang.String JiBX_getName() 
{
// Must stay identical to the name used in marshal, unmarshal and JiBX_className, because the
// context resolves bindings by this exact string.
return "com.evtavan.farelogix.ndc.SecurePaymentPaxInfoType";
}


/**
 * Writes attributes before any child content, as the context requires. A null refs is omitted, so
 * it reads back as null.
 */
public static void JiBX_farelogix_ndc_marshalAttr_1_0(SecurePaymentPaxInfoType obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

 ctx.pushObject(obj);
// start - marshalling attribute: refs (attribute)
if (obj.getRefs() != null) {
ctx.attribute(0, "refs", obj.getRefs());
}
// end - marshalling attribute: refs (attribute)
ctx.popObject();

}

public static void JiBX_farelogix_ndc_marshal_1_0(SecurePaymentPaxInfoType obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
 // Writes the children in the same order JiBX_farelogix_ndc_unmarshal_1_0 expects, so the output
 // reads back into an equal set of fields. Null fields are skipped entirely rather than written as
 // empty elements.
 ctx.pushObject(obj);
// start - marshalling element: Carriers (element)
if (obj.getCarriers() != null) {
 // The getter is called a second time and its result is kept in part0 for the nested call.
 Carriers part0 = obj.getCarriers();
// The start tag and end tag surround the nested marshal call, so the wrapper's items are written
// inside the Carriers element; the wrapper itself writes no tag of its own.
ctx.startTag(0, "Carriers");
Carriers.JiBX_farelogix_ndc_marshal_1_0(part0, ctx);
 ctx.endTag(0, "Carriers");
}
// end - marshalling element: Carriers 

// start - marshalling element: DateTimes (element)
if (obj.getDateTimes() != null) {
 DateTimes part0 = obj.getDateTimes();
ctx.startTag(0, "DateTimes");
DateTimes.JiBX_farelogix_ndc_marshal_1_0(part0, ctx);
 ctx.endTag(0, "DateTimes");
}
// end - marshalling element: DateTimes 

// start - marshalling element: ClassesOfService (element)
if (obj.getClassesOfService() != null) {
 ClassesOfService part0 = obj.getClassesOfService();
ctx.startTag(0, "ClassesOfService");
ClassesOfService.JiBX_farelogix_ndc_marshal_1_0(part0, ctx);
 ctx.endTag(0, "ClassesOfService");
}
// end - marshalling element: ClassesOfService 

// start - marshalling element: StopLocations (element)
if (obj.getStopLocations() != null) {
 StopLocations part0 = obj.getStopLocations();
ctx.startTag(0, "StopLocations");
StopLocations.JiBX_farelogix_ndc_marshal_1_0(part0, ctx);
 ctx.endTag(0, "StopLocations");
}
// end - marshalling element: StopLocations 

// start - marshalling element: FareBasisCodes (element)
if (obj.getFareBasisCodes() != null) {
 FareBasisCodes part0 = obj.getFareBasisCodes();
ctx.startTag(0, "FareBasisCodes");
FareBasisCodes.JiBX_farelogix_ndc_marshal_1_0(part0, ctx);
 ctx.endTag(0, "FareBasisCodes");
}
// end - marshalling element: FareBasisCodes 

// start - marshalling element: FlightNumbers (element)
if (obj.getFlightNumbers() != null) {
 FlightNumbers part0 = obj.getFlightNumbers();
ctx.startTag(0, "FlightNumbers");
FlightNumbers.JiBX_farelogix_ndc_marshal_1_0(part0, ctx);
 ctx.endTag(0, "FlightNumbers");
}
// end - marshalling element: FlightNumbers 

// start - marshalling element: PassengerName (element)
org.jibx.runtime.impl.MarshallingContext element_passengerName = ctx;
if (obj.getPassengerName() != null) {
 String new_element;
new_element = obj.getPassengerName();
 // Writes PassengerName with its string as the element's text content in a single call.
 element_passengerName = element_passengerName.element(0, "PassengerName", new_element);
}
// end - marshalling element: PassengerName 

// start - marshalling element: ResidenceCode (element)
org.jibx.runtime.impl.MarshallingContext element_residenceCode = element_passengerName;
if (obj.getResidenceCode() != null) {
 String new_element;
new_element = obj.getResidenceCode();
 // Called on the previous step's context, which keeps these text elements in one running sequence.
 element_residenceCode = element_passengerName.element(0, "ResidenceCode", new_element);
}
// end - marshalling element: ResidenceCode 

// start - marshalling element: PassengerTktNbr (element)
org.jibx.runtime.impl.MarshallingContext element_passengerTktNbr = element_residenceCode;
if (obj.getPassengerTktNbr() != null) {
 String new_element;
new_element = obj.getPassengerTktNbr();
 element_passengerTktNbr = element_residenceCode.element(0, "PassengerTktNbr", new_element);
}
// end - marshalling element: PassengerTktNbr 

// start - marshalling element: AgencyInfo (element)
if (obj.getAgencyInfo() != null) {
 String new_element;
new_element = obj.getAgencyInfo();
 // As the last element, its returned context is not kept.
 element_passengerTktNbr.element(0, "AgencyInfo", new_element);
}
// end - marshalling element: AgencyInfo 
 ctx.popObject();

}

public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
// Delegates to the marshaller registered under this class name. That name must be the same string
// used by unmarshal and JiBX_getName.
ctx.getMarshaller("com.evtavan.farelogix.ndc.SecurePaymentPaxInfoType").marshal(this, ctx);
}


/**
 * Returns true only when a refs attribute is present. An element that has child content but no
 * refs attribute gives false.
 */
public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

if (ctx.hasAttribute(null, "refs")) return true;
return false;
}

/**
 * Returns true when the parser is positioned at any one of the ten child element names. Any other
 * position, including an end tag, gives false, so a start tag with no children does not match.
 */
public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Carriers")) return true;
if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "DateTimes")) return true;
if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "ClassesOfService")) return true;
if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "StopLocations")) return true;
if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "FareBasisCodes")) return true;
if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "FlightNumbers")) return true;
if (ctx.isAt(null, "PassengerName")) return true;
if (ctx.isAt(null, "ResidenceCode")) return true;
if (ctx.isAt(null, "PassengerTktNbr")) return true;
if (ctx.isAt(null, "AgencyInfo")) return true;
return false;
}


/**
 * Wraps the Carrier items of one Carriers element. Its own binding methods only move the list
 * through the adapter; each item's fields are read and written by Carrier.
 */
public static class Carriers implements Serializable
{
/**
 * Starts empty, so a new wrapper holds an empty list without any null checks. setCarrierList can
 * replace it with any list.
 */
private java.util.List<Carrier> carrierList = new ArrayList<Carrier>();

public java.util.List<Carrier> getCarrierList() {
return carrierList;
}

public void setCarrierList(java.util.List<Carrier> carrierList) {
this.carrierList = carrierList;
}

public static Carriers JiBX_farelogix_ndc_newinstance_1_0
 (Carriers obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
if (obj == null) obj = new Carriers();

return obj;
}

public static Carriers JiBX_farelogix_ndc_unmarshal_1_0
 (Carriers obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
 // Pushes the wrapper while its items are read; popObject runs once the list has been replaced.
 ctx.pushTrackedObject(obj); 

// start - unmarshalling element: Carrier (collection)
java.util.List<Carrier> new_Carrier;
// The current list goes through the adapter's newinstance and then its unmarshal method. Whatever
// list comes back replaces the field, so callers should read it again rather than keep the old
// reference.
new_Carrier = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_232(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getCarrierList(), ctx), ctx);
// set the collection
obj.setCarrierList(new_Carrier);
// end - unmarshalling element: Carrier (collection)
 ctx.popObject(); 

return obj;
}
public static void JiBX_farelogix_ndc_marshal_1_0(Carriers obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
 ctx.pushObject(obj);
// start - marshalling element: Carrier (collection)
 java.util.List<Carrier> part0 = obj.getCarrierList();
// No tag is written here, because the enclosing Carriers tag comes from the caller; the adapter
// writes the individual items.
JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_236(part0, ctx);
// end - marshalling element: Carrier (collection)
 ctx.popObject();

}


/**
 * Takes its airline identifier content and attributes from AirlineIDType and adds a single
 * Application attribute.
 */
public static class Carrier extends AirlineIDType implements Serializable
{
private java.lang.String application;

public java.lang.String getApplication()
{
return application;
}

public void setApplication(java.lang.String application)
{
this.application=application;
}

/**
 * Same reuse-or-create rule as the outer newinstance. The _2_ suffix keeps it separate from
 * AirlineIDType's _1_ methods of the same kind.
 */
public static Carrier JiBX_farelogix_ndc_newinstance_2_0
 (Carrier obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
if (obj == null) obj = new Carrier();

return obj;
}

public static Carrier JiBX_farelogix_ndc_unmarshalAttr_2_0
 (Carrier obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
 ctx.pushTrackedObject(obj); 
 // Reads the parent's attributes first and then Application, matching the order marshalAttr uses
 // to write them.
 AirlineIDType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);

// start - unmarshal attribute: application (attribute)
java.lang.String new_application;
// A missing Application attribute gives null, which overwrites any earlier value.
new_application = ctx.attributeText(null, "Application", null);

//  always set the attribute
obj.setApplication(new_application);
// end - unmarshalling attribute: application (attribute)
 ctx.popObject(); 

return obj;
}

public static Carrier JiBX_farelogix_ndc_unmarshal_2_0
 (Carrier obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
 ctx.pushObject(obj); 
 // All element content comes from the parent type; Carrier adds nothing beyond its attribute.
 AirlineIDType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);

 ctx.popObject(); 

return obj;
}
public static void JiBX_farelogix_ndc_marshalAttr_2_0(Carrier obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

 ctx.pushObject(obj);

 AirlineIDType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);

// start - marshalling attribute: application (attribute)
if (obj.getApplication() != null) {
// Written only when non-null, after the parent's attributes.
ctx.attribute(0, "Application", obj.getApplication());
}
// end - marshalling attribute: application (attribute)
ctx.popObject();

}

public static void JiBX_farelogix_ndc_marshal_2_0(Carrier obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
 ctx.pushObject(obj);
 // Content is written entirely by the parent, matching the read side.
 AirlineIDType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);

 ctx.popObject();

}
}

}

/**
 * Wraps the DateTime items of one DateTimes element and moves the list through the adapter the
 * same way Carriers does.
 */
public static class DateTimes implements Serializable
{
/**
 * Starts as an empty list, so marshalling a fresh wrapper writes no DateTime items.
 */
private java.util.List<DateTime> dateTimeList = new ArrayList<DateTime>();

public java.util.List<DateTime> getDateTimeList() {
return dateTimeList;
}

public void setDateTimeList(java.util.List<DateTime> dateTimeList) {
this.dateTimeList = dateTimeList;
}

public static DateTimes JiBX_farelogix_ndc_newinstance_1_0
 (DateTimes obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
if (obj == null) obj = new DateTimes();

return obj;
}

public static DateTimes JiBX_farelogix_ndc_unmarshal_1_0
 (DateTimes obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
 ctx.pushTrackedObject(obj); 

// start - unmarshalling element: DateTime (collection)
java.util.List<DateTime> new_DateTime;
// The returned list replaces the field, the same as in Carriers.
new_DateTime = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_233(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getDateTimeList(), ctx), ctx);
// set the collection
obj.setDateTimeList(new_DateTime);
// end - unmarshalling element: DateTime (collection)
 ctx.popObject(); 

return obj;
}
public static void JiBX_farelogix_ndc_marshal_1_0(DateTimes obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
 ctx.pushObject(obj);
// start - marshalling element: DateTime (collection)
 java.util.List<DateTime> part0 = obj.getDateTimeList();
// The adapter writes each item inside the DateTimes tag opened by the caller.
JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_237(part0, ctx);
// end - marshalling element: DateTime (collection)
 ctx.popObject();

}


/**
 * A single entry whose data lives only in three attributes: Date, Time and Application.
 */
public static class DateTime implements Serializable
{
/**
 * Parsed into a Joda LocalDate on read, while time and application stay as raw strings.
 */
private LocalDate date;
private java.lang.String time;
private java.lang.String application;

public LocalDate getDate()
{
return date;
}

public void setDate(LocalDate date)
{
this.date=date;
}

public java.lang.String getTime()
{
return time;
}

public void setTime(java.lang.String time)
{
this.time=time;
}

public java.lang.String getApplication()
{
return application;
}

public void setApplication(java.lang.String application)
{
this.application=application;
}

public static DateTime JiBX_farelogix_ndc_newinstance_1_0
 (DateTime obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
if (obj == null) obj = new DateTime();

return obj;
}

public static DateTime JiBX_farelogix_ndc_unmarshalAttr_1_0
 (DateTime obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
 ctx.pushTrackedObject(obj); 

// start - unmarshal attribute: date (attribute)
LocalDate new_date;
// Surrounding whitespace is trimmed before parsing, so a padded Date still parses. An absent
// attribute stays null and skips the conversion entirely.
java.lang.String text_date = WhitespaceConversions.trim(ctx.attributeText(null, "Date", null));
// A non-null value that JodaConvert cannot parse makes this conversion fail instead of producing
// null.
new_date = text_date == null ? null : JodaConvert.deserializeLocalDate(text_date);

//  always set the attribute
obj.setDate(new_date);
// end - unmarshalling attribute: date (attribute)

// start - unmarshal attribute: time (attribute)
java.lang.String new_time;
// Time is neither trimmed nor parsed, so its text is kept exactly as it appears, spaces included.
new_time = ctx.attributeText(null, "Time", null);

//  always set the attribute
obj.setTime(new_time);
// end - unmarshalling attribute: time (attribute)

// start - unmarshal attribute: application (attribute)
java.lang.String new_application;
new_application = ctx.attributeText(null, "Application", null);

//  always set the attribute
obj.setApplication(new_application);
// end - unmarshalling attribute: application (attribute)
 ctx.popObject(); 

return obj;
}

public static void JiBX_farelogix_ndc_marshalAttr_1_0(DateTime obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

 ctx.pushObject(obj);
// start - marshalling attribute: date (attribute)
org.jibx.runtime.impl.MarshallingContext attribute_date = ctx;
if (obj.getDate() != null) {
 LocalDate new_attribute;
new_attribute = obj.getDate();
 // Formats the LocalDate back to text. Because reading trims input, a padded Date that was read in
 // is written out without the padding.
 attribute_date = ctx.attribute(0, "Date", JodaConvert.serializeLocalDate(new_attribute));
}
// end - marshalling attribute: date (attribute)

// start - marshalling attribute: time (attribute)
org.jibx.runtime.impl.MarshallingContext attribute_time = attribute_date;
if (obj.getTime() != null) {
 String new_attribute;
new_attribute = obj.getTime();
 attribute_time = attribute_date.attribute(0, "Time", new_attribute);
}
// end - marshalling attribute: time (attribute)

// start - marshalling attribute: application (attribute)
if (obj.getApplication() != null) {
 String new_attribute;
new_attribute = obj.getApplication();
 // As the last attribute, its returned context is not kept.
 attribute_time.attribute(0, "Application", new_attribute);
}
// end - marshalling attribute: application (attribute)
ctx.popObject();

}
}

}

/**
 * Wraps a list of FlightCOSCoreType items read from ClassOfService elements. It has only the list
 * and its binding methods, with no per-item class of its own.
 */
public static class ClassesOfService implements Serializable
{
/**
 * Starts as an empty list, so a fresh wrapper marshals no items.
 */
private java.util.List<FlightCOSCoreType> classOfServiceList = new ArrayList<FlightCOSCoreType>();

public java.util.List<FlightCOSCoreType> getClassOfServiceList() {
return classOfServiceList;
}

public void setClassOfServiceList(java.util.List<FlightCOSCoreType> classOfServiceList) {
this.classOfServiceList = classOfServiceList;
}

public static ClassesOfService JiBX_farelogix_ndc_newinstance_1_0
 (ClassesOfService obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
if (obj == null) obj = new ClassesOfService();

return obj;
}

public static ClassesOfService JiBX_farelogix_ndc_unmarshal_1_0
 (ClassesOfService obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
 ctx.pushTrackedObject(obj); 

// start - unmarshalling element: ClassOfService (collection)
java.util.List<FlightCOSCoreType> new_ClassOfService;
// The adapter's result replaces classOfServiceList, so the field holds the returned list, not
// necessarily the one passed in.
new_ClassOfService = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_106(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getClassOfServiceList(), ctx), ctx);
// set the collection
obj.setClassOfServiceList(new_ClassOfService);
// end - unmarshalling element: ClassOfService (collection)
 ctx.popObject(); 

return obj;
}
public static void JiBX_farelogix_ndc_marshal_1_0(ClassesOfService obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
 ctx.pushObject(obj);
// start - marshalling element: ClassOfService (collection)
 java.util.List<FlightCOSCoreType> part0 = obj.getClassOfServiceList();
// Writes items only; the ClassesOfService tag itself comes from the outer marshal.
JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_155(part0, ctx);
// end - marshalling element: ClassOfService (collection)
 ctx.popObject();

}
}

/**
 * Wraps a list of AirportCode items from StopLocation elements and hands it to the adapter in both
 * directions.
 */
public static class StopLocations implements Serializable
{
private java.util.List<AirportCode> stopLocationList = new ArrayList<AirportCode>();

public java.util.List<AirportCode> getStopLocationList() {
return stopLocationList;
}

public void setStopLocationList(java.util.List<AirportCode> stopLocationList) {
this.stopLocationList = stopLocationList;
}

public static StopLocations JiBX_farelogix_ndc_newinstance_1_0
 (StopLocations obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
if (obj == null) obj = new StopLocations();

return obj;
}

public static StopLocations JiBX_farelogix_ndc_unmarshal_1_0
 (StopLocations obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
 ctx.pushTrackedObject(obj); 

// start - unmarshalling element: StopLocation (collection)
java.util.List<AirportCode> new_StopLocation;
// The list that comes back replaces the field, following the pattern of the other wrappers.
new_StopLocation = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_234(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getStopLocationList(), ctx), ctx);
// set the collection
obj.setStopLocationList(new_StopLocation);
// end - unmarshalling element: StopLocation (collection)
 ctx.popObject(); 

return obj;
}
public static void JiBX_farelogix_ndc_marshal_1_0(StopLocations obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
 ctx.pushObject(obj);
// start - marshalling element: StopLocation (collection)
 java.util.List<AirportCode> part0 = obj.getStopLocationList();
JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_238(part0, ctx);
// end - marshalling element: StopLocation (collection)
 ctx.popObject();

}
}

/**
 * Wraps a list of FareBasisCodeType items from FareBasisCode elements; the items' own fields are
 * bound by that type.
 */
public static class FareBasisCodes implements Serializable
{
private java.util.List<FareBasisCodeType> fareBasisCodeList = new ArrayList<FareBasisCodeType>();

public java.util.List<FareBasisCodeType> getFareBasisCodeList() {
return fareBasisCodeList;
}

public void setFareBasisCodeList(java.util.List<FareBasisCodeType> fareBasisCodeList) {
this.fareBasisCodeList = fareBasisCodeList;
}

public static FareBasisCodes JiBX_farelogix_ndc_newinstance_1_0
 (FareBasisCodes obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
if (obj == null) obj = new FareBasisCodes();

return obj;
}

public static FareBasisCodes JiBX_farelogix_ndc_unmarshal_1_0
 (FareBasisCodes obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
 ctx.pushTrackedObject(obj); 

// start - unmarshalling element: FareBasisCode (collection)
java.util.List<FareBasisCodeType> new_FareBasisCode;
// The list that comes back replaces fareBasisCodeList.
new_FareBasisCode = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_235(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getFareBasisCodeList(), ctx), ctx);
// set the collection
obj.setFareBasisCodeList(new_FareBasisCode);
// end - unmarshalling element: FareBasisCode (collection)
 ctx.popObject(); 

return obj;
}
public static void JiBX_farelogix_ndc_marshal_1_0(FareBasisCodes obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
 ctx.pushObject(obj);
// start - marshalling element: FareBasisCode (collection)
 java.util.List<FareBasisCodeType> part0 = obj.getFareBasisCodeList();
JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_239(part0, ctx);
// end - marshalling element: FareBasisCode (collection)
 ctx.popObject();

}
}

/**
 * Wraps a list of FlightNumber items. The item class itself is not declared in this wrapper; it is
 * the FlightNumber type visible from this package.
 */
public static class FlightNumbers implements Serializable
{
private java.util.List<FlightNumber> flightNumberList = new ArrayList<FlightNumber>();

public java.util.List<FlightNumber> getFlightNumberList() {
return flightNumberList;
}

public void setFlightNumberList(java.util.List<FlightNumber> flightNumberList) {
this.flightNumberList = flightNumberList;
}

public static FlightNumbers JiBX_farelogix_ndc_newinstance_1_0
 (FlightNumbers obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
if (obj == null) obj = new FlightNumbers();

return obj;
}

public static FlightNumbers JiBX_farelogix_ndc_unmarshal_1_0
 (FlightNumbers obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
 throws org.jibx.runtime.JiBXException {
 ctx.pushTrackedObject(obj); 

// start - unmarshalling element: FlightNumber (collection)
java.util.List<FlightNumber> new_FlightNumber;
// The list that comes back replaces flightNumberList, in the same way as the other wrappers.
new_FlightNumber = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_236(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getFlightNumberList(), ctx), ctx);
// set the collection
obj.setFlightNumberList(new_FlightNumber);
// end - unmarshalling element: FlightNumber (collection)
 ctx.popObject(); 

return obj;
}
public static void JiBX_farelogix_ndc_marshal_1_0(FlightNumbers obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
 ctx.pushObject(obj);
// start - marshalling element: FlightNumber (collection)
 java.util.List<FlightNumber> part0 = obj.getFlightNumberList();
JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_240(part0, ctx);
// end - marshalling element: FlightNumber (collection)
 ctx.popObject();

}
}

/**
 * Lists the binding factory class name between bar characters; the class names it must exist under
 * exactly that name.
 */
public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    /**
     * Returns the same class name string used by JiBX_getName and by the marshaller and
     * unmarshaller lookups.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.SecurePaymentPaxInfoType";
    }
}
