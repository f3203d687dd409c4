package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.common.util.OpenUrlLink;

/**
 * Opens a clicked link of a USSD or help page in the browser, the way OpenUrlLink does.
 */
public class USSDHyperlinkListenter extends OpenUrlLink {
}
