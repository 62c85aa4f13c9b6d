package com.dalvenix.core.connect;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.PriorityBlockingQueue;

/** The long link's sender thread. */
@RunWith(RobolectricTestRunner.class)
public class SenderThreadTest {

    /** The long link's sender, asked to quit while it waits for a task, ends. */
    @Test
    public void theSenderQuitsWhileWaitingForATask() throws Exception {
        SenderThread sender = new SenderThread(new PriorityBlockingQueue<>(), null, null, null) {
            @Override
            public void interrupt() {
                super.interrupt();
                // quit() goes on once the sender has woken and taken the interrupt
                while (isInterrupted() || getState() == State.RUNNABLE) {
                    Thread.yield();
                }
            }
        };
        sender.start();
        while (sender.getState() != Thread.State.WAITING) {
            Thread.yield();
        }
        sender.quit();
        sender.join(10000);
        assertFalse(sender.isAlive());
    }
}
