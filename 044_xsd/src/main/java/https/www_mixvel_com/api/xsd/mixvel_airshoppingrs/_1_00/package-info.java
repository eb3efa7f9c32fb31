/**
 * Gives this package's root element and named schema types this XML namespace whenever JAXB
 * marshals or unmarshals them.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_AirShoppingRS/1_00")
package https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00;

import javax.xml.bind.annotation.XmlSchema;
