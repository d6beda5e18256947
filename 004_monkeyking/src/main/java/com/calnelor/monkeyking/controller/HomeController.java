/*
 * Serves a plain home response and an endpoint that converts uploaded SQL text. The home handler
 * redirects to the Swagger UI when ApplicationProperties enables it, and always returns a line
 * naming the application. The upload handler reads the file line by line as UTF-8. It fills empty
 * comma-separated fields with null and wraps bare date-time fields in single quotes. It then
 * writes all lines to out-sql.txt in the user's home directory.
 */
package com.calnelor.monkeyking.controller;

import com.calnelor.monkeyking.config.ApplicationProperties;

import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.LineIterator;
import org.apache.commons.lang3.StringUtils;
import org.springframework.core.env.Environment;
import org.springframework.util.ResourceUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
public class HomeController {

    private final Environment env;

    private final ApplicationProperties applicationProperties;

    /**
     * Matches a date-time field with commas on both sides; sourcePattern2 drops the trailing comma
     * so that a field with no comma after it is also caught.
     */
    private final Pattern sourcePattern1 = Pattern.compile("(,\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2},)");
    private final Pattern sourcePattern2 = Pattern.compile("(,\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2})");

    public HomeController(Environment env, ApplicationProperties applicationProperties) {
        this.env = env;
        this.applicationProperties = applicationProperties;
    }

    @GetMapping("/")
    public String home(HttpServletResponse response) throws IOException {
        // The redirect is sent, but the method still returns the text body below.
        if (applicationProperties.getSwagger().isEnabled()) {
            response.sendRedirect("swagger-ui.html");
        }
        // defaultString turns a missing application name into an empty string, which gives just "
        // Home Page".
        return StringUtils.defaultString(env.getProperty("spring.application.name")).concat(" Home Page");
    }

    /**
     * 上传 sql 文件，进行格式转换，将空值转换为 null
     *
     * @param file 源文件
     * @throws IOException
     */
    @ApiResponses({@ApiResponse(code = 200, message = "成功上传")})
    @PostMapping("/api/mysql/process-format")
    public void process(
            @ApiParam(value = "源文件", required = true)
            @RequestPart MultipartFile file) throws IOException {

        List<String> out = new ArrayList<>();
        InputStream in = file.getInputStream();
        try {
            LineIterator it = IOUtils.lineIterator(in, "UTF-8");
            while (it.hasNext()) {
                // Each line is rewritten step by step; the lookahead in the next replacement
                // leaves the second comma unconsumed, so "1,,,2" becomes "1,null,null,2".
                String line = it.nextLine();

                // 空值处理
                line = line.replaceAll(",(?=,)", ",null");

                Matcher matcher1 = sourcePattern1.matcher(line);
                // The matcher keeps scanning the line as it was before this loop. Each match's
                // text is used as a regex to replace every copy in line, turning ",yyyy-MM-dd
                // HH:mm:ss," into ",'yyyy-MM-dd HH:mm:ss',".
                while (matcher1.find()) {
                    // 日期时间处理
                    line = line.replaceAll(matcher1.group(1), ",'" + matcher1.group(1).replaceAll(",", "") + "',");
                }

                // Built on the line after the first pass, so fields already quoted there no longer
                // match, because a quote rather than a digit now follows their comma.
                Matcher matcher2 = sourcePattern2.matcher(line);
                while (matcher2.find()) {
                    // 日期时间处理
                    line = line.replaceAll(matcher2.group(1), ",'" + matcher2.group(1).replaceAll(",", "") + "'");
                }

                out.add(line);
            }
        } finally {
            // The upload stream is closed even if reading a line fails.
            IOUtils.closeQuietly(in);
        }

        // The output path is fixed, so each upload writes the same file in the home directory.
        String path = System.getProperty("user.home") + File.separator + "out-sql.txt";
        File outFile = ResourceUtils.getFile(path);

        FileUtils.writeLines(outFile, out);
    }
}
