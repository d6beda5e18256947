/*
 * Exposes two GET endpoints that return, as plain string bodies, the external and internal IP
 * values held in NetworkUtils constants.
 */
package com.calnelor.monkeyking.controller;

import com.calnelor.monkeyking.utils.NetworkUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "系统")
public class SystemController {

  @ApiOperation("获取外网IP")
  @GetMapping("/system/internet-ip")
  public ResponseEntity<String> getInternetIp() {
    // Each call returns the stored constant; no address is looked up per request.
    return ResponseEntity.ok(NetworkUtils.INTERNET_IP);
  }

  @ApiOperation("获取内网IP")
  @GetMapping("/system/intranet-ip")
  public ResponseEntity<String> getIntranetIp() {
    return ResponseEntity.ok(NetworkUtils.INTRANET_IP);
  }

}
