/*
 * Maps each remark-type code string used in XML to a Java constant and back. JAXB reads each
 * constant's @XmlEnumValue text when marshalling and unmarshalling, while application code uses
 * value() to get the same string and fromValue() to turn a string into a constant. Each
 * constructor argument repeats its @XmlEnumValue text, so both paths agree on one lowercase
 * spelling.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RemarkTypeEnum.
 *
 */
@XmlType(name = "RemarkTypeEnum")
@XmlEnum
public enum RemarkTypeEnum {

    /**
     * Every constant pairs an uppercase name with its lowercase XML text, e.g. TOURCODE is written
     * and read as "tourcode". When adding a constant, keep the annotation and the constructor
     * argument identical, or value() and fromValue() will disagree with what JAXB writes.
     */
    @XmlEnumValue("tourcode")
    TOURCODE("tourcode"),
    @XmlEnumValue("endorsement")
    ENDORSEMENT("endorsement"),
    @XmlEnumValue("doca")
    DOCA("doca"),
    @XmlEnumValue("docs")
    DOCS("docs"),
    @XmlEnumValue("doco")
    DOCO("doco"),
    @XmlEnumValue("umnr")
    UMNR("umnr"),
    @XmlEnumValue("fqtv")
    FQTV("fqtv"),
    @XmlEnumValue("other")
    OTHER("other"),
    @XmlEnumValue("oths")
    OTHS("oths"),
    @XmlEnumValue("adtk")
    ADTK("adtk"),
    @XmlEnumValue("admd")
    ADMD("admd"),
    @XmlEnumValue("avih")
    AVIH("avih"),
    @XmlEnumValue("avml")
    AVML("avml"),
    @XmlEnumValue("bbml")
    BBML("bbml"),
    @XmlEnumValue("bike")
    BIKE("bike"),
    @XmlEnumValue("blml")
    BLML("blml"),
    @XmlEnumValue("blnd")
    BLND("blnd"),
    @XmlEnumValue("bsct")
    BSCT("bsct"),
    @XmlEnumValue("bulk")
    BULK("bulk"),
    @XmlEnumValue("chml")
    CHML("chml"),
    @XmlEnumValue("ckin")
    CKIN("ckin"),
    @XmlEnumValue("cour")
    COUR("cour"),
    @XmlEnumValue("dbml")
    DBML("dbml"),
    @XmlEnumValue("deaf")
    DEAF("deaf"),
    @XmlEnumValue("depa")
    DEPA("depa"),
    @XmlEnumValue("depu")
    DEPU("depu"),
    @XmlEnumValue("gfml")
    GFML("gfml"),
    @XmlEnumValue("grps")
    GRPS("grps"),
    @XmlEnumValue("grpf")
    GRPF("grpf"),
    @XmlEnumValue("gpst")
    GPST("gpst"),
    @XmlEnumValue("foid")
    FOID("foid"),
    @XmlEnumValue("fpml")
    FPML("fpml"),
    @XmlEnumValue("frag")
    FRAG("frag"),
    @XmlEnumValue("frav")
    FRAV("frav"),
    @XmlEnumValue("hnml")
    HNML("hnml"),
    @XmlEnumValue("ksml")
    KSML("ksml"),
    @XmlEnumValue("lang")
    LANG("lang"),
    @XmlEnumValue("lcml")
    LCML("lcml"),
    @XmlEnumValue("lfml")
    LFML("lfml"),
    @XmlEnumValue("lsml")
    LSML("lsml"),
    @XmlEnumValue("maas")
    MAAS("maas"),
    @XmlEnumValue("meda")
    MEDA("meda"),
    @XmlEnumValue("moml")
    MOML("moml"),
    @XmlEnumValue("orml")
    ORML("orml"),
    @XmlEnumValue("pctc")
    PCTC("pctc"),
    @XmlEnumValue("petc")
    PETC("petc"),
    @XmlEnumValue("rqst")
    RQST("rqst"),
    @XmlEnumValue("prml")
    PRML("prml"),
    @XmlEnumValue("pspt")
    PSPT("pspt"),
    @XmlEnumValue("rvml")
    RVML("rvml"),
    @XmlEnumValue("seat")
    SEAT("seat"),
    @XmlEnumValue("semn")
    SEMN("semn"),
    @XmlEnumValue("sfml")
    SFML("sfml"),
    @XmlEnumValue("slpr")
    SLPR("slpr"),
    @XmlEnumValue("speq")
    SPEQ("speq"),
    @XmlEnumValue("spml")
    SPML("spml"),
    @XmlEnumValue("tkna")
    TKNA("tkna"),
    @XmlEnumValue("tkne")
    TKNE("tkne"),
    @XmlEnumValue("tkno")
    TKNO("tkno"),
    @XmlEnumValue("tktl")
    TKTL("tktl"),
    @XmlEnumValue("twov")
    TWOV("twov"),
    @XmlEnumValue("vgml")
    VGML("vgml"),
    @XmlEnumValue("vvip")
    VVIP("vvip"),
    @XmlEnumValue("xbag")
    XBAG("xbag"),
    @XmlEnumValue("wcbd")
    WCBD("wcbd"),
    @XmlEnumValue("wchc")
    WCHC("wchc"),
    @XmlEnumValue("wchr")
    WCHR("wchr"),
    @XmlEnumValue("wchs")
    WCHS("wchs"),
    @XmlEnumValue("wcmp")
    WCMP("wcmp"),
    @XmlEnumValue("pdts")
    PDTS("pdts"),
    @XmlEnumValue("exst")
    EXST("exst"),
    @XmlEnumValue("stcr")
    STCR("stcr"),
    @XmlEnumValue("inft")
    INFT("inft"),
    @XmlEnumValue("carb")
    CARB("carb"),
    @XmlEnumValue("comp")
    COMP("comp"),
    @XmlEnumValue("cvip")
    CVIP("cvip"),
    @XmlEnumValue("dbcp")
    DBCP("dbcp"),
    @XmlEnumValue("degr")
    DEGR("degr"),
    /**
     * The semicolon ends the constant list, so new constants go before it. Declaration order is
     * the order values() returns and fromValue() scans.
     */
    @XmlEnumValue("tlac")
    TLAC("tlac");
    /**
     * Set once in the constructor and never reassigned, so each constant keeps the string it was
     * declared with.
     */
    private final String value;

    RemarkTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all 79 constants in declaration order with a case-sensitive equals, so
     * fromValue("docs") returns DOCS. fromValue("DOCS") or any unknown text throws
     * IllegalArgumentException carrying the input as its message, and a null input matches nothing
     * and also throws.
     */
    public static RemarkTypeEnum fromValue(String v) {
        for (RemarkTypeEnum c: RemarkTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
