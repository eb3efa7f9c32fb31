package com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS;

import com.evtavan.farelogix.ws.CommonTicketingTypes.AirArrivalType;
import com.evtavan.farelogix.ws.CommonTicketingTypes.AirDepartureType;
import com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType;
import com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin;
import com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType;
import com.evtavan.farelogix.ws.CommonTicketingTypes.ElectronicTicketing;
import com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber;
import com.evtavan.farelogix.ws.CommonTicketingTypes.FlightDuration;
import com.evtavan.farelogix.ws.CommonTicketingTypes.NumberInParty;
import com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier;
import com.evtavan.farelogix.ws.CommonTypes.Arrival;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.Departure;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TicketAutoRefundQuoteRS implements Serializable, IUnmarshallable, IMarshallable {
    private Type type;

    public static class Sequence implements Serializable {
        public static class TicketNumber implements Serializable {
            public static class TicketCoupon implements Serializable {
                private Departure flightDeparture;
                private Arrival flightArrival;
                private AirlineCodeType flightCheckIn;
                private FlightDuration flightFlightDuration;
                private ClassOfService flightClassOfService;
                private Cabin flightCabin;
                private ElementNumber flightElementNumber;
                private ElectronicTicketing flightElectronicTicketing;
                private CarrierType flightCarrier;
                private NumberInParty flightNumberInParty;
                private OperatingCarrier flightOperatingCarrier;
                private AirDepartureType openOpenDeparture;
                private AirArrivalType openOpenArrival;
                private CarrierType openCarrier;
                private OperatingCarrier openOperatingCarrier;
                private ClassOfService openClassOfService;

                public enum Meals implements Serializable {
                    B, K, V, L, D, S, O, H, M, R, C, F, P, Y, G, N
                }

                public enum StopOverIndicator implements Serializable {
                    X, O
                }

                public enum MarriedSegment implements Serializable {
                    B, E
                }

                public enum SecureFlight implements Serializable {
                    Y, N
                }

                // Reads whichever of the ARNK, Flight or Open elements the coupon holds.
                public static TicketCoupon JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(TicketCoupon obj,
                        UnmarshallingContext ctx) throws JiBXException {
                    // The coupon stays on the context object stack while its children are read, so
                    // nested readers can reach it; popObject at the end must match this push on
                    // every path that does not throw.
                    ctx.pushObject(obj);
                    // The outer and inner isAt tests repeat the same check; only the first of
                    // ARNK, Flight or Open that matches is read, and if none matches nothing is
                    // consumed and the object comes back unchanged.
                    if(ctx.isAt(null, "ARNK")) {
                        if(ctx.isAt(null, "ARNK")) {
                            ctx.parseToStartTag(null, "ARNK");
                            // ARNK attributes are read before moving past the start tag, because
                            // attribute text is only available while the parser sits on that tag.
                            obj.setARNKPreviousArrival(ctx.attributeText(null, "PreviousArrival", null));
                            obj.setARNKNextDeparture(ctx.attributeText(null, "NextDeparture", null));
                            ctx.parsePastStartTag(null, "ARNK");
                            obj.setARNKString(ctx.parseContentText());
                            ctx.parsePastCurrentEndTag(null, "ARNK");
                        }
                    } else if(ctx.isAt(null, "Flight")) {
                        if(ctx.isAt(null, "Flight")) {
                            ctx.parseToStartTag(null, "Flight");
                            obj.setFlightSource(ctx.attributeText(null, "Source", null));
                            obj.setFlightSourceRef(ctx.attributeText(null, "SourceRef", null));
                            // Attribute text is trimmed before valueOf, so surrounding whitespace
                            // is accepted, but any other text that is not exactly a constant name
                            // throws IllegalArgumentException and aborts the read; an absent
                            // attribute leaves the field null.
                            String att = WhitespaceConversions.trim(ctx.attributeText(null, "MarriedSegment", null));
                            obj.setFlightMarriedSegment(att == null?null:MarriedSegment.valueOf(att));
                            obj.setFlightVendorLocator(ctx.attributeText(null, "VendorLocator", null));
                            att = WhitespaceConversions.trim(ctx.attributeText(null, "SecureFlight", null));
                            obj.setFlightSecureFlight(att == null?null:SecureFlight.valueOf(att));
                            att = WhitespaceConversions.trim(ctx.attributeText(null, "BookingDate", null));
                            // BookingDate and BookingTime are converted with the JiBX SQL date and
                            // time helpers, so their text must follow the xs:date and xs:time
                            // lexical forms or the conversion throws.
                            obj.setFlightBookingDate(att == null?null:Utility.deserializeSqlDate(att));
                            att = WhitespaceConversions.trim(ctx.attributeText(null, "BookingTime", null));
                            obj.setFlightBookingTime(att == null?null:Utility.deserializeSqlTime(att));
                            ctx.parsePastStartTag(null, "Flight");
                            // Required children are read in schema order with no presence test; a
                            // missing Departure, Arrival or Carrier fails the parse instead of
                            // leaving null. The existing value is passed in so the unmarshaller
                            // can fill it in place.
                            Object curValue = obj.getFlightDeparture();
                            obj.setFlightDeparture((Departure)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Departure").unmarshal(curValue, ctx));
                            curValue = obj.getFlightArrival();
                            obj.setFlightArrival((Arrival)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Arrival").unmarshal(curValue, ctx));
                            curValue = obj.getFlightCarrier();
                            obj.setFlightCarrier((CarrierType)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType").unmarshal(curValue, ctx));
                            // Optional children reset curValue to null first, so when the element
                            // is absent the setter receives null and any value already on the
                            // object is cleared, not preserved.
                            curValue = null;
                            if(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier").isPresent(ctx)) {
                                curValue = obj.getFlightOperatingCarrier();
                                curValue = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier").unmarshal(curValue, ctx);
                            }
                            obj.setFlightOperatingCarrier((OperatingCarrier)curValue);
                            curValue = null;
                            if(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType").isPresent(ctx)) {
                                curValue = obj.getFlightCheckIn();
                                curValue = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType").unmarshal(curValue, ctx);
                            }
                            obj.setFlightCheckIn((AirlineCodeType)curValue);
                            // Equipment and StopInfo are read by their own nested readers after
                            // this method moves past the start tag, so those readers see only the
                            // element content; the end tag is consumed here.
                            if(ctx.isAt(null, "Equipment")) {
                                ctx.parsePastStartTag(null, "Equipment");
                                obj.setEquipment(Equipment.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Equipment.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(obj.getEquipment(), ctx), ctx));
                                ctx.parsePastCurrentEndTag(null, "Equipment");
                            } else {
                                obj.setEquipment((Equipment)null);
                            }
                            // A NumberOfStops value that is not a base-10 integer makes new
                            // BigInteger throw NumberFormatException; an absent element gives
                            // null.
                            att = WhitespaceConversions.trim(ctx.parseElementText(null, "NumberOfStops", null));
                            obj.setFlightNumberOfStops(att == null?null:new BigInteger(att));
                            curValue = null;
                            if(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FlightDuration").isPresent(ctx)) {
                                curValue = obj.getFlightFlightDuration();
                                curValue = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FlightDuration").unmarshal(curValue, ctx);
                            }
                            obj.setFlightFlightDuration((FlightDuration)curValue);
                            // Meals must be a single letter naming one of the enum constants, for
                            // example "B" or "K"; a multi-letter value fails in valueOf.
                            att = WhitespaceConversions.trim(ctx.parseElementText(null, "Meals", null));
                            obj.setFlightMeals(att == null?null:Meals.valueOf(att));
                            curValue = obj.getFlightClassOfService();
                            obj.setFlightClassOfService((ClassOfService)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").unmarshal(curValue, ctx));
                            curValue = null;
                            if(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin").isPresent(ctx)) {
                                curValue = obj.getFlightCabin();
                                curValue = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin").unmarshal(curValue, ctx);
                            }
                            obj.setFlightCabin((Cabin)curValue);
                            curValue = null;
                            // This list has no registered unmarshaller to ask isPresent of, so a
                            // generated test decides whether the information elements start here;
                            // when it is false the list is set to null rather than kept.
                            if(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_test_1_12(ctx)) {
                                curValue = obj.getFlightInformationList();
                                curValue = JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_13(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0((List)curValue, ctx), ctx);
                            }
                            obj.setFlightInformationList((List)curValue);
                            curValue = null;
                            if(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").isPresent(ctx)) {
                                curValue = obj.getFlightElementNumber();
                                curValue = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").unmarshal(curValue, ctx);
                            }
                            obj.setFlightElementNumber((ElementNumber)curValue);
                            // ActionCode is read without an isAt check, so it is mandatory inside
                            // Flight and must come after ElementNumber and before
                            // ElectronicTicketing.
                            ctx.parseToStartTag(null, "ActionCode");
                            obj.setFlightActionCodeStatus(ctx.attributeText(null, "Status", null));
                            ctx.parsePastStartTag(null, "ActionCode");
                            obj.setFlightActionCodeString(ctx.parseContentText());
                            ctx.parsePastCurrentEndTag(null, "ActionCode");
                            curValue = null;
                            if(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElectronicTicketing").isPresent(ctx)) {
                                curValue = obj.getFlightElectronicTicketing();
                                curValue = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElectronicTicketing").unmarshal(curValue, ctx);
                            }
                            obj.setFlightElectronicTicketing((ElectronicTicketing)curValue);
                            if(ctx.isAt(null, "StopInfo")) {
                                ctx.parsePastStartTag(null, "StopInfo");
                                obj.setStopInfo(StopInfo.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(StopInfo.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(obj.getStopInfo(), ctx), ctx));
                                ctx.parsePastCurrentEndTag(null, "StopInfo");
                            } else {
                                obj.setStopInfo((StopInfo)null);
                            }
                            curValue = obj.getFlightNumberInParty();
                            obj.setFlightNumberInParty((NumberInParty)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.NumberInParty").unmarshal(curValue, ctx));
                            att = WhitespaceConversions.trim(ctx.parseElementText(null, "StopOverIndicator", null));
                            obj.setFlightStopOverIndicator(att == null?null:StopOverIndicator.valueOf(att));
                            // Consuming the Flight end tag here requires that no unread child
                            // remains, so StopOverIndicator must be last or absent.
                            ctx.parsePastCurrentEndTag(null, "Flight");
                        }
                    } else if(ctx.isAt(null, "Open")) {
                        if(ctx.isAt(null, "Open")) {
                            ctx.parseToStartTag(null, "Open");
                            obj.setOpenSource(ctx.attributeText(null, "Source", null));
                            obj.setOpenSourceRef(ctx.attributeText(null, "SourceRef", null));
                            ctx.parsePastStartTag(null, "Open");
                            // Every child of Open is read without a presence test, so all five are
                            // required and must appear in this order.
                            Object curValue = obj.getOpenOpenDeparture();
                            obj.setOpenOpenDeparture((AirDepartureType)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirDepartureType").unmarshal(curValue, ctx));
                            curValue = obj.getOpenOpenArrival();
                            obj.setOpenOpenArrival((AirArrivalType)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirArrivalType").unmarshal(curValue, ctx));
                            curValue = obj.getOpenCarrier();
                            obj.setOpenCarrier((CarrierType)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType").unmarshal(curValue, ctx));
                            curValue = obj.getOpenOperatingCarrier();
                            obj.setOpenOperatingCarrier((OperatingCarrier)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier").unmarshal(curValue, ctx));
                            curValue = obj.getOpenClassOfService();
                            obj.setOpenClassOfService((ClassOfService)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").unmarshal(curValue, ctx));
                            ctx.parsePastCurrentEndTag(null, "Open");
                        }
                    }

                    ctx.popObject();
                    return obj;
                }

                /**
                 * Writes only the coupon attributes; child content is written elsewhere.
                 * CouponNumber is always written and must be non-null, or toString throws
                 * NullPointerException. The other attributes are omitted when null.
                 */
                public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(TicketCoupon obj,
                        MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    // Each attribute call returns the context to chain on, and the attribute order
                    // here fixes the order in the output.
                    MarshallingContext tmp = ctx.attribute(0, "CouponNumber", (obj.getCouponNumber().toString()));
                    if(obj.getSegmentStatus() != null) {
                        tmp = tmp.attribute(0, "SegmentStatus", obj.getSegmentStatus());
                    }

                    if(obj.getCouponStatus() != null) {
                        // Enum attributes are written by constant name, which is the same form the
                        // reader accepts through valueOf.
                        tmp = tmp.attribute(0, "CouponStatus", obj.getCouponStatus().name());
                    }

                    if(obj.getNotValidBefore() != null) {
                        // Dates go through serializeSqlDate so they use the same xs:date form the
                        // reader parses.
                        tmp = tmp.attribute(0, "NotValidBefore", Utility.serializeSqlDate(obj.getNotValidBefore()));
                    }

                    if(obj.getNotValidAfter() != null) {
                        tmp = tmp.attribute(0, "NotValidAfter", Utility.serializeSqlDate(obj.getNotValidAfter()));
                    }

                    if(obj.getFareBasisCode() != null) {
                        tmp = tmp.attribute(0, "FareBasisCode", obj.getFareBasisCode());
                    }

                    if(obj.getTicketDesignator() != null) {
                        tmp = tmp.attribute(0, "TicketDesignator", obj.getTicketDesignator());
                    }

                    if(obj.getBaggageAllowance() != null) {
                        tmp = tmp.attribute(0, "BaggageAllowance", obj.getBaggageAllowance());
                    }

                    if(obj.getStopOverIndicator() != null) {
                        tmp = tmp.attribute(0, "StopOverIndicator", obj.getStopOverIndicator().name());
                    }

                    // Popped on the normal path only; if a write throws, the pushed coupon stays
                    // on the stack.
                    ctx.popObject();
                }

            }

        }

    }

}
