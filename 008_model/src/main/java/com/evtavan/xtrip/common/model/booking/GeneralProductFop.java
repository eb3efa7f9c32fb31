/*
 * Payment-form record for a general product: on top of Fop it holds a passenger status, related
 * ticket number, operation date, agent reference, amount and its own commission list. toXML writes
 * the parent's fields first, then each own field under a fixed element name. fromXML reads the
 * parent first and then the same names, so the names in both methods must stay in step or a round
 * trip loses a field.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

public class GeneralProductFop extends Fop {

    private static final long serialVersionUID = -918020035873470107L;
    private PassengerStatus passengerStatus;
    private String relatedTicketNumber;
    private Date operationDate;
    private EntityReference<Person> agent;
    private Money amount;
    /**
     * Created once and final, so getCommissions never returns null, and fromXML refills this same
     * list instead of replacing it.
     */
    private final List<GeneralProductCommission> commissions = new ArrayList<>();


    public PassengerStatus getPassengerStatus() {
        return passengerStatus;
    }

    public void setPassengerStatus(PassengerStatus value) {
        passengerStatus = value;
    }

    public String getRelatedTicketNumber() {
        return relatedTicketNumber;
    }

    public void setRelatedTicketNumber(String value) {
        relatedTicketNumber = value;
    }

    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date value) {
        operationDate = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money value) {
        amount = value;
    }

    /**
     * Returns the live list, not a copy, so callers add or remove commissions directly through it.
     */
    @Override
    public List<GeneralProductCommission> getCommissions() {
        return commissions;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "passengerStatus", passengerStatus);
        XHelper.writeObject(elm, "relatedTicketNumber", relatedTicketNumber);
        XHelper.writeObject(elm, "operationDate", operationDate);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "amount", amount);
        XHelper.writeObject(elm, "commissions", commissions);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each scalar field is overwritten by whatever readObject returns, so values set before
        // fromXML do not survive a read.
        passengerStatus = XHelper.readObject(elm, "passengerStatus");
        relatedTicketNumber = XHelper.readObject(elm, "relatedTicketNumber");
        operationDate = XHelper.readObject(elm, "operationDate");
        agent = XHelper.readObject(elm, "agent");
        amount = XHelper.readObject(elm, "amount");
        // Cleared first, then filled only when readObject returns a non-null list, so an absent
        // "commissions" entry leaves it empty.
        commissions.clear();
        List<GeneralProductCommission> commissionsValue = XHelper.readObject(elm, "commissions");
        if (commissionsValue != null)
            commissions.addAll(commissionsValue);
    }
}
