/*
 * Stand-in of the IATA NDC 18.2 message class IATASeatAvailRS (IATA_SeatAvailabilityRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "error",
    "response"
})
@XmlRootElement(name = "IATA_SeatAvailRS")
public class IATASeatAvailRS {

    @XmlElement(name = "Error")
    protected List<ErrorType> error;
    @XmlElement(name = "Response")
    protected ResponseType response;

    public List<ErrorType> getError() {
        if (error == null) {
            error = new ArrayList<>();
        }
        return this.error;
    }

    // The generated class pairs this getter with setResponse, which the stub omits.
    public ResponseType getResponse() {
        return response;
    }
}
