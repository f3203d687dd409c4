/*
 * Declares what a call backend offers: the CLIP, CSSN, CCWA, CLCC, CLVL and CMUT commands, a
 * voice-mode query and a port-info check. It also covers placing, hanging up, chld and accepting
 * calls and sending DTMF, where placing, hanging up and DTMF give back a CallATResponse. Finally
 * it keeps a list of CallInfoBean entries, writes them to the call log and reports call events.
 */
package com.huawei.mobilePartner.data.comm.interfaces.call;

import java.util.ArrayList;

public interface ICallInter
{
  public abstract boolean makeCLIP();
  
  public abstract boolean makeCSSN();
  
  public abstract boolean makeCCWA();
  
  public abstract String[] makeCLCC();
  
  public abstract String makeCLVL(String paramString);
  
  public abstract String makeCMUT(String paramString);
  
  public abstract boolean getVoiceMode();
  
  public abstract CallATResponse makeACall(String paramString);
  
  public abstract CallATResponse hangUpCall(String paramString);
  
  public abstract boolean DevGetPortInfo(String paraString);
  
  public abstract boolean chldCall();
  
  public abstract boolean acceptCall();
  
  public abstract CallATResponse sendDTMF(int paramInt,String paramString);
    
  public abstract ArrayList getListInfo();
  
  public abstract void addListInfo(CallInfoBean paramCallInfoBean);
  
  public abstract void removeListInfo();
  
  public abstract void writeCallLog(CallInfoBean paramCallInfoBean);//write call log
  
  public abstract void callUnicommEvent(int type, CallInfoBean callInfo);//report call related event for unicomm
}
