/**
 * Places the elements of this package's classes in the OrderNotifRQ 1_00 namespace.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_OrderNotifRQ/1_00")
package https.www_mixvel_com.api.xsd.mixvel_ordernotifrq._1_00;

import javax.xml.bind.annotation.XmlSchema;
