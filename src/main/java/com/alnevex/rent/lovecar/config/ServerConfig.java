package com.alnevex.rent.lovecar.config;

/**
 * 服务器配置信息类
 */
public class ServerConfig {
    private String host;
    private int port;
    private static ServerConfig instance;
    /**
     * Host and port are fixed here and have no setters, so every caller of getInstance sees the
     * same values.
     */
    private ServerConfig(){
        host = "http://203.0.113.10";
        port = 9080;
    }

    /**
     * 获取类的一个实例
     */
    public static ServerConfig getInstance() {
        if (instance == null) {
            instance = new ServerConfig();
        }
        return instance;
    }


    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
