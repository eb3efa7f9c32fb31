/*
 * Stand-in of the IATA NDC 18.2 message class GenderCodeContentType (IATA_OrderChangeRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderchangerq;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "GenderCodeContentType")
@XmlEnum
public enum GenderCodeContentType {

    M,
    F;
}
