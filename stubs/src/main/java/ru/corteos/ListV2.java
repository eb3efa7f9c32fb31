package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the request
 * for a page of the persons the token sees (operation ListV2 of the person management).
 */
public class ListV2 {

    private int skip;
    private int take;

    public void setSkip(int value) {
        skip = value;
    }

    public void setTake(int value) {
        take = value;
    }

    public int getSkip() {
        return skip;
    }

    public int getTake() {
        return take;
    }
}
