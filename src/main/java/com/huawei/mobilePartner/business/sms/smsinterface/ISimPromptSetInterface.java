/*
 * Declares how SIM prompt settings are stored and read back as a SimPromptSetEvent, and how visual
 * and sound prompts are shown.
 */
package com.huawei.mobilePartner.business.sms.smsinterface;

import com.huawei.mobilePartner.business.sms.smsinterfaceimpl.SimPromptSetEvent;

import javax.swing.JFrame;

public interface ISimPromptSetInterface {
    
    boolean setSmsPromptContent(SimPromptSetEvent simPromtSetEvent);
    
    SimPromptSetEvent getSmsPromptContent();
    
    
    void visionPrompt(JFrame f);
    
    
    void earPrompt(String title);
}
