/*
 * Field-only holder classes: DynamicConfig wraps a channels string, a default and a current
 * NetConfig, and a restart flag; NetConfig carries short- and long-link endpoints, web, CDN and
 * OSS hosts, several URLs, IM and tmg ids, an enable flag and a hash; LoginConfig holds
 * third-party login switches and their config strings. The classes are non-static inner classes,
 * so each instance needs an enclosing JMDynamicServerProfile.
 */
package com.tellalor.sing.service.app;

public class JMDynamicServerProfile {
    public class DynamicConfig {
        public String channels;
        public NetConfig defaultAppConfig;
        public NetConfig appconfig;
        public boolean needRestart;
    }

    public class NetConfig {
        public String shortlinkip;
        public int shortlinkport;
        public String longlinkip;
        public int longlinkport;
        public String webHost;
        public String cdnHost;
        public String ossCdnHost; // oss域名
        public String shareUrl;
        public String paymentUrl;
        public String oldUrl;
        public String scheme;

        public int imAppId;

        public boolean enable;

        public String hashmd5;

        public String tmgAppId;
        public String tmgAppKey;

        public String publicOssHost; // 公有读oss域名
    }

    public class LoginConfig {
        // 第三方开关
        public boolean enableWX;
        public boolean enableQQ;
        public boolean enablePhone;

        // 第三方微信配置
        public String wx;
        // 第三方QQ配置
        public String qq;
    }

}
