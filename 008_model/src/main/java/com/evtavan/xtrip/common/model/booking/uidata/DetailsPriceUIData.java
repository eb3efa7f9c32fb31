/*
 * One row of price details: a name, a price, fee, discount, total and pay amount, and the UID of
 * the product it belongs to. The class stores each amount independently and computes none of them
 * from the others. Each field is written to and read from an XML element under its own name, after
 * the inherited identity fields.
 */
package com.evtavan.xtrip.common.model.booking.uidata;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class DetailsPriceUIData extends BaseIdentity {

    private static final long serialVersionUID = 691979557882429665L;
    private String name;
    private BigDecimal price;
    private BigDecimal fee;
    private BigDecimal discount;
    /**
     * Stored as given. It is not recomputed here from price, fee and discount.
     */
    private BigDecimal total;
    private BigDecimal pay;
    /**
     * Links the row to a product by UID string rather than by object reference.
     */
    private String uidProduct;


    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal value) {
        price = value;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal value) {
        fee = value;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal value) {
        discount = value;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal value) {
        total = value;
    }

    public BigDecimal getPay() {
        return pay;
    }

    public void setPay(BigDecimal value) {
        pay = value;
    }

    public String getUidProduct() {
        return uidProduct;
    }

    public void setUidProduct(String value) {
        uidProduct = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "price", price);
        XHelper.writeObject(elm, "fee", fee);
        XHelper.writeObject(elm, "discount", discount);
        XHelper.writeObject(elm, "total", total);
        XHelper.writeObject(elm, "pay", pay);
        XHelper.writeObject(elm, "uidProduct", uidProduct);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // All seven fields are replaced on each read, so a reused instance keeps nothing from its
        // earlier state.
        super.fromXML(elm);
        name = XHelper.readObject(elm, "name");
        price = XHelper.readObject(elm, "price");
        fee = XHelper.readObject(elm, "fee");
        discount = XHelper.readObject(elm, "discount");
        total = XHelper.readObject(elm, "total");
        pay = XHelper.readObject(elm, "pay");
        uidProduct = XHelper.readObject(elm, "uidProduct");
    }
}
