package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for SeatType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeatType", propOrder = {
    "columnID",
    "rowNumber"
})
public class SeatType {

    // Column is written first, then row, per propOrder. The column is a collapsed token.
    @XmlElement(name = "ColumnID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String columnID;

    // A boxed Integer, so an absent row reads as null. Unboxing it to int without a check throws
    // NullPointerException.
    @XmlElement(name = "RowNumber", required = true)
    protected Integer rowNumber;

    /**
     * Gets the value of the columnID property.
     */
    public String getColumnID() {
        return columnID;
    }

    /**
     * Sets the value of the columnID property.
     */
    public void setColumnID(String value) {
        this.columnID = value;
    }

    /**
     * Gets the value of the rowNumber property.
     */
    public Integer getRowNumber() {
        return rowNumber;
    }

    /**
     * Sets the value of the rowNumber property.
     */
    public void setRowNumber(Integer value) {
        this.rowNumber = value;
    }

}
