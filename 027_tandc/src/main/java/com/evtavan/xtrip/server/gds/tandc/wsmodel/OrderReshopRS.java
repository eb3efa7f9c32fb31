/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply to a reshop request. It holds repriced items, processing remarks, new offers, side data
 * lists, a response ID and errors. All members are get-only, so every value comes from the reply
 * that was read. Top-level lists start empty, while the object parts are null when absent.
 */
public class OrderReshopRS {
    /**
     * Empty rather than null when the reply has no repriced items, so a loop over it needs no null
     * check.
     */
    private List<OrderReshopRS.RepricedOfferItem> repricedOfferItemList = new ArrayList<>();
    /**
     * Null when the reply carries no processing section, so code that reads remarks must check
     * this level first.
     */
    private OrderReshopRS.ResponseOrderReshopProcessing responseOrderReshopProcessing;
    /**
     * Null when no offers come back, so getReshopOffers().getReshopOfferList() needs a null check
     * on the first call.
     */
    private OrderReshopRS.ReshopOffers reshopOffers;
    /**
     * Each list inside sits behind its own wrapper, and every wrapper can also be null.
     */
    private OrderReshopRS.DataLists dataLists;
    /**
     * Carries the reply's response ID and its owner as two plain strings.
     */
    private OrderReshopRS.ResponseReShoppingResponseID responseReShoppingResponseID;
    /**
     * Null when the reply holds no errors element.
     */
    private ErrorsType errors;

    public List<OrderReshopRS.RepricedOfferItem> getRepricedOfferItemList() {
        return repricedOfferItemList;
    }

    public OrderReshopRS.ResponseOrderReshopProcessing getResponseOrderReshopProcessing() {
        return responseOrderReshopProcessing;
    }

    public OrderReshopRS.ReshopOffers getReshopOffers() {
        return reshopOffers;
    }

    public OrderReshopRS.DataLists getDataLists() {
        return dataLists;
    }

    public OrderReshopRS.ResponseReShoppingResponseID getResponseReShoppingResponseID() {
        return responseReShoppingResponseID;
    }

    public ErrorsType getErrors() {
        return errors;
    }

    /**
     * Side lists of flights, segments, price classes, passengers, baggage allowances and service
     * definitions. Each wrapper field is null when its element is missing, while the list inside a
     * present wrapper starts empty.
     */
    public static class DataLists {
        private OrderReshopRS.DataLists.FlightList flightList;
        private OrderReshopRS.DataLists.FlightSegmentList flightSegmentList;
        /**
         * Read as getPriceClassList().getPriceClassList(). The outer call can return null; the
         * inner one returns a list.
         */
        private OrderReshopRS.DataLists.PriceClassList priceClassList;
        private OrderReshopRS.DataLists.PassengerList passengerList;
        private OrderReshopRS.DataLists.BaggageAllowanceList baggageAllowanceList;
        private OrderReshopRS.DataLists.ServiceDefinitionList serviceDefinitionList;

        public OrderReshopRS.DataLists.FlightList getFlightList() {
            return flightList;
        }

        public OrderReshopRS.DataLists.FlightSegmentList getFlightSegmentList() {
            return flightSegmentList;
        }

        public OrderReshopRS.DataLists.PriceClassList getPriceClassList() {
            return priceClassList;
        }

        public OrderReshopRS.DataLists.PassengerList getPassengerList() {
            return passengerList;
        }

        public OrderReshopRS.DataLists.BaggageAllowanceList getBaggageAllowanceList() {
            return baggageAllowanceList;
        }

        public OrderReshopRS.DataLists.ServiceDefinitionList getServiceDefinitionList() {
            return serviceDefinitionList;
        }

        /**
         * A wrapper whose only content is the list of allowances, which starts empty.
         */
        public static class BaggageAllowanceList {
            private List<OrderReshopRS.DataLists.BaggageAllowanceList.BaggageAllowance> baggageAllowanceList = new ArrayList<>();

            public List<OrderReshopRS.DataLists.BaggageAllowanceList.BaggageAllowance> getBaggageAllowanceList() {
                return baggageAllowanceList;
            }

