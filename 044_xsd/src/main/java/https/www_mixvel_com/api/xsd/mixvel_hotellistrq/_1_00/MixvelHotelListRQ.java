/*
 * Root element Mixvel_HotelListRQ of a hotel list request. It holds optional IATA payload
 * attributes followed by the request. Because the XmlType name is empty, the type is anonymous,
 * and only this class carries the root element annotation in its package.
 */
package https.www_mixvel_com.api.xsd.mixvel_hotellistrq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.IATAPayloadStandardAttributesType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"payloadAttributes", "request"})
@XmlRootElement(name="Mixvel_HotelListRQ")
public class MixvelHotelListRQ {

    // When this is null, the PayloadAttributes element is left out entirely.
    @XmlElement(name="PayloadAttributes")
    protected IATAPayloadStandardAttributesType payloadAttributes;
    // The request holds the hotel criteria, the response options and the room details.
    @XmlElement(name="Request", required=true)
    protected RequestType request;

    public IATAPayloadStandardAttributesType getPayloadAttributes() {
        return payloadAttributes;
    }

    public void setPayloadAttributes(IATAPayloadStandardAttributesType value) {
        payloadAttributes = value;
    }

    public RequestType getRequest() {
        return request;
    }

    public void setRequest(RequestType value) {
        request = value;
    }
}
