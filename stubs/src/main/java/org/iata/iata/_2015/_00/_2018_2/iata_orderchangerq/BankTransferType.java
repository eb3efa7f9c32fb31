/*
 * Stand-in of the IATA NDC 18.2 message class BankTransferType (IATA_OrderChangeRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderchangerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BankTransferType", propOrder = {})
public class BankTransferType {
}
