package com.zendanix.services.merch.products.v03;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;

/**
 * Stand-in for the Sabre web service message part class ProductDefinition, with only the members
 * this project calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
public class ProductDefinition {

    @XmlAttribute(name = "CommercialName")
    private String commercialName;
    @XmlElement(name = "ElectronicMiscDocType")
    private ProductDefinition.ElectronicMiscDocType electronicMiscDocType;
    @XmlAttribute(name = "Group")
    private String group;
    @XmlID @XmlAttribute(name = "Id")
    private String id;
    @XmlElement(name = "ReasonForIssuance")
    private ProductDefinition.ReasonForIssuance reasonForIssuance;
    @XmlElement(name = "SpecialService")
    private SpecialService specialService;
    @XmlElement(name = "SpecialServiceDetails")
    private ProductDefinition.SpecialServiceDetails specialServiceDetails;
    @XmlAttribute(name = "SubCode")
    private String subCode;

    public String getCommercialName() {
        return commercialName;
    }

    public ProductDefinition.ElectronicMiscDocType getElectronicMiscDocType() {
        return electronicMiscDocType;
    }

    public String getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public ProductDefinition.ReasonForIssuance getReasonForIssuance() {
        return reasonForIssuance;
    }

    public SpecialService getSpecialService() {
        return specialService;
    }

    public ProductDefinition.SpecialServiceDetails getSpecialServiceDetails() {
        return specialServiceDetails;
    }

    public String getSubCode() {
        return subCode;
    }

    public static class ElectronicMiscDocType {

        @XmlAttribute(name = "Code")
        private String code;

        public String getCode() {
            return code;
        }
    }

    public static class ReasonForIssuance {

        @XmlAttribute(name = "Code")
        private String code;

        public String getCode() {
            return code;
        }
    }

    public static class SpecialServiceDetails {

        @XmlAttribute(name = "Type")
        private String type;

        public String getType() {
            return type;
        }
    }
}
