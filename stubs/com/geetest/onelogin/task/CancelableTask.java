// Stand-in for com.geetest.onelogin.task.CancelableTask: a small working replacement, not the vendor's code.
package com.geetest.onelogin.task;

public interface CancelableTask {
    void cancel();

    boolean isFinished();
}
