package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the answer to
 * EnterAgreement.
 */
public class EnterAgreementResponse {

    private String enterAgreementResult;

    public String getEnterAgreementResult() {
        return enterAgreementResult;
    }

    public void setEnterAgreementResult(String value) {
        enterAgreementResult = value;
    }
}
