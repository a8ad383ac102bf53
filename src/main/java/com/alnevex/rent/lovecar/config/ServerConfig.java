package com.alnevex.rent.lovecar.config;

/**
 * 服务器配置信息类
 */
public class ServerConfig {
    private String host;
    private int port;
    private static ServerConfig instance;
    /**
     * Host and port come from the system property {@code lovecar.server} ("host:port", e.g.
     * "127.0.0.1:9080"), read once; without it the given address below is the default.
     */
    private ServerConfig(){
        String server = System.getProperty("lovecar.server", "203.0.113.10:9080");
        host = "http://" + server.substring(0, server.lastIndexOf(':'));
        port = Integer.parseInt(server.substring(server.lastIndexOf(':') + 1));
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
