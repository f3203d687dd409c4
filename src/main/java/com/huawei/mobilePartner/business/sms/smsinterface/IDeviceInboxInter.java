package com.huawei.mobilePartner.business.sms.smsinterface;

import java.util.HashMap;

/**
 * Operations on the device inbox. Every method takes a raw HashMap, so the compiler checks neither
 * the keys nor the value types, and a wrong or missing key can only show up at run time inside the
 * implementation. Each method returns a bare boolean, so callers learn whether the call succeeded
 * but not why it failed. Unlike the local and SIM boxes, this interface has no readAllMessage.
 */
public interface IDeviceInboxInter
{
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

    /************************************************************************/
    /* Function：transmitMessage Method                                    */
    /* Description: This is a interface method for transmit short message to*/
    /* others                                                               */
    /* Input:                                                               */
    /* transmitMessageInfoHashMap type:HashMap                              */
    /* Output:                                                              */
    /* null                                                                 */
    /* Return：boolean type value                                           */
    /*         true is return for Transmit message succefully               */
    /*         false is return for Transmit message failure                 */
    /************************************************************************/
    boolean transmitMessage(HashMap transmitMessageInfoHashMap);

    /************************************************************************/
    /* Function：deleteMessage Method                                       */
    /* Description: This is a interface method for delete short message from */
    /* device inbox                                                         */
    /* Input:                                                               */
    /* deleteMessageInfoHashMap   type:HashMap                              */
    /* Output:                                                              */
    /* null                                                                 */
    /* Return：boolean  type value                                          */
    /*         true is return for Delete short message succefully           */
    /*         false is return for Delete short message failure             */
    /************************************************************************/
    boolean deleteMessage(HashMap deleteMessageInfoHashMap);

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
     * This is the only method here with a second argument: the destination folder is passed as a
     * String outside the map. The method set matches IDeviceSendboxInter exactly, but the two are
     * separate types, so one implementation can only stand in for the other by implementing both.
     */
    boolean moveMessageToLacal(HashMap moveMessageInfoHashMap, String destFolder);

}
