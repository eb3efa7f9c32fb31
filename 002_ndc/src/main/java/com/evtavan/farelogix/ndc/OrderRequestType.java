/*
 * Models an order request body that carries either a list of offers or a list of order items,
 * along with the nested offer, offer item, service, seat and a-la-carte selection types. Each type
 * pairs plain getters and setters with static JiBX hooks: newinstance reuses or creates the
 * object, unmarshalAttr reads attributes, unmarshal reads child elements in a fixed order, and
 * marshalAttr and marshal write them back in that same order. The request's choiceSelect flag ties
 * the two lists together: the list setters lock in a choice, and marshalling writes only the
 * locked list. Repeated elements are read and written through JiBX_farelogix_ndcMungeAdapter
 * helpers.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OrderRequestType implements Serializable {

    /**
     * An offer has an optional TotalOfferPrice element and a list of offer items as content, plus
     * OfferID, Owner and ResponseID attributes.
     */
    public static class Offer implements Serializable {

        public CurrencyAmountOptType getTotalOfferPrice() {
            return totalOfferPrice;
        }

        public void setTotalOfferPrice(CurrencyAmountOptType totalOfferPrice) {
            this.totalOfferPrice = totalOfferPrice;
        }

        public List<OfferItem> getOfferItemList() {
            return offerItemList;
        }

        public void setOfferItemList(List<OfferItem> offerItemList) {
            this.offerItemList = offerItemList;
        }

        public String getOfferID() {
            return offerID;
        }

        public void setOfferID(String offerID) {
            this.offerID = offerID;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getResponseID() {
            return responseID;
        }

        public void setResponseID(String responseID) {
            this.responseID = responseID;
        }

        private CurrencyAmountOptType totalOfferPrice;
        /**
         * Starts as an empty list rather than null, and unmarshal passes the current list to the
         * adapter's newinstance before filling it.
         */
        private List<OfferItem> offerItemList = new ArrayList<OfferItem>();
        private String offerID;
        private String owner;
        private String responseID;

        public static Offer JiBX_farelogix_ndc_unmarshal_1_0(Offer obj,
                UnmarshallingContext ctx) throws JiBXException {

            ctx.pushObject(obj);

            // TotalOfferPrice is optional. When it is absent the field is set to null, so a reused
            // Offer does not keep a price from earlier input.
            if (ctx.isAt(null, "TotalOfferPrice")) {
                // Stops on the start tag without consuming it, so CurrencyAmountOptType can read
                // its attributes first. Only then does parsePastStartTag step into the content,
                // and the two steps cannot be swapped.
                ctx.parseToStartTag(null, "TotalOfferPrice");
                obj.setTotalOfferPrice(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(
                        obj.getTotalOfferPrice(), ctx), ctx));
                ctx.parsePastStartTag(null, "TotalOfferPrice");
                obj.setTotalOfferPrice(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(
                        obj.getTotalOfferPrice(), ctx));
                ctx.parsePastCurrentEndTag(null, "TotalOfferPrice");
            } else {
                obj.setTotalOfferPrice((CurrencyAmountOptType) null);
            }
            // Unlike the optional price, the offer item list is read unconditionally, after the
            // price.
            obj.setOfferItemList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_548(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
                    obj.getOfferItemList(), ctx), ctx));

            ctx.popObject();

            return obj;

        }

        public static Offer JiBX_farelogix_ndc_newinstance_1_0(Offer obj,
                UnmarshallingContext ctx) throws JiBXException {

            if (obj == null) {
                obj = new Offer();
            }
            return obj;
        }

        /**
         * Reads only attributes; child content is handled by the separate unmarshal method.
         * attributeText without a default makes each attribute required, so a missing OfferID,
         * Owner or ResponseID raises JiBXException.
         */
        public static Offer JiBX_farelogix_ndc_unmarshalAttr_1_0(Offer obj,
                UnmarshallingContext ctx) throws JiBXException {

            ctx.pushTrackedObject(obj);

            String offerID = ctx.attributeText(null, "OfferID");
            obj.setOfferID(offerID);

            String owner = ctx.attributeText(null, "Owner");
            obj.setOwner(owner);

            String responseID = ctx.attributeText(null, "ResponseID");
            obj.setResponseID(responseID);

            ctx.popObject();

            return obj;

        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Offer obj,
                MarshallingContext ctx) throws JiBXException {

            ctx.pushObject(obj);

            // The price element is written only when it is set, mirroring the optional read.
            if (obj.getTotalOfferPrice() != null) {
                CurrencyAmountOptType totalOfferPrice = obj.getTotalOfferPrice();
                // startTagAttributes leaves the start tag open so the price's attributes can be
                // added. closeStartContent must come before the price's child content is written.
                ctx.startTagAttributes(0, "TotalOfferPrice");
                CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(totalOfferPrice, ctx);
                ctx.closeStartContent();
                CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(totalOfferPrice, ctx);
                ctx.endTag(0, "TotalOfferPrice");
            }
            // Written after the price, in the same order unmarshal reads them.
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_551(obj.getOfferItemList(), ctx);

            ctx.popObject();

        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(Offer obj,
                MarshallingContext ctx) throws JiBXException {

            ctx.pushObject(obj);

            ctx.attribute(0, "OfferID", obj.getOfferID());
            ctx.attribute(0, "Owner", obj.getOwner());
            ctx.attribute(0, "ResponseID", obj.getResponseID());

            ctx.popObject();

        }

        /**
         * An offer item has a required PassengerRefs element, optional ALaCarteSelection, service
         * selection list and SeatSelection children, and an OfferItemID attribute.
         */
        public static class OfferItem implements Serializable {

            public String getPassengerRefs() {
                return passengerRefs;
            }

            public void setPassengerRefs(String passengerRefs) {
                this.passengerRefs = passengerRefs;
            }

            public ALaCarteSelection getALaCarteSelection1() {
                return ALaCarteSelection1;
            }

            public void setALaCarteSelection1(ALaCarteSelection ALaCarteSelection1) {
                this.ALaCarteSelection1 = ALaCarteSelection1;
            }

            public List<ServiceSelection> getServiceSelectionList() {
                return serviceSelectionList;
            }

            public void setServiceSelectionList(List<ServiceSelection> serviceSelectionList) {
                this.serviceSelectionList = serviceSelectionList;
            }

            public SeatSelection getSeatSelection() {
                return seatSelection;
            }

            public void setSeatSelection(SeatSelection seatSelection) {
                this.seatSelection = seatSelection;
            }

            public String getOfferItemID() {
                return offerItemID;
            }

            public void setOfferItemID(String offerItemID) {
                this.offerItemID = offerItemID;
            }

            private String passengerRefs;
            private ALaCarteSelection ALaCarteSelection1;
            private List<ServiceSelection> serviceSelectionList = new ArrayList<ServiceSelection>();
            private SeatSelection seatSelection;
            private String offerItemID;

            public static OfferItem JiBX_farelogix_ndc_newinstance_1_0(OfferItem obj,
                    UnmarshallingContext ctx) throws JiBXException {

                if (obj == null) {
                    obj = new OfferItem();
                }
                return obj;
            }

            public static OfferItem JiBX_farelogix_ndc_unmarshal_1_0(OfferItem obj,
                    UnmarshallingContext ctx) throws JiBXException {

                ctx.pushObject(obj);

                // Read with no default value, so PassengerRefs is required and must come before
                // the optional children.
                String passengerRefs = ctx.parseElementText(null, "PassengerRefs");
                obj.setPassengerRefs(passengerRefs);

                // Each optional child is checked with isAt and set to null when absent, which
                // clears any value left on a reused object.
                if (ctx.isAt(null, "ALaCarteSelection")) {
                    ctx.parsePastStartTag(null, "ALaCarteSelection");
                    obj.setALaCarteSelection1(ALaCarteSelection.JiBX_farelogix_ndc_unmarshal_1_0(ALaCarteSelection.JiBX_farelogix_ndc_newinstance_1_0(
                            obj.getALaCarteSelection1(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "ALaCarteSelection");
                } else {
                    obj.setALaCarteSelection1((ALaCarteSelection) null);
                }
                // When the adapter test fails, the list becomes null rather than empty, and
                // marshal then writes nothing for it.
                boolean hasServiceSelections = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_547(ctx);

                if (hasServiceSelections) {
                    obj.setServiceSelectionList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_547(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
                            obj.getServiceSelectionList(), ctx), ctx));
                } else {
                    obj.setServiceSelectionList((List<ServiceSelection>) null);
                }
                if (ctx.isAt(null, "SeatSelection")) {
                    ctx.parsePastStartTag(null, "SeatSelection");
                    obj.setSeatSelection(SeatSelection.JiBX_farelogix_ndc_unmarshal_1_0(SeatSelection.JiBX_farelogix_ndc_newinstance_1_0(
                            obj.getSeatSelection(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "SeatSelection");
                } else {
                    obj.setSeatSelection((SeatSelection) null);
                }

                ctx.popObject();

                return obj;

            }

            public static OfferItem JiBX_farelogix_ndc_unmarshalAttr_1_0(OfferItem obj,
                    UnmarshallingContext ctx) throws JiBXException {

                // Only the OfferItemID attribute is read here, and with no default it is required.
                ctx.pushTrackedObject(obj);

                String offerItemID = ctx.attributeText(null, "OfferItemID");
                obj.setOfferItemID(offerItemID);

                ctx.popObject();

                return obj;

            }

            public static void JiBX_farelogix_ndc_marshal_1_0(OfferItem obj,
                    MarshallingContext ctx) throws JiBXException {

                ctx.pushObject(obj);

                // Children are written in the order unmarshal expects: PassengerRefs,
                // ALaCarteSelection, service selections, SeatSelection.
                ctx.element(0, "PassengerRefs", obj.getPassengerRefs());
                if (obj.getALaCarteSelection1() != null) {
                    ALaCarteSelection aLaCarteSelection = obj.getALaCarteSelection1();
                    ctx.startTag(0, "ALaCarteSelection");
                    ALaCarteSelection.JiBX_farelogix_ndc_marshal_1_0(aLaCarteSelection, ctx);
                    ctx.endTag(0, "ALaCarteSelection");
                }
                List<ServiceSelection> serviceSelectionList = obj.getServiceSelectionList();

                // A null list, as set when reading input with no service selections, is skipped.
                if (serviceSelectionList != null) {
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_550(serviceSelectionList, ctx);
                }
                if (obj.getSeatSelection() != null) {
                    SeatSelection seatSelection = obj.getSeatSelection();
                    ctx.startTag(0, "SeatSelection");
                    SeatSelection.JiBX_farelogix_ndc_marshal_1_0(seatSelection, ctx);
                    ctx.endTag(0, "SeatSelection");
                }

                ctx.popObject();

            }

            public static void JiBX_farelogix_ndc_marshalAttr_1_0(OfferItem obj,
                    MarshallingContext ctx) throws JiBXException {

                ctx.pushObject(obj);

                ctx.attribute(0, "OfferItemID", obj.getOfferItemID());

                ctx.popObject();

            }

            /**
             * Adds a ServiceID attribute to RequestedServiceType. Element content is delegated to
             * the superclass's JiBX methods, so this class handles only the attribute itself.
             */
            public static class ServiceSelection extends RequestedServiceType
                    implements Serializable {

                public String getServiceID() {
                    return serviceID;
                }

                public void setServiceID(String serviceID) {
                    this.serviceID = serviceID;
                }

                private String serviceID;

                public static ServiceSelection JiBX_farelogix_ndc_unmarshal_2_0(
                        ServiceSelection obj, UnmarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushObject(obj);

                    // The object is pushed before delegating, so the superclass hook runs with
                    // this instance on the context's object stack.
                    RequestedServiceType.JiBX_farelogix_ndc_unmarshal(obj, ctx);

                    ctx.popObject();

                    return obj;

                }

                public static ServiceSelection JiBX_farelogix_ndc_newinstance_2_0(
                        ServiceSelection obj, UnmarshallingContext ctx)
                        throws JiBXException {

                    if (obj == null) {
                        obj = new ServiceSelection();
                    }
                    return obj;
                }

                public static ServiceSelection JiBX_farelogix_ndc_unmarshalAttr_2_0(
                        ServiceSelection obj, UnmarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushTrackedObject(obj);

                    // No default is given, so ServiceID is required on input.
                    String serviceID = ctx.attributeText(null, "ServiceID");
                    obj.setServiceID(serviceID);

                    ctx.popObject();

                    return obj;

                }

                public static void JiBX_farelogix_ndc_marshal_2_0(ServiceSelection obj,
                        MarshallingContext ctx) throws JiBXException {

                    ctx.pushObject(obj);

                    RequestedServiceType.JiBX_farelogix_ndc_marshal(obj, ctx);

                    ctx.popObject();

                }

                public static void JiBX_farelogix_ndc_marshalAttr_2_0(
                        ServiceSelection obj, MarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushObject(obj);

                    ctx.attribute(0, "ServiceID", obj.getServiceID());

                    ctx.popObject();

                }

            }

            /**
             * A seat position with a numeric Row and a text Column, both required child elements
             * read in that order.
             */
            public static class SeatSelection implements Serializable {

                public BigInteger getRow() {
                    return row;
                }

                public void setRow(BigInteger row) {
                    this.row = row;
                }

                public String getColumn() {
                    return column;
                }

                public void setColumn(String column) {
                    this.column = column;
                }

                private BigInteger row;
                private String column;

                public static SeatSelection JiBX_farelogix_ndc_newinstance_1_0(
                        SeatSelection obj, UnmarshallingContext ctx)
                        throws JiBXException {

                    if (obj == null) {
                        obj = new SeatSelection();
                    }
                    return obj;
                }

                public static SeatSelection JiBX_farelogix_ndc_unmarshal_1_0(
                        SeatSelection obj, UnmarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushTrackedObject(obj);

                    // The row text is trimmed because BigInteger rejects surrounding whitespace.
                    // For example, " 12 " becomes 12, while "12A" throws NumberFormatException.
                    String rowText = WhitespaceConversions.trim(ctx.parseElementText(null, "Row"));
                    obj.setRow((rowText == null) ? null : new BigInteger(rowText));
                    // The column text is kept as read, with no trimming.
                    String column = ctx.parseElementText(null, "Column");
                    obj.setColumn(column);

                    ctx.popObject();

                    return obj;

                }

                public static void JiBX_farelogix_ndc_marshal_1_0(SeatSelection obj,
                        MarshallingContext ctx) throws JiBXException {

                    ctx.pushObject(obj);

                    // Row and Column are always written, so a seat must have a non-null row before
                    // it is marshalled.
                    String rowText = obj.getRow().toString();
                    // element returns a context, which is used to write Column directly after Row.
                    MarshallingContext context = ctx.element(0, "Row", rowText);
                    context.element(0, "Column", obj.getColumn());

                    ctx.popObject();

                }

            }

            /**
             * A quantity and an optional segment reference, both carried as child elements.
             */
            public static class ALaCarteSelection implements Serializable {

                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public String getSegmentID() {
                    return segmentID;
                }

                public void setSegmentID(String segmentID) {
                    this.segmentID = segmentID;
                }

                private int quantity;
                private String segmentID;

                public static ALaCarteSelection JiBX_farelogix_ndc_newinstance_1_0(
                        ALaCarteSelection obj, UnmarshallingContext ctx)
                        throws JiBXException {

                    if (obj == null) {
                        obj = new ALaCarteSelection();
                    }
                    return obj;
                }

                public static ALaCarteSelection JiBX_farelogix_ndc_unmarshal_1_0(
                        ALaCarteSelection obj, UnmarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushTrackedObject(obj);

                    // Quantity is required and parsed as an int. Non-numeric text such as "two"
                    // makes Utility.parseInt throw JiBXException.
                    String quantityText = WhitespaceConversions.trim(ctx.parseElementText(null, "Quantity"));
                    obj.setQuantity(Utility.parseInt(quantityText));
                    // The third argument is a default, so a missing SegmentID yields null instead
                    // of an error.
                    String segmentID = ctx.parseElementText(null, "SegmentID", null);
                    obj.setSegmentID(segmentID);

                    ctx.popObject();

                    return obj;

                }

                public static void JiBX_farelogix_ndc_marshal_1_0(
                        ALaCarteSelection obj, MarshallingContext ctx)
                        throws JiBXException {

                    ctx.pushObject(obj);

                    // quantity is a primitive, so it is always written; a value that was never set
                    // goes out as 0.
                    String quantityText = Utility.serializeInt(obj.getQuantity());
                    MarshallingContext context = ctx.element(0, "Quantity", quantityText);
                    // SegmentID is omitted when it is null, matching the optional read.
                    if (obj.getSegmentID() != null) {
                        context.element(0, "SegmentID", obj.getSegmentID());
                    }

                    ctx.popObject();

                }

            }

        }

    }

    // Offer list and order item list are alternatives; once one is set the other cannot be until cleared.
    private int choiceSelect = -1;
    /**
     * -1 means no choice has been made yet; these two codes are the only other values choiceSelect
     * takes.
     */
    private static final int OFFER_LIST_CHOICE = 0;
    private static final int ORDER_ITEM_LIST_CHOICE = 1;

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Locks in the first choice and allows repeating the same one. For example, calling
     * setOfferList twice is fine, but setOrderItemList after setOfferList throws
     * IllegalStateException until clearChoiceSelect resets the flag to -1.
     */
    private void setChoiceSelect(int which) {
        if (choiceSelect == -1) {
            choiceSelect = which;
        } else if (choiceSelect != which) {
            throw new IllegalStateException(
                    "Need to call clearChoiceSelect() before changing existing choice");
        }
    }

    /**
     * Resets only the flag; both lists keep their contents.
     */
    public void clearChoiceSelect() {
        choiceSelect = -1;
    }

    /**
     * Depends only on the flag. A new request whose offerList was filled through
     * getOfferList().add(...) still reports false, so marshal writes nothing for it until
     * setOfferList is called.
     */
    public boolean ifOfferList() {
        return choiceSelect == OFFER_LIST_CHOICE;
    }

    /**
     * Both lists start out empty and non-null; marshalling writes only the selected one.
     */
    private List<Offer> offerList = new ArrayList<Offer>();

    public List<Offer> getOfferList() {
        return offerList;
    }

    /**
     * Selects the offer branch even when the list passed in is null.
     */
    public void setOfferList(List<Offer> offerList) {
        setChoiceSelect(OFFER_LIST_CHOICE);
        this.offerList = offerList;
    }

    /**
     * Follows the same rule as ifOfferList, for the order item branch.
     */
    public boolean ifOrderItemList() {
        return choiceSelect == ORDER_ITEM_LIST_CHOICE;

    }

    private List<OrderOfferItemType> orderItemList = new ArrayList<OrderOfferItemType>();

    public List<OrderOfferItemType> getOrderItemList() {
        return orderItemList;
    }

    /**
     * Throws IllegalStateException if offers were already selected and the choice was not cleared.
     */
    public void setOrderItemList(List<OrderOfferItemType> orderItemList) {
        setChoiceSelect(ORDER_ITEM_LIST_CHOICE);
        this.orderItemList = orderItemList;
    }

    /**
     * Reuses the passed request or creates one; a new request starts with no choice selected.
     */
    public static OrderRequestType JiBX_farelogix_ndc_newinstance_1_0(OrderRequestType obj,
            UnmarshallingContext ctx) throws JiBXException {

        if (obj == null) {
            obj = new OrderRequestType();
        }
        return obj;
    }

    /**
     * True when either branch can start at the current position, with offers checked first.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
            throws JiBXException {

        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_74(ctx)
                || JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_513(ctx);
    }

    /**
     * Lists are refilled through their setters, so the choice lock applies during unmarshalling
     * too.
     */
    public static OrderRequestType JiBX_farelogix_ndc_unmarshal_1_0(OrderRequestType obj,
            UnmarshallingContext ctx)
            throws JiBXException {

        ctx.pushTrackedObject(obj);

        // Offers are tried first, and order items are considered only when no offer list starts
        // here. At most one list setter runs, so setChoiceSelect cannot throw on a new request.
        boolean atOfferList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_74(ctx);

        if (atOfferList) {

            boolean hasOffers = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_74(ctx);

            if (hasOffers) {
                // The existing list goes to newinstance, and the result is stored through
                // setOfferList, which locks the offer choice. On a reused request already locked
                // to order items, this throws IllegalStateException.
                obj.setOfferList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_549(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
                        obj.getOfferList(), ctx), ctx));
            } else {
                obj.setOfferList((List<Offer>) null);
            }
        } else {
            // When neither branch matches, nothing is set and the choice stays as it was, for
            // example -1 on a new request.
            boolean atOrderItemList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_513(ctx);

            if (atOrderItemList) {

                boolean hasOrderItems = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_513(ctx);

                if (hasOrderItems) {
                    obj.setOrderItemList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_550(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
                            obj.getOrderItemList(), ctx), ctx));
                } else {
                    obj.setOrderItemList((List<OrderOfferItemType>) null);
                }
            }
        }

        ctx.popObject();

        return obj;

    }

    public static void JiBX_farelogix_ndc_marshal_1_0(OrderRequestType obj,
            MarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(obj);

        // Marshalling checks the choice flag as well as null lists, so only the selected branch
        // is written.
        List<Offer> offerList = obj.getOfferList();

        if (obj.ifOfferList() && offerList != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_552(offerList, ctx);
        }
        List<OrderOfferItemType> orderItemList = obj.getOrderItemList();

        // choiceSelect holds a single value, so at most one of the two write blocks runs.
        if (obj.ifOrderItemList() && orderItemList != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_553(orderItemList, ctx);
        }

        ctx.popObject();

    }

}
