package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): an error of a
 * request, its type and text.
 */
public class UniversalApiError {

    private String type;
    private String text;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    public void setType(String value) {
        type = value;
    }
}
