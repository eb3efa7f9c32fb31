package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the account of
 * a person: its client id, role, e-mail and whether it is blocked.
 */
public class OrchestratedPersonAccount {

    private String idClient;
    private int idRole;
    private String email;
    private boolean isBlocked;

    public String getIdClient() {
        return idClient;
    }

    public int getIdRole() {
        return idRole;
    }

    public void setIdRole(int value) {
        idRole = value;
    }

    public void setEmail(String value) {
        email = value;
    }

    public boolean isIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(boolean value) {
        isBlocked = value;
    }
}
