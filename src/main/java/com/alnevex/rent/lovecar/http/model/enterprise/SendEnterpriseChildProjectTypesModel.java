/*
 * Holder for app version, source code, an enterprise id and a list of project type ids.
 */
package com.alnevex.rent.lovecar.http.model.enterprise;

import java.util.List;

public class SendEnterpriseChildProjectTypesModel {
    /**
     * 企业项目信息关系表
     */
    public String AppVer;
    public int Source;//标识客户端编号
    public String EnterpriseId;//企业id
    /**
     * Null unless assigned; an empty list and a null list are distinct states.
     */
    public List<String> ProjectTypeIds;//项目列表
}
