/*
 * Maps a service-filter notice to and from XML through JiBX, holding either a list of Query
 * filters or a single Results element, never both. A choice selector field decides which branch is
 * written on marshalling and is set by whichever setter runs first, including during
 * unmarshalling. Nested static classes mirror the Results subtree: Results carries an optional
 * indicator attribute and AppliedFilters, each AppliedFilter may carry Associations, which again
 * is an Offer-or-Order choice, and an Offer holds optional references plus a list of other
 * associations. Every element has paired unmarshalAttr/unmarshal and marshalAttr/marshal methods;
 * attribute methods must run while the start tag is still open, before its content is handled.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Binds the notice element; base-class attributes come from TrxProcessObjectBaseType, while this
 * class adds only the Query/Results content choice.
 */
public class ServiceFilterNoticeType extends TrxProcessObjectBaseType implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Holds -1 when no branch has been chosen, otherwise QUERY_CHOICE or RESULTS_CHOICE; the
     * marshal method reads it to decide which element to write.
     */
    private int choiceSelect = -1;

    private static final int QUERY_CHOICE = 0;

    private static final int RESULTS_CHOICE = 1;

    /**
     * Starts as an empty list, but adding to it through getQueryList does not set the choice, so
     * ifQuery stays false and marshalling writes no Query element until setQueryList is called.
     */
    private List<ServiceFilterType> queryList = new ArrayList<>();

    /**
     * Null until set; with the Results choice selected it is written as the Results element.
     */
    private Results results;

    /**
     * Lists the binding factory class JiBX uses for this type.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public ServiceFilterNoticeType() {
    }

    /**
     * Records the first branch chosen and then locks it: repeating the same choice is allowed (the
     * Results unmarshal path relies on this by calling setResults twice), but switching, for
     * example from QUERY_CHOICE 0 to RESULTS_CHOICE 1, throws IllegalStateException.
     */
    private void setChoiceSelect(int choice) {
        if (choiceSelect == -1) {
            choiceSelect = choice;
        } else if (choiceSelect != choice) {
            throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
        }
    }

    /**
     * Only resets the selector to -1; the previously stored query list or results object stays in
     * its field and becomes visible again if that branch is reselected.
     */
    public void clearChoiceSelect() {
        choiceSelect = -1;
    }

    public boolean ifQuery() {
        return (choiceSelect == QUERY_CHOICE);
    }

    public List<ServiceFilterType> getQueryList() {
        return queryList;
    }

    /**
     * Selects the Query branch before storing, so calling this on an object already holding the
     * Results choice throws before the list is replaced.
     */
    public void setQueryList(List<ServiceFilterType> queryList) {
        setChoiceSelect(QUERY_CHOICE);
        this.queryList = queryList;
    }

    public boolean ifResults() {
        return (choiceSelect == RESULTS_CHOICE);
    }

    public Results getResults() {
        return results;
    }

    /**
     * Selects the Results branch first; passing null still locks the choice, so the marshal method
     * would then call the Results marshallers with a null object.
     */
    public void setResults(Results results) {
        setChoiceSelect(RESULTS_CHOICE);
        this.results = results;
    }

    /**
     * Reuses the passed object when non-null so unmarshalling can fill an existing instance; only
     * a null argument creates a new one.
     */
    public static ServiceFilterNoticeType JiBX_farelogix_ndc_newinstance_2_0(ServiceFilterNoticeType obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new ServiceFilterNoticeType();
        }
        return obj;
    }

    /**
     * Only base-class attributes exist on this element, so attribute handling is fully delegated
     * to TrxProcessObjectBaseType while this object is on the context stack.
     */
    public static ServiceFilterNoticeType JiBX_farelogix_ndc_unmarshalAttr_2_0(ServiceFilterNoticeType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        TrxProcessObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);

        ctx.popObject();
        return obj;
    }

    /**
     * Reads at most one branch: Query is tested first, and when neither Query nor Results is the
     * current element nothing is consumed and the choice stays as it was.
     */
    public static ServiceFilterNoticeType JiBX_farelogix_ndc_unmarshal_2_0(ServiceFilterNoticeType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        if (((IUnmarshallingContext) ctx).isAt(null, "Query")) {
            if (((IUnmarshallingContext) ctx).isAt(null, "Query")) {
                // Consumes the Query start tag so the adapter reads the filter entries that sit
                // directly inside it.
                ctx.parsePastStartTag(null, "Query");

                // Passes the current list through the adapter's newinstance so entries are read
                // into an existing list when one is present; storing through setQueryList locks
                // the Query choice.
                obj.setQueryList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_3(
                        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getQueryList(), ctx), ctx
                ));

                // Consumes the Query end tag, leaving the parser on whatever follows.
                ctx.parsePastCurrentEndTag(null, "Query");
            }
        } else if (((IUnmarshallingContext) ctx).isAt(null, "Results")) {
            if (((IUnmarshallingContext) ctx).isAt(null, "Results")) {
                // Positions on the Results start tag without consuming it, because its
                // SrvcFilterAppliedInd attribute must be read before moving into the content.
                ctx.parseToStartTag(null, "Results");
                // Creates or reuses the Results object and fills its attributes; this first
                // setResults locks the Results choice, so the second call after the start tag is
                // allowed.
                obj.setResults(Results.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                        Results.JiBX_farelogix_ndc_newinstance_1_0(obj.getResults(), ctx), ctx));
                // Only now steps inside Results so the content unmarshaller sees AppliedFilters as
                // the current element.
                ctx.parsePastStartTag(null, "Results");
                obj.setResults(Results.JiBX_farelogix_ndc_unmarshal_1_0(obj.getResults(),
                        ctx));

                ctx.parsePastCurrentEndTag(null, "Results");
            } else {
                obj.setResults((Results) null);
            }
        }

        ctx.popObject();
        return obj;
    }

    /**
     * Looks up the registered unmarshaller under the same class name that JiBX_getName returns and
     * lets it fill this instance.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceFilterNoticeType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ServiceFilterNoticeType";
    }

    /**
     * No attributes of its own beyond those of TrxProcessObjectBaseType, so this only delegates
     * with the object pushed.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(ServiceFilterNoticeType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        TrxProcessObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);

        ctx.popObject();
    }

    /**
     * Writes content in the same order unmarshal reads it; because the selector holds a single
     * value at most one of the two blocks runs, and with -1 neither runs and no content is
     * written.
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(ServiceFilterNoticeType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        if (obj.ifQuery()) {
            // Opens Query with namespace index 3 declared under prefix ns1, then closes the start
            // tag since Query has no attributes; the returned context is used to close the
            // element.
            MarshallingContext context = ctx.startTagNamespaces(0, "Query", new int[]{3}, new String[]{"ns1"})
                    .closeStartContent();

            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_36(obj.getQueryList(), ctx);
            context.endTag(0, "Query");
        }

        if (obj.ifResults()) {
            MarshallingContext context;
            Results results = obj.getResults();
            // Leaves the Results start tag open so the indicator attribute can be added before
            // closeStartContent.
            ctx.startTagAttributes(0, "Results");

            Results.JiBX_farelogix_ndc_marshalAttr_1_0(results, ctx);
            context = ctx.closeStartContent();

            Results.JiBX_farelogix_ndc_marshal_1_0(results, ctx);
            context.endTag(0, "Results");
        }

        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.ServiceFilterNoticeType").marshal(this, ctx);
    }

    /**
     * Attribute presence test for this type, delegated to the base type since this class adds no
     * attributes.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx) throws JiBXException {
        return TrxProcessObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }

    /**
     * Reports true only when the current element is Query or Results, meaning content for this
     * type is present at that position.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx) throws JiBXException {
        return (
                ((IUnmarshallingContext) ctx).isAt(null, "Query") || ((IUnmarshallingContext) ctx).isAt(null, "Results")
        );
    }

    /**
     * Results branch content: a tri-state indicator attribute and an optional AppliedFilters
     * wrapper.
     */
    public static class Results
            implements Serializable {
        private AppliedFilters appliedFilters;

        /**
         * A Boolean, not a boolean, so an absent attribute stays null and is not turned into
         * false; marshalAttr omits the attribute when it is null.
         */
        private Boolean srvcFilterAppliedInd;


        public Results() {
        }


        public AppliedFilters getAppliedFilters() {
            return appliedFilters;
        }


        public void setAppliedFilters(AppliedFilters appliedFilters) {
            this.appliedFilters = appliedFilters;
        }

        public Boolean getSrvcFilterAppliedInd() {
            return srvcFilterAppliedInd;
        }

        public void setSrvcFilterAppliedInd(Boolean srvcFilterAppliedInd) {
            this.srvcFilterAppliedInd = srvcFilterAppliedInd;
        }


        /**
         * Reuses a non-null Results and creates one only when given null.
         */
        public static Results JiBX_farelogix_ndc_newinstance_1_0(Results obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new Results();
            }
            return obj;
        }

        /**
         * Must run while the Results start tag is current, before parsePastStartTag, since it
         * reads attributes of that tag.
         */
        public static Results JiBX_farelogix_ndc_unmarshalAttr_1_0(Results obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);

            // The three-argument attributeText returns the given default null when the attribute
            // is missing; surrounding whitespace is trimmed before parsing.
            String s = WhitespaceConversions.trim(ctx.attributeText(null, "SrvcFilterAppliedInd", null));
            // A missing attribute leaves null, otherwise the text is parsed with JiBX's schema
            // boolean rules, so " true " becomes Boolean.TRUE after trimming.
            obj.setSrvcFilterAppliedInd(s == null ? null : Utility.deserializeBoolean(s));
            ctx.popObject();
            return obj;
        }

        /**
         * AppliedFilters is optional; if the current element is anything else nothing is consumed
         * and the field is set to null, clearing any value on a reused object.
         */
        public static Results JiBX_farelogix_ndc_unmarshal_1_0(Results obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);

            if (((IUnmarshallingContext) ctx).isAt(null, "AppliedFilters")) {
                ctx.parsePastStartTag(null, "AppliedFilters");
                obj.setAppliedFilters(AppliedFilters.JiBX_farelogix_ndc_unmarshal_1_0(
                        AppliedFilters.JiBX_farelogix_ndc_newinstance_1_0(obj.getAppliedFilters(), ctx), ctx));

                ctx.parsePastCurrentEndTag(null, "AppliedFilters");
            } else {
                obj.setAppliedFilters((AppliedFilters) null);
            }
            ctx.popObject();
            return obj;
        }

        /**
         * Writes SrvcFilterAppliedInd only when non-null, so a null value round-trips as an absent
         * attribute.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(Results obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getSrvcFilterAppliedInd() != null) {
                ctx.attribute(0, "SrvcFilterAppliedInd", Utility.serializeBoolean(obj.getSrvcFilterAppliedInd()));
            }

            ctx.popObject();
        }

        /**
         * Writes the AppliedFilters wrapper only when present, matching the optional read in the
         * unmarshal method.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Results obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getAppliedFilters() != null) {
                AppliedFilters appliedFilters = obj.getAppliedFilters();
                ctx.startTag(0, "AppliedFilters");
                AppliedFilters.JiBX_farelogix_ndc_marshal_1_0(appliedFilters, ctx);
                ctx.endTag(0, "AppliedFilters");
            }

            ctx.popObject();
        }

        /**
         * Wrapper around the repeated AppliedFilter entries; it has no attributes, so only content
         * methods exist.
         */
        public static class AppliedFilters
                implements Serializable {
            /**
             * Starts empty; unmarshalling replaces it with whatever list the adapter returns.
             */
            private List<AppliedFilter> appliedFilterList = new ArrayList<>();


            public List<AppliedFilter> getAppliedFilterList() {
                return appliedFilterList;
            }

            public void setAppliedFilterList(List<AppliedFilter> appliedFilterList) {
                this.appliedFilterList = appliedFilterList;
            }


            /**
             * Reuses a non-null wrapper so an existing instance can be refilled.
             */
            public static AppliedFilters JiBX_farelogix_ndc_newinstance_1_0(AppliedFilters obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new AppliedFilters();
                }
                return obj;
            }

            /**
             * Called after the AppliedFilters start tag has been consumed by the caller; the
             * adapter reads the repeated entries, starting from the existing list passed through
             * its newinstance.
             */
            public static AppliedFilters JiBX_farelogix_ndc_unmarshal_1_0(AppliedFilters obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);

                obj.setAppliedFilterList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_255(
                        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getAppliedFilterList(), ctx), ctx));

                ctx.popObject();
                return obj;
            }

            /**
             * Delegates the repeated entries to the adapter; the caller writes the surrounding
             * AppliedFilters tags.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(AppliedFilters obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_262(obj.getAppliedFilterList(), ctx);

                ctx.popObject();
            }

            /**
             * A ServiceFilterType entry extended with optional Associations, which are read and
             * written after all inherited content.
             */
            public static class AppliedFilter
                    extends ServiceFilterType implements Serializable {
                private Associations associations;


                public Associations getAssociations() {
                    return associations;
                }

                public void setAssociations(Associations associations) {
                    this.associations = associations;
                }


                /**
                 * Reuses a non-null entry or creates a new one.
                 */
                public static AppliedFilter JiBX_farelogix_ndc_newinstance_2_0(AppliedFilter obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new AppliedFilter();
                    }
                    return obj;
                }

                /**
                 * The entry adds no attributes of its own, so this only delegates to
                 * ServiceFilterType with the object pushed.
                 */
                public static AppliedFilter JiBX_farelogix_ndc_unmarshalAttr_2_0(AppliedFilter obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ServiceFilterType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);

                    ctx.popObject();
                    return obj;
                }

                /**
                 * Inherited content must be read first because Associations follows it in the
                 * element; reading in another order would leave the inherited elements unconsumed.
                 */
                public static AppliedFilter JiBX_farelogix_ndc_unmarshal_2_0(AppliedFilter obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ServiceFilterType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);

                    if (((IUnmarshallingContext) ctx).isAt(null, "Associations")) {
                        ctx.parsePastStartTag(null, "Associations");
                        obj.setAssociations(
                                Associations.JiBX_farelogix_ndc_unmarshal_1_0(
                                        Associations.JiBX_farelogix_ndc_newinstance_1_0(obj.getAssociations(), ctx), ctx));

                        ctx.parsePastCurrentEndTag(null, "Associations");
                    } else {
                        // Absent Associations clears the field, so a reused entry does not keep
                        // stale associations.
                        obj.setAssociations((Associations) null);
                    }

                    ctx.popObject();
                    return obj;
                }

                /**
                 * Attributes come entirely from ServiceFilterType.
                 */
                public static void JiBX_farelogix_ndc_marshalAttr_2_0(AppliedFilter obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ServiceFilterType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);

                    ctx.popObject();
                }

                /**
                 * Mirrors the unmarshal order: inherited content first, then Associations only
                 * when non-null.
                 */
                public static void JiBX_farelogix_ndc_marshal_2_0(AppliedFilter obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ServiceFilterType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);

                    if (obj.getAssociations() != null) {
                        Associations associations = obj.getAssociations();
                        ctx.startTag(0, "Associations");
                        Associations.JiBX_farelogix_ndc_marshal_1_0(associations, ctx);
                        ctx.endTag(0, "Associations");
                    }

                    ctx.popObject();
                }

                /**
                 * Second choice structure with the same locking rule as the outer notice: it holds
                 * either an Offer or an Order.
                 */
                public static class Associations
                        implements Serializable {
                    /**
                     * -1 means no choice; OFFER_CHOICE and ORDER_CHOICE are the other two values.
                     */
                    private int associationsSelect = -1;
                    private static final int OFFER_CHOICE = 0;

                    private static final int ORDER_CHOICE = 1;

                    private Offer offer;

                    private OrderItemAssociationType order;


                    /**
                     * Same locking rule as setChoiceSelect: the same choice may be repeated, a
                     * different one throws IllegalStateException until clearAssociationsSelect is
                     * called.
                     */
                    private void setAssociationsSelect(int choice) {
                        if (associationsSelect == -1) {
                            associationsSelect = choice;
                        } else if (associationsSelect != choice) {
                            throw new IllegalStateException("Need to call clearAssociationsSelect() before changing existing choice");
                        }

                    }


                    /**
                     * Resets only the selector; the stored offer and order remain in their fields.
                     */
                    public void clearAssociationsSelect() {
                        associationsSelect = -1;
                    }

                    public boolean ifOffer() {
                        return (associationsSelect == OFFER_CHOICE);
                    }

                    public Offer getOffer() {
                        return offer;
                    }

                    /**
                     * Locks the Offer choice before storing, so calling it after setOrder throws.
                     */
                    public void setOffer(Offer offer) {
                        setAssociationsSelect(OFFER_CHOICE);
                        this.offer = offer;
                    }

                    public boolean ifOrder() {
                        return (associationsSelect == ORDER_CHOICE);
                    }

                    public OrderItemAssociationType getOrder() {
                        return order;
                    }

                    /**
                     * Locks the Order choice; the Order unmarshal path calls this twice with the
                     * same choice, which the lock permits.
                     */
                    public void setOrder(OrderItemAssociationType order) {
                        setAssociationsSelect(ORDER_CHOICE);
                        this.order = order;
                    }


                    /**
                     * Reuses a non-null instance or creates one.
                     */
                    public static Associations JiBX_farelogix_ndc_newinstance_1_0(Associations obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Associations();
                        }
                        return obj;
                    }

                    /**
                     * Offer is tested before Order; if the current element is neither, nothing is
                     * read and the selector stays unset, so marshalling later writes empty
                     * Associations.
                     */
                    public static Associations JiBX_farelogix_ndc_unmarshal_1_0(Associations obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        if (((IUnmarshallingContext) ctx).isAt(null, "Offer")) {
                            if (((IUnmarshallingContext) ctx).isAt(null, "Offer")) {
                                // Offer carries no attributes, so the start tag is consumed at
                                // once and its children are read.
                                ctx.parsePastStartTag(null, "Offer");
                                obj.setOffer(Offer.JiBX_farelogix_ndc_unmarshal_1_0(
                                        Offer.JiBX_farelogix_ndc_newinstance_1_0(obj.getOffer(), ctx), ctx));

                                ctx.parsePastCurrentEndTag(null, "Offer");
                            } else {
                                obj.setOffer((Offer) null);
                            }
                        } else if (((IUnmarshallingContext) ctx).isAt(null, "Order")) {
                            if (((IUnmarshallingContext) ctx).isAt(null, "Order")) {
                                // Stops on the Order start tag without consuming it so
                                // OrderItemAssociationType can read its attributes first.
                                ctx.parseToStartTag(null, "Order");
                                obj.setOrder(OrderItemAssociationType.JiBX_farelogix_ndc_unmarshalAttr_1_0(OrderItemAssociationType.JiBX_farelogix_ndc_newinstance_1_0(obj.getOrder(), ctx), ctx));
                                // After attributes, steps past the start tag so the element
                                // content is read as the current position.
                                ctx.parsePastStartTag(null, "Order");
                                obj.setOrder(OrderItemAssociationType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getOrder(),
                                        ctx));

                                ctx.parsePastCurrentEndTag(null, "Order");
                            } else {
                                obj.setOrder((OrderItemAssociationType) null);
                            }
                        }

                        ctx.popObject();
                        return obj;
                    }

                    /**
                     * Writes at most one of Offer or Order, based on the selector; with -1 neither
                     * is written.
                     */
                    public static void JiBX_farelogix_ndc_marshal_1_0(Associations obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.ifOffer()) {
                            Offer offer = obj.getOffer();
                            ctx.startTag(0, "Offer");
                            Offer.JiBX_farelogix_ndc_marshal_1_0(offer, ctx);
                            ctx.endTag(0, "Offer");
                        }

                        if (obj.ifOrder()) {
                            OrderItemAssociationType order = obj.getOrder();
                            // Order has attributes, so the tag is left open until marshalAttr has
                            // added them, then closed before the content is written.
                            ctx.startTagAttributes(0, "Order");
                            OrderItemAssociationType.JiBX_farelogix_ndc_marshalAttr_1_0(order, ctx);
                            ctx.closeStartContent();
                            OrderItemAssociationType.JiBX_farelogix_ndc_marshal_1_0(order, ctx);
                            ctx.endTag(0, "Order");
                        }

                        ctx.popObject();
                    }

                    /**
                     * Offer-side references, each optional, in a fixed element order: Shopper,
                     * Flight, PriceClass, BagDetails, OfferDetails, then any other associations.
                     */
                    public static class Offer
                            implements Serializable {
                        private ShopperInfoAssocType shopper;

                        private FlightInfoAssocType flight;

                        private PriceClassReference priceClass;

                        private BagDetailAssocType bagDetails;

                        private OfferDetailInfoAssocType offerDetails;

                        /**
                         * Initialised empty, but unmarshalling sets it to null when no
                         * other-association element is present, so callers must handle null after
                         * reading.
                         */
                        private List<OtherAssociation> otherAssociationList = new ArrayList<>();


                        public ShopperInfoAssocType getShopper() {
                            return shopper;
                        }


                        public void setShopper(ShopperInfoAssocType shopper) {
                            this.shopper = shopper;
                        }


                        public FlightInfoAssocType getFlight() {
                            return flight;
                        }


                        public void setFlight(FlightInfoAssocType flight) {
                            this.flight = flight;
                        }


                        public PriceClassReference getPriceClass() {
                            return priceClass;
                        }


                        public void setPriceClass(PriceClassReference priceClass) {
                            this.priceClass = priceClass;
                        }


                        public BagDetailAssocType getBagDetails() {
                            return bagDetails;
                        }


                        public void setBagDetails(BagDetailAssocType bagDetails) {
                            this.bagDetails = bagDetails;
                        }


                        public OfferDetailInfoAssocType getOfferDetails() {
                            return offerDetails;
                        }


                        public void setOfferDetails(OfferDetailInfoAssocType offerDetails) {
                            this.offerDetails = offerDetails;
                        }


                        public List<OtherAssociation> getOtherAssociationList() {
                            return otherAssociationList;
                        }


                        public void setOtherAssociationList(List<OtherAssociation> otherAssociationList) {
                            this.otherAssociationList = otherAssociationList;
                        }


                        /**
                         * Reuses a non-null Offer or creates one.
                         */
                        public static Offer JiBX_farelogix_ndc_newinstance_1_0(Offer obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new Offer();
                            }
                            return obj;
                        }

                        /**
                         * Checks each optional child in schema order; an element appearing out of
                         * that order is not matched by the earlier checks and stays unconsumed
                         * here, and each absent child sets its field to null.
                         */
                        public static Offer JiBX_farelogix_ndc_unmarshal_1_0(Offer obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            if (((IUnmarshallingContext) ctx).isAt(null, "Shopper")) {
                                // Shopper has attributes, so the parser is positioned on its start
                                // tag first, its attributes read, and only then moved inside for
                                // the content.
                                ctx.parseToStartTag(null, "Shopper");
                                obj.setShopper(ShopperInfoAssocType.JiBX_farelogix_ndc_unmarshalAttr_1_0(ShopperInfoAssocType.JiBX_farelogix_ndc_newinstance_1_0(obj.getShopper(), ctx), ctx));
                                ctx.parsePastStartTag(null, "Shopper");
                                obj.setShopper(ShopperInfoAssocType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getShopper(),
                                        ctx));

                                ctx.parsePastCurrentEndTag(null, "Shopper");
                            } else {
                                obj.setShopper((ShopperInfoAssocType) null);
                            }

                            if (((IUnmarshallingContext) ctx).isAt(null, "Flight")) {
                                ctx.parsePastStartTag(null, "Flight");
                                obj.setFlight(FlightInfoAssocType.JiBX_farelogix_ndc_unmarshal_1_0(
                                        FlightInfoAssocType.JiBX_farelogix_ndc_newinstance_1_0(obj.getFlight(), ctx), ctx));

                                ctx.parsePastCurrentEndTag(null, "Flight");
                            } else {
                                obj.setFlight((FlightInfoAssocType) null);
                            }

                            if (((IUnmarshallingContext) ctx).isAt(null, "PriceClass")) {
                                // PriceClass is a plain wrapper whose only child is a
                                // PriceClassReference element; both start tags are consumed before
                                // the reference content is read.
                                ctx.parsePastStartTag(null, "PriceClass");

                                PriceClassReference reference = PriceClassReference.JiBX_farelogix_ndc_newinstance_1_0(obj.getPriceClass(), ctx);
                                ctx.parsePastStartTag(null, "PriceClassReference");
                                PriceClassReference unmarshalledReference = PriceClassReference.JiBX_farelogix_ndc_unmarshal_1_0(reference, ctx);

                                // End tags are consumed inner first: PriceClassReference, then
                                // PriceClass.
                                ctx.parsePastCurrentEndTag(null, "PriceClassReference");
                                obj.setPriceClass(unmarshalledReference);
                                ctx.parsePastCurrentEndTag(null, "PriceClass");
                            } else {
                                obj.setPriceClass((PriceClassReference) null);
                            }

                            if (((IUnmarshallingContext) ctx).isAt(null, "BagDetails")) {
                                ctx.parsePastStartTag(null, "BagDetails");
                                obj.setBagDetails(BagDetailAssocType.JiBX_farelogix_ndc_unmarshal_1_0(BagDetailAssocType.JiBX_farelogix_ndc_newinstance_1_0(obj.getBagDetails(), ctx), ctx));
                                ctx.parsePastCurrentEndTag(null, "BagDetails");
                            } else {
                                obj.setBagDetails((BagDetailAssocType) null);
                            }

                            if (((IUnmarshallingContext) ctx).isAt(null, "OfferDetails")) {
                                ctx.parsePastStartTag(null, "OfferDetails");
                                obj.setOfferDetails(OfferDetailInfoAssocType.JiBX_farelogix_ndc_unmarshal_1_0(OfferDetailInfoAssocType.JiBX_farelogix_ndc_newinstance_1_0(obj.getOfferDetails(), ctx), ctx));

                                ctx.parsePastCurrentEndTag(null, "OfferDetails");
                            } else {
                                obj.setOfferDetails((OfferDetailInfoAssocType) null);
                            }

                            // The adapter's presence test decides between null and a read list, so
                            // an Offer without other associations ends with a null list, not an
                            // empty one.
                            obj.setOtherAssociationList(!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_249(ctx) ?
                                    null : JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_249(
                                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getOtherAssociationList(), ctx), ctx));

                            ctx.popObject();
                            return obj;
                        }

                        /**
                         * Writes children in the same order the unmarshal method reads them,
                         * skipping each null reference.
                         */
                        public static void JiBX_farelogix_ndc_marshal_1_0(Offer obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            if (obj.getShopper() != null) {
                                ShopperInfoAssocType shopper = obj.getShopper();
                                // Shopper's start tag stays open until its attributes are written,
                                // then closeStartContent ends it before the content.
                                ctx.startTagAttributes(0, "Shopper");
                                ShopperInfoAssocType.JiBX_farelogix_ndc_marshalAttr_1_0(shopper, ctx);

                                ctx.closeStartContent();


                                ShopperInfoAssocType.JiBX_farelogix_ndc_marshal_1_0(shopper, ctx);
                                ctx.endTag(0, "Shopper");
                            }
                            if (obj.getFlight() != null) {
                                FlightInfoAssocType flight = obj.getFlight();
                                ctx.startTag(0, "Flight");
                                FlightInfoAssocType.JiBX_farelogix_ndc_marshal_1_0(flight, ctx);
                                ctx.endTag(0, "Flight");
                            }
                            if (obj.getPriceClass() != null) {
                                PriceClassReference priceClass = obj.getPriceClass();
                                // Wraps the reference in two elements: PriceClass, then
                                // PriceClassReference declaring namespace index 3 under prefix
                                // ns1, closed in reverse order below.
                                ctx.startTag(0, "PriceClass");
                                (ctx)
                                        .startTagNamespaces(0, "PriceClassReference", new int[]{3}, new String[]{"ns1"})
                                        .closeStartContent();

                                PriceClassReference.JiBX_farelogix_ndc_marshal_1_0(priceClass, ctx);
                                ctx.endTag(0, "PriceClassReference");
                                ctx.endTag(0, "PriceClass");
                            }
                            if (obj.getBagDetails() != null) {
                                BagDetailAssocType bagDetails = obj.getBagDetails();
                                ctx.startTag(0, "BagDetails");
                                BagDetailAssocType.JiBX_farelogix_ndc_marshal_1_0(bagDetails, ctx);
                                ctx.endTag(0, "BagDetails");
                            }
                            if (obj.getOfferDetails() != null) {
                                OfferDetailInfoAssocType offerDetails = obj.getOfferDetails();
                                ctx.startTag(0, "OfferDetails");
                                OfferDetailInfoAssocType.JiBX_farelogix_ndc_marshal_1_0(offerDetails, ctx);
                                ctx.endTag(0, "OfferDetails");
                            }
                            // A null list, as left by unmarshalling when none were present, writes
                            // nothing; an empty list is passed on to the adapter.
                            List otherAssociationList = obj.getOtherAssociationList();
                            if (otherAssociationList != null) {
                                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_256(otherAssociationList, ctx);
                            }

                            ctx.popObject();
                        }

                        /**
                         * A single association given only by two attributes, Type and RefValue,
                         * with no element content.
                         */
                        public static class OtherAssociation
                                implements Serializable {
                            private String type;

                            private String refValue;


                            public String getType() {
                                return type;
                            }


                            public void setType(String type) {
                                this.type = type;
                            }


                            public String getRefValue() {
                                return refValue;
                            }


                            public void setRefValue(String refValue) {
                                this.refValue = refValue;
                            }


                            /**
                             * Reuses a non-null instance or creates one.
                             */
                            public static OtherAssociation JiBX_farelogix_ndc_newinstance_1_0(OtherAssociation obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new OtherAssociation();
                                }
                                return obj;
                            }

                            /**
                             * Reads Type and RefValue with the two-argument attributeText, which
                             * takes no default value, unlike the optional SrvcFilterAppliedInd
                             * lookup.
                             */
                            public static OtherAssociation JiBX_farelogix_ndc_unmarshalAttr_1_0(OtherAssociation obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);

                                obj.setType(ctx.attributeText(null, "Type"));

                                obj.setRefValue(ctx.attributeText(null, "RefValue"));

                                ctx.popObject();
                                return obj;
                            }

                            /**
                             * Writes Type then RefValue as attributes on the start tag opened by
                             * the caller.
                             */
                            public static void JiBX_farelogix_ndc_marshalAttr_1_0(OtherAssociation obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                ctx
                                        .attribute(0, "Type", obj.getType())

                                        .attribute(0, "RefValue", obj.getRefValue());


                                ctx.popObject();
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Returns the same fully qualified name as JiBX_getName, identifying this class to the JiBX
     * runtime.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ServiceFilterNoticeType";
    }
}
