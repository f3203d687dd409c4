package com.huawei.mobilePartner.business.sms.smsinterface;

import java.util.HashMap;

/**
 * SIM-side settings. Each setter takes a raw HashMap whose keys are not declared and reports only
 * success or failure as a boolean. getSmsCenterTel returns a String.
 */
public interface ISimInfoConfig
{
    /************************************************************************/
    /* Function：setSmsCenterTel Method                                   */
    /* Description: This is a interface method for set destination server   */
    /* Input:                                                               */
    /* smsCenterAddrHashMap     type:HashMap                                */
    /*                                                                      */
    /* Output:                                                              */
    /* null                                                                 */
    /* Return：boolean type value                                           */
    /*         true is return for set sms center succefully                 */
    /*         false is return for set sms center failure                   */
    /************************************************************************/
    boolean setSmsCenterTel(HashMap smsCenterAddrHashMap);
    
    /************************************************************************/
    /* Function：getSmsCenterTel Method                                   */
    /* Description: This is a interface method for geting destination server*/
    /* Input:                                                               */
    /* smsCenterAddrHashMap     type:HashMap                                */
    /* Output:                                                              */
    /* null                                                                 */
    /* Return：SmsCenterAddr                                                */
    /************************************************************************/
    String getSmsCenterTel(HashMap smsCenterAddrHashMap);
    
    
    /**
     * The signature does not fix which HashMap keys are expected. The caller and the
     * implementation have to agree on them.
     */
    boolean setSmsDisabledDate(HashMap sms_disableHashMap);
    
    
    boolean setSmsLevel(HashMap sms_levelHashMap);
    
    boolean setSmsStateReport(HashMap sms_stateHashMap);
    
    
    /**
     * Unlike the setters, InitSmsStateReport returns nothing, so a caller cannot tell from it
     * whether the initialisation took effect.
     */
    void InitSmsStateReport(HashMap sms_initHashMap);
}
