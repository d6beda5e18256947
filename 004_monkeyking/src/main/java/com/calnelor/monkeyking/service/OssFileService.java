/*
 * Contract for tenant-scoped file upload and deletion, and for reading file data by external file
 * id and ossId.
 */
package com.calnelor.monkeyking.service;

public interface OssFileService {

    Long uploadFile(long tenantId, String fileName, String file);

    void deleteFile(long tenantId, long fileId);

    String queryDataFromOss(Long externalFileId, Long ossId);
}
