/*
 * Static factories for the parts of a PNR builder update request. The update list always carries
 * received-from data (agent name and name) and an empty choice, and can also be tied to a record
 * locator. Further factories build the return options and the stateful or stateless request type.
 * Callers combine these pieces; the locator overload delegates to the two-argument overload and
 * then adds the locator.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.zendanix.webservices.pnrbuilder.v119.LocatorWithPartitionType;
import com.zendanix.webservices.pnrbuilder.v119.ReceivedFromPNRB;
import com.zendanix.webservices.pnrbuilder.v119.RequestEnumerationType;
import com.zendanix.webservices.pnrbuilder.v119.RequestType;
import com.zendanix.webservices.pnrbuilder.v119.ReservationUpdateListType;
import com.zendanix.webservices.pnrbuilder.v119.ReturnOptions;

public class UpdateReservationRQHelper {


    /**
     * Delegates to the two-argument overload so received-from and the empty choice are set in one
     * place; the only extra step is attaching the locator.
     */
    public static ReservationUpdateListType newReservationUpdateList(String locatorId, String agentName, String name) {
        ReservationUpdateListType result = newReservationUpdateList(agentName, name);
        result.setLocator(locator(locatorId));
        return result;
    }

    public static ReservationUpdateListType newReservationUpdateList(String agentName, String name) {
        ReservationUpdateListType result = new ReservationUpdateListType();
        result.setReceivedFrom(receivedFrom(agentName, name));
        // An empty Choice is attached up front, so callers can fill it through getChoice without
        // creating it themselves.
        result.setChoice(new ReservationUpdateListType.Choice());
        return result;
    }

    private static ReceivedFromPNRB receivedFrom(String agentName, String name) {
        ReceivedFromPNRB result = new ReceivedFromPNRB();
        result.setAgentName(agentName);
        result.setName(name);
        return result;
    }

    private static LocatorWithPartitionType locator(String locatorId) {
        LocatorWithPartitionType result = new LocatorWithPartitionType();
        result.setString(locatorId);
        return result;
    }

    public static ReturnOptions returnOptions(boolean retrievePNR) {
        ReturnOptions result = new ReturnOptions();
        // Update details are always requested; only whether the PNR is retrieved depends on the
        // argument.
        result.setIncludeUpdateDetails(Boolean.TRUE);
        result.setRetrievePNR(retrievePNR);
        return result;
    }

    /**
     * The commit flag is passed through as given. statelessRequestType below sets only the
     * enumeration type and leaves the commit flag untouched.
     */
    public static RequestType statefulRequestType(boolean commitTransaction) {
        RequestType result = new RequestType();
        result.setRequestEnumerationType(RequestEnumerationType.STATEFUL);
        result.setCommitTransaction(commitTransaction);
        return result;
    }

    public static RequestType statelessRequestType() {
        RequestType result = new RequestType();
        result.setRequestEnumerationType(RequestEnumerationType.STATELESS);
        return result;
    }
}
