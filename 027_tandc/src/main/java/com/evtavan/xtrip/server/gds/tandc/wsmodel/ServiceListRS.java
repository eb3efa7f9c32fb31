/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Response message read from the service and only queried through getters: data lists of baggage
 * allowances, service definitions and passengers, one à la carte offer with its items, the
 * shopping response id and any errors. Each nested object is null until filled, while each list
 * field starts as an empty ArrayList. A caller therefore walks down the getters checking object
 * levels for null and iterating the lists directly.
 */
public class ServiceListRS {
    private ServiceListRS.DataLists dataLists;
    private ServiceListRS.ALaCarteOffer1 aLaCarteOffer1;
    private ServiceListRS.ShoppingResponseID shoppingResponseID;
    /**
     * Kept beside the data fields rather than in place of them, so nothing here stops a response
     * from carrying both errors and data; a caller has to check it itself.
     */
    private ErrorsType errors;

    public ServiceListRS.DataLists getDataLists() {
        return dataLists;
    }

    public ServiceListRS.ALaCarteOffer1 getALaCarteOffer1() {
        return aLaCarteOffer1;
    }

    public ServiceListRS.ShoppingResponseID getShoppingResponseID() {
        return shoppingResponseID;
    }

    public ErrorsType getErrors() {
        return errors;
    }

    /**
     * The single à la carte offer, with an offer id string and its items; the item getter returns
     * the list itself, so changes through it alter this object.
     */
    public static class ALaCarteOffer1 {
        private List<ALaCarteOfferItemType> aLaCarteOfferItemList = new ArrayList<>();
        private String offerID;

        public List<ALaCarteOfferItemType> getALaCarteOfferItemList() {
            return aLaCarteOfferItemList;
        }

        public String getOfferID() {
            return offerID;
        }
    }

    public static class DataLists {
        private ServiceListRS.DataLists.BaggageAllowanceList baggageAllowanceList;
        private ServiceListRS.DataLists.ServiceDefinitionList serviceDefinitionList;
        private ServiceListRS.DataLists.PassengerList passengerList;

        public ServiceListRS.DataLists.BaggageAllowanceList getBaggageAllowanceList() {
            return baggageAllowanceList;
        }

        public ServiceListRS.DataLists.ServiceDefinitionList getServiceDefinitionList() {
            return serviceDefinitionList;
        }

        public ServiceListRS.DataLists.PassengerList getPassengerList() {
            return passengerList;
        }

        public static class BaggageAllowanceList {
            /**
             * The wrapper and its inner list share one name, so a caller calls
             * getBaggageAllowanceList twice: once on DataLists and once on this wrapper.
             */
            private List<ServiceListRS.DataLists.BaggageAllowanceList.BaggageAllowance> baggageAllowanceList = new ArrayList<>();

            public List<ServiceListRS.DataLists.BaggageAllowanceList.BaggageAllowance> getBaggageAllowanceList() {
                return baggageAllowanceList;
            }

            public static class BaggageAllowance {
                private String baggageAllowanceID;
                private BaggageCategoryListType baggageCategory;
                /**
                 * One allowance may hold several piece allowances, each with its own measurement
                 * list; an empty list means none were filled in.
                 */
                private List<ServiceListRS.DataLists.BaggageAllowanceList.BaggageAllowance.PieceAllowance> pieceAllowanceList = new ArrayList<>();

                public String getBaggageAllowanceID() {
                    return baggageAllowanceID;
                }

                public BaggageCategoryListType getBaggageCategory() {
                    return baggageCategory;
                }

                public List<ServiceListRS.DataLists.BaggageAllowanceList.BaggageAllowance.PieceAllowance> getPieceAllowanceList() {
                    return pieceAllowanceList;
                }

                public static class PieceAllowance {
                    private List<BagAllowancePieceType.PieceMeasurements> pieceMeasurementList = new ArrayList<>();

                    public List<BagAllowancePieceType.PieceMeasurements> getPieceMeasurementList() {
                        return pieceMeasurementList;
                    }
                }
            }
        }

        public static class PassengerList {
            /**
             * As with baggage, passengers are reached through getPassengerList on DataLists and
             * again on this wrapper.
             */
            private List<ServiceListRS.DataLists.PassengerList.Passenger> passengerList = new ArrayList<>();

            public List<ServiceListRS.DataLists.PassengerList.Passenger> getPassengerList() {
                return passengerList;
            }

            public static class Passenger {
                /**
                 * The type code and the id are both kept as raw strings, with no lookup or
                 * validation here.
                 */
                private String pTC;
                private String passengerID;

                public String getPTC() {
                    return pTC;
                }

                public String getPassengerID() {
                    return passengerID;
                }
            }
        }

        public static class ServiceDefinitionList {
            /**
             * Holds the top-level ServiceDefinitionType rather than a nested class.
             */
            private List<ServiceDefinitionType> serviceDefinitionList = new ArrayList<>();

            public List<ServiceDefinitionType> getServiceDefinitionList() {
                return serviceDefinitionList;
            }
        }
    }

    public static class ShoppingResponseID {
        /**
         * Only the id string is kept here; the request's ShoppingResponseIDType also has a refs
         * field, which this class lacks.
         */
        private String responseIDString;

        public String getResponseIDString() {
            return responseIDString;
        }
    }
}
