/*
 * Turns a menu configuration XML into a Swing menu bar, and writes item visibility back into that
 * file. readMenuConfig parses the stream with JDOM and builds a JMenuBar for each root child that
 * is marked as a menubar. It then hands that element to addNode, which walks the tree recursively
 * and attaches menus, plain items and radio items whose isShow attribute is true. Each attached
 * component is stored in the static menuName map under its raw text attribute. Plain and radio
 * items forward clicks to ActionPerformed, and the tools_1 menu is filled with one radio item per
 * language instead of its XML children.
 */
package com.huawei.mobilePartner.gui.model.menuConfig;

import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageTypeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.LanguageSelectAction;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.border.EmptyBorder;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.xpath.XPath;

public class ChangeXMLtoMenu {
	/**
	 * Keyed by the untranslated text attribute. A later node with the same text replaces the
	 * earlier entry, and entries outlive each build because the map is static.
	 */
	public static Map menuName = new HashMap();

    /**
     * Shared by every rbmenuitem this instance builds, so only one of them can be selected across
     * the whole tree. Because the instance is a singleton, later rebuilds keep adding to the same
     * group.
     */
    private ButtonGroup group = new ButtonGroup();
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    private static ChangeXMLtoMenu instance = null;

    private ChangeXMLtoMenu()
    {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static ChangeXMLtoMenu getInstance()
    {
    	if(instance == null)
    	{
    		instance = new ChangeXMLtoMenu();
    		return instance;
    	}
    	else
    	{
    		return instance;
    	}
    }

    /**
     * isShow needs at least seven flags, matched to itemNames by index: isShow[0] sets operation_1
     * and isShow[6] sets Ussd. Each flag is written as the string true or false. Errors are only
     * printed, and true is returned either way.
     */
    public boolean isShowMenu(boolean[] isShow) {
        XMLTool.setImportExport(false);
        XMLTool xmltool = null;
        String[] itemNames = { "operation_1", "operation_2", "operation_3",
                "operation_4", "call_Info", "call_Log", "Ussd" };
        try {
            // Write the visibility of each operation item back to the menu configuration
            xmltool = new XMLTool("config/data/MenuConfig.xml");
            for (int i = 0; i < itemNames.length; i++) {
                // For i = 4 the path is
                // menuConfig/module/menu[@text="operation_0"]/item[@text="call_Info"].
                xmltool.updateNodePropertiesValue("menuConfig/module/menu[@text=\"operation_0\"]/item[@text=\""+itemNames[i]+"\"]", "isShow", isShow[i]
                        + "");
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Builds the menu bar described by the menu configuration XML.
     * @param in stream of the menu configuration XML
     * @return JMenuBar the menu bar, or null if none is defined
     */
    public JMenuBar readMenuConfig(InputStream in) {
        List listJdom = null;
        Element child = null;
        SAXBuilder sb = null;
        Document doc = null;
        Element root = null;
        XPath xpath = null;
        JMenuBar menuBar = null;
        try {
            sb = new SAXBuilder();
            doc = sb.build(in);
            root = doc.getRootElement();
            listJdom = root.getChildren();
            Iterator iter = listJdom.iterator();
            while (iter.hasNext()) {
                child = (Element) iter.next();
                // The attributes are read by position, not by name. A child with fewer than two
                // attributes throws here, and the catch below ends the loop, returning the bar
                // built so far.
                List listAttributes = child.getAttributes();
                Map map = new HashMap();
                // first attribute is the type, second the name
                map.put("type", listAttributes.get(0));
                map.put("name", listAttributes.get(1));
                // The stored value is the JDOM Attribute itself, so this searches its toString
                // text. Each match creates a new bar, so only the last menubar element is
                // returned, and null is returned if there is none.
                if (map.get("type").toString().indexOf("menubar") > -1) {
                    menuBar = new JMenuBar();
                    menuBar.setBackground(ChangeColor.getColor(cb
                            .getAppFrame_createMenuBar_1()));
                    // Left-aligned, with no horizontal gap and a 3-pixel vertical gap.
                    menuBar.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 3));
                    menuBar.setBorder(new EmptyBorder(0, 2, 0, 0));
                    addNode(child, menuBar, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            child = null;
            listJdom = null;
        }
        return menuBar;
    }

    /**
     * The display label is the languageMap entry for the text attribute, while irregularText keeps
     * the raw key. Menu, menuitem and rbmenuitem nodes need an isShow attribute, because it is
     * compared with equalsIgnoreCase. A node whose isShow is not true is skipped together with its
     * whole subtree.
     */
    public void addNode(Element e, JMenuBar menuBar, JMenu menu) {

        CustomizeInit.getLanguageBean();
        String type = e.getAttributeValue("type");
        String text = (String) CustomizeInit.getCustomizeInit().languageMap.get(
                e.getAttributeValue("text"));
        String irregularText = e.getAttributeValue("text");
        String command = e.getAttributeValue("command");
        String isShow = e.getAttributeValue("isShow");
        try {
            // Only an onlineupdate_menu node marked isShow="false" changes this flag; any other
            // node leaves it as it is.
            if("onlineupdate_menu".equals(irregularText)&&"false".equals(isShow))
            {
                PublicConfig.onlineUpdate_Menu = false;
            }
        }
        catch(Exception ex)
        {
            PublicConfig.onlineUpdate_Menu = true;
        }
        // All three component kinds are built for every node, but only the one matching the type
        // is attached.
        JMenu menuchild = new JMenu(text);
        JMenuItem item = new JMenuItem(text);
        item.setFont(new Font(null, Font.PLAIN, 12));
        item.setBackground(Color.WHITE);
        item.setOpaque(true);
        JRadioButtonMenuItem radio = new JRadioButtonMenuItem(text);
        radio.setFont(new Font(null, Font.PLAIN, 12));
        radio.setBackground(Color.WHITE);
        radio.setOpaque(true);
        radio.setSelected(true);
        if (type.equals("menubar") && e.getChildren() != null) {
            List element = e.getChildren();
            for (Iterator it = element.iterator(); it.hasNext();) {
                Element obj = (Element) it.next();
                this.addNode(obj, menuBar, null);
            }
        }
        if (type.equals("menu") && isShow.equalsIgnoreCase("true")) {
            // A menu directly under the menubar element becomes a top-level menu in the bar
            // colours. A deeper menu goes into its parent JMenu, and is dropped when no parent was
            // passed.
            if (e.getParentElement().getAttributeValue("type").equals("menubar")) {
                menuchild.setBackground(ChangeColor.getColor(cb
                        .getAppFrame_createMenuBar_1()));
                menuchild.setForeground(ChangeColor.getColor(cb
                        .getAppFrame_menu_Foreground()));
                menuchild.setFont(new Font(null, Font.PLAIN, 12));
                menuName.put(irregularText, menuchild);
                menuBar.add(menuchild);
            } else {
                if (menu != null) {
                	PublicConfig.OnlineUpdateFlag = Tools.getConfigValueFromXML(
                			ConfigInterface.CONFIG_PATH, ConfigInterface.ONLINEUPDATE_NODEPATH,
                			ConfigInterface.ONLINEUPDATE_NAME);

                    menuchild.setFont(new Font(null, Font.PLAIN, 12));
                    menuchild.setBackground(Color.WHITE);
                    menuchild.setOpaque(true);
                    menuName.put(irregularText, menuchild);
                    menu.add(menuchild);
                }
            }
            // tools_1 skips its XML children so that it holds only language items, which keeps
            // item index i equal to list index i.
            if (e.getChildren() != null && !irregularText.equals("tools_1")) {
                List element = e.getChildren();
                for (Iterator it = element.iterator(); it.hasNext();) {
                    Element obj = (Element) it.next();
                    this.addNode(obj, menuBar, menuchild);
                }
            }
            if (isShow.equalsIgnoreCase("true")
                    && irregularText.equals("tools_1")) {

                // Language menu: one radio item per available language
                ButtonGroup buttonGroup = new ButtonGroup();

                List langType = new ArrayList();
                langType = LanguageSelect.getRunInfoAllLanguageType();

                LanguageTypeBean lTypeBean = null;

                JRadioButtonMenuItem lTypeMenuItem = null;

                // All language items share a ButtonGroup local to this menu, separate from the
                // group field. Each item's action command is its language name.
                for (int i = 0; i < langType.size(); i++) {

                    lTypeBean = (LanguageTypeBean) langType.get(i);

                    lTypeMenuItem = new JRadioButtonMenuItem(lTypeBean.getMenuItem());

                    lTypeMenuItem.setBackground(Color.WHITE);
                    lTypeMenuItem.setFont(new Font(null, Font.PLAIN, 12));
                    lTypeMenuItem.setOpaque(true);
                    lTypeMenuItem.setActionCommand(lTypeBean.getLanguageName());
                    lTypeMenuItem.addActionListener(new LanguageSelectAction(
                            AppFrame.getInstance()));

                    buttonGroup.add(lTypeMenuItem);
                    menuchild.add(lTypeMenuItem);
                }

                String curLanguageName = LanguageSelect
                        .getRunInfoLanguageType2();

                LanguageTypeBean lBean = null;

                // select the item of the language currently in use
                for (int i = 0; i < langType.size(); i++) {

                    lBean = (LanguageTypeBean) langType.get(i);

                    // This works because items were added in langType order with nothing before
                    // them: if the current language is the third entry, getItem(2) is its item.
                    if (curLanguageName.equals(lBean.getLanguageName())) {

                        menuchild.getItem(i).setSelected(true);
                    }
                }
            }
        } else if (type.equals("menuitem") && isShow.equalsIgnoreCase("true")) {
            // A menuitem without a parent menu is skipped. The command attribute becomes the
            // action command.
            if (menu != null) {
                menuName.put(irregularText, item);
                item.setActionCommand(command);
                menu.add(item);
                item.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        new ActionPerformed().actionPerforme(e);
                    }
                });
            }
        }else if(type.equals("rbmenuitem") && isShow.equalsIgnoreCase("true"))
        {
            // Requires a parent menu. ButtonGroup deselects a selected button added to a group
            // that already has a selection, so the first shown rbmenuitem stays selected.
            menu.add(radio);
            menuName.put(irregularText,radio);
            radio.setActionCommand(command);
            group.add(radio);
            radio.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    new ActionPerformed().actionPerforme(e);
                }
            });
        }
    }
}
