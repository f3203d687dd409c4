package com.huawei.mobilePartner.business.sms.smsinterface;

import java.util.HashMap;
import java.util.List;

/**
 * Operations on the SIM inbox. Besides the shared read, delete, save and phone methods it declares
 * sendMessage, transmitMessage, backMessage and two move methods. Its method set matches
 * ISimSendBox, yet the types are unrelated. Every input map is a raw HashMap with undeclared keys.
 */
public interface ISimInboxInter
{

    /***********************************************************************/
    /* Function：readAllMessage Method                                */
    /* Description: This is a interface method for read message from SIM    */
    /* Input:                                                               */
    /* readMessageInfoHashMap type:HashMap                                  */
    /* Output:                                                              */
    /* null                                                                 */
    /* Return：List type value                                              */
    /***********************************************************************/
    List readAllMessage(HashMap readMessageInfoHashMap);
    
    /***********************************************************************/
    /* Function：deleteMessage Method                                       */
    /* Description: This is a interface method for delete message from SIM  */
    /* Input:                                                               */
    /* deleteMsgMemIndexHashMap type:HashMap                                */
    /* Output:                                                              */
    /* null                                                                 */
    /* Return：boolean  type value                                          */
    /*         true is return for Delete short message succefully           */
    /*         false is return for Delete short message failure             */
    /***********************************************************************/
    boolean deleteMessage(HashMap deleteMsgMemIndexHashMap);
    
    
    /************************************************************************/
    /* Function：saveMessage Method                                        */
    /* Description: This is a interface method for saving message to SIM    */
    /* Input:                                                               */
    /*  saveMessageInfoHashMap   type:HashMap                               */
    /* Output:                                                              */
    /* null                                                                 */
    /* Return：boolean type value                                           */
    /*         true is return for saving message succefully                 */
    /*         false is return for saving message failure                   */
    /************************************************************************/
    boolean saveMessage(HashMap saveMessageInfoHashMap);
    
    //用来save telphoneNumber的函数；
    boolean savePhone(HashMap savePhoneInfoHashMap);
    
    /**
     * Takes a raw List where savePhone takes a HashMap. The element type is unchecked, and a
     * single boolean reports the result for every entry.
     */
    boolean clearPhone(List telList);
    
    /************************************************************************/
    /* Function：sendMessage Method                                         */
    /* Description: This is a interface method for sending reply sms        */
    /* Input:                                                               */
    /*   sendMessageInfoHashMap type:HashMap    You should make sure there is */
    /*                                          not sensitive char           */
    /* Output:                                                              */
    /* null                                                                 */
    /* Return：boolean type value                                           */
    /*         true is return for Sending short message succefully          */
    /*         false is return for sending short message failure            */
    /************************************************************************/
    boolean sendMessage(HashMap sendMessageInfoHashMap);
    
    /************************************************************************/
    /* Function：transmitMessage Method                                     */
    /* Description: This is a interface method for sending forward sms      */
    /* Input:                                                               */
    /*   transmitMessageInfoHashMap type:HashMap  You should make sure there is */
    /*                                          not sensitive char           */
    /* Output:                                                              */
    /* null                                                                 */
    /* Return：boolean type value                                           */
    /*         true is return for Sending short message succefully          */
    /*         false is return for sending short message failure            */
    /************************************************************************/
    boolean transmitMessage(HashMap transmitMessageInfoHashMap);
    
    /***********************************************************************/
    /* Function：backMessage Method                                         */
    /* Description: This is a interface method for cancel receive message   */
    /* Input:                                                               */
    /* cancelReceiveMessageInfoHashMap type:HashMap                         */
    /* Output:                                                              */
    /* null                                                                 */
    /* Return：boolean type value                                           */
    /*         true is return for Cancel message succefully                 */
    /*         false is return for cancel message failure                   */
    /***********************************************************************/
    boolean backMessage(HashMap cancelReceiveMessageInfoHashMap);
    
    
    /**
     * 
     * @param sourceList : index is needed to move
     * @param destFolder : folder's uri where the message will be moved
     * @return HashMap
     */
    HashMap moveAllMessageToLacal(List sourceList, String destFolder);
    
    /**
     * Moves a single message: the message is described by a HashMap and the result is one boolean.
     * moveAllMessageToLacal takes a List and returns a HashMap instead, so switching a caller from
     * one to the other also changes how it reads the result. Both take the destination as a
     * String, separate from the message argument.
     */
    boolean moveMessageToLacal(HashMap moveMessageInfoHashMap, String destFolder);

}
