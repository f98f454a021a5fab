/*
 * Buffers frames between producer and consumer in a bounded blocking deque and thins the input as
 * it fills. offer counts every call, including rejected ones, and picks a sampling interval from
 * the current fill ratio. poll waits briefly for a frame, and clear empties the deque while
 * holding a lock.
 */
package app.liveness.model;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import app.promo.XorStrings;
import app.util3.Logger;

/**
 * Bounded deque for frames with dynamic down-sampling by queue fill ratio.
 */
public class FrameQueue {
    public LinkedBlockingDeque<FrameInfo> queue;
    /**
     * Offers are refused until the current time reaches this value, which starts at construction
     * time.
     */
    public long deadline = System.currentTimeMillis();
    public Long offerCount = 0L;
    public Object lock = new Object();
    public int capacity;

    public FrameQueue(int capacity) {
        this.queue = new LinkedBlockingDeque(capacity);
        this.capacity = capacity;
    }

    public boolean offer(FrameInfo info) {
        if (this.queue == null) {
            return false;
        }

        try {
            this.offerCount = Long.valueOf(this.offerCount.longValue() + 1);

            Long count = this.offerCount;
            // Example: capacity 10 with 6 queued gives 0.6 and interval 2, so only calls whose
            // running count is even are tried. Below 0.5 every call is tried, and a full deque
            // still refuses.
            double fillRatio = (float) this.queue.size() / this.capacity;
            // From half full on, only every 2nd (or 3rd from 80%) frame is accepted.
            long sampleInterval = fillRatio >= 0.5 && fillRatio < 0.8 ? 2L
                    : (fillRatio >= 0.8 ? 3L : (fillRatio >= 0.9 ? 4L : 100000L));

            boolean shouldSample = fillRatio < 0.5 || count % sampleInterval == 0;
            boolean reachedDeadline = System.currentTimeMillis() >= this.deadline;

            return shouldSample && reachedDeadline ? this.queue.offer(info) : false;
        } catch (NullPointerException e) {
            Logger.errorWithThrowable(XorStrings.decode(""), XorStrings.decode(""), e);
            return false;
        }
    }

    public void clear() {
        if (this.queue == null) {
            return;
        }

        synchronized (this.lock) {
            try {
                this.queue.clear();
            } catch (NullPointerException e) {
            }
        }
    }

    public FrameInfo poll() throws InterruptedException {
        if (this.queue == null) {
            return null;
        }

        try {
            // Waits up to 200 ms and returns null on timeout, so consumers must handle null.
            FrameInfo info = this.queue.poll(200L, TimeUnit.MILLISECONDS);
            return info;
        } catch (NullPointerException e) {
            Logger.errorWithThrowable(XorStrings.decode(""), XorStrings.decode(""), e);
        }

        return null;
    }
}