            public static class BaggageAllowance {
                private String baggageAllowanceID;
                /**
                 * Typed here as BaggageCategoryListType, whereas the order view response holds the
                 * category as a plain String. Code shared between the two replies cannot read it
                 * the same way.
                 */
                private BaggageCategoryListType baggageCategory;
                /**
                 * Starts empty, so an allowance with no piece rules gives an empty list.
                 */
                private List<BagAllowancePieceType> pieceAllowanceList = new ArrayList<>();

                public String getBaggageAllowanceID() {
                    return baggageAllowanceID;
                }

                public BaggageCategoryListType getBaggageCategory() {
                    return baggageCategory;
                }

                public List<BagAllowancePieceType> getPieceAllowanceList() {
                    return pieceAllowanceList;
                }
            }
        }

        public static class FlightList {
            private List<OrderReshopRS.DataLists.FlightList.Flight> flightList = new ArrayList<>();

            public List<OrderReshopRS.DataLists.FlightList.Flight> getFlightList() {
                return flightList;
            }

            /**
             * One flight: a key plus the references to its segments.
             */
            public static class Flight {
                private String flightKey;
                /**
                 * The segment references arrive as one String inside a wrapper; this class does
                 * not split it into separate references.
                 */
                private OrderReshopRS.DataLists.FlightList.Flight.SegmentReferences segmentReferences;

                public String getFlightKey() {
                    return flightKey;
                }

                public OrderReshopRS.DataLists.FlightList.Flight.SegmentReferences getSegmentReferences() {
                    return segmentReferences;
                }

                public static class SegmentReferences {
                    private String string;

                    public String getString() {
                        return string;
                    }
                }
            }
        }

        public static class FlightSegmentList {
            /**
             * Segments use the shared ListOfFlightSegmentType, the same element type as in the
             * order view response.
             */
            private List<ListOfFlightSegmentType> flightSegmentList = new ArrayList<>();

            public List<ListOfFlightSegmentType> getFlightSegmentList() {
                return flightSegmentList;
            }
        }

        public static class PassengerList {
            /**
             * Uses the shared PassengerType, as the create request's passenger list does.
             */
            private List<PassengerType> passengerList = new ArrayList<>();

            public List<PassengerType> getPassengerList() {
                return passengerList;
            }
        }

        public static class PriceClassList {
            private List<PriceClassType> priceClassList = new ArrayList<>();

            public List<PriceClassType> getPriceClassList() {
                return priceClassList;
            }
        }

        public static class ServiceDefinitionList {
            /**
             * Uses the shared ServiceDefinitionType, as the order view response does.
             */
            private List<ServiceDefinitionType> serviceDefinitionList = new ArrayList<>();

            public List<ServiceDefinitionType> getServiceDefinitionList() {
                return serviceDefinitionList;
            }
        }
    }

    /**
     * Price of one item after repricing, given as a base amount, taxes and fees, together with the
     * ID of the original order item it refers to.
     */
    public static class RepricedOfferItem {
        private String originalOrderItemOrderItemID;
        /**
         * The base amount sits inside a wrapper, read as
         * getTotalPriceDetailBaseAmount().getDecimal(); the first call can return null.
         */
        private OrderReshopRS.RepricedOfferItem.TotalPriceDetailBaseAmount totalPriceDetailBaseAmount;
        /**
         * Taxes and fees use the same types as an order item's price detail, so the same reading
         * code can serve both.
         */
        private TaxDetailType totalPriceDetailTaxes;
        private FeeSurchargeType totalPriceDetailFees;

        public String getOriginalOrderItemOrderItemID() {
            return originalOrderItemOrderItemID;
        }

        public OrderReshopRS.RepricedOfferItem.TotalPriceDetailBaseAmount getTotalPriceDetailBaseAmount() {
            return totalPriceDetailBaseAmount;
        }

        public TaxDetailType getTotalPriceDetailTaxes() {
            return totalPriceDetailTaxes;
        }

