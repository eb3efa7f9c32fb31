package https.www_mixvel_com.api.xsd.mixvel_hotelordercreaterq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RequestType complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="RequestType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="DataLists" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelOrderCreateRQ/1_00}DataListsType" minOccurs="0"/&gt;
 *         &lt;element name="MixOrder" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelOrderCreateRQ/1_00}MixOrderType" minOccurs="0"/&gt;
 *         &lt;element name="HotelOrderCreate" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelOrderCreateRQ/1_00}HotelOrderCreateType"/&gt;
 *         &lt;element name="PaymentFunctions" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelOrderCreateRQ/1_00}HotelPaymentFunctionsType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "dataLists",
    "mixOrder",
    "hotelOrderCreate",
    "paymentFunctions"
})
public class RequestType {

    // DataLists and MixOrder are optional and may be null; HotelOrderCreate and PaymentFunctions
    // are required.
    @XmlElement(name = "DataLists")
    protected DataListsType dataLists;
    // propOrder fixes the written order DataLists, MixOrder, HotelOrderCreate, PaymentFunctions
    // regardless of field order.
    @XmlElement(name = "MixOrder")
    protected MixOrderType mixOrder;
    // Required by the schema but not enforced here; null omits the element.
    @XmlElement(name = "HotelOrderCreate", required = true)
    protected HotelOrderCreateType hotelOrderCreate;
    // Required; it must be written after HotelOrderCreate.
    @XmlElement(name = "PaymentFunctions", required = true)
    protected HotelPaymentFunctionsType paymentFunctions;

    /**
     * Gets the value of the dataLists property.
     * 
     * @return
     *     possible object is
     *     {@link DataListsType }
     *     
     */
    public DataListsType getDataLists() {
        return dataLists;
    }

    /**
     * Sets the value of the dataLists property.
     * 
     * @param value
     *     allowed object is
     *     {@link DataListsType }
     *     
     */
    public void setDataLists(DataListsType value) {
        this.dataLists = value;
    }

    /**
     * Gets the value of the mixOrder property.
     * 
     * @return
     *     possible object is
     *     {@link MixOrderType }
     *     
     */
    public MixOrderType getMixOrder() {
        return mixOrder;
    }

    /**
     * Sets the value of the mixOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link MixOrderType }
     *     
     */
    public void setMixOrder(MixOrderType value) {
        this.mixOrder = value;
    }

    /**
     * Gets the value of the hotelOrderCreate property.
     * 
     * @return
     *     possible object is
     *     {@link HotelOrderCreateType }
     *     
     */
    public HotelOrderCreateType getHotelOrderCreate() {
        return hotelOrderCreate;
    }

    /**
     * Sets the value of the hotelOrderCreate property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotelOrderCreateType }
     *     
     */
    public void setHotelOrderCreate(HotelOrderCreateType value) {
        this.hotelOrderCreate = value;
    }

    /**
     * Gets the value of the paymentFunctions property.
     * 
     * @return
     *     possible object is
     *     {@link HotelPaymentFunctionsType }
     *     
     */
    public HotelPaymentFunctionsType getPaymentFunctions() {
        return paymentFunctions;
    }

    /**
     * Sets the value of the paymentFunctions property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotelPaymentFunctionsType }
     *     
     */
    public void setPaymentFunctions(HotelPaymentFunctionsType value) {
        this.paymentFunctions = value;
    }

}
