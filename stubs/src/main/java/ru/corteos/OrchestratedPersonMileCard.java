package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a mile
 * (loyalty) card of a person: its id, provider and number.
 */
public class OrchestratedPersonMileCard {

    private String idMileCard;
    private String provider;
    private String number;

    public String getIdMileCard() {
        return idMileCard;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String value) {
        provider = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public void setIdMileCard(String value) {
        idMileCard = value;
    }
}