        public FeeSurchargeType getTotalPriceDetailFees() {
            return totalPriceDetailFees;
        }

        public static class TotalPriceDetailBaseAmount {
            /**
             * Exact decimal amount; it holds null when the element has no value.
             */
            private BigDecimal decimal;

            public BigDecimal getDecimal() {
                return decimal;
            }
        }
    }

    public static class ReshopOffers {
        /**
         * Starts empty; a ReshopOffers that is present but holds no offers gives an empty list.
         */
        private List<OrderReshopRS.ReshopOffers.ReshopOffer> reshopOfferList = new ArrayList<>();

        public List<OrderReshopRS.ReshopOffers.ReshopOffer> getReshopOfferList() {
            return reshopOfferList;
        }

        /**
         * One new offer: its ID, validating carrier, total, flight overview, the items it adds and
         * the order items it deletes.
         */
        public static class ReshopOffer {
            private String offerID;
            private OrderReshopRS.ReshopOffers.ReshopOffer.ValidatingCarrier validatingCarrier;
            private OrderReshopRS.ReshopOffers.ReshopOffer.TotalPrice totalPrice;
            private OrderReshopRS.ReshopOffers.ReshopOffer.FlightsOverview flightsOverview;
            /**
             * Items the offer would add; an empty list when the reply lists none.
             */
            private List<OrderReshopRS.ReshopOffers.ReshopOffer.AddOfferItem> addOfferItemList = new ArrayList<>();
            /**
             * Shared description references; null when absent.
             */
            private DescriptionReferences descriptionReferences;
            /**
             * Order items the offer would remove, each with its reshop difference; an empty list
             * when none are listed.
             */
            private List<OrderReshopRS.ReshopOffers.ReshopOffer.DeleteOfferItem> deleteOfferItemList = new ArrayList<>();

            public String getOfferID() {
                return offerID;
            }

            public OrderReshopRS.ReshopOffers.ReshopOffer.ValidatingCarrier getValidatingCarrier() {
                return validatingCarrier;
            }

            public OrderReshopRS.ReshopOffers.ReshopOffer.TotalPrice getTotalPrice() {
                return totalPrice;
            }

            public OrderReshopRS.ReshopOffers.ReshopOffer.FlightsOverview getFlightsOverview() {
                return flightsOverview;
            }

            public List<OrderReshopRS.ReshopOffers.ReshopOffer.AddOfferItem> getAddOfferItemList() {
                return addOfferItemList;
            }

            public DescriptionReferences getDescriptionReferences() {
                return descriptionReferences;
            }

            public List<OrderReshopRS.ReshopOffers.ReshopOffer.DeleteOfferItem> getDeleteOfferItemList() {
                return deleteOfferItemList;
            }

            /**
             * Adds no members, so an add item is read exactly as an OfferItemType.
             */
            public static class AddOfferItem extends OfferItemType {
            }

            /**
             * Names an existing order item by ID and carries the reshop difference for removing
             * it.
             */
            public static class DeleteOfferItem {
                private String orderItemID;
                private OrderReshopRS.ReshopOffers.ReshopOffer.DeleteOfferItem.ReshopDifferential reshopDifferential;

                public String getOrderItemID() {
                    return orderItemID;
                }

                public OrderReshopRS.ReshopOffers.ReshopOffer.DeleteOfferItem.ReshopDifferential getReshopDifferential() {
                    return reshopDifferential;
                }

                /**
                 * The penalty is read as
                 * getReshopDifferential().getPenaltyAmount().getTotal().getAmount().getDecimal().
                 * Each of the four calls before getDecimal can return null, so each step needs a
                 * check.
                 */
                public static class ReshopDifferential {
                    private OrderReshopRS.ReshopOffers.ReshopOffer.DeleteOfferItem.ReshopDifferential.PenaltyAmount penaltyAmount;

                    public OrderReshopRS.ReshopOffers.ReshopOffer.DeleteOfferItem.ReshopDifferential.PenaltyAmount getPenaltyAmount() {
                        return penaltyAmount;
                    }

