/*
 * Maps an XML data-list section to a tree of plain serializable beans and back, using static
 * unmarshal and marshal methods that run against the JiBX runtime contexts. DataListType holds
 * seventeen optional children. The four wrapper classes declared here (baggage allowances, flight
 * segments, flights, origin-destinations) each hold one java.util.List and hand it to the
 * package's munge adapter class for element-by-element work. Reading walks the children in one
 * fixed order: a presence test at the current parser position either parses the element into its
 * field or sets the field to null. Writing emits the non-null fields in that same order. Elements
 * that carry attributes are handled in two steps: attributes while positioned on the start tag,
 * then the content.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Root bean for the data-list section. Each field maps to one optional child element and is null
 * when that element was absent from the parsed input. The field order matches the order in which
 * the unmarshal and marshal methods at the end of the class visit the children.
 */
public class DataListType implements Serializable {
    /**
     * Like the other ListOf and FareList/ServiceList fields, this one is read and written through
     * the JiBX marshaller and unmarshaller registered under its class name, not through inline
     * code in this class.
     */
    private ListOfBagDisclosureType bagDisclosureList;
    private BaggageAllowanceList baggageAllowanceList;
    private ListOfClassOfServiceType classOfServiceList;
    private ListOfContentSourceType contentSourceList;
    /**
     * Despite its name, this field holds a single Description, which is read from and written
     * inside a DescriptionList wrapper element.
     */
    private Description descriptionList;
    private ListOfDisclosureType disclosureList;
    private FareList fareList;
    private FlightSegmentList flightSegmentList;
    private FlightList flightList;
    private OriginDestinationList originDestinationList;
    private ListOfOfferInstructionsType instructionsList;
    private ListOfMediaType mediaList;
    private ListOfOfferPenaltyType penaltyList;
    private ListOfPriceClassType priceClassList;
    private ListOfServiceBundleType serviceBundleList;
    private ServiceList serviceList;
    private ListOfOfferTermsType termsList;

    public ListOfBagDisclosureType getBagDisclosureList() {
        return bagDisclosureList;
    }

    public void setBagDisclosureList(ListOfBagDisclosureType bagDisclosureList) {
        this.bagDisclosureList = bagDisclosureList;
    }

    public BaggageAllowanceList getBaggageAllowanceList() {
        return baggageAllowanceList;
    }

    public void setBaggageAllowanceList(BaggageAllowanceList baggageAllowanceList) {
        this.baggageAllowanceList = baggageAllowanceList;
    }

    public ListOfClassOfServiceType getClassOfServiceList() {
        return classOfServiceList;
    }

    public void setClassOfServiceList(ListOfClassOfServiceType classOfServiceList) {
        this.classOfServiceList = classOfServiceList;
    }

    public ListOfContentSourceType getContentSourceList() {
        return contentSourceList;
    }

    public void setContentSourceList(ListOfContentSourceType contentSourceList) {
        this.contentSourceList = contentSourceList;
    }

    public Description getDescriptionList() {
        return descriptionList;
    }

    public void setDescriptionList(Description descriptionList) {
        this.descriptionList = descriptionList;
    }

    public ListOfDisclosureType getDisclosureList() {
        return disclosureList;
    }

    public void setDisclosureList(ListOfDisclosureType disclosureList) {
        this.disclosureList = disclosureList;
    }

    public FareList getFareList() {
        return fareList;
    }

    public void setFareList(FareList fareList) {
        this.fareList = fareList;
    }

    public FlightSegmentList getFlightSegmentList() {
        return flightSegmentList;
    }

    public void setFlightSegmentList(FlightSegmentList flightSegmentList) {
        this.flightSegmentList = flightSegmentList;
    }

    public FlightList getFlightList() {
        return flightList;
    }

    public void setFlightList(FlightList flightList) {
        this.flightList = flightList;
    }

    public OriginDestinationList getOriginDestinationList() {
        return originDestinationList;
    }

    public void setOriginDestinationList(OriginDestinationList originDestinationList) {
        this.originDestinationList = originDestinationList;
    }

    public ListOfOfferInstructionsType getInstructionsList() {
        return instructionsList;
    }

    public void setInstructionsList(ListOfOfferInstructionsType instructionsList) {
        this.instructionsList = instructionsList;
    }

    public ListOfMediaType getMediaList() {
        return mediaList;
    }

    public void setMediaList(ListOfMediaType mediaList) {
        this.mediaList = mediaList;
    }

    public ListOfOfferPenaltyType getPenaltyList() {
        return penaltyList;
    }

    public void setPenaltyList(ListOfOfferPenaltyType penaltyList) {
        this.penaltyList = penaltyList;
    }

    public ListOfPriceClassType getPriceClassList() {
        return priceClassList;
    }

    public void setPriceClassList(ListOfPriceClassType priceClassList) {
        this.priceClassList = priceClassList;
    }

    public ListOfServiceBundleType getServiceBundleList() {
        return serviceBundleList;
    }

    public void setServiceBundleList(ListOfServiceBundleType serviceBundleList) {
        this.serviceBundleList = serviceBundleList;
    }

    public ServiceList getServiceList() {
        return serviceList;
    }

    public void setServiceList(ServiceList serviceList) {
        this.serviceList = serviceList;
    }

    public ListOfOfferTermsType getTermsList() {
        return termsList;
    }

    public void setTermsList(ListOfOfferTermsType termsList) {
        this.termsList = termsList;
    }

    /**
     * Content of the BaggageAllowanceList element. The wrapper start and end tags are consumed and
     * written by DataListType, so the methods here only deal with the items between them.
     */
    public static class BaggageAllowanceList implements Serializable  {
        /**
         * Starts as an empty ArrayList. Unmarshalling replaces it with whatever list the adapter
         * returns.
         */
        private java.util.List<BaggageAllowance> baggageAllowanceList = new ArrayList<BaggageAllowance>();

