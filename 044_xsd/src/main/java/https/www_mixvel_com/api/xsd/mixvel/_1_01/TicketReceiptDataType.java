/*
 * Holds two optional receipt forms, an electronic ticket form and an EMD form; either or both may
 * be null.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TicketReceiptDataType", propOrder = {
    "electronicTicketForm",
    "emdForm"
})
public class TicketReceiptDataType {

    @XmlElement(name = "ElectronicTicketForm")
    protected ElectronicTicketFormType electronicTicketForm;
    // The field is emdForm while the accessors are getEMDForm and setEMDForm. Because binding goes
    // by field, renaming the accessors does not change the XML element name EMDForm.
    @XmlElement(name = "EMDForm")
    protected EMDFormType emdForm;

    public ElectronicTicketFormType getElectronicTicketForm() {
        return electronicTicketForm;
    }

    public void setElectronicTicketForm(ElectronicTicketFormType value) {
        this.electronicTicketForm = value;
    }

    public EMDFormType getEMDForm() {
        return emdForm;
    }

    public void setEMDForm(EMDFormType value) {
        this.emdForm = value;
    }

}
