package com.huawei.mobilePartner.business.sms.smsinterface;

import java.util.HashMap;
import java.util.List;

/**
 * Operations on the SIM send box. The method set is the same as ISimInboxInter's, including both
 * move methods, but the types are unrelated, so one cannot be passed where the other is expected.
 * Inputs are raw HashMaps and Lists with undeclared keys and element types, so the compiler checks
 * neither.
 */
public interface ISimSendBox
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
     * clearPhone takes a List where savePhone takes a HashMap, so the two are not interchangeable.
     * The element type is unchecked, and one boolean covers the whole list, so a failure cannot be
     * traced to a particular entry.
     */
    boolean clearPhone(List telList);
    
    
    /************************************************************************/
    /* Function：sendMessage Method                                        */
    /* Description: This is a interface method for sending message to others*/
    /* Input:                                                               */
    /* sendMessageInfoHashMap      type:HashMap                             */
    /* Output:                                                              */
    /* null                                                                 */
    /* Return：boolean type value                                           */
    /*         true is return for Sending short message succefully          */
    /*         false is return for sending short message failure            */
    /************************************************************************/
    boolean sendMessage(HashMap sendMessageInfoHashMap);

    
    /************************************************************************/
    /* Function：transmitMessage Method                                     */
    /* Description: This is a interface method for transmit short message   */
    /* Input:                                                               */
    /* transmitMessageInfoHashMap type:HashMap should make sure there isn't  */
    /*                                                    sensitive char     */
    /* Output:                                                              */
    /* null                                                                 */
    /* Return：boolean type value                                           */
    /*         true is return for Transmit succefully                       */
    /*         false is return for Transmit failure                         */
    /************************************************************************/
    boolean transmitMessage(HashMap transmitMessageInfoHashMap);
    
    /***********************************************************************/
    /* Function：backMessage Method                                         */
    /* Description: This is a interface method for cancel sending message   */
    /* Input:                                                               */
    /*  cancelSendingMessageInfoHashMap type:HashMap                        */
    /* Output:                                                              */
    /* null                                                                 */
    /* Return：boolean type value                                           */
    /*         true is return for Cancel message succefully                 */
    /*         false is return for cancel message failure                   */
    /***********************************************************************/
    boolean backMessage(HashMap cancelSendingMessageInfoHashMap);
   
    
    /**
     * 
     * @param sourceList : index is needed to move
     * @param destFolder : folder's uri where the message will be moved
     * @return HashMap
     */
    HashMap moveAllMessageToLacal(List sourceList, String destFolder);
    
    /**
     * Moves one message to destFolder and returns a boolean. The bulk form, moveAllMessageToLacal,
     * returns a HashMap instead. The destination folder is named by a String outside the map, and
     * the type does not limit which values it accepts.
     */
    boolean moveMessageToLacal(HashMap moveMessageInfoHashMap, String destFolder);   
}
