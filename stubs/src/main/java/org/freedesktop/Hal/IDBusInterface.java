/*
 * Stand-in for the HAL D-Bus interface (obsolete; no library has it): the device and power events
 * that DBusInterface handles.
 */
package org.freedesktop.Hal;

public interface IDBusInterface {
    void DeviceAddedManage();

    void DeviceRemovedManage();

    void HibernateManage();

    void SuspendManage();

    void ThawManage();

    void ResumeManage();
}
