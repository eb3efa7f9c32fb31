package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for SelectedSeatType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectedSeatType", propOrder = {
    "column",
    "row"
})
public class SelectedSeatType {

    // On read, whitespace is collapsed, so " 12  A " becomes "12 A". setColumn stores its argument
    // unchanged, and marshalling writes it as given.
    @XmlElement(name = "Column", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String column;

    // Boxed, so a missing Row reads as null. required only marks the schema; nothing here rejects
    // null.
    @XmlElement(name = "Row", required = true)
    protected Integer row;

    /**
     * Gets the value of the column property.
     */
    public String getColumn() {
        return column;
    }

    /**
     * Sets the value of the column property.
     */
    public void setColumn(String value) {
        this.column = value;
    }

    /**
     * Gets the value of the row property.
     */
    public Integer getRow() {
        return row;
    }

    /**
     * Sets the value of the row property.
     */
    public void setRow(Integer value) {
        this.row = value;
    }

}
