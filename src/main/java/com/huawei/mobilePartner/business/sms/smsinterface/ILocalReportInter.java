package com.huawei.mobilePartner.business.sms.smsinterface;

import java.util.HashMap;
import java.util.List;

/* Interface for Local Read UserReportHead Message  */

public interface ILocalReportInter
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
     * Takes a raw List whose element type is unchecked, and returns a single boolean for the whole
     * list. This box declares only read, delete, save and the two phone methods. It has no send,
     * edit or move methods, so code that needs those must use another box interface.
     */
    boolean clearPhone(List telList);
    
}
