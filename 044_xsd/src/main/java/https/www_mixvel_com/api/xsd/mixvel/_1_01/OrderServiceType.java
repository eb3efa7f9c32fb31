/*
 * Binds one service inside an order item: booking references, a passenger reference, the
 * validating party, a route fare flag, service associations and identifiers, and a status code
 * kept as a plain token string. JAXB reads and writes the protected fields in propOrder sequence.
 * The accessors only pass values through, except getBookingRef, which creates its list on demand.
 * ServiceAssociations and ServiceID are marked required; the other elements are optional and stay
 * null when absent.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderServiceType", propOrder = {
    "bookingRef",
    "paxRefID",
    "validatingPartyRefID",
    "routeFareInd",
    "serviceAssociations",
    "serviceID",
    "originServiceRef",
    "statusCode"
})
public class OrderServiceType {

    @XmlElement(name = "BookingRef")
    protected List<BookingRefType> bookingRef;
    @XmlElement(name = "PaxRefID")
    protected PaxRefWithOriginRef paxRefID;
    @XmlElement(name = "ValidatingPartyRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String validatingPartyRefID;
    // Uses Boolean rather than boolean, so an absent element stays null instead of becoming false.
    @XmlElement(name = "RouteFareInd")
    protected Boolean routeFareInd;
    @XmlElement(name = "ServiceAssociations", required = true)
    protected ServiceAssociationsType serviceAssociations;
    @XmlElement(name = "ServiceID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String serviceID;
    @XmlElement(name = "OriginServiceRef")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String originServiceRef;
    // StatusCode is a free token string, not an enum, so any value is accepted after whitespace
    // collapsing.
    @XmlElement(name = "StatusCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String statusCode;

    
    // The list is created on the first call and returned live. Callers add booking references to
    // it, since there is no setter.
    public List<BookingRefType> getBookingRef() {
        if (bookingRef == null) {
            bookingRef = new ArrayList<>();
        }
        return this.bookingRef;
    }

    
    public PaxRefWithOriginRef getPaxRefID() {
        return paxRefID;
    }

    
    public void setPaxRefID(PaxRefWithOriginRef value) {
        this.paxRefID = value;
    }

    
    public String getValidatingPartyRefID() {
        return validatingPartyRefID;
    }

    
    public void setValidatingPartyRefID(String value) {
        this.validatingPartyRefID = value;
    }

    
    // Returns null when the element was absent. Unboxing the result directly, as in if
    // (isRouteFareInd()), then throws NullPointerException.
    public Boolean isRouteFareInd() {
        return routeFareInd;
    }

    
    public void setRouteFareInd(Boolean value) {
        this.routeFareInd = value;
    }

    
    public ServiceAssociationsType getServiceAssociations() {
        return serviceAssociations;
    }

    
    public void setServiceAssociations(ServiceAssociationsType value) {
        this.serviceAssociations = value;
    }

    
    public String getServiceID() {
        return serviceID;
    }

    
    public void setServiceID(String value) {
        this.serviceID = value;
    }

    
    public String getOriginServiceRef() {
        return originServiceRef;
    }

    
    public void setOriginServiceRef(String value) {
        this.originServiceRef = value;
    }

    
    public String getStatusCode() {
        return statusCode;
    }

    
    public void setStatusCode(String value) {
        this.statusCode = value;
    }

}
