/*
 * Describes an offered passenger name change: a required name update, an optional service, and two
 * optional indicator flags.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.UpdatePaxNameType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NameChangeOfferItemType", propOrder = {
    "mandatoryInd",
    "modificationProhibitedInd",
    "nameChangeService",
    "paxNameChange"
})
public class NameChangeOfferItemType {

    // Using the wrapper Boolean rather than boolean keeps absence distinct from false. Null means
    // the element was missing, and a null value is left out on marshal.
    @XmlElement(name = "MandatoryInd")
    protected Boolean mandatoryInd;
    @XmlElement(name = "ModificationProhibitedInd")
    protected Boolean modificationProhibitedInd;
    @XmlElement(name = "NameChangeService")
    protected NameChangeServiceType nameChangeService;
    // Required by annotation only; the setter accepts null without complaint.
    @XmlElement(name = "PaxNameChange", required = true)
    protected UpdatePaxNameType paxNameChange;

    
    // Uses the is- prefix yet returns Boolean. Unboxing the result into a boolean throws
    // NullPointerException when the flag was absent, and the same applies to the other flag
    // getter.
    public Boolean isMandatoryInd() {
        return mandatoryInd;
    }

    
    public void setMandatoryInd(Boolean value) {
        this.mandatoryInd = value;
    }

    
    public Boolean isModificationProhibitedInd() {
        return modificationProhibitedInd;
    }

    
    public void setModificationProhibitedInd(Boolean value) {
        this.modificationProhibitedInd = value;
    }

    
    public NameChangeServiceType getNameChangeService() {
        return nameChangeService;
    }

    
    public void setNameChangeService(NameChangeServiceType value) {
        this.nameChangeService = value;
    }

    
    public UpdatePaxNameType getPaxNameChange() {
        return paxNameChange;
    }

    
    public void setPaxNameChange(UpdatePaxNameType value) {
        this.paxNameChange = value;
    }

}
