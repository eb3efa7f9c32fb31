package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SeatPropertiesRSType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SeatPropertiesRSType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{https://www.mixvel.com/api/xsd/mixvel/1.01}BaseAmenitiesRSType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="LegRoom" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}LegRoomType" minOccurs="0"/&gt;
 *         &lt;element name="Pitch" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/&gt;
 *         &lt;element name="Width" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}WidthType" minOccurs="0"/&gt;
 *         &lt;element name="Flatness" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}FlatnessType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeatPropertiesRSType", propOrder = {
    "legRoom",
    "pitch",
    "width",
    "flatness"
})
public class SeatPropertiesRSType
    extends BaseAmenitiesRSType
{

    // These fields follow the fields inherited from BaseAmenitiesRSType. Under JAXB extension, the
    // base type's elements are written first, and then LegRoom, Pitch, Width and Flatness in
    // propOrder.
    @XmlElement(name = "LegRoom")
    protected LegRoomType legRoom;
    // Pitch uses BigDecimal so that xs:decimal values keep their exact scale. For example, 31.50
    // stays 31.50 instead of going through a binary float. Null means the element is absent.
    @XmlElement(name = "Pitch")
    protected BigDecimal pitch;
    @XmlElement(name = "Width")
    protected WidthType width;
    @XmlElement(name = "Flatness")
    protected FlatnessType flatness;

    /**
     * Gets the value of the legRoom property.
     * 
     * @return
     *     possible object is
     *     {@link LegRoomType }
     *     
     */
    public LegRoomType getLegRoom() {
        return legRoom;
    }

    /**
     * Sets the value of the legRoom property.
     * 
     * @param value
     *     allowed object is
     *     {@link LegRoomType }
     *     
     */
    public void setLegRoom(LegRoomType value) {
        this.legRoom = value;
    }

    /**
     * Gets the value of the pitch property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getPitch() {
        return pitch;
    }

    /**
     * Sets the value of the pitch property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setPitch(BigDecimal value) {
        this.pitch = value;
    }

    /**
     * Gets the value of the width property.
     * 
     * @return
     *     possible object is
     *     {@link WidthType }
     *     
     */
    public WidthType getWidth() {
        return width;
    }

    /**
     * Sets the value of the width property.
     * 
     * @param value
     *     allowed object is
     *     {@link WidthType }
     *     
     */
    public void setWidth(WidthType value) {
        this.width = value;
    }

    /**
     * Gets the value of the flatness property.
     * 
     * @return
     *     possible object is
     *     {@link FlatnessType }
     *     
     */
    public FlatnessType getFlatness() {
        return flatness;
    }

    /**
     * Sets the value of the flatness property.
     * 
     * @param value
     *     allowed object is
     *     {@link FlatnessType }
     *     
     */
    public void setFlatness(FlatnessType value) {
        this.flatness = value;
    }

}
