package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): an identity
 * document of a person: its id, type, number, country, validity and the names written in it.
 */
public class OrchestratedPersonDocument {

    private String idDocument;
    private String documentType;
    private String number;
    private String countryAlpha2Code;
    private String validityDate;
    private DocumentFIO extensionData;

    public String getIdDocument() {
        return idDocument;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String value) {
        documentType = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public String getCountryAlpha2Code() {
        return countryAlpha2Code;
    }

    public void setCountryAlpha2Code(String value) {
        countryAlpha2Code = value;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(String value) {
        validityDate = value;
    }

    public DocumentFIO getExtensionData() {
        return extensionData;
    }

    public void setExtensionData(DocumentFIO value) {
        extensionData = value;
    }

    public void setIdDocument(String value) {
        idDocument = value;
    }
}
