package ru.corteos.www;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the answer to
 * ManageReservation.
 */
public class ManageReservationResponse {

    private OperationResult manageReservationResult;

    public OperationResult getManageReservationResult() {
        return manageReservationResult;
    }

    public void setManageReservationResult(OperationResult value) {
        manageReservationResult = value;
    }
}
