/*
 * Holds one node of a tree for a React tree view, and Jackson writes only its key, title and
 * children to JSON. The id, pid and parentKey fields are marked @JsonIgnore, so they are used only
 * inside Java. The children field nests further TreeNode objects to any depth. The Swagger
 * annotations only document the model.
 */
package com.calnelor.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Collection;

@ApiModel("reactjs tree")
public class TreeNode {
    @ApiModelProperty("key")
    private Long key;

    @JsonIgnore
    @ApiModelProperty("id")
    private String id;

    @ApiModelProperty("title")
    private String title;

    @ApiModelProperty("pid")
    @JsonIgnore
    private Long pid;

    @ApiModelProperty("parentKey")
    @JsonIgnore
    private String parentKey;

    /**
     * Null or empty collections are left as set, and each child is serialized by the same key,
     * title and children rule.
     */
    @ApiModelProperty("children")
    private Collection<TreeNode> children;

    public void setKey(Long key) {
        this.key = key;
    }
    @JsonIgnore
    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    @JsonIgnore
    public void setPid(Long pid) {
        this.pid = pid;
    }
    @JsonIgnore
    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }
    public void setChildren(Collection<TreeNode> children) {
        this.children = children;
    }

    public Long getKey() {
        return this.key;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public Long getPid() {
        return this.pid;
    }

    public String getParentKey() {
        return this.parentKey;
    }

    public Collection<TreeNode> getChildren() {
        return this.children;
    }

    /**
     * Calls toString on every child in turn, so a node must not appear among its own descendants
     * or the recursion never ends.
     */
    public String toString() {
        return "TreeNode(key=" + this.getKey() + ", id=" + this.getId() + ", title=" + this.getTitle() + ", pid=" + this.getPid() + ", parentKey=" + this.getParentKey() + ", children=" + this.getChildren() + ")";
    }
}
