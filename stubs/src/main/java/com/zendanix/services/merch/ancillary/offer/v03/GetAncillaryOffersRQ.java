package com.zendanix.services.merch.ancillary.offer.v03;

import com.zendanix.services.merch.fare.v03.FareInfo;
import com.zendanix.services.merch.itinerary.v03.PassengerSegment;
import com.zendanix.services.merch.itinerary.v03.Segment;
import com.zendanix.services.merch.passenger.v03.Passenger;
import com.zendanix.services.merch.request.v03.RequestType;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stand-in for the Sabre web service message class GetAncillaryOffersRQ, with only the members
 * this project calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
@XmlRootElement(name = "GetAncillaryOffersRQ")
public class GetAncillaryOffersRQ {

    @XmlElement(name = "QueryByItinerary")
    private GetAncillaryOffersRQ.QueryByItinerary queryByItinerary;
    @XmlAttribute(name = "RequestMode")
    private String requestMode;
    @XmlAttribute(name = "RequestType")
    private RequestType requestType;
    @XmlAttribute(name = "Version")
    private String version;

    public GetAncillaryOffersRQ.QueryByItinerary getQueryByItinerary() {
        return queryByItinerary;
    }

    public void setQueryByItinerary(GetAncillaryOffersRQ.QueryByItinerary value) {
        queryByItinerary = value;
    }

    public String getRequestMode() {
        return requestMode;
    }

    public void setRequestMode(String value) {
        requestMode = value;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(RequestType value) {
        requestType = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public static class QueryByItinerary {

        @XmlElement(name = "FareInfo")
        private List<FareInfo> fareInfo = new ArrayList<>();
        @XmlElement(name = "QueryPassengerItinerary")
        private List<GetAncillaryOffersRQ.QueryByItinerary.QueryPassengerItinerary> queryPassengerItinerary = new ArrayList<>();
        @XmlElement(name = "Segment")
        private List<Segment> segment = new ArrayList<>();

        public List<FareInfo> getFareInfo() {
            return fareInfo;
        }

        public List<GetAncillaryOffersRQ.QueryByItinerary.QueryPassengerItinerary> getQueryPassengerItinerary() {
            return queryPassengerItinerary;
        }

        public List<Segment> getSegment() {
            return segment;
        }

        public static class QueryPassengerItinerary {

            @XmlElement(name = "Passenger")
            private Passenger passenger;
            @XmlElement(name = "PassengerItinerary")
            private List<GetAncillaryOffersRQ.QueryByItinerary.QueryPassengerItinerary.PassengerItinerary> passengerItinerary = new ArrayList<>();

            public Passenger getPassenger() {
                return passenger;
            }

            public void setPassenger(Passenger value) {
                passenger = value;
            }

            public List<GetAncillaryOffersRQ.QueryByItinerary.QueryPassengerItinerary.PassengerItinerary> getPassengerItinerary() {
                return passengerItinerary;
            }

            public static class PassengerItinerary {

                @XmlElement(name = "PassengerSegment")
                private List<PassengerSegment> passengerSegment = new ArrayList<>();

                public List<PassengerSegment> getPassengerSegment() {
                    return passengerSegment;
                }
            }
        }
    }
}
