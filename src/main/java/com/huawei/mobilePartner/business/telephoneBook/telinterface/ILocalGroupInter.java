package com.huawei.mobilePartner.business.telephoneBook.telinterface;

import java.util.HashMap;
import java.util.List;

import javax.swing.JComponent;

/**
 * 功能: 联系人组操作的接口 <BR>
 */
public interface ILocalGroupInter {
    /**
     *函数功能说明 创建分组 <BR>
     * 
     * @return 是否创建成功
     */
    boolean createGroup(HashMap hm);
    
    /**
     *函数功能说明 更新分组 <BR>
     * 
     * @return 是否更新成功
     */
    boolean upateGroup(HashMap hm);
    
    /**
     *函数功能说明 删除分组 <BR>
     * 
     * @return 是否删除成功
     */
    boolean deleteGroup(HashMap hm);
    
    /**
     *函数功能说明 创建联系人 <BR>
     * 
     * @return 是否创建成功
     */
    boolean createContact(HashMap hm);
    
    /**
     *函数功能说明 打电话给联系人 <BR>
     * 
     * @return 是否成功
     */
    boolean callContact(HashMap hm);
    
    /**
     *函数功能说明 编辑联系人 <BR>
     * 
     * @return 是否成功
     */
    boolean editContact(HashMap hm);
    
    /**
     *函数功能说明 删除联系人 <BR>
     * 
     * @return 是否成功
     */
    boolean deleteContact(HashMap hm);
    
    /**
     *函数功能说明 将联系人从分组删除 <BR>
     * 
     * @return 是否成功
     */
    boolean romoveContactFromGroup(HashMap hm);
    
    /**
     *函数功能说明 短信联系人 <BR>
     * 
     * @return 是否成功
     */
    boolean sendMessage(HashMap hm);
    
    /**
     *函数功能说明 名片 <BR>
     * 
     * @return 是否成功
     */
    boolean sendNameCard(HashMap hm);
    
    /**
     *函数功能说明 导入联系人 <BR>
     * 
     * @return 是否成功
     */
    boolean importContact(HashMap hm);
    
    /**
     *函数功能说明 导出选中联系人 <BR>
     * 
     * @return 是否成功
     */
    boolean exportSelectContact(HashMap hm);
    
    /**
     *函数功能说明 导出所有联系人 <BR>
     * 
     * @return 是否成功
     */
    boolean exportAllContact(HashMap hm);
    
    /**
     *函数功能说明 移动电话簿里的所有联系人到SIM中 <BR>
     * 
     * @return 是否成功
     */
    boolean moveAllMessageToSim(List list);
    
    /**
     *函数功能说明 移动电话簿里选中的联系人到SIM中 <BR>
     * 
     * @return 是否成功
     */
    boolean moveMessageToSim(HashMap hm);
    
    
    /**
     *函数功能说明 备份 <BR>
     * 
     * @return 是否成功
     */
    boolean backupData( JComponent parent, JComponent message);
    
    /**
     *函数功能说明 恢复 <BR>
     * 
     * @return 是否成功
     */
    boolean restoreData( JComponent parent, JComponent message);
}
