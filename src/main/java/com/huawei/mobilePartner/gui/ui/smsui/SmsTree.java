/*
 * Adds nothing to RTLJTree beyond calling its no-argument constructor.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.gui.ui.rtl.RTLJTree;

/**
 * The box tree of the SMS page (Local/SIM/Device and their boxes). SmsContentPanel gives it
 * its model, renderer, selection listener and drop handler.
 */
public class SmsTree extends RTLJTree
{
    public SmsTree()
    {
        super();
    }
}
