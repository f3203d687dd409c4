package com.huawei.mobilePartner.data.comm.interfaces.addrBook;

import java.util.HashMap;
import java.util.List;

/**
 * SIM phone book operations use raw HashMap and List types, so key names and value types are fixed
 * only by each method's documentation. Callers and implementations must agree on them, because the
 * compiler checks nothing.
 */
public interface ITelBookInter
{

    /**
     * 查询SIM存储的电话号码
     * 
     * @return HashMap
     */
    HashMap queryTelFormSim();

    /**
     * 查询SIM存储的电话号码
     * 
     * @param start
     * @param end
     * @return
     */
    HashMap queryTelFormSim(int start, int end);

    /**
     * 根据Index删除SIM卡中的电话号码
     * 
     * @param sParams<索引>
     * @return boolean
     */
    boolean deleteSimTel(HashMap sParams);

    /**
     * 获取SIM保存的电话号码以及可以保 存的电话号码个数。
     * 
     * @return HashMap<已经保存的电话号码的个数，可以保存的电话号码的个数总和>
     */
    HashMap getSimTelUseSize();

    /**
     * 删除SIM卡里所有的联系人
     * 
     * @param indexList<索引>
     * @return HashMap<删除的联系人的个数>
     */
    HashMap deleteAllSimTel(List indexList);

    /**
     * 向SIM卡里面添加联系人<名称，电话号码>
     * 
     * @param sParams<名称，电话号码>
     * @return boolean
     */
    boolean addSimTel(HashMap sParams);

    /**
     * 编辑已有联系人
     * 
     * @param sParams<名称，电话号码>
     * @return boolean
     */
    boolean editSimTel(HashMap sParams);

    /**
     * 查询SIM存储电话号码的空索引
     * 
     * @param sParams<电话号码索引，电话号码可查询的的最大索引>
     * @return List<电话号码的空索引>
     */
    List querySimTelIndexEmpty(HashMap sParams);

    /**
     * 向设备里面添加联系人
     */
    boolean addDeviceTel(HashMap sParams);

    /**
     * 编辑设备已有联系人
     */
    boolean editDeviceTel(HashMap sParams);

    /**
     * 根据Index删除设备中的联系人
     */
    boolean deleteDeviceTel(HashMap sParams);

    /**
     * 查询设备存储的电话号码
     */
    HashMap queryTelFormDevice();

    /**
     * 查询设备存储的电话号码
     */
    HashMap queryTelFormDevice(int start, int end);

    /**
     * 测试代码
     */
    public void test();

}
