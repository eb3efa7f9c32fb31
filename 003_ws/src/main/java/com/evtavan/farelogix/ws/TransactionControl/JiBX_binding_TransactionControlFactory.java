package com.evtavan.farelogix.ws.TransactionControl;

import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.impl.BindingFactoryBase;

public class JiBX_binding_TransactionControlFactory extends BindingFactoryBase implements IBindingFactory
{
    private static IBindingFactory m_inst;

    private JiBX_binding_TransactionControlFactory() {
        super("binding_TransactionControl", 0, 0, getClassList(), "com.evtavan.farelogix.ws.TransactionControl.TransactionControl",
              "com.evtavan.farelogix.ws.TransactionControl.JiBX_binding_TransactionControlTransactionControl_access",
              "com.evtavan.farelogix.ws.TransactionControl.JiBX_binding_TransactionControlTransactionControl_access", new String[] { "", "http://www.w3.org/XML/1998/namespace", "http://www.w3.org/2001/XMLSchema-instance" }, new String[] { "", "xml", "xsi" }, "TransactionControl", "\u0001", null,
              "", "", "", "", "", new String[] {
              });
    }

    public int getCompilerVersion() {
        return 0x30000;
    }

    public String getCompilerDistribution() {
        return "jibx_1_2_5-SNAPSHOT";
    }

    public int getTypeIndex(java.lang.String name) {
        return -1;
    }

    public static IBindingFactory getInstance() {
        if (m_inst == null) {
            m_inst = new JiBX_binding_TransactionControlFactory();
        }
        return m_inst;
    }

    private static String getClassList() {
        StringBuilder buff = new StringBuilder();
        String ls = "";
        buff.append(ls);
        buff.append("com.evtavan.farelogix.ws.TransactionControl.JiBX_binding_TransactionControlFactory");
        ls = "|";
        buff.append(ls);
        buff.append("....." + "JiBX_binding_TransactionControlTransactionControl_access");
        buff.append(ls + "....." + "TransactionControl");
        buff.append(ls + "....." + "TransactionControl$Agent");
        buff.append(ls + "....." + "$App");
        buff.append(ls + "....." + "$Iden");
        buff.append(ls + "....." + "$Provider");
        buff.append(ls + "....." + "$Script");
        buff.append(ls + "....." + "$Trace");
        return buff.toString();
    }
}
