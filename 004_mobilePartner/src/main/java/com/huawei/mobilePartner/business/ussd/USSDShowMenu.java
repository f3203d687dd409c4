/*
 * Decides which USSD charge entries (prepaid and postpaid) appear in the application's menu or
 * toolbar, and wires each shown menu entry to open a USSD dialog. queryShow is the entry point. It
 * records the frame and mode, collects the enabled entries from config/data/USSDPluginConfig.xml
 * into the static menuItemList, and hands them to differentiateCardSort. That method reads the
 * PrePostDiffer flag. When the flag is set, it asks the card for its type over USSD and applies a
 * numeric style from the same XML through queryAndSetStyle; otherwise notdifferentiateCardSort
 * shows every listed entry as active. Menu items end up in the static menuItemMap, toolbar buttons
 * are built through the AppFrame singleton, and the parsed XMLTool is cached in a field that the
 * query methods share.
 */
package com.huawei.mobilePartner.business.ussd;

import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.USSDCommand;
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
 * 显示bars按钮
 *
 */
public class USSDShowMenu
{
    /**
     * Prepaid menu item. createUSSDMenu creates it fresh, and it is set to null when only the
     * postpaid entry is listed, so callers must expect null.
     */
    public JMenuItem ussdPrepaidItem;

    /**
     * Postpaid menu item. createUSSDMenu creates it fresh, and it is set to null when only the
     * prepaid entry is listed.
     */
    public JMenuItem ussdPostpaidItem;

    /**
     * Supplies the localized dialog titles that every click listener in this class passes to
     * USSDDialog.
     */
    public LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Owner frame passed to each USSDDialog. queryShow sets it, so listeners added afterwards read
     * the frame from the most recent call.
     */
    public AppFrame frame;

    /**
     * Keys of the entries to show, built by queryShow from PublicConfig constants. The list is
     * static, so each queryShow call replaces the list that every instance sees, and
     * notdifferentiateCardSort reads this field directly rather than a parameter.
     */
    public static List menuItemList;

    public static boolean hitEventFlag = false;

    /**
     * Maps a PublicConfig key to its menu item. It is static and never cleared here, so entries
     * persist across calls. notdifferentiateCardSort may store null values, while queryAndSetStyle
     * skips nulls and leaves the older entry in place.
     */
    public static Map menuItemMap = new HashMap();

    /**
     * Set by queryDifferentiateXML and read right after by differentiateCardSort to choose between
     * style-based handling and plain handling.
     */
    private boolean differentiated;

    /**
     * Parsed USSDPluginConfig.xml shared by the query methods. queryShowXML replaces it on every
     * call, while the other methods load it only when it is still null.
     */
    private XMLTool tool;

    /**
     * Limit notice for prepaid charging. It is filled only when queryShow runs in menu mode and
     * finds at least one entry, and it may stay null if that lookup fails.
     */
    public static String USSD_PREPAID_LIMITTEXT = null;

    public static String USSD_POSTPAID_LIMITTEXT = null;

    /**
     * Mode string, lowercased and compared with USSDStaticVariable.STR_MENU or STR_TOOL. With any
     * other value queryShow collects nothing and returns false.
     */
    public String strMenuOrTool = "";
    public JButton postPaidButton;
    public JButton prePaidButton;

