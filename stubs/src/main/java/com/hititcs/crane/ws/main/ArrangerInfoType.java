package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): who made a
 * booking: the agency's IATA number and the agent's code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ArrangerInfoType {

    private String IATANumber;
    private String userCode;

    public String getIATANumber() {
        return IATANumber;
    }

    public String getUserCode() {
        return userCode;
    }
}
