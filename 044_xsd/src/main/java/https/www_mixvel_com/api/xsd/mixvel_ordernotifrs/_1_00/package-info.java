/**
 * Places the elements of this package's classes in the OrderNotifRS 1_00 namespace.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_OrderNotifRS/1_00")
package https.www_mixvel_com.api.xsd.mixvel_ordernotifrs._1_00;

import javax.xml.bind.annotation.XmlSchema;