        public List<BaggageAllowance> getBaggageAllowanceList() {
            return baggageAllowanceList;
        }

        public void setBaggageAllowanceList(List<BaggageAllowance> baggageAllowanceList) {
            this.baggageAllowanceList = baggageAllowanceList;
        }
        

        /**
         * Reuses the caller's instance when one is given, so unmarshalling into an existing tree
         * keeps the same object. Otherwise it allocates a fresh one.
         */
        public static BaggageAllowanceList JiBX_farelogix_ndc_newinstance_1_0(BaggageAllowanceList obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException{
            if (obj == null)
                obj = new BaggageAllowanceList();
            return obj;
        }

        /**
         * The object stays on the context stack while the nested list is parsed, so the adapter
         * call can see it as the current parent. The pop afterwards keeps the stack balanced.
         */
        public static BaggageAllowanceList JiBX_farelogix_ndc_unmarshal_1_0(BaggageAllowanceList obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(obj);
            // The current list goes through the adapter's newinstance helper first, which lets an
            // existing list be reused. The adapter's unmarshal result is then cast back and
            // stored.
            obj.setBaggageAllowanceList((java.util.List<BaggageAllowance>)com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_485(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getBaggageAllowanceList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        /**
         * Writes only the list items. The enclosing BaggageAllowanceList tags are written by
         * DataListType's marshal method.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(BaggageAllowanceList obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            // The list is passed to the adapter as is, with no null check in this method.
            com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_487(obj.getBaggageAllowanceList(), ctx);
            ctx.popObject();
        }

        /**
         * One baggage allowance entry. BaggageAllowanceID is carried as an attribute, and the
         * remaining fields are child elements read and written in declaration order.
         */
        public static class BaggageAllowance implements Serializable  {
            private BaggageCategoryListType baggageCategory;
            private BagAllowanceDescType allowanceDescription;
            private BagAllowanceDimensionType dimensionAllowance;
            /**
             * Defaults to an empty list, but unmarshalling sets it to null when no piece allowance
             * element follows, so readers must handle both null and empty.
             */
            private List<BagAllowancePieceType> pieceAllowanceList = new ArrayList<BagAllowancePieceType>();
            private WeightAllowance weightAllowance;
            private BaggageDeterminingCarrierType baggageDeterminingCarrier;
            /**
             * Bound to the BaggageAllowanceID attribute rather than to a child element.
             */
            private String baggageAllowanceID;

            public BaggageCategoryListType getBaggageCategory() {
                return baggageCategory;
            }

            public void setBaggageCategory(BaggageCategoryListType baggageCategory) {
                this.baggageCategory = baggageCategory;
            }

            public BagAllowanceDescType getAllowanceDescription() {
                return allowanceDescription;
            }

            public void setAllowanceDescription(BagAllowanceDescType allowanceDescription) {
                this.allowanceDescription = allowanceDescription;
            }

            public BagAllowanceDimensionType getDimensionAllowance() {
                return dimensionAllowance;
            }

            public void setDimensionAllowance(BagAllowanceDimensionType dimensionAllowance) {
                this.dimensionAllowance = dimensionAllowance;
            }

            public List<BagAllowancePieceType> getPieceAllowanceList() {
                return pieceAllowanceList;
            }

            public void setPieceAllowanceList(List<BagAllowancePieceType> pieceAllowanceList) {
                this.pieceAllowanceList = pieceAllowanceList;
            }

            public WeightAllowance getWeightAllowance() {
                return weightAllowance;
            }

            public void setWeightAllowance(WeightAllowance weightAllowance) {
                this.weightAllowance = weightAllowance;
            }

            public BaggageDeterminingCarrierType getBaggageDeterminingCarrier() {
                return baggageDeterminingCarrier;
            }

            public void setBaggageDeterminingCarrier(BaggageDeterminingCarrierType baggageDeterminingCarrier) {
                this.baggageDeterminingCarrier = baggageDeterminingCarrier;
            }

            public String getBaggageAllowanceID() {
                return baggageAllowanceID;
            }

            public void setBaggageAllowanceID(String baggageAllowanceID) {
                this.baggageAllowanceID = baggageAllowanceID;
            }
            

            /**
             * Returns the given object when it is non-null, so parsed data is merged into an
             * existing instance instead of replacing it.
             */
            public static BaggageAllowance JiBX_farelogix_ndc_newinstance_1_0(BaggageAllowance obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException{
                if (obj == null)
                    obj = new BaggageAllowance();
                return obj;
            }

            /**
             * Must run while the parser is still on the element's start tag, before the content
             * method moves past it.
             */
            public static BaggageAllowance JiBX_farelogix_ndc_unmarshalAttr_1_0(BaggageAllowance obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushTrackedObject(obj);
                // The two-argument attributeText form treats the attribute as required, so JiBX
                // raises an exception when BaggageAllowanceID is missing. Flight uses the
                // three-argument form with a null default instead.
                obj.setBaggageAllowanceID(ctx.attributeText(null, "BaggageAllowanceID"));
                ctx.popObject();
                return obj;
            }

            /**
             * Reads the child elements in a fixed sequence. Each optional child is tested at the
             * current position, so the input must list them in the order the code checks them.
             */
            public static BaggageAllowance JiBX_farelogix_ndc_unmarshal_1_0(BaggageAllowance obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushObject(obj);
                // The two-argument parseElementText reads BaggageCategory as a required element.
                // Surrounding whitespace is trimmed before the value is converted.
                String text = org.jibx.runtime.WhitespaceConversions.trim(ctx.parseElementText(null, "BaggageCategory"));
                // A null text leaves the category null. Any other text is converted by
                // BaggageCategoryListType's deserializer.
                obj.setBaggageCategory(text == null ? null : BaggageCategoryListType._jibx_deserialize(text));
                // isPresent on the registered unmarshaller checks whether the next element matches
                // that mapping. When it does not, the field is cleared, so stale values from a
                // reused object do not survive.
                if (!((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowanceDescType").isPresent(ctx))
                    obj.setAllowanceDescription(null);
                else {
                    // The existing value is passed to the unmarshaller so it can fill that object
                    // in place, which is the same reuse pattern as the newinstance helpers.
                    BagAllowanceDescType allowanceDescription = obj.getAllowanceDescription();
                    obj.setAllowanceDescription((BagAllowanceDescType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowanceDescType").unmarshal(allowanceDescription, ctx));
                }
                if (!((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowanceDimensionType").isPresent(ctx))
                    obj.setDimensionAllowance(null);
                else {
                    BagAllowanceDimensionType dimensionAllowance = obj.getDimensionAllowance();
                    obj.setDimensionAllowance((BagAllowanceDimensionType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowanceDimensionType").unmarshal(dimensionAllowance, ctx));
                }
                // The adapter's test decides whether a piece allowance list starts here. If it
                // fails, the field becomes null rather than an empty list.
                obj.setPieceAllowanceList(!com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_101(ctx) ? null : (java.util.List<BagAllowancePieceType>)com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_101(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getPieceAllowanceList(), ctx), ctx));
                if (!((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.WeightAllowance").isPresent(ctx))
                    obj.setWeightAllowance(null);
                else {
                    WeightAllowance weightAllowance = obj.getWeightAllowance();
                    obj.setWeightAllowance((WeightAllowance)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.WeightAllowance").unmarshal(weightAllowance, ctx));
                }
                // BaggageDeterminingCarrier has attributes and content, so it is parsed in stages:
                // reach the start tag, read the attributes, step past the tag, read the content,
                // then consume the end tag.
                if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "BaggageDeterminingCarrier")) {
                    // parseToStartTag leaves the parser on the tag so the attribute method can
                    // still read from it. Moving past the tag first would make the attributes
                    // unavailable.
                    ctx.parseToStartTag(null, "BaggageDeterminingCarrier");
                    obj.setBaggageDeterminingCarrier(BaggageDeterminingCarrierType.JiBX_farelogix_ndc_unmarshalAttr_1_0(BaggageDeterminingCarrierType.JiBX_farelogix_ndc_newinstance_1_0(obj.getBaggageDeterminingCarrier(), ctx), ctx));
                    ctx.parsePastStartTag(null, "BaggageDeterminingCarrier");
                    obj.setBaggageDeterminingCarrier(BaggageDeterminingCarrierType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getBaggageDeterminingCarrier(), ctx));
                    // Consumes the matching end tag so the parent's next isAt test sees whatever
                    // element follows.
                    ctx.parsePastCurrentEndTag(null, "BaggageDeterminingCarrier");
                } else {
                    obj.setBaggageDeterminingCarrier(null);
                }
                ctx.popObject();
                return obj;
            }

            /**
             * Runs between the caller's startTagAttributes and closeStartContent, the only point
             * where attributes can still be added to the open tag.
             */
            public static void JiBX_farelogix_ndc_marshalAttr_1_0(BaggageAllowance obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushObject(obj);
                // Unlike Flight's attribute writer, this one writes the attribute without checking
                // the value for null first.
                ctx.attribute(0, "BaggageAllowanceID", obj.getBaggageAllowanceID());
                ctx.popObject();
            }

            /**
             * Emits the children in the same order the unmarshal method expects them, so output
             * produced here can be read back by that method.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(BaggageAllowance obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushObject(obj);
                // BaggageCategory is written on every call, with its value run through
                // BaggageCategoryListType's serializer.
                ctx.element(0, "BaggageCategory", BaggageCategoryListType._jibx_serialize(obj.getBaggageCategory()));
                if (obj.getAllowanceDescription() != null) {
                    BagAllowanceDescType allowanceDescription = obj.getAllowanceDescription();
                    ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.BagAllowanceDescType").marshal(allowanceDescription, ctx);
                }
                if (obj.getDimensionAllowance() != null) {
                    BagAllowanceDimensionType dimensionAllowance = obj.getDimensionAllowance();
                    ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.BagAllowanceDimensionType").marshal(dimensionAllowance, ctx);
                }
                // A null list, which unmarshalling produces when the element is absent, is
                // skipped, so nothing is written for it.
                java.util.List pieceAllowanceList = obj.getPieceAllowanceList();
                if (pieceAllowanceList != null)
                    com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_150(pieceAllowanceList, ctx);
                if (obj.getWeightAllowance() != null) {
                    WeightAllowance weightAllowance = obj.getWeightAllowance();
                    ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.WeightAllowance").marshal(weightAllowance, ctx);
                }
                // Optional child: written only when set, which matches the isAt test on the read
                // side.
                if (obj.getBaggageDeterminingCarrier() != null) {
                    BaggageDeterminingCarrierType baggageDeterminingCarrier = obj.getBaggageDeterminingCarrier();
                    // The open-tag sequence is startTagAttributes, then the attribute writer, then
                    // closeStartContent, then the content, then endTag. Attributes written after
                    // closeStartContent would no longer belong to this tag.
                    ctx.startTagAttributes(0, "BaggageDeterminingCarrier");
                    BaggageDeterminingCarrierType.JiBX_farelogix_ndc_marshalAttr_1_0(baggageDeterminingCarrier, ctx);
                    ctx.closeStartContent();
                    BaggageDeterminingCarrierType.JiBX_farelogix_ndc_marshal_1_0(baggageDeterminingCarrier, ctx);
                    ctx.endTag(0, "BaggageDeterminingCarrier");
                }
                ctx.popObject();
            }

        }

    }


    /**
     * Content of the FlightSegmentList element: a list of ListOfFlightSegmentType items. The
     * wrapper tags are handled by DataListType.
     */
    public static class FlightSegmentList implements Serializable  {
        private java.util.List<ListOfFlightSegmentType> flightSegmentList = new ArrayList<ListOfFlightSegmentType>();

        public List<ListOfFlightSegmentType> getFlightSegmentList() {
            return flightSegmentList;
        }

        public void setFlightSegmentList(List<ListOfFlightSegmentType> flightSegmentList) {
            this.flightSegmentList = flightSegmentList;
        }
        

        /**
         * Creates an instance only when none is supplied, so unmarshalling into an existing
         * DataListType reuses its FlightSegmentList.
         */
        public static FlightSegmentList JiBX_farelogix_ndc_newinstance_1_0(FlightSegmentList obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException{
            if (obj == null)
                obj = new FlightSegmentList();
            return obj;
        }

        /**
         * Same shape as the other wrappers: push, let the adapter build or reuse the list, store
         * it, then pop.
         */
        public static FlightSegmentList JiBX_farelogix_ndc_unmarshal_1_0(FlightSegmentList obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(obj);
            // The adapter's newinstance helper receives the current list, and the result of the
            // adapter's unmarshal call replaces the field.
            obj.setFlightSegmentList((java.util.List<ListOfFlightSegmentType>)com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_104(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getFlightSegmentList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        /**
         * Writes only the items through the adapter. The FlightSegmentList tags themselves are
         * written by the caller.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(FlightSegmentList obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_153(obj.getFlightSegmentList(), ctx);
            ctx.popObject();
        }

    }


    /**
     * Content of the FlightList element, holding Flight entries. Reading and writing the list
     * items goes through the adapter, and the wrapper tags are written by DataListType.
     */
    public static class FlightList implements Serializable  {
        private java.util.List<Flight> flightList = new ArrayList<Flight>();

        public java.util.List<Flight> getFlightList() {
            return flightList;
        }

        public void setFlightList(java.util.List<Flight> flightList) {
            this.flightList = flightList;
        }
        

        /**
         * Returns the supplied object or a new one, letting an existing FlightList be filled in
         * place.
         */
        public static FlightList JiBX_farelogix_ndc_newinstance_1_0(FlightList obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException{
            if (obj == null)
                obj = new FlightList();
            return obj;
        }

        /**
         * The returned object is the same one passed in, now holding the list the adapter
         * produced.
         */
        public static FlightList JiBX_farelogix_ndc_unmarshal_1_0(FlightList obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setFlightList((java.util.List<Flight>)com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_486(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getFlightList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        /**
         * Relies on the caller to have opened the FlightList tag and to close it afterwards.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(FlightList obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_488(obj.getFlightList(), ctx);
            ctx.popObject();
        }
        
        /**
         * One flight entry. refs and FlightKey are optional attributes, Journey and Settlement are
         * optional child elements, and SegmentReferences is read and written on every call.
         */
        public static class Flight implements Serializable {
            private TotalJourneyType journey;
            private SegmentReferences segmentReferences;
            private Settlement settlement;
            /**
             * Bound to the refs attribute. It stays null when the attribute is absent, because the
             * read passes null as the default.
             */
            private String refs;
            private String flightKey;

            public TotalJourneyType getJourney() {
                return journey;
            }

            public void setJourney(TotalJourneyType journey) {
                this.journey = journey;
            }

            public SegmentReferences getSegmentReferences() {
                return segmentReferences;
            }

            public void setSegmentReferences(SegmentReferences segmentReferences) {
                this.segmentReferences = segmentReferences;
            }

            public Settlement getSettlement() {
                return settlement;
            }

            public void setSettlement(Settlement settlement) {
                this.settlement = settlement;
            }

            public String getRefs() {
                return refs;
            }

            public void setRefs(String refs) {
                this.refs = refs;
            }

            public String getFlightKey() {
                return flightKey;
            }

            public void setFlightKey(String flightKey) {
                this.flightKey = flightKey;
            }

            /**
             * Reuses a non-null argument, otherwise allocates a Flight.
             */
            public static Flight JiBX_farelogix_ndc_newinstance_1_0(Flight obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException{
                if (obj == null)
                    obj = new Flight();
                return obj;
            }

            /**
             * The three-argument attributeText supplies null as the default, so both attributes
             * are optional and a missing one becomes null instead of an error.
             */
            public static Flight JiBX_farelogix_ndc_unmarshalAttr_1_0(Flight obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setRefs(ctx.attributeText((String)null, "refs", (String)null));
                obj.setFlightKey(ctx.attributeText((String)null, "FlightKey", (String)null));
                ctx.popObject();
                return obj;
            }

            /**
             * Children are read in the order Journey, SegmentReferences, Settlement. The optional
             * ones are tested with isAt before parsing.
             */
            public static Flight JiBX_farelogix_ndc_unmarshal_1_0(Flight obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushObject(obj);
                // Journey has attributes, so it uses the full sequence: parseToStartTag, attribute
                // read, parsePastStartTag, content read, end tag.
                if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Journey")) {
                    ctx.parseToStartTag(null, "Journey");
                    obj.setJourney(TotalJourneyType.JiBX_farelogix_ndc_unmarshalAttr_1_0(TotalJourneyType.JiBX_farelogix_ndc_newinstance_1_0(obj.getJourney(), ctx), ctx));
                    ctx.parsePastStartTag(null, "Journey");
                    obj.setJourney(TotalJourneyType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getJourney(), ctx));
                    ctx.parsePastCurrentEndTag(null, "Journey");
                } else {
                    obj.setJourney(null);
                }
                // No presence test guards this step: the SegmentReferences unmarshaller is invoked
                // unconditionally, with the current value passed in for reuse.
                SegmentReferences segmentReferences = obj.getSegmentReferences();
                obj.setSegmentReferences((SegmentReferences)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences").unmarshal(segmentReferences, ctx));
                // Settlement carries no attributes, so a single parsePastStartTag is enough before
                // the content is read.
                if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Settlement")) {
                    ctx.parsePastStartTag(null, "Settlement");
                    obj.setSettlement(Settlement.JiBX_farelogix_ndc_unmarshal_1_0(Settlement.JiBX_farelogix_ndc_newinstance_1_0(obj.getSettlement(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Settlement");
                } else {
                    obj.setSettlement(null);
                }
                ctx.popObject();
                return obj;
            }

            /**
             * Adds each attribute to the open start tag only when its value is non-null, so absent
             * values produce no attribute at all.
             */
            public static void JiBX_farelogix_ndc_marshalAttr_1_0(Flight obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushObject(obj);
                org.jibx.runtime.impl.MarshallingContext mCtx = ctx;
                // attribute returns the context, which is kept in mCtx for the next call. The pop
                // at the end still uses the original ctx.
                if (obj.getRefs() != null) {
                    mCtx = mCtx.attribute(0, "refs", obj.getRefs());
                }
                if (obj.getFlightKey() != null) {
                    mCtx = mCtx.attribute(0, "FlightKey", obj.getFlightKey());
                }
                ctx.popObject();
            }

            /**
             * Mirrors the read order: Journey if set, then SegmentReferences, then Settlement if
             * set.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(Flight obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushObject(obj);
                if (obj.getJourney() != null) {
                    TotalJourneyType journey = obj.getJourney();
                    ctx.startTagAttributes(0, "Journey");
                    TotalJourneyType.JiBX_farelogix_ndc_marshalAttr_1_0(journey, ctx);
                    ctx.closeStartContent();
                    TotalJourneyType.JiBX_farelogix_ndc_marshal_1_0(journey, ctx);
                    ctx.endTag(0, "Journey");
                }
                // Handed to the registered marshaller without a null check, in line with the read
                // side treating SegmentReferences as required.
                SegmentReferences segmentReferences = obj.getSegmentReferences();
                ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SegmentReferences").marshal(segmentReferences, ctx);
                // Written with a plain startTag because Settlement has no attributes, unlike
                // Journey.
                if (obj.getSettlement() != null) {
                    Settlement settlement = obj.getSettlement();
                    ctx.startTag(0, "Settlement");
                    Settlement.JiBX_farelogix_ndc_marshal_1_0(settlement, ctx);
                    ctx.endTag(0, "Settlement");
                }
                ctx.popObject();
            }
            
            /**
             * Settlement details for a flight: a Method text element and an optional
             * InterlineSettlementValue element that has attributes.
             */
            public static class Settlement implements Serializable{
                private String method;
                private CurrencyAmountOptType interlineSettlementValue;
                public String getMethod() {
                    return method;
                }

                public void setMethod(String method) {
                    this.method = method;
                }

                public CurrencyAmountOptType getInterlineSettlementValue() {
                    return interlineSettlementValue;
                }

                public void setInterlineSettlementValue(CurrencyAmountOptType interlineSettlementValue) {
                    this.interlineSettlementValue = interlineSettlementValue;
                }
                

        /**
         * Returns the argument when present, otherwise a fresh Settlement.
         */
        public static Settlement JiBX_farelogix_ndc_newinstance_1_0(Settlement obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException{
            if (obj == null)
                obj = new Settlement();
            return obj;
        }

        /**
         * Expects the parser to be already past the Settlement start tag. Flight's unmarshal
         * method positions it there and consumes the end tag afterwards.
         */
        public static Settlement JiBX_farelogix_ndc_unmarshal_1_0(Settlement obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(obj);
            // The two-argument parseElementText reads Method as a required child element.
            obj.setMethod(ctx.parseElementText(null, "Method"));
            // Present only when the next element is InterlineSettlementValue. Otherwise the field
            // is cleared so a reused object loses any earlier value.
            if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "InterlineSettlementValue")) {
                ctx.parseToStartTag(null, "InterlineSettlementValue");
                obj.setInterlineSettlementValue(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(obj.getInterlineSettlementValue(), ctx), ctx));
                ctx.parsePastStartTag(null, "InterlineSettlementValue");
                obj.setInterlineSettlementValue(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getInterlineSettlementValue(), ctx));
                ctx.parsePastCurrentEndTag(null, "InterlineSettlementValue");
            } else {
                obj.setInterlineSettlementValue(null);
            }
            ctx.popObject();
            return obj;
        }

        /**
         * Writes Method and then the optional InterlineSettlementValue. The surrounding Settlement
         * tags belong to the caller.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Settlement obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            // Method is emitted on every call, with no null guard.
            ctx.element(0, "Method", obj.getMethod());
            if (obj.getInterlineSettlementValue() != null) {
                CurrencyAmountOptType interlineSettlementValue = obj.getInterlineSettlementValue();
                // The attributes come from CurrencyAmountOptType's attribute writer and must be
                // written before closeStartContent ends the start tag.
                ctx.startTagAttributes(0, "InterlineSettlementValue");
                CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(interlineSettlementValue, ctx);
                ctx.closeStartContent();
                CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(interlineSettlementValue, ctx);
                ctx.endTag(0, "InterlineSettlementValue");
            }
            ctx.popObject();
        }

            }
        }

    }


    /**
     * Content of the OriginDestinationList element. The OriginDestination items are read and
     * written through the adapter, while DataListType writes the wrapper tags.
     */
    public static class OriginDestinationList implements Serializable {
        private java.util.List<OriginDestination> originDestinationList = new ArrayList<OriginDestination>();

        public java.util.List<OriginDestination> getOriginDestinationList() {
            return originDestinationList;
        }

        public void setOriginDestinationList(java.util.List<OriginDestination> originDestinationList) {
            this.originDestinationList = originDestinationList;
        }

        /**
         * Hands back the supplied instance if any, so an existing list holder is reused.
         */
        public static OriginDestinationList JiBX_farelogix_ndc_newinstance_1_0(OriginDestinationList obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException{
            if (obj == null)
                obj = new OriginDestinationList();
            return obj;
        }

        /**
         * Replaces the field with the list the adapter returns. The existing list is offered for
         * reuse through the adapter's newinstance helper.
         */
        public static OriginDestinationList JiBX_farelogix_ndc_unmarshal_1_0(OriginDestinationList obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setOriginDestinationList((java.util.List<OriginDestination>)com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_68(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getOriginDestinationList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        /**
         * Delegates the items to the adapter between the push and pop on the object stack.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(OriginDestinationList obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_70(obj.getOriginDestinationList(), ctx);
            ctx.popObject();
        }

    }

    /**
     * JiBX's BindingDirectory reads this static field to locate the binding factory for this
     * class. The pipe characters delimit the entries.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Creates a DataListType only when none is supplied, so callers can unmarshal into an existing
     * root.
     */
    public static DataListType JiBX_farelogix_ndc_newinstance_1_0(DataListType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException{
            if (obj == null)
                obj = new DataListType();
            return obj;
        }

    /**
     * Returns true when the next element matches any of the seventeen children, using the mapped
     * unmarshaller test for mapped types and isAt for the inline wrapper elements. Because the
     * checks are joined with OR, it does not report which child matched, only that one is there.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException{
        return ((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfBagDisclosureType").isPresent(ctx)
        || ((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "BaggageAllowanceList")
        || ((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfClassOfServiceType").isPresent(ctx)
        || ((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfContentSourceType").isPresent(ctx)
        || ((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "DescriptionList")
        || ((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfDisclosureType").isPresent(ctx)
        || ((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareList").isPresent(ctx)
        || ((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "FlightSegmentList")
        || ((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "FlightList")
        || ((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "OriginDestinationList")
        || ((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfOfferInstructionsType").isPresent(ctx)
        || ((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfMediaType").isPresent(ctx)
        || ((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfOfferPenaltyType").isPresent(ctx)
        || ((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfPriceClassType").isPresent(ctx)
        || ((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfServiceBundleType").isPresent(ctx)
        || ((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceList").isPresent(ctx)
        || ((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfOfferTermsType").isPresent(ctx);
    }

    /**
     * Reads the seventeen optional children strictly in field order. A child out of that order is
     * not picked up by its own test, because each test looks only at the current position.
     */
    public static DataListType JiBX_farelogix_ndc_unmarshal_1_0(DataListType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
    // The root stays on the context stack for the whole read, and the pop just before the return
    // balances this push.
    ctx.pushTrackedObject(obj);
    // Mapped children are read into a local first and then stored with the setter, so an absent
    // element stores null.
    ListOfBagDisclosureType bagDisclosureList;
    if (!((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfBagDisclosureType").isPresent(ctx))
        bagDisclosureList = null;
    else {
        // The existing value is handed to the unmarshaller so a reused root keeps its nested
        // object when the element is present again.
        ListOfBagDisclosureType tmp_bagDisclosureList = obj.getBagDisclosureList();
        bagDisclosureList = (ListOfBagDisclosureType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfBagDisclosureType").unmarshal(tmp_bagDisclosureList, ctx);
    }
    obj.setBagDisclosureList(bagDisclosureList);
    // Inline wrapper: this method consumes the BaggageAllowanceList start and end tags, and the
    // nested class reads only the items between them.
    if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "BaggageAllowanceList")) {
        ctx.parsePastStartTag(null, "BaggageAllowanceList");
        // The nested newinstance reuses any existing BaggageAllowanceList before its unmarshal
        // method fills it.
        obj.setBaggageAllowanceList(BaggageAllowanceList.JiBX_farelogix_ndc_unmarshal_1_0(BaggageAllowanceList.JiBX_farelogix_ndc_newinstance_1_0(obj.getBaggageAllowanceList(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "BaggageAllowanceList");
    } else {
        // Absent elements clear their fields, so no field keeps a value from before this call.
        obj.setBaggageAllowanceList(null);
    }
    ListOfClassOfServiceType classOfServiceList;
    if (!((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfClassOfServiceType").isPresent(ctx))
        classOfServiceList = null;
    else {
        ListOfClassOfServiceType tmp_classOfServiceList = obj.getClassOfServiceList();
        classOfServiceList = (ListOfClassOfServiceType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfClassOfServiceType").unmarshal(tmp_classOfServiceList, ctx);
    }
    obj.setClassOfServiceList(classOfServiceList);
    ListOfContentSourceType contentSourceList;
    if (!((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfContentSourceType").isPresent(ctx))
        contentSourceList = null;
    else {
        ListOfContentSourceType tmp_contentSourceList = obj.getContentSourceList();
        contentSourceList = (ListOfContentSourceType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfContentSourceType").unmarshal(tmp_contentSourceList, ctx);
    }
    obj.setContentSourceList(contentSourceList);
    // DescriptionList must contain a Description element. parseToStartTag on Description raises a
    // JiBX exception if the next tag is anything else.
    if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "DescriptionList")) {
        ctx.parsePastStartTag(null, "DescriptionList");
        // Uses Description's methods with the 2_0 suffix, not the 1_0 ones used elsewhere in this
        // class.
        Description description = Description.JiBX_farelogix_ndc_newinstance_2_0(obj.getDescriptionList(), ctx);
        ctx.parseToStartTag(null, "Description");
        // Attributes are read while the parser is on the Description start tag, before
        // parsePastStartTag moves into its content.
        description = Description.JiBX_farelogix_ndc_unmarshalAttr_2_0(description, ctx);
        ctx.parsePastStartTag(null, "Description");
        description = Description.JiBX_farelogix_ndc_unmarshal_2_0(description, ctx);
        ctx.parsePastCurrentEndTag(null, "Description");
        obj.setDescriptionList(description);
        // The inner Description end tag is consumed first and then the wrapper's, which keeps the
        // parser aligned for the FlightSegmentList test that follows.
        ctx.parsePastCurrentEndTag(null, "DescriptionList");
    } else {
        obj.setDescriptionList(null);
    }
    ListOfDisclosureType disclosureList;
    if (!((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfDisclosureType").isPresent(ctx))
        disclosureList = null;
    else {
        ListOfDisclosureType tmp_disclosureList = obj.getDisclosureList();
        disclosureList = (ListOfDisclosureType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfDisclosureType").unmarshal(tmp_disclosureList, ctx);
    }
    obj.setDisclosureList(disclosureList);
    // FareList goes through its registered unmarshaller, like the ListOf types, not through inline
    // wrapper code.
    FareList fareList;
    if (!((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareList").isPresent(ctx))
        fareList = null;
    else {
        FareList tmp_fareList = obj.getFareList();
        fareList = (FareList)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareList").unmarshal(tmp_fareList, ctx);
    }
    obj.setFareList(fareList);
    // The remaining inline wrappers follow the BaggageAllowanceList pattern: the tags are handled
    // here and the items are handled by the nested class.
    if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "FlightSegmentList")) {
        ctx.parsePastStartTag(null, "FlightSegmentList");
        obj.setFlightSegmentList(FlightSegmentList.JiBX_farelogix_ndc_unmarshal_1_0(FlightSegmentList.JiBX_farelogix_ndc_newinstance_1_0(obj.getFlightSegmentList(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "FlightSegmentList");
    } else {
        obj.setFlightSegmentList(null);
    }
    if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "FlightList")) {
        ctx.parsePastStartTag(null, "FlightList");
        obj.setFlightList(FlightList.JiBX_farelogix_ndc_unmarshal_1_0(FlightList.JiBX_farelogix_ndc_newinstance_1_0(obj.getFlightList(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "FlightList");
    } else {
        obj.setFlightList(null);
    }
    if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "OriginDestinationList")) {
        ctx.parsePastStartTag(null, "OriginDestinationList");
        obj.setOriginDestinationList(OriginDestinationList.JiBX_farelogix_ndc_unmarshal_1_0(OriginDestinationList.JiBX_farelogix_ndc_newinstance_1_0(obj.getOriginDestinationList(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "OriginDestinationList");
    } else {
        obj.setOriginDestinationList(null);
    }
    // From here to the end, each child uses the registered-unmarshaller pattern, in the order that
    // the test method and the marshal method also list them.
    ListOfOfferInstructionsType instructionsList;
    if (!((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfOfferInstructionsType").isPresent(ctx))
        instructionsList = null;
    else {
        ListOfOfferInstructionsType tmp_instructionsList = obj.getInstructionsList();
        instructionsList = (ListOfOfferInstructionsType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfOfferInstructionsType").unmarshal(tmp_instructionsList, ctx);
    }
    obj.setInstructionsList(instructionsList);
    ListOfMediaType mediaList;
    if (!((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfMediaType").isPresent(ctx))
        mediaList = null;
    else {
        ListOfMediaType tmp_mediaList = obj.getMediaList();
        mediaList = (ListOfMediaType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfMediaType").unmarshal(tmp_mediaList, ctx);
    }
    obj.setMediaList(mediaList);
    ListOfOfferPenaltyType penaltyList;
    if (!((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfOfferPenaltyType").isPresent(ctx))
        penaltyList = null;
    else {
        ListOfOfferPenaltyType tmp_penaltyList = obj.getPenaltyList();
        penaltyList = (ListOfOfferPenaltyType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfOfferPenaltyType").unmarshal(tmp_penaltyList, ctx);
    }
    obj.setPenaltyList(penaltyList);
    ListOfPriceClassType priceClassList;
    if (!((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfPriceClassType").isPresent(ctx))
        priceClassList = null;
    else {
        ListOfPriceClassType tmp_priceClassList = obj.getPriceClassList();
        priceClassList = (ListOfPriceClassType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfPriceClassType").unmarshal(tmp_priceClassList, ctx);
    }
    obj.setPriceClassList(priceClassList);
    ListOfServiceBundleType serviceBundleList;
    if (!((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfServiceBundleType").isPresent(ctx))
        serviceBundleList = null;
    else {
        ListOfServiceBundleType tmp_serviceBundleList = obj.getServiceBundleList();
        serviceBundleList = (ListOfServiceBundleType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfServiceBundleType").unmarshal(tmp_serviceBundleList, ctx);
    }
    obj.setServiceBundleList(serviceBundleList);
    ServiceList serviceList;
    if (!((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceList").isPresent(ctx))
        serviceList = null;
    else {
        ServiceList tmp_serviceList = obj.getServiceList();
        serviceList = (ServiceList)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceList").unmarshal(tmp_serviceList, ctx);
    }
    obj.setServiceList(serviceList);
    ListOfOfferTermsType termsList;
    if (!((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfOfferTermsType").isPresent(ctx))
        termsList = null;
    else {
        ListOfOfferTermsType tmp_termsList = obj.getTermsList();
        termsList = (ListOfOfferTermsType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ListOfOfferTermsType").unmarshal(tmp_termsList, ctx);
    }
    // The terms list is the last child. Any element after it is left for the caller's parser
    // position.
    obj.setTermsList(termsList);
    ctx.popObject();
    return obj;
    }

    /**
     * Writes each non-null field in the same order the unmarshal method reads them, so the output
     * round-trips. A null field produces no element at all.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(DataListType obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
    ctx.pushObject(obj);
    // Mapped children are written by the marshaller registered under their class name, which
    // writes their own element tags.
    if (obj.getBagDisclosureList() != null) {
        ListOfBagDisclosureType bagDisclosureList = obj.getBagDisclosureList();
        ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ListOfBagDisclosureType").marshal(bagDisclosureList, ctx);
    }
    // This method writes the BaggageAllowanceList tags itself and lets the nested class write only
    // the items.
    if (obj.getBaggageAllowanceList() != null) {
        BaggageAllowanceList baggageAllowanceList = obj.getBaggageAllowanceList();
        ctx.startTag(0, "BaggageAllowanceList");
        BaggageAllowanceList.JiBX_farelogix_ndc_marshal_1_0(baggageAllowanceList, ctx);
        ctx.endTag(0, "BaggageAllowanceList");
    }
    if (obj.getClassOfServiceList() != null) {
        ListOfClassOfServiceType classOfServiceList = obj.getClassOfServiceList();
        ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ListOfClassOfServiceType").marshal(classOfServiceList, ctx);
    }
    if (obj.getContentSourceList() != null) {
        ListOfContentSourceType contentSourceList = obj.getContentSourceList();
        ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ListOfContentSourceType").marshal(contentSourceList, ctx);
    }
    // Writes DescriptionList, then a Description start tag with attributes, then its content, then
    // both end tags, innermost first.
    if (obj.getDescriptionList() != null) {
        Description descriptionList = obj.getDescriptionList();
        ctx.startTag(0, "DescriptionList");
        // Opens the Description tag with the namespace at index 3 declared under the ns1 prefix.
        // startTagNamespaces, unlike startTag, leaves the tag open so the attribute writer can
        // still add to it.
        ctx.startTagNamespaces(0, "Description", new int[] {3}, new String[] {"ns1"});
        Description.JiBX_farelogix_ndc_marshalAttr_2_0(descriptionList, ctx);
        // closeStartContent finishes the Description start tag once its attributes have been
        // written. Any content written before this call would land inside the tag.
        ctx.closeStartContent();
        Description.JiBX_farelogix_ndc_marshal_2_0(descriptionList, ctx);
        // The end tags close in reverse order of opening, Description before DescriptionList, to
        // keep the output well-formed.
        ctx.endTag(0, "Description");
        ctx.endTag(0, "DescriptionList");
    }
    if (obj.getDisclosureList() != null) {
        ListOfDisclosureType disclosureList = obj.getDisclosureList();
        ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ListOfDisclosureType").marshal(disclosureList, ctx);
    }
    if (obj.getFareList() != null) {
        FareList fareList = obj.getFareList();
        ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FareList").marshal(fareList, ctx);
    }
    // The FlightSegmentList, FlightList and OriginDestinationList tags are written here around the
    // item output of their nested classes.
    if (obj.getFlightSegmentList() != null) {
        FlightSegmentList flightSegmentList = obj.getFlightSegmentList();
        ctx.startTag(0, "FlightSegmentList");
        FlightSegmentList.JiBX_farelogix_ndc_marshal_1_0(flightSegmentList, ctx);
        ctx.endTag(0, "FlightSegmentList");
    }
    if (obj.getFlightList() != null) {
        FlightList flightList = obj.getFlightList();
        ctx.startTag(0, "FlightList");
        FlightList.JiBX_farelogix_ndc_marshal_1_0(flightList, ctx);
        ctx.endTag(0, "FlightList");
    }
    if (obj.getOriginDestinationList() != null) {
        OriginDestinationList originDestinationList = obj.getOriginDestinationList();
        ctx.startTag(0, "OriginDestinationList");
        OriginDestinationList.JiBX_farelogix_ndc_marshal_1_0(originDestinationList, ctx);
        ctx.endTag(0, "OriginDestinationList");
    }
    // The last six children use registered marshallers, skipped when null, in the same order as
    // the read side.
    if (obj.getInstructionsList() != null) {
        ListOfOfferInstructionsType instructionsList = obj.getInstructionsList();
        ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ListOfOfferInstructionsType").marshal(instructionsList, ctx);
    }
    if (obj.getMediaList() != null) {
        ListOfMediaType mediaList = obj.getMediaList();
        ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ListOfMediaType").marshal(mediaList, ctx);
    }
    if (obj.getPenaltyList() != null) {
        ListOfOfferPenaltyType penaltyList = obj.getPenaltyList();
        ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ListOfOfferPenaltyType").marshal(penaltyList, ctx);
    }
    if (obj.getPriceClassList() != null) {
        ListOfPriceClassType priceClassList = obj.getPriceClassList();
        ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ListOfPriceClassType").marshal(priceClassList, ctx);
    }
    if (obj.getServiceBundleList() != null) {
        ListOfServiceBundleType serviceBundleList = obj.getServiceBundleList();
        ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ListOfServiceBundleType").marshal(serviceBundleList, ctx);
    }
    if (obj.getServiceList() != null) {
        ServiceList serviceList = obj.getServiceList();
        ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ServiceList").marshal(serviceList, ctx);
    }
    if (obj.getTermsList() != null) {
        ListOfOfferTermsType termsList = obj.getTermsList();
        ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ListOfOfferTermsType").marshal(termsList, ctx);
    }
    // Balances the push at the top of the method. Any exception from a nested marshaller
    // propagates out before this pop runs.
    ctx.popObject();
    }

}