                    public static class PenaltyAmount {
                        private OrderReshopRS.ReshopOffers.ReshopOffer.DeleteOfferItem.ReshopDifferential.PenaltyAmount.Total total;

                        public OrderReshopRS.ReshopOffers.ReshopOffer.DeleteOfferItem.ReshopDifferential.PenaltyAmount.Total getTotal() {
                            return total;
                        }

                        public static class Total {
                            private OrderReshopRS.ReshopOffers.ReshopOffer.DeleteOfferItem.ReshopDifferential.PenaltyAmount.Total.Amount amount;

                            public OrderReshopRS.ReshopOffers.ReshopOffer.DeleteOfferItem.ReshopDifferential.PenaltyAmount.Total.Amount getAmount() {
                                return amount;
                            }

                            public static class Amount {
                                /**
                                 * Exact penalty figure; null when the amount element has no value.
                                 */
                                private BigDecimal decimal;

                                public BigDecimal getDecimal() {
                                    return decimal;
                                }
                            }
                        }
                    }
                }
            }

            public static class FlightsOverview {
                /**
                 * References to the flights the offer covers; starts empty.
                 */
                private List<OrderReshopRS.ReshopOffers.ReshopOffer.FlightsOverview.FlightRef> flightRefList = new ArrayList<>();

                public List<OrderReshopRS.ReshopOffers.ReshopOffer.FlightsOverview.FlightRef> getFlightRefList() {
                    return flightRefList;
                }

                /**
                 * Pairs a flight reference with a price class reference, both held as plain
                 * strings.
                 */
                public static class FlightRef {
                    private String priceClassRef;
                    /**
                     * The flight reference itself, held as the element's text.
                     */
                    private String string;

                    public String getPriceClassRef() {
                        return priceClassRef;
                    }

                    public String getString() {
                        return string;
                    }
                }
            }

            public static class TotalPrice {
                /**
                 * The offer's total price, wrapped twice before the currency code is reached.
                 */
                private OrderReshopRS.ReshopOffers.ReshopOffer.TotalPrice.DetailCurrencyPrice detailCurrencyPrice;

                public OrderReshopRS.ReshopOffers.ReshopOffer.TotalPrice.DetailCurrencyPrice getDetailCurrencyPrice() {
                    return detailCurrencyPrice;
                }

                public static class DetailCurrencyPrice {
                    private OrderReshopRS.ReshopOffers.ReshopOffer.TotalPrice.DetailCurrencyPrice.Total total;

                    public OrderReshopRS.ReshopOffers.ReshopOffer.TotalPrice.DetailCurrencyPrice.Total getTotal() {
                        return total;
                    }

                    public static class Total {
                        /**
                         * Only the currency code of the total is exposed; there is no amount field
                         * at this level.
                         */
                        private String code;

                        public String getCode() {
                            return code;
                        }
                    }
                }
            }

            public static class ValidatingCarrier {
                /**
                 * The carrier code sits one level down and is read as
                 * getValidatingCarrier().getValidatingCarrier().
                 */
                private String validatingCarrier;

                public String getValidatingCarrier() {
                    return validatingCarrier;
                }
            }
        }
    }

    /**
     * Processing part of the reply, reduced here to its remarks.
     */
    public static class ResponseOrderReshopProcessing {
        private OrderReshopRS.ResponseOrderReshopProcessing.Remarks remarks;

        public OrderReshopRS.ResponseOrderReshopProcessing.Remarks getRemarks() {
            return remarks;
        }

        public static class Remarks {
            /**
             * Uses the shared RemarkType.Remark, as the order view response does; starts empty.
             */
            private List<RemarkType.Remark> remarkList = new ArrayList<>();

            public List<RemarkType.Remark> getRemarkList() {
                return remarkList;
            }
        }
    }

    /**
     * Identifies this reshop reply; the ID and its owner are two separate strings.
     */
    public static class ResponseReShoppingResponseID {
        private String responseIDString;
        private String owner;

        public String getResponseIDString() {
            return responseIDString;
        }

        public String getOwner() {
            return owner;
        }
    }
}
