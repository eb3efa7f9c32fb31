package com.evtavan.farelogix.ws.PNRCreateRQ;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PNRCreateRQ implements Serializable, IUnmarshallable, IMarshallable {

    public static class CompletePNRElements implements Serializable {

        public static class Itinerary implements Serializable {

            public static class Flight implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static Flight JiBX_binding_PNRCreateRQ_newinstance_1_0(Flight obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Flight();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Flight");
                }

                public static Flight JiBX_binding_PNRCreateRQ_unmarshal_1_0(Flight obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "Flight");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "Flight");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Flight obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "Flight");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "Flight");
                    ctx.popObject();
                }
            }

            public static class Car implements Serializable {

                public static class OptionalEquipment implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static OptionalEquipment JiBX_binding_PNRCreateRQ_newinstance_1_0(OptionalEquipment obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new OptionalEquipment();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "OptionalEquipment");
                    }

                    public static OptionalEquipment JiBX_binding_PNRCreateRQ_unmarshal_1_0(OptionalEquipment obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "OptionalEquipment");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "OptionalEquipment");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(OptionalEquipment obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "OptionalEquipment");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "OptionalEquipment");
                        ctx.popObject();
                    }
                }

                private List<OptionalEquipment> optionalEquipmentList = new ArrayList<OptionalEquipment>();

                public List<OptionalEquipment> getOptionalEquipmentList() {
                    return optionalEquipmentList;
                }

                public void setOptionalEquipmentList(List<OptionalEquipment> optionalEquipmentList) {
                    this.optionalEquipmentList = optionalEquipmentList;
                }

                public static Car JiBX_binding_PNRCreateRQ_newinstance_1_0(Car obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Car();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Car");
                }

                public static Car JiBX_binding_PNRCreateRQ_unmarshal_1_0(Car obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "Car");
                    obj.setOptionalEquipmentList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_3(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getOptionalEquipmentList(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Car");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Car obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "Car");
                    if (obj.getOptionalEquipmentList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_119(obj.getOptionalEquipmentList(), ctx);
                    }
                    ctx.endTag(0, "Car");
                    ctx.popObject();
                }
            }

            public static class Hotel implements Serializable {

                public static class RateCode implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static RateCode JiBX_binding_PNRCreateRQ_newinstance_1_0(RateCode obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new RateCode();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "RateCode");
                    }

                    public static RateCode JiBX_binding_PNRCreateRQ_unmarshal_1_0(RateCode obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "RateCode");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "RateCode");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(RateCode obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "RateCode");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "RateCode");
                        ctx.popObject();
                    }
                }

                private List<RateCode> rateCodeList = new ArrayList<RateCode>();

                public List<RateCode> getRateCodeList() {
                    return rateCodeList;
                }

                public void setRateCodeList(List<RateCode> rateCodeList) {
                    this.rateCodeList = rateCodeList;
                }

                public static Hotel JiBX_binding_PNRCreateRQ_newinstance_1_0(Hotel obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Hotel();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Hotel");
                }

                public static Hotel JiBX_binding_PNRCreateRQ_unmarshal_1_0(Hotel obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "Hotel");
                    obj.setRateCodeList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_5(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getRateCodeList(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Hotel");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Hotel obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "Hotel");
                    if (obj.getRateCodeList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_121(obj.getRateCodeList(), ctx);
                    }
                    ctx.endTag(0, "Hotel");
                    ctx.popObject();
                }
            }

            public static class Miscellaneous implements Serializable {

                public static class OtherSegment implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static OtherSegment JiBX_binding_PNRCreateRQ_newinstance_1_0(OtherSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new OtherSegment();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "OtherSegment");
                    }

                    public static OtherSegment JiBX_binding_PNRCreateRQ_unmarshal_1_0(OtherSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "OtherSegment");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "OtherSegment");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(OtherSegment obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "OtherSegment");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "OtherSegment");
                        ctx.popObject();
                    }
                }

                public static class InsuranceSegment implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static InsuranceSegment JiBX_binding_PNRCreateRQ_newinstance_1_0(InsuranceSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new InsuranceSegment();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "InsuranceSegment");
                    }

                    public static InsuranceSegment JiBX_binding_PNRCreateRQ_unmarshal_1_0(InsuranceSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "InsuranceSegment");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "InsuranceSegment");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(InsuranceSegment obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "InsuranceSegment");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "InsuranceSegment");
                        ctx.popObject();
                    }
                }

                public static class MCOSegment implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static MCOSegment JiBX_binding_PNRCreateRQ_newinstance_1_0(MCOSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new MCOSegment();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "MCOSegment");
                    }

                    public static MCOSegment JiBX_binding_PNRCreateRQ_unmarshal_1_0(MCOSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "MCOSegment");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "MCOSegment");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(MCOSegment obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "MCOSegment");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "MCOSegment");
                        ctx.popObject();
                    }
                }

                public static class PTASegment implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static PTASegment JiBX_binding_PNRCreateRQ_newinstance_1_0(PTASegment obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new PTASegment();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "PTASegment");
                    }

                    public static PTASegment JiBX_binding_PNRCreateRQ_unmarshal_1_0(PTASegment obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "PTASegment");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "PTASegment");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(PTASegment obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "PTASegment");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "PTASegment");
                        ctx.popObject();
                    }
                }

                public static class AirTaxiSegment implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static AirTaxiSegment JiBX_binding_PNRCreateRQ_newinstance_1_0(AirTaxiSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new AirTaxiSegment();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "AirTaxiSegment");
                    }

                    public static AirTaxiSegment JiBX_binding_PNRCreateRQ_unmarshal_1_0(AirTaxiSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "AirTaxiSegment");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "AirTaxiSegment");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(AirTaxiSegment obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "AirTaxiSegment");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "AirTaxiSegment");
                        ctx.popObject();
                    }
                }

                public static class LandSegment implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static LandSegment JiBX_binding_PNRCreateRQ_newinstance_1_0(LandSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new LandSegment();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "LandSegment");
                    }

                    public static LandSegment JiBX_binding_PNRCreateRQ_unmarshal_1_0(LandSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "LandSegment");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "LandSegment");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(LandSegment obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "LandSegment");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "LandSegment");
                        ctx.popObject();
                    }
                }

                public static class BusSegment implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static BusSegment JiBX_binding_PNRCreateRQ_newinstance_1_0(BusSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new BusSegment();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "BusSegment");
                    }

                    public static BusSegment JiBX_binding_PNRCreateRQ_unmarshal_1_0(BusSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "BusSegment");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "BusSegment");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(BusSegment obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "BusSegment");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "BusSegment");
                        ctx.popObject();
                    }
                }

                public static class RailSegment implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static RailSegment JiBX_binding_PNRCreateRQ_newinstance_1_0(RailSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new RailSegment();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "RailSegment");
                    }

                    public static RailSegment JiBX_binding_PNRCreateRQ_unmarshal_1_0(RailSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "RailSegment");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "RailSegment");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(RailSegment obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "RailSegment");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "RailSegment");
                        ctx.popObject();
                    }
                }

                public static class SeaSegment implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static SeaSegment JiBX_binding_PNRCreateRQ_newinstance_1_0(SeaSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new SeaSegment();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "SeaSegment");
                    }

                    public static SeaSegment JiBX_binding_PNRCreateRQ_unmarshal_1_0(SeaSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "SeaSegment");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "SeaSegment");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(SeaSegment obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "SeaSegment");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "SeaSegment");
                        ctx.popObject();
                    }
                }

                public static class TourSegment implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static TourSegment JiBX_binding_PNRCreateRQ_newinstance_1_0(TourSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new TourSegment();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "TourSegment");
                    }

                    public static TourSegment JiBX_binding_PNRCreateRQ_unmarshal_1_0(TourSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "TourSegment");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "TourSegment");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(TourSegment obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "TourSegment");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "TourSegment");
                        ctx.popObject();
                    }
                }

                public static class CarPassiveSegment implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static CarPassiveSegment JiBX_binding_PNRCreateRQ_newinstance_1_0(CarPassiveSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new CarPassiveSegment();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "CarPassiveSegment");
                    }

                    public static CarPassiveSegment JiBX_binding_PNRCreateRQ_unmarshal_1_0(CarPassiveSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "CarPassiveSegment");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "CarPassiveSegment");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(CarPassiveSegment obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "CarPassiveSegment");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "CarPassiveSegment");
                        ctx.popObject();
                    }
                }

                public static class HotelPassiveSegment implements Serializable {

                    public static class HotelInformation implements Serializable {

                        public static class Address implements Serializable {

                            private String value;

                            public String getValue() {
                                return value;
                            }

                            public void setValue(String value) {
                                this.value = value;
                            }

                            public static Address JiBX_binding_PNRCreateRQ_newinstance_1_0(Address obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new Address();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "Address");
                            }

                            public static Address JiBX_binding_PNRCreateRQ_unmarshal_1_0(Address obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                ctx.parsePastStartTag(null, "Address");
                                obj.setValue(ctx.parseContentText());
                                ctx.parsePastCurrentEndTag(null, "Address");
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Address obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.startTag(0, "Address");
                                if (obj.getValue() != null) {
                                    ctx.content(obj.getValue());
                                }
                                ctx.endTag(0, "Address");
                                ctx.popObject();
                            }
                        }

                        private List<Address> addressList = new ArrayList<Address>();

                        public List<Address> getAddressList() {
                            return addressList;
                        }

                        public void setAddressList(List<Address> addressList) {
                            this.addressList = addressList;
                        }

                        public static HotelInformation JiBX_binding_PNRCreateRQ_newinstance_1_0(HotelInformation obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new HotelInformation();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "HotelInformation");
                        }

                        public static HotelInformation JiBX_binding_PNRCreateRQ_unmarshal_1_0(HotelInformation obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.parsePastStartTag(null, "HotelInformation");
                            obj.setAddressList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_19(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getAddressList(), ctx), ctx));
                            ctx.parsePastCurrentEndTag(null, "HotelInformation");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(HotelInformation obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.startTag(0, "HotelInformation");
                            if (obj.getAddressList() != null) {
                                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_135(obj.getAddressList(), ctx);
                            }
                            ctx.endTag(0, "HotelInformation");
                            ctx.popObject();
                        }
                    }

                    private HotelInformation hotelInformation;

                    public HotelInformation getHotelInformation() {
                        return hotelInformation;
                    }

                    public void setHotelInformation(HotelInformation hotelInformation) {
                        this.hotelInformation = hotelInformation;
                    }

                    public static HotelPassiveSegment JiBX_binding_PNRCreateRQ_newinstance_1_0(HotelPassiveSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new HotelPassiveSegment();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "HotelPassiveSegment");
                    }

                    public static HotelPassiveSegment JiBX_binding_PNRCreateRQ_unmarshal_1_0(HotelPassiveSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "HotelPassiveSegment");
                        obj.setHotelInformation(HotelInformation.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? HotelInformation.JiBX_binding_PNRCreateRQ_unmarshal_1_0(HotelInformation.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getHotelInformation(), ctx), ctx) : null);
                        ctx.parsePastCurrentEndTag(null, "HotelPassiveSegment");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(HotelPassiveSegment obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "HotelPassiveSegment");
                        if (obj.getHotelInformation() != null) {
                            HotelInformation.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getHotelInformation(), ctx);
                        }
                        ctx.endTag(0, "HotelPassiveSegment");
                        ctx.popObject();
                    }
                }

                public static class ChaufferBusDriveSegment implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static ChaufferBusDriveSegment JiBX_binding_PNRCreateRQ_newinstance_1_0(ChaufferBusDriveSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new ChaufferBusDriveSegment();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "ChaufferBusDriveSegment");
                    }

                    public static ChaufferBusDriveSegment JiBX_binding_PNRCreateRQ_unmarshal_1_0(ChaufferBusDriveSegment obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "ChaufferBusDriveSegment");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "ChaufferBusDriveSegment");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(ChaufferBusDriveSegment obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "ChaufferBusDriveSegment");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "ChaufferBusDriveSegment");
                        ctx.popObject();
                    }
                }

                private List<OtherSegment> otherSegmentList = new ArrayList<OtherSegment>();
                private List<InsuranceSegment> insuranceSegmentList = new ArrayList<InsuranceSegment>();
                private List<MCOSegment> mCOSegmentList = new ArrayList<MCOSegment>();
                private List<PTASegment> pTASegmentList = new ArrayList<PTASegment>();
                private List<AirTaxiSegment> airTaxiSegmentList = new ArrayList<AirTaxiSegment>();
                private List<LandSegment> landSegmentList = new ArrayList<LandSegment>();
                private List<BusSegment> busSegmentList = new ArrayList<BusSegment>();
                private List<RailSegment> railSegmentList = new ArrayList<RailSegment>();
                private List<SeaSegment> seaSegmentList = new ArrayList<SeaSegment>();
                private List<TourSegment> tourSegmentList = new ArrayList<TourSegment>();
                private List<CarPassiveSegment> carPassiveSegmentList = new ArrayList<CarPassiveSegment>();
                private List<HotelPassiveSegment> hotelPassiveSegmentList = new ArrayList<HotelPassiveSegment>();
                private List<ChaufferBusDriveSegment> chaufferBusDriveSegmentList = new ArrayList<ChaufferBusDriveSegment>();

                public List<OtherSegment> getOtherSegmentList() {
                    return otherSegmentList;
                }

                public void setOtherSegmentList(List<OtherSegment> otherSegmentList) {
                    this.otherSegmentList = otherSegmentList;
                }

                public List<InsuranceSegment> getInsuranceSegmentList() {
                    return insuranceSegmentList;
                }

                public void setInsuranceSegmentList(List<InsuranceSegment> insuranceSegmentList) {
                    this.insuranceSegmentList = insuranceSegmentList;
                }

                public List<MCOSegment> getMCOSegmentList() {
                    return mCOSegmentList;
                }

                public void setMCOSegmentList(List<MCOSegment> mCOSegmentList) {
                    this.mCOSegmentList = mCOSegmentList;
                }

                public List<PTASegment> getPTASegmentList() {
                    return pTASegmentList;
                }

                public void setPTASegmentList(List<PTASegment> pTASegmentList) {
                    this.pTASegmentList = pTASegmentList;
                }

                public List<AirTaxiSegment> getAirTaxiSegmentList() {
                    return airTaxiSegmentList;
                }

                public void setAirTaxiSegmentList(List<AirTaxiSegment> airTaxiSegmentList) {
                    this.airTaxiSegmentList = airTaxiSegmentList;
                }

                public List<LandSegment> getLandSegmentList() {
                    return landSegmentList;
                }

                public void setLandSegmentList(List<LandSegment> landSegmentList) {
                    this.landSegmentList = landSegmentList;
                }

                public List<BusSegment> getBusSegmentList() {
                    return busSegmentList;
                }

                public void setBusSegmentList(List<BusSegment> busSegmentList) {
                    this.busSegmentList = busSegmentList;
                }

                public List<RailSegment> getRailSegmentList() {
                    return railSegmentList;
                }

                public void setRailSegmentList(List<RailSegment> railSegmentList) {
                    this.railSegmentList = railSegmentList;
                }

                public List<SeaSegment> getSeaSegmentList() {
                    return seaSegmentList;
                }

                public void setSeaSegmentList(List<SeaSegment> seaSegmentList) {
                    this.seaSegmentList = seaSegmentList;
                }

                public List<TourSegment> getTourSegmentList() {
                    return tourSegmentList;
                }

                public void setTourSegmentList(List<TourSegment> tourSegmentList) {
                    this.tourSegmentList = tourSegmentList;
                }

                public List<CarPassiveSegment> getCarPassiveSegmentList() {
                    return carPassiveSegmentList;
                }

                public void setCarPassiveSegmentList(List<CarPassiveSegment> carPassiveSegmentList) {
                    this.carPassiveSegmentList = carPassiveSegmentList;
                }

                public List<HotelPassiveSegment> getHotelPassiveSegmentList() {
                    return hotelPassiveSegmentList;
                }

                public void setHotelPassiveSegmentList(List<HotelPassiveSegment> hotelPassiveSegmentList) {
                    this.hotelPassiveSegmentList = hotelPassiveSegmentList;
                }

                public List<ChaufferBusDriveSegment> getChaufferBusDriveSegmentList() {
                    return chaufferBusDriveSegmentList;
                }

                public void setChaufferBusDriveSegmentList(List<ChaufferBusDriveSegment> chaufferBusDriveSegmentList) {
                    this.chaufferBusDriveSegmentList = chaufferBusDriveSegmentList;
                }

                public static Miscellaneous JiBX_binding_PNRCreateRQ_newinstance_1_0(Miscellaneous obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Miscellaneous();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Miscellaneous");
                }

                public static Miscellaneous JiBX_binding_PNRCreateRQ_unmarshal_1_0(Miscellaneous obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "Miscellaneous");
                    obj.setOtherSegmentList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_8(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getOtherSegmentList(), ctx), ctx));
                    obj.setInsuranceSegmentList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_9(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getInsuranceSegmentList(), ctx), ctx));
                    obj.setMCOSegmentList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_10(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getMCOSegmentList(), ctx), ctx));
                    obj.setPTASegmentList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_11(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getPTASegmentList(), ctx), ctx));
                    obj.setAirTaxiSegmentList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_12(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getAirTaxiSegmentList(), ctx), ctx));
                    obj.setLandSegmentList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_13(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getLandSegmentList(), ctx), ctx));
                    obj.setBusSegmentList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_14(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getBusSegmentList(), ctx), ctx));
                    obj.setRailSegmentList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_15(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getRailSegmentList(), ctx), ctx));
                    obj.setSeaSegmentList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_16(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getSeaSegmentList(), ctx), ctx));
                    obj.setTourSegmentList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_17(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getTourSegmentList(), ctx), ctx));
                    obj.setCarPassiveSegmentList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_18(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getCarPassiveSegmentList(), ctx), ctx));
                    obj.setHotelPassiveSegmentList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_20(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getHotelPassiveSegmentList(), ctx), ctx));
                    obj.setChaufferBusDriveSegmentList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_21(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getChaufferBusDriveSegmentList(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Miscellaneous");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Miscellaneous obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "Miscellaneous");
                    if (obj.getOtherSegmentList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_124(obj.getOtherSegmentList(), ctx);
                    }
                    if (obj.getInsuranceSegmentList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_125(obj.getInsuranceSegmentList(), ctx);
                    }
                    if (obj.getMCOSegmentList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_126(obj.getMCOSegmentList(), ctx);
                    }
                    if (obj.getPTASegmentList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_127(obj.getPTASegmentList(), ctx);
                    }
                    if (obj.getAirTaxiSegmentList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_128(obj.getAirTaxiSegmentList(), ctx);
                    }
                    if (obj.getLandSegmentList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_129(obj.getLandSegmentList(), ctx);
                    }
                    if (obj.getBusSegmentList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_130(obj.getBusSegmentList(), ctx);
                    }
                    if (obj.getRailSegmentList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_131(obj.getRailSegmentList(), ctx);
                    }
                    if (obj.getSeaSegmentList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_132(obj.getSeaSegmentList(), ctx);
                    }
                    if (obj.getTourSegmentList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_133(obj.getTourSegmentList(), ctx);
                    }
                    if (obj.getCarPassiveSegmentList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_134(obj.getCarPassiveSegmentList(), ctx);
                    }
                    if (obj.getHotelPassiveSegmentList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_136(obj.getHotelPassiveSegmentList(), ctx);
                    }
                    if (obj.getChaufferBusDriveSegmentList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_137(obj.getChaufferBusDriveSegmentList(), ctx);
                    }
                    ctx.endTag(0, "Miscellaneous");
                    ctx.popObject();
                }
            }

            public static class Insurance implements Serializable {

                public static class PassengerIDRef implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static PassengerIDRef JiBX_binding_PNRCreateRQ_newinstance_1_0(PassengerIDRef obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new PassengerIDRef();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "PassengerIDRef");
                    }

                    public static PassengerIDRef JiBX_binding_PNRCreateRQ_unmarshal_1_0(PassengerIDRef obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "PassengerIDRef");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "PassengerIDRef");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(PassengerIDRef obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "PassengerIDRef");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "PassengerIDRef");
                        ctx.popObject();
                    }
                }

                public static class Coverage implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static Coverage JiBX_binding_PNRCreateRQ_newinstance_1_0(Coverage obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Coverage();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Coverage");
                    }

                    public static Coverage JiBX_binding_PNRCreateRQ_unmarshal_1_0(Coverage obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "Coverage");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "Coverage");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Coverage obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "Coverage");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "Coverage");
                        ctx.popObject();
                    }
                }

                public static class PaymentType implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static PaymentType JiBX_binding_PNRCreateRQ_newinstance_1_0(PaymentType obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new PaymentType();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "PaymentType");
                    }

                    public static PaymentType JiBX_binding_PNRCreateRQ_unmarshal_1_0(PaymentType obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "PaymentType");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "PaymentType");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(PaymentType obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "PaymentType");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "PaymentType");
                        ctx.popObject();
                    }
                }

                public static class Address implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static Address JiBX_binding_PNRCreateRQ_newinstance_1_0(Address obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Address();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Address");
                    }

                    public static Address JiBX_binding_PNRCreateRQ_unmarshal_1_0(Address obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "Address");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "Address");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Address obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "Address");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "Address");
                        ctx.popObject();
                    }
                }

                public static class PassengerInformation implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static PassengerInformation JiBX_binding_PNRCreateRQ_newinstance_1_0(PassengerInformation obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new PassengerInformation();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "PassengerInformation");
                    }

                    public static PassengerInformation JiBX_binding_PNRCreateRQ_unmarshal_1_0(PassengerInformation obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "PassengerInformation");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "PassengerInformation");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(PassengerInformation obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "PassengerInformation");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "PassengerInformation");
                        ctx.popObject();
                    }
                }

                private List<PassengerIDRef> passengerIDRefList = new ArrayList<PassengerIDRef>();
                private List<Coverage> coverageList = new ArrayList<Coverage>();
                private List<PaymentType> paymentTypeList = new ArrayList<PaymentType>();
                private List<Address> addressList = new ArrayList<Address>();
                private List<PassengerInformation> passengerInformationList = new ArrayList<PassengerInformation>();

                public List<PassengerIDRef> getPassengerIDRefList() {
                    return passengerIDRefList;
                }

                public void setPassengerIDRefList(List<PassengerIDRef> passengerIDRefList) {
                    this.passengerIDRefList = passengerIDRefList;
                }

                public List<Coverage> getCoverageList() {
                    return coverageList;
                }

                public void setCoverageList(List<Coverage> coverageList) {
                    this.coverageList = coverageList;
                }

                public List<PaymentType> getPaymentTypeList() {
                    return paymentTypeList;
                }

                public void setPaymentTypeList(List<PaymentType> paymentTypeList) {
                    this.paymentTypeList = paymentTypeList;
                }

                public List<Address> getAddressList() {
                    return addressList;
                }

                public void setAddressList(List<Address> addressList) {
                    this.addressList = addressList;
                }

                public List<PassengerInformation> getPassengerInformationList() {
                    return passengerInformationList;
                }

                public void setPassengerInformationList(List<PassengerInformation> passengerInformationList) {
                    this.passengerInformationList = passengerInformationList;
                }

                public static Insurance JiBX_binding_PNRCreateRQ_newinstance_1_0(Insurance obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Insurance();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Insurance");
                }

                public static Insurance JiBX_binding_PNRCreateRQ_unmarshal_1_0(Insurance obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "Insurance");
                    obj.setPassengerIDRefList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_22(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getPassengerIDRefList(), ctx), ctx));
                    obj.setCoverageList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_23(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getCoverageList(), ctx), ctx));
                    obj.setPaymentTypeList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_24(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getPaymentTypeList(), ctx), ctx));
                    obj.setAddressList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_25(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getAddressList(), ctx), ctx));
                    obj.setPassengerInformationList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_26(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getPassengerInformationList(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Insurance");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Insurance obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "Insurance");
                    if (obj.getPassengerIDRefList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_138(obj.getPassengerIDRefList(), ctx);
                    }
                    if (obj.getCoverageList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_139(obj.getCoverageList(), ctx);
                    }
                    if (obj.getPaymentTypeList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_140(obj.getPaymentTypeList(), ctx);
                    }
                    if (obj.getAddressList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_141(obj.getAddressList(), ctx);
                    }
                    if (obj.getPassengerInformationList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_142(obj.getPassengerInformationList(), ctx);
                    }
                    ctx.endTag(0, "Insurance");
                    ctx.popObject();
                }
            }

            private List<Flight> flightList = new ArrayList<Flight>();
            private List<Car> carList = new ArrayList<Car>();
            private List<Hotel> hotelList = new ArrayList<Hotel>();
            private Miscellaneous miscellaneous;
            private List<Insurance> insuranceList = new ArrayList<Insurance>();

            public List<Flight> getFlightList() {
                return flightList;
            }

            public void setFlightList(List<Flight> flightList) {
                this.flightList = flightList;
            }

            public List<Car> getCarList() {
                return carList;
            }

            public void setCarList(List<Car> carList) {
                this.carList = carList;
            }

            public List<Hotel> getHotelList() {
                return hotelList;
            }

            public void setHotelList(List<Hotel> hotelList) {
                this.hotelList = hotelList;
            }

            public Miscellaneous getMiscellaneous() {
                return miscellaneous;
            }

            public void setMiscellaneous(Miscellaneous miscellaneous) {
                this.miscellaneous = miscellaneous;
            }

            public List<Insurance> getInsuranceList() {
                return insuranceList;
            }

            public void setInsuranceList(List<Insurance> insuranceList) {
                this.insuranceList = insuranceList;
            }

            public static Itinerary JiBX_binding_PNRCreateRQ_newinstance_1_0(Itinerary obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Itinerary();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "Itinerary");
            }

            public static Itinerary JiBX_binding_PNRCreateRQ_unmarshal_1_0(Itinerary obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "Itinerary");
                obj.setFlightList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_0(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getFlightList(), ctx), ctx));
                obj.setCarList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_4(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getCarList(), ctx), ctx));
                obj.setHotelList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_6(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getHotelList(), ctx), ctx));
                obj.setMiscellaneous(Miscellaneous.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? Miscellaneous.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Miscellaneous.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getMiscellaneous(), ctx), ctx) : null);
                obj.setInsuranceList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_27(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getInsuranceList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "Itinerary");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Itinerary obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "Itinerary");
                if (obj.getFlightList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_117(obj.getFlightList(), ctx);
                }
                if (obj.getCarList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_120(obj.getCarList(), ctx);
                }
                if (obj.getHotelList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_122(obj.getHotelList(), ctx);
                }
                if (obj.getMiscellaneous() != null) {
                    Miscellaneous.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getMiscellaneous(), ctx);
                }
                if (obj.getInsuranceList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_143(obj.getInsuranceList(), ctx);
                }
                ctx.endTag(0, "Itinerary");
                ctx.popObject();
            }
        }

        public static class Traveler implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static Traveler JiBX_binding_PNRCreateRQ_newinstance_1_0(Traveler obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Traveler();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "Traveler");
            }

            public static Traveler JiBX_binding_PNRCreateRQ_unmarshal_1_0(Traveler obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "Traveler");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "Traveler");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Traveler obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "Traveler");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "Traveler");
                ctx.popObject();
            }
        }

        public static class Telephone implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static Telephone JiBX_binding_PNRCreateRQ_newinstance_1_0(Telephone obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Telephone();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "Telephone");
            }

            public static Telephone JiBX_binding_PNRCreateRQ_unmarshal_1_0(Telephone obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "Telephone");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "Telephone");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Telephone obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "Telephone");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "Telephone");
                ctx.popObject();
            }
        }

        private Itinerary itinerary;
        private List<Traveler> travelerList = new ArrayList<Traveler>();
        private List<Telephone> telephoneList = new ArrayList<Telephone>();

        public Itinerary getItinerary() {
            return itinerary;
        }

        public void setItinerary(Itinerary itinerary) {
            this.itinerary = itinerary;
        }

        public List<Traveler> getTravelerList() {
            return travelerList;
        }

        public void setTravelerList(List<Traveler> travelerList) {
            this.travelerList = travelerList;
        }

        public List<Telephone> getTelephoneList() {
            return telephoneList;
        }

        public void setTelephoneList(List<Telephone> telephoneList) {
            this.telephoneList = telephoneList;
        }

        public static CompletePNRElements JiBX_binding_PNRCreateRQ_newinstance_1_0(CompletePNRElements obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new CompletePNRElements();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "CompletePNRElements");
        }

        public static CompletePNRElements JiBX_binding_PNRCreateRQ_unmarshal_1_0(CompletePNRElements obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "CompletePNRElements");
            obj.setItinerary(Itinerary.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? Itinerary.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Itinerary.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getItinerary(), ctx), ctx) : null);
            obj.setTravelerList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_28(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getTravelerList(), ctx), ctx));
            obj.setTelephoneList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_29(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getTelephoneList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "CompletePNRElements");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(CompletePNRElements obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "CompletePNRElements");
            if (obj.getItinerary() != null) {
                Itinerary.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getItinerary(), ctx);
            }
            if (obj.getTravelerList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_144(obj.getTravelerList(), ctx);
            }
            if (obj.getTelephoneList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_145(obj.getTelephoneList(), ctx);
            }
            ctx.endTag(0, "CompletePNRElements");
            ctx.popObject();
        }
    }

    public static class OtherPNRElements implements Serializable {

        public static class EmailAddress implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static EmailAddress JiBX_binding_PNRCreateRQ_newinstance_1_0(EmailAddress obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new EmailAddress();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "EmailAddress");
            }

            public static EmailAddress JiBX_binding_PNRCreateRQ_unmarshal_1_0(EmailAddress obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "EmailAddress");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "EmailAddress");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(EmailAddress obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "EmailAddress");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "EmailAddress");
                ctx.popObject();
            }
        }

        public static class FrequentTravelerGroup implements Serializable {

            public static class FreqGuestNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static FreqGuestNumber JiBX_binding_PNRCreateRQ_newinstance_1_0(FreqGuestNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new FreqGuestNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "FreqGuestNumber");
                }

                public static FreqGuestNumber JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(FreqGuestNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(FreqGuestNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.popObject();
                }

                public static FreqGuestNumber JiBX_binding_PNRCreateRQ_unmarshal_1_0(FreqGuestNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setValue(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(FreqGuestNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.popObject();
                }
            }

            public static class OtherMemberships implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static OtherMemberships JiBX_binding_PNRCreateRQ_newinstance_1_0(OtherMemberships obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new OtherMemberships();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "OtherMemberships");
                }

                public static OtherMemberships JiBX_binding_PNRCreateRQ_unmarshal_1_0(OtherMemberships obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setValue(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(OtherMemberships obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.popObject();
                }
            }

            private List<FreqGuestNumber> freqGuestNumberList = new ArrayList<FreqGuestNumber>();
            private List<OtherMemberships> otherMembershipsList = new ArrayList<OtherMemberships>();

            public List<FreqGuestNumber> getFreqGuestNumberList() {
                return freqGuestNumberList;
            }

            public void setFreqGuestNumberList(List<FreqGuestNumber> freqGuestNumberList) {
                this.freqGuestNumberList = freqGuestNumberList;
            }

            public List<OtherMemberships> getOtherMembershipsList() {
                return otherMembershipsList;
            }

            public void setOtherMembershipsList(List<OtherMemberships> otherMembershipsList) {
                this.otherMembershipsList = otherMembershipsList;
            }

            public static FrequentTravelerGroup JiBX_binding_PNRCreateRQ_newinstance_1_0(FrequentTravelerGroup obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new FrequentTravelerGroup();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "FrequentTravelerGroup");
            }

            public static FrequentTravelerGroup JiBX_binding_PNRCreateRQ_unmarshal_1_0(FrequentTravelerGroup obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "FrequentTravelerGroup");
                obj.setFreqGuestNumberList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_31(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getFreqGuestNumberList(), ctx), ctx));
                obj.setOtherMembershipsList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_32(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getOtherMembershipsList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "FrequentTravelerGroup");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(FrequentTravelerGroup obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "FrequentTravelerGroup");
                if (obj.getFreqGuestNumberList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_147(obj.getFreqGuestNumberList(), ctx);
                }
                if (obj.getOtherMembershipsList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_148(obj.getOtherMembershipsList(), ctx);
                }
                ctx.endTag(0, "FrequentTravelerGroup");
                ctx.popObject();
            }
        }

        public static class QualifierGroup implements Serializable {

            public static class LoyaltyPrograms implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static LoyaltyPrograms JiBX_binding_PNRCreateRQ_newinstance_1_0(LoyaltyPrograms obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new LoyaltyPrograms();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "LoyaltyPrograms");
                }

                public static LoyaltyPrograms JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(LoyaltyPrograms obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(LoyaltyPrograms obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.popObject();
                }

                public static LoyaltyPrograms JiBX_binding_PNRCreateRQ_unmarshal_1_0(LoyaltyPrograms obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setValue(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(LoyaltyPrograms obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.popObject();
                }
            }

            private List<LoyaltyPrograms> loyaltyProgramsList = new ArrayList<LoyaltyPrograms>();

            public List<LoyaltyPrograms> getLoyaltyProgramsList() {
                return loyaltyProgramsList;
            }

            public void setLoyaltyProgramsList(List<LoyaltyPrograms> loyaltyProgramsList) {
                this.loyaltyProgramsList = loyaltyProgramsList;
            }

            public static QualifierGroup JiBX_binding_PNRCreateRQ_newinstance_1_0(QualifierGroup obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new QualifierGroup();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "QualifierGroup");
            }

            public static QualifierGroup JiBX_binding_PNRCreateRQ_unmarshal_1_0(QualifierGroup obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "QualifierGroup");
                obj.setLoyaltyProgramsList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_36(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getLoyaltyProgramsList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "QualifierGroup");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(QualifierGroup obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "QualifierGroup");
                if (obj.getLoyaltyProgramsList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_152(obj.getLoyaltyProgramsList(), ctx);
                }
                ctx.endTag(0, "QualifierGroup");
                ctx.popObject();
            }
        }

        public static class BillingAndDeliveryData implements Serializable {

            public static class FormOfPayment implements Serializable {

                public static class Choice implements Serializable {


                    public static Choice JiBX_binding_PNRCreateRQ_newinstance_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Choice();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return false;
                    }

                    public static Choice JiBX_binding_PNRCreateRQ_unmarshal_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Choice obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.popObject();
                    }
                }

                private List<Choice> choiceList = new ArrayList<Choice>();

                public List<Choice> getChoiceList() {
                    return choiceList;
                }

                public void setChoiceList(List<Choice> choiceList) {
                    this.choiceList = choiceList;
                }

                public static FormOfPayment JiBX_binding_PNRCreateRQ_newinstance_1_0(FormOfPayment obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new FormOfPayment();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "FormOfPayment");
                }

                public static FormOfPayment JiBX_binding_PNRCreateRQ_unmarshal_1_0(FormOfPayment obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "FormOfPayment");
                    List<Choice> choiceList = JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getChoiceList(), ctx);
                    while (Choice.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
                        choiceList.add(Choice.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Choice.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx));
                    }
                    obj.setChoiceList(choiceList);
                    ctx.parsePastCurrentEndTag(null, "FormOfPayment");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(FormOfPayment obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "FormOfPayment");
                    if (obj.getChoiceList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_156(obj.getChoiceList(), ctx);
                    }
                    ctx.endTag(0, "FormOfPayment");
                    ctx.popObject();
                }
            }

            public static class AddressGroup implements Serializable {

                public static class Address implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static Address JiBX_binding_PNRCreateRQ_newinstance_1_0(Address obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Address();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Address");
                    }

                    public static Address JiBX_binding_PNRCreateRQ_unmarshal_1_0(Address obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "Address");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "Address");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Address obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "Address");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "Address");
                        ctx.popObject();
                    }
                }

                private List<Address> addressList = new ArrayList<Address>();

                public List<Address> getAddressList() {
                    return addressList;
                }

                public void setAddressList(List<Address> addressList) {
                    this.addressList = addressList;
                }

                public static AddressGroup JiBX_binding_PNRCreateRQ_newinstance_1_0(AddressGroup obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new AddressGroup();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "AddressGroup");
                }

                public static AddressGroup JiBX_binding_PNRCreateRQ_unmarshal_1_0(AddressGroup obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "AddressGroup");
                    List<Address> addressList = JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getAddressList(), ctx);
                    while (Address.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
                        addressList.add(Address.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Address.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx));
                    }
                    obj.setAddressList(addressList);
                    ctx.parsePastCurrentEndTag(null, "AddressGroup");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(AddressGroup obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "AddressGroup");
                    if (obj.getAddressList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_158(obj.getAddressList(), ctx);
                    }
                    ctx.endTag(0, "AddressGroup");
                    ctx.popObject();
                }
            }

            private List<FormOfPayment> formOfPaymentList = new ArrayList<FormOfPayment>();
            private List<AddressGroup> addressGroupList = new ArrayList<AddressGroup>();

            public List<FormOfPayment> getFormOfPaymentList() {
                return formOfPaymentList;
            }

            public void setFormOfPaymentList(List<FormOfPayment> formOfPaymentList) {
                this.formOfPaymentList = formOfPaymentList;
            }

            public List<AddressGroup> getAddressGroupList() {
                return addressGroupList;
            }

            public void setAddressGroupList(List<AddressGroup> addressGroupList) {
                this.addressGroupList = addressGroupList;
            }

            public static BillingAndDeliveryData JiBX_binding_PNRCreateRQ_newinstance_1_0(BillingAndDeliveryData obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new BillingAndDeliveryData();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "BillingAndDeliveryData");
            }

            public static BillingAndDeliveryData JiBX_binding_PNRCreateRQ_unmarshal_1_0(BillingAndDeliveryData obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "BillingAndDeliveryData");
                List<FormOfPayment> formOfPaymentList = JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getFormOfPaymentList(), ctx);
                while (FormOfPayment.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
                    formOfPaymentList.add(FormOfPayment.JiBX_binding_PNRCreateRQ_unmarshal_1_0(FormOfPayment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx));
                }
                obj.setFormOfPaymentList(formOfPaymentList);
                List<AddressGroup> addressGroupList = JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getAddressGroupList(), ctx);
                while (AddressGroup.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
                    addressGroupList.add(AddressGroup.JiBX_binding_PNRCreateRQ_unmarshal_1_0(AddressGroup.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx));
                }
                obj.setAddressGroupList(addressGroupList);
                ctx.parsePastCurrentEndTag(null, "BillingAndDeliveryData");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(BillingAndDeliveryData obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "BillingAndDeliveryData");
                if (obj.getFormOfPaymentList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_157(obj.getFormOfPaymentList(), ctx);
                }
                if (obj.getAddressGroupList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_159(obj.getAddressGroupList(), ctx);
                }
                ctx.endTag(0, "BillingAndDeliveryData");
                ctx.popObject();
            }
        }

        public static class OptionalServices implements Serializable {

            public static class Service implements Serializable {

                public static class BookingInstructions implements Serializable {

                    public static class UserInput implements Serializable {

                        public static class UserDropdown implements Serializable {

                            private String value;

                            public String getValue() {
                                return value;
                            }

                            public void setValue(String value) {
                                this.value = value;
                            }

                            public static UserDropdown JiBX_binding_PNRCreateRQ_newinstance_1_0(UserDropdown obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new UserDropdown();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "UserDropdown");
                            }

                            public static UserDropdown JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(UserDropdown obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(UserDropdown obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.popObject();
                            }

                            public static UserDropdown JiBX_binding_PNRCreateRQ_unmarshal_1_0(UserDropdown obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                obj.setValue(ctx.parseContentText());
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(UserDropdown obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                if (obj.getValue() != null) {
                                    ctx.content(obj.getValue());
                                }
                                ctx.popObject();
                            }
                        }

                        public static class UserChoices implements Serializable {

                            public static class Segment implements Serializable {

                                private String value;

                                public String getValue() {
                                    return value;
                                }

                                public void setValue(String value) {
                                    this.value = value;
                                }

                                public static Segment JiBX_binding_PNRCreateRQ_newinstance_1_0(Segment obj, UnmarshallingContext ctx) throws JiBXException {
                                    if (obj == null) {
                                        obj = new Segment();
                                    }
                                    return obj;
                                }

                                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                    return ctx.isAt(null, "Segment");
                                }

                                public static Segment JiBX_binding_PNRCreateRQ_unmarshal_1_0(Segment obj, UnmarshallingContext ctx) throws JiBXException {
                                    ctx.pushTrackedObject(obj);
                                    obj.setValue(ctx.parseContentText());
                                    ctx.popObject();
                                    return obj;
                                }

                                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Segment obj, MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);
                                    if (obj.getValue() != null) {
                                        ctx.content(obj.getValue());
                                    }
                                    ctx.popObject();
                                }
                            }

                            private List<Segment> segmentList = new ArrayList<Segment>();

                            public List<Segment> getSegmentList() {
                                return segmentList;
                            }

                            public void setSegmentList(List<Segment> segmentList) {
                                this.segmentList = segmentList;
                            }

                            public static UserChoices JiBX_binding_PNRCreateRQ_newinstance_1_0(UserChoices obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new UserChoices();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "UserChoices");
                            }

                            public static UserChoices JiBX_binding_PNRCreateRQ_unmarshal_1_0(UserChoices obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                ctx.parsePastStartTag(null, "UserChoices");
                                obj.setSegmentList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_61(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getSegmentList(), ctx), ctx));
                                ctx.parsePastCurrentEndTag(null, "UserChoices");
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(UserChoices obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.startTag(0, "UserChoices");
                                if (obj.getSegmentList() != null) {
                                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_177(obj.getSegmentList(), ctx);
                                }
                                ctx.endTag(0, "UserChoices");
                                ctx.popObject();
                            }
                        }

                        public static class UserText implements Serializable {

                            private String value;

                            public String getValue() {
                                return value;
                            }

                            public void setValue(String value) {
                                this.value = value;
                            }

                            public static UserText JiBX_binding_PNRCreateRQ_newinstance_1_0(UserText obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new UserText();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "UserText");
                            }

                            public static UserText JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(UserText obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(UserText obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.popObject();
                            }

                            public static UserText JiBX_binding_PNRCreateRQ_unmarshal_1_0(UserText obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                obj.setValue(ctx.parseContentText());
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(UserText obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                if (obj.getValue() != null) {
                                    ctx.content(obj.getValue());
                                }
                                ctx.popObject();
                            }
                        }

                        private List<UserDropdown> userDropdownList = new ArrayList<UserDropdown>();
                        private UserChoices userChoices;
                        private List<UserText> userTextList = new ArrayList<UserText>();

                        public List<UserDropdown> getUserDropdownList() {
                            return userDropdownList;
                        }

                        public void setUserDropdownList(List<UserDropdown> userDropdownList) {
                            this.userDropdownList = userDropdownList;
                        }

                        public UserChoices getUserChoices() {
                            return userChoices;
                        }

                        public void setUserChoices(UserChoices userChoices) {
                            this.userChoices = userChoices;
                        }

                        public List<UserText> getUserTextList() {
                            return userTextList;
                        }

                        public void setUserTextList(List<UserText> userTextList) {
                            this.userTextList = userTextList;
                        }

                        public static UserInput JiBX_binding_PNRCreateRQ_newinstance_1_0(UserInput obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new UserInput();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "UserInput");
                        }

                        public static UserInput JiBX_binding_PNRCreateRQ_unmarshal_1_0(UserInput obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.parsePastStartTag(null, "UserInput");
                            obj.setUserDropdownList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_60(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getUserDropdownList(), ctx), ctx));
                            obj.setUserChoices(UserChoices.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? UserChoices.JiBX_binding_PNRCreateRQ_unmarshal_1_0(UserChoices.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getUserChoices(), ctx), ctx) : null);
                            List<UserText> userTextList = JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getUserTextList(), ctx);
                            while (ctx.isAt(null, "UserText")) {
                                ctx.parseToStartTag(null, "UserText");
                                UserText item = UserText.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx);
                                item = UserText.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(item, ctx);
                                ctx.parsePastStartTag(null, "UserText");
                                userTextList.add(UserText.JiBX_binding_PNRCreateRQ_unmarshal_1_0(item, ctx));
                                ctx.parsePastCurrentEndTag(null, "UserText");
                            }
                            obj.setUserTextList(userTextList);
                            ctx.parsePastCurrentEndTag(null, "UserInput");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(UserInput obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.startTag(0, "UserInput");
                            if (obj.getUserDropdownList() != null) {
                                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_176(obj.getUserDropdownList(), ctx);
                            }
                            if (obj.getUserChoices() != null) {
                                UserChoices.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getUserChoices(), ctx);
                            }
                            if (obj.getUserTextList() != null) {
                                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_175(obj.getUserTextList(), ctx);
                            }
                            ctx.endTag(0, "UserInput");
                            ctx.popObject();
                        }
                    }

                    public static class SSRCode implements Serializable {

                        private String value;

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public static SSRCode JiBX_binding_PNRCreateRQ_newinstance_1_0(SSRCode obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new SSRCode();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "SSRCode");
                        }

                        public static SSRCode JiBX_binding_PNRCreateRQ_unmarshal_1_0(SSRCode obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.parsePastStartTag(null, "SSRCode");
                            obj.setValue(ctx.parseContentText());
                            ctx.parsePastCurrentEndTag(null, "SSRCode");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(SSRCode obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.startTag(0, "SSRCode");
                            if (obj.getValue() != null) {
                                ctx.content(obj.getValue());
                            }
                            ctx.endTag(0, "SSRCode");
                            ctx.popObject();
                        }
                    }

                    private UserInput userInput;
                    private List<SSRCode> sSRCodeList = new ArrayList<SSRCode>();

                    public UserInput getUserInput() {
                        return userInput;
                    }

                    public void setUserInput(UserInput userInput) {
                        this.userInput = userInput;
                    }

                    public List<SSRCode> getSSRCodeList() {
                        return sSRCodeList;
                    }

                    public void setSSRCodeList(List<SSRCode> sSRCodeList) {
                        this.sSRCodeList = sSRCodeList;
                    }

                    public static BookingInstructions JiBX_binding_PNRCreateRQ_newinstance_1_0(BookingInstructions obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new BookingInstructions();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "BookingInstructions");
                    }

                    public static BookingInstructions JiBX_binding_PNRCreateRQ_unmarshal_1_0(BookingInstructions obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "BookingInstructions");
                        obj.setUserInput(UserInput.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? UserInput.JiBX_binding_PNRCreateRQ_unmarshal_1_0(UserInput.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getUserInput(), ctx), ctx) : null);
                        List<SSRCode> sSRCodeList = JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getSSRCodeList(), ctx);
                        while (SSRCode.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
                            sSRCodeList.add(SSRCode.JiBX_binding_PNRCreateRQ_unmarshal_1_0(SSRCode.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx));
                        }
                        obj.setSSRCodeList(sSRCodeList);
                        ctx.parsePastCurrentEndTag(null, "BookingInstructions");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(BookingInstructions obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "BookingInstructions");
                        if (obj.getUserInput() != null) {
                            UserInput.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getUserInput(), ctx);
                        }
                        if (obj.getSSRCodeList() != null) {
                            JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_173(obj.getSSRCodeList(), ctx);
                        }
                        ctx.endTag(0, "BookingInstructions");
                        ctx.popObject();
                    }
                }

                public static class InReferenceTo implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static InReferenceTo JiBX_binding_PNRCreateRQ_newinstance_1_0(InReferenceTo obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new InReferenceTo();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "InReferenceTo");
                    }

                    public static InReferenceTo JiBX_binding_PNRCreateRQ_unmarshal_1_0(InReferenceTo obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(InReferenceTo obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.popObject();
                    }
                }

                public static class Redemption implements Serializable {

                    public static class Redeem implements Serializable {

                        public static class Offer implements Serializable {

                            public static class Units implements Serializable {

                                private String value;

                                public String getValue() {
                                    return value;
                                }

                                public void setValue(String value) {
                                    this.value = value;
                                }

                                public static Units JiBX_binding_PNRCreateRQ_newinstance_1_0(Units obj, UnmarshallingContext ctx) throws JiBXException {
                                    if (obj == null) {
                                        obj = new Units();
                                    }
                                    return obj;
                                }

                                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                    return ctx.isAt(null, "Units");
                                }

                                public static Units JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(Units obj, UnmarshallingContext ctx) throws JiBXException {
                                    ctx.pushTrackedObject(obj);
                                    ctx.popObject();
                                    return obj;
                                }

                                public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(Units obj, MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);
                                    ctx.popObject();
                                }

                                public static Units JiBX_binding_PNRCreateRQ_unmarshal_1_0(Units obj, UnmarshallingContext ctx) throws JiBXException {
                                    ctx.pushTrackedObject(obj);
                                    obj.setValue(ctx.parseContentText());
                                    ctx.popObject();
                                    return obj;
                                }

                                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Units obj, MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);
                                    if (obj.getValue() != null) {
                                        ctx.content(obj.getValue());
                                    }
                                    ctx.popObject();
                                }
                            }

                            private List<Units> unitsList = new ArrayList<Units>();

                            public List<Units> getUnitsList() {
                                return unitsList;
                            }

                            public void setUnitsList(List<Units> unitsList) {
                                this.unitsList = unitsList;
                            }

                            public static Offer JiBX_binding_PNRCreateRQ_newinstance_1_0(Offer obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new Offer();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "Offer");
                            }

                            public static Offer JiBX_binding_PNRCreateRQ_unmarshal_1_0(Offer obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                ctx.parsePastStartTag(null, "Offer");
                                obj.setUnitsList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_64(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getUnitsList(), ctx), ctx));
                                ctx.parsePastCurrentEndTag(null, "Offer");
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Offer obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.startTag(0, "Offer");
                                if (obj.getUnitsList() != null) {
                                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_180(obj.getUnitsList(), ctx);
                                }
                                ctx.endTag(0, "Offer");
                                ctx.popObject();
                            }
                        }

                        private Offer offer;

                        public Offer getOffer() {
                            return offer;
                        }

                        public void setOffer(Offer offer) {
                            this.offer = offer;
                        }

                        public static Redeem JiBX_binding_PNRCreateRQ_newinstance_1_0(Redeem obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new Redeem();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "Redeem");
                        }

                        public static Redeem JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(Redeem obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(Redeem obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.popObject();
                        }

                        public static Redeem JiBX_binding_PNRCreateRQ_unmarshal_1_0(Redeem obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            obj.setOffer(Offer.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? Offer.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Offer.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getOffer(), ctx), ctx) : null);
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Redeem obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            if (obj.getOffer() != null) {
                                Offer.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getOffer(), ctx);
                            }
                            ctx.popObject();
                        }
                    }

                    private List<Redeem> redeemList = new ArrayList<Redeem>();

                    public List<Redeem> getRedeemList() {
                        return redeemList;
                    }

                    public void setRedeemList(List<Redeem> redeemList) {
                        this.redeemList = redeemList;
                    }

                    public static Redemption JiBX_binding_PNRCreateRQ_newinstance_1_0(Redemption obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Redemption();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Redemption");
                    }

                    public static Redemption JiBX_binding_PNRCreateRQ_unmarshal_1_0(Redemption obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "Redemption");
                        obj.setRedeemList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_65(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getRedeemList(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "Redemption");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Redemption obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "Redemption");
                        if (obj.getRedeemList() != null) {
                            JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_181(obj.getRedeemList(), ctx);
                        }
                        ctx.endTag(0, "Redemption");
                        ctx.popObject();
                    }
                }

                public static class Baggage implements Serializable {

                    public static class MaxWeight implements Serializable {

                        private String value;

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public static MaxWeight JiBX_binding_PNRCreateRQ_newinstance_1_0(MaxWeight obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new MaxWeight();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "MaxWeight");
                        }

                        public static MaxWeight JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(MaxWeight obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(MaxWeight obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.popObject();
                        }

                        public static MaxWeight JiBX_binding_PNRCreateRQ_unmarshal_1_0(MaxWeight obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            obj.setValue(ctx.parseContentText());
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(MaxWeight obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            if (obj.getValue() != null) {
                                ctx.content(obj.getValue());
                            }
                            ctx.popObject();
                        }
                    }

                    public static class MinWeight implements Serializable {

                        private String value;

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public static MinWeight JiBX_binding_PNRCreateRQ_newinstance_1_0(MinWeight obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new MinWeight();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "MinWeight");
                        }

                        public static MinWeight JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(MinWeight obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(MinWeight obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.popObject();
                        }

                        public static MinWeight JiBX_binding_PNRCreateRQ_unmarshal_1_0(MinWeight obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            obj.setValue(ctx.parseContentText());
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(MinWeight obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            if (obj.getValue() != null) {
                                ctx.content(obj.getValue());
                            }
                            ctx.popObject();
                        }
                    }

                    public static class MaxDimensions implements Serializable {

                        private String value;

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public static MaxDimensions JiBX_binding_PNRCreateRQ_newinstance_1_0(MaxDimensions obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new MaxDimensions();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "MaxDimensions");
                        }

                        public static MaxDimensions JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(MaxDimensions obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(MaxDimensions obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.popObject();
                        }

                        public static MaxDimensions JiBX_binding_PNRCreateRQ_unmarshal_1_0(MaxDimensions obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            obj.setValue(ctx.parseContentText());
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(MaxDimensions obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            if (obj.getValue() != null) {
                                ctx.content(obj.getValue());
                            }
                            ctx.popObject();
                        }
                    }

                    public static class MinDimensions implements Serializable {

                        private String value;

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public static MinDimensions JiBX_binding_PNRCreateRQ_newinstance_1_0(MinDimensions obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new MinDimensions();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "MinDimensions");
                        }

                        public static MinDimensions JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(MinDimensions obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(MinDimensions obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.popObject();
                        }

                        public static MinDimensions JiBX_binding_PNRCreateRQ_unmarshal_1_0(MinDimensions obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            obj.setValue(ctx.parseContentText());
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(MinDimensions obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            if (obj.getValue() != null) {
                                ctx.content(obj.getValue());
                            }
                            ctx.popObject();
                        }
                    }

                    private List<MaxWeight> maxWeightList = new ArrayList<MaxWeight>();
                    private List<MinWeight> minWeightList = new ArrayList<MinWeight>();
                    private List<MaxDimensions> maxDimensionsList = new ArrayList<MaxDimensions>();
                    private List<MinDimensions> minDimensionsList = new ArrayList<MinDimensions>();

                    public List<MaxWeight> getMaxWeightList() {
                        return maxWeightList;
                    }

                    public void setMaxWeightList(List<MaxWeight> maxWeightList) {
                        this.maxWeightList = maxWeightList;
                    }

                    public List<MinWeight> getMinWeightList() {
                        return minWeightList;
                    }

                    public void setMinWeightList(List<MinWeight> minWeightList) {
                        this.minWeightList = minWeightList;
                    }

                    public List<MaxDimensions> getMaxDimensionsList() {
                        return maxDimensionsList;
                    }

                    public void setMaxDimensionsList(List<MaxDimensions> maxDimensionsList) {
                        this.maxDimensionsList = maxDimensionsList;
                    }

                    public List<MinDimensions> getMinDimensionsList() {
                        return minDimensionsList;
                    }

                    public void setMinDimensionsList(List<MinDimensions> minDimensionsList) {
                        this.minDimensionsList = minDimensionsList;
                    }

                    public static Baggage JiBX_binding_PNRCreateRQ_newinstance_1_0(Baggage obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Baggage();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Baggage");
                    }

                    public static Baggage JiBX_binding_PNRCreateRQ_unmarshal_1_0(Baggage obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "Baggage");
                        obj.setMaxWeightList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_66(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getMaxWeightList(), ctx), ctx));
                        obj.setMinWeightList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_67(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getMinWeightList(), ctx), ctx));
                        obj.setMaxDimensionsList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_68(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getMaxDimensionsList(), ctx), ctx));
                        obj.setMinDimensionsList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_69(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getMinDimensionsList(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "Baggage");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Baggage obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "Baggage");
                        if (obj.getMaxWeightList() != null) {
                            JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_182(obj.getMaxWeightList(), ctx);
                        }
                        if (obj.getMinWeightList() != null) {
                            JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_183(obj.getMinWeightList(), ctx);
                        }
                        if (obj.getMaxDimensionsList() != null) {
                            JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_184(obj.getMaxDimensionsList(), ctx);
                        }
                        if (obj.getMinDimensionsList() != null) {
                            JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_185(obj.getMinDimensionsList(), ctx);
                        }
                        ctx.endTag(0, "Baggage");
                        ctx.popObject();
                    }
                }

                public static class ServicePrice implements Serializable {

                    public static class Taxes implements Serializable {

                        public static class Tax implements Serializable {

                            private String value;

                            public String getValue() {
                                return value;
                            }

                            public void setValue(String value) {
                                this.value = value;
                            }

                            public static Tax JiBX_binding_PNRCreateRQ_newinstance_1_0(Tax obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new Tax();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "Tax");
                            }

                            public static Tax JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(Tax obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(Tax obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.popObject();
                            }

                            public static Tax JiBX_binding_PNRCreateRQ_unmarshal_1_0(Tax obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                obj.setValue(ctx.parseContentText());
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Tax obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                if (obj.getValue() != null) {
                                    ctx.content(obj.getValue());
                                }
                                ctx.popObject();
                            }
                        }

                        private List<Tax> taxList = new ArrayList<Tax>();

                        public List<Tax> getTaxList() {
                            return taxList;
                        }

                        public void setTaxList(List<Tax> taxList) {
                            this.taxList = taxList;
                        }

                        public static Taxes JiBX_binding_PNRCreateRQ_newinstance_1_0(Taxes obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new Taxes();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "Taxes");
                        }

                        public static Taxes JiBX_binding_PNRCreateRQ_unmarshal_1_0(Taxes obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.parsePastStartTag(null, "Taxes");
                            List<Tax> taxList = JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getTaxList(), ctx);
                            while (ctx.isAt(null, "Tax")) {
                                ctx.parseToStartTag(null, "Tax");
                                Tax item = Tax.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx);
                                item = Tax.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(item, ctx);
                                ctx.parsePastStartTag(null, "Tax");
                                taxList.add(Tax.JiBX_binding_PNRCreateRQ_unmarshal_1_0(item, ctx));
                                ctx.parsePastCurrentEndTag(null, "Tax");
                            }
                            obj.setTaxList(taxList);
                            ctx.parsePastCurrentEndTag(null, "Taxes");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Taxes obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.startTag(0, "Taxes");
                            if (obj.getTaxList() != null) {
                                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_171(obj.getTaxList(), ctx);
                            }
                            ctx.endTag(0, "Taxes");
                            ctx.popObject();
                        }
                    }

                    public static class ItemPrice implements Serializable {

                        public static class Taxes implements Serializable {

                            public static class Tax implements Serializable {

                                private String value;

                                public String getValue() {
                                    return value;
                                }

                                public void setValue(String value) {
                                    this.value = value;
                                }

                                public static Tax JiBX_binding_PNRCreateRQ_newinstance_1_0(Tax obj, UnmarshallingContext ctx) throws JiBXException {
                                    if (obj == null) {
                                        obj = new Tax();
                                    }
                                    return obj;
                                }

                                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                    return ctx.isAt(null, "Tax");
                                }

                                public static Tax JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(Tax obj, UnmarshallingContext ctx) throws JiBXException {
                                    ctx.pushTrackedObject(obj);
                                    ctx.popObject();
                                    return obj;
                                }

                                public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(Tax obj, MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);
                                    ctx.popObject();
                                }

                                public static Tax JiBX_binding_PNRCreateRQ_unmarshal_1_0(Tax obj, UnmarshallingContext ctx) throws JiBXException {
                                    ctx.pushTrackedObject(obj);
                                    obj.setValue(ctx.parseContentText());
                                    ctx.popObject();
                                    return obj;
                                }

                                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Tax obj, MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);
                                    if (obj.getValue() != null) {
                                        ctx.content(obj.getValue());
                                    }
                                    ctx.popObject();
                                }
                            }

                            private List<Tax> taxList = new ArrayList<Tax>();

                            public List<Tax> getTaxList() {
                                return taxList;
                            }

                            public void setTaxList(List<Tax> taxList) {
                                this.taxList = taxList;
                            }

                            public static Taxes JiBX_binding_PNRCreateRQ_newinstance_1_0(Taxes obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new Taxes();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "Taxes");
                            }

                            public static Taxes JiBX_binding_PNRCreateRQ_unmarshal_1_0(Taxes obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                ctx.parsePastStartTag(null, "Taxes");
                                List<Tax> taxList = JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getTaxList(), ctx);
                                while (ctx.isAt(null, "Tax")) {
                                    ctx.parseToStartTag(null, "Tax");
                                    Tax item = Tax.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx);
                                    item = Tax.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(item, ctx);
                                    ctx.parsePastStartTag(null, "Tax");
                                    taxList.add(Tax.JiBX_binding_PNRCreateRQ_unmarshal_1_0(item, ctx));
                                    ctx.parsePastCurrentEndTag(null, "Tax");
                                }
                                obj.setTaxList(taxList);
                                ctx.parsePastCurrentEndTag(null, "Taxes");
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Taxes obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.startTag(0, "Taxes");
                                if (obj.getTaxList() != null) {
                                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_172(obj.getTaxList(), ctx);
                                }
                                ctx.endTag(0, "Taxes");
                                ctx.popObject();
                            }
                        }

                        private Taxes taxes;

                        public Taxes getTaxes() {
                            return taxes;
                        }

                        public void setTaxes(Taxes taxes) {
                            this.taxes = taxes;
                        }

                        public static ItemPrice JiBX_binding_PNRCreateRQ_newinstance_1_0(ItemPrice obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new ItemPrice();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "ItemPrice");
                        }

                        public static ItemPrice JiBX_binding_PNRCreateRQ_unmarshal_1_0(ItemPrice obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.parsePastStartTag(null, "ItemPrice");
                            obj.setTaxes(Taxes.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? Taxes.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Taxes.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getTaxes(), ctx), ctx) : null);
                            ctx.parsePastCurrentEndTag(null, "ItemPrice");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(ItemPrice obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.startTag(0, "ItemPrice");
                            if (obj.getTaxes() != null) {
                                Taxes.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getTaxes(), ctx);
                            }
                            ctx.endTag(0, "ItemPrice");
                            ctx.popObject();
                        }
                    }

                    private Taxes taxes;
                    private ItemPrice itemPrice;

                    public Taxes getTaxes() {
                        return taxes;
                    }

                    public void setTaxes(Taxes taxes) {
                        this.taxes = taxes;
                    }

                    public ItemPrice getItemPrice() {
                        return itemPrice;
                    }

                    public void setItemPrice(ItemPrice itemPrice) {
                        this.itemPrice = itemPrice;
                    }

                    public static ServicePrice JiBX_binding_PNRCreateRQ_newinstance_1_0(ServicePrice obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new ServicePrice();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "ServicePrice");
                    }

                    public static ServicePrice JiBX_binding_PNRCreateRQ_unmarshal_1_0(ServicePrice obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "ServicePrice");
                        obj.setTaxes(Taxes.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? Taxes.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Taxes.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getTaxes(), ctx), ctx) : null);
                        obj.setItemPrice(ItemPrice.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? ItemPrice.JiBX_binding_PNRCreateRQ_unmarshal_1_0(ItemPrice.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getItemPrice(), ctx), ctx) : null);
                        ctx.parsePastCurrentEndTag(null, "ServicePrice");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(ServicePrice obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "ServicePrice");
                        if (obj.getTaxes() != null) {
                            Taxes.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getTaxes(), ctx);
                        }
                        if (obj.getItemPrice() != null) {
                            ItemPrice.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getItemPrice(), ctx);
                        }
                        ctx.endTag(0, "ServicePrice");
                        ctx.popObject();
                    }
                }

                private BookingInstructions bookingInstructions;
                private List<InReferenceTo> inReferenceToList = new ArrayList<InReferenceTo>();
                private Redemption redemption;
                private Baggage baggage;
                private ServicePrice servicePrice;

                public BookingInstructions getBookingInstructions() {
                    return bookingInstructions;
                }

                public void setBookingInstructions(BookingInstructions bookingInstructions) {
                    this.bookingInstructions = bookingInstructions;
                }

                public List<InReferenceTo> getInReferenceToList() {
                    return inReferenceToList;
                }

                public void setInReferenceToList(List<InReferenceTo> inReferenceToList) {
                    this.inReferenceToList = inReferenceToList;
                }

                public Redemption getRedemption() {
                    return redemption;
                }

                public void setRedemption(Redemption redemption) {
                    this.redemption = redemption;
                }

                public Baggage getBaggage() {
                    return baggage;
                }

                public void setBaggage(Baggage baggage) {
                    this.baggage = baggage;
                }

                public ServicePrice getServicePrice() {
                    return servicePrice;
                }

                public void setServicePrice(ServicePrice servicePrice) {
                    this.servicePrice = servicePrice;
                }

                public static Service JiBX_binding_PNRCreateRQ_newinstance_1_0(Service obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Service();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Service");
                }

                public static Service JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(Service obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(Service obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.popObject();
                }

                public static Service JiBX_binding_PNRCreateRQ_unmarshal_1_0(Service obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setBookingInstructions(BookingInstructions.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? BookingInstructions.JiBX_binding_PNRCreateRQ_unmarshal_1_0(BookingInstructions.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getBookingInstructions(), ctx), ctx) : null);
                    obj.setInReferenceToList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_62(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getInReferenceToList(), ctx), ctx));
                    obj.setRedemption(Redemption.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? Redemption.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Redemption.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getRedemption(), ctx), ctx) : null);
                    obj.setBaggage(Baggage.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? Baggage.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Baggage.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getBaggage(), ctx), ctx) : null);
                    obj.setServicePrice(ServicePrice.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? ServicePrice.JiBX_binding_PNRCreateRQ_unmarshal_1_0(ServicePrice.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getServicePrice(), ctx), ctx) : null);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Service obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getBookingInstructions() != null) {
                        BookingInstructions.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getBookingInstructions(), ctx);
                    }
                    if (obj.getInReferenceToList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_178(obj.getInReferenceToList(), ctx);
                    }
                    if (obj.getRedemption() != null) {
                        Redemption.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getRedemption(), ctx);
                    }
                    if (obj.getBaggage() != null) {
                        Baggage.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getBaggage(), ctx);
                    }
                    if (obj.getServicePrice() != null) {
                        ServicePrice.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getServicePrice(), ctx);
                    }
                    ctx.popObject();
                }
            }

            private List<Service> serviceList = new ArrayList<Service>();

            public List<Service> getServiceList() {
                return serviceList;
            }

            public void setServiceList(List<Service> serviceList) {
                this.serviceList = serviceList;
            }

            public static OptionalServices JiBX_binding_PNRCreateRQ_newinstance_1_0(OptionalServices obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new OptionalServices();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "OptionalServices");
            }

            public static OptionalServices JiBX_binding_PNRCreateRQ_unmarshal_1_0(OptionalServices obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "OptionalServices");
                obj.setServiceList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_70(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getServiceList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "OptionalServices");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(OptionalServices obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "OptionalServices");
                if (obj.getServiceList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_186(obj.getServiceList(), ctx);
                }
                ctx.endTag(0, "OptionalServices");
                ctx.popObject();
            }
        }

        public static class SpecialServiceRequest implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static SpecialServiceRequest JiBX_binding_PNRCreateRQ_newinstance_1_0(SpecialServiceRequest obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new SpecialServiceRequest();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "SpecialServiceRequest");
            }

            public static SpecialServiceRequest JiBX_binding_PNRCreateRQ_unmarshal_1_0(SpecialServiceRequest obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "SpecialServiceRequest");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "SpecialServiceRequest");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(SpecialServiceRequest obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "SpecialServiceRequest");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "SpecialServiceRequest");
                ctx.popObject();
            }
        }

        public static class APIS implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static APIS JiBX_binding_PNRCreateRQ_newinstance_1_0(APIS obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new APIS();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "APIS");
            }

            public static APIS JiBX_binding_PNRCreateRQ_unmarshal_1_0(APIS obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setValue(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(APIS obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.popObject();
            }
        }

        public static class UserRemark implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static UserRemark JiBX_binding_PNRCreateRQ_newinstance_1_0(UserRemark obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new UserRemark();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "UserRemark");
            }

            public static UserRemark JiBX_binding_PNRCreateRQ_unmarshal_1_0(UserRemark obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "UserRemark");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "UserRemark");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(UserRemark obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "UserRemark");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "UserRemark");
                ctx.popObject();
            }
        }

        public static class AccountingLine implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static AccountingLine JiBX_binding_PNRCreateRQ_newinstance_1_0(AccountingLine obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new AccountingLine();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "AccountingLine");
            }

            public static AccountingLine JiBX_binding_PNRCreateRQ_unmarshal_1_0(AccountingLine obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "AccountingLine");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "AccountingLine");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(AccountingLine obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "AccountingLine");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "AccountingLine");
                ctx.popObject();
            }
        }

        public static class TicketingInstructions implements Serializable {

            public static class SecondaryAction implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static SecondaryAction JiBX_binding_PNRCreateRQ_newinstance_1_0(SecondaryAction obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new SecondaryAction();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "SecondaryAction");
                }

                public static SecondaryAction JiBX_binding_PNRCreateRQ_unmarshal_1_0(SecondaryAction obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "SecondaryAction");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "SecondaryAction");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(SecondaryAction obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "SecondaryAction");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "SecondaryAction");
                    ctx.popObject();
                }
            }

            private List<SecondaryAction> secondaryActionList = new ArrayList<SecondaryAction>();

            public List<SecondaryAction> getSecondaryActionList() {
                return secondaryActionList;
            }

            public void setSecondaryActionList(List<SecondaryAction> secondaryActionList) {
                this.secondaryActionList = secondaryActionList;
            }

            public static TicketingInstructions JiBX_binding_PNRCreateRQ_newinstance_1_0(TicketingInstructions obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new TicketingInstructions();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "TicketingInstructions");
            }

            public static TicketingInstructions JiBX_binding_PNRCreateRQ_unmarshal_1_0(TicketingInstructions obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "TicketingInstructions");
                obj.setSecondaryActionList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_77(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getSecondaryActionList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "TicketingInstructions");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(TicketingInstructions obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "TicketingInstructions");
                if (obj.getSecondaryActionList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_193(obj.getSecondaryActionList(), ctx);
                }
                ctx.endTag(0, "TicketingInstructions");
                ctx.popObject();
            }
        }

        public static class HiddenRemark implements Serializable {

            public static class PseudoCityCode implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static PseudoCityCode JiBX_binding_PNRCreateRQ_newinstance_1_0(PseudoCityCode obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new PseudoCityCode();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "PseudoCityCode");
                }

                public static PseudoCityCode JiBX_binding_PNRCreateRQ_unmarshal_1_0(PseudoCityCode obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "PseudoCityCode");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "PseudoCityCode");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(PseudoCityCode obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "PseudoCityCode");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "PseudoCityCode");
                    ctx.popObject();
                }
            }

            private List<PseudoCityCode> pseudoCityCodeList = new ArrayList<PseudoCityCode>();

            public List<PseudoCityCode> getPseudoCityCodeList() {
                return pseudoCityCodeList;
            }

            public void setPseudoCityCodeList(List<PseudoCityCode> pseudoCityCodeList) {
                this.pseudoCityCodeList = pseudoCityCodeList;
            }

            public static HiddenRemark JiBX_binding_PNRCreateRQ_newinstance_1_0(HiddenRemark obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new HiddenRemark();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "HiddenRemark");
            }

            public static HiddenRemark JiBX_binding_PNRCreateRQ_unmarshal_1_0(HiddenRemark obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "HiddenRemark");
                obj.setPseudoCityCodeList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_82(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getPseudoCityCodeList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "HiddenRemark");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(HiddenRemark obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "HiddenRemark");
                if (obj.getPseudoCityCodeList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_198(obj.getPseudoCityCodeList(), ctx);
                }
                ctx.endTag(0, "HiddenRemark");
                ctx.popObject();
            }
        }

        public static class ManualTicket implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static ManualTicket JiBX_binding_PNRCreateRQ_newinstance_1_0(ManualTicket obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new ManualTicket();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "ManualTicket");
            }

            public static ManualTicket JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(ManualTicket obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(ManualTicket obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.popObject();
            }

            public static ManualTicket JiBX_binding_PNRCreateRQ_unmarshal_1_0(ManualTicket obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setValue(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(ManualTicket obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.popObject();
            }
        }

        public static class DocumentInvoiceRemark implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static DocumentInvoiceRemark JiBX_binding_PNRCreateRQ_newinstance_1_0(DocumentInvoiceRemark obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new DocumentInvoiceRemark();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "DocumentInvoiceRemark");
            }

            public static DocumentInvoiceRemark JiBX_binding_PNRCreateRQ_unmarshal_1_0(DocumentInvoiceRemark obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "DocumentInvoiceRemark");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "DocumentInvoiceRemark");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(DocumentInvoiceRemark obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "DocumentInvoiceRemark");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "DocumentInvoiceRemark");
                ctx.popObject();
            }
        }

        public static class DuePaidText implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static DuePaidText JiBX_binding_PNRCreateRQ_newinstance_1_0(DuePaidText obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new DuePaidText();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "DuePaidText");
            }

            public static DuePaidText JiBX_binding_PNRCreateRQ_unmarshal_1_0(DuePaidText obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "DuePaidText");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "DuePaidText");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(DuePaidText obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "DuePaidText");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "DuePaidText");
                ctx.popObject();
            }
        }

        public static class GeneralRemark implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static GeneralRemark JiBX_binding_PNRCreateRQ_newinstance_1_0(GeneralRemark obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new GeneralRemark();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "GeneralRemark");
            }

            public static GeneralRemark JiBX_binding_PNRCreateRQ_unmarshal_1_0(GeneralRemark obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "GeneralRemark");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "GeneralRemark");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(GeneralRemark obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "GeneralRemark");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "GeneralRemark");
                ctx.popObject();
            }
        }

        public static class ItineraryRemark implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static ItineraryRemark JiBX_binding_PNRCreateRQ_newinstance_1_0(ItineraryRemark obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new ItineraryRemark();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "ItineraryRemark");
            }

            public static ItineraryRemark JiBX_binding_PNRCreateRQ_unmarshal_1_0(ItineraryRemark obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "ItineraryRemark");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "ItineraryRemark");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(ItineraryRemark obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "ItineraryRemark");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "ItineraryRemark");
                ctx.popObject();
            }
        }

        public static class OtherServiceInformation implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static OtherServiceInformation JiBX_binding_PNRCreateRQ_newinstance_1_0(OtherServiceInformation obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new OtherServiceInformation();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "OtherServiceInformation");
            }

            public static OtherServiceInformation JiBX_binding_PNRCreateRQ_unmarshal_1_0(OtherServiceInformation obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "OtherServiceInformation");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "OtherServiceInformation");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(OtherServiceInformation obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "OtherServiceInformation");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "OtherServiceInformation");
                ctx.popObject();
            }
        }

        public static class ReviewBookingQueue implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static ReviewBookingQueue JiBX_binding_PNRCreateRQ_newinstance_1_0(ReviewBookingQueue obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new ReviewBookingQueue();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "ReviewBookingQueue");
            }

            public static ReviewBookingQueue JiBX_binding_PNRCreateRQ_unmarshal_1_0(ReviewBookingQueue obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "ReviewBookingQueue");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "ReviewBookingQueue");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(ReviewBookingQueue obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "ReviewBookingQueue");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "ReviewBookingQueue");
                ctx.popObject();
            }
        }

        public static class Seat implements Serializable {

            public static class Assignment implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static Assignment JiBX_binding_PNRCreateRQ_newinstance_1_0(Assignment obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Assignment();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Assignment");
                }

                public static Assignment JiBX_binding_PNRCreateRQ_unmarshal_1_0(Assignment obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "Assignment");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "Assignment");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Assignment obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "Assignment");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "Assignment");
                    ctx.popObject();
                }
            }

            private List<Assignment> assignmentList = new ArrayList<Assignment>();

            public List<Assignment> getAssignmentList() {
                return assignmentList;
            }

            public void setAssignmentList(List<Assignment> assignmentList) {
                this.assignmentList = assignmentList;
            }

            public static Seat JiBX_binding_PNRCreateRQ_newinstance_1_0(Seat obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Seat();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "Seat");
            }

            public static Seat JiBX_binding_PNRCreateRQ_unmarshal_1_0(Seat obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "Seat");
                List<Assignment> assignmentList = JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getAssignmentList(), ctx);
                while (Assignment.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
                    assignmentList.add(Assignment.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Assignment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx));
                }
                obj.setAssignmentList(assignmentList);
                ctx.parsePastCurrentEndTag(null, "Seat");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Seat obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "Seat");
                if (obj.getAssignmentList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_167(obj.getAssignmentList(), ctx);
                }
                ctx.endTag(0, "Seat");
                ctx.popObject();
            }
        }

        public static class SeatOptimization implements Serializable {

            public static class Preference implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static Preference JiBX_binding_PNRCreateRQ_newinstance_1_0(Preference obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Preference();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Preference");
                }

                public static Preference JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(Preference obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(Preference obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.popObject();
                }

                public static Preference JiBX_binding_PNRCreateRQ_unmarshal_1_0(Preference obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setValue(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Preference obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.popObject();
                }
            }

            private List<Preference> preferenceList = new ArrayList<Preference>();

            public List<Preference> getPreferenceList() {
                return preferenceList;
            }

            public void setPreferenceList(List<Preference> preferenceList) {
                this.preferenceList = preferenceList;
            }

            public static SeatOptimization JiBX_binding_PNRCreateRQ_newinstance_1_0(SeatOptimization obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new SeatOptimization();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "SeatOptimization");
            }

            public static SeatOptimization JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(SeatOptimization obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(SeatOptimization obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.popObject();
            }

            public static SeatOptimization JiBX_binding_PNRCreateRQ_unmarshal_1_0(SeatOptimization obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                List<Preference> preferenceList = JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getPreferenceList(), ctx);
                while (ctx.isAt(null, "Preference")) {
                    ctx.parseToStartTag(null, "Preference");
                    Preference item = Preference.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx);
                    item = Preference.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(item, ctx);
                    ctx.parsePastStartTag(null, "Preference");
                    preferenceList.add(Preference.JiBX_binding_PNRCreateRQ_unmarshal_1_0(item, ctx));
                    ctx.parsePastCurrentEndTag(null, "Preference");
                }
                obj.setPreferenceList(preferenceList);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(SeatOptimization obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getPreferenceList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_169(obj.getPreferenceList(), ctx);
                }
                ctx.popObject();
            }
        }

        private List<EmailAddress> emailAddressList = new ArrayList<EmailAddress>();
        private List<FrequentTravelerGroup> frequentTravelerGroupList = new ArrayList<FrequentTravelerGroup>();
        private QualifierGroup qualifierGroup;
        private BillingAndDeliveryData billingAndDeliveryData;
        private OptionalServices optionalServices;
        private List<SpecialServiceRequest> specialServiceRequestList = new ArrayList<SpecialServiceRequest>();
        private List<APIS> aPISList = new ArrayList<APIS>();
        private List<UserRemark> userRemarkList = new ArrayList<UserRemark>();
        private List<AccountingLine> accountingLineList = new ArrayList<AccountingLine>();
        private List<TicketingInstructions> ticketingInstructionsList = new ArrayList<TicketingInstructions>();
        private List<HiddenRemark> hiddenRemarkList = new ArrayList<HiddenRemark>();
        private List<ManualTicket> manualTicketList = new ArrayList<ManualTicket>();
        private List<DocumentInvoiceRemark> documentInvoiceRemarkList = new ArrayList<DocumentInvoiceRemark>();
        private List<DuePaidText> duePaidTextList = new ArrayList<DuePaidText>();
        private List<GeneralRemark> generalRemarkList = new ArrayList<GeneralRemark>();
        private List<ItineraryRemark> itineraryRemarkList = new ArrayList<ItineraryRemark>();
        private List<OtherServiceInformation> otherServiceInformationList = new ArrayList<OtherServiceInformation>();
        private List<ReviewBookingQueue> reviewBookingQueueList = new ArrayList<ReviewBookingQueue>();
        private List<Seat> seatList = new ArrayList<Seat>();
        private List<SeatOptimization> seatOptimizationList = new ArrayList<SeatOptimization>();

        public List<EmailAddress> getEmailAddressList() {
            return emailAddressList;
        }

        public void setEmailAddressList(List<EmailAddress> emailAddressList) {
            this.emailAddressList = emailAddressList;
        }

        public List<FrequentTravelerGroup> getFrequentTravelerGroupList() {
            return frequentTravelerGroupList;
        }

        public void setFrequentTravelerGroupList(List<FrequentTravelerGroup> frequentTravelerGroupList) {
            this.frequentTravelerGroupList = frequentTravelerGroupList;
        }

        public QualifierGroup getQualifierGroup() {
            return qualifierGroup;
        }

        public void setQualifierGroup(QualifierGroup qualifierGroup) {
            this.qualifierGroup = qualifierGroup;
        }

        public BillingAndDeliveryData getBillingAndDeliveryData() {
            return billingAndDeliveryData;
        }

        public void setBillingAndDeliveryData(BillingAndDeliveryData billingAndDeliveryData) {
            this.billingAndDeliveryData = billingAndDeliveryData;
        }

        public OptionalServices getOptionalServices() {
            return optionalServices;
        }

        public void setOptionalServices(OptionalServices optionalServices) {
            this.optionalServices = optionalServices;
        }

        public List<SpecialServiceRequest> getSpecialServiceRequestList() {
            return specialServiceRequestList;
        }

        public void setSpecialServiceRequestList(List<SpecialServiceRequest> specialServiceRequestList) {
            this.specialServiceRequestList = specialServiceRequestList;
        }

        public List<APIS> getAPISList() {
            return aPISList;
        }

        public void setAPISList(List<APIS> aPISList) {
            this.aPISList = aPISList;
        }

        public List<UserRemark> getUserRemarkList() {
            return userRemarkList;
        }

        public void setUserRemarkList(List<UserRemark> userRemarkList) {
            this.userRemarkList = userRemarkList;
        }

        public List<AccountingLine> getAccountingLineList() {
            return accountingLineList;
        }

        public void setAccountingLineList(List<AccountingLine> accountingLineList) {
            this.accountingLineList = accountingLineList;
        }

        public List<TicketingInstructions> getTicketingInstructionsList() {
            return ticketingInstructionsList;
        }

        public void setTicketingInstructionsList(List<TicketingInstructions> ticketingInstructionsList) {
            this.ticketingInstructionsList = ticketingInstructionsList;
        }

        public List<HiddenRemark> getHiddenRemarkList() {
            return hiddenRemarkList;
        }

        public void setHiddenRemarkList(List<HiddenRemark> hiddenRemarkList) {
            this.hiddenRemarkList = hiddenRemarkList;
        }

        public List<ManualTicket> getManualTicketList() {
            return manualTicketList;
        }

        public void setManualTicketList(List<ManualTicket> manualTicketList) {
            this.manualTicketList = manualTicketList;
        }

        public List<DocumentInvoiceRemark> getDocumentInvoiceRemarkList() {
            return documentInvoiceRemarkList;
        }

        public void setDocumentInvoiceRemarkList(List<DocumentInvoiceRemark> documentInvoiceRemarkList) {
            this.documentInvoiceRemarkList = documentInvoiceRemarkList;
        }

        public List<DuePaidText> getDuePaidTextList() {
            return duePaidTextList;
        }

        public void setDuePaidTextList(List<DuePaidText> duePaidTextList) {
            this.duePaidTextList = duePaidTextList;
        }

        public List<GeneralRemark> getGeneralRemarkList() {
            return generalRemarkList;
        }

        public void setGeneralRemarkList(List<GeneralRemark> generalRemarkList) {
            this.generalRemarkList = generalRemarkList;
        }

        public List<ItineraryRemark> getItineraryRemarkList() {
            return itineraryRemarkList;
        }

        public void setItineraryRemarkList(List<ItineraryRemark> itineraryRemarkList) {
            this.itineraryRemarkList = itineraryRemarkList;
        }

        public List<OtherServiceInformation> getOtherServiceInformationList() {
            return otherServiceInformationList;
        }

        public void setOtherServiceInformationList(List<OtherServiceInformation> otherServiceInformationList) {
            this.otherServiceInformationList = otherServiceInformationList;
        }

        public List<ReviewBookingQueue> getReviewBookingQueueList() {
            return reviewBookingQueueList;
        }

        public void setReviewBookingQueueList(List<ReviewBookingQueue> reviewBookingQueueList) {
            this.reviewBookingQueueList = reviewBookingQueueList;
        }

        public List<Seat> getSeatList() {
            return seatList;
        }

        public void setSeatList(List<Seat> seatList) {
            this.seatList = seatList;
        }

        public List<SeatOptimization> getSeatOptimizationList() {
            return seatOptimizationList;
        }

        public void setSeatOptimizationList(List<SeatOptimization> seatOptimizationList) {
            this.seatOptimizationList = seatOptimizationList;
        }

        public static OtherPNRElements JiBX_binding_PNRCreateRQ_newinstance_1_0(OtherPNRElements obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new OtherPNRElements();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "OtherPNRElements");
        }

        public static OtherPNRElements JiBX_binding_PNRCreateRQ_unmarshal_1_0(OtherPNRElements obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "OtherPNRElements");
            obj.setEmailAddressList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_30(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getEmailAddressList(), ctx), ctx));
            obj.setFrequentTravelerGroupList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_33(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getFrequentTravelerGroupList(), ctx), ctx));
            obj.setQualifierGroup(QualifierGroup.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? QualifierGroup.JiBX_binding_PNRCreateRQ_unmarshal_1_0(QualifierGroup.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getQualifierGroup(), ctx), ctx) : null);
            obj.setBillingAndDeliveryData(BillingAndDeliveryData.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? BillingAndDeliveryData.JiBX_binding_PNRCreateRQ_unmarshal_1_0(BillingAndDeliveryData.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getBillingAndDeliveryData(), ctx), ctx) : null);
            obj.setOptionalServices(OptionalServices.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? OptionalServices.JiBX_binding_PNRCreateRQ_unmarshal_1_0(OptionalServices.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getOptionalServices(), ctx), ctx) : null);
            obj.setSpecialServiceRequestList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_71(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getSpecialServiceRequestList(), ctx), ctx));
            obj.setAPISList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_72(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getAPISList(), ctx), ctx));
            obj.setUserRemarkList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_74(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getUserRemarkList(), ctx), ctx));
            obj.setAccountingLineList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_76(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getAccountingLineList(), ctx), ctx));
            obj.setTicketingInstructionsList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_81(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getTicketingInstructionsList(), ctx), ctx));
            obj.setHiddenRemarkList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_83(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getHiddenRemarkList(), ctx), ctx));
            obj.setManualTicketList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_84(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getManualTicketList(), ctx), ctx));
            List<DocumentInvoiceRemark> documentInvoiceRemarkList = JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getDocumentInvoiceRemarkList(), ctx);
            while (DocumentInvoiceRemark.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
                documentInvoiceRemarkList.add(DocumentInvoiceRemark.JiBX_binding_PNRCreateRQ_unmarshal_1_0(DocumentInvoiceRemark.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx));
            }
            obj.setDocumentInvoiceRemarkList(documentInvoiceRemarkList);
            List<DuePaidText> duePaidTextList = JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getDuePaidTextList(), ctx);
            while (DuePaidText.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
                duePaidTextList.add(DuePaidText.JiBX_binding_PNRCreateRQ_unmarshal_1_0(DuePaidText.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx));
            }
            obj.setDuePaidTextList(duePaidTextList);
            List<GeneralRemark> generalRemarkList = JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getGeneralRemarkList(), ctx);
            while (GeneralRemark.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
                generalRemarkList.add(GeneralRemark.JiBX_binding_PNRCreateRQ_unmarshal_1_0(GeneralRemark.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx));
            }
            obj.setGeneralRemarkList(generalRemarkList);
            List<ItineraryRemark> itineraryRemarkList = JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getItineraryRemarkList(), ctx);
            while (ItineraryRemark.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
                itineraryRemarkList.add(ItineraryRemark.JiBX_binding_PNRCreateRQ_unmarshal_1_0(ItineraryRemark.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx));
            }
            obj.setItineraryRemarkList(itineraryRemarkList);
            List<OtherServiceInformation> otherServiceInformationList = JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getOtherServiceInformationList(), ctx);
            while (OtherServiceInformation.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
                otherServiceInformationList.add(OtherServiceInformation.JiBX_binding_PNRCreateRQ_unmarshal_1_0(OtherServiceInformation.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx));
            }
            obj.setOtherServiceInformationList(otherServiceInformationList);
            List<ReviewBookingQueue> reviewBookingQueueList = JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getReviewBookingQueueList(), ctx);
            while (ReviewBookingQueue.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
                reviewBookingQueueList.add(ReviewBookingQueue.JiBX_binding_PNRCreateRQ_unmarshal_1_0(ReviewBookingQueue.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx));
            }
            obj.setReviewBookingQueueList(reviewBookingQueueList);
            List<Seat> seatList = JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getSeatList(), ctx);
            while (Seat.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
                seatList.add(Seat.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Seat.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx));
            }
            obj.setSeatList(seatList);
            List<SeatOptimization> seatOptimizationList = JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getSeatOptimizationList(), ctx);
            while (ctx.isAt(null, "SeatOptimization")) {
                ctx.parseToStartTag(null, "SeatOptimization");
                SeatOptimization item = SeatOptimization.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx);
                item = SeatOptimization.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(item, ctx);
                ctx.parsePastStartTag(null, "SeatOptimization");
                seatOptimizationList.add(SeatOptimization.JiBX_binding_PNRCreateRQ_unmarshal_1_0(item, ctx));
                ctx.parsePastCurrentEndTag(null, "SeatOptimization");
            }
            obj.setSeatOptimizationList(seatOptimizationList);
            ctx.parsePastCurrentEndTag(null, "OtherPNRElements");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(OtherPNRElements obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "OtherPNRElements");
            if (obj.getEmailAddressList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_146(obj.getEmailAddressList(), ctx);
            }
            if (obj.getFrequentTravelerGroupList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_149(obj.getFrequentTravelerGroupList(), ctx);
            }
            if (obj.getQualifierGroup() != null) {
                QualifierGroup.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getQualifierGroup(), ctx);
            }
            if (obj.getBillingAndDeliveryData() != null) {
                BillingAndDeliveryData.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getBillingAndDeliveryData(), ctx);
            }
            if (obj.getOptionalServices() != null) {
                OptionalServices.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getOptionalServices(), ctx);
            }
            if (obj.getSpecialServiceRequestList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_187(obj.getSpecialServiceRequestList(), ctx);
            }
            if (obj.getAPISList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_188(obj.getAPISList(), ctx);
            }
            if (obj.getUserRemarkList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_190(obj.getUserRemarkList(), ctx);
            }
            if (obj.getAccountingLineList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_192(obj.getAccountingLineList(), ctx);
            }
            if (obj.getTicketingInstructionsList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_197(obj.getTicketingInstructionsList(), ctx);
            }
            if (obj.getHiddenRemarkList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_199(obj.getHiddenRemarkList(), ctx);
            }
            if (obj.getManualTicketList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_200(obj.getManualTicketList(), ctx);
            }
            if (obj.getDocumentInvoiceRemarkList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_161(obj.getDocumentInvoiceRemarkList(), ctx);
            }
            if (obj.getDuePaidTextList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_162(obj.getDuePaidTextList(), ctx);
            }
            if (obj.getGeneralRemarkList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_163(obj.getGeneralRemarkList(), ctx);
            }
            if (obj.getItineraryRemarkList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_164(obj.getItineraryRemarkList(), ctx);
            }
            if (obj.getOtherServiceInformationList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_165(obj.getOtherServiceInformationList(), ctx);
            }
            if (obj.getReviewBookingQueueList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_166(obj.getReviewBookingQueueList(), ctx);
            }
            if (obj.getSeatList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_168(obj.getSeatList(), ctx);
            }
            if (obj.getSeatOptimizationList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_170(obj.getSeatOptimizationList(), ctx);
            }
            ctx.endTag(0, "OtherPNRElements");
            ctx.popObject();
        }
    }

    public static class PricingInfo implements Serializable {

        public static class TravelerIDRef implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static TravelerIDRef JiBX_binding_PNRCreateRQ_newinstance_1_0(TravelerIDRef obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new TravelerIDRef();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "TravelerIDRef");
            }

            public static TravelerIDRef JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(TravelerIDRef obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(TravelerIDRef obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.popObject();
            }

            public static TravelerIDRef JiBX_binding_PNRCreateRQ_unmarshal_1_0(TravelerIDRef obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setValue(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(TravelerIDRef obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.popObject();
            }
        }

        public static class ServiceIDRef implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static ServiceIDRef JiBX_binding_PNRCreateRQ_newinstance_1_0(ServiceIDRef obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new ServiceIDRef();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "ServiceIDRef");
            }

            public static ServiceIDRef JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(ServiceIDRef obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(ServiceIDRef obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.popObject();
            }

            public static ServiceIDRef JiBX_binding_PNRCreateRQ_unmarshal_1_0(ServiceIDRef obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setValue(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(ServiceIDRef obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.popObject();
            }
        }

        public static class PrivateFares implements Serializable {

            public static class LoyaltyPrograms implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static LoyaltyPrograms JiBX_binding_PNRCreateRQ_newinstance_1_0(LoyaltyPrograms obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new LoyaltyPrograms();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "LoyaltyPrograms");
                }

                public static LoyaltyPrograms JiBX_binding_PNRCreateRQ_unmarshal_1_0(LoyaltyPrograms obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setValue(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(LoyaltyPrograms obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.popObject();
                }
            }

            public static class Choice implements Serializable {

                public static class PassengerType implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static PassengerType JiBX_binding_PNRCreateRQ_newinstance_1_0(PassengerType obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new PassengerType();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "PassengerType");
                    }

                    public static PassengerType JiBX_binding_PNRCreateRQ_unmarshal_1_0(PassengerType obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(PassengerType obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.popObject();
                    }
                }

                private List<PassengerType> passengerTypeList = new ArrayList<PassengerType>();

                public List<PassengerType> getPassengerTypeList() {
                    return passengerTypeList;
                }

                public void setPassengerTypeList(List<PassengerType> passengerTypeList) {
                    this.passengerTypeList = passengerTypeList;
                }

                public static Choice JiBX_binding_PNRCreateRQ_newinstance_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Choice();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return PassengerType.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
                }

                public static Choice JiBX_binding_PNRCreateRQ_unmarshal_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setPassengerTypeList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_89(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getPassengerTypeList(), ctx), ctx));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Choice obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getPassengerTypeList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_205(obj.getPassengerTypeList(), ctx);
                    }
                    ctx.popObject();
                }
            }

            public static class TourCodes implements Serializable {

                public static class TourCode implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static TourCode JiBX_binding_PNRCreateRQ_newinstance_1_0(TourCode obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new TourCode();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "TourCode");
                    }

                    public static TourCode JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(TourCode obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(TourCode obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.popObject();
                    }

                    public static TourCode JiBX_binding_PNRCreateRQ_unmarshal_1_0(TourCode obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(TourCode obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.popObject();
                    }
                }

                private List<TourCode> tourCodeList = new ArrayList<TourCode>();

                public List<TourCode> getTourCodeList() {
                    return tourCodeList;
                }

                public void setTourCodeList(List<TourCode> tourCodeList) {
                    this.tourCodeList = tourCodeList;
                }

                public static TourCodes JiBX_binding_PNRCreateRQ_newinstance_1_0(TourCodes obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TourCodes();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TourCodes");
                }

                public static TourCodes JiBX_binding_PNRCreateRQ_unmarshal_1_0(TourCodes obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TourCodes");
                    obj.setTourCodeList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_90(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getTourCodeList(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "TourCodes");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(TourCodes obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TourCodes");
                    if (obj.getTourCodeList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_206(obj.getTourCodeList(), ctx);
                    }
                    ctx.endTag(0, "TourCodes");
                    ctx.popObject();
                }
            }

            private List<LoyaltyPrograms> loyaltyProgramsList = new ArrayList<LoyaltyPrograms>();
            private Choice choice;
            private TourCodes tourCodes;

            public List<LoyaltyPrograms> getLoyaltyProgramsList() {
                return loyaltyProgramsList;
            }

            public void setLoyaltyProgramsList(List<LoyaltyPrograms> loyaltyProgramsList) {
                this.loyaltyProgramsList = loyaltyProgramsList;
            }

            public Choice getChoice() {
                return choice;
            }

            public void setChoice(Choice choice) {
                this.choice = choice;
            }

            public TourCodes getTourCodes() {
                return tourCodes;
            }

            public void setTourCodes(TourCodes tourCodes) {
                this.tourCodes = tourCodes;
            }

            public static PrivateFares JiBX_binding_PNRCreateRQ_newinstance_1_0(PrivateFares obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new PrivateFares();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "PrivateFares");
            }

            public static PrivateFares JiBX_binding_PNRCreateRQ_unmarshal_1_0(PrivateFares obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "PrivateFares");
                obj.setLoyaltyProgramsList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_88(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getLoyaltyProgramsList(), ctx), ctx));
                obj.setChoice(Choice.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? Choice.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Choice.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getChoice(), ctx), ctx) : null);
                obj.setTourCodes(TourCodes.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? TourCodes.JiBX_binding_PNRCreateRQ_unmarshal_1_0(TourCodes.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getTourCodes(), ctx), ctx) : null);
                ctx.parsePastCurrentEndTag(null, "PrivateFares");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(PrivateFares obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "PrivateFares");
                if (obj.getLoyaltyProgramsList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_204(obj.getLoyaltyProgramsList(), ctx);
                }
                if (obj.getChoice() != null) {
                    Choice.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getChoice(), ctx);
                }
                if (obj.getTourCodes() != null) {
                    TourCodes.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getTourCodes(), ctx);
                }
                ctx.endTag(0, "PrivateFares");
                ctx.popObject();
            }
        }

        public static class Endorsement implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static Endorsement JiBX_binding_PNRCreateRQ_newinstance_1_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Endorsement();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "Endorsement");
            }

            public static Endorsement JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(Endorsement obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.popObject();
            }

            public static Endorsement JiBX_binding_PNRCreateRQ_unmarshal_1_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setValue(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Endorsement obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.popObject();
            }

            public static void JiBX_binding_PNRCreateRQ_marshalAttr_2_0(Endorsement obj, MarshallingContext ctx) throws JiBXException {
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(obj, ctx);
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_2_0(Endorsement obj, MarshallingContext ctx) throws JiBXException {
                JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ctx);
            }

            public static Endorsement JiBX_binding_PNRCreateRQ_newinstance_2_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
                return JiBX_binding_PNRCreateRQ_newinstance_1_0(obj, ctx);
            }

            public static Endorsement JiBX_binding_PNRCreateRQ_unmarshalAttr_2_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
                return JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(obj, ctx);
            }

            public static Endorsement JiBX_binding_PNRCreateRQ_unmarshal_2_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
                return JiBX_binding_PNRCreateRQ_unmarshal_1_0(obj, ctx);
            }
        }

        public static class Redemption implements Serializable {

            public static class Redeem implements Serializable {

                public static class Offer implements Serializable {

                    public static class Units implements Serializable {

                        private String value;

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public static Units JiBX_binding_PNRCreateRQ_newinstance_1_0(Units obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new Units();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "Units");
                        }

                        public static Units JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(Units obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(Units obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.popObject();
                        }

                        public static Units JiBX_binding_PNRCreateRQ_unmarshal_1_0(Units obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            obj.setValue(ctx.parseContentText());
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Units obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            if (obj.getValue() != null) {
                                ctx.content(obj.getValue());
                            }
                            ctx.popObject();
                        }
                    }

                    private List<Units> unitsList = new ArrayList<Units>();

                    public List<Units> getUnitsList() {
                        return unitsList;
                    }

                    public void setUnitsList(List<Units> unitsList) {
                        this.unitsList = unitsList;
                    }

                    public static Offer JiBX_binding_PNRCreateRQ_newinstance_1_0(Offer obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Offer();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Offer");
                    }

                    public static Offer JiBX_binding_PNRCreateRQ_unmarshal_1_0(Offer obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "Offer");
                        obj.setUnitsList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_92(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getUnitsList(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "Offer");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Offer obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "Offer");
                        if (obj.getUnitsList() != null) {
                            JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_208(obj.getUnitsList(), ctx);
                        }
                        ctx.endTag(0, "Offer");
                        ctx.popObject();
                    }
                }

                private Offer offer;

                public Offer getOffer() {
                    return offer;
                }

                public void setOffer(Offer offer) {
                    this.offer = offer;
                }

                public static Redeem JiBX_binding_PNRCreateRQ_newinstance_1_0(Redeem obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Redeem();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Redeem");
                }

                public static Redeem JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(Redeem obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(Redeem obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.popObject();
                }

                public static Redeem JiBX_binding_PNRCreateRQ_unmarshal_1_0(Redeem obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setOffer(Offer.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? Offer.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Offer.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getOffer(), ctx), ctx) : null);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Redeem obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getOffer() != null) {
                        Offer.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getOffer(), ctx);
                    }
                    ctx.popObject();
                }
            }

            private List<Redeem> redeemList = new ArrayList<Redeem>();

            public List<Redeem> getRedeemList() {
                return redeemList;
            }

            public void setRedeemList(List<Redeem> redeemList) {
                this.redeemList = redeemList;
            }

            public static Redemption JiBX_binding_PNRCreateRQ_newinstance_1_0(Redemption obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Redemption();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "Redemption");
            }

            public static Redemption JiBX_binding_PNRCreateRQ_unmarshal_1_0(Redemption obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "Redemption");
                obj.setRedeemList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_93(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getRedeemList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "Redemption");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Redemption obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "Redemption");
                if (obj.getRedeemList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_209(obj.getRedeemList(), ctx);
                }
                ctx.endTag(0, "Redemption");
                ctx.popObject();
            }
        }

        public static class Awards implements Serializable {

            public static class Award implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static Award JiBX_binding_PNRCreateRQ_newinstance_1_0(Award obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Award();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Award");
                }

                public static Award JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(Award obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(Award obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.popObject();
                }

                public static Award JiBX_binding_PNRCreateRQ_unmarshal_1_0(Award obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setValue(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Award obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.popObject();
                }
            }

            private List<Award> awardList = new ArrayList<Award>();

            public List<Award> getAwardList() {
                return awardList;
            }

            public void setAwardList(List<Award> awardList) {
                this.awardList = awardList;
            }

            public static Awards JiBX_binding_PNRCreateRQ_newinstance_1_0(Awards obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Awards();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "Awards");
            }

            public static Awards JiBX_binding_PNRCreateRQ_unmarshal_1_0(Awards obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "Awards");
                obj.setAwardList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_94(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getAwardList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "Awards");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Awards obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "Awards");
                if (obj.getAwardList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_210(obj.getAwardList(), ctx);
                }
                ctx.endTag(0, "Awards");
                ctx.popObject();
            }
        }

        public static class TaxExemption implements Serializable {

            public static class TaxCode implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TaxCode JiBX_binding_PNRCreateRQ_newinstance_1_0(TaxCode obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TaxCode();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TaxCode");
                }

                public static TaxCode JiBX_binding_PNRCreateRQ_unmarshal_1_0(TaxCode obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setValue(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(TaxCode obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.popObject();
                }
            }

            private List<TaxCode> taxCodeList = new ArrayList<TaxCode>();

            public List<TaxCode> getTaxCodeList() {
                return taxCodeList;
            }

            public void setTaxCodeList(List<TaxCode> taxCodeList) {
                this.taxCodeList = taxCodeList;
            }

            public static TaxExemption JiBX_binding_PNRCreateRQ_newinstance_1_0(TaxExemption obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new TaxExemption();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "TaxExemption");
            }

            public static TaxExemption JiBX_binding_PNRCreateRQ_unmarshal_1_0(TaxExemption obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "TaxExemption");
                obj.setTaxCodeList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_97(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getTaxCodeList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "TaxExemption");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(TaxExemption obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "TaxExemption");
                if (obj.getTaxCodeList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_213(obj.getTaxCodeList(), ctx);
                }
                ctx.endTag(0, "TaxExemption");
                ctx.popObject();
            }
        }

        public static class FareSelection implements Serializable {

            public static class SelectionData implements Serializable {

                public static class FareBasis implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static FareBasis JiBX_binding_PNRCreateRQ_newinstance_1_0(FareBasis obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new FareBasis();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "FareBasis");
                    }

                    public static FareBasis JiBX_binding_PNRCreateRQ_unmarshal_1_0(FareBasis obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(FareBasis obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.popObject();
                    }
                }

                private List<FareBasis> fareBasisList = new ArrayList<FareBasis>();

                public List<FareBasis> getFareBasisList() {
                    return fareBasisList;
                }

                public void setFareBasisList(List<FareBasis> fareBasisList) {
                    this.fareBasisList = fareBasisList;
                }

                public static SelectionData JiBX_binding_PNRCreateRQ_newinstance_1_0(SelectionData obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new SelectionData();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "SelectionData");
                }

                public static SelectionData JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(SelectionData obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(SelectionData obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.popObject();
                }

                public static SelectionData JiBX_binding_PNRCreateRQ_unmarshal_1_0(SelectionData obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setFareBasisList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_99(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getFareBasisList(), ctx), ctx));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(SelectionData obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getFareBasisList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_215(obj.getFareBasisList(), ctx);
                    }
                    ctx.popObject();
                }
            }

            private List<SelectionData> selectionDataList = new ArrayList<SelectionData>();

            public List<SelectionData> getSelectionDataList() {
                return selectionDataList;
            }

            public void setSelectionDataList(List<SelectionData> selectionDataList) {
                this.selectionDataList = selectionDataList;
            }

            public static FareSelection JiBX_binding_PNRCreateRQ_newinstance_1_0(FareSelection obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new FareSelection();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "FareSelection");
            }

            public static FareSelection JiBX_binding_PNRCreateRQ_unmarshal_1_0(FareSelection obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "FareSelection");
                obj.setSelectionDataList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_100(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getSelectionDataList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "FareSelection");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(FareSelection obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "FareSelection");
                if (obj.getSelectionDataList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_216(obj.getSelectionDataList(), ctx);
                }
                ctx.endTag(0, "FareSelection");
                ctx.popObject();
            }
        }

        public static class Choice implements Serializable {

            public static class Fare implements Serializable {

                public static class FareInfo implements Serializable {

                    public static class RelatedSegment implements Serializable {

                        private String value;

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public static RelatedSegment JiBX_binding_PNRCreateRQ_newinstance_1_0(RelatedSegment obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new RelatedSegment();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "RelatedSegment");
                        }

                        public static RelatedSegment JiBX_binding_PNRCreateRQ_unmarshal_1_0(RelatedSegment obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            obj.setValue(ctx.parseContentText());
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(RelatedSegment obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            if (obj.getValue() != null) {
                                ctx.content(obj.getValue());
                            }
                            ctx.popObject();
                        }
                    }

                    private List<RelatedSegment> relatedSegmentList = new ArrayList<RelatedSegment>();

                    public List<RelatedSegment> getRelatedSegmentList() {
                        return relatedSegmentList;
                    }

                    public void setRelatedSegmentList(List<RelatedSegment> relatedSegmentList) {
                        this.relatedSegmentList = relatedSegmentList;
                    }

                    public static FareInfo JiBX_binding_PNRCreateRQ_newinstance_1_0(FareInfo obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new FareInfo();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "FareInfo");
                    }

                    public static FareInfo JiBX_binding_PNRCreateRQ_unmarshal_1_0(FareInfo obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setRelatedSegmentList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_102(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getRelatedSegmentList(), ctx), ctx));
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(FareInfo obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getRelatedSegmentList() != null) {
                            JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_217(obj.getRelatedSegmentList(), ctx);
                        }
                        ctx.popObject();
                    }
                }

                public static class Penalty implements Serializable {

                    public static class Change implements Serializable {

                        private String value;

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public static Change JiBX_binding_PNRCreateRQ_newinstance_1_0(Change obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new Change();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "Change");
                        }

                        public static Change JiBX_binding_PNRCreateRQ_unmarshal_1_0(Change obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.parsePastStartTag(null, "Change");
                            obj.setValue(ctx.parseContentText());
                            ctx.parsePastCurrentEndTag(null, "Change");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Change obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.startTag(0, "Change");
                            if (obj.getValue() != null) {
                                ctx.content(obj.getValue());
                            }
                            ctx.endTag(0, "Change");
                            ctx.popObject();
                        }
                    }

                    public static class Cancel implements Serializable {

                        private String value;

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public static Cancel JiBX_binding_PNRCreateRQ_newinstance_1_0(Cancel obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new Cancel();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "Cancel");
                        }

                        public static Cancel JiBX_binding_PNRCreateRQ_unmarshal_1_0(Cancel obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.parsePastStartTag(null, "Cancel");
                            obj.setValue(ctx.parseContentText());
                            ctx.parsePastCurrentEndTag(null, "Cancel");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Cancel obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.startTag(0, "Cancel");
                            if (obj.getValue() != null) {
                                ctx.content(obj.getValue());
                            }
                            ctx.endTag(0, "Cancel");
                            ctx.popObject();
                        }
                    }

                    private List<Change> changeList = new ArrayList<Change>();
                    private List<Cancel> cancelList = new ArrayList<Cancel>();

                    public List<Change> getChangeList() {
                        return changeList;
                    }

                    public void setChangeList(List<Change> changeList) {
                        this.changeList = changeList;
                    }

                    public List<Cancel> getCancelList() {
                        return cancelList;
                    }

                    public void setCancelList(List<Cancel> cancelList) {
                        this.cancelList = cancelList;
                    }

                    public static Penalty JiBX_binding_PNRCreateRQ_newinstance_1_0(Penalty obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Penalty();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Penalty");
                    }

                    public static Penalty JiBX_binding_PNRCreateRQ_unmarshal_1_0(Penalty obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "Penalty");
                        obj.setChangeList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_104(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getChangeList(), ctx), ctx));
                        obj.setCancelList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_105(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getCancelList(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "Penalty");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Penalty obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "Penalty");
                        if (obj.getChangeList() != null) {
                            JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_219(obj.getChangeList(), ctx);
                        }
                        if (obj.getCancelList() != null) {
                            JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_220(obj.getCancelList(), ctx);
                        }
                        ctx.endTag(0, "Penalty");
                        ctx.popObject();
                    }
                }

                public static class Endorsement implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static Endorsement JiBX_binding_PNRCreateRQ_newinstance_1_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Endorsement();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Endorsement");
                    }

                    public static Endorsement JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(Endorsement obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.popObject();
                    }

                    public static Endorsement JiBX_binding_PNRCreateRQ_unmarshal_1_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Endorsement obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.popObject();
                    }
                }

                private List<FareInfo> fareInfoList = new ArrayList<FareInfo>();
                private Penalty penalty;
                private List<Endorsement> endorsementList = new ArrayList<Endorsement>();

                public List<FareInfo> getFareInfoList() {
                    return fareInfoList;
                }

                public void setFareInfoList(List<FareInfo> fareInfoList) {
                    this.fareInfoList = fareInfoList;
                }

                public Penalty getPenalty() {
                    return penalty;
                }

                public void setPenalty(Penalty penalty) {
                    this.penalty = penalty;
                }

                public List<Endorsement> getEndorsementList() {
                    return endorsementList;
                }

                public void setEndorsementList(List<Endorsement> endorsementList) {
                    this.endorsementList = endorsementList;
                }

                public static Fare JiBX_binding_PNRCreateRQ_newinstance_1_0(Fare obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Fare();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Fare");
                }

                public static Fare JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(Fare obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(Fare obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.popObject();
                }

                public static Fare JiBX_binding_PNRCreateRQ_unmarshal_1_0(Fare obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setFareInfoList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_103(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getFareInfoList(), ctx), ctx));
                    obj.setPenalty(Penalty.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? Penalty.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Penalty.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getPenalty(), ctx), ctx) : null);
                    obj.setEndorsementList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_106(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getEndorsementList(), ctx), ctx));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Fare obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getFareInfoList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_218(obj.getFareInfoList(), ctx);
                    }
                    if (obj.getPenalty() != null) {
                        Penalty.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getPenalty(), ctx);
                    }
                    if (obj.getEndorsementList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_221(obj.getEndorsementList(), ctx);
                    }
                    ctx.popObject();
                }
            }

            public static class DiscountGroup implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static DiscountGroup JiBX_binding_PNRCreateRQ_newinstance_1_0(DiscountGroup obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new DiscountGroup();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "DiscountGroup");
                }

                public static DiscountGroup JiBX_binding_PNRCreateRQ_unmarshal_1_0(DiscountGroup obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "DiscountGroup");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "DiscountGroup");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(DiscountGroup obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "DiscountGroup");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "DiscountGroup");
                    ctx.popObject();
                }
            }

            public static class ClassifiedFare implements Serializable {

                public static class ClassifiedGroup implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static ClassifiedGroup JiBX_binding_PNRCreateRQ_newinstance_1_0(ClassifiedGroup obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new ClassifiedGroup();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "ClassifiedGroup");
                    }

                    public static ClassifiedGroup JiBX_binding_PNRCreateRQ_unmarshal_1_0(ClassifiedGroup obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "ClassifiedGroup");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "ClassifiedGroup");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(ClassifiedGroup obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "ClassifiedGroup");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "ClassifiedGroup");
                        ctx.popObject();
                    }
                }

                private List<ClassifiedGroup> classifiedGroupList = new ArrayList<ClassifiedGroup>();

                public List<ClassifiedGroup> getClassifiedGroupList() {
                    return classifiedGroupList;
                }

                public void setClassifiedGroupList(List<ClassifiedGroup> classifiedGroupList) {
                    this.classifiedGroupList = classifiedGroupList;
                }

                public static ClassifiedFare JiBX_binding_PNRCreateRQ_newinstance_1_0(ClassifiedFare obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new ClassifiedFare();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "ClassifiedFare");
                }

                public static ClassifiedFare JiBX_binding_PNRCreateRQ_unmarshal_1_0(ClassifiedFare obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "ClassifiedFare");
                    obj.setClassifiedGroupList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_109(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getClassifiedGroupList(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "ClassifiedFare");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(ClassifiedFare obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "ClassifiedFare");
                    if (obj.getClassifiedGroupList() != null) {
                        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_224(obj.getClassifiedGroupList(), ctx);
                    }
                    ctx.endTag(0, "ClassifiedFare");
                    ctx.popObject();
                }
            }

            public static class Fare1 implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static Fare1 JiBX_binding_PNRCreateRQ_newinstance_1_0(Fare1 obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Fare1();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Fare");
                }

                public static Fare1 JiBX_binding_PNRCreateRQ_unmarshal_1_0(Fare1 obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setValue(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Fare1 obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.popObject();
                }
            }

            private List<Fare> fareList = new ArrayList<Fare>();
            private List<DiscountGroup> discountGroupList = new ArrayList<DiscountGroup>();
            private ClassifiedFare classifiedFare;
            private List<Fare1> fare1List = new ArrayList<Fare1>();

            public List<Fare> getFareList() {
                return fareList;
            }

            public void setFareList(List<Fare> fareList) {
                this.fareList = fareList;
            }

            public List<DiscountGroup> getDiscountGroupList() {
                return discountGroupList;
            }

            public void setDiscountGroupList(List<DiscountGroup> discountGroupList) {
                this.discountGroupList = discountGroupList;
            }

            public ClassifiedFare getClassifiedFare() {
                return classifiedFare;
            }

            public void setClassifiedFare(ClassifiedFare classifiedFare) {
                this.classifiedFare = classifiedFare;
            }

            public List<Fare1> getFare1List() {
                return fare1List;
            }

            public void setFare1List(List<Fare1> fare1List) {
                this.fare1List = fare1List;
            }

            public static Choice JiBX_binding_PNRCreateRQ_newinstance_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Choice();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return Fare.JiBX_binding_PNRCreateRQ_test_1_0(ctx) || DiscountGroup.JiBX_binding_PNRCreateRQ_test_1_0(ctx) || ClassifiedFare.JiBX_binding_PNRCreateRQ_test_1_0(ctx) || Fare1.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
            }

            public static Choice JiBX_binding_PNRCreateRQ_unmarshal_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setFareList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_107(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getFareList(), ctx), ctx));
                obj.setDiscountGroupList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_108(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getDiscountGroupList(), ctx), ctx));
                obj.setClassifiedFare(ClassifiedFare.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? ClassifiedFare.JiBX_binding_PNRCreateRQ_unmarshal_1_0(ClassifiedFare.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getClassifiedFare(), ctx), ctx) : null);
                obj.setFare1List(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_110(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getFare1List(), ctx), ctx));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Choice obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getFareList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_222(obj.getFareList(), ctx);
                }
                if (obj.getDiscountGroupList() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_223(obj.getDiscountGroupList(), ctx);
                }
                if (obj.getClassifiedFare() != null) {
                    ClassifiedFare.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getClassifiedFare(), ctx);
                }
                if (obj.getFare1List() != null) {
                    JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_225(obj.getFare1List(), ctx);
                }
                ctx.popObject();
            }
        }

        private List<TravelerIDRef> travelerIDRefList = new ArrayList<TravelerIDRef>();
        private List<ServiceIDRef> serviceIDRefList = new ArrayList<ServiceIDRef>();
        private PrivateFares privateFares;
        private List<Endorsement> endorsementList = new ArrayList<Endorsement>();
        private Redemption redemption;
        private Awards awards;
        private TaxExemption taxExemption;
        private FareSelection fareSelection;
        private Choice choice;

        public List<TravelerIDRef> getTravelerIDRefList() {
            return travelerIDRefList;
        }

        public void setTravelerIDRefList(List<TravelerIDRef> travelerIDRefList) {
            this.travelerIDRefList = travelerIDRefList;
        }

        public List<ServiceIDRef> getServiceIDRefList() {
            return serviceIDRefList;
        }

        public void setServiceIDRefList(List<ServiceIDRef> serviceIDRefList) {
            this.serviceIDRefList = serviceIDRefList;
        }

        public PrivateFares getPrivateFares() {
            return privateFares;
        }

        public void setPrivateFares(PrivateFares privateFares) {
            this.privateFares = privateFares;
        }

        public List<Endorsement> getEndorsementList() {
            return endorsementList;
        }

        public void setEndorsementList(List<Endorsement> endorsementList) {
            this.endorsementList = endorsementList;
        }

        public Redemption getRedemption() {
            return redemption;
        }

        public void setRedemption(Redemption redemption) {
            this.redemption = redemption;
        }

        public Awards getAwards() {
            return awards;
        }

        public void setAwards(Awards awards) {
            this.awards = awards;
        }

        public TaxExemption getTaxExemption() {
            return taxExemption;
        }

        public void setTaxExemption(TaxExemption taxExemption) {
            this.taxExemption = taxExemption;
        }

        public FareSelection getFareSelection() {
            return fareSelection;
        }

        public void setFareSelection(FareSelection fareSelection) {
            this.fareSelection = fareSelection;
        }

        public Choice getChoice() {
            return choice;
        }

        public void setChoice(Choice choice) {
            this.choice = choice;
        }

        public static PricingInfo JiBX_binding_PNRCreateRQ_newinstance_1_0(PricingInfo obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new PricingInfo();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "PricingInfo");
        }

        public static PricingInfo JiBX_binding_PNRCreateRQ_unmarshal_1_0(PricingInfo obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "PricingInfo");
            obj.setTravelerIDRefList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_85(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getTravelerIDRefList(), ctx), ctx));
            obj.setServiceIDRefList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_86(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getServiceIDRefList(), ctx), ctx));
            obj.setPrivateFares(PrivateFares.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? PrivateFares.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PrivateFares.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getPrivateFares(), ctx), ctx) : null);
            obj.setEndorsementList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_91(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getEndorsementList(), ctx), ctx));
            obj.setRedemption(Redemption.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? Redemption.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Redemption.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getRedemption(), ctx), ctx) : null);
            obj.setAwards(Awards.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? Awards.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Awards.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getAwards(), ctx), ctx) : null);
            obj.setTaxExemption(TaxExemption.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? TaxExemption.JiBX_binding_PNRCreateRQ_unmarshal_1_0(TaxExemption.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getTaxExemption(), ctx), ctx) : null);
            obj.setFareSelection(FareSelection.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? FareSelection.JiBX_binding_PNRCreateRQ_unmarshal_1_0(FareSelection.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getFareSelection(), ctx), ctx) : null);
            obj.setChoice(Choice.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? Choice.JiBX_binding_PNRCreateRQ_unmarshal_1_0(Choice.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getChoice(), ctx), ctx) : null);
            ctx.parsePastCurrentEndTag(null, "PricingInfo");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(PricingInfo obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "PricingInfo");
            if (obj.getTravelerIDRefList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_201(obj.getTravelerIDRefList(), ctx);
            }
            if (obj.getServiceIDRefList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_202(obj.getServiceIDRefList(), ctx);
            }
            if (obj.getPrivateFares() != null) {
                PrivateFares.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getPrivateFares(), ctx);
            }
            if (obj.getEndorsementList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_207(obj.getEndorsementList(), ctx);
            }
            if (obj.getRedemption() != null) {
                Redemption.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getRedemption(), ctx);
            }
            if (obj.getAwards() != null) {
                Awards.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getAwards(), ctx);
            }
            if (obj.getTaxExemption() != null) {
                TaxExemption.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getTaxExemption(), ctx);
            }
            if (obj.getFareSelection() != null) {
                FareSelection.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getFareSelection(), ctx);
            }
            if (obj.getChoice() != null) {
                Choice.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getChoice(), ctx);
            }
            ctx.endTag(0, "PricingInfo");
            ctx.popObject();
        }
    }

    public static class TicketInfo implements Serializable {

        public static class FlightReferences implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static FlightReferences JiBX_binding_PNRCreateRQ_newinstance_1_0(FlightReferences obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new FlightReferences();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "FlightReferences");
            }

            public static FlightReferences JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(FlightReferences obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(FlightReferences obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.popObject();
            }

            public static FlightReferences JiBX_binding_PNRCreateRQ_unmarshal_1_0(FlightReferences obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setValue(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(FlightReferences obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.popObject();
            }
        }

        public static class SegmentElementNumber implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static SegmentElementNumber JiBX_binding_PNRCreateRQ_newinstance_1_0(SegmentElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new SegmentElementNumber();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "SegmentElementNumber");
            }

            public static SegmentElementNumber JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(SegmentElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(SegmentElementNumber obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.popObject();
            }

            public static SegmentElementNumber JiBX_binding_PNRCreateRQ_unmarshal_1_0(SegmentElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setValue(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(SegmentElementNumber obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.popObject();
            }
        }

        private List<FlightReferences> flightReferencesList = new ArrayList<FlightReferences>();
        private List<SegmentElementNumber> segmentElementNumberList = new ArrayList<SegmentElementNumber>();

        public List<FlightReferences> getFlightReferencesList() {
            return flightReferencesList;
        }

        public void setFlightReferencesList(List<FlightReferences> flightReferencesList) {
            this.flightReferencesList = flightReferencesList;
        }

        public List<SegmentElementNumber> getSegmentElementNumberList() {
            return segmentElementNumberList;
        }

        public void setSegmentElementNumberList(List<SegmentElementNumber> segmentElementNumberList) {
            this.segmentElementNumberList = segmentElementNumberList;
        }

        public static TicketInfo JiBX_binding_PNRCreateRQ_newinstance_1_0(TicketInfo obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new TicketInfo();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "TicketInfo");
        }

        public static TicketInfo JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(TicketInfo obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(TicketInfo obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.popObject();
        }

        public static TicketInfo JiBX_binding_PNRCreateRQ_unmarshal_1_0(TicketInfo obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setFlightReferencesList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_112(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getFlightReferencesList(), ctx), ctx));
            obj.setSegmentElementNumberList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_113(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getSegmentElementNumberList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(TicketInfo obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getFlightReferencesList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_227(obj.getFlightReferencesList(), ctx);
            }
            if (obj.getSegmentElementNumberList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_228(obj.getSegmentElementNumberList(), ctx);
            }
            ctx.popObject();
        }
    }

    public static class EndTransaction implements Serializable {

        public static class Queue implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static Queue JiBX_binding_PNRCreateRQ_newinstance_1_0(Queue obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Queue();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "Queue");
            }

            public static Queue JiBX_binding_PNRCreateRQ_unmarshal_1_0(Queue obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "Queue");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "Queue");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(Queue obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "Queue");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "Queue");
                ctx.popObject();
            }
        }

        private List<Queue> queueList = new ArrayList<Queue>();

        public List<Queue> getQueueList() {
            return queueList;
        }

        public void setQueueList(List<Queue> queueList) {
            this.queueList = queueList;
        }

        public static EndTransaction JiBX_binding_PNRCreateRQ_newinstance_1_0(EndTransaction obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new EndTransaction();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "EndTransaction");
        }

        public static EndTransaction JiBX_binding_PNRCreateRQ_unmarshal_1_0(EndTransaction obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "EndTransaction");
            obj.setQueueList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_115(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getQueueList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "EndTransaction");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(EndTransaction obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "EndTransaction");
            if (obj.getQueueList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_230(obj.getQueueList(), ctx);
            }
            ctx.endTag(0, "EndTransaction");
            ctx.popObject();
        }
    }

    public static class InExchangeForTicket implements Serializable {

        public static class TicketNumber implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static TicketNumber JiBX_binding_PNRCreateRQ_newinstance_1_0(TicketNumber obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new TicketNumber();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "TicketNumber");
            }

            public static TicketNumber JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(TicketNumber obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(TicketNumber obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.popObject();
            }

            public static TicketNumber JiBX_binding_PNRCreateRQ_unmarshal_1_0(TicketNumber obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setValue(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0(TicketNumber obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.popObject();
            }
        }

        private List<TicketNumber> ticketNumberList = new ArrayList<TicketNumber>();

        public List<TicketNumber> getTicketNumberList() {
            return ticketNumberList;
        }

        public void setTicketNumberList(List<TicketNumber> ticketNumberList) {
            this.ticketNumberList = ticketNumberList;
        }

        public static InExchangeForTicket JiBX_binding_PNRCreateRQ_newinstance_1_0(InExchangeForTicket obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new InExchangeForTicket();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "InExchangeForTicket");
        }

        public static InExchangeForTicket JiBX_binding_PNRCreateRQ_unmarshal_1_0(InExchangeForTicket obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "InExchangeForTicket");
            obj.setTicketNumberList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_116(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getTicketNumberList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "InExchangeForTicket");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(InExchangeForTicket obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "InExchangeForTicket");
            if (obj.getTicketNumberList() != null) {
                JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_231(obj.getTicketNumberList(), ctx);
            }
            ctx.endTag(0, "InExchangeForTicket");
            ctx.popObject();
        }
    }

    public static class CustomData implements Serializable {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public static CustomData JiBX_binding_PNRCreateRQ_newinstance_1_0(CustomData obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new CustomData();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "CustomData");
        }

        public static CustomData JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(CustomData obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(CustomData obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.popObject();
        }

        public static CustomData JiBX_binding_PNRCreateRQ_unmarshal_1_0(CustomData obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parseToStartTag(null, "CustomData");
            obj = JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "CustomData");
            obj.setValue(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "CustomData");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(CustomData obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTagAttributes(0, "CustomData");
            JiBX_binding_PNRCreateRQ_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            if (obj.getValue() != null) {
                ctx.content(obj.getValue());
            }
            ctx.endTag(0, "CustomData");
            ctx.popObject();
        }
    }

    private CompletePNRElements completePNRElements;
    private OtherPNRElements otherPNRElements;
    private List<PricingInfo> pricingInfoList = new ArrayList<PricingInfo>();
    private List<TicketInfo> ticketInfoList = new ArrayList<TicketInfo>();
    private EndTransaction endTransaction;
    private InExchangeForTicket inExchangeForTicket;
    private List<CustomData> customDataList = new ArrayList<CustomData>();
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory|";

    public CompletePNRElements getCompletePNRElements() {
        return completePNRElements;
    }

    public void setCompletePNRElements(CompletePNRElements completePNRElements) {
        this.completePNRElements = completePNRElements;
    }

    public OtherPNRElements getOtherPNRElements() {
        return otherPNRElements;
    }

    public void setOtherPNRElements(OtherPNRElements otherPNRElements) {
        this.otherPNRElements = otherPNRElements;
    }

    public List<PricingInfo> getPricingInfoList() {
        return pricingInfoList;
    }

    public void setPricingInfoList(List<PricingInfo> pricingInfoList) {
        this.pricingInfoList = pricingInfoList;
    }

    public List<TicketInfo> getTicketInfoList() {
        return ticketInfoList;
    }

    public void setTicketInfoList(List<TicketInfo> ticketInfoList) {
        this.ticketInfoList = ticketInfoList;
    }

    public EndTransaction getEndTransaction() {
        return endTransaction;
    }

    public void setEndTransaction(EndTransaction endTransaction) {
        this.endTransaction = endTransaction;
    }

    public InExchangeForTicket getInExchangeForTicket() {
        return inExchangeForTicket;
    }

    public void setInExchangeForTicket(InExchangeForTicket inExchangeForTicket) {
        this.inExchangeForTicket = inExchangeForTicket;
    }

    public List<CustomData> getCustomDataList() {
        return customDataList;
    }

    public void setCustomDataList(List<CustomData> customDataList) {
        this.customDataList = customDataList;
    }

    public static PNRCreateRQ JiBX_binding_PNRCreateRQ_newinstance_1_0(PNRCreateRQ obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new PNRCreateRQ();
        }
        return obj;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PNRCreateRQ");
    }

    public static PNRCreateRQ JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        ctx.popObject();
        return obj;
    }

    public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(PNRCreateRQ obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        ctx.popObject();
    }

    public static PNRCreateRQ JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setCompletePNRElements(CompletePNRElements.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? CompletePNRElements.JiBX_binding_PNRCreateRQ_unmarshal_1_0(CompletePNRElements.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getCompletePNRElements(), ctx), ctx) : null);
        obj.setOtherPNRElements(OtherPNRElements.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? OtherPNRElements.JiBX_binding_PNRCreateRQ_unmarshal_1_0(OtherPNRElements.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getOtherPNRElements(), ctx), ctx) : null);
        obj.setPricingInfoList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_111(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getPricingInfoList(), ctx), ctx));
        obj.setTicketInfoList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_114(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getTicketInfoList(), ctx), ctx));
        obj.setEndTransaction(EndTransaction.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? EndTransaction.JiBX_binding_PNRCreateRQ_unmarshal_1_0(EndTransaction.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getEndTransaction(), ctx), ctx) : null);
        obj.setInExchangeForTicket(InExchangeForTicket.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ? InExchangeForTicket.JiBX_binding_PNRCreateRQ_unmarshal_1_0(InExchangeForTicket.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getInExchangeForTicket(), ctx), ctx) : null);
        obj.setCustomDataList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_117(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj.getCustomDataList(), ctx), ctx));
        ctx.popObject();
        return obj;
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(PNRCreateRQ obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        if (obj.getCompletePNRElements() != null) {
            CompletePNRElements.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getCompletePNRElements(), ctx);
        }
        if (obj.getOtherPNRElements() != null) {
            OtherPNRElements.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getOtherPNRElements(), ctx);
        }
        if (obj.getPricingInfoList() != null) {
            JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_226(obj.getPricingInfoList(), ctx);
        }
        if (obj.getTicketInfoList() != null) {
            JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_229(obj.getTicketInfoList(), ctx);
        }
        if (obj.getEndTransaction() != null) {
            EndTransaction.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getEndTransaction(), ctx);
        }
        if (obj.getInExchangeForTicket() != null) {
            InExchangeForTicket.JiBX_binding_PNRCreateRQ_marshal_1_0(obj.getInExchangeForTicket(), ctx);
        }
        if (obj.getCustomDataList() != null) {
            JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_232(obj.getCustomDataList(), ctx);
        }
        ctx.popObject();
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRCreateRQ.PNRCreateRQ";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRCreateRQ.PNRCreateRQ";
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.PNRCreateRQ").unmarshal(this, ctx);
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.PNRCreateRQ").marshal(this, ctx);
    }
}
