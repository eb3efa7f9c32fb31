/*
 * Binds the body of a hotel list request: the hotel request, optional response parameters and room
 * search details, written in that order. JAXB reads the fields directly.
 */
package https.www_mixvel_com.api.xsd.mixvel_hotellistrq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.RoomsSearchDetailsType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="RequestType", propOrder={"hotelRequest", "responseParameters", "roomsSearchDetails"})
public class RequestType {

    // Marked required but not checked at runtime, so null leaves the element out.
    @XmlElement(name="HotelRequest", required=true)
    protected HotelRequestType hotelRequest;
    // Optional. When it is null, the response currency parameters are not sent.
    @XmlElement(name="ResponseParameters")
    protected ResponseParametersType responseParameters;
    // The room details type comes from the shared 1_01 package, so it is qualified in that
    // package's namespace.
    @XmlElement(name="RoomsSearchDetails", required=true)
    protected RoomsSearchDetailsType roomsSearchDetails;

    public HotelRequestType getHotelRequest() {
        return hotelRequest;
    }

    public void setHotelRequest(HotelRequestType value) {
        hotelRequest = value;
    }

    public ResponseParametersType getResponseParameters() {
        return responseParameters;
    }

    public void setResponseParameters(ResponseParametersType value) {
        responseParameters = value;
    }

    public RoomsSearchDetailsType getRoomsSearchDetails() {
        return roomsSearchDetails;
    }

    public void setRoomsSearchDetails(RoomsSearchDetailsType value) {
        roomsSearchDetails = value;
    }
}
