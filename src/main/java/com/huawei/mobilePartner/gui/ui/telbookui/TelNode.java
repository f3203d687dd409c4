/*
 * Tree node with a selected flag that works like a check box: setSelected spreads the change down
 * to children and up to ancestors. Selecting a group selects its children, but a childless child
 * only when its text contains the text of SelectPhoneNumber.teljComboBox. Selecting a childless
 * node marks each ancestor up to the root. Deselecting clears the parent only when none of the
 * parent's children stay selected. The direction of the spread is held in the static stateFlag and
 * tempFlag, shared by every TelNode, so recursive calls on other nodes read and change the same
 * state.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

public class TelNode extends DefaultMutableTreeNode {
	// 选取类型
	public static final int SINGLE_SELECTION = 0;
	// 选取类型
	public static final int DIG_IN_SELECTION = 4;

	// Should be either single selection or DIG_IN_SELECTION
	protected int selectionMode;
	// 是否选中的属性
	protected boolean isSelected;

	public TelNode() {
		this(null);
	}

	public TelNode(Object userObject) {
		// 子结点允许
		this(userObject, true, false);
	}

	public TelNode(Object userObject, boolean allowChildren, boolean isSelected) {
		// 调用父类的构造方法,初始化userObject与子结点情况
		super(userObject, allowChildren);
		this.isSelected = isSelected;
		setSelectionMode(SINGLE_SELECTION);
	}

	static boolean flag; // 是否选中标志

	/**
	 * True until the first setSelected call on any TelNode; that call sets the starting direction
	 * through tempFlag.
	 */
	static boolean stateFlag = true; // 第一次选中

	/**
	 * While true, setSelected moves the change up to the parent instead of down to the children.
	 * It is reset to false at the root, or at a parent that still has a selected child.
	 */
	static boolean tempFlag = false; // 是否选中标志
	
	/**
	 * 设置选取类型
	 */
	public void setSelectionMode(int mode) {
		selectionMode = mode;
	}

	public int getSelectionMode() {
		return selectionMode;
	}


	public void setSelected(boolean isSelected) {
		// 标记当前的是否选中状态
		this.isSelected = isSelected;
		// Read on every call, including recursive ones. Childless children are selected only when
		// their toString() contains this text, while deselection clears them regardless.
		String comBox= SelectPhoneNumber.teljComboBox.getText();

		if (stateFlag ) {	//第一次操作节点（选择或取消)
			
			//如果 第一次 操作的是节点 没有子节点，则对它的父节点进行操作
			if(children == null){
				
				// A node without children can only pass the change upward, so tempFlag is set to
				// make the later calls on its ancestors keep climbing.
				tempFlag = true;
				
			}
			// From here on, every call, including the recursive ones below, takes the outer else
			// branch; this class never sets stateFlag back to true.
			stateFlag = false; //更新标志
			
			//如果 第一次的操作是选中某个节点
			if(isSelected){	
				
				// 如果 选中的是本地分组节点，或是SIM ,或是 设备节点
				if (selectionMode == SINGLE_SELECTION
						&& children != null) {
					// 获取所有的子结点
					Enumeration enumer = children.elements();
					// 循环遍历每个结点
					while (enumer.hasMoreElements()) {
						TelNode node = (TelNode) enumer.nextElement();
						if (node.isLeaf()) { //如果是叶子节点需要判断所属的组和comBox框是否对应
							if(node.toString().indexOf(comBox)!=-1){
								node.setSelected(isSelected);
							}
						}
						else {
							node.setSelected(isSelected);
						}
					}
	
				}else{
					// 找到父结点
					TelNode node = (TelNode) getParent();
					// 如果父节点不为空
					if (node != null) {
						// The parent's call runs with stateFlag false and tempFlag true, so it
						// climbs again. E.g. selecting a contact under group G under root R
						// selects G, then R, and at R tempFlag resets to false.
						node.setSelected(true);
					}else{
						//如果父节点为空，说明本身节点为根，则将标志置false
						tempFlag = false;
					}
				}
				
			}else{// 第一次的操作是取消
			
				// 如果 选中的是本地分组节点，或是SIM ,或是 设备节点
				if (selectionMode == SINGLE_SELECTION
						&& children != null) {
					// 获取所有的子结点
					Enumeration enumer = children.elements();
					// 循环遍历每个结点
					while (enumer.hasMoreElements()) {
						TelNode node = (TelNode) enumer.nextElement();
						if (node.isLeaf()) { //叶子节点则直接设置
							node.setSelected(isSelected);
						}
						else {
							node.setSelected(isSelected);
						}
					}
	
				}else{
					// 找到父结点
					TelNode node = (TelNode) getParent();
					// The parent is cleared only if none of its children are still selected; this
					// node already counts as unselected because its flag was set at the start.
					if (node != null) {
						// 定义一个遍历变量来获取父接点的所有子节点
						Enumeration vec = node.children();
						// 定义一个标志
						boolean nodeFlag = false;
						// 遍历子节点
						while (vec.hasMoreElements()) {
							TelNode nodeValue = (TelNode) vec
									.nextElement();
							// 有一个子节点被选中就修改标志，跳出循环
							if (nodeValue.isSelected) {
								nodeFlag = true;
								break;
							}
						}
						// 如果标志为false，说明全部的结点都没有被选中
						if (!nodeFlag) {
							// 取消父结点的选中
							node.setSelected(false);
						}else{
							//如果父节点的子节点中只要有一个被选中，则将标志置false
							tempFlag = false;
						}
					}
				}
			}
		}else{// 第N（N!=1）次操作（选择或取消)
			// On later calls, with tempFlag true the change goes to the parent. With it false, a
			// node with children pushes the change down and a childless node starts a new climb.
			if(isSelected){// 如果操作的是选择
				// 如果  标志为真（找到父结点判断是否被选）
				if(tempFlag){
					// 找到父结点
					TelNode node = (TelNode) getParent();
					if (node != null) {
						node.setSelected(true);
					}else{
						//如果父节点为空，说明本身节点为根，则将标志置false
						tempFlag = false;
					}
				}else{
					// 如果  标志为假（全部选中）
					// 如果 选中的是本地分组节点，或是SIM ,或是 设备节点
					if (selectionMode == SINGLE_SELECTION && children != null) {
						// 获取所有的子结点
						Enumeration enumer = children.elements();
						// 循环遍历每个结点
						while (enumer.hasMoreElements()) {
							TelNode node = (TelNode) enumer.nextElement();
							if (node.isLeaf()) { //如果是叶子节点需要判断所属的组和comBox框是否对应
								if(node.toString().indexOf(comBox)!=-1){
									node.setSelected(isSelected);
								}
							}
							else {
								node.setSelected(isSelected);
							}
						}
		
					}else{
						//将标志为第N(N>1)次操作的标志
						tempFlag = true;
						
						// 找到父结点
						TelNode node = (TelNode) getParent();
						// 如果父节点不为空
						if (node != null) {
							node.setSelected(true);
						}else{
							//如果父节点为空，说明本身节点为根，则将标志置false
							tempFlag = false;
						}
					}
				}
			}else{// 第N（N!=1）次操作是取消)
				//如果当前被取消选择的节点 被父节点选中(标志为真)
				if(tempFlag){
					// 找到父结点
					TelNode node = (TelNode) getParent();
					// As on the first call, the climb stops, with tempFlag reset to false, at the
					// first ancestor that still has a selected child.
					if (node != null) {
						// 定义一个遍历变量来获取父接点的所有子节点
						Enumeration vec = node.children();
						// 定义一个标志
						boolean nodeFlag = false;
						// 遍历子节点
						while (vec.hasMoreElements()) {
							TelNode nodeValue = (TelNode) vec
									.nextElement();
							// 有一个子节点被选中就修改标志，跳出循环
							if (nodeValue.isSelected) {
								nodeFlag = true;
								break;
							}
						}
						// 如果标志为false，说明全部的结点都没有被选中
						if (!nodeFlag) {
							// 取消父结点的选中
							node.setSelected(false);
						}else{
							//如果父节点的子节点中只要有一个被选中，则将标志置false
							tempFlag = false;
						}
					}else{
						//如果父节点为空，说明本身节点为根，则将标志置false
						tempFlag = false;
					}
				// 如果被选中（标志为假）
				}else{
					// 如果 选中的是本地分组节点，或是SIM ,或是 设备节点
					if (selectionMode == SINGLE_SELECTION && children != null) {
						// 获取所有的子结点
						Enumeration enumer = children.elements();
						// 循环遍历每个结点
						while (enumer.hasMoreElements()) {
							TelNode node = (TelNode) enumer.nextElement();
							if (node.isLeaf()) { //叶子节点则直接设置
								node.setSelected(isSelected);
							}
							else {
								node.setSelected(isSelected);
							}
						}
		
					}else{
						//将标志为第N(N>1)次操作的标志
						tempFlag = true;
						
						// 找到父结点
						TelNode node = (TelNode) getParent();
						// 找到父节点
						if (node != null) {
							// 定义一个遍历变量来获取父接点的所有子节点
							Enumeration vec = node.children();
							// 定义一个标志
							boolean nodeFlag = false;
							// 遍历子节点
							while (vec.hasMoreElements()) {
								TelNode nodeValue = (TelNode) vec
										.nextElement();
								// 有一个子节点被选中就修改标志，跳出循环
								if (nodeValue.isSelected) {
									nodeFlag = true;
									break;
								}
							}
							// 如果标志为false，说明全部的结点都没有被选中
							if (!nodeFlag) {
								// 取消父结点的选中
								node.setSelected(false);
							} else{
								//如果父节点的子节点中只要有一个被选中，则将标志置false
								tempFlag = false;
							}
						}
					}
				}
			}
		}
		
	}

	/**
	 * 获取是否选中的属性
	 */
	public boolean isSelected() {
		return this.isSelected;
	}
}
