/**
 * Assigns this package's JAXB-mapped types and global elements to this XML namespace.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_OrderReshopRS/1_00")
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import javax.xml.bind.annotation.XmlSchema;
