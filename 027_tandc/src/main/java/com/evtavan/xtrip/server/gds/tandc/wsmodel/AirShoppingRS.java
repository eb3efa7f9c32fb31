/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Incoming shopping response with getters only: single objects are null whenever the response
 * lacks them, while the offer list is created empty, so code reading it must null-check every
 * object but can iterate the list straight away.
 */
public class AirShoppingRS {
    private AirShoppingRS.DataLists dataLists;
    private AirShopResMetadataType metadata;
    private AirShoppingRS.ShoppingResponseID shoppingResponseID;
    /**
     * Never null, even when the response has no offers; an empty list then means no airline offers
     * were returned.
     */
    private List<AirShoppingRS.AirlineOffers> airlineOfferList = new ArrayList<>();
    /**
     * Null unless the response carried errors; nothing in this class stops errors and offers from
     * being present together.
     */
    private ErrorsType errors;

    public AirShoppingRS.DataLists getDataLists() {
        return dataLists;
    }

    public AirShopResMetadataType getMetadata() {
        return metadata;
    }

    public AirShoppingRS.ShoppingResponseID getShoppingResponseID() {
        return shoppingResponseID;
    }

    public List<AirShoppingRS.AirlineOffers> getAirlineOfferList() {
        return airlineOfferList;
    }

    public ErrorsType getErrors() {
        return errors;
    }

    /**
     * Groups the offers of one airline block; its offer list starts empty and is never null.
     */
    public static class AirlineOffers {
        private List<AirShoppingRS.AirlineOffers.Offer> offerList = new ArrayList<>();

        public List<AirShoppingRS.AirlineOffers.Offer> getOfferList() {
            return offerList;
        }

        /**
         * One priced offer: its items, total price, validating carrier, flights overview, penalty
         * and description references are read separately, and every part except the item list can
         * be null.
         */
        public static class Offer {
            private AirShoppingRS.AirlineOffers.Offer.TotalPrice totalPrice;
            /**
             * Created empty, so an offer without items gives an empty list rather than null.
             */
            private List<OfferItemType> offerItemList = new ArrayList<>();
            private String offerID;
            private AirShoppingRS.AirlineOffers.Offer.ValidatingCarrier validatingCarrier;
            private AirShoppingRS.AirlineOffers.Offer.FlightsOverview flightsOverview;
            private PenaltyType penalty;
            private DescriptionReferences descriptionReferences;

            public AirShoppingRS.AirlineOffers.Offer.TotalPrice getTotalPrice() {
                return totalPrice;
            }

            public List<OfferItemType> getOfferItemList() {
                return offerItemList;
            }

            public String getOfferID() {
                return offerID;
            }

            public AirShoppingRS.AirlineOffers.Offer.ValidatingCarrier getValidatingCarrier() {
                return validatingCarrier;
            }

            public AirShoppingRS.AirlineOffers.Offer.FlightsOverview getFlightsOverview() {
                return flightsOverview;
            }

            public PenaltyType getPenalty() {
                return penalty;
            }

            public DescriptionReferences getDescriptionReferences() {
                return descriptionReferences;
            }

            /**
             * Lists the flights the offer covers as references only, in a list that starts empty.
             */
            public static class FlightsOverview {
                private List<AirShoppingRS.AirlineOffers.Offer.FlightsOverview.FlightRef> flightRefList = new ArrayList<>();

                public List<AirShoppingRS.AirlineOffers.Offer.FlightsOverview.FlightRef> getFlightRefList() {
                    return flightRefList;
                }

                /**
                 * Carries a flight reference string and a price class reference string but no
                 * object link, so finding the flight or price class means matching these strings
                 * against IDs elsewhere in the response.
                 */
                public static class FlightRef {
                    private String priceClassRef;
                    private String string;

                    public String getPriceClassRef() {
                        return priceClassRef;
                    }

                    public String getString() {
                        return string;
                    }
                }
            }

            /**
             * Reaching the currency code takes
             * getTotalPrice().getDetailCurrencyPrice().getTotal().getCode(), and any step can be
             * null.
             */
            public static class TotalPrice {
                private AirShoppingRS.AirlineOffers.Offer.TotalPrice.DetailCurrencyPrice detailCurrencyPrice;

                public AirShoppingRS.AirlineOffers.Offer.TotalPrice.DetailCurrencyPrice getDetailCurrencyPrice() {
                    return detailCurrencyPrice;
                }

                public static class DetailCurrencyPrice {
                    private AirShoppingRS.AirlineOffers.Offer.TotalPrice.DetailCurrencyPrice.Total total;

                    public AirShoppingRS.AirlineOffers.Offer.TotalPrice.DetailCurrencyPrice.Total getTotal() {
                        return total;
                    }

                    /**
                     * Holds only a code string; this Total has no amount field, unlike the
                     * decimal-bearing Total of the a la carte item price.
                     */
                    public static class Total {
                        private String code;

