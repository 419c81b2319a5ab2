package com.telvalix.xzmlifetool.Bean;

/**
 * The variable part of a binding: the web address, the app's package name or a percentage.
 */
public class DetailBean {
    private String web;
    private String pack_name;
    private int progress;

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getPack_name() {
        return pack_name;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
