package com.huawei.mobilePartner.business.sms.smsinterface;

import java.util.HashMap;

/**
 * Operations on the device send box, with the same signatures as IDeviceInboxInter. The inputs are
 * raw HashMaps with no declared keys, so the compiler cannot catch a wrong key or value type. The
 * results are plain booleans and give no reason for a failure. No method here lists the messages
 * in the box.
 */
public interface IDeviceSendboxInter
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
    /* device sendbox                                                       */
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
     * Moves the message described by the map to the folder given in destFolder. The type does not
     * limit which folder names are accepted, and the single boolean says nothing about where the
     * message ends up when the move fails.
     */
    boolean moveMessageToLacal(HashMap moveMessageInfoHashMap, String destFolder);

}
