/*
 * Carries the three inputs for a request to create a QR code with parameters: an appid, its secret
 * and a scene string.
 */
package com.calnelor.domain.account;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("带参二维码请求")
public class CreateQrcodeReq {

    @ApiModelProperty("appid")
    private String appid;

    @ApiModelProperty("secret")
    private String secret;

    /**
     * Kept as a plain String, with no length or character checks here.
     */
    @ApiModelProperty("sceneStr")
    private String sceneStr;


    /**
     * Each field starts null and stays null until its setter runs, and nothing here checks that
     * all three are filled.
     */
    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setSceneStr(String sceneStr) {
        this.sceneStr = sceneStr;
    }

    public String getAppid() {
        return this.appid;
    }

    public String getSecret() {
        return this.secret;
    }

    public String getSceneStr() {
        return this.sceneStr;
    }

    public String toString() {
        return "CreateQrcodeReq(appid=" + this.getAppid() + ", secret=" + this.getSecret() + ", sceneStr=" + this.getSceneStr() + ")";
    }
}
