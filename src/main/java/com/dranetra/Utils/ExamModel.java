package com.dranetra.Utils;

import java.util.List;

/**
 * The options a user has answered for one question, keyed by option id in QOption.
 */
public class ExamModel {
    int qid;
    List<QOption> options;

    public int getQid() {
        return qid;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    public List<QOption> getOptions() {
        return options;
    }

    public void setOptions(List<QOption> options) {
        this.options = options;
    }
}
