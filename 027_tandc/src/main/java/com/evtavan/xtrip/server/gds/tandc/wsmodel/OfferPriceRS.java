/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Offer price response as read back: an errors block, shared data lists, and the offer items that
 * were priced. Only getters exist, so object members are null unless filled, while the item list
 * starts empty.
 */
public class OfferPriceRS {
    /**
     * Errors block; null on an instance made with new, so check for null before reading it.
     */
    private ErrorsType errors;
    private OfferPriceRS.DataLists dataLists;
    /**
     * Priced items, kept in the order they were added to the list. Each is an OfferItemType
     * carrying its own price breakdown.
     */
    private List<OfferItemType> pricedOfferOfferItemList = new ArrayList<>();

    public ErrorsType getErrors() {
        return errors;
    }

    public OfferPriceRS.DataLists getDataLists() {
        return dataLists;
    }

    public List<OfferItemType> getPricedOfferOfferItemList() {
        return pricedOfferOfferItemList;
    }

    /**
     * Groups five lists: passengers, segments, flights, service definitions and descriptions. Each
     * wrapper is separately null when absent, and each holds its own list that starts empty.
     * Reaching passengers is getDataLists().getPassengerList().getPassengerList(), with two null
     * checks before the list.
     */
    public static class DataLists {
        private OfferPriceRS.DataLists.PassengerList passengerList;
        private OfferPriceRS.DataLists.FlightSegmentList flightSegmentList;
        private OfferPriceRS.DataLists.FlightList flightList;
        private OfferPriceRS.DataLists.ServiceDefinitionList serviceDefinitionList;
        private OfferPriceRS.DataLists.DescriptionList descriptionList;

        public OfferPriceRS.DataLists.PassengerList getPassengerList() {
            return passengerList;
        }

        public OfferPriceRS.DataLists.FlightSegmentList getFlightSegmentList() {
            return flightSegmentList;
        }

        public OfferPriceRS.DataLists.FlightList getFlightList() {
            return flightList;
        }

        public OfferPriceRS.DataLists.ServiceDefinitionList getServiceDefinitionList() {
            return serviceDefinitionList;
        }

        public OfferPriceRS.DataLists.DescriptionList getDescriptionList() {
            return descriptionList;
        }

        public static class DescriptionList {
            private List<Description> descriptionList = new ArrayList<>();

            public List<Description> getDescriptionList() {
                return descriptionList;
            }
        }

        public static class FlightList {
            private List<OfferPriceRS.DataLists.FlightList.Flight> flightList = new ArrayList<>();

            public List<OfferPriceRS.DataLists.FlightList.Flight> getFlightList() {
                return flightList;
            }

            /**
             * A flight entry here exposes only its key string; this class holds no segment data
             * itself.
             */
            public static class Flight {
                private String flightKey;

                public String getFlightKey() {
                    return flightKey;
                }
            }
        }

        /**
         * Segments reuse ListOfFlightSegmentType, the same type OrderChangeNotif uses for its
         * segment list.
         */
        public static class FlightSegmentList {
            private List<ListOfFlightSegmentType> flightSegmentList = new ArrayList<>();

            public List<ListOfFlightSegmentType> getFlightSegmentList() {
                return flightSegmentList;
            }
        }

        public static class PassengerList {
            private List<PassengerType> passengerList = new ArrayList<>();

            public List<PassengerType> getPassengerList() {
                return passengerList;
            }
        }

        public static class ServiceDefinitionList {
            private List<ServiceDefinitionType> serviceDefinitionList = new ArrayList<>();

            public List<ServiceDefinitionType> getServiceDefinitionList() {
                return serviceDefinitionList;
            }
        }
    }
}
