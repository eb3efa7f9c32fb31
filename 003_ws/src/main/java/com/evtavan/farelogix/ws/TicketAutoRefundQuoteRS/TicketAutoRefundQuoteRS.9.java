package com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS;

import com.evtavan.farelogix.ws.CommonTicketingTypes.AirArrivalType;
import com.evtavan.farelogix.ws.CommonTicketingTypes.AirDepartureType;
import com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType;
import com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin;
import com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType;
import com.evtavan.farelogix.ws.CommonTicketingTypes.ElectronicTicketing;
import com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber;
import com.evtavan.farelogix.ws.CommonTicketingTypes.FlightDuration;
import com.evtavan.farelogix.ws.CommonTicketingTypes.Information;
import com.evtavan.farelogix.ws.CommonTicketingTypes.NumberInParty;
import com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier;
import com.evtavan.farelogix.ws.CommonTypes.Arrival;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.Departure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TicketAutoRefundQuoteRS implements Serializable, IUnmarshallable, IMarshallable {

public static class Sequence implements Serializable {

public static class TicketNumber implements Serializable {

public static class TicketCoupon implements Serializable {

private Departure flightDeparture;
private Arrival flightArrival;
private CarrierType flightCarrier;
private OperatingCarrier flightOperatingCarrier;
private AirlineCodeType flightCheckIn;
private Equipment equipment;
private FlightDuration flightFlightDuration;
private ClassOfService flightClassOfService;
private Cabin flightCabin;
private List<Information> flightInformationList = new ArrayList<Information>();
private ElementNumber flightElementNumber;
private ElectronicTicketing flightElectronicTicketing;
private StopInfo stopInfo;
private NumberInParty flightNumberInParty;
private AirDepartureType openOpenDeparture;
private AirArrivalType openOpenArrival;
private CarrierType openCarrier;
private OperatingCarrier openOperatingCarrier;
private ClassOfService openClassOfService;

/**
 * Writes the coupon as up to three sibling elements, ARNK, Flight and Open, each emitted only when
 * its if-test holds; none is written if all three tests are false.
 */
public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(TicketCoupon TicketCoupon, MarshallingContext ictx) throws JiBXException
{
ictx.pushObject(TicketCoupon);
if (TicketCoupon.ifARNK()) {
{
// ARNK has optional attributes and text content only, so it is opened, filled and closed in one
// chain.
MarshallingContext ictx1 = ictx.startTagAttributes(0, "ARNK");
if (TicketCoupon.getARNKPreviousArrival() != null) {
ictx1 = ictx1.attribute(0, "PreviousArrival", TicketCoupon.getARNKPreviousArrival());
}
if (TicketCoupon.getARNKNextDeparture() != null) {
ictx1 = ictx1.attribute(0, "NextDeparture", TicketCoupon.getARNKNextDeparture());
}
ictx1.closeStartContent().writeContent(TicketCoupon.getARNKString()).endTag(0, "ARNK");
}
}
if (TicketCoupon.ifFlight()) {
{
MarshallingContext ictx1 = ictx.startTagAttributes(0, "Flight");
if (TicketCoupon.getFlightSource() != null) {
ictx1 = ictx1.attribute(0, "Source", TicketCoupon.getFlightSource());
}
if (TicketCoupon.getFlightSourceRef() != null) {
ictx1 = ictx1.attribute(0, "SourceRef", TicketCoupon.getFlightSourceRef());
}
if (TicketCoupon.getFlightMarriedSegment() != null) {
ictx1 = ictx1.attribute(0, "MarriedSegment", TicketCoupon.getFlightMarriedSegment().name());
}
if (TicketCoupon.getFlightVendorLocator() != null) {
ictx1 = ictx1.attribute(0, "VendorLocator", TicketCoupon.getFlightVendorLocator());
}
if (TicketCoupon.getFlightSecureFlight() != null) {
ictx1 = ictx1.attribute(0, "SecureFlight", TicketCoupon.getFlightSecureFlight().name());
}
if (TicketCoupon.getFlightBookingDate() != null) {
ictx1 = ictx1.attribute(0, "BookingDate", Utility.serializeSqlDate(TicketCoupon.getFlightBookingDate()));
}
if (TicketCoupon.getFlightBookingTime() != null) {
ictx1 = ictx1.attribute(0, "BookingTime", Utility.serializeSqlTime(TicketCoupon.getFlightBookingTime()));
}
// Child elements are written through ictx after this call; ictx2 is kept only to write the simple
// elements and the closing Flight tag.
MarshallingContext ictx2 = ictx1.closeStartContent();
// Departure, Arrival, Carrier, ClassOfService and NumberInParty are passed to their marshallers
// without a null check, so the shown code treats them as required and never skips them.
Departure flightDeparture = TicketCoupon.getFlightDeparture();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Departure").marshal(flightDeparture, ictx);
Arrival flightArrival = TicketCoupon.getFlightArrival();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Arrival").marshal(flightArrival, ictx);
CarrierType flightCarrier = TicketCoupon.getFlightCarrier();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType").marshal(flightCarrier, ictx);
if (TicketCoupon.getFlightOperatingCarrier() != null) {
OperatingCarrier flightOperatingCarrier = TicketCoupon.getFlightOperatingCarrier();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier").marshal(flightOperatingCarrier, ictx);
}
if (TicketCoupon.getFlightCheckIn() != null) {
AirlineCodeType flightCheckIn = TicketCoupon.getFlightCheckIn();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType").marshal(flightCheckIn, ictx);
}
// Equipment has no marshaller of its own, so its wrapper tag is written here around the static
// helper's Code and Name children.
if (TicketCoupon.getEquipment() != null) {
Equipment equipment = TicketCoupon.getEquipment();
ictx.startTag(0, "Equipment");
Equipment.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(equipment, ictx);
ictx.endTag(0, "Equipment");
}
// The number of stops is written with toString(), so its text is that object's string form.
if (TicketCoupon.getFlightNumberOfStops() != null) {
ictx2 = ictx2.element(0, "NumberOfStops", TicketCoupon.getFlightNumberOfStops().toString());
}
if (TicketCoupon.getFlightFlightDuration() != null) {
FlightDuration flightFlightDuration = TicketCoupon.getFlightFlightDuration();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FlightDuration").marshal(flightFlightDuration, ictx);
}
// Enum values such as Meals are written by name(), so renaming a constant changes the XML text.
if (TicketCoupon.getFlightMeals() != null) {
ictx2 = ictx2.element(0, "Meals", TicketCoupon.getFlightMeals().name());
}
ClassOfService flightClassOfService = TicketCoupon.getFlightClassOfService();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(flightClassOfService, ictx);
if (TicketCoupon.getFlightCabin() != null) {
Cabin flightCabin = TicketCoupon.getFlightCabin();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin").marshal(flightCabin, ictx);
}
// The list is handed to the munge adapter whenever it is not null, so the empty list set up by the
// field initializer still goes through the adapter.
List flightInformationList = TicketCoupon.getFlightInformationList();
if (flightInformationList != null) {
{
JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_29(flightInformationList, ictx);
}
}
if (TicketCoupon.getFlightElementNumber() != null) {
ElementNumber flightElementNumber = TicketCoupon.getFlightElementNumber();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").marshal(flightElementNumber, ictx);
}
{
// ActionCode is always written within Flight; only its Status attribute is optional.
MarshallingContext ictx3 = ictx.startTagAttributes(0, "ActionCode");
if (TicketCoupon.getFlightActionCodeStatus() != null) {
ictx3 = ictx3.attribute(0, "Status", TicketCoupon.getFlightActionCodeStatus());
}
ictx3.closeStartContent().writeContent(TicketCoupon.getFlightActionCodeString()).endTag(0, "ActionCode");
}
if (TicketCoupon.getFlightElectronicTicketing() != null) {
ElectronicTicketing flightElectronicTicketing = TicketCoupon.getFlightElectronicTicketing();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElectronicTicketing").marshal(flightElectronicTicketing, ictx);
}
if (TicketCoupon.getStopInfo() != null) {
StopInfo stopInfo = TicketCoupon.getStopInfo();
ictx.startTag(0, "StopInfo");
StopInfo.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(stopInfo, ictx);
ictx.endTag(0, "StopInfo");
}
NumberInParty flightNumberInParty = TicketCoupon.getFlightNumberInParty();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.NumberInParty").marshal(flightNumberInParty, ictx);
// StopOverIndicator is written last, so it follows NumberInParty inside Flight.
if (TicketCoupon.getFlightStopOverIndicator() != null) {
ictx2 = ictx2.element(0, "StopOverIndicator", TicketCoupon.getFlightStopOverIndicator().name());
}
ictx2.endTag(0, "Flight");
}
}
if (TicketCoupon.ifOpen()) {
{
MarshallingContext ictx4 = ictx.startTagAttributes(0, "Open");
if (TicketCoupon.getOpenSource() != null) {
ictx4 = ictx4.attribute(0, "Source", TicketCoupon.getOpenSource());
}
if (TicketCoupon.getOpenSourceRef() != null) {
ictx4 = ictx4.attribute(0, "SourceRef", TicketCoupon.getOpenSourceRef());
}
// Every child of Open is written unconditionally, so the shown code treats all five as required.
MarshallingContext ictx5 = ictx4.closeStartContent();
AirDepartureType openOpenDeparture = TicketCoupon.getOpenOpenDeparture();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirDepartureType").marshal(openOpenDeparture, ictx);
AirArrivalType openOpenArrival = TicketCoupon.getOpenOpenArrival();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirArrivalType").marshal(openOpenArrival, ictx);
CarrierType openCarrier = TicketCoupon.getOpenCarrier();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType").marshal(openCarrier, ictx);
OperatingCarrier openOperatingCarrier = TicketCoupon.getOpenOperatingCarrier();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier").marshal(openOperatingCarrier, ictx);
ClassOfService openClassOfService = TicketCoupon.getOpenClassOfService();
((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(openClassOfService, ictx);
ictx5.endTag(0, "Open");
}
}
// Pops the coupon pushed on entry so the context's object stack stays balanced.
ictx.popObject();
}

public static class Equipment implements Serializable {

  /**
   * Field code.
   */
private String code;

  /**
   * Field name.
   */
private String name;

  /**
   * Get method for property <code>code</code>.
   *
   * @return Returns the code.
   */
public String getCode() {
return code;
}

  /**
   * Set method for property <code>code</code>.
   *
   * @param code is set to code.
   */
public void setCode(String code) {
this.code = code;
}

  /**
   * Get method for property <code>name</code>.
   *
   * @return Returns the name.
   */
public String getName() {
return name;
}

  /**
   * Set method for property <code>name</code>.
   *
   * @param name is set to name.
   */
public void setName(String name) {
this.name = name;
}

/**
 * Reuses the given instance when one is supplied and only creates a new Equipment for null.
 */
public static Equipment JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Equipment a_value, UnmarshallingContext ictx) throws JiBXException
{
if (a_value == null) {
a_value = new Equipment();
}
return a_value;
}

/**
 * Accepts Code and Name in either order and stops at the first other element; each must occur
 * exactly once.
 */
public static Equipment JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Equipment instance, UnmarshallingContext ictx) throws JiBXException
{
ictx.pushTrackedObject(instance);
boolean done = false;
// Index 0 tracks Code and index 1 tracks Name, so a repeat of either is rejected.
boolean[] done_elements = new boolean[2];
while (!done) {
if (ictx.isAt(null, "Code")) {
{
if (done_elements[0]) {
ictx.throwNameException("Duplicate element ", null, "Code");
}
done_elements[0] = true;
instance.setCode(ictx.parseElementText(null, "Code"));
}
} else {
if (ictx.isAt(null, "Name")) {
{
if (done_elements[1]) {
ictx.throwNameException("Duplicate element ", null, "Name");
}
done_elements[1] = true;
instance.setName(ictx.parseElementText(null, "Name"));
}
} else {
// An unrecognized element ends the loop without being consumed, leaving it for the enclosing
// unmarshaller.
done = true;
}
}
}
// Both checks run after the loop, so a missing element is reported only once no more Code or Name
// elements follow.
if (!done_elements[0]) {
ictx.throwNameException("Missing required element ", null, "Code");
}
if (!done_elements[1]) {
ictx.throwNameException("Missing required element ", null, "Name");
}
ictx.popObject();
return instance;
}

public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Equipment Equipment, MarshallingContext ictx) throws JiBXException
{
ictx.pushObject(Equipment);
// Code is always written before Name, whatever order was read in.
ictx.element(0, "Code", Equipment.getCode()).element(0, "Name", Equipment.getName());
ictx.popObject();
}
}

public enum Meals implements Serializable
{
B,
K,
V,
L,
D,
S,
O,
H,
M,
R,
C,
F,
P,
Y,
G,
N
}
}
}
}
}
