/*
 * Plain nested data holders whose fields are set and read only through their getters and setters,
 * except the seat list, which starts empty and has no setter, so callers add seats to the list
 * that getSeatList returns.
 */
package com.zendanix.services.sp.updatereservation.v11;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class UpdatePassengerNameRecordRQ, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.services.sp.updatereservation.v11.xml).
 */
public class UpdatePassengerNameRecordRQ {

    private String itinerary;
    private UpdatePassengerNameRecordRQ.PostProcessing postProcessing;
    private UpdatePassengerNameRecordRQ.SpecialReqDetails specialReqDetails;
    private String version;

    public String getItinerary() {
        return itinerary;
    }

    public void setItinerary(String value) {
        itinerary = value;
    }

    public UpdatePassengerNameRecordRQ.PostProcessing getPostProcessing() {
        return postProcessing;
    }

    public void setPostProcessing(UpdatePassengerNameRecordRQ.PostProcessing value) {
        postProcessing = value;
    }

    public UpdatePassengerNameRecordRQ.SpecialReqDetails getSpecialReqDetails() {
        return specialReqDetails;
    }

    public void setSpecialReqDetails(UpdatePassengerNameRecordRQ.SpecialReqDetails value) {
        specialReqDetails = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public static class PostProcessing {

        private String endTransactionSource;
        private UpdatePassengerNameRecordRQ.PostProcessing.RedisplayReservation redisplayReservation;

        public String getEndTransactionSource() {
            return endTransactionSource;
        }

        public void setEndTransactionSource(String value) {
            endTransactionSource = value;
        }

        public UpdatePassengerNameRecordRQ.PostProcessing.RedisplayReservation getRedisplayReservation() {
            return redisplayReservation;
        }

        public void setRedisplayReservation(UpdatePassengerNameRecordRQ.PostProcessing.RedisplayReservation value) {
            redisplayReservation = value;
        }

        public static class RedisplayReservation {

            private BigInteger waitInterval;

            public BigInteger getWaitInterval() {
                return waitInterval;
            }

            public void setWaitInterval(BigInteger value) {
                waitInterval = value;
            }
        }
    }

    public static class SpecialReqDetails {

        private UpdatePassengerNameRecordRQ.SpecialReqDetails.AirSeat airSeat;

        public UpdatePassengerNameRecordRQ.SpecialReqDetails.AirSeat getAirSeat() {
            return airSeat;
        }

        public void setAirSeat(UpdatePassengerNameRecordRQ.SpecialReqDetails.AirSeat value) {
            airSeat = value;
        }

        public static class AirSeat {

            private List<UpdatePassengerNameRecordRQ.SpecialReqDetails.AirSeat.Seat> seatList = new ArrayList<>();

            public List<UpdatePassengerNameRecordRQ.SpecialReqDetails.AirSeat.Seat> getSeatList() {
                return seatList;
            }

            public static class Seat {

                private String nameNumber;
                private String number;
                private String segmentNumber;

                public String getNameNumber() {
                    return nameNumber;
                }

                public void setNameNumber(String value) {
                    nameNumber = value;
                }

                public String getNumber() {
                    return number;
                }

                public void setNumber(String value) {
                    number = value;
                }

                public String getSegmentNumber() {
                    return segmentNumber;
                }

                public void setSegmentNumber(String value) {
                    segmentNumber = value;
                }
            }
        }
    }
}
