/*
 * Around advice that logs each call to a method of a type directly in the controller package,
 * except the two queryHasNewMsg methods. The log includes the client address, request URI, query
 * or form parameters as JSON and the raw arguments. It then runs the method, logs its result and
 * returns it. An Exception is printed, logged and rethrown unchanged, while Errors pass through
 * without these logs.
 */
package com.calnelor.monkeyking.config;

import cn.hutool.json.JSONUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 统一拦截 入参 和 返回值
 */
@Aspect
@Configuration
public class CommonAspect {
    private static final Logger log = LoggerFactory.getLogger(CommonAspect.class);

    /**
     * 拦截controller包下所有方法, 两个queryHasNewMsg方法除外
     *
     * @param joinPoint
     */
    @Around("execution(* com.calnelor.monkeyking.controller.*.*(..)) && !execution(* com.calnelor.monkeyking.controller.InboxOldController.queryHasNewMsg(..)) && !execution(* com.calnelor.monkeyking.controller.MsgExternController.queryHasNewMsg(..))")
    public Object doFilter(ProceedingJoinPoint joinPoint) throws Throwable {

        // 获取controller方法和类
        String className = joinPoint.getSignature().getDeclaringTypeName();
        //获取mehtod
        className = className.substring(className.lastIndexOf(".") + 1);
        String mehtodName = joinPoint.getSignature().getName();
        // For example, com.calnelor.monkeyking.controller.FooController.list becomes
        // FooController.list.
        String method = className + "." + mehtodName;

        //获得请求ip
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        String ip = request.getRemoteAddr();

        String url = request.getRequestURI();
        Map<String, String[]> parameterMap = request.getParameterMap();

        Object[] args = joinPoint.getArgs();
        // The argument array is rendered by SLF4J's own array formatting rather than as JSON.
        log.info(" 来自{} 请求 {}  url:{}  param:{} requesBody:{}", ip, method, url, JSONUtil.toJsonStr(parameterMap), args);
        Object excuteResult = null;
        try {
            excuteResult = joinPoint.proceed();
            log.info(" 返回结果:{} ", excuteResult);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("异常:{} ", e);
            throw e;
        }
        return excuteResult;
    }
}
