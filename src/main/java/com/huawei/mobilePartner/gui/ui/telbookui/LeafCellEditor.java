/*
 * Controls in-place editing of phone book tree nodes and strips a trailing parenthesised suffix
 * from a label before it is edited. isCellEditable applies the Swing default first, then, when the
 * flag is set, limits editing to leaves unless the selected node's text contains the SIM label.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeNode;

/**
 * 电话簿组名编辑
 */
public class LeafCellEditor extends DefaultTreeCellEditor {
    /**
     * When false, only the Swing default decides editability.
     */
    boolean isEditAble = false;

    private LanguageBean lb = CustomizeInit.getLanguageBean();

    public LeafCellEditor(JTree tree,
                          DefaultTreeCellRenderer renderer) {
        super(tree, renderer);
   	}
    
    public LeafCellEditor(JTree tree,
                          DefaultTreeCellRenderer renderer,
                          TreeCellEditor editor) {
        super(tree, renderer, editor);
    }

    public LeafCellEditor(JTree tree,
                          DefaultTreeCellRenderer renderer,
                          TreeCellEditor editor, boolean isEditAble) {
        this(tree, renderer, editor);
        this.isEditAble = isEditAble;
    }

    public boolean isCellEditable(EventObject event) {
        boolean             returnValue = super.isCellEditable(event);

        // Without the flag, the default result is returned unchanged.
        if (returnValue && isEditAble) {
        	Object		node = tree.getLastSelectedPathComponent();

        	if(node != null && (node instanceof TreeNode)) {
        		TreeNode         treeNode = (TreeNode)node;
        		
                // nodes outside the SIM book are editable only as leaves
                if (treeNode.toString().indexOf(lb.getOperation_3_Sim()) < 0) {
                    // For example, a node with children whose text lacks the SIM label becomes
                    // non-editable.
                    returnValue = treeNode.isLeaf();
                }
            }
        }
        return returnValue;
    }

    public Component getTreeCellEditorComponent(JTree tree, Object value,
            boolean isSelected, boolean expanded, boolean leaf, int row)
	{
		// Reads the selection path rather than the value argument; a label without '(' makes
		// substring throw, while "Family(12)" is edited as "Family".
		String strValue = tree.getSelectionPath().getLastPathComponent().toString();
		PhoneBookPanel.getPhoneBookPanel().textField.setSrcText(strValue.substring(0, strValue.lastIndexOf('(')));
		return super.getTreeCellEditorComponent(tree, strValue.substring(0, strValue.lastIndexOf('(')), isSelected, expanded, leaf, row);
	}
	
	/**
	 * Affects later isCellEditable checks only.
	 */
	public void setCellEditable(boolean cellEditable)
	{
		this.isEditAble = cellEditable;
	}
}
