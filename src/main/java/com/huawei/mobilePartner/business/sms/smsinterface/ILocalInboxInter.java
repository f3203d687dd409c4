package com.huawei.mobilePartner.business.sms.smsinterface;

import java.util.HashMap;
import java.util.List;

/**
 * Operations on the local inbox. On top of the shared read, delete, save and phone methods it adds
 * sendMessage, transmitMessage and backMessage. Unlike the draft, favourites and trash boxes, it
 * has no editMessage. All inputs are raw HashMaps with undeclared keys, so key names and value
 * types are agreed only between callers and the implementation.
 */
public interface ILocalInboxInter
{
	  /***********************************************************************/
    /* Function：readAllMessage Method                                */
    /* Description: This is a interface method for read message             */
    /* Input:                                                               */
    /* readMessageInfoHashMap type:HashMap                                  */
    /* Output:                                                              */
    /* null                                                                 */
    /* Return：List type value                                              */
    /***********************************************************************/
    List readAllMessage(HashMap readMessageInfoHashMap);
    
    /***********************************************************************/
    /* Function：deleteMessage Method                                       */
    /* Description: This is a interface method for delete message           */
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
    /* Description: This is a interface method for saving message           */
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
     * clearPhone takes a raw List while savePhone takes a HashMap, so the two inputs are not
     * interchangeable. The List element type is unchecked. One boolean covers every entry in the
     * list, so a failure cannot be traced back to a particular number, and the type does not rule
     * out an empty list.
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
}
