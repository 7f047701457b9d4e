/*
 * Plain holder for one question option: its text, a key, and an answered flag. The flag is a boxed
 * Boolean, so it stays null until it is set.
 */
package com.dranetra.Utils;

public class QOption {
    String option;
    Boolean isAnswered;
    String key;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public Boolean getAnswered() {
        return isAnswered;
    }

    public void setAnswered(Boolean answered) {
        isAnswered = answered;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
