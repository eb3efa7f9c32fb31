/*
 * Holds who created a reserve, filled by fromXML when CorteosRestReserve reads its Creator
 * element.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import org.w3c.dom.Element;

/*
 инициатор резервирования (кто создал резервирование)
*/
public class CorteosRestCreator {

    private Integer idPerson;
    private Integer corteosId;
    private String email;
    private String firstName;
    private String lastName;

    /**
     * 	id Professional
     * @return idPerson
     */
    public Integer getIdPerson() {
        return idPerson;
    }

    /**
     * 	ID резервирования
     * @return corteosId
     */
    public Integer getCorteosId() {
        return corteosId;
    }

    /**
     * 	Email
     * @return email
     */
    public String getEmail() {
        return email;
    }

    /**
     * 	firstName
     * @return firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * 	lastName
     * @return lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Every value comes from an attribute ("@" paths) of the element itself, not from child
     * elements as with most fields of CorteosRestPax and CorteosRestPayer. The two ids are read as
     * integers via XHelper; Email, FirstName and LastName are read as strings via
     * CorteosModelHelper.
     */
    void fromXML(Element elm) throws Exception{
        idPerson = XHelper.readInt(elm,"@id_Person");
        corteosId = XHelper.readInt(elm,"@CorteosId");
        email = CorteosModelHelper.readString(elm,"@Email");
        firstName = CorteosModelHelper.readString(elm,"@FirstName");
        lastName = CorteosModelHelper.readString(elm,"@LastName");
    }

}
