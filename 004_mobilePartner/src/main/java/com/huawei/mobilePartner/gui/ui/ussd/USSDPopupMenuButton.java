/*
 * Builds a button that draws its own icon, USSD caption and down arrow, and that opens a two-item
 * popup menu (top-up and balance). This object is the ActionListener for the button and for both
 * menu items. A button click gives it a DownBorder and shows the popup under it. Choosing an item
 * opens a TopupDialog, or submits a BalanceDialog to a one-thread executor. Items are told apart
 * by their component name, which is set to their display text. Callers place the button in a
 * layout through getPopupMenuButton.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.sun.java.swing.plaf.windows.WindowsButtonUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * <USSD button>
 * <p>带下拉菜单(充值/余额查询)的USSD按钮</p>
 */
public class USSDPopupMenuButton implements ActionListener, Serializable {
    private JPopupMenu popupMenu;

    private JButton button;

    /**
     * Fetched once at construction and passed as the owner frame to both dialogs opened from the
     * menu.
     */
    private AppFrame frame = AppFrame.getAppFrameInit(); // 框架界面

    /**
     * Read by paintComponent on every repaint, so assigning a new icon changes the drawn image at
     * the next repaint.
     */
    public ImageIcon icon;

    /**
     * <p>
     * 创建按钮及其下拉菜单
     * </p>
     *
     * @param icon 按钮图标
     */
    public USSDPopupMenuButton(ImageIcon icon) {
        this.icon = icon;

        final JMenuItem topupItem = new JMenuItem(USSDStaticVariable.lb.getUssd_Topup_Menu_Name());

        // The name is set equal to the display text because actionPerformed matches item.getName()
        // against the top-up menu name; any other name falls through to the balance branch.
        topupItem.setName(USSDStaticVariable.lb.getUssd_Topup_Menu_Name());
        topupItem.setBackground(Color.WHITE);

        final JMenuItem accountItem = new JMenuItem(USSDStaticVariable.lb.getUssd_Account_Menu_Name());
        accountItem.setName(USSDStaticVariable.lb.getUssd_Account_Menu_Name());

        // Menu items and the button share this one listener, so actionPerformed tells them apart
        // by the event source type.
        topupItem.addActionListener(this);
        accountItem.addActionListener(this);

        topupItem.setBackground(Color.WHITE);
        accountItem.setBackground(Color.WHITE);

        button = new JButton() {

            /**
             * <p>
             * 绘制图标、文字和下拉箭头
             * </p>
             *
             * @param g g
             */
            public void paintComponent(Graphics g) {
                // Clearing the text before the default painting stops the UI from drawing its own
                // label; the caption is drawn by hand below, right of the icon.
                super.setText("");
                super.paintComponent(g);
                FontMetrics fm = g.getFontMetrics();
                int wordHeight = fm.getHeight(); // 字符串高度
                // Baseline that centres one text line vertically, e.g. height 40, font height 16
                // and ascent 12 give (40-16)/2+12 = 24.
                int y = (getHeight() - wordHeight) / 2 + fm.getAscent();
                Image image = icon.getImage();
                int iw = icon.getIconWidth();
                int ih = icon.getIconHeight();
                // Icon is drawn at the top-left corner at its natural size, and the caption starts
                // 5 pixels to its right.
                g.drawImage(image, 0, 0, iw, ih, null, button);
                g.drawString(USSDStaticVariable.lb.getUssd().trim(), iw + 5, y);

                g.setColor(Color.BLACK);

                // Small downward triangle near the right edge, e.g. for a 100x40 button the points
                // are (88,18), (94,18) and (91,22).
                g.fillPolygon(new int[]{getWidth() - 12, getWidth() - 6, getWidth() - 9},
                        new int[]{getHeight() / 2 - 2, getHeight() / 2 - 2, getHeight() / 2 + 2}, 3);
            }

            /**
             * <p>
             * 以BasicButtonUI替换Windows外观
             * </p>
             *
             * @param ui ui
             */
            public void setUI(ButtonUI ui) {
                // Swing calls setUI on construction and again on updateUI, so the Windows button
                // UI is swapped for BasicButtonUI whenever a look and feel is installed.
                if (ui instanceof WindowsButtonUI) {
                    ui = new BasicButtonUI();
                }
                super.setUI(ui);
            }

        };

        button.setMargin(new Insets(0, 0, 0, 0));
        // Width 100 matches the fixed popup width set below, so the menu lines up under the
        // button.
        button.setPreferredSize(new Dimension(100, 40));
        popupMenu = new JPopupMenu();
        popupMenu.add(topupItem);
        popupMenu.add(accountItem);

        popupMenu.setBackground(Color.WHITE);
        // Fixed 100x50 popup sized for the two items.
        popupMenu.setPopupSize(new Dimension(100, 50));
        button.addActionListener(this);
    }

    /**
     * <p>
     * 在按钮下方显示下拉菜单
     * </p>
     */
    protected void showPopupMenu() {
        if (popupMenu == null) {
            return;
        }
        // A y of button.getHeight() puts the popup's top-left at the button's bottom-left corner.
        popupMenu.show(button, 0, button.getHeight());
    }

    /**
     * <p>
     * 获取按钮
     * </p>
     *
     * @return 按钮
     */
    public JButton getPopupMenuButton() {
        return button;
    }

    /**
     * <p>
     * 处理按钮和菜单项事件
     * </p>
     * @param e e
     */
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        if (obj instanceof JButton) {
            // A fresh DownBorder is set on every button click before the menu appears.
            button.setBorder(new DownBorder());
            showPopupMenu();
        }
        if (obj instanceof JMenuItem) {
            try {
                JMenuItem item = (JMenuItem) obj;
                // A new single-thread pool per selection; shutdown at the end lets an
                // already-submitted task finish and then lets the thread end.
                ExecutorService service = Executors.newFixedThreadPool(1);
                if (item.getName().equals(USSDStaticVariable.lb.getUssd_Topup_Menu_Name())) {
                    // The top-up dialog is constructed directly on the calling (event) thread and
                    // is not handed to the pool.
                    new TopupDialog(frame);
                } else {
                    // threadSign is set before the BalanceDialog is built, and the dialog is then
                    // run as a task on the pool thread.
                    USSDStaticVariable.threadSign = "BalanceDialog";
                    BalanceDialog bd = new BalanceDialog(frame);
                    service.submit(bd);
                }
                service.shutdown();
            } catch (Exception ex) {
                // Exceptions from building the dialogs are printed here; an exception thrown
                // inside the submitted task is held in the Future returned by submit, which is not
                // read.
                ex.printStackTrace();
            }
        }
    }
}
