/**
 * Places response elements in the response namespace; without elementFormDefault, nested elements
 * stay unqualified.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_HotelOfferPriceRS/1_00")
package https.www_mixvel_com.api.xsd.mixvel_hotelofferpricers._1_00;

import javax.xml.bind.annotation.XmlSchema;
