package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IdListCType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdListCType", propOrder = {
    "id"
})
public class IdListCType {

    // Id values have no whitespace adapter, so surrounding spaces are kept as read.
    @XmlElement(name = "Id", required = true)
    protected List<String> id;

    /**
     * Gets the value of the id property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getId() {
        // The list is created lazily because there is no setter; entries are added only through
        // this getter.
        if (id == null) {
            id = new ArrayList<String>();
        }
        return this.id;
    }

}
