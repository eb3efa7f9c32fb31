package com.evtavan.farelogix.ws.FlightPriceRS;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType;
import com.evtavan.farelogix.ws.CommonTypes.NVA;
import com.evtavan.farelogix.ws.CommonTypes.NVB;

import java.io.Serializable;
import java.sql.Date;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRS implements Serializable, IUnmarshallable, IMarshallable {
    public static class Choice implements Serializable {

        public static class FareGroup implements Serializable {

            public static class TravelerGroup implements Serializable {

                public static class FareInfo implements Serializable {

                    public static class RelatedSegment implements  Serializable {

                        public static class FlightCharacteristic implements Serializable {
                            private String string;
                            private String description;

                            public String getString() {
                                return string;
                            }

                            public void setString(String string) {
                                this.string = string;
                            }

                            public String getDescription() {
                                return description;
                            }

                            public void setDescription(String description) {
                                this.description = description;
                            }

                            /**
                             * Reuses a supplied instance and only creates a new one when none is
                             * given, so unmarshalling can fill an existing object.
                             */
                            public static FlightCharacteristic JiBX_binding_FlightPriceRS_newinstance_1_0(FlightCharacteristic obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {obj = new FlightCharacteristic();
                                } return obj;}
                            public static FlightCharacteristic JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(FlightCharacteristic obj, UnmarshallingContext ctx) throws JiBXException {
                                // Description is optional; a missing attribute yields null rather
                                // than an error.
                                ctx.pushTrackedObject(obj);obj.setDescription(ctx.attributeText(null, "Description", null));
                                ctx.popObject();
                                return obj;
                            }
                            public static FlightCharacteristic JiBX_binding_FlightPriceRS_unmarshal_1_0(FlightCharacteristic obj, UnmarshallingContext ctx) throws JiBXException {
                                // The element's text content becomes the value; the attribute pass
                                // runs separately, so both methods are needed to fill one object.
                                ctx.pushObject(obj); obj.setString(ctx.parseContentText());
                                ctx.popObject(); return obj;}
                            public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(FlightCharacteristic obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                // A null description writes no attribute, so it round-trips as
                                // absent rather than as an empty string.
                                if (obj.getDescription() != null) {
                                    ctx.attribute(0, "Description", obj.getDescription());
                                }
                                ctx.popObject();
                            }
                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(FlightCharacteristic obj, MarshallingContext ctx) throws JiBXException {
                                // Content is written with no null check; a null string reaches
                                // writeContent directly.
                                ctx.pushObject(obj);ctx.writeContent(obj.getString());    ctx.popObject();}
                        }

                        /**
                         * Only X and O are accepted as stopover values.
                         */
                        public enum StopOverIndicator implements Serializable {
                                X, O
                        }

                        public static class BaggageAllowance implements Serializable {
                            private String baggageAllowanceString;
                            private String baggageAllowanceAssociationID;

                            public String getBaggageAllowanceString() {
                                return baggageAllowanceString;
                            }

                            public void setBaggageAllowanceString(String baggageAllowanceString) {
                                this.baggageAllowanceString = baggageAllowanceString;
                            }

                            public String getBaggageAllowanceAssociationID() {
                                return baggageAllowanceAssociationID;
                            }

                            public void setBaggageAllowanceAssociationID(String baggageAllowanceAssociationID) {
                                this.baggageAllowanceAssociationID = baggageAllowanceAssociationID;
                            }

                            /**
                             * The test methods let the parser decide whether an optional element
                             * is present before trying to read it.
                             */
                            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "BaggageAllowance");
                            } public static BaggageAllowance JiBX_binding_FlightPriceRS_newinstance_1_0(BaggageAllowance obj, UnmarshallingContext ctx) throws JiBXException { if (obj == null) { obj = new BaggageAllowance(); } return obj; } public static BaggageAllowance JiBX_binding_FlightPriceRS_unmarshal_1_0(BaggageAllowance obj, UnmarshallingContext ctx) throws JiBXException { ctx.pushTrackedObject(obj); ctx.parseToStartTag(null, "BaggageAllowance"); obj.setBaggageAllowanceAssociationID(ctx.attributeText(null, "AssociationID", null)); ctx.parsePastStartTag(null, "BaggageAllowance"); obj.setBaggageAllowanceString(ctx.parseContentText()); ctx.parsePastCurrentEndTag(null, "BaggageAllowance"); ctx.popObject(); return obj; } public static void JiBX_binding_FlightPriceRS_marshal_1_0(BaggageAllowance obj, MarshallingContext ctx) throws JiBXException { ctx.pushObject(obj); MarshallingContext context = ctx.startTagAttributes(0, "BaggageAllowance");
                                // AssociationID is optional; a null value leaves the attribute
                                // out.
                                if (obj.getBaggageAllowanceAssociationID() != null) {
                                    context = context.attribute(0, "AssociationID",
                                            obj.getBaggageAllowanceAssociationID());
                                }context.closeStartContent().writeContent(obj.getBaggageAllowanceString()).endTag(0,
                                        "BaggageAllowance");ctx.popObject();
                            }

                        }

                        public static class Meals implements Serializable {
                            private String meals;

                            public String getMeals() {
                                return meals;
                            }

                            public void setMeals(String meals) {
                                this.meals = meals;
                            }

                            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException { return ctx.isAt(null, "Meals"); }
                            public static Meals JiBX_binding_FlightPriceRS_newinstance_1_0(Meals obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new Meals();
                                } return obj;}
                            /**
                             * parseElementText reads the whole Meals element, start tag to end
                             * tag, so the parser must be positioned at it.
                             */
                            public static Meals JiBX_binding_FlightPriceRS_unmarshal_1_0(Meals obj, UnmarshallingContext ctx) throws JiBXException { ctx.pushTrackedObject(obj); obj.setMeals(ctx.parseElementText(null, "Meals")); ctx.popObject();
                                return obj;}
                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(Meals obj,
                                                                                      MarshallingContext ctx)
                                    throws JiBXException {
                                ctx.pushObject(obj);
                                // A null meals value is passed straight to element without a
                                // check.
                                ctx.element(0, "Meals", obj.getMeals());
                                ctx.popObject();
                            }
                        }

                        public static class Cabin implements Serializable {
                            private CabinInner cabin;

                            public CabinInner getCabin() {
                                return cabin;
                            }

                            public void setCabin(CabinInner cabin) {
                                this.cabin = cabin;
                            }

                            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx)
                                    throws JiBXException {
                                return ctx.isAt(null, "Cabin");
                            } public static Cabin JiBX_binding_FlightPriceRS_newinstance_1_0(Cabin obj,
                                                                                             UnmarshallingContext ctx)
                                                                                             throws JiBXException {if (obj == null) {
                                                                                                 obj = new Cabin();
                                                                                             }
                                return obj;}
                            public static Cabin JiBX_binding_FlightPriceRS_unmarshal_1_0(Cabin obj, UnmarshallingContext ctx) 
                                    throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                // The text is trimmed before the enum lookup so surrounding
                                // whitespace in the XML does not cause a mismatch; any value
                                // outside F, C, Y, W, R, J makes valueOf throw
                                // IllegalArgumentException.
                                String s = WhitespaceConversions.trim(ctx.parseElementText(null, "Cabin"));
                                obj.setCabin(s == null ? null: CabinInner.valueOf(s));
                                ctx.popObject();
                                return obj;
                            }
                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(Cabin obj,
                                                                                      MarshallingContext ctx)
                                                                                      throws JiBXException {
                                ctx.pushObject(obj);
                                // name() is called without a null check, so a Cabin wrapper
                                // holding no value throws NullPointerException here; only the
                                // outer wrapper is checked for null by the caller.
                                ctx.element(0, "Cabin", obj.getCabin().name());
                                ctx.popObject();
                            }

                            /**
                             * The cabin codes accepted on input and written on output are exactly
                             * these six names.
                             */
                            public enum CabinInner implements Serializable {
                                F, C, Y, W, R, J
                            }
                        }

                        public static class ArrivalCode implements Serializable {
                            private String arrivalCode;

                            public String getArrivalCode() {
                                return arrivalCode;
                            }

                            public void setArrivalCode(String arrivalCode) {
                                this.arrivalCode = arrivalCode;
                            }

                            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx)
                                    throws JiBXException {
                                return ctx.isAt(null, "ArrivalCode");
                            } public static ArrivalCode JiBX_binding_FlightPriceRS_newinstance_1_0(ArrivalCode obj,
                                                                                                   UnmarshallingContext ctx)
                                                                                                   throws JiBXException {if (obj == null) {
                                                                                                       obj = new ArrivalCode();
                                                                                                   }
                                return obj;}
                            public static ArrivalCode JiBX_binding_FlightPriceRS_unmarshal_1_0(ArrivalCode obj, UnmarshallingContext ctx) 
                                                                                               throws JiBXException { ctx.pushTrackedObject(obj);
                                obj.setArrivalCode(ctx.parseElementText(null, "ArrivalCode")); ctx.popObject();
                                return obj;}
                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(ArrivalCode obj,
                                                                                      MarshallingContext ctx)
                                                                                      throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.element(0, "ArrivalCode", obj.getArrivalCode());
                                ctx.popObject();
                            }
                        }

                        public static class DepartureDate implements Serializable {
                            private Date departureDate;

                            public Date getDepartureDate() {
                                return departureDate;
                            }

                            public void setDepartureDate(Date departureDate) {
                                this.departureDate = departureDate;
                            }

                            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx)
                                                                                      throws JiBXException {
                                return ctx.isAt(null, "DepartureDate");
                            } public static DepartureDate JiBX_binding_FlightPriceRS_newinstance_1_0(DepartureDate obj,
                                                                                                    UnmarshallingContext ctx)
                                                                                                    throws JiBXException {if (obj == null){ obj = new DepartureDate();
                                                                                                                            }
                                return obj;}
                            public static DepartureDate JiBX_binding_FlightPriceRS_unmarshal_1_0(DepartureDate obj,
                                                                                                 UnmarshallingContext ctx)
                                                                                                 throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                // The date text is trimmed and then parsed as a schema date;
                                // malformed text fails in the JiBX deserializer.
                                String s = WhitespaceConversions.trim(ctx.parseElementText(null, "DepartureDate"));
                                obj.setDepartureDate(s == null ? null : Utility.deserializeSqlDate(s));
                                ctx.popObject();
                                return obj;
                            }
                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(DepartureDate obj,
                                                                                      MarshallingContext ctx)
                                                                                      throws JiBXException {
                                ctx.pushObject(obj);
                                // The date is serialized in the schema date form, the same form
                                // the unmarshal step reads back.
                                ctx.element(0, "DepartureDate", Utility.serializeSqlDate(obj.getDepartureDate()));
                                ctx.popObject();
                            }
                        }

                        public static class DepartureCode implements Serializable {
                            private String departureCode;

                            public String getDepartureCode() {
                                return departureCode;
                            }

                            public void setDepartureCode(String departureCode) {
                                this.departureCode = departureCode;
                            }

                            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx)
                                                                                      throws JiBXException {
                                return ctx.isAt(null, "DepartureCode");
                            }

                            public static DepartureCode JiBX_binding_FlightPriceRS_newinstance_1_0(DepartureCode obj,
                                                                                                    UnmarshallingContext ctx)
                                                                                                    throws JiBXException {if (obj == null){ obj = new DepartureCode();
                                                                                                    }
                                return obj;}
                            public static DepartureCode JiBX_binding_FlightPriceRS_unmarshal_1_0(DepartureCode obj, UnmarshallingContext ctx) 
                                                                                                 throws JiBXException { ctx.pushTrackedObject(obj);
                                obj.setDepartureCode(ctx.parseElementText(null, "DepartureCode")); ctx.popObject();
                                return obj;}

                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(DepartureCode obj,
                                                                                      MarshallingContext ctx)
                                                                                      throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.element(0, "DepartureCode", obj.getDepartureCode());
                                ctx.popObject();
                            }
                        }

                        /**
                         * Only Y and N are accepted as flown values.
                         */
                        public enum FlownIndicator implements Serializable {
                            Y, N
                        }

                        private AirlineCode airlineCode;
                        private DepartureCode departureCode;
                        private DepartureDate departureDate;
                        private ArrivalCode arrivalCode;
                        private FlightNumberWithSuffixType flightNumber;
                        private Cabin cabin;
                        private ClassOfService classOfService;
                        private Meals meals;
                        /**
                         * The field names match their type names, so inside this class NVB and NVA
                         * refer to the fields wherever a field is in scope.
                         */
                        private NVB NVB;
                        private NVA NVA;
                        private ElectronicTicketing electronicTicketing;
                        private OperatingCarrier operatingCarrier;

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(RelatedSegment obj,
                                                                                  MarshallingContext ctx)
                                                                                  throws JiBXException {
                            // Element order in this method is the schema order for a related
                            // segment: SegmentIDRef first, then airline, departure, arrival,
                            // flight number, cabin, class, meals, baggage, NVB, NVA, mileage,
                            // stopover, ticketing, characteristics, operating carrier. Reordering
                            // the blocks changes the XML and can break a validating reader.
                            ctx.pushObject(obj);

                                // SegmentIDRef is always written, even when its text and both
                                // attributes are null, so every related segment opens with this
                                // element.
                                MarshallingContext context = ctx.startTagAttributes(0, "SegmentIDRef");
                                // Attributes must be added before closeStartContent; adding one
                                // after the start tag is closed is not possible with this context.
                                if (obj.getSegmentIDRefFlightRefKey() != null) {
                                    context =
                                            context.attribute(0, "FlightRefKey", obj.getSegmentIDRefFlightRefKey());
                                }
                                if (obj.getSegmentIDRefFlownIndicator() != null) {
                                    context = context.attribute(0, "FlownIndicator",
                                            obj.getSegmentIDRefFlownIndicator().name());
                                }
                                context.closeStartContent().writeContent(obj.getSegmentIDRefString()).endTag(0,
                                        "SegmentIDRef");

                            // Each optional child is written only when non-null, so a missing
                            // value produces no element at all rather than an empty one.
                            if (obj.getAirlineCode() != null) {
                                AirlineCode airlineCode = obj.getAirlineCode();

                                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(airlineCode,ctx);

                            }if (obj.getDepartureCode() != null) {
                                DepartureCode departureCode = obj.getDepartureCode();
                                DepartureCode.JiBX_binding_FlightPriceRS_marshal_1_0(departureCode,ctx);
                            }if (obj.getDepartureDate() != null) {
                                DepartureDate departureDate = obj.getDepartureDate();
                                DepartureDate.JiBX_binding_FlightPriceRS_marshal_1_0(departureDate,ctx);
                            }
                            // DepartureTime, ArrivalDate and ArrivalTime are written inline here
                            // rather than through wrapper classes, so their element names exist
                            // only in this method; a rename must be made here as well as in the
                            // parser.
                            if (obj.getDepartureTime() != null) {
                                context = context.element(0, "DepartureTime", obj.getDepartureTime());
                            }
                            if (obj.getArrivalCode() != null) {
                                ArrivalCode arrivalCode = obj.getArrivalCode();
                                ArrivalCode.JiBX_binding_FlightPriceRS_marshal_1_0(arrivalCode,ctx);
                            }
                            if (obj.getArrivalDate() != null) {
                                context = context.element(0, "ArrivalDate",
                                        Utility.serializeSqlDate(obj.getArrivalDate()));
                            }

                            if (obj.getArrivalTime() != null) {
                                context = context.element(0, "ArrivalTime", obj.getArrivalTime());
                            }
                            if (obj.getFlightNumber() != null) {
                                FlightNumberWithSuffixType flightNumber = obj.getFlightNumber();
                                ((IMarshallingContext)ctx).getMarshaller(
                                        "com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").marshal(
                                                flightNumber,ctx);

                            }
                            if (obj.getCabin() != null) {
                                Cabin cabin = obj.getCabin();
                                Cabin.JiBX_binding_FlightPriceRS_marshal_1_0(cabin,ctx);
                            }
                            if (obj.getClassOfService() != null) {
                                ClassOfService classOfService = obj.getClassOfService();

                                    ((IMarshallingContext)ctx).getMarshaller(
                                                "com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(
                                                    classOfService, ctx);

                            }
                            if (obj.getMeals() != null) {
                                Meals meals = obj.getMeals();
                                Meals.JiBX_binding_FlightPriceRS_marshal_1_0(meals,ctx);
                            }if (obj.getBaggageAllowance() != null) {
                                BaggageAllowance baggageAllowance = obj.getBaggageAllowance();
                                BaggageAllowance.JiBX_binding_FlightPriceRS_marshal_1_0(baggageAllowance,ctx);
                            }
                            if (obj.getNVB() != null) {
                                NVB nvb = obj.getNVB();
                                    ((IMarshallingContext)ctx).getMarshaller(
                                            "com.evtavan.farelogix.ws.CommonTypes.NVB").marshal(nvb,
                                                ctx);
                                }
                            if (obj.getNVA() != null) {
                                NVA nva = obj.getNVA();
                                    ((IMarshallingContext)ctx).getMarshaller(
                                            "com.evtavan.farelogix.ws.CommonTypes.NVA").marshal(nva,
                                                ctx);
                                }
                            // SegmentMileage is written only as an empty element when present; no
                            // mileage value is carried in the output, so a reader gets presence
                            // only.
                            if (obj.ifSegmentMileagePresent())
                            ctx.startTagAttributes(0, "SegmentMileage").closeStartEmpty();
                            // StopOverIndicator is written through the SegmentIDRef context
                            // variable rather than ctx; after endTag that context points at the
                            // same writer, so the element still lands after NVA and before
                            // ElectronicTicketing.
                            if (obj.getStopOverIndicator() != null) {
                                context.element(0, "StopOverIndicator", obj.getStopOverIndicator().name());
                            }if (obj.getElectronicTicketing() != null) {
                                ElectronicTicketing electronicTicketing = obj.getElectronicTicketing();
                                ((IMarshallingContext)ctx).getMarshaller(
                                        "com.evtavan.farelogix.ws.FlightPriceRS.ElectronicTicketing").marshal(electronicTicketing,ctx);

                            }   List flightCharacteristicList = obj.getFlightCharacteristicList();
                            if (flightCharacteristicList != null) {
                                // The characteristic list is handed to the shared adapter whole; a
                                // null list writes nothing, while an empty list is passed on and
                                // the adapter decides the output.
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_44(flightCharacteristicList, ctx);
                            }
                            if (obj.getOperatingCarrier() != null) {
                            OperatingCarrier operatingCarrier = obj.getOperatingCarrier();
                                // The OperatingCarrier wrapper tag is opened and closed here, so
                                // the nested marshaller must write only the element's content and
                                // not its own outer tag.
                                ctx.startTag(0, "OperatingCarrier");

                                OperatingCarrier.JiBX_binding_FlightPriceRS_marshal_1_0(operatingCarrier, ctx);

                                ctx.endTag(0, "OperatingCarrier");

                        }


                            // Every push in this method is matched by this single pop; an early
                            // return or exception between them leaves the object on the context
                            // stack.
                            ctx.popObject();
                        }

                        }
                }
            }
        }

    }

}
