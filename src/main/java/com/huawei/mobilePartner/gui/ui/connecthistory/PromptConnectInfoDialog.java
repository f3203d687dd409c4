/*
 * Modal dialog showing the connection statistics panel above a single OK button, laid out with
 * absolute coordinates in a fixed, non-resizable 400 by 250 window. The constructor builds the
 * panel and sizes the dialog, then initPanel places both parts, centers the dialog and shows it.
 * Because the dialog is modal, setVisible blocks, so the constructor does not return until the
 * dialog is disposed by the button, the Enter key or close.
 */
package com.huawei.mobilePartner.gui.ui.connecthistory;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * <p>
 * Title:连接信息提示对话框类
 * </p>
 * <p>
 * Description:此类主要作用是显示连接的上传、下载数据量及持续时间
 * </p>
 */

public class PromptConnectInfoDialog extends JDialog
{
    
    /**
     * 连接信息面板
     */
    private PromptConnectInfoPanel panel;
    
    /**
     * 提示对话框
     */
    private JDialog dialog;
    
    /**
     * 关闭对话框按钮
     */
    private JButton button;
    
    /**
     * 窗体宽度
     */
    private static final int width = 400;
    
    /**
     * 窗体高度
     */
    private static final int height = 250;
    
    /**
     * 主窗体
     */
    private Frame frame = null;
    
    // 配置文件属性类
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    // 国际化属性类
    public LanguageBean lb = CustomizeInit.getLanguageBean();
    
    
    /**
     * <p>
     * Description:用父窗体做默认参数的构造函数
     * </p>
     * 
     * @param frame 主窗口
     */
    public PromptConnectInfoDialog(final Frame frame)
    {
        super(frame);
        
        Tools.changeDialogAppearance(this);
        
        this.frame = frame;
        this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
        
        dialog = this;
        // Created before initPanel because initPanel positions it; passing this lets the panel
        // dispose the dialog through its own close.
        panel = new PromptConnectInfoPanel(this);
        
        // 设置对话框模式
        this.setModal(true);
        
        // 设置对话框标题
        this.setTitle(lb.getIDS_TITLE_SINGLE());
        
        // 设置对话框尺寸
        this.setSize(new Dimension(width, height));
        
        // 设置大小不可调节
        this.setResizable( false );
        
        // 实例对话框
        this.initPanel();
    }
    
    /**
     * <p>
     * Description: 实例化对话框
     * </p>
     */
    private void initPanel()
    {
        // 设置绝对定位
        getContentPane().setLayout(null);
        
        // 获取关闭对话框按钮
        button = new JButton(lb.getTools_3_OK());
        // Moving the mouse into the dialog or pressing in it gives the OK button focus, so the
        // Enter handler below can fire.
        addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e)
            {
                button.grabFocus();
            }
            
            public void mousePressed(MouseEvent e)
            {
                button.grabFocus();
            }
        });
        
        // 设置关闭对话框事件监听器
        button.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent arg0)
            {
                close();
            }
        });
        
        button.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                // Enter on the focused button disposes the dialog directly, with the same result
                // as clicking OK.
                if(KeyEvent.VK_ENTER == e.getKeyCode())
                {
                    dialog.dispose();
                }
            }
        });
        
        // 添加对话框按钮至对话框容器
        button.setBounds(new Rectangle(130, 180, 140, 25));
        // The 140-pixel button at x=130 in a 400-wide window is centered, since (400 − 140) / 2 =
        // 130; y=180 places it below the panel, which ends at 10 + 140 = 150.
        getContentPane().add(button);
        
        // 添加连接信息面板
        panel.setBounds(new Rectangle(10, 10, 375, 140));
        getContentPane().add(panel);
        
        // Centering must happen before setVisible(true), which blocks here because the dialog is
        // modal.
        Tools.showWindowCenter(this);
        
        // 设置对话框可见
        this.setVisible(true);
    }
    
    /**
     * 关闭对话框
     */
    public void close()
    {
        this.dispose();
    } 
}
