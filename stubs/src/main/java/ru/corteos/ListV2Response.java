package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the answer to
 * ListV2.
 */
public class ListV2Response {

    private ListContainerOfPerson listV2Result;

    public ListContainerOfPerson getListV2Result() {
        return listV2Result;
    }

    public void setListV2Result(ListContainerOfPerson value) {
        listV2Result = value;
    }
}
