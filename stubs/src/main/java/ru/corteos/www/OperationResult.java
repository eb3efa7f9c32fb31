package ru.corteos.www;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the result of
 * an action of the end customer API, whether it succeeded and its errors.
 */
public class OperationResult {

    private boolean result;
    private ArrayOfString errors;

    public boolean isResult() {
        return result;
    }

    public ArrayOfString getErrors() {
        return errors;
    }

    public void setResult(boolean value) {
        result = value;
    }
}
