/*
 * Base broker settings holding an id read from the element's id attribute; the self-type E lets
 * setId return the subclass for chaining.
 */
package com.evtavan.xtrip.server.jms;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class BaseJMSBrokerConfiguration<E extends BaseJMSBrokerConfiguration<E>> {

    private String id;

    public E setId(String value){
        this.id=value;
        return (E)this;
    }

    public String getId(){
        return id;
    }

    public void fromXML(Element elm) throws Exception{
        id=XHelper.readString(elm,"@id");
    }
}