                        public String getCode() {
                            return code;
                        }
                    }
                }
            }

            /**
             * Wraps the carrier as one string, so the value is
             * getValidatingCarrier().getValidatingCarrier() and the outer call can return null.
             */
            public static class ValidatingCarrier {
                private String validatingCarrier;

                public String getValidatingCarrier() {
                    return validatingCarrier;
                }
            }
        }
    }

    /**
     * Shared reference data for all offers, in six wrapper objects; a wrapper is null when its
     * list is absent, but inside a present wrapper the list is never null.
     */
    public static class DataLists {
        private AirShoppingRS.DataLists.FlightList flightList;
        private AirShoppingRS.DataLists.FlightSegmentList flightSegmentList;
        private AirShoppingRS.DataLists.PriceClassList priceClassList;
        private AirShoppingRS.DataLists.PassengerList passengerList;
        private AirShoppingRS.DataLists.BaggageAllowanceList baggageAllowanceList;
        private AirShoppingRS.DataLists.ServiceDefinitionList serviceDefinitionList;

        public AirShoppingRS.DataLists.FlightList getFlightList() {
            return flightList;
        }

        public AirShoppingRS.DataLists.FlightSegmentList getFlightSegmentList() {
            return flightSegmentList;
        }

        public AirShoppingRS.DataLists.PriceClassList getPriceClassList() {
            return priceClassList;
        }

        public AirShoppingRS.DataLists.PassengerList getPassengerList() {
            return passengerList;
        }

        public AirShoppingRS.DataLists.BaggageAllowanceList getBaggageAllowanceList() {
            return baggageAllowanceList;
        }

        public AirShoppingRS.DataLists.ServiceDefinitionList getServiceDefinitionList() {
            return serviceDefinitionList;
        }

        /**
         * The wrapper list starts empty, so iterating is safe once the wrapper itself is non-null.
         */
        public static class BaggageAllowanceList {
            private List<AirShoppingRS.DataLists.BaggageAllowanceList.BaggageAllowance> baggageAllowanceList = new ArrayList<>();

            public List<AirShoppingRS.DataLists.BaggageAllowanceList.BaggageAllowance> getBaggageAllowanceList() {
                return baggageAllowanceList;
            }

            /**
             * One allowance, identified by its string ID, with a category and a piece allowance
             * list that starts empty.
             */
            public static class BaggageAllowance {
                private String baggageAllowanceID;
                private BaggageCategoryListType baggageCategory;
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

        /**
         * Holds the flight list, created empty, which the offers' flight references point into by
         * key.
         */
        public static class FlightList {
            private List<AirShoppingRS.DataLists.FlightList.Flight> flightList = new ArrayList<>();

            public List<AirShoppingRS.DataLists.FlightList.Flight> getFlightList() {
                return flightList;
            }

            /**
             * A flight has a string key and a single segment reference holder rather than a list
             * of segments.
             */
            public static class Flight {
                private String flightKey;
                private AirShoppingRS.DataLists.FlightList.Flight.SegmentReferences segmentReferences;

                public String getFlightKey() {
                    return flightKey;
                }

                public AirShoppingRS.DataLists.FlightList.Flight.SegmentReferences getSegmentReferences() {
                    return segmentReferences;
                }

                /**
                 * The segment references arrive as one string, so any splitting into separate
                 * references has to be done by the caller.
                 */
                public static class SegmentReferences {
                    private String string;

                    public String getString() {
                        return string;
                    }
                }
            }
        }

        /**
         * Segments are kept as ListOfFlightSegmentType entries in a list that starts empty.
         */
        public static class FlightSegmentList {
            private List<ListOfFlightSegmentType> flightSegmentList = new ArrayList<>();

            public List<ListOfFlightSegmentType> getFlightSegmentList() {
                return flightSegmentList;
            }
        }

        /**
         * Passengers of the response, in a list that starts empty and has no setter.
         */
        public static class PassengerList {
            private List<PassengerType> passengerList = new ArrayList<>();

            public List<PassengerType> getPassengerList() {
                return passengerList;
            }
        }

        /**
         * Price classes in a list that starts empty; flight references name them through
         * priceClassRef.
         */
        public static class PriceClassList {
            private List<PriceClassType> priceClassList = new ArrayList<>();

            public List<PriceClassType> getPriceClassList() {
                return priceClassList;
            }
        }

        /**
         * Service definitions in a list that starts empty.
         */
        public static class ServiceDefinitionList {
            private List<ServiceDefinitionType> serviceDefinitionList = new ArrayList<>();

            public List<ServiceDefinitionType> getServiceDefinitionList() {
                return serviceDefinitionList;
            }
        }
    }

    /**
     * Pairs the response ID string with its owner; either may be null when the response omits it.
     */
    public static class ShoppingResponseID {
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
