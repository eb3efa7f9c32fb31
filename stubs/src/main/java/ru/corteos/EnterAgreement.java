package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the request
 * that switches the token to another agreement (operation EnterAgreement).
 */
public class EnterAgreement {

    private int idAgreement;

    public void setIdAgreement(int value) {
        idAgreement = value;
    }

    public int getIdAgreement() {
        return idAgreement;
    }
}
