package com.huawei.mobilePartner.business.sms.smsinterface;

import java.util.HashMap;
import java.util.List;

/**
 * Operations on the local trash box. Its method set is the same as ILocalFavoriteInter's,
 * including editMessage and sendMessage, but the two types are unrelated. Every input is a raw
 * HashMap or List with no declared key or element types, and every write returns only a boolean.
 */
public interface ILocalTrashInter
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
     * The List has no element type, and one boolean covers the whole list. Callers cannot tell
     * from the result which numbers were cleared when only some succeed.
     */
    boolean clearPhone(List telList);
    
    /************************************************************************/
    /* Function：editMessage Method                                    */
    /* Description: This is a interface method for editted in local machine */
    /* Input:                                                               */
    /* editMessageInfoHashMap type:HashMap                              */
    /* Output:                                                              */
    /* null                                                                 */
    /* Return：boolean type value                                           */
    /*         true is return for editted message succefully               */
    /*         false is return for editted message failure                 */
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
}
