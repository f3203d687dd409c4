package com.huawei.mobilePartner.business.telephoneBook.telinterface;

import java.util.HashMap;
import java.util.List;

/**
 * 
 * Operations of local groups interface
 *
 */
public interface ILocalGroupInter
{
    /**
     * Creates a group
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean createGroup(HashMap params);
    /**
     * Update Grouping Contact Information
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean upateGroup(HashMap params);
    /**
     * Delete a group
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean deleteGroup(HashMap params);
    /**
     * Create a local contact
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
     public boolean createContact(HashMap params);
    /**
     * Call the contact
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
     public boolean callContact(HashMap params);
    /**
     * Edit the contact
     * 
     * @param params Incoming parameters
     * @return Whether the success of the operation
     */
     public boolean editContact(HashMap params);
    /**
     * Delete contact
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
     public boolean deleteContact(HashMap params);
     /**
     * Remove the contact
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean romoveContactFromGroup(HashMap params);
    /**
     * Qnvoke Contact Message Module
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean sendMessage(HashMap params);
    /**
     * Invoke business card
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean sendNameCard(HashMap params);
    /**
     * Import Contact
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean importContact(HashMap params);
    /**
     * Export Selected Contacts
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean exportSelectContact(HashMap params);
    /**
     * Export All Contacts
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean exportAllContact(HashMap params);
    /**
     * Move the SIM card contact to the local
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean moveMessageToSim(HashMap params);
    /**
     * Move the SIM card to the local the all
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean moveAllMessageToSim(List params);
}
