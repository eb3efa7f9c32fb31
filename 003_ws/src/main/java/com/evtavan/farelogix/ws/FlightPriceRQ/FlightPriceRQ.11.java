package com.evtavan.farelogix.ws.FlightPriceRQ;
import com.evtavan.farelogix.ws.CommonTypes.AltTicketingDate;
import com.evtavan.farelogix.ws.CommonTypes.HistoricPricingDate;
import com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime;
import com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;
import com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier;

public class FlightPriceRQ implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
    
    /**
     * Holds the services to leave out of pricing. The list starts empty rather than null, so
     * callers can add to it without a null check.
     */
    public static class ExcludedServices implements java.io.Serializable {

        private java.util.List<ExcludedServices.Service> serviceList = new java.util.ArrayList<ExcludedServices.Service>();

        public java.util.List<ExcludedServices.Service> getServiceList() {
            return this.serviceList;
        }

        public void setServiceList(java.util.List<ExcludedServices.Service> serviceList) {
            this.serviceList = serviceList;
        }

        public static class Service implements java.io.Serializable {

            public static class Choice implements java.io.Serializable {

                // -1 while no alternative has been selected yet
                private int choiceSelect = -1;
                private static final int SEGMENT_ID_REF_LIST_CHOICE = 0;
                private static final int FLIGHT_REFERENCE_LIST_CHOICE = 1;

                private java.util.List<SegmentIDRef> segmentIDRefList = new java.util.ArrayList<SegmentIDRef>();

                private java.util.List<FlightReferences> flightReferenceList = new java.util.ArrayList<FlightReferences>();

                /**
                 * Locks the first alternative chosen. Setting the same alternative again is
                 * allowed. Setting the other one throws until clearChoiceSelect() resets the
                 * selection to -1.
                 */
                private void setChoiceSelect(int select) {
                    if (this.choiceSelect == -1) {
                        this.choiceSelect = select;
                    } else if (this.choiceSelect != select) {
                        throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
                    }
                }

                /**
                 * Resets only the selector. Both lists keep their contents, so clear or replace
                 * the old list before switching alternatives.
                 */
                public void clearChoiceSelect() {
                    choiceSelect = -1;
                }

                public boolean ifSegmentIDRefList() {
                    return (choiceSelect == SEGMENT_ID_REF_LIST_CHOICE);
                }

                public java.util.List<SegmentIDRef> getSegmentIDRefList() {
                    return this.segmentIDRefList;
                }

                public void setSegmentIDRefList(java.util.List<SegmentIDRef> segmentIDRefList) {
                    setChoiceSelect(SEGMENT_ID_REF_LIST_CHOICE);
                    this.segmentIDRefList = segmentIDRefList;
                }

                public boolean ifFlightReferenceList() {
                    return (choiceSelect == FLIGHT_REFERENCE_LIST_CHOICE);
                }

                public java.util.List<FlightReferences> getFlightReferenceList() {
                    return this.flightReferenceList;
                }

                public void setFlightReferenceList(java.util.List<FlightReferences> flightReferenceList) {
                    setChoiceSelect(FLIGHT_REFERENCE_LIST_CHOICE);
                    this.flightReferenceList = flightReferenceList;
                }

                /**
                 * Reports whether either alternative starts at the current parse position. The
                 * caller uses this to decide whether a Choice exists at all or stays null.
                 */
                public static boolean JiBX_binding_FlightPriceRQ_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    return JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx)
                            || JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx);
                }

                public static FlightPriceRQ.ExcludedServices.Service.Choice JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPriceRQ.ExcludedServices.Service.Choice object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    if (object == null) {
                        object = new FlightPriceRQ.ExcludedServices.Service.Choice();
                    }
                    return object;
                }

                /**
                 * The segment-reference list is tested first. If both could match at this
                 * position, it wins and the flight-reference branch is not tried. If neither
                 * matches, no setter runs and the selector stays -1.
                 */
                public static FlightPriceRQ.ExcludedServices.Service.Choice JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.ExcludedServices.Service.Choice object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    // The object is pushed as tracked so JiBX can relate it to the current parse
                    // position. It must be popped before returning, or the context stack stays
                    // unbalanced for the enclosing Service.
                    ctx.pushTrackedObject(object);
                    if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx)) {
                        // The existing list is passed in so it can be reused and filled rather
                        // than replaced. setSegmentIDRefList also locks the selector to this
                        // alternative.
                        object.setSegmentIDRefList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx)
                                ? null
                                : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_12(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getSegmentIDRefList(), ctx), ctx));
                    } else if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx)) {
                        object.setFlightReferenceList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx)
                                ? null
                                : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_13(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getFlightReferenceList(), ctx), ctx));
                    }
                    ctx.popObject();
                    return object;
                }

                /**
                 * Both lists are written whenever they are non-null. Both start as empty lists, so
                 * each one is handed to its writer unless it has been set to null.
                 */
                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FlightPriceRQ.ExcludedServices.Service.Choice object, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    ctx.pushObject(object);
                    java.util.List<SegmentIDRef> segmentIDRefList = object.getSegmentIDRefList();
                    if (segmentIDRefList != null) {
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_54(segmentIDRefList, ctx);
                    }
                    java.util.List<FlightReferences> flightReferenceList = object.getFlightReferenceList();
                    if (flightReferenceList != null) {
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_55(flightReferenceList, ctx);
                    }
                    ctx.popObject();
                }

            }


            /**
             * Same single-selection rule as Choice, but between one traveler ID reference and a
             * traveler-references element.
             */
            public static class Choice1 implements java.io.Serializable {

                // -1 while no alternative has been selected yet
                private int choice1Select = -1;
                private static final int TRAVELER_ID_REF_CHOICE = 0;
                private static final int TRAVELER_REFERENCES_CHOICE = 1;

                private TravelerIDRef travelerIDRef;

                private TravelerReferences travelerReferences;

                /**
                 * A second, different alternative throws IllegalStateException until
                 * clearChoice1Select() is called. Repeating the current one is accepted.
                 */
                private void setChoice1Select(int select) {
                    if (this.choice1Select == -1) {
                        this.choice1Select = select;
                    } else if (this.choice1Select != select) {
                        throw new IllegalStateException("Need to call clearChoice1Select() before changing existing choice");
                    }
                }

                public void clearChoice1Select() {
                    choice1Select = -1;
                }

                public boolean ifTravelerIDRef() {
                    return (choice1Select == TRAVELER_ID_REF_CHOICE);
                }

                public TravelerIDRef getTravelerIDRef() {
                    return this.travelerIDRef;
                }

                public void setTravelerIDRef(TravelerIDRef travelerIDRef) {
                    setChoice1Select(TRAVELER_ID_REF_CHOICE);
                    this.travelerIDRef = travelerIDRef;
                }

                public boolean ifTravelerReferences() {
                    return (choice1Select == TRAVELER_REFERENCES_CHOICE);
                }

                public TravelerReferences getTravelerReferences() {
                    return this.travelerReferences;
                }

                public void setTravelerReferences(TravelerReferences travelerReferences) {
                    setChoice1Select(TRAVELER_REFERENCES_CHOICE);
                    this.travelerReferences = travelerReferences;
                }

                /**
                 * True when either traveler element comes next. The unmarshallers are looked up by
                 * class name, so renaming or moving TravelerIDRef or TravelerReferences breaks
                 * this lookup.
                 */
                public static boolean JiBX_binding_FlightPriceRQ_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    return ((org.jibx.runtime.IUnmarshallingContext) ctx)
                            .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx)
                            || ((org.jibx.runtime.IUnmarshallingContext) ctx)
                            .getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").isPresent(ctx);
                }

                public static FlightPriceRQ.ExcludedServices.Service.Choice1 JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPriceRQ.ExcludedServices.Service.Choice1 object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    if (object == null) {
                        object = new FlightPriceRQ.ExcludedServices.Service.Choice1();
                    }
                    return object;
                }

                /**
                 * TravelerIDRef is checked before TravelerReferences, so it takes precedence. The
                 * current field value is passed to unmarshal so an existing instance can be
                 * reused.
                 */
                public static FlightPriceRQ.ExcludedServices.Service.Choice1 JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.ExcludedServices.Service.Choice1 object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    ctx.pushTrackedObject(object);
                    if (((org.jibx.runtime.IUnmarshallingContext) ctx)
                            .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx)) {
                        TravelerIDRef ref;
                        if (!((org.jibx.runtime.IUnmarshallingContext) ctx)
                                .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx)) {
                            ref = null;
                        } else {
                            TravelerIDRef travelerIDRef = object.getTravelerIDRef();
                            ref = (TravelerIDRef) ((org.jibx.runtime.IUnmarshallingContext) ctx)
                                    .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef")
                                    .unmarshal(travelerIDRef, ctx);
                        }
                        object.setTravelerIDRef(ref);
                    } else if (((org.jibx.runtime.IUnmarshallingContext) ctx)
                            .getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").isPresent(ctx)) {
                        TravelerReferences references;
                        if (!((org.jibx.runtime.IUnmarshallingContext) ctx)
                                .getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").isPresent(ctx)) {
                            references = null;
                        } else {
                            TravelerReferences travelerReferences = object.getTravelerReferences();
                            references = (TravelerReferences) ((org.jibx.runtime.IUnmarshallingContext) ctx)
                                    .getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences")
                                    .unmarshal(travelerReferences, ctx);
                        }
                        object.setTravelerReferences(references);
                    }
                    ctx.popObject();
                    return object;
                }

                /**
                 * Each non-null field is written with the marshaller looked up by class name. Null
                 * fields produce no element.
                 */
                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FlightPriceRQ.ExcludedServices.Service.Choice1 object, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    ctx.pushObject(object);
                    if (object.getTravelerIDRef() != null) {
                        TravelerIDRef travelerIDRef = object.getTravelerIDRef();
                        ((org.jibx.runtime.IMarshallingContext) ctx)
                                .getMarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef")
                                .marshal(travelerIDRef, ctx);
                    }
                    if (object.getTravelerReferences() != null) {
                        TravelerReferences travelerReferences = object.getTravelerReferences();
                        ((org.jibx.runtime.IMarshallingContext) ctx)
                                .getMarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences")
                                .marshal(travelerReferences, ctx);
                    }
                    ctx.popObject();
                }

            }


            /**
             * Carries only the optional ID attribute of the empty Diagnostics element.
             */
            public static class Diagnostics implements java.io.Serializable {

                private String ID;

                public String getID() {
                    return this.ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public static Diagnostics JiBX_binding_FlightPriceRQ_newinstance_1_0(Diagnostics object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    if (object == null) {
                        object = new FlightPriceRQ.ExcludedServices.Service.Diagnostics();
                    }
                    return object;
                }

                /**
                 * The three-argument attributeText returns the given default, null, when ID is
                 * absent, so a missing attribute does not fail parsing.
                 */
                public static FlightPriceRQ.ExcludedServices.Service.Diagnostics JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.ExcludedServices.Service.Diagnostics object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    ctx.pushTrackedObject(object);
                    object.setID(ctx.attributeText((String) null, "ID", null));
                    ctx.popObject();
                    return object;
                }

                /**
                 * ID is written only when set. A Diagnostics with a null ID becomes a bare
                 * element.
                 */
                public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(FlightPriceRQ.ExcludedServices.Service.Diagnostics object, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    ctx.pushObject(object);
                    if (object.getID() != null) {
                        ctx.attribute(0, "ID", object.getID());
                    }
                    ctx.popObject();
                }

            }


            private FlightPriceRQ.ExcludedServices.Service.Choice choice;

            private FlightPriceRQ.ExcludedServices.Service.Choice1 choice1;

            private String referenceKey;

            private FlightPriceRQ.ExcludedServices.Service.Diagnostics diagnostics;

            private String reasonCode;

            private String subCode;

            private String serviceCode;

            private String fareBrand;

            public FlightPriceRQ.ExcludedServices.Service.Choice getChoice() {
                return this.choice;
            }

            public void setChoice(FlightPriceRQ.ExcludedServices.Service.Choice choice) {
                this.choice = choice;
            }

            public FlightPriceRQ.ExcludedServices.Service.Choice1 getChoice1() {
                return this.choice1;
            }

            public void setChoice1(FlightPriceRQ.ExcludedServices.Service.Choice1 choice1) {
                this.choice1 = choice1;
            }

            public String getReferenceKey() {
                return this.referenceKey;
            }

            public void setReferenceKey(String referenceKey) {
                this.referenceKey = referenceKey;
            }

            public FlightPriceRQ.ExcludedServices.Service.Diagnostics getDiagnostics() {
                return this.diagnostics;
            }

            public void setDiagnostics(FlightPriceRQ.ExcludedServices.Service.Diagnostics diagnostics) {
                this.diagnostics = diagnostics;
            }

            public String getReasonCode() {
                return this.reasonCode;
            }

            public void setReasonCode(String reasonCode) {
                this.reasonCode = reasonCode;
            }

            public String getSubCode() {
                return this.subCode;
            }

            public void setSubCode(String subCode) {
                this.subCode = subCode;
            }

            public String getServiceCode() {
                return this.serviceCode;
            }

            public void setServiceCode(String serviceCode) {
                this.serviceCode = serviceCode;
            }

            public String getFareBrand() {
                return this.fareBrand;
            }

            public void setFareBrand(String fareBrand) {
                this.fareBrand = fareBrand;
            }

            /**
             * Returns the passed object unchanged when there is one. A new Service is created only
             * when none exists yet.
             */
            public static FlightPriceRQ.ExcludedServices.Service JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPriceRQ.ExcludedServices.Service object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                if (object == null) {
                    object = new FlightPriceRQ.ExcludedServices.Service();
                }
                return object;
            }

            /**
             * ReasonCode and SubCode use the two-argument attributeText, which has no default, so
             * JiBX rejects a Service element lacking either one. ServiceCode and FareBrand default
             * to null when absent.
             */
            public static FlightPriceRQ.ExcludedServices.Service JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.ExcludedServices.Service object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushTrackedObject(object);
                object.setReasonCode(ctx.attributeText((String) null, "ReasonCode"));
                object.setSubCode(ctx.attributeText((String) null, "SubCode"));
                object.setServiceCode(ctx.attributeText((String) null, "ServiceCode", null));
                object.setFareBrand(ctx.attributeText((String) null, "FareBrand", null));
                ctx.popObject();
                return object;
            }

            /**
             * Children are read in a fixed order: segment/flight choice, traveler choice,
             * ReferenceKey, Diagnostics. The marshal method below writes the same order, and the
             * two must change together. Each part is optional and is set to null when absent.
             */
            public static FlightPriceRQ.ExcludedServices.Service JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.ExcludedServices.Service object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushObject(object);
                // The presence test runs first so an absent choice leaves the field null.
                // Otherwise no Choice object would exist for a missing group.
                object.setChoice(!FlightPriceRQ.ExcludedServices.Service.Choice.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null
                        : FlightPriceRQ.ExcludedServices.Service.Choice.JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.ExcludedServices.Service.Choice.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getChoice(), ctx), ctx));
                object.setChoice1(!FlightPriceRQ.ExcludedServices.Service.Choice1.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null
                        : FlightPriceRQ.ExcludedServices.Service.Choice1.JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.ExcludedServices.Service.Choice1.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getChoice1(), ctx), ctx));
                object.setReferenceKey(ctx.parseElementText((String) null, "ReferenceKey", null));
                // Diagnostics is optional. When it is present, its attributes are read between
                // reaching and passing the start tag, then everything up to its end tag is
                // skipped.
                if (((org.jibx.runtime.impl.UnmarshallingContext) ctx).isAt(null, "Diagnostics")) {
                    ctx.parseToStartTag(null, "Diagnostics");
                    object.setDiagnostics(FlightPriceRQ.ExcludedServices.Service.Diagnostics.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.ExcludedServices.Service.Diagnostics.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getDiagnostics(), ctx), ctx));
                    ctx.parsePastStartTag(null, "Diagnostics");
                    ctx.parsePastCurrentEndTag(null, "Diagnostics");
                } else { 
                    // Clearing the field here keeps a reused Service from carrying over
                    // Diagnostics from earlier content.
                    object.setDiagnostics((FlightPriceRQ.ExcludedServices.Service.Diagnostics) null);
                }
                ctx.popObject();
                return object;
            }

            /**
             * ReasonCode and SubCode are written unconditionally, matching their required status
             * on read. The optional ServiceCode and FareBrand are written only when non-null.
             */
            public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(FlightPriceRQ.ExcludedServices.Service object, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushObject(object);
                ctx.attribute(0, "ReasonCode", object.getReasonCode());
                ctx.attribute(0, "SubCode", object.getSubCode());
                if (object.getServiceCode() != null) {
                    ctx.attribute(0, "ServiceCode", object.getServiceCode());
                }
                if (object.getFareBrand() != null) {
                    ctx.attribute(0, "FareBrand", object.getFareBrand());
                }
                ctx.popObject();
            }

            /**
             * Writes the children in the same order they are read. Null parts are omitted.
             */
            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FlightPriceRQ.ExcludedServices.Service object, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushObject(object);
                FlightPriceRQ.ExcludedServices.Service.Choice choice = object.getChoice();
                if (choice != null) {
                    FlightPriceRQ.ExcludedServices.Service.Choice.JiBX_binding_FlightPriceRQ_marshal_1_0(choice, ctx);
                }
                FlightPriceRQ.ExcludedServices.Service.Choice1 choice1 = object.getChoice1();
                if (choice1 != null) {
                    FlightPriceRQ.ExcludedServices.Service.Choice1.JiBX_binding_FlightPriceRQ_marshal_1_0(choice1, ctx);
                }
                if (object.getReferenceKey() != null) {
                    ctx.element(0, "ReferenceKey", object.getReferenceKey());
                }
                if (object.getDiagnostics() != null) {
                    FlightPriceRQ.ExcludedServices.Service.Diagnostics diagnostics = object.getDiagnostics();
                    // Diagnostics is always emitted as an empty element with attributes only. This
                    // matches the read side, which skips any content.
                    ctx.startTagAttributes(0, "Diagnostics");
                    FlightPriceRQ.ExcludedServices.Service.Diagnostics.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(diagnostics, ctx);
                    ctx.closeStartEmpty();
                }
                ctx.popObject();
            }

        }

        /**
         * The same reuse rule applies as for the nested types: the existing instance is kept and a
         * new one is built only when it is null.
         */
        public static FlightPriceRQ.ExcludedServices JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPriceRQ.ExcludedServices object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (object == null) {
                object = new FlightPriceRQ.ExcludedServices();
            }
            return object;
        }

        /**
         * The current service list is handed in so entries are appended to, or replace, the
         * existing list object rather than always a fresh one.
         */
        public static FlightPriceRQ.ExcludedServices JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.ExcludedServices object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(object);
            object.setServiceList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_22(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getServiceList(), ctx), ctx));
            ctx.popObject();
            return object;
        }

        public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FlightPriceRQ.ExcludedServices object, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(object);
            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_64(object.getServiceList(), ctx);
            ctx.popObject();
        }

    }


    /**
     * Pricing options for the request. Most members are nullable references, where null means the
     * element or attribute is absent. The enums hold the permitted code values for their
     * attributes.
     */
    public static class PricingInfo implements java.io.Serializable {

        public enum BestPricing implements java.io.Serializable {
            Y,
            C,
            N
        }

        public enum Cabin implements java.io.Serializable {
            C,
            F,
            P,
            W,
            Y
        }

        public enum RequestOptions implements java.io.Serializable {
            Y,
            N
        }

        public enum ConnectionSelection implements java.io.Serializable {
            Y,
            N
        }

        private Choice choice;

        private Choice1 choice1;

        private ServicesFilter servicesFilter;

        private Restrictions restrictions;

        /**
         * This is a plain flag rather than an object, so pricing-currency presence is recorded
         * only as true or false, and false is the default.
         */
        private boolean pricingInfoPricingCurrency;

        private PrivateFares privateFares;

        private FareSelection fareSelection;

        private ValidatingCarrier pricingInfoValidatingCarrier;

        private AgencyType agencyType;

        private ReservationsDateTime pricingInfoReservationsDateTime;

        private HistoricPricingDate pricingInfoHistoricPricingDate;

        private AltTicketingDate pricingInfoAltTicketingDate;

        private TaxExemption taxExemption;

        private Commission commission;

        private String pricingInfoFareType;

        private BestPricing pricingInfoBestPricing;

        private Cabin pricingInfoCabin;

        private RequestOptions pricingInfoRequestOptions;

        private ConnectionSelection pricingInfoConnectionSelection;

        private String pricingInfoAutoExchange;

        private String pricingInfoImage;

        public Choice getChoice() {
            return this.choice;
        }

        public void setChoice(Choice choice) {
            this.choice = choice;
        }

        public Choice1 getChoice1() {
            return this.choice1;
        }

        public void setChoice1(Choice1 choice1) {
            this.choice1 = choice1;
        }

        public ServicesFilter getServicesFilter() {
            return this.servicesFilter;
        }

        public void setServicesFilter(ServicesFilter servicesFilter) {
            this.servicesFilter = servicesFilter;
        }

        public Restrictions getRestrictions() {
            return this.restrictions;
        }

        public void setRestrictions(Restrictions restrictions) {
            this.restrictions = restrictions;
        }

        /**
         * Reports only whether the pricing-currency part was flagged present. It carries no value
         * of its own.
         */
        public boolean ifPricingInfoPricingCurrencyPresent() {
            return this.pricingInfoPricingCurrency;
        }

        /**
         * Set this to true to mark pricing currency as present. It stays false unless set.
         */
        public void flagPricingInfoPricingCurrencyPresent(boolean pricingInfoPricingCurrency) {
            this.pricingInfoPricingCurrency = pricingInfoPricingCurrency;
        }

        public PrivateFares getPrivateFares() {
            return this.privateFares;
        }

        public void setPrivateFares(PrivateFares privateFares) {
            this.privateFares = privateFares;
        }

        public FareSelection getFareSelection() {
            return this.fareSelection;
        }

        public void setFareSelection(FareSelection fareSelection) {
            this.fareSelection = fareSelection;
        }

        public ValidatingCarrier getPricingInfoValidatingCarrier() {
            return this.pricingInfoValidatingCarrier;
        }

    }

}
