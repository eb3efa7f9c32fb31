/**
 * Sets the XML namespace that JAXB uses for this package's types and root element.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_OrderRetrieveRQ/1_00")
package https.www_mixvel_com.api.xsd.mixvel_orderretrieverq._1_00;

import javax.xml.bind.annotation.XmlSchema;
