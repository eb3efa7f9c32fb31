package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class SearchDocumentType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SearchDocumentType {

    private String docID;
    private String docIssueCountryCode;
    private String docTypeCode;

    public String getDocID() {
        return docID;
    }

    public void setDocID(String value) {
        docID = value;
    }

    public String getDocIssueCountryCode() {
        return docIssueCountryCode;
    }

    public void setDocIssueCountryCode(String value) {
        docIssueCountryCode = value;
    }

    public String getDocTypeCode() {
        return docTypeCode;
    }

    public void setDocTypeCode(String value) {
        docTypeCode = value;
    }
}
