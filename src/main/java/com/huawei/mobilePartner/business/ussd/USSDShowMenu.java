/*
 * Decides whether prepaid and postpaid USSD entries appear in the main menu or on the toolbar, and
 * whether each is active, using the menu resources and USSDPluginConfig.xml. The entry point is
 * queryShow: it collects the card sorts to show into the static menuItemList, then
 * differentiateCardSort reads the PrePostDiffer flag. With the flag on, queryCardSort sends a USSD
 * request, classifies the reply against ReturnPattern, and queryAndSetStyle applies the configured
 * style code. With the flag off, notdifferentiateCardSort activates every listed entry. The lazily
 * loaded XMLTool field is shared by all of these methods, and queryShow must run first because it
 * sets frame, strMenuOrTool and the list they read.
 */
package com.huawei.mobilePartner.business.ussd;

import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.USSDCommand;
import com.huawei.mobilePartner.gui.model.menuConfig.ChangeXMLtoMenu;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ussd.USSDDialog;
import com.huawei.mobilePartner.gui.ui.ussd.USSDStaticVariable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JMenuItem;

/**
 * This class contains related logic of strategic differentiation
 * according to strategic differentiation configuration file stored in the XML
 */

public class USSDShowMenu {

    /**
     * XML tool reading the USSD plugin configuration file
     */
    private XMLTool tool;

    /**
     * represents whether to differentiate according to card sort
     */
    private boolean differentiated;

    /**
     * set value of LimitText in the xml .
     * 
     */
    public static String USSD_PREPAID_LIMITTEXT = null ;

    /**
     * Filled by setLimitTextValue from the Postpaid node of the plugin file; it stays null until
     * queryShow runs in menu mode, and it becomes null if that read fails.
     */
    public static String USSD_POSTPAID_LIMITTEXT = null ;
    
    /**
     * List to store the menu
     */
    public static List menuItemList;

    /**
     * Static and shared by every instance, keyed by the PublicConfig card-sort constants, holding
     * the menu items built in menu mode; each later call overwrites entries under the same keys.
     */
    public static Map menuItemMap = new HashMap();

    public static boolean hitEventFlag = false;

    /**
     * Recreated by createUSSDMenu on every pass, and set to null in menu mode when prepaid is not
     * in menuItemList, so listeners and map entries see null for a hidden sort.
     */
    public JMenuItem ussdPrepaidItem;

    /**
     * Postpaid counterpart of ussdPrepaidItem, rebuilt and nulled under the same rules.
     */
    public JMenuItem ussdPostpaidItem;

    /**
     * Read once when the instance is created; its title getters supply the USSDDialog titles
     * inside every listener added here.
     */
    public LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Set by queryShow and used only as the owner of the USSDDialog opened by the listeners, so it
     * must be assigned before any item is clicked.
     */
    public AppFrame frame;

    /**
     * Define a variable to transmit the flag String if the method queryShow is
     * called and differentiate strategic whether or not from main menu or tool
     * bar
     */
    public String strMenuOrTool = "";

    /**
     * The postpaid button of the tool bar on the home interface
     */
    public JButton postPaidButton;

    /**
     * The prepaid button of the tool bar on the home interface
     */
    public JButton prePaidButton;

