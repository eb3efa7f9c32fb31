package com.evtavan.sabre.jaxws.messageheader;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlElement;

/**
 * Stand-in for the Sabre web service message part class To, with only the members this project
 * calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
public class To {

    @XmlElement(name = "PartyId")
    private List<PartyId> partyId = new ArrayList<>();

    public List<PartyId> getPartyId() {
        return partyId;
    }
}
