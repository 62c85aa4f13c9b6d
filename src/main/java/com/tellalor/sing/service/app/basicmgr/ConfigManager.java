package com.tellalor.sing.service.app.basicmgr;

/**
 * 配置管理器
 */
public interface ConfigManager {

    /**
     * 查询配置具体内容
     */
    void queryConfig(String versionName);

    /**
     *
     * @param key 对应key
     * @param defaultValue 默认值
     */
    String getConfigStr(String key, String defaultValue);

}
