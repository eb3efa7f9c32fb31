/*
 * Stand-in of the IATA NDC 18.2 message class RequestType (IATA_SeatAvailabilityRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "coreRequest",
    "pax"
})
public class RequestType {

    @XmlElement(name = "CoreRequest")
    protected CoreRequestType coreRequest;
    @XmlElement(name = "Pax")
    protected List<PaxType> pax;

    // The stub has no getCoreRequest, which the generated class provides next to this setter.
    public void setCoreRequest(CoreRequestType value) {
        this.coreRequest = value;
    }

    public List<PaxType> getPax() {
        if (pax == null) {
            pax = new ArrayList<>();
        }
        return this.pax;
    }
}
