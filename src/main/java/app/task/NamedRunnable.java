/*
 * Each run renames the thread and calls execute. On interruption it restores the interrupt flag
 * and calls onInterrupted. It then resets the name and calls onFinished.
 */
package app.task;

/**
 * 在执行期间把当前{@link Thread}的名称设为指定名称的{@link Runnable}，
 * 执行结束后恢复原来的名称。
 */
public abstract class NamedRunnable implements Runnable {

    public final String threadName;

    public NamedRunnable(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(threadName);
        try {
            execute();
        } catch (InterruptedException e) {
            // Catching the exception clears the thread's interrupt status, so it is set again for
            // onInterrupted and for later code on this thread.
            Thread.currentThread().interrupt();
            onInterrupted(e);
        } finally {
            // Also runs when execute throws an unchecked exception, which propagates after
            // onFinished returns.
            Thread.currentThread().setName(oldName);
            onFinished();
        }
    }

    /**
     * 执行具体的工作。
     */
    public abstract void execute() throws InterruptedException;

    /**
     * 执行结束后回调，无论是否被中断。
     */
    public abstract void onFinished();

    /**
     * 在{@link InterruptedException}发生时回调。
     *
     * @param interruptedException 产生的{@link InterruptedException}
     */
    public abstract void onInterrupted(InterruptedException interruptedException);
}
