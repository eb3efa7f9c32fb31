/**
 * Places the request classes' XML in the request namespace, and QUALIFIED makes nested elements
 * carry it too.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_HotelOfferPriceRQ/1_00", elementFormDefault = XmlNsForm.QUALIFIED)
package https.www_mixvel_com.api.xsd.mixvel_hotelofferpricerq._1_00;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
