/*
 * Holds one passenger of a reserve: names, Latin-script names, document type and number, and a
 * list of CorteosRestCode entries. CorteosRestReserve creates one per Paxes/Pax element and fills
 * it with fromXML, which in turn builds a CorteosRestCode for each Codes/Code child.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/*
 пассажир в резерве
*/
public class CorteosRestPax {

    private Integer idPerson;
    private String firstName;
    private String lastName;
    private String surName;
    private String lastNameLatin;
    private String firstNameLatin;
    private Integer idDocument;
    private String documentNumber;
    /**
     * Final and handed out as is by getCodes, so its contents are replaced, not appended to, on
     * each fromXML call.
     */
    private final List<CorteosRestCode> codes = new ArrayList<>();

    /**
     * 	id профессионала
     * @return idPerson
     */
    public Integer getIdPerson() {
        return idPerson;
    }

    /**
     * 	имя
     * @return firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * 	фамилия
     * @return lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * 	отчество
     * @return surName
     */
    public String getSurName() {
        return surName;
    }

    /**
     * 	фамилия на латинице
     * @return lastNameLatin
     */
    public String getLastNameLatin() {
        return lastNameLatin;
    }

    /**
     * 	имя на латинице
     * @return firstNameLatin
     */
    public String getFirstNameLatin() {
        return firstNameLatin;
    }

    /**
     * 	id типа документа
     * @return idDocument
     */
    public Integer getIdDocument() {
        return idDocument;
    }

    /**
     * 	номер документа
     * @return documentNumber
     */
    public String getDocumentNumber() {
        return documentNumber;
    }

    /**
     * 	коды по пассажиру
     * @return codes
     */
    public List<CorteosRestCode> getCodes() {
        return codes;
    }

    /**
     * Only id_Person is an attribute; the other fields come from child elements. id_Document is
     * parsed as an integer through XHelper, and the rest are read as strings through
     * CorteosModelHelper.
     */
    void fromXML(Element elm) throws Exception{
        idPerson = XHelper.readInt(elm,"@id_Person");
        firstName = CorteosModelHelper.readString(elm,"FirstName");
        lastName = CorteosModelHelper.readString(elm,"LastName");
        surName = CorteosModelHelper.readString(elm,"SurName");
        lastNameLatin = CorteosModelHelper.readString(elm,"LastNameLatin");
        firstNameLatin = CorteosModelHelper.readString(elm,"FirstNameLatin");
        idDocument = XHelper.readInt(elm,"id_Document");
        documentNumber = CorteosModelHelper.readString(elm,"DocumentNumber");
        // Clearing first keeps a second fromXML call from duplicating codes.
        this.codes.clear();
        for (var element : XmlUtil.getElements(elm, "Codes/Code")) {
            var t = CorteosModelHelper.readObject(element,".", CorteosRestCode::new,CorteosRestCode::fromXML);
            // Elements for which readObject returns null are dropped, so codes may hold fewer
            // entries than there are Code elements.
            if (t != null) {
                codes.add(t);
            }
        }
    }

}
