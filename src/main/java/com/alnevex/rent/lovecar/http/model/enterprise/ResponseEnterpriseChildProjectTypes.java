package com.alnevex.rent.lovecar.http.model.enterprise;

/**
 * ID
 * ParentId
 * TypeId
 * TypeName
 * Description
 * Price
 * FullTypeName
 * LeiBie
 */
public class ResponseEnterpriseChildProjectTypes {
    public String Id;
    public String TypeId;
    public String ParentId;
    public String TypeName;//小类名称
    public double Price;//价格
    public String Description;//描述
    public String FullTypeName;//项目大类名称+小类名称
    public int LeiBie;//是否可以显示
    /**
     * Transient selection flag kept out of serialized form; items start selected, as in
     * ResponseAllProjects.
     */
    public transient boolean isSelect = true;

}