    /**
     * <p>
     * Description:queryShow.实现的功能:判断提前充值是否显示，提前充值是否显示，判断分卡主流程。
     * </p>
     * @param frame
     *            主界面对象
     * @return boolean true:显示提前充值和提前充值中之一或两者都显示。 false:都不显示。
     */
    public boolean queryShow(AppFrame frame, String strMenuOrTool)
    {
        // Both fields must be set before the sorting methods run, because the branch checks and
        // listeners read these fields instead of taking parameters.
        this.frame = frame;
        this.strMenuOrTool = strMenuOrTool;
        // A new list on each call discards the entries from earlier calls.
        menuItemList = new ArrayList();
        String strPost = PublicConfig.USSD_POSTPAID;
        String strPre = PublicConfig.USSD_PREPAID;
        // Menu mode reads the show nodes and adds postpaid before prepaid; toolbar mode reads the
        // toolbarshow nodes and adds prepaid first. This order matters only for the single-entry
        // checks, which look at index 0.
        if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
        {
            if (!(queryShowXML(strPost) == null))
            {
                menuItemList.add(strPost);
            }
            if (!(queryShowXML(strPre) == null))
            {
                menuItemList.add(strPre);
            }
        }
        else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
        {
            if (queryToolBarUssdShow(PublicConfig.USSD_PREPAID)) menuItemList.add(PublicConfig.USSD_PREPAID);
            if (queryToolBarUssdShow(PublicConfig.USSD_POSTPAID)) menuItemList.add(PublicConfig.USSD_POSTPAID);
        }
        // Example: if only the show node for USSD_PREPAID is true, the list is [prepaid], the
        // items are built, the limit texts are loaded and the method returns true. With no true
        // nodes nothing is built and it returns false.
        if (menuItemList.size() > 0)
        {
            differentiateCardSort(menuItemList);
            if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
            {
                // Limit texts are used only for menu entries, so toolbar mode skips these two XML
                // lookups.
                setLimitTextValue();
            }
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * <p>
     * Description:setLimitTextValue.实现的功能:设置充值被限时的提示信息
     * </p>
     */
    public void setLimitTextValue()
    {
        // Each lookup reads the LimitText child of the item named Charge under the Postpaid or
        // Prepaid node.
        USSD_POSTPAID_LIMITTEXT = queryUSSDLimitText("Postpaid");
        USSD_PREPAID_LIMITTEXT = queryUSSDLimitText("Prepaid");
    }

    /**
     * <p>
     * Description:queryUSSDLimitText.实现的功能:查询充值被限时的提示信息
     * </p>
     * @param strValue
     *            查询类型
     * @return 对应类型的提示信息
     */
    public String queryUSSDLimitText(String strValue)
    {
        // When a tool is already cached, the lookup runs outside the try block, so a missing
        // LimitText node reaches the caller as an exception instead of producing a null return.
        if (tool != null)
        {
            Map map = tool.quertyNodeTextValueByPath("/USSD/" + strValue + "/item[@name=\"Charge\"]" + "/LimitText");
            String strLimitTextValue = map.get("LimitText").toString();
            return strLimitTextValue;
        }
        try
        {
            XMLTool.setImportExport(false);
            tool = new XMLTool("config/data/USSDPluginConfig.xml");
            // On this fresh-load path, any failure, including a missing LimitText node, is printed
            // and turned into null.
            Map map = tool.quertyNodeTextValueByPath("/USSD/" + strValue + "/item[@name=\"Charge\"]" + "/LimitText");
            String strLimitTextValue = map.get("LimitText").toString();

            return strLimitTextValue;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * <p>
     * Description:queryShowXML.实现的功能:XML文件中是否配置该标签，且值为true
     * </p>
     * @param strPreORPost
     * @return 配置且为true时返回strPreORPost，否则返回null
     */
    public String queryShowXML(String strPreORPost)
    {
        try
        {
            // Always reloads the file and overwrites the cached tool, so after queryShow runs in
            // menu mode the later methods reuse this instance.
            XMLTool.setImportExport(false);
            tool = new XMLTool("config/data/USSDPluginConfig.xml");
            // Selects the show node whose value attribute equals the key. An empty map means the
            // key is not configured, and the method returns null.
            Map map = tool.quertyNodeTextValueByPath("/USSD/show[@value=\"" + strPreORPost + "\"]");
            if ((map == null) || (map.size() == 0)) { return null; }
            String strShowPre = map.get("show").toString();
            // The text is compared ignoring case, so True and TRUE both count. On success the key
            // itself is returned instead of a boolean.
            if (!"true".equals(strShowPre.toLowerCase()))
                return null;
            else
                return strPreORPost;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the value attribute of the first /USSD/PrePostDiffer node and sets differentiated when
     * that value equals true, ignoring case. It needs at least one such node carrying the
     * attribute: an empty result list or a missing attribute throws here instead of defaulting to
     * false.
     */
    public void queryDifferentiateXML(XMLTool tool)
    {
        String[] keys = new String[] { "value" };

        List valueList = tool.quertyNodePropertiesValueByPath("/USSD/PrePostDiffer", keys);
        Map map = (Map) valueList.get(0);
        String strValue = (String) map.get("value");
        if ("true".equals(strValue.toLowerCase()))
            differentiated = true;
        else
            differentiated = false;
    }

    /**
     * <p>
     * Description:differentiateCardSort
     * .实现的功能:根据XML配置判断是否分卡，分卡时按卡类型设置显示风格，否则按不分卡处理
     * </p>
     * @param menuItemList
     *            需要显示的项列表
     */
    public void differentiateCardSort(List menuItemList)
    {
        // Reuses the cached tool when one exists; otherwise it loads the file first and only
        // prints any load error.
        if (tool != null)
            queryDifferentiateXML(tool);
        else
        {
            try
            {
                XMLTool.setImportExport(false);
                tool = new XMLTool("config/data/USSDPluginConfig.xml");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            queryDifferentiateXML(tool);
        }
        // With differentiation on, the card is queried over USSD and the configured style decides
        // which entries are enabled or greyed. With it off, every listed entry is shown active.
        if (this.differentiated)
        {
            String strCardSort = queryCardSort();
            queryAndSetStyle(strCardSort, menuItemList);
        }
        else
        {
            notdifferentiateCardSort();
        }
    }

    /**
     * <p>
     * Description: 实现的功能是:不分卡对提前充值，提前充值中按钮处理
     * </p>
     */
    public void notdifferentiateCardSort()
    {
        // The items are recreated on every call, so listeners added by earlier calls are not
        // carried over to the new items.
        createUSSDMenu();
        // Both entries listed. In menu mode, each item gets a listener that stores its model name
        // in ConfigInterface.strUSSDModel, calls setUSSD on the USSDCommand singleton and opens a
        // USSDDialog titled from the language bean.
        if ((menuItemList.size() == 2) && (menuItemList.get(0) != null) && (menuItemList.get(1) != null))
        {
            if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
            {
                ussdPrepaidItem.addActionListener(new ActionListener()
                {

                    public void actionPerformed(ActionEvent w)
                    {
                        ConfigInterface.strUSSDModel = "Prepaid";
                        USSDCommand.getInstance().setUSSD();
                        new USSDDialog(frame, "Prepaid", lb.getIDS_WINDOW_TETLE_PREPAID());
                    }
                });
                ussdPostpaidItem.addActionListener(new ActionListener()
                {

                    public void actionPerformed(ActionEvent w)
                    {

                        ConfigInterface.strUSSDModel = "Postpaid";
                        USSDCommand.getInstance().setUSSD();
                        new USSDDialog(frame, "Postpaid", lb.getIDS_WINDOW_TETLE_POSTPAID());

                    }
                });
            }
            else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
            {
                // Toolbar buttons are built by the AppFrame singleton; the prePaidButton and
                // postPaidButton fields of this class are not set here.
                AppFrame.getInstance().createPostPaidToolButton(true);
                AppFrame.getInstance().createPrePaidToolButton(true);
            }
        }
        else if ((menuItemList.size() != 0) && (menuItemList.get(0) == PublicConfig.USSD_POSTPAID))
        {
            if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
            {
                ussdPrepaidItem = null;
                ussdPostpaidItem.addActionListener(new ActionListener()
                {

                    public void actionPerformed(ActionEvent w)
                    {

                        ConfigInterface.strUSSDModel = "Postpaid";
                        USSDCommand.getInstance().setUSSD();
                        new USSDDialog(frame, "Postpaid", lb.getIDS_WINDOW_TETLE_POSTPAID());

                    }
                });
            }
            else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
            {
                AppFrame.getInstance().createPostPaidToolButton(true);
            }

        }
        else if ((menuItemList.size() != 0) && (menuItemList.get(0) == PublicConfig.USSD_PREPAID))
        {
            if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
            {
                ussdPostpaidItem = null;
                ussdPrepaidItem.addActionListener(new ActionListener()
                {

                    public void actionPerformed(ActionEvent w)
                    {
                        ConfigInterface.strUSSDModel = "Prepaid";
                        USSDCommand.getInstance().setUSSD();
                        new USSDDialog(frame, "Prepaid", lb.getIDS_WINDOW_TETLE_PREPAID());
                    }
                });
            }
            else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
            {
                AppFrame.getInstance().createPrePaidToolButton(true);
            }
        }
        else if (menuItemList.size() == 0)
        {
            // Reached only with an empty list, which queryShow never passes on; in menu mode both
            // items are nulled.
            if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
            {
                ussdPostpaidItem = null;
                ussdPrepaidItem = null;
            }

        }
        // Menu mode stores both items, null ones included, so an entry that is not listed
        // overwrites any earlier item under its key.
        if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
        {
            menuItemMap.put(PublicConfig.USSD_POSTPAID, ussdPostpaidItem);
            menuItemMap.put(PublicConfig.USSD_PREPAID, ussdPrepaidItem);
        }
    }

    /**
     * <p>
     * Description:queryCardSort. 实现的功能:从XML文件中取出配置的关键码，然后向智能卡发送USSD请求
     * ，根据返回结果判断卡类型
     * </p>
     * @return 卡类型：提前充值（PublicConfig.USSD_PREPAID）或提前充值中（PublicConfig.USSD_POSTPAID）
     */
    public String queryCardSort()
    {
        // Loads the config only when no tool is cached yet.
        if (tool == null)
        {
            try
            {
                XMLTool.setImportExport(false);
                tool = new XMLTool("config/data/USSDPluginConfig.xml");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // The card type is decided by a single USSD request, sent through UssdManage with the
        // command key cardSortCommand.
        UssdManage ussdManage = new UssdManage();
        // PrePostDiffer must contain a ReturnPattern node; its text decides how the reply is
        // tested.
        Map returnPatternMap = tool.quertyNodeTextValueByPath("/USSD/PrePostDiffer/ReturnPattern");
        String strReturnPattern = returnPatternMap.get("ReturnPattern").toString();
        String strValue = ussdManage.sendUssdRequest("cardSortCommand", null);

        String strCardSort = null;
        // A null or empty reply counts as postpaid without looking at the pattern.
        if ((strValue != null) && (!("".equals(strValue))))
        {
            // A pattern of exactly backslash-d means any digit. For example, a reply "Balance 25"
            // contains digits and counts as prepaid, while a reply with no digit counts as
            // postpaid.
            if (strReturnPattern.equals("\\d"))
            {
                if (strValue.matches("^.*[\\d]+.*$"))
                {
                    strCardSort = PublicConfig.USSD_PREPAID;
                }
                else
                {
                    strCardSort = PublicConfig.USSD_POSTPAID;
                }
            }
            else
            {
                // Any other pattern is a plain substring test, not a regular expression. With
                // pattern OK, the reply "Status OK" contains it, so index is 7 and the card counts
                // as prepaid.
                int index = strValue.indexOf(strReturnPattern);
                if (index >= 0)
                {
                    strCardSort = PublicConfig.USSD_PREPAID;
                }
                else
                {
                    strCardSort = PublicConfig.USSD_POSTPAID;
                }
            }
        }
        else
        {
            strCardSort = PublicConfig.USSD_POSTPAID;
        }
        return strCardSort;
    }

    /**
     * <p>
     * Description:queryAndSetStyle. 实现的功能:从XML文件中取出提前充值，提前充值中的显示风格
     * </p>
     * @param strCardSort
     *            卡分类的结果，可以是提前充值，也可以是提前充值中
     * @param menuItemList
     *            需要显示的项列表
     */
    public void queryAndSetStyle(String strCardSort, List menuItemList)
    {
        // Fresh items are built before the style is read, so every branch below works on new items
        // that have no earlier listeners.
        createUSSDMenu();
        // The style may be null when the XML has no style node. With two entries, null falls to
        // the final else branch (both active). With a single entry, null matches no branch, so
        // that item gets no listener.
        String strUSSDMenuStyle = queryUSSDMenuStyle();
        // Taken for any card type other than the postpaid constant; the else branch further down
        // handles postpaid cards.
        if ((!PublicConfig.USSD_POSTPAID.equals(strCardSort)) && (PublicConfig.USSD_POSTPAID != strCardSort))
        {
            // Two entries: styles 0 and 1 grey the prepaid entry and keep postpaid active, 2 and 3
            // do the reverse, 4 and 5 grey both, and 6, 7 or any other value keep both active. A
            // greyed menu item is set disabled and gets no listener; in toolbar mode it is built
            // with the Ash variant of the AppFrame builder.
            if ((menuItemList.size() == 2) && (menuItemList.get(0) != null) && (menuItemList.get(1) != null))
            {
                if ("0".equals(strUSSDMenuStyle) || "0" == strUSSDMenuStyle || "1".equals(strUSSDMenuStyle)
                        || "1" == strUSSDMenuStyle)
                {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
                    {
                        ussdPrepaidItem.setEnabled(false);
                        ussdPostpaidItem.addActionListener(new ActionListener()
                        {

                            public void actionPerformed(ActionEvent w)
                            {
                                ConfigInterface.strUSSDModel = "Postpaid";
                                USSDCommand.getInstance().setUSSD();
                                new USSDDialog(frame, "Postpaid", lb.getIDS_WINDOW_TETLE_POSTPAID());
                            }
                        });
                    }
                    else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
                    {
                        AppFrame.getInstance().createAshPrePaidToolButton();
                        AppFrame.getInstance().createPostPaidToolButton(true);
                    }

                }
                else if ("6".equals(strUSSDMenuStyle) || "6" == strUSSDMenuStyle || "7".equals(strUSSDMenuStyle)
                        || "7" == strUSSDMenuStyle)
                {
                    // Both entries active in menu mode: notDispose adds the listeners to both new
                    // items.
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
                    {
                        notDispose();
                    }
                    else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
                    {
                        AppFrame.getInstance().createPostPaidToolButton(true);
                        AppFrame.getInstance().createPrePaidToolButton(true);
                    }
                }
                else if ("2".equals(strUSSDMenuStyle) || "2" == strUSSDMenuStyle || "3".equals(strUSSDMenuStyle)
                        || "3" == strUSSDMenuStyle)
                {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
                    {
                        ussdPostpaidItem.setEnabled(false);
                        ussdPrepaidItem.addActionListener(new ActionListener()
                        {

                            public void actionPerformed(ActionEvent w)
                            {
                                ConfigInterface.strUSSDModel = "Prepaid";
                                USSDCommand.getInstance().setUSSD();
                                new USSDDialog(frame, "Prepaid", lb.getIDS_WINDOW_TETLE_PREPAID());
                            }
                        });
                    }
                    else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
                    {
                        AppFrame.getInstance().createAshPostPaidToolButton();
                        AppFrame.getInstance().createPrePaidToolButton(true);
                    }
                }
                else if ("4".equals(strUSSDMenuStyle) || "4" == strUSSDMenuStyle || "5".equals(strUSSDMenuStyle)
                        || "5" == strUSSDMenuStyle)
                {
                    // Both entries greyed: neither item gets a listener.
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
                    {
                        ussdPostpaidItem.setEnabled(false);
                        ussdPrepaidItem.setEnabled(false);
                    }
                    else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
                    {
                        AppFrame.getInstance().createAshPostPaidToolButton();
                        AppFrame.getInstance().createAshPrePaidToolButton();
                    }
                }
                else
                {
                    // A style that is unrecognized or null behaves like styles 6 and 7.
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
                    {
                        notDispose();
                    }
                    else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
                    {
                        AppFrame.getInstance().createPrePaidToolButton(true);
                        AppFrame.getInstance().createPostPaidToolButton(true);
                    }
                }
            }
            else if (menuItemList.get(0) == PublicConfig.USSD_POSTPAID)
            {
                // Only the postpaid entry is listed, so the prepaid item is dropped and the map
                // skips it. Styles 2 to 5 grey the postpaid entry, and 0, 1, 6 and 7 keep it
                // active, the same split the two-entry table applies to postpaid.
                ussdPrepaidItem = null;
                if ("2".equals(strUSSDMenuStyle) || "2" == strUSSDMenuStyle || "4".equals(strUSSDMenuStyle)
                        || "4" == strUSSDMenuStyle || "3".equals(strUSSDMenuStyle) || "3" == strUSSDMenuStyle
                        || "5".equals(strUSSDMenuStyle) || "5" == strUSSDMenuStyle)
                {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
                    {
                        ussdPostpaidItem.setEnabled(false);
                    }
                    else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
                    {
                        AppFrame.getInstance().createAshPostPaidToolButton();
                    }
                }
                else if ("1".equals(strUSSDMenuStyle) || "1" == strUSSDMenuStyle || "0".equals(strUSSDMenuStyle)
                        || "0" == strUSSDMenuStyle || "6".equals(strUSSDMenuStyle) || "6" == strUSSDMenuStyle
                        || "7".equals(strUSSDMenuStyle) || "7" == strUSSDMenuStyle)
                {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
                    {
                        ussdPostpaidItem.addActionListener(new ActionListener()
                        {

                            public void actionPerformed(ActionEvent w)
                            {

                                ConfigInterface.strUSSDModel = "Prepaid";
                                USSDCommand.getInstance().setUSSD();
                                new USSDDialog(frame, "Prepaid", lb.getIDS_WINDOW_TETLE_PREPAID());
                            }
                        });
                    }
                    else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
                    {
                        AppFrame.getInstance().createPostPaidToolButton(false);
                    }
                }

            }
            else if (menuItemList.get(0) == PublicConfig.USSD_PREPAID)
            {
                // Only the prepaid entry is listed, so the postpaid item is dropped. Styles 0, 1,
                // 4 and 5 grey the prepaid entry, and 2, 3, 6 and 7 keep it active, matching how
                // the two-entry table treats prepaid.
                ussdPostpaidItem = null;
                if ("0".equals(strUSSDMenuStyle) || "0" == strUSSDMenuStyle || "1".equals(strUSSDMenuStyle)
                        || "1" == strUSSDMenuStyle || "4".equals(strUSSDMenuStyle) || "4" == strUSSDMenuStyle
                        || "5".equals(strUSSDMenuStyle) || "5" == strUSSDMenuStyle)
                {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
                    {
                        ussdPrepaidItem.setEnabled(false);
                    }
                    else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
                    {
                        AppFrame.getInstance().createAshPrePaidToolButton();
                    }
                }
                else if ("2".equals(strUSSDMenuStyle) || "2" == strUSSDMenuStyle || "3".equals(strUSSDMenuStyle)
                        || "3" == strUSSDMenuStyle || "6".equals(strUSSDMenuStyle) || "6" == strUSSDMenuStyle
                        || "7".equals(strUSSDMenuStyle) || "7" == strUSSDMenuStyle)
                {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
                    {
                        ussdPrepaidItem.addActionListener(new ActionListener()
                        {

                            public void actionPerformed(ActionEvent w)
                            {
                                ConfigInterface.strUSSDModel = "Prepaid";
                                USSDCommand.getInstance().setUSSD();
                                new USSDDialog(frame, "Prepaid", lb.getIDS_WINDOW_TETLE_PREPAID());
                            }
                        });
                    }
                    else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
                    {
                        AppFrame.getInstance().createPrePaidToolButton(true);
                    }
                }
            }
        }
        else
        {
            // Postpaid card: the style tables here grey exactly the same entries as the branch
            // above, so the card type does not change which entries are greyed.
            if ((menuItemList.size() == 2) && (menuItemList.get(0) != null) && (menuItemList.get(1) != null))
            {

                if ("0".equals(strUSSDMenuStyle) || "0" == strUSSDMenuStyle || "1".equals(strUSSDMenuStyle)
                        || "1" == strUSSDMenuStyle)
                {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
                    {
                        ussdPrepaidItem.setEnabled(false);
                        ussdPostpaidItem.addActionListener(new ActionListener()
                        {

                            public void actionPerformed(ActionEvent w)
                            {

                                ConfigInterface.strUSSDModel = "Postpaid";
                                USSDCommand.getInstance().setUSSD();
                                new USSDDialog(frame, "Postpaid", lb.getIDS_WINDOW_TETLE_POSTPAID());

                            }
                        });
                    }
                    else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
                    {
                        AppFrame.getInstance().createAshPrePaidToolButton();
                        AppFrame.getInstance().createPostPaidToolButton(true);
                    }

                }
                else if ("6".equals(strUSSDMenuStyle) || "6" == strUSSDMenuStyle || "7".equals(strUSSDMenuStyle)
                        || "7" == strUSSDMenuStyle)
                {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
                    {
                        notDispose();
                    }
                    else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
                    {
                        AppFrame.getInstance().createPostPaidToolButton(true);
                        AppFrame.getInstance().createPrePaidToolButton(true);
                    }
                }
                else if ("2".equals(strUSSDMenuStyle) || "2" == strUSSDMenuStyle || "3".equals(strUSSDMenuStyle)
                        || "3" == strUSSDMenuStyle)
                {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
                    {
                        ussdPostpaidItem.setEnabled(false);
                        ussdPrepaidItem.addActionListener(new ActionListener()
                        {

                            public void actionPerformed(ActionEvent w)
                            {
                                ConfigInterface.strUSSDModel = "Prepaid";
                                USSDCommand.getInstance().setUSSD();
                                new USSDDialog(frame, "Prepaid", lb.getIDS_WINDOW_TETLE_PREPAID());
                            }
                        });
                    }
                    else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
                    {
                        AppFrame.getInstance().createAshPostPaidToolButton();
                        AppFrame.getInstance().createPrePaidToolButton(true);
                    }

                }
                else if ("4".equals(strUSSDMenuStyle) || "4" == strUSSDMenuStyle || "5".equals(strUSSDMenuStyle)
                        || "5" == strUSSDMenuStyle)
                {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
                    {
                        ussdPostpaidItem.setEnabled(false);
                        ussdPrepaidItem.setEnabled(false);
                    }
                    else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
                    {
                        AppFrame.getInstance().createAshPostPaidToolButton();
                        AppFrame.getInstance().createAshPrePaidToolButton();
                    }
                }
                else
                {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
                    {
                        notDispose();
                    }
                    else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
                    {
                        AppFrame.getInstance().createPrePaidToolButton(true);
                        AppFrame.getInstance().createPostPaidToolButton(true);
                    }
                }
            }
            else if (menuItemList.get(0) == PublicConfig.USSD_POSTPAID)
            {
                ussdPrepaidItem = null;
                if ("2".equals(strUSSDMenuStyle) || "2" == strUSSDMenuStyle || "4".equals(strUSSDMenuStyle)
                        || "4" == strUSSDMenuStyle || "3".equals(strUSSDMenuStyle) || "3" == strUSSDMenuStyle
                        || "5".equals(strUSSDMenuStyle) || "5" == strUSSDMenuStyle)
                {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
                    {
                        ussdPostpaidItem.setEnabled(false);
                    }
                    else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
                    {
                        AppFrame.getInstance().createAshPostPaidToolButton();
                    }
                }
                else if ("0".equals(strUSSDMenuStyle) || "0" == strUSSDMenuStyle || "1".equals(strUSSDMenuStyle)
                        || "1" == strUSSDMenuStyle || "6".equals(strUSSDMenuStyle) || "6" == strUSSDMenuStyle
                        || "7".equals(strUSSDMenuStyle) || "7" == strUSSDMenuStyle)
                {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
                    {
                        ussdPostpaidItem.addActionListener(new ActionListener()
                        {

                            public void actionPerformed(ActionEvent w)
                            {

                                ConfigInterface.strUSSDModel = "Postpaid";
                                USSDCommand.getInstance().setUSSD();
                                new USSDDialog(frame, "Postpaid", lb.getIDS_WINDOW_TETLE_POSTPAID());
                            }
                        });
                    }
                    else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
                    {
                        AppFrame.getInstance().createPostPaidToolButton(true);
                    }

                }
            }
            else if (menuItemList.get(0) == PublicConfig.USSD_PREPAID)
            {
                ussdPostpaidItem = null;
                if ("0".equals(strUSSDMenuStyle) || "0" == strUSSDMenuStyle || "4".equals(strUSSDMenuStyle)
                        || "4" == strUSSDMenuStyle || "1".equals(strUSSDMenuStyle) || "1" == strUSSDMenuStyle
                        || "5".equals(strUSSDMenuStyle) || "5" == strUSSDMenuStyle)
                {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
                    {
                        ussdPrepaidItem.setEnabled(false);
                    }
                    else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
                    {
                        AppFrame.getInstance().createAshPrePaidToolButton();
                    }
                }
                else if ("2".equals(strUSSDMenuStyle) || "2" == strUSSDMenuStyle || "3".equals(strUSSDMenuStyle)
                        || "3" == strUSSDMenuStyle || "6".equals(strUSSDMenuStyle) || "6" == strUSSDMenuStyle
                        || "7".equals(strUSSDMenuStyle) || "7" == strUSSDMenuStyle)
                {
                    if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
                    {
                        ussdPrepaidItem.addActionListener(new ActionListener()
                        {

                            public void actionPerformed(ActionEvent w)
                            {
                                ConfigInterface.strUSSDModel = "Postpaid";
                                USSDCommand.getInstance().setUSSD();
                                new USSDDialog(frame, "Postpaid", lb.getIDS_WINDOW_TETLE_POSTPAID());
                            }
                        });
                    }
                    else if (USSDStaticVariable.STR_TOOL.equals(strMenuOrTool.toLowerCase()))
                    {
                        AppFrame.getInstance().createPrePaidToolButton(false);
                    }
                }
            }
        }
        // Only non-null items are stored, so an entry that is not listed keeps whatever item the
        // map held for it before.
        if (USSDStaticVariable.STR_MENU.equals(strMenuOrTool.toLowerCase()))
        {
            if (null != ussdPostpaidItem)
                menuItemMap.put(PublicConfig.USSD_POSTPAID, ussdPostpaidItem);

            if (null != ussdPrepaidItem) menuItemMap.put(PublicConfig.USSD_PREPAID, ussdPrepaidItem);
        }
    }

    /**
     * Adds the click listeners to both items. Both must already exist from createUSSDMenu, because
     * a null item throws here.
     */
    public void notDispose()
    {
        ussdPostpaidItem.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent w)
            {

                ConfigInterface.strUSSDModel = "Postpaid";
                USSDCommand.getInstance().setUSSD();
                new USSDDialog(frame, "Postpaid", lb.getIDS_WINDOW_TETLE_POSTPAID());
            }
        });
        ussdPrepaidItem.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent w)
            {

                ConfigInterface.strUSSDModel = "Prepaid";
                USSDCommand.getInstance().setUSSD();
                new USSDDialog(frame, "Prepaid", lb.getIDS_WINDOW_TETLE_PREPAID());

            }
        });
    }

    /**
     * <p>
     * Description:queryUSSDMenuStyle. 实现的功能:从XML文件中取出提前充值，提前充值中的显示风格
     * </p>
     * @return strUSSDMenuStyle: XML文件中提前充值，提前充值中的显示风格，未配置时返回null
     */
    public String queryUSSDMenuStyle()
    {
        // Loads the config if no tool is cached, then reads the text of the style node under
        // PrePostDiffer.
        if (tool == null)
        {
            try
            {
                XMLTool.setImportExport(false);
                tool = new XMLTool("config/data/USSDPluginConfig.xml");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        Map commandMap = tool.quertyNodeTextValueByPath("/USSD/PrePostDiffer/style");
        // A missing style node gives an empty map and a null result, which queryAndSetStyle treats
        // as an unknown style.
        if (commandMap.size() > 0)
        {
            String strStyle = commandMap.get("style").toString();
            return strStyle;
        }

        return null;

    }

    /**
     * Replaces both fields with new JMenuItem objects that have no text; items held before are no
     * longer referenced by these fields.
     */
    public void createUSSDMenu()
    {
        ussdPrepaidItem = new JMenuItem();
        ussdPostpaidItem = new JMenuItem();
    }

    /**
     * 
     * <p>
     * Description: queryToolBarUssdShow.实现的功能:从XML文件中读取工具栏是否显示该按钮
     * </p>
     * @param strPreORPost
     * @return 配置且为true时返回true，否则返回false
     */
    public boolean queryToolBarUssdShow(String strPreORPost)
    {
        // Reuses the cached tool if one exists; unlike queryShowXML, it does not reload the file
        // when a tool is already cached.
        if (tool == null)
        {
            try
            {
                XMLTool.setImportExport(false);
                tool = new XMLTool("config/data/USSDPluginConfig.xml");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        try
        {
            // Reads the toolbarshow node whose value attribute equals the key. A missing node or
            // text other than true (case ignored) gives false, and any lookup error is printed and
            // also gives false.
            Map map = tool.quertyNodeTextValueByPath("/USSD/toolbarshow[@value=\"" + strPreORPost + "\"]");
            if ((map == null) || (map.size() == 0)) { return false; }
            String strShowPre = map.get("toolbarshow").toString();
            if (!"true".equals(strShowPre.toLowerCase()))
                return false;
            else
                return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * <p>
     * Description: queryMenuBarUssd.实现的功能:从USSDConfig.xml中读取menubarpop配置
     * </p>
     * @return 配置且为true时返回true，否则返回false
     */
    public boolean queryMenuBarUssd()
    {
        // Reads a different file, config/data/USSDConfig.xml, through a local XMLTool, so the
        // cached tool field is left unchanged. The menubarpop text must equal true ignoring case;
        // a missing node or a load error returns false.
        try
        {
            XMLTool.setImportExport(false);
            XMLTool tool = new XMLTool("config/data/USSDConfig.xml");
            Map commandMap = tool.quertyNodeTextValueByPath("/ussd/menubarpop");
            if (commandMap.size() > 0)
            {
                String strmenubarpop = commandMap.get("menubarpop").toString();
                if (!"true".equals(strmenubarpop.toLowerCase()))
                    return false;
                else
                    return true;
            }
            else
                return false;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }
}
