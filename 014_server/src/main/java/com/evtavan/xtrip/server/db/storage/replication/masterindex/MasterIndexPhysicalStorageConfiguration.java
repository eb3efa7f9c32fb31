/*
 * Holds the settings MasterIndexPhysicalStorage is built from: a uid, a class name and nested
 * configuration object for each substorage, and a flag handed to the dictionary and asset
 * storages. toXML writes uid as an attribute, then a masterStorage child and an indexStorage
 * child, each with a className attribute and a configuration object. fromXML reads the same layout
 * back.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class MasterIndexPhysicalStorageConfiguration implements XSerializable {

  private String uid;
  private String masterStorageClassName;
  /**
   * Its runtime class selects which constructor of the master class is invoked.
   */
  private XSerializable masterStorageConfiguration;
  private String indexStorageClassName;
  private XSerializable indexStorageConfiguration;
  /**
   * Serialized on the indexStorage element as the cleanupBlobs attribute.
   */
  private boolean cleanupIndexBlobs;

  public String getUid() {
    return uid;
  }

  public void setUid(String value) {
    this.uid = value;
  }

  public String getMasterStorageClassName() {
    return masterStorageClassName;
  }

  public void setMasterStorageClassName(String value) {
    this.masterStorageClassName = value;
  }

  public XSerializable getMasterStorageConfiguration() {
    return masterStorageConfiguration;
  }

  public void setMasterStorageConfiguration(XSerializable value) {
    this.masterStorageConfiguration = value;
  }

  public String getIndexStorageClassName() {
    return indexStorageClassName;
  }

  public void setIndexStorageClassName(String value) {
    this.indexStorageClassName = value;
  }

  public XSerializable getIndexStorageConfiguration() {
    return indexStorageConfiguration;
  }

  public void setIndexStorageConfiguration(XSerializable value) {
    this.indexStorageConfiguration = value;
  }

  public boolean isCleanupIndexBlobs() {
    return cleanupIndexBlobs;
  }

  public void setCleanupIndexBlobs(boolean value) {
    this.cleanupIndexBlobs = value;
  }

  @Override
  public void toXML(Element elm) throws Exception {
    elm.setAttribute("uid", uid);
    Element masterStorageElm = XmlUtil.addElement(elm, "masterStorage");
    masterStorageElm.setAttribute("className", masterStorageClassName);
    XHelper.writeObject(masterStorageElm, "configuration", masterStorageConfiguration);
    Element indexStorageElm = XmlUtil.addElement(elm, "indexStorage");
    // Written as the text true or false.
    indexStorageElm.setAttribute("cleanupBlobs", Boolean.toString(cleanupIndexBlobs));
    indexStorageElm.setAttribute("className", indexStorageClassName);
    XHelper.writeObject(indexStorageElm, "configuration", indexStorageConfiguration);
  }

  public void fromXML(Element elm) throws Exception {
    uid = elm.getAttribute("uid");
    Element masterStorageElm = XmlUtil.getElement(elm, "masterStorage");
    masterStorageClassName = masterStorageElm.getAttribute("className");
    // Cast to XSerializable, so a stored object of another type fails here with
    // ClassCastException.
    masterStorageConfiguration = (XSerializable) XHelper.readObject(masterStorageElm, "configuration");
    Element indexStorageElm = XmlUtil.getElement(elm, "indexStorage");
    // Only the exact, case-sensitive text true enables cleanup; a missing attribute or text such
    // as TRUE yields false.
    cleanupIndexBlobs = "true".equals(indexStorageElm.getAttribute("cleanupBlobs"));
    indexStorageClassName = indexStorageElm.getAttribute("className");
    indexStorageConfiguration = (XSerializable) XHelper.readObject(indexStorageElm, "configuration");
  }

}
