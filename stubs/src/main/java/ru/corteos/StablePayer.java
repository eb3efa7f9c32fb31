package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the
 * organization that pays a reserve.
 */
public class StablePayer {

    private int idPayerOrganization;

    public int getIdPayerOrganization() {
        return idPayerOrganization;
    }

    public void setIdPayerOrganization(int value) {
        idPayerOrganization = value;
    }
}