    /**
     * Read the configuration file to query whether differentiation is based on
     * whether to bring a card and reset the menu
     * 
     * @param frame
     *            the main interface
     * @param strMenuOrTool
     *            if the method queryShow is called which source by main menu or
     *            tool bar
     * @return true:query USSDPluginConfig.XML value false : query
     *         USSDPluginConfig.XML not value
     */
    public boolean queryShow(AppFrame frame, String strMenuOrTool) {
        // The later methods read these fields rather than taking parameters, so they must be
        // stored before any branch below runs.
        this.frame = frame;
        this.strMenuOrTool = strMenuOrTool;
        // Assigning through this writes the static field, so the newest list replaces the one from
        // any earlier call for every instance. Entry order matters, because later methods test
        // get(0) to tell which single sort is present.
        this.menuItemList = new ArrayList();
        String strPre = "";
        String strPost = "";

        strPost = PublicConfig.USSD_POSTPAID;
        strPre = PublicConfig.USSD_PREPAID;

        // Menu mode: a card sort is listed only if its title resource exists in
        // ChangeXMLtoMenu.menuName, postpaid before prepaid. A mode string matching neither
        // constant leaves the list empty, so the method returns false.
        if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase())) {
            if (null != queryShowXML(strPost)) {
                this.menuItemList.add(strPost);
            }
            if (null != queryShowXML(strPre)) {
                this.menuItemList.add(strPre);
            }
        } else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool
                .toLowerCase())) {

            // Toolbar mode reads the toolbarshow nodes instead, and adds prepaid before postpaid,
            // the reverse of menu mode.
            if (queryToolBarUssdShow(PublicConfig.USSD_PREPAID)) {

                this.menuItemList.add(PublicConfig.USSD_PREPAID);
            }
            if (queryToolBarUssdShow(PublicConfig.USSD_POSTPAID)) {

                this.menuItemList.add(PublicConfig.USSD_POSTPAID);
            }
        }

        // An empty list skips differentiation entirely, so no items or buttons are created and
        // false tells the caller nothing is shown.
        if (this.menuItemList.size() > 0) {
            // Define a method for storing analytical XML list
            // Called before the dispensing method to distinguish between
            // whether based on the card Sort
            this.differentiateCardSort(this.menuItemList);
            // parse limittext value of xml
            if(USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase())){				
				// Limit texts are read only in menu mode, after the items are configured; toolbar
				// mode leaves the static limit fields as they were.
				this.setLimitTextValue() ;
			}
            return true;
        } else {
            return false;
        }

    }

    /**
     * set value of prepaid and postpaid limittext in the xml
     */
    public void setLimitTextValue() {
        // The capitalised names are element names in the plugin file, not the card-sort constants
        // used elsewhere in this class.
        USSD_POSTPAID_LIMITTEXT = queryUSSDLimitText("Postpaid") ;
        USSD_PREPAID_LIMITTEXT = queryUSSDLimitText("Prepaid") ;
    }
    
    /**
     * parse limittext value of xml
     * 
     * @return String of LimitText
     */
    public String queryUSSDLimitText(String strValue) {
        // Example: strValue "Prepaid" gives the path /USSD/Prepaid/item[@name="Charge"]/LimitText,
        // and the text is taken from the LimitText key of the returned map.
        String queryPath = "";
        if (tool != null) {
            queryPath = "/USSD/" + strValue + "/item[@name=\"Charge\"]/LimitText";
            Map map = tool.quertyNodeTextValueByPath(queryPath);
            // In this branch no catch surrounds the lookup, so an exception from a missing key
            // reaches the caller instead of becoming a null result.
            String strLimitTextValue = map.get("LimitText").toString();
            return strLimitTextValue;
        } else {
            // Only this branch loads the file; the import flag is set before construction, and any
            // exception is printed and turned into a null return.
            try {
                XMLTool.setImportExport(false);
                tool = new XMLTool("config/data/USSDPluginConfig.xml");
                queryPath = "/USSD/" + strValue + "/item[@name=\"Charge\"]/LimitText";
                Map map = tool.quertyNodeTextValueByPath(queryPath);
                String strLimitTextValue = map.get("LimitText").toString();
                return strLimitTextValue;
            } catch (Exception e) {
                e.printStackTrace () ;
                return null;
            }
        }
    }

    /**
     * Checks whether the menu configuration contains the entry for the given
     * card sort
     * 
     * @param strPreORPost
     *            strPost = PublicConfig.USSD_POSTPAID; strPre =
     *            PublicConfig.USSD_PREPAID;
     * @return the card sort if its menu entry exists, otherwise null
     */
    public String queryShowXML(String strPreORPost) {
        // The comparison uses fixed lower-case literals, and the returned string is a literal
        // rather than the argument; queryShow only checks it for null and adds its own constant to
        // the list.
        if (strPreORPost.equals("prepaid")) {// prepaid
            // A card sort counts as configured when its window-title resource id has an entry in
            // the menu name map.
            if (ChangeXMLtoMenu.menuName.get("IDS_WINDOW_TETLE_PREPAID") == null) {
                return null;
            } else {

                return "prepaid";
            }
        } else if (strPreORPost.equals("postpaid")) {// postpaid
            if (ChangeXMLtoMenu.menuName.get("IDS_WINDOW_TETLE_POSTPAID") == null) {
                return null;
            } else {

                return "postpaid";
            }
        } else {
            return null;
        }
    }

    /**
     * Resolution depending on the configuration file whether to differentiate
     * according to card sort
     * 
     * @param tool
     */
    public void queryDifferentiateXML(XMLTool tool) {
        List valueList = null;

        // Only the value attribute is requested, so each map in the result holds a single value
        // key.
        String[] keysValue = { "value" };

        valueList = tool.quertyNodePropertiesValueByPath("/USSD/PrePostDiffer",keysValue);
        // Only the first PrePostDiffer node is read; if the query returns no nodes, get(0) throws
        // and nothing catches it here.
        Map map = (Map) valueList.get(0);
        String strValue = ((String) map.get("value")).toString();

        // Case is ignored, so "TRUE" or "True" turns differentiation on; any other text, including
        // an empty value, turns it off.
        if ("true".equals(strValue.toLowerCase())) {
            differentiated = true;
        } else {
            differentiated = false;
        }
    }

    /**
     * According the behavior to distinguish between whether differentiation is
     * based on whether to bring a card
     * 
     * @param menuItemList
     *            store to analytic XML list
     */
    public void differentiateCardSort(List menuItemList) {
        // The tool loaded by any earlier query on this instance is reused, so the file is parsed
        // at most once per successful load.
        if (tool != null) {
            queryDifferentiateXML(tool);
        } else {
            try {
                XMLTool.setImportExport(false);
                tool = new XMLTool("config/data/USSDPluginConfig.xml");
            } catch (Exception e) {
                // A construction error is only printed; the call below still runs with whatever
                // tool holds.
                e.printStackTrace();
            }
            queryDifferentiateXML(tool);
        }

        // differentiated is read right after queryDifferentiateXML sets it. With differentiation on,
        // a USSD request is sent to decide the card sort before the menu is styled.
        if (this.differentiated) {
            String strCardSort = queryCardSort();
            // The list passed here is the same static list queryShow just filled.
            queryAndSetStyle(strCardSort, menuItemList);
        } else {
            notdifferentiateCardSort();
        }
    }

    /**
     * According the behavior to distinguish between whether differentiated on
     * the play card
     */
    public void notdifferentiateCardSort() {
        // Both item fields are reassigned before any branch reads them, so the branches below
        // always work on freshly fetched items.
        this.createUSSDMenu();
        // Two listed sorts: both are active, and no disabling is applied because differentiation
        // is off.
        if (menuItemList.size() == 2 && menuItemList.get(0) != null
                && menuItemList.get(1) != null) {

            if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase())) {
                ussdPrepaidItem.addActionListener(new ActionListener() {
                    // Each listener stores the chosen model name in the shared ConfigInterface
                    // field, then calls setUSSD, then opens the dialog titled from lb; the same
                    // three steps recur in every listener of this class.
                    public void actionPerformed(ActionEvent e) {
                        ConfigInterface.strUSSDModel = "Prepaid";
                        USSDCommand.getInstance().setUSSD();
                        new USSDDialog(frame,"Prepaid", lb.getIDS_WINDOW_TETLE_PREPAID());
                    }
                });
                ussdPostpaidItem.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        ConfigInterface.strUSSDModel = "Postpaid";
                        USSDCommand.getInstance().setUSSD();
                        new USSDDialog(frame,"Postpaid", lb.getIDS_WINDOW_TETLE_POSTPAID());
                    }
                });
            } else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool
                    .toLowerCase())) {
                // In toolbar mode the frame singleton builds the buttons; the menu items fetched
                // above are left unused.
                AppFrame.getInstance().createPostPaidToolButton(true);
                AppFrame.getInstance().createPrePaidToolButton(true);
            }

        } else if (menuItemList.size() != 0
                && menuItemList.get(0) == PublicConfig.USSD_POSTPAID) {
            if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase())) {
                // The unlisted prepaid item is dropped, so the map below records null for it.
                ussdPrepaidItem = null;
                ussdPostpaidItem.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        ConfigInterface.strUSSDModel = "Postpaid";
                        USSDCommand.getInstance().setUSSD();
                        new USSDDialog(frame,"Postpaid", lb.getIDS_WINDOW_TETLE_POSTPAID());
                    }
                });

            } else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool
                    .toLowerCase())) {
                AppFrame.getInstance().createPostPaidToolButton(true);
            }
        } else if (menuItemList.size() != 0
                && menuItemList.get(0) == PublicConfig.USSD_PREPAID) {
            if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase())) {
                ussdPostpaidItem = null;
                ussdPrepaidItem.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        ConfigInterface.strUSSDModel = "Prepaid";
                        USSDCommand.getInstance().setUSSD();
                        new USSDDialog(frame,"Prepaid", lb.getIDS_WINDOW_TETLE_PREPAID());
                    }
                });
            } else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool
                    .toLowerCase())) {
                AppFrame.getInstance().createPrePaidToolButton(true);
            }
        } else if (menuItemList.size() == 0) {
            if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase())) {
                ussdPostpaidItem = null;
                ussdPrepaidItem = null;
            }
        }
        // Both keys are always written in menu mode, even when the value is null, unlike
        // queryAndSetStyle, which skips null items.
        if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase())) {
            menuItemMap.put(PublicConfig.USSD_POSTPAID, ussdPostpaidItem);
            menuItemMap.put(PublicConfig.USSD_PREPAID, ussdPrepaidItem);
        }
    }

    /**
     * according to XML ussd-related commands to play the results of the card
     * sort
     * 
     * @return the value of card sort
     */
    public String queryCardSort() {
        // Loads the plugin file only if no earlier query on this instance has done so; a failure
        // is printed and not rethrown.
        if (tool == null) {
            try {
                XMLTool.setImportExport(false);
                tool = new XMLTool("config/data/USSDPluginConfig.xml");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        UssdManage ussdManage = new UssdManage();
        // ReturnPattern decides how the USSD reply is classified: either the special digit marker
        // or a plain substring.
        Map returnPatternMap = tool.quertyNodeTextValueByPath("/USSD/PrePostDiffer/ReturnPattern");

        String strReturnPattern = returnPatternMap.get("ReturnPattern").toString();
        // The reply to the configured card-sort command is the only input to the classification
        // below; a null argument is passed with it.
        String strValue = ussdManage.sendUssdRequest("cardSortCommand", null);
        String strCardSort = null;

        // sim card sort to judge , the regular expressions can be modify
        if ((strValue != null) && !"".equals(strValue)) {
            // The pattern is compared as text: only when the configured pattern is exactly
            // backslash-d is the reply scanned for digits. Example: the reply "Credit 12.50"
            // contains digits, so it gives prepaid, while "Contract line" gives postpaid.
            if (strReturnPattern.equals("\\d")) {
                // matches() must cover the whole reply, and '.' does not match line breaks, so a
                // reply spanning several lines fails this test and counts as postpaid even if it
                // contains digits.
                if (strValue.matches("^.*[\\d]+.*$")) {
                    strCardSort = PublicConfig.USSD_PREPAID;
                } else {
                    strCardSort = PublicConfig.USSD_POSTPAID;
                }
            } else {
                // Any other pattern is a literal substring, not a regex. Example: pattern
                // "Balance" in the reply "Your Balance is 5" is found at index 5, which gives
                // prepaid; if it is not found, the card is postpaid.
                int index = strValue.indexOf(strReturnPattern);
                if (index >= 0) {
                    strCardSort = PublicConfig.USSD_PREPAID;
                } else {
                    strCardSort = PublicConfig.USSD_POSTPAID;
                }
            }
        } else {
            strCardSort = PublicConfig.USSD_POSTPAID;
        }

        return strCardSort;
    }

    /**
     * according to configuration file to resolve differentiated the style and
     * card sort to operation the menu
     * 
     * @param strCardSort
     *            play results card sort
     * @param menuItemList
     *            analytic XML list
     */
    public void queryAndSetStyle(String strCardSort, List menuItemList) {
        // Items are created first even in toolbar mode, and the style code is read once for all
        // branches below.
        createUSSDMenu();
        // query differentiated the style
        String strUSSDMenuStyle = queryUSSDMenuStyle();

        // strCardSort from queryCardSort is always one of the two constants, so this splits
        // prepaid-card from postpaid-card handling. For each style, the two-entry actions are the
        // same in both halves; the card sort only changes the boolean passed to the toolbar button
        // creator in the single-entry cases.
        if (!(PublicConfig.USSD_POSTPAID.equals(strCardSort))
                && (PublicConfig.USSD_POSTPAID != strCardSort)) {

            // With both sorts listed, the styles map as follows: 0 and 1 disable prepaid and
            // activate postpaid; 2 and 3 do the reverse; 4 and 5 disable both; 6, 7 and any other
            // value, including null, activate both.
            if (menuItemList.size() == 2 && menuItemList.get(0) != null
                    && menuItemList.get(1) != null) {
                if (("0".equals(strUSSDMenuStyle))
                        || ("0" == strUSSDMenuStyle)
                        || ("1".equals(strUSSDMenuStyle))
                        || ("1" == strUSSDMenuStyle)) { // Open 0,1
                                                        // LockOut:white color,
                                                        // LockIn:Black color
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool
                            .toLowerCase())) {
                        ussdPrepaidItem.setEnabled(false);
                        ussdPostpaidItem.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                ConfigInterface.strUSSDModel = "Postpaid";
                                USSDCommand.getInstance().setUSSD();
                                new USSDDialog(frame,"Postpaid", lb.getIDS_WINDOW_TETLE_POSTPAID());
                            }
                        });
                    } else if (USSDStaticVariable.STR_TOOL
                            .equals(strMenuOrTool.toLowerCase())) {
                        // Where a menu item is disabled, the toolbar path calls the createAsh
                        // variant for that sort instead of the normal button creator.
                        AppFrame.getInstance().createAshPrePaidToolButton();
                        AppFrame.getInstance().createPostPaidToolButton(true);
                    }
                } else if (("6".equals(strUSSDMenuStyle))
                        || ("6" == strUSSDMenuStyle)
                        || ("7".equals(strUSSDMenuStyle))
                        || ("7" == strUSSDMenuStyle)) { // All
                                                        // Open LockOut
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool
                            .toLowerCase())) {
                        // notDispose adds both listeners, so it needs both items to be non-null,
                        // which holds in this two-entry branch.
                        notDispose();
                    } else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool
                            .toLowerCase())) {
                        AppFrame.getInstance().createPostPaidToolButton(true);
                        AppFrame.getInstance().createPrePaidToolButton(true);
                    }
                } else if (("2".equals(strUSSDMenuStyle))
                        || ("2" == strUSSDMenuStyle)
                        || ("3".equals(strUSSDMenuStyle))
                        || ("3" == strUSSDMenuStyle)) { // Lock
                                                        // LockOut:black
                                                        // character,LockIn:white
                                                        // character
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool
                            .toLowerCase())) {
                        ussdPostpaidItem.setEnabled(false);
                        ussdPrepaidItem.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                ConfigInterface.strUSSDModel = "Prepaid";
                                USSDCommand.getInstance().setUSSD();
                                new USSDDialog(frame,"Prepaid", lb.getIDS_WINDOW_TETLE_PREPAID());
                            }
                        });
                    } else if (USSDStaticVariable.STR_TOOL
                            .equals(strMenuOrTool.toLowerCase())) {
                        AppFrame.getInstance().createAshPostPaidToolButton();
                        AppFrame.getInstance().createPrePaidToolButton(true);
                    }
                } else if (("4".equals(strUSSDMenuStyle))
                        || ("4" == strUSSDMenuStyle)
                        || ("5".equals(strUSSDMenuStyle))
                        || ("5" == strUSSDMenuStyle)) { // Disable
                                                        // LockOut:black
                                                        // character, LockIn:
                                                        // black
                    // shadow
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool
                            .toLowerCase())) {
                        ussdPostpaidItem.setEnabled(false);
                        ussdPrepaidItem.setEnabled(false);
                    } else if (USSDStaticVariable.STR_TOOL
                            .equals(strMenuOrTool.toLowerCase())) {
                        AppFrame.getInstance().createAshPostPaidToolButton();
                        AppFrame.getInstance().createAshPrePaidToolButton();
                    }
                } else { // default
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool
                            .toLowerCase())) {
                        notDispose();
                    } else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool
                            .toLowerCase())) {
                        AppFrame.getInstance().createPrePaidToolButton(true);
                        AppFrame.getInstance().createPostPaidToolButton(true);
                    }
                }
            } else if (menuItemList.get(0) == PublicConfig.USSD_POSTPAID) {
                // The prepaid field is nulled so the map update at the end skips it.
                ussdPrepaidItem = null;
                if (("2".equals(strUSSDMenuStyle))
                        || ("2" == strUSSDMenuStyle)
                        || ("4".equals(strUSSDMenuStyle))
                        || ("4" == strUSSDMenuStyle)
                        || ("3".equals(strUSSDMenuStyle))
                        || ("3" == strUSSDMenuStyle)
                        || ("5".equals(strUSSDMenuStyle))
                        || ("5" == strUSSDMenuStyle)) {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool
                            .toLowerCase())) {
                        ussdPostpaidItem.setEnabled(false);
                    } else if (USSDStaticVariable.STR_TOOL
                            .equals(strMenuOrTool.toLowerCase())) {
                        AppFrame.getInstance().createAshPostPaidToolButton();
                    }
                } else if (("1".equals(strUSSDMenuStyle))
                        || ("1" == strUSSDMenuStyle)
                        || ("0".equals(strUSSDMenuStyle))
                        || ("0" == strUSSDMenuStyle)
                        || ("6".equals(strUSSDMenuStyle))
                        || ("6" == strUSSDMenuStyle)
                        || ("7".equals(strUSSDMenuStyle))
                        || ("7" == strUSSDMenuStyle)) {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool
                            .toLowerCase())) {
                        ussdPostpaidItem.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                ConfigInterface.strUSSDModel = "Postpaid";
                                USSDCommand.getInstance().setUSSD();
                                new USSDDialog(frame,"Postpaid", lb.getIDS_WINDOW_TETLE_POSTPAID());
                            }
                        });
                    } else if (USSDStaticVariable.STR_TOOL
                            .equals(strMenuOrTool.toLowerCase())) {
                        // This prepaid-card path passes false for a lone postpaid button, while
                        // the postpaid-card path below passes true.
                        AppFrame.getInstance().createPostPaidToolButton(false);
                    }
                }
            } else if (menuItemList.get(0) == PublicConfig.USSD_PREPAID) {
                // The postpaid field is nulled so the final map update leaves any earlier postpaid
                // entry in place.
                ussdPostpaidItem = null;
                if (("0".equals(strUSSDMenuStyle))
                        || ("0" == strUSSDMenuStyle)
                        || ("1".equals(strUSSDMenuStyle))
                        || ("1" == strUSSDMenuStyle)
                        || ("4".equals(strUSSDMenuStyle))
                        || ("4" == strUSSDMenuStyle)
                        || ("5".equals(strUSSDMenuStyle))
                        || ("5" == strUSSDMenuStyle)) {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool
                            .toLowerCase())) {
                        ussdPrepaidItem.setEnabled(false);
                    } else if (USSDStaticVariable.STR_TOOL
                            .equals(strMenuOrTool.toLowerCase())) {
                        AppFrame.getInstance().createAshPrePaidToolButton();
                    }
                } else if (("2".equals(strUSSDMenuStyle))
                        || ("2" == strUSSDMenuStyle)
                        || ("3".equals(strUSSDMenuStyle))
                        || ("3" == strUSSDMenuStyle)
                        || ("6".equals(strUSSDMenuStyle))
                        || ("6" == strUSSDMenuStyle)
                        || ("7".equals(strUSSDMenuStyle))
                        || ("7" == strUSSDMenuStyle)) {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool
                            .toLowerCase())) {
                        ussdPrepaidItem.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                ConfigInterface.strUSSDModel = "Prepaid";
                                USSDCommand.getInstance().setUSSD();
                                new USSDDialog(frame,"Prepaid", lb.getIDS_WINDOW_TETLE_PREPAID());
                            }
                        });
                    } else if (USSDStaticVariable.STR_TOOL
                            .equals(strMenuOrTool.toLowerCase())) {
                        AppFrame.getInstance().createPrePaidToolButton(true);
                    }
                }
            }
        } else {
            // Postpaid-card half; for every style, its two-entry actions match the prepaid-card
            // half above.
            if (menuItemList.size() == 2 && menuItemList.get(0) != null
                    && menuItemList.get(1) != null) {
                if (("0".equals(strUSSDMenuStyle))
                        || ("0" == strUSSDMenuStyle)
                        || ("1".equals(strUSSDMenuStyle))
                        || ("1" == strUSSDMenuStyle)) { // Open 0,1
                    // LockOut:white color,
                    // LockIn:Black color
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool
                            .toLowerCase())) {
                        ussdPrepaidItem.setEnabled(false);
                        ussdPostpaidItem.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                ConfigInterface.strUSSDModel = "Postpaid";
                                USSDCommand.getInstance().setUSSD();
                                new USSDDialog(frame,"Postpaid", lb.getIDS_WINDOW_TETLE_POSTPAID());
                            }
                        });
                    } else if (USSDStaticVariable.STR_TOOL
                            .equals(strMenuOrTool.toLowerCase())) {
                        AppFrame.getInstance().createAshPrePaidToolButton();
                        AppFrame.getInstance().createPostPaidToolButton(true);
                    }
                } else if (("6".equals(strUSSDMenuStyle))
                        || ("6" == strUSSDMenuStyle)
                        || ("7".equals(strUSSDMenuStyle))
                        || ("7" == strUSSDMenuStyle)) { // All
                    // Open LockOut
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool
                            .toLowerCase())) {
                        notDispose();
                    } else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool
                            .toLowerCase())) {
                        AppFrame.getInstance().createPostPaidToolButton(true);
                        AppFrame.getInstance().createPrePaidToolButton(true);
                    }
                } else if (("2".equals(strUSSDMenuStyle))
                        || ("2" == strUSSDMenuStyle)
                        || ("3".equals(strUSSDMenuStyle))
                        || ("3" == strUSSDMenuStyle)) { // Lock
                    // LockOut:black
                    // character,LockIn:white
                    // character
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool
                            .toLowerCase())) {
                        ussdPostpaidItem.setEnabled(false);
                        ussdPrepaidItem.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                ConfigInterface.strUSSDModel = "Prepaid";
                                USSDCommand.getInstance().setUSSD();
                                new USSDDialog(frame,"Prepaid", lb.getIDS_WINDOW_TETLE_PREPAID());
                            }
                        });
                    } else if (USSDStaticVariable.STR_TOOL
                            .equals(strMenuOrTool.toLowerCase())) {
                        AppFrame.getInstance().createAshPostPaidToolButton();
                        AppFrame.getInstance().createPrePaidToolButton(true);
                    }
                } else if (("4".equals(strUSSDMenuStyle))
                        || ("4" == strUSSDMenuStyle)
                        || ("5".equals(strUSSDMenuStyle))
                        || ("5" == strUSSDMenuStyle)) { // Disable
                    // LockOut:black
                    // character,
                    // LockIn: black
                    // shadow
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool
                            .toLowerCase())) {
                        ussdPostpaidItem.setEnabled(false);
                        ussdPrepaidItem.setEnabled(false);
                    } else if (USSDStaticVariable.STR_TOOL
                            .equals(strMenuOrTool.toLowerCase())) {
                        AppFrame.getInstance().createAshPostPaidToolButton();
                        AppFrame.getInstance().createAshPrePaidToolButton();
                    }
                } else { // default
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool
                            .toLowerCase())) {
                        notDispose();
                    } else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool
                            .toLowerCase())) {
                        AppFrame.getInstance().createPrePaidToolButton(true);
                        AppFrame.getInstance().createPostPaidToolButton(true);
                    }
                }
            } else if (menuItemList.get(0) == PublicConfig.USSD_POSTPAID) {
                ussdPrepaidItem = null;
                if (("2".equals(strUSSDMenuStyle))
                        || ("2" == strUSSDMenuStyle)
                        || ("4".equals(strUSSDMenuStyle))
                        || ("4" == strUSSDMenuStyle)
                        || ("3".equals(strUSSDMenuStyle))
                        || ("3" == strUSSDMenuStyle)
                        || ("5".equals(strUSSDMenuStyle))
                        || ("5" == strUSSDMenuStyle)) {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool
                            .toLowerCase())) {
                        ussdPostpaidItem.setEnabled(false);
                    } else if (USSDStaticVariable.STR_TOOL
                            .equals(strMenuOrTool.toLowerCase())) {
                        AppFrame.getInstance().createAshPostPaidToolButton();
                    }
                } else if (("0".equals(strUSSDMenuStyle))
                        || ("0" == strUSSDMenuStyle)
                        || ("1".equals(strUSSDMenuStyle))
                        || ("1" == strUSSDMenuStyle)
                        || ("6".equals(strUSSDMenuStyle))
                        || ("6" == strUSSDMenuStyle)
                        || ("7".equals(strUSSDMenuStyle))
                        || ("7" == strUSSDMenuStyle)) {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool
                            .toLowerCase())) {
                        ussdPostpaidItem.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                ConfigInterface.strUSSDModel = "Postpaid";
                                USSDCommand.getInstance().setUSSD();
                                new USSDDialog(frame,"Postpaid", lb.getIDS_WINDOW_TETLE_POSTPAID());
                            }
                        });
                    } else if (USSDStaticVariable.STR_TOOL
                            .equals(strMenuOrTool.toLowerCase())) {
                        AppFrame.getInstance().createPostPaidToolButton(true);
                    }
                }
            } else if (menuItemList.get(0) == PublicConfig.USSD_PREPAID) {
                ussdPostpaidItem = null;
                if (("0".equals(strUSSDMenuStyle))
                        || ("0" == strUSSDMenuStyle)
                        || ("4".equals(strUSSDMenuStyle))
                        || ("4" == strUSSDMenuStyle)
                        || ("1".equals(strUSSDMenuStyle))
                        || ("1" == strUSSDMenuStyle)
                        || ("5".equals(strUSSDMenuStyle))
                        || ("5" == strUSSDMenuStyle)) {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool
                            .toLowerCase())) {
                        ussdPrepaidItem.setEnabled(false);
                    } else if (USSDStaticVariable.STR_TOOL
                            .equals(strMenuOrTool.toLowerCase())) {
                        AppFrame.getInstance().createAshPrePaidToolButton();
                    }
                } else if (("2".equals(strUSSDMenuStyle))
                        || ("2" == strUSSDMenuStyle)
                        || ("3".equals(strUSSDMenuStyle))
                        || ("3" == strUSSDMenuStyle)
                        || ("6".equals(strUSSDMenuStyle))
                        || ("6" == strUSSDMenuStyle)
                        || ("7".equals(strUSSDMenuStyle))
                        || ("7" == strUSSDMenuStyle)) {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool
                            .toLowerCase())) {
                        ussdPrepaidItem.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                ConfigInterface.strUSSDModel = "Prepaid";
                                USSDCommand.getInstance().setUSSD();
                                new USSDDialog(frame,"Prepaid", lb.getIDS_WINDOW_TETLE_PREPAID());
                            }
                        });
                    } else if (USSDStaticVariable.STR_TOOL
                            .equals(strMenuOrTool.toLowerCase())) {
                        AppFrame.getInstance().createPrePaidToolButton(false);
                    }
                }
            }
        }
        // Only non-null items are stored, so in single-entry cases the dropped sort keeps whatever
        // value an earlier call left in the static map.
        if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase())) {

            if (ussdPostpaidItem != null) {
                menuItemMap.put(PublicConfig.USSD_POSTPAID, ussdPostpaidItem);
            }
            if (ussdPrepaidItem != null) {

                menuItemMap.put(PublicConfig.USSD_PREPAID, ussdPrepaidItem);
            }
        }
    }

    /**
     * Adds the dialog listeners to both menu items without any restriction
     */
    public void notDispose() {
        // Both fields must already hold items; the method is called only from two-entry branches,
        // after createUSSDMenu.
        ussdPostpaidItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ConfigInterface.strUSSDModel = "Postpaid";
                USSDCommand.getInstance().setUSSD();
                new USSDDialog(frame,"Postpaid", lb.getIDS_WINDOW_TETLE_POSTPAID());
            }
        });
        ussdPrepaidItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ConfigInterface.strUSSDModel = "Prepaid";
                USSDCommand.getInstance().setUSSD();
                new USSDDialog(frame,"Prepaid", lb.getIDS_WINDOW_TETLE_PREPAID());
            }
        });
    }

    /**
     * Get menu style
     * 
     * @return the style string value
     */
    public String queryUSSDMenuStyle() {
        // The loading pattern is shared with the other query methods; once loaded, the field is
        // reused by every later query on the instance.
        if (tool == null) {
            try {
                XMLTool.setImportExport(false);
                tool = new XMLTool("config/data/USSDPluginConfig.xml");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Map commandMap = tool
                .quertyNodeTextValueByPath("/USSD/PrePostDiffer/style"); // menu
                                                                         // for
                                                                         // style
        if (commandMap.size() > 0) {
            String strStyle = commandMap.get("style").toString(); // change MAP
                                                                  // into
                                                                  // string
            return strStyle;
        } else {
            return null;
        }
    }

    /**
     * Retrieve key-value pairs from resource information, transfer to JMenuItem
     * object
     */
    public void createUSSDMenu() {
        // The resource ids are the same keys queryShowXML checks in the menu name map, so a sort
        // listed in menu mode has a matching title.
        ussdPrepaidItem = Tools.getMenuItem("IDS_WINDOW_TETLE_PREPAID");
        ussdPostpaidItem = Tools.getMenuItem("IDS_WINDOW_TETLE_POSTPAID");
    }

    /**
     * quert the value of toolbarshow node
     * 
     * @param strPreORPost
     * @return
     */
    public boolean queryToolBarUssdShow(String strPreORPost) {
        if (tool == null) {
            try {
                XMLTool.setImportExport(false);
                tool = new XMLTool("config/data/USSDPluginConfig.xml");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // The toolbarshow node is selected by its value attribute. Example: an argument P
            // builds /USSD/toolbarshow[@value="P"], and the node text must be "true" in any case.
            Map map = tool
                    .quertyNodeTextValueByPath("/USSD/toolbarshow[@value=\""
                            + strPreORPost + "\"]");
            // A missing node gives false rather than an error, so an unconfigured sort is simply
            // hidden from the toolbar.
            if (map == null || map.size() == 0) {
                return false;
            }
            String strShowPre = map.get("toolbarshow").toString();
            if (!"true".equals(strShowPre.toLowerCase())) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * query the state of ussd menubar
     * 
     * @param key
     * @return
     */
    public boolean queryMenuBarUssd(String key) {
        // The key is both the element name under /ussd and the map key read back. Example: key K
        // queries /ussd/K and reads the K entry of the result.
        String mybegin = key;
        try {
            XMLTool.setImportExport(false);
            // This local tool reads a separate file, USSDConfig.xml, and is parsed again on every
            // call; it shadows the field without changing it.
            XMLTool tool = new XMLTool("config/data/USSDConfig.xml");

            Map commandMap = tool.quertyNodeTextValueByPath("/ussd/" + mybegin);

            // True only when the node exists and its text is "true" ignoring case; a missing node,
            // other text or any exception gives false.
            if (commandMap.size() > 0) {
                String strmenubarpop = commandMap.get(mybegin).toString();
                if (!"true".equals(strmenubarpop.toLowerCase())) {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }
}
