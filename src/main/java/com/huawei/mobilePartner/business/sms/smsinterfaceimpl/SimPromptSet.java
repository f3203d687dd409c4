/*
 * Implements ISimPromptSetInterface without doing anything: both prompt methods have empty bodies,
 * setSmsPromptContent returns false and getSmsPromptContent returns null.
 */
package com.huawei.mobilePartner.business.sms.smsinterfaceimpl;

import com.huawei.mobilePartner.business.sms.smsinterface.ISimPromptSetInterface;

import javax.swing.JFrame;

/**
 * The setting of SIM Prompt
 */
public class SimPromptSet implements ISimPromptSetInterface
{
	public void visionPrompt(JFrame frame)
	{
	}
	
	public void earPrompt(String sound)
	{
	}
	
	public boolean setSmsPromptContent(SimPromptSetEvent simPromptSet)
	{
		return false;
	}
	
	public SimPromptSetEvent getSmsPromptContent()
	{
		return null;
	}
	
}
