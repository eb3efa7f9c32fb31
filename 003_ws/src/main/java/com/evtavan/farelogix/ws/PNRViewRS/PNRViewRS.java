package com.evtavan.farelogix.ws.PNRViewRS;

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

public class PNRViewRS implements Serializable, IUnmarshallable, IMarshallable {

    public static class PNRIdentification implements Serializable {

        public static class Source implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static Source JiBX_binding_PNRViewRS_newinstance_1_0(Source obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Source();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "Source");
            }

            public static Source JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Source obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Source obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.popObject();
            }

            public static Source JiBX_binding_PNRViewRS_unmarshal_1_0(Source obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setValue(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(Source obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.popObject();
            }
        }

        public static class OtherVendorInformation implements Serializable {

            public static class Vendor implements Serializable {

                public static class SegmentNumber implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static SegmentNumber JiBX_binding_PNRViewRS_newinstance_1_0(SegmentNumber obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new SegmentNumber();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "SegmentNumber");
                    }

                    public static SegmentNumber JiBX_binding_PNRViewRS_unmarshal_1_0(SegmentNumber obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "SegmentNumber");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "SegmentNumber");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(SegmentNumber obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "SegmentNumber");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "SegmentNumber");
                        ctx.popObject();
                    }
                }

                private List<SegmentNumber> segmentNumberList = new ArrayList<SegmentNumber>();

                public List<SegmentNumber> getSegmentNumberList() {
                    return segmentNumberList;
                }

                public void setSegmentNumberList(List<SegmentNumber> segmentNumberList) {
                    this.segmentNumberList = segmentNumberList;
                }

                public static Vendor JiBX_binding_PNRViewRS_newinstance_1_0(Vendor obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Vendor();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Vendor");
                }

                public static Vendor JiBX_binding_PNRViewRS_unmarshal_1_0(Vendor obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "Vendor");
                    obj.setSegmentNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_3(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getSegmentNumberList(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Vendor");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(Vendor obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "Vendor");
                    if (obj.getSegmentNumberList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_207(obj.getSegmentNumberList(), ctx);
                    }
                    ctx.endTag(0, "Vendor");
                    ctx.popObject();
                }
            }

            private List<Vendor> vendorList = new ArrayList<Vendor>();

            public List<Vendor> getVendorList() {
                return vendorList;
            }

            public void setVendorList(List<Vendor> vendorList) {
                this.vendorList = vendorList;
            }

            public static OtherVendorInformation JiBX_binding_PNRViewRS_newinstance_1_0(OtherVendorInformation obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new OtherVendorInformation();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "OtherVendorInformation");
            }

            public static OtherVendorInformation JiBX_binding_PNRViewRS_unmarshal_1_0(OtherVendorInformation obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "OtherVendorInformation");
                obj.setVendorList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_4(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getVendorList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "OtherVendorInformation");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(OtherVendorInformation obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "OtherVendorInformation");
                if (obj.getVendorList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_208(obj.getVendorList(), ctx);
                }
                ctx.endTag(0, "OtherVendorInformation");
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

                public static FlightReferences JiBX_binding_PNRViewRS_newinstance_1_0(FlightReferences obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new FlightReferences();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "FlightReferences");
                }

                public static FlightReferences JiBX_binding_PNRViewRS_unmarshalAttr_1_0(FlightReferences obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(FlightReferences obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.popObject();
                }

                public static FlightReferences JiBX_binding_PNRViewRS_unmarshal_1_0(FlightReferences obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setValue(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(FlightReferences obj, MarshallingContext ctx) throws JiBXException {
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

                public static SegmentElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(SegmentElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new SegmentElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "SegmentElementNumber");
                }

                public static SegmentElementNumber JiBX_binding_PNRViewRS_unmarshalAttr_1_0(SegmentElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(SegmentElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.popObject();
                }

                public static SegmentElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(SegmentElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setValue(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(SegmentElementNumber obj, MarshallingContext ctx) throws JiBXException {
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

            public static TicketInfo JiBX_binding_PNRViewRS_newinstance_1_0(TicketInfo obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new TicketInfo();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "TicketInfo");
            }

            public static TicketInfo JiBX_binding_PNRViewRS_unmarshalAttr_1_0(TicketInfo obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(TicketInfo obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.popObject();
            }

            public static TicketInfo JiBX_binding_PNRViewRS_unmarshal_1_0(TicketInfo obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setFlightReferencesList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_6(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFlightReferencesList(), ctx), ctx));
                obj.setSegmentElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_7(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getSegmentElementNumberList(), ctx), ctx));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(TicketInfo obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getFlightReferencesList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_210(obj.getFlightReferencesList(), ctx);
                }
                if (obj.getSegmentElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_211(obj.getSegmentElementNumberList(), ctx);
                }
                ctx.popObject();
            }
        }

        public static class PaymentInfo implements Serializable {

            public static class Payments implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static Payments JiBX_binding_PNRViewRS_newinstance_1_0(Payments obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Payments();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Payments");
                }

                public static Payments JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Payments obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Payments obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.popObject();
                }

                public static Payments JiBX_binding_PNRViewRS_unmarshal_1_0(Payments obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setValue(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(Payments obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.popObject();
                }
            }

            public static class ServiceDetails implements Serializable {

                public static class FlightReferences implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static FlightReferences JiBX_binding_PNRViewRS_newinstance_1_0(FlightReferences obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new FlightReferences();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "FlightReferences");
                    }

                    public static FlightReferences JiBX_binding_PNRViewRS_unmarshalAttr_1_0(FlightReferences obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(FlightReferences obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.popObject();
                    }

                    public static FlightReferences JiBX_binding_PNRViewRS_unmarshal_1_0(FlightReferences obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(FlightReferences obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.popObject();
                    }
                }

                public static class ServiceReferences implements Serializable {

                    public static class FlightReferences implements Serializable {

                        private String value;

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public static FlightReferences JiBX_binding_PNRViewRS_newinstance_1_0(FlightReferences obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new FlightReferences();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "FlightReferences");
                        }

                        public static FlightReferences JiBX_binding_PNRViewRS_unmarshalAttr_1_0(FlightReferences obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(FlightReferences obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.popObject();
                        }

                        public static FlightReferences JiBX_binding_PNRViewRS_unmarshal_1_0(FlightReferences obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            obj.setValue(ctx.parseContentText());
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshal_1_0(FlightReferences obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            if (obj.getValue() != null) {
                                ctx.content(obj.getValue());
                            }
                            ctx.popObject();
                        }
                    }

                    private List<FlightReferences> flightReferencesList = new ArrayList<FlightReferences>();

                    public List<FlightReferences> getFlightReferencesList() {
                        return flightReferencesList;
                    }

                    public void setFlightReferencesList(List<FlightReferences> flightReferencesList) {
                        this.flightReferencesList = flightReferencesList;
                    }

                    public static ServiceReferences JiBX_binding_PNRViewRS_newinstance_1_0(ServiceReferences obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new ServiceReferences();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "ServiceReferences");
                    }

                    public static ServiceReferences JiBX_binding_PNRViewRS_unmarshalAttr_1_0(ServiceReferences obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(ServiceReferences obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.popObject();
                    }

                    public static ServiceReferences JiBX_binding_PNRViewRS_unmarshal_1_0(ServiceReferences obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setFlightReferencesList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_12(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFlightReferencesList(), ctx), ctx));
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(ServiceReferences obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getFlightReferencesList() != null) {
                            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_215(obj.getFlightReferencesList(), ctx);
                        }
                        ctx.popObject();
                    }
                }

                private List<FlightReferences> flightReferencesList = new ArrayList<FlightReferences>();
                private List<ServiceReferences> serviceReferencesList = new ArrayList<ServiceReferences>();

                public List<FlightReferences> getFlightReferencesList() {
                    return flightReferencesList;
                }

                public void setFlightReferencesList(List<FlightReferences> flightReferencesList) {
                    this.flightReferencesList = flightReferencesList;
                }

                public List<ServiceReferences> getServiceReferencesList() {
                    return serviceReferencesList;
                }

                public void setServiceReferencesList(List<ServiceReferences> serviceReferencesList) {
                    this.serviceReferencesList = serviceReferencesList;
                }

                public static ServiceDetails JiBX_binding_PNRViewRS_newinstance_1_0(ServiceDetails obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new ServiceDetails();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "ServiceDetails");
                }

                public static ServiceDetails JiBX_binding_PNRViewRS_unmarshal_1_0(ServiceDetails obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setFlightReferencesList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_10(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFlightReferencesList(), ctx), ctx));
                    obj.setServiceReferencesList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_13(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getServiceReferencesList(), ctx), ctx));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(ServiceDetails obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getFlightReferencesList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_214(obj.getFlightReferencesList(), ctx);
                    }
                    if (obj.getServiceReferencesList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_216(obj.getServiceReferencesList(), ctx);
                    }
                    ctx.popObject();
                }
            }

            private List<Payments> paymentsList = new ArrayList<Payments>();
            private List<ServiceDetails> serviceDetailsList = new ArrayList<ServiceDetails>();

            public List<Payments> getPaymentsList() {
                return paymentsList;
            }

            public void setPaymentsList(List<Payments> paymentsList) {
                this.paymentsList = paymentsList;
            }

            public List<ServiceDetails> getServiceDetailsList() {
                return serviceDetailsList;
            }

            public void setServiceDetailsList(List<ServiceDetails> serviceDetailsList) {
                this.serviceDetailsList = serviceDetailsList;
            }

            public static PaymentInfo JiBX_binding_PNRViewRS_newinstance_1_0(PaymentInfo obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new PaymentInfo();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "PaymentInfo");
            }

            public static PaymentInfo JiBX_binding_PNRViewRS_unmarshal_1_0(PaymentInfo obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "PaymentInfo");
                obj.setPaymentsList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_9(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getPaymentsList(), ctx), ctx));
                obj.setServiceDetailsList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_14(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getServiceDetailsList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "PaymentInfo");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(PaymentInfo obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "PaymentInfo");
                if (obj.getPaymentsList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_213(obj.getPaymentsList(), ctx);
                }
                if (obj.getServiceDetailsList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_217(obj.getServiceDetailsList(), ctx);
                }
                ctx.endTag(0, "PaymentInfo");
                ctx.popObject();
            }
        }

        public static class EMDInfo implements Serializable {

            public static class ServiceReferences implements Serializable {

                public static class FlightReferences implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static FlightReferences JiBX_binding_PNRViewRS_newinstance_1_0(FlightReferences obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new FlightReferences();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "FlightReferences");
                    }

                    public static FlightReferences JiBX_binding_PNRViewRS_unmarshalAttr_1_0(FlightReferences obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(FlightReferences obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.popObject();
                    }

                    public static FlightReferences JiBX_binding_PNRViewRS_unmarshal_1_0(FlightReferences obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(FlightReferences obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.popObject();
                    }
                }

                private List<FlightReferences> flightReferencesList = new ArrayList<FlightReferences>();

                public List<FlightReferences> getFlightReferencesList() {
                    return flightReferencesList;
                }

                public void setFlightReferencesList(List<FlightReferences> flightReferencesList) {
                    this.flightReferencesList = flightReferencesList;
                }

                public static ServiceReferences JiBX_binding_PNRViewRS_newinstance_1_0(ServiceReferences obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new ServiceReferences();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "ServiceReferences");
                }

                public static ServiceReferences JiBX_binding_PNRViewRS_unmarshalAttr_1_0(ServiceReferences obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(ServiceReferences obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.popObject();
                }

                public static ServiceReferences JiBX_binding_PNRViewRS_unmarshal_1_0(ServiceReferences obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setFlightReferencesList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_16(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFlightReferencesList(), ctx), ctx));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(ServiceReferences obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getFlightReferencesList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_219(obj.getFlightReferencesList(), ctx);
                    }
                    ctx.popObject();
                }
            }

            public static class Association implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static Association JiBX_binding_PNRViewRS_newinstance_1_0(Association obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Association();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Association");
                }

                public static Association JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Association obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Association obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.popObject();
                }

                public static Association JiBX_binding_PNRViewRS_unmarshal_1_0(Association obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parseToStartTag(null, "Association");
                    obj = JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
                    ctx.parsePastStartTag(null, "Association");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "Association");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(Association obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTagAttributes(0, "Association");
                    JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
                    ctx.closeStartContent();
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "Association");
                    ctx.popObject();
                }
            }

            private List<ServiceReferences> serviceReferencesList = new ArrayList<ServiceReferences>();
            private List<Association> associationList = new ArrayList<Association>();

            public List<ServiceReferences> getServiceReferencesList() {
                return serviceReferencesList;
            }

            public void setServiceReferencesList(List<ServiceReferences> serviceReferencesList) {
                this.serviceReferencesList = serviceReferencesList;
            }

            public List<Association> getAssociationList() {
                return associationList;
            }

            public void setAssociationList(List<Association> associationList) {
                this.associationList = associationList;
            }

            public static EMDInfo JiBX_binding_PNRViewRS_newinstance_1_0(EMDInfo obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new EMDInfo();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "EMDInfo");
            }

            public static EMDInfo JiBX_binding_PNRViewRS_unmarshal_1_0(EMDInfo obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "EMDInfo");
                obj.setServiceReferencesList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_17(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getServiceReferencesList(), ctx), ctx));
                obj.setAssociationList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_18(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAssociationList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "EMDInfo");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(EMDInfo obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "EMDInfo");
                if (obj.getServiceReferencesList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_220(obj.getServiceReferencesList(), ctx);
                }
                if (obj.getAssociationList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_221(obj.getAssociationList(), ctx);
                }
                ctx.endTag(0, "EMDInfo");
                ctx.popObject();
            }
        }

        public static class GroupInfo implements Serializable {

            public static class GroupFareDetails implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static GroupFareDetails JiBX_binding_PNRViewRS_newinstance_1_0(GroupFareDetails obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new GroupFareDetails();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "GroupFareDetails");
                }

                public static GroupFareDetails JiBX_binding_PNRViewRS_unmarshal_1_0(GroupFareDetails obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setValue(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(GroupFareDetails obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.popObject();
                }
            }

            private List<GroupFareDetails> groupFareDetailsList = new ArrayList<GroupFareDetails>();

            public List<GroupFareDetails> getGroupFareDetailsList() {
                return groupFareDetailsList;
            }

            public void setGroupFareDetailsList(List<GroupFareDetails> groupFareDetailsList) {
                this.groupFareDetailsList = groupFareDetailsList;
            }

            public static GroupInfo JiBX_binding_PNRViewRS_newinstance_1_0(GroupInfo obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new GroupInfo();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "GroupInfo");
            }

            public static GroupInfo JiBX_binding_PNRViewRS_unmarshal_1_0(GroupInfo obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "GroupInfo");
                obj.setGroupFareDetailsList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_20(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getGroupFareDetailsList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "GroupInfo");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(GroupInfo obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "GroupInfo");
                if (obj.getGroupFareDetailsList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_223(obj.getGroupFareDetailsList(), ctx);
                }
                ctx.endTag(0, "GroupInfo");
                ctx.popObject();
            }
        }

        public static class DOCRequest implements Serializable {

            public static class FlightReferences implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static FlightReferences JiBX_binding_PNRViewRS_newinstance_1_0(FlightReferences obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new FlightReferences();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "FlightReferences");
                }

                public static FlightReferences JiBX_binding_PNRViewRS_unmarshalAttr_1_0(FlightReferences obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(FlightReferences obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.popObject();
                }

                public static FlightReferences JiBX_binding_PNRViewRS_unmarshal_1_0(FlightReferences obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setValue(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(FlightReferences obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.popObject();
                }
            }

            private List<FlightReferences> flightReferencesList = new ArrayList<FlightReferences>();

            public List<FlightReferences> getFlightReferencesList() {
                return flightReferencesList;
            }

            public void setFlightReferencesList(List<FlightReferences> flightReferencesList) {
                this.flightReferencesList = flightReferencesList;
            }

            public static DOCRequest JiBX_binding_PNRViewRS_newinstance_1_0(DOCRequest obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new DOCRequest();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "DOCRequest");
            }

            public static DOCRequest JiBX_binding_PNRViewRS_unmarshalAttr_1_0(DOCRequest obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(DOCRequest obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.popObject();
            }

            public static DOCRequest JiBX_binding_PNRViewRS_unmarshal_1_0(DOCRequest obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setFlightReferencesList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_22(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFlightReferencesList(), ctx), ctx));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(DOCRequest obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getFlightReferencesList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_225(obj.getFlightReferencesList(), ctx);
                }
                ctx.popObject();
            }
        }

        private List<Source> sourceList = new ArrayList<Source>();
        private OtherVendorInformation otherVendorInformation;
        private List<TicketInfo> ticketInfoList = new ArrayList<TicketInfo>();
        private List<PaymentInfo> paymentInfoList = new ArrayList<PaymentInfo>();
        private List<EMDInfo> eMDInfoList = new ArrayList<EMDInfo>();
        private GroupInfo groupInfo;
        private List<DOCRequest> dOCRequestList = new ArrayList<DOCRequest>();

        public List<Source> getSourceList() {
            return sourceList;
        }

        public void setSourceList(List<Source> sourceList) {
            this.sourceList = sourceList;
        }

        public OtherVendorInformation getOtherVendorInformation() {
            return otherVendorInformation;
        }

        public void setOtherVendorInformation(OtherVendorInformation otherVendorInformation) {
            this.otherVendorInformation = otherVendorInformation;
        }

        public List<TicketInfo> getTicketInfoList() {
            return ticketInfoList;
        }

        public void setTicketInfoList(List<TicketInfo> ticketInfoList) {
            this.ticketInfoList = ticketInfoList;
        }

        public List<PaymentInfo> getPaymentInfoList() {
            return paymentInfoList;
        }

        public void setPaymentInfoList(List<PaymentInfo> paymentInfoList) {
            this.paymentInfoList = paymentInfoList;
        }

        public List<EMDInfo> getEMDInfoList() {
            return eMDInfoList;
        }

        public void setEMDInfoList(List<EMDInfo> eMDInfoList) {
            this.eMDInfoList = eMDInfoList;
        }

        public GroupInfo getGroupInfo() {
            return groupInfo;
        }

        public void setGroupInfo(GroupInfo groupInfo) {
            this.groupInfo = groupInfo;
        }

        public List<DOCRequest> getDOCRequestList() {
            return dOCRequestList;
        }

        public void setDOCRequestList(List<DOCRequest> dOCRequestList) {
            this.dOCRequestList = dOCRequestList;
        }

        public static PNRIdentification JiBX_binding_PNRViewRS_newinstance_1_0(PNRIdentification obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new PNRIdentification();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "PNRIdentification");
        }

        public static PNRIdentification JiBX_binding_PNRViewRS_unmarshal_1_0(PNRIdentification obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "PNRIdentification");
            obj.setSourceList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_1(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getSourceList(), ctx), ctx));
            obj.setOtherVendorInformation(OtherVendorInformation.JiBX_binding_PNRViewRS_test_1_0(ctx) ? OtherVendorInformation.JiBX_binding_PNRViewRS_unmarshal_1_0(OtherVendorInformation.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getOtherVendorInformation(), ctx), ctx) : null);
            obj.setTicketInfoList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_8(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTicketInfoList(), ctx), ctx));
            obj.setPaymentInfoList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_15(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getPaymentInfoList(), ctx), ctx));
            obj.setEMDInfoList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_19(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getEMDInfoList(), ctx), ctx));
            obj.setGroupInfo(GroupInfo.JiBX_binding_PNRViewRS_test_1_0(ctx) ? GroupInfo.JiBX_binding_PNRViewRS_unmarshal_1_0(GroupInfo.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getGroupInfo(), ctx), ctx) : null);
            obj.setDOCRequestList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_23(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getDOCRequestList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "PNRIdentification");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(PNRIdentification obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "PNRIdentification");
            if (obj.getSourceList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_205(obj.getSourceList(), ctx);
            }
            if (obj.getOtherVendorInformation() != null) {
                OtherVendorInformation.JiBX_binding_PNRViewRS_marshal_1_0(obj.getOtherVendorInformation(), ctx);
            }
            if (obj.getTicketInfoList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_212(obj.getTicketInfoList(), ctx);
            }
            if (obj.getPaymentInfoList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_218(obj.getPaymentInfoList(), ctx);
            }
            if (obj.getEMDInfoList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_222(obj.getEMDInfoList(), ctx);
            }
            if (obj.getGroupInfo() != null) {
                GroupInfo.JiBX_binding_PNRViewRS_marshal_1_0(obj.getGroupInfo(), ctx);
            }
            if (obj.getDOCRequestList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_226(obj.getDOCRequestList(), ctx);
            }
            ctx.endTag(0, "PNRIdentification");
            ctx.popObject();
        }
    }

    public static class FareGroup implements Serializable {

        public static class TravelerGroup implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            public static class CommissionGroup implements Serializable {

                public static class Commission implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static Commission JiBX_binding_PNRViewRS_newinstance_1_0(Commission obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Commission();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Commission");
                    }

                    public static Commission JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Commission obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Commission obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.popObject();
                    }

                    public static Commission JiBX_binding_PNRViewRS_unmarshal_1_0(Commission obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(Commission obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.popObject();
                    }

                    public static void JiBX_binding_PNRViewRS_marshalAttr_2_0(Commission obj, MarshallingContext ctx) throws JiBXException {
                        JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_2_0(Commission obj, MarshallingContext ctx) throws JiBXException {
                        JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
                    }

                    public static Commission JiBX_binding_PNRViewRS_newinstance_2_0(Commission obj, UnmarshallingContext ctx) throws JiBXException {
                        return JiBX_binding_PNRViewRS_newinstance_1_0(obj, ctx);
                    }

                    public static Commission JiBX_binding_PNRViewRS_unmarshalAttr_2_0(Commission obj, UnmarshallingContext ctx) throws JiBXException {
                        return JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
                    }

                    public static Commission JiBX_binding_PNRViewRS_unmarshal_2_0(Commission obj, UnmarshallingContext ctx) throws JiBXException {
                        return JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
                    }
                }

                private List<Commission> commissionList = new ArrayList<Commission>();

                public List<Commission> getCommissionList() {
                    return commissionList;
                }

                public void setCommissionList(List<Commission> commissionList) {
                    this.commissionList = commissionList;
                }

                public static CommissionGroup JiBX_binding_PNRViewRS_newinstance_1_0(CommissionGroup obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new CommissionGroup();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "CommissionGroup");
                }

                public static CommissionGroup JiBX_binding_PNRViewRS_unmarshal_1_0(CommissionGroup obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "CommissionGroup");
                    obj.setCommissionList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_26(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getCommissionList(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "CommissionGroup");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(CommissionGroup obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "CommissionGroup");
                    if (obj.getCommissionList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_229(obj.getCommissionList(), ctx);
                    }
                    ctx.endTag(0, "CommissionGroup");
                    ctx.popObject();
                }
            }

            public static class FareRules implements Serializable {

                public static class FareInfo implements Serializable {

                    public static class RelatedSegment implements Serializable {

                        private String value;

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public static RelatedSegment JiBX_binding_PNRViewRS_newinstance_1_0(RelatedSegment obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new RelatedSegment();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "RelatedSegment");
                        }

                        public static RelatedSegment JiBX_binding_PNRViewRS_unmarshalAttr_1_0(RelatedSegment obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(RelatedSegment obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.popObject();
                        }

                        public static RelatedSegment JiBX_binding_PNRViewRS_unmarshal_1_0(RelatedSegment obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            obj.setValue(ctx.parseContentText());
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshal_1_0(RelatedSegment obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            if (obj.getValue() != null) {
                                ctx.content(obj.getValue());
                            }
                            ctx.popObject();
                        }
                    }

                    public static class FareComponent implements Serializable {

                        public static class Surcharges implements Serializable {

                            public static class Surcharge implements Serializable {

                                private String value;

                                public String getValue() {
                                    return value;
                                }

                                public void setValue(String value) {
                                    this.value = value;
                                }

                                public static Surcharge JiBX_binding_PNRViewRS_newinstance_1_0(Surcharge obj, UnmarshallingContext ctx) throws JiBXException {
                                    if (obj == null) {
                                        obj = new Surcharge();
                                    }
                                    return obj;
                                }

                                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                    return ctx.isAt(null, "Surcharge");
                                }

                                public static Surcharge JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Surcharge obj, UnmarshallingContext ctx) throws JiBXException {
                                    ctx.pushTrackedObject(obj);
                                    ctx.popObject();
                                    return obj;
                                }

                                public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Surcharge obj, MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);
                                    ctx.popObject();
                                }

                                public static Surcharge JiBX_binding_PNRViewRS_unmarshal_1_0(Surcharge obj, UnmarshallingContext ctx) throws JiBXException {
                                    ctx.pushTrackedObject(obj);
                                    obj.setValue(ctx.parseContentText());
                                    ctx.popObject();
                                    return obj;
                                }

                                public static void JiBX_binding_PNRViewRS_marshal_1_0(Surcharge obj, MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);
                                    if (obj.getValue() != null) {
                                        ctx.content(obj.getValue());
                                    }
                                    ctx.popObject();
                                }
                            }

                            private List<Surcharge> surchargeList = new ArrayList<Surcharge>();

                            public List<Surcharge> getSurchargeList() {
                                return surchargeList;
                            }

                            public void setSurchargeList(List<Surcharge> surchargeList) {
                                this.surchargeList = surchargeList;
                            }

                            public static Surcharges JiBX_binding_PNRViewRS_newinstance_1_0(Surcharges obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new Surcharges();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "Surcharges");
                            }

                            public static Surcharges JiBX_binding_PNRViewRS_unmarshal_1_0(Surcharges obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                ctx.parsePastStartTag(null, "Surcharges");
                                obj.setSurchargeList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_28(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getSurchargeList(), ctx), ctx));
                                ctx.parsePastCurrentEndTag(null, "Surcharges");
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshal_1_0(Surcharges obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.startTag(0, "Surcharges");
                                if (obj.getSurchargeList() != null) {
                                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_231(obj.getSurchargeList(), ctx);
                                }
                                ctx.endTag(0, "Surcharges");
                                ctx.popObject();
                            }
                        }

                        public static class Discount implements Serializable {

                            private String value;

                            public String getValue() {
                                return value;
                            }

                            public void setValue(String value) {
                                this.value = value;
                            }

                            public static Discount JiBX_binding_PNRViewRS_newinstance_1_0(Discount obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new Discount();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "Discount");
                            }

                            public static Discount JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Discount obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Discount obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.popObject();
                            }

                            public static Discount JiBX_binding_PNRViewRS_unmarshal_1_0(Discount obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                obj.setValue(ctx.parseContentText());
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshal_1_0(Discount obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                if (obj.getValue() != null) {
                                    ctx.content(obj.getValue());
                                }
                                ctx.popObject();
                            }
                        }

                        public static class Markup implements Serializable {

                            private String value;

                            public String getValue() {
                                return value;
                            }

                            public void setValue(String value) {
                                this.value = value;
                            }

                            public static Markup JiBX_binding_PNRViewRS_newinstance_1_0(Markup obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new Markup();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "Markup");
                            }

                            public static Markup JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Markup obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Markup obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.popObject();
                            }

                            public static Markup JiBX_binding_PNRViewRS_unmarshal_1_0(Markup obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                obj.setValue(ctx.parseContentText());
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshal_1_0(Markup obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                if (obj.getValue() != null) {
                                    ctx.content(obj.getValue());
                                }
                                ctx.popObject();
                            }
                        }

                        private Surcharges surcharges;
                        private List<Discount> discountList = new ArrayList<Discount>();
                        private List<Markup> markupList = new ArrayList<Markup>();

                        public Surcharges getSurcharges() {
                            return surcharges;
                        }

                        public void setSurcharges(Surcharges surcharges) {
                            this.surcharges = surcharges;
                        }

                        public List<Discount> getDiscountList() {
                            return discountList;
                        }

                        public void setDiscountList(List<Discount> discountList) {
                            this.discountList = discountList;
                        }

                        public List<Markup> getMarkupList() {
                            return markupList;
                        }

                        public void setMarkupList(List<Markup> markupList) {
                            this.markupList = markupList;
                        }

                        public static FareComponent JiBX_binding_PNRViewRS_newinstance_1_0(FareComponent obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new FareComponent();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "FareComponent");
                        }

                        public static FareComponent JiBX_binding_PNRViewRS_unmarshal_1_0(FareComponent obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.parsePastStartTag(null, "FareComponent");
                            obj.setSurcharges(Surcharges.JiBX_binding_PNRViewRS_test_1_0(ctx) ? Surcharges.JiBX_binding_PNRViewRS_unmarshal_1_0(Surcharges.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getSurcharges(), ctx), ctx) : null);
                            obj.setDiscountList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_29(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getDiscountList(), ctx), ctx));
                            obj.setMarkupList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_30(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getMarkupList(), ctx), ctx));
                            ctx.parsePastCurrentEndTag(null, "FareComponent");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshal_1_0(FareComponent obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.startTag(0, "FareComponent");
                            if (obj.getSurcharges() != null) {
                                Surcharges.JiBX_binding_PNRViewRS_marshal_1_0(obj.getSurcharges(), ctx);
                            }
                            if (obj.getDiscountList() != null) {
                                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_232(obj.getDiscountList(), ctx);
                            }
                            if (obj.getMarkupList() != null) {
                                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_233(obj.getMarkupList(), ctx);
                            }
                            ctx.endTag(0, "FareComponent");
                            ctx.popObject();
                        }
                    }

                    private List<RelatedSegment> relatedSegmentList = new ArrayList<RelatedSegment>();
                    private FareComponent fareComponent;

                    public List<RelatedSegment> getRelatedSegmentList() {
                        return relatedSegmentList;
                    }

                    public void setRelatedSegmentList(List<RelatedSegment> relatedSegmentList) {
                        this.relatedSegmentList = relatedSegmentList;
                    }

                    public FareComponent getFareComponent() {
                        return fareComponent;
                    }

                    public void setFareComponent(FareComponent fareComponent) {
                        this.fareComponent = fareComponent;
                    }

                    public static FareInfo JiBX_binding_PNRViewRS_newinstance_1_0(FareInfo obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new FareInfo();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "FareInfo");
                    }

                    public static FareInfo JiBX_binding_PNRViewRS_unmarshal_1_0(FareInfo obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "FareInfo");
                        obj.setRelatedSegmentList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_27(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getRelatedSegmentList(), ctx), ctx));
                        obj.setFareComponent(FareComponent.JiBX_binding_PNRViewRS_test_1_0(ctx) ? FareComponent.JiBX_binding_PNRViewRS_unmarshal_1_0(FareComponent.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFareComponent(), ctx), ctx) : null);
                        ctx.parsePastCurrentEndTag(null, "FareInfo");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(FareInfo obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "FareInfo");
                        if (obj.getRelatedSegmentList() != null) {
                            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_230(obj.getRelatedSegmentList(), ctx);
                        }
                        if (obj.getFareComponent() != null) {
                            FareComponent.JiBX_binding_PNRViewRS_marshal_1_0(obj.getFareComponent(), ctx);
                        }
                        ctx.endTag(0, "FareInfo");
                        ctx.popObject();
                    }
                }

                public static class Remark implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static Remark JiBX_binding_PNRViewRS_newinstance_1_0(Remark obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Remark();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Remark");
                    }

                    public static Remark JiBX_binding_PNRViewRS_unmarshal_1_0(Remark obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "Remark");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "Remark");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(Remark obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "Remark");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "Remark");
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

                    public static Endorsement JiBX_binding_PNRViewRS_newinstance_1_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Endorsement();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Endorsement");
                    }

                    public static Endorsement JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Endorsement obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.popObject();
                    }

                    public static Endorsement JiBX_binding_PNRViewRS_unmarshal_1_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(Endorsement obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.popObject();
                    }
                }

                public static class CorporateFares implements Serializable {

                    public static class AccountNumber implements Serializable {

                        private String value;

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public static AccountNumber JiBX_binding_PNRViewRS_newinstance_1_0(AccountNumber obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new AccountNumber();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "AccountNumber");
                        }

                        public static AccountNumber JiBX_binding_PNRViewRS_unmarshal_1_0(AccountNumber obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.parsePastStartTag(null, "AccountNumber");
                            obj.setValue(ctx.parseContentText());
                            ctx.parsePastCurrentEndTag(null, "AccountNumber");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshal_1_0(AccountNumber obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.startTag(0, "AccountNumber");
                            if (obj.getValue() != null) {
                                ctx.content(obj.getValue());
                            }
                            ctx.endTag(0, "AccountNumber");
                            ctx.popObject();
                        }
                    }

                    public static class ContractCode implements Serializable {

                        private String value;

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public static ContractCode JiBX_binding_PNRViewRS_newinstance_1_0(ContractCode obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new ContractCode();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "ContractCode");
                        }

                        public static ContractCode JiBX_binding_PNRViewRS_unmarshal_1_0(ContractCode obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.parsePastStartTag(null, "ContractCode");
                            obj.setValue(ctx.parseContentText());
                            ctx.parsePastCurrentEndTag(null, "ContractCode");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshal_1_0(ContractCode obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.startTag(0, "ContractCode");
                            if (obj.getValue() != null) {
                                ctx.content(obj.getValue());
                            }
                            ctx.endTag(0, "ContractCode");
                            ctx.popObject();
                        }
                    }

                    private List<AccountNumber> accountNumberList = new ArrayList<AccountNumber>();
                    private List<ContractCode> contractCodeList = new ArrayList<ContractCode>();

                    public List<AccountNumber> getAccountNumberList() {
                        return accountNumberList;
                    }

                    public void setAccountNumberList(List<AccountNumber> accountNumberList) {
                        this.accountNumberList = accountNumberList;
                    }

                    public List<ContractCode> getContractCodeList() {
                        return contractCodeList;
                    }

                    public void setContractCodeList(List<ContractCode> contractCodeList) {
                        this.contractCodeList = contractCodeList;
                    }

                    public static CorporateFares JiBX_binding_PNRViewRS_newinstance_1_0(CorporateFares obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new CorporateFares();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "CorporateFares");
                    }

                    public static CorporateFares JiBX_binding_PNRViewRS_unmarshal_1_0(CorporateFares obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "CorporateFares");
                        obj.setAccountNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_37(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAccountNumberList(), ctx), ctx));
                        obj.setContractCodeList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_38(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getContractCodeList(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "CorporateFares");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(CorporateFares obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "CorporateFares");
                        if (obj.getAccountNumberList() != null) {
                            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_240(obj.getAccountNumberList(), ctx);
                        }
                        if (obj.getContractCodeList() != null) {
                            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_241(obj.getContractCodeList(), ctx);
                        }
                        ctx.endTag(0, "CorporateFares");
                        ctx.popObject();
                    }
                }

                private List<FareInfo> fareInfoList = new ArrayList<FareInfo>();
                private List<Remark> remarkList = new ArrayList<Remark>();
                private List<Endorsement> endorsementList = new ArrayList<Endorsement>();
                private CorporateFares corporateFares;

                public List<FareInfo> getFareInfoList() {
                    return fareInfoList;
                }

                public void setFareInfoList(List<FareInfo> fareInfoList) {
                    this.fareInfoList = fareInfoList;
                }

                public List<Remark> getRemarkList() {
                    return remarkList;
                }

                public void setRemarkList(List<Remark> remarkList) {
                    this.remarkList = remarkList;
                }

                public List<Endorsement> getEndorsementList() {
                    return endorsementList;
                }

                public void setEndorsementList(List<Endorsement> endorsementList) {
                    this.endorsementList = endorsementList;
                }

                public CorporateFares getCorporateFares() {
                    return corporateFares;
                }

                public void setCorporateFares(CorporateFares corporateFares) {
                    this.corporateFares = corporateFares;
                }

                public static FareRules JiBX_binding_PNRViewRS_newinstance_1_0(FareRules obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new FareRules();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "FareRules");
                }

                public static FareRules JiBX_binding_PNRViewRS_unmarshal_1_0(FareRules obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "FareRules");
                    obj.setFareInfoList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_32(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFareInfoList(), ctx), ctx));
                    obj.setRemarkList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_33(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getRemarkList(), ctx), ctx));
                    obj.setEndorsementList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_34(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getEndorsementList(), ctx), ctx));
                    obj.setCorporateFares(CorporateFares.JiBX_binding_PNRViewRS_test_1_0(ctx) ? CorporateFares.JiBX_binding_PNRViewRS_unmarshal_1_0(CorporateFares.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getCorporateFares(), ctx), ctx) : null);
                    ctx.parsePastCurrentEndTag(null, "FareRules");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(FareRules obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "FareRules");
                    if (obj.getFareInfoList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_235(obj.getFareInfoList(), ctx);
                    }
                    if (obj.getRemarkList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_236(obj.getRemarkList(), ctx);
                    }
                    if (obj.getEndorsementList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_237(obj.getEndorsementList(), ctx);
                    }
                    if (obj.getCorporateFares() != null) {
                        CorporateFares.JiBX_binding_PNRViewRS_marshal_1_0(obj.getCorporateFares(), ctx);
                    }
                    ctx.endTag(0, "FareRules");
                    ctx.popObject();
                }
            }

            public static class PricingInfo implements Serializable {

                public static class TravelerElementNumber implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new TravelerElementNumber();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "TravelerElementNumber");
                    }

                    public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "TravelerElementNumber");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "TravelerElementNumber");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "TravelerElementNumber");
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

                            public static FareBasis JiBX_binding_PNRViewRS_newinstance_1_0(FareBasis obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new FareBasis();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "FareBasis");
                            }

                            public static FareBasis JiBX_binding_PNRViewRS_unmarshal_1_0(FareBasis obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                obj.setValue(ctx.parseContentText());
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshal_1_0(FareBasis obj, MarshallingContext ctx) throws JiBXException {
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

                        public static SelectionData JiBX_binding_PNRViewRS_newinstance_1_0(SelectionData obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new SelectionData();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "SelectionData");
                        }

                        public static SelectionData JiBX_binding_PNRViewRS_unmarshalAttr_1_0(SelectionData obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(SelectionData obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.popObject();
                        }

                        public static SelectionData JiBX_binding_PNRViewRS_unmarshal_1_0(SelectionData obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            obj.setFareBasisList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_41(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFareBasisList(), ctx), ctx));
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshal_1_0(SelectionData obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            if (obj.getFareBasisList() != null) {
                                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_244(obj.getFareBasisList(), ctx);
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

                    public static FareSelection JiBX_binding_PNRViewRS_newinstance_1_0(FareSelection obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new FareSelection();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "FareSelection");
                    }

                    public static FareSelection JiBX_binding_PNRViewRS_unmarshal_1_0(FareSelection obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "FareSelection");
                        obj.setSelectionDataList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_42(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getSelectionDataList(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "FareSelection");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(FareSelection obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "FareSelection");
                        if (obj.getSelectionDataList() != null) {
                            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_245(obj.getSelectionDataList(), ctx);
                        }
                        ctx.endTag(0, "FareSelection");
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

                        public static TaxCode JiBX_binding_PNRViewRS_newinstance_1_0(TaxCode obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new TaxCode();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "TaxCode");
                        }

                        public static TaxCode JiBX_binding_PNRViewRS_unmarshal_1_0(TaxCode obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            obj.setValue(ctx.parseContentText());
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshal_1_0(TaxCode obj, MarshallingContext ctx) throws JiBXException {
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

                    public static TaxExemption JiBX_binding_PNRViewRS_newinstance_1_0(TaxExemption obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new TaxExemption();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "TaxExemption");
                    }

                    public static TaxExemption JiBX_binding_PNRViewRS_unmarshal_1_0(TaxExemption obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "TaxExemption");
                        obj.setTaxCodeList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_43(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTaxCodeList(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "TaxExemption");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(TaxExemption obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "TaxExemption");
                        if (obj.getTaxCodeList() != null) {
                            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_246(obj.getTaxCodeList(), ctx);
                        }
                        ctx.endTag(0, "TaxExemption");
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

                        public static LoyaltyPrograms JiBX_binding_PNRViewRS_newinstance_1_0(LoyaltyPrograms obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new LoyaltyPrograms();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "LoyaltyPrograms");
                        }

                        public static LoyaltyPrograms JiBX_binding_PNRViewRS_unmarshal_1_0(LoyaltyPrograms obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            obj.setValue(ctx.parseContentText());
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshal_1_0(LoyaltyPrograms obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            if (obj.getValue() != null) {
                                ctx.content(obj.getValue());
                            }
                            ctx.popObject();
                        }
                    }

                    public static class Choice implements Serializable {

                        public static class TravelerInfo implements Serializable {

                            private String value;

                            public String getValue() {
                                return value;
                            }

                            public void setValue(String value) {
                                this.value = value;
                            }

                            public static TravelerInfo JiBX_binding_PNRViewRS_newinstance_1_0(TravelerInfo obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new TravelerInfo();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "TravelerInfo");
                            }

                            public static TravelerInfo JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerInfo obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                ctx.parsePastStartTag(null, "TravelerInfo");
                                obj.setValue(ctx.parseContentText());
                                ctx.parsePastCurrentEndTag(null, "TravelerInfo");
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerInfo obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.startTag(0, "TravelerInfo");
                                if (obj.getValue() != null) {
                                    ctx.content(obj.getValue());
                                }
                                ctx.endTag(0, "TravelerInfo");
                                ctx.popObject();
                            }
                        }

                        public static class PassengerType implements Serializable {

                            private String value;

                            public String getValue() {
                                return value;
                            }

                            public void setValue(String value) {
                                this.value = value;
                            }

                            public static PassengerType JiBX_binding_PNRViewRS_newinstance_1_0(PassengerType obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new PassengerType();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "PassengerType");
                            }

                            public static PassengerType JiBX_binding_PNRViewRS_unmarshal_1_0(PassengerType obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                obj.setValue(ctx.parseContentText());
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshal_1_0(PassengerType obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                if (obj.getValue() != null) {
                                    ctx.content(obj.getValue());
                                }
                                ctx.popObject();
                            }
                        }

                        private List<TravelerInfo> travelerInfoList = new ArrayList<TravelerInfo>();
                        private List<PassengerType> passengerTypeList = new ArrayList<PassengerType>();

                        public List<TravelerInfo> getTravelerInfoList() {
                            return travelerInfoList;
                        }

                        public void setTravelerInfoList(List<TravelerInfo> travelerInfoList) {
                            this.travelerInfoList = travelerInfoList;
                        }

                        public List<PassengerType> getPassengerTypeList() {
                            return passengerTypeList;
                        }

                        public void setPassengerTypeList(List<PassengerType> passengerTypeList) {
                            this.passengerTypeList = passengerTypeList;
                        }

                        public static Choice JiBX_binding_PNRViewRS_newinstance_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new Choice();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return TravelerInfo.JiBX_binding_PNRViewRS_test_1_0(ctx) || PassengerType.JiBX_binding_PNRViewRS_test_1_0(ctx);
                        }

                        public static Choice JiBX_binding_PNRViewRS_unmarshal_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            obj.setTravelerInfoList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_49(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerInfoList(), ctx), ctx));
                            obj.setPassengerTypeList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_51(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getPassengerTypeList(), ctx), ctx));
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshal_1_0(Choice obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            if (obj.getTravelerInfoList() != null) {
                                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_251(obj.getTravelerInfoList(), ctx);
                            }
                            if (obj.getPassengerTypeList() != null) {
                                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_253(obj.getPassengerTypeList(), ctx);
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

                            public static TourCode JiBX_binding_PNRViewRS_newinstance_1_0(TourCode obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new TourCode();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "TourCode");
                            }

                            public static TourCode JiBX_binding_PNRViewRS_unmarshalAttr_1_0(TourCode obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(TourCode obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.popObject();
                            }

                            public static TourCode JiBX_binding_PNRViewRS_unmarshal_1_0(TourCode obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                ctx.parseToStartTag(null, "TourCode");
                                obj = JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
                                ctx.parsePastStartTag(null, "TourCode");
                                obj.setValue(ctx.parseContentText());
                                ctx.parsePastCurrentEndTag(null, "TourCode");
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshal_1_0(TourCode obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.startTagAttributes(0, "TourCode");
                                JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
                                ctx.closeStartContent();
                                if (obj.getValue() != null) {
                                    ctx.content(obj.getValue());
                                }
                                ctx.endTag(0, "TourCode");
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

                        public static TourCodes JiBX_binding_PNRViewRS_newinstance_1_0(TourCodes obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new TourCodes();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "TourCodes");
                        }

                        public static TourCodes JiBX_binding_PNRViewRS_unmarshal_1_0(TourCodes obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.parsePastStartTag(null, "TourCodes");
                            obj.setTourCodeList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_52(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTourCodeList(), ctx), ctx));
                            ctx.parsePastCurrentEndTag(null, "TourCodes");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshal_1_0(TourCodes obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.startTag(0, "TourCodes");
                            if (obj.getTourCodeList() != null) {
                                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_254(obj.getTourCodeList(), ctx);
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

                    public static PrivateFares JiBX_binding_PNRViewRS_newinstance_1_0(PrivateFares obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new PrivateFares();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "PrivateFares");
                    }

                    public static PrivateFares JiBX_binding_PNRViewRS_unmarshal_1_0(PrivateFares obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "PrivateFares");
                        obj.setLoyaltyProgramsList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_47(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getLoyaltyProgramsList(), ctx), ctx));
                        obj.setChoice(Choice.JiBX_binding_PNRViewRS_test_1_0(ctx) ? Choice.JiBX_binding_PNRViewRS_unmarshal_1_0(Choice.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getChoice(), ctx), ctx) : null);
                        obj.setTourCodes(TourCodes.JiBX_binding_PNRViewRS_test_1_0(ctx) ? TourCodes.JiBX_binding_PNRViewRS_unmarshal_1_0(TourCodes.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTourCodes(), ctx), ctx) : null);
                        ctx.parsePastCurrentEndTag(null, "PrivateFares");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(PrivateFares obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "PrivateFares");
                        if (obj.getLoyaltyProgramsList() != null) {
                            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_250(obj.getLoyaltyProgramsList(), ctx);
                        }
                        if (obj.getChoice() != null) {
                            Choice.JiBX_binding_PNRViewRS_marshal_1_0(obj.getChoice(), ctx);
                        }
                        if (obj.getTourCodes() != null) {
                            TourCodes.JiBX_binding_PNRViewRS_marshal_1_0(obj.getTourCodes(), ctx);
                        }
                        ctx.endTag(0, "PrivateFares");
                        ctx.popObject();
                    }
                }

                private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();
                private FareSelection fareSelection;
                private TaxExemption taxExemption;
                private PrivateFares privateFares;

                public List<TravelerElementNumber> getTravelerElementNumberList() {
                    return travelerElementNumberList;
                }

                public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                    this.travelerElementNumberList = travelerElementNumberList;
                }

                public FareSelection getFareSelection() {
                    return fareSelection;
                }

                public void setFareSelection(FareSelection fareSelection) {
                    this.fareSelection = fareSelection;
                }

                public TaxExemption getTaxExemption() {
                    return taxExemption;
                }

                public void setTaxExemption(TaxExemption taxExemption) {
                    this.taxExemption = taxExemption;
                }

                public PrivateFares getPrivateFares() {
                    return privateFares;
                }

                public void setPrivateFares(PrivateFares privateFares) {
                    this.privateFares = privateFares;
                }

                public static PricingInfo JiBX_binding_PNRViewRS_newinstance_1_0(PricingInfo obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new PricingInfo();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "PricingInfo");
                }

                public static PricingInfo JiBX_binding_PNRViewRS_unmarshal_1_0(PricingInfo obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "PricingInfo");
                    obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_39(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                    obj.setFareSelection(FareSelection.JiBX_binding_PNRViewRS_test_1_0(ctx) ? FareSelection.JiBX_binding_PNRViewRS_unmarshal_1_0(FareSelection.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFareSelection(), ctx), ctx) : null);
                    obj.setTaxExemption(TaxExemption.JiBX_binding_PNRViewRS_test_1_0(ctx) ? TaxExemption.JiBX_binding_PNRViewRS_unmarshal_1_0(TaxExemption.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTaxExemption(), ctx), ctx) : null);
                    obj.setPrivateFares(PrivateFares.JiBX_binding_PNRViewRS_test_1_0(ctx) ? PrivateFares.JiBX_binding_PNRViewRS_unmarshal_1_0(PrivateFares.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getPrivateFares(), ctx), ctx) : null);
                    ctx.parsePastCurrentEndTag(null, "PricingInfo");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(PricingInfo obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "PricingInfo");
                    if (obj.getTravelerElementNumberList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_242(obj.getTravelerElementNumberList(), ctx);
                    }
                    if (obj.getFareSelection() != null) {
                        FareSelection.JiBX_binding_PNRViewRS_marshal_1_0(obj.getFareSelection(), ctx);
                    }
                    if (obj.getTaxExemption() != null) {
                        TaxExemption.JiBX_binding_PNRViewRS_marshal_1_0(obj.getTaxExemption(), ctx);
                    }
                    if (obj.getPrivateFares() != null) {
                        PrivateFares.JiBX_binding_PNRViewRS_marshal_1_0(obj.getPrivateFares(), ctx);
                    }
                    ctx.endTag(0, "PricingInfo");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();
            private CommissionGroup commissionGroup;
            private FareRules fareRules;
            private PricingInfo pricingInfo;

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public CommissionGroup getCommissionGroup() {
                return commissionGroup;
            }

            public void setCommissionGroup(CommissionGroup commissionGroup) {
                this.commissionGroup = commissionGroup;
            }

            public FareRules getFareRules() {
                return fareRules;
            }

            public void setFareRules(FareRules fareRules) {
                this.fareRules = fareRules;
            }

            public PricingInfo getPricingInfo() {
                return pricingInfo;
            }

            public void setPricingInfo(PricingInfo pricingInfo) {
                this.pricingInfo = pricingInfo;
            }

            public static TravelerGroup JiBX_binding_PNRViewRS_newinstance_1_0(TravelerGroup obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new TravelerGroup();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "TravelerGroup");
            }

            public static TravelerGroup JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerGroup obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "TravelerGroup");
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_25(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                obj.setCommissionGroup(CommissionGroup.JiBX_binding_PNRViewRS_test_1_0(ctx) ? CommissionGroup.JiBX_binding_PNRViewRS_unmarshal_1_0(CommissionGroup.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getCommissionGroup(), ctx), ctx) : null);
                obj.setFareRules(FareRules.JiBX_binding_PNRViewRS_test_1_0(ctx) ? FareRules.JiBX_binding_PNRViewRS_unmarshal_1_0(FareRules.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFareRules(), ctx), ctx) : null);
                obj.setPricingInfo(PricingInfo.JiBX_binding_PNRViewRS_test_1_0(ctx) ? PricingInfo.JiBX_binding_PNRViewRS_unmarshal_1_0(PricingInfo.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getPricingInfo(), ctx), ctx) : null);
                ctx.parsePastCurrentEndTag(null, "TravelerGroup");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerGroup obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "TravelerGroup");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_228(obj.getTravelerElementNumberList(), ctx);
                }
                if (obj.getCommissionGroup() != null) {
                    CommissionGroup.JiBX_binding_PNRViewRS_marshal_1_0(obj.getCommissionGroup(), ctx);
                }
                if (obj.getFareRules() != null) {
                    FareRules.JiBX_binding_PNRViewRS_marshal_1_0(obj.getFareRules(), ctx);
                }
                if (obj.getPricingInfo() != null) {
                    PricingInfo.JiBX_binding_PNRViewRS_marshal_1_0(obj.getPricingInfo(), ctx);
                }
                ctx.endTag(0, "TravelerGroup");
                ctx.popObject();
            }
        }

        public static class BaggageData implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            public static class Allowance implements Serializable {

                public static class TravelerElementNumber implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new TravelerElementNumber();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "TravelerElementNumber");
                    }

                    public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "TravelerElementNumber");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "TravelerElementNumber");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "TravelerElementNumber");
                        ctx.popObject();
                    }
                }

                public static class Choice implements Serializable {

                    public static class Sequence implements Serializable {

                        public static class MaxWeightPerPiece implements Serializable {

                            private String value;

                            public String getValue() {
                                return value;
                            }

                            public void setValue(String value) {
                                this.value = value;
                            }

                            public static MaxWeightPerPiece JiBX_binding_PNRViewRS_newinstance_1_0(MaxWeightPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new MaxWeightPerPiece();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "MaxWeightPerPiece");
                            }

                            public static MaxWeightPerPiece JiBX_binding_PNRViewRS_unmarshalAttr_1_0(MaxWeightPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(MaxWeightPerPiece obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.popObject();
                            }

                            public static MaxWeightPerPiece JiBX_binding_PNRViewRS_unmarshal_1_0(MaxWeightPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                obj.setValue(ctx.parseContentText());
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshal_1_0(MaxWeightPerPiece obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                if (obj.getValue() != null) {
                                    ctx.content(obj.getValue());
                                }
                                ctx.popObject();
                            }
                        }

                        public static class MaxLengthPerPiece implements Serializable {

                            private String value;

                            public String getValue() {
                                return value;
                            }

                            public void setValue(String value) {
                                this.value = value;
                            }

                            public static MaxLengthPerPiece JiBX_binding_PNRViewRS_newinstance_1_0(MaxLengthPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new MaxLengthPerPiece();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "MaxLengthPerPiece");
                            }

                            public static MaxLengthPerPiece JiBX_binding_PNRViewRS_unmarshalAttr_1_0(MaxLengthPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(MaxLengthPerPiece obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.popObject();
                            }

                            public static MaxLengthPerPiece JiBX_binding_PNRViewRS_unmarshal_1_0(MaxLengthPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                obj.setValue(ctx.parseContentText());
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshal_1_0(MaxLengthPerPiece obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                if (obj.getValue() != null) {
                                    ctx.content(obj.getValue());
                                }
                                ctx.popObject();
                            }
                        }

                        private List<MaxWeightPerPiece> maxWeightPerPieceList = new ArrayList<MaxWeightPerPiece>();
                        private List<MaxLengthPerPiece> maxLengthPerPieceList = new ArrayList<MaxLengthPerPiece>();

                        public List<MaxWeightPerPiece> getMaxWeightPerPieceList() {
                            return maxWeightPerPieceList;
                        }

                        public void setMaxWeightPerPieceList(List<MaxWeightPerPiece> maxWeightPerPieceList) {
                            this.maxWeightPerPieceList = maxWeightPerPieceList;
                        }

                        public List<MaxLengthPerPiece> getMaxLengthPerPieceList() {
                            return maxLengthPerPieceList;
                        }

                        public void setMaxLengthPerPieceList(List<MaxLengthPerPiece> maxLengthPerPieceList) {
                            this.maxLengthPerPieceList = maxLengthPerPieceList;
                        }

                        public static Sequence JiBX_binding_PNRViewRS_newinstance_1_0(Sequence obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new Sequence();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return MaxWeightPerPiece.JiBX_binding_PNRViewRS_test_1_0(ctx) || MaxLengthPerPiece.JiBX_binding_PNRViewRS_test_1_0(ctx);
                        }

                        public static Sequence JiBX_binding_PNRViewRS_unmarshal_1_0(Sequence obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            obj.setMaxWeightPerPieceList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_59(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getMaxWeightPerPieceList(), ctx), ctx));
                            obj.setMaxLengthPerPieceList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_60(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getMaxLengthPerPieceList(), ctx), ctx));
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshal_1_0(Sequence obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            if (obj.getMaxWeightPerPieceList() != null) {
                                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_259(obj.getMaxWeightPerPieceList(), ctx);
                            }
                            if (obj.getMaxLengthPerPieceList() != null) {
                                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_260(obj.getMaxLengthPerPieceList(), ctx);
                            }
                            ctx.popObject();
                        }
                    }

                    private Sequence sequence;

                    public Sequence getSequence() {
                        return sequence;
                    }

                    public void setSequence(Sequence sequence) {
                        this.sequence = sequence;
                    }

                    public static Choice JiBX_binding_PNRViewRS_newinstance_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Choice();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return Sequence.JiBX_binding_PNRViewRS_test_1_0(ctx);
                    }

                    public static Choice JiBX_binding_PNRViewRS_unmarshal_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setSequence(Sequence.JiBX_binding_PNRViewRS_test_1_0(ctx) ? Sequence.JiBX_binding_PNRViewRS_unmarshal_1_0(Sequence.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getSequence(), ctx), ctx) : null);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(Choice obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getSequence() != null) {
                            Sequence.JiBX_binding_PNRViewRS_marshal_1_0(obj.getSequence(), ctx);
                        }
                        ctx.popObject();
                    }
                }

                public static class Piece implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static Piece JiBX_binding_PNRViewRS_newinstance_1_0(Piece obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Piece();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Piece");
                    }

                    public static Piece JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Piece obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Piece obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.popObject();
                    }

                    public static Piece JiBX_binding_PNRViewRS_unmarshal_1_0(Piece obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(Piece obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.popObject();
                    }
                }

                private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();
                private Choice choice;
                private List<Piece> pieceList = new ArrayList<Piece>();

                public List<TravelerElementNumber> getTravelerElementNumberList() {
                    return travelerElementNumberList;
                }

                public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                    this.travelerElementNumberList = travelerElementNumberList;
                }

                public Choice getChoice() {
                    return choice;
                }

                public void setChoice(Choice choice) {
                    this.choice = choice;
                }

                public List<Piece> getPieceList() {
                    return pieceList;
                }

                public void setPieceList(List<Piece> pieceList) {
                    this.pieceList = pieceList;
                }

                public static Allowance JiBX_binding_PNRViewRS_newinstance_1_0(Allowance obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Allowance();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Allowance");
                }

                public static Allowance JiBX_binding_PNRViewRS_unmarshal_1_0(Allowance obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "Allowance");
                    obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_57(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                    obj.setChoice(Choice.JiBX_binding_PNRViewRS_test_1_0(ctx) ? Choice.JiBX_binding_PNRViewRS_unmarshal_1_0(Choice.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getChoice(), ctx), ctx) : null);
                    obj.setPieceList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_62(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getPieceList(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Allowance");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(Allowance obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "Allowance");
                    if (obj.getTravelerElementNumberList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_258(obj.getTravelerElementNumberList(), ctx);
                    }
                    if (obj.getChoice() != null) {
                        Choice.JiBX_binding_PNRViewRS_marshal_1_0(obj.getChoice(), ctx);
                    }
                    if (obj.getPieceList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_262(obj.getPieceList(), ctx);
                    }
                    ctx.endTag(0, "Allowance");
                    ctx.popObject();
                }
            }

            public static class CarryOnAllowance implements Serializable {

                public static class TravelerElementNumber implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new TravelerElementNumber();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "TravelerElementNumber");
                    }

                    public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "TravelerElementNumber");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "TravelerElementNumber");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "TravelerElementNumber");
                        ctx.popObject();
                    }
                }

                public static class Choice implements Serializable {

                    public static class Sequence implements Serializable {

                        public static class MaxWeightPerPiece implements Serializable {

                            private String value;

                            public String getValue() {
                                return value;
                            }

                            public void setValue(String value) {
                                this.value = value;
                            }

                            public static MaxWeightPerPiece JiBX_binding_PNRViewRS_newinstance_1_0(MaxWeightPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new MaxWeightPerPiece();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "MaxWeightPerPiece");
                            }

                            public static MaxWeightPerPiece JiBX_binding_PNRViewRS_unmarshalAttr_1_0(MaxWeightPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(MaxWeightPerPiece obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.popObject();
                            }

                            public static MaxWeightPerPiece JiBX_binding_PNRViewRS_unmarshal_1_0(MaxWeightPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                obj.setValue(ctx.parseContentText());
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshal_1_0(MaxWeightPerPiece obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                if (obj.getValue() != null) {
                                    ctx.content(obj.getValue());
                                }
                                ctx.popObject();
                            }
                        }

                        public static class MaxLengthPerPiece implements Serializable {

                            private String value;

                            public String getValue() {
                                return value;
                            }

                            public void setValue(String value) {
                                this.value = value;
                            }

                            public static MaxLengthPerPiece JiBX_binding_PNRViewRS_newinstance_1_0(MaxLengthPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new MaxLengthPerPiece();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "MaxLengthPerPiece");
                            }

                            public static MaxLengthPerPiece JiBX_binding_PNRViewRS_unmarshalAttr_1_0(MaxLengthPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(MaxLengthPerPiece obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.popObject();
                            }

                            public static MaxLengthPerPiece JiBX_binding_PNRViewRS_unmarshal_1_0(MaxLengthPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                obj.setValue(ctx.parseContentText());
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshal_1_0(MaxLengthPerPiece obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                if (obj.getValue() != null) {
                                    ctx.content(obj.getValue());
                                }
                                ctx.popObject();
                            }
                        }

                        private List<MaxWeightPerPiece> maxWeightPerPieceList = new ArrayList<MaxWeightPerPiece>();
                        private List<MaxLengthPerPiece> maxLengthPerPieceList = new ArrayList<MaxLengthPerPiece>();

                        public List<MaxWeightPerPiece> getMaxWeightPerPieceList() {
                            return maxWeightPerPieceList;
                        }

                        public void setMaxWeightPerPieceList(List<MaxWeightPerPiece> maxWeightPerPieceList) {
                            this.maxWeightPerPieceList = maxWeightPerPieceList;
                        }

                        public List<MaxLengthPerPiece> getMaxLengthPerPieceList() {
                            return maxLengthPerPieceList;
                        }

                        public void setMaxLengthPerPieceList(List<MaxLengthPerPiece> maxLengthPerPieceList) {
                            this.maxLengthPerPieceList = maxLengthPerPieceList;
                        }

                        public static Sequence JiBX_binding_PNRViewRS_newinstance_1_0(Sequence obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new Sequence();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return MaxWeightPerPiece.JiBX_binding_PNRViewRS_test_1_0(ctx) || MaxLengthPerPiece.JiBX_binding_PNRViewRS_test_1_0(ctx);
                        }

                        public static Sequence JiBX_binding_PNRViewRS_unmarshal_1_0(Sequence obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            obj.setMaxWeightPerPieceList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_65(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getMaxWeightPerPieceList(), ctx), ctx));
                            obj.setMaxLengthPerPieceList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_66(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getMaxLengthPerPieceList(), ctx), ctx));
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshal_1_0(Sequence obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            if (obj.getMaxWeightPerPieceList() != null) {
                                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_265(obj.getMaxWeightPerPieceList(), ctx);
                            }
                            if (obj.getMaxLengthPerPieceList() != null) {
                                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_266(obj.getMaxLengthPerPieceList(), ctx);
                            }
                            ctx.popObject();
                        }
                    }

                    private Sequence sequence;

                    public Sequence getSequence() {
                        return sequence;
                    }

                    public void setSequence(Sequence sequence) {
                        this.sequence = sequence;
                    }

                    public static Choice JiBX_binding_PNRViewRS_newinstance_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Choice();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return Sequence.JiBX_binding_PNRViewRS_test_1_0(ctx);
                    }

                    public static Choice JiBX_binding_PNRViewRS_unmarshal_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setSequence(Sequence.JiBX_binding_PNRViewRS_test_1_0(ctx) ? Sequence.JiBX_binding_PNRViewRS_unmarshal_1_0(Sequence.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getSequence(), ctx), ctx) : null);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(Choice obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getSequence() != null) {
                            Sequence.JiBX_binding_PNRViewRS_marshal_1_0(obj.getSequence(), ctx);
                        }
                        ctx.popObject();
                    }
                }

                public static class Piece implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static Piece JiBX_binding_PNRViewRS_newinstance_1_0(Piece obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Piece();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Piece");
                    }

                    public static Piece JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Piece obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Piece obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.popObject();
                    }

                    public static Piece JiBX_binding_PNRViewRS_unmarshal_1_0(Piece obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(Piece obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.popObject();
                    }
                }

                private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();
                private Choice choice;
                private List<Piece> pieceList = new ArrayList<Piece>();

                public List<TravelerElementNumber> getTravelerElementNumberList() {
                    return travelerElementNumberList;
                }

                public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                    this.travelerElementNumberList = travelerElementNumberList;
                }

                public Choice getChoice() {
                    return choice;
                }

                public void setChoice(Choice choice) {
                    this.choice = choice;
                }

                public List<Piece> getPieceList() {
                    return pieceList;
                }

                public void setPieceList(List<Piece> pieceList) {
                    this.pieceList = pieceList;
                }

                public static CarryOnAllowance JiBX_binding_PNRViewRS_newinstance_1_0(CarryOnAllowance obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new CarryOnAllowance();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "CarryOnAllowance");
                }

                public static CarryOnAllowance JiBX_binding_PNRViewRS_unmarshal_1_0(CarryOnAllowance obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "CarryOnAllowance");
                    obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_64(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                    obj.setChoice(Choice.JiBX_binding_PNRViewRS_test_1_0(ctx) ? Choice.JiBX_binding_PNRViewRS_unmarshal_1_0(Choice.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getChoice(), ctx), ctx) : null);
                    obj.setPieceList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_67(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getPieceList(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "CarryOnAllowance");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(CarryOnAllowance obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "CarryOnAllowance");
                    if (obj.getTravelerElementNumberList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_264(obj.getTravelerElementNumberList(), ctx);
                    }
                    if (obj.getChoice() != null) {
                        Choice.JiBX_binding_PNRViewRS_marshal_1_0(obj.getChoice(), ctx);
                    }
                    if (obj.getPieceList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_267(obj.getPieceList(), ctx);
                    }
                    ctx.endTag(0, "CarryOnAllowance");
                    ctx.popObject();
                }
            }

            public static class Bags implements Serializable {

                public static class Bag implements Serializable {

                    public static class TravelerElementNumber implements Serializable {

                        private String value;

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new TravelerElementNumber();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "TravelerElementNumber");
                        }

                        public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.parsePastStartTag(null, "TravelerElementNumber");
                            obj.setValue(ctx.parseContentText());
                            ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.startTag(0, "TravelerElementNumber");
                            if (obj.getValue() != null) {
                                ctx.content(obj.getValue());
                            }
                            ctx.endTag(0, "TravelerElementNumber");
                            ctx.popObject();
                        }
                    }

                    private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

                    public List<TravelerElementNumber> getTravelerElementNumberList() {
                        return travelerElementNumberList;
                    }

                    public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                        this.travelerElementNumberList = travelerElementNumberList;
                    }

                    public static Bag JiBX_binding_PNRViewRS_newinstance_1_0(Bag obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Bag();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Bag");
                    }

                    public static Bag JiBX_binding_PNRViewRS_unmarshal_1_0(Bag obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "Bag");
                        obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_69(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "Bag");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(Bag obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "Bag");
                        if (obj.getTravelerElementNumberList() != null) {
                            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_269(obj.getTravelerElementNumberList(), ctx);
                        }
                        ctx.endTag(0, "Bag");
                        ctx.popObject();
                    }
                }

                private List<Bag> bagList = new ArrayList<Bag>();

                public List<Bag> getBagList() {
                    return bagList;
                }

                public void setBagList(List<Bag> bagList) {
                    this.bagList = bagList;
                }

                public static Bags JiBX_binding_PNRViewRS_newinstance_1_0(Bags obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Bags();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Bags");
                }

                public static Bags JiBX_binding_PNRViewRS_unmarshal_1_0(Bags obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "Bags");
                    obj.setBagList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_70(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getBagList(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Bags");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(Bags obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "Bags");
                    if (obj.getBagList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_270(obj.getBagList(), ctx);
                    }
                    ctx.endTag(0, "Bags");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();
            private List<Allowance> allowanceList = new ArrayList<Allowance>();
            private List<CarryOnAllowance> carryOnAllowanceList = new ArrayList<CarryOnAllowance>();
            private Bags bags;

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public List<Allowance> getAllowanceList() {
                return allowanceList;
            }

            public void setAllowanceList(List<Allowance> allowanceList) {
                this.allowanceList = allowanceList;
            }

            public List<CarryOnAllowance> getCarryOnAllowanceList() {
                return carryOnAllowanceList;
            }

            public void setCarryOnAllowanceList(List<CarryOnAllowance> carryOnAllowanceList) {
                this.carryOnAllowanceList = carryOnAllowanceList;
            }

            public Bags getBags() {
                return bags;
            }

            public void setBags(Bags bags) {
                this.bags = bags;
            }

            public static BaggageData JiBX_binding_PNRViewRS_newinstance_1_0(BaggageData obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new BaggageData();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "BaggageData");
            }

            public static BaggageData JiBX_binding_PNRViewRS_unmarshal_1_0(BaggageData obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_56(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                obj.setAllowanceList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_63(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAllowanceList(), ctx), ctx));
                obj.setCarryOnAllowanceList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_68(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getCarryOnAllowanceList(), ctx), ctx));
                obj.setBags(Bags.JiBX_binding_PNRViewRS_test_1_0(ctx) ? Bags.JiBX_binding_PNRViewRS_unmarshal_1_0(Bags.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getBags(), ctx), ctx) : null);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(BaggageData obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_257(obj.getTravelerElementNumberList(), ctx);
                }
                if (obj.getAllowanceList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_263(obj.getAllowanceList(), ctx);
                }
                if (obj.getCarryOnAllowanceList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_268(obj.getCarryOnAllowanceList(), ctx);
                }
                if (obj.getBags() != null) {
                    Bags.JiBX_binding_PNRViewRS_marshal_1_0(obj.getBags(), ctx);
                }
                ctx.popObject();
            }
        }

        public static class TaxExemptInfo implements Serializable {

            public static class TaxCode implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TaxCode JiBX_binding_PNRViewRS_newinstance_1_0(TaxCode obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TaxCode();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TaxCode");
                }

                public static TaxCode JiBX_binding_PNRViewRS_unmarshal_1_0(TaxCode obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setValue(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TaxCode obj, MarshallingContext ctx) throws JiBXException {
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

            public static TaxExemptInfo JiBX_binding_PNRViewRS_newinstance_1_0(TaxExemptInfo obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new TaxExemptInfo();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "TaxExemptInfo");
            }

            public static TaxExemptInfo JiBX_binding_PNRViewRS_unmarshal_1_0(TaxExemptInfo obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "TaxExemptInfo");
                obj.setTaxCodeList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_73(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTaxCodeList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "TaxExemptInfo");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(TaxExemptInfo obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "TaxExemptInfo");
                if (obj.getTaxCodeList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_273(obj.getTaxCodeList(), ctx);
                }
                ctx.endTag(0, "TaxExemptInfo");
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

                        public static Units JiBX_binding_PNRViewRS_newinstance_1_0(Units obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new Units();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "Units");
                        }

                        public static Units JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Units obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Units obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.popObject();
                        }

                        public static Units JiBX_binding_PNRViewRS_unmarshal_1_0(Units obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            obj.setValue(ctx.parseContentText());
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshal_1_0(Units obj, MarshallingContext ctx) throws JiBXException {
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

                    public static Offer JiBX_binding_PNRViewRS_newinstance_1_0(Offer obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Offer();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Offer");
                    }

                    public static Offer JiBX_binding_PNRViewRS_unmarshal_1_0(Offer obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "Offer");
                        obj.setUnitsList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_74(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getUnitsList(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "Offer");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(Offer obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "Offer");
                        if (obj.getUnitsList() != null) {
                            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_274(obj.getUnitsList(), ctx);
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

                public static Redeem JiBX_binding_PNRViewRS_newinstance_1_0(Redeem obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Redeem();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Redeem");
                }

                public static Redeem JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Redeem obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Redeem obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.popObject();
                }

                public static Redeem JiBX_binding_PNRViewRS_unmarshal_1_0(Redeem obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setOffer(Offer.JiBX_binding_PNRViewRS_test_1_0(ctx) ? Offer.JiBX_binding_PNRViewRS_unmarshal_1_0(Offer.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getOffer(), ctx), ctx) : null);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(Redeem obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getOffer() != null) {
                        Offer.JiBX_binding_PNRViewRS_marshal_1_0(obj.getOffer(), ctx);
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

            public static Redemption JiBX_binding_PNRViewRS_newinstance_1_0(Redemption obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Redemption();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "Redemption");
            }

            public static Redemption JiBX_binding_PNRViewRS_unmarshal_1_0(Redemption obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "Redemption");
                obj.setRedeemList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_75(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getRedeemList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "Redemption");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(Redemption obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "Redemption");
                if (obj.getRedeemList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_275(obj.getRedeemList(), ctx);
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

                public static Award JiBX_binding_PNRViewRS_newinstance_1_0(Award obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Award();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Award");
                }

                public static Award JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Award obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Award obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.popObject();
                }

                public static Award JiBX_binding_PNRViewRS_unmarshal_1_0(Award obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setValue(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(Award obj, MarshallingContext ctx) throws JiBXException {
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

            public static Awards JiBX_binding_PNRViewRS_newinstance_1_0(Awards obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Awards();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "Awards");
            }

            public static Awards JiBX_binding_PNRViewRS_unmarshal_1_0(Awards obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "Awards");
                obj.setAwardList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_76(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAwardList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "Awards");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(Awards obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "Awards");
                if (obj.getAwardList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_276(obj.getAwardList(), ctx);
                }
                ctx.endTag(0, "Awards");
                ctx.popObject();
            }
        }

        private List<TravelerGroup> travelerGroupList = new ArrayList<TravelerGroup>();
        private List<BaggageData> baggageDataList = new ArrayList<BaggageData>();
        private TaxExemptInfo taxExemptInfo;
        private Redemption redemption;
        private Awards awards;

        public List<TravelerGroup> getTravelerGroupList() {
            return travelerGroupList;
        }

        public void setTravelerGroupList(List<TravelerGroup> travelerGroupList) {
            this.travelerGroupList = travelerGroupList;
        }

        public List<BaggageData> getBaggageDataList() {
            return baggageDataList;
        }

        public void setBaggageDataList(List<BaggageData> baggageDataList) {
            this.baggageDataList = baggageDataList;
        }

        public TaxExemptInfo getTaxExemptInfo() {
            return taxExemptInfo;
        }

        public void setTaxExemptInfo(TaxExemptInfo taxExemptInfo) {
            this.taxExemptInfo = taxExemptInfo;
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

        public static FareGroup JiBX_binding_PNRViewRS_newinstance_1_0(FareGroup obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new FareGroup();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "FareGroup");
        }

        public static FareGroup JiBX_binding_PNRViewRS_unmarshal_1_0(FareGroup obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "FareGroup");
            obj.setTravelerGroupList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_53(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerGroupList(), ctx), ctx));
            obj.setBaggageDataList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_71(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getBaggageDataList(), ctx), ctx));
            obj.setTaxExemptInfo(TaxExemptInfo.JiBX_binding_PNRViewRS_test_1_0(ctx) ? TaxExemptInfo.JiBX_binding_PNRViewRS_unmarshal_1_0(TaxExemptInfo.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTaxExemptInfo(), ctx), ctx) : null);
            obj.setRedemption(Redemption.JiBX_binding_PNRViewRS_test_1_0(ctx) ? Redemption.JiBX_binding_PNRViewRS_unmarshal_1_0(Redemption.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getRedemption(), ctx), ctx) : null);
            obj.setAwards(Awards.JiBX_binding_PNRViewRS_test_1_0(ctx) ? Awards.JiBX_binding_PNRViewRS_unmarshal_1_0(Awards.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAwards(), ctx), ctx) : null);
            ctx.parsePastCurrentEndTag(null, "FareGroup");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(FareGroup obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "FareGroup");
            if (obj.getTravelerGroupList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_255(obj.getTravelerGroupList(), ctx);
            }
            if (obj.getBaggageDataList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_271(obj.getBaggageDataList(), ctx);
            }
            if (obj.getTaxExemptInfo() != null) {
                TaxExemptInfo.JiBX_binding_PNRViewRS_marshal_1_0(obj.getTaxExemptInfo(), ctx);
            }
            if (obj.getRedemption() != null) {
                Redemption.JiBX_binding_PNRViewRS_marshal_1_0(obj.getRedemption(), ctx);
            }
            if (obj.getAwards() != null) {
                Awards.JiBX_binding_PNRViewRS_marshal_1_0(obj.getAwards(), ctx);
            }
            ctx.endTag(0, "FareGroup");
            ctx.popObject();
        }
    }

    public static class ManualFareEntry implements Serializable {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public static ManualFareEntry JiBX_binding_PNRViewRS_newinstance_1_0(ManualFareEntry obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new ManualFareEntry();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "ManualFareEntry");
        }

        public static ManualFareEntry JiBX_binding_PNRViewRS_unmarshal_1_0(ManualFareEntry obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setValue(ctx.parseContentText());
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(ManualFareEntry obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getValue() != null) {
                ctx.content(obj.getValue());
            }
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

        public static Traveler JiBX_binding_PNRViewRS_newinstance_1_0(Traveler obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new Traveler();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "Traveler");
        }

        public static Traveler JiBX_binding_PNRViewRS_unmarshal_1_0(Traveler obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "Traveler");
            obj.setValue(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "Traveler");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(Traveler obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "Traveler");
            if (obj.getValue() != null) {
                ctx.content(obj.getValue());
            }
            ctx.endTag(0, "Traveler");
            ctx.popObject();
        }
    }

    public static class AirGroup implements Serializable {

        public static class Choice implements Serializable {

            public static class Flight implements Serializable {

                public static class StopInfo implements Serializable {

                    public static class Stop implements Serializable {

                        private String value;

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public static Stop JiBX_binding_PNRViewRS_newinstance_1_0(Stop obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new Stop();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "Stop");
                        }

                        public static Stop JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Stop obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Stop obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.popObject();
                        }

                        public static Stop JiBX_binding_PNRViewRS_unmarshal_1_0(Stop obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            obj.setValue(ctx.parseContentText());
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshal_1_0(Stop obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            if (obj.getValue() != null) {
                                ctx.content(obj.getValue());
                            }
                            ctx.popObject();
                        }
                    }

                    private List<Stop> stopList = new ArrayList<Stop>();

                    public List<Stop> getStopList() {
                        return stopList;
                    }

                    public void setStopList(List<Stop> stopList) {
                        this.stopList = stopList;
                    }

                    public static StopInfo JiBX_binding_PNRViewRS_newinstance_1_0(StopInfo obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new StopInfo();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "StopInfo");
                    }

                    public static StopInfo JiBX_binding_PNRViewRS_unmarshal_1_0(StopInfo obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "StopInfo");
                        obj.setStopList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_80(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getStopList(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "StopInfo");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(StopInfo obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "StopInfo");
                        if (obj.getStopList() != null) {
                            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_280(obj.getStopList(), ctx);
                        }
                        ctx.endTag(0, "StopInfo");
                        ctx.popObject();
                    }
                }

                public static class CheckInInfo implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static CheckInInfo JiBX_binding_PNRViewRS_newinstance_1_0(CheckInInfo obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new CheckInInfo();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "CheckInInfo");
                    }

                    public static CheckInInfo JiBX_binding_PNRViewRS_unmarshalAttr_1_0(CheckInInfo obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(CheckInInfo obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.popObject();
                    }

                    public static CheckInInfo JiBX_binding_PNRViewRS_unmarshal_1_0(CheckInInfo obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(CheckInInfo obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.popObject();
                    }
                }

                public static class FSNSubscription implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static FSNSubscription JiBX_binding_PNRViewRS_newinstance_1_0(FSNSubscription obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new FSNSubscription();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "FSNSubscription");
                    }

                    public static FSNSubscription JiBX_binding_PNRViewRS_unmarshal_1_0(FSNSubscription obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(FSNSubscription obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.popObject();
                    }
                }

                public static class FlightCharacteristic implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static FlightCharacteristic JiBX_binding_PNRViewRS_newinstance_1_0(FlightCharacteristic obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new FlightCharacteristic();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "FlightCharacteristic");
                    }

                    public static FlightCharacteristic JiBX_binding_PNRViewRS_unmarshalAttr_1_0(FlightCharacteristic obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(FlightCharacteristic obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.popObject();
                    }

                    public static FlightCharacteristic JiBX_binding_PNRViewRS_unmarshal_1_0(FlightCharacteristic obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(FlightCharacteristic obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.popObject();
                    }
                }

                private StopInfo stopInfo;
                private List<CheckInInfo> checkInInfoList = new ArrayList<CheckInInfo>();
                private List<FSNSubscription> fSNSubscriptionList = new ArrayList<FSNSubscription>();
                private List<FlightCharacteristic> flightCharacteristicList = new ArrayList<FlightCharacteristic>();

                public StopInfo getStopInfo() {
                    return stopInfo;
                }

                public void setStopInfo(StopInfo stopInfo) {
                    this.stopInfo = stopInfo;
                }

                public List<CheckInInfo> getCheckInInfoList() {
                    return checkInInfoList;
                }

                public void setCheckInInfoList(List<CheckInInfo> checkInInfoList) {
                    this.checkInInfoList = checkInInfoList;
                }

                public List<FSNSubscription> getFSNSubscriptionList() {
                    return fSNSubscriptionList;
                }

                public void setFSNSubscriptionList(List<FSNSubscription> fSNSubscriptionList) {
                    this.fSNSubscriptionList = fSNSubscriptionList;
                }

                public List<FlightCharacteristic> getFlightCharacteristicList() {
                    return flightCharacteristicList;
                }

                public void setFlightCharacteristicList(List<FlightCharacteristic> flightCharacteristicList) {
                    this.flightCharacteristicList = flightCharacteristicList;
                }

                public static Flight JiBX_binding_PNRViewRS_newinstance_1_0(Flight obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Flight();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Flight");
                }

                public static Flight JiBX_binding_PNRViewRS_unmarshal_1_0(Flight obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "Flight");
                    obj.setStopInfo(StopInfo.JiBX_binding_PNRViewRS_test_1_0(ctx) ? StopInfo.JiBX_binding_PNRViewRS_unmarshal_1_0(StopInfo.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getStopInfo(), ctx), ctx) : null);
                    obj.setCheckInInfoList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_82(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getCheckInInfoList(), ctx), ctx));
                    obj.setFSNSubscriptionList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_83(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFSNSubscriptionList(), ctx), ctx));
                    obj.setFlightCharacteristicList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_84(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFlightCharacteristicList(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Flight");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(Flight obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "Flight");
                    if (obj.getStopInfo() != null) {
                        StopInfo.JiBX_binding_PNRViewRS_marshal_1_0(obj.getStopInfo(), ctx);
                    }
                    if (obj.getCheckInInfoList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_282(obj.getCheckInInfoList(), ctx);
                    }
                    if (obj.getFSNSubscriptionList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_283(obj.getFSNSubscriptionList(), ctx);
                    }
                    if (obj.getFlightCharacteristicList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_284(obj.getFlightCharacteristicList(), ctx);
                    }
                    ctx.endTag(0, "Flight");
                    ctx.popObject();
                }
            }

            private List<Flight> flightList = new ArrayList<Flight>();

            public List<Flight> getFlightList() {
                return flightList;
            }

            public void setFlightList(List<Flight> flightList) {
                this.flightList = flightList;
            }

            public static Choice JiBX_binding_PNRViewRS_newinstance_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Choice();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return Flight.JiBX_binding_PNRViewRS_test_1_0(ctx);
            }

            public static Choice JiBX_binding_PNRViewRS_unmarshal_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setFlightList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_85(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFlightList(), ctx), ctx));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(Choice obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getFlightList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_285(obj.getFlightList(), ctx);
                }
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

        public static AirGroup JiBX_binding_PNRViewRS_newinstance_1_0(AirGroup obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new AirGroup();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "AirGroup");
        }

        public static AirGroup JiBX_binding_PNRViewRS_unmarshal_1_0(AirGroup obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "AirGroup");
            obj.setChoiceList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_86(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getChoiceList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "AirGroup");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(AirGroup obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "AirGroup");
            if (obj.getChoiceList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_286(obj.getChoiceList(), ctx);
            }
            ctx.endTag(0, "AirGroup");
            ctx.popObject();
        }
    }

    public static class ServicesGroup implements Serializable {

        public static class Service implements Serializable {

            public static class InReferenceTo implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static InReferenceTo JiBX_binding_PNRViewRS_newinstance_1_0(InReferenceTo obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new InReferenceTo();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "InReferenceTo");
                }

                public static InReferenceTo JiBX_binding_PNRViewRS_unmarshal_1_0(InReferenceTo obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setValue(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(InReferenceTo obj, MarshallingContext ctx) throws JiBXException {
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

                            public static Units JiBX_binding_PNRViewRS_newinstance_1_0(Units obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new Units();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "Units");
                            }

                            public static Units JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Units obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Units obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.popObject();
                            }

                            public static Units JiBX_binding_PNRViewRS_unmarshal_1_0(Units obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                obj.setValue(ctx.parseContentText());
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshal_1_0(Units obj, MarshallingContext ctx) throws JiBXException {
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

                        public static Offer JiBX_binding_PNRViewRS_newinstance_1_0(Offer obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new Offer();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "Offer");
                        }

                        public static Offer JiBX_binding_PNRViewRS_unmarshal_1_0(Offer obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.parsePastStartTag(null, "Offer");
                            obj.setUnitsList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_89(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getUnitsList(), ctx), ctx));
                            ctx.parsePastCurrentEndTag(null, "Offer");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshal_1_0(Offer obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.startTag(0, "Offer");
                            if (obj.getUnitsList() != null) {
                                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_289(obj.getUnitsList(), ctx);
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

                    public static Redeem JiBX_binding_PNRViewRS_newinstance_1_0(Redeem obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Redeem();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Redeem");
                    }

                    public static Redeem JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Redeem obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Redeem obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.popObject();
                    }

                    public static Redeem JiBX_binding_PNRViewRS_unmarshal_1_0(Redeem obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setOffer(Offer.JiBX_binding_PNRViewRS_test_1_0(ctx) ? Offer.JiBX_binding_PNRViewRS_unmarshal_1_0(Offer.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getOffer(), ctx), ctx) : null);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(Redeem obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getOffer() != null) {
                            Offer.JiBX_binding_PNRViewRS_marshal_1_0(obj.getOffer(), ctx);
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

                public static Redemption JiBX_binding_PNRViewRS_newinstance_1_0(Redemption obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Redemption();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Redemption");
                }

                public static Redemption JiBX_binding_PNRViewRS_unmarshal_1_0(Redemption obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "Redemption");
                    obj.setRedeemList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_90(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getRedeemList(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Redemption");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(Redemption obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "Redemption");
                    if (obj.getRedeemList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_290(obj.getRedeemList(), ctx);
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

                    public static MaxWeight JiBX_binding_PNRViewRS_newinstance_1_0(MaxWeight obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new MaxWeight();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "MaxWeight");
                    }

                    public static MaxWeight JiBX_binding_PNRViewRS_unmarshalAttr_1_0(MaxWeight obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(MaxWeight obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.popObject();
                    }

                    public static MaxWeight JiBX_binding_PNRViewRS_unmarshal_1_0(MaxWeight obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(MaxWeight obj, MarshallingContext ctx) throws JiBXException {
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

                    public static MinWeight JiBX_binding_PNRViewRS_newinstance_1_0(MinWeight obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new MinWeight();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "MinWeight");
                    }

                    public static MinWeight JiBX_binding_PNRViewRS_unmarshalAttr_1_0(MinWeight obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(MinWeight obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.popObject();
                    }

                    public static MinWeight JiBX_binding_PNRViewRS_unmarshal_1_0(MinWeight obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(MinWeight obj, MarshallingContext ctx) throws JiBXException {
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

                    public static MaxDimensions JiBX_binding_PNRViewRS_newinstance_1_0(MaxDimensions obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new MaxDimensions();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "MaxDimensions");
                    }

                    public static MaxDimensions JiBX_binding_PNRViewRS_unmarshalAttr_1_0(MaxDimensions obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(MaxDimensions obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.popObject();
                    }

                    public static MaxDimensions JiBX_binding_PNRViewRS_unmarshal_1_0(MaxDimensions obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(MaxDimensions obj, MarshallingContext ctx) throws JiBXException {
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

                    public static MinDimensions JiBX_binding_PNRViewRS_newinstance_1_0(MinDimensions obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new MinDimensions();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "MinDimensions");
                    }

                    public static MinDimensions JiBX_binding_PNRViewRS_unmarshalAttr_1_0(MinDimensions obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(MinDimensions obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.popObject();
                    }

                    public static MinDimensions JiBX_binding_PNRViewRS_unmarshal_1_0(MinDimensions obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(MinDimensions obj, MarshallingContext ctx) throws JiBXException {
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

                public static Baggage JiBX_binding_PNRViewRS_newinstance_1_0(Baggage obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Baggage();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Baggage");
                }

                public static Baggage JiBX_binding_PNRViewRS_unmarshal_1_0(Baggage obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "Baggage");
                    obj.setMaxWeightList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_91(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getMaxWeightList(), ctx), ctx));
                    obj.setMinWeightList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_92(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getMinWeightList(), ctx), ctx));
                    obj.setMaxDimensionsList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_93(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getMaxDimensionsList(), ctx), ctx));
                    obj.setMinDimensionsList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_94(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getMinDimensionsList(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Baggage");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(Baggage obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "Baggage");
                    if (obj.getMaxWeightList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_291(obj.getMaxWeightList(), ctx);
                    }
                    if (obj.getMinWeightList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_292(obj.getMinWeightList(), ctx);
                    }
                    if (obj.getMaxDimensionsList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_293(obj.getMaxDimensionsList(), ctx);
                    }
                    if (obj.getMinDimensionsList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_294(obj.getMinDimensionsList(), ctx);
                    }
                    ctx.endTag(0, "Baggage");
                    ctx.popObject();
                }
            }

            private List<InReferenceTo> inReferenceToList = new ArrayList<InReferenceTo>();
            private Redemption redemption;
            private Baggage baggage;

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

            public static Service JiBX_binding_PNRViewRS_newinstance_1_0(Service obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Service();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "Service");
            }

            public static Service JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Service obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Service obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.popObject();
            }

            public static Service JiBX_binding_PNRViewRS_unmarshal_1_0(Service obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setInReferenceToList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_88(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getInReferenceToList(), ctx), ctx));
                obj.setRedemption(Redemption.JiBX_binding_PNRViewRS_test_1_0(ctx) ? Redemption.JiBX_binding_PNRViewRS_unmarshal_1_0(Redemption.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getRedemption(), ctx), ctx) : null);
                obj.setBaggage(Baggage.JiBX_binding_PNRViewRS_test_1_0(ctx) ? Baggage.JiBX_binding_PNRViewRS_unmarshal_1_0(Baggage.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getBaggage(), ctx), ctx) : null);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(Service obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getInReferenceToList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_288(obj.getInReferenceToList(), ctx);
                }
                if (obj.getRedemption() != null) {
                    Redemption.JiBX_binding_PNRViewRS_marshal_1_0(obj.getRedemption(), ctx);
                }
                if (obj.getBaggage() != null) {
                    Baggage.JiBX_binding_PNRViewRS_marshal_1_0(obj.getBaggage(), ctx);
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

        public static ServicesGroup JiBX_binding_PNRViewRS_newinstance_1_0(ServicesGroup obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new ServicesGroup();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "ServicesGroup");
        }

        public static ServicesGroup JiBX_binding_PNRViewRS_unmarshal_1_0(ServicesGroup obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "ServicesGroup");
            obj.setServiceList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_95(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getServiceList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "ServicesGroup");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(ServicesGroup obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "ServicesGroup");
            if (obj.getServiceList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_295(obj.getServiceList(), ctx);
            }
            ctx.endTag(0, "ServicesGroup");
            ctx.popObject();
        }
    }

    public static class LandGroup implements Serializable {

        public static class CarSegment implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            public static class ExtraCharges implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static ExtraCharges JiBX_binding_PNRViewRS_newinstance_1_0(ExtraCharges obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new ExtraCharges();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "ExtraCharges");
                }

                public static ExtraCharges JiBX_binding_PNRViewRS_unmarshal_1_0(ExtraCharges obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "ExtraCharges");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "ExtraCharges");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(ExtraCharges obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "ExtraCharges");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "ExtraCharges");
                    ctx.popObject();
                }
            }

            public static class OptionalEquipment implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static OptionalEquipment JiBX_binding_PNRViewRS_newinstance_1_0(OptionalEquipment obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new OptionalEquipment();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "OptionalEquipment");
                }

                public static OptionalEquipment JiBX_binding_PNRViewRS_unmarshal_1_0(OptionalEquipment obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "OptionalEquipment");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "OptionalEquipment");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(OptionalEquipment obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "OptionalEquipment");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "OptionalEquipment");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();
            private List<ExtraCharges> extraChargesList = new ArrayList<ExtraCharges>();
            private List<OptionalEquipment> optionalEquipmentList = new ArrayList<OptionalEquipment>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public List<ExtraCharges> getExtraChargesList() {
                return extraChargesList;
            }

            public void setExtraChargesList(List<ExtraCharges> extraChargesList) {
                this.extraChargesList = extraChargesList;
            }

            public List<OptionalEquipment> getOptionalEquipmentList() {
                return optionalEquipmentList;
            }

            public void setOptionalEquipmentList(List<OptionalEquipment> optionalEquipmentList) {
                this.optionalEquipmentList = optionalEquipmentList;
            }

            public static CarSegment JiBX_binding_PNRViewRS_newinstance_1_0(CarSegment obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new CarSegment();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "CarSegment");
            }

            public static CarSegment JiBX_binding_PNRViewRS_unmarshal_1_0(CarSegment obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "CarSegment");
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_96(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                obj.setExtraChargesList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_97(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getExtraChargesList(), ctx), ctx));
                obj.setOptionalEquipmentList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_98(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getOptionalEquipmentList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "CarSegment");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(CarSegment obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "CarSegment");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_296(obj.getTravelerElementNumberList(), ctx);
                }
                if (obj.getExtraChargesList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_297(obj.getExtraChargesList(), ctx);
                }
                if (obj.getOptionalEquipmentList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_298(obj.getOptionalEquipmentList(), ctx);
                }
                ctx.endTag(0, "CarSegment");
                ctx.popObject();
            }
        }

        public static class HotelSegment implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            public static class RateChangeAmount implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static RateChangeAmount JiBX_binding_PNRViewRS_newinstance_1_0(RateChangeAmount obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new RateChangeAmount();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "RateChangeAmount");
                }

                public static RateChangeAmount JiBX_binding_PNRViewRS_unmarshal_1_0(RateChangeAmount obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "RateChangeAmount");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "RateChangeAmount");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(RateChangeAmount obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "RateChangeAmount");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "RateChangeAmount");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();
            private List<RateChangeAmount> rateChangeAmountList = new ArrayList<RateChangeAmount>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public List<RateChangeAmount> getRateChangeAmountList() {
                return rateChangeAmountList;
            }

            public void setRateChangeAmountList(List<RateChangeAmount> rateChangeAmountList) {
                this.rateChangeAmountList = rateChangeAmountList;
            }

            public static HotelSegment JiBX_binding_PNRViewRS_newinstance_1_0(HotelSegment obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new HotelSegment();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "HotelSegment");
            }

            public static HotelSegment JiBX_binding_PNRViewRS_unmarshal_1_0(HotelSegment obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "HotelSegment");
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_100(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                obj.setRateChangeAmountList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_101(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getRateChangeAmountList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "HotelSegment");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(HotelSegment obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "HotelSegment");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_300(obj.getTravelerElementNumberList(), ctx);
                }
                if (obj.getRateChangeAmountList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_301(obj.getRateChangeAmountList(), ctx);
                }
                ctx.endTag(0, "HotelSegment");
                ctx.popObject();
            }
        }

        private List<CarSegment> carSegmentList = new ArrayList<CarSegment>();
        private List<HotelSegment> hotelSegmentList = new ArrayList<HotelSegment>();

        public List<CarSegment> getCarSegmentList() {
            return carSegmentList;
        }

        public void setCarSegmentList(List<CarSegment> carSegmentList) {
            this.carSegmentList = carSegmentList;
        }

        public List<HotelSegment> getHotelSegmentList() {
            return hotelSegmentList;
        }

        public void setHotelSegmentList(List<HotelSegment> hotelSegmentList) {
            this.hotelSegmentList = hotelSegmentList;
        }

        public static LandGroup JiBX_binding_PNRViewRS_newinstance_1_0(LandGroup obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new LandGroup();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "LandGroup");
        }

        public static LandGroup JiBX_binding_PNRViewRS_unmarshal_1_0(LandGroup obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "LandGroup");
            obj.setCarSegmentList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_99(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getCarSegmentList(), ctx), ctx));
            obj.setHotelSegmentList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_102(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getHotelSegmentList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "LandGroup");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(LandGroup obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "LandGroup");
            if (obj.getCarSegmentList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_299(obj.getCarSegmentList(), ctx);
            }
            if (obj.getHotelSegmentList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_302(obj.getHotelSegmentList(), ctx);
            }
            ctx.endTag(0, "LandGroup");
            ctx.popObject();
        }
    }

    public static class MiscellaneousGroup implements Serializable {

        public static class ReferenceSegment implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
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

                public static Address JiBX_binding_PNRViewRS_newinstance_1_0(Address obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Address();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Address");
                }

                public static Address JiBX_binding_PNRViewRS_unmarshal_1_0(Address obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "Address");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "Address");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(Address obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "Address");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "Address");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();
            private List<Address> addressList = new ArrayList<Address>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public List<Address> getAddressList() {
                return addressList;
            }

            public void setAddressList(List<Address> addressList) {
                this.addressList = addressList;
            }

            public static ReferenceSegment JiBX_binding_PNRViewRS_newinstance_1_0(ReferenceSegment obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new ReferenceSegment();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "ReferenceSegment");
            }

            public static ReferenceSegment JiBX_binding_PNRViewRS_unmarshal_1_0(ReferenceSegment obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "ReferenceSegment");
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_103(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                obj.setAddressList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_104(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAddressList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "ReferenceSegment");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(ReferenceSegment obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "ReferenceSegment");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_303(obj.getTravelerElementNumberList(), ctx);
                }
                if (obj.getAddressList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_304(obj.getAddressList(), ctx);
                }
                ctx.endTag(0, "ReferenceSegment");
                ctx.popObject();
            }
        }

        public static class OtherSegment implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public static OtherSegment JiBX_binding_PNRViewRS_newinstance_1_0(OtherSegment obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new OtherSegment();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "OtherSegment");
            }

            public static OtherSegment JiBX_binding_PNRViewRS_unmarshal_1_0(OtherSegment obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "OtherSegment");
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_106(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "OtherSegment");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(OtherSegment obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "OtherSegment");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_306(obj.getTravelerElementNumberList(), ctx);
                }
                ctx.endTag(0, "OtherSegment");
                ctx.popObject();
            }
        }

        public static class InsuranceSegment implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public static InsuranceSegment JiBX_binding_PNRViewRS_newinstance_1_0(InsuranceSegment obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new InsuranceSegment();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "InsuranceSegment");
            }

            public static InsuranceSegment JiBX_binding_PNRViewRS_unmarshal_1_0(InsuranceSegment obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "InsuranceSegment");
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_108(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "InsuranceSegment");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(InsuranceSegment obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "InsuranceSegment");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_308(obj.getTravelerElementNumberList(), ctx);
                }
                ctx.endTag(0, "InsuranceSegment");
                ctx.popObject();
            }
        }

        public static class MCOSegment implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public static MCOSegment JiBX_binding_PNRViewRS_newinstance_1_0(MCOSegment obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new MCOSegment();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "MCOSegment");
            }

            public static MCOSegment JiBX_binding_PNRViewRS_unmarshal_1_0(MCOSegment obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "MCOSegment");
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_110(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "MCOSegment");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(MCOSegment obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "MCOSegment");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_310(obj.getTravelerElementNumberList(), ctx);
                }
                ctx.endTag(0, "MCOSegment");
                ctx.popObject();
            }
        }

        public static class PTASegment implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public static PTASegment JiBX_binding_PNRViewRS_newinstance_1_0(PTASegment obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new PTASegment();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "PTASegment");
            }

            public static PTASegment JiBX_binding_PNRViewRS_unmarshal_1_0(PTASegment obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "PTASegment");
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_112(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "PTASegment");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(PTASegment obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "PTASegment");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_312(obj.getTravelerElementNumberList(), ctx);
                }
                ctx.endTag(0, "PTASegment");
                ctx.popObject();
            }
        }

        public static class AirTaxiSegment implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public static AirTaxiSegment JiBX_binding_PNRViewRS_newinstance_1_0(AirTaxiSegment obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new AirTaxiSegment();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "AirTaxiSegment");
            }

            public static AirTaxiSegment JiBX_binding_PNRViewRS_unmarshal_1_0(AirTaxiSegment obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "AirTaxiSegment");
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_114(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "AirTaxiSegment");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(AirTaxiSegment obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "AirTaxiSegment");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_314(obj.getTravelerElementNumberList(), ctx);
                }
                ctx.endTag(0, "AirTaxiSegment");
                ctx.popObject();
            }
        }

        public static class LandSegment implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public static LandSegment JiBX_binding_PNRViewRS_newinstance_1_0(LandSegment obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new LandSegment();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "LandSegment");
            }

            public static LandSegment JiBX_binding_PNRViewRS_unmarshal_1_0(LandSegment obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "LandSegment");
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_116(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "LandSegment");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(LandSegment obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "LandSegment");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_316(obj.getTravelerElementNumberList(), ctx);
                }
                ctx.endTag(0, "LandSegment");
                ctx.popObject();
            }
        }

        public static class BusSegment implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public static BusSegment JiBX_binding_PNRViewRS_newinstance_1_0(BusSegment obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new BusSegment();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "BusSegment");
            }

            public static BusSegment JiBX_binding_PNRViewRS_unmarshal_1_0(BusSegment obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "BusSegment");
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_118(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "BusSegment");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(BusSegment obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "BusSegment");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_318(obj.getTravelerElementNumberList(), ctx);
                }
                ctx.endTag(0, "BusSegment");
                ctx.popObject();
            }
        }

        public static class RailSegment implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public static RailSegment JiBX_binding_PNRViewRS_newinstance_1_0(RailSegment obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new RailSegment();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "RailSegment");
            }

            public static RailSegment JiBX_binding_PNRViewRS_unmarshal_1_0(RailSegment obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "RailSegment");
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_120(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "RailSegment");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(RailSegment obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "RailSegment");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_320(obj.getTravelerElementNumberList(), ctx);
                }
                ctx.endTag(0, "RailSegment");
                ctx.popObject();
            }
        }

        public static class SeaSegment implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public static SeaSegment JiBX_binding_PNRViewRS_newinstance_1_0(SeaSegment obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new SeaSegment();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "SeaSegment");
            }

            public static SeaSegment JiBX_binding_PNRViewRS_unmarshal_1_0(SeaSegment obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "SeaSegment");
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_122(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "SeaSegment");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(SeaSegment obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "SeaSegment");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_322(obj.getTravelerElementNumberList(), ctx);
                }
                ctx.endTag(0, "SeaSegment");
                ctx.popObject();
            }
        }

        public static class TourSegment implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public static TourSegment JiBX_binding_PNRViewRS_newinstance_1_0(TourSegment obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new TourSegment();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "TourSegment");
            }

            public static TourSegment JiBX_binding_PNRViewRS_unmarshal_1_0(TourSegment obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "TourSegment");
                List<TravelerElementNumber> travelerElementNumberList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx);
                while (TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                    travelerElementNumberList.add(TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
                }
                obj.setTravelerElementNumberList(travelerElementNumberList);
                ctx.parsePastCurrentEndTag(null, "TourSegment");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(TourSegment obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "TourSegment");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_324(obj.getTravelerElementNumberList(), ctx);
                }
                ctx.endTag(0, "TourSegment");
                ctx.popObject();
            }
        }

        public static class CarPassiveSegment implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public static CarPassiveSegment JiBX_binding_PNRViewRS_newinstance_1_0(CarPassiveSegment obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new CarPassiveSegment();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "CarPassiveSegment");
            }

            public static CarPassiveSegment JiBX_binding_PNRViewRS_unmarshal_1_0(CarPassiveSegment obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "CarPassiveSegment");
                List<TravelerElementNumber> travelerElementNumberList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx);
                while (TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                    travelerElementNumberList.add(TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
                }
                obj.setTravelerElementNumberList(travelerElementNumberList);
                ctx.parsePastCurrentEndTag(null, "CarPassiveSegment");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(CarPassiveSegment obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "CarPassiveSegment");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_326(obj.getTravelerElementNumberList(), ctx);
                }
                ctx.endTag(0, "CarPassiveSegment");
                ctx.popObject();
            }
        }

        public static class HotelPassiveSegment implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public static HotelPassiveSegment JiBX_binding_PNRViewRS_newinstance_1_0(HotelPassiveSegment obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new HotelPassiveSegment();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "HotelPassiveSegment");
            }

            public static HotelPassiveSegment JiBX_binding_PNRViewRS_unmarshal_1_0(HotelPassiveSegment obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "HotelPassiveSegment");
                List<TravelerElementNumber> travelerElementNumberList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx);
                while (TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                    travelerElementNumberList.add(TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
                }
                obj.setTravelerElementNumberList(travelerElementNumberList);
                ctx.parsePastCurrentEndTag(null, "HotelPassiveSegment");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(HotelPassiveSegment obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "HotelPassiveSegment");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_328(obj.getTravelerElementNumberList(), ctx);
                }
                ctx.endTag(0, "HotelPassiveSegment");
                ctx.popObject();
            }
        }

        public static class TVLSegment implements Serializable {

            public static class OtherInformation implements Serializable {

                public static class ItemCost implements Serializable {

                    public static class Amount implements Serializable {

                        private String value;

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public static Amount JiBX_binding_PNRViewRS_newinstance_1_0(Amount obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new Amount();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "Amount");
                        }

                        public static Amount JiBX_binding_PNRViewRS_unmarshal_1_0(Amount obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.parsePastStartTag(null, "Amount");
                            obj.setValue(ctx.parseContentText());
                            ctx.parsePastCurrentEndTag(null, "Amount");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshal_1_0(Amount obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.startTag(0, "Amount");
                            if (obj.getValue() != null) {
                                ctx.content(obj.getValue());
                            }
                            ctx.endTag(0, "Amount");
                            ctx.popObject();
                        }
                    }

                    private List<Amount> amountList = new ArrayList<Amount>();

                    public List<Amount> getAmountList() {
                        return amountList;
                    }

                    public void setAmountList(List<Amount> amountList) {
                        this.amountList = amountList;
                    }

                    public static ItemCost JiBX_binding_PNRViewRS_newinstance_1_0(ItemCost obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new ItemCost();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "ItemCost");
                    }

                    public static ItemCost JiBX_binding_PNRViewRS_unmarshal_1_0(ItemCost obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "ItemCost");
                        List<Amount> amountList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAmountList(), ctx);
                        while (Amount.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                            amountList.add(Amount.JiBX_binding_PNRViewRS_unmarshal_1_0(Amount.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
                        }
                        obj.setAmountList(amountList);
                        ctx.parsePastCurrentEndTag(null, "ItemCost");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(ItemCost obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "ItemCost");
                        if (obj.getAmountList() != null) {
                            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_330(obj.getAmountList(), ctx);
                        }
                        ctx.endTag(0, "ItemCost");
                        ctx.popObject();
                    }
                }

                private ItemCost itemCost;

                public ItemCost getItemCost() {
                    return itemCost;
                }

                public void setItemCost(ItemCost itemCost) {
                    this.itemCost = itemCost;
                }

                public static OtherInformation JiBX_binding_PNRViewRS_newinstance_1_0(OtherInformation obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new OtherInformation();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "OtherInformation");
                }

                public static OtherInformation JiBX_binding_PNRViewRS_unmarshal_1_0(OtherInformation obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "OtherInformation");
                    obj.setItemCost(ItemCost.JiBX_binding_PNRViewRS_test_1_0(ctx) ? ItemCost.JiBX_binding_PNRViewRS_unmarshal_1_0(ItemCost.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getItemCost(), ctx), ctx) : null);
                    ctx.parsePastCurrentEndTag(null, "OtherInformation");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(OtherInformation obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "OtherInformation");
                    if (obj.getItemCost() != null) {
                        ItemCost.JiBX_binding_PNRViewRS_marshal_1_0(obj.getItemCost(), ctx);
                    }
                    ctx.endTag(0, "OtherInformation");
                    ctx.popObject();
                }
            }

            private OtherInformation otherInformation;

            public OtherInformation getOtherInformation() {
                return otherInformation;
            }

            public void setOtherInformation(OtherInformation otherInformation) {
                this.otherInformation = otherInformation;
            }

            public static TVLSegment JiBX_binding_PNRViewRS_newinstance_1_0(TVLSegment obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new TVLSegment();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "TVLSegment");
            }

            public static TVLSegment JiBX_binding_PNRViewRS_unmarshal_1_0(TVLSegment obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "TVLSegment");
                obj.setOtherInformation(OtherInformation.JiBX_binding_PNRViewRS_test_1_0(ctx) ? OtherInformation.JiBX_binding_PNRViewRS_unmarshal_1_0(OtherInformation.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getOtherInformation(), ctx), ctx) : null);
                ctx.parsePastCurrentEndTag(null, "TVLSegment");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(TVLSegment obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "TVLSegment");
                if (obj.getOtherInformation() != null) {
                    OtherInformation.JiBX_binding_PNRViewRS_marshal_1_0(obj.getOtherInformation(), ctx);
                }
                ctx.endTag(0, "TVLSegment");
                ctx.popObject();
            }
        }

        public static class ChaufferBusDriveSegment implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public static ChaufferBusDriveSegment JiBX_binding_PNRViewRS_newinstance_1_0(ChaufferBusDriveSegment obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new ChaufferBusDriveSegment();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "ChaufferBusDriveSegment");
            }

            public static ChaufferBusDriveSegment JiBX_binding_PNRViewRS_unmarshal_1_0(ChaufferBusDriveSegment obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "ChaufferBusDriveSegment");
                List<TravelerElementNumber> travelerElementNumberList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx);
                while (TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                    travelerElementNumberList.add(TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
                }
                obj.setTravelerElementNumberList(travelerElementNumberList);
                ctx.parsePastCurrentEndTag(null, "ChaufferBusDriveSegment");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(ChaufferBusDriveSegment obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "ChaufferBusDriveSegment");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_332(obj.getTravelerElementNumberList(), ctx);
                }
                ctx.endTag(0, "ChaufferBusDriveSegment");
                ctx.popObject();
            }
        }

        private List<ReferenceSegment> referenceSegmentList = new ArrayList<ReferenceSegment>();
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
        private List<TVLSegment> tVLSegmentList = new ArrayList<TVLSegment>();
        private List<ChaufferBusDriveSegment> chaufferBusDriveSegmentList = new ArrayList<ChaufferBusDriveSegment>();

        public List<ReferenceSegment> getReferenceSegmentList() {
            return referenceSegmentList;
        }

        public void setReferenceSegmentList(List<ReferenceSegment> referenceSegmentList) {
            this.referenceSegmentList = referenceSegmentList;
        }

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

        public List<TVLSegment> getTVLSegmentList() {
            return tVLSegmentList;
        }

        public void setTVLSegmentList(List<TVLSegment> tVLSegmentList) {
            this.tVLSegmentList = tVLSegmentList;
        }

        public List<ChaufferBusDriveSegment> getChaufferBusDriveSegmentList() {
            return chaufferBusDriveSegmentList;
        }

        public void setChaufferBusDriveSegmentList(List<ChaufferBusDriveSegment> chaufferBusDriveSegmentList) {
            this.chaufferBusDriveSegmentList = chaufferBusDriveSegmentList;
        }

        public static MiscellaneousGroup JiBX_binding_PNRViewRS_newinstance_1_0(MiscellaneousGroup obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new MiscellaneousGroup();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "MiscellaneousGroup");
        }

        public static MiscellaneousGroup JiBX_binding_PNRViewRS_unmarshal_1_0(MiscellaneousGroup obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "MiscellaneousGroup");
            obj.setReferenceSegmentList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_105(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getReferenceSegmentList(), ctx), ctx));
            obj.setOtherSegmentList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_107(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getOtherSegmentList(), ctx), ctx));
            obj.setInsuranceSegmentList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_109(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getInsuranceSegmentList(), ctx), ctx));
            obj.setMCOSegmentList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_111(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getMCOSegmentList(), ctx), ctx));
            obj.setPTASegmentList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_113(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getPTASegmentList(), ctx), ctx));
            obj.setAirTaxiSegmentList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_115(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAirTaxiSegmentList(), ctx), ctx));
            obj.setLandSegmentList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_117(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getLandSegmentList(), ctx), ctx));
            obj.setBusSegmentList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_119(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getBusSegmentList(), ctx), ctx));
            obj.setRailSegmentList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_121(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getRailSegmentList(), ctx), ctx));
            List<SeaSegment> seaSegmentList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getSeaSegmentList(), ctx);
            while (SeaSegment.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                seaSegmentList.add(SeaSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(SeaSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
            }
            obj.setSeaSegmentList(seaSegmentList);
            List<TourSegment> tourSegmentList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTourSegmentList(), ctx);
            while (TourSegment.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                tourSegmentList.add(TourSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(TourSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
            }
            obj.setTourSegmentList(tourSegmentList);
            List<CarPassiveSegment> carPassiveSegmentList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getCarPassiveSegmentList(), ctx);
            while (CarPassiveSegment.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                carPassiveSegmentList.add(CarPassiveSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(CarPassiveSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
            }
            obj.setCarPassiveSegmentList(carPassiveSegmentList);
            List<HotelPassiveSegment> hotelPassiveSegmentList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getHotelPassiveSegmentList(), ctx);
            while (HotelPassiveSegment.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                hotelPassiveSegmentList.add(HotelPassiveSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(HotelPassiveSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
            }
            obj.setHotelPassiveSegmentList(hotelPassiveSegmentList);
            List<TVLSegment> tVLSegmentList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTVLSegmentList(), ctx);
            while (TVLSegment.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                tVLSegmentList.add(TVLSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(TVLSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
            }
            obj.setTVLSegmentList(tVLSegmentList);
            List<ChaufferBusDriveSegment> chaufferBusDriveSegmentList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getChaufferBusDriveSegmentList(), ctx);
            while (ChaufferBusDriveSegment.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                chaufferBusDriveSegmentList.add(ChaufferBusDriveSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(ChaufferBusDriveSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
            }
            obj.setChaufferBusDriveSegmentList(chaufferBusDriveSegmentList);
            ctx.parsePastCurrentEndTag(null, "MiscellaneousGroup");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(MiscellaneousGroup obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "MiscellaneousGroup");
            if (obj.getReferenceSegmentList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_305(obj.getReferenceSegmentList(), ctx);
            }
            if (obj.getOtherSegmentList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_307(obj.getOtherSegmentList(), ctx);
            }
            if (obj.getInsuranceSegmentList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_309(obj.getInsuranceSegmentList(), ctx);
            }
            if (obj.getMCOSegmentList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_311(obj.getMCOSegmentList(), ctx);
            }
            if (obj.getPTASegmentList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_313(obj.getPTASegmentList(), ctx);
            }
            if (obj.getAirTaxiSegmentList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_315(obj.getAirTaxiSegmentList(), ctx);
            }
            if (obj.getLandSegmentList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_317(obj.getLandSegmentList(), ctx);
            }
            if (obj.getBusSegmentList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_319(obj.getBusSegmentList(), ctx);
            }
            if (obj.getRailSegmentList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_321(obj.getRailSegmentList(), ctx);
            }
            if (obj.getSeaSegmentList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_323(obj.getSeaSegmentList(), ctx);
            }
            if (obj.getTourSegmentList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_325(obj.getTourSegmentList(), ctx);
            }
            if (obj.getCarPassiveSegmentList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_327(obj.getCarPassiveSegmentList(), ctx);
            }
            if (obj.getHotelPassiveSegmentList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_329(obj.getHotelPassiveSegmentList(), ctx);
            }
            if (obj.getTVLSegmentList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_331(obj.getTVLSegmentList(), ctx);
            }
            if (obj.getChaufferBusDriveSegmentList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_333(obj.getChaufferBusDriveSegmentList(), ctx);
            }
            ctx.endTag(0, "MiscellaneousGroup");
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

            public static FreqGuestNumber JiBX_binding_PNRViewRS_newinstance_1_0(FreqGuestNumber obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new FreqGuestNumber();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "FreqGuestNumber");
            }

            public static FreqGuestNumber JiBX_binding_PNRViewRS_unmarshalAttr_1_0(FreqGuestNumber obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(FreqGuestNumber obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.popObject();
            }

            public static FreqGuestNumber JiBX_binding_PNRViewRS_unmarshal_1_0(FreqGuestNumber obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setValue(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(FreqGuestNumber obj, MarshallingContext ctx) throws JiBXException {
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

            public static OtherMemberships JiBX_binding_PNRViewRS_newinstance_1_0(OtherMemberships obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new OtherMemberships();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "OtherMemberships");
            }

            public static OtherMemberships JiBX_binding_PNRViewRS_unmarshal_1_0(OtherMemberships obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setValue(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(OtherMemberships obj, MarshallingContext ctx) throws JiBXException {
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

        public static FrequentTravelerGroup JiBX_binding_PNRViewRS_newinstance_1_0(FrequentTravelerGroup obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new FrequentTravelerGroup();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "FrequentTravelerGroup");
        }

        public static FrequentTravelerGroup JiBX_binding_PNRViewRS_unmarshal_1_0(FrequentTravelerGroup obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "FrequentTravelerGroup");
            List<FreqGuestNumber> freqGuestNumberList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFreqGuestNumberList(), ctx);
            while (ctx.isAt(null, "FreqGuestNumber")) {
                ctx.parseToStartTag(null, "FreqGuestNumber");
                FreqGuestNumber item = FreqGuestNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                item = FreqGuestNumber.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(item, ctx);
                ctx.parsePastStartTag(null, "FreqGuestNumber");
                freqGuestNumberList.add(FreqGuestNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(item, ctx));
                ctx.parsePastCurrentEndTag(null, "FreqGuestNumber");
            }
            obj.setFreqGuestNumberList(freqGuestNumberList);
            List<OtherMemberships> otherMembershipsList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getOtherMembershipsList(), ctx);
            while (ctx.isAt(null, "OtherMemberships")) {
                ctx.parseToStartTag(null, "OtherMemberships");
                OtherMemberships item = OtherMemberships.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                ctx.parsePastStartTag(null, "OtherMemberships");
                otherMembershipsList.add(OtherMemberships.JiBX_binding_PNRViewRS_unmarshal_1_0(item, ctx));
                ctx.parsePastCurrentEndTag(null, "OtherMemberships");
            }
            obj.setOtherMembershipsList(otherMembershipsList);
            ctx.parsePastCurrentEndTag(null, "FrequentTravelerGroup");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(FrequentTravelerGroup obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "FrequentTravelerGroup");
            if (obj.getFreqGuestNumberList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_343(obj.getFreqGuestNumberList(), ctx);
            }
            if (obj.getOtherMembershipsList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_344(obj.getOtherMembershipsList(), ctx);
            }
            ctx.endTag(0, "FrequentTravelerGroup");
            ctx.popObject();
        }
    }

    public static class QualifierGroup implements Serializable {

        public static class LoyaltyPrograms implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public static LoyaltyPrograms JiBX_binding_PNRViewRS_newinstance_1_0(LoyaltyPrograms obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new LoyaltyPrograms();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "LoyaltyPrograms");
            }

            public static LoyaltyPrograms JiBX_binding_PNRViewRS_unmarshalAttr_1_0(LoyaltyPrograms obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(LoyaltyPrograms obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.popObject();
            }

            public static LoyaltyPrograms JiBX_binding_PNRViewRS_unmarshal_1_0(LoyaltyPrograms obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_146(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(LoyaltyPrograms obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_346(obj.getTravelerElementNumberList(), ctx);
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

        public static QualifierGroup JiBX_binding_PNRViewRS_newinstance_1_0(QualifierGroup obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new QualifierGroup();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "QualifierGroup");
        }

        public static QualifierGroup JiBX_binding_PNRViewRS_unmarshal_1_0(QualifierGroup obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "QualifierGroup");
            obj.setLoyaltyProgramsList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_147(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getLoyaltyProgramsList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "QualifierGroup");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(QualifierGroup obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "QualifierGroup");
            if (obj.getLoyaltyProgramsList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_347(obj.getLoyaltyProgramsList(), ctx);
            }
            ctx.endTag(0, "QualifierGroup");
            ctx.popObject();
        }
    }

    public static class BillingAndDeliveryData implements Serializable {

        public static class FormOfPayment implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            public static class Sequence implements Serializable {

                public static class CreditCard implements Serializable {

                    public static class ReportingData implements Serializable {

                        public static class GenericElement implements Serializable {

                            private String value;

                            public String getValue() {
                                return value;
                            }

                            public void setValue(String value) {
                                this.value = value;
                            }

                            public static GenericElement JiBX_binding_PNRViewRS_newinstance_1_0(GenericElement obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new GenericElement();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "GenericElement");
                            }

                            public static GenericElement JiBX_binding_PNRViewRS_unmarshalAttr_1_0(GenericElement obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(GenericElement obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.popObject();
                            }

                            public static GenericElement JiBX_binding_PNRViewRS_unmarshal_1_0(GenericElement obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                obj.setValue(ctx.parseContentText());
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshal_1_0(GenericElement obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                if (obj.getValue() != null) {
                                    ctx.content(obj.getValue());
                                }
                                ctx.popObject();
                            }
                        }

                        private List<GenericElement> genericElementList = new ArrayList<GenericElement>();

                        public List<GenericElement> getGenericElementList() {
                            return genericElementList;
                        }

                        public void setGenericElementList(List<GenericElement> genericElementList) {
                            this.genericElementList = genericElementList;
                        }

                        public static ReportingData JiBX_binding_PNRViewRS_newinstance_1_0(ReportingData obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new ReportingData();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "ReportingData");
                        }

                        public static ReportingData JiBX_binding_PNRViewRS_unmarshal_1_0(ReportingData obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.parsePastStartTag(null, "ReportingData");
                            obj.setGenericElementList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_151(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getGenericElementList(), ctx), ctx));
                            ctx.parsePastCurrentEndTag(null, "ReportingData");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshal_1_0(ReportingData obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.startTag(0, "ReportingData");
                            if (obj.getGenericElementList() != null) {
                                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_349(obj.getGenericElementList(), ctx);
                            }
                            ctx.endTag(0, "ReportingData");
                            ctx.popObject();
                        }
                    }

                    public static class PaymentPlanInfo implements Serializable {

                        public static class NetBalance implements Serializable {

                            private String value;

                            public String getValue() {
                                return value;
                            }

                            public void setValue(String value) {
                                this.value = value;
                            }

                            public static NetBalance JiBX_binding_PNRViewRS_newinstance_1_0(NetBalance obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new NetBalance();
                                }
                                return obj;
                            }

                            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "NetBalance");
                            }

                            public static NetBalance JiBX_binding_PNRViewRS_unmarshalAttr_1_0(NetBalance obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(NetBalance obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.popObject();
                            }

                            public static NetBalance JiBX_binding_PNRViewRS_unmarshal_1_0(NetBalance obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                obj.setValue(ctx.parseContentText());
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_PNRViewRS_marshal_1_0(NetBalance obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                if (obj.getValue() != null) {
                                    ctx.content(obj.getValue());
                                }
                                ctx.popObject();
                            }
                        }

                        private List<NetBalance> netBalanceList = new ArrayList<NetBalance>();

                        public List<NetBalance> getNetBalanceList() {
                            return netBalanceList;
                        }

                        public void setNetBalanceList(List<NetBalance> netBalanceList) {
                            this.netBalanceList = netBalanceList;
                        }

                        public static PaymentPlanInfo JiBX_binding_PNRViewRS_newinstance_1_0(PaymentPlanInfo obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new PaymentPlanInfo();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "PaymentPlanInfo");
                        }

                        public static PaymentPlanInfo JiBX_binding_PNRViewRS_unmarshal_1_0(PaymentPlanInfo obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            ctx.parsePastStartTag(null, "PaymentPlanInfo");
                            obj.setNetBalanceList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_152(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getNetBalanceList(), ctx), ctx));
                            ctx.parsePastCurrentEndTag(null, "PaymentPlanInfo");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshal_1_0(PaymentPlanInfo obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.startTag(0, "PaymentPlanInfo");
                            if (obj.getNetBalanceList() != null) {
                                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_350(obj.getNetBalanceList(), ctx);
                            }
                            ctx.endTag(0, "PaymentPlanInfo");
                            ctx.popObject();
                        }
                    }

                    private ReportingData reportingData;
                    private PaymentPlanInfo paymentPlanInfo;

                    public ReportingData getReportingData() {
                        return reportingData;
                    }

                    public void setReportingData(ReportingData reportingData) {
                        this.reportingData = reportingData;
                    }

                    public PaymentPlanInfo getPaymentPlanInfo() {
                        return paymentPlanInfo;
                    }

                    public void setPaymentPlanInfo(PaymentPlanInfo paymentPlanInfo) {
                        this.paymentPlanInfo = paymentPlanInfo;
                    }

                    public static CreditCard JiBX_binding_PNRViewRS_newinstance_1_0(CreditCard obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new CreditCard();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "CreditCard");
                    }

                    public static CreditCard JiBX_binding_PNRViewRS_unmarshal_1_0(CreditCard obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "CreditCard");
                        obj.setReportingData(ReportingData.JiBX_binding_PNRViewRS_test_1_0(ctx) ? ReportingData.JiBX_binding_PNRViewRS_unmarshal_1_0(ReportingData.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getReportingData(), ctx), ctx) : null);
                        obj.setPaymentPlanInfo(PaymentPlanInfo.JiBX_binding_PNRViewRS_test_1_0(ctx) ? PaymentPlanInfo.JiBX_binding_PNRViewRS_unmarshal_1_0(PaymentPlanInfo.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getPaymentPlanInfo(), ctx), ctx) : null);
                        ctx.parsePastCurrentEndTag(null, "CreditCard");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(CreditCard obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "CreditCard");
                        if (obj.getReportingData() != null) {
                            ReportingData.JiBX_binding_PNRViewRS_marshal_1_0(obj.getReportingData(), ctx);
                        }
                        if (obj.getPaymentPlanInfo() != null) {
                            PaymentPlanInfo.JiBX_binding_PNRViewRS_marshal_1_0(obj.getPaymentPlanInfo(), ctx);
                        }
                        ctx.endTag(0, "CreditCard");
                        ctx.popObject();
                    }
                }

                public static class Other implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static Other JiBX_binding_PNRViewRS_newinstance_1_0(Other obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Other();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Other");
                    }

                    public static Other JiBX_binding_PNRViewRS_unmarshal_1_0(Other obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "Other");
                        obj.setValue(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "Other");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(Other obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "Other");
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.endTag(0, "Other");
                        ctx.popObject();
                    }
                }

                private List<CreditCard> creditCardList = new ArrayList<CreditCard>();
                private List<Other> otherList = new ArrayList<Other>();

                public List<CreditCard> getCreditCardList() {
                    return creditCardList;
                }

                public void setCreditCardList(List<CreditCard> creditCardList) {
                    this.creditCardList = creditCardList;
                }

                public List<Other> getOtherList() {
                    return otherList;
                }

                public void setOtherList(List<Other> otherList) {
                    this.otherList = otherList;
                }

                public static Sequence JiBX_binding_PNRViewRS_newinstance_1_0(Sequence obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Sequence();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return CreditCard.JiBX_binding_PNRViewRS_test_1_0(ctx) || Other.JiBX_binding_PNRViewRS_test_1_0(ctx);
                }

                public static Sequence JiBX_binding_PNRViewRS_unmarshal_1_0(Sequence obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setCreditCardList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_154(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getCreditCardList(), ctx), ctx));
                    obj.setOtherList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_155(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getOtherList(), ctx), ctx));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(Sequence obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getCreditCardList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_352(obj.getCreditCardList(), ctx);
                    }
                    if (obj.getOtherList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_353(obj.getOtherList(), ctx);
                    }
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();
            private Sequence sequence;

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public Sequence getSequence() {
                return sequence;
            }

            public void setSequence(Sequence sequence) {
                this.sequence = sequence;
            }

            public static FormOfPayment JiBX_binding_PNRViewRS_newinstance_1_0(FormOfPayment obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new FormOfPayment();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "FormOfPayment");
            }

            public static FormOfPayment JiBX_binding_PNRViewRS_unmarshal_1_0(FormOfPayment obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "FormOfPayment");
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_148(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                obj.setSequence(Sequence.JiBX_binding_PNRViewRS_test_1_0(ctx) ? Sequence.JiBX_binding_PNRViewRS_unmarshal_1_0(Sequence.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getSequence(), ctx), ctx) : null);
                ctx.parsePastCurrentEndTag(null, "FormOfPayment");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(FormOfPayment obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "FormOfPayment");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_348(obj.getTravelerElementNumberList(), ctx);
                }
                if (obj.getSequence() != null) {
                    Sequence.JiBX_binding_PNRViewRS_marshal_1_0(obj.getSequence(), ctx);
                }
                ctx.endTag(0, "FormOfPayment");
                ctx.popObject();
            }
        }

        public static class AddressGroup implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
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

                public static Address JiBX_binding_PNRViewRS_newinstance_1_0(Address obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Address();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Address");
                }

                public static Address JiBX_binding_PNRViewRS_unmarshal_1_0(Address obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "Address");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "Address");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(Address obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "Address");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "Address");
                    ctx.popObject();
                }
            }

            public static class AddressText implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static AddressText JiBX_binding_PNRViewRS_newinstance_1_0(AddressText obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new AddressText();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "AddressText");
                }

                public static AddressText JiBX_binding_PNRViewRS_unmarshal_1_0(AddressText obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "AddressText");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "AddressText");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(AddressText obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "AddressText");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "AddressText");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();
            private List<Address> addressList = new ArrayList<Address>();
            private List<AddressText> addressTextList = new ArrayList<AddressText>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public List<Address> getAddressList() {
                return addressList;
            }

            public void setAddressList(List<Address> addressList) {
                this.addressList = addressList;
            }

            public List<AddressText> getAddressTextList() {
                return addressTextList;
            }

            public void setAddressTextList(List<AddressText> addressTextList) {
                this.addressTextList = addressTextList;
            }

            public static AddressGroup JiBX_binding_PNRViewRS_newinstance_1_0(AddressGroup obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new AddressGroup();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "AddressGroup");
            }

            public static AddressGroup JiBX_binding_PNRViewRS_unmarshal_1_0(AddressGroup obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "AddressGroup");
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_157(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                obj.setAddressList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_158(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAddressList(), ctx), ctx));
                obj.setAddressTextList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_159(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAddressTextList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "AddressGroup");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(AddressGroup obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "AddressGroup");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_355(obj.getTravelerElementNumberList(), ctx);
                }
                if (obj.getAddressList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_356(obj.getAddressList(), ctx);
                }
                if (obj.getAddressTextList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_357(obj.getAddressTextList(), ctx);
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

        public static BillingAndDeliveryData JiBX_binding_PNRViewRS_newinstance_1_0(BillingAndDeliveryData obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new BillingAndDeliveryData();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "BillingAndDeliveryData");
        }

        public static BillingAndDeliveryData JiBX_binding_PNRViewRS_unmarshal_1_0(BillingAndDeliveryData obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "BillingAndDeliveryData");
            obj.setFormOfPaymentList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_156(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFormOfPaymentList(), ctx), ctx));
            obj.setAddressGroupList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_160(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAddressGroupList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "BillingAndDeliveryData");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(BillingAndDeliveryData obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "BillingAndDeliveryData");
            if (obj.getFormOfPaymentList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_354(obj.getFormOfPaymentList(), ctx);
            }
            if (obj.getAddressGroupList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_358(obj.getAddressGroupList(), ctx);
            }
            ctx.endTag(0, "BillingAndDeliveryData");
            ctx.popObject();
        }
    }

    public static class DocumentInvoiceRemark implements Serializable {

        public static class TravelerElementNumber implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new TravelerElementNumber();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "TravelerElementNumber");
            }

            public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "TravelerElementNumber");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "TravelerElementNumber");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "TravelerElementNumber");
                ctx.popObject();
            }
        }

        private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

        public List<TravelerElementNumber> getTravelerElementNumberList() {
            return travelerElementNumberList;
        }

        public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
            this.travelerElementNumberList = travelerElementNumberList;
        }

        public static DocumentInvoiceRemark JiBX_binding_PNRViewRS_newinstance_1_0(DocumentInvoiceRemark obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new DocumentInvoiceRemark();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "DocumentInvoiceRemark");
        }

        public static DocumentInvoiceRemark JiBX_binding_PNRViewRS_unmarshal_1_0(DocumentInvoiceRemark obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "DocumentInvoiceRemark");
            obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_161(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "DocumentInvoiceRemark");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(DocumentInvoiceRemark obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "DocumentInvoiceRemark");
            if (obj.getTravelerElementNumberList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_359(obj.getTravelerElementNumberList(), ctx);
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

        public static DuePaidText JiBX_binding_PNRViewRS_newinstance_1_0(DuePaidText obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new DuePaidText();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "DuePaidText");
        }

        public static DuePaidText JiBX_binding_PNRViewRS_unmarshal_1_0(DuePaidText obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "DuePaidText");
            obj.setValue(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "DuePaidText");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(DuePaidText obj, MarshallingContext ctx) throws JiBXException {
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

        public static class TravelerElementNumber implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new TravelerElementNumber();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "TravelerElementNumber");
            }

            public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "TravelerElementNumber");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "TravelerElementNumber");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "TravelerElementNumber");
                ctx.popObject();
            }
        }

        private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

        public List<TravelerElementNumber> getTravelerElementNumberList() {
            return travelerElementNumberList;
        }

        public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
            this.travelerElementNumberList = travelerElementNumberList;
        }

        public static GeneralRemark JiBX_binding_PNRViewRS_newinstance_1_0(GeneralRemark obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new GeneralRemark();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "GeneralRemark");
        }

        public static GeneralRemark JiBX_binding_PNRViewRS_unmarshal_1_0(GeneralRemark obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "GeneralRemark");
            obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_164(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "GeneralRemark");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(GeneralRemark obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "GeneralRemark");
            if (obj.getTravelerElementNumberList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_362(obj.getTravelerElementNumberList(), ctx);
            }
            ctx.endTag(0, "GeneralRemark");
            ctx.popObject();
        }
    }

    public static class HiddenRemark implements Serializable {

        public static class TravelerElementNumber implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new TravelerElementNumber();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "TravelerElementNumber");
            }

            public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "TravelerElementNumber");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "TravelerElementNumber");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "TravelerElementNumber");
                ctx.popObject();
            }
        }

        private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

        public List<TravelerElementNumber> getTravelerElementNumberList() {
            return travelerElementNumberList;
        }

        public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
            this.travelerElementNumberList = travelerElementNumberList;
        }

        public static HiddenRemark JiBX_binding_PNRViewRS_newinstance_1_0(HiddenRemark obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new HiddenRemark();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "HiddenRemark");
        }

        public static HiddenRemark JiBX_binding_PNRViewRS_unmarshalAttr_1_0(HiddenRemark obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(HiddenRemark obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.popObject();
        }

        public static HiddenRemark JiBX_binding_PNRViewRS_unmarshal_1_0(HiddenRemark obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_166(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(HiddenRemark obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getTravelerElementNumberList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_364(obj.getTravelerElementNumberList(), ctx);
            }
            ctx.popObject();
        }
    }

    public static class ItineraryRemarks implements Serializable {

        public static class AirRemark implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public static AirRemark JiBX_binding_PNRViewRS_newinstance_1_0(AirRemark obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new AirRemark();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "AirRemark");
            }

            public static AirRemark JiBX_binding_PNRViewRS_unmarshal_1_0(AirRemark obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "AirRemark");
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_169(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "AirRemark");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(AirRemark obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "AirRemark");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_366(obj.getTravelerElementNumberList(), ctx);
                }
                ctx.endTag(0, "AirRemark");
                ctx.popObject();
            }
        }

        public static class CarRemark implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public static CarRemark JiBX_binding_PNRViewRS_newinstance_1_0(CarRemark obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new CarRemark();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "CarRemark");
            }

            public static CarRemark JiBX_binding_PNRViewRS_unmarshal_1_0(CarRemark obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "CarRemark");
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_171(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "CarRemark");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(CarRemark obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "CarRemark");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_368(obj.getTravelerElementNumberList(), ctx);
                }
                ctx.endTag(0, "CarRemark");
                ctx.popObject();
            }
        }

        public static class HotelRemark implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public static HotelRemark JiBX_binding_PNRViewRS_newinstance_1_0(HotelRemark obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new HotelRemark();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "HotelRemark");
            }

            public static HotelRemark JiBX_binding_PNRViewRS_unmarshal_1_0(HotelRemark obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "HotelRemark");
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_173(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "HotelRemark");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(HotelRemark obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "HotelRemark");
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_370(obj.getTravelerElementNumberList(), ctx);
                }
                ctx.endTag(0, "HotelRemark");
                ctx.popObject();
            }
        }

        public static class FreeFlowRemark implements Serializable {

            public static class TravelerElementNumber implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerElementNumber();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerElementNumber");
                }

                public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "TravelerElementNumber");
                    obj.setValue(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "TravelerElementNumber");
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.endTag(0, "TravelerElementNumber");
                    ctx.popObject();
                }
            }

            private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

            public List<TravelerElementNumber> getTravelerElementNumberList() {
                return travelerElementNumberList;
            }

            public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
                this.travelerElementNumberList = travelerElementNumberList;
            }

            public static FreeFlowRemark JiBX_binding_PNRViewRS_newinstance_1_0(FreeFlowRemark obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new FreeFlowRemark();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "FreeFlowRemark");
            }

            public static FreeFlowRemark JiBX_binding_PNRViewRS_unmarshal_1_0(FreeFlowRemark obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_175(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(FreeFlowRemark obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getTravelerElementNumberList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_372(obj.getTravelerElementNumberList(), ctx);
                }
                ctx.popObject();
            }
        }

        private List<AirRemark> airRemarkList = new ArrayList<AirRemark>();
        private List<CarRemark> carRemarkList = new ArrayList<CarRemark>();
        private List<HotelRemark> hotelRemarkList = new ArrayList<HotelRemark>();
        private List<FreeFlowRemark> freeFlowRemarkList = new ArrayList<FreeFlowRemark>();

        public List<AirRemark> getAirRemarkList() {
            return airRemarkList;
        }

        public void setAirRemarkList(List<AirRemark> airRemarkList) {
            this.airRemarkList = airRemarkList;
        }

        public List<CarRemark> getCarRemarkList() {
            return carRemarkList;
        }

        public void setCarRemarkList(List<CarRemark> carRemarkList) {
            this.carRemarkList = carRemarkList;
        }

        public List<HotelRemark> getHotelRemarkList() {
            return hotelRemarkList;
        }

        public void setHotelRemarkList(List<HotelRemark> hotelRemarkList) {
            this.hotelRemarkList = hotelRemarkList;
        }

        public List<FreeFlowRemark> getFreeFlowRemarkList() {
            return freeFlowRemarkList;
        }

        public void setFreeFlowRemarkList(List<FreeFlowRemark> freeFlowRemarkList) {
            this.freeFlowRemarkList = freeFlowRemarkList;
        }

        public static ItineraryRemarks JiBX_binding_PNRViewRS_newinstance_1_0(ItineraryRemarks obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new ItineraryRemarks();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "ItineraryRemarks");
        }

        public static ItineraryRemarks JiBX_binding_PNRViewRS_unmarshal_1_0(ItineraryRemarks obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "ItineraryRemarks");
            obj.setAirRemarkList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_170(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAirRemarkList(), ctx), ctx));
            obj.setCarRemarkList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_172(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getCarRemarkList(), ctx), ctx));
            obj.setHotelRemarkList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_174(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getHotelRemarkList(), ctx), ctx));
            obj.setFreeFlowRemarkList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_176(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFreeFlowRemarkList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "ItineraryRemarks");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(ItineraryRemarks obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "ItineraryRemarks");
            if (obj.getAirRemarkList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_367(obj.getAirRemarkList(), ctx);
            }
            if (obj.getCarRemarkList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_369(obj.getCarRemarkList(), ctx);
            }
            if (obj.getHotelRemarkList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_371(obj.getHotelRemarkList(), ctx);
            }
            if (obj.getFreeFlowRemarkList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_373(obj.getFreeFlowRemarkList(), ctx);
            }
            ctx.endTag(0, "ItineraryRemarks");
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

        public static OtherServiceInformation JiBX_binding_PNRViewRS_newinstance_1_0(OtherServiceInformation obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new OtherServiceInformation();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "OtherServiceInformation");
        }

        public static OtherServiceInformation JiBX_binding_PNRViewRS_unmarshal_1_0(OtherServiceInformation obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "OtherServiceInformation");
            obj.setValue(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "OtherServiceInformation");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(OtherServiceInformation obj, MarshallingContext ctx) throws JiBXException {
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

        public static ReviewBookingQueue JiBX_binding_PNRViewRS_newinstance_1_0(ReviewBookingQueue obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new ReviewBookingQueue();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "ReviewBookingQueue");
        }

        public static ReviewBookingQueue JiBX_binding_PNRViewRS_unmarshal_1_0(ReviewBookingQueue obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "ReviewBookingQueue");
            obj.setValue(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "ReviewBookingQueue");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(ReviewBookingQueue obj, MarshallingContext ctx) throws JiBXException {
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

        public static class Characteristic implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static Characteristic JiBX_binding_PNRViewRS_newinstance_1_0(Characteristic obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Characteristic();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "Characteristic");
            }

            public static Characteristic JiBX_binding_PNRViewRS_unmarshal_1_0(Characteristic obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "Characteristic");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "Characteristic");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(Characteristic obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "Characteristic");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "Characteristic");
                ctx.popObject();
            }
        }

        private List<Characteristic> characteristicList = new ArrayList<Characteristic>();

        public List<Characteristic> getCharacteristicList() {
            return characteristicList;
        }

        public void setCharacteristicList(List<Characteristic> characteristicList) {
            this.characteristicList = characteristicList;
        }

        public static Seat JiBX_binding_PNRViewRS_newinstance_1_0(Seat obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new Seat();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "Seat");
        }

        public static Seat JiBX_binding_PNRViewRS_unmarshal_1_0(Seat obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "Seat");
            obj.setCharacteristicList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_180(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getCharacteristicList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Seat");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(Seat obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "Seat");
            if (obj.getCharacteristicList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_377(obj.getCharacteristicList(), ctx);
            }
            ctx.endTag(0, "Seat");
            ctx.popObject();
        }
    }

    public static class SeatOptimizerGroup implements Serializable {

        public static class SeatOptimization implements Serializable {

            public static class Preference implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static Preference JiBX_binding_PNRViewRS_newinstance_1_0(Preference obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Preference();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Preference");
                }

                public static Preference JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Preference obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Preference obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.popObject();
                }

                public static Preference JiBX_binding_PNRViewRS_unmarshal_1_0(Preference obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setValue(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(Preference obj, MarshallingContext ctx) throws JiBXException {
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

            public static SeatOptimization JiBX_binding_PNRViewRS_newinstance_1_0(SeatOptimization obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new SeatOptimization();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "SeatOptimization");
            }

            public static SeatOptimization JiBX_binding_PNRViewRS_unmarshalAttr_1_0(SeatOptimization obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(SeatOptimization obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.popObject();
            }

            public static SeatOptimization JiBX_binding_PNRViewRS_unmarshal_1_0(SeatOptimization obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setPreferenceList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_182(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getPreferenceList(), ctx), ctx));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(SeatOptimization obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getPreferenceList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_379(obj.getPreferenceList(), ctx);
                }
                ctx.popObject();
            }
        }

        private List<SeatOptimization> seatOptimizationList = new ArrayList<SeatOptimization>();

        public List<SeatOptimization> getSeatOptimizationList() {
            return seatOptimizationList;
        }

        public void setSeatOptimizationList(List<SeatOptimization> seatOptimizationList) {
            this.seatOptimizationList = seatOptimizationList;
        }

        public static SeatOptimizerGroup JiBX_binding_PNRViewRS_newinstance_1_0(SeatOptimizerGroup obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new SeatOptimizerGroup();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "SeatOptimizerGroup");
        }

        public static SeatOptimizerGroup JiBX_binding_PNRViewRS_unmarshal_1_0(SeatOptimizerGroup obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "SeatOptimizerGroup");
            obj.setSeatOptimizationList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_183(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getSeatOptimizationList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "SeatOptimizerGroup");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(SeatOptimizerGroup obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "SeatOptimizerGroup");
            if (obj.getSeatOptimizationList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_380(obj.getSeatOptimizationList(), ctx);
            }
            ctx.endTag(0, "SeatOptimizerGroup");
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

        public static SpecialServiceRequest JiBX_binding_PNRViewRS_newinstance_1_0(SpecialServiceRequest obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new SpecialServiceRequest();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "SpecialServiceRequest");
        }

        public static SpecialServiceRequest JiBX_binding_PNRViewRS_unmarshal_1_0(SpecialServiceRequest obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "SpecialServiceRequest");
            obj.setValue(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "SpecialServiceRequest");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(SpecialServiceRequest obj, MarshallingContext ctx) throws JiBXException {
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

        public static APIS JiBX_binding_PNRViewRS_newinstance_1_0(APIS obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new APIS();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "APIS");
        }

        public static APIS JiBX_binding_PNRViewRS_unmarshal_1_0(APIS obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setValue(ctx.parseContentText());
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(APIS obj, MarshallingContext ctx) throws JiBXException {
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

        public static UserRemark JiBX_binding_PNRViewRS_newinstance_1_0(UserRemark obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new UserRemark();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "UserRemark");
        }

        public static UserRemark JiBX_binding_PNRViewRS_unmarshal_1_0(UserRemark obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "UserRemark");
            obj.setValue(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "UserRemark");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(UserRemark obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "UserRemark");
            if (obj.getValue() != null) {
                ctx.content(obj.getValue());
            }
            ctx.endTag(0, "UserRemark");
            ctx.popObject();
        }
    }

    public static class HistoricalRemark implements Serializable {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public static HistoricalRemark JiBX_binding_PNRViewRS_newinstance_1_0(HistoricalRemark obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new HistoricalRemark();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "HistoricalRemark");
        }

        public static HistoricalRemark JiBX_binding_PNRViewRS_unmarshal_1_0(HistoricalRemark obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "HistoricalRemark");
            obj.setValue(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "HistoricalRemark");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(HistoricalRemark obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "HistoricalRemark");
            if (obj.getValue() != null) {
                ctx.content(obj.getValue());
            }
            ctx.endTag(0, "HistoricalRemark");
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

        public static AccountingLine JiBX_binding_PNRViewRS_newinstance_1_0(AccountingLine obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new AccountingLine();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "AccountingLine");
        }

        public static AccountingLine JiBX_binding_PNRViewRS_unmarshal_1_0(AccountingLine obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "AccountingLine");
            obj.setValue(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "AccountingLine");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(AccountingLine obj, MarshallingContext ctx) throws JiBXException {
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

            public static SecondaryAction JiBX_binding_PNRViewRS_newinstance_1_0(SecondaryAction obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new SecondaryAction();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "SecondaryAction");
            }

            public static SecondaryAction JiBX_binding_PNRViewRS_unmarshal_1_0(SecondaryAction obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "SecondaryAction");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "SecondaryAction");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(SecondaryAction obj, MarshallingContext ctx) throws JiBXException {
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

        public static TicketingInstructions JiBX_binding_PNRViewRS_newinstance_1_0(TicketingInstructions obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new TicketingInstructions();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "TicketingInstructions");
        }

        public static TicketingInstructions JiBX_binding_PNRViewRS_unmarshal_1_0(TicketingInstructions obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "TicketingInstructions");
            obj.setSecondaryActionList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_189(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getSecondaryActionList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "TicketingInstructions");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(TicketingInstructions obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "TicketingInstructions");
            if (obj.getSecondaryActionList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_386(obj.getSecondaryActionList(), ctx);
            }
            ctx.endTag(0, "TicketingInstructions");
            ctx.popObject();
        }
    }

    public static class History implements Serializable {

        public static class Text implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static Text JiBX_binding_PNRViewRS_newinstance_1_0(Text obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Text();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "Text");
            }

            public static Text JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Text obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Text obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.popObject();
            }

            public static Text JiBX_binding_PNRViewRS_unmarshal_1_0(Text obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setValue(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(Text obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.popObject();
            }
        }

        private List<Text> textList = new ArrayList<Text>();

        public List<Text> getTextList() {
            return textList;
        }

        public void setTextList(List<Text> textList) {
            this.textList = textList;
        }

        public static History JiBX_binding_PNRViewRS_newinstance_1_0(History obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new History();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "History");
        }

        public static History JiBX_binding_PNRViewRS_unmarshal_1_0(History obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "History");
            obj.setTextList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_191(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTextList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "History");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(History obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "History");
            if (obj.getTextList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_388(obj.getTextList(), ctx);
            }
            ctx.endTag(0, "History");
            ctx.popObject();
        }
    }

    public static class Endorsement implements Serializable {

        public static class TravelerElementNumber implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new TravelerElementNumber();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "TravelerElementNumber");
            }

            public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "TravelerElementNumber");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "TravelerElementNumber");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "TravelerElementNumber");
                ctx.popObject();
            }
        }

        private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

        public List<TravelerElementNumber> getTravelerElementNumberList() {
            return travelerElementNumberList;
        }

        public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
            this.travelerElementNumberList = travelerElementNumberList;
        }

        public static Endorsement JiBX_binding_PNRViewRS_newinstance_1_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new Endorsement();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "Endorsement");
        }

        public static Endorsement JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Endorsement obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.popObject();
        }

        public static Endorsement JiBX_binding_PNRViewRS_unmarshal_1_0(Endorsement obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_193(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(Endorsement obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getTravelerElementNumberList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_390(obj.getTravelerElementNumberList(), ctx);
            }
            ctx.popObject();
        }
    }

    public static class PendingNotifications implements Serializable {

        public static class PendingNotification implements Serializable {

            public static class Air implements Serializable {

                public static class AscFlight implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static AscFlight JiBX_binding_PNRViewRS_newinstance_1_0(AscFlight obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new AscFlight();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "AscFlight");
                    }

                    public static AscFlight JiBX_binding_PNRViewRS_unmarshalAttr_1_0(AscFlight obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(AscFlight obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.popObject();
                    }

                    public static AscFlight JiBX_binding_PNRViewRS_unmarshal_1_0(AscFlight obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(AscFlight obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.popObject();
                    }
                }

                public static class AirlineAction implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static AirlineAction JiBX_binding_PNRViewRS_newinstance_1_0(AirlineAction obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new AirlineAction();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "AirlineAction");
                    }

                    public static AirlineAction JiBX_binding_PNRViewRS_unmarshalAttr_1_0(AirlineAction obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(AirlineAction obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.popObject();
                    }

                    public static AirlineAction JiBX_binding_PNRViewRS_unmarshal_1_0(AirlineAction obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(AirlineAction obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.popObject();
                    }
                }

                private List<AscFlight> ascFlightList = new ArrayList<AscFlight>();
                private List<AirlineAction> airlineActionList = new ArrayList<AirlineAction>();

                public List<AscFlight> getAscFlightList() {
                    return ascFlightList;
                }

                public void setAscFlightList(List<AscFlight> ascFlightList) {
                    this.ascFlightList = ascFlightList;
                }

                public List<AirlineAction> getAirlineActionList() {
                    return airlineActionList;
                }

                public void setAirlineActionList(List<AirlineAction> airlineActionList) {
                    this.airlineActionList = airlineActionList;
                }

                public static Air JiBX_binding_PNRViewRS_newinstance_1_0(Air obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Air();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "Air");
                }

                public static Air JiBX_binding_PNRViewRS_unmarshal_1_0(Air obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "Air");
                    obj.setAscFlightList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_195(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAscFlightList(), ctx), ctx));
                    obj.setAirlineActionList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_196(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAirlineActionList(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Air");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(Air obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "Air");
                    if (obj.getAscFlightList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_392(obj.getAscFlightList(), ctx);
                    }
                    if (obj.getAirlineActionList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_393(obj.getAirlineActionList(), ctx);
                    }
                    ctx.endTag(0, "Air");
                    ctx.popObject();
                }
            }

            public static class TravelerName implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public static TravelerName JiBX_binding_PNRViewRS_newinstance_1_0(TravelerName obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TravelerName();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "TravelerName");
                }

                public static TravelerName JiBX_binding_PNRViewRS_unmarshalAttr_1_0(TravelerName obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(TravelerName obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.popObject();
                }

                public static TravelerName JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerName obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setValue(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerName obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getValue() != null) {
                        ctx.content(obj.getValue());
                    }
                    ctx.popObject();
                }
            }

            public static class SpecialServiceRequest implements Serializable {

                public static class Association implements Serializable {

                    public static class TravelerName implements Serializable {

                        private String value;

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public static TravelerName JiBX_binding_PNRViewRS_newinstance_1_0(TravelerName obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new TravelerName();
                            }
                            return obj;
                        }

                        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "TravelerName");
                        }

                        public static TravelerName JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerName obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            obj.setValue(ctx.parseContentText());
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerName obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            if (obj.getValue() != null) {
                                ctx.content(obj.getValue());
                            }
                            ctx.popObject();
                        }
                    }

                    private List<TravelerName> travelerNameList = new ArrayList<TravelerName>();

                    public List<TravelerName> getTravelerNameList() {
                        return travelerNameList;
                    }

                    public void setTravelerNameList(List<TravelerName> travelerNameList) {
                        this.travelerNameList = travelerNameList;
                    }

                    public static Association JiBX_binding_PNRViewRS_newinstance_1_0(Association obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Association();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Association");
                    }

                    public static Association JiBX_binding_PNRViewRS_unmarshal_1_0(Association obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "Association");
                        obj.setTravelerNameList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_200(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerNameList(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "Association");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(Association obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.startTag(0, "Association");
                        if (obj.getTravelerNameList() != null) {
                            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_397(obj.getTravelerNameList(), ctx);
                        }
                        ctx.endTag(0, "Association");
                        ctx.popObject();
                    }
                }

                private Association association;

                public Association getAssociation() {
                    return association;
                }

                public void setAssociation(Association association) {
                    this.association = association;
                }

                public static SpecialServiceRequest JiBX_binding_PNRViewRS_newinstance_1_0(SpecialServiceRequest obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new SpecialServiceRequest();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "SpecialServiceRequest");
                }

                public static SpecialServiceRequest JiBX_binding_PNRViewRS_unmarshal_1_0(SpecialServiceRequest obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastStartTag(null, "SpecialServiceRequest");
                    obj.setAssociation(Association.JiBX_binding_PNRViewRS_test_1_0(ctx) ? Association.JiBX_binding_PNRViewRS_unmarshal_1_0(Association.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAssociation(), ctx), ctx) : null);
                    ctx.parsePastCurrentEndTag(null, "SpecialServiceRequest");
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(SpecialServiceRequest obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTag(0, "SpecialServiceRequest");
                    if (obj.getAssociation() != null) {
                        Association.JiBX_binding_PNRViewRS_marshal_1_0(obj.getAssociation(), ctx);
                    }
                    ctx.endTag(0, "SpecialServiceRequest");
                    ctx.popObject();
                }
            }

            public static class NewPNR implements Serializable {

                public static class TravelerName implements Serializable {

                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public static TravelerName JiBX_binding_PNRViewRS_newinstance_1_0(TravelerName obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new TravelerName();
                        }
                        return obj;
                    }

                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "TravelerName");
                    }

                    public static TravelerName JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerName obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setValue(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerName obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getValue() != null) {
                            ctx.content(obj.getValue());
                        }
                        ctx.popObject();
                    }
                }

                private List<TravelerName> travelerNameList = new ArrayList<TravelerName>();

                public List<TravelerName> getTravelerNameList() {
                    return travelerNameList;
                }

                public void setTravelerNameList(List<TravelerName> travelerNameList) {
                    this.travelerNameList = travelerNameList;
                }

                public static NewPNR JiBX_binding_PNRViewRS_newinstance_1_0(NewPNR obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new NewPNR();
                    }
                    return obj;
                }

                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "NewPNR");
                }

                public static NewPNR JiBX_binding_PNRViewRS_unmarshalAttr_1_0(NewPNR obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(NewPNR obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.popObject();
                }

                public static NewPNR JiBX_binding_PNRViewRS_unmarshal_1_0(NewPNR obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setTravelerNameList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_201(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerNameList(), ctx), ctx));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(NewPNR obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getTravelerNameList() != null) {
                        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_398(obj.getTravelerNameList(), ctx);
                    }
                    ctx.popObject();
                }
            }

            private Air air;
            private List<TravelerName> travelerNameList = new ArrayList<TravelerName>();
            private SpecialServiceRequest specialServiceRequest;
            private List<NewPNR> newPNRList = new ArrayList<NewPNR>();

            public Air getAir() {
                return air;
            }

            public void setAir(Air air) {
                this.air = air;
            }

            public List<TravelerName> getTravelerNameList() {
                return travelerNameList;
            }

            public void setTravelerNameList(List<TravelerName> travelerNameList) {
                this.travelerNameList = travelerNameList;
            }

            public SpecialServiceRequest getSpecialServiceRequest() {
                return specialServiceRequest;
            }

            public void setSpecialServiceRequest(SpecialServiceRequest specialServiceRequest) {
                this.specialServiceRequest = specialServiceRequest;
            }

            public List<NewPNR> getNewPNRList() {
                return newPNRList;
            }

            public void setNewPNRList(List<NewPNR> newPNRList) {
                this.newPNRList = newPNRList;
            }

            public static PendingNotification JiBX_binding_PNRViewRS_newinstance_1_0(PendingNotification obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new PendingNotification();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "PendingNotification");
            }

            public static PendingNotification JiBX_binding_PNRViewRS_unmarshal_1_0(PendingNotification obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "PendingNotification");
                obj.setAir(Air.JiBX_binding_PNRViewRS_test_1_0(ctx) ? Air.JiBX_binding_PNRViewRS_unmarshal_1_0(Air.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAir(), ctx), ctx) : null);
                obj.setTravelerNameList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_197(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerNameList(), ctx), ctx));
                obj.setSpecialServiceRequest(SpecialServiceRequest.JiBX_binding_PNRViewRS_test_1_0(ctx) ? SpecialServiceRequest.JiBX_binding_PNRViewRS_unmarshal_1_0(SpecialServiceRequest.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getSpecialServiceRequest(), ctx), ctx) : null);
                obj.setNewPNRList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_202(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getNewPNRList(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "PendingNotification");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(PendingNotification obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "PendingNotification");
                if (obj.getAir() != null) {
                    Air.JiBX_binding_PNRViewRS_marshal_1_0(obj.getAir(), ctx);
                }
                if (obj.getTravelerNameList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_394(obj.getTravelerNameList(), ctx);
                }
                if (obj.getSpecialServiceRequest() != null) {
                    SpecialServiceRequest.JiBX_binding_PNRViewRS_marshal_1_0(obj.getSpecialServiceRequest(), ctx);
                }
                if (obj.getNewPNRList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_399(obj.getNewPNRList(), ctx);
                }
                ctx.endTag(0, "PendingNotification");
                ctx.popObject();
            }
        }

        private List<PendingNotification> pendingNotificationList = new ArrayList<PendingNotification>();

        public List<PendingNotification> getPendingNotificationList() {
            return pendingNotificationList;
        }

        public void setPendingNotificationList(List<PendingNotification> pendingNotificationList) {
            this.pendingNotificationList = pendingNotificationList;
        }

        public static PendingNotifications JiBX_binding_PNRViewRS_newinstance_1_0(PendingNotifications obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new PendingNotifications();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "PendingNotifications");
        }

        public static PendingNotifications JiBX_binding_PNRViewRS_unmarshal_1_0(PendingNotifications obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "PendingNotifications");
            obj.setPendingNotificationList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_203(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getPendingNotificationList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "PendingNotifications");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(PendingNotifications obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "PendingNotifications");
            if (obj.getPendingNotificationList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_400(obj.getPendingNotificationList(), ctx);
            }
            ctx.endTag(0, "PendingNotifications");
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

        public static CustomData JiBX_binding_PNRViewRS_newinstance_1_0(CustomData obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new CustomData();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "CustomData");
        }

        public static CustomData JiBX_binding_PNRViewRS_unmarshalAttr_1_0(CustomData obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(CustomData obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.popObject();
        }

        public static CustomData JiBX_binding_PNRViewRS_unmarshal_1_0(CustomData obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parseToStartTag(null, "CustomData");
            obj = JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "CustomData");
            obj.setValue(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "CustomData");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(CustomData obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTagAttributes(0, "CustomData");
            JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            if (obj.getValue() != null) {
                ctx.content(obj.getValue());
            }
            ctx.endTag(0, "CustomData");
            ctx.popObject();
        }
    }

    public static class Insurance implements Serializable {

        public static class Coverage implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static Coverage JiBX_binding_PNRViewRS_newinstance_1_0(Coverage obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Coverage();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "Coverage");
            }

            public static Coverage JiBX_binding_PNRViewRS_unmarshal_1_0(Coverage obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "Coverage");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "Coverage");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(Coverage obj, MarshallingContext ctx) throws JiBXException {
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

            public static PaymentType JiBX_binding_PNRViewRS_newinstance_1_0(PaymentType obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new PaymentType();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "PaymentType");
            }

            public static PaymentType JiBX_binding_PNRViewRS_unmarshal_1_0(PaymentType obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "PaymentType");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "PaymentType");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(PaymentType obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "PaymentType");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "PaymentType");
                ctx.popObject();
            }
        }

        private List<Coverage> coverageList = new ArrayList<Coverage>();
        private List<PaymentType> paymentTypeList = new ArrayList<PaymentType>();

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

        public static Insurance JiBX_binding_PNRViewRS_newinstance_1_0(Insurance obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new Insurance();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "Insurance");
        }

        public static Insurance JiBX_binding_PNRViewRS_unmarshal_1_0(Insurance obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "Insurance");
            List<Coverage> coverageList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getCoverageList(), ctx);
            while (Coverage.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                coverageList.add(Coverage.JiBX_binding_PNRViewRS_unmarshal_1_0(Coverage.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
            }
            obj.setCoverageList(coverageList);
            List<PaymentType> paymentTypeList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getPaymentTypeList(), ctx);
            while (PaymentType.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                paymentTypeList.add(PaymentType.JiBX_binding_PNRViewRS_unmarshal_1_0(PaymentType.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
            }
            obj.setPaymentTypeList(paymentTypeList);
            ctx.parsePastCurrentEndTag(null, "Insurance");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(Insurance obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "Insurance");
            if (obj.getCoverageList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_335(obj.getCoverageList(), ctx);
            }
            if (obj.getPaymentTypeList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_336(obj.getPaymentTypeList(), ctx);
            }
            ctx.endTag(0, "Insurance");
            ctx.popObject();
        }
    }

    public static class Telephone implements Serializable {

        public static class TravelerElementNumber implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new TravelerElementNumber();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "TravelerElementNumber");
            }

            public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "TravelerElementNumber");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "TravelerElementNumber");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "TravelerElementNumber");
                ctx.popObject();
            }
        }

        private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

        public List<TravelerElementNumber> getTravelerElementNumberList() {
            return travelerElementNumberList;
        }

        public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
            this.travelerElementNumberList = travelerElementNumberList;
        }

        public static Telephone JiBX_binding_PNRViewRS_newinstance_1_0(Telephone obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new Telephone();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "Telephone");
        }

        public static Telephone JiBX_binding_PNRViewRS_unmarshal_1_0(Telephone obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "Telephone");
            List<TravelerElementNumber> travelerElementNumberList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx);
            while (TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                travelerElementNumberList.add(TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
            }
            obj.setTravelerElementNumberList(travelerElementNumberList);
            ctx.parsePastCurrentEndTag(null, "Telephone");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(Telephone obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "Telephone");
            if (obj.getTravelerElementNumberList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_338(obj.getTravelerElementNumberList(), ctx);
            }
            ctx.endTag(0, "Telephone");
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

        public static ManualTicket JiBX_binding_PNRViewRS_newinstance_1_0(ManualTicket obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new ManualTicket();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "ManualTicket");
        }

        public static ManualTicket JiBX_binding_PNRViewRS_unmarshalAttr_1_0(ManualTicket obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(ManualTicket obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.popObject();
        }

        public static ManualTicket JiBX_binding_PNRViewRS_unmarshal_1_0(ManualTicket obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setValue(ctx.parseContentText());
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(ManualTicket obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getValue() != null) {
                ctx.content(obj.getValue());
            }
            ctx.popObject();
        }
    }

    public static class EmailAddress implements Serializable {

        public static class TravelerElementNumber implements Serializable {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new TravelerElementNumber();
                }
                return obj;
            }

            public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "TravelerElementNumber");
            }

            public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                ctx.parsePastStartTag(null, "TravelerElementNumber");
                obj.setValue(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.startTag(0, "TravelerElementNumber");
                if (obj.getValue() != null) {
                    ctx.content(obj.getValue());
                }
                ctx.endTag(0, "TravelerElementNumber");
                ctx.popObject();
            }
        }

        private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();

        public List<TravelerElementNumber> getTravelerElementNumberList() {
            return travelerElementNumberList;
        }

        public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
            this.travelerElementNumberList = travelerElementNumberList;
        }

        public static EmailAddress JiBX_binding_PNRViewRS_newinstance_1_0(EmailAddress obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new EmailAddress();
            }
            return obj;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "EmailAddress");
        }

        public static EmailAddress JiBX_binding_PNRViewRS_unmarshal_1_0(EmailAddress obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "EmailAddress");
            List<TravelerElementNumber> travelerElementNumberList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerElementNumberList(), ctx);
            while (TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                travelerElementNumberList.add(TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
            }
            obj.setTravelerElementNumberList(travelerElementNumberList);
            ctx.parsePastCurrentEndTag(null, "EmailAddress");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(EmailAddress obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "EmailAddress");
            if (obj.getTravelerElementNumberList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_341(obj.getTravelerElementNumberList(), ctx);
            }
            ctx.endTag(0, "EmailAddress");
            ctx.popObject();
        }
    }

    private PNRIdentification pNRIdentification;
    private List<FareGroup> fareGroupList = new ArrayList<FareGroup>();
    private List<ManualFareEntry> manualFareEntryList = new ArrayList<ManualFareEntry>();
    private List<Traveler> travelerList = new ArrayList<Traveler>();
    private AirGroup airGroup;
    private ServicesGroup servicesGroup;
    private LandGroup landGroup;
    private MiscellaneousGroup miscellaneousGroup;
    private List<FrequentTravelerGroup> frequentTravelerGroupList = new ArrayList<FrequentTravelerGroup>();
    private QualifierGroup qualifierGroup;
    private BillingAndDeliveryData billingAndDeliveryData;
    private List<DocumentInvoiceRemark> documentInvoiceRemarkList = new ArrayList<DocumentInvoiceRemark>();
    private List<DuePaidText> duePaidTextList = new ArrayList<DuePaidText>();
    private List<GeneralRemark> generalRemarkList = new ArrayList<GeneralRemark>();
    private List<HiddenRemark> hiddenRemarkList = new ArrayList<HiddenRemark>();
    private List<ItineraryRemarks> itineraryRemarksList = new ArrayList<ItineraryRemarks>();
    private List<OtherServiceInformation> otherServiceInformationList = new ArrayList<OtherServiceInformation>();
    private List<ReviewBookingQueue> reviewBookingQueueList = new ArrayList<ReviewBookingQueue>();
    private List<Seat> seatList = new ArrayList<Seat>();
    private SeatOptimizerGroup seatOptimizerGroup;
    private List<SpecialServiceRequest> specialServiceRequestList = new ArrayList<SpecialServiceRequest>();
    private List<APIS> aPISList = new ArrayList<APIS>();
    private List<UserRemark> userRemarkList = new ArrayList<UserRemark>();
    private List<HistoricalRemark> historicalRemarkList = new ArrayList<HistoricalRemark>();
    private List<AccountingLine> accountingLineList = new ArrayList<AccountingLine>();
    private List<TicketingInstructions> ticketingInstructionsList = new ArrayList<TicketingInstructions>();
    private List<History> historyList = new ArrayList<History>();
    private List<Endorsement> endorsementList = new ArrayList<Endorsement>();
    private PendingNotifications pendingNotifications;
    private List<CustomData> customDataList = new ArrayList<CustomData>();
    private List<Insurance> insuranceList = new ArrayList<Insurance>();
    private List<Telephone> telephoneList = new ArrayList<Telephone>();
    private List<ManualTicket> manualTicketList = new ArrayList<ManualTicket>();
    private List<EmailAddress> emailAddressList = new ArrayList<EmailAddress>();
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";

    public PNRIdentification getPNRIdentification() {
        return pNRIdentification;
    }

    public void setPNRIdentification(PNRIdentification pNRIdentification) {
        this.pNRIdentification = pNRIdentification;
    }

    public List<FareGroup> getFareGroupList() {
        return fareGroupList;
    }

    public void setFareGroupList(List<FareGroup> fareGroupList) {
        this.fareGroupList = fareGroupList;
    }

    public List<ManualFareEntry> getManualFareEntryList() {
        return manualFareEntryList;
    }

    public void setManualFareEntryList(List<ManualFareEntry> manualFareEntryList) {
        this.manualFareEntryList = manualFareEntryList;
    }

    public List<Traveler> getTravelerList() {
        return travelerList;
    }

    public void setTravelerList(List<Traveler> travelerList) {
        this.travelerList = travelerList;
    }

    public AirGroup getAirGroup() {
        return airGroup;
    }

    public void setAirGroup(AirGroup airGroup) {
        this.airGroup = airGroup;
    }

    public ServicesGroup getServicesGroup() {
        return servicesGroup;
    }

    public void setServicesGroup(ServicesGroup servicesGroup) {
        this.servicesGroup = servicesGroup;
    }

    public LandGroup getLandGroup() {
        return landGroup;
    }

    public void setLandGroup(LandGroup landGroup) {
        this.landGroup = landGroup;
    }

    public MiscellaneousGroup getMiscellaneousGroup() {
        return miscellaneousGroup;
    }

    public void setMiscellaneousGroup(MiscellaneousGroup miscellaneousGroup) {
        this.miscellaneousGroup = miscellaneousGroup;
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

    public List<HiddenRemark> getHiddenRemarkList() {
        return hiddenRemarkList;
    }

    public void setHiddenRemarkList(List<HiddenRemark> hiddenRemarkList) {
        this.hiddenRemarkList = hiddenRemarkList;
    }

    public List<ItineraryRemarks> getItineraryRemarksList() {
        return itineraryRemarksList;
    }

    public void setItineraryRemarksList(List<ItineraryRemarks> itineraryRemarksList) {
        this.itineraryRemarksList = itineraryRemarksList;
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

    public SeatOptimizerGroup getSeatOptimizerGroup() {
        return seatOptimizerGroup;
    }

    public void setSeatOptimizerGroup(SeatOptimizerGroup seatOptimizerGroup) {
        this.seatOptimizerGroup = seatOptimizerGroup;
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

    public List<HistoricalRemark> getHistoricalRemarkList() {
        return historicalRemarkList;
    }

    public void setHistoricalRemarkList(List<HistoricalRemark> historicalRemarkList) {
        this.historicalRemarkList = historicalRemarkList;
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

    public List<History> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<History> historyList) {
        this.historyList = historyList;
    }

    public List<Endorsement> getEndorsementList() {
        return endorsementList;
    }

    public void setEndorsementList(List<Endorsement> endorsementList) {
        this.endorsementList = endorsementList;
    }

    public PendingNotifications getPendingNotifications() {
        return pendingNotifications;
    }

    public void setPendingNotifications(PendingNotifications pendingNotifications) {
        this.pendingNotifications = pendingNotifications;
    }

    public List<CustomData> getCustomDataList() {
        return customDataList;
    }

    public void setCustomDataList(List<CustomData> customDataList) {
        this.customDataList = customDataList;
    }

    public List<Insurance> getInsuranceList() {
        return insuranceList;
    }

    public void setInsuranceList(List<Insurance> insuranceList) {
        this.insuranceList = insuranceList;
    }

    public List<Telephone> getTelephoneList() {
        return telephoneList;
    }

    public void setTelephoneList(List<Telephone> telephoneList) {
        this.telephoneList = telephoneList;
    }

    public List<ManualTicket> getManualTicketList() {
        return manualTicketList;
    }

    public void setManualTicketList(List<ManualTicket> manualTicketList) {
        this.manualTicketList = manualTicketList;
    }

    public List<EmailAddress> getEmailAddressList() {
        return emailAddressList;
    }

    public void setEmailAddressList(List<EmailAddress> emailAddressList) {
        this.emailAddressList = emailAddressList;
    }

    public static PNRViewRS JiBX_binding_PNRViewRS_newinstance_1_0(Object obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            return new PNRViewRS();
        }
        return (PNRViewRS) obj;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PNRViewRS");
    }

    public static PNRViewRS JiBX_binding_PNRViewRS_unmarshalAttr_1_0(PNRViewRS obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        ctx.popObject();
        return obj;
    }

    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(PNRViewRS obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        ctx.popObject();
    }

    public static PNRViewRS JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setPNRIdentification(PNRIdentification.JiBX_binding_PNRViewRS_test_1_0(ctx) ? PNRIdentification.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRIdentification.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getPNRIdentification(), ctx), ctx) : null);
        obj.setFareGroupList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_77(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFareGroupList(), ctx), ctx));
        obj.setManualFareEntryList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_78(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getManualFareEntryList(), ctx), ctx));
        obj.setTravelerList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_79(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTravelerList(), ctx), ctx));
        obj.setAirGroup(AirGroup.JiBX_binding_PNRViewRS_test_1_0(ctx) ? AirGroup.JiBX_binding_PNRViewRS_unmarshal_1_0(AirGroup.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAirGroup(), ctx), ctx) : null);
        obj.setServicesGroup(ServicesGroup.JiBX_binding_PNRViewRS_test_1_0(ctx) ? ServicesGroup.JiBX_binding_PNRViewRS_unmarshal_1_0(ServicesGroup.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getServicesGroup(), ctx), ctx) : null);
        obj.setLandGroup(LandGroup.JiBX_binding_PNRViewRS_test_1_0(ctx) ? LandGroup.JiBX_binding_PNRViewRS_unmarshal_1_0(LandGroup.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getLandGroup(), ctx), ctx) : null);
        obj.setMiscellaneousGroup(MiscellaneousGroup.JiBX_binding_PNRViewRS_test_1_0(ctx) ? MiscellaneousGroup.JiBX_binding_PNRViewRS_unmarshal_1_0(MiscellaneousGroup.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getMiscellaneousGroup(), ctx), ctx) : null);
        obj.setFrequentTravelerGroupList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_145(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFrequentTravelerGroupList(), ctx), ctx));
        obj.setQualifierGroup(QualifierGroup.JiBX_binding_PNRViewRS_test_1_0(ctx) ? QualifierGroup.JiBX_binding_PNRViewRS_unmarshal_1_0(QualifierGroup.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getQualifierGroup(), ctx), ctx) : null);
        obj.setBillingAndDeliveryData(BillingAndDeliveryData.JiBX_binding_PNRViewRS_test_1_0(ctx) ? BillingAndDeliveryData.JiBX_binding_PNRViewRS_unmarshal_1_0(BillingAndDeliveryData.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getBillingAndDeliveryData(), ctx), ctx) : null);
        obj.setDocumentInvoiceRemarkList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_162(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getDocumentInvoiceRemarkList(), ctx), ctx));
        obj.setDuePaidTextList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_163(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getDuePaidTextList(), ctx), ctx));
        obj.setGeneralRemarkList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_165(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getGeneralRemarkList(), ctx), ctx));
        obj.setHiddenRemarkList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_167(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getHiddenRemarkList(), ctx), ctx));
        obj.setItineraryRemarksList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_177(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getItineraryRemarksList(), ctx), ctx));
        obj.setOtherServiceInformationList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_178(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getOtherServiceInformationList(), ctx), ctx));
        obj.setReviewBookingQueueList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_179(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getReviewBookingQueueList(), ctx), ctx));
        obj.setSeatList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_181(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getSeatList(), ctx), ctx));
        obj.setSeatOptimizerGroup(SeatOptimizerGroup.JiBX_binding_PNRViewRS_test_1_0(ctx) ? SeatOptimizerGroup.JiBX_binding_PNRViewRS_unmarshal_1_0(SeatOptimizerGroup.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getSeatOptimizerGroup(), ctx), ctx) : null);
        obj.setSpecialServiceRequestList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_184(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getSpecialServiceRequestList(), ctx), ctx));
        obj.setAPISList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_185(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAPISList(), ctx), ctx));
        obj.setUserRemarkList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_186(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getUserRemarkList(), ctx), ctx));
        obj.setHistoricalRemarkList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_187(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getHistoricalRemarkList(), ctx), ctx));
        obj.setAccountingLineList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_188(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAccountingLineList(), ctx), ctx));
        obj.setTicketingInstructionsList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_190(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTicketingInstructionsList(), ctx), ctx));
        obj.setHistoryList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_192(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getHistoryList(), ctx), ctx));
        obj.setEndorsementList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_194(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getEndorsementList(), ctx), ctx));
        obj.setPendingNotifications(PendingNotifications.JiBX_binding_PNRViewRS_test_1_0(ctx) ? PendingNotifications.JiBX_binding_PNRViewRS_unmarshal_1_0(PendingNotifications.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getPendingNotifications(), ctx), ctx) : null);
        obj.setCustomDataList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_204(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getCustomDataList(), ctx), ctx));
        List<Insurance> insuranceList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getInsuranceList(), ctx);
        while (Insurance.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            insuranceList.add(Insurance.JiBX_binding_PNRViewRS_unmarshal_1_0(Insurance.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        obj.setInsuranceList(insuranceList);
        List<Telephone> telephoneList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTelephoneList(), ctx);
        while (Telephone.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            telephoneList.add(Telephone.JiBX_binding_PNRViewRS_unmarshal_1_0(Telephone.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        obj.setTelephoneList(telephoneList);
        List<ManualTicket> manualTicketList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getManualTicketList(), ctx);
        while (ctx.isAt(null, "ManualTicket")) {
            ctx.parseToStartTag(null, "ManualTicket");
            ManualTicket item = ManualTicket.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            item = ManualTicket.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "ManualTicket");
            manualTicketList.add(ManualTicket.JiBX_binding_PNRViewRS_unmarshal_1_0(item, ctx));
            ctx.parsePastCurrentEndTag(null, "ManualTicket");
        }
        obj.setManualTicketList(manualTicketList);
        List<EmailAddress> emailAddressList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getEmailAddressList(), ctx);
        while (EmailAddress.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            emailAddressList.add(EmailAddress.JiBX_binding_PNRViewRS_unmarshal_1_0(EmailAddress.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        obj.setEmailAddressList(emailAddressList);
        ctx.popObject();
        return obj;
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_0(PNRViewRS obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        if (obj.getPNRIdentification() != null) {
            PNRIdentification.JiBX_binding_PNRViewRS_marshal_1_0(obj.getPNRIdentification(), ctx);
        }
        if (obj.getFareGroupList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_277(obj.getFareGroupList(), ctx);
        }
        if (obj.getManualFareEntryList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_278(obj.getManualFareEntryList(), ctx);
        }
        if (obj.getTravelerList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_279(obj.getTravelerList(), ctx);
        }
        if (obj.getAirGroup() != null) {
            AirGroup.JiBX_binding_PNRViewRS_marshal_1_0(obj.getAirGroup(), ctx);
        }
        if (obj.getServicesGroup() != null) {
            ServicesGroup.JiBX_binding_PNRViewRS_marshal_1_0(obj.getServicesGroup(), ctx);
        }
        if (obj.getLandGroup() != null) {
            LandGroup.JiBX_binding_PNRViewRS_marshal_1_0(obj.getLandGroup(), ctx);
        }
        if (obj.getMiscellaneousGroup() != null) {
            MiscellaneousGroup.JiBX_binding_PNRViewRS_marshal_1_0(obj.getMiscellaneousGroup(), ctx);
        }
        if (obj.getFrequentTravelerGroupList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_345(obj.getFrequentTravelerGroupList(), ctx);
        }
        if (obj.getQualifierGroup() != null) {
            QualifierGroup.JiBX_binding_PNRViewRS_marshal_1_0(obj.getQualifierGroup(), ctx);
        }
        if (obj.getBillingAndDeliveryData() != null) {
            BillingAndDeliveryData.JiBX_binding_PNRViewRS_marshal_1_0(obj.getBillingAndDeliveryData(), ctx);
        }
        if (obj.getDocumentInvoiceRemarkList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_360(obj.getDocumentInvoiceRemarkList(), ctx);
        }
        if (obj.getDuePaidTextList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_361(obj.getDuePaidTextList(), ctx);
        }
        if (obj.getGeneralRemarkList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_363(obj.getGeneralRemarkList(), ctx);
        }
        if (obj.getHiddenRemarkList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_365(obj.getHiddenRemarkList(), ctx);
        }
        if (obj.getItineraryRemarksList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_374(obj.getItineraryRemarksList(), ctx);
        }
        if (obj.getOtherServiceInformationList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_375(obj.getOtherServiceInformationList(), ctx);
        }
        if (obj.getReviewBookingQueueList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_376(obj.getReviewBookingQueueList(), ctx);
        }
        if (obj.getSeatList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_378(obj.getSeatList(), ctx);
        }
        if (obj.getSeatOptimizerGroup() != null) {
            SeatOptimizerGroup.JiBX_binding_PNRViewRS_marshal_1_0(obj.getSeatOptimizerGroup(), ctx);
        }
        if (obj.getSpecialServiceRequestList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_381(obj.getSpecialServiceRequestList(), ctx);
        }
        if (obj.getAPISList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_382(obj.getAPISList(), ctx);
        }
        if (obj.getUserRemarkList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_383(obj.getUserRemarkList(), ctx);
        }
        if (obj.getHistoricalRemarkList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_384(obj.getHistoricalRemarkList(), ctx);
        }
        if (obj.getAccountingLineList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_385(obj.getAccountingLineList(), ctx);
        }
        if (obj.getTicketingInstructionsList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_387(obj.getTicketingInstructionsList(), ctx);
        }
        if (obj.getHistoryList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_389(obj.getHistoryList(), ctx);
        }
        if (obj.getEndorsementList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_391(obj.getEndorsementList(), ctx);
        }
        if (obj.getPendingNotifications() != null) {
            PendingNotifications.JiBX_binding_PNRViewRS_marshal_1_0(obj.getPendingNotifications(), ctx);
        }
        if (obj.getCustomDataList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_401(obj.getCustomDataList(), ctx);
        }
        if (obj.getInsuranceList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_337(obj.getInsuranceList(), ctx);
        }
        if (obj.getTelephoneList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_339(obj.getTelephoneList(), ctx);
        }
        if (obj.getManualTicketList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_340(obj.getManualTicketList(), ctx);
        }
        if (obj.getEmailAddressList() != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_342(obj.getEmailAddressList(), ctx);
        }
        ctx.popObject();
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS";
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS").unmarshal(this, ctx);
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS").marshal(this, ctx);
    }
}
