/*
 * Holds a service package, a resource set and a resource side by side, each as an id, a code and a
 * name, plus the resource's app id. The class has only getters and setters, with no toString,
 * equals or hashCode. Two instances with the same values are therefore not equal, and each prints
 * as the default object text.
 */
package com.calnelor.domain.resource;

public class ServiceResourceSetResourceDTO {

    private Long servicePackageId;

    private String servicePackageCode;

    private String servicePackageName;

    /**
     * The ids are boxed Long values, so each one is null until set rather than 0.
     */
    private Long resourcesetId;

    private String resourcesetCode;

    private String resourcesetName;

    private Long resourceId;

    private String resourceCode;

    private String resourceName;

    /**
     * Stands apart from the three id, code and name groups, and nothing here ties it to
     * resourceId.
     */
    private Long resourceAppId;

    public ServiceResourceSetResourceDTO() {
    }

    public Long getServicePackageId() {
        return this.servicePackageId;
    }

    public String getServicePackageCode() {
        return this.servicePackageCode;
    }

    public String getServicePackageName() {
        return this.servicePackageName;
    }

    public Long getResourcesetId() {
        return this.resourcesetId;
    }

    public String getResourcesetCode() {
        return this.resourcesetCode;
    }

    public String getResourcesetName() {
        return this.resourcesetName;
    }

    public Long getResourceId() {
        return this.resourceId;
    }

    public String getResourceCode() {
        return this.resourceCode;
    }

    public String getResourceName() {
        return this.resourceName;
    }

    public Long getResourceAppId() {
        return this.resourceAppId;
    }

    /**
     * The setters only store values; nothing checks that a code and name match the id of the same
     * group.
     */
    public void setServicePackageId(Long servicePackageId) {
        this.servicePackageId = servicePackageId;
    }

    public void setServicePackageCode(String servicePackageCode) {
        this.servicePackageCode = servicePackageCode;
    }

    public void setServicePackageName(String servicePackageName) {
        this.servicePackageName = servicePackageName;
    }

    public void setResourcesetId(Long resourcesetId) {
        this.resourcesetId = resourcesetId;
    }

    public void setResourcesetCode(String resourcesetCode) {
        this.resourcesetCode = resourcesetCode;
    }

    public void setResourcesetName(String resourcesetName) {
        this.resourcesetName = resourcesetName;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setResourceAppId(Long resourceAppId) {
        this.resourceAppId = resourceAppId;
    }
}
