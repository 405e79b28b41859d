package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Reply of the notice texts.
 */
public class NtBean {
    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
