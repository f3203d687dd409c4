/*
 * Wraps STKGetInputPanel in a fixed 270x153 modal dialog with an empty title, centred by
 * Tools.showWindowCenter. A window close is reported as a cancel through the static
 * STKService.inputResult.
 */
package com.huawei.mobilePartner.gui.ui.stk;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.STKService;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

/**
 * STK输入对话框
 */
public class STKGetInputDialog extends JDialog {

    private STKGetInputPanel panel;
    private static final int width = 270;

    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    private STKService stkSer = STKService.getInstance();

    private static final int height = 153;

    private STKDialog stkDialog = null;

    public Component parentComponent = null;

    /**
     * 构造函数
     * 
     * @param parentComponent parentComponent
     * @param TextInfo TextInfo
     * @param inputCodeType inputCodeType
     * @param SizeMin SizeMin
     * @param SizeMax SizeMax
     * @param closeEcho closeEcho
     */
    public STKGetInputDialog(Component parentComponent, String TextInfo, String inputCodeType,
            int SizeMin, int SizeMax, String closeEcho) {

        // The panel receives this dialog so that its OK and Cancel handlers can dispose it.
        panel = new STKGetInputPanel(this, TextInfo, inputCodeType, SizeMin, SizeMax,
                closeEcho);

        setModal(true);
        setSize(new Dimension(width, height));
        setTitle("");
        setResizable(false);
        this.parentComponent = parentComponent;

        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Closing from the frame writes 1, the same value Cancel writes; the listener runs before
        // DISPOSE_ON_CLOSE disposes the dialog.
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                STKService.inputResult = 1;
            }
        });

        initPanel();

    }

    /**
     * 添加输入面板并居中显示
     */
    private void initPanel() {
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panel);
        // Centring happens after the size and the content are set.
        Tools.showWindowCenter(this);
    }

}
