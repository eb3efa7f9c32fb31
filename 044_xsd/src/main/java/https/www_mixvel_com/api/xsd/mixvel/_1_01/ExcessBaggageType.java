/*
 * Wraps a single required measure of excess baggage; the MeasureType value is stored and returned
 * as the same reference, with no copy or check.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExcessBaggageType", propOrder = "excessBaggageMeasure")
public class ExcessBaggageType {

    @XmlElement(name = "ExcessBaggageMeasure", required = true)
    protected MeasureType excessBaggageMeasure;

    public MeasureType getExcessBaggageMeasure() {
        return excessBaggageMeasure;
    }

    public void setExcessBaggageMeasure(MeasureType value) {
        this.excessBaggageMeasure = value;
    }

}
