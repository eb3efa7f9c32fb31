/*
 * A dated remark with free text and a qualifier string, kept as three nullable fields and written
 * to and read from an XML element after the base identity data, each under a key equal to its
 * field name.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import org.w3c.dom.Element;

public class ReservationRemark extends BaseIdentity {

    private static final long serialVersionUID = 294244743042494277L;
    private String remarkText;
    private Date remarkDate;
    private String qualifier;


    public String getRemarkText() {
        return remarkText;
    }

    public void setRemarkText(String value) {
        remarkText = value;
    }

    public Date getRemarkDate() {
        return remarkDate;
    }

    public void setRemarkDate(Date value) {
        remarkDate = value;
    }

    public String getQualifier() {
        return qualifier;
    }

    public void setQualifier(String value) {
        qualifier = value;
    }

    /**
     * The base class writes first, so its data precedes the remark's own children; the keys used
     * here must match those in fromXML or stored remarks stop reading back.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "remarkText", remarkText);
        XHelper.writeObject(elm, "remarkDate", remarkDate);
        XHelper.writeObject(elm, "qualifier", qualifier);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        remarkText = XHelper.readObject(elm, "remarkText");
        remarkDate = XHelper.readObject(elm, "remarkDate");
        qualifier = XHelper.readObject(elm, "qualifier");
    }
}
