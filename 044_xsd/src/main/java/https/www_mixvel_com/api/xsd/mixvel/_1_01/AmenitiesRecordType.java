/*
 * Ties one pax segment reference and cabin type code to a set of amenities tables; all three are
 * marked required and bound in that order.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AmenitiesRecordType", propOrder = {
    "paxSegmentRefID",
    "cabinTypeCode",
    "tables"
})
public class AmenitiesRecordType {

    // No adapter here, so the segment reference keeps any whitespace exactly as received from the
    // XML.
    @XmlElement(name = "PaxSegmentRefID", required = true)
    protected String paxSegmentRefID;
    // Whitespace-collapsed on read even though no schema type is declared, so ' Y ' arrives as
    // 'Y'; values from the setter are stored as given.
    @XmlElement(name = "CabinTypeCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String cabinTypeCode;
    // Stored by reference; a null table set is omitted on output despite the required flag.
    @XmlElement(name = "Tables", required = true)
    protected AmenitiesTablesRS tables;

    public String getPaxSegmentRefID() {
        return paxSegmentRefID;
    }

    public void setPaxSegmentRefID(String value) {
        this.paxSegmentRefID = value;
    }

    public String getCabinTypeCode() {
        return cabinTypeCode;
    }

    public void setCabinTypeCode(String value) {
        this.cabinTypeCode = value;
    }

    public AmenitiesTablesRS getTables() {
        return tables;
    }

    public void setTables(AmenitiesTablesRS value) {
        this.tables = value;
    }

}
