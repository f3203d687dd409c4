package com.huawei.mobilePartner.business.sms.smsinterface;

import java.util.HashMap;
import java.util.List;

/**
 * Operations on the local send box: read, delete, save, the two phone methods and sendMessage. It
 * has no editMessage, transmitMessage or backMessage. Inputs are raw HashMaps with undeclared
 * keys, so the compiler cannot check them.
 */
public interface ILocalSendBox
{
    /***********************************************************************/
    /* Function：readAllMessage Method                                */
    /* Description: This is a interface method for read message to local    */
    /*          Machine                                                     */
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
    /* Function：saveMessage Method                                         */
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
     * Takes a raw List, unlike the HashMap used by savePhone. Its element type is unchecked, and
     * one boolean reports the result for all entries together, so it cannot show which entry
     * failed.
     */
    boolean clearPhone(List telList);
    
    
    /************************************************************************/
    /* Function：sendMessage Method                                        */
    /* Description: This is a interface method for sending sms to others    */
    /* Input:                                                               */
    /* sendMessageInfoHashMap      type:HashMap   You should make sure      */
    /*                                            there is not sensitive    */
    /*                                            char                      */
    /* Output:                                                              */
    /* null                                                                 */
    /* Return：boolean type value                                           */
    /*         true is return for Sending short message succefully          */
    /*         false is return for sending short message failure            */
    /************************************************************************/
    boolean sendMessage(HashMap sendMessageInfoHashMap);

}
