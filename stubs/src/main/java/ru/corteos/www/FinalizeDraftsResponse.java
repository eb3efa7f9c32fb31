package ru.corteos.www;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the answer to
 * FinalizeDrafts.
 */
public class FinalizeDraftsResponse {

    private OperationResult finalizeDraftsResult;

    public OperationResult getFinalizeDraftsResult() {
        return finalizeDraftsResult;
    }

    public void setFinalizeDraftsResult(OperationResult value) {
        finalizeDraftsResult = value;
    }
}
