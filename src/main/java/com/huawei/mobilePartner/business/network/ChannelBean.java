/*
 * Carries four string attributes for one choice. Unlike the other beans here, every field starts
 * as null, so reading an attribute that was never set yields null, not "", and callers must check
 * for it before comparing or displaying.
 */
package com.huawei.mobilePartner.business.network;

/**
 * One network mode or band choice (name, value, language id, act) that NetworkTypeChoice reads
 * from the network configuration and NetWorkPanel lists.
 */
public class ChannelBean {
  private String name = null;
  private String value = null;
  private String langid = null;
  private String act = null;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getLangid() {
    return langid;
  }

  public void setLangid(String langid) {
    this.langid = langid;
  }

  public String getAct() {
    return act;
  }

  public void setAct(String act) {
    this.act = act;
  }
}
