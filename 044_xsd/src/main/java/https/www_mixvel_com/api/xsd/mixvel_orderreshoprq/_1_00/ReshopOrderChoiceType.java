/*
 * Holds the kinds of change a reshop can request: a list of service orders that add offer items, a
 * passenger name update, and an identity document update. The last two are typed in the shared
 * 1_01 package. The class keeps all three fields independently, and it is reached through
 * ReshopOrderType.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.UpdateIdentityDocPaxType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.UpdatePaxNameType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReshopOrderChoiceType", propOrder = {
    "serviceOrder",
    "updatePaxName",
    "updateIdentityDocPax"
})
public class ReshopOrderChoiceType {

    // There is no setter for this list; add entries through the list that getServiceOrder returns.
    @XmlElement(name = "ServiceOrder")
    protected List<ServiceOrderType> serviceOrder;
    @XmlElement(name = "UpdatePaxName")
    protected UpdatePaxNameType updatePaxName;
    @XmlElement(name = "UpdateIdentityDocPax")
    protected UpdateIdentityDocPaxType updateIdentityDocPax;

    // Creates the backing list lazily, so the result is never null; an empty list marshals to no
    // ServiceOrder elements.
    public List<ServiceOrderType> getServiceOrder() {
        if (serviceOrder == null) {
            serviceOrder = new ArrayList<ServiceOrderType>();
        }
        return this.serviceOrder;
    }

    public UpdatePaxNameType getUpdatePaxName() {
        return updatePaxName;
    }

    public void setUpdatePaxName(UpdatePaxNameType value) {
        this.updatePaxName = value;
    }

    public UpdateIdentityDocPaxType getUpdateIdentityDocPax() {
        return updateIdentityDocPax;
    }

    public void setUpdateIdentityDocPax(UpdateIdentityDocPaxType value) {
        this.updateIdentityDocPax = value;
    }

}
