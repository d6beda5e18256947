/*
 * Part of the stand-in for the code generator's runtime (see XfPage): what Spring MVC needs to
 * bind an XfPage from the query string. Picked up by the component scan of a program whose start
 * class sits in com.calnelor.
 */
package com.calnelor.ultraman.bocp.gen.plugins;

import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.InitBinder;

@ControllerAdvice
public class XfPageBinding {

    /**
     * An XfPage takes only {@code current} and {@code size} from the request; the other Page
     * properties (orders, total, search count...) stay as MyBatis-Plus sets them.
     */
    @InitBinder
    public void bindCurrentAndSizeOnly(WebDataBinder binder) {
        if (binder.getTarget() instanceof XfPage) {
            binder.setAllowedFields("current", "size");
        }
    }
}
