/*
 * Single-method contract for a unit of work run by calling execute.
 */
package com.evroren.framework.interf;

public interface Task {

    /**
     * 执行任务逻辑。
     */
    void execute();
}
