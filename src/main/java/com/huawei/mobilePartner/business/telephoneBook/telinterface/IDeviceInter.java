package com.huawei.mobilePartner.business.telephoneBook.telinterface;

import java.util.HashMap;
import java.util.List;

/**
 * 
 * Operations MOBILE contact group
 *
 */
public interface IDeviceInter
{
    /**
     * Creates a group
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean createGroup(HashMap params);
    /**
     * Create a local contact
     * 
     * @return Whether the success of the operation
     */
    public boolean createContact(HashMap params);
    /**
     * Edit a contact
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean editContact(HashMap params);
    /**
     * Delete a contact
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean deleteContact(HashMap params);
    /**
     * Send SMS
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean sendMessage(HashMap params);
    /**
     * Send business card
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean sendNameCard(HashMap params);
    /**
     * Import to the local mobile phone book
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean importContact(HashMap params);
    /**
     * Select the contact to the CSV file
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean exportSelectContact(HashMap params);
    /**
    * All contacts exported to a CSV file
    * 
    * @param  params Incoming parameters
    * @return Whether the success of the operation
    */
    public boolean exportAllContact(HashMap params);
    /**
     * All the telephone to the host
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean moveAllTelToLacal(List params);
    /**
     * All the phone to the local machine
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean moveTelToLacal(HashMap params);
    /**
     * IDeviceInter Query operations
     * 
     * @param  params Incoming parameters
     * @return Whether the success of the operation
     */
    public HashMap queryAllTel(HashMap params);
    public HashMap queryAllTel(int start, int total);
    /**
     * Remove a contact
     * 
     * @param params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean romoveContactFromGroup(HashMap params);
}
