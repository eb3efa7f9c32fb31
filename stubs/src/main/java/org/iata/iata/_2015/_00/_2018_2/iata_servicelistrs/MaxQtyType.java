/*
 * Stand-in of the IATA NDC 18.2 message class MaxQtyType (IATA_ServiceListRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrs;

import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MaxQtyType", propOrder = {
    "value"
})
public class MaxQtyType {

    @XmlValue
    protected BigInteger value;

    public BigInteger getValue() {
        return value;
    }
}
