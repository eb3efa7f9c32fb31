package com.evtavan.farelogix.ws.FlightPriceRS;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType;
import com.evtavan.farelogix.ws.CommonTypes.NVA;
import com.evtavan.farelogix.ws.CommonTypes.NVB;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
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


                    /**
                     * Holds one segment that a fare applies to. It is filled in by the JiBX
                     * binding methods below from a FlightPriceRS message.
                     */
                    public static class RelatedSegment implements Serializable {

                        /**
                         * Enum constant names must match the XML text exactly, because parsing
                         * uses valueOf and marshalling uses name().
                         */
                        public enum FlownIndicator implements Serializable {
                            Y, N
                        }

                        public enum StopOverIndicator implements Serializable {
                            X, O
                        }

                        public enum MarriedSegment implements Serializable {
                            B, I, E, S
                        }

                        private String segmentIDRefString;
                        private String segmentIDRefFlightRefKey;
                        private FlownIndicator segmentIDRefFlownIndicator;
                        private AirlineCode airlineCode;
                        private DepartureCode departureCode;
                        private DepartureDate departureDate;
                        private String departureTime;
                        private ArrivalCode arrivalCode;
                        private Date arrivalDate;
                        private String arrivalTime;
                        private FlightNumberWithSuffixType flightNumber;
                        private Cabin cabin;
                        private ClassOfService classOfService;
                        private Meals meals;
                        private BaggageAllowance baggageAllowance;
                        private NVB NVB;
                        private NVA NVA;
                        private boolean segmentMileage;
                        private StopOverIndicator stopOverIndicator;
                        private ElectronicTicketing electronicTicketing;
                        private List<FlightCharacteristic> flightCharacteristicList = new ArrayList<FlightCharacteristic>();
                        private OperatingCarrier operatingCarrier;
                        private MarriedSegment marriedSegment;

                        public String getSegmentIDRefString() {
                            return segmentIDRefString;
                        }

                        public void setSegmentIDRefString(final String segmentIDRefString) {
                            this.segmentIDRefString = segmentIDRefString;
                        }

                        public String getSegmentIDRefFlightRefKey() {
                            return segmentIDRefFlightRefKey;
                        }

                        public void setSegmentIDRefFlightRefKey(final String segmentIDRefFlightRefKey) {
                            this.segmentIDRefFlightRefKey = segmentIDRefFlightRefKey;
                        }

                        public FlownIndicator getSegmentIDRefFlownIndicator() {
                            return segmentIDRefFlownIndicator;
                        }

                        public void setSegmentIDRefFlownIndicator(final FlownIndicator segmentIDRefFlownIndicator) {
                            this.segmentIDRefFlownIndicator = segmentIDRefFlownIndicator;
                        }

                        public AirlineCode getAirlineCode() {
                            return airlineCode;
                        }

                        public void setAirlineCode(final AirlineCode airlineCode) {
                            this.airlineCode = airlineCode;
                        }

                        public DepartureCode getDepartureCode() {
                            return departureCode;
                        }

                        public void setDepartureCode(final DepartureCode departureCode) {
                            this.departureCode = departureCode;
                        }

                        public DepartureDate getDepartureDate() {
                            return departureDate;
                        }

                        public void setDepartureDate(final DepartureDate departureDate) {
                            this.departureDate = departureDate;
                        }

                        public String getDepartureTime() {
                            return departureTime;
                        }

                        public void setDepartureTime(final String departureTime) {
                            this.departureTime = departureTime;
                        }

                        public ArrivalCode getArrivalCode() {
                            return arrivalCode;
                        }

                        public void setArrivalCode(final ArrivalCode arrivalCode) {
                            this.arrivalCode = arrivalCode;
                        }

                        public Date getArrivalDate() {
                            return arrivalDate;
                        }

                        public void setArrivalDate(final Date arrivalDate) {
                            this.arrivalDate = arrivalDate;
                        }

                        public String getArrivalTime() {
                            return arrivalTime;
                        }

                        public void setArrivalTime(final String arrivalTime) {
                            this.arrivalTime = arrivalTime;
                        }

                        public FlightNumberWithSuffixType getFlightNumber() {
                            return flightNumber;
                        }

                        public void setFlightNumber(final FlightNumberWithSuffixType flightNumber) {
                            this.flightNumber = flightNumber;
                        }

                        public Cabin getCabin() {
                            return cabin;
                        }

                        public void setCabin(final Cabin cabin) {
                            this.cabin = cabin;
                        }

                        public ClassOfService getClassOfService() {
                            return classOfService;
                        }

                        public void setClassOfService(final ClassOfService classOfService) {
                            this.classOfService = classOfService;
                        }

                        public Meals getMeals() {
                            return meals;
                        }

                        public void setMeals(final Meals meals) {
                            this.meals = meals;
                        }

                        public BaggageAllowance getBaggageAllowance() {
                            return baggageAllowance;
                        }

                        public void setBaggageAllowance(final BaggageAllowance baggageAllowance) {
                            this.baggageAllowance = baggageAllowance;
                        }

                        public NVB getNVB() {
                            return NVB;
                        }

                        public void setNVB(final NVB NVB) {
                            this.NVB = NVB;
                        }

                        public NVA getNVA() {
                            return NVA;
                        }

                        public void setNVA(final NVA NVA) {
                            this.NVA = NVA;
                        }

                        /**
                         * True only when at least one SegmentMileage element was seen during
                         * unmarshalling. The element's contents are not stored.
                         */
                        public boolean ifSegmentMileagePresent() {
                            return this.segmentMileage;
                        }

                        public void flagSegmentMileagePresent(final boolean segmentMileage) {
                            this.segmentMileage = segmentMileage;
                        }

                        public StopOverIndicator getStopOverIndicator() {
                            return stopOverIndicator;
                        }

                        public void setStopOverIndicator(final StopOverIndicator stopOverIndicator) {
                            this.stopOverIndicator = stopOverIndicator;
                        }

                        public ElectronicTicketing getElectronicTicketing() {
                            return electronicTicketing;
                        }

                        public void setElectronicTicketing(final ElectronicTicketing electronicTicketing) {
                            this.electronicTicketing = electronicTicketing;
                        }

                        public List<FlightCharacteristic> getFlightCharacteristicList() {
                            return flightCharacteristicList;
                        }

                        /**
                         * The list passed in is stored directly, and it may be null.
                         */
                        public void setFlightCharacteristicList(final List<FlightCharacteristic> flightCharacteristicList) {
                            this.flightCharacteristicList = flightCharacteristicList;
                        }

                        public OperatingCarrier getOperatingCarrier() {
                            return operatingCarrier;
                        }

                        public void setOperatingCarrier(final OperatingCarrier operatingCarrier) {
                            this.operatingCarrier = operatingCarrier;
                        }

                        public MarriedSegment getMarriedSegment() {
                            return marriedSegment;
                        }

                        public void setMarriedSegment(final MarriedSegment marriedSegment) {
                            this.marriedSegment = marriedSegment;
                        }

                        /**
                         * JiBX passes in an existing instance when one is being reused. A new one
                         * is created only when none is supplied.
                         */
                        public static RelatedSegment JiBX_binding_FlightPriceRS_newinstance_1_0(RelatedSegment object, UnmarshallingContext ctx) throws JiBXException {
                            if (object == null) {
                                object = new RelatedSegment();
                            }
                            return object;
                        }

                        public static RelatedSegment JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(RelatedSegment object, UnmarshallingContext ctx) throws JiBXException {
                            String text;
                            // Attributes are unmarshalled separately from the content, and this
                            // runs before the element's content is read. Only MarriedSegment comes
                            // from the RelatedSegment element itself.
                            ctx.pushTrackedObject(object);
                            text = WhitespaceConversions.trim(ctx.attributeText(null, "MarriedSegment", null));
                            // MarriedSegment must be exactly B, I, E or S after trimming. Any
                            // other value makes valueOf throw IllegalArgumentException, and an
                            // absent attribute leaves the field null.
                            object.setMarriedSegment(text == null ? null : MarriedSegment.valueOf(text));
                            ctx.popObject();
                            return object;
                        }

                        /**
                         * Reads RelatedSegment's child elements in a fixed order into the given
                         * object. The caller must already have consumed the RelatedSegment start
                         * tag and must consume its end tag afterwards.
                         */
                        public static RelatedSegment JiBX_binding_FlightPriceRS_unmarshal_1_0(RelatedSegment object, UnmarshallingContext ctx) throws JiBXException {
                            String text;
                            ctx.pushObject(object);
                            // SegmentIDRef must come first, and it is required. parseToStartTag
                            // throws a JiBXException if the next element is anything else. Its two
                            // attributes have to be read before parsePastStartTag, because after
                            // that the context has moved past the attributes into the element's
                            // content.
                            ctx.parseToStartTag(null, "SegmentIDRef");
                            object.setSegmentIDRefFlightRefKey(ctx.attributeText(null, "FlightRefKey", null));
                            text = WhitespaceConversions.trim(ctx.attributeText(null, "FlownIndicator", null));
                            // A FlownIndicator value other than Y or N makes valueOf throw
                            // IllegalArgumentException, which is not a JiBXException. An absent
                            // attribute gives null. Trimming means " Y " is accepted.
                            object.setSegmentIDRefFlownIndicator(text == null ? null : FlownIndicator.valueOf(text));
                            ctx.parsePastStartTag(null, "SegmentIDRef");
                            // The element body becomes the segment reference text as is, with no
                            // trimming. Leading or trailing whitespace in the message is kept.
                            object.setSegmentIDRefString(ctx.parseContentText());
                            ctx.parsePastCurrentEndTag(null, "SegmentIDRef");
                            // Each optional child is read only when its unmarshaller or test
                            // reports it is present. Otherwise the field is set to null. The reads
                            // follow the schema's element order, so reordering these statements
                            // makes later elements go unrecognised and usually fail the parse.
                            object.setAirlineCode(!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").isPresent(ctx) ? null : ((AirlineCode) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(object.getAirlineCode(), ctx)));
                            object.setDepartureCode(!DepartureCode
                                    .JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                    : DepartureCode
                                    .JiBX_binding_FlightPriceRS_unmarshal_1_0(DepartureCode
                                            .JiBX_binding_FlightPriceRS_newinstance_1_0(object.getDepartureCode(), ctx), ctx));
                            object.setDepartureDate(!DepartureDate
                                    .JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                    : DepartureDate
                                    .JiBX_binding_FlightPriceRS_unmarshal_1_0(DepartureDate
                                            .JiBX_binding_FlightPriceRS_newinstance_1_0(object.getDepartureDate(), ctx), ctx));
                            // DepartureTime and ArrivalTime are kept as raw strings with no
                            // trimming or format check. A missing element gives null.
                            object.setDepartureTime(ctx.parseElementText(null, "DepartureTime", null));
                            object.setArrivalCode(!ArrivalCode
                                    .JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                    : ArrivalCode
                                    .JiBX_binding_FlightPriceRS_unmarshal_1_0(ArrivalCode
                                            .JiBX_binding_FlightPriceRS_newinstance_1_0(object.getArrivalCode(), ctx), ctx));
                            text = WhitespaceConversions.trim(ctx.parseElementText(null, "ArrivalDate", null));
                            // ArrivalDate is trimmed and parsed as a date-only value into
                            // java.sql.Date. A missing element leaves it null. DepartureDate, by
                            // contrast, goes through its own DepartureDate type.
                            object.setArrivalDate(text == null ? null : Utility.deserializeSqlDate(text));
                            object.setArrivalTime(ctx.parseElementText(null, "ArrivalTime", null));
                            object.setFlightNumber(!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").isPresent(ctx) ? null : ((FlightNumberWithSuffixType) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").unmarshal(object.getFlightNumber(), ctx)));
                            object.setCabin(!Cabin
                                    .JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                    : Cabin
                                    .JiBX_binding_FlightPriceRS_unmarshal_1_0(Cabin
                                            .JiBX_binding_FlightPriceRS_newinstance_1_0(object.getCabin(), ctx), ctx));
                            object.setClassOfService(!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").isPresent(ctx) ? null : ((ClassOfService) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").unmarshal(object.getClassOfService(), ctx)));
                            object.setMeals(!Meals.
                                    JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                    : Meals
                                    .JiBX_binding_FlightPriceRS_unmarshal_1_0(Meals
                                            .JiBX_binding_FlightPriceRS_newinstance_1_0(object.getMeals(), ctx), ctx));
                            object.setBaggageAllowance(!BaggageAllowance.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null : BaggageAllowance.JiBX_binding_FlightPriceRS_unmarshal_1_0(BaggageAllowance.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getBaggageAllowance(), ctx), ctx));
                            object.setNVB(!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.NVB").isPresent(ctx) ? null : ((NVB) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.NVB").unmarshal(object.getNVB(), ctx)));
                            object.setNVA(!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.NVA").isPresent(ctx) ? null : ((NVA) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.NVA").unmarshal(object.getNVA(), ctx)));
                            // SegmentMileage elements are skipped; only whether the first one is there is recorded
                            boolean present = true;
                            while (true) {
                                boolean test = ((IUnmarshallingContext) ctx).isAt(null, "SegmentMileage");
                                if (present) {
                                    object.flagSegmentMileagePresent(test);
                                }
                                if (!test) {
                                    break;
                                }
                                ctx.parsePastElement(null, "SegmentMileage");
                                present = false;
                            }
                            text = WhitespaceConversions.trim(ctx.parseElementText(null, "StopOverIndicator", null));
                            // StopOverIndicator accepts only X or O. Any other text makes valueOf
                            // throw IllegalArgumentException, and a missing element gives null.
                            object.setStopOverIndicator(text == null ? null : StopOverIndicator.valueOf(text));
                            object.setElectronicTicketing(!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ElectronicTicketing").isPresent(ctx) ? null : ((ElectronicTicketing) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ElectronicTicketing").unmarshal(object.getElectronicTicketing(), ctx)));
                            // If the munge adapter's test finds no flight characteristics, the
                            // list is set to null instead of staying as the empty ArrayList from
                            // the field initializer. Callers of getFlightCharacteristicList must
                            // handle null after unmarshalling.
                            object.setFlightCharacteristicList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_2(ctx) ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_2(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getFlightCharacteristicList(), ctx), ctx));
                            // OperatingCarrier is handled by this method, not through a test
                            // helper. The start and end tags are consumed here, and the nested
                            // unmarshal reads only what lies between them. If the element is
                            // absent, the field is cleared to null, so an earlier value on a
                            // reused object is not kept.
                            if (((IUnmarshallingContext) ctx).isAt(null, "OperatingCarrier")) {
                                ctx.parsePastStartTag(null, "OperatingCarrier");
                                object.setOperatingCarrier(OperatingCarrier.JiBX_binding_FlightPriceRS_unmarshal_1_0(OperatingCarrier.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getOperatingCarrier(), ctx), ctx));
                                ctx.parsePastCurrentEndTag(null, "OperatingCarrier");
                            } else {
                                object.setOperatingCarrier((OperatingCarrier) null);
                            }
                            ctx.popObject();
                            return object;
                        }

                        /**
                         * Only MarriedSegment is written as an attribute, and only when it is
                         * non-null. Child content is not written by this method.
                         */
                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(RelatedSegment object, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(object);
                            if (object.getMarriedSegment() != null) {
                                ctx.attribute(0, "MarriedSegment", object.getMarriedSegment().name());
                            }
                            ctx.popObject();
                        }
                    }

                }

            }

        }

    }
}
