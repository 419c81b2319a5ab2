package com.telvalix.xzmlifetool.Bean;

/**
 * EventBus event posted after the stored bindings change.
 */
public class ChangDataBean {
}
