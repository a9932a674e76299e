/*
 * Maps each permission constant to a fixed string of colon-separated segments, mostly
 * "zw:<area>:<action>" with a few "pay:" entries. Each constant stores its string once in the
 * constructor, and getPermission hands it out. getAll returns a fresh array of the constants.
 */
package com.hb.zhiwenshouji.permission;

public enum PermissionType {
    /**
     * Container operations share the zw:container: prefix, and the segment after it does not
     * always match the constant name.
     */
    container_screenReal("zw:container:screenReal"),   //实时预览
    container_screenshot("zw:container:screenshot"),   //截屏
    container_connect("zw:container:connect"),     //远程adb连接
    container_reset("zw:container:reset"),   //重置
    container_restart("zw:container:restart"),   //重启
    container_quickNew("zw:container:quickNew"),   //快速新建
    container_startProxy("zw:container:startProxy"),   //启动代理
    container_stopProxy("zw:container:stopProxy"),   //停止代理
    container_executeShell("zw:container:executeShell"),   //执行shell
    container_queryParam("zw:container:queryParam"),   //容器参数查询
    container_updateParam("zw:container:updateParam"),   //修改容器参数
    /**
     * Application operations, under the zw:application: prefix.
     */
    application_installApp("zw:application:installApp"),   //安装
    application_startApp("zw:application:startApp"),   //启动
    application_stopApp("zw:application:stopApp"),   //停止
    application_uninstallApp("zw:application:uninstallApp"),   //卸载
    application_restartApp("zw:application:restartApp"),   //重启
    /**
     * The string here is zw:container:query, which does not follow from the constant name, so
     * compare by getPermission's value rather than by name.
     */
    container_restartApp("zw:container:query"),
    /**
     * This entry, container_upgrade and container_quick_new use the pay: prefix instead of zw:.
     */
    container_buy("pay:order:buy"),   //购买
    container_renew("zw:container:renew"),   //续费
    container_upgrade("pay:container:upgrade"),   //升级
    container_autoRenew("zw:container:autoRenew"),   //自动续费
    container_export("zw:container:export"),   //导出
    container_transfer("zw:container:transfer"),   //转移
    container_share("zw:container:share"),   //分享
    container_update("zw:container:update"),   //修改
    container_auth("zw:container:auth"),   //授权
    /**
     * Differs from container_quickNew only by its first segment, pay: instead of zw:, so the two
     * constants coexist with distinct strings.
     */
    container_quick_new("pay:container:quickNew"),   //快速新建
    application_query("zw:application:query"),   //应用查询
    application_delete("zw:application:delete"),   //应用删除
    application_upload("zw:application:upload"),   //应用上传
    /**
     * The string uses the hyphenated segment pre-install, unlike the camel-case constant name.
     */
    application_preInstall("zw:application:pre-install"),   //预安装
    file_query("zw:file:query"),     //文件查询
    file_uploadContainerFile("zw:file:uploadContainerFile"),   //批量推送
    file_delete("zw:file:delete"),   //文件删除
    file_upload("zw:file:upload"),   //文件上传
    /**
     * The string's middle segment is spelled clouDisk, which differs from the constant name.
     */
    cloud_disk_expansion("zw:clouDisk:expansion"),
    account_query("zw:account:query"),
    account_create("zw:account:create"),   //导入
    account_update("zw:account:update"),   //修改
    account_delete("zw:account:delete"),   //删除
    account_assignRoles("zw:account:assignRoles"),   //分配角色
    account_editValid("zw:account:editValid"),   //修改状态
    account_editPwd("zw:account:editPwd"),   //修改密码
    account_auth("zw:account:auth"),   //导出授权
    account_authCloud("zw:account:authCloud"),   //授权到云手机
    /**
     * Role strings use the segment role-define rather than role.
     */
    role_query("zw:role-define:query"),     //角色查询
    role_create("zw:role-define:create"),   //创建
    role_update("zw:role-define:update"),   //修改
    role_delete("zw:role-define:delete"),   //删除
    role_editStatus("zw:role-define:editStatus"),   //修改状态
    role_empowerment("zw:role-define:empowerment"),   //授权
    role_cloudAss("zw:role-define:cloudAss"),   //云账号关联
    account_team_update("zw:account-team:update"),  //团队修改
    monitor_query("zw:monitor-log:query"),
    monitor_export("zw:monitor-log:export"),  //导出
    subtask_query("zw:subtask:query");  //批量任务  列表


    /**
     * Set only by the constructor and read only through getPermission.
     */
    private String permissionName;

    PermissionType(String permissionName) {
        this.permissionName = permissionName;
    }

    /**
     * Lists all 56 constants in declaration order, so its content matches values(). A new constant
     * appears here only if it is added to this list by hand. Each call builds a new array, so a
     * caller changing it does not affect other callers.
     */
    public static PermissionType[] getAll() {
        return new PermissionType[]{container_screenReal, container_screenshot, container_connect,
                container_reset, container_restart, container_quickNew, container_startProxy, container_stopProxy,
                container_executeShell, container_queryParam, container_updateParam, application_installApp,
                application_startApp, application_stopApp, application_uninstallApp, application_restartApp,
                container_restartApp
                , container_buy, container_renew, container_upgrade,
                container_autoRenew, container_export, container_transfer, container_share, container_update,
                container_auth, container_quick_new, application_query, application_delete, application_upload,
                application_preInstall, file_query, file_uploadContainerFile, file_delete, file_upload,
                cloud_disk_expansion,
                account_query, account_create, account_update, account_delete, account_assignRoles,
                account_editValid, account_editPwd, account_auth,
                account_authCloud, role_query, role_create, role_update, role_delete, role_editStatus,
                role_empowerment, role_cloudAss, account_team_update,
                monitor_query, monitor_export, subtask_query};
    }

    /**
     * Returns the string exactly as passed to the constructor.
     */
    public String getPermission() {
        return permissionName;
    }
}
