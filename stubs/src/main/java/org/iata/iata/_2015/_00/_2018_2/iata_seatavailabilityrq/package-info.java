/*
 * Stand-in of the IATA NDC 18.2 messages of IATA_SeatAvailabilityRQ: their namespace.
 */
@XmlSchema(namespace = "http://www.iata.org/IATA/2015/00/2018.2/IATA_SeatAvailabilityRQ", elementFormDefault = XmlNsForm.QUALIFIED)
package org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
