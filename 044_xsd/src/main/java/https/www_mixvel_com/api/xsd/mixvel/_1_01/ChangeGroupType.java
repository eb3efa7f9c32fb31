package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ChangeGroupType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChangeGroupType", propOrder = {
    "changeOperation"
})
public class ChangeGroupType {

    // required on a list means the schema expects at least one ChangeOperation. The getter still
    // returns an empty list when none was read.
    @XmlElement(name = "ChangeOperation", required = true)
    protected List<ChangeOperationType> changeOperation;

    /**
     * Gets the value of the changeOperation property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<ChangeOperationType> getChangeOperation() {
        // Created on first access so callers never see null.
        if (changeOperation == null) {
            changeOperation = new ArrayList<ChangeOperationType>();
        }
        return this.changeOperation;
    }

}
