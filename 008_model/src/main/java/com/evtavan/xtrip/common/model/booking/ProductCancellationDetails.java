/*
 * Records the date a product was cancelled and the agent reference for it, writing both to XML and
 * reading them back after the BaseIdentity fields.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import org.w3c.dom.Element;

public class ProductCancellationDetails extends BaseIdentity {

    private static final long serialVersionUID = -1876029603645649664L;
    /**
     * A mutable Date: the getter returns the stored object, so calling setTime on the result
     * changes this record too.
     */
    private Date date;
    private EntityReference<Person> agent;


    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "date", date);
        XHelper.writeObject(elm, "agent", agent);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Unlike the readBoolean calls in PassengerType, no default is supplied here, so date and
        // agent take readObject's result unchanged.
        date = XHelper.readObject(elm, "date");
        agent = XHelper.readObject(elm, "agent");
    }
}
