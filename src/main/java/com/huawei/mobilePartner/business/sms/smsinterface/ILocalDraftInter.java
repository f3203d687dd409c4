package com.huawei.mobilePartner.business.sms.smsinterface;

import java.util.HashMap;
import java.util.List;

/**
 * Operations on the local draft box. readAllMessage returns a raw List and the HashMap inputs have
 * no declared keys, so element and key types are only checked at run time by callers and
 * implementations. The write operations report only a boolean, never the reason for a failure.
 */
public interface ILocalDraftInter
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
    /* Function：saveMessage Method 
    /* here it saves the message to Draft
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
     * clearPhone takes a List where savePhone takes a HashMap, so the two inputs are not
     * interchangeable. The List has no element type, so the caller must pass elements of the kind
     * the implementation expects, and the compiler will not enforce it.
     */
    boolean clearPhone(List telList);
    
    /************************************************************************/
    /* Function：editMessage Method                                    */
    /* Description: This is a interface method for edited in local machine */
    /* Input:                                                               */
    /* editMessageInfoHashMap type:HashMap                              */
    /* Output:                                                              */
    /* null                                                                 */
    /* Return：boolean type value                                           */
    /*         true is return for edited message succefully               */
    /*         false is return for edited message failure                 */
    /************************************************************************/
    boolean editMessage(HashMap editMessageInfoHashMap);
    
    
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
    
    
    /**
     * Only the draft box declares copyMessage. The source and destination folders are named by
     * String, and sourceList holds the messages to copy. The single boolean cannot say which items
     * succeeded when only some fail, and the type does not rule out an empty list.
     */
    boolean copyMessage(List sourceList, String sourceFolderName, String destinFolderName);
    
    
}
