/*
 * Weekday picker: a read-only text field shows a localized day name, and a spinner beside it steps
 * an index into a seven-name array that starts at Sunday (0). The constructor loads the names from
 * the language bean and wires the spinner's change listener to setText, which shows the matching
 * name and wraps the spinner past either end. setValue clamps bad indexes to 0, and getValue
 * commits any pending spinner edit before reading.
 */
package com.huawei.mobilePartner.gui.ui.statistics;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Color;
import java.awt.Dimension;
import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * 星期选择面板：文本框显示星期名称，微调按钮切换
 */
public class WeeklyFieldPanel extends JPanel
{
    /** 序列号 */
    private static final long serialVersionUID = 1L;
    
    /** 输入框绑定值 */
    private int index = 0;
    
    /**
     * 微调按钮
     */
    private JSpinner spinner = new JSpinner();
    
    /**
     * 文本框
     */
    private JTextField textField = new JTextField();
    
    private LanguageBean lb;
    
    /** 星期名称，从星期日开始 */
    public String[] WEEK_STRING;
    
    public WeeklyFieldPanel()
    {
        
        lb = CustomizeInit.getCustomizeInit().getLanguageBean();
        
        // Array order fixes the index meaning: 0 is Sunday and 6 is Saturday, matching the 0..6
        // range checked elsewhere.
        WEEK_STRING = new String[] {lb.getTools_operation_2_Sunday(),
            lb.getTools_operation_2_Monday(),
            lb.getTools_operation_2_Tuesday(),
            lb.getTools_operation_2_Wednesday(),
            lb.getTools_operation_2_Thursday(),
            lb.getTools_operation_2_Friday(),
            lb.getTools_operation_2_Saturday()};
        // The spinner sits right after the 100-pixel text field; these bounds only take effect
        // because the layout is set to null below.
        spinner.setBounds(100, 0, 16, 20);
        textField.setBounds(0, 0, 100, 20);
        textField.setEditable(false);
        textField.setHorizontalAlignment(JTextField.RIGHT);
        textField.setBackground(new Color(255, 255, 255));
        spinner.setOpaque(false);
        this.setLayout(null);
        this.add(spinner);
        this.add(textField);
        
        // 绑定微调按钮改变输入框值
        spinner.addChangeListener(new ChangeListener()
        {
            @Override
            public void stateChanged(ChangeEvent arg0)
            {
                try
                {
                    // Any exception from setText is swallowed, so the text field keeps its
                    // previous name.
                    setText();
                }
                catch (Exception ex)
                {
                    
                }
                
            }
        });
    }
    
    /**
     * 设置文本框中的值
     * @param index 星期序号，超出范围时取0
     */
    public void setValue(int index)
    {
        this.index = index;
        
        // For example, setValue(9) or setValue(-1) both become 0 and show Sunday.
        if (this.index < 0 || 6 < this.index)
        {
            this.index = 0;
        }
        
        String weekInfo = WEEK_STRING[this.index];
        
        // Setting the spinner fires the change listener, which writes the same name through
        // setText.
        spinner.setValue(this.index);
        textField.setText(weekInfo);
    }
    
    /**
     * 取得微调按钮的值
     * @return 微调按钮当前值
     */
    public Object getValue()
    {
        try
        {
            // Pushes typed editor text into the model; on a parse failure the editor is reset to
            // the model value, so the returned value matches what is shown.
            spinner.commitEdit();
        }
        catch (ParseException pe)
        {
            JComponent editor = spinner.getEditor();
            if (editor instanceof JSpinner.DefaultEditor)
            {
                ((JSpinner.DefaultEditor)editor).getTextField().setValue(spinner.getValue());
            }
        }
        
        return spinner.getValue();
    }
    
    /**
     * 设置是否激活
     * @param trueOrFalse 是否激活
     */
    public void setComponentEnable(boolean trueOrFalse)
    {
        spinner.setEnabled(trueOrFalse);
        textField.setEnabled(trueOrFalse);
    }
    
    // 按微调按钮的值显示星期名称，超出范围时循环
    private void setText()
    {
        int value = 0;
        if (spinner.getValue() == null || "".equals(spinner.getValue())) {
            value = 0;
        }
        else
        {
             value = Integer.parseInt(spinner.getValue().toString());
        }
        
        // Wrap example: stepping down from 0 gives -1, so the spinner becomes 6 and Saturday
        // shows; that setValue fires the listener again, which takes the in-range branch.
        if (value < 0)
        {
            spinner.setValue(6);
            textField.setText(WEEK_STRING[6]);
        }
        else if(value > 6){
            spinner.setValue(0);
            textField.setText(WEEK_STRING[0]);
        }
        else
        {
            textField.setText(WEEK_STRING[value]);
        }
    }
    
    /**
     * Standalone demo that shows the panel in a 500×200 frame.
     */
    public static void main(String[] ar)
    {
        JFrame frame = new JFrame();
        frame.getContentPane().add(new WeeklyFieldPanel());
        frame.setSize(new Dimension(500, 200));
        frame.setVisible(true);
    }
}
