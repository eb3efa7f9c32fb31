package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

/**
 * резерв
 */
public class CorteosRestReserve {

    private Integer corteosId;
    private Integer type;
    private Boolean individual;
    private String header;
    private Date created;
    private BigDecimal price;
    private CorteosRestComplexReserveDescription complexReserve;
    private String locator;
    private CorteosRestCreator creator;
    private String selectedPaymentType;
    private String state;
    private Integer stateCode;
    private String agentId;
    private String clientId;
    private String clientPersonId;
    private CorteosRestPayer payer;
    private Element selected;
    private final List<CorteosRestPax> paxes = new ArrayList<>();

    /**
     ключ резерва
     * @return corteosId
     */
    public Integer getCorteosId() {
        return corteosId;
    }

    /**
     тип резерва
     * @return type
     */
    public Integer getType() {
        return type;
    }

    /**
     * 	true - индивидуальный
     * @return individual
     */
    public Boolean getIndividual() {
        return individual;
    }

    /**
     название
     * @return header
     */
    public String getHeader() {
        return header;
    }

    /**
     	Время создания (локальное для аэропорта, из кода которого создано резервирование)
     * @return created
     */
    public Date getCreated() {
        return created;
    }

    /**
     цена резерва (например, в рамках которой был осуществлён подбор)
     * @return price
     */
    public BigDecimal getPrice() {
        return price;
    }

    /*
     описание сложного резерва
    */
    public CorteosRestComplexReserveDescription getComplexReserve() {
        return complexReserve;
    }

    /**
     локатор GDS (в случае сложного резерва - массив из 2 значений, через запятую)
     * @return locator
     */
    public String getLocator() {
        return locator;
    }

    /*
    инициатор резервирования (кто создал резервирование)
    */
    public CorteosRestCreator getCreator() {
        return creator;
    }

    /**
     тип оплаты
     * @return selectedPaymentType
     */
    public String getSelectedPaymentType() {
        return selectedPaymentType;
    }

    /**
     состояние резерва
     * @return state
     */
    public String getState() {
        return state;
    }

    /**
     код состояния резерва
     * @return stateCode
     */
    public Integer getStateCode() {
        return stateCode;
    }

    /**
     * id подразделения
     * @return agentId
     */
    public String getAgentId() {
        return agentId;
    }

    /**
     id клиента
     * @return clientId
     */
    public String getClientId() {
        return clientId;
    }

    /**
     id персоны
     * @return clientPersonId
     */
    public String getClientPersonId() {
        return clientPersonId;
    }

    public CorteosRestPayer getPayer() {
        return payer;
    }

    /**
     выбранный перелёт или номерной фонд
     * @return selected
     */
    public Element getSelected() {
        return selected;
    }

    /**
     * Пассажиры
     * @return paxes
     */
    public List<CorteosRestPax> getPaxes() {
        return paxes;
    }

    /**
     * Fills every field from a Reserve element. Scalar header fields (CorteosId, Type, Individual,
     * Header, Created, Price) are attributes, and the rest are child elements.
     */
    public void fromXML(Element elm) throws Exception{
        corteosId = XHelper.readInt(elm,"@CorteosId");
        type = XHelper.readInt(elm,"@Type");
        individual = XHelper.readBoolean(elm,"@Individual");
        header = CorteosModelHelper.readString(elm,"@Header");
        created = CorteosModelHelper.readDateTime(elm,"@Created");
        price = CorteosModelHelper.readBigDecimal(elm,"@Price");
        // ComplexReserve, Creator and Payer are built through the helper with their own fromXML
        // methods, so each may end up null when the helper returns no object.
        complexReserve = CorteosModelHelper.readObject(elm,"ComplexReserve",CorteosRestComplexReserveDescription::new,CorteosRestComplexReserveDescription::fromXML);
        locator = CorteosModelHelper.readString(elm,"Locator");
        creator = CorteosModelHelper.readObject(elm,"Creator",CorteosRestCreator::new,CorteosRestCreator::fromXML);
        selectedPaymentType = CorteosModelHelper.readString(elm,"SelectedPaymentType");
        state = CorteosModelHelper.readString(elm,"State");
        // The state text and its numeric code come from the same State element: the code is its
        // Code attribute.
        stateCode = XHelper.readInt(elm,"State@Code");
        agentId = CorteosModelHelper.readString(elm,"AgentId");
        clientId = CorteosModelHelper.readString(elm,"ClientId");
        // The client id is the text of ClientId, and the person id is its id_Person attribute.
        clientPersonId = CorteosModelHelper.readString(elm,"ClientId@id_Person");
        payer = CorteosModelHelper.readObject(elm,"Payer",CorteosRestPayer::new,CorteosRestPayer::fromXML);
        // Selected is kept as a raw DOM element and is not parsed into a model, so readers must
        // interpret it themselves.
        selected = XmlUtil.getElement(elm, "Selected");
        // The passenger list is cleared before reading so a re-parse replaces it. Entries the
        // helper returns as null are skipped, which means the list can be shorter than the number
        // of Pax elements.
        paxes.clear();
        for (var element : XmlUtil.getElements(elm, "Paxes/Pax")) {
            var t = CorteosModelHelper.readObject(element,".",CorteosRestPax::new,CorteosRestPax::fromXML);
            if (t != null) {
                paxes.add(t);
            }
        }
    }

}
