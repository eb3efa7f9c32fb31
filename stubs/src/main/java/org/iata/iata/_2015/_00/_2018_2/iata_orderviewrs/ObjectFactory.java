/*
 * Stand-in of the IATA NDC 18.2 object factory of IATA_OrderViewRS: it lets a JAXB context be made from the package name.
 */
package org.iata.iata._2015._00._2018_2.iata_orderviewrs;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Only the root create method, unlike the generated factory.
 */
@XmlRegistry
public class ObjectFactory {

    public IATAOrderViewRS createIATAOrderViewRS() {
        return new IATAOrderViewRS();
    }
}
