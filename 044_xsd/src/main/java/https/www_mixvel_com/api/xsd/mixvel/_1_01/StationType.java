package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for StationType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StationType", propOrder = {"iataLocationCode", "mixvelLocationID"})
public class StationType {

  // Both location forms are optional; either, both or neither may be present.
  @XmlElement(name = "IATA_LocationCode")
  protected LocationCodeType iataLocationCode;
  // Token collapsed on read, so padded identifiers compare equal after unmarshal.
  @XmlElement(name = "Mixvel_LocationID")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  @XmlSchemaType(name = "token")
  protected String mixvelLocationID;

  /**
   * Gets the value of the iataLocationCode property.
   *
   * @return possible object is
   * {@link LocationCodeType }
   */
  public LocationCodeType getIATALocationCode() {
    return iataLocationCode;
  }

  /**
   * Sets the value of the iataLocationCode property.
   *
   * @param value allowed object is
   *              {@link LocationCodeType }
   */
  public void setIATALocationCode(LocationCodeType value) {
    this.iataLocationCode = value;
  }

  /**
   * Gets the value of the mixvelLocationID property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getMixvelLocationID() {
    return mixvelLocationID;
  }

  /**
   * Sets the value of the mixvelLocationID property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setMixvelLocationID(String value) {
    this.mixvelLocationID = value;
  }

}
